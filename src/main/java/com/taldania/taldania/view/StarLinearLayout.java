/*
 * Lays out a row of five star images in code, each a tap target that sets the rating to its place
 * in the row. setRating swaps every star's image between lit and unlit. It then passes the rating,
 * 1 to 5, to the listener if one is set. The rating itself is not kept as a field.
 */
package com.taldania.taldania.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.taldania.taldania.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Five stars to rate with: a tap on the n-th star lights stars 1..n and reports n.
 */
public class StarLinearLayout extends LinearLayout {
    private final List<ImageView> stars = new ArrayList<>();
    private ChangeListener changeListener;

    public StarLinearLayout(Context context) {
        this(context, null);
    }

    public StarLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 8 dp in pixels, for example 24 px at density 3, used as the gap to the right of each
        // star.
        int margin = (int) (8 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < 5; i++) {
            ImageView star = new ImageView(context);
            star.setImageResource(R.mipmap.eve_pub);
            // Copied into a final local so each lambda keeps its own value, from 1 for the first
            // star up to 5.
            final int rating = i + 1;
            star.setOnClickListener(v -> setRating(rating));
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.rightMargin = margin;
            stars.add(star);
            addView(star, params);
        }
    }

    private void setRating(int rating) {
        for (int i = 0; i < stars.size(); i++) {
            // Stars before the rating are lit. For example, rating 3 lights indices 0, 1 and 2 and
            // resets 3 and 4.
            stars.get(i).setImageResource(i < rating ? R.mipmap.eve_pub_ac : R.mipmap.eve_pub);
        }
        if (changeListener != null) {
            changeListener.Change(rating);
        }
    }

    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public interface ChangeListener {
        void Change(int rating);
    }
}
