/*
 * Lists the rows of the report whose id comes in the intent extra "id", in an XRecyclerView driven
 * by pull-to-refresh. initview sets up the list, registers the loading listener, attaches an
 * adapter over the data list and calls refresh, which runs onRefresh. After a one-second delay
 * onRefresh clears data and fetches through loadData. onResponseOK refills data with a blank row
 * followed by the fetched rows, and the callbacks stop the refresh indicator.
 */
package com.taldania.taldania.activity.business.report;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.adapter.CustomReportMAdapter;
import com.taldania.taldania.bean.appViewByLoginBean;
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

@InjectLayout(R.layout.activity_custom_report_m)
public class CustomReportMActivity extends BaseTwoActivity implements CustomReportMAdapter.ItemClickCallBack {

    ImageView headerLeft;
    TextView headerText;
    XRecyclerView mRecyclerView;
    private Intent intent;
    private String id,memberId,name;

    CustomReportMAdapter mAdapter;
    private  Boolean ISRefresh;

    //数据总条数
    private int conut;
    //当前页号
    private int pageNo = 1;
    private List<appViewByLoginBean.DataBeanX.DataBean> data=new ArrayList<>();
    private List<String> heads=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initview();
    }

    private void initview() {
        intent=getIntent();
        id = intent.getStringExtra("id");
        name=intent.getStringExtra("name");
        memberId = SPUtils.getString(c, "id");
        Log.e("idzhangsan",memberId);
        Log.e("idzhangsan",id);

        LinearLayoutManager mgr = new LinearLayoutManager(this);
        mgr.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mgr);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);

        mRecyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mRecyclerView.getDefaultFootView().setLoadingHint("努力加载中...");
        mRecyclerView.getDefaultFootView().setNoMoreHint("没有更多数据！");
        // Load-more is switched off, so scrolling does not trigger onLoadMore and every fetch
        // comes from refresh.
        mRecyclerView.setLoadingMoreEnabled(false);

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                ISRefresh = true;
                pageNo = 1;
                // Clearing happens inside the delayed runnable, so the old rows stay visible
                // during the one-second pause before the new request starts.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // refresh data here
                        data.clear();
                        mAdapter.notifyDataSetChanged();
                        loadData(pageNo);
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                ISRefresh = false;
                pageNo += 1;

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 1000);

            }
        });
        mAdapter = new CustomReportMAdapter(data, this);

        // 设置适配器
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setClickCallBack(this);
        // The loading listener must be registered before this call, since refresh starts the first
        // load through onRefresh.
        mRecyclerView.refresh();
    }


    /**
     * The pageNo argument is not passed on; each call fetches the whole list for id.
     */
    private void loadData(int pageNo) {
        appViewByLoginWithListData(id);
    }

    public void appViewByLoginWithListData(String id) {
        Appi.appViewByLoginWithListData(c, id, memberId, SPUtils.getString(c, "Cookie"), new AppGsonCallback<appViewByLoginBean>(
                new RequestModel(c).setShowProgress(false)
        ) {
            @Override
            public void onResponseOK(appViewByLoginBean bean, int id) {
                super.onResponseOK(bean, id);
                if(bean.getData().getTitle()!=null){
                    headerText.setText(bean.getData().getTitle());
                }
                // empty first row ahead of the fetched rows
                dataBean=new appViewByLoginBean.DataBeanX.DataBean();
                // With three fetched rows, data ends up holding four items, the blank one at index
                // 0, while conut records 3.
                data.add(dataBean);
                data.addAll(bean.getData().getData());
                mAdapter.notifyDataSetChanged();
                conut=bean.getData().getData().size();
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mRecyclerView.refreshComplete();
                // An empty response shows the no-more footer; conut is only assigned in
                // onResponseOK, so if that did not run for this request the check sees the earlier
                // count.
                if(conut==0){
                    mRecyclerView.setNoMore(true);
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mRecyclerView.refreshComplete();
            }

            @Override
            public void onResponseOtherCase(appViewByLoginBean bean, int id) {
                super.onResponseOtherCase(bean, id);
                // A null bean only stops the refresh indicator; otherwise the server's text is
                // shown as a toast.
                if(bean==null){
                    mRecyclerView.refreshComplete();
                }else{
                    ToastUtils.s(bean.getText());
                }

            }
        });

    }

    private appViewByLoginBean.DataBeanX.DataBean dataBean;

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left:
                // Stops the refresh animation before closing, and skips that step if the view
                // field is null.
                if(mRecyclerView!=null){
                    mRecyclerView.refreshComplete();
                }
                finish();
                // 结束当前页面
                break;
        }
    }

    @Override
    public void onItemClick(int objectId) {

    }
}
