/*
 * Lets the user filter logistics tracking records by a date range and two search numbers, and
 * shows the results across five status tabs. onCreate builds the date picker, sets the labels and
 * text watchers, creates one WlgzFragment per status in the pager, and fills the date range with
 * the last seven days. Taps, text edits and picked dates update the shared strings formatstart,
 * formatend, Waybill and Dispatch. Pressing search hands these four values to the fragment on the
 * visible tab through Filter.
 */
package com.taldania.taldania.activity.business.wlgz;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.adapter.MViewAdapter;
import com.taldania.taldania.interfaces.Filter;
import com.taldania.taldania.utils.IconFontTextView;
import com.taldania.taldania.utils.SPUtils;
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

@InjectLayout(R.layout.activity_yjts)
public class WlgzActivity extends BaseTwoActivity implements TimePicker.OnTimeSelectListener {


    TextView headerText;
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
    List<Fragment> mFragment = new ArrayList<>();
    List<String> mTitle = new ArrayList<>();
    private String type;

    /**
     * Order matters: the picker must exist before any date tap, and gettime runs last so it fills
     * the default range into fields that are already bound.
     */
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        initTime();
        inittitle();
        initView();
        gettime();

    }

    private void initTime() {
        // The picker offers dates only (TYPE_DATE) within the range TimeUtil parses from the two
        // strings, and it reports each pick to this activity's onTimeSelect.
        mTimePicker = new TimePicker.Builder(this, TimePicker.TYPE_DATE, this)
                .setContainsEndDate(false)
                .setRangDate(TimeUtil.getLongFromString("2018-01-01 06:00"), TimeUtil.getLongFromString("2060-12-31 09:30"))
                .create();
        mTimePicker.getPickerDialog().setCanceledOnTouchOutside(true);

        mTimePicker.getTopBar().getTitleView().setText("请选择日期");

    }

    /**
     * Opens the picker on the date already in the field, or on today if the field is empty. If the
     * text does not parse as yyyy-MM-dd, the error is printed and the picker still opens on
     * whatever date it held before.
     */
    private void shoeTimeDialog(String selectedec) {

        try {
            if (TextUtils.isEmpty(selectedec))
                mTimePicker.setSelectedDate(System.currentTimeMillis());
            else {
                Date date = sSimpleDateFormat.parse(selectedec);
                mTimePicker.setSelectedDate(date.getTime());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }


        mTimePicker.show();

    }

    /**
     * Created once in initTime and reused for both bounds; timeType tells onTimeSelect which field
     * a pick belongs to.
     */
    private TimePicker mTimePicker;
    /**
     * 时间选择类型
     */
    private int timeType;
    /**
     * 开始时间
     */
    public static final int STARTTIME = 0x01;
    /**
     * 结束时间
     */
    public static final int ENDTIME = 0x02;

    /**
     * 格式化时间
     */
    public static final DateFormat sSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * search sends these four strings to the fragment, and an empty string means that filter is
     * unset. The picker, the clear icons and the text watchers keep them in step with the fields.
     */
    private String formatstart = "";
    private String formatend = "";
    private String Waybill = "";
    private String Dispatch = "";

    /**
     * Writes the picked date into the field chosen by timeType, then checks it against the other
     * bound if that one is filled. A start one day after the end is rejected: a toast explains,
     * and the field, its clear icon and the matching filter string are reset. Equal dates pass
     * because after is strict.
     */
    @Override
    public void onTimeSelect(TimePicker picker, Date date) {

        if (timeType == STARTTIME) {

            startdate.setText(sSimpleDateFormat.format(date));
            clearstartdate.setVisibility(View.VISIBLE);

            String dateStartStr = startdate.getText().toString().trim();
            String dateEndStr = enddate.getText().toString().trim();
            // formatstart takes the new value before the check, so a rejected pick has to clear it
            // again below.
            formatstart = dateStartStr;
            if (!TextUtils.isEmpty(dateEndStr)) {


                try {
                    Date dStart = new SimpleDateFormat("yyyy-MM-dd").parse(dateStartStr);
                    Date dEnd = new SimpleDateFormat("yyyy-MM-dd").parse(dateEndStr);
                    if (dStart.after(dEnd)) {
                        ToastUtils.s("开始日期不能大于结算日期哦！");
                        startdate.setText("");
                        clearstartdate.setVisibility(View.GONE);
                        formatstart = "";
                        return;
                    }
                } catch (ParseException e) {
                    // A parse failure is only printed, and the new date stays without the order
                    // check.
                    e.printStackTrace();
                }
            }
        } else if (timeType == ENDTIME) {
            // The same check from the end side: an end earlier than the start is cleared.
            enddate.setText(sSimpleDateFormat.format(date));
            clearenddate.setVisibility(View.VISIBLE);

            String dateStartStr1 = startdate.getText().toString().trim();
            formatend = enddate.getText().toString().trim();
            if (!TextUtils.isEmpty(dateStartStr1)) {


                try {
                    Date dStart = new SimpleDateFormat("yyyy-MM-dd").parse(dateStartStr1);
                    Date dEnd = new SimpleDateFormat("yyyy-MM-dd").parse(formatend);
                    if (dStart.after(dEnd)) {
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
     * Sets the default range to the week ending today. Calendar subtracts seven days and handles
     * month and year boundaries, so the range spans eight calendar days counting both ends. Both
     * fields and both filter strings are filled, and both clear icons are shown.
     */
    public void gettime() {
        // 得到当前系统时间  -----S

        Date ds = new Date();// 获取当前时间
        Date de = new Date();// 获取当前时间

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(de);

        calendar.add(Calendar.DATE, -7);// 从当前日期算起，减去7天（往前算7天的意思）
        Date date = calendar.getTime(); // 这个时间就是日期往前推算7天的结果
// 得到当前系统时间  -----E
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String beginTime = format.format(date);
        String endTime = format.format(ds);
        formatstart = beginTime;
        formatend = endTime;
        startdate.setText(beginTime);
        enddate.setText(endTime);
        clearstartdate.setVisibility(View.VISIBLE);
        clearenddate.setVisibility(View.VISIBLE);
    }

    /**
     * A single handler for every bound click, chosen by view id; the field id and row id share a
     * case, so either one opens the same picker.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                break;
            case R.id.startdate:
            case R.id.ll_startdate:
                timeType = STARTTIME;
                shoeTimeDialog(startdate.getText().toString().trim());
                break;
            case R.id.enddate:
            case R.id.ll_enddate:
                timeType = ENDTIME;
                shoeTimeDialog(enddate.getText().toString().trim());
                break;
            // Clearing a bound empties both the visible field and its filter string, so the next
            // search sends no value for it.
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
            // setText("") also fires the field's TextWatcher, which empties Waybill and hides the
            // icon as well.
            case R.id.clear_item1:
                etItem1.setText("");
                Waybill = "";
                clearItem1.setVisibility(View.GONE);

                break;
            case R.id.clear_item2:
                etItem2.setText("");
                Dispatch = "";
                clearItem2.setVisibility(View.GONE);

                break;
            case R.id.search:
                // The pager index is also the index into mFragment because the adapter is built
                // from that list; each page must implement Filter or the cast throws
                // ClassCastException.
                int position = viewPager.getCurrentItem();
                Filter fragment = (Filter) mFragment.get(position);
                fragment.onSelectSureDay(formatstart, formatend, Waybill, Dispatch);
                break;
        }
    }


    /**
     * 初始化View
     */
    private void initView() {
        // Five pages keyed "0" to "4" line up with the five titles below: all, shipped, in
        // transit, arrived, signed for.
        mFragment.add(WlgzFragment.getInstance("0"));
        mFragment.add(WlgzFragment.getInstance("1"));
        mFragment.add(WlgzFragment.getInstance("2"));
        mFragment.add(WlgzFragment.getInstance("3"));
        mFragment.add(WlgzFragment.getInstance("4"));
        mTitle.add("全部");
        mTitle.add("已发货");
        mTitle.add("运输中");
        mTitle.add("已到达");
        mTitle.add("已签收");


        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        MViewAdapter adapter = new MViewAdapter(getSupportFragmentManager(), mFragment, mTitle);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // A limit of four keeps the other four pages alive around the visible one, so all five
        // keep their loaded state when switching tabs.
        viewPager.setOffscreenPageLimit(4);
    }

    private void inittitle() {
        headerText.setText("物流跟踪");

        tvItem1.setText("货运单号");
        etItem1.setHint("请输入货运单号");
        // The saved user type chooses the second input: bigCustomer or franchiser search by
        // shipment order number, and any other type by customer card number; the single |
        // evaluates both equals calls.
        type = SPUtils.getString(c, "type");
        if (type.equals("bigCustomer") | type.equals("franchiser")) {
            tvItem2.setText("发运单号");
            etItem2.setHint("请输入发运单号");

        } else {
            tvItem2.setText("客户卡号");
            etItem2.setHint("请输入客户卡号");
        }
        // After each edit the whole text goes into Waybill, and the clear icon shows only while
        // the field is not empty; the watcher on etItem2 below does the same for Dispatch.
        etItem1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //文本改变之前会执行的方法
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //文本改变的时候会执行的方法
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //文本改变之后会执行的方法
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //文本改变之前会执行的方法
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //文本改变的时候会执行的方法
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //文本改变之后会执行的方法
                Dispatch = editable.toString();
                if (TextUtils.isEmpty(Dispatch)) {
                    clearItem2.setVisibility(View.GONE);
                } else {
                    clearItem2.setVisibility(View.VISIBLE);
                }
            }
        });

    }


}
