/*
 * Shows the account's login records page by page. Pull-to-refresh requests page 1 and replaces the
 * list, while loading more requests the next page and appends it. The two listeners set isRefresh
 * and pageNo before each request, and the shared response callback reads isRefresh to choose
 * between replacing and appending. A page with fewer than 10 records ends paging, and each
 * callback path ends the refresh and load-more indicators.
 */
package com.taldania.taldania.activity.my;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseRecyclerAdapter;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.activity.base.SmartViewHolder;
import com.taldania.taldania.bean.AccountLogBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.SPUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import liufan.dev.view.annotation.InjectLayout;

import okhttp3.Call;

/**
 * 登录日志
 */
@InjectLayout(R.layout.activity_account_diary)
public class AccountDiaryActivity extends BaseTwoActivity {

    ImageView headerLeft;
    TextView headerText;
    RefreshLayout refreshLayout;
    RecyclerView recyclerView;

    private BaseRecyclerAdapter<AccountLogBean.DataBean> mAdapter;
    /**
     * The page last requested, starting at 1. Load more increments it before the request, and a
     * failed load more steps it back.
     */
    private int pageNo = 1;
    /**
     * True for a pull-to-refresh request and false for load more. It is read later in the
     * asynchronous callback, so it reflects the most recent gesture.
     */
    private boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        headerText.setText("登录日志");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        // initview runs after initAdapter because the automatic refresh it starts fills mAdapter.
        initview();
    }

    /* 创建并设置 Adapter */
    private void initAdapter() {
        mAdapter = new BaseRecyclerAdapter<AccountLogBean.DataBean>(R.layout.account_diary_item) {

            @Override
            protected void onBindViewHolder(SmartViewHolder holder, AccountLogBean.DataBean model, int position) {
                holder.setText(R.id.login_date, model.getLogin_date());
                holder.setText(R.id.sbmc, model.getDevice_name());
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    private void initview() {
        // All loading hangs off refreshLayout's listeners, so no data is requested when it is
        // null.
        if (refreshLayout != null) {
            //  触 发自动刷新
            refreshLayout.autoRefresh();
            //  设 置 下拉刷新监 听 器
            refreshLayout.setOnRefreshListener(refreshLayout -> {
                isRefresh = true;
                pageNo = 1;
                loadData(1);
            });

            //  设 置 上 拉加载监 听 器
            refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                isRefresh = false;
                // Pre-increment: with pageNo at 1, this requests page 2 and leaves pageNo at 2.
                loadData(++pageNo);
            });
        }
    }

    private void loadData(int pag) {
        // The page number is sent to the request as a string, so 2 becomes "2".
        getAccountLog(pag + "");
    }

    public void getAccountLog(String key) {
        // Sends the page key together with the Cookie string saved in SPUtils. The request's own
        // progress display is turned off, which leaves the refresh layout's indicator as the only
        // loading cue.
        Appi.getAccountLog(c, key, SPUtils.getString(c, "Cookie"), new AppGsonCallback<AccountLogBean>(new RequestModel(c).setShowProgress(false)) {
            @Override
            public void onResponseOK(AccountLogBean data, int idx) {
                super.onResponseOK(data, idx);

                List<AccountLogBean.DataBean> list = data.getData();
                // A missing data list is treated as empty, so a refresh clears the adapter and the
                // size check below stops paging.
                if (list == null) {
                    list = new ArrayList<>();
                }
                try {
                    if (isRefresh) {
                        mAdapter.refresh(list);
                        // 10 is taken as the full page size. For example, a first page of 7
                        // records means no later page is requested, while exactly 10 keeps load
                        // more enabled.
                        if (list.size() < 10) {
                            //将不会再次触发加载更多事件
                            refreshLayout.finishRefreshWithNoMoreData();
                        } else {
                            refreshLayout.finishRefresh();
                        }
                    } else {
                        // Load more appends these records after the rows already shown instead of
                        // replacing them.
                        mAdapter.loadMore(list);
                        if (list.size() < 10) {
                            //将不会再次触发加载更多事件
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onError(Call call, Exception e, int idx) {
                super.onError(call, e, idx);
                // Undoes the increment of a failed load more. If page 3 failed, pageNo returns to
                // 2, so the next pull-up asks for page 3 again.
                if (!isRefresh && pageNo > 1) {
                    pageNo--;
                }
                if (refreshLayout != null) {
                    // Both indicators are ended because the callback does not track which gesture
                    // started the request.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onAfter(int idx) {
                super.onAfter(idx);
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onResponseOtherCase(AccountLogBean data, int idx) {
                super.onResponseOtherCase(data, idx);
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's home arrow acts like the back key and consumes the event.
        if (itemId == android.R.id.home) {
            onBackPressed();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called from header_left's debounced click listener, and closes the screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                break;
        }
    }
}
