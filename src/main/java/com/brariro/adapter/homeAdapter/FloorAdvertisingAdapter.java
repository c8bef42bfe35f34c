/*
 * Renders each home floor entry as a vertical RecyclerView of ProductDataBean rows drawn by one
 * ImportedSnacksAdapter. Each view holder builds its own item adapter and RecyclerAdapter once,
 * and a bind only passes in the floor's list. Product taps travel from
 * ImportedSnacksAdapter.ProductPid through the holder to this adapter's ProductPids. That field is
 * read at tap time, so setAidPids may be called after the rows exist.
 */
package com.brariro.adapter.homeAdapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvovio.adapter.compat.base.common.AdapterItem;
import com.garvovio.adapter.compat.base.common.BaseViewHolder;
import com.garvovio.adapter.compat.recyclerview.RecyclerAdapter;
import com.brariro.R;
import com.brariro.adapter.ImportedSnacksAdapter;
import com.brariro.bean.ProductDataBean;
import com.brariro.bean.homeBean.IndexItem;

import java.util.List;

/**
 * The floors at the bottom of the shop home, one ImportedSnacksAdapter row per floor. A product
 * tapped in any floor is handed to ProductPids with its activity id and product id.
 */
public class FloorAdvertisingAdapter extends AdapterItem<IndexItem<List<ProductDataBean>>, FloorAdvertisingAdapter.MViewholder> {
    /**
     * This is read when a product is tapped; while it is null, taps are ignored.
     */
    private ProductPids productPids;

    @Override
    public MViewholder onCreateViewHolder(ViewGroup parent) {
        return new MViewholder(LayoutInflater.from(getContext()).inflate(R.layout.floor_advertising, parent, false));
    }

    @Override
    public void onBindViewHolder(MViewholder holder, IndexItem<List<ProductDataBean>> bean, int position) {
        // Only a non-null list is passed to setDataSource; with null data, the holder keeps the
        // list it last showed.
        if (bean.getData() != null) {
            holder.recyclerAdapter.setDataSource(bean.getData());
        }
    }

    public void setAidPids(ProductPids productPids) {
        this.productPids = productPids;
    }

    /**
     * Receives the activity id first, then the product id.
     */
    public interface ProductPids {
        void getAidPids(String aid, String pid);
    }

    class MViewholder extends BaseViewHolder {
        @BindView(R.id.floorRecycleView)
        RecyclerView floorRecycleView;
        /**
         * The holder keeps this adapter so each bind can feed it the floor's list.
         */
        private RecyclerAdapter recyclerAdapter;

        public MViewholder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            ImportedSnacksAdapter importedSnacksAdapter = new ImportedSnacksAdapter();
            importedSnacksAdapter.setProductPid(new ImportedSnacksAdapter.ProductPid() {
                @Override
                public void getAidPid(String aid, String product_id) {
                    if (productPids != null) {
                        productPids.getAidPids(aid, product_id);
                    }
                }
            });
            // The builder maps ProductDataBean to the item adapter, so each floor's list must hold
            // those beans.
            recyclerAdapter = new RecyclerAdapter.Builder().of(ProductDataBean.class, importedSnacksAdapter).build();
            // A LinearLayoutManager stacks the floor's rows vertically.
            floorRecycleView.setLayoutManager(new LinearLayoutManager(FloorAdvertisingAdapter.this.getContext()));
            // The floors grow with their content inside the scrolling home list.
            floorRecycleView.setNestedScrollingEnabled(false);
            floorRecycleView.setAdapter(recyclerAdapter);
        }
    }
}
