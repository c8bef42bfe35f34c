/*
 * Lets a logged-in user replace their security code. It reads the old and new codes from two
 * inputs, checks them locally, and only then calls appNet.editSafeCode. editSafeCode(ComBean)
 * handles a result by closing the screen on success or showing the returned message. onCreate
 * binds views, registers the activity with App and builds the title; onDestroy unregisters it. The
 * header icon shows the unread count stored in SPUtils under "message_number" and is refreshed on
 * every resume.
 */
package com.brariro.activity.me.changeSafeNum;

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
import butterknife.OnClick;

import com.brariro.R;
import com.brariro.activity.BaseTwoActivity;
import com.brariro.bean.ComBean;
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.BadgeViewUtil;
import com.brariro.utils.SPUtils;
import com.brariro.utils.ToastUtils;

import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

@InjectLayout(R.layout.change_securitycode)
public class ChangeSeCurityCodeActivity extends BaseTwoActivity {
    @InjectSrv(AppNet.class)
    AppNet appNet;
    @BindView(R.id.oldCode)
    EditText oldCode;
    @BindView(R.id.newCode)
    EditText newCode;
    @BindView(R.id.submitCode)
    Button submitCode;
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
    @BindView(R.id.goHomeImage)
    ImageView goHomeImage;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initTitle, which touches headerRight and headerText; they stay
        // null until bound.
        ButterKnife.bind(this);
        App.addActivity(this);
        initTitle();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the screen, so a count changed elsewhere appears; it runs whether
        // or not initTitle hid headerRight.
        BadgeViewUtil.setBadgeView(this, SPUtils.getInt(this,"message_number"),headerRight);
    }

    private void initTitle() {
        String userId = SPUtils.getString(this, "user_id");
        // With no stored "user_id" the badge icon is hidden; otherwise it shows the stored message
        // count.
        if (TextUtils.isEmpty(userId)) {
            headerRight.setVisibility(View.GONE);
        } else {
            BadgeViewUtil.setBadgeView(this, SPUtils.getInt(this,"message_number"),headerRight);
        }

        headerText.setText("更改安全码");

    }

    @OnClick({R.id.header_left, R.id.submitCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                break;

            case R.id.submitCode:
                toSave();
                break;
        }
    }
    /**
     * The checks run in order and only the first failure is toasted: empty old code, empty new
     * code, new equal to old, new equal to "123456". Only input passing all four reaches appNet.
     * Both codes are trimmed first, so old "1111" and new " 1111 " count as equal and no request
     * is sent.
     */
    private void toSave() {
        String userID = SPUtils.getString(this, "user_id");
        String oCode = oldCode.getText().toString().trim();
        String nCode = newCode.getText().toString().trim();
        if (TextUtils.isEmpty(oCode)) {
            ToastUtils.s("原安全码不能为空！");
        }else if (TextUtils.isEmpty(nCode)){
            ToastUtils.s("新安全码不能为空！");
        }else if (TextUtils.equals(oCode,nCode)){
            ToastUtils.s("原安全码和新安全码不能一致！");
        }
        else if(nCode.equals("123456")){
            ToastUtils.s("新密码过于简单,请重新输入！");
        }
        else {
            appNet.editSafeCode(userID, oCode, nCode);
        }
    }

    /**
     * A null result shows nothing and leaves the screen open; a non-null failure toasts
     * res.message.
     */
    public void editSafeCode(ComBean res) {
        if (res != null && res.success) {
            ToastUtils.s("更改成功!");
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
