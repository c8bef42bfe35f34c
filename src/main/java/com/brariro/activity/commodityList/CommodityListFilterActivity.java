/*
 * Builds a right-side popup that filters a commodity list by category, brand and parameter
 * conditions, then broadcasts the chosen ids. The constructor inflates the layout and runs
 * onCreate, which binds views, sizes the PopupWindow, injects the network service, requests the
 * conditions and creates the adapters. getProductListCondition fills the three adapters and relies
 * on the adapters created by initView, so it must run after onCreate returns. Category and brand
 * taps keep position-keyed id and name maps that drive the header labels; confirm joins the id
 * maps into broadcast extras. Showing the popup dims the host window, and any dismissal restores
 * it through onDismiss.
 */
package com.brariro.activity.commodityList;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brariro.R;
import com.brariro.adapter.commodifyAdapter.BrandAdapter;
import com.brariro.adapter.commodifyAdapter.ClassificationGvAdapter;
import com.brariro.adapter.commodifyAdapter.CommodityFilterListAdapter;
import com.brariro.bean.BrandListBean;
import com.brariro.bean.ComBean;
import com.brariro.bean.FilterListBean;
import com.brariro.bean.TypeListBean;
import com.brariro.net.AppNet;
import com.brariro.utils.ToastUtils;
import com.zalbefen.utils.ImageUtils;
import com.zalbefen.utils.ScreenUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.annotation.processor.InjectSrvProcessor;

/**
 * 筛选 Dialog
 */
public class CommodityListFilterActivity implements PopupWindow.OnDismissListener {
    /**
     * Created by initWindow and shown by inActivityDialog; its dismissal is routed to onDismiss.
     */
    public PopupWindow mPopupWindow; // 弹出框，筛选页面

    @BindView(R.id.brandGv)
    GridView brandGv; // 品牌
    @BindView(R.id.brandName)
    TextView brandName; // 品牌名称
    @BindView(R.id.brandimage)
    ImageView brandimage; // 品牌图片---a控制品牌gv的展示或者隐藏
    @BindView(R.id.classifyimage)
    ImageView classifyimage; // 分类选项图片---用来控制分类选项Gv的展示或者隐藏
    @BindView(R.id.classifyName)
    TextView classifyName; // 商品分类名称---现在是已经将选择到的分类展示在上面
    @BindView(R.id.parmList)
    ListView parmList; // 筛选条件-----公用的
    @BindView(R.id.classificationGv)
    GridView classificationGv; // 商品分类
    @BindView(R.id.resetFilter)
    Button resetFilter; // 重置筛选
    @BindView(R.id.confirmFilter)
    Button confirmFilter; // 确认筛选

    /**
     * Null until InjectSrvProcessor.process runs in onCreate, so initData must come after that
     * call.
     */
    @InjectSrv(AppNet.class)
    private AppNet appNet;

    /**
     * Holds the last successful conditions response; failures leave the previous value.
     */
    private FilterListBean data;

    private CommodityFilterListAdapter mAdapter; // 专用于listview
    private ClassificationGvAdapter classAdapter; // 专用于商品分类gridview
    private BrandAdapter brandAdapter; // 专用于品牌gv的适配器

    /**
     * Adapter position to selected category id; joined by getFileterData in HashMap iteration
     * order, not in the order the user tapped.
     */
    Map<Integer, String> classMap = new HashMap<>();
    /**
     * Adapter position to category name, used only to rebuild the category label.
     */
    Map<Integer, String> classNameMap = new HashMap<>();
    /**
     * Position to selected brand id, and below it position to brand name, kept in step by the
     * brand listener.
     */
    Map<Integer, String> brandMap = new HashMap<>();
    Map<Integer, String> brandNameMap = new HashMap<>();

    /**
     * Receives the tid passed to inActivityDialog each time the popup is shown.
     */
    private String tids; // 点击商品分类将选择到的ids传送过来的参数
    private boolean isClean = false;
    // 存储选中的加上a标识
    private SparseArray<Set<String>> hadSelectedItems = new SparseArray<>();
    // brand
    private SparseArray<Set<String>> hadSelectedItembrand = new SparseArray<>();

