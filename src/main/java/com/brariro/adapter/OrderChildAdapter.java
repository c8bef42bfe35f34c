/*
 * Renders one purchased item of an order as a list row with its name, quantity, price, cover image
 * and a spec summary. createViewHolder inflates the row layout, and the holder binds its views
 * through ButterKnife. bindViewHolder then fills those views from a CommonOrderBean.ItemListBean
 * for each position.
 */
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
import com.brariro.bean.CommonOrderBean;

import java.util.List;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class OrderChildAdapter extends LBaseAdapter<CommonOrderBean.ItemListBean,OrderChildAdapter.MViewholder>{

    public OrderChildAdapter(Context context) {
        super(context);
    }

    @Override
    public MViewholder createViewHolder(ViewGroup viewGroup, int i) {
        return new MViewholder(View.inflate(getContext(), R.layout.order_child_item,null));
    }

    @Override
    public void bindViewHolder(MViewholder holder, CommonOrderBean.ItemListBean bean, int i) {
        holder.goodsName.setText(bean.getProductName());
        // Quantity shows as a prefixed count, so 3 becomes "x3".
        holder.goodsNumber.setText("x"+bean.getProductNum());
        // Sale type "1" shows the sale grade with a points suffix instead of a currency price. Any
        // other value, null included, takes the yuan-price branch. Both branches hide the
        // old-price view.
        if("1".equals(bean.getProductSaleType())){
            holder.goodsNewPrice.setText(bean.getSaleGrade() +" 积分");
            holder.goodsOldPrice.setVisibility(View.GONE);
        }else {
            holder.goodsNewPrice.setText("￥"+bean.getProductPrice());
            holder.goodsOldPrice.setVisibility(View.GONE);
        }

        // The cover path is appended to a fixed image base URL. Glide scales the image to 150x150
        // with a center crop and falls back to R.mipmap.none on error.
        Glide.with(getContext()).load("https://images.shop.example/media/" + bean.getProductCover()).override(150,150).centerCrop().error(R.mipmap.none).into(holder.goodsImage);
        List<CommonOrderBean.ItemListBean.SpecListBean> list = bean.getSpecList();
        String spec = "";
        // Each spec is appended as "name:item ", so the pairs Color/Red and Size/L give "Color:Red
        // Size:L " with a trailing space. An empty list leaves the text empty.
        for(CommonOrderBean.ItemListBean.SpecListBean specListBean : list){
            String specName = specListBean.getSpecName();
            String specItemName = specListBean.getSpecItemName();
            spec += specName+":"+specItemName+" ";
        }
        holder.goodsSpec.setText(spec);

    }

    class MViewholder extends LBaseAdapter.ViewHolder{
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
            ButterKnife.bind(this,convertView);
        }
    }
}
