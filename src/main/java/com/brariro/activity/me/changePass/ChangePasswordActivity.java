/*
 * Lets a logged-in user change the password by entering the old one, a new one and a confirmation.
 * Once ButterKnife has filled the view fields, initTitle wires the back arrow to finish and the
 * save button to loadData. loadData checks the three inputs in a fixed order and, only when all
 * checks pass, sends the stored user id and the passwords through appNet. editPwdByOldPwd handles
 * a ComBean result: on success it blanks the stored login and opens LoginActivity, otherwise it
 * shows the result's message.
 */
package com.brariro.activity.me.changePass;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.brariro.R;
import com.brariro.activity.BaseTwoActivity;
import com.brariro.activity.LoginActivity;
import com.brariro.bean.ComBean;
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.BadgeViewUtil;
import com.brariro.utils.SPUtils;
import com.brariro.utils.ToastUtils;

import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

/**
 * 通过旧密码修改
 */
@InjectLayout(R.layout.change_password)
public class ChangePasswordActivity extends BaseTwoActivity {

    @BindView(R.id.savePsw)          Button   savePsw;
    @BindView(R.id.header_left)      ImageView headerLeft;
    @BindView(R.id.header_text)      TextView  headerText;
    @BindView(R.id.header_right)     ImageView headerRight;
    @BindView(R.id.headerLeftText)   TextView  headerLeftText;
    @BindView(R.id.goHomeImage)      ImageView goHomeImage;
    @BindView(R.id.homeTopSearchEdit)
    EditText  homeTopSearchEdit;
    @BindView(R.id.llHomeTopSearch)    LinearLayout    llHomeTopSearch;
    @BindView(R.id.header_right_text)  TextView        headerRightText;
    @BindView(R.id.frameLayout)        FrameLayout     frameLayout;
    @BindView(R.id.rlTopHeader)        RelativeLayout  rlTopHeader;
    @BindView(R.id.oldPsw) EditText oldPsw;
    @BindView(R.id.newPsw) EditText newPsw;
    @BindView(R.id.againPsw)  EditText againPsw;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initTitle, because the @BindView fields stay null until bound and the
        // listener setup there would fail.
        ButterKnife.bind(this);
        // Paired with App.removeActivity in onDestroy.
        App.addActivity(this);
        initTitle();
    }

    @InjectSrv(AppNet.class)
    AppNet appNet;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the badge is redrawn from the stored message_number each time
        // the screen returns, whether or not a user id is stored.
        BadgeViewUtil.setBadgeView(this, SPUtils.getInt(this,"message_number"),headerRight);    // 消息数量红色标记
    }

    private void initTitle() {
        //如果未登录则隐藏消息
        String userId = SPUtils.getString(this, "user_id");
        // An empty or null user_id is treated as not logged in, and the message icon is hidden.
        if (TextUtils.isEmpty(userId)){
            headerRight.setVisibility(View.GONE);
            BadgeViewUtil.setBadgeView(this, SPUtils.getInt(this,"message_number"),headerRight);    // 消息数量红色标记
            headerText.setText("更改密码");
        }
        headerText.setText("更改密码");
        //返回
        headerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //保存
        savePsw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }
    private void loadData() {
        // Each field is trimmed before the checks, so input made only of spaces counts as empty.
        String oPsw = oldPsw.getText().toString().trim();
        String nPsw = newPsw.getText().toString().trim();
        String aPsw = againPsw.getText().toString().trim();
        // Checks stop at the first failure and show one toast. Because the comparison uses trimmed
        // text, an old "abc" and a new " abc " both become "abc" and are rejected as identical.
        if(TextUtils.isEmpty(oPsw)){
            ToastUtils.s("原密码不能为空！");
        }else if(TextUtils.isEmpty(nPsw)){
            ToastUtils.s("新密码不能为空！");
        }else if(TextUtils.equals(oPsw,nPsw)){
            ToastUtils.s("新密码不能和旧密码一致！");
        }else if(TextUtils.isEmpty(aPsw)){
            ToastUtils.s("确认密码不能为空！");
        }else if(!TextUtils.equals(nPsw,aPsw)){
            ToastUtils.s("确认密码和新密码不一致！");
        }else{
            String userId = SPUtils.getString(this, "user_id");
            // aPsw is sent as the new password; the branch above guarantees it equals nPsw at this
            // point.
            appNet.editPwdByOldPwd(userId,  oPsw,  aPsw);
        }
    }

    /**
     *通过旧密码修改密码
     */
    public void editPwdByOldPwd(ComBean res){
        // A null result shows nothing. On success the stored values are cleared and user_id is set
        // to empty, so the TextUtils.isEmpty checks on these screens treat the user as logged out.
        // finish removes this screen, so back does not return to it.
        if (res != null && res.success) {
            ToastUtils.s("密码修改成功！请重新登录");
            SPUtils.clear(this);
            SPUtils.put(this,"user_id","");
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else if (res != null) {
            ToastUtils.s(res.message);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);
    }
}
