/*
 * Runs user sign-up as a chain of steps: a form check and register request, then a login-token
 * request, then creation of a chat account with the Hyphenate SDK. The register button calls
 * loadData, which validates the form and calls appNet.registerMember. On success, registerMember
 * calls goLogin, whose token response reaches getLoginToken, which stores the returned id and
 * calls Registerhuanxin. The typed user name and password are kept in fields so the token step can
 * reuse them. The phone number comes from the "phone" intent extra, and the activity stays in
 * App's activity list from onCreate until onDestroy.
 */
package com.brariro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.activity.prepares.PreparesActivity;
import com.brariro.bean.ComBean;
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.SPUtils;
import com.brariro.utils.ToastUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

@InjectLayout(R.layout.activity_register)
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right)
    ImageView headerRight;
    @BindView(R.id.regisUserName)
    EditText regisUserName;
    @BindView(R.id.regisPsw)
    EditText regisPsw;
    @BindView(R.id.regisTuijianCode)
    EditText regisTuijianCode;
    @BindView(R.id.regisAgainPsw)
    EditText regisAgainPsw;
    @BindView(R.id.regisBtn)
    Button regisBtn;
    @BindView(R.id.regis2login)
    TextView regis2Login;
    private String phone;
    private String userName;
    @InjectSrv(AppNet.class)
    AppNet appNet;//网络调访问
    private String psw;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        App.addActivity(this);
        inittitle();
        initView();

    }

    private void inittitle() {
        headerText.setText("用户注册");
        headerRightText.setVisibility(View.GONE);
        headerRight.setVisibility(View.GONE);
        headerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initView() {

        phone = getIntent().getStringExtra("phone");
        Log.e("op",phone);
        if (!TextUtils.isEmpty(phone)) {

        }
        regisBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        regis2Login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RegisterActivity.this,LoginActivity.class));
                finish();
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure. The user name must be present and at most
     * six characters; it is not trimmed, so spaces count, and a seven-letter name such as
     * "abcdefg" fails. The password and its confirmation must be present after trimming and must
     * be equal. Only then is the request sent and a loading dialog shown, which registerMember
     * closes.
     */
    private void loadData() {
        userName = regisUserName.getText().toString();
        psw = regisPsw.getText().toString().trim();
        String againPsw = regisAgainPsw.getText().toString().trim();
        if (TextUtils.isEmpty(userName)){
            ToastUtils.s("用户名不能为空哦！");
        } else if (userName.length()>6){
            ToastUtils.s("用户名长度不能超过6位");
        } else if (TextUtils.isEmpty(psw)){
            ToastUtils.s("密码不能为空哦！");
        } else if (TextUtils.isEmpty(againPsw)){
            ToastUtils.s("确认密码不能为空哦！");
        }else if (!TextUtils.equals(psw,againPsw)) {
            ToastUtils.s("2次输入的密码不正确,请重新输入!");
        } else {
            // regisTuijianCode text is sent untrimmed and may be empty.
            String tuijianCode = regisTuijianCode.getText().toString();
            appNet.registerMember(userName, phone, tuijianCode, psw);
            showLoadingDialog("正在注册!", true, true);
        }
    }

    /**
     * Closes the dialog opened by loadData before anything else. Success moves on to the token
     * request, failure shows the server message, and a null response only closes the dialog.
     */
    public void registerMember(ComBean res) {
        closeLoading();
        if (res != null && res.success) {
            goLogin();
        } else if (res != null)
            ToastUtils.s(res.message);
    }

    /**
     * Relies on userName and psw having been set by loadData.
     */
    public void goLogin() {
        appNet.getLoginToken(userName, psw);
    }

    /**
     * On success res.data is cast to String and stored under "user_id" before the chat account is
     * created with it. A failed or null response does nothing, so the user stays on this screen.
     */
    public void getLoginToken(ComBean res) {
        if (res != null && res.success) {
            String mid = (String) res.data;
            SPUtils.put(this, "user_id", mid);

            Registerhuanxin(mid);
        }
    }

    /**
     * createAccount is a blocking network call, so it runs on a new thread, with the user id as
     * both the chat name and the chat password. Screen changes and toasts are posted back with
     * runOnUiThread because they must run on the main thread.
     */
    public void Registerhuanxin(final String userID) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // call method in SDK
                    EMClient.getInstance().createAccount(userID, userID);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(RegisterActivity.this, PreparesActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                } catch (final HyphenateException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            e.printStackTrace();
                            // these two error codes still go on to the next page
                            switch (e.getErrorCode()) {
                                case 203:
                                    Intent intent = new Intent(RegisterActivity.this, PreparesActivity.class);
                                    startActivity(intent);
                                    finish();
                                    break;
                                case 208:
                                    Intent intent2 = new Intent(RegisterActivity.this, PreparesActivity.class);
                                    startActivity(intent2);
                                    finish();
                                    break;
                                // Any other error code keeps the user here with a toast, while the
                                // id already saved under "user_id" stays stored.
                                default:
                                    ToastUtils.s("聊天账号注册失败，请稍后重试！");
                                    break;
                            }
                        }
                    });

                }
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);
    }
}
