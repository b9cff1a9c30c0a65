/*
 * Shows a paged, searchable list of saved addresses for one place type. From it the user can pick,
 * edit, delete, add, or mark an address as default. Reloads all go through
 * refreshLayout.autoRefresh, whose refresh listener calls loadData for page 1; they come from
 * onResume, search, and a successful delete or default change. Load-more asks for the next page.
 * pageNo and isRefresh are shared by the listeners and the request callbacks: isRefresh tells the
 * response whether to replace or append rows, and failed load-mores step pageNo back. Tapping a
 * row returns that address to the caller and closes the screen.
 */
package com.taldania.taldania.activity.business.yyxd;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.taldania.taldania.bean.PubAddressBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.EditTextUtil;
import com.taldania.taldania.utils.Hutils;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import liufan.dev.view.annotation.InjectLayout;

import okhttp3.Call;

@InjectLayout(R.layout.pubaddress_list_act)
public class PubAddressListAct extends BaseTwoActivity implements View.OnClickListener
{
    //页头
    ImageView headerLeft;
    TextView headerText;
    TextView headerRightText;

    //内容
    EditText etCys;
    RefreshLayout refreshLayout;
    RecyclerView recyclerView;

    /**
     * Holds the rows. refresh replaces them and loadMore appends, and isRefresh picks which one
     * runs.
     */
    private BaseRecyclerAdapter<PubAddressBean.DataBean> mAdapter;
    /**
     * The last page requested, counting from 1. The load-more listener raises it before
     * requesting, and the failure callbacks lower it again.
     */
    private int pageNo = 1;

