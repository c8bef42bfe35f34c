/*
 * Real-name verification screen: it takes a name and an ID number and checks them when save is
 * tapped. It only validates and shows toasts, and no data leaves the screen. The header's back
 * arrow finishes the activity, and App tracks the activity from onCreate to onDestroy.
 */
package com.brariro.activity.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.brariro.utils.ToastUtils;

import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

/**
 * 实名认证
 */
@InjectLayout(R.layout.activity_realname_approve)
public class RealNameApproveActivity extends BaseTwoActivity {
    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.headerLeftText)
    TextView headerLeftText;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right)
    ImageView headerRight;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.homeTopSearchEdit)
    EditText homeTopSearchEdit;
    @BindView(R.id.llHomeTopSearch)
    LinearLayout llHomeTopSearch;
    @BindView(R.id.rlTopHeader)
    RelativeLayout rlTopHeader;
    @BindView(R.id.relname)
    EditText relname;
    @BindView(R.id.relnum)
    EditText relnum;
    @BindView(R.id.relbody)
    ImageView relbody;
    @BindView(R.id.save)
    Button save;

    @InjectSrv(AppNet.class)
    AppNet appNet;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initTitle, which uses headerText and headerLeft.
        ButterKnife.bind(this);
        App.addActivity(this);
        initTitle();
    }

    private void initTitle() {
        headerText.setText("实名认证");
        headerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The unread badge is refreshed on every resume from message_number.
        BadgeViewUtil.setBadgeView(this, SPUtils.getInt(this, "message_number"), headerRight);
    }

    /**
     * Checks run in order and stop at the first failure: name first, then number. Only empty text
     * fails, so input made of spaces passes. When both fields are filled, it shows a stay-tuned
     * toast and sends no request.
     */
    private void loadData() {
        String name = relname.getText().toString();
        String num = relnum.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.s("真实姓名不能为空！");
            return;
        }

        if (TextUtils.isEmpty(num)) {
            ToastUtils.s("身份证号不能为空！");
            return;
        }
        ToastUtils.s("敬请期待！");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);
    }

    /**
     * Dispatches by view id; save runs the checks in loadData.
     */
    @OnClick({R.id.relbody, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save:
                loadData();
                break;
        }
    }
}
