/*
 * Shows an order list screen with date-range and text filters above a six-page tabbed pager.
 * onCreate registers for EventBus, builds the date picker, fills both date boxes with today's
 * date, and then chooses labels and tab titles from stored role values. Filter state lives in four
 * strings (formatstart, formatend, Waybill, Dispatch), kept in step with the inputs by text
 * watchers, clear buttons and the picker callback. Search hands those strings to the fragment on
 * the current page. String events move the pager and set isBooking, and onDestroy blanks the
 * stored dates and unregisters.
 */
package com.taldania.taldania.activity.business.yyxd;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.adapter.MViewAdapter;
import com.taldania.taldania.interfaces.FilterOrder;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jaaksi.pickerview.picker.TimePicker;

/**
 * 功能描述：预约下单
 */
@InjectLayout(R.layout.activity_yjts)
public class YyxdActivity extends BaseTwoActivity implements TimePicker.OnTimeSelectListener {
    /**
     * View fields are filled by the generated binder and set to null again by its unbind.
     */
    TextView headerText;
    TextView headerRightText;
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
    LinearLayout llItem2;
    /**
     * Filter values sent on search; an empty string means that filter is cleared. Each one is
     * updated the moment its input changes, so search never reads the views.
     */
    private String formatstart = "", formatend = "", Waybill = "", Dispatch = "";
    /**
     * mFragment and mTitle are parallel lists: index i of each describes pager page i. initView
     * fills both with six entries before building the adapter.
     */
    List<Fragment> mFragment = new ArrayList<>();
    List<String> mTitle = new ArrayList<>();
    /**
     * Becomes true only when a "commitOre" event arrives while page 0 is showing; every other path
     * that touches it resets it to false.
     */
    public boolean isBooking = false;
    private Calendar calendar = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here pairs with the unregister in onDestroy. initTime must run before any
        // date click reaches shoeTimeDialog, because it creates mTimePicker.
        EventBus.getDefault().register(this);
        initTime();
        gettime();
        initView();

    }

    /**
     * Receives every bound click and dispatches on the view id; ids without a case are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                break;
            case R.id.header_right_text:
                isBooking = false;
                // Resets the booking flag before opening AddPreOrderAct with "arg" set to "0".
                startIntent(AddPreOrderAct.class, "arg", "0");

                break;
            case R.id.ll_startdate:
            case R.id.startdate://开始日期
                // timeType records which box onTimeSelect should write into, since one picker
                // serves both dates.
                timeType = STARTTIME;
                // Passing the current text makes the picker open on that date, or on today when
                // the box is empty.
                shoeTimeDialog(startdate.getText().toString().trim());
                break;
            case R.id.ll_enddate:
            case R.id.enddate://结束日期
                timeType = ENDTIME;
                shoeTimeDialog(enddate.getText().toString().trim());
                break;
            case R.id.clearstartdate://清除开始日期
                // Clears both the text and the matching filter string, so the next search sends an
                // empty start date.
                startdate.setText("");
                formatstart = "";
                clearstartdate.setVisibility(View.GONE);
                break;
            case R.id.clearenddate://清除结束日期
                enddate.setText("");
                formatend = "";
                clearenddate.setVisibility(View.GONE);
                break;
            case R.id.clear_item1://清除第一项输入
                etItem1.setText("");
                Waybill = "";
                clearItem1.setVisibility(View.GONE);
                break;
            case R.id.clear_item2://清除第二项输入
                etItem2.setText("");
                Dispatch = "";
                clearItem2.setVisibility(View.GONE);
                break;
            case R.id.search://搜索
                // The current page index selects the fragment in mFragment, which must implement
                // FilterOrder or the cast throws ClassCastException. The last two filter arguments
                // are always empty here.
                int item = viewPager.getCurrentItem();
                ((FilterOrder) mFragment.get(item)).onSelectSureDay(formatstart, formatend, Waybill, Dispatch, "", "");
                break;
        }
    }

    /**
     * MAIN thread mode makes the pager changes run on the UI thread. "order", "receive" and
     * "answer" move to page 1, "assign" to page 2, and "commitOre" to page 0; any other string
     * changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCommand(String str) {
        Log.e("OkHttpRequest", str);

        if (str.equals("order") || str.equals("receive")) {

            isBooking = false;
            viewPager.setCurrentItem(1);
        } else if (str.equals("commitOre")) {
            // For example, a "commitOre" arriving while page 0 is shown only sets isBooking to
            // true; from page 3 it switches to page 0 and leaves the flag false.
            if (viewPager.getCurrentItem() == 0) {
                isBooking = true;
            } else {
                isBooking = false;
                viewPager.setCurrentItem(0);
            }
        } else if (str.equals("assign")) {
            isBooking = false;
            viewPager.setCurrentItem(2);
        } else if (str.equals("answer")) {
            isBooking = false;
            viewPager.setCurrentItem(1);
        }
    }

    private void initView() {

        etItem1.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies the text on every edit, including the setText("") done by the clear
                // button. The clear icon is shown only while the text is non-empty.
                Waybill = s.toString();
                if (TextUtils.isEmpty(Waybill)) {
                    clearItem1.setVisibility(View.GONE);
                } else {
                    clearItem1.setVisibility(View.VISIBLE);
                }
            }

        });

        etItem2.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the first watcher for Dispatch and its clear icon.
                Dispatch = s.toString();
                if (TextUtils.isEmpty(Dispatch)) {
                    clearItem2.setVisibility(View.GONE);
                } else {
                    clearItem2.setVisibility(View.VISIBLE);
                }
            }

        });

        // The tab set depends on the stored "type" and "type_dc" values.
        if (!SPUtils.getString(this, "type").equals("carrier") && !SPUtils.getString(this, "type").equals("networkAgent")) {
            // Roles other than carrier and networkAgent get the order-placing header, a visible
            // right-hand button and both filter rows. The other two branches split on type_dc.
            headerText.setText("预约下单");
            headerRightText.setVisibility(View.VISIBLE);
            headerRightText.setText("预约下单");

            llItem2.setVisibility(View.VISIBLE);
            tvItem1.setText("收货单位名称");
            etItem1.setHint("请输入收货单位名称");
            tvItem2.setText("承运商代码");
            etItem2.setHint("请输入承运商代码");

            headerRightText.setTextColor(getResources().getColor(R.color.shape));
            // Fragment arguments run "1" to "5" and then "0", with "0" last to line up with the
            // final title. All three branches use this same order; only titles and labels differ.
            mFragment.add(YyxdFragment.getInstance("1"));
            mFragment.add(YyxdFragment.getInstance("2"));
            mFragment.add(YyxdFragment.getInstance("3"));
            mFragment.add(YyxdFragment.getInstance("4"));
            mFragment.add(YyxdFragment.getInstance("5"));
            mFragment.add(YyxdFragment.getInstance("0"));

            mTitle.add("待发布");
            mTitle.add("待接单");
            mTitle.add("待取货");
            mTitle.add("待收货");
            mTitle.add("待评价");
            mTitle.add("全部");

        } else if (SPUtils.getString(this, "type_dc").equals("driver") || SPUtils.getString(this, "type_dc").equals("bigDriver")) {
            // Driver roles hide the second filter row with INVISIBLE, which keeps its space in the
            // layout. Because nothing can be typed there, Dispatch normally stays empty.
            headerText.setText("预约接单");
            headerRightText.setVisibility(View.GONE);
            llItem2.setVisibility(View.INVISIBLE);
            tvItem1.setText("收货单位名称");
            etItem1.setHint("请输入收货单位名称");
            mFragment.add(YyxdFragment.getInstance("1"));
            mFragment.add(YyxdFragment.getInstance("2"));
            mFragment.add(YyxdFragment.getInstance("3"));
            mFragment.add(YyxdFragment.getInstance("4"));
            mFragment.add(YyxdFragment.getInstance("5"));
            mFragment.add(YyxdFragment.getInstance("0"));
            mTitle.add("待接听");
            mTitle.add("待取货");
            mTitle.add("待收货");
            mTitle.add("待回单");
            mTitle.add("已完成");
            mTitle.add("全部");
        } else {
            // Remaining carrier or networkAgent users get a visible second row, labelled for a
            // driver name.
            headerText.setText("预约接单");
            headerRightText.setVisibility(View.GONE);
            llItem2.setVisibility(View.VISIBLE);
            tvItem1.setText("收货单位名称");
            etItem1.setHint("请输入收货单位名称");
            tvItem2.setText("司机姓名");
            etItem2.setHint("请输入司机姓名");
            mFragment.add(YyxdFragment.getInstance("1"));
            mFragment.add(YyxdFragment.getInstance("2"));
            mFragment.add(YyxdFragment.getInstance("3"));
            mFragment.add(YyxdFragment.getInstance("4"));
            mFragment.add(YyxdFragment.getInstance("5"));
            mFragment.add(YyxdFragment.getInstance("0"));
            mTitle.add("待接单");
            mTitle.add("待指派");
            mTitle.add("待取货");
            mTitle.add("待收货");
            mTitle.add("已完成");
            mTitle.add("全部");
        }
        // Fixed mode spreads all six tabs across the width instead of scrolling.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        MViewAdapter mViewAdapter = new MViewAdapter(getSupportFragmentManager(), mFragment, mTitle);
        viewPager.setAdapter(mViewAdapter);
        // setupWithViewPager reads tab titles from the adapter, so it must come after setAdapter.
        tabLayout.setupWithViewPager(viewPager);

        viewPager.setCurrentItem(0);
        // A limit of 5 with six pages keeps every page retained once created, instead of
        // destroying pages that scroll off screen.
        viewPager.setOffscreenPageLimit(5);

    }

    /**
     * Sets both date boxes and both date filters to today's date in yyyy-MM-dd form and shows both
     * clear icons. It then stores the box texts under "startTimes" and "endTimes"; onDestroy
     * blanks both keys.
     */
    public void gettime() {
        Date date = new Date();
        Date date1 = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        //日期减7天
        calendar.add(Calendar.DATE, -7);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        formatstart = (formatter.format(date));
        formatend = (formatter.format(date));
        startdate.setText(formatstart);
        enddate.setText(formatend);
        clearstartdate.setVisibility(View.VISIBLE);
        clearenddate.setVisibility(View.VISIBLE);

        SPUtils.put(c, "startTimes", startdate.getText().toString());
        SPUtils.put(c, "endTimes", enddate.getText().toString());
    }

    private TimePicker mTimePicker;
    /**
     * timeType holds one of these constants after a date click, and stays 0 before any date click.
     */
    public static final int STARTTIME = 1;
    public static final int ENDTIME = 2;
    private int timeType;
    /**
     * Uses the same pattern that gettime writes, so box text parses back to a date in
     * shoeTimeDialog and onTimeSelect.
     */
    public static final DateFormat sSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private void initTime() {
        // Builds a date-only picker whose selectable range comes from the two bounds converted by
        // TimeUtil, with this activity receiving the selection.
        mTimePicker = new TimePicker.Builder(this, TimePicker.TYPE_DATE, this)
                .setContainsEndDate(false)
                .setRangDate(TimeUtil.getLongFromString("2018-01-01 06:00"), TimeUtil.getLongFromString("2060-12-31 09:30"))
                .create();
        // Tapping outside the dialog dismisses it.
        mTimePicker.getPickerDialog().setCanceledOnTouchOutside(true);
        mTimePicker.getTopBar().getTitleView().setText("请选择日期");

    }

    private void shoeTimeDialog(String time) {

        Date date = null;
        // If the box text fails to parse, the exception is only printed. The picker still opens,
        // keeping whatever date it last had selected.
        try {
            if (TextUtils.isEmpty(time)) {
                mTimePicker.setSelectedDate(System.currentTimeMillis());
            } else {
                date = sSimpleDateFormat.parse(time);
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
            String startTime = startdate.getText().toString().trim(); //获取开始时间
            String endTime = enddate.getText().toString().trim(); //获取结束时间
            // formatstart is set before the check, so a failed check must reset it to empty as
            // well as the text.
            formatstart = startdate.getText().toString().trim();
            if (!TextUtils.isEmpty(endTime)) {
                try {
                    Date startDate = new SimpleDateFormat("yyyy-MM-dd").parse(startTime);
                    Date endDate = new SimpleDateFormat("yyyy-MM-dd").parse(endTime);
                    // after() is strict, so a start date equal to the end date is accepted.
                    if ((startDate.after(endDate))) {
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
        } else if (timeType == ENDTIME) {
            // The end-date branch mirrors the start branch, clearing the end box instead when the
            // range is inverted.
            enddate.setText(sSimpleDateFormat.format(date));
            clearenddate.setVisibility(View.VISIBLE);
            String startTime = startdate.getText().toString().trim(); //获取开始时间
            formatend = enddate.getText().toString().trim();
            String endTime = enddate.getText().toString().trim(); //获取结束时间
            if (!TextUtils.isEmpty(startTime)) {
                try {
                    Date startDate = new SimpleDateFormat("yyyy-MM-dd").parse(startTime);
                    Date endDate = new SimpleDateFormat("yyyy-MM-dd").parse(endTime);
                    if ((startDate.after(endDate))) {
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

    @Override
    protected void onDestroy() {
        // Blanking the stored times means later readers of "startTimes" and "endTimes" do not see
        // this screen's range. Unregistering pairs with the register in onCreate.
        super.onDestroy();
        SPUtils.put(c, "startTimes", "");
        SPUtils.put(c, "endTimes", "");
        isBooking = false;
        EventBus.getDefault().unregister(this);
    }


}
