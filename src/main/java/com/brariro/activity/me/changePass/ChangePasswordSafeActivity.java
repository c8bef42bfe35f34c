/*
 * Lets the user identified by the stored user_id change the password by entering a safe code and
 * the new password twice. onCreate binds the views, registers the activity with App and fills the
 * header. The submit click runs loadData, which checks the fields and sends user_id and the codes
 * through appNet. editPwdBySafeCode takes the ComBean result and on success wipes stored
 * preferences and opens LoginActivity; onDestroy removes the activity from App.
 */
package com.brariro.activity.me.changePass;

import android.content.Intent;
import android.os.Bundle;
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
import com.brariro.utils.SPUtils;
import com.brariro.utils.ToastUtils;

import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

// -- 修改密码 -- safe
@InjectLayout(R.layout.change_password_safe)
public class ChangePasswordSafeActivity extends BaseTwoActivity {
    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right)
    ImageView headerRight;
    @BindView(R.id.safeCode)
    EditText safeCode;
    @BindView(R.id.nSafeCode)
    EditText nSafeCode;
    @BindView(R.id.aSafeCode)
    EditText aSafeCode;

    @BindView(R.id.btnSubmit)
    Button btnSubmit;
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
     * Never assigned in this class; it is filled through the InjectSrv annotation.
     */
    @InjectSrv(value = AppNet.class)
    AppNet appNet;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        App.addActivity(this);
        initTitle();
    }
    /**
     * Hides the right icon when user_id is missing or blank, and otherwise shows the stored
     * message_number as its badge. Unlike the phone screen, header_left keeps the click binding
     * that leads to onClick.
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
    }
    @OnClick({R.id.header_left, R.id.btnSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                break;
            case R.id.btnSubmit:
                loadData();
                break;

        }
    }
    @Override
    protected void onResume() {
        super.onResume();

    }
    /**
     * Checks stop at the first failure: the safe code, new password and confirmation must each be
     * non-empty after trimming, the two passwords must match, and the length must then be 6 to 20
     * characters.
     */
    private void loadData() {
        String userId = SPUtils.getString(this,"user_id");
        String sCode = safeCode.getText().toString().trim();
        String nSCode = nSafeCode.getText().toString().trim();
        String aSCode = aSafeCode.getText().toString().trim();
        if(TextUtils.isEmpty(sCode)) {
            ToastUtils.s("安全码不能为空！");
        } else if (TextUtils.isEmpty(nSCode)) {
            ToastUtils.s("新密码不能为空！");
        } else if(TextUtils.isEmpty(aSCode)) {
            ToastUtils.s("确认密码不能为空！");
        } else if(!TextUtils.equals(nSCode,aSCode)){
            ToastUtils.s("新密码和确认密码不一致！");
        } else if(nSCode.length() < 6 || nSCode.length() > 20) {
            ToastUtils.s("密码长度在6到20位之间！");
        } else {
            // aSCode equals nSCode here because the earlier branch rejected any mismatch.
            appNet.editPwdBySafeCode(userId,sCode,aSCode);
        }

    }

    public void editPwdBySafeCode(ComBean res) {
        // A null result shows nothing; on failure only the server message is shown and the screen
        // stays open.
        if(res != null && res.success) {
            ToastUtils.s("密码修改成功！请重新登录");
            // Clearing everything and then storing an empty user_id sends initTitle down its empty
            // branch the next time these screens open.
            SPUtils.clear(this);
            SPUtils.put(this, "user_id", "");
            startActivity(new Intent(this,LoginActivity.class));
            finish();

        } else if(res != null) {
            ToastUtils.s(res.message);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);
    }
}
