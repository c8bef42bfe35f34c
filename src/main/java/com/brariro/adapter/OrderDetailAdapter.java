/*
 * Shows each item of an order detail as a row with name, prices, quantity, specs, image and a
 * refund button whose label follows the item state. The constructor computes one button width from
 * the screen width. Each holder applies that width and forwards button taps, with its position, to
 * the listener set through setOnRequestClicklistener. Whether the refund area shows depends on an
 * "order_status" string read from SPUtils on every bind, not on the bean.
 */
package com.brariro.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brariro.R;
import com.brariro.bean.OrderDetailBean;
import com.brariro.utils.SPUtils;
import com.zalbefen.utils.ImageUtils;

import java.util.List;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class OrderDetailAdapter extends LBaseAdapter<OrderDetailBean.ItemListBean,OrderDetailAdapter.MViewHolder>{

    /**
     * The listener is read at tap time, so setting it after rows already exist still takes effect.
     * While it is null, taps do nothing.
     */
    OnRequestClicklistener onRequestClicklistener;
    public OrderDetailAdapter(Context context) {
        super(context);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The display width minus 20dp in pixels is split into quarters. For example, a 1080px
        // display where 20dp is 60px gives (1080 - 60) / 4 = 255px per button.
        width = (wm.getDefaultDisplay().getWidth() - ImageUtils.dip2px(context,20))/ 4;
    }

    @Override
    public MViewHolder createViewHolder(ViewGroup viewGroup, int i) {
        return new MViewHolder(View.inflate(getContext(), R.layout.order_detail_item,null));
    }

    private final int width ;
    @Override
    public void bindViewHolder(MViewHolder holder, OrderDetailBean.ItemListBean bean, int i) {
        holder.productName.setText(bean.getProductName());
        String itemState = bean.getItemState();
        // itemState must not be null, because equals is called on it. "0" offers a refund or
        // return, "1" shows that a refund is in progress, and any other value shows a completed
        // refund.
        if(itemState.equals("0"))
        holder.productBtn.setText("退款/退货");
        else if(itemState.equals("1"))
            holder.productBtn.setText("正在退款");
        else holder.productBtn.setText("退款成功");

        // For points items, the discount view carries the points text and the price view is
        // hidden.
        if("1".equals(bean.getProductSaleType())){
            holder.productDiscountPrice.setText(bean.getSaleGrade()+" 积分");
            holder.productDiscountPrice.setVisibility(View.VISIBLE);
            holder.productPrice.setVisibility(View.GONE);
        }
        else {
            holder.productPrice.setVisibility(View.VISIBLE);
            // TextUtils.equals compares the two strings by content. Equal prices show only
            // "￥price", while different ones show both views, e.g. "￥99" and "￥79".
            if (TextUtils.equals(bean.getDiscount_price(), bean.getProductPrice())){
                holder.productPrice.setText("￥"+bean.getProductPrice());
                holder.productDiscountPrice.setVisibility(View.GONE);
            }else {
                holder.productPrice.setText("￥"+bean.getProductPrice());
                holder.productDiscountPrice.setText("￥"+bean.getDiscount_price());
                holder.productDiscountPrice.setVisibility(View.VISIBLE);
            }
        }
        holder.productNumber.setText("x"+bean.getProductNum());

        List<OrderDetailBean.ItemListBean.SpecListBean> specList = bean.getSpecList();
        String spec = "";
        // Each spec becomes "name : item" followed by four spaces. An empty list gives an empty
        // string.
        for(OrderDetailBean.ItemListBean.SpecListBean specListBean : specList){
            spec += (specListBean.getSpecName()+" : "+specListBean.getSpecItemName()) + "    ";
        }
        holder.productSpec.setText(spec);

        Glide.with(getContext()).load("https://images.shop.example/media/" + bean.getProductCover()).override(150,150).centerCrop().error(R.mipmap.none).into(holder.productImage);
        String orderStatus = SPUtils.getString(getContext(), "order_status");

        // The refund area is visible only when the stored status is "1", "3" or "6". Any other
        // value, null included, hides it.
        if(!"1".equals(orderStatus) && !"3".equals(orderStatus) && !"3".equals(orderStatus) && !"6".equals(orderStatus)){
            holder.llRerfund.setVisibility(View.GONE);
        }else {
            holder.llRerfund.setVisibility(View.VISIBLE);
        }
    }

    class MViewHolder extends LBaseAdapter.ViewHolder{
        @BindView(R.id.productImage)
        ImageView productImage;
        @BindView(R.id.productName)
        TextView productName;
        @BindView(R.id.productDiscountPrice)
        TextView productDiscountPrice;
        @BindView(R.id.productPrice)
        TextView productPrice;
        @BindView(R.id.productSpec)
        TextView productSpec;
        @BindView(R.id.productNumber)
        TextView productNumber;
        @BindView(R.id.productBtn)
        TextView productBtn;
        @BindView(R.id.llRerfund)
        LinearLayout llRerfund;
        public MViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this,convertView);
            //修改宽度
            productBtn.setWidth(width);
            // The position is asked for when the tap happens rather than captured at construction,
            // so the value reflects the row the holder currently shows.
            productBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRequestClicklistener != null){
                        onRequestClicklistener.clickButton(getCurrentPosition());
                    }
                }
            });
        }
    }

    /**申请退货接口*/
    public interface OnRequestClicklistener{
        /**点击申请按钮*/
        void clickButton(int postion);
    }

    /**
     * 申请退货接口回调
     * @param onRequestClicklistener
     */
    public void setOnRequestClicklistener(OnRequestClicklistener onRequestClicklistener){
        this.onRequestClicklistener = onRequestClicklistener;
    }

}
