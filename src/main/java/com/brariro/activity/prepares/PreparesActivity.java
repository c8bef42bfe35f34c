/*
 * A bottom-tab host screen whose content depends on a login lookup. On creation it reads the
 * stored user id. An empty id starts LoginActivity; otherwise it asks AppNet for the user's
 * community. A successful reply stores area and user fields plus a query-string suffix, then shows
 * the first tab. Every tab change runs through setSelect, which shares the transaction field ft
 * with hideFragments, hides every created fragment, resets all four tab looks, then shows one
 * fragment and highlights its tab. A first back press is consumed with a toast and opens a 2000 ms
 * window for a second press.
 */
package com.brariro.activity.prepares;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brariro.R;
import com.brariro.activity.BaseTwoActivity;
import com.brariro.activity.LoginActivity;
import com.brariro.activity.prepares.fragment.GroupPurchaseFragment;
import com.brariro.activity.prepares.fragment.HomePageFragnent;
import com.brariro.activity.prepares.fragment.LifeFragment;
import com.brariro.bean.ComBean;
import com.brariro.fragement.MeFragment;
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.SPUtils;
import com.brariro.utils.ToastUtils;
import com.velbedex.activity.bean.LoginComyBean;

import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

@InjectLayout(R.layout.activity_prepares)
public class PreparesActivity extends BaseTwoActivity {

