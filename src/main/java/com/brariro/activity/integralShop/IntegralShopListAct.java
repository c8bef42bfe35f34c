/*
 * Builds the points-shop screen: a header with a back button and a message badge, and scrollable
 * tabs over a ViewPager with one product fragment per category. onCreate sets up the header and
 * requests the category list. getProductTypeList takes the response, adds an "all" tab, then one
 * tab per category, attaches the pager adapter and only then links the tabs to the pager. mTitles
 * and mFragments are filled in step, so index i in one matches index i in the other, and MAdapter
 * reads both.
 */
package com.brariro.activity.integralShop;

import android.content.Intent;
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
import com.brariro.activity.message.MyMessageActivity;
import com.brariro.bean.ComBean;
import com.brariro.bean.IntegralTypeBean;
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.BadgeViewUtil;
import com.brariro.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

@InjectLayout(R.layout.integral_shop_act)
public class IntegralShopListAct extends BaseTwoActivity {


    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.header_text)
    TextView headerText;

    @BindView(R.id.header_right)
    ImageView headerRight;
    @BindView(R.id.tablayout)

    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Tab titles, kept index-aligned with mFragments; MAdapter.getPageTitle reads this list from
     * the activity.
     */
    List<String> mTitles = new ArrayList<>();
    List<Fragment> mFragments = new ArrayList<Fragment>();



    @InjectSrv(AppNet.class)
    AppNet appNet;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registered with App here and removed again in onDestroy.
        App.addActivity(this);
        initTitle();
        initTypeData();

    }


    private void initTitle() {
        // The badge count comes from the stored "message_number" value. onResume sets it again so
        // it is current after returning from the message screen.
        BadgeViewUtil.setBadgeView(this, SPUtils.getInt(this, "message_number"),headerRight);
        headerText.setText("积分商城");
        headerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        headerRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(IntegralShopListAct.this,MyMessageActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        BadgeViewUtil.setBadgeView(this, SPUtils.getInt(this, "message_number"),headerRight);
    }

    /**
     * Must run after the pager adapter is set, because setupWithViewPager creates the tabs from
     * the adapter's page titles.
     */
    private void initView() {
        tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tablayout.setupWithViewPager(viewpager);
    }

    private void initTypeData() {
        // The category list comes back through getProductTypeList.
        appNet.getProductTypeList(0, 10);
    }


    public void getProductTypeList(ComBean<List<IntegralTypeBean>> res) {
        // On a null or failed response nothing is added, so the pager gets no adapter and the tabs
        // are never linked.
        if (res != null&& res.success) {
            mTitles.add("全部");
            // The "all" tab gets an empty category id.
            mFragments.add(IntegralShopFragment.getInstance(""));
            List<IntegralTypeBean> data = res.data;
            // With two categories, A and B, this gives titles [全部, A, B] and three fragments with
            // ids "", A's id and B's id. The lists are never cleared, so a second successful call
            // would append a second set.
            for (IntegralTypeBean integralTypeBean : data) {
                mTitles.add(integralTypeBean.getTypeName());
                mFragments.add(IntegralShopFragment.getInstance(integralTypeBean.getId()));
            }
            MAdapter mAdapter = new MAdapter(getSupportFragmentManager(), mFragments);
            viewpager.setAdapter(mAdapter);
            viewpager.setCurrentItem(0);
            initView();
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);
    }

    /**
     * Non-static inner class, so getPageTitle can read the activity's mTitles; the fragment list
     * it holds is the activity's own list, not a copy.
     */
    class MAdapter extends FragmentPagerAdapter {

        List<Fragment> mFragments;

        public MAdapter(FragmentManager fm, List<Fragment> mFragments) {
            super(fm);
            this.mFragments = mFragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }
}
