/*
 * Builds rows for commodity parameter entries from a layout with cost, condition, time and get
 * text views. Binding does not read the bean. It blanks the cost, condition and time texts on
 * every row and leaves the get view as the layout sets it.
 */
package com.brariro.adapter.commodifyAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.bean.CommodityParamBean;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class CommodityDetailFavorableAdapter extends LBaseAdapter<CommodityParamBean,CommodityDetailFavorableAdapter.MViewholder> {
    public CommodityDetailFavorableAdapter(Context context) {
        super(context);
    }

    @Override
    public MViewholder createViewHolder(ViewGroup viewGroup, int position) {
        return new MViewholder(View.inflate(getContext(), R.layout.commodity_detail_favorable_item,null));
    }

    @Override
    public void bindViewHolder(MViewholder holder, CommodityParamBean bean, int position) {
        // Each bind overwrites any text from the layout or from an earlier use of this row with an
        // empty string.
        holder.favorableTime.setText("");
        holder.favorableCost.setText("");
        holder.favorableCondition.setText("");
    }

    class  MViewholder extends ViewHolder{
        @BindView(R.id.favorableCost)
        TextView favorableCost;
        @BindView(R.id.favorableCondition)
        TextView favorableCondition;
        @BindView(R.id.favorableTime)
        TextView favorableTime;
        @BindView(R.id.commodifyGet)
        TextView commodifyGet;

        /**
         * Fields are looked up once when the view is inflated, and the holder keeps them for every
         * later rebind.
         */
        public MViewholder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
