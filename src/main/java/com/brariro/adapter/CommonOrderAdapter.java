/*
 * Shows a list of orders, one row per CommonOrderBean. Each row has the order number, a status
 * label, a summary line with the item count and amount paid, a nested list of the order's items
 * and a row of action buttons. bindViewHolder fills the text, hands the item list to the holder's
 * child adapter, then rebuilds the buttons through addButton2FlowLayout and createButton. Button
 * clicks go out through the single OntTextViewClickListener with the row position, while clicking
 * a nested item opens OrderDetailActivity directly. The button width is computed once in the
 * constructor and shared by every button.
 */
package com.brariro.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.activity.order.OrderDetailActivity;
import com.brariro.bean.CommonOrderBean;
import com.zalbefen.utils.ImageUtils;

import java.text.NumberFormat;
import java.util.List;

import zalbefen.dev.view.adapters.LBaseAdapter;
import zalbefen.dev.view.common.fulllist.FlowLayout;

/**
 * 说明:订单列表
 */
public class CommonOrderAdapter extends LBaseAdapter<CommonOrderBean, CommonOrderAdapter.MViewholder> {

    /**
     * Shared by all rows. Its fraction-digit limit is set before each use in bindViewHolder.
     */
    private NumberFormat nf = NumberFormat.getNumberInstance();
    /**
     * Reset at the start of every bind. It ends up true only when the order's pay type is "1" and
     * the order has at least one item, and it then picks the points format for the summary.
     */
    boolean integralOrPrice = false;
    /**
     * Button width in pixels: a quarter of the display width after subtracting 50dp. For example,
     * a 1080 px display where dip2px returns 150 gives (1080 - 150) / 4 = 232.
     */
    private final int width;

    public CommonOrderAdapter(Context context) {
        super(context);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        width = (wm.getDefaultDisplay().getWidth()-ImageUtils.dip2px(context,50))/4;
    }

    @Override
    public MViewholder createViewHolder(ViewGroup viewGroup, int viewType) {
        return new MViewholder(View.inflate(getContext(), R.layout.common_order_item, null));
    }

    @Override
    public void bindViewHolder(MViewholder holder, CommonOrderBean s, int position) {
        holder.orderNumber.setText("订单号：" + s.getOrderNum());

        // Each state from "0" to "6" picks one label. For "0", "4" and "5", an order with no items
        // gets the parenthesized variant. Any other state, including null, sets no text, so a
        // reused row keeps its previous label.
        String orderState = s.getOrderState();

        if (TextUtils.equals(orderState, "0")) {
            if (s.getItemList().size()==0){
                holder.orderStatus.setText("待付款(充值订单)");
            }else {
                holder.orderStatus.setText("待付款");
            }

        } else if (TextUtils.equals(orderState, "1")) {
            holder.orderStatus.setText("待发货");
        } else if (TextUtils.equals(orderState, "2")) {
            holder.orderStatus.setText("待收货");
        } else if (TextUtils.equals(orderState, "3")) {
            holder.orderStatus.setText("待评价");
        } else if (TextUtils.equals(orderState, "4")) {
            if (s.getItemList().size()==0){
                holder.orderStatus.setText("已完成(充值订单)");
            }else {
                holder.orderStatus.setText("已完成");
            }

        } else if (TextUtils.equals(orderState, "5")) {
            if (s.getItemList().size()==0){
                holder.orderStatus.setText("已取消(充值订单)");
            }else {
                holder.orderStatus.setText("已取消");
            }

        }else if (TextUtils.equals(orderState, "6")) {
            holder.orderStatus.setText("待拼单");
        }
        // The nested list shows the same item list that the totals below are computed from.
        holder.madapter.setDataSource(s.getItemList());
        // 总积分,//总价格
        double totalAmount = 0;
        int totalIntegral = 0;
        integralOrPrice = false;
        List<CommonOrderBean.ItemListBean> itemList = s.getItemList();
        // For pay type "1", each item adds saleGrade × productNum to the points total; for
        // example, "20" and "3" add 60. Otherwise productPrice × productNum is added to the
        // amount. The numbers are parsed from strings, so a null or non-numeric field throws and
        // the row is not finished.
        for (CommonOrderBean.ItemListBean itemListBean : itemList) {
            if ("1".equals(s.getOrderPayType())) {
                int sp = Integer.parseInt(itemListBean.getSaleGrade()) * Integer.parseInt(itemListBean.getProductNum());
                totalIntegral += sp;

                integralOrPrice = true;
            } else {
                totalAmount += (Double.parseDouble(itemListBean.getProductPrice()) * Integer.parseInt(itemListBean.getProductNum()));
                integralOrPrice = false;
            }
        }

        if (s.getFreight() != null) {
            double d = Double.parseDouble(s.getFreight());
            totalAmount += d;
        }

        //根据类型显示价格或者积分,根据订单属性来的
        String format ;
        // Points orders show the points total computed above. Other orders show netReceipts from
        // the bean, formatted to at most two decimals, so 3.14159 becomes 3.14.
        if (integralOrPrice) {
            format = "共" + s.getItemList().size() + "种商品" + "  ，实付款：" + totalIntegral + " 积分";
            holder.orderPrice.setText(format);
        } else {
            nf.setMaximumFractionDigits(2);
            // 根据规定格式化
            format = "共" + s.getItemList().size() + "种商品" + " ，实付款：" + " ￥" + nf.format(Double.parseDouble(s.getNetReceipts()));
            holder.orderPrice.setText(format);
        }

        //增加按钮内容
        addButton2FlowLayout(orderState, holder.flowLayout, position);
    }

