/*
 * Renders a home-page brand section: a sideways-scrolling list of brands plus a button that opens
 * the brand screen. Each holder owns a RecyclerAdapter built over BrandCoreChildAdapter. The
 * constructor creates it once, together with the click listeners and the layout manager, and
 * onBindViewHolder only swaps the brand list in. A tap on a brand opens CommodityListActivity for
 * that brand's id, and the button opens BrandCoreAct.
 */
package com.brariro.adapter.homeAdapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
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
import com.brariro.activity.commodityList.CommodityListActivity;
import com.brariro.bean.Brandbean;
import com.brariro.bean.homeBean.IndexItem;

import java.util.List;

public class BrandCoreAdapter extends AdapterItem<IndexItem<List<Brandbean>>,BrandCoreAdapter.MViewholder> {

    @Override
    public MViewholder onCreateViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.brand_core, viewGroup, false);
        return new MViewholder(view);
    }

    @Override
    public void onBindViewHolder(MViewholder holder, IndexItem<List<Brandbean>> bean, int position) {
        // The brand list replaces the nested adapter's data on every bind. After that the button
        // and the list are both set to GONE, so on any bind the row shows neither.
        holder.mAdapter.setDataSource(bean.getData());
        holder.centerbtn.setVisibility(View.GONE);
        holder.brandCoreRecycleView.setVisibility(View.GONE);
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
            // The child adapter is kept in a local so its item-click listener can be set below.
            // The listener reaches items through mAdapter, which the builder ties to this child
            // for Brandbean entries.
            BrandCoreChildAdapter mBrandCoreChildAdapter = new BrandCoreChildAdapter ();
            if (mAdapter == null) {
                mAdapter = new RecyclerAdapter.Builder()
                        .of(Brandbean.class, mBrandCoreChildAdapter)
                        .build();
            }
            mBrandCoreChildAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position reported by the child adapter indexes the nested adapter's
                    // data, so it resolves to the brand bound in that cell.
                    Brandbean item = (Brandbean) mAdapter.getItem(position);
                    Intent intent = new Intent(BrandCoreAdapter.this.getContext(), CommodityListActivity.class);
                    intent.putExtra("bids", item.getId());
                    // "bids" carries the brand id, and "pos" is fixed at 0 for the list screen.
                    intent.putExtra("pos", 0);
                    BrandCoreAdapter.this.getContext().startActivity(intent);
                }
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(BrandCoreAdapter.this.getContext());
            // Horizontal orientation lays the brands out as a single sideways-scrolling row.
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            brandCoreRecycleView.setLayoutManager(layoutManager);
            brandCoreRecycleView.setAdapter(mAdapter);
            centerbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity();
                }
            });
        }
        private void startActivity() {
            Intent intent = new Intent(BrandCoreAdapter.this.getContext(), BrandCoreAct.class);
            intent.putExtra("pos", 0);
            BrandCoreAdapter.this.getContext().startActivity(intent);
        }
    }
}
