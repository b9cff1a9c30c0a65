/*
 * Shows monthly settlement totals page by page in a RecyclerView with pull-to-refresh and
 * load-more, and lets the user open a row's log, open its details, or confirm it in a dialog. Each
 * visible change rebuilds the adapter, and while isFirst is false the dialog builder and refresh
 * listeners are also set up. Every refresh or load-more goes through loadData to
 * getSettlementItem, whose callbacks use isRefresh and pageNo to replace or append rows and to
 * roll pageNo back on failure. Row buttons call click, which saves the row's id and partner code;
 * the dialog's confirm then runs commit, which posts those values and triggers a refresh.
 */
package com.taldania.taldania.activity.business.settlement;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseLazyFragment;
import com.taldania.taldania.activity.base.BaseRecyclerAdapter;
import com.taldania.taldania.activity.base.SmartViewHolder;
import com.taldania.taldania.bean.BaseBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.EditTextUtil;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.ToastUtils;
import com.taldania.taldania.view.CustomDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 *      月结账单
 */
public class SettlementFragment extends BaseLazyFragment {

    /**
     * Filled by the view binder and set back to null by its unbind, which is why the later
     * callbacks test refreshLayout for null.
     */
    RefreshLayout refreshLayout;
    RecyclerView recyclerView;

    private CustomDialog.Builder builder;
    private EditText editContent;
    private CustomDialog dialog;
    private String commondText;
    /**
     * initAdapter replaces this on every visible change, and the response callbacks use whichever
     * instance is current.
     */
    private BaseRecyclerAdapter<SettlementItenBean.DataBean> mAdapter;
    /**
     * The last page requested. Together with isRefresh it tells the response callbacks whether to
     * replace or append rows.
     */
    private int pageNo;
    private String partnerCodeText;
    /**
     * id and partner_code are copied from the row last clicked and read later by commit, so the
     * dialog acts on that row.
     */
    private String id,partner_code,state,args;
    private TextView tvTitle;
    private boolean isRefresh = true;

