/*
 * Shows all reviews for one product, whose id comes from the "pid" intent extra, in a
 * pull-to-refresh list that pages ten rows at a time. Each load sends two requests through the
 * injected AppNet: one for a page of evaluations and one for the product info. The two public
 * methods take ComBean results named after those requests. One fills the tag adapter with an all
 * entry plus each tag. The other feeds the review adapter, settles the load-more state and toggles
 * the empty view.
 */
package com.brariro.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.fulllist.FlowLayout;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

//团购评论
public class GroupCommodityAppraiseActivity extends BaseActivity {
    @InjectSrv(AppNet.class)
    AppNet appNet;
    @BindView(R.id.flowLayout)
    FlowLayout flowLayout;
    @BindView(android.R.id.list)
    ListView list;
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;
    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right)
    ImageView headerRight;
    private AppraiseAdapter mAdapter;
    /**
     * Set back to 0 on refresh and on tag click; load-more passes the page number from the refresh
     * layout instead, so this field never advances.
     */
    private int pageNo = 0;
    private EmptyViewUtils emptyViewUtils;
    private CommodityAppraiseAdapter commodityAppraiseAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_commodity_appraise);
        ButterKnife.bind(this);
        initView();
        loadData(pageNo);

    }

    private void initView() {
        headerRight.setVisibility(View.GONE);
        headerText.setText("全部评价");
        headerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        emptyViewUtils = new EmptyViewUtils(this);
        flowLayout.setVisibility(View.GONE);
        refreshLayout.setup(list);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull restarts at page 0, and the spinner is then kept on so the refreshing
                // flag read in getProductEvaluateList is set.
                pageNo = 0;
                loadData(pageNo);
                refreshLayout.setRefreshing(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout swipeLayout, int page) {
                loadData(page);
            }
        });
        if (mAdapter == null) {
            mAdapter = new AppraiseAdapter(this);
        }
        list.setAdapter(mAdapter);

        if (commodityAppraiseAdapter == null) {
            commodityAppraiseAdapter = new CommodityAppraiseAdapter(this);
        }
        flowLayout.setAdapter(commodityAppraiseAdapter);
        commodityAppraiseAdapter.setClickListener(new CommodityAppraiseAdapter.clickListener() {
            @Override
            public void textClick(int pos) {
                // Marks the tapped tag and reloads from page 0, though loadData sends the same
                // request whatever tag is selected, with null in its two middle arguments.
                commodityAppraiseAdapter.setSelector(pos);
                pageNo = 0;
                loadData(pageNo);
            }
        });
    }

    private void loadData(int pageNo) {
        String pid = getIntent().getStringExtra("pid");
        // The page size of 10 here is the same threshold the last-page check compares against.
        appNet.getProductEvaluateList(pid, null, null, pageNo, 10);
        appNet.getProductInfo(pid, null);
    }

    public void getProductInfo(ComBean<CommodityDetailBean> res) {
        if (res != null && res.success) {
            List<CommodityDetailBean.EvaBean.TagListBean> tagList = res.data.getEva().getTagList();
            List<EvaBean.TagListBean> mList = new ArrayList<>();
            // Index 0 is an added "全部" entry with count 0, so three tags from the server give the
            // adapter four entries.
            mList.add(new EvaBean.TagListBean("全部", 0));
            for (CommodityDetailBean.EvaBean.TagListBean tagListBean : tagList) {
                mList.add(new EvaBean.TagListBean(tagListBean.getTag_name(), tagListBean.getTcount()));
            }
            commodityAppraiseAdapter.setDataSource(mList);
        }
    }

    public void getProductEvaluateList(ComBean<List<AppraiseListBean>> res) {
        if (res != null && res.success) {
            // The refreshing flag is read before the setRefreshing(false) at the end, so it still
            // tells the adapter whether this page answers a pull-refresh.
            mAdapter.setDataSource(res.data, refreshLayout.isRefreshing());
            mAdapter.getCount();
            if (refreshLayout.isLoadMore()) {
                // A short page ends paging: 7 rows disables load-more with the no-more-data text,
                // while a full 10 rows keeps it enabled.
                if (res.data == null || res.data.size() < 10) {
                    refreshLayout.setLoadResult(false, "没有更多数据");
                } else {
                    refreshLayout.setLoadResult(true, "");
                }
            }
        }

        // Also ends load-more when the result or its data is null, a case the success branch
        // cannot reach for a failed result.
        if (refreshLayout.isLoadMore() && (res == null || res.data == null)) {
            refreshLayout.setLoadResult(false, "没有更多数据");
        }

        // Runs on failure too, so a failed first load with an empty adapter still shows the empty
        // image and message.
        if (mAdapter.isEmpty()) {
            refreshLayout.setRefreshing(false);
            refreshLayout.setLoadResult(false, "");
            emptyViewUtils.setEmptyImg(R.mipmap.none);
            emptyViewUtils.setEmptyText("当前没有评价数据！");
            emptyViewUtils.show();
        } else {
            emptyViewUtils.hide();
        }
        refreshLayout.setRefreshing(false);
    }

}
