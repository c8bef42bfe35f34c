/*
 * Shows a product's reviews in a swipe-to-refresh list with paging, plus a strip of review tags.
 * Each load sends two requests using the product id that CommodityActivity stored under "ppid":
 * one for a page of reviews (10 per page) and one for the product info. getProductInfo turns the
 * info's tags into the strip's entries. getProductEvaluateList fills or extends the list, decides
 * whether more pages exist and toggles the empty view. Pull-to-refresh and tag clicks reload page
 * 0; scrolling to the end loads the page number the refresh layout supplies.
 */
package com.brariro.activity.commodityList;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.adapter.AppraiseAdapter;
import com.brariro.adapter.commodifyAdapter.CommodityAppraiseAdapter;
import com.brariro.bean.AppraiseListBean;
import com.brariro.bean.ComBean;
import com.brariro.bean.CommodityDetailBean;
import com.brariro.bean.EvaBean;
import com.brariro.net.AppNet;
import com.brariro.utils.EmptyViewUtils;
import com.brariro.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import zalbefen.dev.view.actbase.BaseFragment;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.fulllist.FlowLayout;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

@InjectLayout(R.layout.commodity_appraise)
public class CommodityAppraiseFragment extends BaseFragment {
    @InjectSrv(AppNet.class)
    AppNet appNet;

    @BindView(R.id.flowLayout)
    FlowLayout flowLayout;//评价标签
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;
    @BindView(android.R.id.list)
    ListView list;//列表
    private AppraiseAdapter mAdapter;//评价适配器
    private EmptyViewUtils emptyViewUtils;
    private CommodityAppraiseAdapter commodityAppraiseAdapter;
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initView();
        // The first load runs as soon as the view exists; the lazy-load hooks below are left
        // empty.
        loadData(0);
    }

    @Override
    protected void initPrepare() {

    }

    @Override
    protected void onVisible() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void lazyinitData() {

    }

    private void initView() {
        emptyViewUtils = new EmptyViewUtils(this);
        // The tag strip is hidden, though its adapter is still set and filled.
        flowLayout.setVisibility(View.GONE);
        refreshLayout.setup(list);
        // Pages count from 0, matching the first load and refreshes, which ask for page 0.
        refreshLayout.configInitPageNum(0);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(0);
            }
        });
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout exSwipeRefreshLayout, int pageNum) {
                loadData(pageNum);
            }
        });
        if (mAdapter == null) {
            mAdapter = new AppraiseAdapter(getContext());
        }
        list.setAdapter(mAdapter);
        if (commodityAppraiseAdapter == null) {
            commodityAppraiseAdapter = new CommodityAppraiseAdapter(getContext());
        }
        flowLayout.setAdapter(commodityAppraiseAdapter);
        commodityAppraiseAdapter.setClickListener(new CommodityAppraiseAdapter.clickListener() {
            @Override
            public void textClick(int pos) {
                // Marks the tapped tag as selected, then reloads from page 0.
                commodityAppraiseAdapter.setSelector(pos);
                loadData(0);
            }
        });

    }

    private void loadData(int pageNo) {
        String ppid = SPUtils.getString(getContext(), "ppid");
        appNet.getProductEvaluateList(ppid, null, null, pageNo, 10);
        appNet.getProductInfo(ppid, null);
    }

    public void getProductInfo(ComBean<CommodityDetailBean> res) {
        if (res != null && res.success) {
            List<CommodityDetailBean.EvaBean.TagListBean> tagList = res.data.getEva().getTagList();
            List<EvaBean.TagListBean> mList = new ArrayList<>();
            // A leading 全部 entry with count 0 comes before the server's tags; for example, tags
            // A(3) and B(5) become 全部(0), A(3), B(5).
            mList.add(new EvaBean.TagListBean("全部", 0));
            for (CommodityDetailBean.EvaBean.TagListBean tagListBean : tagList) {
                mList.add(new EvaBean.TagListBean(tagListBean.getTag_name(), tagListBean.getTcount()));
            }
            commodityAppraiseAdapter.setDataSource(mList);
        }
    }


    public void getProductEvaluateList(ComBean<List<AppraiseListBean>> res) {
        if (res != null && res.success) {
            // 记录加载前的条数，用于判断是否还有更多数据
            int count = mAdapter.getCount();
            // The second argument is true for a refresh and false for a load-more.
            mAdapter.setDataSource(res.data, !refreshLayout.isLoadMore());
            if (refreshLayout.isLoadMore()) {
                // More pages are assumed when the load added rows and the total is a multiple of
                // the page size 10: going from 10 to 20 rows reports more, while 10 to 15 or 20 to
                // 20 reports none.
                refreshLayout.setLoadResult(count != mAdapter.getCount() && mAdapter.getCount() % 10 == 0, "没有更多数据！");
            }
        }

        // Runs even when the response failed or was null, so a failed first load shows the empty
        // view.
        if (mAdapter.isEmpty()) {
            emptyViewUtils.setEmptyImg(R.mipmap.none);
            emptyViewUtils.setEmptyText("当前没有评价数据！");
            emptyViewUtils.show();
        } else {
            emptyViewUtils.hide();
        }
        // Always stops the refresh spinner, whatever the result.
        refreshLayout.setRefreshing(false);
    }
}
