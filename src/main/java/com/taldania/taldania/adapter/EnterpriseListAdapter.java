/*
 * Shows enterprise cards in a RecyclerView, one per ShopListByGrantBean.DataBean, each with a
 * name, an address and a remotely loaded logo. A card's colour depends only on its row position.
 * Clicks on the card or on its go view are passed, with that position, to a single
 * ItemClickCallBack that may be set at any time. The list given to the constructor is stored as
 * passed, so its size drives getItemCount and its contents are read again on every bind.
 */
package com.taldania.taldania.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.taldania.taldania.R;
import com.taldania.taldania.bean.ShopListByGrantBean;
import com.taldania.taldania.utils.GlideUtil;
import com.liufan.utils.ScreenUtils;

import java.util.List;

public class EnterpriseListAdapter extends RecyclerView.Adapter<EnterpriseListAdapter.ViewHolder> {

    private List<ShopListByGrantBean.DataBean> datas;
    private Context context;
    private ItemClickCallBack clickCallBack;
    public int widths;

    public EnterpriseListAdapter(List<ShopListByGrantBean.DataBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
        // Screen width is read once at construction and kept in the public widths field; nothing
        // in this class refreshes it afterwards.
        widths = ScreenUtils.getScreenWidth(context);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.enterpriselist_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(datas.get(position).getName());
        holder.address.setText(datas.get(position).getAddress());
        // The logo address is a fixed image base path with the bean's logo_img value appended
        // unchanged.
        GlideUtil.loadImgTwo(holder.logo, "https://oss.example/images/" + datas.get(position).getLogo_img());

        // Only positions 0 to 3 get distinct card colours, and position 4 and beyond all share
        // colorPrimaryDark. Reordering the list therefore changes which enterprise gets which
        // colour.
        if (position == 0) {
            holder.item.setCardBackgroundColor(Color.parseColor("#E50118"));
        } else if (position == 1) {
            holder.item.setCardBackgroundColor(context.getResources().getColor(R.color.bule));
        } else if (position == 2) {
            holder.item.setCardBackgroundColor(context.getResources().getColor(R.color.green));
        } else if (position == 3) {
            holder.item.setCardBackgroundColor(context.getResources().getColor(R.color.colorAccent));
        } else {
            holder.item.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark));
        }
        // Both listeners are replaced on every bind, so a recycled card reports the position it
        // was last bound at. While clickCallBack is null, clicks do nothing.
        holder.item.setOnClickListener(view -> {
            if (clickCallBack != null) clickCallBack.onItemClick(position);
        });
        holder.go.setOnClickListener(view -> {
            if (clickCallBack != null) clickCallBack.onItemGoClick(position);
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {

        // Payload updates go to the base implementation, which falls back to the full two-argument
        // bind above.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    public void setClickCallBack(ItemClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView logo;
        TextView name;
        TextView tip;
        TextView address;
        TextView go;
        CardView item;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ItemClickCallBack {
        void onItemClick(int position);

        void onItemGoClick(int position);
    }
}
