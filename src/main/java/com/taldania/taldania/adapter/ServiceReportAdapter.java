/*
 * Shows service report rows in a RecyclerView. Each row has a total time, the favorable, middle,
 * negative and total order counts, and a favorable rating shown as a percentage. Rows are styled
 * by position alone: the final row is drawn in black and every earlier row in blue. The list given
 * to the constructor is kept as passed, so its size sets the row count and its items are read on
 * every bind.
 */
package com.taldania.taldania.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.taldania.taldania.R;
import com.taldania.taldania.bean.ServiceReportBean;
import com.taldania.taldania.utils.Util;

import java.util.List;

public class ServiceReportAdapter extends RecyclerView.Adapter<ServiceReportAdapter.ViewHolder> {

    private List<ServiceReportBean.DataBean> datas;
    private ItemClickCallBack clickCallBack;

    public ServiceReportAdapter(List<ServiceReportBean.DataBean> datas) {
        this.datas = datas;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.servicereport_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Concatenating with "" hands setText text even for int values, which TextView would
        // otherwise read as a string resource id.
        holder.zuijin.setText("" + datas.get(position).getTotal_time());
        holder.haoping.setText("" + datas.get(position).getFavorable_order_number());
        holder.zhongping.setText("" + datas.get(position).getMiddle_order_number());
        holder.chaping.setText("" + datas.get(position).getNegative_order_number());
        holder.zongji.setText("" + datas.get(position).getTotal_order_number());
        // A rating of exactly 0 shows 0% directly. Any other rating is multiplied by 100 first, so
        // 0.5 passes 50.0 to Util.getDouble, and "%" is appended to the result.
        if (datas.get(position).getFavorable_rating() == 0) {
            holder.haopinglv.setText("0%");
        } else {
            holder.haopinglv.setText(Util.getDouble(datas.get(position).getFavorable_rating() * 100) + "%");
        }

        // the last row is the summary row
        if (position == datas.size() - 1) {
            // With a single row, that row is the last one and is drawn black. Both branches set
            // all five colours, so a recycled row never keeps the other style.
            holder.haoping.setTextColor(Color.BLACK);
            holder.zhongping.setTextColor(Color.BLACK);
            holder.chaping.setTextColor(Color.BLACK);
            holder.zongji.setTextColor(Color.BLACK);
            holder.haopinglv.setTextColor(Color.BLACK);
        } else {
            holder.haoping.setTextColor(Color.BLUE);
            holder.zhongping.setTextColor(Color.BLUE);
            holder.chaping.setTextColor(Color.BLUE);
            holder.zongji.setTextColor(Color.BLUE);
            holder.haopinglv.setTextColor(Color.BLUE);
        }




        holder.haoping.setOnClickListener(view -> {
        });

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {

        // Payload binds go to the base class, which falls back to the full bind above.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    public void setClickCallBack(ItemClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView zuijin;
        TextView haoping;
        TextView zhongping;
        TextView chaping;
        TextView zongji;
        TextView haopinglv;

        public ViewHolder(View itemView) {
            super(itemView);
            // All six fields are filled before the constructor returns, so onBindViewHolder can
            // use them on every holder created here.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ItemClickCallBack {
        void onItemClick(int position);
    }
}
