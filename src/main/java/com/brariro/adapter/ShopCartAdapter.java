/*
 * Shows each cart entry as a row with a check box, name, spec summary, price, quantity and image,
 * and reports row actions to a single listener. bindViewHolder copies one CartListBean into the
 * row on every bind. The holder's constructor wires the plus, minus, check and delete buttons once
 * per holder. Those clicks read the adapter's listener field when they happen, so it may be set
 * before or after rows exist. The adapter changes no cart data itself: quantity, selection and
 * deletion are left to the listener, and isSelectorAllCheckBox reads the current check flags for a
 * select-all state.
 */
package com.brariro.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brariro.R;
import com.brariro.bean.CartListBean;
import com.brariro.bean.SpecListBean;

import java.util.List;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class ShopCartAdapter extends LBaseAdapter<CartListBean, ShopCartAdapter.MViewHOlder> {


    /**
     * May be null; every callback site checks it first, so with no listener set the clicks are
     * ignored.
     */
    OnclickButtonListener onclickButtonListener;

    /**
     * Returns false at the first unchecked entry; an empty cart returns true because the loop
     * never runs.
     */
    public boolean isSelectorAllCheckBox() {
        List<CartListBean> dateSource = getDateSource();
        for (CartListBean cartListBean : dateSource) {
            if (!cartListBean.getChecked()) {
                return false;
            }
        }
        return true;
    }

    public ShopCartAdapter(Context context) {
        super(context);
    }

    @Override
    public MViewHOlder createViewHolder(ViewGroup parent, int viewType) {

        return new MViewHOlder(View.inflate(getContext(), R.layout.shopcart_item, null));
    }

    @Override
    public void bindViewHolder(MViewHOlder holder, final CartListBean bean, int position) {

        // Both branches are needed because holders are reused: a recycled row must be unchecked
        // explicitly, not left in its old state.
        if (bean.getChecked()) {

            holder.goodsCheck.setChecked(true);
        } else {
            holder.goodsCheck.setChecked(false);
        }

        holder.goodsName.setText(bean.getProduct_name());
        List<SpecListBean> specList = bean.getSpecList();
        // Each spec adds "name : item" plus four spaces, e.g. Color/Red and Size/L give "Color :
        // Red    Size : L    "; an empty spec list leaves the text empty.
        String spec = "";
        for (SpecListBean specListBean : specList) {
            spec += specListBean.getSpecName() + " : " + specListBean.getSpecItemName() + "    ";
        }
        holder.goodsDescribe.setText(spec);

        // Sale type "1" shows points and hides the original price; "0" shows the discount price
        // with the original price struck through. For any other value neither branch runs, so the
        // price views keep what they showed before.
        if ("1".equals(bean.getProduct_sale_type())) {
            //积分  显示积分
            holder.goodsPresentPrice.setText(bean.getSale_grade() + " 积分");
            holder.goodsPrice.setVisibility(View.GONE);
            //添加中划线
            holder.goodsPrice.getPaint().setFlags(holder.goodsPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
            holder.goodsPrice.getPaint().setAntiAlias(true);

        } else if ("0".equals(bean.getProduct_sale_type())) {

            holder.goodsPresentPrice.setText("￥" + bean.getDiscount_price());
            holder.goodsPrice.setText("￥" + bean.getProduct_price());
            holder.goodsPrice.setVisibility(View.VISIBLE);
            //添加中划线
            holder.goodsPrice.getPaint().setFlags(holder.goodsPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
            holder.goodsPrice.getPaint().setAntiAlias(true);
        }

        holder.goodsNumber.setText(bean.getProduct_num());

        //加载图片
        Glide.with(getContext())
                .load("https://shop.example/app/" + bean.getProduct_cover())
                .override(150, 150)
                .centerCrop()
                .error(R.mipmap.none)
                .into(holder.goodsImage);

        // The listener is built on each bind so it captures this row's current bean and passes its
        // product id.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onclickButtonListener != null){
                    onclickButtonListener.setonItem(bean.getProductId());
                }
            }
        });
    }

    class MViewHOlder extends LBaseAdapter.ViewHolder {

        @BindView(R.id.goodsCheck)
        CheckBox goodsCheck;
        @BindView(R.id.goodsName)
        TextView goodsName;
        @BindView(R.id.goodsDescribe)
        TextView goodsDescribe;
        @BindView(R.id.goodsPresentPrice)
        TextView goodsPresentPrice;
        @BindView(R.id.goodsPrice)
        TextView goodsPrice;
        @BindView(R.id.goodsReduce)
        TextView goodsReduce;
        @BindView(R.id.goodsNumber)
        TextView goodsNumber;
        @BindView(R.id.goodsPlus)
        TextView goodsPlus;
        @BindView(R.id.goodsDelete)
        TextView goodsDelete;
        @BindView(R.id.goodsImage)
        ImageView goodsImage;
        @BindView(R.id.item)
        LinearLayout item;

        public MViewHOlder(View convertView) {
            super(convertView);

            ButterKnife.bind(this, convertView);

            goodsPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onclickButtonListener != null) {
                        // Position and item are read when the click happens, not when the holder
                        // was made, so a recycled holder reports the row it now shows. The
                        // quantity view is handed over so the listener can update the number in
                        // place.
                        onclickButtonListener.onClickPlus(getCurrentPosition(), getItem(getCurrentPosition()), goodsNumber);
                    }
                }
            });

            goodsReduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onclickButtonListener != null) {
                        onclickButtonListener.onClickReduce(getCurrentPosition(), getItem(getCurrentPosition()), goodsNumber);
                    }
                }
            });


            goodsCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onclickButtonListener != null) {
                        onclickButtonListener.onCheck(getCurrentPosition(), getItem(getCurrentPosition()));
                    }
                }
            });

            goodsDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onclickButtonListener != null) {
                        onclickButtonListener.onDeleteItem(getCurrentPosition(), getItem(getCurrentPosition()));
                    }
                }
            });

        }
    }

    /**
     * Only one listener is held; a new call replaces the previous one, and passing null turns off
     * all callbacks.
     */
    public void setOnclickButtonListener(OnclickButtonListener onclickButtonListener) {
        this.onclickButtonListener = onclickButtonListener;
    }

    public interface OnclickButtonListener {
        void onClickPlus(int position, CartListBean bean, TextView number);//加

        void onClickReduce(int position, CartListBean bean, TextView number);//减

        void onCheck(int position, CartListBean bean);

        void onDeleteItem(int position, CartListBean bean);

        void setonItem(String id);
    }

}
