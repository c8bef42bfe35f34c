/*
 * Shows the detail of one notification message: its title, content and time, under a fixed header
 * whose right icon is hidden. The three texts are read from stored preferences under the keys
 * "title", "message" and "date". The back arrow closes the screen through onViewClicked, which the
 * generated binding class wires to a click listener.
 */
package com.brariro.activity.jiguang;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brariro.R;
import com.brariro.activity.BaseTwoActivity;
import com.brariro.utils.SPUtils;

import zalbefen.dev.view.annotation.InjectLayout;

@InjectLayout(R.layout.activity_ji_guang)
public class JiGuangActivity extends BaseTwoActivity {

    @BindView(R.id.headerLeftText)
    TextView headerLeftText;
    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.goHomeImage)
    ImageView goHomeImage;
    @BindView(R.id.TopSearch)
    ImageView TopSearch;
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
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.rlTopHeader)
    RelativeLayout rlTopHeader;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.content)
    TextView content;

    @BindView(R.id.time)
    TextView time;
    private Intent intent;
    private String titles;
    private String contents;
    private String date;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        headerText.setText("通知消息详情");
        // Hides the header's right icon on this screen.
        headerRight.setVisibility(View.GONE);
        initview();

    }

    private void initview() {
        intent = getIntent();
        titles = intent.getStringExtra("title");
        contents = intent.getStringExtra("content");
        date = intent.getStringExtra("date");
        // The displayed text comes from the preference keys, not from the intent extras read just
        // above; note that the content field shows the value stored under "message".
        title.setText(SPUtils.getString(this,"title"));
        content.setText(SPUtils.getString(this,"message"));
        time.setText(SPUtils.getString(this,"date"));
    }


    /**
     * Connected to header_left by JiGuangActivity_ViewBinding.
     */
    @OnClick(R.id.header_left)
    public void onViewClicked() {
        finish();
    }
}
