/*
 * Creates one RecyclerView row from item_trace_state for each entry in an order detail's car-info
 * list. The row count follows the list size. The holder keeps no references to child views, so
 * what each row shows comes from the layout itself.
 */
package com.taldania.taldania.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taldania.taldania.R;
import com.taldania.taldania.bean.SaleOrderDetailBean;

import java.util.List;

public class TraceStateAdapter extends RecyclerView.Adapter<TraceStateAdapter.TraceViewHolder> {

    private LayoutInflater inflater;
    private Context mContext;
    private List<SaleOrderDetailBean.DataBean.MiddleBean.CarsInfoBean> carsInfo;
    private static final int TYPE_CURR = 0;
    private static final int TYPE_NORMAL = 1;

    public TraceStateAdapter(Context context, List<SaleOrderDetailBean.DataBean.MiddleBean.CarsInfoBean> carsInfo) {

        this.mContext = context;
        this.carsInfo = carsInfo;
        // The inflater comes from the given context's system service and is used for every row.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        // An empty list yields no rows; a null list passed to the constructor throws here.
        return carsInfo.size();
    }


    /**
     * A plain holder that wraps the inflated row and looks up no child views.
     */
    public class TraceViewHolder extends RecyclerView.ViewHolder {

        public TraceViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public TraceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, because RecyclerView attaches the row
        // itself.
        View view = inflater.inflate(R.layout.item_trace_state, parent, false);
        TraceViewHolder traceViewHolder = new TraceViewHolder(view);
        return traceViewHolder;
    }

    @Override
    public void onBindViewHolder(TraceViewHolder holder, final int p) {

        SaleOrderDetailBean.DataBean.MiddleBean.CarsInfoBean carsInfoBean = carsInfo.get(p);

    }


}
