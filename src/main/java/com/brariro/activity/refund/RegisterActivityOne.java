/*
 * Screen that, depending on the type extra, either logs in with a phone number and SMS code or
 * starts registration by checking the code before opening RegisterActivity. Requests go through
 * the injected AppNet, and the public methods named after those requests take the ComBean results.
 * sendCode starts a 60-second resend countdown. checkPhoneCode either continues the login through
 * getLoginBuyPhoneCode and getLoginSession or hands the phone on. getLoginSession stores the user
 * id and name with SPUtils and opens PreparesActivity.
 */
package com.brariro.activity.refund;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brariro.R;
import com.brariro.activity.LoginActivity;
import com.brariro.activity.RegisterActivity;
import com.brariro.activity.UserProtocolActivity;
import com.brariro.activity.prepares.PreparesActivity;
import com.brariro.bean.ComBean;
import com.brariro.bean.ShopInfoBean;
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.IsPhoneNumberUtils;
import com.brariro.utils.NoDoubleClickListener;
import com.brariro.utils.SPUtils;
import com.brariro.utils.ToastUtils;
import com.zalbefen.utils.ImageUtils;
import com.velbedex.activity.bean.LoginSession;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

//注册
@InjectLayout(R.layout.activity_register_one)
public class RegisterActivityOne extends BaseActivity {
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right)
    ImageView headerRight;
    @InjectSrv(AppNet.class)
    AppNet appNet;
    @BindView(R.id.regisUserName)
    EditText regisUserName;
    @BindView(R.id.getCode)
    Button getCode;
    @BindView(R.id.regisCode)
    EditText regisCode;
    @BindView(R.id.regisNextStep)
    Button regisNextStep;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tonum)
    TextView tonum;

    private Intent intent;
    private String type;
    private String phone;
    private CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Runs before the title is set. The same-named getWebData below loads the logo only from a
        // successful, non-null response.
        appNet.getWebData();
        //获取Intent中的数据
        intent = getIntent();
        // Any value other than "phone" selects registration mode, both in inittitle and in
        // checkPhoneCode.
        type = intent.getStringExtra("type");
        //设置标题
        inittitle(type);
        //控件初始化
        initView();
    }

    private void inittitle(String type) {
        headerText.setText("用户注册");
        headerRightText.setVisibility(View.GONE);
        headerRight.setVisibility(View.GONE);
        headerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RegisterActivityOne.this.finish();
            }
        });
        // Phone mode relabels the button as login, hides the ll block and shows the tonum link.
        // Registration mode does the reverse. The header text set above is overwritten in both
        // branches.
        if (type.equals("phone")) {
            headerText.setText("手机号登录");
            regisNextStep.setText("登录");
            ll.setVisibility(View.GONE);
            tonum.setVisibility(View.VISIBLE);
        } else {
            headerText.setText("用户注册");
            regisNextStep.setText("下一步");
            ll.setVisibility(View.VISIBLE);
            tonum.setVisibility(View.GONE);
        }
    }

    public void getWebData(ComBean<ShopInfoBean> res) {
        if (res != null && res.success) {
            ShopInfoBean data = res.data;
            // Only the logo file name comes from the response. It is appended to a fixed base path
            // and center-cropped into the logo view without animation.
            Glide.with(this).load("https://www.shop.example/images/" + data.getShopLogo())
                    .asBitmap()
                    .centerCrop().dontTransform().dontAnimate()
                    .into(logo);
        }
    }

    private int getWindowsWidth() {
        // One third of the display width after taking off 20 dp. For example, a 1080 px display
        // where dip2px returns 60 gives (1080 - 60) / 3 = 340 px.
        int width = (getWindowManager().getDefaultDisplay().getWidth() - ImageUtils.dip2px(this, 20)) / 3;
        return width;
    }

    private void initView() {
        ViewGroup.LayoutParams layoutParams = getCode.getLayoutParams();
        // Sets the get-code button to that third of the width by editing its current layout params
        // object.
        layoutParams.width = getWindowsWidth();
        getCode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onClick(View v) {
                // Stored in the field rather than a local because checkPhoneCode later reads this
                // value. The next-step click below reads the text only into its own local.
                phone = regisUserName.getText().toString().trim();
                String phoneCode = regisCode.getText().toString().trim();
                // Empty or malformed numbers stop here with a toast, so no dialog is shown and no
                // request is sent.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.s("手机号不能为空!");
                    return;
                } else if (!IsPhoneNumberUtils.isMobileNO(phone)) {
                    ToastUtils.s("不是正确的手机号，请重新输入！");
                    return;
                } else {
                    showLoadingDialog("正在发送!", true, true);
                    loadData(phone);
                }
            }
        });
        regisNextStep.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onClick(View v) {
                String phone = regisUserName.getText().toString().trim();
                String phoneCode = regisCode.getText().toString().trim();
                // Only emptiness is checked here. The number format is checked only when a code is
                // requested.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.s("手机号不能为空!");
                } else if (TextUtils.isEmpty(phoneCode)) {
                    ToastUtils.s("验证码不能为空");
                } else {
                    showLoadingDialog("正在验证!", true, true);
                    appNet.checkPhoneCode(phone, phoneCode);
                }
            }
        });
    }

    private void loadData(String phone) {
        // The second sendCode argument is a fixed literal, the same on every request.
        String sendCode = "92734";
        appNet.sendCode(phone, sendCode);
    }

    public void sendCode(ComBean res) {
        // Closes the dialog from the get-code click whatever the result. A null result closes it
        // with no toast.
        closeLoading();
        if (res != null && res.success) {
            ToastUtils.s(res.message);
            // The countdown starts only after the server reports success, so a failed send leaves
            // the button clickable.
            startCountDownTime(60);

        } else if (res != null) {
            ToastUtils.s(res.message);
        }


    }

    private void startCountDownTime(long time) {
        //倒计时，计时间隔为1秒
        countDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the remaining time, so 45300 ms shows 45s. Each tick
                // also reapplies the unclickable state and the gray look.
                getCode.setText((millisUntilFinished / 1000) + "s后重新获取");
                getCode.setClickable(false);
                getCode.setTextColor(getResources().getColor(R.color.black));
                getCode.setBackgroundColor(getResources().getColor(R.color.gray_text));
            }

            @Override
            public void onFinish() {
                // Restores the clickable red button when the countdown ends.
                getCode.setClickable(true);//获取验证码按钮可以点击
                getCode.setText("获取验证码");
                getCode.setTextColor(getResources().getColor(R.color.white));
                getCode.setBackgroundColor(getResources().getColor(R.color.red));
            }
        };
        countDownTimer.start();

    }

    public void checkPhoneCode(ComBean res) {
        closeLoading();
        if (res != null && res.success) {
            // Phone mode continues the login with the stored phone. Registration passes the phone
            // to RegisterActivity without finishing this screen, so back returns here.
            if (type.equals("phone")) {
                appNet.getLoginBuyPhoneCode(phone);
            } else {
                Intent intent = new Intent(this, RegisterActivity.class);
                intent.putExtra("phone", phone);
                Log.e("opo", phone);
                startActivity(intent);
            }
        } else if (res != null) {
            ToastUtils.s(res.message);
        }
    }

    public void getLoginBuyPhoneCode(ComBean res) {
        // No loading dialog is open at this step. Failure only shows the server message.
        if (res != null && res.success) {
            appNet.getLoginSession();
        } else if (res != null) {
            ToastUtils.s(res.message);
        }
    }

    public void getLoginSession(ComBean<LoginSession> res) {
        // A failed or empty session response is dropped with no message, and the user stays on
        // this screen.
        if (res != null && res.success) {
            if (res.data != null) {
                String mid = res.data.getMid();
                SPUtils.put(this, "user_id", mid);
                SPUtils.put(this, "uname", res.data.getUname());
                ToastUtils.s("恭喜你，登陆成功！");
                Intent intent = new Intent(this, PreparesActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from touching the button after destruction. The timer is
        // null if no code was ever sent.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        App.removeActivity(this);
    }

    @OnClick({R.id.tonum, R.id.Agreement})
    public void onViewClicked(View view) {
        // tonum replaces this screen with LoginActivity, while the agreement screen opens on top
        // and returns here.
        switch (view.getId()) {
            case R.id.tonum:
                Intent i = new Intent(this, LoginActivity.class);
                startActivity(i);
                finish();
                break;
            case R.id.Agreement:
                Intent intent = new Intent(this, UserProtocolActivity.class);
                startActivity(intent);
                break;
        }
    }
}
