package com.brariro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brariro.R;
import com.brariro.bean.ProductDataBean;

import zalbefen.dev.view.adapters.LBaseAdapter;

/**
 * Product cells of one home floor (the grid inside ImportedSnacksAdapter's row): cover, name and
 * price. The floor reads getItem(position) on a tap to find the product and its activity.
 */
public class FloorGvAdapter extends LBaseAdapter<ProductDataBean.ProductsBean, FloorGvAdapter.MViewholder> {

    public FloorGvAdapter(Context context) {
        super(context);
    }

    @Override
    public MViewholder createViewHolder(ViewGroup parent, int viewType) {
        return new MViewholder(View.inflate(getContext(), R.layout.discount_child_item, null));
    }

    @Override
    public void bindViewHolder(MViewholder holder, ProductDataBean.ProductsBean bean, int position) {
        // Same cell as the discount strip: the cover comes as a full address.
        Glide.with(getContext())
                .load(bean.get_$Product_idProduct_cover171())
                .asBitmap()
                .dontAnimate()
                .dontTransform()
                .error(R.mipmap.nav1)
                .into(holder.commodityImage);
        holder.commodityName.setText(bean.get_$Product_idProduct_name184());
        holder.commodityPrice.setText("￥" + bean.getProduct_price());
    }

    class MViewholder extends LBaseAdapter.ViewHolder {
        @BindView(R.id.commodityImage)
        ImageView commodityImage;
        @BindView(R.id.commodityName)
        TextView commodityName;
        @BindView(R.id.commodityPrice)
        TextView commodityPrice;
        @BindView(R.id.commodityDiscountPrice)
        TextView commodityDiscountPrice;

        public MViewholder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
