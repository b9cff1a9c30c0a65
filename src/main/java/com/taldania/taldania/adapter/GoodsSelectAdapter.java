/*
 * Lists goods classes as text chips, of which at most one row, chosen by position, is highlighted.
 * setSelection stores the position and redraws every row. bindViewHolder then compares each row's
 * arg2 with the stored position to pick the highlighted or the gray style.
 */
package com.taldania.taldania.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taldania.taldania.R;
import com.taldania.taldania.bean.GoodsClassInfo;

import liufan.dev.view.adapters.LBaseAdapter;

public class GoodsSelectAdapter extends LBaseAdapter<GoodsClassInfo.DataBean, GoodsSelectAdapter.MViewHolder> {
    /**
     * -1 matches no row, so nothing is highlighted until setSelection is first called.
     */
    private int currentSelection = -1;

    public GoodsSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(MViewHolder viewHolder, GoodsClassInfo.DataBean bean, int arg2) {
        viewHolder.tv_content.setText(bean.getName());

        // For example, after setSelection(2) only the row bound with arg2 equal to 2 gets
        // btn_shape_main and the shape colour. Every other row is set back to gray, which also
        // clears styling left on recycled views.
        if (currentSelection == arg2) {
            viewHolder.tv_content
                    .setBackgroundResource(R.drawable.btn_shape_main);
            viewHolder.tv_content.setTextColor(getContext().getResources()
                    .getColor(R.color.shape));
        } else {
            viewHolder.tv_content.setBackgroundResource(R.drawable.btn_shape_gray);
            viewHolder.tv_content.setTextColor(getContext().getResources()
                    .getColor(R.color.gray_text));
        }

    }

    public void setSelection(int position) {
        currentSelection = position;
        notifyDataSetChanged();
    }

    class MViewHolder extends ViewHolder {
        private final TextView tv_content;

        public MViewHolder(View itemView) {
            super(itemView);
            tv_content = (TextView) get(R.id.tv_content);
        }
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return new MViewHolder(View.inflate(getContext(),
                R.layout.goods_select_adapter, null));
    }
}
