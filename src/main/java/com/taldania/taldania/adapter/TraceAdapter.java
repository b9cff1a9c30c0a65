/*
 * Draws an order's tracking timeline: one row per bottom-list node, showing the status text, a
 * remark or a live-position link, and the creation date split into date and time. Position 0 is
 * styled as the current node with the shape colour and the trackon icon; later rows use the hui
 * colour and the track icon. For nodes whose state is 160, a phone number inside full-width
 * brackets in the content becomes a clickable span. Link taps report a position and phone taps
 * report a string, both to the listener set through setOnItemClickListener.
 */
package com.taldania.taldania.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldania.taldania.R;
import com.taldania.taldania.bean.SaleOrderDetailBean;

import java.util.List;

public class TraceAdapter extends RecyclerView.Adapter<TraceAdapter.TraceViewHolder> {

    private LayoutInflater inflater;
    private Context mContext;
    private List<SaleOrderDetailBean.DataBean.BottomBean> data;
    private static final int TYPE_CURR = 0;
    private static final int TYPE_NORMAL = 1;

    public TraceAdapter(Context context, List<SaleOrderDetailBean.DataBean.BottomBean> data) {

        this.mContext = context;
        this.data = data;
        // The inflater is the given context's system service, so rows are inflated with that
        // context's theme.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public class TraceViewHolder extends RecyclerView.ViewHolder {

        private TextView acceptTimeTv;
        private TextView acceptTimeTv2;
        private TextView acceptStationTv;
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
            date = (TextView) itemView.findViewById(R.id.date);
            time = (TextView) itemView.findViewById(R.id.time);
            dotIv = (ImageView) itemView.findViewById(R.id.dot_iv);
            dividerLineView = itemView.findViewById(R.id.divider_line_view);
            timeLineView = itemView.findViewById(R.id.time_line_view);
        }
    }

    @Override
    public TraceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses item_trace1 whatever the view type argument.
        View view = inflater.inflate(R.layout.item_trace1, parent, false);
        TraceViewHolder traceViewHolder = new TraceViewHolder(view);
        return traceViewHolder;
    }

    @Override
    public void onBindViewHolder(TraceViewHolder holder, final int p) {

        SaleOrderDetailBean.DataBean.BottomBean traceDetail = data.get(p);


        // This local hides the data field for the rest of the method. It holds the node state,
        // which both the link check and the phone check read.
        String data = traceDetail.getNode_state();
        // Only the first row counts as the current node. Each branch sets every colour, icon and
        // visibility it touches, because holders are reused across positions.
        if (p == 0) {
            // 当前的一条数据
            holder.acceptStationTv.setTextColor(mContext.getResources().getColor(R.color.shape));
            holder.acceptTimeTv.setTextColor(mContext.getResources().getColor(R.color.shape));
            holder.date.setTextColor(mContext.getResources().getColor(R.color.shape));
            holder.time.setTextColor(mContext.getResources().getColor(R.color.shape));
            holder.dotIv.setImageResource(R.mipmap.trackon);

            holder.acceptTimeTv.setVisibility(View.INVISIBLE);
            holder.acceptTimeTv2.setVisibility(View.VISIBLE);
            holder.acceptTimeTv2.setText("查看实时定位");
        } else {
            holder.acceptStationTv.setTextColor(mContext.getResources().getColor(R.color.hui));
            holder.acceptTimeTv.setTextColor(mContext.getResources().getColor(R.color.hui));
            holder.date.setTextColor(mContext.getResources().getColor(R.color.hui));
            holder.time.setTextColor(mContext.getResources().getColor(R.color.hui));
            holder.dotIv.setImageResource(R.mipmap.track);

            // 非当前的一条数据
            holder.acceptTimeTv.setVisibility(View.VISIBLE);
            holder.acceptTimeTv2.setVisibility(View.INVISIBLE);
            holder.acceptTimeTv.setText("" + traceDetail.getNode_remark());
        }


        // This check runs after the position styling and decides the link's visibility by itself.
        // A state of 310 or 160 shows the link on any row, and any other state hides it, even on
        // row 0.
        if (data.equals("310") || data.equals("160")) {
            holder.acceptTimeTv2.setVisibility(View.VISIBLE);
            holder.acceptTimeTv2.setText("查看实时定位");
        } else {
            holder.acceptTimeTv2.setVisibility(View.INVISIBLE);

        }
        // This text is set again by whichever branch of the phone check below runs.
        holder.acceptStationTv.setText("" + traceDetail.getNode_content());
        String s = traceDetail.getCreate_date();
        // create_date must have at least 11 characters, or substring throws. The date keeps the
        // first 10 characters and the time everything from index 11 on, skipping the separator at
        // index 10. A value of the form yyyy-MM-dd HH:mm:ss gives yyyy-MM-dd and HH:mm:ss.
        holder.date.setText(s.substring(0, 10));
        holder.time.setText(s.substring(11, s.length()));

        // The listener captures the bind-time position p and reports it through onClick.
        holder.acceptTimeTv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(p);
                }
            }
        });

        String node_content = traceDetail.getNode_content();

        //添加一个clickSpan
        if(traceDetail.getNode_state().equals("160")) {
            // indexOf finds the first opening and first closing full-width bracket, and the
            // closing one must come after the opening one.
            if (node_content.contains("（") && node_content.indexOf("）") > node_content.indexOf("（")) {
                int phoneStart = node_content.indexOf("（") + 1;
                int phoneEnd = node_content.indexOf("）");
                String phone = node_content.substring(phoneStart, phoneEnd);
                // Bracketed text of 11 characters or fewer, or text containing the marker string,
                // stays plain.
                if (phone.contains("未知") || phone.length() <= 11) {
                    holder.acceptStationTv.setText(traceDetail.getNode_content());
                } else {
                    // The span covers the 11 characters just before the closing bracket. For
                    // bracketed text abcd12345678901 (15 characters), the start moves from the
                    // first character after the opening bracket to closing index minus 11, so the
                    // span and the dialled string are 12345678901.
                    phoneStart = node_content.indexOf("）") - 11;
                    SpannableStringBuilder style = new SpannableStringBuilder(node_content);
                    // phoneStart is reassigned above, so the anonymous span needs these
                    // effectively final copies.
                    int finalPhoneStart = phoneStart;
                    int finalPhoneEnd = phoneEnd;
                    style.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View v) {
                            //处理点击事件
                            if (mOnItemClickListener != null) {
                                // The string passed is the same range that the span covers, cut
                                // from node_content when the click happens.
                                mOnItemClickListener.onCallPhone(node_content.substring(finalPhoneStart, finalPhoneEnd));
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            //在这里设置显示样式
                            ds.setColor(Color.parseColor("#0980fd"));//设置颜色
                        }
                    }, phoneStart, phoneEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //新建一个 ClickableSpan 对象，加入到 Spannable 中，setMovementMethod 最重要！！！！
                    // LinkMovementMethod routes touches on the text to the ClickableSpan. Without
                    // it the span is still drawn, but taps do nothing.
                    holder.acceptStationTv.setMovementMethod(LinkMovementMethod.getInstance());
                    holder.acceptStationTv.setText(style);
                }
            } else {
                holder.acceptStationTv.setText(traceDetail.getNode_content());
            }
        }else {
            holder.acceptStationTv.setText(traceDetail.getNode_content());
        }

    }

    /**
     * Null until set; each callback site checks for null before calling.
     */
    OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Implementers receive row positions through onClick and the extracted phone string through
     * onCallPhone.
     */
    public interface OnItemClickListener {
        void onClick(int p);

        void ondetailsClick(int p);
        void onCallPhone(String s);
    }

}
