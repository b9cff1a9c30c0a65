/*
 * Shows search results in rows made by ContactAdapter.nameRow, each showing the contact's name
 * with the matched range coloured. setNewDatas replaces the whole list and rebinds every row, and
 * a null list counts as empty. Taps go to an optional listener with the row's current position,
 * which is an index into the list last set.
 */
package com.taldania.taldania.view.communication.cn.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldania.taldania.view.communication.cn.cn.CNPinyinIndex;
import com.taldania.taldania.view.communication.cn.search.Contact;

import java.util.ArrayList;

/**
 * The contacts found by a search, the matched characters of each name highlighted. Reports taps by
 * position.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchHolder> {
    private ArrayList<CNPinyinIndex<Contact>> datas;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public SearchAdapter(ArrayList<CNPinyinIndex<Contact>> datas) {
        this.datas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setNewDatas(ArrayList<CNPinyinIndex<Contact>> datas) {
        this.datas = datas;
        // The old and new lists are not compared, so every visible row is bound again.
        notifyDataSetChanged();
    }

    @Override
    public SearchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchHolder(ContactAdapter.nameRow(parent));
    }

    @Override
    public void onBindViewHolder(final SearchHolder holder, int position) {
        CNPinyinIndex<Contact> index = datas.get(position);
        // The name shown is the trimmed text stored in the CNPinyin, which is the text the match
        // offsets count characters in.
        String name = index.cnPinyin.text;
        SpannableString text = new SpannableString(name);
        // The colour is applied only to a non-empty range inside the name. For example, start 0
        // and end 2 on a two-character name colour both characters. A range outside the name
        // leaves it plain, whereas setSpan would throw.
        if (index.start >= 0 && index.end <= name.length() && index.start < index.end) {
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#1E88E5")), index.start, index.end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.name.setText(text);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    static class SearchHolder extends RecyclerView.ViewHolder {
        final TextView name;

        SearchHolder(TextView itemView) {
            super(itemView);
            name = itemView;
        }
    }
}
