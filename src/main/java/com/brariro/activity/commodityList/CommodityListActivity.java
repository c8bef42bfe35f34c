/*
 * Shows a grid of products fetched through AppNet and lets the user search, re-sort and filter it.
 * The boolean extra display chooses the request: when it is set, every load goes through loadData2
 * to the keyword query; otherwise loadData sends the plain list query, which mixes the category
 * tid, productName and the typed searchKey. Both paths share the sort, pageNo and search state
 * kept in fields. getProductList and getProductListByKeywords take list responses, fill the
 * adapter and toggle the empty view. Filter choices arrive as a broadcast handled by MReceiver,
 * and tapping a product requests its activity details before getProductAid opens one of two detail
 * screens.
 */
package com.brariro.activity.commodityList;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brariro.R;
import com.brariro.activity.BaseTwoActivity;
import com.brariro.activity.message.MyMessageActivity;
import com.brariro.adapter.commodifyAdapter.CommodifyListAdapter;
import com.brariro.bean.ComBean;
import com.brariro.bean.ProductAid;
import com.brariro.bean.ProductBean;
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.BadgeViewUtil;
import com.brariro.utils.EmptyViewUtils;
import com.brariro.utils.SPUtils;

import java.util.List;

import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

/**
 * 描述:    商品列表
 */

