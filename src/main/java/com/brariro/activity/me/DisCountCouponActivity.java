/*
 * Shows a screen listing discount coupons. onCreate binds the views, registers the activity with
 * App, sets up the title bar, then builds the list and its empty view before making a first
 * loadData(0) call. Pull-to-refresh and load-more both route into loadData, which only stops the
 * refresh spinner, so the list shows whatever the adapter already holds. The message badge on
 * headerRight is read from SPUtils under "message_number" at creation and again on each resume.
 * onDestroy undoes the App registration made in onCreate.
 */
package com.brariro.activity.me;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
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

import com.brariro.R;
import com.brariro.activity.BaseTwoActivity;
import com.brariro.adapter.DisCountCouponAdapter;
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.BadgeViewUtil;
import com.brariro.utils.EmptyViewUtils;
import com.brariro.utils.SPUtils;
import com.zalbefen.utils.ImageUtils;

import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

/**
 * 优惠券
 */
@InjectLayout(R.layout.activity_discount_coupon)
public class DisCountCouponActivity extends BaseTwoActivity {
    @BindView(R.id.headerLeftText)
    TextView headerLeftText;
    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.goHomeImage)
    ImageView goHomeImage;
    @BindView(R.id.homeTopSearchEdit)
    EditText homeTopSearchEdit;
    @BindView(R.id.llHomeTopSearch)
    LinearLayout llHomeTopSearch;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right)
    ImageView headerRight;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.rlTopHeader)
    RelativeLayout rlTopHeader;
    @BindView(android.R.id.list)
    ListView list;
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;
    @BindView(R.id.emptyImg)
    ImageView emptyImg;
    @BindView(R.id.emptyText)
    TextView emptyText;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;
    private EmptyViewUtils emptyViewUtils;
    private DisCountCouponAdapter mAdapter;
    @InjectSrv(AppNet.class)
    AppNet appNet;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run before initTitle and initView, because both use the bound
        // header and list fields, which stay null until binding.
        ButterKnife.bind(this);
        App.addActivity(this);
        initTitle();
        initView();
        loadData(0);
    }

    private void initView() {
        emptyViewUtils = new EmptyViewUtils(this);
        emptyViewUtils.setEmptyImg(R.mipmap.none);
        emptyViewUtils.setEmptyText("当前没有优惠券，敬请期待！");
        // The empty view is shown up front, and nothing in this class hides it later.
        emptyViewUtils.show();
        refreshLayout.setup(list);
        list.setBackgroundColor(getResources().getColor(R.color.white));
        list.setDivider(new ColorDrawable(getResources().getColor(R.color.backgroundColor)));
        // Dividers are one dp tall, converted to pixels for the screen density (for example 3 px
        // on a 3x screen).
        list.setDividerHeight(ImageUtils.dip2px(this, 1));
        // The null check keeps a single adapter instance if initView ever runs again.
        if (mAdapter == null) {
            mAdapter = new DisCountCouponAdapter(this);
        }
        list.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(0);
            }
        });

        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout exSwipeRefreshLayout, int i) {
                // The page index comes from the refresh layout's callback, not from a field kept
                // in this class.
                loadData(i);
            }
        });
        // Starts with load-more reported as false with no message, the same call the recharge
        // screen makes when its list is empty.
        refreshLayout.setLoadResult(false,"");
    }

    private void initTitle() {
        headerText.setText("优惠券");
        headerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The badge count is the int stored under "message_number"; onResume repeats this so a
        // count changed on another screen shows on return.
        BadgeViewUtil.setBadgeView(this, SPUtils.getInt(this, "message_number"), headerRight);
    }

    private void loadData(int pageNo) {
        // pageNo is not read; the call only ends a refresh indicator started by a pull or by
        // load-more.
        refreshLayout.setRefreshing(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BadgeViewUtil.setBadgeView(this, SPUtils.getInt(this, "message_number"), headerRight);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with App.addActivity in onCreate.
        App.removeActivity(this);
    }
}
