package com.brariro.adapter;

import android.content.Context;

import com.brariro.bean.MyAttentionBean;

/**
 * Favourites grouped by day: the footprint list, plus a tap on a product that hands its product id
 * to OnClickListener.setonItem.
 */
public class MyAttentionAdapter extends MyFootprintAdapter {
    private OnClickListener onItemListener;

    public MyAttentionAdapter(Context context) {
        super(context);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        super.setOnClickListener(onClickListener);
        this.onItemListener = onClickListener;
    }

    @Override
    void onChildItemClick(MyAttentionBean.ItemListBean item) {
        if (onItemListener != null) {
            onItemListener.setonItem(item.getProductId());
        }
    }

    public interface OnClickListener extends MyFootprintAdapter.OnClickListener {
        void setonItem(String id);
    }
}
