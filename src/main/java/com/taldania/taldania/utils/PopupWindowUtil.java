/*
 * Wraps a white ListView in a focusable PopupWindow 130 dp wide; the adapter builds plain centred
 * TextViews from the caller's list, and item taps go straight to the listener given to
 * setItemClickListener. show anchors it below a view and dismiss closes it.
 */
package com.taldania.taldania.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * A drop-down menu of texts under a view.
 */
public class PopupWindowUtil {
    private final Context context;
    private final PopupWindow popupWindow;
    private final ListView listView;

    public PopupWindowUtil(Context context, final List<String> items) {
        this.context = context;
        listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        // The adapter reads the caller's list directly, not a copy.
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled TextView is reused, and every style is set again so no earlier state
                // remains.
                TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
                int pad = dp(12);
                tv.setPadding(pad, pad, pad, pad);
                tv.setTextColor(Color.parseColor("#333333"));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tv.setGravity(Gravity.CENTER);
                tv.setText(items.get(position));
                return tv;
            }
        });
        // Focusable true lets the menu take touches and the back key; the height wraps the rows.
        popupWindow = new PopupWindow(listView, dp(130), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With a background set, a tap outside the menu dismisses it.
        popupWindow.setOutsideTouchable(true);
    }

    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    /** Shows the menu under anchor, yOffsetDp lower. */
    public void show(View anchor, int yOffsetDp) {
        popupWindow.showAsDropDown(anchor, 0, dp(yOffsetDp));
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    private int dp(int dp) {
        // Converts dp to pixels and truncates, e.g. 12 dp at density 1.5 gives 18 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
