/*
 * One screen serves both the wallet and the points account, chosen by the type intent extra. The
 * header title, the action button's target and label, and the balance text all branch on that
 * type. Member data is requested through appNet in onCreate and again on each resume, and
 * getMemberInfo fills the balance. Below, a ViewPager of three CommonFragment pages (all, income,
 * expense) is tied to the tab layout, and the period spinner broadcasts its chosen id rather than
 * calling the pages directly.
 */
package com.brariro.activity.me;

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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.activity.BaseTwoActivity;
import com.brariro.activity.integralShop.IntegralShopListAct;
import com.brariro.adapter.CommonDicAdapter;
import com.brariro.bean.ComBean;
import com.brariro.bean.MemberBean;
import com.brariro.bean.SpinnerBean;
import com.brariro.fragement.CommonFragment;
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.BadgeViewUtil;
import com.brariro.utils.SPUtils;
import com.brariro.utils.ToastUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

/**
 * 我的钱包  积分
 */
@InjectLayout(R.layout.activity_my_wallet)
public class MyWalletActivity extends BaseTwoActivity {

    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right)
    ImageView headerRight;
    @BindView(R.id.wallteImage)
    ImageView wallteImage;
    @BindView(R.id.wallteBalance)
    TextView wallteBalance;
    @BindView(R.id.wallteTypeName)
    Button wallteTypeName;
    @BindView(R.id.walletTabLayout)
    TabLayout walletTabLayout;
    @BindView(R.id.wallteViewpager)
    ViewPager wallteViewpager;
    @BindView(R.id.spinner)
    Spinner spinner;
    private String type;//1 钱包 2积分
    List<Fragment> mList = new ArrayList<>();
    List<String> mTitle = new ArrayList<>();

    @InjectSrv(AppNet.class)
    AppNet appNet;
    List<SpinnerBean> spinnerList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        App.addActivity(this);
        initTitle();
        initVIew();
        initSpinner();
        loadData();
    }

    /**
     * 标题栏
     */
    private void initTitle() {

        headerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The extra is read once. Any value other than 1 or 2, or no value, leaves the title, the
        // button listener and, later, the balance text unset.
        type = getIntent().getStringExtra("type");
        // Stored under INTEGAL_WALLTE, overwriting the value left by any earlier opening of this
        // screen.
        SPUtils.put(this, "INTEGAL_WALLTE", type);

        if (!TextUtils.isEmpty(type)) {
            if (TextUtils.equals(type, "1")) {
                //我的钱包
                BadgeViewUtil.setBadgeView(this, SPUtils.getInt(this, "message_number"), headerRight);
                headerText.setText("我的钱包");

                wallteTypeName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(MyWalletActivity.this, RechargeActivity.class));
                    }
                });

            } else if (TextUtils.equals(type, "2")) {
                //我的积分
                BadgeViewUtil.setBadgeView(this, SPUtils.getInt(this, "message_number"), headerRight);
                headerText.setText("我的积分");

                wallteTypeName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转到积分商城
                        startActivity(new Intent(MyWalletActivity.this, IntegralShopListAct.class));
                    }
                });
            }
        }

    }

    /**
     * Asks appNet for the member record of whatever user_id is stored. Nothing is shown until
     * getMemberInfo receives a response.
     */
    private void loadData() {
        String userId = SPUtils.getString(this, "user_id");
        appNet.getMemberInfo(userId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads so that a balance changed on the recharge or shop screen shows when the user
        // returns.
        loadData();
        BadgeViewUtil.setBadgeView(this, SPUtils.getInt(this, "message_number"), headerRight);
    }

    /**
     * Fills the balance from a member response. A failed response shows its message and a null one
     * is ignored.
     */
    public void getMemberInfo(ComBean<MemberBean> res) {
        if (res != null && res.success) {
            MemberBean data = res.data;
            // Formats with the default locale and at most two decimals. For example, a member
            // money of 1234.5678 shows as 1,234.57 in a locale that groups by thousands. Points
            // are shown unformatted.
            NumberFormat nf = NumberFormat.getInstance();
            nf.setMaximumFractionDigits(2);

            if (TextUtils.equals(type, "1")) {
                wallteBalance.setText("可用余额：￥ " + nf.format(Double.parseDouble(data.getMemberMoney())));//余额
                wallteTypeName.setText("立即充值");
            } else if (TextUtils.equals(type, "2")) {
                wallteBalance.setText("我的积分：" + data.getMemberIntegral() + "积分");
                wallteTypeName.setText("积分商城");
            }

        } else if (res != null) {
            ToastUtils.s(res.message);
        }
    }


    private void initVIew() {

        // The spinner gets at least a third of the display width, e.g. 360 px on a 1080 px wide
        // screen.
        int width = getWindowManager().getDefaultDisplay().getWidth();
        spinner.setMinimumWidth(width/3);

        //TAB
        mTitle.add("全部");
        mTitle.add("收入");
        mTitle.add("支出");

        // Fragments are added in the same order as mTitle. Madapter takes page titles from mTitle
        // by position, so the two lists must stay the same length.
        mList.add(CommonFragment.getInstance(null));//全部
        mList.add(CommonFragment.getInstance("0"));//财务记录类型0：收入 1:支出
        mList.add(CommonFragment.getInstance("1"));
        Madapter madapter = new Madapter(getSupportFragmentManager(), mList);
        wallteViewpager.setAdapter(madapter);
        wallteViewpager.setCurrentItem(0);
        // A limit equal to the page count keeps all three pages alive while the user swipes, so
        // none is rebuilt.
        wallteViewpager.setOffscreenPageLimit(mTitle.size());
        walletTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Called after the adapter is set, so the tabs are created from its page titles.
        walletTabLayout.setupWithViewPager(wallteViewpager);

    }


    private void initSpinner() {

        // The first argument is the id that gets broadcast; the second is the label shown in the
        // list.
        spinnerList.add(new SpinnerBean("oneMonth","一个月明细"));
        spinnerList.add(new SpinnerBean("threeMonth","三个月明细"));
        spinnerList.add(new SpinnerBean("sixmonth","半年明细"));
        spinnerList.add(new SpinnerBean("twelveMonth","一年明细"));


        final CommonDicAdapter  commonDicAdapter = new CommonDicAdapter(this, spinnerList);
        spinner.setAdapter(commonDicAdapter);
        spinner.setSelection(0);
        // Each selection broadcasts the item's id under action click.myWallte.spinner with extra
        // spinner_id. This activity reloads nothing itself, so any list that must change has to
        // receive that broadcast.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SpinnerBean item = (SpinnerBean) commonDicAdapter.getItem(position);
                String spinnerId = item.getId();

                //广播发送 spinner选择id
                Intent intent = new Intent();
                intent.setAction("click.myWallte.spinner");
                intent.putExtra("spinner_id", spinnerId);
                sendBroadcast(intent);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Pages come from the list passed in, and titles come from the outer mTitle.
     */
    class Madapter extends FragmentPagerAdapter {
        List<Fragment> mList;

        public Madapter(FragmentManager fm, List<Fragment> mList) {
            super(fm);
            this.mList = mList;
        }

        @Override
        public Fragment getItem(int position) {
            return mList.get(position);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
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
