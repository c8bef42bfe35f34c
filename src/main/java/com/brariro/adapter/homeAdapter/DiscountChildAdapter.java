/*
 * Renders one discounted product row as an AdapterItem. onCreateViewHolder inflates
 * discount_child_item against the parent without attaching it, and the holder's constructor fills
 * its view fields through ButterKnife. onBindViewHolder then copies a ProductsBean's cover image,
 * name and price into those fields, so it relies on the constructor having run first.
 */
package com.brariro.adapter.homeAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvovio.adapter.compat.base.common.AdapterItem;
import com.garvovio.adapter.compat.base.common.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.brariro.R;
import com.brariro.bean.ProductsBean;

/**
 * 折扣商品列表
 */

public class DiscountChildAdapter extends AdapterItem<ProductsBean, DiscountChildAdapter.MViewholder> {
    @Override
    public MViewholder onCreateViewHolder(ViewGroup parent) {
        return new MViewholder(LayoutInflater.from(getContext()).inflate(R.layout.discount_child_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MViewholder viewholder, ProductsBean productsBean, int position) {
        // Glide loads the cover as a plain bitmap with no fade and no transform, so it is shown as
        // decoded; if loading fails, the nav1 mipmap is shown instead.
        Glide.with(getContext())
                .load(productsBean.get_$Product_idProduct_cover171())
                .asBitmap()
                .dontAnimate()
                .dontTransform()
                .error(R.mipmap.nav1)
                .into(viewholder.commodityImage);
        viewholder.commodityName.setText(productsBean.get_$Product_idProduct_name184());
        // The price is the yuan sign followed by the value's string form, so a price of 12.5 reads
        // ￥12.5.
        viewholder.commodityPrice.setText("￥"+productsBean.getProduct_price());
    }

    class MViewholder extends BaseViewHolder {
        @BindView(R.id.commodityImage)
        ImageView commodityImage;
        @BindView(R.id.commodityName)
        TextView commodityName;
        @BindView(R.id.commodityPrice)
        TextView commodityPrice;
        @BindView(R.id.commodityDiscountPrice)
        TextView commodityDiscountPrice;

        /**
         * Binding in the constructor means each inflated row is looked up once and reused across
         * later binds.
         */
        public MViewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
