/*
 * Shows a static member-description screen. It sets its own layout, binds the header views, sets
 * the title, hides both right-side header controls and lets the left icon close the screen.
 */
package com.brariro.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;

import zalbefen.dev.view.actbase.BaseActivity;

/*
会员说明
 */
public class MemberDescriptionActivity extends BaseActivity {
    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right)
    ImageView headerRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, since binding looks up the views in
        // the window content just set.
        setContentView(R.layout.activity_member_description);
        ButterKnife.bind(this);
        headerText.setText("会员说明");
        headerRightText.setVisibility(View.GONE);
        headerRight.setVisibility(View.GONE);
        headerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }
}
