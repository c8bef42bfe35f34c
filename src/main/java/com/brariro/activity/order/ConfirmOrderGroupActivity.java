/*
 * Drives a group-buy order confirmation screen: it shows the product and totals passed in the
 * launching intent, picks a delivery address, creates the group-buy order on the server, and then
 * pays it by Alipay, WeChat Pay or account balance. Server requests go through appNet, and the
 * public methods that take a ComBean carry each step forward: an address leads to getOrderInfo, a
 * new order id to getMemberOrderInfo, and the loaded order detail enables the submit button. The
 * field pos, read from the intent, chooses the price shown, the order parameters and the type
 * handed to ShareActivity. PAY_CODE records the chosen payment way, and the submit click
 * dispatches on it. Success leads to ShareActivity through the Alipay handler, the WeChat flag
 * read in onRestart, or a result for request code 100.
 */
package com.brariro.activity.order;

import alipay.AuthResult;
import alipay.PayResult;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.brariro.R;
import com.brariro.activity.ShareActivity;
import com.brariro.activity.address.ConsigneeAddressListActivity;
import com.brariro.activity.pwdkey.PwdDialogActivity;
import com.brariro.adapter.CreateOrderChildTwoAdapter;
import com.brariro.adapter.TransportPricePopAdapter;
import com.brariro.bean.AddressListBean;
import com.brariro.bean.ComBean;
import com.brariro.bean.CommodityNormsGetInstanceBean;
import com.brariro.bean.CreateOrderInfoBean;
import com.brariro.bean.OrderDetailBean;
import com.brariro.bean.PayAPPOrder;
import com.brariro.bean.PayPhoneBean;
import com.brariro.bean.ProductAid;
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.BadgeViewUtil;
import com.brariro.utils.SPUtils;
import com.brariro.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.text.NumberFormat;
import java.util.List;
import java.util.Map;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.fulllist.CustomerListView;

