package com.brariro.activity.pwdkey;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A RecyclerView adapter whose holders bind themselves through onBind.
 */
public abstract class BaseRecycleViewAdapter extends RecyclerView.Adapter<BaseRecycleViewAdapter.BaseViewHolder> {

    protected final Context context;

    public BaseRecycleViewAdapter(Context context) {
        this.context = context;
    }

    /**
     * Inflates a row layout for the parent without attaching it.
     */
    protected View resIdToView(ViewGroup parent, @LayoutRes int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }

    public abstract static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void onBind(int position);
    }
}
