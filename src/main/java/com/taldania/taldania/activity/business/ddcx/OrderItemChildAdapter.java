/*
 * Lists an order's detail lines inside an order row, one line of text fields per detail, and
 * reports taps on the node view to an optional listener with the row's position.
 */
package com.taldania.taldania.activity.business.ddcx;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldania.taldania.R;
import com.taldania.taldania.bean.OrderqueryBean;

import java.util.List;

public class OrderItemChildAdapter extends BaseQuickAdapter<OrderqueryBean.DataBean.SellerOrderDetailsBean, BaseViewHolder> {

    public OrderItemChildAdapter(int layoutResId, List<OrderqueryBean.DataBean.SellerOrderDetailsBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(final BaseViewHolder holder, OrderqueryBean.DataBean.SellerOrderDetailsBean item) {

        // Concatenating with an empty string turns the value into text, showing a null as "null".
        holder.setText(R.id.num, "" + item.getLine_number());
        holder.setText(R.id.goodnum, item.getGoods_code());
        holder.setText(R.id.goodname, item.getGoods_name());
        holder.setText(R.id.ordernum, "" + item.getQuantity());
        holder.setText(R.id.centernum, "" + item.getGood_item_stock_state());
        holder.setText(R.id.regionnum, "" + item.getGood_item_category());
        holder.setText(R.id.tips, item.getDetail_remark());

        holder.getView(R.id.node).setOnClickListener(view -> {
            if (mOnCodeClickListener!=null){
                // The holder's position at tap time is reported, not the position at bind time;
                // the fragment uses it to index the same details list.
                mOnCodeClickListener.OnCodeClick(holder.getPosition());
            }

        });

    }

    /**
     * Null until setOnCodeClickListener is called; taps are ignored until then.
     */
    OnCodeClickListener mOnCodeClickListener;

    public interface OnCodeClickListener {
        void OnCodeClick(int position);
    }

    public void setOnCodeClickListener(OnCodeClickListener onCodeClickListener) {
        mOnCodeClickListener = onCodeClickListener;
    }
}
