/*
 * Holds its own copy of the picked list and, while there is room, appends one extra entry that
 * stands for the add tile; isAdded records whether that entry is present. getImages strips it
 * again, and each bind decides from the position whether a tile shows a picture or the "+". Tiles
 * are square frames built in code with the image and the label stacked. Clicks report the position
 * stored at bind time to the single listener.
 */
package com.taldania.taldania.utils.imageutil;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.bean.ImageItem;
import com.taldania.taldania.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked pictures ending with an "add" tile while fewer than max are picked. A tap on a
 * picture reports its position, a tap on the add tile reports -1.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {
    public static final int IMAGE_ITEM_ADD = -1;
    private final int maxImgCount;
    private final Context mContext;
    /**
     * Always a copy of the caller's list, plus the add entry at the end when isAdded is true.
     */
    private List<ImageItem> mData;
    private boolean isAdded;
    private OnRecyclerViewItemClickListener listener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public ImagePickerAdapter(Context context, List<ImageItem> data, int maxImgCount) {
        this.mContext = context;
        this.maxImgCount = maxImgCount;
        setImages(data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /** Shows data; an add tile follows while there is room. */
    public void setImages(List<ImageItem> data) {
        mData = new ArrayList<>(data);
        // Counts the copy before the add entry is appended: with max 9 and 3 picked the list grows
        // to 4 items, with 9 picked it stays at 9 and no add tile appears.
        if (getItemCount() < maxImgCount) {
            mData.add(new ImageItem(null));
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    /** The picked pictures, without the add tile. */
    public List<ImageItem> getImages() {
        if (isAdded) {
            return new ArrayList<>(mData.subList(0, mData.size() - 1));
        }
        // Without an add entry the internal list itself is returned, so changes to it change the
        // adapter's data.
        return mData;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout tile = new FrameLayout(mContext) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // Passing the width spec as the height spec makes every tile as tall as it is
                // wide.
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            }
        };
        int pad = dp(4);
        tile.setPadding(pad, pad, pad, pad);
        tile.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView image = new ImageView(mContext);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        tile.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView add = new TextView(mContext);
        add.setText("+");
        add.setGravity(Gravity.CENTER);
        add.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        add.setTextColor(Color.parseColor("#999999"));
        add.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // The "+" label is added after the image and so drawn above it; bind shows exactly one of
        // the two.
        tile.addView(add, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new SelectedPicViewHolder(tile, image, add);
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView image;
        private final TextView add;
        private int clickPosition;

        SelectedPicViewHolder(View itemView, ImageView image, TextView add) {
            super(itemView);
            this.image = image;
            this.add = add;
        }

        void bind(int position) {
            itemView.setOnClickListener(this);
            // Only the last position counts as the add tile, and only while isAdded is true.
            if (isAdded && position == getItemCount() - 1) {
                add.setVisibility(View.VISIBLE);
                image.setVisibility(View.GONE);
                clickPosition = IMAGE_ITEM_ADD;
            } else {
                add.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
                // Centre-cropped without fade-in through GlideUtil.loadImgTwo.
                GlideUtil.loadImgTwo(image, mData.get(position).path);
                // The position is captured at bind time, so a click reports the position from the
                // last bind.
                clickPosition = position;
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(v, clickPosition);
            }
        }
    }

    private int dp(int dp) {
        // dp to pixels, truncated, e.g. 4 dp at density 3.0 gives 12 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
    }
}
