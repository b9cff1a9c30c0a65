/*
 * Shows a paged list of exception reports from the server that can be refreshed or extended by
 * swiping. The string given to getInstance is sent as the deal type of every request. On first
 * visibility the refresh and load-more listeners are attached; they set isRefresh and pageNo, then
 * call loadData, and the callback reads isRefresh to replace or append the adapter's rows. Any
 * String posted on the EventBus while registered reloads from page one.
 */
package com.taldania.taldania.activity.business.ycsb;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseLazyFragment;
import com.taldania.taldania.activity.base.BaseRecyclerAdapter;
import com.taldania.taldania.activity.base.SmartViewHolder;
import com.taldania.taldania.bean.AbnormallyReportBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.SPUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe: 异常上报
 */
public class AbnormallyReportFragment extends BaseLazyFragment {


    /**
     * Rebuilt by initAdapter on every visible change; the response callback writes into whichever
     * instance is current.
     */
    private BaseRecyclerAdapter<AbnormallyReportBean.DataBean>  mAdapter;
    RefreshLayout               refreshLayout;
    RecyclerView                recyclerView;


    private String  args;
    /**
     * Page of the latest request; reset to 1 on refresh and rolled back when a load-more fails.
     */
    private int     pageNo    = 1;
    /**
     * Tells the callback whether rows replace the list (true) or are appended (false).
     */
    private boolean isRefresh = true;


    /**
     * initData reads the string back from the arguments Bundle under the key args, so instances
     * need to come from here.
     */
    public static AbnormallyReportFragment getInstance(String param) {
        AbnormallyReportFragment f = new AbnormallyReportFragment();
        Bundle args = new Bundle();
        args.putString("args", param);
        f.setArguments(args);
        return f;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stays registered until onDestroy, so sbsuccess receives events for that whole span.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_yjts;
    }

    @Override
    protected void initView() {

    }


    private void initAdapter() {

        recyclerView.setAdapter(mAdapter = new BaseRecyclerAdapter<AbnormallyReportBean.DataBean>(R.layout.abnormallyreport_item) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, AbnormallyReportBean.DataBean model, int position) {
                holder.setText(R.id.name, "异常单号：" + model.getNo());
                holder.setText(R.id.time, model.getCreate_date());
                holder.setText(R.id.sbnr, "上报内容：" + model.getReport_content());
                holder.setText(R.id.cjr, "创建人：" + model.getReport_man_nickname());
                holder.setText(R.id.state, model.getState());
                // Tapping the states view opens the detail screen with this row's id under the
                // extra key id.
                holder.getView(R.id.states).setOnClickListener(v -> {
                    String id = model.getId();
                    startIntent(AbnormalityDetailsActivity.class, "id", id);
                });
            }
        });

    }

    //可见性变化时回调，变为可见时初始化数据
    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible)
            initData();
    }

    //实现初始化数据
    private void initData() {
        args = getArguments().getString("args");
        // Runs on each visible change, so a new layout manager and adapter replace the previous
        // ones every time.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initAdapter();
        // The inherited isFirst flag limits listener setup and the first auto refresh to one time.
        if (!isFirst) {
            initViews();
            isFirst = true;
        }
    }

    private void initViews() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
            refreshLayout.setOnRefreshListener(refreshlayout -> {
                isRefresh = true;
                pageNo = 1;
                loadData(pageNo);
            });
            refreshLayout.setOnLoadMoreListener(refreshlayout -> {
                isRefresh = false;
                // Pre-increment: with pageNo at 2 the request asks for page 3, and pageNo stays 3
                // unless onError rolls it back.
                loadData(++pageNo);
            });
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sbsuccess(String Event) {
        // autoRefresh fires the refresh listener, which also resets pageNo and sets isRefresh
        // before loading.
        pageNo = 1;
        refreshLayout.autoRefresh();
    }


    private void loadData(int page) {
        // Page size is fixed at 10, matching the size checks in onResponseOK.
        getExceptionList(args, page + "", "10");
    }


    public void getExceptionList(String dealType, String PageNow, String pageSize) {
        // The empty string and -1 are passed as given; the cookie is read through SPUtils under
        // the key Cookie, and no progress indicator is shown.
        Appi.getExceptionList(getActivity(), "", dealType, "-1", PageNow, pageSize, SPUtils.getString(getActivity(), "Cookie"), new AppGsonCallback<AbnormallyReportBean>(new RequestModel(getActivity()).setShowProgress(false)) {

            @Override
            public void onResponseOK(AbnormallyReportBean model, int id) {
                super.onResponseOK(model, id);

                List<AbnormallyReportBean.DataBean> mdata = model.getData();
                // Any exception here, such as from a null data list, is logged instead of
                // propagating.
                try {
                    if (isRefresh) {
                        mAdapter.refresh(mdata);
                        // A page shorter than 10 rows ends paging: 7 rows, for example, marks no
                        // more data so load-more stops.
                        if (mdata.size() < 10) {
                            refreshLayout.finishRefreshWithNoMoreData();
                        } else {
                            refreshLayout.finishRefresh();
                        }
                    } else {
                        mAdapter.loadMore(mdata);
                        if (mdata.size() < 10) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }

                } catch (Exception e) {
                    Log.e("onResponseOK", e.toString());
                }

            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // Stops both spinners once the request is done, whatever the outcome.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Call request, Exception e, int id) {
                super.onError(request, e, id);
                Log.e("onError", e.toString());
                // Undoes the load-more increment: if page 3 fails, pageNo returns to 2 so the next
                // swipe asks for 3 again.
                if (!isRefresh && pageNo > 1) {
                    pageNo--;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onResponseOtherCase(AbnormallyReportBean model, int id) {
                super.onResponseOtherCase(model, id);
                // Responses routed to this case add no rows but still stop both spinners.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
