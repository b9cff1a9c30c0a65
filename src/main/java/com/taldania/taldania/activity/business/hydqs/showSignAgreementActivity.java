/*
 * Shows a freight bill passed in by the caller and lets the user record its receipt: actual
 * arrival time, whether it arrived on time, sign time and received piece count. onCreate fills the
 * header, then builds the time picker in initTime before initview loads the bill and installs the
 * two linked checkbox listeners. onViewClicked validates the inputs and calls receiptShopOrder,
 * which posts them with the device location and a stored Cookie. On success the activity returns
 * the bean with RESULT_OK and finishes. All times are "yyyy-MM-dd HH:mm" strings, and they are
 * ordered by comparing them as text.
 */
package com.taldania.taldania.activity.business.hydqs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseGPSActivity;
import com.taldania.taldania.bean.BaseBean;
import com.taldania.taldania.bean.ReceiveordersBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.EditTextUtil;
import com.taldania.taldania.utils.GlideUtil;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.TimeUtil;
import com.taldania.taldania.utils.ToastUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import liufan.dev.view.annotation.InjectLayout;

import okhttp3.Call;

import org.jaaksi.pickerview.picker.TimePicker;

@InjectLayout(R.layout.activity_show_sign_agreement)
public class showSignAgreementActivity extends BaseGPSActivity implements TimePicker.OnTimeSelectListener {

    // Views are bound by showSignAgreementActivity$$ViewBinder
    TextView signname;
    TextView signtime;
    TextView ordernum;
    TextView time;
    TextView gotime;
    TextView startadrr;
    TextView endadrr;
    TextView namefa;
    TextView telfa;
    TextView nameshou;
    TextView telshou;
    TextView cargo;
    EditText num;
    EditText godate;
    CheckBox timely;
    CheckBox untimely;
    EditText person;
    EditText dotime;
    TextView sure;
    ImageView backFinish;
    TextView headerText;


    private Intent intent;
    private String gotimes;
    private ReceiveordersBean.DataBean dataBean;
    private Boolean IStimely;//是否准时


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        headerText.setText("货运单签收");

        EditTextUtil.losePoint(this, num);
        num.setOnClickListener(v -> {
            EditTextUtil.searchPoint(showSignAgreementActivity.this, num);
        });

        // The stored avatar is loaded into backFinish and the stored nickname is shown as the
        // signer's name.
        String header_img = SPUtils.getString(this, "header_img");
        String user_nickname = SPUtils.getString(this, "user_nickname");
        GlideUtil.loadCircleImageView(this, backFinish, header_img);
        signname.setText(user_nickname);

