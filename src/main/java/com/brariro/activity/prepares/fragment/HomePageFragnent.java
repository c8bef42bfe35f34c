/*
 * Builds a community home screen: a banner of notice images, a vertically scrolling news ticker, a
 * two-row RecyclerView (one featured group-buy product, then a brand product list) and a grid of
 * shortcut tiles that open web pages or other activities. Each onResume asks the injected AppNet
 * service for home data for the stored area id, and getHomePageMessage refills the rows, banner
 * and ticker from the reply. Tapping the community name requests the user's registered communities
 * for a picker dialog; a pick either opens an application form or switches community, after which
 * switchingCommunity rebuilds the stored page suffix and reloads. SPUtils preferences are the
 * shared state: AreaId, areaName, the user names and the URL suffix appended to each web link
 * built here.
 */
package com.brariro.activity.prepares.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bianming.activity.BianmingActivity;
import com.garvovio.adapter.compat.base.intf.CommonAdapterIntf;
import com.garvovio.adapter.compat.recyclerview.RecyclerAdapter;
import com.brariro.R;
import com.brariro.activity.LoginActivity;
import com.brariro.activity.MainActivity;
import com.brariro.activity.prepares.PreparesActivity;
import com.brariro.activity.commodityList.GroupCommodityActivity;
import com.brariro.activity.prepares.AutoVerticalViewDataData;
import com.brariro.activity.prepares.AutoVerticalViewView;
import com.brariro.adapter.SwitchingCommunityAdapter;
import com.brariro.adapter.homeAdapter.BrandCoreTwoAdapter;
import com.brariro.adapter.homeAdapter.GroupBuyPageAdapter;
import com.brariro.bean.ComBean;
import com.brariro.bean.GroupBuyProduct;
import com.brariro.bean.HomePageMessageBean;
import com.brariro.bean.homeBean.IndexItem;
import com.brariro.bean.registerComyBean;
import com.brariro.net.AppNet;
import com.brariro.utils.GlideImageLoader;
import com.brariro.utils.SPUtils;
import com.brariro.utils.ToastUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.jalvedor.activity.LingliActivity;
import com.velbedex.activity.ShequCenterActivity;
import com.velbedex.activity.ui.YiQiBaActivity;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zalbefen.dev.view.actbase.BaseFragment;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

@InjectLayout(R.layout.activity_home_page_fragnent)
public class HomePageFragnent extends BaseFragment{
    @BindView(R.id.ll_top)
    LinearLayout lltop;
    /**
     * GROUP_BUY and BRAND_CORE index ADAPTER_TYPE; each string is both the type tag stored in an
     * IndexItem and the key the RecyclerAdapter builder maps to a sub-adapter, so the two uses
     * must keep the same text.
     */
    private final int GROUP_BUY = 0;
    private final int BRAND_CORE = 1;
    private String[] ADAPTER_TYPE  = {"GROUP_BUY",      "BRAND_CORE"};
    //轮播
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Static, so the lists are shared by every instance; each successful load replaces them with
     * fresh copies of urls and tips rather than editing them in place.
     */
    public static List<?> images = new ArrayList<>();
    public static List<String> titles = new ArrayList<>();
    //当前社区
    @BindView(R.id.name)
    TextView name;
    //退出按钮
    @BindView(R.id.close)
    ImageView close;
    //滚动
    @BindView(R.id.homeViewFlipper)
    AutoVerticalViewView homeMarquee;

