/*
 * Lists waybill messages. Each row shows the receive date, title and body text, an unread marker,
 * and an image that is the same for all rows. The type and image URL come from the constructor.
 * createViewHolder inflates waybillmessag_item and binds its views through ButterKnife, and
 * bindViewHolder fills them from the record for that position.
 */
package com.taldania.taldania.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.taldania.taldania.R;
import com.taldania.taldania.bean.WaybillmessageBean;

import liufan.dev.view.adapters.LBaseAdapter;

public class WaybillmessageAdapter extends LBaseAdapter<WaybillmessageBean.DataBean, WaybillmessageAdapter.MViewholder> {
    /**
     * img, set once in the constructor, decides the image for every row.
     */
    private String type,img;

    public WaybillmessageAdapter(Context context,String type,String img) {
        super(context);
        this.type=type;
        this.img=img;
    }

    @Override
    public MViewholder createViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_ attributes on the row layout's root are not applied.
        return new MViewholder(View.inflate(getContext(), R.layout.waybillmessag_item,null));
    }

    @Override
    public void bindViewHolder(MViewholder viewholder, WaybillmessageBean.DataBean bean, int position) {

        viewholder.time.setText(bean.getSet_receive_message_date());
        viewholder.title.setText(bean.getTitle());
        viewholder.state.setText(bean.getContext());
        // An is_read value of 0 shows the hongdian view. Any other value hides it with GONE, so it
        // takes up no space in the row.
        if(bean.getIs_read()==0){
            viewholder.hongdian.setVisibility(View.VISIBLE);
        }else{
            viewholder.hongdian.setVisibility(View.GONE);
        }
        // TextUtils.isEmpty is true for both null and an empty string, and either one falls back
        // to the bundled my10 image. Otherwise Glide loads the URL into the row's ImageView
        // asynchronously.
        if (TextUtils.isEmpty(img)){
            viewholder.image.setImageResource(R.mipmap.my10);
        }else {
            Glide.with(getContext()).load(img).into(viewholder.image);
        }

    }

    class MViewholder extends LBaseAdapter.ViewHolder{
        ImageView image;
        TextView time;
        TextView hongdian;
        TextView senderName;
        TextView state;
        TextView title;
        LinearLayout llItem;
        public MViewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Held for the adapter's owner; the interface passes only a row position.
     */
    OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
