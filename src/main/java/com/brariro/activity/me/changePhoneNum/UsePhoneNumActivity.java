/*
 * Changes the account phone number after the old number is confirmed with an SMS code. The user
 * enters the old number and taps getCode, which stores it in np and asks appNet to send a code.
 * sendCode then locks the button for 60 seconds. Tapping saveBtn checks the code and the new
 * number, then calls appNet.editPhoneByPhone with np, userID, the code and the new number.
 * editPhoneByPhone closes the screen on success. Because only a getCode tap sets np, saving uses
 * the old number as it was when the code was last requested.
 */
package com.brariro.activity.me.changePhoneNum;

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
import com.brariro.bean.ComBean;
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.BadgeViewUtil;
import com.brariro.utils.IsPhoneNumberUtils;
import com.brariro.utils.SPUtils;
import com.brariro.utils.ToastUtils;
import com.zalbefen.utils.ImageUtils;

import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

@InjectLayout(R.layout.use_oldphonenum)
public class UsePhoneNumActivity extends BaseTwoActivity {

    @InjectSrv(AppNet.class)
    AppNet appNet;
    @BindView(R.id.headerLeftText)
    TextView headerLeftText;
    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.homeTopSearchEdit)
    EditText homeTopSearchEdit;
    @BindView(R.id.llHomeTopSearch)
    LinearLayout llHomeTopSearch;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right)
    ImageView headerRight;
    @BindView(R.id.rlTopHeader)
    RelativeLayout rlTopHeader;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.oPhone)
    EditText oPhone;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.phoneCode)
    EditText phoneCode;
    @BindView(R.id.nPhone)
    EditText nPhone;
    @BindView(R.id.saveBtn)
    Button saveBtn;

    /**
     * Read from preferences in initTitle and reused later by the save request.
     */
    private String userID;
    /**
     * The old number captured on the last getCode tap. Later edits to oPhone do not reach it until
     * getCode is tapped again.
     */
    private String np;
    /**
     * Held so that onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        App.addActivity(this);
        initTitle();
    }

    private void initTitle() {
        userID = SPUtils.getString(this, "user_id");
        if (TextUtils.isEmpty(userID)) {
            headerRight.setVisibility(View.GONE);
        } else {
            BadgeViewUtil.setBadgeView(this, SPUtils.getInt(this, "message_number"), headerRight);
            // Sizes getCode to a third of the screen width minus a margin. For example, a 1080 px
            // display with dip2px returning 60 gives (1080 - 60) / 3 = 340 px. This only happens
            // when a user_id is stored.
            int width = getWindowManager().getDefaultDisplay().getWidth();
            width = (width - ImageUtils.dip2px(this, 20)) / 3;
            getCode.setWidth(width);
        }
        headerText.setText("更改手机号");
    }

    @Override
    protected void onResume() {
        super.onResume();
        BadgeViewUtil.setBadgeView(this, SPUtils.getInt(this, "message_number"), headerRight);
    }


    @OnClick({R.id.header_left, R.id.getCode, R.id.saveBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                break;
            case R.id.getCode:
                np = oPhone.getText().toString().trim();
                // An empty old number blocks the request with a toast. Its format is not checked
                // here, unlike the new number on save.
                if(TextUtils.isEmpty(np)) {
                    ToastUtils.s("原手机号不能为空哦！");
                    return;
                }
                loadData();
                break;
            case R.id.saveBtn:
                String phone_Con = phoneCode.getText().toString().trim();
                String op = nPhone.getText().toString().trim();
                // Checks run in a fixed order: empty code, then empty new number, then mobile
                // format. The first failure shows its toast and returns, so no request is sent.
                if (TextUtils.isEmpty(phone_Con)) {
                    ToastUtils.s("验证码不能为空哦！");
                    return;
                }
                if (TextUtils.isEmpty(op)) {
                    ToastUtils.s("新手机号不能为空哦！");
                    return;
                }
                if (!IsPhoneNumberUtils.isMobileNO(op)) {
                    ToastUtils.s("不是正确的手机号，请重新输入！");
                    return;
                }
                appNet.editPhoneByPhone(np, userID, phone_Con, op);
                break;
        }
    }

    /**
     * Handles the ComBean result of the edit. A null result is ignored silently, and a failed one
     * shows the server message and keeps the screen open. Success shows the message and finishes
     * the activity.
     */
    public void editPhoneByPhone(ComBean res) {
        if (null == res || !res.success) {
            if (res != null) {
                ToastUtils.s(res.message);
            }
        } else {
            ToastUtils.s(res.message);
            finish();
        }
    }

    private void loadData() {
        // Uses np exactly as it was set just before in onViewClicked.
        appNet.sendCode(np, "92734");
    }

    /**
     * Handles null and failed results the same way as editPhoneByPhone. Only a successful send
     * starts the lockout, so after a failed send getCode stays usable.
     */
    public void sendCode(ComBean res){
        if (null == res || !res.success) {
            if (res != null) {
                ToastUtils.s(res.message);
            }
        } else {
            ToastUtils.s("验证码已发送到您的手机上，请注意查收！");
            startCountDownTime(60);
        }
    }

    private void startCountDownTime(long time) {
        //倒计时，一次1秒
        timer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long l) {
                getCode.setText(l / 1000 + "s后重新获取");
                // Setting clickable to false on every tick keeps the button locked for the whole
                // countdown, and onFinish re-enables it.
                getCode.setClickable(false);
                getCode.setTextColor(getResources().getColor(R.color.black));
                getCode.setBackgroundColor(getResources().getColor(R.color.gray_text));
            }

            @Override
            public void onFinish() {
                getCode.setClickable(true);
                getCode.setText("获取验证码");
                getCode.setBackgroundColor(getResources().getColor(R.color.red));
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick from touching getCode after the activity is gone. timer is still
        // null if no code was ever sent.
        if (timer != null) {
            timer.cancel();
        }
        App.removeActivity(this);
    }
}