        // initTime must run first, because it creates mTimePicker, and showDatepicker needs that
        // picker once godate is clicked.
        initTime();
        initview();
    }


    private void initview() {
        intent = getIntent();
        // The "bean" extra is placed by inActivityDialog; without it dataBean is null and the next
        // line throws.
        dataBean = (ReceiveordersBean.DataBean) intent.getSerializableExtra("bean");
        gotimes = dataBean.getEstimated_arrive_date();

        signtime.setText("签收时间：" + dataBean.getBill_date());
        ordernum.setText(dataBean.getBill_no());//订单编号
        time.setText(dataBean.getStart_departing_date());//发车日期
        gotime.setText(gotimes);//预计到达时间
        startadrr.setText(dataBean.getConsignment_station_name());//发货站
        endadrr.setText(dataBean.getReceiving_station_name());//收货站
        nameshou.setText("单位:" + dataBean.getConsignee_name());//收货单位
        String tels = dataBean.getConsignee_tel();//收货电话
        // An empty phone number shows only the label, so "null" never appears after it.
        if (TextUtils.isEmpty(tels)){
            telshou.setText("电话：");
        }else {
            telshou.setText("电话：" + tels);
        }
        namefa.setText("单位:" + dataBean.getConsigner_name());//发货单位
        String tel = dataBean.getConsigner_tel();//发货电话
        if (TextUtils.isEmpty(tel)){
            telfa.setText("电话：");
        }else {
            telfa.setText("电话：" + tel);
        }
        cargo.setText(dataBean.getTotal_packing_quantity() + "件");//货物总件数
        // The received count starts equal to the bill's total packing quantity; the user edits it
        // only when the two differ.
        num.setText(dataBean.getTotal_packing_quantity() + "");//实收件数

        // Both times default to the current minute, from separate gettime2 calls.
        godate.setText(gettime2());//默认实际到达时间
        dotime.setText(gettime2());//默认签收时间

        //默认准时
        timely.setChecked(true);


        // The comparison is textual, which follows time order only when both strings share the
        // zero-padded minute layout. If the estimate is still in the future, "on time" is forced
        // and locked and the late box is hidden. Otherwise both boxes show, and godate holds the
        // estimate and is locked. With no estimate, godate stays locked at the current time.
        if (!TextUtils.isEmpty(gotimes)) {//如果预计到达时间不等于空
            if (gotimes.compareTo(gettime2()) > 0) {//预计到达时间晚于当前时间
                timely.setEnabled(false);
                untimely.setVisibility(View.GONE);
            } else {
                timely.setEnabled(true);
                untimely.setVisibility(View.VISIBLE);
                godate.setText(gotimes);//默认实际到达时间
                godate.setEnabled(false);
            }
        } else {//为空的话
            godate.setEnabled(false);
        }


        // The two listeners keep the boxes mutually exclusive. setChecked on the other box fires
        // that box's listener, which sets the same state again. Checking "on time" restores godate
        // to the estimate, or to now, and locks it. Unchecking it clears godate and unlocks it so
        // the user must pick a time.
        timely.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (timely.isChecked()) {
                timely.setChecked(true);
                untimely.setChecked(false);
                IStimely = true;
                if (TextUtils.isEmpty(gotimes)) {
                    godate.setText(gettime2());//默认实际到达时间
                } else {
                    godate.setText(gotimes);//默认实际到达时间
                }

                godate.setEnabled(false);
            } else {
                timely.setChecked(false);
                untimely.setChecked(true);
                IStimely = false;
                godate.setText("");//清空实际到达时间
                godate.setEnabled(true);
            }
        });

        // This mirrors the timely listener: checking "late" clears and unlocks godate, and
        // unchecking it restores the default and locks it.
        untimely.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (untimely.isChecked()) {
                timely.setChecked(false);
                untimely.setChecked(true);
                IStimely = false;
                godate.setText("");//清空实际到达时间
                godate.setEnabled(true);
            } else {
                timely.setChecked(true);
                untimely.setChecked(false);
                IStimely = true;
                godate.setText(TextUtils.isEmpty(gotimes) ? gettime2() : gotimes);//默认实际到达时间
                godate.setEnabled(false);
            }
        });

    }


    //返回时间=0000-00-00
    public String gettime() {
        // Returns today's date only, with no time, in the device's default time zone.
        Date curDate = new Date();
        SimpleDateFormat formats = new SimpleDateFormat("yyyy-MM-dd");
        return formats.format(curDate);
    }

    //返回时间=0000-00-00  00：00
    public String getTime(Date date) {
        // Uses the same layout as gettime2, so results from the two methods compare correctly as
        // strings.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return simpleDateFormat.format(date);
    }

    //返回时间=0000-00-00  00：00
    public String gettime2() {
        // A new Date on each call means every comparison uses the moment it runs, to the minute.
        Date curDate = new Date();
        SimpleDateFormat formats = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return formats.format(curDate);
    }


    /**
     * 显示dialog
     *
     * @param context
     * @param dataBean
     */
    public static void inActivityDialog(Activity context, ReceiveordersBean.DataBean dataBean) {
        // The caller gets the result in onActivityResult under request code 255.
        Intent intent = new Intent(context, showSignAgreementActivity.class);
        intent.putExtra("bean", dataBean);
        context.startActivityForResult(intent, 255);
    }

    /**
     * 消失dialog
     *
     * @param context
     */
    public static void outActivityDialog(Activity context) {
        // Restores full opacity on the given activity's window by setting alpha to 1.
        Window window = context.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = 1f;
        window.setAttributes(layoutParams);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back header closes the screen without setting a result.
            case R.id.header_left:
                finish();
                break;
            //实际到达时间
            case R.id.godate:
                // The picker opens only when no estimate exists or the estimate has passed, which
                // matches the cases where godate is left editable.
                if (TextUtils.isEmpty(gotimes) || gotimes.compareTo(gettime2()) <= 0) {
                    showDatepicker();
                }
                break;
            //签收时间
            case R.id.dotime:
                dotime.setText(gettime2());//默认签收时间
                break;
            case R.id.sure:
                //判断件数不能为空
                if (TextUtils.isEmpty(num.getText().toString().trim())) {
                    ToastUtils.s("请输入实收件数");
                    return;
                }
                //判断是否准时
                if (timely.isChecked()) {
                    String s = dotime.getText().toString();//获取签收时间
                    //提交实际到达时间,签收时间,实收件数,1(准时)
                    receiptShopOrder(dataBean.getId(), "", "", godate.getText().toString(), s, num.getText().toString(), "1");
                } else {//不准时
                    if (TextUtils.isEmpty(godate.getText().toString())) {
                        ToastUtils.s("请选择到货时间");
                        return;
                    }
                    // For a late delivery the chosen time must be later than the estimate as text.
                    // An equal time is rejected as too early, and with no estimate any non-empty
                    // time is accepted.
                    if (TextUtils.isEmpty(gotimes) || godate.getText().toString().compareTo(gotimes) > 0) {//晚于预计到达时间
                        String s = dotime.getText().toString();//获取签收时间
                        //提交实际到达时间,签收时间,实收件数,0(不准时)
                        receiptShopOrder(dataBean.getId(), "", "", godate.getText().toString(), s, num.getText().toString(), "0");
                    } else {//不晚于预计到达时间
                        ToastUtils.s("到货时间不能早于预计到货时间");
                        return;
                    }
                }
                break;
        }
    }


    /**
     * 实际到达时间
     */
    public final static DateFormat sSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private TimePicker mTimePicker;

    public void showDatepicker() {
        // The picker preselects godate's time, or now if godate is empty; if parsing fails, the
        // error is only printed and the picker still opens with its previous selection.
        String dateStr = godate.getText().toString();
        try {
            if (TextUtils.isEmpty(dateStr)) {
                mTimePicker.setSelectedDate(System.currentTimeMillis());
            } else {
                Date selectedDate = sSimpleDateFormat.parse(dateStr);
                mTimePicker.setSelectedDate(selectedDate.getTime());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mTimePicker.show();
    }


    /**
     * @param id:货运单id
     * @param receipt_location:实际收货地点
     * @param remark:备注
     * @param estimated_arrive_date:实际到货时间
     * @param sign_date:签收时间
     * @param receiving_quantity:实收件数
     * @param estimated_arrive_time:是否准时(0,否;1,是)
     */
    public void receiptShopOrder(String id, String receipt_location, String remark, String estimated_arrive_date, String sign_date, String receiving_quantity, String estimated_arrive_time) {
        // The location is sent as "longitude,latitude" from the base class's getLongitude and
        // getLatitude fields. The progress indicator is off, and automatic handling of other cases
        // is disabled so onResponseOtherCase can show the server's text.
        Appi.receiptShopOrder(c, getLongitude + "," + getLatitude, id, receipt_location, remark, estimated_arrive_date, sign_date, receiving_quantity, estimated_arrive_time, SPUtils.getString(c, "Cookie"), new AppGsonCallback<BaseBean>(new RequestModel(c).setShowProgress(false).setAutoDealOtherCase(false)) {
            @Override
            public void onResponseOK(BaseBean bean, int requestCode) {
                // -1 is Activity.RESULT_OK; the caller receives the tip text and the same bean it
                // passed in.
                super.onResponseOK(bean, requestCode);
                ToastUtils.s("货运单签收成功");
                Intent intent = new Intent();
                intent.putExtra("tip", "货运单签收成功");
                intent.putExtra("databean", showSignAgreementActivity.this.dataBean);
                showSignAgreementActivity.this.setResult(-1, intent);
                showSignAgreementActivity.this.finish();
            }

            @Override
            public void onError(Call call, Exception e, int requestCode) {
                super.onError(call, e, requestCode);
                // Network errors are only logged, and the screen stays open so the user can submit
                // again.
                Log.e("jj", e.toString());
            }

            @Override
            public void onResponseOtherCase(BaseBean bean, int requestCode) {
                super.onResponseOtherCase(bean, requestCode);
                // For a non-OK reply, the server's text is shown as a toast; a null bean is
                // ignored.
                if (bean == null) return;
                ToastUtils.s( bean.getText());
            }
        });

    }

    private void initTime() {
        // Picks are delivered to onTimeSelect through this activity, and the selectable range is
        // bounded by the two fixed time strings.
        mTimePicker = new TimePicker.Builder(this, 31, this).setContainsEndDate(false).setRangDate(TimeUtil.getLongFromString("2010-01-01 06:00"), TimeUtil.getLongFromString("2060-12-31 09:30")).create();
        // Tapping outside the picker dialog dismisses it without a selection.
        mTimePicker.getPickerDialog().setCanceledOnTouchOutside(true);
        mTimePicker.getTopBar().getTitleView().setText("请选择到货时间");
    }

    @Override
    public void onTimeSelect(TimePicker picker, Date date) {
        // The picked time is written first and then cleared if it is later than now. Because
        // comparison is to the minute, a time in the current minute still passes.
        godate.setText(sSimpleDateFormat.format(date));
        String nowTime = getTime(date);//选择的实际到达时间

        if (nowTime.compareTo(gettime2()) > 0) {
            ToastUtils.s("选择时间必须在当前时间之前");
            godate.setText("");
        }
    }
}
