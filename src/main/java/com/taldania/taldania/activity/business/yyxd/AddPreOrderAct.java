/*
 * Collects one booking order into entity and submits it through Appi.createBookingOrder. The "arg"
 * extra picks the mode. "0" starts with an empty id and fills sender and receiver from the default
 * addresses, and the receiver lookup chains into a last-carrier lookup. "1" copies the "info"
 * order into entity and the labels. Every click goes to onViewClicked. It either starts a picker
 * activity, whose result returns by request code in onActivityResult, or sets flag and opens a
 * time picker, whose choice returns in onTimeSelect. Saving runs checkData, then posts "commitOre"
 * on EventBus and closes on success.
 */
package com.taldania.taldania.activity.business.yyxd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.bean.AddServiceBean;
import com.taldania.taldania.bean.BaseBean;
import com.taldania.taldania.bean.CarrierBean;
import com.taldania.taldania.bean.LastCysBean;
import com.taldania.taldania.bean.PreOrderBean;
import com.taldania.taldania.bean.PubAddressBean;
import com.taldania.taldania.bean.SelectGoodsBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.EditTextUtil;
import com.taldania.taldania.utils.Hutils;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.TimeUtil;
import com.taldania.taldania.utils.ToastUtils;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import liufan.dev.view.annotation.InjectLayout;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.jaaksi.pickerview.picker.TimePicker;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：新增预约下单

 */
@InjectLayout(R.layout.add_pre_order_act)
public class AddPreOrderAct extends BaseTwoActivity implements TimePicker.OnTimeSelectListener {

    /**
     * Each request code selects a branch in onActivityResult, so the five values must stay
     * distinct. The carrier, goods, value-added services and both address pickers all return
     * their choice under the extra "item".
     */
    private static final int REQUEST_ADD_SERVICE = 0xFFF5;
    private static final int REQUEST_CARRIER = 0xFFF3;
    private static final int REQUEST_CONSIGNEE = 0xFFF2;
    private static final int REQUEST_CONSIGNER = 0xFFF1;
    private static final int REQUEST_GOODS_INFO = 0xFFF4;
    /**
     * Each value in the booking date, booking time and required delivery labels is written by
     * onTimeSelect in one of these three patterns. showTimeSelectDialog parses it back with the
     * matching pattern, so changing a pattern changes both directions.
     */
    public static final DateFormat sSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static final DateFormat sSimpleDateFormatDate = new SimpleDateFormat("yyyy-MM-dd");
    public static final DateFormat sSimpleDateFormatTime = new SimpleDateFormat("HH:mm");
    public static final SimpleDateFormat mDateFormat = new SimpleDateFormat("MM月dd日  E", Locale.CHINA);
    /**
     * These view fields stay package-private because the ViewBinder assigns them directly. They
     * are null before binding and again after unbind.
     */
    ImageView headerLeft;

    TextView headerText;

    TextView consignerName;

    TextView consignerAddress;

    TextView consigneeName;

    TextView consigneeAddress;

    TextView carrier;

    EditText remark;

    TextView goodsName;

    TextView otherService;

    CheckBox checkOk;

    TextView agreement;
    TextView consigneeContactMan;
    TextView consigneeContactWay;
    TextView consignerContactMan;
    TextView consignerContactWay;
    TextView etBookingTime;
    TextView etBookingDate;
    TextView etRequiredServiceDate;


    /**
     * Session cookie, read once in initview and passed to each Appi request. getCode reads the
     * stored value itself instead.
     */
    private String cookie;
    //预约上门时间

