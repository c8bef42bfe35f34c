/*
 * Hosts the app's four bottom tabs. Each tab is backed by one fragment in the frame layout, and
 * switching hides all of them and shows one within a single transaction. The selected index is
 * stored under "POSITION": tab clicks and the "position" intent extra write it, and onResume reads
 * it back and passes it to setSelect. Fragments are created the first time their tab is selected
 * and are found again by tag after the activity is recreated. If a user id is stored and the alias
 * flag is unset, onCreate sends the id as a push alias through mHandler; mAliasCallback then sets
 * the flag on success or schedules a retry on timeout.
 */
package com.brariro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.brariro.BroadcastReceiver.LocalReceiver;
import com.brariro.R;
import com.brariro.activity.prepares.fragment.MyPageFragment;
import com.brariro.fragement.FollowFragment;
import com.brariro.fragement.HomeFragment;
import com.brariro.fragement.ShopCartFragment;
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.LocalReceiverUtils;
import com.brariro.utils.SPUtils;

import java.util.Set;

import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

@InjectLayout(R.layout.activity_main)
public class MainActivity extends BaseTwoActivity {
    @InjectSrv(AppNet.class)
    AppNet appNet;
    @BindView(R.id.ivHomePage)
    ImageView ivHomePage;
    @BindView(R.id.tvHomePage)
    TextView tvHomePage;
    @BindView(R.id.llHomePage)
    LinearLayout llHomePage;
    @BindView(R.id.ivFollow)
    ImageView ivFollow;
    @BindView(R.id.tvFollow)
    TextView tvFollow;
    @BindView(R.id.llFollow)
    LinearLayout llFollow;
    @BindView(R.id.ivShopCart)
    ImageView ivShopCart;
    @BindView(R.id.tvShopCart)
    TextView tvShopCart;
    @BindView(R.id.llShopCart)
    LinearLayout llShopCart;
    @BindView(R.id.ivMe)
    ImageView ivMe;
    /**
     * Each stays null until its tab is first selected. Once created it is kept and only hidden or
     * shown, so its state survives tab switches.
     */
    private Fragment homeFragment, followFragment, meFragment, shopCartFragment;
    /**
     * Holds the transaction opened by the current setSelect call. hideFragments queues its hides
     * on it, so it must be assigned before that call.
     */
    private FragmentTransaction ft;

    @BindView(R.id.tvMe)
    TextView tvMe;
    @BindView(R.id.llMe)
    LinearLayout llMe;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    /**
     * Read from storage in onCreate; an empty value skips alias registration.
     */
    private String userID;
    private Intent intent;
    private String callback;
    private int pos;
    /**
     * Registered in onCreate and unregistered in onDestroy with the same instance.
     */
    private LocalReceiver localReceiver;
    private LocalBroadcastManager localBroadcastManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        App.addActivity(this);
        // A "position" extra (回到首页, push messages, the payment page) selects that tab in onResume.
        if (getIntent().hasExtra("position")) {
            SPUtils.put(this, "POSITION", getIntent().getIntExtra("position", 0));
        }
        // After recreation the fragment manager restores the fragments it already holds. Looking
        // them up by the tags used in setSelect reattaches the fields; without this, setSelect
        // would add second copies stacked over the restored ones.
        if (savedInstanceState != null) {
            FragmentManager fm = getSupportFragmentManager();
            homeFragment = fm.findFragmentByTag("home");
            followFragment = fm.findFragmentByTag("follow");
            shopCartFragment = fm.findFragmentByTag("shopCart");
            meFragment = fm.findFragmentByTag("me");
        }
        userID = SPUtils.getString(this, "user_id");
        Log.e("wujie", userID);
//        当用户登陆时，设置别名注册到极光
        initView(userID);
        localReceiver = new LocalReceiver();
        LocalReceiverUtils.regisLocalReceiver(localReceiver, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalReceiverUtils.unRegisLocalReceiver(localReceiver);
    }

