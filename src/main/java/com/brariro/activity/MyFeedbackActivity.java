/*
 * Feedback screen. onCreate binds the views, reads the stored user id and shows the message-count
 * badge on the header. The submit button sends the trimmed text through appNet.saveIdea, and
 * saveIdea(ComBean) handles the reply by closing the screen on success or showing the server
 * message. The activity registers with App on create and removes itself on destroy.
 */
package com.brariro.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.brariro.bean.ComBean;
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.BadgeViewUtil;
import com.brariro.utils.SPUtils;
import com.brariro.utils.ToastUtils;

import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

/**
 * 我要反馈
 */

@InjectLayout(R.layout.my_feedback)
public class MyFeedbackActivity extends BaseTwoActivity {

    @InjectSrv(AppNet.class)
    AppNet appNet;
    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.headerLeftText)
    TextView headerLeftText;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right)
    ImageView headerRight;
    @BindView(R.id.rlTopHeader)
    RelativeLayout rlTopHeader;
    @BindView(R.id.feedBackContent)
    EditText feedBackContent;
    @BindView(R.id.feedBack)
    Button feedBack;
    /**
     * Loaded in initTitle during onCreate and sent with every submission.
     */
    private String userID;
    @BindView(R.id.homeTopSearchEdit)
    EditText homeTopSearchEdit;
    @BindView(R.id.llHomeTopSearch)
    LinearLayout llHomeTopSearch;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        App.addActivity(this);
        initTitle();
    }

    private void initTitle() {
        userID = SPUtils.getString(this, "user_id");
        BadgeViewUtil.setBadgeView(this, SPUtils.getInt(this, "message_number"), headerRight);
//        设置标题
        headerText.setText("意见反馈");
//        返回
        headerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.feedBack)
    public void onViewClicked() {
        // Trimming makes whitespace-only input count as empty, so "   " shows the warning and
        // nothing is sent.
        String content = feedBackContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.s("建议内容不能为空哦！");
        } else {
            // The second argument is the fixed string "0". The reply is handled in saveIdea below,
            // not here.
            appNet.saveIdea(userID, "0", content);
        }

    }

    //提交反馈成功回调
    public void saveIdea(ComBean res) {
        // A null reply shows nothing and keeps the screen open. A failed reply shows its message
        // and also keeps the screen open, so the user can submit again.
        if (res != null && res.success) {
            ToastUtils.s("反馈或建议提交成功！");
            finish();
        } else if (res != null) {
            ToastUtils.s(res.message);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the App.addActivity call in onCreate.
        App.removeActivity(this);
    }
}
