/*
 * Builds one row per saved account in code: a round head picture, the account text stretched over
 * the free width and a "×" mark. A row tap reaches both the plain item listener and the callback's
 * onItemClick, in that order; a tap on the mark reaches only oncloseClick. The window starts with
 * wrapped width, and show resizes it to the anchor before dropping it below.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taldania.taldania.bean.AccountListImgBean;

import java.util.List;

/**
 * Drop-down of the saved login accounts under a view: a tap on a row picks the account, its "×"
 * removes it.
 */
public class PopupWindowUtilW {
    private final Context context;
    private final PopupWindow popupWindow;
    private final ListView listView;
    /**
     * Both receivers are optional and may be set after construction; the click handlers read these
     * fields at the moment of the tap.
     */
    private AdapterView.OnItemClickListener itemClickListener;
    private ItemClickCallBack clickCallBack;

    public interface ItemClickCallBack {
        void onItemClick(int position);

        void oncloseClick(int position);
    }

    public PopupWindowUtilW(Context context, final List<AccountListImgBean> items) {
        this.context = context;
        listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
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
            public View getView(final int position, View convertView, ViewGroup parent) {
                // A new row is built on every call; convertView is never reused, so each bind also
                // starts a new head-picture load.
                Context c = parent.getContext();
                LinearLayout row = new LinearLayout(c);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(dp(10), dp(8), dp(10), dp(8));
                ImageView head = new ImageView(c);
                row.addView(head, new LinearLayout.LayoutParams(dp(32), dp(32)));
                // Loads through GlideUtil with the round transform and the default head as
                // placeholder.
                GlideUtil.loadCircleImageView(c, head, items.get(position).getHeaderImg());
                TextView account = new TextView(c);
                account.setTextColor(Color.parseColor("#333333"));
                account.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                account.setPadding(dp(10), 0, dp(10), 0);
                account.setText(items.get(position).getAccount());
                // Zero width with weight 1 takes the space left between the picture and the mark.
                row.addView(account, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                TextView close = new TextView(c);
                close.setText("×");
                close.setTextColor(Color.parseColor("#999999"));
                close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                close.setPadding(dp(8), 0, dp(8), 0);
                // The mark handles its own click, so a tap on it goes to oncloseClick with this
                // row's position, not to the row's item click.
                close.setOnClickListener(v -> {
                    if (clickCallBack != null) {
                        clickCallBack.oncloseClick(position);
                    }
                });
                row.addView(close);
                return row;
            }
        });
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(parent, view, position, id);
            }
            if (clickCallBack != null) {
                clickCallBack.onItemClick(position);
            }
        });
        // The width here is only a start value; show replaces it.
        popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setClickCallBack(ItemClickCallBack callBack) {
        clickCallBack = callBack;
    }

    /** Shows the list under anchor, as wide as it, yOffsetDp lower. */
    public void show(View anchor, int yOffsetDp) {
        // Before the anchor has been laid out its width is 0, so the list falls back to wrapping
        // its rows.
        popupWindow.setWidth(anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAsDropDown(anchor, 0, dp(yOffsetDp));
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    private int dp(int dp) {
        // dp to pixels, truncated, e.g. 10 dp at density 2.0 gives 20 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
