/*
 * Settings screen for the signed-in user: it shows the cache size and app version, opens the
 * feedback and security screens, clears the cache after a confirm dialog, and logs out. Login
 * state is read from the user_id preference on every resume and again before logout. An empty
 * value sends the user to LoginActivity. Logging out goes through appNet, and outLoginSession then
 * wipes preferences, signs out of the Hyphenate chat client and returns to the login screen. The
 * activity registers itself with App in onCreate and removes itself in onDestroy.
 */
package com.brariro.activity.me;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brariro.R;
import com.brariro.activity.BaseTwoActivity;
import com.brariro.activity.LoginActivity;
import com.brariro.activity.MyFeedbackActivity;
import com.brariro.bean.ComBean;
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.BadgeViewUtil;
import com.brariro.utils.DataCleanManagerUtil;
import com.brariro.utils.SPUtils;
import com.brariro.utils.ToastUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

@InjectLayout(R.layout.my_setting)
public class MySettingActivity extends BaseTwoActivity {

    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right)
    ImageView headerRight;
    @BindView(R.id.cacheSize)
    TextView cacheSize;
    @BindView(R.id.versonCode)
    TextView versonCode;

    @InjectSrv(AppNet.class)
    AppNet appNet;
    @BindView(R.id.exitLogin)
    Button exitLogin;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.feedBack)
    LinearLayout feedBack;
    @BindView(R.id.cleanCache)
    LinearLayout cleanCache;
    @BindView(R.id.safeSetting)
    LinearLayout safeSetting;

    public static final int RADIUS = 3;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must run before initTitle, because initTitle writes to the bound header and text
        // views, which are null until then.
        ButterKnife.bind(this);
        App.addActivity(this);
        initTitle();

    }

    @Override
    protected void onResume() {
        super.onResume();
        headerRightText.setVisibility(View.GONE);
        // The badge is refreshed on each resume from the message_number preference, so a count
        // changed on another screen shows when the user comes back.
        BadgeViewUtil.setBadgeView(this, SPUtils.getInt(this, "message_number"), headerRight);
        // An empty or missing user_id means no one is logged in. The login screen is opened on
        // resume and this screen is closed, so it does not stay on the back stack.
        if (TextUtils.isEmpty(SPUtils.getString(this, "user_id"))) {
            ToastUtils.s("当前未登录！请先登录");
            startActivity(new Intent(this,LoginActivity.class));
            finish();
        }
    }

    /**
     * 标题栏
     */
    private void initTitle() {
        BadgeViewUtil.setBadgeView(this, SPUtils.getInt(this, "message_number"), headerRight);
        headerText.setText("我的设置");

        // Cache size and version share one try. If reading the cache size throws, neither text is
        // set and the exception is only printed.
        try {
            String totalCacheSize = DataCleanManagerUtil.getTotalCacheSize(getApplicationContext());
            cacheSize.setText(totalCacheSize);
            versonCode.setText("V "+getVersionName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        headerRight.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the versionName of this app's own package; flag 0 asks for no extra package data. Any
     * lookup failure propagates to the catch in initTitle.
     */
    private String getVersionName() throws Exception {
        //获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        //getPackageName()是当前应用的包名
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        String version = packInfo.versionName;
        return version;
    }

    /**
     * Every listed id routes here. header_left closes the screen, and feedBack and safeSetting
     * open their screens without waiting for a result.
     */
    @OnClick({R.id.header_left, R.id.feedBack,R.id.safeSetting,R.id.cleanCache,  R.id.exitLogin})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left:
                finish();
                break;
            case R.id.feedBack:
                startActivity(new Intent(this, MyFeedbackActivity.class));
                break;
            case R.id.safeSetting:
                startActivity(new Intent(this, SafeSettingActivity.class));
                break;
            case R.id.cleanCache:

                // Compares the displayed text, not the real cache. After a successful clear the
                // text is set to exactly 0kb, so a second tap shows the no-cache toast instead of
                // the dialog.
                if ("0kb".equals(cacheSize.getText().toString().trim())) {
                    ToastUtils.s("当前无缓存！");
                    return;
                }
                //清除缓存
                new AlertDialog.Builder(this).setTitle("提示").setMessage("是否清除缓存？").setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Runs only on the positive button. The displayed size is then forced to
                        // 0kb rather than measured again.
                        DataCleanManagerUtil.clearAllCache(MySettingActivity.this);
                        ToastUtils.s("缓存清除成功!");
                        cacheSize.setText("0kb");
                    }
                }).show();
                break;
            case R.id.exitLogin:
                // Same guard as onResume: with no user_id there is no session to end, so no logout
                // request is sent.
                if (TextUtils.isEmpty(SPUtils.getString(this, "user_id"))) {
                    ToastUtils.s("当前未登录！");
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                    return;
                }
                appNet.outLoginSession();
                break;

        }
    }

    /**
     * Handles the logout response. A null response does nothing, and a failed one shows the
     * server's message and leaves the stored login untouched.
     */
    public void outLoginSession(ComBean res) {
        if (res != null && res.success) {
            //退出登录成功，id设置为空
            SPUtils.clear(this);
            SPUtils.put(this, "user_id", "");
            SPUtils.put(this, "POSITION", "");
            SPUtils.put(this, "HUAN_XIN", false);
            //退出环信
            EMClient.getInstance().logout(true, new EMCallBack() {
                @Override
                public void onSuccess() {
                    Log.d("main", "退出成功！");
                }

                @Override
                public void onProgress(int i, String s) {

                }

                @Override
                public void onError(int i, String s) {
                    Log.d("main", "退出失败！");
                }
            });
            ToastUtils.s("已退出当前账号！");
            finish();
            startActivity(new Intent(this, LoginActivity.class));
        } else if (res != null) {
            ToastUtils.s(res.message);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with App.addActivity in onCreate.
        App.removeActivity(this);
    }
}
