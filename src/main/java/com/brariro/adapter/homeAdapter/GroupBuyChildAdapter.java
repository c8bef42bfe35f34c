/*
 * Renders one group buy product row with its name, discounted price, number of completed groups,
 * group size and a cover image fetched over the network. onCreateViewHolder inflates
 * groupbuy_child_item against the parent, and the holder binds its views through ButterKnife.
 * onBindViewHolder then fills those views from a GroupBuyProduct.
 */
package com.brariro.adapter.homeAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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

//团购商品列表
public class GroupBuyChildAdapter extends AdapterItem<GroupBuyProduct, GroupBuyChildAdapter.MViewholder> {
    @Override
    public MViewholder onCreateViewHolder(ViewGroup parent) {
        WindowManager wm = (WindowManager) parent.getContext().getSystemService(Context.WINDOW_SERVICE);
        return new MViewholder(LayoutInflater.from(getContext()).inflate(R.layout.groupbuy_child_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MViewholder viewholder, GroupBuyProduct buyProducts, int position) {
        viewholder.txtProductName.setText(buyProducts.getProductName());
        // Prefixed with the yuan sign, so a discount price of 9.9 reads ￥9.9.
        viewholder.txtProductPrice.setText("￥" + buyProducts.getDiscountPrice());//折扣后金额
        // The Originalprice view carries the completed group count, not a price, so a sale count
        // of 12 shows as 已成团12笔.
        viewholder.Originalprice.setText("已成团" + buyProducts.getSaleCount() + "笔");//交易量
        // A reach number of 3 shows as 3人团, the number of people a group needs.
        viewholder.num.setText(buyProducts.getReachNum() + "人团");//成团人数
        // The cover name is appended to a fixed image base path. ALL disk caching keeps both the
        // source and the decoded result, so rows scrolled back into view load from disk. The none
        // mipmap is shown if the load fails.
        Glide.with(getContext())
                .load("https://www.shop.example/images/" + buyProducts.getProductCover())
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)//磁盘缓存全部
                .dontAnimate()
                .dontTransform()
                .error(R.mipmap.none)
                .into(viewholder.imgProduct);
    }

    class MViewholder extends BaseViewHolder {
        @BindView(R.id.imgProduct)
        ImageView imgProduct;
        @BindView(R.id.txtHasBuyNumber)
        TextView txtHasBuyNumber;
        @BindView(R.id.txtProductName)
        TextView txtProductName;
        @BindView(R.id.txtProductPrice)
        TextView txtProductPrice;
        @BindView(R.id.Originalprice)
        TextView Originalprice;
        @BindView(R.id.num)
        TextView num;

        /**
         * Views are found once here and reused each time the row is rebound.
         */
        public MViewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
