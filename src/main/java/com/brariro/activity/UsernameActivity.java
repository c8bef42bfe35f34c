/*
 * Edits one profile value, chosen by the "type" extra: "real" for the real name, "user" for the
 * nickname, anything else for the email. initTitle sets the title, hint and helper texts for that
 * type, reads the user id from SPUtils and, unless the type is exactly "email", caps typed text at
 * six characters. The save click checks the value, puts it in a one-entry map under a key chosen
 * by type and sends it through AppNet.editMember; editMember then handles the ComBean result.
 */
package com.brariro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brariro.R;
import com.brariro.bean.ComBean;
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.BadgeViewUtil;
import com.brariro.utils.IsPhoneNumberUtils;
import com.brariro.utils.MapBuilder;
import com.brariro.utils.SPUtils;
import com.brariro.utils.ToastUtils;

import java.util.Map;

import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

/**
 * 修改真实姓名、昵称或邮箱
 */
@InjectLayout(R.layout.activity_username)
public class UsernameActivity extends BaseTwoActivity {

  @BindView(R.id.header_left)
  ImageView headerLeft;
  @BindView(R.id.header_text)
  TextView headerText;
  @BindView(R.id.header_right)
  ImageView headerRight;
  @BindView(R.id.userName)
  EditText userName;
  @BindView(R.id.saveUserName)
  Button saveUserName;
  @BindView(R.id.text1)
  TextView text1;
  @BindView(R.id.text2)
  TextView text2;
  @InjectSrv(AppNet.class)
  AppNet appNet;
  private Intent intent;
  /**
   * Chosen in initTitle; never null after it, so later equals calls are safe.
   */
  private String type;
  private String userId;
  /**
   * One-entry map built on save; its key names the profile field to change.
   */
  Map<String, String> memberName;
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    App.addActivity(this);
    initTitle();
  }

  private void initTitle() {
    headerRight.setVisibility(View.VISIBLE);
    // The badge count comes from the stored "message_number" value.
    BadgeViewUtil.setBadgeView(this,SPUtils.getInt(this, "message_number"), headerRight);
    intent = getIntent();
    type = intent.getStringExtra("type");
    if (type == null) {
      // A missing extra becomes "", which none of the checks match, so the screen falls into the
      // email branch.
      type = "";
    }
    if (type.equals("real")) {
      headerText.setText("真实姓名");
      text1.setVisibility(View.GONE);
      text2.setVisibility(View.GONE);
      userName.setHint("请输入真实姓名");
    }else if (type.equals("user")){
      headerText.setText("修改昵称");
      text1.setVisibility(View.VISIBLE);
      text2.setVisibility(View.VISIBLE);
      userName.setHint("请输入昵称");
    }else {
      headerText.setText("修改邮箱");
      text1.setVisibility(View.GONE);
      text2.setVisibility(View.GONE);
      userName.setHint("请输入邮箱");

    }
    userId = SPUtils.getString(this, "user_id");
      //返回
      headerLeft.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          finish();
        }
      });

    // The test is for "email" only, so a missing or unknown type shows the email screen but still
    // gets the six-character cap.
    if (!type.equals("email")) {
      userName.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
          // The length is read from the field itself, so it reflects the full text after the
          // change.
          Editable editable = userName.getText();
          int len = editable.length();
  
          // For example, pasting "abcdefgh" with the cursor at 8 cuts the text to "abcdef" and
          // moves the cursor to 6.
          if (len > 6) {
            ToastUtils.s("超出字数限制");
            int selEndIndex = Selection.getSelectionEnd(editable);
            String str = editable.toString();
            //截取新字符串
            String newStr = str.substring(0, 6);
            // setText fires this watcher again, but the text is then six characters long, so the
            // branch is skipped and there is no loop.
            userName.setText(newStr);
            // The text object is fetched again because setText replaces it; the old one no longer
            // belongs to the field.
            editable = userName.getText();
  
            //新字符串的长度
            int newLen = editable.length();
            //旧光标位置超过字符串长度
            if (selEndIndex > newLen) {
              // Keeps the cursor inside the shortened text; a position past the end would be
              // invalid.
              selEndIndex = editable.length();
            }
            //设置新光标所在的位置
            Selection.setSelection(editable, selEndIndex);
          }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
      });

    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    App.removeActivity(this);
  }

  @OnClick({ R.id.saveUserName})
  public void onViewClicked() {
    String name = userName.getText().toString();
    // An empty value is rejected before any type check, for all three types.
    if (TextUtils.isEmpty(name)) {
      ToastUtils.s("不能为空哦！");
    } else {
      if (type.equals("real")) {
        // The six-character cap is checked again on save, since the watcher is not the only way
        // the field can hold text.
        if (name.length() > 6) {
          ToastUtils.s("长度不能超过六个字符！");
          return;
        }
        memberName=MapBuilder.of(Pair.create("memberRealname", name));
      } else if (type.equals("user")) {
        if (name.length() > 6) {
          ToastUtils.s("长度不能超过六个字符！");
          return;
        }
        memberName=MapBuilder.of(Pair.create("memberName", name));
      } else {
        // Only the email branch checks format; it uses the isEmail check.
        if (!IsPhoneNumberUtils.isEmail(name)) {
          ToastUtils.s("不是正确的邮箱，请重新输入！");
          return;
        }
        memberName=MapBuilder.of(Pair.create("memberEmail", name));
      }
      // The user id was read in initTitle; the map carries just the one changed field.
      appNet.editMember(userId, memberName);

    }
  }

  /**
   * Success shows a toast and closes the screen; a failed result shows the server's message; a
   * null result does nothing.
   */
  public void editMember(ComBean res) {
    if (res!=null&&res.success==true) {
      ToastUtils.s("修改成功！");
      finish();
    }else if (res!=null) {
      ToastUtils.s(res.message);
    }
  }
}
