/*
 * Shows a paged list of abnormality reports filtered by the string passed to getInstance, with
 * pull-to-refresh and load-more. Both gestures call loadData, which passes the page number to
 * getExceptionList with a page size of 10. The shared isRefresh flag tells the response callbacks
 * whether to replace the list or append to it. Any String posted on the default EventBus triggers
 * a reload from page one. Tapping a row's status opens that report's details, and the shanbao view
 * opens the reporting screen with the same filter.
 */
package com.taldania.taldania.activity.business.hydxq;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseLazyFragment;
import com.taldania.taldania.activity.base.BaseRecyclerAdapter;
import com.taldania.taldania.activity.base.SmartViewHolder;
import com.taldania.taldania.activity.business.ycsb.AbnormalityDetailsActivity;
import com.taldania.taldania.activity.business.ycsb.AbnormalityOfeportingActivity;
import com.taldania.taldania.bean.AbnormallyReportBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.SPUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FreightdetailsTwoFragment extends BaseLazyFragment {


    TextView shanbao;
    RefreshLayout refreshLayout;
    RecyclerView recyclerView;
    /**
     * Read from the arguments bundle on each visible change and reused as the list filter and as
     * the extra passed to the reporting screen.
     */
    private String args;

    private BaseRecyclerAdapter<AbnormallyReportBean.DataBean> mAdapter;
    /**
     * Current page, starting at 1: load-more increments it before the request, and the failure
     * callbacks step it back.
     */
    private int pageNo = 1;
    /**
     * Set by whichever gesture started the request so that the shared callback knows whether to
     * call refresh or loadMore on the adapter.
     */
    private boolean isRefresh = true;

    /**
     * The string is stored under the "args" key, which initData reads back; creating the fragment
     * without this factory leaves getArguments null.
     */
    public static FreightdetailsTwoFragment getInstance(String s) {
        FreightdetailsTwoFragment sf = new FreightdetailsTwoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("args", s);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_freightdetails_two_fragment;
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            initData();
        }
    }

    /**
     * Runs on every change to visible, so a new adapter is installed each time, while the listener
     * setup and first auto refresh run only while isFirst is false.
     */
    private void initData() {
        args = getArguments().getString("args");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initAdapter();
        if (!isFirst) {
            initViews();
            isFirst = true;
        }
    }

    @Override
    protected void initView() {


    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

    }

    /**
     * Any String posted to the default EventBus calls this on the main thread; the payload is
     * ignored, and autoRefresh starts the refresh listener, which loads page one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sbsuccess(String address) {


        pageNo = 1;
        refreshLayout.autoRefresh();
    }

    /**
     * autoRefresh is called before the listeners are set, and the request only starts once the
     * refresh listener has been attached.
     */
    private void initViews() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
            refreshLayout.setOnRefreshListener(layout -> {
                isRefresh = true;
                pageNo = 1;
                loadData(1);
            });
            // Pre-increments the field, so from page 2 the request asks for page 3.
            refreshLayout.setOnLoadMoreListener(layout -> {
                isRefresh = false;
                loadData(++pageNo);
            });
        }
    }

    private void initAdapter() {
        mAdapter = new BaseRecyclerAdapter<AbnormallyReportBean.DataBean>(R.layout.abnormallyreport_item) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, AbnormallyReportBean.DataBean model, int position) {
                holder.setText(R.id.name, "异常单号：" + model.getNo());
                holder.setText(R.id.time, model.getCreate_date());
                holder.setText(R.id.sbnr, "上报内容：" + model.getReport_content());
                holder.setText(R.id.cjr, "创建人：" + model.getReport_man_nickname());
                holder.setText(R.id.state, model.getState());
                // The click listener reads the id from the model bound to this row, so recycled
                // holders open the item now shown.
                holder.getView(R.id.states).setOnClickListener(view -> {
                    String id = model.getId();
                    startIntent(AbnormalityDetailsActivity.class, "id", id);
                });
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * The parameter shadows the field, and the string conversion turns 3 into "3".
     */
    private void loadData(int pageNo) {
        getExceptionList(args, pageNo + "", "10");
    }

    public void getExceptionList(String states, String pageNo, String pageSize) {
        // Sends the cookie saved under "Cookie" with the request; the empty string and "2" are
        // sent as they stand.
        String cookie = SPUtils.getString(getActivity(), "Cookie");
        Appi.getExceptionList(getActivity(), states, "", "2",
                pageNo, pageSize, cookie,
                new AppGsonCallback<AbnormallyReportBean>(new RequestModel(getActivity()).setShowProgress(false)) {
                    @Override
                    public void onResponseOK(AbnormallyReportBean bean, int id) {
                        super.onResponseOK(bean, id);
                        List<AbnormallyReportBean.DataBean> listItem = bean.getData();
                        if (listItem == null) {
                            listItem = new ArrayList<>();
                        }
                        try {


                            if (isRefresh) {
                                mAdapter.refresh(listItem);
                                // A page shorter than the page size means no more pages: 7 items
                                // after a refresh ends it with no more data, which turns off
                                // further load-more.
                                if (listItem.size() < 10) {
                                    refreshLayout.finishRefreshWithNoMoreData();
                                } else {
                                    refreshLayout.finishRefresh();
                                }
                            } else {
                                mAdapter.loadMore(listItem);
                                if (listItem.size() < 10) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.finishLoadMore();
                                }
                            }
                        } catch (Exception e) {

                        }


                    }

                    // Finishes both the refresh and load-more states after every request, and the
                    // null check covers a view that has already been released.
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        Log.e("onError", e.toString());
                        // Rolls back the increment from load-more so that the next pull asks for
                        // the same page again: pageNo 3 fails and returns to 2, and the next
                        // load-more requests 3.
                        if (!isRefresh && FreightdetailsTwoFragment.this.pageNo > 1) {
                            FreightdetailsTwoFragment.this.pageNo--;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponseOtherCase(AbnormallyReportBean bean, int id) {
                        super.onResponseOtherCase(bean, id);
                        if (!isRefresh && FreightdetailsTwoFragment.this.pageNo > 1) {
                            FreightdetailsTwoFragment.this.pageNo--;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }


    /**
     * Called by the view binder when shanbao is clicked, and passes the current filter to the
     * reporting screen under "type".
     */
    public void onViewClicked() {
        startIntent(AbnormalityOfeportingActivity.class, "type", args);
    }
}