    /**
     * Holds the binding made in onCreateView so onDestroyView can release it.
     */
    Unbinder unbinder1;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    private GroupBuyPageAdapter groupBuyAdapter;
    /**
     * The two row models are fixed at positions 0 and 1 of the adapter's data source, which is why
     * the load handler redraws rows with notifyItemChanged(0) and notifyItemChanged(1).
     */
    private IndexItem<GroupBuyProduct> itemGroupBuy;
    /**
     * pid, signNum and reachNum are copied from the first group-buy product on each load and sent
     * as extras when that row is tapped; they stay null until a load succeeds.
     */
    private String pid;
    private String signNum;
    private String reachNum;
    RecyclerAdapter recyclerAdapter;
    BrandCoreTwoAdapter brandCoreAdapter;
    IndexItem<List<HomePageMessageBean.ProductMapListBean>> listIndexItemBrand;
    @BindView(R.id.ll_xin)
    LinearLayout llXin;
    @BindView(R.id.ll_fu)
    LinearLayout llFu;
    @BindView(R.id.ll_lin)
    LinearLayout llLin;
    //活动投票
    @BindView(R.id.ll_li)
    LinearLayout llLi;
    @BindView(R.id.ll_linli)
    LinearLayout llLinli;
    @BindView(R.id.ll_center)
    LinearLayout llCenter;
    //网上商城
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    /**
     * Parallel lists: index i of urls, tips and ids all describe the i-th notice, so a banner
     * position can be used directly as an index into ids.
     */
    List<String> urls = new ArrayList<>();
    List<String> tips = new ArrayList<>();
    List<String> ids =new ArrayList<>();
    private String aid;
    /**
     * Ticker entries, rebuilt on each load; its click handler reads the entry at the tapped
     * position.
     */
    List<AutoVerticalViewDataData> data3 = new ArrayList<>();

    /**
     * Every network request in this screen goes through this injected service.
     */
    @InjectSrv(AppNet.class)
    private AppNet appNetMenu;

    @Override
    protected void onVisible() {

    }

