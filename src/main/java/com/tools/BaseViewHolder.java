/*
 * Caches child views of one RecyclerView item by view id in a SparseArray, so each findViewById
 * runs once per holder. getView fills the cache on demand, and setText and setSrc go through it to
 * update text and image children.
 */
package com.tools;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Maps view id to the child view found for it; a null lookup result is stored too, so a
     * missing id is searched again on the next call.
     */
    private SparseArray<View> viewPools = new SparseArray<>();
    private View convertView;

    public View getConvertView() {
        return convertView;
    }

    public BaseViewHolder(View itemView) {
        super(itemView);
        convertView = itemView;
    }

    public BaseViewHolder(@LayoutRes int layoutId,ViewGroup group) {
        // attachToRoot is false so the parent's layout params apply while RecyclerView, not the
        // inflater, attaches the item.
        this(LayoutInflater.from(group.getContext()).inflate(layoutId,group,false));
    }

    public <T extends View> T getView(@IdRes int id) {
        View result = viewPools.get(id);
        if (result == null) {
            viewPools.put(id, convertView.findViewById(id));
            result = viewPools.get(id);
        }
        // Unchecked cast: a view of another type fails with ClassCastException where the caller
        // assigns it.
        return (T) result;
    }

    public void setText(@IdRes int id,String text) {
        TextView txt = getView(id);
        txt.setText(text);
    }

    public void setSrc(@IdRes int id,@DrawableRes int res) {
        ImageView imageView = getView(id);
        imageView.setImageResource(res);
    }

}
