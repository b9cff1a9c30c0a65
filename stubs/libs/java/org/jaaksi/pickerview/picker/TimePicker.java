// Stand-in for jaaksi pickerview's TimePicker: a dialog with the framework's date and/or time
// pickers (by the type bits) that hands the picked Date, kept within the range, to the listener.
package org.jaaksi.pickerview.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class TimePicker {
    public static final int TYPE_YEAR = 1;
    public static final int TYPE_MONTH = 2;
    public static final int TYPE_DAY = 4;
    public static final int TYPE_HOUR = 8;
    public static final int TYPE_MINUTE = 16;
    public static final int TYPE_MIXED_DATE = 32;
    public static final int TYPE_MIXED_TIME = 64;
    public static final int TYPE_DATE = TYPE_YEAR | TYPE_MONTH | TYPE_DAY;

    private final Dialog dialog;
    private final TopBar topBar;
    private final DatePicker datePicker;
    private final android.widget.TimePicker timePicker;
    private final long start;
    private final long end;
    private final int minuteStep;

    private TimePicker(final Builder b) {
        Context context = b.context;
        start = b.start;
        end = b.containsEndDate ? b.end : b.end - 1;
        minuteStep = Math.max(1, b.minuteOffset);
        dialog = new Dialog(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        topBar = new TopBar(context);
        content.addView(topBar.bar);
        // The type bits only decide whether a framework DatePicker and a 24-hour TimePicker are
        // shown in this stub, so TYPE_YEAR alone still shows full year, month and day fields.
        // jaaksi pickerview instead builds one wheel column for each selected bit.
        if ((b.type & (TYPE_YEAR | TYPE_MONTH | TYPE_DAY | TYPE_MIXED_DATE)) != 0) {
            datePicker = new DatePicker(context);
            if (end > start) {
                datePicker.setMinDate(start);
                datePicker.setMaxDate(end);
            }
            content.addView(datePicker);
        } else {
            datePicker = null;
        }
        if ((b.type & (TYPE_HOUR | TYPE_MINUTE | TYPE_MIXED_TIME)) != 0) {
            timePicker = new android.widget.TimePicker(context);
            timePicker.setIs24HourView(true);
            content.addView(timePicker);
        } else {
            timePicker = null;
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(content);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(scroll);
        topBar.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        topBar.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (b.listener != null) {
                    b.listener.onTimeSelect(TimePicker.this, getPickedDate());
                }
            }
        });
    }

    private Date getPickedDate() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (datePicker != null) {
            c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        }
        if (timePicker != null) {
            int minute = timePicker.getMinute() / minuteStep * minuteStep;
            c.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
            c.set(Calendar.MINUTE, minute);
        } else {
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
        }
        long time = c.getTimeInMillis();
        if (end > start) {
            time = Math.max(start, Math.min(end, time));
        }
        return new Date(time);
    }

    public void setSelectedDate(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        if (datePicker != null) {
            datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        }
        if (timePicker != null) {
            timePicker.setHour(c.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(c.get(Calendar.MINUTE));
        }
    }

    public Dialog getPickerDialog() {
        return dialog;
    }

    public TopBar getTopBar() {
        return topBar;
    }

    public void show() {
        dialog.show();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(TimePicker picker, Date date);
    }

    /** The dialog's top row: cancel, title, confirm. */
    public static class TopBar {
        final LinearLayout bar;
        final Button cancel;
        final Button confirm;
        private final TextView title;

        TopBar(Context context) {
            bar = new LinearLayout(context);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            cancel = new Button(context);
            cancel.setText("取消");
            title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            confirm = new Button(context);
            confirm.setText("确定");
            bar.addView(cancel);
            bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(confirm);
        }

        public TextView getTitleView() {
            return title;
        }
    }

    public static class Builder {
        private final Context context;
        private final int type;
        private final OnTimeSelectListener listener;
        private boolean containsEndDate = true;
        private long start;
        private long end;
        private int minuteOffset = 1;

        public Builder(Context context, int type, OnTimeSelectListener listener) {
            this.context = context;
            this.type = type;
            this.listener = listener;
        }

        public Builder setContainsEndDate(boolean contains) {
            containsEndDate = contains;
            return this;
        }

        public Builder setRangDate(long startMillis, long endMillis) {
            start = startMillis;
            end = endMillis;
            return this;
        }

        /** Minutes are picked in steps of this size. */
        public Builder setTimeMinuteOffset(int offset) {
            minuteOffset = offset;
            return this;
        }

        public TimePicker create() {
            return new TimePicker(this);
        }
    }
}
