/*
 * Draws a vertical trace of order nodes, one row per NodeDataByShopOrderBean.DataBean. The first
 * row is styled as the current node and every later row is dimmed. Each bind shows the node
 * content, splits create_date into a date part and a time part, and for non-first rows also shows
 * the node remark. The inflater is fetched from the context once in the constructor and reused by
 * onCreateViewHolder. The data list is kept as passed and read on every bind.
 */
package com.taldania.taldania.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldania.taldania.R;
import com.taldania.taldania.bean.NodeDataByShopOrderBean;

import java.util.List;

public class NodeDataByShopOrderAdapter extends RecyclerView.Adapter<NodeDataByShopOrderAdapter.TraceViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<NodeDataByShopOrderBean.DataBean> data;

    OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {

        void onClick(int position);

        void ondetailsClick(int position);
    }

    public NodeDataByShopOrderAdapter( Context mContext, List<NodeDataByShopOrderBean.DataBean> data) {
        this.mContext = mContext;
        this.data = data;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public TraceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_trace1, parent, false);
        return new TraceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TraceViewHolder holder, int position) {
        NodeDataByShopOrderBean.DataBean itemData = data.get(position);
        itemData.getNode_state();

        // Position 0 uses the shape colour and the trackon dot, and hides acceptTimeTv with
        // INVISIBLE, which keeps its space in the layout. Every other position sets hui, track and
        // a visible remark, so a recycled row loses any first-row styling.
        if (position == 0) {
            holder.acceptStationTv.setTextColor(mContext.getResources().getColor(
                    R.color.shape));
            holder.acceptTimeTv.setTextColor(mContext.getResources().getColor(
                    R.color.shape));
            holder.date.setTextColor(mContext.getResources().getColor(
                    R.color.shape));
            holder.time.setTextColor(mContext.getResources().getColor(
                    R.color.shape));
            holder.dotIv.setImageResource(R.mipmap.trackon);
            holder.acceptTimeTv.setVisibility(View.INVISIBLE);
        } else {
            holder.acceptStationTv.setTextColor(mContext.getResources().getColor(
                    R.color.hui));
            holder.acceptTimeTv.setTextColor(mContext.getResources().getColor(
                    R.color.hui));
            holder.date.setTextColor(mContext.getResources().getColor(
                    R.color.hui));
            holder.time.setTextColor(mContext.getResources().getColor(
                    R.color.hui));
            holder.dotIv.setImageResource(R.mipmap.track);
            holder.acceptTimeTv.setVisibility(View.VISIBLE);
            // Appending "" means a null remark or content is shown as the text null, rather than
            // null being passed to setText.
            holder.acceptTimeTv.setText(itemData.getNode_remark() + "");
        }
        holder.acceptStationTv.setText(itemData.getNode_content() + "");
        String date = itemData.getCreate_date();
        // create_date needs at least 11 characters. The first 10 go to date, everything from index
        // 11 goes to time, and the character at index 10 is dropped; for a 19-character value that
        // is indices 0 to 9 and 11 to 18. A shorter value or null makes this bind throw.
        holder.date.setText(date.substring(0,10));
        holder.time.setText(date.substring(11,date.length()));

    }

    public class TraceViewHolder extends RecyclerView.ViewHolder {
        private TextView acceptTimeTv, acceptTimeTv2, acceptStationTv, date, time;
        private ImageView dotIv;
        private View dividerLineView, timeLineView;

        /**
         * Each view is looked up once per holder with findViewById, and an id absent from
         * item_trace1 leaves its field null.
         */
        public TraceViewHolder(View itemView) {
            super(itemView);
            acceptTimeTv = (TextView) itemView.findViewById(R.id.accept_time_tv);
            acceptTimeTv2 = (TextView) itemView.findViewById(R.id.accept_time_tv2);
            acceptStationTv = (TextView) itemView.findViewById(R.id.accept_station_tv);
            date = (TextView) itemView.findViewById(R.id.date);
            time = (TextView) itemView.findViewById(R.id.time);
            dotIv = (ImageView) itemView.findViewById(R.id.dot_iv);
            dividerLineView = itemView.findViewById(R.id.divider_line_view);
            timeLineView = itemView.findViewById(R.id.time_line_view);
        }
    }
}
