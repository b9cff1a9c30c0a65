/*
 * Shows a pull-to-refresh, paged list of log entries for one record whose id comes from the
 * launching intent. onCreate sets the title and back action, installs a list adapter, then starts
 * a refresh. The refresh and load-more listeners set isRefresh and pageNo and call loadData with a
 * page number. The response callback replaces or appends rows depending on isRefresh, and ends
 * paging when a page has fewer than 10 entries.
 */
package com.taldania.taldania.activity.business.settlement;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseRecyclerAdapter;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.activity.base.SmartViewHolder;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.SPUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import liufan.dev.view.annotation.InjectLayout;

import okhttp3.Call;

@InjectLayout(R.layout.activity_ordermessage)
public class CheckLogActivity extends BaseTwoActivity {

    /**
     * Package-private so the binder in this package can assign them directly; they are null until
     * binding has run.
     */
    ImageView headerLeft;
    TextView headerText;
    RefreshLayout refreshLayout;
    RecyclerView recyclerView;
    private BaseRecyclerAdapter<Logbean.DataBean> mAdapter;
    /**
     * True while the pending request came from pull-to-refresh and false for load-more; the
     * callback reads it to choose between replacing and appending.
     */
    private boolean isRefresh = true;
    /**
     * Last page requested: 0 before the first refresh, then reset to 1 on every refresh.
     */
    private int pageNo;
    /**
     * Record id from the intent extra "id", sent with every page request.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("id");
        headerText.setText("操作日志");
        headerLeft.setOnClickListener(v -> finish());
        initAdapter();
        initView();

    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter = new BaseRecyclerAdapter<Logbean.DataBean>(R.layout.log_item) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, Logbean.DataBean model, int position) {
                holder.setText(R.id.tv_date, "创建日期：" + model.getCreate_date());
                holder.setText(R.id.tv_user, "创建人：" + model.getCreate_user());
                holder.setText(R.id.tv_content, "内容：" + model.getComment());
            }
        });

    }

    private void initView() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
            // A refresh always restarts at page 1, so the next load-more asks for page 2.
            refreshLayout.setOnRefreshListener(refreshLayout -> {
                isRefresh = true;
                pageNo = 1;
                loadData(1);
            });
            // Increments before requesting: after a refresh of page 1, successive load-mores ask
            // for pages 2, 3 and so on.
            refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                isRefresh = false;
                loadData(++pageNo);
            });

        }
    }

    /**
     * Reads the stored cookie and requests one page of logs for this record; the caller must
     * already have set isRefresh and pageNo.
     */
    private void loadData(int page) {
        String Cookie = SPUtils.getString(CheckLogActivity.this, "Cookie");
        // Inside this callback the int id parameter shadows the record id field.
        Appi.listMonthSettleLogs(CheckLogActivity.this, Cookie, page + "", id, new AppGsonCallback<Logbean>(new RequestModel(CheckLogActivity.this).setShowProgress(false)) {
            @Override
            public void onResponseOK(Logbean response, int id) {
                super.onResponseOK(response, id);
                List<Logbean.DataBean> list = response.getData();
                // A missing data list is treated as an empty page, so a refresh empties the
                // adapter and a load-more appends nothing.
                if (list == null) {
                    list = new ArrayList<>();
                }
                try {
                    if (isRefresh) {
                        mAdapter.refresh(list);
                        // Fewer than 10 entries marks the last page. A refresh returning 7 entries
                        // ends paging at once, while one returning 10 leaves load-more enabled.
                        if (list.size() < 10) {
                            refreshLayout.finishRefreshWithNoMoreData();//将不会再次触发加载更多事件
                        } else {
                            refreshLayout.finishRefresh();
                        }
                    } else {
                        mAdapter.loadMore(list);
                        if (list.size() < 10) {
                            refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }

                } catch (Exception e) {

                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Log.d("OkHttpRequest", e.toString());
                // A failed load-more undoes the increment. If page 3 fails, pageNo drops back to 2
                // and the next load-more asks for page 3 again.
                if (!isRefresh) {
                    pageNo--;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // The null check covers the view field being cleared by unbind before the request
                // finishes.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onResponseOtherCase(Logbean response, int id) {
                super.onResponseOtherCase(response, id);
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

}
