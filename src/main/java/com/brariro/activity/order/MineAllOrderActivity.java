/*
 * Shows the signed-in user's orders as six swipeable tabs, each a CommonOrderFragment for one
 * order state, inside a ViewPager tied to a TabLayout. onCreate binds the views, passes the
 * activity to App, reads the starting tab from the "position" extra, then sets up the header and
 * the pager in that order. The header's right icon carries a badge with the stored message count,
 * refreshed on every resume. If no user id is stored, LoginActivity is started instead and the
 * pager is left without an adapter.
 */
package com.brariro.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.activity.BaseTwoActivity;
import com.brariro.activity.LoginActivity;
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.BadgeViewUtil;
import com.brariro.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

/**
 * 我的全部订单
 */
@InjectLayout(R.layout.mine_allorder)
public class MineAllOrderActivity extends BaseTwoActivity {
    @BindView(R.id.headerLeftText)
    TextView headerLeftText;
    @BindView(R.id.rlTopHeader)
    RelativeLayout rlTopHeader;
    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.homeTopSearchEdit)
    EditText homeTopSearchEdit;
    @BindView(R.id.llHomeTopSearch)
    LinearLayout llHomeTopSearch;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right)
    ImageView headerRight;
    @BindView(R.id.orderTabLayout)
    TabLayout orderTabLayout;
    @BindView(R.id.orderViewpager)
    ViewPager orderViewpager;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    /**
     * Parallel lists: the page at index i in mFragment is titled by mTitle at index i, so both
     * must be filled in the same order.
     */
    List<Fragment> mFragment = new ArrayList<>();
    List<String> mTitle = new ArrayList<>();


    /**
     * Starting tab index read from the intent, 0 by default, and applied once in initView.
     */
    private int position;
    @InjectSrv(AppNet.class)
    AppNet appNet;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields, which initTitle and initView need, so it must come before
        // both.
        ButterKnife.bind(this);
        // Paired with App.removeActivity in onDestroy.
        App.addActivity(this);
        position = getIntent().getIntExtra("position",0);
        initTitle();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        headerRight.setVisibility(View.VISIBLE);
        // Re-reads the stored message count each time the screen returns to the foreground, so a
        // count changed while it was hidden is shown.
        BadgeViewUtil.setBadgeView(this, SPUtils.getInt(this, "message_number"), headerRight);
    }

    private void initTitle() {
        rlTopHeader.setBackgroundColor(getResources().getColor(R.color.white));
        headerLeftText.setVisibility(View.GONE);
        headerRightText.setVisibility(View.GONE);
        BadgeViewUtil.setBadgeView(this, SPUtils.getInt(this, "message_number"), headerRight);
        headerText.setText("我的订单");
        // The back arrow simply closes this screen.
        headerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initView() {
        String userID = SPUtils.getString(this, "user_id");
        // An empty or null user id sends the user to login. This activity is not finished, and the
        // pager gets no adapter or tabs.
        if (TextUtils.isEmpty(userID)) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        } else {
            // Six pages, in the same order as the titles added below.
            mFragment.add(CommonOrderFragment.getInstance("all", 0));
            mFragment.add(CommonOrderFragment.getInstance("stayPay", 1));
            mFragment.add(CommonOrderFragment.getInstance("staySend", 2));
            mFragment.add(CommonOrderFragment.getInstance("groupBuy", 3));
            mFragment.add(CommonOrderFragment.getInstance("stayReceive", 4));
            mFragment.add(CommonOrderFragment.getInstance("stayEvaluate", 5));
            mTitle.add("全部");
            mTitle.add("待付款");
            mTitle.add("待发货");
            mTitle.add("待拼单");
            mTitle.add("待收货");
            mTitle.add("待评价");
            // Fixed mode divides the width among all six tabs instead of letting them scroll.
            orderTabLayout.setTabMode(TabLayout.MODE_FIXED);// 是否显示tab全部
            MViewAdapter mViewAdapter = new MViewAdapter(getSupportFragmentManager(), mFragment);
            orderViewpager.setAdapter(mViewAdapter);
            // Must come after setAdapter, because setupWithViewPager builds one tab per page from
            // the adapter's getPageTitle.
            orderTabLayout.setupWithViewPager(orderViewpager);
            // ViewPager clamps an out-of-range position; for example, an extra of 9 lands on the
            // last tab, index 5.
            orderViewpager.setCurrentItem(position);
            // With six pages, a limit of 6 (5 would already be enough) keeps every fragment
            // created and retained, so switching tabs never recreates a page.
            orderViewpager.setOffscreenPageLimit(6);// 设置预加载个数
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);
    }

    /**
     * An inner, non-static class, so getPageTitle can read the activity's mTitle. The fragment
     * list is passed in and held by reference.
     */
    class MViewAdapter extends FragmentPagerAdapter {
        List<Fragment> mFragment;

        public MViewAdapter(FragmentManager fm, List<Fragment> mFragment) {
            super(fm);
            this.mFragment = mFragment;
        }

        @Override
        public Fragment getItem(int i) {
            // FragmentPagerAdapter calls this only when no fragment exists yet for the page. After
            // that, the instance kept by the FragmentManager is reused.
            return mFragment.get(i);
        }

        @Override
        public int getCount() {
            // The count comes from the fragment list alone, so mTitle needs at least as many
            // entries or getPageTitle fails.
            return mFragment==null?0:mFragment.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitle.get(position);
        }
    }
}
