/*
 * Draws headers for a grouped list using ContactAdapter's header id per position. getItemOffsets
 * leaves a header-high gap above each row that opens a group, and onDrawOver fills those gaps with
 * a band showing the letter. The first laid-out child also gets its group's header pinned at the
 * top, which the next group's first row pushes up as it arrives. Sizes are computed lazily from
 * the first RecyclerView seen.
 */
package com.taldania.taldania.view.communication.cn.stickyheader;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taldania.taldania.view.communication.cn.adapter.ContactAdapter;

/**
 * Draws a header band above the first row of each group, and keeps the current group's header
 * pinned at the top of the list, pushed up by the next one.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    private final ContactAdapter adapter;
    private final Paint bgPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Zero means not yet measured; init sets it from the list's display metrics.
     */
    private int headerHeight;

    public StickyHeaderDecoration(ContactAdapter adapter) {
        this.adapter = adapter;
        bgPaint.setColor(Color.parseColor("#F0F0F0"));
        textPaint.setColor(Color.parseColor("#666666"));
    }

    private void init(RecyclerView parent) {
        if (headerHeight == 0) {
            float density = parent.getResources().getDisplayMetrics().density;
            // 26 dp in pixels, for example 78 px at density 3.
            headerHeight = (int) (26 * density);
            textPaint.setTextSize(14 * parent.getResources().getDisplayMetrics().scaledDensity);
        }
    }

    private boolean isFirstOfGroup(int position) {
        // Position 0 always opens a group. Any other row opens one when its letter differs from
        // the previous row's.
        return position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        init(parent);
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isFirstOfGroup(position)) {
            // Only rows that open a group get the top gap the header band is drawn into.
            outRect.top = headerHeight;
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        init(parent);
        int count = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if (i == 0) {
                // pinned header of the top row's group, pushed up when the next row opens a group
                int bottom = headerHeight;
                if (isFirstOfGroup(position)) {
                    // While the group's first row is still below the top, the band sits in that
                    // row's own gap. For example, a row top of 120 with a height of 78 gives a
                    // band from 42 to 120. Once that row reaches the top, the band stays at 0 to
                    // 78.
                    bottom = Math.max(headerHeight, child.getTop());
                }
                if (position + 1 < parent.getAdapter().getItemCount() && isFirstOfGroup(position + 1)) {
                    // When the next row opens another group, the band cannot reach below this
                    // row's bottom. For example, a bottom of 50 moves the band to -28..50, so the
                    // next header pushes it out.
                    bottom = Math.min(bottom, child.getBottom());
                }
                drawHeader(c, left, right, bottom, adapter.getHeaderText(position));
            } else if (isFirstOfGroup(position)) {
                // Headers of the other group-opening rows sit in the gap right above those rows.
                drawHeader(c, left, right, child.getTop(), adapter.getHeaderText(position));
            }
        }
    }

    private void drawHeader(Canvas c, int left, int right, int bottom, String text) {
        int top = bottom - headerHeight;
        c.drawRect(left, top, right, bottom, bgPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Centres the text vertically in the band and insets it from the left by half the band's
        // height.
        float baseline = top + headerHeight / 2f - (fm.ascent + fm.descent) / 2;
        c.drawText(text == null ? "" : text, left + headerHeight / 2f, baseline, textPaint);
    }
}
