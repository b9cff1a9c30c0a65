/*
 * Shows an order-query screen made of a header bar with order-number, product-code and date-range
 * fields, eight tabbed result pages, and a popup with further filters. The filter values live in
 * shared string fields (formatstart, formatend, Waybill, Dispatch, deliverynums, states), and text
 * watchers, clear icons, the date picker and the popup all write to them. The search icon and the
 * popup's confirm button each send those values to the fragment on the current page through its
 * FilterOrder interface. One TimePicker serves four date fields, and timeType, set just before the
 * picker opens, decides which field its result fills. The default range is the last seven days; it
 * is also saved under the startTimes and endTimes keys and blanked again on destroy.
 */
package com.taldania.taldania.activity.business.ddcx;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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

import org.jaaksi.pickerview.picker.TimePicker;

/**
 * The layout named here must contain every id that DdcxActivity$$ViewBinder looks up, or binding
 * fails.
 */
@InjectLayout(R.layout.activity_yjts)
public class DdcxActivity extends BaseTwoActivity implements TimePicker.OnTimeSelectListener {

    /**
     * These view fields are package-private so that DdcxActivity$$ViewBinder can assign and null
     * them.
     */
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
    TextView headerRightText;
    /**
     * A single picker instance is built in initTime and reused for every date field, both in the
     * header and in the popup.
     */
    private TimePicker mTimePicker;

    /**
     * mFragment and mTitle are parallel lists. The page at ViewPager position i is
     * mFragment.get(i), and that is how search and the popup's confirm button find the fragment to
     * filter.
     */
    List<Fragment> mFragment = new ArrayList<>();
    List<String> mTitle = new ArrayList<>();
    private Calendar calendar = Calendar.getInstance();
    /**
     * formatstart and formatend hold the date range as yyyy-MM-dd text, or empty for an open end.
     * The header date fields and the popup's date fields both read and write them.
     */
    private String formatstart = "";
    private String formatend = "";
    /**
     * Waybill holds the order-number filter and Dispatch the product-code filter. Both the header
     * fields and the popup's fields write them through their text watchers.
     */
    private String Waybill = "";
    private String Dispatch = "";
    /**
     * statesname is the label shown in the popup's state field and used to refill it on the next
     * opening, while states is the code sent to the fragment.
     */
    private String statesname = "";
    private String states = "";
    /**
     * Holds the delivery-number filter, which only the popup sets.
     */
    private String deliverynums = "";
    /**
     * In timeType, values 1 and 2 send picker results to the header date fields, and values 3 and
     * 4 send them to the popup's date fields.
     */
    public static final int STARTTIME = 1;
    public static final int ENDTIME = 2;
    public static final int STARTTIME_SX = 3;
    public static final int ENDTIME_SX = 4;
    /**
     * One shared formatter is used for every date shown or parsed here. The pattern has no time
     * part, so parsed dates fall at midnight in the default time zone.
     */
    public static final DateFormat sSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private int timeType;
    /**
     * These four fields point at views inside the popup. Each opening of the popup replaces them,
     * so the picker always writes into the popup shown last.
     */
    private EditText startdatew;
    private EditText enddatew;
    private IconFontTextView clearstartdatew;
    private IconFontTextView clearenddatew;
    /**
     * Holds the popup shown last; the confirm button dismisses this one.
     */
    private PopupWindow window;

    /**
     * inittitle, gettime and initView all use the view fields, so those fields must already be
     * bound when they run. initTime comes first so the picker exists before any click can open it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTime();
        inittitle();
        gettime();
        initView();

    }

    /**
     * Builds a date-only picker limited to the range given by the two TimeUtil bounds. It passes
     * this activity as the selection listener, so every choice arrives in onTimeSelect.
     */
    private void initTime() {
        // 7: year, month and day
        mTimePicker = new TimePicker.Builder(this, TimePicker.TYPE_DATE, this)
                .setContainsEndDate(false)
                .setRangDate(TimeUtil.getLongFromString("2018-01-01 06:00"), TimeUtil.getLongFromString("2060-12-31 09:30"))
                .create();
        // A tap outside the dialog dismisses it.
        mTimePicker.getPickerDialog().setCanceledOnTouchOutside(true);
        mTimePicker.getTopBar().getTitleView().setText("请选择日期");
    }

