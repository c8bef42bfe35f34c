/*
 * Shows a return/refund list split into five tabs, each a RefundFragment created with its own
 * status key. onCreate binds the views, registers the activity with App, sets up the header and
 * then builds the pager. mTitle and mFragment are filled in parallel, so index i of each describes
 * the same tab. The inner adapter serves fragments from the list it was given and titles from the
 * outer mTitle. onResume redraws the message badge on the right header icon from the stored count.
 */
package com.brariro.activity.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.activity.BaseTwoActivity;
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.BadgeViewUtil;
import com.brariro.utils.SPUtils;

import java.util.ArrayList;

import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

@InjectLayout(R.layout.activity_refund_list)
public class RefundProductsAct extends BaseTwoActivity {

    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right)
    ImageView headerRight;
    @BindView(R.id.refundTabLayout)
    TabLayout refundTabLayout;
    @BindView(R.id.refundViewpager)
    ViewPager refundViewpager;
    /**
     * Tab titles, read by getPageTitle with the pager position, so this list must match mFragment
     * in length and order.
     */
    ArrayList<String> mTitle = new ArrayList<>();
    ArrayList<Fragment> mFragment = new ArrayList<>();

    @InjectSrv(AppNet.class)
    AppNet appNet;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initTitle and initViewPager, because both dereference the bound
        // views and would throw a NullPointerException on null fields.
        ButterKnife.bind(this);
        // Paired with App.removeActivity in onDestroy, so each created instance is registered
        // exactly once.
        App.addActivity(this);
        initTitle();
        initViewPager();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The badge is read again on every resume, so a count changed on another screen shows on
        // return; initTitle has already set it once at creation.
        BadgeViewUtil.setBadgeView(RefundProductsAct.this, SPUtils.getInt(this,"message_number"), headerRight);
    }
    private void initTitle() {
        BadgeViewUtil.setBadgeView(RefundProductsAct.this, SPUtils.getInt(this,"message_number"), headerRight);
        headerText.setText("退货列表");
        headerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initViewPager() {
        mTitle.add("全部");
        mTitle.add("待审核");
        mTitle.add("待退货");
        mTitle.add("待确认");
        mTitle.add("待退款");
        // Added in the same order as the titles: index 0 gets "all" under the first title, index 4
        // gets "stayRefund" under the fifth.
        mFragment.add(RefundFragment.getInstance("all"));
        mFragment.add(RefundFragment.getInstance("stayCheck"));
        mFragment.add(RefundFragment.getInstance("stayReturn"));
        mFragment.add(RefundFragment.getInstance("staySure"));
        mFragment.add(RefundFragment.getInstance("stayRefund"));

        Madapter madapter = new Madapter(getSupportFragmentManager(), mFragment);
        refundViewpager.setAdapter(madapter);
        refundViewpager.setCurrentItem(0);
        // With five pages and a limit of 5, every page is within reach of any other (at most 4
        // away), so no tab fragment is torn down while switching tabs.
        refundViewpager.setOffscreenPageLimit(5);
        refundTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Builds the tabs from the adapter's getCount and getPageTitle, so it has to run after
        // setAdapter.
        refundTabLayout.setupWithViewPager(refundViewpager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);
    }

    /**
     * Inner, non-static class so getPageTitle can read the activity's mTitle; it keeps the list
     * instance it was given rather than a copy.
     */
    class Madapter extends FragmentPagerAdapter{

        ArrayList<Fragment> mFragment ;
        public Madapter(FragmentManager fm, ArrayList<Fragment> mFragment) {
            super(fm);
            this.mFragment=mFragment;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragment.get(position);
        }

        @Override
        public int getCount() {
            return mFragment.size();
        }

        //重写getPageTitle
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitle.get(position);
        }
    }
}
