/*
 * Builds a home screen as one vertical RecyclerView of seven sections: banner, scrolling messages,
 * menu, special offers, group buy, brands and floor ads. Each section is an IndexItem whose type
 * string picks its sub-adapter. onViewCreated sets up the header and its listeners, creates the
 * sub-adapters and IndexItems, wires them into one RecyclerAdapter, then fires every request on
 * the AppNet service. The public get* methods take ComBean responses, store the list in the
 * matching IndexItem, notify that row's fixed position and stop the refresh spinner. Product
 * clicks store an id in ppid and request its attributes; getProductAid then opens a group-buy or a
 * normal product screen.
 */
package com.brariro.fragement;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garvovio.adapter.compat.base.intf.CommonAdapterIntf;
import com.garvovio.adapter.compat.recyclerview.RecyclerAdapter;
import com.brariro.R;
import com.brariro.activity.SearchActivity;
import com.brariro.activity.commodityList.CommodityTwoActivity;
import com.brariro.activity.commodityList.GroupCommodityActivity;
import com.brariro.activity.prepares.PreparesActivity;
import com.brariro.adapter.homeAdapter.BrandCoreAdapter;
import com.brariro.adapter.homeAdapter.FloorAdvertisingAdapter;
import com.brariro.adapter.homeAdapter.GroupBuyAdapter;
import com.brariro.adapter.homeAdapter.HomeMenuAdapter;
import com.brariro.adapter.homeAdapter.HomeMessageScrollAdapter;
import com.brariro.adapter.homeAdapter.HomeViewpagerAdapter;
import com.brariro.adapter.homeAdapter.PreferentialAdapter;
import com.brariro.bean.BannerBean;
import com.brariro.bean.Brandbean;
import com.brariro.bean.ComBean;
import com.brariro.bean.GroupBuyProduct;
import com.brariro.bean.ProductAid;
import com.brariro.bean.ProductDataBean;
import com.brariro.bean.ScrollBean;
import com.brariro.bean.ShopInfoBean;
import com.brariro.bean.homeBean.IndexItem;
import com.brariro.bean.homeBean.MenuBean;
import com.brariro.net.AppNet;
import com.brariro.utils.BadgeViewUtil;
import com.brariro.utils.SPUtils;
import com.brariro.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import zalbefen.dev.view.actbase.BaseFragment;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

/**
 * 主页
 */
