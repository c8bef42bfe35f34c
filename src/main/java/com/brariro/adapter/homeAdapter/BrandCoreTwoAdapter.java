/*
 * Renders a home-page product section as a two-column grid, with a button leading to the brand
 * screen. Each holder builds its own RecyclerAdapter over BrandCoreTwoChildAdapter for
 * ProductMapListBean entries. The constructor wires the item and button clicks and the grid layout
 * once. onBindViewHolder only hands the row's product list to that adapter. A product tap opens
 * CommodityTwoActivity for that product id, and the button opens BrandCoreAct.
 */
package com.brariro.adapter.homeAdapter;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvovio.adapter.compat.base.common.AdapterItem;
import com.garvovio.adapter.compat.base.common.BaseViewHolder;
import com.garvovio.adapter.compat.recyclerview.RecyclerAdapter;
import com.brariro.R;
import com.brariro.activity.BrandCoreAct;
import com.brariro.activity.commodityList.CommodityTwoActivity;
import com.brariro.bean.HomePageMessageBean;
import com.brariro.bean.homeBean.IndexItem;

import java.util.List;

public class BrandCoreTwoAdapter extends AdapterItem<IndexItem<List<HomePageMessageBean.ProductMapListBean>>, BrandCoreTwoAdapter.MViewholder> {

    @Override
    public MViewholder onCreateViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.brand_core_two, viewGroup, false);
        return new MViewholder(view);
    }

    @Override
    public void onBindViewHolder(MViewholder holder, IndexItem<List<HomePageMessageBean.ProductMapListBean>> bean, int position) {
        // Only the nested list changes per bind. The listeners set in the constructor keep working
        // because they read items through the same mAdapter.
        holder.mAdapter.setDataSource(bean.getData());
    }

    class MViewholder extends BaseViewHolder {
        @BindView(R.id.brandMore)
        TextView brandMore;
        @BindView(R.id.brandCoreRecycleView)
        RecyclerView brandCoreRecycleView;
        @BindView(R.id.centerbtn)
        RelativeLayout centerbtn;
        private RecyclerAdapter mAdapter;

        public MViewholder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            BrandCoreTwoChildAdapter mBrandCoreChildAdapter = new BrandCoreTwoChildAdapter();
            if (mAdapter == null) {
                mAdapter = new RecyclerAdapter.Builder()
                        .of(HomePageMessageBean.ProductMapListBean.class, mBrandCoreChildAdapter)
                        .build();
            }
            mBrandCoreChildAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The child position indexes the nested adapter's current data, so after a
                    // rebind it points into the newly set list.
                    HomePageMessageBean.ProductMapListBean item = (HomePageMessageBean.ProductMapListBean) mAdapter.getItem(position);
                    Intent intent = new Intent(BrandCoreTwoAdapter.this.getContext(), CommodityTwoActivity.class);
                    intent.putExtra("pos", 0);
                    intent.putExtra("pid", item.getProductId());
                    // CommodityTwoActivity receives three extras: "pos" 0, the product id under
                    // "pid", and the literal "buy" under "type".
                    intent.putExtra("type", "buy");
                    BrandCoreTwoAdapter.this.getContext().startActivity(intent);
                }
            });
            // Two spans give a grid of two products per line.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(BrandCoreTwoAdapter.this.getContext(), 2);
            brandCoreRecycleView.setLayoutManager(gridLayoutManager);
            brandCoreRecycleView.setAdapter(mAdapter);
            brandCoreRecycleView.setFocusable(false);
            centerbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity();
                }
            });
        }

        /**
         * Opens BrandCoreAct with "pos" 0, the same target and extra that BrandCoreAdapter's
         * button uses.
         */
        private void startActivity() {
            Intent intent = new Intent(BrandCoreTwoAdapter.this.getContext(), BrandCoreAct.class);
            intent.putExtra("pos", 0);
            BrandCoreTwoAdapter.this.getContext().startActivity(intent);
        }
    }
}
