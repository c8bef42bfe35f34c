/*
 * Acts as a home screen whose header shows the signed-in member's name and avatar and whose
 * buttons open other screens. Each time the screen resumes, loadData reads user_id from SPUtils.
 * With an id it requests member info and signs in to the EMClient chat service if no earlier
 * session exists; an empty id resets the header to a signed-out look. getMemberInfo and
 * outLoginSession take ComBean responses and update the header or end the session. Back presses,
 * from the key or the back image, share a hasClick flag and a delayed task, so leaving needs two
 * presses within CLICK_EXIT_DELAY.
 */
package com.brariro.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bianming.activity.BianmingActivity;
import com.bumptech.glide.Glide;
import com.brariro.R;
import com.brariro.activity.me.MyDataActivity;
import com.brariro.activity.prepares.PreparesActivity;
import com.brariro.bean.ComBean;
import com.brariro.bean.MemberBean;
import com.brariro.net.AppNet;
import com.brariro.utils.SPUtils;
import com.brariro.utils.ToastUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.jalvedor.activity.LingliActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velbedex.activity.ShequCenterActivity;

import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

@InjectLayout(R.layout.activity_prepare)
public class PrepareActivity extends BaseTwoActivity {


    @InjectSrv(AppNet.class)
    private AppNet appNet;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.imgImageView)
    RoundedImageView imgImageView;
    @BindView(R.id.txtUserName)
    TextView txtUserName;
    @BindView(R.id.btnShequCenter)
    ImageView btnShequCenter;
    @BindView(R.id.btnShequShop)
    ImageView btnShequShop;
    @BindView(R.id.btnShequLingli)
    ImageView btnShequLingli;
    @BindView(R.id.btnShequService)
    ImageView btnShequService;
    @BindView(R.id.btnLogin)
    TextView btnLogin;
    private Unbinder unbinder;
    private String userID;
    /**
     * Created without a Looper argument, so clickExitTask runs on the thread that builds the
     * activity, the same one that handles keys and clicks.
     */
    Handler handler = new Handler() {

    };
    /**
     * Length in milliseconds of the second-press window: with 2000, a second back press 1.5 s
     * after the first leaves, while one at 2.5 s finds hasClick already reset and only shows the
     * toast again.
     */
    private int CLICK_EXIT_DELAY = 2000;
    private boolean hasClick = false;
    /**
     * Closes the second-press window by clearing hasClick once CLICK_EXIT_DELAY has passed.
     */
    private Runnable clickExitTask = new Runnable() {
        @Override
        public void run() {
            hasClick = false;
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        Drawable draw = getResources().getDrawable(R.mipmap.back);
// 包装并复制 Drawable，以便单独着色
        Drawable d = DrawableCompat.wrap(draw).mutate();
// 为 d 设置着色器状态
        DrawableCompat.setTintList(d, ColorStateList.valueOf(Color.WHITE));
// 为 back 设置这个着色器状态过的 Drawable
        back.setImageDrawable(d);
    }

    /**
     * Signs in to the chat service using userID as both user name and password; the result only
     * changes the avatar border, red on success and blue on failure.
     */
    public void LognHuanxin(final String userID) {

        EMClient.getInstance().login(userID, userID, new EMCallBack() {//回调

            @Override
            public void onSuccess() {
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                Log.d("main", "登录成功！");
                // View changes are posted through runOnUiThread because this callback is not
                // guaranteed to run on the UI thread.
                PrepareActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        imgImageView.setBorderColor(getResources().getColor(R.color.red));
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                closeLoading();
                Log.d("main", "登录失败！");
                PrepareActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        imgImageView.setBorderColor(getResources().getColor(R.color.blue));
                    }
                });
            }
        });

    }

    private void loadData() {
        // Runs on every resume, so a session started or ended on another screen shows here on
        // return; an empty or missing user_id counts as signed out.
        userID = SPUtils.getString(this, "user_id");
        Log.e("PrepareActivity", userID);
        if (!TextUtils.isEmpty(userID)) {
            btnLogin.setText("注销");
            appNet.getMemberInfo(userID);
            // Chat login is skipped when the client already has a session, so resuming does not
            // sign in again each time.
            if (!EMClient.getInstance().isLoggedInBefore()) {
                LognHuanxin(userID);
            }
        } else {
            btnLogin.setText("登录");
            txtUserName.setText("请登录");
            // When signed out, the avatar falls back to the bundled default image, the same one
            // used as the error image for members.
            Glide.with(this)
                    .load(R.mipmap.txs)
                    .asBitmap()
                    .dontAnimate()
                    .dontTransform()
                    .centerCrop()
                    .error(R.mipmap.txs)
                    .into(imgImageView);

        }
    }


    /**
     * Handles a member-info response: on success it shows the name and loads the avatar; on
     * failure it shows the server message, and a null response is ignored.
     */
    public void getMemberInfo(ComBean<MemberBean> res) {
        if (res != null && res.success == true) {
            MemberBean data = res.data;
            data.getMemberName();
            String memberImg = data.getMemberImg();
            txtUserName.setText(data.getMemberName());
            // Full http or https addresses load as given; any other value is taken as a relative
            // path and prefixed with the image host, so "a.jpg" becomes that base address followed
            // by "a.jpg".
            if (memberImg.startsWith("http")) {
                Glide.with(this)
                        .load(memberImg)
                        .asBitmap()
                        .dontAnimate()
                        .dontTransform()
                        .centerCrop()
                        .error(R.mipmap.txs)
                        .into(imgImageView);
            } else {
                memberImg = "https://www.shop-host.example/images/" + memberImg;
                Glide.with(this)
                        .load(memberImg)
                        .asBitmap()
                        .dontAnimate()
                        .dontTransform()
                        .centerCrop()
                        .error(R.mipmap.txs)
                        .into(imgImageView);

            }
        } else if (res != null) {
            ToastUtils.s(res.message);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * The first back key press is consumed and starts the two-second window; a press while
     * hasClick is still true falls through to the default key handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && !hasClick) {
            hasClick = true;
            ToastUtils.s("再次点击退出幸福邻里");
            handler.postDelayed(clickExitTask, CLICK_EXIT_DELAY);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @OnClick({R.id.back, R.id.txtUserName, R.id.btnShequCenter, R.id.btnShequShop, R.id.btnShequLingli, R.id.btnShequService,R.id.btnLogin,R.id.imgImageView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The same button signs out when a user_id is present and otherwise replaces this
            // screen with the login screen.
            case R.id.btnLogin:
                if (!TextUtils.isEmpty(userID)) {
                    appNet.outLoginSession();
                } else {
                    finish();
                    Intent iLogin = new Intent(this, LoginActivity.class);
                    startActivity(iLogin);
                }
                break;
            case R.id.back:
                // The back image mirrors onKeyDown, but its second press calls finish directly.
                if (!hasClick) {
                    hasClick = true;
                    ToastUtils.s("再次点击退出幸福邻里");
                    handler.postDelayed(clickExitTask, CLICK_EXIT_DELAY);
                } else {
                    finish();
                }
                break;
            // Name and avatar both open the login screen when signed out and the profile screen
            // when signed in; only the login path finishes this screen first.
            case R.id.txtUserName:
                if (TextUtils.isEmpty(userID)) {
                    finish();
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
//                    打开用户信息界面
                    startActivity(new Intent(this, MyDataActivity.class));

                }
                break;
            case R.id.imgImageView:
                if (TextUtils.isEmpty(userID)) {
                    finish();
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
//                    打开用户信息界面
                    startActivity(new Intent(this, MyDataActivity.class));

                }
                break;
            case R.id.btnShequCenter:
                startActivity(new Intent(this, ShequCenterActivity.class));
                break;
            case R.id.btnShequShop:
                // Stores POSITION as 0 before opening PreparesActivity; outLoginSession later
                // overwrites this key with an empty string.
                SPUtils.put(this, "POSITION", 0);
                Intent shopStore = new Intent(this, PreparesActivity.class);
                startActivity(shopStore);
                break;
            case R.id.btnShequLingli:
                startActivity(new Intent(this, LingliActivity.class));
                break;
            case R.id.btnShequService:
                startActivity(new Intent(this, BianmingActivity.class));
                break;
        }
    }

    /**
     * On a successful sign-out response, clears preferences and writes an empty user_id, so the
     * next loadData sees a signed-out state. The chat logout runs alongside and only logs its
     * result, while this screen finishes and opens login without waiting for it.
     */
    public void outLoginSession(ComBean res) {
        if (res != null && res.success == true) {
            SPUtils.clear(PrepareActivity.this);
            SPUtils.put(PrepareActivity.this, "user_id", "");
            SPUtils.put(PrepareActivity.this, "POSITION", "");
            SPUtils.put(PrepareActivity.this, "HUAN_XIN", false);
            EMClient.getInstance().logout(true, new EMCallBack() {

                @Override
                public void onSuccess() {
                    Log.d("main", "退出成功！");
                }

                @Override
                public void onProgress(int progress, String status) {

                }

                @Override
                public void onError(int code, String message) {
                    Log.d("main", "退出失败！");
                }
            });
            finish();
            ToastUtils.s("已退出当前账号！");
            Intent intent = new Intent(PrepareActivity.this, LoginActivity.class);
            startActivity(intent);
        } else if (res != null) {
            ToastUtils.s(res.message);
        }
    }
}
