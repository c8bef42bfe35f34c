/*
 * Lists refund and after-sale orders for one filter value, passed as "args" through getInstance,
 * ten per page in a ListView inside an ExSwipeRefreshLayout. A page loads only when the fragment
 * is visible and its view exists: setUserVisibleHint covers pages that become visible later,
 * onViewCreated covers the page already visible, and isCreate records whether the view exists.
 * loadData sends the saved user id, args and page to AppNet. getRefundOrderList, named like that
 * call, fills the adapter, updates the load-more state and toggles the empty view. Tapping an
 * order opens RefundDetailAct with that order's id.
 */
package com.brariro.activity.order;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brariro.R;
import com.brariro.adapter.RefundOrderAdapter;
import com.brariro.bean.ComBean;
import com.brariro.bean.RefundListBean;
import com.brariro.net.AppNet;
import com.brariro.utils.EmptyViewUtils;
import com.brariro.utils.SPUtils;
import com.zalbefen.utils.ImageUtils;

import java.util.List;

import zalbefen.dev.view.actbase.BaseFragment;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

/**
 * 退款/售后单
 */

@InjectLayout(R.layout.refund_fragment)
public class RefundFragment extends BaseFragment implements RefundOrderAdapter.OnClickOrderListener {

    /**
     * True only between onViewCreated and onDestroyView; it keeps setUserVisibleHint from touching
     * refreshLayout while the view is not bound.
     */
    boolean isCreate = false;
    @InjectSrv(AppNet.class)
    AppNet appNet;
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;

    @BindView(android.R.id.list)
    ListView list;

    private String args;
    private RefundOrderAdapter mAdapter;
    /**
     * The page used for first loads and pull-to-refresh; it is only ever 0, since refresh resets
     * it and load-more uses the layout's own page number.
     */
    private int pageNo = 0;
    private EmptyViewUtils emptyViewUtils;

    @Override
    protected void initPrepare() {

    }

    @Override
    public void lazyinitData() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void onVisible() {

    }

    Unbinder unbinder;

    /**
     * The filter travels in the arguments Bundle so it survives recreation; onViewCreated reads
     * it, so a fragment built without this factory has no arguments to read.
     */
    public static RefundFragment getInstance(String args1) {
        RefundFragment fragment = new RefundFragment();
        Bundle bundle = new Bundle();
        bundle.putString("args", args1);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        args = getArguments().getString("args");
        isCreate = true;
        initView();
        // The page shown first got its visible hint before its view existed: load it now.
        if (getUserVisibleHint()) {
            loadData(pageNo);
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isCreate = false;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both checks are needed: when the hint arrives before onViewCreated, refreshLayout is
        // still unbound, and that case is handled in onViewCreated instead.
        if (isVisibleToUser && isCreate) {
            loadData(pageNo);
            refreshLayout.setRefreshing(true);
        }
    }

    private void initView() {
        emptyViewUtils = new EmptyViewUtils(this);
        list.setDivider(new ColorDrawable(getResources().getColor(R.color.backgroundColor)));//设置分割颜色
        list.setDividerHeight(ImageUtils.dip2px(getActivity(), 10));//设置分割线的高

        refreshLayout.setup(list);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 0;
                loadData(pageNo);
                refreshLayout.setRefreshing(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout refreshLayout, int pageNo) {
                // This pageNo is the layout's page counter, which shadows the field, so load-more
                // never touches the refresh page.
                loadData(pageNo);
            }
        });

        if (mAdapter == null) {
            mAdapter = new RefundOrderAdapter(getContext());
        }
        list.setAdapter(mAdapter);
        mAdapter.setOnClickOrderListener(this);
    }

    public void loadData(int pageNo) {
        String userID = SPUtils.getString(getContext(), "user_id");
        // The page size of 10 must match the 10 that getRefundOrderList uses to decide whether
        // more pages exist.
        appNet.getRefundOrderList(userID, args, pageNo, 10);
    }

    public void getRefundOrderList(ComBean<List<RefundListBean>> res) {
        // A reply that arrives after onDestroyView finds refreshLayout cleared by unbind and is
        // ignored.
        if (refreshLayout == null) {
            return;
        }
        if (res != null && res.success) {
            List<RefundListBean> data = res.data;
            // Every loadData call in this class except load-more is followed by
            // setRefreshing(true), so this flag separates first-page and refresh replies from
            // load-more pages.
            mAdapter.setDataSource(data, refreshLayout.isRefreshing());
            mAdapter.getCount();
            if (refreshLayout.isLoadMore()) {
                // Fewer than 10 rows ends paging; for example, 7 rows stop it, while exactly 10
                // keeps it open and the next request will come back short.
                if (res.data == null || res.data.size() < 10)
                    refreshLayout.setLoadResult(false, "没有更多数据");
                else
                    refreshLayout.setLoadResult(true, "");
            }
        }

        // A failed reply or one with no data during load-more also ends paging, so the footer does
        // not keep waiting.
        if (refreshLayout.isLoadMore() && (res == null || res.data == null)) {
            refreshLayout.setLoadResult(false, "没有更多数据");
        }

        // An empty adapter shows the placeholder image and text and clears the load-more footer.
        if (mAdapter.isEmpty()) {
            refreshLayout.setRefreshing(false);
            refreshLayout.setLoadResult(false, "");
            emptyViewUtils.setEmptyImg(R.mipmap.none);
            emptyViewUtils.setEmptyText("当前没有数据！");
            emptyViewUtils.show();
        } else {
            emptyViewUtils.hide();
        }

        // Runs for every reply, successful or not, so the spinner always stops.
        refreshLayout.setRefreshing(false);

    }

    @Override
    public void seeClick(RefundListBean bean) {
        Intent intent = new Intent(getActivity(), RefundDetailAct.class);
        // RefundDetailAct.initView reads this "oid" extra to request the order details.
        intent.putExtra("oid", bean.getId());
        startActivity(intent);

    }
}
