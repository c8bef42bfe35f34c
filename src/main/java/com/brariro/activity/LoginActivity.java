/*
 * Signs a user in with a phone number and password or through WeChat authorization, and once a
 * session arrives saves the account values with SPUtils and opens PreparesActivity. The password
 * path runs onViewClicked, goLogin, getLoginToken and then getLoginSession. The WeChat path runs
 * the liweixin click, mAuthListener, the Handler and then mallWeChatLong, which either opens
 * RegisterActivityWeChat or calls getLoginSession. The public methods named like the AppNet
 * requests each take a ComBean response and check it for null and success before using its data.
 * WeChat profile values stay in instance fields between the user-info callback and mallWeChatLong.
 */
package com.brariro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.AccessTokenInfo;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.android.model.UserInfo;
import cn.jiguang.share.android.utils.Logger;
import cn.jiguang.share.wechat.Wechat;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.brariro.R;
import com.brariro.activity.me.changePass.ChangePasswordPhoneNumActivity;
import com.brariro.activity.prepares.PreparesActivity;
import com.brariro.activity.refund.RegisterActivityOne;
import com.brariro.activity.refund.RegisterActivityWeChat;
import com.brariro.bean.ComBean;
import com.brariro.bean.OriginData;
import com.brariro.bean.ShopInfoBean;
import com.brariro.bean.WeChatLong;
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.NoDoubleClickListener;
import com.brariro.utils.SPUtils;
import com.brariro.utils.ToastUtils;
import com.velbedex.activity.bean.LoginSession;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

/**
 * 登录界面
 */
@InjectLayout(R.layout.activity_login)
public class LoginActivity extends BaseActivity {