    private String placeType = "";
    /**
     * Read once in onCreate and sent with every request from this screen.
     */
    private String cookie;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // placeType is forwarded to the edit screen and to every list request.
        placeType = getIntent().getStringExtra("place_type");
        cookie = SPUtils.getString(this, "Cookie");
        EditTextUtil.losePoint(PubAddressListAct.this, etCys);
        etCys.setOnClickListener(v -> EditTextUtil.searchPoint(PubAddressListAct.this, etCys));
        // The layout manager and adapter are set before initview, whose autoRefresh triggers the
        // first load into mAdapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        initview();
    }

    private void initAdapter()
    {
        // Row views come from pubaddress_adapter. Each tap listener is set again on every bind, so
        // it always acts on the current model.
        recyclerView.setAdapter(mAdapter = new BaseRecyclerAdapter<PubAddressBean.DataBean>(R.layout.pubaddress_adapter)
        {
            /**
             * 这里决定列表显示内容
             */
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, final PubAddressBean.DataBean model, final int position)
            {
                // Company falls back to "无" when empty. The address line joins province, city and
                // district with no separator, then adds ", " and the street address.
                holder.setText(R.id.name, TextUtils.isEmpty(model.getContact_company()) ? "无" : model.getContact_company());
                holder.setText(R.id.phone, Hutils.CS(model.getContact_way()));
                holder.setText(R.id.address, Hutils.CS(model.getProvince()) + Hutils.CS(model.getCity()) + Hutils.CS(model.getDistrict())
                        + ", "
                        + Hutils.CS(model.getAddress()));

                // Only an is_default value of exactly "1" gets the selected circle icon.
                if (Hutils.CS(model.getIs_default()).equals("1"))
                {
                    holder.image(R.id.iv_address, R.mipmap.circle_sel);
                }
                else
                {
                    holder.image(R.id.iv_address, R.mipmap.circle);
                }

                // Opens the edit screen with this row's id and the list's place type. The list
                // reloads in onResume when the user comes back.
                holder.getView(R.id.edit).setOnClickListener(v ->
                {
                    Intent intent = new Intent(PubAddressListAct.this, PubAddressEditAct.class);
                    intent.putExtra("place_type", placeType);
                    intent.putExtra("id", model.getId());
                    startActivity(intent);
                });

                // Deletion runs only after the positive button of the confirmation dialog. Cancel
                // just dismisses the dialog.
                holder.getView(R.id.delete).setOnClickListener(v ->
                {
                    String str_id = model.getId();
                    new AlertDialog.Builder(PubAddressListAct.this).setTitle("温馨提示")
                            .setMessage("请确认是否删除该地址！")
                            .setPositiveButton("确定", (dialog, i) -> delete(str_id))
                            .setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss())
                            .show();
                });

                // Marking a default calls the server at once, with no confirmation.
                holder.getView(R.id.default_address).setOnClickListener(v ->
                {
                    changeDefault(model.getId());
                });

                // Returns the row's bean under "item" in the intent that started this screen, with
                // RESULT_OK, so a caller expecting a result receives the chosen address.
                holder.getView(R.id.ll).setOnClickListener(v ->
                {
                    Intent intent = getIntent();
                    intent.putExtra("item", model);
                    setResult(RESULT_OK, intent);
                    finish();
                });

            }
        });
    }

    /**
     * Reloads page 1 whenever the screen comes back to the front, which picks up edits and
     * additions made on the edit screen.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        pageNo = 1;
        refreshLayout.autoRefresh();

    }

    /**
     * True for a page-1 refresh and false for load-more. The response callbacks read it to choose
     * between replacing and appending, and to decide whether to roll pageNo back.
     */
    private boolean isRefresh = true;

    /**
     * 页头部的变量设置
     */
    private void initview()
    {
        headerLeft.setOnClickListener(this);
        // The title depends on placeType. Any value other than "1" or "2" leaves the layout's own
        // text.
        if (placeType.equals("1"))
        {
            headerText.setText("发货人选择");
        }
        else if (placeType.equals("2"))
        {
            headerText.setText("收货人选择");
        }

        headerRightText.setText("添加");
        headerRightText.setTextColor(getResources().getColor(R.color.shape));
        headerRightText.setOnClickListener(this);
        headerRightText.setVisibility(View.VISIBLE);

        //输入框搜索
        etCys.setOnEditorActionListener((v, actionId, event) ->
        {
            // Search fires on the keyboard's search action or on Enter. It drops focus and
            // restarts at page 1. loadData then reads the current text as the keyword.
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
            {
                EditTextUtil.losePoint(PubAddressListAct.this, etCys);
                pageNo = 1;
                refreshLayout.autoRefresh();
                return true;
            }
            return false;
        });

        //上提加载和下拉刷新
        if (refreshLayout != null)
        {
            refreshLayout.autoRefresh();
            // A refresh resets pageNo and always requests page 1.
            refreshLayout.setOnRefreshListener(refreshLayout ->
            {
                isRefresh = true;
                pageNo = 1;
                loadData(1);
            });
            // Load-more raises pageNo before requesting; for example, from 1 it asks for page 2.
            refreshLayout.setOnLoadMoreListener(refreshLayout ->
            {
                isRefresh = false;
                loadData(++pageNo);
            });
        }
    }

    /**
     * 加载数据
     */
    private void loadData(int pag)
    {
        // The search text is read at request time, so both refresh and load-more filter by
        // whatever is typed now. Page size is fixed at "10", the same number the response checks
        // to detect the last page.
        String search = etCys.getText().toString().trim();
        getAllPubAddress(placeType,search, "" + pag, "10");
    }

    /**
     * 从服务器分页获取地址列表，不显示进度
     */
    public void getAllPubAddress(String placeType,String keyword, final String pageNo, final String pageSize)
    {
        // No progress dialog is shown, so the refresh layout's indicator is the only loading cue.
        // Automatic handling of non-OK replies is turned off, leaving onResponseOtherCase below to
        // handle them.
        boolean showTs = false;
        Appi.getAllPubAddress(this,
                cookie,
                pageNo,
                pageSize,
                placeType,
                keyword,
                new AppGsonCallback<PubAddressBean>(new RequestModel(this)
                        .setShowProgress(showTs)
                        .setAutoDealOtherCase(false))
        {
            @Override
            public void onResponseOK(PubAddressBean entity, int id)
            {
                super.onResponseOK(entity, id);

                List<PubAddressBean.DataBean> list = entity.getData();

                // Exceptions while updating the list are logged. onAfter still stops the refresh
                // and load-more indicators.
                try
                {
                    // A page shorter than 10 rows marks the end. For example, 7 rows on a refresh
                    // finish with no more data. Exactly 10 rows keep load-more enabled, and the
                    // next page, which may be empty, ends it.
                    if (isRefresh)
                    {
                        mAdapter.refresh(list);
                        if (list.size() < 10)
                        {
                            refreshLayout.finishRefreshWithNoMoreData();
                        }
                        else
                        {
                            refreshLayout.finishRefresh();
                        }
                    }
                    else
                    {
                        mAdapter.loadMore(list);
                        if (list.size() < 10)
                        {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        else
                        {
                            refreshLayout.finishLoadMore();
                        }
                    }
                }
                catch (Exception err)
                {
                    Log.e("getAllPubAddress", err.toString(), err);
                }
            }

            @Override
            public void onAfter(int id)
            {
                super.onAfter(id);
                if (refreshLayout != null)
                {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            // A failed load-more rolls pageNo back, for example from 3 to 2, so the next load-more
            // asks for page 3 again. A failed refresh leaves pageNo at 1.
            @Override
            public void onError(Call call, Exception e, int id)
            {
                super.onError(call, e, id);
                if (!isRefresh)
                {
                    PubAddressListAct.this.pageNo--;
                }
                if (refreshLayout != null)
                {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            // Applies the same rollback and stops the same indicators as onError, for replies the
            // callback treats as non-OK.
            @Override
            public void onResponseOtherCase(PubAddressBean baseBean, int code)
            {
                super.onResponseOtherCase(baseBean, code);
                if (!isRefresh)
                {
                    PubAddressListAct.this.pageNo--;
                }
                if (refreshLayout != null)
                {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * 页头按钮点击事件
     */
    @Override
    public void onClick(View v)
    {
        // The add button opens the edit screen without an id, so it starts in new mode. onResume
        // reloads the list afterwards.
        switch (v.getId())
        {
            case R.id.header_left:
                finish();
                break;
            case R.id.header_right_text:
                Intent intent = new Intent(this, PubAddressEditAct.class);
                intent.putExtra("place_type", placeType);
                startActivity(intent);
                break;
        }
    }

    /**
     * Deletes by id with a progress dialog. On success it toasts and reloads from page 1. A non-OK
     * reply shows the server's text, and network failures are only logged.
     */
    private void delete(String id)
    {
        Appi.delPubAddress(this, id, cookie,
                new AppGsonCallback<BaseBean>(new RequestModel(this).setShowProgress(true))
                {
                    @Override
                    public void onResponseOK(BaseBean entity, int id)
                    {
                        super.onResponseOK(entity, id);
                        ToastUtils.s("删除成功");
                        pageNo = 1;
                        refreshLayout.autoRefresh();
                    }

                    @Override
                    public void onResponseOtherCase(BaseBean baseBean, int id)
                    {
                        super.onResponseOtherCase(baseBean, id);
                        if (baseBean == null)
                            return;
                        ToastUtils.s(baseBean.getText());
                    }

                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        super.onError(call, e, id);
                        Log.e("onError", e.toString());
                    }
                });
    }

    /**
     * Follows the same flow as delete but marks the address as default. The reload redraws the
     * selected icon on the new default row.
     */
    private void changeDefault(String id)
    {
        Appi.setDefaultPubAddress(this, id, cookie,
                new AppGsonCallback<BaseBean>(new RequestModel(this).setShowProgress(true))
                {
                    @Override
                    public void onResponseOK(BaseBean baseBean, int i)
                    {
                        super.onResponseOK(baseBean, i);
                        ToastUtils.s("设置成功");
                        pageNo = 1;
                        refreshLayout.autoRefresh();
                    }

                    @Override
                    public void onResponseOtherCase(BaseBean baseBean, int id)
                    {
                        super.onResponseOtherCase(baseBean, id);
                        if (baseBean == null)
                            return;
                        ToastUtils.s(baseBean.getText());
                    }

                    @Override
                    public void onError(Call call, Exception e, int i)
                    {
                        super.onError(call, e, i);
                        Log.e("onError", e.toString());
                    }
                });
    }
}
