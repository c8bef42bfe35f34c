/*
 * Drives a checkout screen: it loads the user's addresses, picks a delivery address, fetches order
 * details for the cart ids held in carts, shows goods, delivery and points-deduction totals, and
 * submits the order before opening the payment screen. Each request made through appNet has a
 * public method of the same name taking a ComBean, and those methods move the flow on:
 * getAddressList leads to getCreateOrderInfo, or first to addCartOne when a product id arrives in
 * the intent. Shared fields such as totalP, ss, sendPrices, sendId, cityId and integralOrPrice are
 * written by the response handlers and the delivery popup, then read when the order is submitted.
 * The ISBACK flag decides whether onStop sends delCart for the cart ids.
 */
package com.brariro.activity.order;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.activity.PayMethodAct;
import com.brariro.activity.address.ConsigneeAddressListActivity;
import com.brariro.adapter.CreateOrderChildAdapter;
import com.brariro.adapter.TransportPricePopAdapter;
import com.brariro.bean.AddressListBean;
import com.brariro.bean.ComBean;
import com.brariro.bean.CreateOrderInfoBean;
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.BadgeViewUtil;
import com.brariro.utils.SPUtils;
import com.brariro.utils.ToastUtils;

import java.io.File;
import java.text.NumberFormat;
import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.fulllist.CustomerListView;

