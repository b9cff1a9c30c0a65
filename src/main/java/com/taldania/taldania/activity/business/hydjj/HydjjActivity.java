/*
 * Shows freight-waybill handovers in two tabbed HydjjFragment pages (pending and delivered) under
 * a filter bar for order number, receiver card number and a date range. onCreate relabels the
 * second input, builds the date picker, prefills the last seven days and wires the tabs to the
 * pager. Text watchers and onTimeSelect copy the inputs into formatstart, formatend, orderNo and
 * clientAccount. The search tap then passes those four strings to the visible page through
 * Filter.onSelectSureDay. The bound view fields are used right after super.onCreate, so they must
 * already be set by then.
 */
package com.taldania.taldania.activity.business.hydjj;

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
 * 货运单交接
 */

@InjectLayout(R.layout.activity_yjts)
public class HydjjActivity extends BaseTwoActivity implements TimePicker.OnTimeSelectListener {
    /**
     * Shared formatter used both to show picked dates and to parse field text back, so every date
     * string here has the yyyy-MM-dd shape.
     */
    public static final DateFormat sSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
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
    /**
     * Filter state sent on search; it is reset to "" whenever its field is cleared or rejected, so
     * search reads these values rather than the EditText text.
     */
    private String formatstart = "";//筛选的开始时间
    private String formatend = "";
    private String orderNo = "";
    private String clientAccount = "";