    private SparseBooleanArray stateOfMarks = new SparseBooleanArray();
    boolean isClickAllData = false;
    /**
     * Host activity used for inflation, resources, window dimming and sending the broadcast.
     */
    private Activity cx;

    /**
     * Views are bound first because initView uses them, and the service is injected before
     * initData calls it.
     */
    public void onCreate(View contentView) {
        ButterKnife.bind(this, contentView);
        initWindow(contentView);
        InjectSrvProcessor.process(this);
        initData();
        initView();
    }

    /**
     * Building the object does all setup, including the network request; the popup stays hidden
     * until inActivityDialog.
     */
    public CommodityListFilterActivity(Activity cx) {
        this.cx = cx;
        View contentView = View.inflate(cx, R.layout.commodity_filter, null);
        onCreate(contentView);
    }

    /**
     * Requests the filter conditions through the injected service with a fixed key argument.
     */
    public void initData() {

        appNet.getProductListCondition(null, "e24a271e1bc0464eb75f295d07d31df8");
    }


    /**
     * On success stores the data and feeds the type, brand and parameter lists to their adapters;
     * a failed response shows its message, and a null response is ignored.
     */
    public void getProductListCondition(ComBean<FilterListBean> res) {
        if (res != null && res.success) {
            data = res.data;
            classAdapter.setDataSource(res.data.getTypeList());
            brandAdapter.setDataSource(res.data.getBrandList());//添加数据源必须在显示之前完成
            mAdapter.setDataSource(res.data.getParamList());
        } else if (res != null) {
            ToastUtils.s(res.message);
        }
    }

