/*
 * Shows two tabs of waybills and filters them by a date range, a waybill number and a customer
 * card number. The filter values live in formatstart, formatend, orderNo and clientAccount. The
 * date picker callback, the text watchers and the clear buttons keep those fields in step with the
 * inputs. Search, or a result for request 255 with RESULT_OK, passes them to the current tab's
 * fragment through Filter. The scan button checks a stored flag and the system GPS provider, scans
 * a code and sends it with the current coordinates. A successful send reloads the current tab.
 */
package com.taldania.taldania.activity.business.hydjs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseGPSActivity;
import com.taldania.taldania.activity.business.hydqs.EvaluateAgreementAvtivity;
import com.taldania.taldania.activity.business.hydqs.showSignAgreementActivity;
import com.taldania.taldania.activity.my.MySetingActivity;
import com.taldania.taldania.adapter.MViewAdapter;
import com.taldania.taldania.bean.BaseBean;
import com.taldania.taldania.interfaces.Filter;
import com.taldania.taldania.interfaces.FilterWaybillReceiving;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.IconFontTextView;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.TimeUtil;
import com.taldania.taldania.utils.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.jwsd.libzxing.OnQRCodeListener;
import com.jwsd.libzxing.QRCodeManager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import liufan.dev.view.annotation.InjectLayout;

import okhttp3.Call;

import org.jaaksi.pickerview.picker.TimePicker;

@InjectLayout(R.layout.activity_yjts)
public class HydjsActivity extends BaseGPSActivity implements TimePicker.OnTimeSelectListener {
    TextView headerText;
    ImageView headerRightScan;
    TextView tvItem1;
    TextView tvItem2;
    EditText etItem1;
    EditText etItem2;
    EditText startdate;
    EditText enddate;
    IconFontTextView clearstartdate;
    IconFontTextView clearenddate;
    IconFontTextView clearItem1;
    IconFontTextView clearItem2;
    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * An empty string means no start date, and that empty value is passed as-is to the fragment
     * filter.
     */
    private String formatstart = "";//格式化的开始时间
    private String formatend = "";//格式化的结束时间
    private String orderNo = "";//运单号
    private String clientAccount = "";//客户账号

