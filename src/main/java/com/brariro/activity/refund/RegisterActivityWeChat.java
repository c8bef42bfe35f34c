/*
 * Binds a phone number to a WeChat sign-in through two steps, a text code and then a server
 * sign-up. The Get Code button checks the number and calls appNet.sendCode. When sendCode gets a
 * success result, it starts a 60-second countdown that locks the button. The Next Step button
 * sends the number and code to appNet.checkPhoneCode. On success, checkPhoneCode calls
 * appNet.signUpWeChat with the WeChat profile read from the intent plus the phone field. A type
 * "2" result forwards to RegisterActivityTwoWeChat, and any other type requests a login session,
 * whose success saves the member id and name and opens PreparesActivity.
 */
package com.brariro.activity.refund;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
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
import com.brariro.bean.WeChatLong;
import com.brariro.net.AppNet;
import com.brariro.utils.IsPhoneNumberUtils;
import com.brariro.utils.SPUtils;
import com.brariro.utils.ToastUtils;
import com.velbedex.activity.bean.LoginSession;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

@InjectLayout(R.layout.activity_register_we_chat)
public class RegisterActivityWeChat extends BaseActivity {
    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right)
    ImageView headerRight;
    private String memberId;
    @BindView(R.id.regisUserName)
    EditText regisUserName;
    @BindView(R.id.getCode)
    Button getCode;
    @BindView(R.id.regisCode)
    EditText regisCode;
    @BindView(R.id.regisNextStep)
    Button regisNextStep;
    @InjectSrv(AppNet.class)
    AppNet appNet;
    /**
     * unionid, img, sex and nickname are filled from intent extras in inittitle and are used only
     * when calling signUpWeChat.
     */
    private String unionid;
    private String img;
    private String sex;
    private String nickname;
    /**
     * Shared by the click handlers and checkPhoneCode, so it holds whichever number the last tap
     * stored.
     */
    private String phone;
    /**
     * Held so onDestroy can stop a countdown that is still running.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_we_chat);
        // Must run before inittitle and initview, since both call methods on the bound view
        // fields.
        ButterKnife.bind(this);
        inittitle();
        initview();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            // Cancelling stops later onTick or onFinish calls from changing getCode after the
            // activity is gone.
            timer.cancel();
        }
        super.onDestroy();
    }

    private void initview() {
        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored in a field. The next-step tap replaces it with the number it verifies,
                // which checkPhoneCode later sends to signUpWeChat.
                phone = regisUserName.getText().toString().trim();
                String code = regisCode.getText().toString().trim();
                // The empty check runs first, so a blank field shows the empty-number message
                // rather than the format message.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.s("手机号不能为空!");
                } else if (IsPhoneNumberUtils.isMobileNO(phone) == false) {
                    ToastUtils.s("不是正确的手机号，请重新输入！");
                } else {
                    // The dialog opened here is closed at the start of sendCode(ComBean).
                    RegisterActivityWeChat.this.showLoadingDialog("正在发送!", true, true);
                    loadData(phone);
                }
            }
        });

        regisNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String phoneNumber = regisUserName.getText().toString().trim();
                String phoneCode = regisCode.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtils.s("手机号不能为空!");
                } else if (TextUtils.isEmpty(phoneCode)) {
                    ToastUtils.s("验证码不能为空");
                } else {
                    showLoadingDialog("正在验证!", true, true);
                    // The number that was verified overwrites whatever Get Code stored, so the
                    // sign-up uses this number.
                    phone = phoneNumber;
                    appNet.checkPhoneCode(phoneNumber, phoneCode);
                }
            }
        });
    }

    // 获取验证码
    private void loadData(String pnumber) {
        appNet.sendCode(pnumber, "92734");
    }

    public void sendCode(ComBean res) {
        closeLoading();
        // A null result only closes the dialog, with no message. A failed result shows the
        // server's message and leaves the button free for another try.
        if (res != null && res.success) {
            ToastUtils.s(res.message);
            startCountDownTime(60);
        } else if (res != null) {
            ToastUtils.s(res.message);
        }
    }

    private void startCountDownTime(long time) {
        // Runs for time * 1000 ms with one tick per second. With 60 this is 60000 ms, so the
        // button stays locked for about a minute.
        timer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction. For example, 59400 ms left shows "59", and
                // the first tick of a 60000 ms timer shows about 59 or 60.
                getCode.setText(millisUntilFinished / 1000 + "s后重新获取");
                // Clickability is set again on every tick, so the lock holds for the whole
                // countdown. onFinish is the only place that turns it back on.
                getCode.setClickable(false);
                getCode.setTextColor(getResources().getColor(R.color.black));
                getCode.setBackgroundColor(getResources().getColor(R.color.gray_text));
            }

            @Override
            public void onFinish() {
                getCode.setClickable(true);
                getCode.setText("获取验证码");
                getCode.setTextColor(getResources().getColor(R.color.white));
                getCode.setBackgroundColor(getResources().getColor(R.color.red));
            }
        };
        timer.start();
    }

    public void checkPhoneCode(ComBean res) {
        closeLoading();
        // On success, a second dialog opens for the sign-up request, and signUpWeChat closes it.
        if (res != null && res.success) {
            showLoadingDialog("正在绑定手机号!", true, true);
            appNet.signUpWeChat(unionid, img, sex, nickname, phone);
        } else if (res != null) {
            ToastUtils.s(res.message);
        }
    }

    public void signUpWeChat(ComBean<WeChatLong> ret) {
        closeLoading();
        if (ret != null) {
            if (ret.success) {
                // Type "2" hands the returned mid and the bound phone to RegisterActivityTwoWeChat
                // and closes this screen. Any other type counts as bound and asks for a login
                // session.
                if (ret.data.getType().equals("2")) {
                    Intent intent = new Intent(RegisterActivityWeChat.this, RegisterActivityTwoWeChat.class);
                    intent.putExtra("mid", ret.data.getMid());
                    intent.putExtra("phone", phone);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.s("绑定成功");
                    appNet.getLoginSession();
                }
            } else {
                // A failed sign-up shows a fixed message instead of the server's message.
                ToastUtils.s("请重新认证");
            }
        }
    }

    public void getLoginSession(ComBean<LoginSession> res) {
        // All three checks must pass. Otherwise nothing is shown and the user stays on this
        // screen.
        if (res != null && res.success && res.data != null) {
            ToastUtils.s("恭喜你，登陆成功！");
            String memberId = res.data.getMid();
            // The mid is stored under "user_id" and the user name under "uname" before the next
            // screen opens.
            SPUtils.put(RegisterActivityWeChat.this, "user_id", memberId);
            SPUtils.put(RegisterActivityWeChat.this, "uname", res.data.getUname());
            Intent intent = new Intent(RegisterActivityWeChat.this, PreparesActivity.class);
            startActivity(intent);
            finish();
        }
    }

    private void inittitle() {
        headerText.setText("绑定手机号");
        headerRightText.setVisibility(View.GONE);
        headerRight.setVisibility(View.GONE);
        Intent intent = getIntent();
        // memberId is read from the intent extras, alongside the WeChat profile fields below.
        memberId = intent.getStringExtra("memberId");
        unionid = intent.getStringExtra("unionid");
        img = intent.getStringExtra("img");
        sex = intent.getStringExtra("sex");
        nickname = intent.getStringExtra("nickname");

        headerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterActivityWeChat.this.finish();
            }
        });
    }
}
