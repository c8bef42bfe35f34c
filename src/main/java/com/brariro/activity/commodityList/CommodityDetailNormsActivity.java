/*
 * Shows a bottom-anchored sheet where the user picks a product's specification and quantity, then
 * adds it to the cart, buys it at once, pays with points, or opens or joins a group buy. Callers
 * start it through the static inActivityDialog overloads, which pass the product bean and mode
 * extras and fade the calling window. onCreate reads those extras, initView fills in prices and
 * the spec list and requests a default instance, and each later spec choice requests the instance
 * again. The returned instance id, stock and data gate every purchase button. Replies come back
 * through the public methods named after the AppNet requests, which either update the views or
 * open an order confirmation screen and finish this one.
 */
package com.brariro.activity.commodityList;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brariro.R;
import com.brariro.activity.LoginActivity;
import com.brariro.activity.order.ConfirmOrderActivity;
import com.brariro.activity.order.ConfirmOrderGroupActivity;
import com.brariro.adapter.CommoditySpecAdapter;
import com.brariro.bean.ComBean;
import com.brariro.bean.CommodityDetailBean;
import com.brariro.bean.CommodityNormsGetInstanceBean;
import com.brariro.bean.ProductAid;
import com.brariro.net.AppNet;
import com.brariro.utils.SPUtils;
import com.brariro.utils.ToastUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

@InjectLayout(R.layout.commodity_detail_norms)
public class CommodityDetailNormsActivity extends BaseActivity {

