/*
 * Supplies a block of five fixed activity images for a home index list. onCreateViewHolder
 * inflates activity_area and the holder binds its five image views. onBindViewHolder then sets the
 * same five drawables whatever IndexItem or position it is given.
 */
package com.brariro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvovio.adapter.compat.base.common.AdapterItem;
import com.garvovio.adapter.compat.base.common.BaseViewHolder;
import com.brariro.R;
import com.brariro.bean.homeBean.IndexItem;

public class ActivityAreaAdapter extends AdapterItem<IndexItem, ActivityAreaAdapter.MViewholder> {

    @Override
    public MViewholder onCreateViewHolder(ViewGroup parent) {
        // Passing the parent with attach set to false lets the layout parameters from XML apply
        // while the list adds the view itself.
        return new MViewholder(LayoutInflater.from(getContext()).inflate(R.layout.activity_area,parent,false));
    }

    @Override
    public void onBindViewHolder(MViewholder holder, IndexItem bean, int position) {

        // The slot-to-drawable mapping is not in numeric order: slot 2 shows active5, slot 4 shows
        // active2 and slot 5 shows active4. Keep this mapping when changing the images.
        holder.activityAreaImage1.setImageResource(R.mipmap.active1);
        holder.activityAreaImage2.setImageResource(R.mipmap.active5);
        holder.activityAreaImage3.setImageResource(R.mipmap.active3);
        holder.activityAreaImage4.setImageResource(R.mipmap.active2);
        holder.activityAreaImage5.setImageResource(R.mipmap.active4);
    }

    class MViewholder extends BaseViewHolder {

        @BindView(R.id.activityAreaImage1)
        ImageView activityAreaImage1;
        @BindView(R.id.activityAreaImage2)
        ImageView activityAreaImage2;
        @BindView(R.id.activityAreaImage3)
        ImageView activityAreaImage3;
        @BindView(R.id.activityAreaImage4)
        ImageView activityAreaImage4;
        @BindView(R.id.activityAreaImage5)
        ImageView activityAreaImage5;

        public MViewholder(View convertView) {
            super(convertView);
            ButterKnife.bind(this,convertView);
        }
    }
}
