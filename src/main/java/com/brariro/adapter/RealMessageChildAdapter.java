/*
 * Supplies rows built from the logistics child layout for MenuBean items. The holder binds five
 * views through ButterKnife. bindViewHolder writes nothing to them, so each row shows the layout
 * exactly as inflated, whatever the bean holds.
 */
package com.brariro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.bean.homeBean.MenuBean;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class RealMessageChildAdapter extends LBaseAdapter<MenuBean,RealMessageChildAdapter.MViewholder>{


    public RealMessageChildAdapter(Context context) {
        super(context);
    }

    @Override
    public MViewholder createViewHolder(ViewGroup viewGroup, int i) {
        return new MViewholder(View.inflate(getContext(), R.layout.deal_logistics_child_item,null));
    }

    /**
     * No bean field reaches the views here. The item and position arguments are unused.
     */
    @Override
    public void bindViewHolder(MViewholder holder, MenuBean bean, int i) {
    }

    class MViewholder extends LBaseAdapter.ViewHolder{
        @BindView(R.id.logisticsStatus)
        TextView logisticsStatus;
        @BindView(R.id.logisticsDelete)
        TextView logisticsDelete;
        @BindView(R.id.logisticsImage)
        ImageView logisticsImage;
        @BindView(R.id.logisticsGoodsName)
        TextView logisticsGoodsName;
        @BindView(R.id.logisticsOrderNo)
        TextView logisticsOrderNo;
        public MViewholder(View convertView) {
            super(convertView);
            ButterKnife.bind(this,convertView);
        }
    }
}
