/*
 * Changes the account phone number using the code typed into safeCode instead of an SMS code. When
 * saveBtn is tapped, it reads the stored user_id, that code and the new number, checks the inputs,
 * and calls appNet.editPhoneBySafeCode. editPhoneBySafeCode then reports the result and closes the
 * screen on success. Header setup and the message badge follow the same pattern as the other
 * change-number screens, and the activity registers itself with App on create and removes itself
 * on destroy.
 */
package com.brariro.activity.me.changePhoneNum;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

@InjectLayout(R.layout.use_safenum_oldnum)
public class UseSafeNumActivity extends BaseTwoActivity {

    @InjectSrv(AppNet.class)
    AppNet appNet;
    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right)
    ImageView headerRight;
    @BindView(R.id.safeCode)
    EditText safeCode;
    @BindView(R.id.newPhoneNumber)
    EditText newPhoneNumber;
    @BindView(R.id.saveBtn)
    Button saveBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initTitle, which uses headerRight, headerLeft and headerText.
        ButterKnife.bind(this);
        App.addActivity(this);
        initTitle();
    }

    private void initTitle() {
        String user_id = SPUtils.getString(this, "user_id");
        if (TextUtils.isEmpty(user_id)) {
            headerRight.setVisibility(View.GONE);
        } else {
            BadgeViewUtil.setBadgeView(this, SPUtils.getInt(this, "message_number"), headerRight);
        }
        headerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        headerText.setText("更改手机号");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the badge count from preferences on every return to the foreground, whether or
        // not a user_id is stored.
        BadgeViewUtil.setBadgeView(this, SPUtils.getInt(this, "message_number"), headerRight);
    }

    @OnClick(R.id.saveBtn)
    public void onViewClicked() {
        // user_id is read again on each tap rather than cached, so it reflects the stored value at
        // the moment of saving. An empty value is not checked here.
        String userID = SPUtils.getString(this, "user_id");
        String np = newPhoneNumber.getText().toString().trim();
        String sc = safeCode.getText().toString().trim();
        // Checks run in a fixed order: empty code, then empty new number, then mobile format. The
        // first failure toasts and returns without sending a request.
        if (TextUtils.isEmpty(sc)) {
            ToastUtils.s("安全码不能为空哦！");
            return;
        }
        if (TextUtils.isEmpty(np)) {
            ToastUtils.s("新手机号不能为空哦！");
            return;
        }
        if (!IsPhoneNumberUtils.isMobileNO(np)) {
            ToastUtils.s("不是正确的手机号，请重新输入！");
            return;
        }
        appNet.editPhoneBySafeCode(sc, userID, np);
    }


    /**
     * A null result is ignored without feedback, and a failed one shows the server message while
     * leaving the inputs for another try. Success shows a fixed message and then finishes the
     * activity.
     */
    public void editPhoneBySafeCode(ComBean res) {
        if (null == res || !res.success) {
            if (res != null) {
                ToastUtils.s(res.message);
            }
        } else {
            ToastUtils.s("修改成功！");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);
    }
}