    @BindView(R.id.commoditySpecImg)
    ImageView commoditySpecImg;
    /**
     * Network service whose requests (getProductAid, getProductInstanceBySpec, addCartOne,
     * createGroupBuy, joinGroupBuy) have replies handled by the public methods of the same names
     * below.
     */
    @InjectSrv(AppNet.class)
    AppNet appNet;
    @BindView(R.id.product_price)
    TextView productPrice;
    @BindView(R.id.product_stock)
    TextView productStock;
    @BindView(R.id.productInfos)
    TextView productInfos;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.add2ShopCart)
    TextView add2ShopCart;
    @BindView(R.id.productReduce)
    TextView productReduce;
    @BindView(R.id.productPlus)
    TextView productPlus;
    @BindView(R.id.productNumber)
    TextView productNumber;
    @BindView(R.id.buyNow)
    TextView buyNow;
    @BindView(R.id.backFinish)
    ImageView backFinish;
    @BindView(R.id.productDiscountPrice)
    TextView productDiscountPrice;
    @BindView(R.id.integralPay)
    Button integralPay;
    @BindView(R.id.llAdd)
    LinearLayout llAdd;
    private CommodityDetailBean bean;
    private CommoditySpecAdapter mAdapter;
    /**
     * Never assigned; the click handler reads the quantity from productNumber's text each time
     * instead.
     */
    private int number;
    private String ppid;
    /**
     * Comma-joined spec item ids. It starts empty, is set to the default first-item combination in
     * initView, and is overwritten by setResultForParentAct once sMap has entries.
     */
    private String spec = "";
    /**
     * Null means normal purchase mode; "Group" means group-buy mode, where pos picks
     * original-price purchase (0), opening a group (1) or joining one (2).
     */
    private String type;
    /**
     * Stock of the instance from the last successful lookup; it stays 0 until then, so the
     * purchase guards reject buying before any lookup succeeds.
     */
    private int stock;
    /**
     * Instance id from the last successful lookup. While it is null, every purchase button asks
     * the user to choose a spec.
     */
    private String pppid;
    /**
     * Product-level stock from the bean as a string; plus and minus parse it with
     * Integer.parseInt, so it must hold a plain integer.
     */
    private String product_stock;
    private String userId;
    /**
     * Spec selections merged from every adapter callback. A later report for the same key replaces
     * the earlier value, so each key keeps only its latest choice.
     */
    final Map<Integer, String> sMap = new HashMap<>();
    private CommodityNormsGetInstanceBean data;
    private int pos;
    /**
     * Quantity text captured when buy-now is pressed; the createGroupBuy and joinGroupBuy replies
     * read it later, after the request round trip.
     */
    String numss;
    /**
     * When true, every purchase path refuses with a message that the product has no spec.
     */
    private boolean isspec;
    /**
     * Activity id from the getProductAid reply, sent with add-to-cart and direct orders. It
     * differs from activityId, which comes from the launching intent and is used for group-buy
     * requests.
     */
    private String activityIds;
    /**
     * True when the discount price equals the list price; passed to the normal order confirmation
     * screen.
     */
    private boolean isordinary;
    private String activityId;
    private String specifications;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window attributes are set first so the sheet geometry applies before the views are bound
        // and shown.
        initWindow();
        ButterKnife.bind(this);
        Intent intent = getIntent();
        userId = SPUtils.getString(this, "user_id");
        bean = (CommodityDetailBean) intent.getSerializableExtra("bean");
        type = intent.getStringExtra("type");
        // Defaults to 0, which in group mode means buying at the original price.
        pos = intent.getIntExtra("pos", 0);
        isspec = intent.getBooleanExtra("isspec", false);
        groupBuyNum = intent.getStringExtra("groupBuyNum");
        activityId = intent.getStringExtra("activityId");
        // The bean extra is dereferenced here and throughout, so every launcher must supply it.
        specifications = bean.getSpecifications();
        // Normal mode keeps the cart button. Group mode hides it and relabels buy-now by pos; pos
        // 0 keeps the layout's label.
        if (type == null) {
            add2ShopCart.setVisibility(View.VISIBLE);
        } else if (type.equals("Group")) {
            add2ShopCart.setVisibility(View.GONE); //拼团隐藏加入购物车
            if (pos == 1) {
                buyNow.setText("去开团");
            } else if (pos == 2) {
                buyNow.setText("去参团");
            }
        }
        initView();
        // Runs after initView, so activityIds stays null until this reply arrives; add-to-cart or
        // buy-now pressed earlier sends that null.
        appNet.getProductAid(bean.getProduct_id() + "");
    }

    private void initView() {
        List<CommodityDetailBean.ImgListBean> imgList = bean.getImgList();
        if (imgList != null && imgList.size() > 0) {
            // Backslashes in the stored path are turned into forward slashes before the URL is
            // built; the image is cropped to 150x150 and falls back to R.mipmap.none on error.
            Glide.with(this).load("https://shop.example/files/" + imgList.get(0).getProduct_img_small().replaceAll("\\\\", "/"))
                    .override(150, 150).centerCrop().error(R.mipmap.none).into(commoditySpecImg);
        }
        backFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // outActivityDialog receives this activity, so it sets this window's alpha to 1.
                // setResult without an Intent returns RESULT_OK with no data, replacing any spec
                // result set earlier.
                outActivityDialog(CommodityDetailNormsActivity.this);
                setResult(RESULT_OK);
                finish();
            }
        });
        if (bean.getSpecList() != null && bean.getSpecList().size() > 0) {
            productInfos.setText("");
        }
        // Sale type "1" marks a points product: the price shows points, the struck-through price
        // is hidden, the points pay button appears and llAdd is hidden.
        if ("1".equals(bean.getProduct_sale_type())) { //商品产品为积分商品
            productPrice.setText(bean.getSale_grade() + " " + "积分");
            productDiscountPrice.setVisibility(View.GONE);
            integralPay.setVisibility(View.VISIBLE);
            llAdd.setVisibility(View.GONE);
        } else { //正常商品
            // Normal mode shows the discount price as the main price; group mode shows the list
            // price.
            if (type == null) {
                productPrice.setText("¥" + bean.getDiscount_price() + ""); //设置折扣价格
            } else if (type.equals("Group")) {
                productPrice.setText("¥" + bean.getProduct_price() + ""); //设置原价
            }
            // A discount price of 0 hides the struck-through list price; any other value shows the
            // list price crossed out.
            if (0 == bean.getDiscount_price()) {
                productDiscountPrice.setVisibility(View.GONE);
            } else {
                productDiscountPrice.setText("¥ " + bean.getProduct_price() + "");
                productDiscountPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
        }
        // Exact equality on the two prices; for example 99 and 99 gives true, and 99 and 79 gives
        // false.
        if (bean.getDiscount_price() == bean.getProduct_price()) {
            isordinary = true;
        } else {
            isordinary = false;
        }
        product_stock = bean.getProduct_stock();
        //设置库存
        productStock.setText("库存：" + (product_stock));
        // The adapter is created only once, then given the bean's spec groups.
        if (mAdapter == null) {
            mAdapter = new CommoditySpecAdapter(this);
        }
        Log.e("bean.getSpecList()", bean.getSpecList().size() + "");
        mAdapter.setDataSource(bean.getSpecList());
        list.setAdapter(mAdapter);
        List<CommodityDetailBean.SpecListBean> dateSource = mAdapter.getDateSource();
        // Runs before any selection, so sMap is empty and the result carries the spec string as it
        // stands, an empty string at this point.
        setResultForParentAct();
        //得到名称
        mAdapter.setSetDataListener(new CommoditySpecAdapter.setDataListener() {
            @Override
            public void setlistener(String itemId, Map<Integer, String> map) {
                Iterator<Integer> iterator = map.keySet().iterator();
                while (iterator.hasNext()) {
                    Integer posi = iterator.next();
                    String selectorName = map.get(posi);
                    sMap.put(posi, selectorName);
                }
                loadData(itemId);
            }

        });

        for (int i = 1; i < dateSource.size(); i++) {

        }
        //默认规格：将每个规格类的第一个规格id用逗号拼接在一起
        if (dateSource.size() == 1) {
            spec = dateSource.get(0).getChild().get(0).getSpecItemId();
            String ppid = bean.getProduct_id();
            appNet.getProductInstanceBySpec(ppid, spec, userId);
        }

        if (dateSource.size() == 2) {
            spec = dateSource.get(0).getChild().get(0).getSpecItemId() + "," + dateSource.get(1).getChild().get(0).getSpecItemId();
            String ppid = bean.getProduct_id();
            appNet.getProductInstanceBySpec(ppid, spec, userId);
        }
        if (dateSource.size() == 3) {
            spec = dateSource.get(0).getChild().get(0).getSpecItemId() + "," + dateSource.get(1).getChild().get(0).getSpecItemId()
                    + "," + dateSource.get(2).getChild().get(0).getSpecItemId();
            String ppid = bean.getProduct_id();
            appNet.getProductInstanceBySpec(ppid, spec, userId);
        }
    }

    private void loadData(String itemId) {
        // Kept in the ppid field; the item id reported by the adapter is sent as the whole spec
        // string.
        ppid = bean.getProduct_id();
        //根据获取的产品id和规格id查找商品信息
        appNet.getProductInstanceBySpec(ppid, itemId, userId);
    }

    /**
     * Reply to the request made at the end of onCreate. On success it stores the nested activity
     * id; on failure activityIds keeps its previous value.
     */
    public void getProductAid(ComBean<ProductAid> ret) {
        if (ret != null && ret.success) {
            ret.data.getId();
            activityIds = ret.data.getActivityId().getId();
        }
    }

    /**
     * Reply to an instance lookup. On success it stores the instance and its id and stock,
     * refreshes price and stock text by mode, enables buy-now and refreshes the result. On failure
     * it shows the low-stock toast and leaves the previous instance fields unchanged.
     */
    public void getProductInstanceBySpec(ComBean<CommodityNormsGetInstanceBean> res) {
        if (res != null && res.success) {
            data = res.data;
            pppid = res.data.getId();
            stock = res.data.getProduct_stock();
            // data was just assigned from res.data, whose getId and getProduct_stock calls above
            // have already run.
            if (data != null) {
                add2ShopCart.setClickable(true);
                if ("1".equals(bean.getProduct_sale_type())) { //商品产品为积分商品
                    productPrice.setText(res.data.getSale_grade() + "积分"); //设置积分
                    productDiscountPrice.setText("¥ " + res.data.getSale_grade() + "积分");
                    productStock.setText("库存：" + (res.data.getProduct_stock()));
                } else {
                    if (type == null) {       //正常商品
                        productPrice.setText("¥" + res.data.getDiscount_price() + ""); //设置折扣价格
                        productDiscountPrice.setText("¥ " + res.data.getProduct_price() + "");
                        productStock.setText("库存：" + (res.data.getProduct_stock()));
                    } else {
                        if (type.equals("Group")) {//团购商品
                            // Original-price purchase in group mode shows the list price in both
                            // price fields; opening or joining a group shows the discount price.
                            if (pos == 0) {  //团购中原价购买
                                productPrice.setText("¥" + res.data.getProduct_price() + "");
                                productDiscountPrice.setText("¥ " + res.data.getProduct_price() + "");
                                productStock.setText("库存：" + (res.data.getProduct_stock()));
                            } else {
                                productPrice.setText("¥" + res.data.getDiscount_price() + ""); //设置折扣价格
                                productDiscountPrice.setText("¥ " + res.data.getProduct_price() + "");
                                productStock.setText("库存：" + (res.data.getProduct_stock()));
                            }

                        }
                    }
                }

                // Buy-now turns red here even if plus or minus had greyed it for a quantity above
                // product stock.
                buyNow.setBackgroundColor(getResources().getColor(R.color.red));
                buyNow.setClickable(true);
                setResultForParentAct();
            }
        } else {
            ToastUtils.s("当前商品库存不足！");
        }
    }

    /**
     * Joins sMap values with commas in the map's iteration order and drops the trailing comma. For
     * example, values "Red" and "XL" give "Red,XL," and then "Red,XL". With an empty map spec is
     * left as it was. The spec extra goes into this activity's result.
     */
    private void setResultForParentAct() {
        Intent intent = new Intent();
        Iterator<Integer> iterator = sMap.keySet().iterator();
        StringBuffer st = new StringBuffer();

        while (iterator.hasNext()) {
            Integer next = iterator.next();
            String s = sMap.get(next);
            st.append(s + ",");
        }
        if (st.length() > 0) {
            spec = st.substring(0, st.length() - 1);

        }
        intent.putExtra("spec", spec);
        setResult(RESULT_OK, intent);
    }

    @OnClick({R.id.add2ShopCart, R.id.buyNow, R.id.productPlus, R.id.productReduce,R.id.integralPay})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.add2ShopCart:
                // Parsed up front, so a non-numeric quantity text throws before the guards run.
                String trim = productNumber.getText().toString().trim();//加入购物车的商品数量等同于购买数量
                int number = Integer.parseInt(trim);
                // Marks the cart path so the addCartOne reply shows a toast and closes instead of
                // opening order confirmation.
                isClickType = true;
                // The guards run in a fixed order (login, no-spec flag, chosen instance, instance
                // stock), and the first failure returns with its own message.
                if (TextUtils.isEmpty(userId)) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                if (isspec) {
                    ToastUtils.s("该商品没有规格，无法购买或者加入购物车,请联系管理员");
                    return;
                }
                if (pppid == null) {
                    ToastUtils.s("请选择规格");
                    return;
                }
                if (stock <= 0) {
                    ToastUtils.s("当前商品库存不足！");
                    return;
                }
                appNet.addCartOne(userId, activityIds, number + "", pppid);
                break;
            case R.id.buyNow:
                // Cleared here so an addCartOne reply after this point opens order confirmation.
                isClickType = false;
                numss = productNumber.getText().toString().trim();
                if (TextUtils.isEmpty(userId)) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                if (isspec) {
                    ToastUtils.s("该商品没有规格，无法购买或者加入购物车,请联系管理员");
                    return;
                }
                if (pppid == null) {
                    ToastUtils.s("请选择规格");
                    return;
                }
                if (stock <= 0) {
                    ToastUtils.s("当前商品库存不足！");
                    return;
                }
                // Normal mode opens order confirmation directly. Group mode with pos 0 does the
                // same on the group screen and passes the instance. Pos 1 and 2 first send a
                // create or join request whose reply continues the flow.
                if (type == null) {
                    Intent intent = new Intent(CommodityDetailNormsActivity.this, ConfirmOrderActivity.class);
                    intent.putExtra("pppid", pppid);
                    intent.putExtra("num", "" + numss);
                    intent.putExtra("activityId", activityIds + "");
                    intent.putExtra("isordinary", isordinary);
                    startActivity(intent);
                    outActivityDialog(CommodityDetailNormsActivity.this);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    if (type.equals("Group")) {
                        if (pos == 0) {
                            Intent intent = new Intent(CommodityDetailNormsActivity.this, ConfirmOrderGroupActivity.class);
                            intent.putExtra("pppid", pppid);
                            intent.putExtra("num", "" + numss);
                            intent.putExtra("data", data);
                            intent.putExtra("pos", pos);
                            startActivity(intent);
                            outActivityDialog(this);
                            setResult(RESULT_OK);
                            finish();
                        } else if (pos == 1) {
                            //开团
                            appNet.createGroupBuy(activityId);
                        } else if (pos == 2) {
                            appNet.joinGroupBuy(activityId, groupBuyNum);
                        }
                    }
                }
                break;
            case R.id.productReduce:
                // The minimum is 1. After stepping down, buy-now turns red if the quantity is
                // within product_stock and grey otherwise; only the colour changes, not whether it
                // can be clicked.
                int choicenumber = Integer.parseInt(productNumber.getText().toString().trim());
                if (choicenumber > 1) {
                    choicenumber--;
                    productNumber.setText("" + choicenumber);
                    String number2 = productNumber.getText().toString().trim();
                    if (Integer.parseInt(number2) <= Integer.parseInt(product_stock)) {
                        buyNow.setBackgroundColor(getResources().getColor(R.color.red));
                    } else {
                        buyNow.setBackgroundColor(getResources().getColor(R.color.gray_text));
                    }
                } else {
                    ToastUtils.s("不要再点啦，已经是最小数量了！");
                }
                break;
            case R.id.productPlus:
                // There is no upper limit. With product_stock "5", stepping from 5 to 6 turns
                // buy-now grey, but it stays clickable.
                int choicenumberPlus = Integer.parseInt(productNumber.getText().toString().trim());
                choicenumberPlus++;
                productNumber.setText("" + choicenumberPlus);
                String number1 = productNumber.getText().toString().trim();
                if (Integer.parseInt(number1) <= Integer.parseInt(product_stock)) {
                    buyNow.setBackgroundColor(getResources().getColor(R.color.red));
                } else {
                    buyNow.setBackgroundColor(getResources().getColor(R.color.gray_text));
                }
                break;
            // Points purchase runs the same guards as buy-now, then opens the normal or group
            // confirmation screen with only the instance id and quantity.
            case R.id.integralPay://商品为积分商品时
                String productNum = productNumber.getText().toString().trim();
                if (TextUtils.isEmpty(userId)) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                if (isspec) {
                    ToastUtils.s("该商品没有规格，无法购买或者加入购物车,请联系管理员");
                    return;
                }
                if (pppid == null) {
                    ToastUtils.s("请选择规格");
                    return;
                }
                if (stock <= 0) {
                    ToastUtils.s("当前商品库存不足！");
                    return;
                }
                if (type == null) {
                    Intent intent = new Intent(CommodityDetailNormsActivity.this, ConfirmOrderActivity.class);
                    intent.putExtra("pppid", pppid);
                    intent.putExtra("num", "" + productNum);
                    startActivity(intent);
                    outActivityDialog(CommodityDetailNormsActivity.this);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    if (type.equals("Group")) {
                        Intent intent = new Intent(CommodityDetailNormsActivity.this, ConfirmOrderGroupActivity.class);
                        intent.putExtra("pppid", pppid);
                        intent.putExtra("num", "" + productNum);
                        startActivity(intent);
                        outActivityDialog(CommodityDetailNormsActivity.this);
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            default:
                break;
        }
    }

    /**
     * True after add-to-cart, false after buy-now; addCartOne reads it to pick its follow-up.
     */
    private boolean isClickType = false;

    /**
     * Reply to add-to-cart. On success with the flag false, it opens order confirmation with
     * res.data, which must be a String, as the carts extra. With the flag true, it closes and
     * shows the server message. On failure it shows the message; a null reply does nothing.
     */
    public void addCartOne(ComBean res) {
        if (res != null && res.success) {
            if (!isClickType) {
                Intent intent = new Intent(CommodityDetailNormsActivity.this, ConfirmOrderActivity.class);
                intent.putExtra("carts", (String) res.data);
                intent.putExtra("activityId", activityId);
                startActivity(intent);
                outActivityDialog(CommodityDetailNormsActivity.this);
                setResult(RESULT_OK);
                finish();
            } else {
                outActivityDialog(CommodityDetailNormsActivity.this);
                finish();
                ToastUtils.s(res.message);
            }

        } else if (res != null) {
            ToastUtils.s(res.message);
        }
    }

    /**
     * Sizes the window as a full-width sheet at the bottom of the screen, 0.68 of the display
     * height; on a 1920-pixel display the cast truncates 1305.6 to 1305. Dim is 0, so nothing
     * behind is darkened by this window. Touching outside the window closes the activity.
     */
    private void initWindow() {
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.height = (int) (d.getHeight() * 0.68);   //高度设置为屏幕的0.68
        p.width = (int) (d.getWidth() * 1.0);    //宽度设置为屏幕宽度
        p.alpha = 1.0f;      //设置本身透明度
        p.dimAmount = 0.0f;      //设置黑暗度
        p.gravity = Gravity.BOTTOM;
        setFinishOnTouchOutside(true);
        getWindow().setAttributes(p);     //设置生效
    }

    /**
     * 进入Activity状态更改
     */
    public static void inActivityDialog(Activity context, CommodityDetailBean data) {
        // Starts for result with request code 255 so the caller can match the reply, then sets the
        // caller's window alpha to 0.4 to fade it behind the sheet.
        Intent intent = new Intent(context, CommodityDetailNormsActivity.class);
        intent.putExtra("bean", data);
        context.startActivityForResult(intent, 255);
        Window window = context.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = 0.4f;
        window.setAttributes(attributes);
    }

    /**
     * Adds the no-spec flag, which makes every purchase button refuse.
     */
    public static void inActivityDialog(Activity context, CommodityDetailBean data, boolean isspec) {
        Intent intent = new Intent(context, CommodityDetailNormsActivity.class);
        intent.putExtra("bean", data);
        intent.putExtra("isspec", isspec);
        context.startActivityForResult(intent, 255);
        Window window = context.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = 0.4f;
        window.setAttributes(attributes);
    }

    /**
     * Also passes the activity id that onCreate stores in activityId.
     */
    public static void inActivityDialog(Activity context, CommodityDetailBean data, boolean isspec, String aid) {
        Intent intent = new Intent(context, CommodityDetailNormsActivity.class);
        intent.putExtra("bean", data);
        intent.putExtra("isspec", isspec);
        intent.putExtra("activityId", aid);
        context.startActivityForResult(intent, 255);
        Window window = context.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = 0.4f;
        window.setAttributes(attributes);
    }

    /**
     * Group-mode launch; pos selects original-price purchase (0), opening a group (1) or joining
     * one (2).
     */
    public static void inActivityDialog(Activity context, CommodityDetailBean data, String type, int pos, String activityId) {
        Intent intent = new Intent(context, CommodityDetailNormsActivity.class);
        intent.putExtra("bean", data);
        intent.putExtra("type", type);
        intent.putExtra("pos", pos);
        intent.putExtra("activityId", activityId);
        context.startActivityForResult(intent, 255);
        Window window = context.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = 0.4f;
        window.setAttributes(attributes);
    }

    /**
     * Group-mode launch that also carries the group number, which joinGroupBuy sends to join an
     * existing group.
     */
    public static void inActivityDialog(Activity context, CommodityDetailBean data, String type, int pos, String groupBuyNum, String activityId) {
        Intent intent = new Intent(context, CommodityDetailNormsActivity.class);
        intent.putExtra("bean", data);
        intent.putExtra("type", type);
        intent.putExtra("pos", pos);
        intent.putExtra("groupBuyNum", groupBuyNum);
        intent.putExtra("activityId", activityId);
        context.startActivityForResult(intent, 255);
        Window window = context.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = 0.4f;
        window.setAttributes(attributes);
    }

    /**
     * 退出Activity状态更改
     */
    public static void outActivityDialog(Activity context) {
        // Makes the given activity's window fully opaque; every exit path here calls it with this
        // activity before finishing.
        Window window = context.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = 1f;
        window.setAttributes(attributes);
    }

    /**
     * Sets the spec result only when every spec group reports a current check, returning early at
     * the first unchecked group; an empty group list sets it.
     */
    private void initResult() {
        List<CommodityDetailBean.SpecListBean> dateSource = mAdapter.getDateSource();
        for (CommodityDetailBean.SpecListBean commoditySpecBean : dateSource) {
            if (commoditySpecBean.isCurrentCheck() == false) {
                return;
            }
        }

        Intent intent = new Intent();
        intent.putExtra("spec", spec);

        setResult(RESULT_OK, intent);
    }

    /**
     * Group number from the launching intent; sent with the join request and passed on to the
     * group confirmation screen.
     */
    private String groupBuyNum;

    //参团
    public void joinGroupBuy(ComBean ret) {
        // On success it carries the instance, quantity, pos, group number and product id to the
        // group confirmation screen and closes. Any failure, including a null reply, shows the
        // group-full toast.
        if (ret != null && ret.success) {
            Intent intent = new Intent(CommodityDetailNormsActivity.this, ConfirmOrderGroupActivity.class);
            intent.putExtra("pppid", pppid);
            intent.putExtra("num", "" + numss);
            intent.putExtra("data", data);
            intent.putExtra("pos", pos);
            intent.putExtra("groupBuyNum", groupBuyNum);
            String id = bean.getProduct_id();
            intent.putExtra("id", id);
            startActivity(intent);
            outActivityDialog(this);
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtils.s("该团人数已经达到上限");
        }
    }

    //开团
    public void createGroupBuy(ComBean ret) {
        // On success it opens the group confirmation screen with the instance, quantity, pos and
        // product id, then closes. A failed reply shows its message, and a null reply shows the
        // limit toast.
        if (ret != null && ret.success) {
            Intent intent = new Intent(CommodityDetailNormsActivity.this, ConfirmOrderGroupActivity.class);
            intent.putExtra("pppid", pppid);
            intent.putExtra("num", "" + numss);
            intent.putExtra("data", data);
            intent.putExtra("pos", pos);
            String id = bean.getProduct_id();
            intent.putExtra("id", id);
            startActivity(intent);
            outActivityDialog(this);
            setResult(RESULT_OK);
            finish();
        } else if (ret != null) {
            ToastUtils.s(ret.message);
        } else {
            ToastUtils.s("团购数量已经达到上限");
        }
    }
}
