/*
 * Shows one RecyclerView row per report module, with the module name as text and a click on the
 * whole row that reports the row's position to a registered callback. The constructor's list is
 * stored without copying and is read for both the count and the binding, so changes to that list
 * appear once the adapter is notified.
 */
package com.taldania.taldania.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.taldania.taldania.R;
import com.taldania.taldania.bean.ReportModulesBean;

import java.util.List;

public class StatisticalReportAdapter extends RecyclerView.Adapter<StatisticalReportAdapter.ViewHolder> {
    private List<ReportModulesBean.DataBean> datas;
    private ItemClickCallBack clickCallBack;

    public StatisticalReportAdapter(List<ReportModulesBean.DataBean> datas) {
        this.datas = datas;
    }

    @Override
    public StatisticalReportAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the root's layout params and
        // leaves attaching the row to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.statistical_report_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Appending an empty string turns a null name into the text null instead of passing null
        // to setText.
        holder.name.setText(datas.get(position).getName() + "");
        // A new listener is set on each bind and replaces the one left from the row's previous
        // position.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is checked at click time, so it can be registered after rows are
                // bound. The position reported is the one captured at bind time.
                if (clickCallBack != null) {
                    clickCallBack.onItemClick(position);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // An empty list yields zero rows.
        return datas.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView name;
        LinearLayout llItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public void setClickCallBack(ItemClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }
    public interface ItemClickCallBack {
        void onItemClick(int p);

    }
}