    /**
     * Index i here matches tab i and viewPager.getCurrentItem(), so both lists must be filled in
     * the same order.
     */
    List<Fragment> mFragment = new ArrayList<>();
    List<String> mTitle = new ArrayList<>();
    /**
     * timeType is set to one of these before the picker opens. onTimeSelect then reads it to
     * decide which field the picked date goes to.
     */
    public static final int STARTTIME = 1;
    public static final int ENDTIME = 2;
    private TimePicker mTimePicker;
    /**
     * Both formats picked dates into the fields and parses the field text back. The date fields
     * therefore always hold yyyy-MM-dd text or are empty.
     */
    public static final DateFormat sSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private int timeType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTime();
        gettime();
        initView();
    }

    /**
     * Builds one reusable date picker limited to the range between the two strings. Every later
     * showing reuses this instance with this activity as the listener.
     */
    private void initTime() {
        //时间选择器，类型 7 为年月日
        mTimePicker = new TimePicker.Builder(this, TimePicker.TYPE_DATE, this)
                .setContainsEndDate(false)
                .setRangDate(TimeUtil.getLongFromString("2018-01-01 06:00"),
                        TimeUtil.getLongFromString("2060-12-31 09:30"))//设置可选日期区间
                .create();
        // A touch outside the dialog cancels it without calling onTimeSelect, so the fields keep
        // their values.
        mTimePicker.getPickerDialog().setCanceledOnTouchOutside(true);
        mTimePicker.getTopBar().getTitleView().setText("请选择日期");
    }
    /**
     * Preselects the field's current date, or now when the field is empty. If parsing fails, the
     * stack trace is printed and the picker still opens with its previous selection.
     */
    private void shoeTimeDialog(String date) {
        try {
            if (TextUtils.isEmpty(date)) {
                mTimePicker.setSelectedDate(System.currentTimeMillis());
            } else {
                Date date2 = sSimpleDateFormat.parse(date);
                mTimePicker.setSelectedDate(date2.getTime());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mTimePicker.show();
    }

    @Override
    public void onTimeSelect(TimePicker picker, Date date) {
        if (timeType == STARTTIME) {//结算开始日期
            startdate.setText(sSimpleDateFormat.format(date));
            clearstartdate.setVisibility(View.VISIBLE);
            String start = startdate.getText().toString().trim();
            String end = enddate.getText().toString().trim();
            formatstart = start;
            if (!TextUtils.isEmpty(end)) {
                try {

                    // after is strict, so a start equal to the end is accepted. Only a start at
                    // least one day later than the end is cleared.
                    if (new SimpleDateFormat("yyyy-MM-dd").parse(start).after(new SimpleDateFormat("yyyy-MM-dd").parse(end))) {
                        ToastUtils.s("开始日期不能大于结算日期哦！");
                        startdate.setText("");
                        clearstartdate.setVisibility(View.GONE);
                        formatstart = "";
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

        } else if (timeType == ENDTIME) {//结算结束日期
            enddate.setText(sSimpleDateFormat.format(date));
            clearenddate.setVisibility(View.VISIBLE);
            String start = startdate.getText().toString().trim();
            String end = enddate.getText().toString().trim();
            formatend = end;
            if (!TextUtils.isEmpty(start)) {
                try {

                    // The same strict comparison seen from the end side: an end earlier than the
                    // start is cleared, and an equal end is kept.
                    if (new SimpleDateFormat("yyyy-MM-dd").parse(start).after(new SimpleDateFormat("yyyy-MM-dd").parse(end))) {
                        ToastUtils.s("结束日期不能早于开始日期哦！");
                        enddate.setText("");
                        clearenddate.setVisibility(View.GONE);
                        formatend = "";
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sets the labels, builds the two tab fragments and ties the tabs to the pager. It also
     * attaches watchers so orderNo and clientAccount follow every edit.
     */
    private void initView() {
        headerText.setText("货运单接收");
        tvItem1.setText("货运单号");
        etItem1.setHint("请输入货运单号");
        tvItem2.setText("客户卡号");
        etItem2.setHint("请输入客户卡号");
        headerRightScan.setVisibility(View.VISIBLE);
        // The argument "1" goes with the first tab title and "0" with the second, since both lists
        // are filled in step.
        mFragment.add(HydjsFragment.getInstance("1"));
        mFragment.add(HydjsFragment.getInstance("0"));
        mTitle.add("已接收运单");
        mTitle.add("已转发运单");
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        MViewAdapter wayBillReceivingAdapter = new MViewAdapter(getSupportFragmentManager(), mFragment, mTitle);
        viewPager.setAdapter(wayBillReceivingAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // With only two pages, a limit of 1 keeps both fragments alive, so switching tabs does not
        // recreate them.
        viewPager.setOffscreenPageLimit(1);
        etItem1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This also fires when a clear button calls setText(""), so orderNo always matches
                // the field text.
                orderNo = s.toString();
                if (TextUtils.isEmpty(orderNo)) {
                    clearItem1.setVisibility(View.GONE);
                } else {
                    clearItem1.setVisibility(View.VISIBLE);
                }
            }
        });
        etItem2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clientAccount = s.toString();
                if (TextUtils.isEmpty(clientAccount)) {
                    clearItem2.setVisibility(View.GONE);
                } else {
                    clearItem2.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Single click handler for every view wired in the binder, chosen by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_right_scan:
                //获取GPS状态
                String gps = SPUtils.getString(HydjsActivity.this, "gps_flag_ppq");
                // Any stored value other than "1" or "0" makes the scan button do nothing.
                if (gps.equals("1")) {
                    initOpenGPS();
                } else if (gps.equals("0")) {
                    showToSettingDialog();
                }
                break;
            case R.id.startdate:
            // Tapping the date field or its surrounding row does the same thing.
            case R.id.ll_startdate:
                timeType = STARTTIME;
                shoeTimeDialog(startdate.getText().toString().trim());
                break;
            case R.id.enddate:
            case R.id.ll_enddate:
                timeType = ENDTIME;
                shoeTimeDialog(enddate.getText().toString().trim());
                break;
            case R.id.clearstartdate:
                startdate.setText("");
                formatstart = "";
                clearstartdate.setVisibility(View.GONE);
                break;
            case R.id.clearenddate:
                enddate.setText("");
                formatend = "";
                clearenddate.setVisibility(View.GONE);
                break;
            case R.id.clear_item1:
                etItem1.setText("");
                orderNo = "";
                clearItem1.setVisibility(View.GONE);
                break;
            case R.id.clear_item2:
                etItem2.setText("");
                clientAccount = "";
                clearItem2.setVisibility(View.GONE);
                break;
            case R.id.header_left:
                finish();
                break;
            case R.id.search:
                // The fragment is cast to Filter, so every fragment in mFragment must implement
                // it. Empty strings are sent for cleared values.
                int postion = viewPager.getCurrentItem();
                Filter filter = (Filter) mFragment.get(postion);
                filter.onSelectSureDay(formatstart, formatend, orderNo, clientAccount);
                break;
        }
    }

    /**
     * Both buttons dismiss the dialog, and only the positive button opens the settings screen.
     */
    private void showToSettingDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("未开启GPS定位，请前往设置界面开启GPS！")
                .setPositiveButton("确定", (d, which) -> {
                    startIntent(MySetingActivity.class);
                    d.dismiss();
                }).setNegativeButton("取消", (d, which) -> {
                    d.dismiss();
                }).show();
        // getButton returns the buttons only after show(), which is why the colours are set after
        // the dialog is created.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.shape));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.shape));
    }
    private LocationManager locationManager;

    /**
     * GPS已开启时扫码接收货运单，否则提示开启
     */
    public void initOpenGPS() {
        // This checks the device's GPS provider, a second gate after the stored flag, so scanning
        // needs both to be on.
        locationManager = (LocationManager) this
                .getSystemService(Context.LOCATION_SERVICE);
        // 判断GPS是否开启
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            getcode();
        } else {
            ToastUtils.l("系统检测到未开启GPS定位服务,请先开启再接单");
        }
    }

    /**
     * 调用摄像头扫描
     */
    public void getcode() {
        //单个运单
        QRCodeManager.getInstance().with(this).scanningQRCode(new OnQRCodeListener() {
            @Override
            public void onCompleted(String result) {
                if (!TextUtils.isEmpty(result)) {
                    Log.e(TAGID, result);
                    // For an https link, the waybill number is the text between the first "=" and
                    // the first "&" after it, or the end when there is none. For example,
                    // "...?no=AB12&t=1" gives "AB12". Any other result
                    // is sent unchanged.
                    if (result.startsWith("https")) {
                        // If there is no "=", indexOf returns -1 and the +1 gives 0. The text then
                        // runs from the start to the first "&", or the whole string if there is
                        // none.
                        int ampIndex = result.indexOf("&", result.indexOf("=") + 1);
                        result = result.substring(result.indexOf("=") + 1, ampIndex < 0 ? result.length() : ampIndex);
                        Log.e(TAGID, result);
                    }
                    // Sends the code with the coordinates turned into strings and the stored
                    // Cookie value.
                    Appi.getCodeMessage(c, result, getLongitude + "", getLatitude + "", SPUtils.getString(c, "Cookie"), new AppGsonCallback<BaseBean>(new RequestModel(c)) {

                        @Override
                        public void onResponseOK(BaseBean result, int what) {
                            super.onResponseOK(result, what);
                            ToastUtils.s("货运单接收成功");
                            int position = viewPager.getCurrentItem();
                            // The current fragment must also implement FilterWaybillReceiving.
                            // Only the visible tab reloads.
                            FilterWaybillReceiving filterWaybillReceiving = (FilterWaybillReceiving) mFragment.get(position);
                            filterWaybillReceiving.onLoad();
                        }

                        @Override
                        public void onError(Call call, Exception error, int id) {
                            super.onError(call, error, id);
                            Log.e(HydjsActivity.this.TAG, error.toString());
                        }

                        @Override
                        public void onResponseOtherCase(BaseBean result, int what) {
                            super.onResponseOtherCase(result, what);
                            // A null result returns without a toast.
                            if (result == null) {
                                return;
                            }
                            ToastUtils.s(result.getText());
                        }
                    });
                }
            }

            @Override
            public void onManual(int requestCode, int resultCode, Intent data) {
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.s(throwable.toString());
            }

            @Override
            public void onCancel() {
                ToastUtils.s("扫描任务取消了");
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        QRCodeManager.getInstance().with(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 255) {
            Log.e("requestCode", requestCode + "/" + resultCode);
            EvaluateAgreementAvtivity.outActivityDialog(this);
            showSignAgreementActivity.outActivityDialog(this);
            // Only RESULT_OK re-runs the current tab's filter with the present values. Any other
            // result code just calls the two outActivityDialog methods.
            if (resultCode == Activity.RESULT_OK) {
                int postion = viewPager.getCurrentItem();
                Filter filter = (Filter) mFragment.get(postion);
                filter.onSelectSureDay(formatstart, formatend, orderNo, clientAccount);
            }
        }
    }

    /**
     * 设置默认查询日期：最近一个月
     */
    public void gettime() {
        // Prefills the range from one month ago to today. Calendar clamps the day, so running on
        // the 31st, after a 30-day month, gives the 30th as the start.
        Date now = new Date();
        new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        calendar.add(Calendar.MONTH, -1);
        Date beginTime = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String startTime = sdf.format(beginTime);
        String endTime = sdf.format(now);
        formatstart = startTime;
        formatend = endTime;
        // The date fields have no text watchers, so formatstart and formatend are assigned
        // directly and only mirrored into the fields.
        startdate.setText(formatstart);
        enddate.setText(formatend);
        clearstartdate.setVisibility(View.VISIBLE);
        clearenddate.setVisibility(View.VISIBLE);
    }
}
