/*
 * Builds a home-page row that holds its own horizontal list of products. Each view holder creates
 * one RecyclerAdapter with GroupBuyChildAdapter as the cell for GroupBuyProduct, and does this
 * once in its constructor. Binding only hands that adapter the row's product list. A tap reads the
 * product at the tapped position from the same adapter and starts CommodityTwoActivity with that
 * product's ids. The holder is an inner class, so it can reach the outer item's context through
 * PreferentialAdapter.this.
 */
package com.brariro.adapter.homeAdapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvovio.adapter.compat.base.common.AdapterItem;
import com.garvovio.adapter.compat.base.common.BaseViewHolder;
import com.garvovio.adapter.compat.recyclerview.RecyclerAdapter;
import com.brariro.R;
import com.brariro.activity.commodityList.CommodityTwoActivity;
import com.brariro.bean.GroupBuyProduct;
import com.brariro.bean.homeBean.IndexItem;

import java.util.List;

/**
 * "特惠专区" row of the shop home: the day's offers in a horizontal strip of group-buy cells. A
 * product opens its ordinary detail (a daily deal is no group buy).
 */
public class PreferentialAdapter extends AdapterItem<IndexItem<List<GroupBuyProduct>>, PreferentialAdapter.MViewholder> {

    @Override
    public MViewholder onCreateViewHolder(ViewGroup parent) {
        // The layout is inflated with attachToRoot false: the parent supplies only the layout
        // params, and the list attaches the view itself.
        return new MViewholder(LayoutInflater.from(getContext()).inflate(R.layout.activity_day_discount_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MViewholder holder, IndexItem<List<GroupBuyProduct>> bean, int position) {
        // With null data the inner adapter keeps whatever list it had before, so a reused holder
        // goes on showing its earlier products until real data arrives.
        if (bean.getData() != null) {
            holder.recyclerAdapter.setDataSource(bean.getData());
        }
    }

    class MViewholder extends BaseViewHolder {
        @BindView(R.id.dayDiscountTypeName)
        TextView dayDiscountTypeName;
        @BindView(R.id.dayDiscountMore)
        TextView dayDiscountMore;
        @BindView(R.id.dayDiscountRecycleView)
        RecyclerView dayDiscountRecycleView;
        /**
         * There is one inner adapter per holder, and it is shared with the click listener below,
         * so a tapped position always indexes the list most recently bound to this holder.
         */
        private RecyclerAdapter recyclerAdapter;

        public MViewholder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            // The title and the hidden "more" link are set in code here rather than at bind time,
            // so every row built by this item looks the same.
            dayDiscountTypeName.setText("特惠专区");
            dayDiscountMore.setVisibility(View.GONE);
            GroupBuyChildAdapter groupBuyChildAdapter = new GroupBuyChildAdapter();
            recyclerAdapter = new RecyclerAdapter.Builder().of(GroupBuyProduct.class, groupBuyChildAdapter).build();
            groupBuyChildAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The cast holds because the only lists ever given to recyclerAdapter are
                    // List<GroupBuyProduct> from onBindViewHolder.
                    GroupBuyProduct item = (GroupBuyProduct) recyclerAdapter.getItem(position);
                    Intent intent = new Intent(PreferentialAdapter.this.getContext(), CommodityTwoActivity.class);
                    intent.putExtra("pid", item.getProductId());
                    // The extras "type" "buy" and "pos" 0 are fixed for every product in this row;
                    // only "pid" and "aid" come from the tapped item.
                    intent.putExtra("type", "buy");
                    intent.putExtra("aid", item.getActivityId());
                    intent.putExtra("pos", 0);
                    PreferentialAdapter.this.getContext().startActivity(intent);
                }
            });
            // Horizontal and not reversed, so the first product of the list sits at the left edge.
            dayDiscountRecycleView.setLayoutManager(new LinearLayoutManager(PreferentialAdapter.this.getContext(), LinearLayoutManager.HORIZONTAL, false));
            dayDiscountRecycleView.setAdapter(recyclerAdapter);
        }
    }
}