@InjectLayout(R.layout.activity_confirm_order)
public class ConfirmOrderActivity extends BaseActivity implements View.OnClickListener {
    @InjectSrv(AppNet.class)
    AppNet appNet;
    /**
     * Holds the cart lines from the order info. When the delivery popup closes, its dismiss
     * handler reads them back through getDateSource to work out the goods total again.
     */
    private CreateOrderChildAdapter madapter;
    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.header_text)
    TextView headText;
    @BindView(R.id.header_right)
    ImageView headerRight;
    @BindView(R.id.submitOrder)
    TextView submitOrder;
    @BindView(R.id.productNumber)
    TextView productNumber;
    @BindView(R.id.productPrice)
    TextView productPrice;
    @BindView(R.id.amountPrice)
    TextView amountPrice;
    /**
     * Request code used by both ways of opening the address picker. onActivityResult acts only on
     * this code, and only when a result intent is present.
     */
    private static final int GO_SELECTOR_ADDRESS_ID = 101;
    private Intent intent;
    @BindView(R.id.goSelectorAddress)
    LinearLayout goSelectorAddress;
    private String addressId, sendId = "1";// 收货地址，配送方式
    @BindView(R.id.addressUser)
    TextView addressUser;
    @BindView(R.id.addressDetail)
    TextView addressDetail;
    private String userID;
    @BindView(R.id.childList)
    CustomerListView childList;
    @BindView(R.id.llTransport)
    RelativeLayout llTransport;
    @BindView(R.id.transportPrice)
    TextView transportPriceText;
    @BindView(R.id.transportCompany)
    TextView transportCompany;
    /**
     * Delivery options shown in the popup. After a successful logistics lookup this is the same
     * list object as data.getSendList(), with the lookup result appended as its last row.
     */
    List<CreateOrderInfoBean.SendListBean> listBeen;
    private String pppid;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.noneAddress)
    TextView noneAddress;
    /**
     * Read from the intent with 5 as the default. Only the value 2 changes what toPayMethod passes
     * on.
     */
    private int pos;
    private String pid;
    private String num;
    private NumberFormat nf;

    @BindView(R.id.jifen)
    TextView jifen;
    @BindView(R.id.jifencheck)
    CheckBox jifencheck;
    @BindView(R.id.integal2price)
    TextView integal2price;
    @BindView(R.id.rlCheckBox)
    RelativeLayout rlCheckBox;
    @BindView(R.id.line)
    View line;
    // 中间参数
    private Double ss;

    /**
     * Points to spend, held as text and sent with the order whenever integralOrPrice is false. It
     * is set only from member info in the order response.
     */
    private String mortgageIntegral;

    private String integral;
    /**
     * Goods total in money. After getCreateOrderInfo it includes the first delivery price; the
     * popup's dismiss handler replaces it with goods only.
     */
    private Double totalP = 0.0;

    /**
     * True submits "0" points and false submits mortgageIntegral. The checkbox handlers keep it
     * the opposite of the box's checked state.
     */
    boolean integralOrPrice = false;
    private String orderId;
    private Intent intent1;

    /**
     * Money value of the deductible points. A null or zero value makes both checkbox handlers
     * refuse to tick the box.
     */
    private Double mortgageMoney;

    /**
     * Cart id string sent with every cart, order-info and order request. addCartOne replaces it
     * with the id string the server returns.
     */
    private String carts;

    /**
     * Delivery price added to totalP or ss whenever totals are redrawn. getCreateOrderInfo resets
     * it to zero because its own total already includes the first delivery price, so that price is
     * not counted twice.
     */
    private Double sendPrices = 0.0;

    TransportPricePopAdapter popAdaper;

    private File file;
    private String type;

    /**
     * Order matters here. bind must run before initTitle, initLV and initView touch the bound
     * views, and initView starts the network chain.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        App.addActivity(this);
        initTitle();
        initLV();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Cleared once an address has been picked, and it decides which branch of
     * getShopLogisticsCityList runs.
     */
    private boolean isfirst = true;
    /**
     * True while the logistics result has not yet been appended to the current delivery list.
     * Picking a new address sets it back to true so the next lookup appends again.
     */
    private boolean isWULIU = true;
    /**
     * Left true unless the screen is being left for the address picker or for an order submission.
     * onRestart sets it back to true on return.
     */
    private boolean ISBACK = true;
    /**
     * Records whether the last logistics lookup succeeded, which tells the dismiss handler whether
     * the popup's last row is the appended lookup result.
     */
    private boolean IStongcheng = true;

    /**
     * Leaving any other way, for example to the home screen, sends delCart for the current cart
     * ids.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (ISBACK) {
            appNet.delCart(carts);
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        ISBACK = true;
    }

    /**
     * Handles the single-product path. The returned data becomes the new cart id string, then
     * order info is requested for the address chosen in getAddressList; a null response is ignored
     * without a message.
     */
    public void addCartOne(ComBean res) {
        if (res != null) {
            if (res.success) {
                carts = (String) res.data;
                getOrderInfo(addressId);
            } else {
                ToastUtils.s(res.message);
            }
        }
    }

    /**
     * The screen finishes only here, once delCart reports success. Back and the header's left
     * button both depend on this.
     */
    public void delCart(ComBean res) {
        if (res != null && res.success) {
            finish();
        }
    }

    /**
     * Returning true consumes Back, so Back only sends delCart and the screen closes only when
     * delCart succeeds. Other keys fall through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            appNet.delCart(carts);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initTitle() {
        BadgeViewUtil.setBadgeView(this, SPUtils.getInt(this, "message_number"), headerRight);
        headText.setText("确认订单");
        headerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like Back, the header's left button closes the screen only through a successful
                // delCart.
                appNet.delCart(carts);
            }
        });

        line.setVisibility(View.GONE);
        headerRightText.setVisibility(View.GONE);
    }

    /**
     * The adapter is created once and reused, and its rows arrive later through setDataSource in
     * getCreateOrderInfo. This activity's onClick handles submit, the points row and the checkbox.
     */
    private void initLV() {
        if (madapter == null) {
            madapter = new CreateOrderChildAdapter(this);
        }

        childList.setAdapter(madapter);
        madapter.notifyDataSetChanged();
        submitOrder.setOnClickListener(this);
        rlCheckBox.setOnClickListener(this);
        jifencheck.setOnClickListener(this);
    }

    private String activityId;

    private void initView() {
        intent = getIntent();
        carts = intent.getStringExtra("carts");
        activityId = intent.getStringExtra("activityId");
        pid = intent.getStringExtra("pid");
        userID = SPUtils.getString(this, "user_id");
        goSelectorAddress.setOnClickListener(this);
        // With at most two fraction digits, 28.0 prints as 28 and 3.14159 as 3.14.
        nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(2);
        // A missing "pos" extra gives 5, and a missing "isordinary" extra below gives false.
        pos = intent.getIntExtra("pos", 5);

        BadgeViewUtil.setBadgeView(this, SPUtils.getInt(this, "message_number"), headerRight);
        pppid = getIntent().getStringExtra("pppid");
        num = intent.getStringExtra("num");
        isordinary = intent.getBooleanExtra("isordinary", false);
        // On first entry isfirst is still true, so both branches request the address list.
        if (pppid != null) {
            if (isfirst) {
                appNet.getAddressList(userID, null);
            } else {
                getOrderInfo(addressId);
            }

        } else {
            appNet.getAddressList(userID, null);
        }
    }

    boolean zfbOrYuE = true;

    /**
     * Handles the address list response. A non-empty list fills the address header and moves on to
     * order info; an empty list offers the picker instead.
     */
    public void getAddressList(ComBean<List<AddressListBean>> res) {
        if (res != null && res.success) {

            if (res.data.size() != 0) {
                List<AddressListBean> data = res.data;
                // A default address wins and stops the loop. Each non-default entry shows the
                // first address instead. For [A, B] with only B marked "1", A is shown first and
                // then B replaces it; with no default, the first address stays.
                for (AddressListBean bean : data) {
                    if ("1".equals(bean.getIsDefault())) {
                        noneAddress.setVisibility(View.GONE);
                        goSelectorAddress.setVisibility(View.VISIBLE);
                        addressUser.setText(bean.getAddressUser() + "  " + bean.getAddressUserPhone());
                        addressDetail.setText(bean.getAddressAreaId().getFullName()
                                + bean.getAddressAreaId().getAreaName());
                        addressId = bean.getId();
                        addressAreaId = bean.getAddressAreaId().getId();
                        break;
                    } else {
                        noneAddress.setVisibility(View.GONE);
                        goSelectorAddress.setVisibility(View.VISIBLE);
                        addressUser.setText(data.get(0).getAddressUser() + "    " + data.get(0).getAddressUserPhone());
                        addressDetail.setText(data.get(0).getAddressAreaId().getFullName()
                                + data.get(0).getAddressAreaId().getAreaName());
                        addressId = data.get(0).getId();
                        addressAreaId = data.get(0).getAddressAreaId().getId();
                        continue;
                    }
                }
                // Without a product id the existing cart ids are used directly; with one, the
                // product is added to the cart first and addCartOne requests order info.
                if (pppid == null) {
                    getOrderInfo(addressId);
                } else {
                    appNet.addCartOne(userID, num, pppid);
                }

            } else {
                // With no addresses, order info is never requested; it is loaded later, when
                // onActivityResult receives a picked address.
                noneAddress.setVisibility(View.VISIBLE);
                noneAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cleared so that onStop, which runs while the picker covers this screen,
                        // does not delete the cart.
                        ISBACK = false;
                        Intent intent = new Intent(ConfirmOrderActivity.this, ConsigneeAddressListActivity.class);
                        intent.putExtra("selector", true);
                        startActivityForResult(intent, GO_SELECTOR_ADDRESS_ID);
                    }
                });
                goSelectorAddress.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Requests order info for the current cart ids and address, and the response is handled by
     * getCreateOrderInfo.
     */
    private void getOrderInfo(String addressId) {
        appNet.getCreateOrderInfo(userID, carts, addressId);
    }

    private CreateOrderInfoBean data;

    /**
     * Stores the order info and redraws the totals. Sale type "1" means goods priced in points;
     * any other type is priced in money and shows the points-deduction row.
     */
    public void getCreateOrderInfo(ComBean<CreateOrderInfoBean> res) {
        if (res != null && res.success) {
            data = res.data;

            if ("1".equals(data.getProduct_sale_type())) {
                integralOrPrice = false;

            } else {

                integralOrPrice = true;
                rlCheckBox.setVisibility(View.VISIBLE);
                if (data.getMemberInfo() != null) {
                    memberInfo = data.getMemberInfo();
                    integral = memberInfo.getIntegral() + "";
                    mortgageIntegral = memberInfo.getMortgageIntegral() + "";
                    integal2price.setText("积分抵现(可用积分： " + integral + "):");
                    jifen.setText("使用" + memberInfo.getMortgageIntegral() + "积分");
                    mortgageMoney = memberInfo.getMortgageMoney();

                }
            }

            madapter.setDataSource(data.getCartList());

            // The first delivery option becomes the default. Its price is kept as text in
            // transportPrice and added to the money total below.
            if (data.getSendList().size() != 0) {
                CreateOrderInfoBean.SendListBean sendListBean = data.getSendList().get(0);
                sendId = sendListBean.getId();
                transportCompany.setText(sendListBean.getSendName());
                transportPriceText.setText("¥" + data.getSendList().get(0).getSendPrice());
                transportPrice = data.getSendList().get(0).getSendPrice()+"";
                llTransport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Looking up other delivery options needs a chosen address, because its
                        // area id is sent with the lookup.
                        if (TextUtils.isEmpty(addressId)) {
                            ToastUtils.s("请先添加收货地址！");
                        } else {
                            appNet.getShopLogisticsCityList(addressAreaId, carts);
                        }
                    }
                });
            }

            // Totals are rebuilt from zero on each response, so a new address or a new cart gives
            // fresh figures.
            if (data.getCartList() != null) {
                int totalIntegral = 0;
                totalP = 0.0;
                sendPrices = 0.0;
                List<CreateOrderInfoBean.CartListBean> cartList = data.getCartList();
                for (CreateOrderInfoBean.CartListBean cartListBean : cartList) {
                    if ("1".equals(data.getProduct_sale_type())) {
                        // Points mode: sale_grade times quantity, for example 100 points times 3
                        // pieces adds 300.
                        int singleProductIntegral = Integer.parseInt(cartListBean.getSale_grade() + "")
                                * Integer.parseInt(cartListBean.getProduct_num() + "");
                        totalIntegral += singleProductIntegral;
                    } else {
                        // Money mode: discount price times quantity, for example "12.5" times 2
                        // plus "3" times 1 gives totalP 28.0.
                        double singleP = Double.parseDouble(cartListBean.getDiscount_price())
                                * Integer.parseInt(cartListBean.getProduct_num() + "");
                        totalP += singleP;
                    }
                }
                if (!integralOrPrice) {
                    //如果是积分
                    if (totalIntegral > 0) {
                        productPrice.setText(nf.format(totalIntegral) + " 积分");
                        amountPrice.setText(nf.format(totalIntegral) + " 积分");
                        productNumber.setText("共" + data.getCartList().size() + "件商品  小计：");
                    }
                } else if (totalP > 0) {
                    if (TextUtils.isEmpty(transportPrice)) {
                        productPrice.setText("¥" + nf.format(totalP));
                        amountPrice.setText("¥" + nf.format(totalP));
                    } else {
                        // Continuing the example, a first delivery price of "6" makes totalP 34.0,
                        // shown as ¥34.
                        totalP = totalP + Double.parseDouble(transportPrice);
                        productPrice.setText("¥" + nf.format(totalP));
                        amountPrice.setText("¥" + nf.format(totalP));
                    }
                    productNumber.setText("共" + data.getCartList().size() + "件商品  小计：");
                }
                // Amount due when points are used. For example, totalP 34.0 with mortgageMoney 5.0
                // gives ss 29.0; with no member info nothing is deducted.
                ss = totalP - (mortgageMoney == null ? 0.0 : mortgageMoney);

            }

        }
    }

    private String transportPrice;

    /**
     * Builds the delivery choices for the popup. On success the lookup result is appended once to
     * the order info's delivery list; on failure the popup shows that list unchanged.
     */
    public void getShopLogisticsCityList(ComBean<CreateOrderInfoBean.SendListBean> res) {
        if (res != null && res.success) {
            IStongcheng = true;

            if (isfirst) {
                if (isWULIU) {
                    isWULIU = false;
                    listBeen = data.getSendList();
                    // add changes the order info's own list, so the appended row stays in
                    // data.getSendList() until new order info arrives.
                    listBeen.add(res.data);
                    showPopwindow(listBeen);
                } else {
                    // Later taps reuse the list that already holds the appended row, so it is not
                    // added twice.
                    showPopwindow(listBeen);
                }

            } else {
                if (isWULIU) {
                    if (listBeen != null) {
                        // Empties the previous list before the new order info's list is used and
                        // extended.
                        listBeen.clear();
                    }
                    isWULIU = false;
                    listBeen = data.getSendList();
                    listBeen.add(res.data);
                    showPopwindow(listBeen);
                } else {
                    showPopwindow(listBeen);
                }
            }
        } else {
            IStongcheng = false;
            showPopwindow(data.getSendList());
        }
    }

    /**
     * Shows the delivery options as a bottom popup. Closing it applies the checked option to the
     * labels, totals, sendId and cityId.
     */
    private void showPopwindow(final List<CreateOrderInfoBean.SendListBean> listBeen) {
        View view = LayoutInflater.from(this).inflate(R.layout.transport_price_pop, null);
        // The popup is as wide as the screen and 70% of the display height.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, (int) (getWindowManager()
                .getDefaultDisplay().getHeight() * 0.7));
        // 设置弹出窗体可点击
        popupWindow.setFocusable(true);
        // A background drawable lets the popup close on outside touches and Back.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 点back键和其他地方使其消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        // 设置弹出窗体动画效果
        popupWindow.setAnimationStyle(R.style.activityAnim);
        // 显示窗口
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        ListView list = (ListView) view.findViewById(R.id.list);

        // One adapter is reused across popups, and each showing replaces its rows with the given
        // list.
        if (popAdaper == null) {
            popAdaper = new TransportPricePopAdapter(this);
        }
        popAdaper.setDataSource(listBeen);
        list.setAdapter(popAdaper);
        popAdaper.setOnCheckClickListener(new TransportPricePopAdapter.OnCheckClickListener() {

            @Override
            public void checkClick(int position) {
                // Remembers the last tapped row so that onDismiss can tell whether the appended
                // logistics row was chosen.
                getPos = position;
                popAdaper.setChecked(position);
            }
        });
        // Dims the activity window while the popup is open; onDismiss sets alpha back to 1.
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
                // Applies whichever row the adapter reports as checked. If none is checked,
                // labels, totals and ids stay as they were.
                List<CreateOrderInfoBean.SendListBean> dateSource = popAdaper.getDateSource();
                for (CreateOrderInfoBean.SendListBean sendListBean : dateSource) {
                    if (sendListBean.isCheck()) {
                        transportCompany.setText(sendListBean.getSendName());
                        transportPriceText.setText("¥ " + sendListBean.getSendPrice());

                        List<CreateOrderInfoBean.CartListBean> beanList = madapter.getDateSource();
                        double total = 0;
                        for (CreateOrderInfoBean.CartListBean cartListBean : beanList) {
                            // Works out the goods total again from the cart rows, this time
                            // without any delivery price. For example, 2 times 12.5 plus 1 times 3
                            // gives 28.0.
                            double v = Integer.parseInt(cartListBean.getProduct_num())
                                    * Double.parseDouble(cartListBean.getDiscount_price());
                            total += v;
                        }
                        String sendPrice = sendListBean.getSendPrice();
                        sendPrices = Double.parseDouble(sendPrice);
                        // From here on totalP and ss leave delivery out; sendPrices is added to them.
                        totalP = total;
                        ss = total - (mortgageMoney == null ? 0.0 : mortgageMoney);
                        // With points ticked, ss plus delivery is shown: 28.0 minus 5.0 plus 6.0
                        // gives ¥ 29. Otherwise 28.0 plus 6.0 gives ¥ 34.
                        if (jifencheck.isChecked()) {
                            productPrice.setText("¥ " + nf.format(ss + sendPrices));
                            amountPrice.setText("¥ " + nf.format(ss + sendPrices));
                        } else {
                            productPrice.setText("¥ " + nf.format(sendPrices + total));
                            amountPrice.setText("¥ " + nf.format(sendPrices + total));
                        }
                        // After a successful lookup the last row is the appended result. Choosing
                        // it clears sendId and keeps its id in cityId, which later sends the order
                        // through createOrdercity.
                        if (IStongcheng) {
                            if (getPos == dateSource.size() - 1) {
                                sendId = null;
                                cityId = sendListBean.getId();
                            } else {
                                sendId = sendListBean.getId();
                                cityId = null;

                            }
                        } else {
                            sendId = sendListBean.getId();
                            cityId = null;

                        }

                    }
                }
            }
        });
        // The close button only dismisses the popup; the choice is applied in onDismiss.
        view.findViewById(R.id.closePop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    private AddressListBean bean;
    private String addressAreaId;
    private String cityId;
    private int getPos;
    private CreateOrderInfoBean.MemberInfoBean memberInfo;

    /**
     * Handles a picked address. It shows the address, stores its ids and reloads order info for
     * it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {

                case GO_SELECTOR_ADDRESS_ID:
                    // Marks that an address was picked and allows the next logistics lookup to
                    // append its result to the new delivery list.
                    isfirst = false;
                    isWULIU = true;
                    noneAddress.setVisibility(View.GONE);
                    goSelectorAddress.setVisibility(View.VISIBLE);
                    bean = (AddressListBean) data.getSerializableExtra("bean");
                    addressUser.setText(bean.getAddressUser() + "    " + bean.getAddressUserPhone());
                    addressDetail.setText(bean.getAddressAreaId().getFullName() + bean.getAddressAreaId().getAreaName());
                    addressId = bean.getId();
                    addressAreaId = bean.getAddressAreaId().getId();
                    getOrderInfo(addressId);
                    break;

            }
        }
    }

    /**
     * Handles the address row, the points row, the points checkbox and the submit button.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goSelectorAddress:
                ISBACK = false;
                Intent intent = new Intent(this, ConsigneeAddressListActivity.class);
                intent.putExtra("selector", true);
                startActivityForResult(intent, GO_SELECTOR_ADDRESS_ID);
                break;
            case R.id.rlCheckBox:
                // mortgageMoney stays null when the order info has no member info.
                if (mortgageMoney == null || mortgageMoney == 0) {
                    ToastUtils.s("积分不足，快去邀请好友吧");
                    jifencheck.setChecked(false);
                    integralOrPrice = true;
                    return;
                }
                // The row is not the checkbox itself, so the box is toggled by hand here. Ticking
                // it shows ss plus delivery, and unticking shows totalP plus delivery.
                if (jifencheck.isChecked()) {
                    jifencheck.setChecked(false);
                    integralOrPrice = true;
                    productPrice.setText("¥" + nf.format(totalP + sendPrices));
                    amountPrice.setText("¥" + nf.format(totalP + sendPrices));
                } else {
                    jifencheck.setChecked(true);
                    integralOrPrice = false;
                    productPrice.setText("¥ " + nf.format(ss + sendPrices));
                    amountPrice.setText("¥ " + nf.format(ss + sendPrices));
                }
                break;
            case R.id.jifencheck:
                if (mortgageMoney == null || mortgageMoney == 0) {
                    ToastUtils.s("积分不足，快去邀请好友吧");
                    jifencheck.setChecked(false);
                    integralOrPrice = true;
                    return;
                }
                // A CheckBox has already flipped its own state before this runs, so the test is
                // the reverse of the row case above. The explicit setChecked calls leave that new
                // state as it is.
                if (!jifencheck.isChecked()) {
                    jifencheck.setChecked(false);
                    integralOrPrice = true;
                    productPrice.setText("¥" + nf.format(totalP + sendPrices));
                    amountPrice.setText("¥" + nf.format(totalP + sendPrices));
                } else {
                    jifencheck.setChecked(true);
                    integralOrPrice = false;
                    productPrice.setText("¥ " + nf.format(ss + sendPrices));
                    amountPrice.setText("¥ " + nf.format(ss + sendPrices));
                }
                break;
            case R.id.submitOrder:
                // An order needs a chosen address.
                if (TextUtils.isEmpty(addressId)) {
                    ToastUtils.s("请先添加收货地址！");
                    return;
                }
                // Cleared so that onStop does not delete the cart while the order is being created
                // and the payment screen opens.
                ISBACK = false;


                showLoadingDialog("正在提交", true, true);

                // For these orders, a null sendId means the appended logistics row was chosen, so
                // cityId is sent through createOrdercity instead of a delivery id.
                if (isordinary) {
                    if (sendId == null) {

                        appNet.createOrdercity(userID, carts, addressId, cityId, integralOrPrice ? "0" : mortgageIntegral,
                                null);
                    } else {
                        appNet.createOrder(userID, carts, addressId, sendId, integralOrPrice ? "0" : mortgageIntegral,
                                null);
                    }
                } else {
                    // activityId is passed only when the intent supplied one.
                    if (activityId == null) {
                        appNet.createOrder(userID, carts, addressId, sendId,
                                integralOrPrice ? "0" : mortgageIntegral, null);
                    } else {
                        appNet.createOrder(userID, carts, addressId, sendId,
                                integralOrPrice ? "0" : mortgageIntegral, activityId);
                    }
                }

                break;
        }
    }

    private boolean isordinary;

    /**
     * Closes the loading dialog in every case. On success it keeps the new order id and opens
     * payment; otherwise it shows the server message, or a fixed text if there is no response.
     */
    public void createOrder(ComBean res) {
        closeLoading();
        if (res != null && res.success) {
            orderId = (String) res.data;
            if (TextUtils.isEmpty(activityId)) {
                toPayMethod();
            } else {
                toPayMethod();
            }
        } else {
            ToastUtils.s(res != null ? res.message : "订单提交失败");
        }
    }

    /**
     * Same handling as createOrder, for orders sent through createOrdercity.
     */
    public void createOrdercity(ComBean res) {
        closeLoading();
        if (res != null && res.success) {
            orderId = (String) res.data;
            if (TextUtils.isEmpty(activityId)) {
                toPayMethod();
            } else {
                toPayMethod();
            }

        } else {
            ToastUtils.s(res != null ? res.message : "订单提交失败");
        }
    }

    /**
     * Opens the payment screen with the order id and finishes this one. The "pos" extra is added
     * only when pos is 2.
     */
    private void toPayMethod() {
        if (pos == 2) {
            ToastUtils.s("下单成功！");
            intent1 = new Intent(ConfirmOrderActivity.this, PayMethodAct.class);
            intent1.putExtra("oid", orderId);
            intent1.putExtra("pos", pos);
            startActivity(intent1);
            finish();
        } else {
            ToastUtils.s("下单成功！");
            intent1 = new Intent(ConfirmOrderActivity.this, PayMethodAct.class);
            intent1.putExtra("oid", orderId);
            startActivity(intent1);
            finish();
        }
    }

    /**
     * Matches App.addActivity in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);
    }
}
