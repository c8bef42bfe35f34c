/*
 * Binds one ProductMapListBean to a discount_child_item cell of the community home's grid: cover,
 * name and price with a ￥ sign. The cover value can already be a full address or a bare file name,
 * and onBindViewHolder adds the file root only in the second case before handing the result to
 * Glide. The discount-price view is bound in the holder but not written here.
 */
package com.brariro.adapter.homeAdapter;

import android.text.TextUtils;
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
import com.brariro.bean.HomePageMessageBean;

/**
 * One product cell of the community home's product grid: cover, name and price. The row click set
 * by BrandCoreTwoAdapter opens the product.
 */
public class BrandCoreTwoChildAdapter extends AdapterItem<HomePageMessageBean.ProductMapListBean, BrandCoreTwoChildAdapter.MViewholder> {

    @Override
    public MViewholder onCreateViewHolder(ViewGroup parent) {
        // Inflating with the parent and false applies the parent's layout params without attaching
        // the view.
        return new MViewholder(LayoutInflater.from(getContext()).inflate(R.layout.discount_child_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MViewholder holder, HomePageMessageBean.ProductMapListBean bean, int position) {
        String cover = bean.getProductCover();
        // Only a non-empty name without an http prefix gets the file root. For example, "a.jpg"
        // becomes the root plus "a.jpg", while a full https address stays as it is. An empty or
        // null cover is passed to Glide unchanged.
        if (!TextUtils.isEmpty(cover) && !cover.startsWith("http")) {
            cover = "https://www.shop.example/files/" + cover;
        }
        // The image loads as a still bitmap with no transform or fade, and R.mipmap.nav1 shows if
        // the load fails.
        Glide.with(getContext()).load(cover).asBitmap().dontAnimate().dontTransform()
                .error(R.mipmap.nav1).into(holder.commodityImage);
        holder.commodityName.setText(bean.getProductName());
        holder.commodityPrice.setText("￥" + bean.getProductPrice());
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
         * ButterKnife fills the four view fields once per inflated cell.
         */
        public MViewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
