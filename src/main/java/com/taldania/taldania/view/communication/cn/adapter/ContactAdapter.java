/*
 * Shows the pinyin-ordered contacts in a RecyclerView, one TextView row per entry showing the
 * contact's name. getHeaderId and getHeaderText give each row's index letter, so
 * StickyHeaderDecoration can tell where a group begins. For that to work, rows sharing a letter
 * must sit next to each other in the list, as CNPinyin's ordering places them. Taps and long
 * presses go to one optional listener with the holder's current adapter position.
 */
package com.taldania.taldania.view.communication.cn.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldania.taldania.view.communication.cn.cn.CNPinyin;
import com.taldania.taldania.view.communication.cn.search.Contact;

import java.util.List;

/**
 * The sorted phone book, one name per row, grouped under its index letter (see
 * StickyHeaderDecoration). Reports taps and long presses by position.
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactHolder> {
    /**
     * Kept by reference rather than copied, so a caller that changes the list must notify the
     * adapter.
     */
    private final List<CNPinyin<Contact>> cnPinyinList;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onClick(int position);

        void onlongclick(int position);
    }

    public ContactAdapter(List<CNPinyin<Contact>> cnPinyinList) {
        this.cnPinyinList = cnPinyinList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** The group of a row: its index letter. */
    public long getHeaderId(int position) {
        // The char widens to its code, for example 'A' becomes 65 and '#' becomes 35. Rows with
        // equal ids belong to the same group.
        return cnPinyinList.get(position).getFirstChar();
    }

    public String getHeaderText(int position) {
        return String.valueOf(cnPinyinList.get(position).getFirstChar());
    }

    @Override
    public ContactHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactHolder(nameRow(parent));
    }

    /** A contact's row: its name on white; the search list uses it too. */
    static TextView nameRow(ViewGroup parent) {
        TextView tv = new TextView(parent.getContext());
        // Converts dp to pixels by hand, for example 14 dp at density 2 is 28 px of padding.
        float density = parent.getResources().getDisplayMetrics().density;
        int pad = (int) (14 * density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setBackgroundColor(Color.WHITE);
        // RecyclerView.LayoutParams make the row fill the list's width and wrap its text's height.
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return tv;
    }

    @Override
    public void onBindViewHolder(final ContactHolder holder, int position) {
        holder.name.setText(cnPinyinList.get(position).data.name);
        // Listeners are set again on every bind and read the holder's position at click time, so a
        // row that has moved since binding reports where it is now. The position may be
        // NO_POSITION (-1) while the row is being removed.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onlongclick(holder.getAdapterPosition());
            }
            // Returning true consumes the long press, so it is not also taken as a click.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return cnPinyinList.size();
    }

    static class ContactHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ContactHolder(TextView itemView) {
            super(itemView);
            name = itemView;
        }
    }
}