    /**
     * Values for timeType, which records which field the shared picker is filling when
     * onTimeSelect fires.
     */
    public static final int STARTTIME = 1;
    public static final int ENDTIME = 2;
    /**
     * Index i of mFragment pairs with title i of mTitle, and the pager position is used as an
     * index into mFragment.
     */
    List<Fragment> mFragment = new ArrayList<>();
    List<String> mTitle = new ArrayList<>();
    private TimePicker mTimePicker;
    private int timeType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvItem2.setText("收货方卡号");
        etItem2.setHint("请输入收货方卡号");
        // initTime must run before any tap can reach shoeTimeDialog, and gettime fills both date
        // fields before initView attaches the input watchers.
        initTime();
        gettime();
        initView();
    }

    private void initTime() {
        // One picker, restricted to dates only, is built once and reused for both fields, with
        // timeType steering the result.
        mTimePicker = new TimePicker.Builder(this, TimePicker.TYPE_DATE, this)
                .setContainsEndDate(false)//设置是否包含结束日期
                .setRangDate(TimeUtil.getLongFromString("2018-01-01 06:00"), TimeUtil.getLongFromString("2060-12-31 09:30")) // 设置起始、结束日期
                .create();
        mTimePicker.getPickerDialog().setCanceledOnTouchOutside(true);
        mTimePicker.getTopBar().getTitleView().setText("请选择日期");
    }

    /**
     * Preselects the date already in the field, or now when the field is empty. If the text fails
     * to parse, the exception is only logged and the picker still opens at its previous selection.
     */
    private void shoeTimeDialog(String time) {
        try {
            if (TextUtils.isEmpty(time)) {
                mTimePicker.setSelectedDate(System.currentTimeMillis());
            } else {
                Date date = sSimpleDateFormat.parse(time);
                mTimePicker.setSelectedDate(date.getTime());

            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mTimePicker.show();
    }

    /**
     * Writes the picked date into the field chosen by timeType, then compares it with the other
     * field and rejects it if the start would fall after the end. after() is strict, so equal
     * start and end dates are kept.
     */
    @Override
    public void onTimeSelect(TimePicker picker, Date date) {
        if (timeType == STARTTIME) {
            startdate.setText(sSimpleDateFormat.format(date));
            clearstartdate.setVisibility(View.VISIBLE);
            // Reading back the text just written keeps formatstart identical to what the field
            // shows.
            String stardate = startdate.getText().toString().trim();
            String enddateStr = enddate.getText().toString().trim();
            formatstart = stardate;
            if (!TextUtils.isEmpty(enddateStr)) {
                try {
                    Date towdate = new SimpleDateFormat("yyyy-MM-dd").parse(stardate);
                    Date endtime = new SimpleDateFormat("yyyy-MM-dd").parse(enddateStr);
                    // For example, picking a start date ten days after the current end date shows
                    // the toast, empties startdate, hides its clear icon and resets formatstart to
                    // "".
                    if (towdate.after(endtime)) {
                        ToastUtils.s("开始日期不能大于结算日期哦！");
                        startdate.setText("");
                        clearstartdate.setVisibility(View.GONE);
                        formatstart = "";
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } else if (timeType == ENDTIME) {
            enddate.setText(sSimpleDateFormat.format(date));
            clearenddate.setVisibility(View.VISIBLE);
            String stardate = startdate.getText().toString().trim();
            String enddateStr = enddate.getText().toString().trim();
            formatend = enddateStr;
            // The check runs only when the other field has a date, so either end of the range can
            // be left open.
            if (!TextUtils.isEmpty(stardate)) {
                try {
                    Date towdate = new SimpleDateFormat("yyyy-MM-dd").parse(stardate);
                    Date endtime = new SimpleDateFormat("yyyy-MM-dd").parse(enddateStr);
                    if (towdate.after(endtime)) {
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
     * Single dispatcher for every click bound in the view binder, switching on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                break;
            case R.id.header_right_text:
                break;
            // Setting the text to "" also fires the etItem1 watcher, which repeats the reset of
            // orderNo and the icon.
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
            case R.id.ll_startdate:
            case R.id.startdate:
                timeType = STARTTIME;
                shoeTimeDialog(startdate.getText().toString().trim());
                break;
            case R.id.ll_enddate:
            case R.id.enddate:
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


            // The fragment at the current pager index must implement Filter, or the cast throws.
            // Only the visible page receives the filter.
            case R.id.search:
                int current = viewPager.getCurrentItem();
                ((Filter) mFragment.get(current)).onSelectSureDay(formatstart, formatend, orderNo, clientAccount);
                break;
        }
    }


    private void initView() {


        headerText.setText("货运单交接");//设置标题

        // The type strings "0" and "1" match the titles added below, so page 0 is pending and page
        // 1 is delivered.
        mFragment.add(HydjjFragment.getInstance("0"));//根据类型创建fragment
        mFragment.add(HydjjFragment.getInstance("1"));

        mTitle.add("待交付货运单");//fragment 的标题
        mTitle.add("已交付货运单");

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        MViewAdapter adapter = new MViewAdapter(getSupportFragmentManager(), mFragment, mTitle);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);//关联viewPager
        viewPager.setCurrentItem(0);
        // With just two pages, a limit of one keeps both fragments alive while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(1);//设置缓存数量，默认为1，不用动


        etItem1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is stored untrimmed, and the clear icon is shown only while the field
                // has text.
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

                // The receiver card number follows the same rule: it is stored as typed, and its
                // clear icon is hidden once the field becomes empty.
                clientAccount = s.toString();
                if (TextUtils.isEmpty(clientAccount)) {
                    clearItem2.setVisibility(View.GONE);
                } else {
                    clearItem2.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    //获取七天前的日期
    public void gettime() {
        // Sets the default filter range to the seven days up to today.
        Date nowTime = new Date();
        Date lastWeek;
        Calendar cal = Calendar.getInstance();
        cal.setTime(nowTime);
        // Calendar.add rolls the month and year back as needed, so a start near the beginning of a
        // month lands in the previous month.
        cal.add(Calendar.DATE, -7);
        lastWeek = cal.getTime();
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        formatstart = dft.format(lastWeek);
        formatend = dft.format(nowTime);
        // setText here triggers no watcher because only etItem1 and etItem2 have one, which is why
        // formatstart and formatend are assigned directly above.
        startdate.setText(formatstart);
        enddate.setText(formatend);
        // Both clear icons are shown because both fields now hold a date.
        clearstartdate.setVisibility(View.VISIBLE);
        clearenddate.setVisibility(View.VISIBLE);

    }
}
