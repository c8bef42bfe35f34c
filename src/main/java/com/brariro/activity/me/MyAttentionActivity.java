/*
 * Lists either the user's followed products or the user's browsing footprints, chosen by the
 * "type" intent extra ("1" or "2"). That extra sets the title, the request that loadData sends,
 * and the clear-all request that the confirm dialog sends. The list is a ListView inside an
 * ExSwipeRefreshLayout, whose refresh and load-more listeners call loadData. The list handlers put
 * the returned data into a MyFootprintAdapter and toggle an empty placeholder. The delete and
 * clear handlers show a toast with the outcome, reload from page 0 and show the refresh spinner,
 * which the next list handler turns off.
 */
package com.brariro.activity.me;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brariro.R;
import com.brariro.activity.BaseTwoActivity;
import com.brariro.adapter.MyFootprintAdapter;
import com.brariro.bean.ComBean;
import com.brariro.bean.MyAttentionBean;
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.BadgeViewUtil;
import com.brariro.utils.EmptyViewUtils;
import com.brariro.utils.SPUtils;
import com.brariro.utils.ToastUtils;

import java.util.List;

import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

/**
 * 我的关注
 */
@InjectLayout(R.layout.activity_attention)
public class MyAttentionActivity extends BaseTwoActivity implements MyFootprintAdapter.OnClickListener {


