/*
 * Edits the cargo part of an order: it fills a form from the SelectGoodsBean passed in as the
 * "item" extra, loads the goods classes from the server into a grid, and lets the user choose one
 * class and a payment style. The view fields are set by GoodsSelectAct$$ViewBinder and must be set
 * before initView runs. The selected class is written into entity in two places: the grid click
 * listener and the list response handler. commit copies the form into the same bean and returns it
 * to the caller under "item".
 */
package com.taldania.taldania.activity.business.yyxd;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.adapter.GoodsSelectAdapter;
import com.taldania.taldania.bean.GoodsClassInfo;
import com.taldania.taldania.bean.SelectGoodsBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.Hutils;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import liufan.dev.view.annotation.InjectLayout;

import okhttp3.Call;

@InjectLayout(R.layout.goods_select_act)
public class GoodsSelectAct extends BaseTwoActivity implements View.OnClickListener {
    ImageView headerLeft;
    TextView headerText;
    TextView headerRightText;
    GridView gv;
    private List<GoodsClassInfo.DataBean> list = new ArrayList<>();
    ProgressBar progressBar;
    EditText goodsQty;
    EditText goodsVolume;
    EditText goodsPack;
    EditText goodsWeight;
    RadioButton nowPay;
    RadioButton toPay;
    RadioButton monthPay;
    TextView btnSave;
    private GoodsSelectAdapter mAdapter;
    /**
     * Shared state between the click listener, the network callback and commit; it is never null
     * after onCreate.
     */
    private SelectGoodsBean entity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A caller that sends no bean still gets an empty one, so initData and commit can call
        // getters and setters without a null check.
        entity = (SelectGoodsBean) getIntent().getSerializableExtra("item");
        if (entity == null) {
            entity = new SelectGoodsBean();
        }
        initView();
        // initData must follow initView's setup and precede the async load, because the response
        // handler reads the goods id that the caller supplied.
        initData();
        initGoodsList();
    }

    private void initView() {
        headerLeft.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        headerText.setText("货物信息");
        if (mAdapter == null) {
            mAdapter = new GoodsSelectAdapter(this);
        }
        gv.setAdapter(mAdapter);
        //设置条目点击监听
        gv.setOnItemClickListener(new Listener());
    }

    private void initData() {
        goodsPack.setText(Hutils.CS(entity.getGoods_pack()));
        goodsQty.setText(Hutils.CS(entity.getGoods_qty()));
        goodsWeight.setText(Hutils.CS(entity.getGoods_weight()));
        goodsVolume.setText(Hutils.CS(entity.getGoods_volume()));
        String pay = Hutils.CS(entity.getPay_style());
        // Only these three stored codes check a button; any other value leaves all three
        // unchecked.
        if (pay.equals("sender_pay")) {
            nowPay.setChecked(true);
        } else if (pay.equals("receiver_pay")) {
            toPay.setChecked(true);
        } else if (pay.equals("sender_month")) {
            monthPay.setChecked(true);
        }
    }

    class Listener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //只要我点击了，就设置当前的位置
            GoodsClassInfo.DataBean item = (GoodsClassInfo.DataBean) parent.getItemAtPosition(position);
            // The highlight and the entity are updated together, so the row shown as selected is
            // the one that commit saves.
            mAdapter.setSelection(position);
            entity.setGoods_name(item.getName());
            entity.setGoods_id(item.getId());
        }
    }


    private void initGoodsList() {
        // The stored "Cookie" string is passed along with the request.
        String cookie = SPUtils.getString(this, "Cookie");
        Appi.getGoodsClassList(this, cookie, "1", "100",
                new AppGsonCallback<GoodsClassInfo>(new RequestModel(this).setShowProgress(false)) {

                    @Override
                    public void onResponseOK(GoodsClassInfo obj, int code) {
                        super.onResponseOK(obj, code);
                        list = obj.getData();
                        mAdapter.setDataSource(list);
                        // The highlight resets to the first row on every load before the stored id
                        // is matched below.
                        mAdapter.setSelection(0);

                        //编辑进来，设置选中哪个
                        String id = Hutils.CS(entity.getGoods_id());
                        // A new entry with no goods id takes the first class, so the highlighted
                        // row and the entity agree. With an empty list and no id, the loop below
                        // runs zero times.
                        if (id.equals("") && !list.isEmpty()) {
                            GoodsClassInfo.DataBean item = list.get(0);
                            entity.setGoods_name(item.getName());
                            entity.setGoods_id(item.getId());
                        } else {
                            // The loop finds the row whose id equals the stored one: for ids [a,
                            // b, c] and id "b", position becomes 1. If nothing matches, row 0
                            // stays highlighted while the entity keeps its old id.
                            int position = 0;
                            for (GoodsClassInfo.DataBean data : list) {
                                if (data.getId().equals(id)) {
                                    mAdapter.setSelection(position);
                                    break;
                                }
                                position++;
                            }
                        }
                    }

                    @Override
                    public void onResponseOtherCase(GoodsClassInfo obj, int code) {
                        super.onResponseOtherCase(obj, code);
                        // Stops when there is no body to take a message from.
                        if (obj == null)
                            return;
                        ToastUtils.s(obj.getText());
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        Log.e("onError", e.toString());
                    }

                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left://返回
                finish();
                break;
            case R.id.btnSave:
                commit();
                break;
        }
    }

    /**
     * Returns false and shows a toast when no goods class is chosen, otherwise true.
     */
    private Boolean checkData() {
        if (Hutils.CS(entity.getGoods_id()).equals("")) {
            ToastUtils.s("请选择货物");
            return false;
        }
        return true;
    }

    private void commit() {
        // Without a chosen class, nothing is saved and the screen stays open.
        if (Hutils.CS(entity.getGoods_id()).equals("")) {
            ToastUtils.s("请选择货物");
            return;
        }

        // If no button is checked, the pay style and its name keep their incoming values.
        if (nowPay.isChecked()) {
            entity.setPay_style_name("现付");
            entity.setPay_style("sender_pay");
        } else if (toPay.isChecked()) {
            entity.setPay_style_name("到付");
            entity.setPay_style("receiver_pay");
        } else if (monthPay.isChecked()) {
            entity.setPay_style_name("月结");
            entity.setPay_style("sender_month");
        }
        // The form text replaces the stored values after trimming, so a cleared field is saved as
        // an empty entry rather than keeping its old value.
        entity.setGoods_qty(Hutils.CS(goodsQty.getText().toString().trim()));
        entity.setGoods_pack(Hutils.CS(goodsPack.getText().toString().trim()));
        entity.setGoods_volume(Hutils.CS(goodsVolume.getText().toString().trim()));
        entity.setGoods_weight(Hutils.CS(goodsWeight.getText().toString().trim()));

        Intent i = getIntent();
        // The updated bean goes back under the same "item" key it came in with, on the launching
        // intent itself.
        i.putExtra("item", entity);
        //设置返回码和返回携带的数据
        setResult(RESULT_OK, i);
        finish();
    }
}
