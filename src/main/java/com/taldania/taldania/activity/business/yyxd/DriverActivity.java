/*
 * Lists driver sub-accounts page by page, filtered by the search text, and returns the tapped one
 * to the caller. initview starts the first load either through the refresh layout or directly.
 * Pull-to-refresh, load-more and the keyboard search action all go through loadData, which calls
 * Appi.findSubAccount with the page number and search text. pageNo and isRefresh are shared
 * between these triggers and the response callbacks: isRefresh decides whether a page replaces or
 * extends the adapter's list, and pageNo is rolled back when a later page fails.
 */
package com.taldania.taldania.activity.business.yyxd;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseRecyclerAdapter;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.activity.base.SmartViewHolder;
import com.taldania.taldania.bean.SubaccountBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.EditTextUtil;
import com.taldania.taldania.utils.SPUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import liufan.dev.view.annotation.InjectLayout;

import okhttp3.Call;

@InjectLayout(R.layout.order_carrier_select_act)
public class DriverActivity extends BaseTwoActivity {
    /**
     * Page last requested: reset to 1 on refresh, incremented before each load-more and
     * decremented by the failure callbacks.
     */
    private int pageNo = 1;
    /**
     * True for a first page, which replaces the list, and false for load-more, which appends to
     * it. It is read when the reply arrives rather than captured per request, so it reflects the
     * latest trigger.
     */
    private boolean isRefresh = true;
    ImageView headerLeft;
    TextView headerText;
    RefreshLayout refreshLayout;
    RecyclerView recyclerView;
    EditText etCys;
    private BaseRecyclerAdapter<SubaccountBean.DataBean> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditTextUtil.losePoint(this, etCys);
        etCys.setOnClickListener(view -> {
            EditTextUtil.searchPoint(this, etCys);
        });
        initAdapter();
        initview();
        headerLeft.setOnClickListener(view -> finish());
    }

    private void initAdapter() {
        // Each row's click returns that row's bean; the listener is reattached on every bind, so a
        // recycled view always carries the bean it currently shows.
        recyclerView.setAdapter(mAdapter = new BaseRecyclerAdapter<SubaccountBean.DataBean>(R.layout.driver_item) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, final SubaccountBean.DataBean dataBean, int postion) {
                holder.setText(R.id.driver_name, dataBean.getFull_name());
                holder.setText(R.id.driver_phone, dataBean.getPhone());
                holder.setText(R.id.remark, "备注：" + dataBean.getRemark());
                holder.setText(R.id.type, dataBean.getTalent_role_name());
                holder.getView(R.id.ll_item).setOnClickListener(view -> {
                    // Hands back the launching intent with the row's bean added under driverinfo,
                    // which AssignActivity reads in onActivityResult.
                    Intent intent = DriverActivity.this.getIntent();
                    intent.putExtra("driverinfo", dataBean);
                    DriverActivity.this.setResult(RESULT_OK, intent);
                    DriverActivity.this.finish();
                });
            }
        });
    }

    private void initview() {
        headerText.setText("司机");
        etCys.setHint("请输入司机姓名/联系方式");
        if (refreshLayout != null) {
            // false means no refresh was started, so page 1 is loaded directly instead.
            if (!refreshLayout.autoRefresh()) {
                loadData(pageNo);
            }
            refreshLayout.setOnRefreshListener(refreshLayout -> {
                isRefresh = true;
                pageNo = 1;
                loadData(1);
            });
            refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                isRefresh = false;
                // Pre-increment: with pageNo at 1, this requests page 2 and pageNo is already 2
                // before the reply arrives.
                loadData(++pageNo);
            });
        }
        etCys.setOnEditorActionListener((v, actionId, event) -> {
            // Matches the keyboard's search action or an Enter key; event can be null for
            // soft-keyboard actions, so it is checked before its key code is read.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                //关闭软键盘
                EditTextUtil.losePoint(this, etCys);
                //处理事件
                isRefresh = true;
                pageNo = 1;
                if (!refreshLayout.autoRefresh()) {
                    loadData(pageNo);
                }
                // Returning true consumes the action so the field does not handle it again.
                return true;
            }
            return false;
        });
    }

    private void loadData(int pageno) {
        // Only the page number, the cookie stored under "Cookie" and the current search text vary
        // between calls; the four empty strings and "driver" are fixed arguments.
        Appi.findSubAccount(c, "", "", "", "", pageno + "", SPUtils.getString(c, "Cookie"), etCys.getText()
                .toString(), "driver", new AppGsonCallback<SubaccountBean>(new RequestModel(c).setShowProgress(false)) {
            @Override
            public void onResponseOK(SubaccountBean data, int rcode) {
                super.onResponseOK(data, rcode);
                // A null data list is treated as an empty page, which then counts as the last
                // page.
                List<SubaccountBean.DataBean> resultlist = data.getData() != null ? data.getData() : new ArrayList<>();
                try {
                    if (isRefresh) {
                        mAdapter.refresh(resultlist);
                        // A page shorter than 10 rows is taken as the end of the list: 7 rows
                        // after a refresh turns off further load-more, while exactly 10 leaves it
                        // on, and an empty next page then ends it.
                        if (resultlist.size() < 10) {
                            refreshLayout.finishRefreshWithNoMoreData();
                        } else {
                            refreshLayout.finishRefresh();
                        }
                    } else {
                        mAdapter.loadMore(resultlist);
                        if (resultlist.size() < 10) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onAfter(int rcode) {
                super.onAfter(rcode);
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int rcode) {
                super.onError(call, e, rcode);
                // Rolls back only a load-more page that is still the latest request. If page 3
                // fails while pageNo is 3, pageNo returns to 2 so the next load-more asks for page
                // 3 again; a failed page 1 or an outdated page is left alone.
                if (pageno > 1 && pageno == pageNo) {
                    pageNo--;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onResponseOtherCase(SubaccountBean data, int rcode) {
                super.onResponseOtherCase(data, rcode);
                // Same rollback for a reply that the callback class does not treat as OK.
                if (pageno > 1 && pageno == pageNo) {
                    pageNo--;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }
}
