/*
 * Subclasses supply only convert. getView gets a holder from ViewHolder.get, which reuses a
 * recycled row's holder when its tag is one, lets convert fill it for the item and returns the
 * holder's row. A null list counts as empty.
 */
package com.brariro.activity.evaluate.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter on one row layout: convert fills a row's ViewHolder for its item.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected final Context context;
    protected final List<T> data;
    private final int layoutId;

    public CommonAdapter(Context context, List<T> data, @LayoutRes int layoutId) {
        this.context = context;
        this.data = data;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        // Unlike getCount, this has no null check on the list.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, layoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    /**
     * Called on every getView, for new and recycled rows alike, so it must set every view it uses
     * rather than rely on what the row showed before.
     */
    public abstract void convert(ViewHolder helper, T item, int position);
}
