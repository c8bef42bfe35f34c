/*
 * Shows one product's detail page and reloads its data each time it resumes. onCreate reads the
 * extras and wires the views once, then onResume calls loadData, which sends the AppNet requests.
 * The public methods taking a ComBean each render one response into the views. The product kept in
 * data gates the collect, cart, buy and share buttons until it arrives. In group-buy mode the
 * getProductAid result sets groupBuyRef and then asks for the open groups, which fill groupInfoss
 * and groupsize. On leaving, pos is written to "POSITION" so MainActivity returns to the same tab.
 */
package com.brariro.activity.commodityList;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvovio.adapter.compat.recyclerview.RecyclerAdapter;
import com.bumptech.glide.Glide;
import com.hankkin.library.GradationScrollView;
import com.brariro.R;
import com.brariro.activity.GroupCommodityAppraiseActivity;
import com.brariro.activity.LoginActivity;
import com.brariro.activity.MainActivity;
import com.brariro.activity.RecycleViewDivider;
import com.brariro.activity.groupbuy.ColonelInformationActivity;
import com.brariro.activity.groupbuy.GroupBuyingListActivity;
import com.brariro.adapter.GroupInfoAdapter;
import com.brariro.adapter.commodifyAdapter.CommodifyListAdapter;
import com.brariro.bean.AppraiseListBean;
import com.brariro.bean.ComBean;
import com.brariro.bean.CommodityDetailBean;
import com.brariro.bean.GroupInfo;
import com.brariro.bean.ProductAid;
import com.brariro.bean.ProductBean;
import com.brariro.bean.Recommend;
import com.brariro.bean.ShopCartBean;
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.FormatUtils;
import com.brariro.utils.SPUtils;
import com.brariro.utils.ToastUtils;
import com.brariro.utils.VpSwipeRefreshLayout;
import com.jauker.widget.BadgeView;
import com.my.view.CarouselFigureView;
import com.my.view.switchanimotion.ZoomOutPageTransformer;

import java.util.ArrayList;
import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.fulllist.CustomerGridView;
import zalbefen.dev.view.common.imageview.RoundedImageView;

/**
 * Product detail on one scrolling page: carousel, prices, the open groups (group-buy mode), the
 * first review, the description and recommended products, with a title bar that fades in and
 * jumps to each part. The extras are pid, type ("buy", or "Groupbuy" for group-buy mode), signNum,
 * reachNum, aid and pos (the MainActivity tab restored on leaving, 5 when absent).
 * GroupCommodityActivity is this page opened in group-buy mode.
 */
@InjectLayout(R.layout.activity_commodity_two)
public class CommodityTwoActivity extends BaseActivity {

