package com.garvovio.adapter.compat.base.common;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.List;

/**
 * One row type of a RecyclerAdapter: makes and fills the holders of the rows registered under its
 * key. The context and the data source are those of the adapter it serves; the context is set
 * before the first onCreateViewHolder.
 */
public abstract class AdapterItem<T, VH extends BaseViewHolder> {

    private Context context;
    private List<?> dataSource;
    private AdapterView.OnItemClickListener onItemClickListener;

    public Context getContext() {
        return context;
    }

    /**
     * The data of the owning adapter; index it with the holder's getCurrentPosition().
     */
    @SuppressWarnings("unchecked")
    public List<T> getDataSource() {
        return (List<T>) dataSource;
    }

    /**
     * Reports a click on a row with the row's adapter position (the parent is null).
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH holder, T bean, int position);

    /**
     * Called by the owning adapter: makes a holder with the adapter's context.
     */
    public VH createHolder(ViewGroup parent, List<?> dataSource) {
        this.context = parent.getContext();
        this.dataSource = dataSource;
        return onCreateViewHolder(parent);
    }

    /**
     * Called by the owning adapter: binds a holder to a position.
     */
    @SuppressWarnings("unchecked")
    public void bindHolder(BaseViewHolder holder, Object bean, int position, List<?> dataSource) {
        this.dataSource = dataSource;
        holder.setCurrentPosition(position);
        if (onItemClickListener != null && holder.itemClick != onItemClickListener) {
            holder.setOnItemClickListener(onItemClickListener);
        }
        onBindViewHolder((VH) holder, (T) bean, position);
    }
}