    private TimePicker mTimePickerTime;
    //预约上门日期
    private TimePicker mTimePickerDate;
    //要求送达时间
    private TimePicker mTimePicker;
    /**
     * The order being built. Default addresses, picker results, time choices and the remark all
     * write into this one object, and savePreOder sends it as is. A value shown on screen reaches
     * the request only if its setter was also called.
     */
    private PreOrderBean.DataBean entity = new PreOrderBean.DataBean();
    /**
     * Which time picker is active: 1 is the booking date, 2 the booking time, 3 the required
     * delivery date. onViewClicked sets it before showTimeSelectDialog. onTimeSelect reads it
     * again because all three pickers report to the same listener.
     */
    private int flag;
    private Calendar c = Calendar.getInstance();
    private String arg;//0是新增、1是修改,这个标志是来自传输过来的判断数据
    /**
     * Order passed in the "info" extra in modify mode. It is never assigned in new mode.
     */
    private PreOrderBean.DataBean dataBean;
    private String id;
    /**
     * Address book id of the default receiver. It is set in getAllPubAddress just before getSgCys
     * sends it, and stays null when no default receiver is found or in modify mode.
     */
    private String sjrID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base call comes first because the next lines already use remark, which must be bound
        // by then.
        super.onCreate(savedInstanceState);
        //防止失去点
        EditTextUtil.losePoint(this, remark);
        // initTime runs before initview because it fills the booking date with today. In modify
        // mode initModifyInfo then overwrites it with the stored date; the reverse order would
        // replace the stored date with today.
        initTime();
        initview();
        //轻触点
        remark.setOnClickListener(v -> EditTextUtil.searchPoint(this, remark));
    }

    private void initview() {
        headerText.setText("预约下单");
        // Callers must pass the "arg" extra, since a missing value throws on equals. Any value
        // other than "0" or "1" leaves only today's booking date filled.
        arg = getIntent().getStringExtra("arg");
        cookie = SPUtils.getString(AddPreOrderAct.this, "Cookie");
        if (arg.equals("0")) {//新增
            entity.setId("");
            // Sender ("1") and receiver ("2") defaults come from two independent requests for the
            // first page of ten entries. A default address outside that page is not found, and the
            // two replies may arrive in either order.
            getAllPubAddress("1", "", "1", "10");
            getAllPubAddress("2", "", "1", "10");
        } else if (arg.equals("1")) {//修改
            dataBean = (PreOrderBean.DataBean) getIntent().getSerializableExtra("info");
            // Modify mode requires the "info" extra. Its id is carried into entity, whereas new
            // mode uses an empty id.
            entity.setId(Hutils.CS(dataBean.getId()));
            initModifyInfo(dataBean);

        }
    }

    /**
     * 获取编号
     */
    private void getCode() {
        // Builds its own client rather than going through Appi. Both timeouts are 500000 ms, that
        // is 500 seconds, and the protocol list allows HTTP/1.1 only.
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(500000L, TimeUnit.MILLISECONDS)//设置连接超时时间
                .readTimeout(500000L, TimeUnit.MILLISECONDS)//设置读取超时时间
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .build();

        // The stored session cookie goes in the Cookie header. The query names the table and
        // column the sequence is generated for.
        Request request = new Request.Builder()
                .header("Cookie", SPUtils.getString(this, "Cookie"))
                .url("https://api.example/app-main/app/order/generateSequence?table_name=wlhn_shop_booking_order&sequence_column=code")
                .get()
                .build();
        // enqueue runs these callbacks on an OkHttp worker thread. That is why the branches below
        // hand their entity and toast work to runOnUiThread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.s(e.toString());

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                closeLoading();
                // string() reads the whole body and closes it, so it can be called only once per
                // response.
                String result = response.body().string();
                try {
                    JSONObject object = new JSONObject(result);
                    // The reply is expected as JSON with a boolean success: the new code is in
                    // data, otherwise a message is in text. Missing keys or malformed JSON go to
                    // the catch, which only prints a stack trace and leaves entity's code
                    // unchanged.
                    if (object.getBoolean("success")) {
                        String code = object.getString("data");
                        runOnUiThread(() -> entity.setCode(code));

                    } else {
                        String text = object.getString("text");
                        runOnUiThread(() -> ToastUtils.s(text));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * 获取上次签收承运商信息
     */
    private void getSgCys() {
        // Requests the carrier of the receiver's previous booking order by sjrID, with no progress
        // dialog. Its id goes into entity and its name into the carrier label. Errors are logged
        // here and leave any carrier already chosen as it was.
        Appi.getLastBookingOrderCarrier(AddPreOrderAct.this, cookie, sjrID, new AppGsonCallback<LastCysBean>(new RequestModel(this).setShowProgress(false)) {
            @Override
            public void onResponseOK(LastCysBean response, int id) {
                super.onResponseOK(response, id);
                // getData() is used without a null check, so every OK reply is expected to carry a
                // data object.
                LastCysBean.DataBean data = response.getData();
                entity.setCarrier_id(data.getClient_id());
                carrier.setText(Hutils.CS(data.getClient_name()));

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Log.e("OkHttpRequest", e.toString());
            }

        });
    }

    //先查找默认地址，如果没有写就不会填写默认的地址(新增开始)
    public void getAllPubAddress(final String placeType, String searchText, String currentPage, String pageSize) {
        // Scans the returned page for the first entry whose is_default is "1". It fills the sender
        // side (placeType "1") or the receiver side ("2") of entity and the matching labels, the
        // break stops after that first default, and nothing changes when there is none.
        // setAutoDealOtherCase(false) sends non-OK replies to onResponseOtherCase below, which
        // shows the server's text.
        Appi.getAllPubAddress(AddPreOrderAct.this, cookie, currentPage, pageSize, placeType, searchText, new AppGsonCallback<PubAddressBean>(new RequestModel(AddPreOrderAct.this).setShowProgress(false).setAutoDealOtherCase(false)) {
            @Override
            public void onResponseOK(PubAddressBean response, int id) {
                super.onResponseOK(response, id);
                List<PubAddressBean.DataBean> data = response.getData();
                for (int i = 0; i < data.size(); i++) {
                    PubAddressBean.DataBean bean = data.get(i);
                    if (Hutils.CS(bean.getIs_default()).equals("1")) {
                        if (placeType.equals("1")) {
                            entity.setConsigner_province_id(bean.getProvince_id());
                            entity.setConsigner_city_id(bean.getCity_id());
                            entity.setConsigner_district_id(bean.getDistrict_id());
                            entity.setConsigner_man(Hutils.CS(bean.getContact_name()));
                            entity.setConsigner_phone(Hutils.CS(bean.getContact_way()));
                            entity.setConsigner_address(Hutils.CS(bean.getAddress()));
                            entity.setContact_company(Hutils.CS(bean.getContact_company()));
                            entity.setConsigner_name(Hutils.CS(bean.getContact_company()));
                            entity.setConsigner_address_book_id(Hutils.CS(bean.getId()));

                            // Once filled, the label is never empty because of its prefix.
                            // checkData's emptiness test on it therefore passes even when the
                            // company shows as 无.
                            consignerName.setText("单位：" + (TextUtils.isEmpty(bean.getContact_company()) ? "无" : bean.getContact_company()));
                            // Province, city, district and street are joined with no separator,
                            // and a null part prints as "null".
                            consignerAddress.setText("地址：" + bean.getProvince() + bean.getCity() + bean.getDistrict() + bean.getAddress());
                            consignerContactMan.setText("联系人：" + bean.getContact_name());
                            consignerContactWay.setText("电话：" + bean.getContact_way());
                        } else if (placeType.equals("2")) {
                            sjrID = bean.getId();//收件人配置ID
                            entity.setConsignee_province_id(bean.getProvince_id());
                            entity.setConsignee_city_id(bean.getCity_id());
                            entity.setConsignee_district_id(bean.getDistrict_id());
                            entity.setConsignee_man(Hutils.CS(bean.getContact_name()));
                            entity.setConsignee_phone(Hutils.CS(bean.getContact_way()));
                            entity.setConsignee_address(Hutils.CS(bean.getAddress()));
                            entity.setContact_company(Hutils.CS(bean.getContact_company()));
                            entity.setConsignee_name(Hutils.CS(bean.getContact_company()));
                            entity.setConsignee_address_book_id(Hutils.CS(bean.getId()));

                            consigneeName.setText("单位：" + (TextUtils.isEmpty(bean.getContact_company()) ? "无" : bean.getContact_company()));
                            consigneeAddress.setText("地址：" + bean.getProvince() + bean.getCity() + bean.getDistrict() + bean.getAddress());
                            consigneeContactMan.setText("联系人：" + bean.getContact_name());
                            consigneeContactWay.setText("电话：" + bean.getContact_way());
                            // Chained here because getSgCys needs the sjrID assigned just above.
                            getSgCys();
                        }
                        break;
                    }
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Log.e("onError", e.toString());
            }

            @Override
            public void onResponseOtherCase(PubAddressBean response, int id) {
                super.onResponseOtherCase(response, id);
                // A null reply is possible in this branch, so it is checked before its text is
                // read.
                if (response == null) return;
                ToastUtils.s(response.getText());
            }
        });
    }

    //新增结束
    //取值给页面赋值(修改开始)
    private void initModifyInfo(PreOrderBean.DataBean dataBean) {
        // 预约单编号
        entity.setCode(dataBean.getCode());
        // 寄件信息
        entity.setConsigner_province_id(dataBean.getConsigner_province_id());
        entity.setConsigner_city_id(dataBean.getConsigner_city_id());
        entity.setConsigner_district_id(dataBean.getConsigner_district_id());
        entity.setConsigner_name(Hutils.CS(dataBean.getConsigner_name()));
        entity.setConsigner_man(Hutils.CS(dataBean.getConsigner_man()));
        entity.setConsigner_phone(Hutils.CS(dataBean.getConsigner_phone()));
        entity.setConsigner_address(Hutils.CS(dataBean.getConsigner_address()));
        entity.setContact_company(Hutils.CS(dataBean.getConsigner_name()));
        entity.setConsigner_address_book_id(Hutils.CS(dataBean.getConsigner_address_book_id()));
        // The labels and the entity fields come from the same dataBean, so the display and the
        // submitted values agree when the screen opens.
        consignerName.setText("单位：" + (TextUtils.isEmpty(dataBean.getConsigner_name()) ? "无" : dataBean.getConsigner_name()));
        consignerAddress.setText("地址：" + dataBean.getConsigner_province_name() + dataBean.getConsigner_city_name() + dataBean.getConsigner_district_name() + dataBean.getConsigner_address());
        consignerContactMan.setText("联系人：" + dataBean.getConsigner_man());
        consignerContactWay.setText("电话：" + dataBean.getConsigner_phone());
        //收件信息
        entity.setConsignee_province_id(dataBean.getConsignee_province_id());
        entity.setConsignee_city_id(dataBean.getConsignee_city_id());
        entity.setConsignee_district_id(dataBean.getConsignee_district_id());
        entity.setConsignee_man(Hutils.CS(dataBean.getConsignee_man()));
        entity.setConsignee_phone(Hutils.CS(dataBean.getConsignee_phone()));
        entity.setConsignee_address(Hutils.CS(dataBean.getConsignee_address()));
        entity.setContact_company(Hutils.CS(dataBean.getConsignee_name()));
        entity.setConsignee_name(Hutils.CS(dataBean.getConsignee_name()));
        entity.setConsignee_address_book_id(Hutils.CS(dataBean.getConsignee_address_book_id()));
        consigneeName.setText("单位：" + (!TextUtils.isEmpty(dataBean.getConsignee_name()) ? dataBean.getConsignee_name() : "无"));
        consigneeAddress.setText("地址：" + dataBean.getConsignee_province_name() + dataBean.getConsignee_city_name() + dataBean.getConsignee_district_name() + dataBean.getConsignee_address());
        consigneeContactMan.setText("联系人：" + dataBean.getConsignee_man());
        consigneeContactWay.setText("电话：" + dataBean.getConsignee_phone());
        // 承运商信息
        entity.setCarrier_id(dataBean.getCarrier_id());
        carrier.setText(Hutils.CS(dataBean.getCarrier_name()));
        // 货物信息
        entity.setGoods_class_id(dataBean.getGoods_class_id());
        entity.setGoods_class_name(dataBean.getGoods_class_name());
        entity.setGoods_pack(dataBean.getGoods_pack());
        entity.setTotal_packing_quantity(dataBean.getTotal_packing_quantity());
        entity.setTotal_volume(dataBean.getTotal_volume());
        entity.setTotal_weight(dataBean.getTotal_weight());
        // The stored key maps to a label: sender_pay to 现付, receiver_pay to 到付, sender_month to
        // 月结. For example, goods named A with key sender_month show as "A  月结". An empty key shows
        // the name and two spaces, and an unmapped non-empty key leaves settlement null, which
        // prints as "null".
        String key = dataBean.getSettlement_mode();
        String settlement = null;
        //付款方式
        if ("sender_pay".equals(key)) {
            settlement = "现付";
        } else if ("receiver_pay".equals(key)) {
            settlement = "到付";
        } else if ("sender_month".equals(key)) {
            settlement = "月结";
        }
        // The raw key, not the label, goes into entity, matching the pay style value that the
        // goods picker's result writes.
        entity.setSettlement_mode(key);
        goodsName.setText(dataBean.getGoods_class_name() + "  " + (TextUtils.isEmpty(key) ? "" : settlement));
        //预约时间
        etBookingDate.setText(dataBean.getBooking_date());
        // The date is read back from the label so entity holds exactly the shown text.
        // showTimeSelectDialog later parses this text with the yyyy-MM-dd pattern.
        entity.setBooking_date(etBookingDate.getText().toString());
        etBookingTime.setText(TextUtils.isEmpty(dataBean.getBooking_time2()) ? "" : dataBean.getBooking_time2());
        entity.setBooking_time(etBookingTime.getText().toString());
        //要求送达时间
        etRequiredServiceDate.setText(TextUtils.isEmpty(dataBean.getRequired_service_date()) ? "" : dataBean.getRequired_service_date());
        entity.setRequired_service_date(etRequiredServiceDate.getText().toString());
        //备注
        remark.setText(!TextUtils.isEmpty(dataBean.getRemark()) ? dataBean.getRemark() : "");
        // Trimmed here, and commit trims the current text again before saving.
        entity.setRemark(remark.getText().toString().trim());
    }

    /**
     * Single handler for every click the ViewBinder wires up. The three time rows set flag before
     * showTimeSelectDialog because that method and onTimeSelect both branch on it. Ids not listed
     * reach default and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                break;
            case R.id.ll_consigner:
                //跳转
                selectPubAddress("1");
                break;
            case R.id.ll_consignee:
                selectPubAddress("2");
                break;
            case R.id.rl_carrier:
                selectCarrier();
                break;
            case R.id.goods:
                selectGoods();
                break;
            case R.id.add_service:
                showAddService();
                break;
            case R.id.agreement:
                showAgreement();
                break;
            case R.id.btnSave:
                commit();
                break;
            case R.id.rl_booking_date:
                flag = 1;
                showTimeSelectDialog();
                break;
            case R.id.rl_booking_time:
                flag = 2;
                showTimeSelectDialog();
                break;
            case R.id.rl_required_service_date:
                flag = 3;
                showTimeSelectDialog();
                break;
            default:
                break;
        }
    }


    /**
     * 增值服务
     */
    private void showAddService() {
        Intent intent = new Intent(this, AddServiceAct.class);
        startActivityForResult(intent, REQUEST_ADD_SERVICE);
    }

    /**
     * 同意发货服务协议
     */
    private void showAgreement() {
        // Opened without a result, so reading the agreement does not tick checkOk. The user must
        // still check it before checkData passes.
        Intent intent = new Intent(this, AgreementAct.class);
        startActivity(intent);
    }

    /**
     * 校验数据是否合法
     */
    private Boolean checkData() {

        // Checks run in this order and stop at the first failure, so only one toast appears:
        // receiver, sender, carrier, goods, agreement, booking date. Booking time, required
        // delivery date, services and remark are not required.
        if (TextUtils.isEmpty(consigneeName.getText().toString())) {
            ToastUtils.s("请选择收货人");
            return false;
        }
        if (TextUtils.isEmpty(consignerName.getText().toString())) {
            ToastUtils.s("请选择发货人");
            return false;
        }
        // Carrier and goods are tested through the entity ids rather than the labels, since those
        // ids are what savePreOder sends.
        if (Hutils.CS(entity.getCarrier_id()).equals("")) {
            ToastUtils.s("请选择承运商");
            return false;
        }
        if (Hutils.CS(entity.getGoods_class_id()).equals("")) {
            ToastUtils.s("请选择货物");
            return false;
        }
        if (!checkOk.isChecked()) {
            ToastUtils.s("提交预约单必需同意发货服务条款");
            return false;
        }
        if (TextUtils.isEmpty(etBookingDate.getText().toString())) {
            ToastUtils.s("请选择预约上门日期");
            return false;
        }
        return true;
    }

    /**
     * 提交并保存预约单信息
     */
    private void commit() {
        // Nothing is sent when validation fails. The toast from checkData is the only feedback.
        Boolean aBoolean = checkData();
        if (!aBoolean) {
            return;
        }

        // Re-read here because the user may have edited the remark after initModifyInfo copied the
        // stored one.
        entity.setRemark(remark.getText().toString().trim());
        savePreOder();
    }

    private void savePreOder() {
        // New and modified orders use the same request. entity's id is empty for a new order and
        // holds the existing id in modify mode. Unlike the lookups, this call shows a progress
        // dialog.
        Appi.createBookingOrder(this, entity, cookie, new AppGsonCallback<BaseBean>(new RequestModel(this).setShowProgress(true)) {
            @Override
            public void onResponseOK(BaseBean response, int id) {
                super.onResponseOK(response, id);
                // Posts the plain String "commitOre" on the default EventBus so String subscribers
                // can react. The screen closes only after a successful save.
                EventBus.getDefault().post("commitOre");

                ToastUtils.s("保存成功");
                finish();
            }

            @Override
            public void onResponseOtherCase(BaseBean response, int id) {
                super.onResponseOtherCase(response, id);
                if (response == null) return;
                ToastUtils.s(response.getText());

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Log.d("OkHttpRequest", e.toString());
            }
        });
    }

    /**
     * 选择货物
     */
    private void selectGoods() {
        // The current goods choice is passed in as "item" so the picker can start from it. The
        // result returns in the REQUEST_GOODS_INFO branch of onActivityResult.
        Intent intent = new Intent(this, GoodsSelectAct.class);
        SelectGoodsBean selectGoodsBean = new SelectGoodsBean();
        selectGoodsBean.setGoods_id(Hutils.CS(entity.getGoods_class_id()));
        selectGoodsBean.setGoods_name(Hutils.CS(entity.getGoods_class_name()));
        selectGoodsBean.setGoods_pack(Hutils.CS(entity.getGoods_pack()));
        selectGoodsBean.setGoods_qty(Hutils.CS(entity.getTotal_packing_quantity()));
        selectGoodsBean.setGoods_weight(Hutils.CS(entity.getTotal_weight()));
        selectGoodsBean.setGoods_volume(Hutils.CS(entity.getTotal_volume()));
        selectGoodsBean.setPay_style(Hutils.CS(entity.getSettlement_mode()));
        intent.putExtra("item", selectGoodsBean);
        startActivityForResult(intent, REQUEST_GOODS_INFO);
    }

    private void selectCarrier() {
        Intent intent = new Intent(this, OrderCarrierSelectAct.class);
        startActivityForResult(intent, REQUEST_CARRIER);
    }

    /**
     * Both address pickers use PubAddressListAct. place_type selects sender ("1") or receiver
     * ("2") and also picks the request code, so the result lands in the matching branch. Any other
     * value starts nothing.
     */
    private void selectPubAddress(String place_type) {
        Intent intent = new Intent(this, PubAddressListAct.class);
        intent.putExtra("place_type", place_type);
        if (place_type.equals("1")) {//发货地址
            startActivityForResult(intent, REQUEST_CONSIGNER);
        } else if (place_type.equals("2")) {//收货地址
            startActivityForResult(intent, REQUEST_CONSIGNEE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or a result with no data, leaves entity and the labels unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                //选择物流公司
                case REQUEST_CARRIER:
                    CarrierBean.DataBean bean = (CarrierBean.DataBean) data.getSerializableExtra("item");
                    entity.setCarrier_id(bean.getClient_id());
                    carrier.setText(Hutils.CS(bean.getClient_name()));
                    break;
                //选择货物信息
                case REQUEST_GOODS_INFO:
                    SelectGoodsBean selectGoodsBean = (SelectGoodsBean) data.getSerializableExtra("item");
                    entity.setGoods_class_id(selectGoodsBean.getGoods_id());
                    entity.setGoods_class_name(selectGoodsBean.getGoods_name());
                    entity.setGoods_pack(selectGoodsBean.getGoods_pack());
                    entity.setTotal_packing_quantity(selectGoodsBean.getGoods_qty());
                    entity.setTotal_volume(selectGoodsBean.getGoods_volume());
                    entity.setTotal_weight(selectGoodsBean.getGoods_weight());
                    entity.setSettlement_mode(selectGoodsBean.getPay_style());
                    Log.e("OkHttpRequest", selectGoodsBean.getPay_style());

                    // Shows the picker's pay style name, while initModifyInfo derives the same
                    // label from the key itself.
                    goodsName.setText(selectGoodsBean.getGoods_name() + "  " + selectGoodsBean.getPay_style_name());
                    break;
                //选择收货地址
                case REQUEST_CONSIGNEE:
                    // Forces the address label visible whatever its earlier state.
                    consigneeAddress.setVisibility(View.VISIBLE);
                    PubAddressBean.DataBean consignee = (PubAddressBean.DataBean) data.getSerializableExtra("item");
                    entity.setConsignee_province_id(consignee.getProvince_id());
                    entity.setConsignee_city_id(consignee.getCity_id());
                    entity.setConsignee_district_id(consignee.getDistrict_id());
                    entity.setConsignee_address_book_id(consignee.getId());
                    entity.setConsignee_man(Hutils.CS(consignee.getContact_name()));
                    entity.setConsignee_phone(Hutils.CS(consignee.getContact_way()));
                    entity.setConsignee_address(Hutils.CS(consignee.getAddress()));
                    entity.setContact_company(Hutils.CS(consignee.getContact_company()));
                    entity.setConsignee_name(Hutils.CS(consignee.getContact_company()));
                    consigneeName.setText("单位：" + (TextUtils.isEmpty(entity.getContact_company()) ? "无" : entity.getContact_company()));
                    // Example: province A, city B, district C and street D give "ABC, D". The
                    // default-address path adds no comma.
                    String ConsigneeCity = Hutils.CS(consignee.getProvince()) + Hutils.CS(consignee.getCity()) + Hutils.CS(consignee.getDistrict()) + ", " + Hutils.CS(consignee.getAddress());
                    consigneeAddress.setText("地址：" + ConsigneeCity);
                    consigneeContactMan.setText("联系人：" + entity.getConsignee_man());
                    consigneeContactWay.setText("电话：" + entity.getConsignee_phone());
                    break;
                //选择发货地址
                case REQUEST_CONSIGNER:
                    consignerAddress.setVisibility(View.VISIBLE);
                    PubAddressBean.DataBean consigner = (PubAddressBean.DataBean) data.getSerializableExtra("item");
                    entity.setConsigner_province_id(consigner.getProvince_id());
                    entity.setConsigner_city_id(consigner.getCity_id());
                    entity.setConsigner_district_id(consigner.getDistrict_id());
                    entity.setConsigner_address_book_id(consigner.getId());
                    entity.setConsigner_man(Hutils.CS(consigner.getContact_name()));
                    entity.setConsigner_phone(Hutils.CS(consigner.getContact_way()));
                    entity.setContact_company(Hutils.CS(consigner.getContact_company()));
                    entity.setConsigner_name(Hutils.CS(consigner.getContact_company()));
                    entity.setConsigner_address(Hutils.CS(consigner.getAddress()));
                    consignerName.setText("单位：" + (TextUtils.isEmpty(entity.getContact_company()) ? "无" : entity.getContact_company()));
                    String ConsignerCity = Hutils.CS(consigner.getProvince()) + Hutils.CS(consigner.getCity()) + Hutils.CS(consigner.getDistrict()) + ", " + Hutils.CS(consigner.getAddress());
                    consignerAddress.setText("地址：" + ConsignerCity);
                    consignerContactMan.setText("联系人：" + entity.getConsigner_man());
                    consignerContactWay.setText("电话：" + entity.getConsigner_phone());
                    break;
                //增值服务
                case REQUEST_ADD_SERVICE:
                    List<String> ids = new ArrayList<>();
                    List<String> names = new ArrayList<>();
                    // The picker returns a List of services under "item". Ids are joined with
                    // commas for entity and names with 、 for display, so ids 3 and 7 become "3,7".
                    // An empty list clears both.
                    for (AddServiceBean.DataBean service : (List<AddServiceBean.DataBean>) data.getSerializableExtra("item")) {
                        ids.add(service.getId());
                        names.add(service.getName());
                    }
                    entity.setAdd_services(TextUtils.join(",", ids));
                    otherService.setText(TextUtils.join("、", names));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 选择预约时间
     */
    private void showTimeSelectDialog() {
        // Each branch preselects the field's current value, parsed with the pattern onTimeSelect
        // wrote it in, or the current time when the field is empty.
        if (flag == 1) {
            // 显示选择时间的picker时，默认选中当前的时间,可根据需要修改逻辑
            String date = etBookingDate.getText().toString().trim();
            if (TextUtils.isEmpty(date)) {
                mTimePickerDate.setSelectedDate(System.currentTimeMillis());
            } else {
                try {
                    Date date1 = sSimpleDateFormatDate.parse(date);
                    mTimePickerDate.setSelectedDate(date1.getTime());
                } catch (ParseException e) {
                    //解析出错，保持原选中时间
                }
            }
            mTimePickerDate.show();
        } else if (flag == 2) {
            // 显示选择时间的picker时，默认选中当前的时间,可根据需要修改逻辑
            String time = etBookingTime.getText().toString();
            if (TextUtils.isEmpty(time)) {
                mTimePickerTime.setSelectedDate(System.currentTimeMillis());
            } else {
                try {
                    // The booking time label holds only HH:mm, so it is joined with the booking
                    // date text to fit yyyy-MM-dd HH:mm. If the date label is empty the string
                    // becomes " HH:mm", the parse fails and the picker keeps its previous
                    // selection.
                    Date date1 = sSimpleDateFormat.parse(etBookingDate.getText().toString() + " " + time);
                    mTimePickerTime.setSelectedDate(date1.getTime());
                } catch (ParseException e) {
                    //解析出错，保持原选中时间
                }
            }
            mTimePickerTime.show();
        } else if (flag == 3) {
            // 显示选择时间的picker时，默认选中当前的时间,可根据需要修改逻辑
            String time = etRequiredServiceDate.getText().toString().trim();
            if (TextUtils.isEmpty(time)) {
                mTimePicker.setSelectedDate(System.currentTimeMillis());
            } else {
                try {
                    Date date1 = sSimpleDateFormat.parse(time);
                    mTimePicker.setSelectedDate(date1.getTime());
                } catch (ParseException e) {
                    //解析出错，保持原选中时间
                }
            }
            mTimePicker.show();
        }
    }

    /**
     * 初始化时间选择弹窗
     */
    private void initTime() {
        // 预约上门日期
        String date = TimeUtil.getDate(System.currentTimeMillis());
        // Today is the default booking date, so checkData's booking date check passes unless this
        // label is emptied. entity receives the same text.
        etBookingDate.setText(date);
        entity.setBooking_date(etBookingDate.getText().toString());
        // The range starts at the current moment, so past days cannot be chosen as the booking
        // date.
        mTimePickerDate = new TimePicker.Builder(this, TimePicker.TYPE_MIXED_DATE, this)
                // 显示时间段
                .setContainsEndDate(false)
                // 设置可选时间段范围
                .setRangDate(System.currentTimeMillis(), TimeUtil.getLongFromString("2060-12-31 09:30"))
                .create();
        // A tap outside the dialog dismisses it.
        mTimePickerDate.getPickerDialog().setCanceledOnTouchOutside(true);
        TextView titleView1 = mTimePickerDate.getTopBar().getTitleView();
        titleView1.setText("请选择预约上门日期");
        // This range starts at a fixed past bound rather than now, so any time of day can be
        // chosen. onTimeSelect keeps only HH:mm from the choice.
        mTimePickerTime = new TimePicker.Builder(this, TimePicker.TYPE_MIXED_TIME, this)
                // 显示时间段
                .setContainsEndDate(false)
                .setTimeMinuteOffset(30)
                // 设置可选时间段范围
                .setRangDate(TimeUtil.getLongFromString("2019-01-01 00:00"), TimeUtil.getLongFromString("2060-12-31 09:30"))
                .create();
        mTimePickerTime.getPickerDialog().setCanceledOnTouchOutside(true);
        TextView titleView2 = mTimePickerTime.getTopBar().getTitleView();
        titleView2.setText("请选择预约上门时间");
        // 要求送达时间
        mTimePicker = new TimePicker.Builder(this, 96, this)
                // 显示时间段
                .setContainsEndDate(false)
                .setTimeMinuteOffset(30)
                // 设置可选时间段范围
                .setRangDate(System.currentTimeMillis(), TimeUtil.getLongFromString("2060-12-31 12:00"))
                .create();
        mTimePicker.getPickerDialog().setCanceledOnTouchOutside(true);
        TextView titleView3 = mTimePicker.getTopBar().getTitleView();
        titleView3.setText("请选择要求送达时间");
    }

    @Override
    public void onTimeSelect(TimePicker picker, Date date) {
        // All three pickers call this one listener and the picker argument is unused, so flag
        // decides the target. Case 1 writes yyyy-MM-dd, case 2 writes HH:mm and case 3 writes
        // yyyy-MM-dd HH:mm. Each value goes to its label and then from the label into entity,
        // matching what showTimeSelectDialog parses back.
        if (flag == 1) {
            etBookingDate.setText(sSimpleDateFormatDate.format(date));
            entity.setBooking_date(etBookingDate.getText().toString());
        } else if (flag == 2) {
            etBookingTime.setText(sSimpleDateFormatTime.format(date));
            entity.setBooking_time(etBookingTime.getText().toString());
        } else if (flag == 3) {
            etRequiredServiceDate.setText(sSimpleDateFormat.format(date));
            entity.setRequired_service_date(etRequiredServiceDate.getText().toString());
        }
    }
}
