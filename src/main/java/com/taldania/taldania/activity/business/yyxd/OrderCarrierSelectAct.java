/*
 * Shows a paged list of carriers fetched from the server, filtered by the search box, and hands
 * the tapped carrier back to the calling screen as the "item" extra with RESULT_OK. onCreate reads
 * the stored cookie, builds the adapter and then wires the listeners; pulling to refresh resets to
 * page 1, loading more advances pageNo, and both go through loadData to getBookingOrderCarrier.
 * The isRefresh flag set by whichever listener fired tells the response handler whether to replace
 * or append rows, and a failed load-more rolls pageNo back. Rows also open a carrier detail
 * screen, fetch a service rating report, or start a phone call.
 */
package com.taldania.taldania.activity.business.yyxd;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseRecyclerAdapter;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.activity.base.SmartViewHolder;
import com.taldania.taldania.activity.business.ServiceReportActivity;
import com.taldania.taldania.bean.CarrierBean;
import com.taldania.taldania.bean.ServiceRatingBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.EditTextUtil;
import com.taldania.taldania.utils.GlideUtil;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.ToastUtils;
import com.taldania.taldania.view.GlideCircleTransform;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import liufan.dev.view.annotation.InjectLayout;

import okhttp3.Call;

/**
 * 承运商选择
 */