    @BindView(R.id.swipeRefreshLayout)
    VpSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.scrollview)
    GradationScrollView scrollView;
    @BindView(R.id.ll_good_detail)
    RelativeLayout llTitle;
    @BindView(R.id.ll_offset)
    LinearLayout llOffset;
    @BindView(R.id.tv_good_detail_title_good)
    TextView tvGoodTitle;
    @BindView(R.id.commodityDetail)
    WebView commodityDetail;
    @BindView(R.id.Buynum)
    TextView Buynum;
    @BindView(R.id.Buylistss)
    RelativeLayout Buylistss;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.Buylists)
    LinearLayout Buylists;
    @BindView(R.id.shopCart)
    TextView shopCart;
    @BindView(R.id.service)
    TextView service;
    @BindView(R.id.collectorImage)
    ImageView collectorImage;
    @BindView(R.id.collector)
    LinearLayout collector;
    @BindView(R.id.viewpager)
    CarouselFigureView viewpager;
    @BindView(R.id.productName)
    TextView productName;
    @BindView(R.id.Originalprice)
    TextView Originalprice;
    @BindView(R.id.product_prices)
    TextView product_prices;
    @BindView(R.id.sale_count)
    TextView saleCount;
    @BindView(R.id.add2ShopCart)
    TextView add2ShopCart;
    @BindView(R.id.buyNow)
    TextView buyNow;
    @BindView(R.id.evaluation)
    TextView evaluation;
    @BindView(R.id.evaluationImage)
    RoundedImageView evaluationImage;
    @BindView(R.id.evaluationname)
    TextView evaluationname;
    @BindView(R.id.evaluationratingBar)
    RatingBar evaluationratingBar;
    @BindView(R.id.evaluationtime)
    TextView evaluationtime;
    @BindView(R.id.evaluationcontext)
    TextView evaluationcontext;
    @BindView(R.id.evaluationSpecifications)
    TextView evaluationSpecifications;
    @BindView(R.id.evaluationitem)
    LinearLayout evaluationitem;
    @BindView(R.id.evaluationAll)
    TextView evaluationAll;
    @BindView(R.id.evaluate)
    TextView evaluate;
    @BindView(R.id.details)
    TextView details;
    @BindView(R.id.Recommend)
    TextView Recommend;
    @BindView(R.id.evaluationlist)
    LinearLayout evaluationlist;
    @BindView(R.id.iv_good_detai_share)
    ImageView ivGoodDetaiShare;
    @BindView(R.id.gv)
    CustomerGridView gv;

    @InjectSrv(AppNet.class)
    AppNet appNet;

    /**
     * Product id from the extras; every product request and the review page use it.
     */
    private String pid;
    private String type;
    private String signNum;
    private String reachNum;
    private String aid;
    /**
     * The logged-in user's id, read again on each load; null for a guest.
     */
    private String mid;
    /**
     * Read in onResume and written back to "POSITION" by the back arrow and back key.
     */
    private int pos;
    /**
     * Null until a successful product response, so product-dependent clicks do nothing before
     * then.
     */
    private CommodityDetailBean data;
    /**
     * True when the product has no spec groups; set together with data, so it is defined whenever
     * data is.
     */
    private Boolean isspec;
    /**
     * Id of the product's group-buy activity, from getProductAid; the open groups, the norms dialog
     * and the group-leader card are keyed by it.
     */
    private String groupBuyRef;
    /**
     * The full list of open groups, while the inline list holds only its first two entries.
     */
    private List<GroupInfo> groupInfoss;
    /**
     * Stays 0 until the group list arrives, which also holds in buy mode.
     */
    private int groupsize;
    private GroupInfoAdapter mAdapter;
    private RecyclerAdapter build;
    private CommodifyListAdapter recommendAdapter;
    /**
     * Created on the first cart response and reused afterwards, so only one badge is attached to
     * shopCart.
     */
    private BadgeView badgeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registers this screen with App; onDestroy removes it again.
        App.addActivity(this);
        Intent intent = getIntent();
        pid = intent.getStringExtra("pid");
        type = intent.getStringExtra("type");
        signNum = intent.getStringExtra("signNum");
        reachNum = intent.getStringExtra("reachNum");
        aid = intent.getStringExtra("aid");
        // Only views and listeners are set up here; onResume fetches the data.
        initView();
    }

    private boolean isGroup() {
        return "Groupbuy".equals(type);
    }

    private void initView() {
        // Square carousel, the screen width on both sides.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // This width sizes the carousel and is also the scroll distance over which the title bar
        // fades in.
        final int width = wm.getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams layoutParams = viewpager.getLayoutParams();
        layoutParams.width = layoutParams.height = width;
        viewpager.setLayoutParams(layoutParams);

        // The open groups are shown in group-buy mode only.
        Buylists.setVisibility(isGroup() ? View.VISIBLE : View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        // The list does not scroll itself, so it moves with the outer GradationScrollView.
        recycleView.setNestedScrollingEnabled(false);
        mAdapter = new GroupInfoAdapter();
        // The builder links GroupInfo items to mAdapter, and the wrapper it returns is what the
        // RecyclerView shows.
        build = new RecyclerAdapter.Builder().of(GroupInfo.class, mAdapter).build();
        recycleView.setAdapter(build);
        recycleView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));
        // The inline rows are the first entries of groupInfoss, so a row position indexes it.
        mAdapter.setOnGoBuy(new GroupInfoAdapter.OnGoBuy() {
            @Override
            public void GOBuy(int position) {
                GroupInfo groupInfo = groupInfoss.get(position);
                Intent intent = new Intent(CommodityTwoActivity.this, ColonelInformationActivity.class);
                intent.putExtra("memberName", groupInfo.getMemberName());
                intent.putExtra("lackNum", groupInfo.getLackNum());
                intent.putExtra("countDown", groupInfo.getSecondsLeft());
                intent.putExtra("memberImg", groupInfo.getMemberImg());
                intent.putExtra("number", groupInfo.getNumber());
                // This is the activity id that getProductAid stored most recently.
                intent.putExtra("activityId", groupBuyRef);
                intent.putExtra("bean", data);
                ColonelInformationActivity.inActivityDialog(CommodityTwoActivity.this, intent);
            }
        });

        recommendAdapter = new CommodifyListAdapter(this);
        gv.setAdapter(recommendAdapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(CommodityTwoActivity.this, CommodityTwoActivity.class);
                // The recommended product opens in a new detail page in normal buy mode. It
                // carries this page's pos, so leaving that page restores the same tab.
                intent.putExtra("pid", recommendAdapter.getItem(position).getProduct_id());
                intent.putExtra("type", "buy");
                intent.putExtra("pos", pos);
                startActivity(intent);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh repeats the full load; getProductInfo stops the spinner.
                loadData();
            }
        });

        // The title bar is clear over the carousel and turns white, with its section links, as the
        // page scrolls past it.
        llTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
        llOffset.setVisibility(View.INVISIBLE);
        scrollView.setScrollViewListener(new GradationScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Values at or below zero, including a bounce past the top, give a fully clear
                // bar.
                if (y <= 0) {
                    llTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    llOffset.setVisibility(View.INVISIBLE);
                } else if (y < width) {
                    // With width 1080 and y 270, scale is 0.25: alpha 63 for the background (255 ×
                    // 0.25 truncated) and 0.25 for the links.
                    float scale = (float) y / width;
                    llTitle.setBackgroundColor(Color.argb((int) (255 * scale), 255, 255, 255));
                    llOffset.setVisibility(View.VISIBLE);
                    llOffset.setAlpha(scale);
                } else {
                    // From one carousel height down, the bar stays fully white and the links fully
                    // shown.
                    llTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    llOffset.setVisibility(View.VISIBLE);
                    llOffset.setAlpha(1f);
                }
            }
        });
    }

    /**
     * Runs on every resume, so the collection state and the cart count follow what other screens
     * changed. A guest gets the product without the cart badge.
     */
    private void loadData() {
        // Reading the id on every load lets a login or logout on another screen take effect here.
        mid = SPUtils.getString(this, "user_id");
        if (!TextUtils.isEmpty(mid)) {
            // The cart count is only requested for a logged-in user, so a guest never gets a
            // badge.
            appNet.getCartList(mid);
            appNet.getProductInfo(pid, mid);
        } else {
            // An empty id becomes null, so the recommendation request below gets null for a guest.
            mid = null;
            appNet.getProductInfo(pid, null);
        }
        // The first review is previewed; the rest are on the review page.
        appNet.getProductEvaluateList(pid, null, null, 0, 1);
        // The page's own type string is passed, so recommendations follow buy or group-buy mode.
        appNet.getRecommendProductList(type, mid, null, 0, 6);
        // Group-buy mode: the activity id first, then its open groups.
        if (isGroup()) {
            appNet.getProductAid(pid);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The pos extra defaults to 5 when the intent lacks it.
        pos = getIntent().getIntExtra("pos", 5);
        loadData();
    }

    public void getProductInfo(ComBean<CommodityDetailBean> res) {
        // The spinner stops before any check, so a failed or empty response also ends a refresh.
        swipeRefreshLayout.setRefreshing(false);
        if (res == null || !res.success) {
            return;
        }
        // A successful response without a product shows the server's message and leaves the page
        // as it was.
        if (res.data == null) {
            ToastUtils.s(res.message);
            return;
        }
        data = res.data;
        // An isCare other than "1" or "0" leaves the collect icon unchanged.
        if ("1".equals(data.getIsCare())) {
            Glide.with(this).load(R.mipmap.goods_bottom33).asBitmap().dontTransform().dontAnimate().into(collectorImage);
        } else if ("0".equals(data.getIsCare())) {
            Glide.with(this).load(R.mipmap.goods_bottom3).asBitmap().dontTransform().dontAnimate().into(collectorImage);
        }

        List<CommodityDetailBean.ImgListBean> imgList = data.getImgList();
        // With no images the carousel keeps whatever it last showed.
        if (imgList != null && imgList.size() > 0) {
            List<String> mStrings = new ArrayList<>();
            for (CommodityDetailBean.ImgListBean commodityDetailImageBean : imgList) {
                // Server paths use backslashes; they go under the mall image root with slashes.
                mStrings.add("https://www.shop.example/mall/" + commodityDetailImageBean.getProduct_img_small().replaceAll("\\\\", "/"));
            }
            viewpager.setURL(mStrings);
            viewpager.setViewPagerSwitchStyle(new ZoomOutPageTransformer());
            viewpager.setAutoPlayState(true);
            viewpager.setIndicationPointState(true);
            viewpager.setViewPagerSwitchSpeed(500);
        }

        productName.setText(data.getP_product_name());
        productName.getPaint().setFakeBoldText(true);
        // The description is a page of its own; its address is product_describe.
        commodityDetail.loadUrl(data.getProduct_describe());

        if (isGroup()) {
            // Buying alone costs the list price; the group price needs reachNum members.
            add2ShopCart.setText(data.getProduct_price() + "元  " + Html.fromHtml("<font size='1'>单独购</font>"));
            buyNow.setText(data.getDiscount_price() + "元   " + reachNum + "人团");
            // The signNum extra wins over the product's count: signNum "12" shows "已拼12件", and
            // with no extra sale_count is shown.
            saleCount.setText("已拼" + (signNum == null ? data.getSale_count() : signNum) + "件");
        } else {
            saleCount.setText("月销：" + data.getSale_count() + "笔");
        }
        // Sale type "1" is priced in points, "0" in money.
        if ("1".equals(data.getProduct_sale_type())) {
            product_prices.setText(data.getSale_grade() + "积分");
            Originalprice.setVisibility(View.GONE);
        } else if ("0".equals(data.getProduct_sale_type())) {
            product_prices.setText("￥" + data.getDiscount_price());
            // When the two prices differ, the list price is shown struck through beside the
            // discount price.
            if (data.getProduct_price() != data.getDiscount_price()) {
                Originalprice.setVisibility(View.VISIBLE);
                Originalprice.setText("￥" + data.getProduct_price());
                Originalprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                Originalprice.setVisibility(View.GONE);
            }
        }
        // A product without spec groups is bought without choosing one.
        isspec = data.getSpecList().size() == 0;
    }

    public void getCartList(ComBean<ShopCartBean> res) {
        if (res != null && res.success) {
            if (badgeView == null) {
                badgeView = new BadgeView(this);
                badgeView.setBadgeGravity(Gravity.RIGHT | Gravity.TOP);
                badgeView.setTargetView(shopCart);
            }
            // getNum must hold a decimal integer, because Integer.parseInt throws on anything
            // else.
            badgeView.setBadgeCount(Integer.parseInt(res.data.getNum()));
        }
    }

    public void getProductAid(ComBean<ProductAid> ret) {
        if (ret != null && ret.success) {
            // The group list is requested only after the activity id arrives, because it is keyed
            // by that id.
            groupBuyRef = ret.data.getId();
            appNet.getGroupBuyMemberList(groupBuyRef);
        } else {
            // On failure no group list is requested, and groupBuyRef keeps any earlier value.
            ToastUtils.s("非活动商品");
        }
    }

    /**
     * Shows the number of open groups and the first two; the full list is behind Buylistss.
     */
    public void getGroupBuyMemberList(ComBean<List<GroupInfo>> res) {
        if (res != null && res.success) {
            groupInfoss = res.data;
            groupsize = res.data.size();
            Buynum.setText(groupsize + "人在拼单");
            List<GroupInfo> groupInfos = new ArrayList<>();
            // With 5 groups the header reads "5人在拼单" and rows 0 and 1 show; with 1 group only one
            // row shows.
            for (int i = 0; i < groupsize && i < 2; i++) {
                groupInfos.add(res.data.get(i));
            }
            // This replaces the rows shown, so a reload does not add duplicates.
            build.setDataSource(groupInfos);
        }
    }

    /**
     * Previews the newest review; without reviews only the header shows.
     */
    public void getProductEvaluateList(ComBean<List<AppraiseListBean>> res) {
        if (res != null && res.success && res.data != null && !res.data.isEmpty()) {
            AppraiseListBean bean = res.data.get(0);
            evaluationitem.setVisibility(View.VISIBLE);
            evaluationAll.setText("查看全部评价");
            String face = bean.getMemberImg();
            // A path that does not start with "http" is taken as relative and prefixed with the
            // shop's image root.
            if (face != null && !face.startsWith("http")) {
                face = "https://www.shop.example/shop/" + face;
            }
            Glide.with(this).load(face).asBitmap().dontAnimate().dontTransform().centerCrop()
                    .error(R.mipmap.mr_tx).into(evaluationImage);
            evaluationname.setText(bean.getMemberName());
            evaluationratingBar.setIsIndicator(true);
            // The grade must be a number string, because Float.parseFloat throws on anything else.
            evaluationratingBar.setRating(Float.parseFloat(bean.getEvaluateGrade()));
            evaluationtime.setText(FormatUtils.dateToString(bean.getCreateDate(), "yyyy-MM-dd"));
            evaluationcontext.setText(bean.getEvaluateContext());
            StringBuilder specs = new StringBuilder();
            if (bean.getSpecList() != null) {
                for (AppraiseListBean.SpecListBean s : bean.getSpecList()) {
                    // Each spec appears as "name : item" followed by four spaces, e.g. "颜色 : 红
                    // ".
                    specs.append(s.getSpecName()).append(" : ").append(s.getSpecItemName()).append("    ");
                }
            }
            evaluationSpecifications.setText(specs.toString());
        } else if (res != null && res.success) {
            evaluationitem.setVisibility(View.GONE);
            evaluationAll.setText("暂无评价");
        }
    }

    public void getRecommendProductList(ComBean<List<Recommend>> res) {
        if (res != null && res.success && res.data != null) {
            // The copy is a List<ProductBean>, so each Recommend must be a ProductBean; the
            // adapter's contents are replaced.
            recommendAdapter.setDataSource(new ArrayList<ProductBean>(res.data));
        }
    }

    public void addCollection(ComBean res) {
        if (res != null) {
            if (res.success) {
                ToastUtils.s("已成功关注");
                Glide.with(this).load(R.mipmap.goods_bottom33).asBitmap().dontTransform().dontAnimate().into(collectorImage);
                // Reloads so isCare is current before the next toggle.
                loadData();
            } else {
                ToastUtils.s(res.message);
            }
        }
    }

    public void delCollectionByPid(ComBean res) {
        if (res != null) {
            if (res.success) {
                ToastUtils.s("已取消关注！");
                Glide.with(this).load(R.mipmap.goods_bottom3).asBitmap().dontTransform().dontAnimate().into(collectorImage);
                // Reloading brings isCare up to date for the next toggle, as in addCollection.
                loadData();
            } else {
                ToastUtils.s(res.message);
            }
        }
    }

    @OnClick({R.id.tv_good_detail_title_good, R.id.Buylistss, R.id.shopCart, R.id.service, R.id.collector,
            R.id.add2ShopCart, R.id.buyNow, R.id.evaluate, R.id.details, R.id.Recommend, R.id.evaluationlist,
            R.id.iv_good_detai_share, R.id.iv_good_detai_back})
    public void onViewClicked(View view) {
        // The user id is read on each click, so a login made on another screen counts at once.
        String userId = SPUtils.getString(this, "user_id");
        switch (view.getId()) {
            case R.id.iv_good_detai_back:
                // Leaving by the arrow stores pos just as the back key does.
                SPUtils.put(this, "POSITION", pos);
                finish();
                break;
            case R.id.tv_good_detail_title_good:
                scrollView.smoothScrollTo(0, 0);
                break;
            case R.id.evaluate:
                scrollToPart(evaluationlist);
                break;
            case R.id.details:
                scrollToPart(commodityDetail);
                break;
            case R.id.Recommend:
                scrollToPart(gv);
                break;
            case R.id.evaluationlist:
                Intent appraise = new Intent(this, GroupCommodityAppraiseActivity.class);
                appraise.putExtra("pid", pid);
                startActivity(appraise);
                break;
            case R.id.service:
                ToastUtils.s("暂未开放此功能！");
                break;
            case R.id.shopCart:
                // MainActivity takes its tab from "POSITION"; 2 is the cart.
                SPUtils.put(this, "POSITION", 2);
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.Buylistss:
                // Until the group list arrives, groupsize is 0 and this shows the no-groups
                // message.
                if (groupsize == 0) {
                    ToastUtils.s("暂时没有人开团！");
                } else {
                    Intent intents = new Intent(this, GroupBuyingListActivity.class);
                    intents.putExtra("bean", data);
                    intents.putExtra("pid", pid);
                    GroupBuyingListActivity.inActivityDialog(this, intents);
                }
                break;
            default:
                // The rest act on the product, so they wait until it has loaded.
                if (data != null) {
                    onProductClicked(view, userId);
                }
                break;
        }
    }

    private void onProductClicked(View view, String userId) {
        switch (view.getId()) {
            case R.id.collector:
                // Removing a collection does not check login. Adding one sends a guest to the
                // login screen, and any other isCare value does nothing.
                if ("1".equals(data.getIsCare())) {
                    appNet.delCollectionByPid(userId, data.getId());
                } else if ("0".equals(data.getIsCare())) {
                    if (TextUtils.isEmpty(userId)) {
                        startActivity(new Intent(this, LoginActivity.class));
                    } else {
                        appNet.addCollection(data.getId(), userId);
                    }
                }
                break;
            case R.id.add2ShopCart:
                if (TextUtils.isEmpty(userId)) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else if (isGroup()) {
                    // pos 0: buy alone at the list price.
                    CommodityDetailNormsActivity.inActivityDialog(this, data, "Group", 0, groupBuyRef);
                } else {
                    // Normal mode passes isspec, so the norms screen knows whether a spec must be
                    // chosen, and the aid extra from the intent.
                    CommodityDetailNormsActivity.inActivityDialog(this, data, isspec, aid);
                }
                break;
            case R.id.buyNow:
                if (TextUtils.isEmpty(userId)) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else if (isGroup()) {
                    // pos 1: start a group at the group price.
                    CommodityDetailNormsActivity.inActivityDialog(this, data, "Group", 1, groupBuyRef);
                } else {
                    CommodityDetailNormsActivity.inActivityDialog(this, data, isspec, aid);
                }
                break;
            case R.id.iv_good_detai_share:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // The shared text is the product name and its discount price, e.g. a name followed
                // by "  ￥99".
                share.putExtra(Intent.EXTRA_TEXT, data.getP_product_name() + "  ￥" + data.getDiscount_price());
                startActivity(Intent.createChooser(share, "分享到"));
                break;
        }
    }

    /**
     * Scrolls so that the part starts just below the title bar.
     */
    private void scrollToPart(View part) {
        int top = 0;
        View v = part;
        // getTop is relative to the parent, so the offsets are added up the tree until the scroll
        // view is reached.
        while (v != scrollView) {
            top += v.getTop();
            ViewParent parent = v.getParent();
            // If the chain reaches a non-View parent first, the sum covers every level up to the
            // root.
            if (!(parent instanceof View)) {
                break;
            }
            v = (View) parent;
        }
        // A part 40 px into a block that starts 900 px down, with a 120 px title bar, scrolls to
        // 940 − 120 = 820.
        scrollView.smoothScrollTo(0, top - llTitle.getHeight());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key stores pos like the arrow and returns true, so the default back handling
        // does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SPUtils.put(this, "POSITION", pos);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The dialog-like screens opened here (norms, open groups, group leader) dim this window; any
     * result brings it back to full opacity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three are restored, because this method cannot tell which of the dialog screens
        // returned.
        CommodityDetailNormsActivity.outActivityDialog(this);
        GroupBuyingListActivity.outActivityDialog(this);
        ColonelInformationActivity.outActivityDialog(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the App.addActivity call in onCreate.
        App.removeActivity(this);
    }
}
