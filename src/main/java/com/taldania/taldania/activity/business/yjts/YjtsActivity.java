/*
 * Builds a screen with two tabs, a waybill list and an order list, that share one filter form of
 * two text inputs and a start/end date range. onCreate creates the date picker first, so a date
 * tap never finds it null, then fills the tabs and listeners and seeds the range with the last
 * seven days. The form's state lives in formatstart, formatend, Waybill and Dispatch, which the
 * text watchers, picker callback and clear buttons keep in step with the visible fields. Search
 * passes those four values to the current tab's fragment through Filter; switching tabs only
 * relabels the form.
 */
package com.taldania.taldania.activity.business.yjts;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.adapter.MViewAdapter;
import com.taldania.taldania.interfaces.Filter;
import com.taldania.taldania.utils.IconFontTextView;
import com.taldania.taldania.utils.TimeUtil;
import com.taldania.taldania.utils.ToastUtils;
import com.google.android.material.tabs.TabLayout;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import liufan.dev.view.annotation.InjectLayout;

import org.jaaksi.pickerview.picker.TimePicker;

/**
 * @Description:  预警提示
 */
@InjectLayout(R.layout.activity_yjts)
public class YjtsActivity extends BaseTwoActivity implements TimePicker.OnTimeSelectListener{

    ImageView headerLeft;
    TextView headerText;
    TextView tvItem1;
    TextView tvItem2;
    TextView startdatetext;
    TextView enddatetext;
    EditText etItem1;
    EditText etItem2;
    EditText startdate;
    EditText enddate;
    ImageView search;
    LinearLayout llStartdate;
    LinearLayout llEnddate;
    IconFontTextView clearstartdate;
    IconFontTextView clearenddate;
    IconFontTextView clearItem1;
    IconFontTextView clearItem2;
    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * This is true while the first tab (waybill) is showing and false on the second; the clear
     * handlers use it to choose which hint text to restore.
     */
    private boolean ISWaybill = true;
    List<Fragment> mFragment = new ArrayList<>();
    List<String> mTitle = new ArrayList<>();

