/*
 * Shows one category of group-buy products as a pull-to-refresh list and opens a product's detail
 * screen when a row or item is tapped. The list is requested through appNet with the category
 * string from the fragment arguments. The response arrives in getGroupBuyProductList, which fills
 * the adapter and data and switches between the list and an empty-state view. Loading waits until
 * the view is created and the fragment is visible to the user, coordinated through isCreate and
 * setUserVisibleHint.
 */
package com.brariro.fragement;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.activity.commodityList.GroupCommodityActivity;
import com.brariro.adapter.GroupBuyItemAdapter;
import com.brariro.bean.ComBean;
import com.brariro.bean.GroupBuyProduct;
import com.brariro.net.AppNet;
import com.brariro.utils.EmptyViewUtils;

import java.util.List;

import zalbefen.dev.view.actbase.BaseFragment;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

@InjectLayout(R.layout.activity_group_buy_product_list_fragment)
public class GroupBuyProductListFragment extends BaseFragment implements GroupBuyItemAdapter.OnGroupBuyItemClickListener {

    @BindView(android.R.id.list)
    ListView list;
    private GroupBuyItemAdapter mAdapter;
    /**
     * Holds the last successful response list, which row clicks index by position; it stays null
     * until a successful response arrives.
     */
    private List<GroupBuyProduct> data;
    /**
     * The category value from the arguments, passed unchanged as the second request parameter.
     */
    private String args;
    @InjectSrv(AppNet.class)
    private AppNet appNet;
    private String aid, pid;
    private EmptyViewUtils emptyViewUtils;
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;
    /**
     * Set true only once the views are bound, so setUserVisibleHint never touches refreshLayout
     * before then.
     */
    private boolean isCreate = false;

    /**
     * Keeping args in the arguments bundle lets a recreated fragment read it again in
     * onViewCreated.
     */
    public static GroupBuyProductListFragment getInstance(String args) {
        GroupBuyProductListFragment fragment = new GroupBuyProductListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("args", args);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void lazyinitData() {

    }

    @Override
    protected void onVisible() {
        // Only starts the spinner; the actual request comes from setUserVisibleHint or
        // onViewCreated.
        refreshLayout.setRefreshing(true);
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initPrepare() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Assumes creation through getInstance, otherwise getArguments returns null here.
        args = getArguments().getString("args");
        initView();
        isCreate = true;
        // loadData sends nothing while the fragment is not the visible page, so an off-screen page
        // loads later through setUserVisibleHint.
        loadData(0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before onViewCreated, while refreshLayout is still
        // unbound; isCreate holds it back, and onViewCreated makes the first load of the shown page.
        if (isVisibleToUser && isCreate) {
            refreshLayout.setRefreshing(true);
            loadData(0);
        }
    }

    private void initView() {
        emptyViewUtils = new EmptyViewUtils(this);
        refreshLayout.setup(list);
        // Pages are numbered from 0, matching the loadData(0) calls used for the first page.
        refreshLayout.configInitPageNum(0);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(0);
            }
        });
        // Load-more never requests a further page; it stops the spinner and reports that there is
        // no more data, so at most the first 10 items are shown.
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout refreshView, int page) {
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoadResult(false, "没有更多数据");
            }
        });

        // Reuses the existing adapter if the view is recreated while the fragment instance
        // survives.
        if (mAdapter == null)
            mAdapter = new GroupBuyItemAdapter(getContext());
        list.setAdapter(mAdapter);
        mAdapter.setOnGroupBuyItemClickListener(this);
        list.setVerticalScrollBarEnabled(false);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), GroupCommodityActivity.class);
                // The position indexes data, which is assigned from the same list given to the
                // adapter, so rows and entries line up.
                intent.putExtra("pid", data.get(position).getProductId());
                intent.putExtra("type", "Groupbuy");
                intent.putExtra("signNum", "" + data.get(position).getSignNum());
                intent.putExtra("reachNum", "" + data.get(position).getReachNum());
                intent.putExtra("aid", data.get(position).getActivityId());
                startActivity(intent);
            }
        });
    }

    private void loadData(int pageNo) {
        if (getUserVisibleHint()) {
            // Requests 10 items per page, the same size the response handler compares against.
            appNet.getGroupBuyProductList("groupBuy", args, pageNo, 10);
        }
    }

    public void getGroupBuyProductList(ComBean<List<GroupBuyProduct>> res) {
        if (res != null && res.success) {
            data = res.data;
            // Passes whether a pull-to-refresh is in progress, before the spinner is cleared
            // below.
            mAdapter.setDataSource(res.data, refreshLayout.isRefreshing());
            mAdapter.getCount();
            // For example, a load-more response with 7 items is under 10, so paging is marked
            // finished; exactly 10 leaves it open.
            if (refreshLayout.isLoadMore()) {
                if (res.data == null || res.data.size() < 10) {
                    refreshLayout.setLoadResult(false, "没有更多数据");
                } else {
                    refreshLayout.setLoadResult(true, "");
                }
            }
        }

        // Also runs when the response is null or failed, so a failed first load with nothing in
        // the adapter shows the empty view.
        if (mAdapter.isEmpty()) {
            refreshLayout.setRefreshing(false);
            refreshLayout.setLoadResult(false, "");
            emptyViewUtils.setEmptyImg(R.mipmap.none);
            emptyViewUtils.setEmptyText("抱歉，此分类没有正在进行的团购商品");
            emptyViewUtils.show();
        } else {
            emptyViewUtils.hide();
        }
        // Clears the spinner in every case, including failed responses.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onGroupBuyItem(GroupBuyProduct product) {
        aid = product.getActivityId();
        pid = product.getProductId();

        Intent intent = new Intent(getContext(), GroupCommodityActivity.class);
        intent.putExtra("pid", pid);
        intent.putExtra("type", "Groupbuy");
        intent.putExtra("signNum", "" + product.getSignNum());
        intent.putExtra("reachNum", "" + product.getReachNum());
        intent.putExtra("aid", aid);
        startActivity(intent);
    }
}
