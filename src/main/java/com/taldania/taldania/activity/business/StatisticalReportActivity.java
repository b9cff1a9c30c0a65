/*
 * Shows the report modules for a category id passed in the intent, and navigates when a row is
 * tapped. onCreate calls initview, which reads the intent, sets the title, configures the
 * pull-to-refresh list and triggers the first refresh. The refresh listener clears the shared data
 * list after a one-second delay and calls loadData, which requests the modules with the stored
 * cookie and appends the response to the same list the adapter draws from. A tap either opens a
 * chart screen chosen by the row's graph type or reopens this activity one level deeper.
 */
package com.taldania.taldania.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.activity.business.report.CustomReportCActivity;
import com.taldania.taldania.activity.business.statistical.CustomReportActivity1;
import com.taldania.taldania.adapter.StatisticalReportAdapter;
import com.taldania.taldania.bean.ReportModulesBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import liufan.dev.view.annotation.InjectLayout;

import okhttp3.Call;

@InjectLayout(R.layout.activity_statistical_report)
public class StatisticalReportActivity extends BaseTwoActivity implements StatisticalReportAdapter.ItemClickCallBack {

    /**
     * These are package-visible so the generated ViewBinder can assign them. initview uses them
     * right after super.onCreate, so they must already be bound by then.
     */
    ImageView headerLeft;
    TextView headerText;
    XRecyclerView mRecyclerView;
    private Intent intent;
    private String id;
    private String name;
    StatisticalReportAdapter mAdapter;
    private int pageNo = 1;
    /**
     * This list is shared by reference with the adapter, so it is only changed in place (clear,
     * addAll) and then followed by notifyDataSetChanged. Reassigning it would leave the adapter
     * drawing a stale list.
     */
    private List<ReportModulesBean.DataBean> data = new ArrayList<>();
    private Boolean ISRefresh;
    /**
     * Holds the row count of the last successful response and starts at 0. A failed request leaves
     * the previous value in place.
     */
    private int conut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initview();
    }

    private void initview() {
        intent = getIntent();
        id = intent.getStringExtra("id");
        name = intent.getStringExtra("name");
        if (TextUtils.isEmpty(name)) {
            headerText.setText("快捷查询");
        } else {
            headerText.setText(name);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setRefreshProgressStyle(22);//设置下拉刷新样式

        mRecyclerView.setLoadingMoreProgressStyle(7);//设置上拉加载更多样式
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        mRecyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);//设置下拉刷新头部文字是否可见（最后一次刷新时间）
        mRecyclerView.getDefaultFootView().setLoadingHint("努力加载中...");
        mRecyclerView.getDefaultFootView().setNoMoreHint("没有更多数据");
        // The menu comes whole, so loading more would only append it again.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                ISRefresh = true;
                pageNo = 1;
                // The clear runs inside the delayed task, just before the new request, because
                // onResponseOK appends. Without it, a second refresh would show every module
                // twice.
                new Handler().postDelayed(() -> {
                    data.clear();
                    mAdapter.notifyDataSetChanged();
                    loadData(pageNo);
                }, 1000);

            }

            @Override
            public void onLoadMore() {
                ISRefresh = false;
                pageNo++;
                new Handler().postDelayed(() -> {
                    loadData(pageNo);
                }, 1000);
            }
        });
        // The adapter and the loading listener must both be in place before refresh(), which
        // starts the first load through onRefresh.
        mAdapter = new StatisticalReportAdapter(data);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setClickCallBack(this);
        mRecyclerView.refresh();

    }

    private void loadData(int page) {
        getReportModulesByLogin(id);
    }

    public void getReportModulesByLogin(String type_id) {
        // The session cookie stored under the key Cookie is sent along with the category id.
        String cookie = SPUtils.getString(c, "Cookie");
        Appi.getReportModulesByLogin(c, type_id, cookie, new AppGsonCallback<ReportModulesBean>(new RequestModel(c).setShowProgress(false)) {

            @Override
            public void onResponseOK(ReportModulesBean bean, int id) {
                super.onResponseOK(bean, id);
                data.addAll(bean.getData());
                mAdapter.notifyDataSetChanged();
                conut = bean.getData().size();

            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // The null check covers the case where unbind has already cleared the view. A
                // response with zero rows, for example an empty category, marks the list as having
                // no more data.
                if (mRecyclerView != null) {
                    mRecyclerView.refreshComplete();
                    if (conut == 0) {
                        mRecyclerView.setNoMore(true);
                    }
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mRecyclerView.refreshComplete();
            }

            @Override
            public void onResponseOtherCase(ReportModulesBean bean, int id) {
                super.onResponseOtherCase(bean, id);
                if (bean == null) {
                    mRecyclerView.refreshComplete();
                } else {
                    ToastUtils.s(bean.getText());
                    mRecyclerView.refreshComplete();
                }
            }

        });
    }

    @Override
    public void onItemClick(int position) {
        // chart_flag "1" marks a leaf that opens a chart, passing chart_id as the id. Any other
        // value, including null, is a category and reopens this screen with the row's own id, so
        // each tap drills down one level.
        String name = data.get(position).getChart_flag();
        String name1 = data.get(position).getName();
        String names = data.get(position).getId();
        String names11 = data.get(position).getChart_id();
        if (name != null) {
            if (name.equals("1")) {
                String report_graph_type = data.get(position).getReport_graph_type();
                Log.e("idwujie", report_graph_type);
                // C01 opens CustomReportCActivity. M01 and every other type go to
                // CustomReportActivity1.
                if (report_graph_type.equals("M01")) {
                    startIntent(CustomReportActivity1.class, "name", name1, "id", names11);
                } else if (report_graph_type.equals("C01")) {
                    startIntent(CustomReportCActivity.class, "name", name1, "id", names11);
                } else {
                    startIntent(CustomReportActivity1.class, "name", name1, "id", names11);
                }
            } else {
                //点击头部分类 跳到自己
                startIntent(StatisticalReportActivity.class, "name", name1, "id", names);
            }
        } else {
            //点击头部分类
            startIntent(StatisticalReportActivity.class, "name", name1, "id", names);
        }
    }

    public void onViewClicked(View view) {
        // The back arrow closes the screen. The title is wired to this handler but a tap on it
        // does nothing.
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                break;
            case R.id.header_text:
                break;
        }
    }
}