@InjectLayout(R.layout.activity_confirm_order)
public class ConfirmOrderGroupActivity extends BaseActivity implements View.OnClickListener {
    @InjectSrv(AppNet.class)
    AppNet appNet;
    @BindView(R.id.childList)
    CustomerListView childList;
    @BindView(R.id.list)
    LinearLayout list;
    @BindView(R.id.llAvailablePoints)
    LinearLayout llAvailablePoints;
    @BindView(R.id.llIntegralPay)
    LinearLayout llIntegralPay;
    @BindView(R.id.availablePoints)
    TextView availablePoints;
    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.header_text)
    TextView headText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.header_right)
    ImageView headerRight;
    @BindView(R.id.yue)
    RelativeLayout yue;
    @BindView(R.id.safeCode)
    EditText safeCode;
    @BindView(R.id.noneAddress)
    TextView noneAddress;
    @BindView(R.id.weixin)
    RelativeLayout weixin;
    @BindView(R.id.zhifubao)
    RelativeLayout zhifubao;
    @BindView(R.id.payYUE)
    CheckBox payYUE;
    @BindView(R.id.payWX)
    CheckBox payWX;
    @BindView(R.id.payZFB)
    CheckBox payZFB;
    @BindView(R.id.payZFB0)
    CheckBox payZFB0;
    @BindView(R.id.llTransport)
    RelativeLayout llTransport;
    @BindView(R.id.transportCompany)
    TextView transportCompany;
    @BindView(R.id.transportPrice)
    TextView transportPriceText;
    @BindView(R.id.submitOrder)
    TextView submitOrder;
    @BindView(R.id.amountPrice)
    TextView amountPrice;
    @BindView(R.id.productImage)
    ImageView productImage;
    @BindView(R.id.productName)
    TextView productName;
    @BindView(R.id.productPrice)
    TextView productPrice;
    @BindView(R.id.llSafeCode)
    LinearLayout llSafeCode;
    @BindView(R.id.productNumber)
    TextView productNumber;
    @BindView(R.id.goSelectorAddress)
    LinearLayout goSelectorAddress;
    @BindView(R.id.addressUser)
    TextView addressUser;
    @BindView(R.id.addressDetail)
    TextView addressDetail;
    @BindView(R.id.Subtotal)
    LinearLayout Subtotal;
    @BindView(R.id.productNumbers)
    TextView productNumbers;
    @BindView(R.id.productPrices)
    TextView productPrices;
    /**
     * Set from the default address, the first address or a newly picked one; submit refuses to pay
     * while it is empty, and each new value starts order creation again through getOrderInfo.
     */
    private String addressId;
    private String activityId;
    private String pid;
    private String sendId;
    private String integral;
    private String transportPrice;
    private String orderId;
    private String carts;
    private String userID;
    /**
     * Id taken from the loaded order detail; every payment request on submit sends this id.
     */
    private String Oid;
    /**
     * Id returned by order creation; it is used to load the order detail and is passed to
     * ShareActivity as "Orderid".
     */
    private String Orderid;

    boolean zfbOrYuE = true;
    /**
     * From the "pos" extra, defaulting to 5. With 0 the screen shows product_price and uses type
     * "group"; any other value shows discount_price and uses "groups". Only 0, 1 and 2 start an
     * order in getOrderInfo.
     */
    private int pos;
    private String id;
    private CreateOrderInfoBean.MemberInfoBean memberInfo;
    private CreateOrderChildTwoAdapter madapter;
    TransportPricePopAdapter popAdaper;
    private NumberFormat nf;
    private OrderDetailBean orderDetailBean;
    public static final String PID = "";
    private File file;
    private Intent intent;
    /**
     * 0 means Alipay app payment (payZFB0 or the zhifubao row), 1 means payZFB, which only shows a
     * toast on submit, 2 means WeChat and 3 means balance after a password dialog. It starts at 0,
     * so submitting without touching the choices goes to Alipay.
     */
    public int PAY_CODE = 0;
    boolean integralOrPrice = false;
    /**
     * Request code for the address picker; onActivityResult matches it to apply the chosen
     * address.
     */
    private static final int GO_SELECTOR_ADDRESS_ID = 101;
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private String groupBuyNum;
    private IWXAPI api;
    // 商户私钥
    public static final String RSA_PRIVATE = "";
    public static final String RSA2_PRIVATE = "";
    public static final String APPID = "";
    public static final String TARGET_ID = "";
    private String pppid;
    /**
     * Quantity string from the intent; getCreateOrderInfo parses it with Integer.parseInt, so an
     * absent or non-numeric value throws NumberFormatException there.
     */
    private String num;
    private CommodityNormsGetInstanceBean data;
    private boolean WEI_XIN_Result;


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Finishing before starting ShareActivity takes this screen off the back
                        // stack, so going back from the share screen does not return to a paid
                        // order.
                        ConfirmOrderGroupActivity.this.finish();
                        Toast.makeText(ConfirmOrderGroupActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(ConfirmOrderGroupActivity.this, ShareActivity.class);
                        intent.putExtra("Orderid", Orderid);
                        intent.putExtra("pos", pos);
                        // Same mapping as in onRestart: pos 0 gives "group", every other pos gives
                        // "groups".
                        if (pos == 0) {
                            intent.putExtra("type", "group");
                        } else {
                            intent.putExtra("type", "groups");
                        }
                        startActivity(intent);
                    } else {
                        // Any other status only shows a toast; Orderid and Oid stay set and the
                        // submit button stays usable for another try.
                        Toast.makeText(ConfirmOrderGroupActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(ConfirmOrderGroupActivity.this, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(ConfirmOrderGroupActivity.this, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initTitle and initView, because both use the bound views.
        ButterKnife.bind(this);
        // Registered with App here and removed in onDestroy.
        App.addActivity(this);
        initTitle();
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The extras are read again on every resume, including returns from the address picker or
        // a payment app, so the product row and totals are redrawn each time. A missing "pos"
        // gives 5, and with 5 getOrderInfo never creates an order.
        pos = intent.getIntExtra("pos", 5);
        id = intent.getStringExtra("id");
        groupBuyNum = intent.getStringExtra("groupBuyNum");
        BadgeViewUtil.setBadgeView(ConfirmOrderGroupActivity.this, SPUtils.getInt(ConfirmOrderGroupActivity.this, "message_number"), headerRight);

        pppid = intent.getStringExtra("pppid");
        num = intent.getStringExtra("num");
        // The "data" extra must be present: productName uses it on the next line, so an intent
        // without it throws NullPointerException here.
        data = (CommodityNormsGetInstanceBean) intent.getSerializableExtra("data");
        productName.setText(data.getP_product_name());
        if (pos == 0) {
            productPrices.setText("¥ " + data.getProduct_price());
        } else {
            productPrices.setText("¥ " + data.getDiscount_price());
        }
        productNumbers.setText("x " + num);
        // Glide loads the cover cropped to 150 by 150 and shows R.mipmap.none if loading fails.
        Glide.with(ConfirmOrderGroupActivity.this).
                load("https://shop.example/images/" + data.getProduct_cover()).override(150, 150).centerCrop().
                error(R.mipmap.none).into(productImage);
        getCreateOrderInfo(data);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Read when the user comes back to this activity, for example after WeChat hands control
        // back. The flag is reset to false before navigating, so one success is handled only once.
        WEI_XIN_Result = SPUtils.getBoolean(this, "WEI_XIN_Result");
        if (WEI_XIN_Result) {
            Intent intent = new Intent(this, ShareActivity.class);
            intent.putExtra("Orderid", Orderid);
            intent.putExtra("pos", pos);
            if (pos == 0) {
                intent.putExtra("type", "group");
            } else {
                intent.putExtra("type", "groups");
            }
            SPUtils.put(ConfirmOrderGroupActivity.this, "WEI_XIN_Result", false);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key and the header back button both store POSITION 2 before finishing;
            // returning true consumes the key so the default back handling does not run as well.
            SPUtils.put(this, "POSITION", 2);

            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initTitle() {
        BadgeViewUtil.setBadgeView(ConfirmOrderGroupActivity.this, SPUtils.getInt(ConfirmOrderGroupActivity.this, "message_number"), headerRight);

        headText.setText("确认订单");
        headerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.put(ConfirmOrderGroupActivity.this, "POSITION", 2);

                finish();
            }
        });
        // The title bar here shows no divider and no right-hand text.
        line.setVisibility(View.GONE);
        headerRightText.setVisibility(View.GONE);
    }

    private void initLV() {
        // The adapter is built once from num and data; later calls only reattach it and refresh
        // it.
        if (madapter == null) {
            madapter = new CreateOrderChildTwoAdapter(ConfirmOrderGroupActivity.this, num, data);
        }
        childList.setAdapter(madapter);
        madapter.notifyDataSetChanged();
        //按钮
        submitOrder.setOnClickListener(this);
    }

    private void initView() {
        // Kept in a field because onResume reads its extras from it, which needs initView to run
        // in onCreate before the first onResume.
        intent = getIntent();
        carts = intent.getStringExtra("carts");
        activityId = intent.getStringExtra("activityId");
        pid = intent.getStringExtra("pid");
        userID = SPUtils.getString(ConfirmOrderGroupActivity.this, "user_id");

        //获取数据 刷新页面
        appNet.getAddressList(userID, null);
        goSelectorAddress.setOnClickListener(this);
        nf = NumberFormat.getNumberInstance();
        // At most two fraction digits, so 3.14159 formats as "3.14".
        nf.setMaximumFractionDigits(2);
        list.setVisibility(View.VISIBLE);
        Subtotal.setVisibility(View.GONE);
        submitOrder.setText("立即支付");
        submitOrder.setOnClickListener(this);
        // Submit stays unclickable until getMemberOrderInfo has the order detail, so payment
        // cannot start before Oid is known.
        submitOrder.setClickable(false);
        llIntegralPay.setVisibility(View.VISIBLE);
        // The payment rows and their checkboxes all share onClick, which keeps exactly one choice
        // checked.
        payZFB0.setOnClickListener(this);
        yue.setOnClickListener(this);
        weixin.setOnClickListener(this);
        zhifubao.setOnClickListener(this);
        payYUE.setOnClickListener(this);
        payWX.setOnClickListener(this);
        payZFB.setOnClickListener(this);
        llTransport.setOnClickListener(this);
    }

    /**
     * A null or failed response leaves the screen unchanged. Otherwise the first entry whose
     * isDefault is "1" wins, else entry 0; for example, with three addresses where only the second
     * is default, the second one is used. Either path calls getOrderInfo once. An empty list shows
     * noneAddress and links it to the picker.
     */
    public void getAddressList(ComBean<List<AddressListBean>> res) {
        if (res == null || !res.success) return;
        if (res.data.size() != 0) {
            List<AddressListBean> data = res.data;
            for (AddressListBean bean : data) {
                if ("1".equals(bean.getIsDefault())) {
                    noneAddress.setVisibility(View.GONE);
                    goSelectorAddress.setVisibility(View.VISIBLE);
                    addressUser.setText(bean.getAddressUser() + "  " + bean.getAddressUserPhone());
                    // The area's full name and area name are joined with no separator.
                    addressDetail.setText(bean.getAddressAreaId().getFullName() + bean.getAddressAreaId().getAreaName());
                    addressId = bean.getId();
                    //加载运费
                    getOrderInfo(addressId);
                    // Returning at the first default address stops the fallback below from also
                    // running and from creating a second order.
                    return;
                }
            }
            // 没有默认地址时使用第一个地址
            noneAddress.setVisibility(View.GONE);
            goSelectorAddress.setVisibility(View.VISIBLE);
            addressUser.setText(data.get(0).getAddressUser() + "    " + data.get(0).getAddressUserPhone());
            addressDetail.setText(data.get(0).getAddressAreaId().getFullName() + data.get(0).getAddressAreaId().getAreaName());
            addressId = data.get(0).getId();
            //加载运费
            getOrderInfo(addressId);
        } else {
            noneAddress.setVisibility(View.VISIBLE);
            // Opens the picker in selection mode with the same request code, so onActivityResult
            // applies the choice.
            noneAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ConfirmOrderGroupActivity.this, ConsigneeAddressListActivity.class);
                    intent.putExtra("selector", true);
                    startActivityForResult(intent, GO_SELECTOR_ADDRESS_ID);
                }
            });
            goSelectorAddress.setVisibility(View.GONE);
        }
    }

    private void getOrderInfo(String addressId) {
        // pos 0 creates the order straight away with "0" and no activity fields. pos 1 and 2 first
        // fetch the product's activity, and getProductAid makes the order once it has the activity
        // ids. Any other pos does nothing.
        if (pos == 0) {
            appNet.createGroupBuyOrder(userID, pppid, addressId, "0", 0, "0", null, null, null);
        } else if (pos == 1) {
            // Joining with "" turns a null id into the text "null".
            appNet.getProductAid("" + id);
        } else if (pos == 2) {
            appNet.getProductAid("" + id);
        }

    }


    //获取活动结果
    public void getProductAid(ComBean<ProductAid> ret) {
        // On success the reply supplies the group-buy reference (its own id) and the activity id.
        // A null or failed reply only shows a toast, so no order is created and submit stays
        // disabled.
        if (ret != null && ret.success) {
            String groupBuyRef = ret.data.getId();
            String activityId = ret.data.getActivityId().getId();
            if (pos == 1) {
                // pos 1 sends "2" and no groupBuyNum; pos 2 below sends "1" together with the
                // groupBuyNum extra.
                appNet.createGroupBuyOrder(userID, pppid, addressId, "0", 0, "2", activityId, null, groupBuyRef);

            } else if (pos == 2) {
                appNet.createGroupBuyOrder(userID, pppid, addressId, "0", 0, "1", activityId, groupBuyNum, groupBuyRef);
            }

        } else {
            ToastUtils.s("非活动商品");
        }
    }

    //创建团购订单结果
    public void createGroupBuyOrder(ComBean ret) {
        if (ret != null && ret.success) {
            // The raw data is cast to String. Each success replaces Orderid, so picking a new
            // address makes a new order and a new detail load.
            Orderid = (String) ret.data;
            //成员的团购订单
            appNet.getMemberOrderInfo(Orderid);
        }
    }

    public void getMemberOrderInfo(ComBean<OrderDetailBean> res) {
        if (res != null && res.success) {
            // On failure nothing changes, and submit stays unclickable until a detail arrives.
            orderDetailBean = res.data;
            // Loading order details sets PAY_CODE from the checkbox that is currently chosen.
            PAY_CODE = payYUE.isChecked() ? 3 : payWX.isChecked() ? 2 : payZFB.isChecked() ? 1 : 0;
            Oid = orderDetailBean.getId();
            submitOrder.setClickable(true);

        }
    }


    public void getCreateOrderInfo(CommodityNormsGetInstanceBean data) {
        // Shipping is fixed at "同城" and ¥0. The product line always uses discount_price × num,
        // while the total uses product_price only when pos is 0. For example, with num "2",
        // product_price 30 and discount_price 25, pos 0 shows 25 × 2 on the product line and 30 ×
        // 2 as the total, and pos 1 shows 25 × 2 for both.
        int nums = Integer.parseInt(num);
        transportCompany.setText("同城");
        transportPriceText.setText("¥0");
        productPrice.setText("¥ " + data.getDiscount_price() * nums);
        if (pos == 0) {
            amountPrice.setText("¥ " + data.getProduct_price() * nums);
        } else {
            amountPrice.setText("¥ " + data.getDiscount_price() * nums);
        }

    }

    //物流信息的popwindow加载
    private void showPopwindow(List<CreateOrderInfoBean.SendListBean> listBeen) {
        View view = LayoutInflater.from(this).inflate(R.layout.transport_price_pop, null);
        // The popup is 70% of the display height; a 1920-pixel display gives 1344.
        PopupWindow popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, (int) (getWindowManager().getDefaultDisplay().getHeight() * 0.7));
        popupWindow.setFocusable(true);
        // Focus, a background drawable and outside touch together let a tap outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.activityAnim);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        ListView list = (ListView) view.findViewById(R.id.list);
        // One adapter is kept across popups and given the new list each time.
        if (popAdaper == null) {
            popAdaper = new TransportPricePopAdapter(this);
        }
        popAdaper.setDataSource(listBeen);
        list.setAdapter(popAdaper);
        popAdaper.setOnCheckClickListener(new TransportPricePopAdapter.OnCheckClickListener() {
            @Override
            public void checkClick(int position) {
                popAdaper.setChecked(position);
            }
        });


        // 弹出时背景变暗
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window is dimmed to alpha 0.4 while the popup is open; onDismiss sets it back to 1.
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
                // On dismiss the checked entry's name and price are copied to the labels. If no
                // entry is checked the labels keep their old text; if several are checked, the
                // last one wins.
                List<CreateOrderInfoBean.SendListBean> dateSource = popAdaper.getDateSource();
                for (CreateOrderInfoBean.SendListBean sendListBean : dateSource) {
                    if (sendListBean.isCheck()) {
                        transportCompany.setText(sendListBean.getSendName());
                        transportPriceText.setText("¥ " + sendListBean.getSendPrice());
                    }
                }

            }
        });
        view.findViewById(R.id.closePop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing here also runs the onDismiss listener above, so the labels update the
                // same way as on an outside tap.
                popupWindow.dismiss();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result intent, for example when the picker is left without a choice, the address
        // is unchanged and the request-100 branch is skipped too.
        if (data == null) {
            return;
        }

        // The picked address replaces the current one, and a new order is then requested for it.
        if (requestCode == GO_SELECTOR_ADDRESS_ID) {
            noneAddress.setVisibility(View.GONE);
            goSelectorAddress.setVisibility(View.VISIBLE);
            AddressListBean bean = (AddressListBean) data.getSerializableExtra("bean");
            addressUser.setText(bean.getAddressUser() + "    " + bean.getAddressUserPhone());
            addressDetail.setText(bean.getAddressAreaId().getFullName() + bean.getAddressAreaId().getAreaName());
            addressId = bean.getId();
            //加载运费
            getOrderInfo(addressId);
        }
        // For request 100 with result 400, ShareActivity gets the returned order id and pos, which
        // here are locals hiding the fields. The type "ordinary" or "groups" passes through, and
        // any other value becomes "group".
        if (requestCode == 100 && resultCode == 400) {
            //待付款返回
            String Orderid = data.getStringExtra("Orderid");
            String type = data.getStringExtra("type");
            Log.e("type", type);
            int pos = data.getIntExtra("pos", 0);
            Intent intent = new Intent(this, ShareActivity.class);
            intent.putExtra("Orderid", Orderid);
            intent.putExtra("pos", pos);
            if (type.equals("ordinary")) {
                intent.putExtra("type", "ordinary");
            } else if (type.equals("groups")) {
                intent.putExtra("type", "groups");

            } else {
                intent.putExtra("type", "group");
            }
            startActivity(intent);
            finish();

        }

    }

    @Override
    public void onClick(View v) {
        // When a checkbox is tapped, Android toggles it before onClick runs, so isChecked being
        // true means it was just checked. Making it unclickable stops a second tap from clearing
        // the only choice, and the others are made clickable and unchecked. A row tap works the
        // same way, but the box has not toggled, so it is locked only if it was already checked.
        switch (v.getId()) {
            case R.id.goSelectorAddress:
                Intent intent = new Intent(this, ConsigneeAddressListActivity.class);
                intent.putExtra("selector", true);
                startActivityForResult(intent, GO_SELECTOR_ADDRESS_ID);
                break;
            case R.id.llTransport:
                // Shipping cannot be chosen for group-buy items; the fixed "同城" and ¥0 from
                // getCreateOrderInfo remain.
                ToastUtils.s("团购商品暂不支持选择物流");
                break;
            case R.id.zhifubao:
                // The zhifubao row and the payZFB0 box both select code 0.
                PAY_CODE = 0;
                if (payZFB0.isChecked()) {
                    payZFB0.setClickable(false);
                }
                payZFB.setClickable(true);
                payWX.setClickable(true);
                payYUE.setClickable(true);
                payZFB0.setChecked(true);
                payZFB.setChecked(false);
                payWX.setChecked(false);
                payYUE.setChecked(false);
                llSafeCode.setVisibility(View.GONE);
                break;
            case R.id.payZFB0:
                if (payZFB0.isChecked()) {
                    payZFB0.setClickable(false);
                }
                payZFB.setClickable(true);
                payWX.setClickable(true);
                payYUE.setClickable(true);
                payZFB0.setChecked(true);
                payZFB.setChecked(false);
                payWX.setChecked(false);
                payYUE.setChecked(false);
                PAY_CODE = 0;
                llSafeCode.setVisibility(View.GONE);
                break;
            case R.id.payZFB:
                // Code 1 only leads to a toast suggesting the Alipay app on submit.
                PAY_CODE = 1;
                if (payZFB.isChecked()) {
                    payZFB.setClickable(false);
                }
                payZFB0.setClickable(true);
                payWX.setClickable(true);
                payYUE.setClickable(true);
                payZFB0.setChecked(false);
                payZFB.setChecked(true);
                payWX.setChecked(false);
                payYUE.setChecked(false);
                llSafeCode.setVisibility(View.GONE);
                break;
            case R.id.weixin:
                // The weixin row and the payWX box both select code 2.
                PAY_CODE = 2;
                if (payWX.isChecked()) {
                    payWX.setClickable(false);
                }
                payZFB0.setClickable(true);
                payZFB.setClickable(true);
                payYUE.setClickable(true);
                payZFB0.setChecked(false);
                payZFB.setChecked(false);
                payWX.setChecked(true);
                payYUE.setChecked(false);
                llSafeCode.setVisibility(View.GONE);
                break;
            case R.id.payWX:
                if (payWX.isChecked()) {
                    payWX.setClickable(false);
                }
                payZFB0.setClickable(true);
                payZFB.setClickable(true);
                payYUE.setClickable(true);
                payZFB0.setChecked(false);
                payZFB.setChecked(false);
                payWX.setChecked(true);
                payYUE.setChecked(false);
                PAY_CODE = 2;
                llSafeCode.setVisibility(View.GONE);
                break;
            case R.id.yue:
                // The yue row and the payYUE box both select code 3; the safe-code field stays
                // hidden for every choice.
                PAY_CODE = 3;
                if (payYUE.isChecked()) {
                    payYUE.setClickable(false);
                }
                payZFB0.setClickable(true);
                payZFB.setClickable(true);
                payWX.setClickable(true);
                payZFB0.setChecked(false);
                payZFB.setChecked(false);
                payWX.setChecked(false);
                payYUE.setChecked(true);
                llSafeCode.setVisibility(View.GONE);
                break;
            case R.id.payYUE:
                if (payYUE.isChecked()) {
                    payYUE.setClickable(false);
                }
                payZFB0.setClickable(true);
                payZFB.setClickable(true);
                payWX.setClickable(true);
                payZFB0.setChecked(false);
                payZFB.setChecked(false);
                payWX.setChecked(false);
                payYUE.setChecked(true);
                PAY_CODE = 3;
                llSafeCode.setVisibility(View.GONE);
                break;

            case R.id.submitOrder:
                // An address is needed even though the order already exists, because the button
                // only becomes clickable after an order has been made.
                if (TextUtils.isEmpty(addressId)) {
                    ToastUtils.s("请先添加收货地址");
                    return;
                }

                if (PAY_CODE == 0) {
                    // The reply carries an Alipay order string, which alipayApp passes to payV2.
                    appNet.alipayApp(Oid);
                } else if (1 == PAY_CODE) {
                    ToastUtils.s("推荐使用支付宝App支付");
                } else if (2 == PAY_CODE) {
                    appNet.payAPPOrder(Oid);
                } else if (3 == PAY_CODE) {
                    // Balance payment goes through the password dialog with Oid, "money", pos, and
                    // the type that matches pos.
                    if (pos == 0) {
                        PwdDialogActivity.inActivityDialog(this, Oid, "money", "group", pos);
                    } else {
                        PwdDialogActivity.inActivityDialog(this, Oid, "money", "groups", pos);

                    }
                }
                break;
        }
    }

    public void alipayApp(ComBean<PayPhoneBean> res) {
        if (res != null && res.success) {
            // Joining with "" turns a null order string into the text "null" instead of passing
            // null to payV2.
            payV2("" + res.data.getOrderString());
        }

    }

    public void payAPPOrder(ComBean<PayAPPOrder> res) {
        if (res != null && res.success) {
            // The prepay fields come straight from the server reply, and packageValue is the fixed
            // "Sign=WXPay" that the WeChat SDK expects for app payment.
            PayReq req = new PayReq();
            req.appId = res.data.getAppid();
            req.partnerId = res.data.getPartnerid();
            req.prepayId = res.data.getPrepayid();
            req.nonceStr = res.data.getNoncestr();
            req.timeStamp = res.data.getTimestamp();
            req.packageValue = "Sign=WXPay";
            req.sign = res.data.getSign();
            // The API object is created with the app id from the reply, and then sendReq opens
            // WeChat. The outcome does not come back here; onRestart checks the saved flag
            // instead.
            api = WXAPIFactory.createWXAPI(this, res.data.getAppid());
            api.sendReq(req);
        }
    }

    public void checkSafeCode(ComBean res) {
        // A null reply does nothing; a failed one shows the server's message, and no payment is
        // made.
        if (res != null && res.success) {
            // The request sends the order id Oid, and is made only after a successful check.
            appNet.payByMemberMoney(Oid, userID, "money", "APP", "http://www.baidu.com/");
        } else if (res != null) {
            ToastUtils.s(res.message);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches App.addActivity in onCreate.
        App.removeActivity(this);
    }


    /**
     * 支付宝支付业务
     *
     * @param v
     */
    public void payV2(final String v) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its
        // result Map is posted to mHandler with SDK_PAY_FLAG to be handled on the main thread.
        final String orderInfo = v;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ConfirmOrderGroupActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
