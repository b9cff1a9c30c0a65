/*
 * Supplies contact names from a telephone-book list to a spinner-style widget, for both the closed
 * selection view and each dropdown entry. Both methods reuse a recycled view when one is given and
 * otherwise inflate the matching platform layout. They then set the contact_man text in black at
 * 16 sp.
 */
package com.taldania.taldania.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.taldania.taldania.bean.TelbookBean;

import java.util.List;

public class TelCommonDicAdapter extends ArrayAdapter<TelbookBean.DataBean> {
    private List<TelbookBean.DataBean> list;

    public TelCommonDicAdapter(Context ctx, List<TelbookBean.DataBean> list) {
        // The same list goes to ArrayAdapter, which uses it for the count and getItem; the two
        // view methods read names through the field.
        super(ctx, android.R.layout.simple_spinner_item, list);
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext())
                    .inflate(android.R.layout.simple_spinner_item, parent, false);
        }
        // android.R.id.text1 is the TextView inside both platform layouts used here.
        TextView tv = (TextView) convertView.findViewById(android.R.id.text1);

        tv.setText(list.get(position).getContact_man());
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

        tv.setText(list.get(position).getContact_man());
        tv.setTextSize(16);
        // Dropdown entries are centred vertically, while the closed view is left-aligned.
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setTextColor(Color.BLACK);
        return convertView;
    }
}
