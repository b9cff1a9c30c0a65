/*
 * Finds a placeholder block (image, text and container) in an activity's window or in a fragment's
 * view, then shows, hides or fills it. Both constructors set rootView and then look up the three
 * views once, so the layout must already contain emptyImg, emptyText and emptyView.
 */
package com.taldania.taldania.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.taldania.taldania.R;

/**
 * 无数据占位图 工具类
 */
public class EmptyViewUtils {
    private View rootView;

    private ImageView emptyImg;

    private TextView emptyText;

    private LinearLayout emptyView;

    private void initViews() {
        emptyImg = (ImageView) rootView.findViewById(R.id.emptyImg);
        emptyText = (TextView) rootView.findViewById(R.id.emptyText);
        emptyView = (LinearLayout) rootView.findViewById(R.id.emptyView);
    }

    public EmptyViewUtils(Activity activity) {
        this.rootView = activity.getWindow().getDecorView();
        initViews();
    }

    public EmptyViewUtils(Fragment fragment) {
        // The fragment's view exists only after onCreateView, so build this helper after that
        // point.
        this.rootView = fragment.getView();
        initViews();
    }

    public void show() {
        emptyView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        emptyView.setVisibility(View.GONE);
    }

    public void setEmptyText(String text) {
        emptyText.setText(text);
    }

    public void setEmptyImg(int drawableId) {
        emptyImg.setImageResource(drawableId);
    }
}
