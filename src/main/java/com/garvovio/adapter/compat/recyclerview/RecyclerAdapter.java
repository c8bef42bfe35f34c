/*
 * Builder collects key-to-AdapterItem pairs, and the adapter keeps keys and items in two lists in
 * the same order, so a view type is an index into both. getItemViewType turns a row into that
 * index, onCreateViewHolder asks the matching AdapterItem for a holder, and onBindViewHolder hands
 * the row back to the same item to fill. Rows come from setDataSource.
 */
package com.garvovio.adapter.compat.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.garvovio.adapter.compat.abslistview.CommonAbstractViewHolder;
import com.garvovio.adapter.compat.base.common.AdapterItem;
import com.garvovio.adapter.compat.base.common.BaseViewHolder;
import com.garvovio.adapter.compat.base.intf.CommonAdapterIntf;
import com.garvovio.adapter.compat.base.intf.ViewHolderalbe;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A RecyclerView adapter made of AdapterItems, one per key. A row's key is what the TypeConvert
 * gives for it, or without one the class of the row's item.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.Holder> implements CommonAdapterIntf {

    /**
     * keys.get(i) and items.get(i) belong together; both come from the same LinkedHashMap, in its
     * order.
     */
    private final List<Object> keys;
    private final List<AdapterItem<?, ?>> items;
    private List<?> dataSource = new ArrayList<>();
    private TypeConvert typeConvert;

    private RecyclerAdapter(Map<Object, AdapterItem<?, ?>> map) {
        keys = new ArrayList<>(map.keySet());
        items = new ArrayList<>(map.values());
    }

    /**
     * Sets the rows (the list is used as it is) and redraws.
     */
    public void setDataSource(List<?> dataSource) {
        this.dataSource = dataSource != null ? dataSource : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setTypeConvert(TypeConvert typeConvert) {
        this.typeConvert = typeConvert;
    }

    @Override
    public Object getItem(int position) {
        return dataSource.get(position);
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An exact key match via equals comes first. For a Class key with no exact match, the
        // first registered Class that is a superclass or interface of it wins, so a row of class
        // ArrayList matches a key List.class. A key with no match throws.
        Object key = typeConvert != null ? typeConvert.convert(this, position) : getItem(position).getClass();
        int type = keys.indexOf(key);
        if (type < 0 && key instanceof Class) {
            for (int i = 0; i < keys.size(); i++) {
                if (keys.get(i) instanceof Class && ((Class<?>) keys.get(i)).isAssignableFrom((Class<?>) key)) {
                    return i;
                }
            }
        }
        if (type < 0) {
            throw new IllegalStateException("No AdapterItem for key " + key + " at position " + position);
        }
        return type;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = items.get(viewType).createHolder(parent, dataSource);
        return new Holder(viewHolder);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The view type stored in the holder picks the same AdapterItem that created it.
        items.get(holder.getItemViewType()).bindHolder(holder.able.getViewHolder(), getItem(position), position, dataSource);
    }

    /**
     * Carries the AdapterItem's holder for the RecyclerView.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        final ViewHolderalbe<BaseViewHolder> able = new CommonAbstractViewHolder<>();

        Holder(BaseViewHolder viewHolder) {
            super(viewHolder.getConvertView());
            able.bindViewHolder(viewHolder);
        }
    }

    public static class Builder {
        private final Map<Object, AdapterItem<?, ?>> map = new LinkedHashMap<>();

        public Builder of(Object key, AdapterItem<?, ?> item) {
            // Putting an existing key again replaces its item but keeps the key's first place in
            // the order.
            map.put(key, item);
            return this;
        }

        public RecyclerAdapter build() {
            return new RecyclerAdapter(map);
        }
    }
}
