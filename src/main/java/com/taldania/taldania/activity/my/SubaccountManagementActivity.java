/*
 * Shows a paged, searchable list of sub-accounts and lets the user add, open, edit, delete, enable
 * or disable them, or reset their passwords. Every list load goes through loadData, which sets
 * isRefresh from the page number. It then calls findSubAccount, which sends the page, the trimmed
 * search text and the saved cookie, and replaces or appends adapter rows. Pull-to-refresh, the
 * search key, onResume and each successful delete, state change or password reset start again at
 * page 1, while load-more moves pageNo forward. A long press opens a bottom menu whose reset entry
 * opens a password dialog. That dialog talks to its shared click listener only through the dialog,
 * editContent and czmmID fields, so showCzPwd must run before listener can act.
 */
package com.taldania.taldania.activity.my;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseRecyclerAdapter;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.activity.base.SmartViewHolder;
import com.taldania.taldania.bean.BaseBean;
import com.taldania.taldania.bean.SubAccountStateBean;
import com.taldania.taldania.bean.SubaccountBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.EditTextUtil;
import com.taldania.taldania.utils.GlideUtil;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.ToastUtils;
import com.taldania.taldania.view.CustomDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import liufan.dev.view.annotation.InjectLayout;

import okhttp3.Call;

//子账户管理界面
@InjectLayout(R.layout.activity_subaccount_management)
public class SubaccountManagementActivity extends BaseTwoActivity {

    /**
     * The view binder fills these six fields in bind and sets them to null in unbind.
     */
    ImageView headerLeft;
    TextView headerText;
    TextView headerRightText;
    EditText etSearch;
    RefreshLayout refreshLayout;
    RecyclerView recyclerView;

    /**
     * Holds the visible rows: findSubAccount calls refresh to replace them and loadMore to append
     * to them.
     */
    private BaseRecyclerAdapter<SubaccountBean.DataBean> zzhAdapter;

    /**
     * The 1-based page last requested. Refresh, search, onResume and every successful change reset
     * it to 1, load-more raises it, and a failed load-more lowers it again.
     */
    private int pageNo = 1;
    /**
     * True for pull-to-refresh and false for load-more. When findSubAccount succeeds, it replaces
     * the rows if true and appends them if false. loadData sets it from the page, so a reload of
     * page 1 after a change replaces the rows.
     */
    private boolean isRefresh;
    /**
     * The reset dialog now on screen; each showCzPwd call builds a new one, and listener dismisses
     * it.
     */
    private CustomDialog dialog;
    /**
     * Created once in onCreate and reused for every reset dialog.
     */
    private CustomDialog.Builder builder;
    /**
     * Password field of the latest reset dialog, read by listener when confirm is tapped.
     */
    private EditText editContent;
    /**
     * Id of the sub-account the open reset dialog applies to, kept here because listener has no
     * other way to get it.
     */
    private String czmmID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first, since the next lines use the header, search and list views straight
        // away.
        super.onCreate(savedInstanceState);
        builder = new CustomDialog.Builder(SubaccountManagementActivity.this);
        //显示right文字
        headerRightText.setVisibility(View.VISIBLE);
        //设置right文字
        headerRightText.setText("新建");
        //设置right 文字颜色
        headerRightText.setTextColor(getResources().getColor(R.color.shape));
        //设置标题
        headerText.setText("子账户管理");
        // 限制编辑
        EditTextUtil.losePoint(this, etSearch);
        // Each tap on the search box calls EditTextUtil.searchPoint, the counterpart of the
        // losePoint calls made above and after a search.
        etSearch.setOnClickListener(v -> {
            // 允许编辑
            EditTextUtil.searchPoint(SubaccountManagementActivity.this, etSearch);
        });

