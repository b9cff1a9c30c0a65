/*
 * Keeps its own list of rows, inflates the same layout for every row, and passes each row's model
 * and position to the subclass's three-argument onBindViewHolder. refresh replaces the rows and
 * loadMore appends to them. Both redraw the whole list and return the adapter, so calls can be
 * chained.
 */
package com.taldania.taldania.activity.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T, one row layout; subclasses fill each row.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<SmartViewHolder> {
    private final int layoutId;
    /**
     * Owned by the adapter. refresh and loadMore copy the caller's elements in, so later adds to
     * or removals from the caller's list are not seen here.
     */
    private final List<T> list = new ArrayList<>();

    public BaseRecyclerAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public SmartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row gets its layout params, with attachToRoot false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new SmartViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SmartViewHolder holder, int position) {
        onBindViewHolder(holder, list.get(position), position);
    }

    protected abstract void onBindViewHolder(SmartViewHolder holder, T model, int position);

    @Override
    public int getItemCount() {
        return list.size();
    }

    /** Replaces the rows. */
    public BaseRecyclerAdapter<T> refresh(List<T> data) {
        // A null data just leaves the list empty, so the screen shows no rows.
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
        return this;
    }

    /** Appends rows. */
    public BaseRecyclerAdapter<T> loadMore(List<T> data) {
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
        return this;
    }
}
