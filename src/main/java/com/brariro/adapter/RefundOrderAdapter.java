/*
 * Lists refund orders, one row per RefundListBean. bindViewHolder fills in the order number, unit
 * price, name, spec pairs and quantity. It also fills in a total, maps the refund state code to a
 * status label, loads the cover with Glide, and rebuilds the row's button strip through
 * addButton2FlowLayout and createButton. Both the row area and the single button pass the item to
 * the OnClickOrderListener set from outside, and do nothing while none is set. The width computed
 * in the constructor sizes each button.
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

import java.util.Locale;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brariro.R;
import com.brariro.bean.RefundListBean;
import com.zalbefen.utils.ImageUtils;

import zalbefen.dev.view.adapters.LBaseAdapter;
import zalbefen.dev.view.common.fulllist.FlowLayout;

public class RefundOrderAdapter extends LBaseAdapter<RefundListBean, RefundOrderAdapter.MViewholder> {
    OnClickOrderListener onClickOrderListener;
    int width;

    public void setOnClickOrderListener(OnClickOrderListener onClickOrderListener) {
        this.onClickOrderListener = onClickOrderListener;
    }

    public RefundOrderAdapter(Context context) {
        super(context);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // This is a quarter of the display width after 50 dp of margins. With 1080 px and 150 px
        // of margins that is 930 / 4, truncated to 232 px.
        width = (wm.getDefaultDisplay().getWidth() - ImageUtils.dip2px(context, 50)) / 4;
    }

    @Override
    public MViewholder createViewHolder(ViewGroup viewGroup, int viewType) {
        return new MViewholder(View.inflate(getContext(), R.layout.refund_fragmen_item, null));
    }

    @Override
    public void bindViewHolder(MViewholder viewHolder, final RefundListBean item, int position) {
        viewHolder.orderNumber.setText("订单号：" +item.getRefundOrderNum());
        viewHolder.refundProductNPrice.setText("¥" + item.getProductPrice());
        // The second price view is hidden on every bind, so only the current price shows.
        viewHolder.refundProductOPrice.setVisibility(View.GONE);
        viewHolder.refundProductName.setText(item.getProductName());
        viewHolder.refundProductNumber.setText("x" + item.getRefundProductNum());
        // Only the codes "0" to "5" set a label. Any other value, null included, leaves the status
        // view with whatever text it already had.
        String orderStatus = item.getRefundState();
        //显示状态：0（待审核）1（待退货）2（待确认）3（待退款）4（已完成）5（已拒绝）
        if (TextUtils.equals(orderStatus, "0")) {
            viewHolder.orderStatus.setText("待审核");
        } else if (TextUtils.equals(orderStatus, "1")) {
            viewHolder.orderStatus.setText("待退货");

        } else if (TextUtils.equals(orderStatus, "2")) {
            viewHolder.orderStatus.setText("待确认");
        } else if (TextUtils.equals(orderStatus, "3")) {
            viewHolder.orderStatus.setText("待退款");
        } else if (TextUtils.equals(orderStatus, "4")) {
            viewHolder.orderStatus.setText("已完成");
        } else if (TextUtils.equals(orderStatus, "5")) {
            viewHolder.orderStatus.setText("已拒绝");
        }
        String specName = "";
        // The spec text is always set. A null list leaves it empty.
        if (item.getSpecList() != null) {
            // Each pair adds "name ：value " with a trailing space, so colour/red and size/L give
            // "colour ：red size ：L ".
            for (RefundListBean.SpecListBean bean : item.getSpecList()) {
                specName = specName + bean.getSpecName()+" ：" + bean.getSpecItemName() + " ";
            }
        }
        viewHolder.refundProductSpec.setText(specName);
        double price = 0;
        // With no count the total stays 0. A count that is not a whole number makes parseInt throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(item.getRefundProductNum())) {
            price = item.getProductPrice() * Integer.parseInt(item.getRefundProductNum());
        }
        // For example, price 12.5 with count "3" gives "共3件商品  合计：37.50".
        String allPrice = "共" + item.getRefundProductNum() + "件商品" + "  合计：" + String.format(Locale.US, "%.2f", price);
        // R.mipmap.none is shown if the cover fails to load.
        Glide.with(getContext())
                .load("https://www.shop.example/files/" + item.getProductCover())
                .asBitmap()
                .dontTransform()
                .dontAnimate()
                .error(R.mipmap.none)
                .into(viewHolder.refundProductImage);
        if (!(TextUtils.isEmpty(allPrice))) {
            viewHolder.refundProductTotalPrice.setText(allPrice);
        }
        // The buttons are rebuilt on every bind because this holder may have been showing another
        // order before.
        addButton2FlowLayout(orderStatus, viewHolder.flowLayout, item);
        //跳转到订单详情
        viewHolder.line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read when the tap happens, so one set after binding still
                // gets the click. item is final, so each new click handler captures this row's
                // bean.
                if (onClickOrderListener != null) {
                    onClickOrderListener.seeClick(item);
                }
            }
        });
    }

    /**
     * 给FlowLayout添加Button,包含事件处理
     *
     * @param status
     * @param flowLayout
     * @param item
     */
    public void addButton2FlowLayout(String status, FlowLayout flowLayout, final RefundListBean item) {
        // Clearing first stops buttons from piling up when a reused row is bound again.
        flowLayout.removeAllViews();
        //查看详情
        TextView seeOrder = createButton("查看订单", flowLayout);
        // This button reports the same callback as tapping the row area.
        seeOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickOrderListener != null) {
                    onClickOrderListener.seeClick(item);
                }
            }
        });

    }

    /**
     * Inflates single_textview and gives it the text, the constructor's fixed width and padding.
     * It then appends it to flowLayout with wrap-content params and a 10 dp right margin. It
     * returns the view so the caller can attach a handler.
     */
    public TextView createButton(String text, FlowLayout flowLayout) {
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = ImageUtils.dip2px(getContext(), 10);
        TextView tv = (TextView) View.inflate(getContext(), R.layout.single_textview, null);
        tv.setText(text);
        tv.setWidth(width);
        // These padding values are raw pixels, not dp.
        tv.setPadding(10, 15, 10, 15);
        flowLayout.addView(tv, layoutParams);
        return tv;
    }

    class MViewholder extends LBaseAdapter.ViewHolder {
        @BindView(R.id.orderNumber)
        TextView orderNumber;
        @BindView(R.id.orderStatus)
        TextView orderStatus;
        @BindView(R.id.refundProductImage)
        ImageView refundProductImage;
        @BindView(R.id.refundProductName)
        TextView refundProductName;
        @BindView(R.id.refundProductSpec)
        TextView refundProductSpec;
        @BindView(R.id.refundProductNPrice)
        TextView refundProductNPrice;
        @BindView(R.id.refundProductOPrice)
        TextView refundProductOPrice;
        @BindView(R.id.refundProductNumber)
        TextView refundProductNumber;
        @BindView(R.id.refundProductTotalPrice)
        TextView refundProductTotalPrice;
        @BindView(R.id.flowLayout)
        FlowLayout flowLayout;
        @BindView(R.id.line)
        LinearLayout line;

        public MViewholder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * The callback for opening a refund order. seeClick receives the bean of the row or button
     * that was tapped.
     */
    public interface OnClickOrderListener {
        void seeClick(RefundListBean order);
    }
}