        // 设置RecyclerView布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 设置适配器
        initAdapter();
        // Must come after initAdapter, because the refresh it starts ends in findSubAccount, which
        // writes to zzhAdapter.
        initview();
        // 搜索监听
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Takes the keyboard's search action or a hardware Enter key; event is null for plain
            // editor actions, so it is checked before use.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // 限制编辑
                EditTextUtil.losePoint(SubaccountManagementActivity.this, etSearch);
                pageNo = 1;
                // autoRefresh fires the refresh listener set in initview, which calls loadData(1);
                // that request reads the current search text, so the new keyword applies from page
                // 1.
                refreshLayout.autoRefresh();
                // Returning true consumes the action so the default handling does not also run.
                return true;
            }
            return false;
        });
    }

    /**
     * 填充数据
     */
    private void initAdapter() {
        // Inflates subaccount_item for each row and fills it from the bean at that position.
        zzhAdapter = new BaseRecyclerAdapter<SubaccountBean.DataBean>(R.layout.subaccount_item) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, SubaccountBean.DataBean model, int position) {
                //名字
                holder.setText(R.id.nickname, model.getUser_nickname());
                //类型
                holder.setText(R.id.type, model.getTalent_role_name());
                // A null or empty remark hides its view; because holders are recycled, the other
                // branch must show it again.
                if (TextUtils.isEmpty(model.getRemark())) {
                    holder.gone(R.id.remark);
                } else {
                    holder.visible(R.id.remark);
                    holder.setText(R.id.remark, model.getRemark());
                }
                // State "0" shows the stop icon and "1" the start icon; any other value leaves the
                // icon as it was.
                if (model.getState().equals("0")) {
                    holder.image(R.id.start, R.mipmap.stop);
                } else if (model.getState().equals("1")) {
                    holder.image(R.id.start, R.mipmap.start);
                }
                //头像
                if (TextUtils.isEmpty(model.getHead_img())) {
                    // Rows without an avatar URL get the default image; the others load a circular
                    // image through Glide.
                    holder.image(R.id.pic, R.mipmap.icon_mr_pic);
                } else {
                    GlideUtil.loadCircleImageView(SubaccountManagementActivity.this, (ImageView) holder.getView(R.id.pic), model.getHead_img());
                }
                //开始暂停
                holder.getView(R.id.start).setOnClickListener(view -> setSubAccountState(model.getId(), model.getState(), position));
                //子账户详情
                holder.getView(R.id.ll).setOnClickListener(view -> startIntent(SubAccountDetailActivity.class, "id", model.getId()));
                //长按菜单
                holder.getView(R.id.ll).setOnLongClickListener(v -> {
                    // Opens the action menu for this row; returning true consumes the long press
                    // so the tap-to-detail listener does not also fire.
                    showLOngAgreement(model);
                    return true;
                });
            }
        };
        recyclerView.setAdapter(zzhAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the add, detail or modify screens lands here, so the list reloads from
        // page 1 and shows their changes.
        pageNo = 1;
        refreshLayout.autoRefresh();
    }

    /**
     * 初始化刷新和加载监听
     */
    private void initview() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
            //刷新
            refreshLayout.setOnRefreshListener(refreshlayout -> {
                // loadData sets isRefresh again, and both give true for page 1.
                isRefresh = true;
                pageNo = 1;
                loadData(1);
            });
            //加载
            refreshLayout.setOnLoadMoreListener(refreshlayout -> {
                // The pre-increment requests page 2 after page 1; a failed request gives it back.
                isRefresh = false;
                loadData(++pageNo);

            });
        }
    }

    //联系电话
    private void showPhoneAgreement() {
        // The dialog is shown first and its window content then replaced with authorization_item,
        // so views are looked up on the dialog after that.
        AlertDialog dialog = new AlertDialog.Builder(this).show();
        Window window = dialog.getWindow();
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        window.setContentView(R.layout.authorization_item);
        window.getAttributes();
        window.setGravity(Gravity.CENTER);
        CheckBox chooseMale = (CheckBox) dialog.findViewById(R.id.chooseMale);
        CheckBox chooseFemale = (CheckBox) dialog.findViewById(R.id.chooseFemale);
        CheckBox chooseOrdinary = (CheckBox) dialog.findViewById(R.id.chooseOrdinary);
        CheckBox chooseother = (CheckBox) dialog.findViewById(R.id.chooseother);
        // The four rows work as one single-choice group: each click checks its own box and clears
        // the other three.
        dialog.findViewById(R.id.rlChooseMale).setOnClickListener(v -> {
            chooseMale.setChecked(true);
            chooseFemale.setChecked(false);
            chooseOrdinary.setChecked(false);
            chooseother.setChecked(false);
        });
        dialog.findViewById(R.id.rlChooseFemale).setOnClickListener(v -> {
            chooseMale.setChecked(false);
            chooseFemale.setChecked(true);
            chooseOrdinary.setChecked(false);
            chooseother.setChecked(false);
        });
        dialog.findViewById(R.id.rlChooseordinary).setOnClickListener(v -> {
            chooseMale.setChecked(false);
            chooseFemale.setChecked(false);
            chooseOrdinary.setChecked(true);
            chooseother.setChecked(false);
        });
        dialog.findViewById(R.id.rlChooseother).setOnClickListener(v -> {
            chooseMale.setChecked(false);
            chooseFemale.setChecked(false);
            chooseOrdinary.setChecked(false);
            chooseother.setChecked(true);
        });
        //取消
        dialog.findViewById(R.id.cancel).setOnClickListener(view -> {
            dialog.dismiss();
        });
        //确定
        dialog.findViewById(R.id.sure).setOnClickListener(view -> {
            dialog.dismiss();
        });
    }

    //长按菜单
    private void showLOngAgreement(SubaccountBean.DataBean dataBean) {
        // The window is made full width and placed at the bottom of the screen, so the menu opens
        // as a bottom sheet.
        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(this).show();
        Window window = dialog.getWindow();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.authorization_item_long);
        window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        TextView Dot = (TextView) dialog.findViewById(R.id.Dot);
        TextView car = (TextView) dialog.findViewById(R.id.car);
        TextView reset = (TextView) dialog.findViewById(R.id.reset);//重置密码
        TextView modify = (TextView) dialog.findViewById(R.id.modify);//修改信息
        TextView del = (TextView) dialog.findViewById(R.id.del);//删除
        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
        // 点
        Dot.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // 车辆
        car.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // 取消
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // 修改信息
        modify.setOnClickListener(v -> {
            // The whole row bean goes to the modify screen; the list reloads in onResume when the
            // user comes back.
            dialog.dismiss();
            startIntent(SubaccountModifyActivity.class, "bean", dataBean);
        });
        // 删除
        del.setOnClickListener(v -> {
            // Deletes right away with no confirmation step; on success the list reloads from page
            // 1.
            dialog.dismiss();
            deleteSubAccount(dataBean.getId());
        });
        // 重置密码
        reset.setOnClickListener(v -> {
            // The menu closes before the reset dialog opens, so only one dialog is on screen.
            dialog.dismiss();
            showCzPwd(dataBean.getId());
        });
    }

    /**
     * Each call builds a new dialog from the shared builder and overwrites dialog and editContent,
     * so listener always acts on the latest one.
     */
    private void showCzPwd(String czmmID) {
        this.czmmID = czmmID;
        dialog = builder.style(R.style.Dialog)
                .cancelTouchout(false)
                .widthdp(276)
                .heightdp(290)
                .view(R.layout.dialog_summary)
                .addViewOnclick(R.id.dialog_cancel, listener)
                .addViewOnclick(R.id.dialog_confirm, listener)
                .addViewOnclick(R.id.edit_content, listener)
                .build();
        // The dialog is not cancelable and ignores outside touches, so only the cancel and confirm
        // buttons close it.
        dialog.setCancelable(false);
        dialog.show();
        // 设置编辑内容
        editContent = dialog.findViewById(R.id.edit_content);
        TextView tvTopText = dialog.findViewById(R.id.tv_left_text);
        tvTopText.setText("重置密码");
        // The field starts with a fixed default, so confirming without typing still sends a
        // non-empty password.
        editContent.setText("111111");
        EditTextUtil.setLastWz(editContent, editContent.getText().toString().trim());

    }


    /**
     * 重置密码
     *
     * @param parentId 用户ID
     * @param passWord 密码
     */
    public void resetSubAccountPassword(String parentId, String passWord) {
        // Sends the id and new password with the cookie saved in SPUtils. On success it shows a
        // toast and reloads page 1. For other server replies it shows the server's text, unless
        // the body is null.
        Appi.resetSubAccountPassword(c, parentId, passWord, SPUtils.getString(c, "Cookie"), new AppGsonCallback<BaseBean>(new RequestModel(c)) {
            @Override
            public void onResponseOK(BaseBean bean, int id) {
                super.onResponseOK(bean, id);
                ToastUtils.s("重置密码成功");
                pageNo = 1;
                loadData(pageNo);
            }

            @Override
            public void onResponseOtherCase(BaseBean bean, int id) {
                super.onResponseOtherCase(bean, id);
                if (bean == null) {
                    return;
                }
                ToastUtils.s(bean.getText());
            }
        });
    }


    /**
     * 删除子账户
     */
    public void deleteSubAccount(String id) {
        // Progress display is turned off for this request; on success the removed row goes away
        // when page 1 reloads.
        Appi.deleteSubAccount(c, id, SPUtils.getString(c, "Cookie"), new AppGsonCallback<BaseBean>(new RequestModel(this).setShowProgress(false)) {
            @Override
            public void onResponseOK(BaseBean bean, int id) {
                super.onResponseOK(bean, id);
                ToastUtils.s("删除成功");
                pageNo = 1;
                loadData(pageNo);
            }


            @Override
            public void onResponseOtherCase(BaseBean bean, int id) {
                super.onResponseOtherCase(bean, id);
                if (bean == null) {
                    return;
                }
                ToastUtils.s(bean.getText());
            }

        });

    }

    /**
     * Page 1 always means replace the rows. For example, loadData(1) sets isRefresh to true, while
     * loadData(3) sets it to false and appends. The page is sent as a decimal string.
     */
    private void loadData(int pageNo) {
        isRefresh = pageNo == 1;
        findSubAccount(pageNo + "");
    }

    /**
     * 查询子账号
     *
     * @param pageNo 页码
     */
    public void findSubAccount(String pageNo) {
        // A page holds at most 10 rows, so a shorter page is taken as the last one.
        int pageSize = 10;
        // Taken now because isRefresh is a field, and a later load can change it before this
        // response arrives.
        final boolean isPageRefresh = isRefresh;
        // The four empty strings and the fixed "zi" are sent as they stand; the keyword is the
        // trimmed search text.
        Appi.findSubAccount(
                c,
                "",
                "",
                "",
                "",
                pageNo,//pageNo
                SPUtils.getString(c, "Cookie"),
                etSearch.getText().toString().trim(),
                "zi",
                new AppGsonCallback<SubaccountBean>(new RequestModel(c).setShowProgress(false)) {
                    @Override
                    public void onResponseOK(SubaccountBean response, int id) {
                        super.onResponseOK(response, id);
                        // A null list counts as an empty page. The indicators are still closed
                        // in onAfter.
                        List<SubaccountBean.DataBean> arr = response.getData();
                        if (arr == null) {
                            arr = new ArrayList<>();
                        }
                        try {
                            if (isPageRefresh) {
                                zzhAdapter.refresh(arr);
                                // Example: a first page of 7 rows replaces the list and marks no
                                // more data, so load-more stops. A page of 10 rows only ends the
                                // refresh.
                                if (arr.size() < pageSize) {
                                    refreshLayout.finishRefreshWithNoMoreData();
                                } else {
                                    refreshLayout.finishRefresh();
                                }
                            } else {
                                zzhAdapter.loadMore(arr);
                                // On later pages, for example page 3 returning 4 rows, the rows
                                // are appended and the footer shows no more data.
                                if (arr.size() < pageSize) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.finishLoadMore();
                                }

                            }

                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // Closes both the refresh and the load-more indicator, whichever one this
                        // request started.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // Gives the page back only for a failed load-more whose page is still the
                        // current one. Example: pageNo 3 requests "3", which fails, so pageNo
                        // drops to 2 and the next load-more asks for 3 again. If a refresh has
                        // meanwhile reset pageNo to 1, "3" no longer matches and nothing changes.
                        if (!isPageRefresh && pageNo.equals(SubaccountManagementActivity.this.pageNo + "")) {
                            SubaccountManagementActivity.this.pageNo--;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponseOtherCase(SubaccountBean response, int id) {
                        super.onResponseOtherCase(response, id);
                        // A non-OK server reply leaves the rows as they were and only stops the
                        // indicators.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * The view binder wires this to the back icon and the right header text; other ids do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                break;
            case R.id.header_right_text:
                // Opens the add screen marked "add"; the new account shows up when onResume
                // reloads the list.
                startIntent(SubaccountAddActivity.class, "type", "add");
                break;
        }
    }

    //设置子账户启用禁用状态
    public void setSubAccountState(String id, String isView, int position) {
        // Sends the row's current state string as isView. On success the list reloads from page 1,
        // so each icon shows the state held by the server rather than one flipped locally.
        Appi.setSubAccountState(
                c,
                id,//id
                isView,//isView
                SPUtils.getString(c, "Cookie"),
                new AppGsonCallback<SubAccountStateBean>(new RequestModel(c)) {
                    @Override
                    public void onResponseOK(SubAccountStateBean response, int id) {
                        super.onResponseOK(response, id);
                        pageNo = 1;
                        loadData(pageNo);
                    }
                    @Override
                    public void onResponseOtherCase(SubAccountStateBean response, int id) {
                        super.onResponseOtherCase(response, id);
                        if (response == null) {
                            return;
                        }
                        ToastUtils.s(response.getText());
                    }
                });
    }

    /**
     * Shared by the three views registered in showCzPwd; edit_content matches no case, so taps on
     * the field do nothing here.
     */
    View.OnClickListener listener = v -> {
        switch (v.getId()) {
            case R.id.dialog_cancel:
                dialog.dismiss();
                break;
            case R.id.dialog_confirm:
                // The dialog closes before the check, so an empty password only shows a toast, and
                // the user must open the menu again to retry.
                dialog.dismiss();
                String content = editContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.s("请输入密码");
                    return;
                }
                // czmmID is the id stored by the showCzPwd call that opened this dialog.
                resetSubAccountPassword(czmmID, content);

                break;
        }
    };
}
