/*
 * Shows the reward account screen, with a balance line above two pages of reward records in a
 * ViewPager tied to a TabLayout. onCreate binds the views, registers the activity with App, wires
 * the back and cash-out buttons, builds the pager, and then requests member counts for the stored
 * user id. getSufferMemberCounts takes a ComBean of SufferMemberCounts and writes the formatted
 * reward money into txtMoney. mList and mTitle are filled in the same order, so page i is labelled
 * with title i. onDestroy removes the activity from App.
 */
package com.brariro.fragement.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.activity.BaseTwoActivity;
import com.brariro.bean.ComBean;
import com.brariro.bean.SufferMemberCounts;
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.SPUtils;
import com.brariro.utils.ToastUtils;
import com.tools.TitleTools;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

@InjectLayout(R.layout.activity_jiangli_account)
public class JiangliAccountActivity extends BaseTwoActivity {
    @InjectSrv(AppNet.class)
    AppNet appNet;

    List<Fragment> mList = new ArrayList<>();
    List<String> mTitle = new ArrayList<>();
    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right)
    ImageView headerRight;
    @BindView(R.id.walletTabLayout)
    TabLayout walletTabLayout;
    @BindView(R.id.wallteViewpager)
    ViewPager wallteViewpager;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.txtMoney)
    TextView txtMoney;//余额
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initTitle and initVIew, because both use the bound header and
        // pager fields.
        ButterKnife.bind(this);
        App.addActivity(this);
        initTitle();

        initVIew();
        loadData();
    }

    private void initTitle() {
        TitleTools.build(this, "奖励账户");

        headerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The cash-out button is not a bound field, so it is looked up here and opens
        // AccountCashActivity.
        findViewById(R.id.btnGetMoney).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(JiangliAccountActivity.this,AccountCashActivity.class));
            }
        });
    }

    private void loadData() {
        // The user id is read from shared preferences under the key "user_id".
        String userId = SPUtils.getString(this, "user_id");
        appNet.getSufferMemberCounts(userId);
    }

    /**
     * 显示奖励余额
     */
    public void getSufferMemberCounts(ComBean<SufferMemberCounts> res) {
        // A failed response shows its message. A null response changes nothing.
        if (res != null && res.success) {
            // The value is capped at two fraction digits. For example, "12.3456" parses to 12.3456
            // and is shown as 12.35. A text that is not a number makes Double.parseDouble throw.
            NumberFormat numberFormat = NumberFormat.getInstance();
            numberFormat.setMaximumFractionDigits(2);
            txtMoney.setText("奖励余额：￥ "+numberFormat.format(Double.parseDouble(res.data.getRewardMoney())));
        } else if (res != null) {
            ToastUtils.s(res.message);
        }
    }

    private void initVIew() {

        //  设置Spinner控件宽度为屏幕的三分之一
        WindowManager wm = this.getWindowManager();
        // The width is in pixels. On a 1080-pixel display the spinner gets a minimum width of 360.
        int width = wm.getDefaultDisplay().getWidth();
        spinner.setMinimumWidth(width / 3);

        mTitle.add("增加");
        mTitle.add("减少");


        // The arguments "0" and "1" select which record list each page loads, in the same order as
        // the titles above.
        mList.add(JiangliAccountFragment.getInstance("0"));
        mList.add(JiangliAccountFragment.getInstance("1"));

        Madapter madapter = new Madapter(getSupportFragmentManager(), mList);
        wallteViewpager.setAdapter(madapter);

        wallteViewpager.setCurrentItem(0);
        // A limit of 2 keeps both pages alive, so switching tabs does not destroy either fragment.
        wallteViewpager.setOffscreenPageLimit(2);
        walletTabLayout.setTabMode(TabLayout.MODE_FIXED);//设置tab模式，当前为系统默认模式
        walletTabLayout.setupWithViewPager(wallteViewpager);//将TabLayout和ViewPager关联起来

    }

    /**
     * Pages come from the list it is given, but titles are read from the outer mTitle, so both
     * lists must have the same size.
     */
    class Madapter extends FragmentPagerAdapter {
        List<Fragment> mList;

        public Madapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.mList = list;
        }

        @Override
        public Fragment getItem(int position) {
            return mList.get(position);
        }

        @Override
        public int getCount() {
            return mList.size();
        }


        @Override//重写此方法，ViewPager+TabLayout才会有title。
        public CharSequence getPageTitle(int position) {
            return mTitle.get(position);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);

    }

}
