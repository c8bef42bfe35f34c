/*
 * Final step of a sign-up flow keyed by the mid extra. The user sets a password for that mid; the
 * screen then loads the login session, stores the user id and name, and creates a Hyphenate chat
 * account before opening PreparesActivity. Each step starts only from the successful result of the
 * one before: setWeChatSignUpPwd, then getLoginSession, then Registerhuanxin. Any failure along
 * the chain leaves the user on this screen.
 */
package com.brariro.activity.refund;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brariro.R;
import com.brariro.activity.prepares.PreparesActivity;
import com.brariro.bean.ComBean;
import com.brariro.net.AppNet;
import com.brariro.utils.SPUtils;
import com.brariro.utils.ToastUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.velbedex.activity.bean.LoginSession;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

@InjectLayout(R.layout.activity_register_two_we_chat)
public class RegisterActivityTwoWeChat extends BaseActivity {

    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right)
    ImageView headerRight;
    @BindView(R.id.regisPwd)
    EditText regisPwd;
    @BindView(R.id.regisNextStep)
    Button regisNextStep;
    @InjectSrv(AppNet.class)
    AppNet appNet;
    private String mid;
    private String Pwd;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_two_we_chat);
        ButterKnife.bind(this);
        inittitle();
    }

    private void inittitle() {
        headerText.setText("设置密码");
        headerRightText.setVisibility(View.GONE);
        headerRight.setVisibility(View.GONE);
        // mid identifies the account for both the password request and the chat account, and it
        // comes only from the launching intent.
        mid = getIntent().getStringExtra("mid");
        phone = getIntent().getStringExtra("phone");
        headerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RegisterActivityTwoWeChat.this.finish();
            }
        });
    }


    @OnClick(R.id.regisNextStep)
    public void onViewClicked() {
        // The password is trimmed and sent with no further checks on this screen.
        Pwd = regisPwd.getText().toString().trim();
        showLoadingDialog("正在加载!", true, true);
        appNet.setWeChatSignUpPwd(mid, Pwd);
    }

    public void setWeChatSignUpPwd(ComBean res) {
        // Closes the dialog opened by the click whatever the result. A null result gives no
        // message.
        closeLoading();
        if (res != null && res.success) {
            appNet.getLoginSession();
        } else if (res != null) {
            ToastUtils.s(res.message);
        }
    }

    public void getLoginSession(ComBean<LoginSession> res) {
        if (res != null && res.success) {
            if (res.data != null) {
                // The stored user_id comes from the session, but the chat account below is created
                // from the intent's mid.
                SPUtils.put(this, "user_id", res.data.getMid());
                SPUtils.put(this, "uname", res.data.getUname());
                Registerhuanxin(mid);
            }
        }
    }

    public void Registerhuanxin(final String userID) {
        // createAccount is synchronous, so it runs on a new thread. Each outcome is handed back
        // through runOnUiThread before any activity is started or toast shown.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //同步方法
                    EMClient.getInstance().createAccount(userID, userID);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(RegisterActivityTwoWeChat.this, PreparesActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                } catch (HyphenateException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            e.printStackTrace();
                            int errorCode = e.getErrorCode();
                            //环信错误码
                            switch (errorCode) {
                                // Codes 203 and 208 lead to the same navigation as success. Any
                                // other error only shows a retry toast, and the user stays here.
                                case 203: {
                                    Intent intent = new Intent(RegisterActivityTwoWeChat.this, PreparesActivity.class);
                                    startActivity(intent);
                                    finish();
                                    break;
                                }
                                case 208: {
                                    Intent intent = new Intent(RegisterActivityTwoWeChat.this, PreparesActivity.class);
                                    startActivity(intent);
                                    finish();
                                    break;
                                }
                                default:
                                    ToastUtils.s("注册失败，请重试");
                                    break;
                            }
                        }
                    });
                }
            }
        }).start();
    }
}
