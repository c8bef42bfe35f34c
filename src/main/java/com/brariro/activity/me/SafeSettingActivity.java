/*
 * Security-settings menu with a header (back, messages, home) and four rows that open the
 * password, security-code, phone-number and real-name screens. onCreate binds the views through
 * ButterKnife, registers the screen with App and sets the title, badge and home action. onResume
 * shows the message icon and refreshes its unread badge from stored preferences. onDestroy removes
 * the screen from App.
 */
package com.brariro.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brariro.R;
import com.brariro.activity.BaseTwoActivity;
import com.brariro.activity.MainActivity;
import com.brariro.activity.me.changePass.ChangePasswordListActivity;
import com.brariro.activity.me.changePhoneNum.ChangePhoneNumberActivity;
import com.brariro.activity.me.changeSafeNum.ChangeSeCurityCodeActivity;
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.BadgeViewUtil;
import com.brariro.utils.SPUtils;

import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

/**
 * 安全设置
 */
@InjectLayout(R.layout.safe_setting)
public class SafeSettingActivity extends BaseTwoActivity {

    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right)
    ImageView headerRight;
    @BindView(R.id.goHomeImage)
    ImageView goHomewImage;
    @BindView(R.id.changePassword)
    RelativeLayout changePassword;
    @BindView(R.id.changeSafeNum)
    RelativeLayout changeSafeNum;
    @BindView(R.id.changePhoneNum)
    RelativeLayout changePhoneNum;
    @BindView(R.id.realNameApprove)
    RelativeLayout realNameApprove;

    @InjectSrv(AppNet.class)
    AppNet appNet;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initTitle, which reads headerRight, headerText and goHomewImage.
        ButterKnife.bind(this);
        App.addActivity(this);
        initTitle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forces the message icon visible on every resume before the badge count is applied.
        headerRight.setVisibility(View.VISIBLE);
        BadgeViewUtil.setBadgeView(this, SPUtils.getInt(this, "message_number"), headerRight);
    }

    private void initTitle() {
        BadgeViewUtil.setBadgeView(this, SPUtils.getInt(this, "message_number"), headerRight);
        headerText.setText("安全设置");
        // Opens MainActivity with position 0 but does not finish this screen, so it stays on the
        // back stack.
        goHomewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //回到首页
                Intent intent = new Intent(SafeSettingActivity.this, MainActivity.class);
                intent.putExtra("position", 0);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.header_left, R.id.changePassword, R.id.changeSafeNum, R.id.changePhoneNum, R.id.realNameApprove})
    public void onClick(View view) {
        // header_left closes this screen. Each row starts its own screen without finishing this
        // one, so pressing back returns here.
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                break;
            case R.id.changePassword:
                startActivity(new Intent(SafeSettingActivity.this, ChangePasswordListActivity.class));
                break;
            case R.id.changeSafeNum:
                startActivity(new Intent(SafeSettingActivity.this, ChangeSeCurityCodeActivity.class));
                break;
            case R.id.changePhoneNum:
                startActivity(new Intent(SafeSettingActivity.this, ChangePhoneNumberActivity.class));
                break;
            case R.id.realNameApprove:
                startActivity(new Intent(SafeSettingActivity.this, RealNameApproveActivity.class));
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with App.addActivity in onCreate.
        App.removeActivity(this);
    }
}
