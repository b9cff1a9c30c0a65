/*
 * Displays news comments through the LBaseAdapter base, each with an avatar, nickname, date, text
 * and a like-state icon. Each holder attaches one listener to its zan icon when it is created.
 * That listener reports the holder's current position to an optional OnItemClickListener, which
 * the owner supplies through setOnItemClickListener.
 */
package com.taldania.taldania.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldania.taldania.R;
import com.taldania.taldania.bean.NewsCommentBean;
import com.taldania.taldania.utils.GlideUtil;

import liufan.dev.view.adapters.LBaseAdapter;
import liufan.dev.view.common.imageview.RoundedImageView;

public class LogisticsDetailsCommentAdapter extends LBaseAdapter<NewsCommentBean.DataBean, LogisticsDetailsCommentAdapter.MViewholder> {


    public LogisticsDetailsCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public MViewholder createViewHolder(ViewGroup parent, int viewType) {
        return new MViewholder(View.inflate(getContext(), R.layout.logistics_details_comment_item, null));
    }

    @Override
    public void bindViewHolder(MViewholder viewholder, NewsCommentBean.DataBean bean, int arg2) {
        viewholder.name.setText(bean.getUser_nickname());
        viewholder.time.setText(bean.getCreate_date());
        viewholder.content.setText(bean.getContent());
        // isIsLiked picks zan3 when true and zan otherwise. Both branches set an icon, so a
        // recycled row never keeps the previous comment's state.
        if (bean.isIsLiked()) {
            viewholder.zan.setImageResource(R.mipmap.zan3);
        } else {
            viewholder.zan.setImageResource(R.mipmap.zan);
        }
        // The head image value is passed to GlideUtil unchanged, as the full image address.
        GlideUtil.loadImgTwo(viewholder.logo, bean.getHead_img());


    }

    class MViewholder extends LBaseAdapter.ViewHolder {
        RoundedImageView logo;
        TextView name;
        TextView time;
        ImageView zan;
        TextView content;

        public MViewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // This runs once per holder and reads mOnItemClickListener only when clicked, so a
            // listener set after the rows exist still takes effect. The reported position is taken
            // from getCurrentPosition at click time, not captured at bind time.
            zan.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onzanClick(getCurrentPosition());
                }
            });
        }
    }

    OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onzanClick(int position);

    }

}
