/*
 * Shows one product's detail page. On view creation and on every resume it reads the product id,
 * user id and page mode from SPUtils and sends appNet requests; the public methods named after
 * those requests take the ComBean results and fill in the carousel, prices, specs, collection
 * icon, cart badge and group-buy rows. When the stored type is "Groupbuy", a second chain runs:
 * getProductAid, then getGroupBuyMemberList. It supplies the activity id and group list used by
 * the group dialogs. The last loaded CommodityDetailBean in data is shared by every button in
 * onClick, and a broadcast receiver registered on first visibility replaces the shown spec text.
 */
package com.brariro.activity.commodityList;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garvovio.adapter.compat.recyclerview.RecyclerAdapter;
import com.bumptech.glide.Glide;
import com.brariro.R;
import com.brariro.activity.LoginActivity;
import com.brariro.activity.MainActivity;
import com.brariro.activity.RecycleViewDivider;
import com.brariro.activity.groupbuy.ColonelInformationActivity;
import com.brariro.activity.groupbuy.GroupBuyingListActivity;
import com.brariro.activity.order.ConfirmOrderActivity;
import com.brariro.adapter.GroupInfoAdapter;
import com.brariro.bean.ComBean;
import com.brariro.bean.CommodityDetailBean;
import com.brariro.bean.GroupInfo;
import com.brariro.bean.ProductAid;
import com.brariro.bean.ShopCartBean;
import com.brariro.net.AppNet;
import com.brariro.utils.SPUtils;
import com.brariro.utils.ToastUtils;
import com.jauker.widget.BadgeView;
import com.my.view.CarouselFigureView;
import com.my.view.switchanimotion.ZoomOutPageTransformer;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import zalbefen.dev.view.actbase.BaseFragment;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

/**
 * The layout and the AppNet service are named in the annotations rather than built here, and the
 * view fields below are bound by ButterKnife from that layout.
 */
@InjectLayout(R.layout.commodity_fragment)
public class CommodityFragment extends BaseFragment {


