/*
 * Fills one list row per received-order record with the bill number, date, consigner and consignee
 * province and city, each party's name with phone, and the package count. createViewHolder
 * inflates signagreement_item, and the holder constructor binds the nine TextViews through
 * ButterKnife. bindViewHolder then writes the record's fields into those views. A click listener
 * can be stored through setOnItemClickListener.
 */
package com.taldania.taldania.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldania.taldania.R;
import com.taldania.taldania.bean.ReceiveordersBean;

import liufan.dev.view.adapters.LBaseAdapter;

public class SignAgreementAdapter extends LBaseAdapter<ReceiveordersBean.DataBean, SignAgreementAdapter.MViewholder> {

    public SignAgreementAdapter(Context context) {
        super(context);
    }

    @Override
    public MViewholder createViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so the layout_ attributes on the root of
        // signagreement_item have no parent to resolve against and are dropped.
        return new MViewholder(View.inflate(getContext(), R.layout.signagreement_item,null));
    }

    @Override
    public void bindViewHolder(MViewholder viewholder, ReceiveordersBean.DataBean bean, int position) {
        viewholder.ordernum.setText("货运单号："+bean.getBill_no());
        viewholder.time.setText(bean.getBill_date());
        viewholder.startadrr.setText(bean.getConsigner_province());
        viewholder.startadrrs.setText(bean.getConsigner_city());
        viewholder.endadrr.setText(bean.getConsignee_province());
        viewholder.endadrrs.setText(bean.getConsignee_city());
        // The name, a one-character marker with a space, and then the phone are joined; a null
        // name or mobile shows as the text null.
        viewholder.name.setText(bean.getConsignee_name()+"收 "+bean.getConsignee_mobile());
        viewholder.name2.setText(bean.getConsigner_name()+"发 "+bean.getConsigner_mobile());
        // A quantity of 3 shows as 3 followed by the unit character.
        viewholder.cargo.setText(bean.getTotal_packing_quantity()+"件");
    }

    class MViewholder extends LBaseAdapter.ViewHolder{
        TextView ordernum;
        TextView time;
        TextView startadrr;
        TextView startadrrs;
        TextView endadrr;
        TextView endadrrs;
        TextView name;
        TextView name2;
        TextView cargo;

        public MViewholder(View itemView) {
            super(itemView);
            // Binding in the constructor fills every field before bindViewHolder can use the
            // holder.
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * This listener is held for the adapter's owner. OnItemClickListener declares onClick and
     * oncCode, and both take a row position.
     */
    OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
        void oncCode(int position);
    }
}
