/*
 * Shows the one product instance of a group-buy order as a single order_child_item row, with the
 * quantity passed in as text. The adapter holds no list: getCount is 1 when data is set and 0 when
 * it is null, so getView, which reads data without a check, only runs with a product. The row
 * reuses the cart-line layout, hides the old price and puts the instance's product name in the
 * spec line.
 */
package com.brariro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brariro.R;
import com.brariro.bean.CommodityNormsGetInstanceBean;

/**
 * 说明:团购确认订单的商品. A single row for the one product instance of a group-buy order, bought
 * num times.
 */
public class CreateOrderChildTwoAdapter extends BaseAdapter {
    private final Context context;
    private final String num;
    private final CommodityNormsGetInstanceBean data;

    public CreateOrderChildTwoAdapter(Context context, String num, CommodityNormsGetInstanceBean data) {
        this.context = context;
        this.num = num;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : 1;
    }

    @Override
    public Object getItem(int position) {
        // Only position 0 exists, so every position returns the same bean.
        return data;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A view is inflated once and then refilled on every call. Each field is set again, so a
        // reused view keeps no stale text.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.order_child_item, null);
        }
        ((TextView) convertView.findViewById(R.id.goodsName)).setText(data.getP_product_name());
        ((TextView) convertView.findViewById(R.id.goodsNumber)).setText("x" + num);
        ((TextView) convertView.findViewById(R.id.goodsNewPrice)).setText("¥ " + data.getDiscount_price());
        convertView.findViewById(R.id.goodsOldPrice).setVisibility(View.GONE);
        ((TextView) convertView.findViewById(R.id.goodsSpec)).setText(data.getProduct_name());
        // The cover is appended to a fixed image root, decoded at 150 pixels and center-cropped,
        // with R.mipmap.none shown if the load fails.
        Glide.with(context).load("https://shop.example/images/" + data.getProduct_cover())
                .override(150, 150).centerCrop().error(R.mipmap.none)
                .into((ImageView) convertView.findViewById(R.id.goodsImage));
        return convertView;
    }
}
