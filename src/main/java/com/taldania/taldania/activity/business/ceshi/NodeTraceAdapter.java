/*
 * Fills item_trace rows of a RecyclerView from a list of trace nodes, one row per node. The row at
 * position 0 gets the shape color and the select icon set and hides its remark line; every other
 * row is grey, shows its remark and uses the normal icon set. In both cases the icon comes from
 * the node's state code. For state 160, the eleven characters just before the full-width closing
 * bracket in the content become a tappable span that hands that text to the listener's
 * onCallPhone.
 */
package com.taldania.taldania.activity.business.ceshi;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldania.taldania.R;
import com.taldania.taldania.bean.NodeDataByShopOrderBean;

import java.util.List;

public class NodeTraceAdapter extends RecyclerView.Adapter<NodeTraceAdapter.TraceViewHolder> {

    /**
     * The adapter keeps the caller's list itself rather than a copy, so changes the caller makes
     * show up only after a RecyclerView notify call.
     */
    private Context mContext;
    private List<NodeDataByShopOrderBean.DataBean> data;
    private LayoutInflater inflater;

    public NodeTraceAdapter(Context context, List<NodeDataByShopOrderBean.DataBean> list) {
        this.mContext = context;
        this.data = list;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public NodeTraceAdapter.TraceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NodeTraceAdapter.TraceViewHolder(inflater.inflate(R.layout.item_trace, parent, false));
    }

