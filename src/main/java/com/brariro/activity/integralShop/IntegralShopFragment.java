/*
 * Shows a two-column grid of points-shop products for one category, with an empty-state image and
 * text when nothing comes back. getInstance puts the category id into the arguments, and initView
 * reads it into args during onViewCreated. lodaData asks appNet for the list.
 * getIntegralProductList takes the response and either installs a new adapter or shows the empty
 * view. The isCreate flag lets setUserVisibleHint reload the list only once the view and args
 * exist.
 */
package com.brariro.activity.integralShop;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.adapter.IntegralShopAdapter;
import com.brariro.bean.ComBean;
import com.brariro.bean.ProductBean;
import com.brariro.net.AppNet;
import com.brariro.utils.EmptyViewUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import zalbefen.dev.view.actbase.BaseFragment;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

@InjectLayout(R.layout.integral_shop_fragment)
public class IntegralShopFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.recycleView)
    XRecyclerView recycleView;
    /**
     * Stays null until the first successful response and is replaced on every later one; the
     * empty-state check treats null the same as zero items.
     */
    private IntegralShopAdapter madapter;

    @InjectSrv(AppNet.class)
    AppNet appNet;
    String sort = "isDefault";
    /**
     * Set only at the end of onViewCreated, after args and emptyViewUtils are ready, so a
     * visibility callback that arrives earlier does not trigger a load.
     */
    boolean isCreate = false;

    /**
     * Created in initView; getIntegralProductList uses it unguarded, so a response must not arrive
     * before initView has run.
     */
    EmptyViewUtils emptyViewUtils;

    @Override
    public void lazyinitData() {

    }


    /**
     * Category id for this tab, read from the arguments in initView; the list activity passes an
     * empty string for its "all" tab.
     */
    private String args;

    public static IntegralShopFragment getInstance(String type) {
        IntegralShopFragment cartlistFragment = new IntegralShopFragment();
        Bundle bundle = new Bundle();
        bundle.putString("args", type);
        cartlistFragment.setArguments(bundle);
        return cartlistFragment;
    }

    @Override
    protected void initPrepare() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before initView, which configures recycleView.
        ButterKnife.bind(this, view);
        initView();
        lodaData(sort);
        isCreate = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isCreate) {
            lodaData(sort);
        }
    }

    private void lodaData(String sort) {
        // Uses args, so initView must already have read it; the request always passes 0 and 10.
        appNet.getIntegralProductList(args, 0, 10);
    }

    /**
     * Null or unsuccessful responses skip the adapter step and fall through to the empty-state
     * check. Each successful response builds the adapter anew from its list.
     */
    public void getIntegralProductList(ComBean<List<ProductBean>> res) {
        if (res != null&& res.success) {
            List<ProductBean> data = res.data;
            madapter = new IntegralShopAdapter(data, getContext());
            recycleView.setAdapter(madapter);
        }
        // Both cases lead here: no successful response yet (adapter null) or a successful but
        // empty list. Pull-to-refresh and load-more are turned off so the empty state can't be
        // dragged.
        if (madapter == null || madapter.getItemCount() == 0) {
            recycleView.setLoadingMoreEnabled(false);
            recycleView.setPullRefreshEnabled(false);
            emptyViewUtils.setEmptyImg(R.mipmap.none);
            emptyViewUtils.setEmptyText("该分类目前没有积分商品，敬请期待！");
            emptyViewUtils.show();
        } else {
            emptyViewUtils.hide();
        }
    }


    @Override
    protected void onVisible() {

    }

    @Override
    protected void onInvisible() {

    }

    private void initView() {
        emptyViewUtils = new EmptyViewUtils(this);
        // Two items per row, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recycleView.setLayoutManager(gridLayoutManager);
        recycleView.setRefreshProgressStyle(3);
        recycleView.setLoadingMoreProgressStyle(7);
        recycleView.setLoadingListener(this);
        // Load-more starts off, and the empty branch of getIntegralProductList also switches it
        // off.
        recycleView.setLoadingMoreEnabled(false);
        // getArguments is non-null only when the fragment was made through getInstance.
        args = getArguments().getString("args");
    }


    @Override
    public void onRefresh() {
        lodaData(sort);
        // The refresh indicator stops as soon as the request is issued, without waiting for the
        // response.
        recycleView.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        // Load-more asks for the same list again, and a successful result replaces the adapter
        // rather than adding to it.
        lodaData(sort);
        recycleView.loadMoreComplete();
    }
}
