/*
 * Renders a daily-discount row: a category name above a sideways-scrolling list of discounted
 * products. The holder constructor creates a RecyclerAdapter over DiscountChildAdapter for
 * ProductsBean entries and attaches it with a horizontal LinearLayoutManager. onBindViewHolder
 * sets the name text and hands the product list to that adapter, using an empty list where data is
 * missing.
 */
package com.brariro.adapter.homeAdapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvovio.adapter.compat.base.common.AdapterItem;
import com.garvovio.adapter.compat.base.common.BaseViewHolder;
import com.garvovio.adapter.compat.recyclerview.RecyclerAdapter;
import com.brariro.R;
import com.brariro.bean.ProductDataBean;
import com.brariro.bean.ProductsBean;
import com.brariro.bean.homeBean.IndexItem;

public class DayDisCountAdapter extends AdapterItem<IndexItem<ProductDataBean>,DayDisCountAdapter.MVIewholder>{

    @Override
    public MVIewholder onCreateViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_day_discount_item, viewGroup, false);

        return new MVIewholder(view);
    }

    @Override
    public void onBindViewHolder(MVIewholder holder, IndexItem<ProductDataBean> bean, int position) {
        // With no data, the holder's text and list are cleared so nothing carries over from its previous row.
        if (bean.getData()!=null){
            // A null product list empties the strip, while the type name is
            // still updated.
            if (bean.getData().getProducts()!=null){
                // The bean's ProductsBean list becomes the nested adapter's data, so three
                // products give three cells in the strip.
                holder.recyclerAdapter.setDataSource(bean.getData().getProducts());
            } else {
                // A fresh empty list is passed instead of null, so every branch gives the nested
                // adapter a non-null list.
                holder.recyclerAdapter.setDataSource(new ArrayList<ProductsBean>());
            }
            holder.dayDiscountTypeName.setText(bean.getData().getTypeName());
        } else {
            holder.recyclerAdapter.setDataSource(new ArrayList<ProductsBean>());
            // The empty string replaces the previous type name. The dayDiscountMore text is not
            // touched in either branch.
            holder.dayDiscountTypeName.setText("");
        }
    }

    class MVIewholder extends BaseViewHolder{
        @BindView(R.id.dayDiscountTypeName)
        TextView dayDiscountTypeName;
        @BindView(R.id.dayDiscountMore)
        TextView dayDiscountMore;
        @BindView(R.id.dayDiscountRecycleView)
        RecyclerView dayDiscountRecycleView;
        private RecyclerAdapter recyclerAdapter;

        public MVIewholder(View convertView) {
            super(convertView);
            ButterKnife.bind(this,convertView);
            // The child adapter is registered with the builder for ProductsBean, so each product
            // in the row's list is drawn by DiscountChildAdapter.
            DiscountChildAdapter discountChildAdapter = new DiscountChildAdapter();
            if (recyclerAdapter==null){
                recyclerAdapter = new RecyclerAdapter.Builder().of(ProductsBean.class,discountChildAdapter).build();
            }
            dayDiscountRecycleView.setAdapter(recyclerAdapter);
            // The false argument keeps the normal item order instead of reversing the layout.
            dayDiscountRecycleView .setLayoutManager(new LinearLayoutManager(DayDisCountAdapter.this.getContext(),LinearLayoutManager.HORIZONTAL,false));
        }
    }
}
