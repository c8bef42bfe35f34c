/*
 * The order is fetched by id on every onResume. The reply, in getMemberOrderInfo, fills the header
 * texts, the item list and a row of action buttons chosen by the order state code, and it stores
 * that state under order_status for OrderDetailAdapter. Each action either opens another screen
 * or, after a confirm dialog, sends a request whose handler toasts the result. Each handler then
 * reloads, except delete, which closes the screen. data holds the last loaded order and every
 * button handler reads it, so buttons are only created after a successful load.
 */
package com.brariro.activity.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.activity.PayMethodAct;
import com.brariro.activity.ShareActivity;
import com.brariro.activity.evaluate.AddEvaluateAct;
import com.brariro.adapter.OrderDetailAdapter;
import com.brariro.bean.ComBean;
import com.brariro.bean.LogisticsInfo;
import com.brariro.bean.OrderDetailBean;
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.BadgeViewUtil;
import com.brariro.utils.SPUtils;
import com.brariro.utils.ToastUtils;
import com.zalbefen.utils.ImageUtils;

import java.text.NumberFormat;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.fulllist.CustomerListView;
import zalbefen.dev.view.common.fulllist.FlowLayout;

/**
 * 订单详情. Extras "orderId" and "type" ("ord" from the order list, "Invitation" from the 邀请好友
 * button of an order waiting for group members). Shows the address, the items (OrderDetailAdapter,
 * whose refund button opens RequestRefundAct) and the actions of the order's state.
 */
