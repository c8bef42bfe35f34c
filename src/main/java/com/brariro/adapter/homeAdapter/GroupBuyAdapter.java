package com.brariro.adapter.homeAdapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garvovio.adapter.compat.base.common.AdapterItem;
import com.brariro.R;
import com.brariro.bean.GroupBuyProduct;
import com.brariro.bean.homeBean.IndexItem;

import java.util.List;

/**
 * "当日团购" row of the shop home: the first product of the day's group buys, shown as the
 * community home's group-buy card. A tap goes to the row click listener set by HomeFragment.
 */
public class GroupBuyAdapter extends AdapterItem<IndexItem<List<GroupBuyProduct>>, GroupBuyPageAdapter.MViewholder> {

    @Override
    public GroupBuyPageAdapter.MViewholder onCreateViewHolder(ViewGroup parent) {
        return new GroupBuyPageAdapter.MViewholder(LayoutInflater.from(getContext()).inflate(R.layout.item_groupbuy_product, parent, false));
    }

    @Override
    public void onBindViewHolder(GroupBuyPageAdapter.MViewholder holder, IndexItem<List<GroupBuyProduct>> bean, int position) {
        List<GroupBuyProduct> data = bean.getData();
        if (data != null && !data.isEmpty()) {
            GroupBuyPageAdapter.bindProduct(getContext(), holder, data.get(0));
        }
    }
}