    /**
     * timeType records which field the open picker is filling, STARTTIME or ENDTIME. onViewClicked
     * sets it before showing the picker, and onTimeSelect reads it when a date comes back.
     */
    public final static int STARTTIME = 1;
    public final static int ENDTIME = 2;
    private int timeType;
    /**
     * Shared yyyy-MM-dd format used to write picked dates into the fields and to parse them back
     * when the picker reopens.
     */
    public final static DateFormat sSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private TimePicker mTimePicker;
    /**
     * formatstart and formatend hold the range actually sent on search. They are emptied together
     * with their fields whenever a date is cleared or rejected, so an empty string means that end
     * of the range is open.
     */
    private String formatstart = "";  //格式化后的时间
    private String formatend = "";
    /**
     * Waybill and Dispatch mirror etItem1 and etItem2 through the text watchers. On the order tab
     * the same inputs are relabelled, so these fields then carry the order number and material
     * code.
     */
    private String  Waybill="";  //运单号
    private String  Dispatch="";  //卡号
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTime();
        initView();
        gettime();
    }

    private void initTime() {

        // Creates a date-only picker limited to the span between the two timestamps that
        // TimeUtil.getLongFromString parses from the given strings.
        mTimePicker = new TimePicker.Builder(this, TimePicker.TYPE_DATE, this)
                .setContainsEndDate(false)
                .setRangDate(TimeUtil.getLongFromString("2018-01-01 06:00"),
                        TimeUtil.getLongFromString("2060-12-31 09:30"))
                .create();
        // A tap outside the dialog dismisses it.
        mTimePicker.getPickerDialog().setCanceledOnTouchOutside(true);
        mTimePicker.getTopBar().getTitleView().setText("请选择日期");
    }

    /**
     * Opens the picker at the field's current date, or at the current time when the field is
     * empty. If the text does not parse as yyyy-MM-dd, only the stack trace is printed, and the
     * picker still opens at whatever date it last held.
     */
    private void shoeTimeDialog(String time) {
        try {
            if (TextUtils.isEmpty(time)){
                mTimePicker.setSelectedDate(System.currentTimeMillis());
            }else {
                Date date = sSimpleDateFormat.parse(time);
                mTimePicker.setSelectedDate(date.getTime());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mTimePicker.show();
    }


    @Override
    public void onTimeSelect(TimePicker picker, Date date) {
        if (timeType == STARTTIME) {
            startdate.setText(sSimpleDateFormat.format(date));
            clearstartdate.setVisibility(View.VISIBLE);
            // The values are read back from the fields, so the comparison uses exactly the
            // formatted text just written.
            String formatstartx = startdate.getText().toString().trim();
            String formatendx = enddate.getText().toString().trim();
            formatstart = formatstartx;
            if (!TextUtils.isEmpty(formatendx)) { //结束时间是否为空
                try {
                    Date formatStartTimex = new SimpleDateFormat("yyyy-MM-dd").parse(formatstartx);
                    Date formatEndTimex = new SimpleDateFormat("yyyy-MM-dd").parse(formatendx);
                    if (formatStartTimex.after(formatEndTimex)) {//开始时间不得晚于结束时间
                        ToastUtils.s("开始日期不能大于结算日期哦！");
                        startdate.setText("");
                        clearstartdate.setVisibility(View.GONE);
                        formatstart = "";
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        // This branch mirrors the start branch but rejects the new end date and leaves the start
        // untouched; picking an end one day before the start empties the end field.
        if (timeType == ENDTIME) {
            enddate.setText(sSimpleDateFormat.format(date));
            clearenddate.setVisibility(View.VISIBLE);
            String formatstartx = startdate.getText().toString().trim();
            String formatendx = enddate.getText().toString().trim();
            formatend = formatendx;
            if (!TextUtils.isEmpty(formatstartx)){
                try {
                    Date formatStartTimex = new SimpleDateFormat("yyyy-MM-dd").parse(formatstartx);
                    Date formatEndTimex = new SimpleDateFormat("yyyy-MM-dd").parse(formatendx);
                    if (formatStartTimex.after(formatEndTimex)){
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
        }
    }


    /**
     * One click handler serves every bound view and dispatches on its id; each date field shares
     * its case with its surrounding row.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left:  //后退
                finish();
                break;
            case R.id.startdate: //开始时间
            case R.id.ll_startdate: //开始时间展开
                timeType = STARTTIME;
                shoeTimeDialog(startdate.getText().toString());
                break;
            case R.id.enddate: //结束时间
            case R.id.ll_enddate://结束时间展开
                timeType = ENDTIME;
                shoeTimeDialog(enddate.getText().toString());
                break;
            case R.id.search:
                // The page index is used directly as an index into mFragment. The pages must
                // therefore follow that list's order, and every entry must implement Filter, or
                // the cast throws ClassCastException.
                int currentItem = viewPager.getCurrentItem();
                Filter filter = (Filter) mFragment.get(currentItem);
                // Unset dates and empty inputs are passed as empty strings, and the dates go as
                // yyyy-MM-dd text.
                filter.onSelectSureDay(formatstart,formatend,Waybill,Dispatch);
                break;
            // Clearing resets both the field and formatstart, and ISWaybill picks the hint for the
            // tab now showing, matching the hints that onPageSelected sets.
            case R.id.clearstartdate://清空开始日期
                formatstart = "";
                startdate.setText("");
                clearstartdate.setVisibility(View.GONE);
                if (ISWaybill){
                    startdate.setHint("请选择开始日期");
                }else {
                    startdate.setHint("请选择预交开始时间");
                }

                break;
            case R.id.clearenddate://清空结束日期
                formatend = "";
                enddate.setText("");
                clearenddate.setVisibility(View.GONE);
                if (ISWaybill){
                    enddate.setHint("请选择结束日期");
                }else {
                    enddate.setHint("请选择预交结束时间");
                }
                break;
            // setText("") also fires the watcher, which empties Waybill and hides the icon again,
            // so the surrounding lines repeat what the watcher does.
            case R.id.clear_item1:
                Waybill = "";
                etItem1.setText("");
                clearItem1.setVisibility(View.GONE);
                if (ISWaybill){
                    etItem1.setHint("请输入运单号");
                }else {
                    etItem1.setHint("请输入销售订单号");
                }

                break;
            case R.id.clear_item2:
                Dispatch = "";
                etItem2.setText("");
                clearItem2.setVisibility(View.GONE);
                if (ISWaybill){
                    etItem2.setHint("请输入客户卡号");
                }else {
                    etItem2.setHint("请输入物料编号(商品编码)");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Seeds the range with today and the date seven days earlier. Calendar.add rolls across month
     * and year ends, so the start is always exactly one week back. Both clear icons are shown
     * because both fields now hold text.
     */
    public void gettime() {
        Date now = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(now);
        cal.add(Calendar.DATE, -7);

        Date date = cal.getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        //设置开始和结束的时间
        formatstart = formatter.format(date);
        formatend = formatter.format(now);
        startdate.setText(formatstart);
        enddate.setText(formatend);
        clearstartdate.setVisibility(View.VISIBLE);
        clearenddate.setVisibility(View.VISIBLE);

    }

    /**
     * Sets the first tab's labels, creates the two fragments with the keys "Waybill" and "Order",
     * and links the tabs to the pager.
     */
    private void initView() {
        headerText.setText("预警提示");
        tvItem1.setText("运单号");
        etItem1.setHint("请输入运单号");
        tvItem2.setText("客户卡号");
        etItem2.setHint("请输入客户卡号");
        mFragment.add(YjtsFragment.getInstance("Waybill"));
        mFragment.add(YjtsFragment.getInstance("Order"));
        mTitle.add("预警运单");
        mTitle.add("预警订单");
        tabLayout.setTabMode(TabLayout.MODE_FIXED);//固定标签
        MViewAdapter adapter = new MViewAdapter(getSupportFragmentManager(), mFragment, mTitle);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // With two pages and a limit of 1, the pager keeps both fragments created while the user
        // switches between them.
        viewPager.setOffscreenPageLimit(1);
        etItem1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Waybill follows every edit, so search sends the raw text without trimming; the
                // same holds for Dispatch below.
                Waybill = editable.toString();
                if (TextUtils.isEmpty(Waybill)) {
                    clearItem1.setVisibility(View.GONE);
                } else {
                    clearItem1.setVisibility(View.VISIBLE);
                }
            }
        });
        etItem2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                Dispatch = editable.toString();
                if (TextUtils.isEmpty(Dispatch)) {
                    clearItem2.setVisibility(View.GONE);
                } else {
                    clearItem2.setVisibility(View.VISIBLE);
                }
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                Log.e("position", position + "");
                if (position == 0) {
                    ISWaybill = true;
                    tvItem1.setText("运单号");
                    if (TextUtils.isEmpty(etItem1.getText().toString())){
                        etItem1.setHint("请输入运单号");
                    }
                    tvItem2.setText("客户卡号");
                    if (TextUtils.isEmpty(etItem2.getText().toString())){
                        etItem2.setHint("请输入客户卡号");
                    }
                    startdatetext.setText("开始日期");
                    if (TextUtils.isEmpty(startdate.getText().toString())){
                        startdate.setHint("请选择开始日期");
                    }
                    enddatetext.setText("结束日期");
                    if (TextUtils.isEmpty(enddate.getText().toString())){
                        enddate.setHint("请选择结束日期");
                    }
                }
                if (position == 1) {
                    ISWaybill = false;
                    tvItem1.setText("销售订单号");
                    if (TextUtils.isEmpty(etItem1.getText().toString())){
                        etItem1.setHint("请输入销售订单号");
                    }
                    tvItem2.setText("物料编号(商品编码)");
                    if (TextUtils.isEmpty(etItem2.getText().toString())){
                        etItem2.setHint("请输入物料编号(商品编码)");
                    }
                    startdatetext.setText("预交开始时间");
                    if (TextUtils.isEmpty(startdate.getText().toString())){
                        startdate.setHint("请选择预交开始时间");
                    }
                    enddatetext.setText("预交结束时间");
                    if (TextUtils.isEmpty(enddate.getText().toString())){
                        enddate.setHint("请选择预交结束时间");
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
