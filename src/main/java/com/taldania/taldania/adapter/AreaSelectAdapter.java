package com.taldania.taldania.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldania.taldania.R;
import com.taldania.taldania.bean.SysMapBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of area names (province, city or district) with one highlighted cell.
 */
public class AreaSelectAdapter extends BaseAdapter {
    private final Context context;
    private List<SysMapBean.DataBean> list = new ArrayList<>();
    /** Highlighted position; -1 for none. */
    private int currentSelection = -1;

    public AreaSelectAdapter(Context context) {
        this.context = context;
    }

    public void setDataSource(List<SysMapBean.DataBean> list) {
        this.list = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void setSelection(int position) {
        currentSelection = position;
        notifyDataSetChanged();
    }

    public int getSelection() {
        return currentSelection;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public SysMapBean.DataBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv;
        if (convertView instanceof TextView) {
            tv = (TextView) convertView;
        } else {
            tv = new TextView(context);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                    context.getResources().getDisplayMetrics());
            tv.setPadding(pad, pad, pad, pad);
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine(true);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        tv.setText(list.get(position).getName());
        if (position == currentSelection) {
            tv.setBackgroundResource(R.drawable.btn_shape_main);
            tv.setTextColor(context.getResources().getColor(R.color.shape));
        } else {
            tv.setBackgroundResource(R.drawable.btn_shape_gray);
            tv.setTextColor(context.getResources().getColor(R.color.gray_text));
        }
        return tv;
    }
}
