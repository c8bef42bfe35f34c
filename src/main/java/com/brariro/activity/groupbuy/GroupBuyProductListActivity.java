/*
 * Builds a tabbed list of group-buy products. onCreate sets the title, registers the activity with
 * App and requests the product types. getProductTypeList then makes an "All" tab with an empty
 * type id, plus one GroupBuyProductListFragment for each returned type, and binds them through
 * MAdapter to the ViewPager and TabLayout. mTitle and mFragment are parallel lists that match
 * index for index. Leaving through the header back icon or the back key saves the pos extra under
 * POSITION in SPUtils before finishing.
 */
package com.brariro.activity.groupbuy;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.activity.BaseTwoActivity;
import com.brariro.bean.ComBean;
import com.brariro.bean.IntegralTypeBean;
import com.brariro.fragement.GroupBuyProductListFragment;
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.BadgeViewUtil;
import com.brariro.utils.SPUtils;
import com.tools.TitleTools;

import java.util.ArrayList;
import java.util.List;

import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

/**
 * 商品列表
 */
@InjectLayout(R.layout.activity_group_buy_product_list)
public class GroupBuyProductListActivity extends BaseTwoActivity {


    @InjectSrv(AppNet.class)
    private AppNet appNet;

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    List<Fragment> mFragment = new ArrayList<>();
    List<String> mTitle = new ArrayList<>();
    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.header_right)
    ImageView headerRight;
    /**
     * Read from the pos extra on every resume, with 5 when the extra is absent, and written to
     * POSITION when the user leaves.
     */
    private int pos;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Paired with App.removeActivity in onDestroy.
        App.addActivity(this);
        initListView();
        headerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.put(GroupBuyProductListActivity.this, "POSITION", pos);
                finish();

            }
        });

    }
    @Override
    protected void onResume() {
        super.onResume();
        pos = getIntent().getIntExtra("pos", 5);
        headerRight.setVisibility(View.VISIBLE);
        int num = SPUtils.getInt(this, "message_number");
        // The badge on the right header icon shows the message_number count stored in SPUtils, and
        // it is reloaded on each resume.
        BadgeViewUtil.setBadgeView(this, num, headerRight);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SPUtils.put(GroupBuyProductListActivity.this, "POSITION", pos);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void initListView() {
        String type = "团购列表";
        TitleTools.build(this, type);
        SPUtils.getString(this, "user_id");
        appNet.getProductTypeList(0, 10);
    }

    public void getProductTypeList(ComBean<List<IntegralTypeBean>> res) {
        if (res != null && res.success) {
            // The lists are only appended to and never cleared, so each successful response adds
            // its tabs to any that already exist.
            mTitle.add("全部");
            mFragment.add(GroupBuyProductListFragment.getInstance(""));
            List<IntegralTypeBean> data = res.data;
            // If a successful response has null data, this loop throws NullPointerException.
            for (IntegralTypeBean value : data) {
                mTitle.add(value.getTypeName());
                mFragment.add(GroupBuyProductListFragment.getInstance(value.getId()));
            }
            tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            MAdapter mAdapter = new MAdapter(getSupportFragmentManager(), mFragment);
            viewpager.setAdapter(mAdapter);
            tablayout.setupWithViewPager(viewpager); //将TabLayout和ViewPager关联起来
            viewpager.setCurrentItem(0);
            // Keeps every page alive. With 4 types there are 5 tabs and a limit of 5, so switching
            // tabs never drops a page's view.
            viewpager.setOffscreenPageLimit(mTitle.size());

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);
    }

    /**
     * An inner class so that getPageTitle can read the outer mTitle. Titles line up with fragments
     * because both lists grow together in getProductTypeList.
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
}