    /**
     * Keeps args in the fragment's arguments Bundle, which Android restores on recreation;
     * onFragmentVisibleChange reads it back.
     */
    public static SettlementFragment getInstance(String args) {
        SettlementFragment sf = new SettlementFragment();
        Bundle bundle = new Bundle();
        bundle.putString("args", args);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            // The stored "name" value becomes partnerCodeText, which getSettlementItem sends as
            // its partner argument.
            partnerCodeText = SPUtils.getString(getActivity(),"name");
            args = getArguments().getString("args");
            initData();
        }
    }

    private void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initAdapter();
        // isFirst comes from the base class. While it is false, this block creates the dialog
        // builder that showDialog needs, sets pageNo to 1 and wires the refresh listeners, then
        // sets isFirst so later visible changes skip it.
        if(!isFirst){
            builder = new CustomDialog.Builder(getActivity());
            pageNo=1;
            initViews();
            isFirst = true;
        }
    }


    private void initAdapter() {

        recyclerView.setAdapter(mAdapter = new BaseRecyclerAdapter<SettlementItenBean.DataBean>(R.layout.slettement_item_item) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, SettlementItenBean.DataBean model, int position) {
                holder.setText(R.id.tv_name,model.getPartner_name());
                holder.setText(R.id.tv_month,model.getBalance_month());
                holder.setText(R.id.tv_state,model.getState_text());
                holder.setText(R.id.tv_weight,"重量："+String.valueOf(model.getTotal_weight()));
                holder.setText(R.id.tv_volume,"体积："+String.valueOf(model.getTotal_volume()));
                holder.setText(R.id.tv_amount,"总金额："+model.getTotal_amount());
                holder.setText(R.id.tv_count,"运单份数："+model.getTotal_order_count());
                if (TextUtils.isEmpty(model.getRemark())){
                    // Both branches set visibility because row views are reused; without the gone
                    // call, a recycled row would show the previous row's remark.
                    holder.gone(R.id.tv_remark);
                }else {
                    holder.visible(R.id.tv_remark);
                    // The Java literal "\\n\\r" is the four characters backslash, n, backslash, r,
                    // so only that literal text is removed, not real line breaks.
                    holder.setText(R.id.tv_remark,"备注："+model.getRemark().replace("\\n\\r",""));
                }

                // Only state "2" gets the active style and a confirm listener. Any other state
                // greys the button and clears its listener.
                if (model.getState().equals("2")){
                    holder.drawable(R.id.tv_dzqr,R.drawable.settlement_hape);
                    holder.textColorId(R.id.tv_dzqr,R.color.shape);
                    holder.getView(R.id.tv_dzqr).setOnClickListener(view -> {
                        click(model,"dzqr");
                    });
                }else {
                    holder.drawable(R.id.tv_dzqr,R.drawable.settlement_shape_hui);
                    holder.textColorId(R.id.tv_dzqr,R.color.hui9);
                    // Clearing matters because holders are recycled: a holder last bound to a
                    // state "2" row would otherwise keep its confirm listener.
                    holder.getView(R.id.tv_dzqr).setOnClickListener(null);
                }

                holder.getView(R.id.tv_log).setOnClickListener(view -> {
                    click(model,"logcommond");
                });

                holder.getView(R.id.tv_enter_detail).setOnClickListener(view -> {
                    click(model,"detail");
                });
            }
        });
    }

    private void initViews() {
        if (refreshLayout!=null){
            // Starts the refresh; the refresh listener attached next is what loads page 1, so the
            // first page takes the same path as a pull-to-refresh.
            refreshLayout.autoRefresh();

//刷新
            refreshLayout.setOnRefreshListener(refresh -> {
            isRefresh = true;
            pageNo = 1;
            loadData(1);
        });

//加载
            refreshLayout.setOnLoadMoreListener(load -> {
            isRefresh = false;
            // Incremented before the request, and decremented again by onError and
            // onResponseOtherCase. If page 3 fails, pageNo returns to 2 and the next load-more
            // asks for 3 again.
            pageNo++;
            loadData(pageNo);
        });

        }

    }
    private void loadData(int loadPageIndex) {
        getSettlementItem(loadPageIndex+"");
    }

    /**
     * Requests one page with the saved cookie and partnerCodeText, passing the literal "2" and the
     * two empty strings as given. Progress display and automatic other-case handling are turned
     * off, so the overrides below handle every outcome.
     */
    public void getSettlementItem(String pageIndex) {
        Appi.listMonthTotalSettlement(this, SPUtils.getString(getActivity(), "Cookie"),
                pageIndex,"2",partnerCodeText,"","", new AppGsonCallback<SettlementItenBean>(
                        new RequestModel(getActivity()).setShowProgress(false).setAutoDealOtherCase(false)) {
                    @Override
                    public void onResponseOK(SettlementItenBean bean, int id) {
                        super.onResponseOK(bean, id);
                        List<SettlementItenBean.DataBean> data1 = bean.getData();
                        if (data1 == null) {
                            data1 = new ArrayList<>();
                        }
                        // A null list counts as an empty page. The indicator is still finished
                        // in onAfter.
                        try {
                            if (isRefresh) {
                                mAdapter.refresh(data1);
                                // A page of fewer than 10 rows is taken as the last. For example,
                                // 7 rows end paging, while exactly 10 keep load-more on, and an
                                // empty next page then ends it.
                                if (data1.size() < 10) {
                                    refreshLayout.finishRefreshWithNoMoreData();
                                } else {
                                    refreshLayout.finishRefresh();
                                }
                            } else {
                                mAdapter.loadMore(data1);
                                if (data1.size() < 10) {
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
                        // Finishes both indicators whatever the outcome, including when
                        // onResponseOK threw before reaching its own finish calls.
                        super.onAfter(id);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        if (!isRefresh) {
                            pageNo--;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponseOtherCase(SettlementItenBean bean, int id) {
                        super.onResponseOtherCase(bean, id);
                        if (!isRefresh) {
                            pageNo--;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Saves the row's id and partner code before dispatching. "logcommond" opens CheckLogActivity
     * with the id, "detail" opens SettlementActivity with flag "1" and the whole row under "info",
     * and any other command, such as "dzqr", opens the dialog.
     */
    private void click(SettlementItenBean.DataBean item, String commondText) {
        partner_code = item.getPartner_code();
        id = item.getId();
        if (commondText.equals("logcommond")) {
            startIntent(CheckLogActivity.class, "id", item.getId());
        } else if (commondText.equals("detail")) {
            Intent intent = new Intent(getActivity(), SettlementActivity.class);
            intent.putExtra("flag", "1");
            intent.putExtra("info",item);
            startActivity(intent);
        } else {  //对账弹框
            showDialog(commondText);

        }
    }

    /**
     * One listener serves three dialog views: cancel only closes the dialog, confirm closes it and
     * then runs commit, and a tap on the text field calls searchPoint only when commondText is
     * "dzyy".
     */
    View.OnClickListener listener = v -> {
        switch (v.getId()) {
            case R.id.dialog_cancel:
                dialog.dismiss();
                break;
            case R.id.dialog_confirm:
                dialog.dismiss();
                commit();
                break;
            case R.id.edit_content:
                if (commondText.equals("dzyy")) {
                    EditTextUtil.searchPoint(getActivity(), editContent);
                }
                break;
            default:
                break;
        }
    };

    /**
     * Stores the command for the listener and commit, then builds a fresh 276 by 290 dp dialog
     * from the shared builder. Touch-outside and back cannot dismiss it, so it closes only through
     * its cancel or confirm views.
     */
    private void showDialog(String commonds) {
        commondText =commonds;
        dialog = builder.style(R.style.Dialog).cancelTouchout(false)
                .widthdp(276).heightdp(290)
                .view(R.layout.dialog_summary)
                .addViewOnclick(R.id.dialog_cancel, listener)
                .addViewOnclick(R.id.dialog_confirm, listener)
                .addViewOnclick(R.id.edit_content, listener).
                        build();
        dialog.setCancelable(false);
        dialog.show();

        // For "dzqr" the question is written into the edit field itself; for "dzyy" the field is
        // cleared and only a hint is shown; any other command keeps the layout's own texts.
        editContent = dialog.findViewById(R.id.edit_content);
        tvTitle = dialog.findViewById(R.id.tv_left_text);

        EditTextUtil.losePoint(getActivity(), editContent);
        if (commonds.equals("dzqr")) {
            tvTitle.setText("提示");
            editContent.setText("是否对月账单进行过账确认？");
        } else if (commonds.equals("dzyy")) {
            tvTitle.setText("异议");
            editContent.setText("");
            editContent.setHint("请输入异议说明");
        }
    }


    /**
     * Sends the confirmation or objection for the row saved by click. qstRemark is empty for
     * "dzqr" and the trimmed input for "dzyy", and the user name is read again from SPUtils.
     */
    private void commit() {
        String qstRemark = "";
        if (commondText.equals("dzqr")) {
            qstRemark = "";
        } else if (commondText.equals("dzyy")) {
            qstRemark = editContent.getText().toString().trim();
        }
        Appi.accountCheckConfirm(this, SPUtils.getString(getActivity(), "Cookie"), id, partner_code, SPUtils.getString(getActivity(), "name"), commondText, qstRemark, new AppGsonCallback<BaseBean>(new RequestModel(getActivity())) {

            @Override
            public void onResponseOK(BaseBean res, int id) {
                super.onResponseOK(res, id);
                if (commondText.equals("dzqr")) {
                    ToastUtils.s("对账成功");
                } else if (commondText.equals("dzyy")) {
                    ToastUtils.s("提交异议成功");
                }
                // Resets paging and calls autoRefresh, which runs the refresh listener to reload
                // page 1 so the row's new state shows.
                pageNo = 1;
                refreshLayout.autoRefresh();
            }

            @Override
            public void onResponseOtherCase(BaseBean beans, int id) {
                super.onResponseOtherCase(beans, id);
                // Shows the text carried in the server's response bean.
                ToastUtils.s(beans.getText());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Log.d("OkHttpRequest", e.toString());
            }
        });

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_yjts;
    }

    @Override
    protected void initView() {
    }

}