@InjectLayout(R.layout.order_carrier_select_act)
public class OrderCarrierSelectAct extends BaseTwoActivity implements View.OnClickListener {
    /**
     * Filled in by the companion ViewBinder, which assigns these fields directly and nulls them on
     * unbind.
     */
    ImageView headerLeft;
    TextView headerText;
    EditText etCys;
    RefreshLayout refreshLayout;
    RecyclerView recyclerView;
    private BaseRecyclerAdapter<CarrierBean.DataBean> listAdapter;
    private String cookie;
    /**
     * One-based page last requested. Load-more raises it before sending, and a failed load-more
     * lowers it again.
     */
    private int pageNo = 1;
    /**
     * True for a refresh or search (replace rows), false for load-more (append rows). Each
     * listener sets it before requesting, and the response callbacks read it.
     */
    private boolean isRefresh = true;
    /**
     * Last rating fetched by getServiceRating, passed on to the report screen.
     */
    private ServiceRatingBean.DataBean djServiceData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here and sent with every request this screen makes.
        cookie = SPUtils.getString(c, "Cookie");
        EditTextUtil.losePoint(this, etCys);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        etCys.setOnClickListener(v -> EditTextUtil.searchPoint(this, etCys));
        // The adapter must exist before initview starts the first refresh, because that refresh's
        // response is written into listAdapter.
        initAdapter();
        initview();
    }

    private void initAdapter() {
        // Listeners are reattached on every bind, so each recycled row acts on the bean it
        // currently shows.
        recyclerView.setAdapter((listAdapter = new BaseRecyclerAdapter<CarrierBean.DataBean>(R.layout.order_carrier_select_adapter) {
            @Override
            protected void onBindViewHolder(final SmartViewHolder holder, final CarrierBean.DataBean bean, int position) {
                holder.setText(R.id.carrier_name, bean.getClient_name());
                holder.setText(R.id.contact_way, bean.getContact_way());
                holder.setText(R.id.carrier_code, "承运商卡号：" + bean.getClient_code());
                // The default icon serves as both placeholder and error image, and the logo is
                // centre-cropped before being made circular.
                Glide.with(OrderCarrierSelectAct.this).load(bean.getLogo_img()).error(getResources().getDrawable(R.mipmap.icon_mr_pic)).placeholder(getResources().getDrawable(R.mipmap.icon_mr_pic)).transform(new BitmapTransformation[]{new CenterCrop(OrderCarrierSelectAct.this), new GlideCircleTransform(OrderCarrierSelectAct.this)}).into((ImageView) holder.getView(R.id.carrier_logo));
                String dz = bean.getContact_man();
                // An empty or null contact name still shows the label alone.
                if (TextUtils.isEmpty(dz)) {
                    holder.setText(R.id.contact_man, "联系人：");
                } else {
                    holder.setText(R.id.contact_man, "联系人：" + dz);

                }
                String dz1 = bean.getAddress();
                // Rows are recycled, so the address text and navigation icon must be made visible
                // again explicitly whenever an address is present.
                if (TextUtils.isEmpty(dz1)) {
                    holder.gone(R.id.iv_dao);
                    holder.gone(R.id.address);
                } else {
                    holder.visible(R.id.iv_dao);
                    holder.visible(R.id.address);
                    holder.setText(R.id.address, "地址：" + dz1);
                }
                // The bean travels as the "carrierdetail" extra, so CarrierBean.DataBean must
                // remain Serializable or Parcelable for this putExtra to compile.
                holder.getView(R.id.carrier_name).setOnClickListener(v -> {
                    Intent intent = new Intent(OrderCarrierSelectAct.this, CarrierDetailActivity.class);
                    intent.putExtra("carrierdetail", bean);
                    startActivity(intent);
                });
                // The rating is fetched from the server first; the report screen opens only once
                // that request answers OK.
                holder.getView(R.id.ll_grade).setOnClickListener(v -> getServiceRating(bean.getClient_id(), bean.getClient_name()));//服务评级
                holder.getView(R.id.contact_way).setOnClickListener(v -> testCallPhone(bean.getContact_way()));
                // Reuses the Intent that started this screen as the result, so the caller gets
                // back its own extras plus "item".
                holder.getView(R.id.ll_carrier).setOnClickListener(v -> {
                    Intent inte = getIntent();
                    inte.putExtra("item", bean);
                    setResult(RESULT_OK, inte);
                    finish();
                });
                // The navigation icon only shows a toast.
                holder.getView(R.id.iv_dao).setOnClickListener(v -> ToastUtils.s("导航"));
                // icon_number chooses how many of the five grade icons are shown, all loaded from
                // the same icon_file. For example, 3 shows grade1 to grade3 and hides grade4 and
                // grade5. Any value outside 0 to 5 matches no branch, leaving the icons as the
                // recycled row had them.
                if (bean.getIcon_number() == 0) {
                    holder.gone(R.id.iv_grade1);
                    holder.gone(R.id.iv_grade2);
                    holder.gone(R.id.iv_grade3);
                    holder.gone(R.id.iv_grade4);
                    holder.gone(R.id.iv_grade5);
                } else if (bean.getIcon_number() == 1) {
                    holder.visible(R.id.iv_grade1);
                    holder.gone(R.id.iv_grade2);
                    holder.gone(R.id.iv_grade3);
                    holder.gone(R.id.iv_grade4);
                    holder.gone(R.id.iv_grade5);
                    GlideUtil.loadImg((ImageView) holder.getView(R.id.iv_grade1), bean.getIcon_file());
                } else if (bean.getIcon_number() == 2) {
                    holder.visible(R.id.iv_grade1);
                    holder.visible(R.id.iv_grade2);
                    holder.gone(R.id.iv_grade3);
                    holder.gone(R.id.iv_grade4);
                    holder.gone(R.id.iv_grade5);
                    GlideUtil.loadImg((ImageView) holder.getView(R.id.iv_grade1), bean.getIcon_file());
                    GlideUtil.loadImg((ImageView) holder.getView(R.id.iv_grade2), bean.getIcon_file());
                } else if (bean.getIcon_number() == 3) {
                    holder.visible(R.id.iv_grade1);
                    holder.visible(R.id.iv_grade2);
                    holder.visible(R.id.iv_grade3);
                    holder.gone(R.id.iv_grade4);
                    holder.gone(R.id.iv_grade5);
                    GlideUtil.loadImg((ImageView) holder.getView(R.id.iv_grade1), bean.getIcon_file());
                    GlideUtil.loadImg((ImageView) holder.getView(R.id.iv_grade2), bean.getIcon_file());
                    GlideUtil.loadImg((ImageView) holder.getView(R.id.iv_grade3), bean.getIcon_file());
                } else if (bean.getIcon_number() == 4) {
                    holder.visible(R.id.iv_grade1);
                    holder.visible(R.id.iv_grade2);
                    holder.visible(R.id.iv_grade3);
                    holder.visible(R.id.iv_grade4);
                    holder.gone(R.id.iv_grade5);
                    GlideUtil.loadImg((ImageView) holder.getView(R.id.iv_grade1), bean.getIcon_file());
                    GlideUtil.loadImg((ImageView) holder.getView(R.id.iv_grade2), bean.getIcon_file());
                    GlideUtil.loadImg((ImageView) holder.getView(R.id.iv_grade3), bean.getIcon_file());
                    GlideUtil.loadImg((ImageView) holder.getView(R.id.iv_grade4), bean.getIcon_file());
                } else if (bean.getIcon_number() == 5) {
                    holder.visible(R.id.iv_grade1);
                    holder.visible(R.id.iv_grade2);
                    holder.visible(R.id.iv_grade3);
                    holder.visible(R.id.iv_grade4);
                    holder.visible(R.id.iv_grade5);
                    GlideUtil.loadImg((ImageView) holder.getView(R.id.iv_grade1), bean.getIcon_file());
                    GlideUtil.loadImg((ImageView) holder.getView(R.id.iv_grade2), bean.getIcon_file());
                    GlideUtil.loadImg((ImageView) holder.getView(R.id.iv_grade3), bean.getIcon_file());
                    GlideUtil.loadImg((ImageView) holder.getView(R.id.iv_grade4), bean.getIcon_file());
                    GlideUtil.loadImg((ImageView) holder.getView(R.id.iv_grade5), bean.getIcon_file());
                }
            }
        }));
    }

    private void initview() {
        headerLeft.setOnClickListener(this);
        headerText.setText("承运商选择");
        if (refreshLayout != null) {
            // Starts the first load of page 1 through the refresh listener registered just below.
            refreshLayout.autoRefresh();
            //刷新
            refreshLayout.setOnRefreshListener(refreshLayout2 -> {
                // Resetting pageNo here covers both pull-to-refresh and the search path.
                isRefresh = true;
                pageNo = 1;
                loadData(1);
            });
            //加载更多
            refreshLayout.setOnLoadMoreListener(refreshLayout2 -> {
                isRefresh = false;
                // The page number is raised before the request. From pageNo 2 this asks for page
                // 3, and the error callbacks undo the step if page 3 fails.
                loadData(++pageNo);
            });
        }
        etCys.setOnEditorActionListener((v, actionId, event) -> {
            // && binds tighter than ||, so this reads as a search action, or else a non-null event
            // for the Enter key. The event is null for plain IME actions.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                //搜索功能
                EditTextUtil.losePoint(this, etCys);
                pageNo = 1;
                // Runs the refresh listener again, which sends the current search text with page
                // 1. Returning true consumes the key or action.
                refreshLayout.autoRefresh();
                return true;
            }
            return false;
        });
    }

    /**
     * The page size is fixed at 10, the same number the response handler uses to detect the last
     * page.
     */
    private void loadData(int page) {
        //获取承运商
        getBookingOrderCarrier(page + "", "10");
    }

    public void getBookingOrderCarrier(String pageNo, String pageSize) {
        // The search text is read and trimmed when the request is built, so each page is filtered
        // by whatever the box holds at that moment.
        Appi.getBookingOrderCarrier(this, cookie, pageNo, pageSize, etCys.getText().toString().trim(), new AppGsonCallback<CarrierBean>(new RequestModel(this).setShowProgress(false).setAutoDealOtherCase(false)) {
            @Override
            public void onResponseOK(CarrierBean carrierBean, int id) {
                super.onResponseOK(carrierBean, id);
                List<CarrierBean.DataBean> bookList = carrierBean.getData();
                // Null data counts as an empty list: a refresh clears the rows, and either path
                // ends with no more data.
                if (bookList == null) {
                    bookList = new ArrayList<>();
                }
                try {
                    if (isRefresh) {
                        listAdapter.refresh(bookList);
                        // Fewer than 10 rows marks the last page. For example, 7 rows disables
                        // further load-more. Exactly 10 leaves load-more on, and if the next page
                        // returns 0 rows, it is disabled then.
                        if (bookList.size() < 10) {
                            refreshLayout.finishRefreshWithNoMoreData();
                        } else {
                            refreshLayout.finishRefresh();
                        }
                    } else {
                        listAdapter.loadMore(bookList);
                        if (bookList.size() < 10) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // Ends both refresh and load-more state whichever one ran; the null check covers
                // the field having been cleared by unbind.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Only a failed load-more rolls back, and never below 1. For example, if page 3
                // fails, pageNo returns to 2 and the next load-more asks for 3 again.
                if (!isRefresh && OrderCarrierSelectAct.this.pageNo > 1) {
                    OrderCarrierSelectAct.this.pageNo--;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onResponseOtherCase(CarrierBean carrierBean, int id) {
                super.onResponseOtherCase(carrierBean, id);
                // The same rollback as onError, applied when the server answers with a non-OK
                // result.
                if (!isRefresh && OrderCarrierSelectAct.this.pageNo > 1) {
                    OrderCarrierSelectAct.this.pageNo--;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The back arrow is the only view registered with this listener.
        if (v.getId() == R.id.header_left) {
            finish();
        }
    }
    //获取服务评分

    public void getServiceRating(String clientID, String clientname) {
        Appi.getServiceRating(c, cookie, clientID, new AppGsonCallback<ServiceRatingBean>(new RequestModel(c).setShowProgress(false)) {
            @Override
            public void onResponseOK(ServiceRatingBean bean, int id) {
                super.onResponseOK(bean, id);
                // Stored in the field before it is passed on, so the field always holds the most
                // recent rating received.
                djServiceData = bean.getData();
                startIntent(ServiceReportActivity.class, "bean", djServiceData, "id", clientID, "clientname", clientname);
            }

            @Override
            public void onResponseOtherCase(ServiceRatingBean bean, int id) {
                super.onResponseOtherCase(bean, id);
                ToastUtils.s(bean.getText());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }
}
