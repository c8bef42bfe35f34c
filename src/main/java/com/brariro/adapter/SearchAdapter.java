/*
 * Lists search terms, one SearchBean per row, showing each term's name. A click handler is
 * attached once per holder. Tapping a term stores productType as true through SPUtils, then opens
 * CommodityListActivity with the term as productName and display set to false.
 */
package com.brariro.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.activity.commodityList.CommodityListActivity;
import com.brariro.bean.SearchBean;
import com.brariro.utils.SPUtils;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class SearchAdapter extends LBaseAdapter<SearchBean, SearchAdapter.MViewholder> {

    public SearchAdapter(Context context) {
        super(context);
    }

    @Override
    public MViewholder createViewHolder(ViewGroup viewGroup, int viewType) {
        return new MViewholder(View.inflate(getContext(), R.layout.search_activity_item,null));
    }

    @Override
    public void bindViewHolder(MViewholder viewHolder, SearchBean item, int position) {
         // Only the text changes per bind. The click handler set in the holder's constructor stays
         // in place.
         viewHolder.searchName.setText(item.getSearchName());
    }


    class MViewholder extends LBaseAdapter.ViewHolder {
        @BindView(R.id.searchName)
        TextView searchName;

        public MViewholder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            // Open the product list for the tapped search term
            searchName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(),CommodityListActivity.class);
                    // The item is looked up when the tap happens rather than captured in the
                    // constructor. The listener is made once, but the holder is reused for other
                    // positions.
                    intent.putExtra("productName", getItem(getCurrentPosition()).getSearchName());
                    // The flag is written before startActivity, so it is already stored when the
                    // list screen opens.
                    SPUtils.put(getContext(),"productType",true);
                    intent.putExtra("display",false);
                    getContext().startActivity(intent);
                }
            });

        }
    }
}