    /**
     * The single receiver for every button in every row. When it is null, button clicks do
     * nothing.
     */
    OntTextViewClickListener ontTextViewClickListener;

    public void setOntTextViewClickListener(OntTextViewClickListener ontTextViewClickListener) {
        this.ontTextViewClickListener = ontTextViewClickListener;
    }

    //设置按钮的显示类型
    public void addButton2FlowLayout(String orderStatus, FlowLayout flowLayout, final int posi) {
        // Rows are recycled, so the previous order's buttons are removed before new ones are
        // added. Without this they would pile up on every bind.
        flowLayout.removeAllViews();

        // This button is added for every state and always comes first. The buttons below follow it
        // in the order they are created.
        final TextView textView = createButton("查看订单", flowLayout);
        // Each click callback passes the position captured at bind time. posi is final so the
        // anonymous listeners can use it.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ontTextViewClickListener!=null){
                    ontTextViewClickListener.seeOrder(posi);
                }

            }
        });

        // orderStatus must be non-null here, since equals is called on it. State "1" and any
        // unlisted value get only the first button.
        if (orderStatus.equals("0")) {
            TextView textView1 = createButton("立即付款", flowLayout);
            textView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ontTextViewClickListener!=null){
                        ontTextViewClickListener.payMent(posi);
                    }
                }
            });

            TextView textView2 = createButton("取消订单", flowLayout);
            textView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ontTextViewClickListener!=null){
                        ontTextViewClickListener.cancleOrder(posi);
                    }

                }
            });
        } else if (orderStatus.equals("2")) {
            TextView getGoods = createButton("确认收货", flowLayout);
            getGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ontTextViewClickListener!=null){
                        ontTextViewClickListener.confirmGetGoods(posi);
                    }

                }
            });

        } else if (orderStatus.equals("3")) {
            TextView evaluateMenu = createButton("评价订单", flowLayout);

            evaluateMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ontTextViewClickListener!=null){
                        ontTextViewClickListener.evaluateMenuClick(posi);
                    }

                }
            });

            TextView delOrder = createButton("删除订单", flowLayout);

            delOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ontTextViewClickListener!=null){
                        ontTextViewClickListener.delOrder(posi);
                    }
                }
            });
        } else if (orderStatus.equals("4")) {
            TextView delOrder = createButton("删除订单", flowLayout);
            delOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ontTextViewClickListener!=null){
                        ontTextViewClickListener.delOrder(posi);
                    }

                }
            });

            // This button is created with a click handler but hidden with GONE right after, so it
            // takes no space in the row.
            TextView delOrder2 = createButton("退换货", flowLayout);
            delOrder2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ontTextViewClickListener!=null){
                        ontTextViewClickListener.Returngoods(posi);
                    }

                }
            });
            delOrder2.setVisibility(View.GONE);
        } else if (orderStatus.equals("5")) {
            TextView delOrder = createButton("删除订单", flowLayout);
            delOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ontTextViewClickListener!=null){
                        ontTextViewClickListener.delOrder(posi);
                    }

                }
            });
        }else if (orderStatus.equals("6")) {//待拼单
            TextView delOrder = createButton("邀请好友", flowLayout);
            delOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ontTextViewClickListener!=null){
                        ontTextViewClickListener.Invitation(posi);
                    }

                }
            });
        }
    }

    /**
     * Inflates a single_textview, sets its label and fixes its width to the shared width. It then
     * appends the view to flowLayout with a 10dp right margin. The padding is given in raw pixels,
     * not dp. The view is returned so the caller can attach a click listener.
     */
    public TextView createButton(String content, FlowLayout flowLayout) {
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = ImageUtils.dip2px(getContext(), 10);
        TextView textView = (TextView) View.inflate(getContext(), R.layout.single_textview, null);
        textView.setText(content);
        textView.setWidth(width);
        textView.setPadding(10,15,10,15);
        flowLayout.addView(textView, layoutParams);
        return textView;
    }

    /**
     * Holds one order row's views, bound by ButterKnife, and its own OrderChildAdapter for the
     * nested item list.
     */
    class MViewholder extends LBaseAdapter.ViewHolder {
        @BindView(R.id.orderNumber)
        TextView orderNumber;
        @BindView(R.id.orderStatus)
        TextView orderStatus;
        @BindView(R.id.orderPrice)
        TextView orderPrice;
        @BindView(R.id.childList)
        ListView childList;
        @BindView(R.id.rela)
        RelativeLayout rela;
        @BindView(R.id.line)
        LinearLayout line;

        @BindView(R.id.flowLayout)
        FlowLayout flowLayout;


        private OrderChildAdapter madapter;
        public MViewholder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            if (madapter==null){
                madapter = new OrderChildAdapter(getContext());
            }
            // The child adapter is attached once per holder, and bindViewHolder only swaps its
            // data.
            childList.setAdapter(madapter);
            childList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The clicked child item is cast to ItemListBean. Its orderId is passed to
                    // OrderDetailActivity together with type "ord".
                    CommonOrderBean.ItemListBean itemListBean = (CommonOrderBean.ItemListBean) madapter.getItem(position);
                    Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                    intent.putExtra("type", "ord");
                    intent.putExtra("orderId", itemListBean.getOrderId());
                    getContext().startActivity(intent);
                }
            });
        }
    }

    /**
     * Callbacks for the row buttons. Each receives the position of the row whose button was
     * clicked.
     */
    public interface OntTextViewClickListener {
        void seeOrder(int position);
        void payMent(int position);
        void cancleOrder(int position);
        void confirmGetGoods(int position);
        void evaluateMenuClick(int position);
        void delOrder(int position);
        void Returngoods(int position);
        void Invitation(int position);

    }
}