    @Override
    public void onBindViewHolder(NodeTraceAdapter.TraceViewHolder holder, int position) {
        final NodeDataByShopOrderBean.DataBean nodeItem = data.get(position);
        // node_state must be non-null, since every branch below calls equals on it.
        String node_state = nodeItem.getNode_state();
        // Both branches set every color and the remark visibility because holders are recycled;
        // leaving one out would carry the previous row's look into this one.
        if (position == 0) {
            //如果是第一个节点
            holder.acceptStationTv.setTextColor(mContext.getResources().getColor(R.color.shape));
            holder.acceptTimeTv.setTextColor(mContext.getResources().getColor(R.color.shape));
            holder.date.setTextColor(mContext.getResources().getColor(R.color.shape));
            holder.node_state.setTextColor(mContext.getResources().getColor(R.color.shape));
            holder.time.setTextColor(mContext.getResources().getColor(R.color.shape));
            // INVISIBLE keeps the remark's space in the layout. Its text is not set here, so a
            // recycled holder keeps its old text, hidden.
            holder.acceptTimeTv.setVisibility(View.INVISIBLE);


            // Each known state code maps to one selected icon, with 415, 420, 425 and 430 sharing
            // the same one; any other code gets trackon.
            if (node_state.equals("155")) {
                holder.dotIv.setImageResource(R.mipmap.icon_select_yfh);
            } else if (node_state.equals("160")) {
                holder.dotIv.setImageResource(R.mipmap.icon_select_js);
            } else if (node_state.equals("310")) {
                holder.dotIv.setImageResource(R.mipmap.icon_select_ysz);
            } else if (node_state.equals("330")) {
                holder.dotIv.setImageResource(R.mipmap.icon_select_dd);
            } else if (node_state.equals("430") || node_state.equals("415") || node_state.equals("420")
                    || node_state.equals("425")) {
                holder.dotIv.setImageResource(R.mipmap.icon_select_qs);
            } else if (node_state.equals("435")) {
                holder.dotIv.setImageResource(R.mipmap.icon_select_sc);
            } else if (node_state.equals("440")) {
                holder.dotIv.setImageResource(R.mipmap.icon_select_pj);
            } else {
                holder.dotIv.setImageResource(R.mipmap.trackon);
            }
        } else {
            holder.acceptStationTv.setTextColor(mContext.getResources().getColor(R.color.hui));
            holder.acceptTimeTv.setTextColor(mContext.getResources().getColor(R.color.hui));
            holder.node_state.setTextColor(mContext.getResources().getColor(R.color.hui));
            holder.date.setTextColor(mContext.getResources().getColor(R.color.hui));
            holder.time.setTextColor(mContext.getResources().getColor(R.color.hui));
            holder.acceptTimeTv.setVisibility(View.VISIBLE);
            // String concatenation turns a null remark into the text "null" instead of throwing.
            holder.acceptTimeTv.setText("" + nodeItem.getNode_remark());

            // Same code-to-icon mapping as the first row, but with the normal icon set, falling
            // back to track.
            if (nodeItem.getNode_state().equals("155")) {
                holder.dotIv.setImageResource(R.mipmap.icon_normal_yfh);
            } else if (node_state.equals("160")) {
                holder.dotIv.setImageResource(R.mipmap.icon_normal_js);
            } else if (node_state.equals("310")) {
                holder.dotIv.setImageResource(R.mipmap.icon_normal_ysz);
            } else if (node_state.equals("330")) {
                holder.dotIv.setImageResource(R.mipmap.icon_normal_dd);
            } else if (node_state.equals("430") || node_state.equals("415") || node_state.equals("420")
                    || node_state.equals("425")) {
                holder.dotIv.setImageResource(R.mipmap.icon_normal_qs);
            } else if (node_state.equals("435")) {
                holder.dotIv.setImageResource(R.mipmap.icon_normal_sc);
            } else if (node_state.equals("440")) {
                holder.dotIv.setImageResource(R.mipmap.icon_normal_pj);
            } else {
                holder.dotIv.setImageResource(R.mipmap.track);
            }
        }
        String content = nodeItem.getNode_content();
        // Only state 160 with non-empty content can get a tappable span; every other row gets the
        // content as plain text.
        if (node_state.equals("160") && !TextUtils.isEmpty(content)) {
            // index1 is one past the full-width opening bracket, or 0 when there is none, since
            // indexOf returns -1. The content must hold the full-width closing bracket at or after
            // index1, or substring throws. Example: brackets at 2 and 17 give index1 3, index2 17
            // and a 14-character bracketed text.
            int index1 = content.indexOf("（") + 1;
            int index2 = content.indexOf("）");
            String substring = content.substring(index1, index2);
            // Bracketed text containing 未知, or of 11 characters or fewer, is shown plainly; the
            // 14-character text of the example passes.
            if (!substring.contains("未知") && substring.length() > 11) {
                // the 11 characters before the closing bracket are the phone number
                final int index3 = content.indexOf("）") - 11;
                final int index4 = content.indexOf("）");
                SpannableStringBuilder builder = new SpannableStringBuilder(content);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // The listener is read at tap time, so one set after binding still
                        // receives the call.
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onCallPhone(content.substring(index3, index4));
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // super is not called, so the span gets this blue color without the
                        // default underline.
                        ds.setColor(Color.parseColor("#0980fd"));
                    }
                };
                builder.setSpan(clickableSpan, index3, index4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Without LinkMovementMethod, a ClickableSpan in a TextView does not react to
                // taps.
                holder.acceptStationTv.setMovementMethod(LinkMovementMethod.getInstance());
                holder.acceptStationTv.setText(builder);
            } else {
                holder.acceptStationTv.setText(nodeItem.getNode_content());
            }
        } else {
            holder.acceptStationTv.setText(nodeItem.getNode_content());
        }
        holder.node_state.setText(nodeItem.getNode_state_text());
        // create_date must be at least 11 characters. For a value laid out as yyyy-MM-dd, then a
        // separator, then the time, this line takes MM-dd and the next line takes everything after
        // the separator.
        holder.date.setText(nodeItem.getCreate_date().substring(5, 10));
        holder.time.setText(nodeItem.getCreate_date().substring(11));
    }


    public class TraceViewHolder extends RecyclerView.ViewHolder {
        private TextView acceptTimeTv;
        private TextView acceptTimeTv2;
        private TextView acceptStationTv;
        private TextView node_state;
        private TextView date;
        private TextView time;
        private ImageView dotIv;
        private View dividerLineView;
        private View timeLineView;

        public TraceViewHolder(View itemView) {
            super(itemView);
            acceptTimeTv = (TextView) itemView.findViewById(R.id.accept_time_tv);
            acceptTimeTv2 = (TextView) itemView.findViewById(R.id.accept_time_tv2);
            acceptStationTv = (TextView) itemView.findViewById(R.id.accept_station_tv);
            node_state = itemView.findViewById(R.id.node_state);
            date = itemView.findViewById(R.id.date);
            time = itemView.findViewById(R.id.time);
            dotIv = (ImageView) itemView.findViewById(R.id.dot_iv);
            dividerLineView = itemView.findViewById(R.id.divider_line_view);
            timeLineView = itemView.findViewById(R.id.time_line_view);
        }
    }

    /**
     * Stays null until setOnItemClickListener is called; the span checks it before use.
     */
    OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Of these callbacks, this adapter itself calls only onCallPhone.
     */
    public interface OnItemClickListener {
        void ondetailsClick(int position);

        void onClick(int position);

        void onCallPhone(String content);
    }
}