    @InjectSrv(AppNet.class)
    AppNet appNet;
    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right)
    ImageView headerRight;
    @BindView(android.R.id.list)
    ListView list;
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;

    private MyFootprintAdapter mAdapter;
    private EmptyViewUtils emptyViewUtils;
    // "1": 关注, "2": 足迹
    private String type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registers the screen with App; onDestroy removes it again, so the two calls stay paired.
        App.addActivity(this);

        type = getIntent().getStringExtra("type");

        // When the type extra is missing or empty, the title stays as the layout defines it and
        // loadData sends no request.
        if (!TextUtils.isEmpty(type)) {
            initTitle(type);
        }

        initlistView();
        emptyViewUtils = new EmptyViewUtils(this);
        loadData(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BadgeViewUtil.setBadgeView(MyAttentionActivity.this, SPUtils.getInt(MyAttentionActivity.this,"message_number"),headerRight);
    }

    private void initTitle(String type) {
        // In both branches the right-hand text is labelled and made visible but ends up GONE, so
        // the clear action is not shown.
        if ("1".equals(type)) {
            BadgeViewUtil.setBadgeView(MyAttentionActivity.this, SPUtils.getInt(MyAttentionActivity.this,"message_number"),headerRight);
            headerText.setText("我的关注");
            headerRightText.setVisibility(View.VISIBLE);
            headerRightText.setText("清空");
            headerRightText.setVisibility(View.GONE);
        } else if ("2".equals(type)) {
            headerText.setText("我的足迹");
            headerRightText.setVisibility(View.VISIBLE);
            headerRightText.setVisibility(View.GONE);
            headerRightText.setText("清空");
        }
        headerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyAttentionActivity.this.finish();
            }
        });

    }

    private void initlistView() {
        // The refresh layout is tied to the list before its listeners are set, and
        // configInitPageNum(0) makes paging start at 0, matching the loadData(0) used for a
        // refresh.
        refreshLayout.setup(list);
        list.setBackgroundColor(getResources().getColor(R.color.backgroundColor));
        list.setDividerHeight(0);
        if (mAdapter == null) {
            mAdapter = new MyFootprintAdapter(this);
        }
        list.setAdapter(mAdapter);
        refreshLayout.configInitPageNum(0);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(0);
            }
        });
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout exSwipeRefreshLayout, int i) {
                loadData(i);
            }
        });
        mAdapter.setOnClickListener(this);
    }

    @OnClick({R.id.header_right_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_right_text:
                // An empty adapter only gets a toast; otherwise a confirm dialog asks first, and
                // only its confirm button sends a clear request, chosen by type.
                if (mAdapter.getDateSource().size() == 0) {
                    ToastUtils.s("当前没有任何数据");
                } else {

                    new AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("是否清除")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if ("1".equals(type)) {
                                appNet.delAllCollection(SPUtils.getString(MyAttentionActivity.this, "user_id"));
                            } else if ("2".equals(type)) {
                                appNet.delAllFootprint(SPUtils.getString(MyAttentionActivity.this, "user_id"));
                            }
                        }
                    }).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Outcome handler for clearing footprints: on success it reloads from page 0 and shows the
     * spinner, which getFootprintList later stops; on failure with a response it shows the server
     * message; a null response is ignored.
     */
    public void delAllFootprint(ComBean res) {
        if (res != null && res.success) {
            ToastUtils.s("清除成功！");
            loadData(0);
            refreshLayout.setRefreshing(true);
        } else if (res != null) {
            ToastUtils.s(res.message);
        }
    }

    /**
     * Same flow as delAllFootprint, for clearing followed products; the spinner is later stopped
     * by getCollectionList.
     */
    public void delAllCollection(ComBean res) {
        if (res != null && res.success) {
            ToastUtils.s("清除成功！");
            loadData(0);
            refreshLayout.setRefreshing(true);
        } else if (res != null) {
            ToastUtils.s(res.message);
        }
    }

    @Override
    public void deleteClick(final int currentPosi, final int childPosi) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("提示");
        dialog.setMessage("是否删除？");
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                appNet.delCollection(mAdapter.getDateSource().get(currentPosi).getItemList().get(childPosi).getId());
            }
        });
        dialog.show();
    }

    /**
     * Unlike the clear handlers, this also updates the empty placeholder at once, based on the
     * adapter contents before the reload returns.
     */
    public void delCollection(ComBean res) {
        if (res != null && res.success) {
            ToastUtils.s("删除成功");
            loadData(0);
            refreshLayout.setRefreshing(true);
        }
        if (mAdapter.isEmpty()) {
            emptyViewUtils.setEmptyImg(R.mipmap.none);
            emptyViewUtils.setEmptyText("当前无数据！");
            emptyViewUtils.show();
        } else {
            emptyViewUtils.hide();
        }
    }

    /**
     * Reads the user id on every call, so a changed login is picked up; which request is sent
     * depends only on type.
     */
    private void loadData(int pageNo) {
        String userID = SPUtils.getString(this, "user_id");
        if (!TextUtils.isEmpty(type)){
            if ("1".equals(type)) {

                appNet.getCollectionList(userID);

            } else if ("2".equals(type)){

                appNet.getFootprintList(userID);
            }
        }
    }

    /**
     * On success, replaces the adapter data with res.data; in load-more mode it also reports a
     * result to the refresh layout, with "没有更多数据！" as the end-of-list text.
     */
    public void getCollectionList(ComBean<List<MyAttentionBean>> res) {
        if (res != null && res.success) {
            mAdapter.setDataSource(res.data);
            int count = mAdapter.getCount();
            if (refreshLayout.isLoadMore()) {
                refreshLayout.setLoadResult(count != mAdapter.getCount() && mAdapter.getCount() % 10 == 0, "没有更多数据！");
            }
        }
        // The placeholder check runs even after a failed or null response, so an empty adapter
        // always shows the prompt to follow products.
        if (mAdapter.isEmpty()) {
            emptyViewUtils.setEmptyImg(R.mipmap.none);
            emptyViewUtils.setEmptyText("您还没有关注商品,赶紧去关注吧！！");
            emptyViewUtils.show();
        } else {
            emptyViewUtils.hide();
        }
        // Stops the spinner in every case, including the spinner that the delete and clear
        // handlers start.
        refreshLayout.setRefreshing(false);
    }

    /**
     * Same flow as getCollectionList, but for footprints, with a prompt about browsed products in
     * the empty state.
     */
    public void getFootprintList(ComBean<List<MyAttentionBean>> res) {
        if (res != null && res.success) {
            mAdapter.setDataSource(res.data);
            int count = mAdapter.getCount();
            if (refreshLayout.isLoadMore()) {
                refreshLayout.setLoadResult(count != mAdapter.getCount() && mAdapter.getCount() % 10 == 0, "没有更多数据！");
            }
        }
        if (mAdapter.isEmpty()) {
            emptyViewUtils.setEmptyImg(R.mipmap.none);
            emptyViewUtils.setEmptyText("您还没有浏览商品,赶紧去看看吧！！");
            emptyViewUtils.show();
        } else {
            emptyViewUtils.hide();
        }
        refreshLayout.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);
    }
}
