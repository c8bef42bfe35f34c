/*
 * Binds one ShopRankingBean to an integral_shop_item cell of the ranking grid. The holder is
 * inflated against the parent without being attached, and ButterKnife fills its fields.
 * onBindViewHolder then writes the name, the price with a ￥ sign and the sold count as 已售N件, and
 * starts a Glide load of the cover from a fixed image root.
 */
package com.brariro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvovio.adapter.compat.base.common.AdapterItem;
import com.garvovio.adapter.compat.base.common.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.brariro.R;
import com.brariro.bean.ShopRankingBean;

/**
 * One cell of the shop ranking (two columns): cover, name, price and sales. The row click set by
 * SearchTwoActivity opens the product.
 */
public class SearchTwoAdapter extends AdapterItem<ShopRankingBean, SearchTwoAdapter.MViewholder> {

    @Override
    public MViewholder onCreateViewHolder(ViewGroup parent) {
        // Inflating with the parent and false applies the parent's layout params without adding
        // the view; the list adds it itself.
        return new MViewholder(LayoutInflater.from(getContext()).inflate(R.layout.integral_shop_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MViewholder holder, ShopRankingBean bean, int position) {
        holder.productName.setText(bean.getProductName());
        holder.integralCount.setText("￥" + bean.getProductPrice());
        // For example, a sale count of 12 reads 已售12件.
        holder.integralSaleCount.setText("已售" + bean.getSaleCount() + "件");
        // asBitmap loads a still image, dontTransform applies no crop or fit, and dontAnimate
        // skips the fade, so a recycled cell swaps its image directly. R.mipmap.none shows if the
        // load fails.
        Glide.with(getContext()).load("https://shop.example/images/" + bean.getProductCover())
                .asBitmap()
                .dontTransform()
                .dontAnimate()
                .error(R.mipmap.none)
                .into(holder.productImg);
    }

    class MViewholder extends BaseViewHolder {
        @BindView(R.id.productImg)
        ImageView productImg;
        @BindView(R.id.productName)
        TextView productName;
        @BindView(R.id.integralCount)
        TextView integralCount;
        @BindView(R.id.integralSaleCount)
        TextView integralSaleCount;
        @BindView(R.id.integralLl)
        LinearLayout integralLl;

        public MViewholder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
