/*
 * Shows a list of title/value items one at a time as a vertically animated marquee built on
 * ViewFlipper. The constructors set a 3000 ms flip interval and load the in and out animations,
 * forcing both durations to 1000 ms. setViews then inflates one row per item, wires its click to
 * the listener with the item's index, and starts flipping.
 */
package com.taldania.taldania.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.taldania.taldania.R;

import java.util.List;

public class AutoVerticalViewView extends ViewFlipper {
    private Context mContext;
    // 是否执行了自定义速度
    private boolean isSetAnimDuration = true;
    // 轮播间隔
    private int interval = 3000;
    // 动画时长
    private int animDuration = 1000;

    public AutoVerticalViewView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public AutoVerticalViewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        this.mContext = context;
        setFlipInterval(interval);
        Animation animIn = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_in);
        if (isSetAnimDuration) {
            animIn.setDuration(animDuration);
        }
        setInAnimation(animIn);

        Animation animOut = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_out);
        if (isSetAnimDuration) {
            animOut.setDuration(animDuration);
        }
        setOutAnimation(animOut);
    }

    /**
     * 设置显示的Views数据
     *
     * @param tips 要显示的广播
     */
    public void setViews(final List<AutoVerticalViewDataData> tips) {
        // Null or empty input returns early, leaving any earlier rows on screen and flipping as
        // before.
        if (tips == null || tips.size() == 0) {
            return;
        }
        // Old rows are removed first, so repeated calls replace the rows instead of appending to
        // them.
        removeAllViews();
        int i = 0;
        int size = tips.size();
        while (i < size) {
            LinearLayout view = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_view, null);
            // The index is copied for each row so each click reports its own position; the third
            // row reports 2.
            final int finalI = i;
            view.findViewById(R.id.ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so it may be set before or after
                    // setViews.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(finalI);
                    }
                }
            });

            ((TextView) view.findViewById(R.id.tv1)).setText(tips.get(i).getTitle());
            ((TextView) view.findViewById(R.id.tv2)).setText(tips.get(i).getValue());
            addView(view);
            i++;
        }
        startFlipping();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
