/*
 * Lists MenuBean entries with each menu name as a row heading. Each row also holds a nested
 * ListView backed by its own RealMessageChildAdapter. createViewHolder inflates the row layout,
 * the holder wires the nested list once, and bindViewHolder only updates the heading text.
 */
package com.brariro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.bean.homeBean.MenuBean;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class RealMessageAdapter extends LBaseAdapter<MenuBean,RealMessageAdapter.MViewHolder>{


    public RealMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public MViewHolder createViewHolder(ViewGroup viewGroup, int i) {
        return new MViewHolder(View.inflate(getContext(), R.layout.deal_logistics_item,null));
    }

    @Override
    public void bindViewHolder(MViewHolder holder, MenuBean bean, int i) {
        // Only the heading is refreshed per position. The nested list keeps whatever adapter its
        // holder created.
        holder.dealTime.setText(bean.getMenu_name());
    }

    class MViewHolder extends LBaseAdapter.ViewHolder{
        @BindView(R.id.dealTime)
        TextView dealTime;
        @BindView(R.id.dealListView)
        ListView dealListView;
        RealMessageChildAdapter mAdapter;
        public MViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this,convertView);

            // mAdapter is always null at this point in the constructor, so each holder builds its
            // own child adapter. This class never passes items to that adapter.
            if(mAdapter == null)
                mAdapter = new RealMessageChildAdapter(convertView.getContext());
            dealListView.setAdapter(mAdapter);
        }
    }
}
