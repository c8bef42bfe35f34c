/*
 * Shows the signed-in user's followed products as a list of groups, each holding items, and lets
 * the user open or remove one. loadData asks AppNet for the whole list in one request, with no
 * paging; getCollectionList handles that reply, fills the adapter and shows the empty view when
 * nothing is left. Adapter callbacks drive the rest: setonItem stores the product id and asks for
 * helper data, and getProductAid then picks which detail screen to open. deleteClick confirms
 * before asking for removal, and delCollection reloads the list afterwards.
 */
package com.brariro.fragement;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brariro.R;
import com.brariro.activity.commodityList.CommodityTwoActivity;
import com.brariro.activity.commodityList.GroupCommodityActivity;
import com.brariro.activity.message.MyMessageActivity;
import com.brariro.adapter.MyAttentionAdapter;
import com.brariro.bean.ComBean;
import com.brariro.bean.MyAttentionBean;
import com.brariro.bean.ProductAid;
import com.brariro.net.AppNet;
import com.brariro.utils.BadgeViewUtil;
import com.brariro.utils.EmptyViewUtils;
import com.brariro.utils.SPUtils;
import com.brariro.utils.ToastUtils;

import java.util.List;

import zalbefen.dev.view.actbase.BaseFragment;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

/**
 * 关注页面
 */

@InjectLayout(R.layout.fragment_follow)
public class FollowFragment extends BaseFragment implements MyAttentionAdapter.OnClickListener {
    @InjectSrv(AppNet.class)
    AppNet appNet;
    @BindView(R.id.goHomeImage)
    ImageView goHomeImage;
    @BindView(R.id.homeTopSearchEdit)
    EditText homeTopSearchEdit;
    @BindView(R.id.llHomeTopSearch)
    LinearLayout llHomeTopSearch;
    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.headerLeftText)
    TextView headerLeftText;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right)
    ImageView headerRight;
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;
    @BindView(android.R.id.list)
    ListView list;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.rlTopHeader)
    RelativeLayout rlTopHeader;
    private MyAttentionAdapter myAttentionAdapter;
    private EmptyViewUtils emptyViewUtils;
    /**
     * Product id from the last tapped item, kept so getProductAid can put it into the detail
     * screen's intent.
     */
    private String pid;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initView();
        initListView();
        // The first load runs right after the views are set up; later loads come from
        // pull-to-refresh, showing the fragment again, or a deletion.
        loadData();
    }

    @Override
    protected void initPrepare() {

    }

    @Override
    public void onResume() {
        super.onResume();
        headerRight.setVisibility(View.VISIBLE);
        // Refreshes the message badge on each resume from the stored message count.
        BadgeViewUtil.setBadgeView(getActivity(), SPUtils.getInt(getActivity(), "message_number"), headerRight, 1);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment is shown again, not when it is hidden.
        if (!hidden) {
            refreshLayout.setRefreshing(true);
            loadData();
        }

    }


    /**
     * 初始化xml
     */
    private void initView() {
        headerText.setText("我的关注");
        headerText.setTextColor(getResources().getColor(R.color.white));
        headerLeft.setVisibility(View.GONE);
        headerRightText.setText("清空");
        // The clear text is set up but kept hidden.
        headerRightText.setVisibility(View.GONE);
        emptyViewUtils = new EmptyViewUtils(this);
        rlTopHeader.setBackgroundColor(getResources().getColor(R.color.red));
        headerRight.setImageResource(R.mipmap.news);
    }

    /**
     * 初始化ListView
     */
    private void initListView() {
        list.setBackgroundColor(getContext().getResources().getColor(R.color.backgroundColor));
        refreshLayout.setup(list);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Unlike other loads, this path doesn't turn the spinner on itself; the pull
                // gesture already shows it.
                loadData();
            }
        });
        if (myAttentionAdapter == null) {
            myAttentionAdapter = new MyAttentionAdapter(getActivity());
        }
        list.setAdapter(myAttentionAdapter);
        // Reported once at setup with no further page, since the list arrives in a single request
        // without paging.
        refreshLayout.setLoadResult(false, "");
        myAttentionAdapter.setOnClickListener(this);
        list.setVerticalScrollBarEnabled(false);
    }

    /**
     * 加载数据
     */
    private void loadData() {
        String userID = SPUtils.getString(getContext(), "user_id");
        // With no stored user id, a toast is shown, the spinner stops and no request is sent.
        if (TextUtils.isEmpty(userID)) {
            ToastUtils.s("当前未登录！请先登录");
            refreshLayout.setRefreshing(false);
        } else {
            appNet.getCollectionList(userID);
        }
    }

    /**
     * 关注列表
     *
     * @param res
     */
    public void getCollectionList(ComBean<List<MyAttentionBean>> res) {
        if (res != null && res.success) {
            // On a failed or null reply the adapter keeps whatever it showed before.
            myAttentionAdapter.setDataSource(res.data);
        }
        // The empty view is decided from the adapter, so it also appears after a failure when
        // nothing had been loaded.
        if (myAttentionAdapter.isEmpty()) {
            emptyViewUtils.setEmptyImg(R.mipmap.none);
            emptyViewUtils.setEmptyText("您还没有关注商品,赶紧去关注吧！！");
            emptyViewUtils.show();
        } else {
            emptyViewUtils.hide();
        }
        refreshLayout.setRefreshing(false);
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

    @OnClick({R.id.header_left, R.id.header_right_text, R.id.header_right})
    public void onClick(View view) {
        // Three views are wired to this handler, but only the message icon has a case here; clicks
        // on the other two do nothing.
        switch (view.getId()) {
            case R.id.header_right:
                //进入消息列表
                Intent intent = new Intent(getActivity(), MyMessageActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void deleteClick(final int currentPosi, final int childPosi) {
        // Nothing is removed until the user confirms; cancelling just closes the dialog.
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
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
                List<MyAttentionBean> dateSource = myAttentionAdapter.getDateSource();
                // currentPosi picks the group and childPosi the item inside it; the item's id is
                // what gets sent for removal.
                MyAttentionBean myAttentionBean = dateSource.get(currentPosi);
                appNet.delCollection(myAttentionBean.getItemList().get(childPosi).getId());
            }
        });
        dialog.show();
    }

    @Override
    public void setonItem(String id) {
        // Stored before the request because the reply carries helper data, but the detail screen
        // still needs this id.
        pid = id;
        appNet.getProductAid(pid);
    }

    /**
     * 商品详情辅助数据
     *
     * @param ret
     */
    public void getProductAid(ComBean<ProductAid> ret) {
        // A successful reply opens the group-buy screen with the sign-up count from the reply; a
        // null or failed reply falls back to the normal product screen with type "buy".
        if (ret != null && ret.success) {
            // 团购商品详情
            Intent intent = new Intent(getContext(), GroupCommodityActivity.class);
            intent.putExtra("pos", 1);
            intent.putExtra("pid", pid);
            intent.putExtra("type", "Groupbuy");
            intent.putExtra("reachNum", ret.data.getSignNum());
            getContext().startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), CommodityTwoActivity.class);
            intent.putExtra("pos", 1);
            intent.putExtra("pid", pid);
            intent.putExtra("type", "buy");
            getContext().startActivity(intent);
        }
    }

    /**
     * 删除关注
     *
     * @param res
     */
    public void delCollection(ComBean res) {
        // Success reloads the whole list; a failure shows the server message, and a null reply
        // shows nothing.
        if (res != null && res.success) {
            ToastUtils.s("删除成功");
            loadData();
            refreshLayout.setRefreshing(true);
        } else if (res != null) {
            ToastUtils.s(res.message);
        }
    }
}
