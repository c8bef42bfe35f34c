/*
 * Menu screen offering three ways to change the password: by the old password, through
 * ChangePasswordSafeActivity, or by phone number. ButterKnife binds the fields and routes taps on
 * the back arrow and the three rows into onClick, which starts the matching activity. onResume
 * sends a user with no stored user_id to LoginActivity.
 */
package com.brariro.activity.me.changePass;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.BadgeViewUtil;
import com.brariro.utils.SPUtils;
import com.brariro.utils.ToastUtils;

import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

/**
 *更改密码列表
 */
@InjectLayout(R.layout.change_passwordlist)
public class ChangePasswordListActivity extends BaseTwoActivity {

    @BindView(R.id.headerLeftText)   TextView  headerLeftText;
    @BindView(R.id.header_left)      ImageView headerLeft;
    @BindView(R.id.homeTopSearchEdit)
    EditText  homeTopSearchEdit;
    @BindView(R.id.llHomeTopSearch)    LinearLayout    llHomeTopSearch;
    @BindView(R.id.header_text)      TextView  headerText;
    @BindView(R.id.header_right)     ImageView headerRight;
    @BindView(R.id.rlTopHeader)        RelativeLayout  rlTopHeader;
    @BindView(R.id.useOldPass)         RelativeLayout  useOldPass;
    @BindView(R.id.useSafeNum)         RelativeLayout  useSafeNum;
    @BindView(R.id.usePhoneNum)        RelativeLayout  usePhoneNum;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitle();
    }
    @InjectSrv(AppNet.class)
    AppNet appNet;

    private void initTitle() {
        // The message badge is drawn only when a user id is stored; otherwise the icon is hidden.
        String userId = SPUtils.getString(this, "user_id");
        if (TextUtils.isEmpty(userId)){
            headerRight.setVisibility(View.GONE);
        }else{
            BadgeViewUtil.setBadgeView(this, SPUtils.getInt(this,"message_number"),headerRight);    // 消息数量红色标记
        }
        headerText.setText("更改密码");
        //返回
        headerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, not only in onCreate, so a user_id emptied while this screen
        // was in the background is noticed on return, as happens after ChangePasswordActivity
        // succeeds. This screen is not finished, so it stays under the login screen and resumes
        // again after it.
        String userID = SPUtils.getString(this,"user_id");
        if (TextUtils.isEmpty(userID)){
            ToastUtils.s("当前未登录！请先登录");
            startActivity(new Intent(this,LoginActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);
    }
    @OnClick({ R.id.header_left,R.id.useOldPass, R.id.useSafeNum, R.id.usePhoneNum})
    public void onClick(View view) {
        // Dispatches on the id of the tapped view; any id not listed falls through to default and
        // does nothing.
        switch (view.getId()) {
            case R.id.header_left://返回
                finish();
                break;
            case R.id.useOldPass://通过旧密码修改
                // Each row opens its screen on top of this one without finishing it, so back
                // returns here.
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.useSafeNum:
                startActivity(new Intent(this, ChangePasswordSafeActivity.class));
                break;
            case R.id.usePhoneNum://通过手机号修改
                startActivity(new Intent(this, ChangePasswordPhoneNumActivity.class));
                break;
            default:
                break;
        }
    }

}
