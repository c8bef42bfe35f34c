/*
 * A group-buy page that builds its tabs from server data. After the view is created it sets the
 * header text, hides both header icons, and requests product types with arguments 0 and 10. A
 * successful reply rebuilds the titles and pages: an "all" tab followed by one list fragment per
 * type. It binds them to the ViewPager through MAdapter on the child fragment manager and links
 * the TabLayout. The visibility and lazy-load hooks from BaseFragment do nothing here.
 */
package com.brariro.activity.prepares.fragment;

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
import butterknife.Unbinder;

import com.brariro.R;
import com.brariro.bean.ComBean;
import com.brariro.bean.IntegralTypeBean;
import com.brariro.fragement.GroupBuyProductListFragment;
import com.brariro.net.AppNet;

import java.util.ArrayList;
import java.util.List;

import zalbefen.dev.view.actbase.BaseFragment;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

@InjectLayout(R.layout.activity_group_purchase_fragment)
public class GroupPurchaseFragment extends BaseFragment {

    @InjectSrv(AppNet.class)
    private AppNet appNet;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.header_text)
    TextView headertext;
    @BindView(R.id.header_right)
    ImageView headerRight;
    @BindView(R.id.header_left)
    ImageView headerLeft;

    /**
     * Kept from the first bind so onDestroyView can release the bound views.
     */
    Unbinder unbinder;

    /**
     * Index-aligned lists: mTitle.get(i) is the label for mFragment.get(i). MAdapter reads both
     * lists, so they must always have the same size.
     */
    List<Fragment> mFragment = new ArrayList<>();
    List<String> mTitle = new ArrayList<>();


    @Override
    protected void onVisible() {
    }

    @Override
    protected void initPrepare() {
    }

    @Override
    protected void onInvisible() {
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        ButterKnife.bind(this, view);
        headertext.setText("团购列表");
        headerLeft.setVisibility(View.GONE);
        headerRight.setVisibility(View.GONE);
        initListView();
    }

    private void initListView() {
        appNet.getProductTypeList(0, 10);
    }

    /**
     * Network callback. Tab 0 is "全部" with an empty type id, followed by one tab per type in
     * server order. mTitle and mFragment are cleared and refilled in step, so each successful
     * reply replaces the full set of tabs.
     */
    public void getProductTypeList(ComBean<List<IntegralTypeBean>> res) {
        if (res != null && res.success) {
            mTitle.clear();
            mFragment.clear();
            mTitle.add("全部");
            mFragment.add(GroupBuyProductListFragment.getInstance(""));
            List<IntegralTypeBean> data = res.data;
            for (IntegralTypeBean integralTypeBean : data) {
                mTitle.add(integralTypeBean.getTypeName());
                mFragment.add(GroupBuyProductListFragment.getInstance(integralTypeBean.getId()));
            }
            // setupWithViewPager comes after setAdapter so the tabs are built from the adapter's
            // page titles.
            tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            MAdapter mAdapter = new MAdapter(getChildFragmentManager(), mFragment);
            viewpager.setAdapter(mAdapter);
            tablayout.setupWithViewPager(viewpager);
            viewpager.setCurrentItem(0);
            // The limit equals the page count, so every page stays created. Example: three types
            // give four tabs and a limit of 4. An empty type list leaves only the "全部" tab with a
            // limit of 1.
            viewpager.setOffscreenPageLimit(mTitle.size());
        }
    }


    @Override
    public void lazyinitData() {

    }

    /**
     * Holds a reference to mFragment rather than a copy and takes its titles from the outer
     * mTitle. A new adapter is created on each successful reply.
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
            return mTitle.get(position);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onViewCreated. Any reply handled after this point would
        // touch unbound views.
        unbinder.unbind();
    }
}
