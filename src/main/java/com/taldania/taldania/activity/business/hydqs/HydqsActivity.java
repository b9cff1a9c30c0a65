/*
 * Hosts a three-page list of freight waybills for signing, with a shared filter bar and QR-scan
 * signing. The filter bar holds two date fields, a waybill number and a shipper card number.
 * onCreate labels the inputs, builds the date picker, fills a default range from one month ago to
 * today, and then creates the pages and text watchers. The filter state lives in four string
 * fields, kept in step with the inputs by the watchers, the picker callback and the clear buttons,
 * and a search click hands all four to the fragment on the visible page. A scan posts the decoded
 * code with the current location and stored cookie, then reloads the visible page on success.
 */
package com.taldania.taldania.activity.business.hydqs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseGPSActivity;
import com.taldania.taldania.adapter.MViewAdapter;
import com.taldania.taldania.bean.BaseBean;
import com.taldania.taldania.bean.ReceiveordersBean;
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
public class HydqsActivity extends BaseGPSActivity implements TimePicker.OnTimeSelectListener {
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
     * Chosen start and end dates as yyyy-MM-dd, or empty when cleared or rejected; these, not the
     * EditText contents, are what a search passes on.
     */
    private String formatstart = "";
    private String formatend = "";
    private String type;
    private String orderNo = "";//运单号
    private String clientAccount = "";//发货方卡号
    /**
     * Pages and their tab titles, kept in matching order, because the current ViewPager index is
     * used directly as an index into mFragment.
     */
    List<Fragment> mFragment = new ArrayList<>();
    List<String> mTitle = new ArrayList<>();
    private TimePicker mTimePicker;
    /**
     * One shared yyyy-MM-dd formatter, used both to read a field's date for the picker and to
     * write picked dates into the fields.
     */
    public static final DateFormat sSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Which date field the next picker selection writes. It is set to STARTTIME or ENDTIME just
     * before the dialog opens and stays 0 until the first date tap; a selection while it is 0
     * matches no case and changes nothing.
     */
    private int timeType;
    public static final int STARTTIME = 1;
    public static final int ENDTIME = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound view fields are dereferenced right after this call, so they must already be
        // set when it returns.
        super.onCreate(savedInstanceState);
        tvItem1.setText("货运单号");
        etItem1.setHint("请输入货运单号");
        tvItem2.setText("发货方卡号");
        // initTime must run before any date tap, since shoeTimeDialog uses mTimePicker; gettime
        // and initView only touch views and lists.
        initTime();
        gettime();
        initView();
    }

    /**
     * Builds the date-only picker once. The activity itself is the selection listener, so every
     * pick arrives in onTimeSelect, and setRangDate bounds it between two fixed timestamps parsed
     * by TimeUtil.
     */
    private void initTime() {
        // 7 = year, month and day columns
        mTimePicker = new TimePicker.Builder(this, TimePicker.TYPE_DATE, this)
                .setContainsEndDate(false).
                        setRangDate(TimeUtil.getLongFromString("2018-01-01 06:00"), TimeUtil.getLongFromString("2060-12-31 09:30")).create();
        mTimePicker.getPickerDialog().setCanceledOnTouchOutside(true);
        mTimePicker.getTopBar().getTitleView().setText("请选择日期");
    }

    /**
     * Opens the picker preset to the field's current date: an empty field starts at now, and
     * otherwise the text is parsed as yyyy-MM-dd. If parsing fails the exception is only printed
     * and the dialog still opens, at whatever date the picker last held.
     */
    private void shoeTimeDialog(String strDate) {
        try {
            if (TextUtils.isEmpty(strDate)) {
                mTimePicker.setSelectedDate(System.currentTimeMillis());
            } else {
                Date date = sSimpleDateFormat.parse(strDate);
                mTimePicker.setSelectedDate(date.getTime());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mTimePicker.show();
    }

    @Override
    public void onTimeSelect(TimePicker picker, Date date) {
        // Both cases write the picked date first and then compare the two fields with after(),
        // which is strict, so equal start and end dates pass. Example: with the end on the 5th,
        // picking the 10th as start is rejected and the start text, its clear icon and formatstart
        // are all reset; picking the 5th is kept.
        switch (timeType) {
            case STARTTIME:
                startdate.setText(sSimpleDateFormat.format(date));
                clearstartdate.setVisibility(View.VISIBLE);
                //开始日期不能大于结算日期
                String format = startdate.getText().toString().trim();
                String endformat = enddate.getText().toString().trim();
                formatstart = format;
                // With no end date there is nothing to compare against, so any start is kept.
                if (!TextUtils.isEmpty(endformat)) {
                    SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        if (simple.parse(format).after(new SimpleDateFormat("yyyy-MM-dd").parse(endformat))) {
                            ToastUtils.s("开始日期不能大于结算日期哦！");
                            startdate.setText("");
                            clearstartdate.setVisibility(View.GONE);
                            formatstart = "";
                            return;
                        }
                    } catch (ParseException e) {
                        // On a parse failure the picked start stays as written, with no range
                        // check.
                        e.printStackTrace();
                    }
                }
                break;

            case ENDTIME:
                enddate.setText(sSimpleDateFormat.format(date));
                clearenddate.setVisibility(View.VISIBLE);
                //结束日期不能早于开始日期
                String format1 = startdate.getText().toString().trim();
                String endformat2 = enddate.getText().toString().trim();
                formatend = endformat2;
                // The end is checked only against an existing start, and a rejection clears just
                // the end, leaving the start untouched.
                if (!TextUtils.isEmpty(format1)) {
                    SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        if (simple.parse(format1).after(new SimpleDateFormat("yyyy-MM-dd").parse(endformat2))) {
                            ToastUtils.s("结束日期不能早于开始日期哦！");
                            enddate.setText("");
                            clearenddate.setVisibility(View.GONE);
                            formatend = "";
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }

    }

    /**
     * Single handler for every view bound with a listener, dispatched on view ID; each date field
     * and its row container share a case.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.enddate:
            case R.id.ll_enddate:
                timeType = ENDTIME;
                shoeTimeDialog(enddate.getText().toString().trim());

                break;
            case R.id.startdate:
            case R.id.ll_startdate:
                timeType = STARTTIME;
                shoeTimeDialog(startdate.getText().toString().trim());
                break;
            // Clearing a date resets both the text and the matching format field, so the next
            // search sends an empty string for that bound.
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
                // Emptying the text also fires the TextWatcher from initView, which sets orderNo
                // to empty and hides the icon too.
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
            //扫码签收
            case R.id.header_right_scan:
                getcode();
                break;
            case R.id.search:
                // The cast requires the visible page's fragment to implement Filter, or a
                // ClassCastException is thrown. The dates sent are the held formatstart and
                // formatend values, not reread from the fields.
                int current6 = viewPager.getCurrentItem();
                Filter filter4 = (Filter) mFragment.get(current6);
                filter4.onSelectSureDay(formatstart, formatend, orderNo, clientAccount);

                break;
        }
    }

    public void getcode() {
        QRCodeManager.getInstance().with(this).scanningQRCode(new OnQRCodeListener() {
            @Override
            public void onCompleted(String result) {
                // An empty scan result is ignored, with no request and no message.
                if (!TextUtils.isEmpty(result)) {
                    Log.e(TAGID, result);
                    if (result.startsWith("https")) {
                        // A scanned https link is cut to the text between its first '=' and first
                        // '&' after it, or the end, so "...?no=123&t=1" and "...?no=123" become
                        // "123". Non-https results are sent exactly as scanned.
                        int ampIndex = result.indexOf("&", result.indexOf("=") + 1);
                        // When the link has no '=', indexOf gives -1, so the start index becomes 0
                        // and the cut begins at the very start of the link.
                        result = result.substring(result.indexOf("=") + 1, ampIndex < 0 ? result.length() : ampIndex);
                        Log.e(TAGID, result);
                    }
                    // Location goes as one "longitude,latitude" string, alongside the scanned code
                    // and the Cookie value read from SPUtils.
                    Appi.scanReceiptShopOrder(c, getLongitude + "," + getLatitude, result, SPUtils.getString(c,"Cookie"), new AppGsonCallback<BaseBean>(new RequestModel(c).setShowProgress(false).setAutoDealOtherCase(false)) {
                        @Override
                        public void onResponseOK(BaseBean bean, int id) {
                            super.onResponseOK(bean, id);
                            ToastUtils.s("货运单签收成功");
                            // Reloads only the visible page, whose fragment must implement
                            // FilterWaybillReceiving as well as Filter; the other pages keep their
                            // lists as they were.
                            int current = viewPager.getCurrentItem();
                            FilterWaybillReceiving listRefresh = (FilterWaybillReceiving) mFragment.get(current);
                            listRefresh.onLoad();
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            super.onError(call, e, id);
                            Log.e("jj", e.toString());

                        }

                        @Override
                        public void onResponseOtherCase(BaseBean resultBean, int id) {
                            super.onResponseOtherCase(resultBean, id);
                            // A missing body is skipped before its text is read for the toast.
                            if (resultBean == null) return;
                            ToastUtils.s(resultBean.getText());
                        }
                    });


                }

            }

            @Override
            public void onError(Throwable errorMsg) {
                ToastUtils.s(errorMsg.toString());

            }

            @Override
            public void onCancel() {
                ToastUtils.s("扫描任务取消了");


            }

            // Left empty, so this callback has no effect.
            @Override
            public void onManual(int requestCode, int resultCode, Intent requestData) {


            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent requestData) {
        super.onActivityResult(requestCode, resultCode, requestData);
        // Every result goes to QRCodeManager first, before the null-data check below, so it is
        // forwarded even when requestData is null.
        QRCodeManager.getInstance().with(this).onActivityResult(requestCode, resultCode, requestData);
        // A result without data calls outActivityDialog on both classes and skips the request-code
        // handling.
        if (requestData == null) {
            //销毁界面
            EvaluateAgreementAvtivity.outActivityDialog(this);
            showSignAgreementActivity.outActivityDialog(this);
            return;
        }

        switch (requestCode) {
            case 255:
                Log.e("requestCode", requestCode + "" + "/" + "" + resultCode);
                EvaluateAgreementAvtivity.outActivityDialog(this);
                showSignAgreementActivity.outActivityDialog(this);
                // Only RESULT_OK is acted on. A tip equal to the sign-success message passes the
                // returned DataBean to EvaluateAgreementAvtivity.inActivityDialog, and any other
                // tip re-runs the visible page's filter with the held values.
                if (resultCode == Activity.RESULT_OK) {
                    String result = requestData.getStringExtra("tip");
                    if (result.equals("货运单签收成功")) {
                        EvaluateAgreementAvtivity.inActivityDialog(this, (ReceiveordersBean.DataBean) requestData.getSerializableExtra("databean"));
                    } else {
                        int current = viewPager.getCurrentItem();
                        Filter filter = (Filter) mFragment.get((current));
                        filter.onSelectSureDay(formatstart, formatend, orderNo, clientAccount);
                    }
                }
                break;
            default:
                break;
        }


    }

    private void initView() {
        headerText.setText("货运单签收");
        headerRightScan.setVisibility(View.VISIBLE);
        type = SPUtils.getString(c, "type");
        // Each page gets its own string argument, "-1", "0" and "1", in the same order as the
        // titles below, so tab index i shows mFragment.get(i).
        mFragment.add(HydqsFragment.getInstance("-1"));
        mFragment.add(HydqsFragment.getInstance("0"));
        mFragment.add(HydqsFragment.getInstance("1"));
        mTitle.add("全部");
        mTitle.add("待签收");
        mTitle.add("已签收");

        tabLayout.setTabMode(TabLayout.MODE_FIXED);//设置tab为固定模式
        MViewAdapter adapter = new MViewAdapter(getSupportFragmentManager(), mFragment, mTitle);
        viewPager.setAdapter(adapter);//设置viewPager
        tabLayout.setupWithViewPager(viewPager);//TabLayout和ViewPager管理
        viewPager.setCurrentItem(0);//设置默认
        // With three pages, a limit of 3 keeps every page retained while off screen, so switching
        // tabs does not destroy the other fragments.
        viewPager.setOffscreenPageLimit(3);

        etItem2.setEnabled(true);
        etItem2.setFocusable(true);
        etItem2.setClickable(true);
        etItem2.setHint("请输入发货方卡号");
        // Keeps orderNo equal to the field text after every edit and shows the clear icon only
        // while that text is non-empty.
        etItem1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                orderNo = s.toString();
                if (TextUtils.isEmpty(orderNo)) {
                    clearItem1.setVisibility(View.GONE);
                } else {
                    clearItem1.setVisibility(View.VISIBLE);
                }
            }
        });
        // Same pattern for the card number, keeping clientAccount and the second clear icon in
        // step with the field.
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
     * Sets the default range: start is one calendar month before today and end is today, and both
     * clear icons are shown because both fields are filled. Calendar.add clamps the day, so on the
     * 31st of a month that follows a 30-day month, the start becomes the 30th.
     */
    public void gettime() {
        Date now = new Date();
        Date lastmaxdate = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(now);
        cal.add(cal.MONTH, -1);
        Date date = cal.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        formatstart = format.format(date);
        formatend = format.format(now);
        startdate.setText(formatstart);
        enddate.setText(formatend);
        clearstartdate.setVisibility(View.VISIBLE);
        clearenddate.setVisibility(View.VISIBLE);
    }
}
