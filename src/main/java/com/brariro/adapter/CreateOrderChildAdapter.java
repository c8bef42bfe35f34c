/*
 * Turns each cart line of the order being confirmed into one order_child_item row, with the views
 * bound by ButterKnife in MViewholder. bindViewHolder chooses the price display from the sale
 * type. Points lines show the sale grade with 积分 and hide the old price. Other lines show the
 * discount price, plus the struck-through list price when its text differs. The specs are joined
 * into one line, and the cover is loaded by Glide from a fixed image root.
 */
package com.brariro.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brariro.R;
import com.brariro.bean.CreateOrderInfoBean;
import com.brariro.bean.SpecListBean;

import java.util.List;

import zalbefen.dev.view.adapters.LBaseAdapter;

/**
 * 说明:确认订单的商品列表. One row per cart line of the order being confirmed: cover, name, specs,
 * price (points for sale type "1") and quantity.
 */
public class CreateOrderChildAdapter extends LBaseAdapter<CreateOrderInfoBean.CartListBean, CreateOrderChildAdapter.MViewholder> {

    public CreateOrderChildAdapter(Context context) {
        super(context);
    }

    @Override
    public MViewholder createViewHolder(ViewGroup viewGroup, int viewType) {
        return new MViewholder(View.inflate(getContext(), R.layout.order_child_item, null));
    }

    @Override
    public void bindViewHolder(MViewholder holder, CreateOrderInfoBean.CartListBean bean, int position) {
        holder.goodsName.setText(bean.getProduct_name());
        holder.goodsNumber.setText("x" + bean.getProduct_num());
        // The constant is on the left of equals, so a null sale type falls into the money branch
        // instead of throwing.
        if ("1".equals(bean.getProduct_sale_type())) {
            holder.goodsNewPrice.setText(bean.getSale_grade() + " 积分");
            holder.goodsOldPrice.setVisibility(View.GONE);
        } else {
            holder.goodsNewPrice.setText("￥" + bean.getDiscount_price());
            // Both prices are turned into text with + "" and compared as strings: equal text, such
            // as "9.9" against "9.9", hides the old price.
            String price = bean.getProduct_price() + "";
            // The original price is struck through, and only shown when it differs.
            if (TextUtils.equals(price, bean.getDiscount_price() + "")) {
                holder.goodsOldPrice.setVisibility(View.GONE);
            } else {
                holder.goodsOldPrice.setVisibility(View.VISIBLE);
                holder.goodsOldPrice.setText("￥" + price);
                // The strike flag is OR-ed onto the paint's current flags, keeping the others, so
                // the old price is only ever shown struck through.
                holder.goodsOldPrice.getPaint().setFlags(holder.goodsOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
        // Each spec adds "name:item " with a trailing space, so Colour/Red and Size/L give
        // "Colour:Red Size:L ". A null list leaves the text empty, so a recycled row drops its old
        // specs.
        String spec = "";
        List<SpecListBean> specList = bean.getSpecList();
        if (specList != null) {
            for (SpecListBean specListBean : specList) {
                spec += specListBean.getSpecName() + ":" + specListBean.getSpecItemName() + " ";
            }
        }
        holder.goodsSpec.setText(spec);
        // The cover name is appended to a fixed image root. override(150, 150) asks Glide for a
        // 150-pixel decode, centerCrop fills it, and R.mipmap.none replaces a failed load.
        Glide.with(getContext()).load("https://shop.example/images/" + bean.getProduct_cover())
                .override(150, 150).centerCrop().error(R.mipmap.none).into(holder.goodsImage);
    }

    class MViewholder extends LBaseAdapter.ViewHolder {
        @BindView(R.id.goodsImage)
        ImageView goodsImage;
        @BindView(R.id.goodsName)
        TextView goodsName;
        @BindView(R.id.goodsNewPrice)
        TextView goodsNewPrice;
        @BindView(R.id.goodsSpec)
        TextView goodsSpec;
        @BindView(R.id.goodsOldPrice)
        TextView goodsOldPrice;
        @BindView(R.id.goodsNumber)
        TextView goodsNumber;

        public MViewholder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
