/*
 * Shows the user's recharge records as a paged list with pull-to-refresh and load-more. onCreate
 * reads the user id and builds the title bar. Each onResume rewires the list and asks appNet for a
 * page of "oneMonth" records, ten at a time. getPayRecordList takes the reply, hands the rows to
 * the adapter, decides from the page size whether more pages remain, and switches between the list
 * and an empty view. pageNo, userId and the adapter are state shared across these calls.
 */
package com.brariro.activity.me;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.activity.BaseTwoActivity;
import com.brariro.adapter.ExpenseCalendarAdapter;
import com.brariro.bean.ComBean;
import com.brariro.bean.RechargeRecordBean;
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.BadgeViewUtil;
import com.brariro.utils.EmptyViewUtils;
import com.brariro.utils.SPUtils;
import com.zalbefen.utils.ImageUtils;

import java.util.List;

import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

/**
 * 充值记录
 */
@InjectLayout(R.layout.activity_expense_calendar)
public class ExpenseCalendarACtivity extends BaseTwoActivity {

    @InjectSrv(AppNet.class)
    AppNet appNet;
    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right)
    ImageView headerRight;
    @BindView(android.R.id.list)
    ListView list;
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;
    private ExpenseCalendarAdapter mAdapter;
    /**
     * The page index used on resume and on refresh; pull-to-refresh resets it to 0. Load-more
     * passes the callback's index instead and leaves this field unchanged.
     */
    private int pageNo = 0;
    private List<RechargeRecordBean> listbean;
    /**
     * Read once in initTItle from the SPUtils key "user_id" and sent with every request.
     */
    private String userId;
    private EmptyViewUtils emptyViewUtils;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        App.addActivity(this);
        // initTItle must follow bind, because it sets the bound header views and creates the
        // emptyViewUtils that getPayRecordList needs.
        initTItle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BadgeViewUtil.setBadgeView(this, SPUtils.getInt(this, "message_number"), headerRight);
        // initView runs on every resume and sets the listeners and adapter again; its null check
        // keeps the same adapter and the rows it holds.
        initView();
        // Every resume reloads the first page (userId is read in onCreate). The spinner is shown;
        // getPayRecordList passes this refreshing state to setDataSource when the reply comes.
        loadData(pageNo);
        refreshLayout.setRefreshing(true);
    }

    private void initTItle() {
        userId = SPUtils.getString(this, "user_id");
        BadgeViewUtil.setBadgeView(this, SPUtils.getInt(this, "message_number"), headerRight);
        headerText.setText("充值记录");
        headerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        emptyViewUtils = new EmptyViewUtils(this);
    }

    private void initView() {
        refreshLayout.setup(list);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 0;
                loadData(pageNo);
                // Refreshing is set to true so that isRefreshing() reports a pull when
                // getPayRecordList hands the reply to the adapter.
                refreshLayout.setRefreshing(true);
            }
        });

        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout exSwipeRefreshLayout, int i) {
                // The page index comes from the refresh layout; the pageNo field is not updated
                // here.
                loadData(i);
            }
        });

        list.setBackgroundColor(getResources().getColor(R.color.white));
        list.setDivider(new ColorDrawable(getResources().getColor(R.color.backgroundColor)));
        list.setDividerHeight(ImageUtils.dip2px(this, 1));
        if (mAdapter == null) {
            mAdapter = new ExpenseCalendarAdapter(this);
        }
        list.setAdapter(mAdapter);
    }

    private void loadData(int pageNo) {
        // The page size of 10 must match the size check in getPayRecordList.
        appNet.getPayRecordList(userId, "oneMonth", pageNo, 10);
    }

    public void getPayRecordList(ComBean<List<RechargeRecordBean>> res) {
        if (res != null && res.success) {
            listbean = res.data;
            // isRefreshing() tells the adapter whether this reply came from a refresh rather than
            // a load-more.
            mAdapter.setDataSource(res.data, refreshLayout.isRefreshing());
            mAdapter.getCount();
            if (refreshLayout.isLoadMore()) {
                // A short page ends paging. For example, 7 rows (fewer than 10), or null data,
                // shows "没有更多数据", while a full page of 10 keeps load-more enabled.
                if (res.data == null || res.data.size() < 10) {
                    refreshLayout.setLoadResult(false, "没有更多数据");
                } else {
                    refreshLayout.setLoadResult(true, "");
                }
            }
        }
        // Also covers a failed or missing reply during load-more: if res or its data is null,
        // paging stops with the same message.
        if (refreshLayout.isLoadMore() && (res == null || res.data == null)) {
            refreshLayout.setLoadResult(false, "没有更多数据");
        }
        // Emptiness is judged by the adapter's rows after setDataSource, not by this reply alone.
        if (mAdapter.isEmpty()) {
            refreshLayout.setRefreshing(false);
            // With nothing to show, the spinner and the load-more state are both cleared before
            // the empty view appears.
            refreshLayout.setLoadResult(false, "");
            emptyViewUtils.setEmptyImg(R.mipmap.none);
            emptyViewUtils.setEmptyText("您还没有进行过充值，请到充值页面进行充值！");
            emptyViewUtils.show();
        } else {
            emptyViewUtils.hide();
        }
        // This runs on every path, so the spinner stops whether or not the reply succeeded.
        refreshLayout.setRefreshing(false);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);
    }
}
