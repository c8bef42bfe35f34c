/*
 * Shows one page of wallet records in a pull-to-refresh list and reloads it when the fragment
 * becomes visible, when the user pulls down, when more rows are requested, or when a broadcast
 * brings a new filter value. Every load goes through loadData, which sends a request only while
 * the fragment is visible and picks the wallet type from a stored preference. getWalletRecordList
 * handles the reply: it drops zero-amount rows, feeds the adapter and settles the refresh, paging
 * and empty-view state. The receiver, the refresh listener and loadData share pageNo and
 * spinnerId.
 */
package com.brariro.fragement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.adapter.CommonAdapter;
import com.brariro.bean.ComBean;
import com.brariro.bean.CommonBean;
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.EmptyViewUtils;
import com.brariro.utils.SPUtils;
import com.zalbefen.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import zalbefen.dev.view.actbase.BaseFragment;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

/**
 * Description: 默认的Fragement
 */
@InjectLayout(R.layout.common_fragment)
public class CommonFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;
    @BindView(android.R.id.list)
    ListView list;
    @InjectSrv(AppNet.class)
    AppNet appNet;
    CommonAdapter mAdapter;
    /**
     * Page to request; pull-to-refresh and a filter broadcast both reset it to 0.
     */
    private int pageNo = 0;
    /**
     * Set once views are bound, so setUserVisibleHint never touches refreshLayout before it
     * exists.
     */
    private boolean isCreate = false;
    private String userID;
    private EmptyViewUtils emptyViewUtils;
    private List<CommonBean.RecordListBean> recordList;
    private List<CommonBean.RecordListBean> recordList2;
    /**
     * Filter value sent with each request until a broadcast replaces it.
     */
    private String spinnerId = "oneMonth";
    private String args;
    SpinnerReceiver spinnerReceiver;
    public static final String TAG = "wujie";

    /**
     * 初始化广播
     */
    private void initReceiver() {
        // Registered on the host activity; onDetach unregisters it.
        spinnerReceiver = new SpinnerReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("click.myWallte.spinner");
        getActivity().registerReceiver(spinnerReceiver,intentFilter);
    }

    /**
     * 监听spinner的点击事件
     */
    public class SpinnerReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A new filter restarts paging at page 0 and shows the spinner while the first page
            // loads.
            spinnerId = intent.getStringExtra("spinner_id");
            pageNo = 0;
            loadData(pageNo);
            refreshLayout.setRefreshing(true);

        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (spinnerReceiver != null) {
            getActivity().unregisterReceiver(spinnerReceiver);
        }
    }

    public CommonFragment() {
    }

    @Override
    protected void initPrepare() {

    }

    /**
     * Factory that passes args through the fragment's arguments bundle; onViewCreated reads it
     * back, and every request sends it unchanged.
     */
    public static CommonFragment getInstance(String args) {
        CommonFragment commonFragment = new CommonFragment();
        Bundle bundle = new Bundle();
        bundle.putString("args", args);
        commonFragment.setArguments(bundle);
        return commonFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Needs getInstance to have been used; a fragment built with the bare constructor has no
        // arguments bundle here.
        args = getArguments().getString("args");
        //用户id
        userID = SPUtils.getString(getActivity(), "user_id");
        initView();
        isCreate = true;
        initReceiver();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Skipped until views are bound; a visibility change before that sends no request.
            if (isCreate) {
                refreshLayout.setRefreshing(true);
                loadData(pageNo);
            }
        }
    }

    private void initView() {
        emptyViewUtils = new EmptyViewUtils(this);
        refreshLayout.setup(list);
        //刷新
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always goes back to the first page.
                pageNo = 0;
                loadData(pageNo);
                refreshLayout.setRefreshing(true);
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout view, int pageNo) {
                // Uses the page number supplied by the refresh layout, not the pageNo field, which
                // stays unchanged here.
                loadData(pageNo);
            }
        });
        list.setDivider(new ColorDrawable(getResources().getColor(R.color.backgroundColor)));
        list.setDividerHeight(ImageUtils.dip2px(getActivity(), 1));
        if (mAdapter == null) {
            mAdapter = new CommonAdapter(getContext());
        }
        list.setAdapter(mAdapter);
    }

    /**
     * 加载数据
     */
    public void loadData(int pageNo) {
        // Nothing is sent while the fragment is not visible to the user, so hidden tabs make no
        // requests.
        if (getUserVisibleHint()) {
        String integalWallte = SPUtils.getString(getContext(), "INTEGAL_WALLTE");
            // Stored value "1" requests type "1" and "2" requests type "0"; any other value sends
            // nothing. Page size is fixed at 10.
            if (integalWallte.equals("1")) {
                appNet.getWalletRecordList(userID, args, "1", spinnerId, pageNo, 10);
            } else if (integalWallte.equals("2")) {
                //积分钱包
                appNet.getWalletRecordList(userID, args, "0", spinnerId, pageNo, 10);
            }

        }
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

    /**
     * 个人钱包记录
     */
    public void getWalletRecordList(ComBean<CommonBean> res) {
        if (res != null && res.success) {
            recordList = new ArrayList<>();
            recordList2 = new ArrayList<>();
            recordList = res.data.getRecordList();
            //过滤掉金额为"0.0"的数据
            for (int i = 0; i < recordList.size(); i++) {
                // String comparison, so only the exact text "0.0" is removed; "0" or "0.00" stay
                // in the list.
                if (!recordList.get(i).getWalletNum().equals("0.0")) {
                    recordList2.add(recordList.get(i));
                }
            }
            // Also passes whether a pull-to-refresh is running, which tells the adapter how to
            // treat the new rows.
            mAdapter.setDataSource(recordList2, refreshLayout.isRefreshing());
            int count = mAdapter.getCount();
            if (refreshLayout.isLoadMore()) {
                // Paging is decided on the unfiltered size: a page of 10 with 3 zero rows shows 7
                // rows yet still allows another page, while 9 raw rows ends paging.
                if (res.data.getRecordList().size() < 10) {
                    refreshLayout.setLoadResult(false, "没有更多数据");
                } else {
                    refreshLayout.setLoadResult(true, "");
                }
            }
        }
        // Also runs after a failed or null reply, so an empty adapter shows the empty view even
        // when the request failed.
        if (mAdapter.isEmpty()) {
            refreshLayout.setRefreshing(false);
            refreshLayout.setLoadResult(false, "");
            emptyViewUtils.setEmptyImg(R.mipmap.none);
            emptyViewUtils.setEmptyText("抱歉，此状态没有数据！");
            emptyViewUtils.show();
        } else {
            emptyViewUtils.hide();
        }
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        App.removeActivity(getActivity());
    }


}
