package zalbefen.dev.view.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garvovio.adapter.compat.base.common.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter on a holder: subclasses make the holder in createViewHolder and fill it in
 * bindViewHolder. The data is kept in the adapter's own list.
 */
public abstract class LBaseAdapter<T, VH extends LBaseAdapter.ViewHolder> extends BaseAdapter {

    private final Context context;
    private final List<T> dataSource = new ArrayList<>();

    public LBaseAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Replaces the data and redraws.
     */
    public void setDataSource(List<T> list) {
        setDataSource(list, true);
    }

    /**
     * Replaces the data when isRefreshing is true, appends it otherwise (load-more); then redraws.
     */
    public void setDataSource(List<T> list, boolean isRefreshing) {
        if (list == dataSource) {
            notifyDataSetChanged();
            return;
        }
        if (isRefreshing) {
            dataSource.clear();
        }
        if (list != null) {
            dataSource.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * The adapter's live list.
     */
    public List<T> getDateSource() {
        return dataSource;
    }

    @Override
    public int getCount() {
        return dataSource.size();
    }

    /**
     * The item at the position, or null when there is none.
     */
    @Override
    public T getItem(int position) {
        return position >= 0 && position < dataSource.size() ? dataSource.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder;
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            holder = createViewHolder(parent, getItemViewType(position));
            convertView = holder.getConvertView();
            convertView.setTag(holder);
        } else {
            holder = (VH) convertView.getTag();
        }
        holder.setCurrentPosition(position);
        bindViewHolder(holder, getItem(position), position);
        return convertView;
    }

    public abstract VH createViewHolder(ViewGroup parent, int viewType);

    public abstract void bindViewHolder(VH holder, T bean, int position);

    /**
     * A row's views; getCurrentPosition is the position it was last bound to.
     */
    public static class ViewHolder extends BaseViewHolder {
        public ViewHolder(View convertView) {
            super(convertView);
        }
    }
}