    /**
     * Each request sent through this service in this class has a public handler of the same name
     * further down that receives its ComBean result.
     */
    @InjectSrv(AppNet.class)
    AppNet appNet;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.product_price)
    TextView productPrice;
    @BindView(R.id.sale_count)
    TextView saleCount;
    @BindView(R.id.favorable)
    LinearLayout favorable;
    @BindView(R.id.collectorImage)
    ImageView collectorImage;
    @BindView(R.id.collector)
    LinearLayout collector;
    @BindView(R.id.shopCart)
    TextView shopCart;
    @BindView(R.id.service)
    TextView service;
    @BindView(R.id.add2ShopCart)
    TextView add2ShopCart;
    @BindView(R.id.buyNow)
    TextView buyNow;
    @BindView(R.id.llAdd)
    LinearLayout llAdd;
    @BindView(R.id.specName)
    TextView specName;
    @BindView(R.id.commodityPrams)
    TextView commodityPrams;
    @BindView(R.id.commodityNorms)
    LinearLayout commodityNorms;
    @BindView(R.id.llCommoditySpec)
    LinearLayout llCommoditySpec;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.Originalprice)
    TextView Originalprice;
    @BindView(R.id.viewpager)
    CarouselFigureView viewpager;
    @BindView(R.id.integralPay)
    Button integralPay;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.Buylists)
    LinearLayout Buylists;
    @BindView(R.id.Buylistss)
    TextView Buylistss;
    @BindView(R.id.Buylist)
    RelativeLayout Buylist;
    @BindView(R.id.Paymentundertaking)
    TextView Paymentundertaking;
    @BindView(R.id.Paymentundertakings)
    LinearLayout Paymentundertakings;
    /**
     * Read from SPUtils key "aid" and passed to the norms dialog only in the non group-buy
     * branches of onClick.
     */
    private String aid;
    /**
     * Last successful product detail; it stays null until getProductInfo succeeds, and onClick
     * passes it to the dialogs in whatever state it is.
     */
    private CommodityDetailBean data;
    private BadgeView badgeView;
    private MReceiver mReceiver;
    /**
     * True when the product has no spec entries, false otherwise; set in getProductInfo and left
     * null before the first successful load.
     */
    private Boolean isspec;
    private GroupInfoAdapter mAdapter;
    /**
     * Wraps mAdapter for GroupInfo rows and is created only when still null, so a recreated view
     * reuses the same instance.
     */
    private RecyclerAdapter build;
    private String pid;
    private String mid;
    private String type;
    /**
     * The rows shown inline, at most the first two groups of groupInfoss.
     */
    private List<GroupInfo> groupInfos;
    /**
     * Full group list from the server. Row positions from GOBuy index into it, which matches the
     * shown rows because they are its first two entries.
     */
    private List<GroupInfo> groupInfoss;
    /**
     * Number of open groups; stays 0 until a member list arrives, and the Buylist click shows a
     * toast instead of opening the list while it is 0.
     */
    private int groupsize;
    /**
     * Id returned by getProductAid; it is the key for the member list request and the activity id
     * for the group dialogs.
     */
    private String groupBuyRef;
    /**
     * Count read from SPUtils and shown as the number already grouped in group-buy mode.
     */
    private String signNum;
    /**
     * Team size read from SPUtils, parsed as an integer for the invite text and shown on the
     * buyNow label.
     */
    private String reachNum;

    @Override
    protected void initPrepare() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void lazyinitData() {

    }

    /**
     * Repeated visibility changes are harmless because mRegisReceiver returns early once a
     * receiver exists.
     */
    @Override
    protected void onVisible() {
        mRegisReceiver();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // type is compared with "Groupbuy" in loadData, getProductInfo and onClick to switch
        // between normal and group-buy behaviour.
        type = SPUtils.getString(getActivity(), "type");
        signNum = SPUtils.getString(getActivity(), "signNum");
        reachNum = SPUtils.getString(getActivity(), "reachNum");
        aid = SPUtils.getString(getActivity(), "aid");
        pid = SPUtils.getString(getContext(), "ppid");
        mid = SPUtils.getString(getActivity(), "user_id");
        loadData();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        mAdapter = new GroupInfoAdapter();
        // Keeping an existing adapter means a recreated view keeps the same RecyclerAdapter
        // instance.
        if (build == null) {
            build = new RecyclerAdapter.Builder().of(GroupInfo.class, mAdapter).build();
        }
        recycleView.setAdapter(build);
        recycleView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL));
        // pos comes from the tapped row. The dialog gets that group's member name, missing count,
        // seconds left, image and number, plus groupBuyRef and the current product bean.
        mAdapter.setOnGoBuy(new GroupInfoAdapter.OnGoBuy() {
            @Override
            public void GOBuy(int pos) {
                Intent intent = new Intent(getActivity(), ColonelInformationActivity.class);
                    intent.putExtra("memberName", groupInfoss.get(pos).getMemberName());
                    intent.putExtra("lackNum", groupInfoss.get(pos).getLackNum());
                    intent.putExtra("countDown", groupInfoss.get(pos).getSecondsLeft());
                    intent.putExtra("memberImg", groupInfoss.get(pos).getMemberImg());
                    intent.putExtra("number", groupInfoss.get(pos).getNumber());
                    intent.putExtra("activityId", groupBuyRef);
                    intent.putExtra("bean",data);
                    ColonelInformationActivity.inActivityDialog(getActivity(), intent);

            }
        });
    }

    /**
     * Screen width in pixels, filled by initView and used as both sides of the carousel.
     */
    private int width;

    /**
     * Makes the carousel square at the display width (a 1080-pixel-wide screen gives a 1080 x 1080
     * carousel) and hides the favorable row; it runs on each successful product load.
     */
    private void initView() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams layoutParams = viewpager.getLayoutParams();
        layoutParams.width = layoutParams.height = width;
        viewpager.setLayoutParams(layoutParams);
        favorable.setVisibility(View.GONE);
    }

    /**
     * Re-reads pid and mid every call, so a user id stored after login is used on the next load. A
     * logged-in user gets a cart count request and a product request carrying the user id.
     * Otherwise the product is requested with a null user.
     */
    private void loadData() {
        pid = SPUtils.getString(getContext(), "ppid");
        mid = SPUtils.getString(getActivity(), "user_id");
        if (!TextUtils.isEmpty(mid)) {
            appNet.getCartList(mid);
            appNet.getProductInfo(pid, mid);
        } else {
            appNet.getProductInfo(pid, null);
        }
        // Group-buy mode shows the group list area and starts the getProductAid chain that leads
        // to getGroupBuyMemberList.
        if (type.equals("Groupbuy")) {
            Buylists.setVisibility(View.VISIBLE);
            appNet.getProductAid("" + pid);
        }

    }

    /**
     * Runs loadData again on each resume, so the cart badge and collection state are refreshed
     * after returning from other screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    /**
     * Unregisters the broadcast receiver registered in mRegisReceiver.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mUnReceiver();
    }

    /**
     * On success it stores the returned id in groupBuyRef and immediately requests that activity's
     * member list. A null or failed response only shows a toast marking the product as not part of
     * an activity.
     */
    public void getProductAid(ComBean<ProductAid> ret) {
        if (ret != null && ret.success) {
            groupBuyRef = ret.data.getId();
            String pname = ret.data.getActivityId().getId();
            appNet.getGroupBuyMemberList(groupBuyRef);
        } else {
            //非活动商品
            ToastUtils.s("非活动商品");
        }
    }

    /**
     * Example: with 5 groups the label shows 5, groupsize becomes 5, and groupInfos is a new list
     * of entries 0 and 1. With 2 or fewer groups, groupInfos is the same list as res.data and
     * every group is shown. A null or failed response changes nothing.
     */
    public void getGroupBuyMemberList(ComBean<List<GroupInfo>> res) {
        if (res != null && res.success) {
            groupInfoss = res.data;
            Buylistss.setText(res.data.size() + "人在拼单");
            groupsize = res.data.size();
            if(res.data.size()>2){
                groupInfos =  new ArrayList<>();
                groupInfos.add(res.data.get(0));
                groupInfos.add(res.data.get(1));
            }else{
                groupInfos = res.data;
            }
            String g = groupInfos.size() + "";
            build.setDataSource(groupInfos);

        }
    }

    /**
     * Builds the whole product view from the detail bean. A failed or null response is only
     * logged, and a successful one without data shows the server message.
     */
    public void getProductInfo(ComBean<CommodityDetailBean> res) throws IndexOutOfBoundsException {
        if (res != null && res.success) {
            if (res.data != null) {
                data = res.data;

                List<CommodityDetailBean.ParamListBean> paramList = data
                        .getParamList();
                if (paramList != null && paramList.size() != 0) {
                    commodityPrams.setText(paramList.get(0).getParameter_name() + "  " + paramList.get(0).getParameter_value());
                }

                // isCare "1" shows the collected icon and "0" the uncollected one; an empty or any
                // other value leaves the icon unchanged.
                String isCare = data.getIsCare();
                if (!TextUtils.isEmpty(isCare)) {
                    if ("1".equals(isCare)) {
                        Glide.with
                                (getContext()).load(R.mipmap.goods_bottom33).asBitmap
                                ().dontTransform().dontAnimate().into(collectorImage);
                    } else if ("0".equals(isCare)) {
                        Glide.with
                                (getContext()).load(R.mipmap.goods_bottom3).asBitmap
                                ().dontTransform().dontAnimate().into(collectorImage);
                    }
                }

                initView();
                List<CommodityDetailBean.ImgListBean> imgList = data
                        .getImgList();
                if (imgList != null && imgList.size() > 0) {
                    List<String> mStrings = new ArrayList<>();
                    for (CommodityDetailBean.ImgListBean
                            commodityDetailImageBean : imgList) {
                        String product_img_small = commodityDetailImageBean
                                .getProduct_img_small();
                        // Backslashes in the stored path become forward slashes before the base
                        // address is prefixed, so a path such as "upload\pic.jpg" becomes
                        // "upload/pic.jpg".
                        mStrings.add((String.format("%s%s", "https://www.shop.example/mall/", product_img_small.replaceAll("\\\\", "/"))));
                    }
                    // The carousel is configured only when images exist; an empty or null list
                    // leaves it untouched.
                    viewpager.setURL(mStrings);
                    viewpager.setViewPagerSwitchStyle(new ZoomOutPageTransformer());
                    viewpager.setAutoPlayState(true);
                    viewpager.setIndicationPointState(true);
                    viewpager.setViewPagerSwitchSpeed(500);
                }

                String product_describe = data
                        .getProduct_describe();
                // Saved under "commodity_detail_url" in SPUtils; nothing in this class reads it
                // back.
                SPUtils.put(getContext(), "commodity_detail_url", product_describe);
                productName.setText(data.getP_product_name());
                productName.getPaint().setFakeBoldText(true);
                // Group-buy mode hides both spec rows, labels add2ShopCart with the
                // single-purchase price and buyNow with the discount price and team size. The
                // invite count is reachNum minus one, so reachNum "3" asks for 2 more people.
                if(type.equals("Groupbuy")){
                    Paymentundertakings.setVisibility(View.VISIBLE);
                    commodityNorms.setVisibility(View.GONE);
                    llCommoditySpec.setVisibility(View.GONE);
                    add2ShopCart.setText(data.getProduct_price() + "元  " + Html.fromHtml("<font size='1'>单独购</font>"));
                    buyNow.setText(data.getDiscount_price() + "元   " + reachNum + "人团");
                    saleCount.setText("已拼" + signNum + "件");
                    Paymentundertaking.setText("支付开团并邀请" + (Integer.parseInt(reachNum)-1) + "人参团，人数不足自动退款");
                }else{
                    saleCount.setText("月销：" + data.getSale_count() + "笔");
                }
                // Sale type "1" is a points product: the price shows sale_grade points,
                // integralPay appears and the add and buy row is hidden. Sale type "0" is priced
                // in money, and any other value leaves the price views unchanged.
                String saleType = data.getProduct_sale_type();
                if (!TextUtils.isEmpty(saleType)) {
                    if (TextUtils.equals(saleType, "1")) {
                        productPrice.setText(data.getSale_grade() + "积分");
                        integralPay.setVisibility(View.VISIBLE);
                        llAdd.setVisibility(View.GONE);
                    } else if (TextUtils.equals(saleType, "0")) {
                        // When both prices differ, the discount price is shown and the list price
                        // is struck through. A savings tip is added as well.
                        if (data.getProduct_price() != (data.getDiscount_price())) {
                            productPrice.setText("￥" + data.getDiscount_price());
                            Originalprice.setText("￥" + data.getProduct_price());
                            Originalprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            tips.setVisibility(View.VISIBLE);
                            // The difference is formatted with at most two decimals, so 99.9 minus
                            // 79.9, which is near 20 in floating point, is shown as 20.
                            Double savemoney = (data.getProduct_price() - data.getDiscount_price());
                            NumberFormat nf = NumberFormat.getNumberInstance();
                            nf.setMaximumFractionDigits(2);
                            tips.setText("立省" + nf.format(savemoney) + "元");
                        } else {
                            productPrice.setText("￥" + data
                                    .getDiscount_price());
                            Originalprice.setVisibility(View.GONE);
                        }
                    }
                }
                // Joins the first child item name of each spec with commas and drops the trailing
                // comma. Specs whose first items are "Red" and "L" give "Red,L", and no specs give
                // "-  -".
                StringBuffer sbf = new StringBuffer();
                List<CommodityDetailBean.SpecListBean> specList = data
                        .getSpecList();
                if (specList.size() == 0) {
                    isspec = true;
                } else {
                    isspec = false;
                }
                for (int i = 0; i < specList.size(); i++) {
                    sbf.append(specList.get(i).getChild().get(0).getSpecItemName()
                            + ",");
                }
                String specs = sbf.toString();
                if (specs.length() > 0) {
                    specName.setText(specs
                            .substring(0, specs.length() - 1));
                } else {
                    specName.setText("-  -");
                }
            } else {
                ToastUtils.s(res.message);
            }
        } else {
            Log.d("getProductInfo", "error");
        }
    }

    /**
     * userId is read on each click, so the login checks below follow the currently stored user.
     */
    @OnClick({R.id.service, R.id.shopCart, R.id.collector, R.id.integralPay,
            R.id.add2ShopCart, R.id.buyNow, R.id.favorable, R.id.commodityNorms,
            R.id.llCommoditySpec,R.id.Buylist})
    public void onClick(View view) {
        String userId = SPUtils.getString(getContext(), "user_id");
        switch (view.getId()) {
            case R.id.service:
                //客服
                ToastUtils.s("暂未开放此功能！");
                break;
            // POSITION 2 is stored in SPUtils before MainActivity is started.
            case R.id.shopCart:
                //购物车
                Intent intent = new Intent(getActivity(),
                        MainActivity.class);
                SPUtils.put(getContext(),"POSITION",2);
                startActivity(intent);
                break;
            // Nothing happens until data is loaded. A collected product is removed, while
            // collecting requires a user id, otherwise the login screen opens.
            case R.id.collector:
                //收藏
                if (data != null && !TextUtils.isEmpty(data.getIsCare())) {
                    if ("1".equals(data.getIsCare())) {
                        appNet.delCollectionByPid(userId, data.getId());
                    } else if ("0".equals(data.getIsCare())) {
                        if (TextUtils.isEmpty(userId)) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        } else {
                            appNet.addCollection(data.getId(), userId);
                        }
                    }
                }
                break;
            // Points products open the norms dialog with only the bean, after the same login check
            // as the buy buttons.
            case R.id.integralPay:
                if (TextUtils.isEmpty(userId)) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    CommodityDetailNormsActivity.inActivityDialog(getActivity(),data);
                }
                break;
            // In group-buy mode the dialog gets "Group", mode 0 and groupBuyRef; otherwise it gets
            // isspec and aid.
            case R.id.add2ShopCart:
                if (TextUtils.isEmpty(userId)) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    if(type.equals("Groupbuy")){
                        CommodityDetailNormsActivity.inActivityDialog(getActivity(), data, "Group",0,groupBuyRef);
                    }else{
                        CommodityDetailNormsActivity.inActivityDialog(getActivity(), data, isspec,aid);
                    }
                }
                break;
            // Same as add2ShopCart except that group-buy mode passes mode 1 instead of 0.
            case R.id.buyNow:

                if (TextUtils.isEmpty(userId)) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    if(type.equals("Groupbuy")){
                        CommodityDetailNormsActivity.inActivityDialog(getActivity(), data, "Group",1,groupBuyRef);
                    }else{
                        CommodityDetailNormsActivity.inActivityDialog(getActivity(), data, isspec,aid);
                    }
                }
                break;
            case R.id.favorable:
                CommodityDetailFavorableActivity.inActivityDialog(getActivity());
                break;
            case R.id.commodityNorms:
                CommodityDetailNormsActivity.inActivityDialog(getActivity(), data);
                break;
            case R.id.llCommoditySpec:
                CommoditySpecAct.inActivityDialog(getActivity(), data);
                break;
            // Opens the full group list with the product bean and pid once groupsize is not 0.
            case R.id.Buylist:
                //拼团列表
                if(groupsize == 0){
                    ToastUtils.s("暂时没有人开团！");
                }else{
                    Intent  intents = new Intent(getActivity(), GroupBuyingListActivity.class);
                    intents.putExtra("bean",data);
                    intents.putExtra("pid",pid);
                    GroupBuyingListActivity.inActivityDialog(getActivity(),intents);
                }
                break;
        }
    }

    /**
     * On success the response data is cast to String and passed as the "carts" extra to
     * ConfirmOrderActivity. A failure shows the server message, and a null response is ignored.
     */
    public void addCartOne(ComBean res) {
        if (res != null) {
            if (res.success) {
                Intent intent = new Intent(getActivity(),
                        ConfirmOrderActivity.class);
                intent.putExtra("carts", (String)res.data);
                startActivity(intent);
            } else {
                ToastUtils.s(res.message);
            }
        }
    }

    /**
     * The icon switches at once, and loadData then refreshes data so isCare, and the branch taken
     * by the next collector click, matches the server.
     */
    public void addCollection(ComBean res) {
        if (res != null) {
            if (res.success) {
                ToastUtils.s("已成功关注");
                Glide.with
                        (getContext()).load(R.mipmap.goods_bottom33).asBitmap
                        ().dontTransform()
                        .dontAnimate().into(collectorImage);
                loadData();
            } else {
                ToastUtils.s(res.message);
            }
        }
    }

    /**
     * Mirror of addCollection: switches to the uncollected icon, then reloads so the next
     * collector click adds instead of removes.
     */
    public void delCollectionByPid(ComBean res) {
        if (res != null) {
            if (res.success) {
                ToastUtils.s("已取消关注！");
                Glide.with
                        (getContext()).load(R.mipmap.goods_bottom3).asBitmap
                        ().dontTransform().dontAnimate().into(collectorImage);
                loadData();
            } else {
                ToastUtils.s(res.message);
            }
        }
    }

    /**
     * The badge on the cart button is created once and updated on each successful response.
     */
    public void getCartList(ComBean<ShopCartBean> res) {
        if (res != null) {
            if (res.success) {
                if (badgeView == null) {
                    badgeView = new BadgeView(getActivity());
                }
                // The count arrives as a string and is parsed into the badge number.
                String num = res.data.getNum();
                badgeView.setBadgeCount(Integer.parseInt(num));
                badgeView.setBadgeGravity(Gravity.RIGHT | Gravity.TOP);
                // The badge is re-attached to the cart button on every successful response.
                badgeView.setTargetView(shopCart);
            }

        }

    }

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here returns the Unbinder kept for onDestroyView; onViewCreated binds the same
        // view again.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Handles "class.spec.receiver" broadcasts by showing their "spec" extra in specName, so a
     * spec chosen in another screen appears on this page.
     */
    public class MReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String spec = intent.getStringExtra("spec");
            specName.setText(spec);
        }
    }

    /**
     * Called from onVisible; the receiver is registered the first time the fragment becomes visible.
     */
    public void mRegisReceiver() {
        // Because of this check, the receiver is registered at most once per fragment instance no
        // matter how often onVisible runs.
        if (mReceiver != null) {
            return;
        }
        mReceiver = new MReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("class.spec.receiver");
        getActivity().registerReceiver(mReceiver, intentFilter);
    }

    /**
     * Unregisters only when a receiver was created, so a fragment that never became visible skips
     * the call.
     */
    public void mUnReceiver() {
        if (mReceiver != null) {
            getActivity().unregisterReceiver(mReceiver);
        }

    }
}
