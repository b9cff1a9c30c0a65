/*
 * Caches each child view by id on first lookup, so binding a recycled row again skips
 * findViewById. The setters cast to TextView or ImageView where needed and return the holder, so
 * calls can be chained, e.g. setText(a, "x").gone(b).
 */
package com.taldania.taldania.activity.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of BaseRecyclerAdapter: finds views by id once and offers short setters.
 */
public class SmartViewHolder extends RecyclerView.ViewHolder {
    /**
     * Keyed by view id. It lives as long as the holder, and RecyclerView reuses the holder across
     * positions.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public SmartViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int id) {
        View view = views.get(id);
        // An id not present in the row gives null, which is stored and looked up again next time.
        // The setters then throw NullPointerException.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    /**
     * The id must belong to a TextView, otherwise the cast throws ClassCastException.
     */
    public SmartViewHolder setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    public SmartViewHolder visible(int id) {
        getView(id).setVisibility(View.VISIBLE);
        return this;
    }

    public SmartViewHolder gone(int id) {
        getView(id).setVisibility(View.GONE);
        return this;
    }

    public SmartViewHolder inVisible(int id) {
        getView(id).setVisibility(View.INVISIBLE);
        return this;
    }

    public SmartViewHolder image(int id, int resId) {
        ((ImageView) getView(id)).setImageResource(resId);
        return this;
    }

    /** Sets the view's background drawable. */
    public SmartViewHolder drawable(int id, int resId) {
        getView(id).setBackgroundResource(resId);
        return this;
    }

    /**
     * colorRes is a color resource id, not a color value. It is resolved with the row's context.
     */
    public SmartViewHolder textColorId(int id, int colorRes) {
        ((TextView) getView(id)).setTextColor(ContextCompat.getColor(itemView.getContext(), colorRes));
        return this;
    }
}
