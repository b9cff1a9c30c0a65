/*
 * Row of five star images that shows a score from 0 to 5 as whole lit stars. Attributes from the
 * star styleable set the spacing, an edit flag and an initial score. The stars are built first and
 * then lit by setScore.
 */
package com.taldania.taldania.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.taldania.taldania.R;

import java.util.ArrayList;
import java.util.List;

public class StarView extends LinearLayout {
    private int mMargin = 20;
    private float mScore = 0;
    private boolean isEdit;
    private List<ImageView> stars = new ArrayList<>();
    ChangeListener changeListener;

    public StarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            // Indexes 0, 1 and 2 read the edit flag, the right margin and the score. The margin
            // must be read before init uses it.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.star);
            mMargin = (int) a.getDimension(1, 20);
            isEdit = a.getBoolean(0, false);
            mScore = a.getFloat(2, 0);
            a.recycle();
        }
        init();
        setScore(mScore);
    }

    public StarView(Context context) {
        this(context, null);
    }

    public StarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        params.rightMargin = mMargin;
        for (int i = 0; i < 5; i++) {
            ImageView starImage = new ImageView(getContext());
            starImage.setImageResource(R.mipmap.eve_pub);
            stars.add(starImage);
            addView(starImage, params);
        }
    }

    public void setScore(float score) {
        // Scores outside 0 to 5 are shown as 0.
        if (score < 0 || score > 5) {
            score = 0;
        }
        mScore = score;
        // Converts the score to half steps, rounding down: 2.5 gives 5 and 4.0 gives 8.
        int star = (int) (score * 10) / 5;
        setStar(star);
    }


    public float getScore() {
        return mScore;
    }

    /**
     * Lights star/2 stars, plus one more when star is odd, and dims the rest. There is no half
     * image, so a score of 2.5 (star 5) lights three stars.
     */
    private void setStar(int star) {
        int i = 0;
        for (i = 0; i < star / 2; i++) {
            stars.get(i).setImageResource(R.mipmap.eve_pub_ac);
        }
        if (star % 2 > 0) {
            stars.get(i).setImageResource(R.mipmap.eve_pub_ac);
            i++;
        }
        for (int j = i; j < stars.size(); j++) {
            stars.get(j).setImageResource(R.mipmap.eve_pub);
        }
    }

    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public interface ChangeListener {
        void Change(int star);
    }

}
