/*
 * Supplies coupon rows from the discount_coupon_item layout for a list of DisCountCouponBean.
 * bindViewHolder sets nothing, so every row shows the layout exactly as inflated, whatever bean it
 * holds.
 */
package com.brariro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.bean.DisCountCouponBean;

import zalbefen.dev.view.adapters.LBaseAdapter;

/**
 * 说明:优惠券
 */
public class DisCountCouponAdapter extends LBaseAdapter<DisCountCouponBean, DisCountCouponAdapter.MViewholder> {

    public DisCountCouponAdapter(Context context) {
        super(context);
    }

    @Override
    public MViewholder createViewHolder(ViewGroup viewGroup, int viewType) {
        return new MViewholder(View.inflate(getContext(), R.layout.discount_coupon_item,null));
    }

    @Override
    public void bindViewHolder(MViewholder mViewholder, DisCountCouponBean disCountCouponBean, int i) {

    }

    /**
     * ButterKnife is bound here, but the holder declares no bound views.
     */
    class  MViewholder extends LBaseAdapter.ViewHolder{

           public MViewholder(View convertView) {
               super(convertView);
               ButterKnife.bind(this,convertView);
           }
     }
}