    /**
     * Opens the shared picker preselected to the given yyyy-MM-dd value, or to the current time
     * when the value is empty. If the value does not parse, the stack trace is printed and the
     * picker still opens with whatever selection it already had. Callers set timeType first so the
     * result lands in the right field.
     */
    private void shoeTimeDialog( String value) {
        try {
            if (TextUtils.isEmpty(value)) {
                mTimePicker.setSelectedDate(System.currentTimeMillis());
            } else {
                Date data = sSimpleDateFormat.parse(value);
                long selectTime = data.getTime();
                mTimePicker.setSelectedDate(selectTime);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mTimePicker.show();
    }

    /**
     * Writes the picked date into the field chosen by timeType and updates formatstart or
     * formatend to match. If the other end of the range is set and the start would fall after the
     * end, it shows a toast and empties the field it just set, together with its filter value.
     * Equal dates pass, because Date.after is false for the same day, so picking one day for both
     * ends keeps both. The STARTTIME and STARTTIME_SX branches write the same formatstart, and the
     * two end branches write the same formatend, so the header and the popup share one range.
     */
    @Override
    public void onTimeSelect(TimePicker picker, Date date) {
        if (timeType == STARTTIME) {
            startdate.setText(sSimpleDateFormat.format(date));
            clearstartdate.setVisibility(View.VISIBLE);

            // The text just set is read back instead of formatting date again, so the comparison
            // uses exactly what the field shows.
            String startdates = startdate.getText().toString().trim();
            String enddates = enddate.getText().toString().trim();
            formatstart = startdates;
            if (!TextUtils.isEmpty(enddates)) {
                try {
                    // Both sides are parsed with the same day-only pattern, so the comparison
                    // works by calendar day.
                    Date preDate = new SimpleDateFormat("yyyy-MM-dd").parse(startdates);
                    Date afterDate = new SimpleDateFormat("yyyy-MM-dd").parse(enddates);
                    if (preDate.after(afterDate)) {
                        ToastUtils.s("开始日期不能大于结算日期哦！");
                        startdate.setText("");
                        clearstartdate.setVisibility(View.GONE);
                        formatstart="";
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

        } else if (timeType == ENDTIME) {
            enddate.setText(sSimpleDateFormat.format(date));
            clearenddate.setVisibility(View.VISIBLE);

            String startdates = startdate.getText().toString().trim();
            String enddates = enddate.getText().toString().trim();
            formatend = enddates;
            if (!TextUtils.isEmpty(startdates)) {
                try {
                    Date preDate = new SimpleDateFormat("yyyy-MM-dd").parse(startdates);
                    Date afterDate = new SimpleDateFormat("yyyy-MM-dd").parse(enddates);
                    if (preDate.after(afterDate)) {
                        ToastUtils.s("结束日期不能早于开始日期哦！");
                        enddate.setText("");
                        clearenddate.setVisibility(View.GONE);
                        formatend="";
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } else if (timeType == STARTTIME_SX) {
            startdatew.setText(sSimpleDateFormat.format(date));
            clearstartdatew.setVisibility(View.VISIBLE);

            String startdates = startdatew.getText().toString().trim();
            String enddates = enddatew.getText().toString().trim();
            formatstart = startdates;
            if (!TextUtils.isEmpty(enddates)) {
                try {
                    Date preDate = new SimpleDateFormat("yyyy-MM-dd").parse(startdates);
                    Date afterDate = new SimpleDateFormat("yyyy-MM-dd").parse(enddates);
                    if (preDate.after(afterDate)) {
                        ToastUtils.s("开始日期不能大于结算日期哦！");
                        startdatew.setText("");
                        clearstartdatew.setVisibility(View.GONE);
                        formatstart="";
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } else if (timeType == ENDTIME_SX) {
            enddatew.setText(sSimpleDateFormat.format(date));
            clearenddatew.setVisibility(View.VISIBLE);

            String startdates = startdatew.getText().toString().trim();
            String enddates = enddatew.getText().toString().trim();
            formatend = enddates;
            if (!TextUtils.isEmpty(startdates)) {
                try {
                    Date preDate = new SimpleDateFormat("yyyy-MM-dd").parse(startdates);
                    Date afterDate = new SimpleDateFormat("yyyy-MM-dd").parse(enddates);
                    if (preDate.after(afterDate)) {
                        ToastUtils.s("结束日期不能早于开始日期哦！");
                        enddatew.setText("");
                        clearenddatew.setVisibility(View.GONE);
                        formatend="";
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Handles every click that the view binder routes here, switching on the view id. Every page's
     * fragment must implement FilterOrder, or the cast in the search case throws.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search:
                // Search sends the date range and the two header filters to the fragment on the
                // visible page only. The delivery-number and state slots are passed as empty
                // strings, so the popup's choices for those two are not applied from here.
                int screentPos = viewPager.getCurrentItem();
                FilterOrder filterOrder = (FilterOrder) mFragment.get(screentPos);
                filterOrder.onSelectSureDay(formatstart, formatend, Waybill, Dispatch, "", "");
                break;
            case R.id.ll_startdate:
            case R.id.startdate:
                // timeType is set before the dialog opens so that onTimeSelect knows which field
                // to fill.
                timeType = STARTTIME;
                shoeTimeDialog(startdate.getText().toString().trim());
                break;
            case R.id.ll_enddate:
            case R.id.enddate:
                timeType = ENDTIME;
                shoeTimeDialog(enddate.getText().toString().trim());
                break;
            case R.id.header_right_text:
                getScreenData(view, Waybill, Dispatch, formatstart, formatend, deliverynums, statesname);
                break;
            case R.id.clear_item2:
                etItem2.setText("");
                Dispatch = "";
                clearItem2.setVisibility(View.GONE);
                break;
            case R.id.clear_item1:
                etItem1.setText("");
                Waybill = "";
                clearItem1.setVisibility(View.GONE);
                break;
            // The header date fields have no text watcher, so formatstart and formatend are
            // emptied by hand here to keep each filter in step with its field.
            case R.id.clearstartdate:
                startdate.setText("");
                formatstart="";
                clearstartdate.setVisibility(View.GONE);
                break;
            case R.id.clearenddate:
                enddate.setText("");
                formatend="";
                clearenddate.setVisibility(View.GONE);
                break;
            case R.id.header_left:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Builds and shows a new filter popup below the given view, prefilled with the values passed
     * in, which onViewClicked takes from the current filter fields. The popup's watchers, clear
     * icons, date fields and state choices write straight into the activity's shared filter
     * fields. Those edits therefore stay in the fields even if the popup is dismissed without
     * confirming. Only the confirm button sends them to the current page and copies them back into
     * the header. Each call creates a fresh window and view tree.
     */
    public void getScreenData(View view, String order, String product, String startdates, String enddates, String deliveryNumber, String stateName) {
        window = new PopupWindow(DdcxActivity.this);
        //设置尺寸
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Making the popup focusable lets its EditTexts take keyboard input.
        window.setFocusable(true);
        //设置背景
        window.setBackgroundDrawable(new BitmapDrawable());
        View inflate = LayoutInflater.from(DdcxActivity.this).inflate(R.layout.screen_item, null);
        final EditText ordernum = (EditText) inflate.findViewById(R.id.ordernum);
        final EditText state = (EditText) inflate.findViewById(R.id.state);
        final LinearLayout ll_state = (LinearLayout) inflate.findViewById(R.id.ll_state);
        final TextView stock_low = (TextView) inflate.findViewById(R.id.stock_low);
        final TextView stock_enough = (TextView) inflate.findViewById(R.id.stock_enough);
        final TextView stock_custom = (TextView) inflate.findViewById(R.id.stock_custom);
        final TextView stock_lock = (TextView) inflate.findViewById(R.id.stock_lock);
        final TextView custom_send = (TextView) inflate.findViewById(R.id.custom_send);
        final TextView low_send = (TextView) inflate.findViewById(R.id.low_send);
        final EditText productnum = (EditText) inflate.findViewById(R.id.productnum);
        final EditText deliverynum = (EditText) inflate.findViewById(R.id.deliverynum);
        // These lines overwrite the activity fields, so onTimeSelect's popup branches write into
        // this popup's views.
        startdatew = (EditText) inflate.findViewById(R.id.startdate);
        enddatew = (EditText) inflate.findViewById(R.id.enddate);
        TextView reset = (TextView) inflate.findViewById(R.id.Reset);
        TextView sure = (TextView) inflate.findViewById(R.id.sure);
        final IconFontTextView clearorder = (IconFontTextView) inflate.findViewById(R.id.clearorder);
        final IconFontTextView clearstate = (IconFontTextView) inflate.findViewById(R.id.clearstate);
        final IconFontTextView clearproductnum = (IconFontTextView) inflate.findViewById(R.id.clearproductnum);
        final IconFontTextView cleardeliverynum = (IconFontTextView) inflate.findViewById(R.id.cleardeliverynum);
        clearstartdatew = (IconFontTextView) inflate.findViewById(R.id.clearstartdate);
        clearenddatew = (IconFontTextView) inflate.findViewById(R.id.clearenddate);

        // Prefilling happens before the watchers are attached further down, so these setText calls
        // do not fire them. Each clear icon is shown only when its field starts out non-empty.
        ordernum.setText(order);
        if (TextUtils.isEmpty(order)) {
            clearorder.setVisibility(View.GONE);
        } else {
            clearorder.setVisibility(View.VISIBLE);
        }
        productnum.setText(product);
        if (TextUtils.isEmpty(product)) {
            clearproductnum.setVisibility(View.GONE);
        } else {
            clearproductnum.setVisibility(View.VISIBLE);
        }
        startdatew.setText(startdates);
        if (TextUtils.isEmpty(startdates)) {
            clearstartdatew.setVisibility(View.GONE);
        } else {
            clearstartdatew.setVisibility(View.VISIBLE);
        }
        enddatew.setText(enddates);
        if (TextUtils.isEmpty(enddates)) {
            clearenddatew.setVisibility(View.GONE);
        } else {
            clearenddatew.setVisibility(View.VISIBLE);
        }
        deliverynum.setText(deliveryNumber);
        if (TextUtils.isEmpty(deliveryNumber)) {
            cleardeliverynum.setVisibility(View.GONE);
        } else {
            cleardeliverynum.setVisibility(View.VISIBLE);
        }
        // The state field shows only the label. The code in states is left as it was, so
        // confirming without touching the state sends the earlier choice again.
        state.setText(stateName);
        if (TextUtils.isEmpty(stateName)) {
            clearstate.setVisibility(View.GONE);
        } else {
            clearstate.setVisibility(View.VISIBLE);
        }

        window.setContentView(inflate);
        window.showAsDropDown(view);
        // The activity window is dimmed to half opacity while the popup is open. The dismiss
        // listener restores full opacity however the popup closes.
        backgroundAlpha(0.5f);
        window.update();
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        // Typing here writes Waybill at once, the same field that the header's etItem1 watcher
        // writes.
        ordernum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Waybill = s.toString();
                if (TextUtils.isEmpty(Waybill)) {
                    clearorder.setVisibility(View.GONE);
                } else {
                    clearorder.setVisibility(View.VISIBLE);
                }
            }
        });

        productnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Dispatch = s.toString();
                if (TextUtils.isEmpty(Dispatch)) {
                    clearproductnum.setVisibility(View.GONE);
                } else {
                    clearproductnum.setVisibility(View.VISIBLE);
                }
            }
        });

        deliverynum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                deliverynums = s.toString();
                if (TextUtils.isEmpty(deliverynums)) {
                    cleardeliverynum.setVisibility(View.GONE);
                } else {
                    cleardeliverynum.setVisibility(View.VISIBLE);
                }
            }
        });

        // Each clear icon hides itself, empties its field and resets the filter value that field
        // feeds.
        clearorder.setOnClickListener((v) -> {
            clearorder.setVisibility(View.GONE);
            ordernum.setText("");
            Waybill = "";
        });
        clearproductnum.setOnClickListener((v) -> {
            clearproductnum.setVisibility(View.GONE);
            productnum.setText("");
            Dispatch = "";
        });
        clearstartdatew.setOnClickListener((v) -> {
            clearstartdatew.setVisibility(View.GONE);
            startdatew.setText("");
            formatstart="";
        });
        clearenddatew.setOnClickListener((v) -> {
            clearenddatew.setVisibility(View.GONE);
            enddatew.setText("");
            formatend="";
        });
        // The state field has no watcher, so both states and statesname are reset by hand here.
        clearstate.setOnClickListener((v) -> {
            clearstate.setVisibility(View.GONE);
            state.setText("");
            states = "";
            statesname = "";
        });
        cleardeliverynum.setOnClickListener((v) -> {
            cleardeliverynum.setVisibility(View.GONE);
            deliverynum.setText("");
            deliverynums = "";
        });

        // Reset empties every popup filter and its shared field, but it neither closes the popup
        // nor notifies a fragment. The header keeps showing the old text until confirm copies the
        // new values across.
        reset.setOnClickListener((v) -> {
            clearstartdatew.setVisibility(View.GONE);
            startdatew.setText("");
            formatstart="";
            clearenddatew.setVisibility(View.GONE);
            enddatew.setText("");
            formatend="";
            clearorder.setVisibility(View.GONE);
            ordernum.setText("");
            Waybill = "";
            clearproductnum.setVisibility(View.GONE);
            productnum.setText("");
            Dispatch = "";
            clearstate.setVisibility(View.GONE);
            state.setText("");
            states = "";
            statesname = "";
            cleardeliverynum.setVisibility(View.GONE);
            deliverynum.setText("");
            deliverynums = "";
        });
        // Confirm closes the popup, sends all six filters to the fragment on the current page,
        // then mirrors the order number, product code and dates into the header. Setting etItem1
        // and etItem2 fires their watchers, which write the same Waybill and Dispatch values back.
        // The header date fields have no watchers, so their clear icons are set by hand below.
        sure.setOnClickListener((v) -> {
            window.dismiss();
            backgroundAlpha(1);
            int screentPos = viewPager.getCurrentItem();
            FilterOrder filterOrder = (FilterOrder) mFragment.get(screentPos);
            filterOrder.onSelectSureDay(formatstart, formatend, Waybill, Dispatch, deliverynums, states);

            etItem1.setText(Waybill);
            etItem2.setText(Dispatch);
            startdate.setText(formatstart);
            enddate.setText(formatend);
            if (TextUtils.isEmpty(formatstart)) {
                clearstartdate.setVisibility(View.GONE);
            } else {
                clearstartdate.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(formatend)) {
                clearenddate.setVisibility(View.GONE);
            } else {
                clearenddate.setVisibility(View.VISIBLE);
            }

        });

        // Tapping the state field shows or hides the list of state choices under it.
        state.setOnClickListener((v) -> {
            if (ll_state.getVisibility() == View.VISIBLE) {
                ll_state.setVisibility(View.GONE);

            } else {
                ll_state.setVisibility(View.VISIBLE);

            }
        });

        // The popup's date fields use timeType 3 and 4 so the picked date goes back into this
        // popup rather than the header.
        startdatew.setOnClickListener((v) -> {
            timeType = STARTTIME_SX;
            shoeTimeDialog(startdatew.getText().toString());

        });

        enddatew.setOnClickListener((v) -> {
            timeType = ENDTIME_SX;
            shoeTimeDialog(enddatew.getText().toString());
        });

        // Each state choice sets the code sent to the fragment and the label that is shown and
        // reused for prefilling, then closes the list.
        stock_low.setOnClickListener((v) -> {
            ll_state.setVisibility(View.GONE);
            clearstate.setVisibility(View.VISIBLE);
            states = "stock_low";
            statesname = "库存 缺货";
            state.setText("库存 缺货");
        });
        stock_enough.setOnClickListener((v) -> {
            ll_state.setVisibility(View.GONE);
            clearstate.setVisibility(View.VISIBLE);
            states = "stock_enough";
            statesname = "库存 待发货";
            state.setText("库存 待发货");
        });
        stock_custom.setOnClickListener((v) -> {
            ll_state.setVisibility(View.GONE);
            clearstate.setVisibility(View.VISIBLE);
            states = "stock_custom";
            statesname = "定制";
            state.setText("定制");
        });
        stock_lock.setOnClickListener((v) -> {
            ll_state.setVisibility(View.GONE);
            clearstate.setVisibility(View.VISIBLE);
            states = "stock_lock";
            statesname = "锁单";
            state.setText("锁单");
        });
        custom_send.setOnClickListener((v) -> {
            ll_state.setVisibility(View.GONE);
            clearstate.setVisibility(View.VISIBLE);
            states = "custom_send";
            statesname = "定制 待发货";
            state.setText("定制 待发货");
        });
        low_send.setOnClickListener((v) -> {
            ll_state.setVisibility(View.GONE);
            clearstate.setVisibility(View.VISIBLE);
            states = "low_send";
            statesname = "调拨 待发货";
            state.setText("调拨 待发货");
        });

    }

    /**
     * Sets the activity window's alpha, where 0.5 dims it behind the popup and 1 restores it.
     * FLAG_DIM_BEHIND is added on every call, whichever value is passed.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Creates eight pages, each a DdcxFragment with its own argument, paired by index with the
     * eight tab titles. The arguments are not in numeric order, so keep the two lists aligned when
     * changing either one.
     */
    private void initView() {
        mFragment.add(DdcxFragment.getInstance(""));
        mFragment.add(DdcxFragment.getInstance("0"));
        mFragment.add(DdcxFragment.getInstance("2"));
        mFragment.add(DdcxFragment.getInstance("1"));
        mFragment.add(DdcxFragment.getInstance("3"));
        mFragment.add(DdcxFragment.getInstance("4"));
        mFragment.add(DdcxFragment.getInstance("5"));
        mFragment.add(DdcxFragment.getInstance("6"));
        mTitle.add("全部");
        mTitle.add("生产中");
        mTitle.add("调拨中");
        mTitle.add("待发货");
        mTitle.add("已发货");
        mTitle.add("已到达");
        mTitle.add("待签收");
        mTitle.add("已签收");

        //param meaning： 1,use the supportFragmentManger;2,is the Fragment's data; 3,is the title data.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        MViewAdapter adapter = null;
        adapter = new MViewAdapter(getSupportFragmentManager(), mFragment, mTitle);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // With eight pages, an offscreen limit of 7 keeps every page created whichever one is
        // showing.
        viewPager.setCurrentItem(0);
        viewPager.setOffscreenPageLimit(7);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    /**
     * Sets the header labels and hints, then watches the two header fields so typing keeps Waybill
     * and Dispatch in step. Each clear icon is shown only while its field has text.
     */
    private void inittitle() {
        headerText.setText("订单查询");
        headerRightText.setVisibility(View.VISIBLE);
        headerRightText.setText("筛选");
        headerRightText.setTextColor(getResources().getColor(R.color.shape));
        tvItem1.setText("订单号");
        etItem1.setHint("请输入订单号");
        tvItem2.setText("商品编码");
        etItem2.setHint("请输入商品编码");
        etItem1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Dispatch = s.toString();
                if (TextUtils.isEmpty(Dispatch)) {
                    clearItem2.setVisibility(View.GONE);
                } else {
                    clearItem2.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Sets the default range to run from seven days before now up to now. It fills the header date
     * fields, shows their clear icons and saves both ends under startTimes and endTimes.
     * Calendar.add carries across month and year boundaries, so early in a month the start falls
     * in the previous month.
     */
    public void gettime() {
        Date date = new Date();
        Date returnDate = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DATE, -7);
        returnDate = cal.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        formatstart = sdf.format(returnDate);
        formatend = sdf.format(date);
        startdate.setText(formatstart);
        enddate.setText(formatend);
        clearstartdate.setVisibility(View.VISIBLE);
        clearenddate.setVisibility(View.VISIBLE);
        SPUtils.put(c, "startTimes", formatstart);
        SPUtils.put(c, "endTimes", formatend);
    }

    /**
     * Blanks the stored startTimes and endTimes values so the saved range does not outlive this
     * screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SPUtils.put(c, "startTimes", "");
        SPUtils.put(c, "endTimes", "");
    }

}