    private void initView(String userID) {
        // Flag stored under the key TAG. mAliasCallback writes true after a successful
        // registration, so once a success is recorded, later launches skip it.
        Boolean ISJG = SPUtils.getBoolean(MainActivity.this, TAG);
        Log.i(TAG, "" + ISJG);
        if (!TextUtils.isEmpty(userID) && !ISJG) {
            setAlias(userID);
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Values 0, 1 and 2 select those tabs. Every other value, whether 3 or anything outside
        // 0..3, falls through to tab 3.
        int ISgouwu = SPUtils.getInt(MainActivity.this, "POSITION");
        if (ISgouwu == 0) {
            setSelect(0);
        } else if (ISgouwu == 1) {
            setSelect(1);
        } else if (ISgouwu == 2) {
            setSelect(2);
        } else {
            setSelect(3);
        }
    }

    @OnClick({R.id.llHomePage, R.id.llFollow, R.id.llShopCart, R.id.llMe})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llHomePage:
                setSelect(0);
                SPUtils.put(MainActivity.this, "POSITION", 0);
                break;
            case R.id.llFollow:
                setSelect(1);
                // Each tab stores its index here. onResume reads it back, so returning to
                // this screen reopens the last tab saved.
                SPUtils.put(MainActivity.this, "POSITION", 1);
                break;
            case R.id.llShopCart:
                setSelect(2);
                SPUtils.put(MainActivity.this, "POSITION", 2);
                break;
            case R.id.llMe:
                setSelect(3);
                SPUtils.put(MainActivity.this, "POSITION", 3);
                break;
        }
    }


    private void setSelect(int i) {
        FragmentManager fm = getSupportFragmentManager();
        // Each call uses a fresh transaction, so the hides, the optional add and the show are
        // committed together in one step.
        ft = fm.beginTransaction();
//        隐藏碎片
        hideFragments();
//        图片还原
        restImages();
        switch (i) {
            case 0:
                // The first selection creates the fragment and adds it with the tag that onCreate
                // uses to find it after recreation. Later selections only show it.
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    ft.add(R.id.frameLayout, homeFragment, "home");
                }
                ft.show(homeFragment);
                ivHomePage.setImageResource(R.mipmap.home1r);
                tvHomePage.setTextColor(getResources().getColor(R.color.textSelect));
                break;
            case 1:
                if (followFragment == null) {
                    followFragment = new FollowFragment();
                    ft.add(R.id.frameLayout, followFragment, "follow");
                }
                ft.show(followFragment);
                ivFollow.setImageResource(R.mipmap.home2r);
                tvFollow.setTextColor(getResources().getColor(R.color.textSelect));
                break;
            case 2:
                if (shopCartFragment == null) {
                    shopCartFragment = new ShopCartFragment();
                    ft.add(R.id.frameLayout, shopCartFragment, "shopCart");
                }
                ft.show(shopCartFragment);
                ivShopCart.setImageResource(R.mipmap.home3r);
                tvShopCart.setTextColor(getResources().getColor(R.color.textSelect));
                break;
            case 3:
                if (meFragment == null) {
                    meFragment = new MyPageFragment();
                    ft.add(R.id.frameLayout, meFragment, "me");
                }
                ft.show(meFragment);
                ivMe.setImageResource(R.mipmap.home4r);
                tvMe.setTextColor(getResources().getColor(R.color.textSelect));
                break;
            // onResume and onClick pass only 0 to 3. For any other value every fragment stays
            // hidden and no tab is highlighted.
            default:
                break;
        }
        ft.commit();
    }


    /**
     * Resets all four icons and labels to the unselected look, so setSelect only has to highlight
     * the chosen tab.
     */
    private void restImages() {
        ivHomePage.setImageResource(R.mipmap.home1);
        ivFollow.setImageResource(R.mipmap.home2);
        ivShopCart.setImageResource(R.mipmap.home3);
        ivMe.setImageResource(R.mipmap.home4);
        //        设置字体颜色
        tvHomePage.setTextColor(getResources().getColor(R.color.textNoSelect));
        tvFollow.setTextColor(getResources().getColor(R.color.textNoSelect));
        tvShopCart.setTextColor(getResources().getColor(R.color.textNoSelect));
        tvMe.setTextColor(getResources().getColor(R.color.textNoSelect));
    }

    /**
     * The null checks skip tabs that have never been opened, because their fragments don't exist
     * yet.
     */
    private void hideFragments() {
        if (homeFragment != null) {
            ft.hide(homeFragment);
        }
        if (followFragment != null) {
            ft.hide(followFragment);
        }
        if (shopCartFragment != null) {
            ft.hide(shopCartFragment);
        }
        if (meFragment != null) {
            ft.hide(meFragment);
        }
    }

//    极光推送设置别名
    private void setAlias(String mid) {
        // Routing through mHandler means the first attempt and the delayed retries from
        // mAliasCallback take the same path.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, mid));
    }

    // 向极光推送设置别名，超时后由 mAliasCallback 再次发送消息重试
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    // msg.obj carries the alias string, and tags are passed as null. The Handler
                    // was built with no looper argument during field initialization, so it runs on
                    // the thread that constructed the activity.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };
    /**
     * Message code shared by setAlias, the retry in mAliasCallback and the switch in
     * handleMessage.
     */
    private static final int MSG_SET_ALIAS = 1001;

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                // On success the stored flag makes initView skip registration on later launches.
                case 0:
                    String logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    SPUtils.put(MainActivity.this, TAG, true);
                    break;
                // On timeout, the alias reported back to the callback is re-queued after 1000 * 60
                // = 60,000 ms. This repeats on each further timeout.
                case 6002:
                    String logs2 = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs2);
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                // Any other code is only logged. No retry is scheduled and the flag stays false,
                // so the next onCreate with a user id tries again.
                default:
                    String logs3 = "Failed with errorCode = " + code;
                    Log.e(TAG, logs3);
            }
        }
    };
}
