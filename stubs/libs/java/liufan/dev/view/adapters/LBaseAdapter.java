// Stand-in for the liufan dev-view library's list adapter: a BaseAdapter over a data list whose
// subclasses create a ViewHolder and bind one item to it.
package liufan.dev.view.adapters;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class LBaseAdapter<T, VH extends LBaseAdapter.ViewHolder> extends BaseAdapter {
    private final Context context;
    private List<T> dataSource = new ArrayList<>();

    public LBaseAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setDataSource(List<T> data) {
        dataSource = data != null ? data : new ArrayList<T>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataSource.size();
    }

    @Override
    public T getItem(int position) {
        return dataSource.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder;
        if (convertView == null) {
            holder = createViewHolder(parent, getItemViewType(position));
            convertView = holder.itemView;
            convertView.setTag(holder);
        } else {
            holder = (VH) convertView.getTag();
        }
        holder.position = position;
        bindViewHolder(holder, getItem(position), position);
        return convertView;
    }

    protected abstract VH createViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindViewHolder(VH holder, T item, int position);

    public static class ViewHolder {
        public final View itemView;
        private final SparseArray<View> views = new SparseArray<>();
        int position;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public View get(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return view;
        }

        public int getCurrentPosition() {
            return position;
        }
    }
}
