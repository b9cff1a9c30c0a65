/*
 * Lists one type of seller waybill message page by page, with pull-to-refresh, load-more and a
 * mark-all-read action. initView takes the title, type, unread count and icon url from the
 * launching intent and starts an automatic refresh. Refresh and load-more both end in
 * getMySellerOrderMessageList. The shared isRefresh and pageNo fields tell its callback whether to
 * replace or append rows and which page was asked for. Tapping a row opens
 * OrdermessageDetailActivity, and coming back reloads page one.
 */
package com.taldania.taldania.activity.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseRecyclerAdapter;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.activity.base.SmartViewHolder;
import com.taldania.taldania.bean.BaseBean;
import com.taldania.taldania.bean.WaybillmessageBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.GlideUtil;
import com.taldania.taldania.utils.SPUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import liufan.dev.view.annotation.InjectLayout;

import okhttp3.Call;

//卖家运单消息
@InjectLayout(R.layout.activity_ordermessage)
public class OrdermessageActivity extends BaseTwoActivity {

    /**
     * Session cookie, read once in initView and sent with every list request.
     */
    private String cookie;
    /**
     * One-based page of the latest list request.
     */
    private int pageNo = 1;
    private String type1;
    /**
     * Unread count from the intent; 0 hides the mark-all-read button.
     */
    private int count;
    private String img;
    private BaseRecyclerAdapter<WaybillmessageBean.DataBean> mAdapter;
    /**
     * Lets the callback choose: true replaces the list, false appends to it.
     */
    private boolean isRefresh = true;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout manager and adapter are set before initView starts the first load, so the
        // response has an adapter to fill.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        initView();

    }
    private void initAdapter() {
        mAdapter = new BaseRecyclerAdapter<WaybillmessageBean.DataBean>(R.layout.waybillmessag_item) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, WaybillmessageBean.DataBean model, int position) {
                holder.setText(R.id.time, model.getSet_receive_message_date());
                holder.setText(R.id.title, model.getTitle());
                holder.setText(R.id.state, model.getContext());
                // is_read 0 marks an unread message with the hongdian view. The else branch
                // matters because recycled rows keep the visibility set for an earlier item.
                if (model.getIs_read()==0) {
                    holder.visible(R.id.hongdian);
                }else {
                    holder.gone(R.id.hongdian);
                }
                // An empty img extra falls back to the my10 icon; otherwise every row loads the
                // same image from img.
                if (TextUtils.isEmpty(img)){
                    holder.image(R.id.image,R.mipmap.my10);
                }else {
                    GlideUtil.loadImg((ImageView) holder.getView(R.id.image),img);
                }


                holder.getView(R.id.ll_item).setOnClickListener(v->{
                    startIntent(OrdermessageDetailActivity.class,"id",model.getId());
                });
            }

        };
        recyclerView.setAdapter(mAdapter);
    }
    private void initView() {
        header_right_text.setText("全部已读");
        header_right_text.setTextColor(getResources().getColor(R.color.shape));
        cookie = SPUtils.getString(c, "Cookie");
        type = getIntent().getStringExtra("name");
        type1 = getIntent().getStringExtra("type");
        // The count extra must be a decimal string: parseInt throws NumberFormatException on null
        // or other text, and nothing here catches it.
        count = Integer.parseInt(getIntent().getStringExtra("count"));
        img = getIntent().getStringExtra("img");
        if (count==0) {
            header_right_text.setVisibility(View.GONE);
        }else {
            header_right_text.setVisibility(View.VISIBLE);
        }
        headerText.setText(type);
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
            refreshLayout.setOnRefreshListener(refreshLayout -> {
                isRefresh = true;
                pageNo = 1;
                // A refresh always asks for page 1; for example, after three pages pageNo drops
                // from 3 back to 1.
                loadData(1);
            });
            refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                isRefresh = false;
                // The pre-increment stores the new page before the request, so after page 1 this
                // asks for page 2.
                loadData(++pageNo);
            });
        }
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back, for example from the detail screen, reloads page 1 so rows show their
        // current read state.
        pageNo = 1;
        refreshLayout.autoRefresh();
    }

    private void loadData(int pageNo) {
        // Page size is fixed at 10 to match the size checks in onResponseOK, so change them
        // together.
        getMySellerOrderMessageList(pageNo + "", "10");
    }

    public void getMySellerOrderMessageList(String currentPage, String numPerPage) {
        Appi.getMySellerOrderMessageList(c, cookie, type1, currentPage, numPerPage, new AppGsonCallback<WaybillmessageBean>(new RequestModel(c).setShowProgress(false)) {

            @Override
            public void onResponseOK(WaybillmessageBean response, int id) {
                super.onResponseOK(response, id);

                List<WaybillmessageBean.DataBean> data = response.getData();
                // A null data list is treated as empty, which then counts as a short page and ends
                // loading.
                if (data == null) {
                    data = new ArrayList<>();
                }
                try {

                    if (isRefresh) {
                        mAdapter.refresh(data);
                        // Fewer than 10 items marks the last page: 7 items stops further
                        // load-more, while exactly 10 leaves load-more on.
                        if (data.size() < 10)
                            refreshLayout.finishRefreshWithNoMoreData();
                        else
                            refreshLayout.finishRefresh();
                    } else {
                        mAdapter.loadMore(data);
                        if (data.size() < 10)
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        else
                            refreshLayout.finishLoadMore();
                    }
                } catch (Exception e) {
                    // An exception while updating the adapter or layout is only logged.
                    Log.e("OkHttpRequest", e.toString());
                }
            }


            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // A failed load-more gives its page number back so the next attempt asks for it
                // again.
                if (!isRefresh && pageNo > 1) {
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
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onResponseOtherCase(WaybillmessageBean response, int id) {
                super.onResponseOtherCase(response, id);
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

        });
    }

    /**
     * Set by OrdermessageActivity$$ViewBinder and nulled by its unbind; header_right_text is the
     * mark-all-read button.
     */
    ImageView headerLeft;
    TextView headerText;
    TextView header_right_text;
    RefreshLayout refreshLayout;
    RecyclerView recyclerView;

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                break;
            case R.id.header_right_text:
                setMsgRead();
                break;
        }
    }

    /**
     * 全部已读操作
     * */
    private void setMsgRead() {
        // Reads the cookie again and sends the raw type extra, the same value as type1.
        String cookie = SPUtils.getString(c, "Cookie");

        Appi.setAllMessageIsRead(c, cookie, getIntent().getStringExtra("type"), new AppGsonCallback<BaseBean>(
                new RequestModel(c).setShowProgress(false)) {
            @Override
            public void onResponseOK(BaseBean response, int id) {
                super.onResponseOK(response, id);
                // Once the server accepts, the button is hidden and page 1 is reloaded so rows
                // show the new read state.
                header_right_text.setVisibility(View.GONE);
                pageNo = 1;
                refreshLayout.autoRefresh();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Log.e("OkHttpRequest", e.toString());
            }
        });
    }
}