     @InjectSrv(AppNet.class)
    private AppNet appNetMenu;
    @BindView(R.id.framlayout)
    FrameLayout framlayout;
    @BindView(R.id.iv_business)
    ImageView ivBusiness;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.ll_business)
    LinearLayout llBusiness;
    @BindView(R.id.iv_communication)
    ImageView ivCommunication;
    @BindView(R.id.tv_communication)
    TextView tvCommunication;
    @BindView(R.id.ll_communication)
    LinearLayout llCommunication;
    @BindView(R.id.iv_news)
    ImageView ivNews;
    @BindView(R.id.tv_news)
    TextView tvNews;
    @BindView(R.id.ll_news)
    LinearLayout llNews;
    @BindView(R.id.iv_my)
    ImageView ivMy;
    @BindView(R.id.tv_my)
    TextView tvMy;
    @BindView(R.id.ll_my)
    LinearLayout llMy;
    /**
     * Holds the transaction begun in setSelect, so hideFragments can queue hide operations on it.
     * hideFragments must only run after setSelect has begun a new transaction.
     */
    private FragmentTransaction ft;
    /**
     * The four page fragments are created lazily. Null means the fragment has never been added to
     * framlayout, so each one is added at most once and afterwards only shown or hidden.
     */
    Fragment homepageFragment = null;//首页
    Fragment grouppurchaseFragment = null;//团购
    Fragment lifeFragment = null;//同城
    Fragment myFragment = null;//我的

    private String mid;
    private String name;
    private String uname;
    private String areaId;
    private String areaName;
    private String userId;

    /**
     * Maps the four tab containers to page indexes 0 to 3 in the order business, communication,
     * news, my. Both calls get the same index, so the shown fragment and the highlighted tab
     * match.
     */
    @OnClick({R.id.ll_business, R.id.ll_communication, R.id.ll_news, R.id.ll_my})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_business:
                setSelect(0);
                hideTitle(0);
                break;
            case R.id.ll_communication:
                setSelect(1);
                hideTitle(1);
                break;
            case R.id.ll_news:
                setSelect(2);
                hideTitle(2);
                break;
            case R.id.ll_my:
                setSelect(3);
                hideTitle(3);
                break;
        }
    }

    @Override
    protected  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.addActivity(this);
        initview();
    }

    private Boolean ISFIRST = true;

    /**
     * TextUtils.isEmpty treats both null and "" as not logged in. In that case LoginActivity is
     * started, this activity stays open, and no tab is selected, so framlayout stays empty.
     * Otherwise the first tab appears only once the community reply succeeds.
     */
    private void initview() {
        mid = SPUtils.getString(this, "user_id");
        if (TextUtils.isEmpty(mid)) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            name = SPUtils.getString(this, "name");
            uname = SPUtils.getString(this, "uname");
            SPUtils.getString(this, "AreaId");
            appNetMenu.getLoginComy(mid);
        }
    }

    /**
     * Reply to the community request. On a null or unsuccessful reply nothing is stored and no tab
     * is shown. On success the area and user values are saved to preferences before tab 0 is
     * created, so pages can read them from there.
     */
    public void getLoginComy(ComBean<LoginComyBean> res) {
        if (res != null && res.success) {
            areaId = res.data.getAreaId();
            areaName = res.data.getAreaName();
            userId = res.data.getUserId();
            SPUtils.put(PreparesActivity.this, "userId", userId);
            SPUtils.put(PreparesActivity.this, "AreaId", areaId);
            SPUtils.put(PreparesActivity.this, "areaName", areaName);
            // Example: mid "7", name "a", uname "b", areaId "3", areaName "x" and userId "9" give
            // "&mid=7&name=a&uname=b&areaId=3&areaName=x&userId=9". A null field appears as the
            // text "null".
            String URL = pagesSuffix(mid, name, uname, areaId, areaName, userId);
            SPUtils.put(PreparesActivity.this, "URL", URL);
            setSelect(0);
        }
    }

    /** The suffix stored under "URL" that the community web pages' addresses end with; HomePageFragnent rebuilds it after a switch. */
    public static String pagesSuffix(String mid, String name, String uname, String areaId, String areaName, String userId) {
        return "&mid=" + mid + "&name=" + name + "&uname=" + uname + "&areaId=" + areaId + "&areaName=" + areaName + "&userId=" + userId;
    }

    /**
     * 切换Fragment
     *
     * @param pageNo
     */
    private void setSelect(int pageNo) {
        // A fresh transaction is begun on every call. Everything created is hidden first and
        // exactly one page is shown, so one fragment is visible after the commit. An index outside
        // 0 to 3 hides every page and leaves every tab in its inactive look.
        FragmentManager fm = getSupportFragmentManager();
        ft = fm.beginTransaction();
        hideFragments();
        resetImages();
        switch (pageNo) {
            case 0:
                hideTitle(0);
                // The first selection adds the fragment to framlayout. Later selections reuse the
                // same instance, so its state survives tab switches.
                if (homepageFragment == null) {
                    homepageFragment = new HomePageFragnent();
                    ft.add(R.id.framlayout, homepageFragment);
                }
                ft.show(homepageFragment);
                break;
            case 1:
                hideTitle(1);
                if (grouppurchaseFragment == null) {
                    grouppurchaseFragment = new GroupPurchaseFragment();
                    ft.add(R.id.framlayout, grouppurchaseFragment);
                }
                ft.show(grouppurchaseFragment);
                break;
            case 2:
                hideTitle(2);
                if (lifeFragment == null) {
                    lifeFragment = new LifeFragment();
                    ft.add(R.id.framlayout, lifeFragment);
                }
                ft.show(lifeFragment);
                break;
            case 3:
                hideTitle(3);
                if (myFragment == null) {
                    myFragment = new MeFragment();
                    ft.add(R.id.framlayout, myFragment);
                }
                ft.show(myFragment);
                break;
        }
        // commit only schedules the transaction. It may run after the activity state has been
        // saved, such as when the login reply arrives late, so state loss is allowed.
        ft.commitAllowingStateLoss();
    }

    /**
     * Queues a hide on ft for each fragment created so far. Null fragments are skipped because
     * they were never added.
     */
    private void hideFragments() {
        if (homepageFragment != null) {
            ft.hide(homepageFragment);
        }
        if (grouppurchaseFragment != null) {
            ft.hide(grouppurchaseFragment);
        }
        if (lifeFragment != null) {
            ft.hide(lifeFragment);
        }
        if (myFragment != null) {
            ft.hide(myFragment);
        }
    }

    /**
     * Puts every tab into its inactive look: the "b" icon variants and deep_transparent text. It
     * must run before hideTitle so that only the selected tab ends up highlighted.
     */
    private void resetImages() {
        ivBusiness.setImageResource(R.mipmap.menu1b);
        ivCommunication.setImageResource(R.mipmap.menu2b);
        ivNews.setImageResource(R.mipmap.menu3b);
        ivMy.setImageResource(R.mipmap.menu4b);
        tvBusiness.setTextColor(getResources().getColor(R.color.deep_transparent));
        tvCommunication.setTextColor(getResources().getColor(R.color.deep_transparent));
        tvNews.setTextColor(getResources().getColor(R.color.deep_transparent));
        tvMy.setTextColor(getResources().getColor(R.color.deep_transparent));

    }

    /**
     * Gives one tab its active icon and blue text. Any index other than 0, 1 or 2 falls into the
     * last branch and highlights the fourth tab.
     */
    private void hideTitle(int index) {

        if (index == 0) {
            ivBusiness.setImageResource(R.mipmap.menu1);
            tvBusiness.setTextColor(getResources().getColor(R.color.Primary_color_blue));
        } else if (index == 1) {
            ivCommunication.setImageResource(R.mipmap.menu2);
            tvCommunication.setTextColor(getResources().getColor(R.color.Primary_color_blue));
        } else if (index == 2) {
            ivNews.setImageResource(R.mipmap.menu3);
            tvNews.setTextColor(getResources().getColor(R.color.Primary_color_blue));
        } else {
            ivMy.setImageResource(R.mipmap.menu4);
            tvMy.setTextColor(getResources().getColor(R.color.Primary_color_blue));
        }
    }

    /**
     * The no-argument constructor binds to the looper of the creating thread. It is used to post
     * clickExitTask after the delay.
     */
    Handler handler = new Handler() {
    };

    /**
     * 退出app,设定再次点击间隔
     */
    private int CLICK_EXIT_DELAY = 2000;
    /**
     * True during the CLICK_EXIT_DELAY window after a first back press. clickExitTask sets it back
     * to false when the window ends.
     */
    private boolean hasClick = false;
    private Runnable clickExitTask = new Runnable() {
        @Override
        public void run() {
            hasClick = false;// 还原

        }
    };

    /**
     * The first back press returns true, which consumes the event, shows the toast, and schedules
     * the reset. A second back press before the reset runs skips the block and reaches
     * super.onKeyDown, the default back handling. Any other key goes straight to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean hasClear = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!hasClick) {
                hasClick = true;
                ToastUtils.s("再次点击退出幸福邻里");
                handler.postDelayed(clickExitTask, CLICK_EXIT_DELAY);
                return hasClear;
            }
        }

        return super.onKeyDown(keyCode, event);
    }


}
