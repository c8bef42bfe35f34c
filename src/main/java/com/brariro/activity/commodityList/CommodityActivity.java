/*
 * Hosts a product screen with three swipeable tabs (goods, details, reviews) under a tab strip,
 * plus a back icon and a message icon. onCreate copies the launching intent's extras into shared
 * preferences, where the tab fragments can read them (the reviews tab reads the product id under
 * "ppid"), and then builds the pager. onResume reads the "pos" extra, and both ways of leaving
 * store it under "POSITION" before finishing. onActivityResult calls the popup activities'
 * outActivityDialog helpers after they return and rebroadcasts a chosen spec.
 */
package com.brariro.activity.commodityList;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.activity.message.MyMessageActivity;
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.BadgeViewUtil;
import com.brariro.utils.SPUtils;

import java.util.ArrayList;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

@InjectLayout(R.layout.activity_commodity)
public class CommodityActivity extends BaseActivity {

    @BindView(R.id.commodityTablayout)
    TabLayout commodityTablayout;
    @BindView(R.id.commodityViewpager)
    ViewPager commodityViewpager;
    @BindView(R.id.img)
    ImageView imgBack;//返回
    @InjectSrv(AppNet.class)
    AppNet appNet;
    @BindView(R.id.news)
    ImageView news;

    /**
     * 得到意图
     */
    private Intent intent;
    /**
     * Tab titles, index-aligned with fragments; MAdapter.getPageTitle reads this list, so both
     * lists must keep the same length and order.
     */
    ArrayList<String> titles = new ArrayList<>();
    ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Position handed in through the "pos" extra, set in onResume (5 when absent) and saved under
     * "POSITION" when the screen is left.
     */
    int pos;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Paired with App.removeActivity in onDestroy; the two calls must stay together.
        App.addActivity(this);
        intent = this.getIntent();
        Log.e("pid", getIntent().getStringExtra("pid"));
        // 将意图中的信息保存到本地
        SPUtils.put(CommodityActivity.this, "type", intent.getStringExtra("type"));
        SPUtils.put(CommodityActivity.this, "signNum", intent.getStringExtra("signNum"));
        SPUtils.put(CommodityActivity.this, "reachNum", intent.getStringExtra("reachNum"));
        SPUtils.put(CommodityActivity.this, "aid", intent.getStringExtra("aid"));
        // Stored under "ppid", not "pid"; CommodityAppraiseFragment reads this key when it loads
        // reviews.
        SPUtils.put(CommodityActivity.this, "ppid", intent.getStringExtra("pid"));

        // Shows the stored unread-message count on the news icon; onResume repeats this so the
        // badge is current after returning from the message screen.
        BadgeViewUtil.setBadgeView(CommodityActivity.this, SPUtils.getInt(CommodityActivity.this, "message_number"), news);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon and the back key share this path: save pos, then finish.
                SPUtils.put(CommodityActivity.this,"POSITION",pos);
                finish();
            }
        });
        news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CommodityActivity.this, MyMessageActivity.class));
            }
        });
        titles.add("商品");
        titles.add("详情");
        titles.add("评价");

        fragments.add(new CommodityFragment());
        fragments.add(new CommodityDetailFragment());
        fragments.add(new CommodityAppraiseFragment());
        commodityTablayout.setTabMode(TabLayout.MODE_FIXED);
        MAdapter mAdapter = new MAdapter(getSupportFragmentManager(), fragments);
        //连接适配器之后再设置标题
        commodityViewpager.setAdapter(mAdapter);
        // Creates one tab per adapter page, labelled through getPageTitle.
        commodityTablayout.setupWithViewPager(commodityViewpager);
        //设置当前界面到指定页
        commodityViewpager.setCurrentItem(0);
        //设置缓存界面数
        commodityViewpager.setOffscreenPageLimit(3);
    }
    @Override
    protected void onResume() {
        super.onResume();
        pos = getIntent().getIntExtra("pos", 5);
        BadgeViewUtil.setBadgeView(this, SPUtils.getInt(this, "message_number"), news);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here (returns true), so the default back handling does not run;
        // other keys fall through.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                SPUtils.put(this, "POSITION", pos);
                finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result arrives when the launched popup set no data intent, as with
        // CommodityDetailFavorableActivity, which only calls setResult(RESULT_OK).
        if (data == null) {
            CommodityDetailNormsActivity.outActivityDialog(this);//规格
            CommoditySpecAct.outActivityDialog(this);//参数
        } else if (requestCode == 0xff) {
            CommodityDetailFavorableActivity.outActivityDialog(this);//优惠
            CommodityDetailNormsActivity.outActivityDialog(this);//规格
            CommoditySpecAct.outActivityDialog(this);//参数
            if (resultCode == RESULT_OK) {
                String spec = data.getStringExtra("spec");//获取规格
                Intent intent = new Intent();
                intent.putExtra("spec", spec);
                // The chosen spec is passed on as a broadcast with this action for any registered
                // receiver, rather than handed to a specific fragment.
                intent.setAction("class.spec.receiver");
                sendBroadcast(intent);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);
    }

    /**
     * Pager adapter over a fixed fragment list; each page's title comes from the outer titles list
     * at the same index.
     */
    class MAdapter extends FragmentPagerAdapter {
        ArrayList<Fragment> fragments;

        public MAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