@InjectLayout(R.layout.activity_order_detail)
public class OrderDetailActivity extends BaseActivity {
    @InjectSrv(AppNet.class)
    AppNet appNet;
    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right)
    ImageView headerRight;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.orderState)
    TextView orderState;
    @BindView(R.id.orderNum)
    TextView orderNum;
    @BindView(R.id.addressUser)
    TextView addressUser;
    @BindView(R.id.addressDetail)
    TextView addressDetail;
    @BindView(R.id.orderDetailList)
    CustomerListView orderDetailList;
    @BindView(R.id.orderFreight)
    TextView orderFreight;
    @BindView(R.id.orderPrice)
    TextView orderPrice;
    @BindView(R.id.flowLayout)
    FlowLayout flowLayout;

    /**
     * Extra read in onCreate and used for every load.
     */
    private String orderId;
    private String type;
    /**
     * The last successful reply, null until the first one and replaced on each reload, so clicks
     * always act on the order currently shown.
     */
    private OrderDetailBean data;
    private OrderDetailAdapter mAdapter;
    /**
     * Up to two fraction digits for the cash total, with trailing zeros dropped: 12.50 shows 12.5
     * and 19.999 shows 20.
     */
    private NumberFormat nf;
    /**
     * Pixel width of each action button, computed once in onCreate.
     */
    private int width;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        App.addActivity(this);
        orderId = getIntent().getStringExtra("orderId");
        type = getIntent().getStringExtra("type");
        nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(2);
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Four buttons fit on one row, as in the order list.
        width = (wm.getDefaultDisplay().getWidth() - ImageUtils.dip2px(this, 50)) / 4;
        initTitle();
        initView();
    }

    private void initTitle() {
        // Only the exact string Invitation gives 邀请好友; any other type, null included, gives 订单详情.
        headerText.setText("Invitation".equals(type) ? "邀请好友" : "订单详情");
        headerRightText.setVisibility(View.GONE);
        headerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        if (mAdapter == null) {
            mAdapter = new OrderDetailAdapter(this);
        }
        orderDetailList.setAdapter(mAdapter);
        mAdapter.setOnRequestClicklistener(new OrderDetailAdapter.OnRequestClicklistener() {
            @Override
            public void clickButton(int postion) {
                OrderDetailBean.ItemListBean item = mAdapter.getItem(postion);
                // Only an item with no refund yet ("退款/退货") can be asked back.
                if ("0".equals(item.getItemState())) {
                    // The item itself travels as the bean extra, so ItemListBean has to be a
                    // Serializable or Parcelable type for this putExtra.
                    Intent intent = new Intent(OrderDetailActivity.this, RequestRefundAct.class);
                    intent.putExtra("bean", item);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Reloads on every return, so payment, refunds and reviews made from here show at once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The badge count is read from the stored message_number on each resume, so a change made
        // elsewhere shows on return.
        BadgeViewUtil.setBadgeView(this, SPUtils.getInt(this, "message_number"), headerRight);
        loadData();
    }

    private void loadData() {
        // Only starts the request; the reply is handled by getMemberOrderInfo.
        appNet.getMemberOrderInfo(orderId);
    }

    public void getMemberOrderInfo(ComBean<OrderDetailBean> res) {
        if (res != null && res.success) {
            // Stored first, because the button click handlers created below read this field when
            // tapped.
            data = res.data;
            String state = data.getOrderState();
            orderState.setText(stateName(state));
            orderNum.setText("订单号：" + data.getOrderNum());
            addressUser.setText("收货人：" + data.getAddressUser() + "    " + data.getAddressUserPhone());
            addressDetail.setText("收货地址：" + data.getAddressFullName() + data.getAddressDetailed());
            // A null freight shows as 0.
            orderFreight.setText("运费：￥" + (data.getFreight() == null ? "0" : data.getFreight()));
            // Pay type 1 is a points payment, shown as payGrade with 积分. Any other type shows
            // netReceipts as money through nf.
            if ("1".equals(data.getOrderPayType())) {
                orderPrice.setText("实付款：" + data.getPayGrade() + " 积分");
            } else {
                orderPrice.setText("实付款：￥" + nf.format(Double.parseDouble(data.getNetReceipts())));
            }
            // OrderDetailAdapter shows the refund area of each row from this key.
            SPUtils.put(this, "order_status", state);
            mAdapter.setDataSource(data.getItemList());
            // Buttons come last so they match the state just shown.
            addButtons(state);
        } else if (res != null) {
            ToastUtils.s(res.message);
        }
    }

    private String stateName(String state) {
        if ("0".equals(state)) return "待付款";
        if ("1".equals(state)) return "待发货";
        if ("2".equals(state)) return "待收货";
        if ("3".equals(state)) return "待评价";
        if ("4".equals(state)) return "已完成";
        if ("5".equals(state)) return "已取消";
        if ("6".equals(state)) return "待拼单";
        // Unknown or null codes give an empty label.
        return "";
    }

    private void addButtons(String state) {
        // Cleared first, because every reload adds the state's buttons again; without this they
        // would pile up.
        flowLayout.removeAllViews();
        if ("0".equals(state)) {
            createButton("立即付款").setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OrderDetailActivity.this, PayMethodAct.class);
                    intent.putExtra("oid", data.getId());
                    startActivity(intent);
                }
            });
            createButton("取消订单").setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirm("是否取消订单？", new Runnable() {
                        @Override
                        public void run() {
                            appNet.cancleOrder(data.getId());
                        }
                    });
                }
            });
        }
        // Tracking is offered for states 2, 3 and 4, and only when a logistics number exists. For
        // example, a state 3 order with a number shows 查看物流, 评价订单 and 删除订单: three of the four
        // widths a row fits.
        if (("2".equals(state) || "3".equals(state) || "4".equals(state)) && !TextUtils.isEmpty(data.getLogisticsNum())) {
            createButton("查看物流").setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reply goes to gerLogisticsInfoBuyNum, which opens TracesActivity with
                    // the traces.
                    appNet.gerLogisticsInfoBuyNum(data.getLogisticsNum());
                }
            });
        }
        if ("2".equals(state)) {
            createButton("确认收货").setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirm("是否确认收货？", new Runnable() {
                        @Override
                        public void run() {
                            appNet.sureReceiveOrder(data.getId());
                        }
                    });
                }
            });
        }
        if ("3".equals(state)) {
            createButton("评价订单").setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OrderDetailActivity.this, AddEvaluateAct.class);
                    intent.putExtra("oid", data.getId());
                    // After the review the order list opens on its 待评价 tab.
                    intent.putExtra("position", 5);
                    startActivity(intent);
                }
            });
        }
        // Delete is offered only for states 3, 4 and 5: to review, finished or cancelled.
        if ("3".equals(state) || "4".equals(state) || "5".equals(state)) {
            createButton("删除订单").setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirm("是否删除该订单？", new Runnable() {
                        @Override
                        public void run() {
                            appNet.delOrder(data.getId());
                        }
                    });
                }
            });
        }
        // State 6 is an order waiting for group members; it gets the invite and cancel-group
        // actions.
        if ("6".equals(state)) {
            createButton("邀请好友").setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OrderDetailActivity.this, ShareActivity.class);
                    intent.putExtra("Orderid", data.getId());
                    intent.putExtra("type", "groups");
                    startActivity(intent);
                }
            });
            createButton("取消拼团").setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirm("是否取消拼团？", new Runnable() {
                        @Override
                        public void run() {
                            // Group cancel is keyed by the order number, while every other request
                            // here sends the id.
                            appNet.cancleGroupBuy(data.getOrderNum());
                        }
                    });
                }
            });
        }
    }

    /**
     * Each button gets the shared width and a 10 dp right margin, and is added to flowLayout in
     * call order.
     */
    private TextView createButton(String content) {
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = ImageUtils.dip2px(this, 10);
        TextView textView = (TextView) View.inflate(this, R.layout.single_textview, null);
        textView.setText(content);
        textView.setWidth(width);
        // These padding values are raw pixels, not dp.
        textView.setPadding(10, 15, 10, 15);
        flowLayout.addView(textView, layoutParams);
        return textView;
    }

    /**
     * The action runs only on 确认; 取消 or a back press, since the dialog is cancelable, just closes
     * it.
     */
    private void confirm(String message, final Runnable action) {
        new AlertDialog.Builder(this).setTitle("提示").setCancelable(true).setMessage(message)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                action.run();
            }
        }).show();
    }

    /**
     * Success reloads, so the shown state and buttons follow the server.
     */
    public void cancleOrder(ComBean res) {
        if (res != null && res.success) {
            ToastUtils.s("取消订单成功！");
            loadData();
        } else if (res != null) {
            ToastUtils.s(res.message);
        }
    }

    public void sureReceiveOrder(ComBean res) {
        if (res != null && res.success) {
            ToastUtils.s("确认收货成功");
            loadData();
        } else if (res != null) {
            ToastUtils.s(res.message);
        }
    }

    public void delOrder(ComBean res) {
        if (res != null && res.success) {
            ToastUtils.s("删除订单成功！");
            // The screen closes rather than reloading the order it just deleted.
            finish();
        } else if (res != null) {
            ToastUtils.s(res.message);
        }
    }

    public void cancleGroupBuy(ComBean res) {
        if (res != null && res.success) {
            ToastUtils.s("取消拼团成功！");
            loadData();
        } else if (res != null) {
            ToastUtils.s(res.message);
        }
    }

    public void gerLogisticsInfoBuyNum(ComBean<LogisticsInfo> res) {
        // A success without data falls to the else branch and shows the server's message.
        if (res != null && res.success && res.data != null) {
            Intent intent = new Intent(this, TracesActivity.class);
            intent.putExtra("logisticsInfos", res.data);
            startActivity(intent);
        } else if (res != null) {
            ToastUtils.s(res.message);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);
    }
}
