package com.brariro.adapter.homeAdapter;

import android.content.Context;
import android.graphics.Paint;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brariro.R;
import com.brariro.bean.GroupBuyProduct;
import com.brariro.bean.homeBean.IndexItem;

/**
 * Group-buy card of the community home page: one product with its group price, original price,
 * group size and sales. A tap goes to the row click listener set by the page.
 */
public class GroupBuyPageAdapter extends AdapterItem<IndexItem<GroupBuyProduct>, GroupBuyPageAdapter.MViewholder> {

    @Override
    public MViewholder onCreateViewHolder(ViewGroup parent) {
        return new MViewholder(LayoutInflater.from(getContext()).inflate(R.layout.item_groupbuy_product, parent, false));
    }

    @Override
    public void onBindViewHolder(MViewholder holder, IndexItem<GroupBuyProduct> bean, int position) {
        // Before the page data arrives the row has no product and keeps the layout's look.
        if (bean.getData() != null) {
            bindProduct(getContext(), holder, bean.getData());
        }
    }

    /**
     * Fills the card; the shop home's GroupBuyAdapter shows its first product the same way.
     */
    static void bindProduct(Context context, MViewholder holder, GroupBuyProduct data) {
        holder.txtProductTitle.setText(data.getProductName());
        holder.txtProductPrice.setText("拼团价  ￥" + data.getDiscountPrice());
        holder.Originalprice.setText("￥" + data.getProductPrice());
        holder.Originalprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.tips.setText(data.getReachNum() + "人团  已拼" + data.getSaleCount() + "件");
        String cover = data.getProductCover();
        if (!TextUtils.isEmpty(cover) && !cover.startsWith("http")) {
            cover = "https://www.shop.example/files/" + cover;
        }
        Glide.with(context).load(cover)
                .asBitmap()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontTransform()
                .error(R.mipmap.none)
                .into(holder.imgProduct);
    }

    static class MViewholder extends BaseViewHolder {
        @BindView(R.id.imgProduct)
        ImageView imgProduct;
        @BindView(R.id.tips)
        TextView tips;
        @BindView(R.id.txtProductTitle)
        TextView txtProductTitle;
        @BindView(R.id.txtProductPrice)
        TextView txtProductPrice;
        @BindView(R.id.btnToBuy)
        TextView btnToBuy;
        @BindView(R.id.Originalprice)
        TextView Originalprice;

        MViewholder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