@InjectLayout(R.layout.fragemnt_home)
public class HomeFragment extends BaseFragment {

    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.headerLeftText)
    TextView headerLeftText;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right)
    ImageView headerRight;

    /**
     * Single list that hosts every home section; setAdapter gives it its layout manager and
     * adapter.
     */
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    /**
     * Set in onCreateView and released in onDestroyView, which calls unbind on it without a null
     * check.
     */
    Unbinder unbinder;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.homeTopSearchEdit)
    EditText homeTopSearchEdit;
    @BindView(R.id.llHomeTopSearch)
    LinearLayout llHomeTopSearch;
    @BindView(R.id.returnTop)
    ImageButton returnTop;
    @BindView(R.id.rlTopHeader)
    RelativeLayout rlTopHeader;


    /**
     * Every request of this screen goes through this service, and loadData uses it straight away
     * in onViewCreated, so it must be set by then.
     */
    @InjectSrv(AppNet.class)
    private AppNet appNetMenu;


    private int height; //手机屏幕的长度高度
    /**
     * Built once in setAdapter; every response handler calls notifyItemChanged on it, so
     * setAdapter must have run before any response is applied.
     */
    RecyclerAdapter recyclerAdapter;
    /**
     * pid, aid, signNum and reachNum come from the first group-buy product in
     * getGroupBuyProductList. ppid and aaid hold the product last clicked in a banner or floor ad,
     * and getProductAid reads ppid when the attribute response comes back.
     */
    private String pid,aid,ppid,aaid;//团购产品id
    private String signNum;//成功人数
    private String reachNum;//成团人数
    /**
     * Each IndexItem is one row of the list: its type string from ADAPTER_TYPE selects the
     * sub-adapter, and setData fills in the list when the matching response arrives.
     */
    IndexItem<List<BannerBean>> listIndexItemBanner;//轮播
    IndexItem<List<ScrollBean>> listIndexItemScroll;//滚动信息
    IndexItem<List<Brandbean>> listIndexItemBrand;//品牌集合
    IndexItem<List<MenuBean>> listIndexItemMenu; //统计列表
    IndexItem<List<GroupBuyProduct>> listIndexItemPreferential;//特惠专区


    private IndexItem<List<GroupBuyProduct>> itemGroupBuy;//当天团购


    IndexItem<List<ProductDataBean>> floorAdvertisingData; //楼层广告



    HomeViewpagerAdapter homeViewpagerAdapter;
    HomeMessageScrollAdapter homeMessageScrollAdapter;
    HomeMenuAdapter menuAdapter;
    PreferentialAdapter preferentialAdapter;
    private GroupBuyAdapter groupBuyAdapter;
    BrandCoreAdapter brandCoreAdapter;
    FloorAdvertisingAdapter floorAdvertisingAdapter;


    private LinearLayoutManager layoutManager;

    /**
     * Indexes into ADAPTER_TYPE that also equal each section's position in the data source list,
     * which is why the handlers notify positions 0 to 6 directly. Reordering the array or the list
     * in setAdapter changes which row each handler refreshes.
     */
    private final int BANNER_SORT =  0;//轮播图
    private final int SCROOL_MESSAGE = 1;//滚动信息
    private final int MENU_SORT = 2; //顶部统计列表
    private final int PREFER_DAY = 3 ; //特惠专区
    private final int GROUP_BUY = 4; //当日团购
    private final int BRAND_CORE = 5;//品牌集合
    private final int FLOOR_ADVERTISING = 6; //楼层广告

    /**
     * The same key must be used for an IndexItem and for its .of registration in setAdapter,
     * because the TypeConvert returns this string to choose the row's adapter.
     */
    private String[] ADAPTER_TYPE = new String[]{"BANNER_SORT","SCROOL_MESSAGE","MENU_SORT","PREFER_DAY","GROUP_BUY","BRAND_CORE","FLOOR_ADVERTISING"};




    /**
     * Lifecycle hooks from BaseFragment that this screen leaves empty; loading happens in
     * onViewCreated instead.
     */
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
     * Refreshes the unread message badge each time the fragment becomes visible, but only when a
     * non-empty user_id is stored in SPUtils.
     */
    @Override
    protected void onVisible() {
        if(!TextUtils.isEmpty(SPUtils.getString(getActivity(),"user_id")))
            appNetMenu.getNoReadMessageListCount(SPUtils.getString(getActivity(),"user_id"));//获取未读消息

    }

    /**
     * Order matters. Views must be bound before initTitle touches them, the sub-adapters and
     * IndexItems must exist before setAdapter registers them, and recyclerAdapter must exist
     * before loadData's responses call notifyItemChanged.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initTitle();//顶部View
        initADapter();

        setAdapter();

        loadData();

    }



    /**
     * 初始化顶部View
     */
    private void initTitle() {
        headerRight.setVisibility(View.VISIBLE);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Screen height in pixels from the default display, stored in height.
        height = wm.getDefaultDisplay().getHeight();
        // When scrolling settles, the back-to-top button fades in over 1 s if the first visible
        // row is past index 3. For example, first visible 4 shows it, while 3 or less fades it out
        // and hides it.
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // layoutManager is only assigned here; the returnTop click passes it to
                    // MoveToPosition.
                    layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int pos = layoutManager.findFirstVisibleItemPosition();

                    if (pos > 3) {
                        returnTop.setAnimation(getAlphaAnimation(0, 1));
                        returnTop.setVisibility(View.VISIBLE);
                    } else {
                        returnTop.setAnimation(getAlphaAnimation(1, 0));
                        returnTop.setVisibility(View.GONE);
                    }

                }

            }
        });
        // Pull to refresh repeats loadData's requests except getMenuData, so the menu row keeps
        // its old data. Each response handler then clears the spinner.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                appNetMenu.getWebData();//公司信息
                appNetMenu.getBanners();//广告接口
                appNetMenu.getArticles(0, 5);    //首页资讯
                appNetMenu.getTopBrandList("", 0, 10);//品牌核心
                appNetMenu.getMainProductData();//楼层广告
                appNetMenu.getGroupBuyProductList("groupBuy", "", 0, 1);//当前团购
                appNetMenu.getGroupBuyProductList2("dayBuy", "", 0, 20);//每日特惠
                if(!TextUtils.isEmpty(SPUtils.getString(getActivity(),"user_id")))
                    appNetMenu.getNoReadMessageListCount(SPUtils.getString(getActivity(),"user_id"));//获取未读消息
            }
        });
        headerRightText.setVisibility(View.GONE);
        headerText.setVisibility(View.GONE);

        //将返回图标染成白色
        Drawable drawable = getResources().getDrawable(R.mipmap.back);
        // mutate gives this view its own drawable state, so tinting it white does not tint other
        // views that share the same back icon.
        Drawable mutate = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTintList(mutate, ColorStateList.valueOf(Color.WHITE));
        headerLeft.setImageDrawable(mutate);

        headerRight.setImageResource(R.mipmap.news);
        llHomeTopSearch.setVisibility(View.VISIBLE);
        rlTopHeader.setBackgroundColor(getResources().getColor(R.color.red));


        // The left header icon opens PreparesActivity.
        headerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(new Intent(getActivity(), PreparesActivity.class));
            }
        });


        // The search box acts as a button: a click opens SearchActivity with pos 0 rather than
        // accepting input here.
        homeTopSearchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("pos",0);//0代表普通商品列表
                startActivity(intent);
            }
        });
        // Jumps straight to row 0 and fades the button out.
        returnTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MoveToPosition(layoutManager, 0);

                returnTop.setAnimation(getAlphaAnimation(1, 0));
                returnTop.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds a 1000 ms fade from start to end alpha, with the ints widened to float: 0 to 1 fades
     * in, 1 to 0 fades out.
     */
    @NonNull
    private AlphaAnimation getAlphaAnimation(int start, int end) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(start, end);
        alphaAnimation.setDuration(1000);
        return alphaAnimation;
    }

    //实现RecyclerView的置顶效果
    public static void MoveToPosition(LinearLayoutManager manager, int n) {
        // Puts row n at the very top with zero pixel offset, then sets stack-from-end on the same
        // manager.
        manager.scrollToPositionWithOffset(n, 0);
        manager.setStackFromEnd(true);
    }



    /**
     * 初始化多样式的adapter
     */
    private void initADapter() {

        // One sub-adapter per section; all must exist before setAdapter passes them to the
        // builder.
        homeViewpagerAdapter = new HomeViewpagerAdapter();

        homeMessageScrollAdapter = new HomeMessageScrollAdapter();

        menuAdapter = new HomeMenuAdapter();

        preferentialAdapter = new PreferentialAdapter();

        groupBuyAdapter = new GroupBuyAdapter();

        brandCoreAdapter = new BrandCoreAdapter();

        floorAdvertisingAdapter = new FloorAdvertisingAdapter();

        // Each IndexItem starts with null for its first three constructor arguments plus its type
        // key; setData supplies the list later.
        listIndexItemBanner = new IndexItem<>(null,null,null,ADAPTER_TYPE[BANNER_SORT]);
        listIndexItemScroll = new IndexItem<>(null,null,null,ADAPTER_TYPE[SCROOL_MESSAGE]);
        listIndexItemMenu = new IndexItem<>(null ,null,null,ADAPTER_TYPE[MENU_SORT]);
        listIndexItemPreferential = new IndexItem<>(null,null,null,ADAPTER_TYPE[PREFER_DAY]);
        itemGroupBuy = new IndexItem<>(null,null,null,ADAPTER_TYPE[GROUP_BUY]);
        listIndexItemBrand = new IndexItem<>(null,null,null,ADAPTER_TYPE[BRAND_CORE]);
        floorAdvertisingData = new IndexItem<>(null ,null ,null ,ADAPTER_TYPE[FLOOR_ADVERTISING]);



        // A floor ad click reports an activity id and a product id. The product id goes into ppid
        // and its attributes are requested, so getProductAid can choose which screen to open.
        floorAdvertisingAdapter.setAidPids(new FloorAdvertisingAdapter.ProductPids() {
            @Override
            public void getAidPids(String aid, String pid) {
                ppid = pid;
                aaid = aid;
                appNetMenu.getProductAid(ppid);
            }
        });
        // A banner click passes a product id as a String; an empty string is ignored, so such
        // banners open nothing.
        homeViewpagerAdapter.setOnItemClickListener(new HomeViewpagerAdapter.OnItemClickListener() {
            @Override
            public void onClick(String position) {
                if(!"".equals(position)) {
                    ppid = position;
                    appNetMenu.getProductAid(ppid);
                }
            }
            });
    }




    //获取商品属性去跳转
    public void getProductAid(ComBean<ProductAid> ret) {
        // A successful attribute response opens GroupCommodityActivity for ppid, passing the
        // response's signNum under the key reachNum. Any other result, including null, opens
        // CommodityTwoActivity for the same ppid as a normal purchase.
        if (ret != null && ret.success) {
            Intent intent = new Intent(getContext(), GroupCommodityActivity.class);
            intent.putExtra("pos",0);//0代表普通商品列表
            intent.putExtra("pid",ppid);
            intent.putExtra("type", "Groupbuy");
            intent.putExtra("reachNum",ret.data.getSignNum());
            getContext().startActivity(intent);
        }else {
            Intent intent = new Intent(getContext(), CommodityTwoActivity.class);
            intent.putExtra("pos",0);//0代表普通商品列表
            intent.putExtra("pid",ppid);
            intent.putExtra("type", "buy");
            getContext().startActivity(intent);
        }
    }


    /**
     * A failed menu response shows its message; successful data is not stored here.
     */
    public void getMenuData2(ComBean<List<MenuBean>> res) {
        if (res == null || !res.success) {
            ToastUtils.s(res.message);
        }
    }


    //初始化adapter
    public void setAdapter() {
        // A fresh vertical LinearLayoutManager is set on every call, while the adapter is reused
        // once built.
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        recycleView.setLayoutManager(layout);

        if (recyclerAdapter == null) {
            recyclerAdapter = new RecyclerAdapter.Builder()
                    .of(ADAPTER_TYPE[BANNER_SORT], homeViewpagerAdapter)
                    .of(ADAPTER_TYPE[SCROOL_MESSAGE], homeMessageScrollAdapter)
                    .of(ADAPTER_TYPE[MENU_SORT], menuAdapter)
                    .of(ADAPTER_TYPE[PREFER_DAY], preferentialAdapter)
                    .of(ADAPTER_TYPE[GROUP_BUY], groupBuyAdapter)
                    .of(ADAPTER_TYPE[BRAND_CORE], brandCoreAdapter)
                    .of(ADAPTER_TYPE[FLOOR_ADVERTISING], floorAdvertisingAdapter)
                    .build();
        }
        recycleView.setAdapter(recyclerAdapter);


        // The adapter asks for a view type per position. Returning the IndexItem's type string
        // maps row i to the sub-adapter registered under that key.
        recyclerAdapter.setTypeConvert(new CommonAdapterIntf.TypeConvert() {
            @Override
            public Object convert(CommonAdapterIntf commonAdapterIntf, int i) {
                String type = ((IndexItem) commonAdapterIntf.getItem(i)).getType();
                return type;
            }
        });
        // This row order fixes the positions the handlers notify: 0 banner, 1 scroll, 2 menu, 3
        // preferential, 4 group buy, 5 brand, 6 floor ads.
        recyclerAdapter.setDataSource(Arrays.asList(new IndexItem[]{listIndexItemBanner, listIndexItemScroll, listIndexItemMenu,
                listIndexItemPreferential, itemGroupBuy,listIndexItemBrand,floorAdvertisingData}));


        // pid stays null until a non-empty group-buy list arrives, so a click before that only
        // shows a toast.
        groupBuyAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //跳转团购
                if (pid == null) {
                    ToastUtils.s("当前没有活动商品，敬请期待!!");
                } else {
                    Intent intent = new Intent(getContext(), GroupCommodityActivity.class);
                    intent.putExtra("pid", pid);
                    intent.putExtra("type", "Groupbuy");
                    intent.putExtra("signNum",signNum);
                    intent.putExtra("reachNum",reachNum);
                    intent.putExtra("pos",0);//0代表普通商品列表
                    getContext().startActivity(intent);
                }
            }
        });
    }


    /**
     * Binds the view inflated by the base class and keeps the Unbinder for onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is destroyed.
        unbinder.unbind();
    }

    /**
     * Requests data for every section; each handler updates only its own row. The unread count is
     * requested only when a user_id is stored.
     */
    private void loadData() {
        appNetMenu.getWebData();//公司信息
        appNetMenu.getBanners();//广告接口
        appNetMenu.getArticles(0, 5);    //首页资讯
        appNetMenu.getMenuData("top");//统计列表
        appNetMenu.getTopBrandList("", 0, 10);//品牌核心
        appNetMenu.getMainProductData();//楼层广告
        appNetMenu.getGroupBuyProductList("groupBuy", "", 0, 1);//当前团购
        appNetMenu.getGroupBuyProductList2("dayBuy", "", 0, 20);//每日特惠
        if(!TextUtils.isEmpty(SPUtils.getString(getActivity(),"user_id")))
            appNetMenu.getNoReadMessageListCount(SPUtils.getString(getActivity(),"user_id"));//获取未读消息
    }


    public void getGroupBuyProductList(ComBean<List<GroupBuyProduct>> ret) {
        // Only the first product drives the group-buy click. Its product id, activity id and its
        // sign and reach counts (turned into strings, e.g. 12 becomes "12") are cached. A failed
        // or empty response leaves the previous values and row untouched.
        if (ret != null && ret.success) {
            List<GroupBuyProduct> data = ret.data;
            if (data != null && !data.isEmpty()) {
                itemGroupBuy.setData(ret.data);
                pid = data.get(0).getProductId();
                signNum = data.get(0).getSignNum() + "";
                reachNum = data.get(0).getReachNum()+"";
                aid = data.get(0).getActivityId();
                recyclerAdapter.notifyItemChanged(4);
            }
        }
        // Stops the refresh spinner whatever the outcome; every handler does this, so the first
        // response handled ends the spinner.
        swipeRefreshLayout.setRefreshing(false);
    }

    public void getGroupBuyProductList2(ComBean<List<GroupBuyProduct>> res) {
        // Fills the special-offer row at position 3; a failed response shows no message here.
        if (res != null && res.success) {
            listIndexItemPreferential.setData(res.data);
            recyclerAdapter.notifyItemChanged(3);
        }
        swipeRefreshLayout.setRefreshing(false);
    }


    public void getWebData(ComBean<ShopInfoBean> res) {
        if (res != null && res.success) {
        }

        // Ends the refresh spinner whatever the response holds.
        swipeRefreshLayout.setRefreshing(false);
    }
    public void getNoReadMessageListCount(ComBean res) {
        if (res != null && res.success) {
            // The count arrives as a Double. Zero clears the badge and stores 0 under
            // message_number; otherwise the badge shows the count and the rounded int is saved,
            // e.g. 3.0 becomes 3.
            double data = (Double) res.data;
            if (data == 0){
                BadgeViewUtil.setBadgeView(getActivity(), 0.0, headerRight, 0);
                SPUtils.put(getActivity(), "message_number", 0);

            }else {
                BadgeViewUtil.setBadgeView(getActivity(), data, headerRight, 0);
                SPUtils.put(getActivity(), "message_number", getInt(data));
            }
        }
        swipeRefreshLayout.setRefreshing(false);
    }
    public static int getInt(double number){
        // Rounds half up to a whole number through BigDecimal: 2.5 gives 3, 2.4 gives 2, and -2.5
        // gives -3, since ROUND_HALF_UP rounds away from zero. parseInt throws
        // NumberFormatException for results outside the int range, and new BigDecimal throws for
        // NaN or infinity.
        BigDecimal bd = new BigDecimal(number).setScale(0, BigDecimal.ROUND_HALF_UP);
        return Integer.parseInt(bd.toString());
    }

    public void getBanners(ComBean<List<BannerBean>> res) {
        // A success fills row 0, a failed non-null response shows the server message, and a null
        // response shows nothing.
        if (res != null && res.success) {
            listIndexItemBanner.setData(res.data);
            recyclerAdapter.notifyItemChanged(0);
        } else if (res != null) {
            ToastUtils.s(res.message);
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    public void getArticles(ComBean<List<ScrollBean>> res) {
        // Same handling as the banner, for the scrolling message row at position 1.
        if (res != null && res.success) {
            listIndexItemScroll.setData(res.data);
            recyclerAdapter.notifyItemChanged(1);
        } else if (res != null) {
            ToastUtils.s(res.message);
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    public void getMenuData(ComBean<List<MenuBean>> res) {
        // Same handling as the banner, for the menu row at position 2.
        if (res != null && res.success) {
            listIndexItemMenu.setData(res.data);
            recyclerAdapter.notifyItemChanged(2);
        } else if (res != null) {
            ToastUtils.s(res.message);
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    public void getTopBrandList(ComBean<List<Brandbean>> res) {
        // Same handling as the banner, for the brand row at position 5.
        if (res != null && res.success) {
            listIndexItemBrand.setData(res.data);
            recyclerAdapter.notifyItemChanged(5);
        } else if (res != null) {
            ToastUtils.s(res.message);
        }
        swipeRefreshLayout.setRefreshing(false);
    }
    public void getMainProductData(ComBean<List<ProductDataBean>> res) {
        // Same handling as the banner, for the floor ad row at position 6.
        if (res != null && res.success) {
            floorAdvertisingData.setData(res.data);
            recyclerAdapter.notifyItemChanged(6);
        } else if (res != null) {
            ToastUtils.s(res.message);
        }
        swipeRefreshLayout.setRefreshing(false);
    }
}