@InjectLayout(R.layout.commodity_list)
public class CommodityListActivity extends BaseTwoActivity {
    /**
     * Category id from the launch intent. loadData sends it only while productType is false and no
     * search text is set, and the filter popup also receives it.
     */
    private String tid;
    @InjectSrv(AppNet.class)
    AppNet appNet;
    @BindView(R.id.commodityGridView)
    GridView commodifyGridView;

    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.fileterText)
    TextView fileterText;
    @BindView(R.id.priceText)
    TextView priceText;
    @BindView(R.id.homeTopSearchEdit)
    EditText homeTopSearchEdit;
    @BindView(R.id.llHomeTopSearch)
    LinearLayout llHomeTopSearch;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right)
    ImageView headerRight;
    @BindView(R.id.rlTopHeader)
    RelativeLayout rlTopHeader;
    @BindView(R.id.commodityComposite)
    TextView commodifyComposite;
    @BindView(R.id.salesvolume)
    TextView salesvolume;
    @BindView(R.id.commodityCostImage)
    ImageView commodifyCostImage;
    @BindView(R.id.commodityCost)
    LinearLayout commodifyCost;
    @BindView(R.id.commodityFilterImage)
    ImageView commodifyFilterImage;
    @BindView(R.id.commodityFilter)
    LinearLayout commodifyFilter;
    @BindView(R.id.TopSearch)
    ImageView TopSearch;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.headerLeftText)
    TextView headerLeftText;


    /**
     * Current sort key, "isDefault" or "saleCount". The price keys are passed straight to the
     * loaders and are never stored here.
     */
    String sort = "isDefault";
    /**
     * Becomes true on the first search and stays true. From then on loadData sends searchKey, or
     * null for blank text, instead of productName.
     */
    private boolean isSearch = false;

    private CommodifyListAdapter mAdapter;
    /**
     * Every request asks for page pageNo with up to 50 items.
     */
    private int pageSize = 50;
    private int pageNo;
    private String productName;
    private Intent intent;
    /**
     * Read from the "pos" extra on each resume, with a default of 3, and saved under "POSITION"
     * when the screen is left.
     */
    private int pos;
    private CommodityListFilterActivity commodityListFilterPopWindow;
    private String searchKey;
    private String bids;
    /**
     * Non-null once registered. Both the guard in regisMReceiver and the unregister in onDestroy
     * rely on this.
     */
    private MReceiver mReceiver;
    private String aid;
    private String pid;
    /**
     * Price toggle state: 2 means the next price tap sorts ascending, and 4 means it sorts
     * descending.
     */
    int sortNumber = 2;
    /**
     * Read from SPUtils. When it is true, loadData sends no tid at all.
     */
    private boolean productType;
    private String typeId;
    private String brandId;
    private String parmId;
    private StringBuffer stringBufferBrand;
    private StringBuffer stringBufferParm;
    private StringBuffer stringBufferType;
    private EmptyViewUtils emptyViewUtils;
    private EmptyViewUtils emptyViewUtils1;
    private boolean display;
    /**
     * Keyword extra, used only by loadData2.
     */
    private String Keywords;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before any bound view field is touched.
        ButterKnife.bind(this);

        intent = getIntent();
        tid = intent.getStringExtra("tid");
        bids = intent.getStringExtra("bids");
        display = intent.getBooleanExtra("display", false);
        Keywords = intent.getStringExtra("keywords");
        productType = SPUtils.getBoolean(this, "productType");

        // This must run before the first load, because it sets productName, which loadData reads,
        // and creates emptyViewUtils, which the list responses use.
        initTitle();    // 初始化顶部标签

        if (display) {
            pageNo = 0;
            loadData2(sort, null, null, null, pageNo);

        } else {
            // 列表加载数据
            pageNo = 0;
            // A blank bids extra becomes null, so the request carries no brand filter.
            loadData(sort, TextUtils.isEmpty(bids) ? null : bids, null, null, pageNo);
        }

        initView();    // 初始化视图
    }


    /**
     * 返回键
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret;
        // The back key saves pos and closes the screen, returning true so the default back
        // handling is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SPUtils.put(this, "POSITION", pos);
            finish();
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }


    /**
     * 注册广播接收过来的筛选结果
     */
    private void regisMReceiver() {
        // 只注册一次，onDestroy 中注销
        if (mReceiver != null) {
            // onResume calls this on every return to the foreground; a second registration would
            // leave the first receiver out of reach of the single unregisterReceiver in onDestroy.
            return;
        }
        mReceiver = new MReceiver();
        IntentFilter intentFilter = new IntentFilter();

        // Only broadcasts carrying this action reach MReceiver.
        intentFilter.addAction("class.filter.commodity");
        registerReceiver(mReceiver, intentFilter);
    }

    /**
     * 初始化操作
     */
    private void initTitle() {
        // The badge count comes from the "message_number" preference and is refreshed again in
        // onResume.
        BadgeViewUtil.setBadgeView(this, SPUtils.getInt(CommodityListActivity.this, "message_number"), headerRight);
        headerRightText.setVisibility(View.GONE);

        productName = intent.getStringExtra("productName");
        emptyViewUtils = new EmptyViewUtils(this);

        // The plain title is hidden and the search bar shown in its place.
        headerText.setVisibility(View.GONE);
        llHomeTopSearch.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();

        regisMReceiver();
        // pos is re-read from the launch intent on every resume.
        pos = getIntent().getIntExtra("pos", 3);
        BadgeViewUtil.setBadgeView(this, SPUtils.getInt(CommodityListActivity.this, "message_number"), headerRight);
    }

    /**
     * 初始化视图
     */
    private void initView() {

        if (display) {
            // In display mode the box starts empty; otherwise it shows productName, or nothing
            // when that is absent.
            homeTopSearchEdit.setText("");

        } else {
            homeTopSearchEdit.setText(TextUtils.isEmpty(productName) ? "" : productName);  // 设置顶部标签
        }

        homeTopSearchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);  // 设置回车键查询
        homeTopSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean ret = false;
                // Matches the IME search action or a hardware search key. For IME actions the
                // event can be null, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                    // Whitespace-only input trims to "", which loadData treats as no search: it
                    // sends tid and a null name.
                    searchKey = homeTopSearchEdit.getText().toString().trim();

                    isSearch = true;
                    if (display) {
                        // 列表加载数据
                        pageNo = 0;
                        loadData2(sort, null, null, null, pageNo);

                    } else {
                        // 列表加载数据
                        pageNo = 0;
                        loadData(sort, null, null, null, pageNo);
                    }


                    // Only search actions are consumed; any other action keeps its default
                    // handling.
                    ret = true;
                }
                return ret;
            }
        });

        // 搜索
        TopSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the keyboard search: it captures trimmed text, marks a search and
                // reloads from page 0.
                searchKey = homeTopSearchEdit.getText().toString().trim();
                isSearch = true;
                if (display) {
                    // 列表加载数据
                    pageNo = 0;
                    loadData2(sort, null, null, null, pageNo);

                } else {
                    // 列表加载数据
                    pageNo = 0;
                    loadData(sort, null, null, null, pageNo);
                }

            }
        });

        // The adapter is created once and reused if initView runs again.
        if (mAdapter == null) {
            mAdapter = new CommodifyListAdapter(CommodityListActivity.this);
        }
        commodifyGridView.setAdapter(mAdapter);
        commodityListFilterPopWindow = new CommodityListFilterActivity(this);


        commodifyGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // Taps that arrive before any data has loaded are ignored.
                List<ProductBean> dateSource = mAdapter.getDateSource();
                if (dateSource != null && dateSource.size() > 0) {

                    ProductBean productBean = dateSource.get(position);
                    // pid and aid are kept in fields because getProductAid reads them when the
                    // response arrives. A second tap before then overwrites them.
                    pid = productBean.getProduct_id();
                    aid = productBean.getActivityId();
                    appNet.getProductAid(pid);
                }

            }
        });
    }


    /**
     * 获得商品Aid
     *
     * @param ret
     */
    public void getProductAid(ComBean<ProductAid> ret) {
        // A successful response opens the group-buy screen, passing reachNum from the response
        // data. A null or failed response falls back to the regular detail screen with type "buy".
        if ((ret != null) && (ret.success)) {
            Intent intent = new Intent(CommodityListActivity.this, GroupCommodityActivity.class);
            intent.putExtra("pid", pid);
            intent.putExtra("type", "Groupbuy");
            intent.putExtra("reachNum", ret.data.getSignNum());
            intent.putExtra("aid", aid);
            startActivity(intent);
        } else {
            Intent intent = new Intent(CommodityListActivity.this, CommodityTwoActivity.class);
            intent.putExtra("pid", pid);
            intent.putExtra("type", "buy");
            intent.putExtra("aid", aid);
            startActivity(intent);
        }
    }


    /**
     * 获得商品数据
     */
    private void loadData(String sort, String bids, String tids, String aids, int pageNo) {
        // First argument: tid only when productType is false and searchKey is empty. Second:
        // searchKey after a search (null if blank), else productName. Example: at launch searchKey
        // is null and isSearch false, giving (tid, productName); after searching "shoe", (null,
        // "shoe").
        appNet.getProductList(productType ? null : TextUtils.isEmpty(searchKey) ? tid : null, isSearch ? (TextUtils.isEmpty(searchKey) ? null : searchKey) : productName,
                sort, pageNo, pageSize,
                bids, tids, aids, null);
    }

    private void loadData2(String sort, String bids, String tids, String aids, int pageNo) {
        // The first argument is always null; both the launch Keywords and the typed searchKey are
        // sent.
        appNet.getProductListByKeywords(null, Keywords, searchKey, sort, pageNo, pageSize,
                bids, tids, aids, null);
    }

    /**
     * 获得商品数据返回结果
     *
     * @param res
     */
    public void getProductList(ComBean<List<ProductBean>> res) {

        // A null or failed response keeps the previous list, and the empty check below then
        // reflects whatever the adapter already holds.
        if ((res != null) && (res.success)) {
            mAdapter.setDataSource(res.data);
        }

        if (mAdapter.isEmpty()) {
            emptyViewUtils.setEmptyImg(R.mipmap.none);
            emptyViewUtils.setEmptyText("当前没有数据！");
            emptyViewUtils.show();
        } else {
            emptyViewUtils.hide();
        }
    }

    /**
     * 获得关键字匹配商品数据返回结果
     *
     * @param res
     */
    public void getProductListByKeywords(ComBean<List<ProductBean>> res) {

        // Same handling as getProductList; keep the two in step if either changes.
        if ((res != null) && (res.success)) {
            mAdapter.setDataSource(res.data);
        }

        if (mAdapter.isEmpty()) {
            emptyViewUtils.setEmptyImg(R.mipmap.none);
            emptyViewUtils.setEmptyText("当前没有数据！");
            emptyViewUtils.show();
        } else {
            emptyViewUtils.hide();
        }
    }

    @OnClick({R.id.header_left, R.id.commodityComposite, R.id.salesvolume, R.id.commodityCost, R.id.commodityFilter, R.id.header_right})
    public void onClick(View view) {
        switch (view.getId()) {
            // 返回按钮点击
            case R.id.header_left:
                // Same exit path as the back key, so "POSITION" is saved either way.
                SPUtils.put(this, "POSITION", pos);
                finish();
                break;
            //综合
            case R.id.commodityComposite:
                // Composite and sales store the new sort and reset the price arrow. sortNumber is
                // left alone, so the next price tap continues from its last direction.
                sort = "isDefault";
                setTextColor(commodifyComposite);
                commodifyCostImage.setImageResource(R.mipmap.paixu1);
                resetTextColor(salesvolume, priceText, fileterText);
                if (display) {
                    // Reloads with the current pageNo and no brand, type or attribute ids, so
                    // earlier filter choices are not carried over.
                    loadData2(sort, null, null, null, pageNo);
                } else {
                    loadData(sort, null, null, null, pageNo);
                }
                break;
            //销量
            case R.id.salesvolume:
                sort = "saleCount";
                commodifyCostImage.setImageResource(R.mipmap.paixu1);

                setTextColor(salesvolume);
                resetTextColor(commodifyComposite, priceText, fileterText);
                if (display) {
                    loadData2(sort, null, null, null, pageNo);
                } else {
                    loadData(sort, null, null, null, pageNo);
                }
                break;
            //价格
            case R.id.commodityCost:
                setTextColor(priceText);
                resetTextColor(commodifyComposite, salesvolume, fileterText);
                // Starting at 2, the first tap loads "priceAsc" and sets 4; the next loads
                // "priceDesc" and sets 2 again.
                switch (sortNumber) {
                    case 2:
                        sortNumber = 4;
                        commodifyCostImage.setImageResource(R.mipmap.paixu2);
                        if (display) {
                            loadData2("priceAsc", null, null, null, pageNo);
                        } else {
                            loadData("priceAsc", null, null, null, pageNo);
                        }
                        break;
                    case 4:
                        sortNumber = 2;
                        commodifyCostImage.setImageResource(R.mipmap.paixu3);
                        if (display) {
                            loadData2("priceDesc", null, null, null, pageNo);
                        } else {
                            loadData("priceDesc", null, null, null, pageNo);
                        }
                        break;
                }
                break;
            //筛选
            case R.id.commodityFilter:
                // Opens the filter popup for the current tid; the chosen filters come back through
                // MReceiver.
                commodifyCostImage.setImageResource(R.mipmap.paixu1);
                setTextColor(fileterText);
                resetTextColor(commodifyComposite, salesvolume, priceText);
                commodityListFilterPopWindow.inActivityDialog(view, tid);
                break;
            case R.id.header_right:
                startActivity(new Intent(CommodityListActivity.this, MyMessageActivity.class));
                break;
        }
    }

    /**
     * 设置选中字体颜色
     *
     * @param view
     */
    public void setTextColor(TextView view) {
        // Highlights the chosen sort label in red.
        view.setTextColor(getResources().getColor(R.color.red));
    }

    /**
     * 设置非选中字体颜色
     *
     * @param view1
     * @param view2
     * @param view3
     */
    public void resetTextColor(TextView view1, TextView view2, TextView view3) {
        // The three labels not chosen go back to black.
        view1.setTextColor(getResources().getColor(R.color.black));
        view2.setTextColor(getResources().getColor(R.color.black));
        view3.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * 广播接收器 接收商品筛选条件
     */
    public class MReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // A missing or empty extra becomes null below, so that filter is simply not sent.
            String bids = intent.getStringExtra("bids");

            String tids = intent.getStringExtra("tids");

            String aids = intent.getStringExtra("aids");

            // The final character of bids and tids is dropped, so "3,5," becomes "3,5". aids is
            // passed as received.
            String brandIds = TextUtils.isEmpty(bids) ? null : (bids.substring(0, bids.length() - 1));
            String typeIds = TextUtils.isEmpty(tids) ? null : (tids.substring(0, tids.length() - 1));
            String attributeIds = TextUtils.isEmpty(aids) ? null : aids;
            // Filter results reload with "isDefault" and page 0, through loadData2 in display mode.
            if (display) {
                // Brand and type ids come in trimmed, while attribute ids are sent as received.
                loadData2("isDefault", brandIds, typeIds, attributeIds, 0);
            } else {
                loadData("isDefault", brandIds, typeIds, attributeIds, 0);
            }

            // The popup is dismissed after the reload request has been issued.
            commodityListFilterPopWindow.onDismiss();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, so the call is guarded.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }

}
