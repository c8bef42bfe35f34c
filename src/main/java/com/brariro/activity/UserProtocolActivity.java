/*
 * Shows the user agreement page: it sets its layout, binds the header, sets the title and hides
 * the right header icon. The left header icon closes the screen, and onDestroy removes the
 * activity from App.
 */
package com.brariro.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brariro.R;
import com.brariro.net.App;

import zalbefen.dev.view.actbase.BaseActivity;

public class UserProtocolActivity extends BaseActivity {

  @BindView(R.id.header_left)
  ImageView headerLeft;
  @BindView(R.id.header_text)
  TextView headerText;
  @BindView(R.id.header_right)
  ImageView headerRight;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout is set before binding so the header ids can be found.
    setContentView(R.layout.activity_user_protocol);
    ButterKnife.bind(this);
    headerText.setText("用户协议");
    // The right header icon is hidden because this page has no use for it.
    headerRight.setVisibility(View.GONE);
  }

  @OnClick({R.id.header_left})
  public void onViewClicked() {
    // Back in the header just closes this screen.
    finish();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    App.removeActivity(this);
  }
}