    /**
     * Every server request on this screen goes through this AppNet, so it must already be set when
     * onCreate calls getWebData.
     */
    @InjectSrv(AppNet.class)
    AppNet appNet;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.liphone)
    LinearLayout liphone;
    @BindView(R.id.tophone)
    TextView tophone;
    @BindView(R.id.loginRegis)
    TextView loginRegis;
    @BindView(R.id.liweixin)
    LinearLayout liweixin;
    @BindView(R.id.loginPhone)
    EditText loginPhone;
    @BindView(R.id.loginPsw)
    EditText loginPsw;
    @BindView(R.id.forgetPassword)
    TextView forgetPassword;
    @BindView(R.id.loginBtn)
    Button loginBtn;
    @BindView(R.id.returnMain)
    TextView returnMain;
    private String TAG = "LoginActivity";
    private String memberId;
    private String uName;
    private String psw;
    /**
     * name, openid, unionid, gender and imageUrl are written in the user-info branch of
     * mAuthListener and read later by mallWeChatLong.
     */
    private String name;
    private String openid;
    private String unionid;
    private int gender;
    private String imageUrl;

    /**
     * Saves mid under user_id, replacing the id that getLoginToken stored, and also saves uname
     * and name. It then shows a toast, opens PreparesActivity and finishes. A null response, a
     * failure or null data does nothing, not even closeLoading.
     */
    public void getLoginSession(ComBean<LoginSession> res) {
        if (res != null) {
            if (res.success) {
                if (res.data != null) {
                    String mid = res.data.getMid();
                    SPUtils.put(this, "user_id", mid);
                    SPUtils.put(this, "uname", res.data.getUname());
                    SPUtils.put(this, "name", res.data.getName());
                    ToastUtils.s("恭喜你，登陆成功！");
                    Intent intent = new Intent(this, PreparesActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, because initView sets listeners on liweixin and
        // liphone, and those stay null until bound.
        ButterKnife.bind(this);
        // Paired with App.removeActivity in onDestroy.
        App.addActivity(this);
        appNet.getWebData();
        initView();
    }

    public void getWebData(ComBean<ShopInfoBean> res) {
        if (res != null) {
            if (res.success) {
                ShopInfoBean data = res.data;
                // The logo name from ShopInfoBean is appended to a fixed base address and loaded
                // as a center-cropped bitmap with no transform or animation.
                Glide.with(this).load("https://www.shop.example/app/" + data.getShopLogo()).asBitmap()
                        .centerCrop().dontTransform().dontAnimate().
                        into(logo);
            }
        }

    }

    private void initView() {
        // With WeChat installed, a client that is not authorized is sent to authorize. An
        // authorized one first has its authorization removed, and the Handler calls authorize
        // again on the remove result, so both branches end in a new authorize request. The Handler
        // closes the dialog shown here.
        liweixin.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                super.onNoDoubleClick(v);
                boolean clientValid = JShareInterface.isClientValid(Wechat.Name);
                if (clientValid) {
                    showLoadingDialog("正在请求...！", true, true);
                    if (!(JShareInterface.isAuthorize(Wechat.Name))) {
                        JShareInterface.authorize(Wechat.Name, mAuthListener);
                    } else {
                        JShareInterface.removeAuthorize(Wechat.Name, mAuthListener);
                    }
                } else {
                    ToastUtils.s("你的手机没有安装微信");
                }
            }
        });
        // Passes type "phone" and finishes this screen, whereas loginRegis passes "regis" and
        // leaves it open.
        liphone.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                super.onNoDoubleClick(v);
                Intent intent = new Intent(LoginActivity.this, RegisterActivityOne.class);
                intent.putExtra("type", "phone");
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * 登录
     *
     * @param uName 账号
     * @param psw   密码
     */
    private void goLogin(String uName, String psw) {
        // getLoginToken closes this dialog before it looks at the response, so the dialog goes
        // away on success, failure or a null response.
        showLoadingDialog("正在登陆!", true, true);
        appNet.getLoginToken(uName, psw);

    }

    /**
     * data must hold the member id as a String, or the cast throws. On success the id is saved
     * along with the trimmed phone and password text still in the fields, and the session is
     * requested. On failure the server message is shown as a toast.
     */
    public void getLoginToken(ComBean res) {
        closeLoading();
        if (res != null) {
            if (res.success) {
                String mid = (String) res.data;
                SPUtils.put(this, "user_id", mid);
                SPUtils.put(this, "USER_NAME",loginPhone.getText().toString().trim());//用户名
                SPUtils.put(this, "USER_PWD",loginPsw.getText().toString().trim());//密码
                appNet.getLoginSession();
            }else {
                ToastUtils.s(res.message);
            }
        }

    }

    public static final String encode(String rawPass) {
        return encode(rawPass);
    }

    @OnClick({2131689790, 2131689791, 2131689792, 2131689793, 2131689794, 2131689796})
    public void onViewClicked(View view) {
        // Only the loginBtn case checks input; the other cases just start another screen.
        switch (view.getId()) {
            case R.id.loginRegis:
                Intent intent2 =new Intent (this,RegisterActivityOne.class);
                intent2.putExtra("type","regis");//注册
                startActivity(intent2);
                break;
            case R.id.forgetPassword:
                Intent intent=new Intent(this, ChangePasswordPhoneNumActivity.class);
                startActivity(intent);
                break;
            case R.id.loginBtn:
                // Both values are trimmed before the checks, so a phone number made only of spaces
                // counts as empty.
                uName = loginPhone.getText().toString().trim();
                psw = loginPsw.getText().toString().trim();
                if (TextUtils.isEmpty(uName)) {
                    ToastUtils.s("手机号不能为空哦！");
                    return;
                }
                if (TextUtils.isEmpty(psw)) {
                    ToastUtils.s("密码不能为空");
                    return;
                }
                // Length is counted after trimming: " abc123 " becomes "abc123" (6) and passes,
                // while "abc12" (5) stops here.
                if (psw.length() < 6) {
                    ToastUtils.s("密码位数不能低于6位");
                    return;
                }

                goLogin(uName, psw);//用户名,密码
                break;
            case R.id.returnMain:
                // POSITION 0 is saved before MainActivity starts, and this screen is not finished.
                SPUtils.put(LoginActivity.this, "POSITION", 0);
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                break;
        }
    }

    /**
     * On success it branches on data.getType(). A type of "0" opens RegisterActivityWeChat with
     * the profile fields set in the user-info callback, and any other type requests the session as
     * a password login does. A failure shows its message as a toast; a null response does nothing.
     */
    public void mallWeChatLong(ComBean<WeChatLong> ret) {
        if (ret != null) {
            if (ret.success) {
                if (ret.data.getType().equals("0")) {
                    // 第一次登录
                    Intent in = new Intent(this, RegisterActivityWeChat.class);
                    in.putExtra("memberId", memberId);
                    in.putExtra("unionid", unionid);
                    in.putExtra("img", imageUrl);
                    in.putExtra("nickname", name);
                    // Only gender 1 becomes "1"; any other value, such as 2 or 0, is sent as "0".
                    if (gender == 1) {//性别
                        in.putExtra("sex", "1");
                    } else {
                        in.putExtra("sex", "0");
                    }
                    startActivity(in);
                } else {
                    //再次登录
                    appNet.getLoginSession();
                }

            } else {
                ToastUtils.s(ret.message);
            }
        }
    }

    //处理微信授权回调结果
    private Handler handler = new Handler() {
        // Runs on the main thread, where the Handler was created along with the activity, so the
        // dialogs and JShareInterface calls posted from mAuthListener happen there. It compares
        // the text exactly. Authorize success asks for user info, remove success or authorize
        // failure authorizes again, and user-info failure asks for user info again. The user-info
        // success, cancel and remove-failure texts start nothing.
        @Override
        public void handleMessage(Message msg) {
            String toastMsg = (String) msg.obj;
            if (toastMsg.equals("授权成功")) {
                // closeLoading runs before each new request so that the next showLoadingDialog
                // replaces the old dialog.
                closeLoading();
                JShareInterface.getUserInfo(Wechat.Name, mAuthListener);
                showLoadingDialog("正在请求微信个人信息！", true, true);
            }
            if (toastMsg.equals("删除授权成功")) {
                IsDel = false;
                closeLoading();
                JShareInterface.authorize(Wechat.Name, mAuthListener);
                showLoadingDialog("正在请求授权！", true, true);
            }
            if (toastMsg.equals("获取个人信息成功")) {
            }
            if (toastMsg.equals("授权失败")) {
                closeLoading();
                JShareInterface.authorize(Wechat.Name, mAuthListener);
                showLoadingDialog("正在请求授权！", true, true);
            }
            if (toastMsg.equals("获取个人信息失败")) {
                closeLoading();
                JShareInterface.getUserInfo(Wechat.Name, mAuthListener);
                showLoadingDialog("正在请求微信个人信息！", true, true);
            }
        }
    };
    private Boolean IsDel = true;

    /**
     * Each callback maps its action to a result string and posts it to handler with what 1. The
     * Handler picks the next step from the string, not from what. Nothing is posted once onDestroy
     * has set handler to null.
     */
    AuthListener mAuthListener = new AuthListener() {
        @Override
        public void onComplete(Platform platform, int action, BaseResponseInfo data) {
            Logger.dd(TAG, "onComplete:" + platform + ",action:" + action + ",data:" + data);
            String toastMsg = null;
            switch (action) {
                case 1: // 授权
                    // Action 1 gives its success string only when data is an AccessTokenInfo, and
                    // the openid read here is a local variable, not the field.
                    if (data instanceof AccessTokenInfo) {        //授权信息
                        String token = ((AccessTokenInfo) data).getToken();//token
                        long expriesTime = ((AccessTokenInfo) data).getExpiresIn();//token过期时间
                        String refershToken = ((AccessTokenInfo) data).getRefeshToken();//refershToken
                        String openid = ((AccessTokenInfo) data).getOpenid();//openid
                        String originData = data.getOriginData();//源数据

                        toastMsg = "授权成功";
                    }
                    break;
                case 8: // 获取个人信息
                    // The profile is copied into fields for mallWeChatLong, and unionid is taken
                    // from the raw origin JSON, which Gson parses into OriginData.
                    if (data instanceof UserInfo) {
                        openid = ((UserInfo) data).getOpenid();    //openid
                        name = ((UserInfo) data).getName();        //name昵称
                        imageUrl = ((UserInfo) data).getImageUrl();  //imageUrl 头像
                        gender = ((UserInfo) data).getGender();    //性别
                        String originData = data.getOriginData();  //源数据
                        Gson gs = new Gson();
                        OriginData originDataBean = gs.fromJson(originData, OriginData.class);
                        toastMsg = "获取个人信息成功";

                        unionid = originDataBean.getUnionid();

                        // The server check starts only after every field is set, so mallWeChatLong
                        // builds its intent from this profile.
                        appNet.mallWeChatLong(unionid);
                    }
                    break;
                case 7: // 删除授权
                    toastMsg = "删除授权成功";
                    break;
            }
            if (handler != null) {
                Message msg = handler.obtainMessage(1);
                msg.obj = toastMsg;
                msg.sendToTarget();
            }

        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            Logger.dd(TAG, "onError:" + platform + ",action:" + action + ",error:" + error);
            String toastMsg = null;
            switch (action) {
                case 1:
                    toastMsg = "授权失败";
                    break;
                case 8:
                    toastMsg = "获取个人信息失败";
                    break;
                case 7:
                    toastMsg = "删除授权失败";
                    break;
            }
            if (handler != null) {
                Message msg = handler.obtainMessage(1);
                msg.obj = toastMsg;
                msg.sendToTarget();
            }
        }

        @Override
        public void onCancel(Platform platform, int action) {
            Logger.dd(TAG, "onCancel:" + platform + ",action:" + action);
            String toastMsg = null;
            switch (action) {
                case 1:
                    toastMsg = "取消授权";
                    break;
                case 8:
                    toastMsg = "取消获取个人信息";
                    break;
            }
            if (handler != null) {
                Message msg = handler.obtainMessage(1);
                msg.obj = toastMsg;
                msg.sendToTarget();
            }
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
