/*
 * Lets a user reset the password by phone: the user enters a phone number, requests a verification
 * code, then submits that code with a new password typed twice. onCreate binds the views,
 * registers the activity with App and fills the header. Clicks route through onClick to
 * getPhoneCode or savePassword, which check the input and pass it to appNet. sendCode and
 * editPwdByPhone take ComBean results: a successful code request starts a 60-second countdown on
 * the getCode button, and a successful change wipes stored preferences and opens LoginActivity.
 * onDestroy cancels any running countdown and removes the activity from App.
 */
package com.brariro.activity.me.changePass;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brariro.R;
import com.brariro.activity.BaseTwoActivity;
import com.brariro.activity.LoginActivity;
import com.brariro.bean.ComBean;
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.BadgeViewUtil;
import com.brariro.utils.IsPhoneNumberUtils;
import com.brariro.utils.SPUtils;
import com.brariro.utils.ToastUtils;

import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

// 修改密码 - phone
@InjectLayout(R.layout.change_password_phonenum)
public class ChangePasswordPhoneNumActivity extends  BaseTwoActivity {
    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right)
    ImageView headerRight;
    @BindView(R.id.phoneNumber)
    EditText phoneNumber;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.phoneCode)
    EditText phoneCode;
    @BindView(R.id.newPsw)
    EditText newPsw;
    @BindView(R.id.againPsw)
    EditText againPsw;
    @BindView(R.id.savePsw)
    Button savePsw;
    @BindView(R.id.headerLeftText)
    TextView headerLeftText;
    @BindView(R.id.homeTopSearchEdit)
    EditText homeTopSearchEdit;
    @BindView(R.id.llHomeTopSearch)
    LinearLayout llHomeTopSearch;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.rlTopHeader)
    RelativeLayout rlTopHeader;
    @BindView(R.id.goHomeImage)
    ImageView goHomeImage;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    /**
     * Never assigned in this class; it is filled through the InjectSrv annotation, and both
     * requests go through it.
     */
    @InjectSrv(value = AppNet.class)                                                                //调用发送验证码
    AppNet appNet;
    /**
     * Set only when a code request succeeds and stays null until then, which is why onDestroy
     * checks it before cancelling.
     */
    private CountDownTimer countDownTimer;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initTitle, which reads headerRight, headerText and headerLeft.
        ButterKnife.bind(this);
        App.addActivity(this);
        initTitle();
    }
    /**
     * A missing or blank user_id hides the right header icon; otherwise the stored message_number
     * count is shown on it as a badge. The listener set here replaces the header_left click
     * binding made for onClick, and both only call finish.
     */
    private void initTitle() {
        String userID = SPUtils.getString(this, "user_id");
        if (TextUtils.isEmpty(userID)) {
            headerRight.setVisibility(View.GONE);
        } else {
            int messageNumbers = SPUtils.getInt(this, "message_number");
            BadgeViewUtil.setBadgeView(this, messageNumbers, headerRight);
        }
        headerText.setText("更改密码");

        headerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
    }
    @OnClick({R.id.header_left, R.id.getCode, R.id.savePsw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                break;
            case R.id.getCode:
                getPhoneCode();
                break;
            case R.id.savePsw:
                savePassword();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching getCode after the activity is gone;
        // the null check covers the case where no code was ever requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        App.removeActivity(this);

    }
    //获取验证码
    private void getPhoneCode() {
        // An empty number is reported before the format check, so the user sees which rule failed;
        // only a number that passes isMobileNO reaches the network call.
        String phone = phoneNumber.getText().toString().trim();
        if(TextUtils.isEmpty(phone)) {
            ToastUtils.s("手机号不能为空");
        } else if(!IsPhoneNumberUtils.isMobileNO(phone)) {
            ToastUtils.s("不是正确的手机号码！");
        } else {
            // The second argument is a fixed string passed unchanged with every code request.
            appNet.sendCode(phone, "92734");                                                       //发送验证码
        }
    }
    //发送验证码
    public void sendCode(ComBean res) {
        // A null result shows nothing; both success and failure show the server message, but only
        // success starts the countdown.
        if(res != null && res.success) {
            ToastUtils.s(res.message);
            startCountDownTime(60);

        } else if(res != null) {
            ToastUtils.s(res.message);
        }
    }
    //修改密码
    private void savePassword() {
        // Checks stop at the first failure, in this order: empty phone, bad phone format, empty
        // code, empty new password, empty confirmation, mismatch. No length limit is applied here,
        // unlike the safe-code screen.
        String phoneNum = phoneNumber.getText().toString().trim();
        String code = phoneCode.getText().toString().trim();
        String nPwd = newPsw.getText().toString().trim();
        String aPwd = againPsw.getText().toString().trim();
        if(TextUtils.isEmpty(phoneNum)) {
            ToastUtils.s("手机号不能为空");
        } else if(!IsPhoneNumberUtils.isMobileNO(phoneNum)) {
            ToastUtils.s("不是正确的手机号码！");
        } else if(TextUtils.isEmpty(code)) {
            ToastUtils.s("验证码不能为空");
        } else if(TextUtils.isEmpty(nPwd)) {
            ToastUtils.s("新密码不能为空！");
        } else if(TextUtils.isEmpty(aPwd)) {
            ToastUtils.s("确认密码不能为空！");
        } else if(!TextUtils.equals(nPwd,aPwd)){
            ToastUtils.s("新密码和确认密码不一致！");
        } else {
            // aPwd is sent; it equals nPwd at this point because the previous branch rejected any
            // mismatch.
            appNet.editPwdByPhone(phoneNum,code,aPwd);
        }
    }

    //修改密码回调
    public void editPwdByPhone(ComBean res) {
        if(res != null && res.success) {
            ToastUtils.s("密码修改成功！请重新登录");
            // Clearing everything and then storing an empty user_id sends initTitle down its empty
            // branch, hiding the badge icon, the next time these screens open.
            SPUtils.clear(this);
            SPUtils.put(this, "user_id", "");
            startActivity(new Intent(this,LoginActivity.class));
            // Finishing removes this screen from the back stack, so pressing back on the login
            // screen does not return here.
            finish();

        } else if(res != null) {
            ToastUtils.s(res.message);
        }
    }

    /**
     * 发送验证码相关操作-UI线程处理
     */
    private void startCountDownTime(long time) {
        // The total is time seconds, with one tick per second; for time 60 that is 60000 ms. Each
        // call replaces the field, so onDestroy cancels only the latest timer.
        countDownTimer = new CountDownTimer(time * 1000, 1 * 1000) {
            @Override
            public void onTick(long l) {
                getCode.setEnabled(false);
                // Integer division truncates, so 59400 ms remaining shows as 59.
                getCode.setText((l/1000) + "s后重新获取");
                getCode.setTextColor(getResources().getColor(R.color.black));
                getCode.setBackgroundColor(getResources().getColor(R.color.gray_text));
            }
            @Override
            public void onFinish() {
                // Re-enables the button so that a new code can be requested once the countdown
                // ends.
                getCode.setEnabled(true);
                getCode.setText("获取验证码");
                getCode.setBackgroundColor(getResources().getColor(R.color.red));
            }
        };
        countDownTimer.start();


    }
}
