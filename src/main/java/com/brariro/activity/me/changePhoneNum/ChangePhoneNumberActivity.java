/*
 * Shows the change-phone-number menu and sends the user to one of two screens: tapping usePhoneNum
 * opens UsePhoneNumActivity, and tapping useSafeNum opens UseSafeNumActivity. Setup first binds
 * the views, then sets the header title and shows or hides the message badge depending on whether
 * a user_id is stored. The activity adds itself to App in onCreate and removes itself in
 * onDestroy, so those two calls must stay paired.
 */
package com.brariro.activity.me.changePhoneNum;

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
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.BadgeViewUtil;
import com.brariro.utils.SPUtils;

import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

@InjectLayout(R.layout.change_phonenumber)
public class ChangePhoneNumberActivity extends BaseTwoActivity {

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
    @BindView(R.id.header_right)
    ImageView headerRight;
    @BindView(R.id.rlTopHeader)
    RelativeLayout rlTopHeader;
    @BindView(R.id.usePhoneNum)
    RelativeLayout usePhoneNum;
    @BindView(R.id.useSafeNum)
    RelativeLayout useSafeNum;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must run before initTitle, because initTitle dereferences headerRight,
        // headerLeft and headerText, which stay null until they are bound.
        ButterKnife.bind(this);
        App.addActivity(this);
        initTitle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the badge from the stored message_number each time the screen returns to the
        // foreground, so a count changed on another screen shows here. This runs whether or not a
        // user_id is stored.
        BadgeViewUtil.setBadgeView(this, SPUtils.getInt(this, "message_number"), headerRight);
    }

    private void initTitle() {
        String user_id = SPUtils.getString(this, "user_id");
        // A missing or empty user_id hides the badge view entirely instead of showing a zero
        // count.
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
    protected void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);
    }


    /**
     * Both rows reach this method through the binding's listeners. The switch picks the next
     * screen by view id, and any other id does nothing.
     */
    @OnClick({R.id.usePhoneNum, R.id.useSafeNum})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.useSafeNum:
                startActivity(new Intent(this, UseSafeNumActivity.class));
                break;
            case R.id.usePhoneNum:
                startActivity(new Intent(this, UsePhoneNumActivity.class));
                break;
        }
    }
}
