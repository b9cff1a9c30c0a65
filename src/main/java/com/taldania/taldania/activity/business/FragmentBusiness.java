/*
 * Shows a paged, pull-to-refresh list of news items fetched from the server, and opens a detail
 * screen when an item is tapped. onCreate sets a linear layout manager and binds the adapter, then
 * wires the refresh layout. A refresh loads page 1 and replaces the list, while a load-more
 * increments pageNo and appends. The callback in getShopNewsList uses the shared isRefresh flag to
 * choose between replacing and appending. It marks the end of data when a page holds fewer than 10
 * items. pageNo and isRefresh are read when a reply arrives, so each reply is handled against
 * their current values.
 */
package com.taldania.taldania.activity.business;

import android.os.Bundle;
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
import com.taldania.taldania.activity.my.LogisticsDetailsActivity;
import com.taldania.taldania.bean.BusinessBean;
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

@InjectLayout(R.layout.activity_ordermessage)
public class FragmentBusiness extends BaseTwoActivity {

    ImageView headerLeft;
    TextView headerText;
    RefreshLayout refreshLayout;
    RecyclerView recyclerView;

    private BaseRecyclerAdapter<BusinessBean.DataBean> mAdapter;
    /**
     * The last page requested: the refresh listener resets it to 1, load-more pre-increments it,
     * and onError rolls it back after a failed load-more.
     */
    private int pageNo = 1;
    /**
     * True when the latest request was a pull-to-refresh (replace the list), false for load-more
     * (append).
     */
    private boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        initView();

    }

    private void initAdapter() {
        recyclerView.setAdapter(mAdapter = new BaseRecyclerAdapter<BusinessBean.DataBean>(R.layout.business_item) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, BusinessBean.DataBean model, int position) {
                holder.setText(R.id.name,model.getNav_name());
                holder.setText(R.id.time,model.getCreate_date());
                holder.setText(R.id.conmtext,model.getTitle());
                holder.setText(R.id.textcollent, model.getLikenum()+"");
                holder.setText(R.id.comment,model.getCommentNum()+"");
                // Both branches set the icon because rows are recycled; if one branch did not, a
                // reused row would keep the previous item's liked icon.
                if (Boolean.valueOf(model.isIsLiked())){
                    holder.image(R.id.collentimage,R.mipmap.collect2);
                }else {
                    holder.image(R.id.collentimage,R.mipmap.collect);
                }

                GlideUtil.loadImgTwo((ImageView) holder.getView(R.id.newimage),model.getBanner_img());

                // Tapping a row opens LogisticsDetailsActivity with the item's id under the key
                // "newsId".
                holder.getView(R.id.ll_item).setOnClickListener(v -> {
                        startIntent(LogisticsDetailsActivity.class,"newsId",model.getId());
                });
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to the screen reloads from page 1; autoRefresh fires the refresh listener,
        // which also sets isRefresh and pageNo.
        pageNo = 1;
        refreshLayout.autoRefresh();
    }

    private void initView() {
        headerText.setText("物流快报");
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
            refreshLayout.setOnRefreshListener(refreshlayout -> {
                isRefresh = true;
                pageNo = 1;
                loadData(1);
            });
            // The page number is incremented before the request, so after page 1 this asks for
            // "2".
            refreshLayout.setOnLoadMoreListener(refreshlayout -> {
                isRefresh = false;
                loadData(++pageNo);
            });
        }
    }

    private void loadData(int pageNo) {
        // Page size is fixed at 10, and onResponseOK compares the returned count against the same
        // 10 to detect the last page.
        getShopNewsList(""+pageNo,"10");

    }

    public   void getShopNewsList(String page, String rows) {
        Appi.getShopNewsList(c, page, rows,SPUtils.getString(c,"Cookie"), new AppGsonCallback<BusinessBean>(
                new RequestModel(c).setShowProgress(false)){
            @Override
            public void onResponseOK(BusinessBean obj, int id) {
                super.onResponseOK(obj, id);

                List<BusinessBean.DataBean> data = obj.getData();
                // A null list is treated as empty, so a refresh clears the list and load-more is
                // disabled.
                if (data == null) {
                    data = new ArrayList<>();
                }

                try {
                    if (isRefresh) {
                        mAdapter.refresh(data);
                        // Fewer than 10 items means there is no further page; for example, 7 items
                        // on page 3 turns off load-more.
                        if (data.size()<10){
                            refreshLayout.finishRefreshWithNoMoreData();
                        }else {
                            refreshLayout.finishRefresh();
                        }

                    } else {
                        mAdapter.loadMore(data);
                        if (data.size()<10){
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }else {
                            refreshLayout.finishLoadMore();
                        }
                    }
                } catch (Exception e) {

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
            public void onResponseOtherCase(BusinessBean obj, int id) {
                super.onResponseOtherCase(obj, id);
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Log.e("onError",e.toString());
                // Rolls back the pre-increment of a failed load-more so a retry asks for the same
                // page. For example, pageNo 3 and request "3" fails, so pageNo returns to 2 and
                // the next load-more asks for "3" again. The comparison skips the rollback if
                // pageNo has since been reset by a refresh.
                if (!isRefresh && String.valueOf(pageNo).equals(page)) {
                    pageNo--;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }

            }

        });


    }



    public void onViewClicked(View view) {
        // Only header_left has a case, which closes the screen; clicks on header_text, which the
        // binder also routes here, do nothing.
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                break;
        }
    }
}