    @Override
    protected void initPrepare() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first: setAdapter below touches recycleView, and it also needs the
        // adapters and row models that initADapter creates.
        ButterKnife.bind(this,view);
        initview();
        initADapter();
        setAdapter();
        // Alpha 0 makes the top bar fully transparent even though the colour channels are white.
        lltop.setBackgroundColor(Color.argb(0,255, 255, 255));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the screen after returning from any opened activity
        // or a community switch.
        loadData();
    }

    private void initview() {

    }

    private void initADapter() {
        groupBuyAdapter = new GroupBuyPageAdapter();
        brandCoreAdapter = new BrandCoreTwoAdapter();

        // Rows start with null data and only their type tag; getHomePageMessage fills them in
        // later.
        itemGroupBuy = new IndexItem<>(null, null, null, ADAPTER_TYPE[GROUP_BUY]);

        listIndexItemBrand = new IndexItem<>(null, null, null, ADAPTER_TYPE[BRAND_CORE]);
    }

    public void setAdapter(){
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layout);
        // The adapter is built only once, so if the view is created again the same adapter and row
        // models are reattached.
        if(recyclerAdapter==null){
            recyclerAdapter = new RecyclerAdapter.Builder()
                    .of(ADAPTER_TYPE[GROUP_BUY],groupBuyAdapter)
                    .of(ADAPTER_TYPE[BRAND_CORE],brandCoreAdapter)
                    .build();
        }
        recycleView.setAdapter(recyclerAdapter);
        recycleView.setFocusable(false);
        recycleView.setHasFixedSize(true);
        // With nested scrolling off, the list does not scroll on its own inside a scrolling parent
        // and moves with the rest of the page.
        recycleView.setNestedScrollingEnabled(false);
        recyclerAdapter.setTypeConvert(new CommonAdapterIntf.TypeConvert() {
            @Override
            public Object convert(CommonAdapterIntf commonAdapterIntf, int i) {
                //返回条目的类别
                String type = ((IndexItem) commonAdapterIntf.getItem(i)).getType();
                return type;
            }
        });
        // Arrays.asList gives a fixed-size list, so the screen always has exactly these two rows;
        // only their contents change.
        recyclerAdapter.setDataSource(Arrays.asList(itemGroupBuy, listIndexItemBrand));
        groupBuyAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getContext(), GroupCommodityActivity.class);
                intent.putExtra("pid", pid);
                intent.putExtra("type", "Groupbuy");
                intent.putExtra("signNum", signNum);
                intent.putExtra("reachNum", reachNum);
                intent.putExtra("pos", 0);
                getContext().startActivity(intent);
            }
        });
    }
    List<GroupBuyProduct> data = new ArrayList<>();
    List<HomePageMessageBean.ProductMapListBean> data2 = new ArrayList<>();
    List<HomePageMessageBean.ComyNoticeListBean> comyNoticeList = new ArrayList<>();
    List<HomePageMessageBean.ComyNewsListBean> comyNewsList  = new ArrayList<>();
    private String AreaId;
    private void loadData() {
        // Requests home data for the stored area; the greeting is shown at once from stored values
        // without waiting for the reply.
        String s = SPUtils.getString(getActivity(), "AreaId");
        appNetMenu.getHomePageMessage(s);
        name.setText("HELLO,"+SPUtils.getString(getActivity(), "name")+" "+SPUtils.getString(getActivity(), "areaName"));
    }
    public void getHomePageMessage(ComBean<HomePageMessageBean>res){
        // Only a non-null, successful reply changes the screen; otherwise everything shown keeps
        // its previous content. On success res.data is read without a null check.
        if(res!=null&&res.success){
            if (data!=null) data.clear();
            if (data2!=null) data2.clear();
            if (comyNoticeList!=null) comyNoticeList.clear();
            if (comyNewsList!=null) comyNewsList.clear();
            // The fields now point at the reply's own lists, so the clears above only affect the
            // lists being replaced.
            data = res.data.getGroupBuyMapList();
            data2 = res.data.getProductMapList();
            comyNoticeList = res.data.getComyNoticeList();
            comyNewsList = res.data.getComyNewsList();
            //偏移
            SPUtils.put(getActivity(),"baifenbi",res.data.getOffsetRatil());
            // Only the first group-buy product is shown; if the list is null or empty, row 0 keeps
            // whatever it showed before.
            if (data!=null&&!data.isEmpty()){
                itemGroupBuy.setData(data.get(0));
                pid = data.get(0).getProductId();
                signNum = data.get(0).getSignNum() + "";
                reachNum = data.get(0).getReachNum() + "";
                aid = data.get(0).getActivityId();
                recyclerAdapter.notifyItemChanged(0);
            }
            // The brand row receives the whole list, and again an empty reply leaves the old rows
            // in place.
            if (data2!=null&&!data2.isEmpty()) {
                listIndexItemBrand.setData(data2);
                recyclerAdapter.notifyItemChanged(1);
            }
                urls.clear();
                tips.clear();
                ids.clear();
                // The null check in the loop condition makes a missing notice list produce an
                // empty banner. Example: three notices give three banner pages, and tapping page 2
                // opens the notice ids.get(2).
                for (int i = 0; comyNoticeList!=null && i <comyNoticeList.size();i++){
                    urls.add("https://www.community.example/xfll/"+comyNoticeList.get(i).getNoticeImg());
                    tips.add(comyNoticeList.get(i).getNoticeTitle());
                    ids.add(comyNoticeList.get(i).getId());
                }
            // Copies decouple the banner from urls and tips, which are cleared and refilled on the
            // next load.
            images = new ArrayList<>(urls);
            titles =new ArrayList<>(tips);
            banner.setBannerStyle(5);
            banner.setImageLoader(new GlideImageLoader());
            banner.setImages(images);
            banner.setBannerAnimation(Transformer.DepthPage);
            banner.setBannerTitles(titles);
            banner.isAutoPlay(true);
            // Each banner page is shown for 4000 ms, that is 4 seconds, before auto-play moves on.
            banner.setDelayTime(4000);
            banner.setIndicatorGravity(6);
            banner.start();
            // The listener is set again on each load; it opens the notice page in
            // ShequCenterActivity, passing a URL built from the notice id plus the stored suffix.
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    Intent intent8 = new Intent(getActivity(), ShequCenterActivity.class);
                    String url8 = "https://www.community.example/xfll/community/appSignInComy.jsp?url=/xfll/community/wap/jsp/service/noticeInfo.jsp?id="+ids.get(position)+ SPUtils.getString(getActivity(),"URL");
                    intent8.putExtra("url", url8);
                    startActivity(intent8);
                }
            });
            //滚动
            data3.clear();
            if (comyNewsList!=null){
                for (HomePageMessageBean.ComyNewsListBean scrollBean : comyNewsList) {
                    data3.add(new AutoVerticalViewDataData("", scrollBean.getNoticeTitle(), scrollBean.getId()));
                }
            }
            homeMarquee.setViews(data3);

            homeMarquee.setOnItemClickListener(new AutoVerticalViewView.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Intent intent8 = new Intent(getActivity(), ShequCenterActivity.class);
                    // The stored URL suffix is appended after the id so the page receives the same
                    // user and community parameters as the other web links.
                    String url8 = "https://www.community.example/xfll/community/appSignInComy.jsp?url=/xfll/community/wap/jsp/service/noticeInfo.jsp?id="+data3.get(position).getUrl()+SPUtils.getString(getActivity(),"URL");
                    intent8.putExtra("url", url8);
                    startActivity(intent8);

                }
            });

        }
    }
    @Override
    public void lazyinitData() {

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();//取消注册
        // Releases the bindings made in onCreateView when the fragment's view goes away.
        unbinder1.unbind();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class produces the root view; binding it here gives unbinder1 something to
        // release later.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, rootView);
        return rootView;
    }
    //点击事件
    @OnClick({R.id.name, R.id.close, R.id.ll_xin, R.id.ll_fu, R.id.ll_lin, R.id.ll_li, R.id.ll_linli, R.id.ll_center, R.id.ll_shop, R.id.ll_home})
    public void onViewClicked(View view) {
        // The name and close tiles only send requests; their replies are handled in
        // getregisterComyList and outLoginSession. Every web tile appends the stored suffix, which
        // switchingCommunity rebuilds after a switch.
        switch (view.getId()) {
            case R.id.name:
                appNetMenu.getregisterComyList(SPUtils.getString(getActivity(), "userId"));
                break;
            case R.id.close:
                appNetMenu.outLoginSession();
                break;
            case R.id.ll_xin:
                Intent intent = new Intent(getActivity(), YiQiBaActivity.class);
                String url = "https://www.community.example/xfll/community/appSignInComy.jsp?url=/xfll/community/wap/jsp/public/together.jsp?id=5"+ SPUtils.getString(getActivity(),"URL");
                intent.putExtra("url", url);
                startActivity(intent);
                break;
            case R.id.ll_fu:
                Intent intent4 = new Intent(getActivity(), ShequCenterActivity.class);
                String url4 = "https://www.community.example/xfll/community/appSignInComy.jsp?url=/xfll/community/wap/jsp/person/visitor/visitor.jsp?id=218cd79e10e24ba991fbae775cc94fa3"+SPUtils.getString(getActivity(),"URL");
                intent4.putExtra("url", url4);
                startActivity(intent4);
                break;
            case R.id.ll_lin:
                startActivity(new Intent(getActivity(), BianmingActivity.class));
                break;
            case R.id.ll_li:
                Intent intent5 = new Intent(getActivity(), ShequCenterActivity.class);
                String url5 = "https://www.community.example/xfll/community/appSignInComy.jsp?url=/xfll/community/wap/jsp/person/vote-list.jsp?id=22"+SPUtils.getString(getActivity(),"URL");
                intent5.putExtra("url", url5);
                startActivity(intent5);
                break;
            case R.id.ll_center:
                Intent intent3 = new Intent(getActivity(), ShequCenterActivity.class);
                String url3 = "https://www.community.example/xfll/community/appSignInComy.jsp?url=/xfll/community/wap/jsp/service/center.jsp"+SPUtils.getString(getActivity(),"URL");
                intent3.putExtra("url", url3);
                startActivity(intent3);
                break;
            case R.id.ll_shop:
                // POSITION is stored as 0 in preferences before MainActivity is opened.
                SPUtils.put(getActivity(), "POSITION", 0);
                Intent intent2 = new Intent(getActivity(), MainActivity.class);
                startActivity(intent2);
                break;
            case R.id.ll_linli:
                Intent intent7 = new Intent(getActivity(), LingliActivity.class);
                String url7 = "https://www.community.example/xfll/community/appSignInComy.jsp?url=/xfll/community/wap/jsp/service/circle.jsp"+SPUtils.getString(getActivity(),"URL");
                intent7.putExtra("url", url7);
                startActivity(intent7);
                break;
            case R.id.ll_home:
                Intent intent6 = new Intent(getActivity(), ShequCenterActivity.class);
                String url6 = "https://guest.example/fallapp-main-zhengongyun/url/guest?areaId=a53ae29c010b426d851c6c4bbeb1f29e"+SPUtils.getString(getActivity(),"URL");
                intent6.putExtra("url", url6);
                startActivity(intent6);
                break;
        }
    }

    private SwitchingCommunityAdapter mAdapter;
    /**
     * On a successful reply, the registered communities are shown in the picker dialog; a failed
     * or null reply does nothing.
     */
    public void getregisterComyList(ComBean<List<registerComyBean>>res){
        if(res!=null&&res.success){
            showPhoneAgreement(res.data);
        }
    }
    private void showPhoneAgreement(List<registerComyBean> been) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The dialog is shown before its window is customised; its content is only replaced after
        // show, so findViewById below runs against the new layout.
        AlertDialog dialog = builder.show();
        Window dialogwindow = dialog.getWindow();
        // A transparent background plus full-width, top-gravity layout lets the custom layout
        // supply all of the dialog's look.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialogwindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialogwindow.setContentView(R.layout.activity_switching_community);
        dialogwindow.getAttributes();
        dialogwindow.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        ListView list = (ListView) dialog.findViewById(R.id.list);
        ImageView close = (ImageView) dialog.findViewById(R.id.close);
        // The list adapter is created once and reused, with its data replaced on each open.
        if(mAdapter==null){
            mAdapter = new SwitchingCommunityAdapter(getActivity());
        }
        list.setAdapter(mAdapter);
        mAdapter.setDataSource(been);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                registerComyBean registerComyBean1 = been.get(i);
                // An isEnter value of "0" opens the application form for that community; any other
                // value switches to it.
                if(registerComyBean1.getIsEnter().equals("0")){
                    ss(registerComyBean1.getAreaId(),SPUtils.getString(getActivity(), "userId"));
                }else {
                    // The chosen area id is also kept in the AreaId field because
                    // switchingCommunity builds the new suffix and reload from it.
                    AreaId = registerComyBean1.getAreaId();
                    SPUtils.put(getActivity(), "AreaId", "");
                    SPUtils.put(getActivity(), "areaName", "");
                    SPUtils.put(getActivity(), "AreaId", AreaId);
                    SPUtils.put(getActivity(), "areaName", registerComyBean1.getAreaName());
                    appNetMenu.switchingCommunity(registerComyBean1.getAreaId(),registerComyBean1.getAreaName());
                    dialog.dismiss();
                }
            }
        });
    }
    /**
     * On success the new suffix is built from the stored user values plus AreaId, home data is
     * reloaded for that area and the greeting is rebuilt using the "uname" value.
     */
    public void switchingCommunity(ComBean res){
        if(res!=null&&res.success){
            // The web pages' suffix now names the new community.
            SPUtils.put(getActivity(), "URL", PreparesActivity.pagesSuffix(SPUtils.getString(getActivity(), "user_id"), SPUtils.getString(getActivity(), "name"), SPUtils.getString(getActivity(), "uname"), AreaId, SPUtils.getString(getActivity(), "areaName"), SPUtils.getString(getActivity(), "userId")));
            appNetMenu.getHomePageMessage(AreaId);
            name.setText("HELLO,"+SPUtils.getString(getActivity(), "uname")+" "+SPUtils.getString(getActivity(), "areaName"));
        }
    }
    /**
     * Builds the same application form as ss, but through builder.show() followed by replacing the
     * window content.
     */
    private void showGPSAgreement(final String areaId,final String userId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final AlertDialog dialog = builder.show();
        dialog.getWindow().setContentView(R.layout.item_tips);
        Button sure = (Button) dialog.findViewById(R.id.sure);
        Button cancel = (Button) dialog
                .findViewById(R.id.cancel);
        final EditText text = (EditText) dialog.findViewById(R.id.text);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // Tapping the field makes it focusable and opens the soft keyboard explicitly.
            text.setFocusable(true);
            text.setFocusableInTouchMode(true);
            text.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) text.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(text, 0);
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ss = text.getText().toString();
                // Empty text only shows a toast and keeps the dialog open; non-empty text sends
                // the application and closes it.
                if(TextUtils.isEmpty(ss)){
                    ToastUtils.s("描述不能为空");
                }else {
                    appNetMenu.examineRegisterComy(areaId, userId, ss);
                    dialog.dismiss();
                }
            }
        });
    }
    /**
     * Shows the application form for a community the user has not entered yet; the text typed here
     * is sent with the area and user ids.
     */
    public void ss(final String areaId,final String userId){
        AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_tips, null);
        dialog.setView(view);
        // show() must come before the lookups below, since the dialog's views can only be found
        // once it has been shown.
        dialog.show();
        Button sure = (Button) dialog.findViewById(R.id.sure);
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        final EditText edCount = (EditText) dialog.findViewById(R.id.text);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // As in the other form, the keyboard is opened explicitly once the field gains focus on
        // tap.
        edCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edCount.setFocusable(true);
                edCount.setFocusableInTouchMode(true);
                edCount.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) edCount.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(edCount, 0);
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ss = edCount.getText().toString();
                // An empty description is rejected with a toast and the dialog stays open for
                // another try.
                if(TextUtils.isEmpty(ss)){
                    ToastUtils.s("描述不能为空");
                }else {
                    appNetMenu.examineRegisterComy(areaId, userId, ss);
                    dialog.dismiss();
                }
            }
        });
    }
    /**
     * Success shows a pending-review toast; failure shows the server's message, and a null reply
     * is ignored.
     */
    public void examineRegisterComy(ComBean res){
        if(res!=null&&res.success){
            ToastUtils.s("申请成功，等待审核！");
        }else if(res!=null){
            ToastUtils.s(res.message);
        }
    }
    public void outLoginSession(ComBean res){
        if(res!=null&&res.success){
            // All preferences are wiped, then user_id, POSITION and HUAN_XIN are written back with
            // empty or false values.
            SPUtils.clear(getActivity());
            SPUtils.put(getContext(),"user_id","");
            SPUtils.put(getContext(),"POSITION","");
            SPUtils.put(getContext(),"HUAN_XIN",false);
            // The chat logout runs asynchronously and its result is only logged; the screen moves
            // to login without waiting for it.
            EMClient.getInstance().logout(true, new EMCallBack() {
                @Override
                public void onSuccess() {
                    Log.d("main", "退出成功！");
                }

                @Override
                public void onProgress(int progress, String status) {

                }

                @Override
                public void onError(int code, String message) {
                    Log.d("main", "退出失败！");
                }
            });
            // The hosting activity is finished and LoginActivity is started in its place, so the
            // user cannot go back into the old session.
            getActivity().finish();
            ToastUtils.s("已退出当前账号！");
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }else if(res!=null){
            ToastUtils.s(res.message);
        }
    }
}
