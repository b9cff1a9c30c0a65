package com.taldania.taldania.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.taldania.taldania.bean.LinkBean;

import java.util.List;

/**
 * Spinner adapter showing each dictionary entry's value in black 16sp text.
 */
public class CommonDicAdapter extends ArrayAdapter<LinkBean.DataBean> {
    private final List<LinkBean.DataBean> list;

    public CommonDicAdapter(Context ctx, List<LinkBean.DataBean> list) {
        super(ctx, android.R.layout.simple_spinner_item, list);
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext())
                    .inflate(android.R.layout.simple_spinner_item, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
        tv.setText(list.get(position).getItemValue());
        tv.setTextSize(16);
        tv.setTextColor(Color.BLACK);
        tv.setGravity(Gravity.LEFT);
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext())
                    .inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
        tv.setText(list.get(position).getItemValue());
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setTextColor(Color.BLACK);
        return convertView;
    }
}
