/*
 * Shows three tabbed pages of CommonOrderFragment under a white-tinted title bar. initview fills
 * mFragment and mTitle in matching order, passes the fragment list to MViewAdapter, and links the
 * TabLayout to the ViewPager, which takes tab labels from getPageTitle. Page i gets its fragment
 * from mFragment and its label from mTitle, so the two lists must stay the same length and order.
 * onDestroy also calls App.removeActivity with this activity.
 */
package com.velbedex.activity.ui;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.activity.order.CommonOrderFragment;
import com.brariro.net.App;
import com.tools.TitleTools;

import java.util.ArrayList;
import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;

public class CommunityServiceActivity extends BaseActivity {
    @BindView(R.id.orderTabLayout)
    TabLayout orderTabLayout;
    @BindView(R.id.orderViewpager)
    ViewPager orderViewpager;
    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.rlTopHeader)
    RelativeLayout rlTopHeader;


    /**
     * Holds the pages in display order. MViewAdapter keeps a reference to this same list, so any
     * change after setAdapter needs notifyDataSetChanged.
     */
    List<Fragment> mFragment = new ArrayList<Fragment>();
    List<String> mTitle = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_community_service);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        TitleTools.build(this, "社区服务");
        headerText.setTextColor(getResources().getColor(R.color.white));
        rlTopHeader.setBackgroundColor(getResources().getColor(R.color.top_navpage));
        Drawable drawable = getResources().getDrawable(R.mipmap.back);
        Drawable drawableWrap = DrawableCompat.wrap(drawable);
        Drawable mutate = drawableWrap.mutate();
        DrawableCompat.setTintList(mutate, ColorStateList.valueOf(0XFFFFFFFF));
        headerLeft.setImageDrawable(mutate);

        // Each fragment gets a string and an index equal to its tab position: 0 to 2, matching the
        // mTitle entries below.
        mFragment.add(CommonOrderFragment.getInstance("civil", 0));
        mFragment.add(CommonOrderFragment.getInstance("basic", 1));
        mFragment.add(CommonOrderFragment.getInstance("planning", 2));

        mTitle.add("民政社保");
        mTitle.add("基层建党");
        mTitle.add("计生管理");
        // Fixed mode spreads the three tabs evenly across the width instead of making them scroll.
        orderTabLayout.setTabMode(TabLayout.MODE_FIXED);
        MViewAdapter mViewAdapter = new MViewAdapter(getSupportFragmentManager(), mFragment);
        orderViewpager.setAdapter(mViewAdapter);
        // Must come after setAdapter, because setupWithViewPager builds the tabs from the
        // adapter's getCount and getPageTitle.
        orderTabLayout.setupWithViewPager(orderViewpager);
        orderViewpager.setCurrentItem(0);
        // A limit of 3 covers both other pages, so once created, all three fragments stay alive
        // when the user switches tabs.
        orderViewpager.setOffscreenPageLimit(3);

    }

    /**
     * A non-static inner class, so getPageTitle can read the activity's mTitle. The fragments come
     * from the list passed to the constructor.
     */
    class MViewAdapter extends FragmentPagerAdapter {

        List<Fragment> mFragment;

        public MViewAdapter(FragmentManager fm, List<Fragment> mFragment) {
            super(fm);
            this.mFragment = mFragment;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragment.get(position);
        }

        @Override
        public int getCount() {
            // Returns zero pages for a null or empty list.
            return mFragment == null ? 0 : mFragment.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Throws IndexOutOfBoundsException if mTitle has fewer entries than mFragment.
            return mTitle.get(position);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);

    }
}