    /**
     * Adapters are created only when null, so a repeated call reuses them and keeps their data.
     */
    private void initView() {
        if (mAdapter == null) {
            mAdapter = new CommodityFilterListAdapter(cx); // listview的适配器
        }
        parmList.setAdapter(mAdapter);
        parmList.setDividerHeight(0);

        // 商品分类gridview的
        if (classAdapter == null) {
            classAdapter = new ClassificationGvAdapter(cx);
        }
        classificationGv.setAdapter(classAdapter);

        // 将商品分类选中的id及相对应的name存起来
        final StringBuffer names = new StringBuffer();
        // Mirrors the tapped item's isSelector flag into the maps: selected adds position to id
        // and name, unselected removes both, so a repeated tap cannot duplicate an entry.
        classAdapter.setChildSelectListener(new ClassificationGvAdapter.ChildSelectListener() {
            @Override
            public void onSelectChanged(int currentPosi) {
                TypeListBean item = (TypeListBean) classAdapter.getItem(currentPosi);
                if (item.isSelector()) {
                    classMap.put(currentPosi, item.getId());
                    classNameMap.put(currentPosi, item.getType_name());

                } else {
                    classMap.remove(currentPosi);
                    classNameMap.remove(currentPosi);
                }
                // The label is rebuilt from the whole name map on every change; this local shadows
                // the outer buffer.
                String names = "";
                Iterator<Integer> iterator = classNameMap.keySet().iterator();
                while (iterator.hasNext()) {
                    Integer next = iterator.next();
                    String s = classNameMap.get(next);
                    names += s + ",";
                }
                if (TextUtils.isEmpty(names)) {
                    classifyName.setText("");
                } else {
                    // Drops the trailing comma, e.g. names "A" and "B" build "A,B," and show as
                    // "A,B"; an empty map clears the label.
                    classifyName.setText(names.substring(0, names.length() - 1));
                }

                // Redraws the grid so the item's changed selector flag is shown.
                classAdapter.notifyDataSetChanged();
            }
        });


        if (brandAdapter == null) {
            brandAdapter = new BrandAdapter(cx);
        }
        brandGv.setAdapter(brandAdapter);

        // Same scheme as categories but reads the brand bean's isSeclector field and updates the
        // brand maps and label.
        brandAdapter.setChildSelectListener(new ClassificationGvAdapter.ChildSelectListener() {
            @Override
            public void onSelectChanged(int posi) {
                BrandListBean item = (BrandListBean) brandAdapter.getItem(posi);
                String name = "";
                if (item.isSeclector) {
                    brandMap.put(posi, item.getId());
                    brandNameMap.put(posi, item.getBrand_name());
                } else {
                    brandMap.remove(posi);
                    brandNameMap.remove(posi);
                }
                Iterator<Integer> iterator = brandNameMap.keySet().iterator();
                while (iterator.hasNext()) {
                    Integer next = iterator.next();
                    String s = brandNameMap.get(next);
                    name += s + ",";
                }
                if (TextUtils.isEmpty(name)) {
                    brandName.setText("");
                } else {
                    brandName.setText(name.substring(0, name.length() - 1));
                }
                brandAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Width is 80% of the screen, e.g. 1080 pixels gives 864; height is the screen minus the
     * status bar and 3 dp.
     */
    private void initWindow(View contentView) {
        int width = (int) (ScreenUtils.getScreenWidth(cx) * 0.8f);
        int height = ScreenUtils.getScreenHeight(cx)
                - ScreenUtils.getStatusHeight(cx)
                - ImageUtils.dip2px(cx, 3);
        mPopupWindow = new PopupWindow();
        mPopupWindow.setContentView(contentView);
        mPopupWindow.setWidth(width);
        mPopupWindow.setHeight(height);
        mPopupWindow.setAnimationStyle(R.style.popFromRightToLeft);
        // A background together with outside touch lets a tap outside close the popup, which then
        // runs onDismiss.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(this);
    }

    /**
     * 获取状态栏高度
     *
     * @return 状态栏高度
     */
    public int getStatusBarHeight() {
        // Looks up the platform status_bar_height dimension and returns 0 when the resource is not
        // found.
        int result = 0;
        int resourceId = cx.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = cx.getResources().getDimensionPixelOffset(resourceId);
        }
        return result;
    }

    /**
     * 显示筛选弹窗的方法
     */
    public void inActivityDialog(View view, String tid) {
        // Anchored to the bottom-right of the anchor view's window; the host is then dimmed to 40%
        // alpha until dismissal.
        mPopupWindow.showAtLocation(view, Gravity.RIGHT | Gravity.BOTTOM, 0, 0);
        tids = tid;
        Window window = cx.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 0.4f;
        window.setAttributes(params);
    }

    /**
     * @param mcontext 主界面
     */
    public void outActivityDialog(Activity mcontext) {
        // Closes the popup and puts the given activity's window back to full alpha.
        mPopupWindow.dismiss();
        Window window1 = mcontext.getWindow();
        WindowManager.LayoutParams params = window1.getAttributes();
        params.alpha = 1f;
        window1.setAttributes(params);
    }


    /**
     * Tapping a header label flips the isSixItems flag on its adapter; the two buttons reset or
     * confirm.
     */
    @OnClick({R.id.brandName, R.id.classifyName, R.id.resetFilter, R.id.confirmFilter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.brandName:
                if (brandAdapter.isSixItems) {
                    brandAdapter.setIsSixItems(false);
                } else {
                    brandAdapter.setIsSixItems(true);
                }
                break;

            case R.id.classifyName:
                if (classAdapter.isSixItems) {
                    classAdapter.setIsSixItems(false);
                } else {
                    classAdapter.setIsSixItems(true);
                }
                break;
            case R.id.resetFilter:  // 重置筛选
                clearAll();
                break;

            case R.id.confirmFilter: // 点击之后给分类页面发送广播，刷新分类页面的数据
                getFileterData();
                break;
        }
    }

    /**
     * 拿到选中的分类和选中的品牌
     */
    private void getFileterData() {
        // Ids are joined with a trailing comma kept, e.g. ids 7 and 9 give "7,9,"; no selection
        // gives an empty string.
        StringBuffer classSb = new StringBuffer();
        Iterator<Integer> iterator = classMap.keySet().iterator();
        while (iterator.hasNext()) {
            Integer next = iterator.next();
            String s = classMap.get(next);
            classSb.append(s + ",");
        }

        StringBuffer brandSb = new StringBuffer();
        Iterator<Integer> iterator1 = brandMap.keySet().iterator();
        while (iterator1.hasNext()) {
            Integer next = iterator1.next();
            String s = brandMap.get(next);
            brandSb.append(s + ",");
        }

        // While isClickAllData is true, all three extras are sent as null. Otherwise an empty
        // selection sends an empty string rather than null, and aids is null only when the list
        // adapter has no stringSet.
        String aids = mAdapter.stringSet == null ? null : TextUtils.join(",", mAdapter.stringSet);
        // Receivers must listen for this exact action; sending does not close the popup.
        Intent intent = new Intent();
        intent.putExtra("bids", isClickAllData ? null : brandSb.toString());//品牌
        intent.putExtra("tids", isClickAllData ? null : classSb.toString());//类型
        intent.putExtra("aids", isClickAllData ? null : aids);//条件
        intent.setAction("class.filter.commodity");
        cx.sendBroadcast(intent);

    }

    /**
     * Runs on every close, including outside taps, so the host window is always undimmed.
     */
    @Override
    public void onDismiss() {
        outActivityDialog(cx);
    }

    /***
     * 判断点击的item是否选中，选中则取消选中并删除集合中的数据，未选中则选中并集合中的数据
     *
     * @param position 点击的item position
     * @param item     item中的数据
     */
    private void putItemForKey(int position, String item) {
        // Toggles item in the set for position, creating the set on first use; a TreeSet keeps
        // entries sorted and unique, so tapping "b" then "a" stores [a, b], and a second tap on
        // "a" leaves [b].
        Set<String> strings = hadSelectedItems.get(position);
        if (strings == null) {
            strings = new TreeSet<>();
            hadSelectedItems.put(position, strings);
        }
        boolean contains = strings.contains(item);
        if (contains) {
            strings.remove(item);
        } else {
            strings.add(item);
        }
    }

    /**
     * Same toggle as putItemForKey, but on the brand selection array.
     */
    private void putItemForKeyBrand(int position, String item) {
        Set<String> strings = hadSelectedItembrand.get(position);
        if (strings == null) {
            strings = new TreeSet<>();
            hadSelectedItembrand.put(position, strings);
        }
        boolean contains = strings.contains(item);
        if (contains) {
            strings.remove(item);
        } else {
            strings.add(item);
        }
    }

    /***
     * 当获取到当前的条目为null那么就移除
     *
     * @param position 点击的item position
     * @param item     item中的数据
     */
    private void removeItemForKey(int position, String item) {
        // Removes item only when a set exists for position; an absent position is ignored.
        Set<String> strings = hadSelectedItems.get(position);
        if (strings != null) {
            boolean contains = strings.contains(item);
            if (contains) {
                strings.remove(item);
            }
        }
    }

    private void removeItemForKeyBrand(int position, String item) {
        Set<String> strings = hadSelectedItembrand.get(position);
        boolean contains = strings.contains(item);
        if (contains) {
            strings.remove(item);
        }
    }

    /**
     * 清楚所有item
     */
    public void clearAll() {
        // Resets the selector flags on every loaded category and brand bean, clears both labels,
        // the parameter list and the chosen ids.
        this.stateOfMarks.clear();
        // Each bean's flag is cleared before notifyDataSetChanged so the grids redraw everything
        // as unselected.
        this.hadSelectedItems.clear();

        List<TypeListBean> dateSource = classAdapter.getDateSource();
        for (TypeListBean bean : dateSource) {
            bean.setSelector(false);
        }
        classifyName.setText("");
        classAdapter.notifyDataSetChanged();

        List<BrandListBean> dateSourceBrand = brandAdapter.getDateSource();
        for (BrandListBean bean : dateSourceBrand) {
            bean.setSeclector(false);
        }
        brandName.setText("");
        brandAdapter.notifyDataSetChanged();
        // 重置筛选条件
        mAdapter.clearAll();
        // Clearing the maps makes the next confirm send empty id strings and keeps the labels
        // consistent with the cleared flags.
        classMap.clear();
        classNameMap.clear();
        brandMap.clear();
        brandNameMap.clear();
    }


}
