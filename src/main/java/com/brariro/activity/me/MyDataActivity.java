/*
 * Shows the signed-in member's profile and routes each row to the screen or action that edits it.
 * onCreate binds the views and registers the activity with App. On API 23 and later it also asks
 * for storage and camera permissions. initview then reads the stored user id, and loadData asks
 * appNet for the member info. getMemberInfo fills the rows and avatar from a successful response.
 * Choosing a gender in the dialog sends an edit through appNet, and a successful editMember
 * response calls loadData again. onRestart also reloads, so values changed on other screens show
 * up on return.
 */
package com.brariro.activity.me;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brariro.R;
import com.brariro.activity.BaseTwoActivity;
import com.brariro.activity.UsernameActivity;
import com.brariro.activity.me.changePhoneNum.ChangePhoneNumberActivity;
import com.brariro.bean.ComBean;
import com.brariro.bean.MemberBean;
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.BadgeViewUtil;
import com.brariro.utils.MapBuilder;
import com.brariro.utils.SPUtils;
import com.brariro.utils.ToastUtils;

import java.text.NumberFormat;
import java.util.Map;

import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.imageview.RoundedImageView;

/**
 * 个人中心——我的资料
 */

@InjectLayout(R.layout.mydata_activity)
public class MyDataActivity extends BaseTwoActivity {
    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right)
    ImageView headerRight;
    @BindView(R.id.myrealName)
    RelativeLayout myrealName;
    @BindView(R.id.myUsername)
    RelativeLayout myUsername;
    @BindView(R.id.mySex)
    RelativeLayout mySex;
    @BindView(R.id.roundImageView)
    RoundedImageView roundImageView;
    @BindView(R.id.myUserimg)
    RelativeLayout myUserimg;
    @BindView(R.id.realName)
    TextView realName;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.AccountNumber)
    TextView accountNumber;
    @BindView(R.id.rewardMoney)
    TextView rewardMoney;
    @BindView(R.id.memberIntegral)
    TextView memberIntegral;
    @BindView(R.id.memberCode)
    TextView memberCode;
    @BindView(R.id.memberSafetyCode)
    TextView memberSafetyCode;
    @BindView(R.id.mySexText)
    TextView mySexText;
    @BindView(R.id.phoneNumber)
    TextView phoneNumber;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.adress)
    TextView adress;

    @InjectSrv(AppNet.class)
    AppNet appNet;
    /**
     * Read from SPUtils in initview and used as the key for every request here, so initview must
     * run before loadData.
     */
    private String userId;
    /**
     * Built in initview and used by getMemberInfo to format the reward money, so getMemberInfo
     * relies on initview having run first.
     */
    private NumberFormat instance;
    /**
     * Avatar value from the last member response; null until one arrives, and passed as it is to
     * the personal home page.
     */
    private String DataImg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        App.addActivity(this);
        // On API 23 and later the three permissions are requested together, with request code 1,
        // if any one of them is still missing; older versions skip the check.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED
                    ) {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA}, 1);
            }
        }
        // initview must come first because it sets userId and the number formatter that loadData
        // and getMemberInfo use.
        initview();
        loadData();
    }

    private void initview() {
        instance = NumberFormat.getInstance();
        // At most two decimals: a memberMoney of "3.14159" is shown as 3.14; separators and
        // grouping follow the default locale.
        instance.setMaximumFractionDigits(2);
        headerText.setText("个人信息");
        headerRightText.setVisibility(View.GONE);
        // The badge count comes from the stored message_number value and is set here only once,
        // when the screen is created.
        BadgeViewUtil.setBadgeView(this, SPUtils.getInt(this, "message_number"), headerRight);
        headerRight.setVisibility(View.VISIBLE);
        userId = SPUtils.getString(this, "user_id");
    }

    private void loadData() {
        // Only starts the request; the views change later in getMemberInfo, or not at all.
        appNet.getMemberInfo(userId);
    }

    /**
     * Does nothing for a null or unsuccessful response, so the rows keep their earlier values.
     */
    public void getMemberInfo(ComBean<MemberBean> res) {
        if (res != null && res.success) {
            MemberBean data = res.data;
            realName.setText(data.getMemberRealname());
            userName.setText(data.getMemberName());
            accountNumber.setText(data.getMemberName());
            // Double.parseDouble throws on a null or non-numeric memberMoney, and the fields below
            // are then not filled.
            rewardMoney.setText(instance.format(Double.parseDouble(data.getMemberMoney())));
            // Concatenating with an empty string turns the integral into text, whatever its type.
            memberIntegral.setText(data.getMemberIntegral() + "");
            memberCode.setText(data.getMemberCode());
            memberSafetyCode.setText(data.getMemberSafetyCode());
            String memberGrade = data.getMemberGender();
            // Gender code 1 shows the male label and 0 the female label. Any other value leaves
            // the earlier text in place, and that text also decides which box the dialog
            // pre-checks.
            if (TextUtils.equals("1", memberGrade)) {
                mySexText.setText("男");
            } else if (TextUtils.equals("0", memberGrade)) {
                mySexText.setText("女");
            }
            phoneNumber.setText(data.getMemberPhone());
            email.setText(data.getMemberEmail());
            DataImg = data.getMemberImg();
            // A null value or one starting with "http" is loaded as given. Anything else is treated
            // as a path and prefixed with the server base. The txs image is shown if loading fails.
            if (DataImg == null || DataImg.startsWith("http")) {
                Glide.with(this)
                        .load(DataImg)
                        .asBitmap()
                        .dontAnimate()
                        .dontTransform()
                        .centerCrop()
                        .error(R.mipmap.txs)
                        .into(roundImageView);
            } else {
                // The stored value is appended directly after the base, which already ends in a
                // slash, so a value such as img/a.jpg gives the base followed by img/a.jpg.
                Glide.with(this)
                        .load("https://shop.example/app/" + DataImg)
                        .asBitmap()
                        .dontAnimate()
                        .dontTransform()
                        .centerCrop()
                        .error(R.mipmap.txs)
                        .into(roundImageView);
            }
        }
    }

    /**
     * Row clicks for avatar, real name, user name and gender, plus the back arrow. The real-name
     * and user-name rows open the same UsernameActivity and are told apart only by the type extra,
     * real or user.
     */
    @OnClick({R.id.myUserimg, R.id.myrealName, R.id.myUsername, R.id.mySex, R.id.header_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myUserimg:
                Intent intent2 = new Intent(this, PersonalHomePageActivity.class);
                // DataImg is still null if the member info has not arrived yet.
                intent2.putExtra("DataImg", DataImg);
                startActivity(intent2);
                break;
            case R.id.myrealName:
                Intent intent = new Intent(this, UsernameActivity.class);
                intent.putExtra("type", "real");
                startActivity(intent);
                break;
            case R.id.myUsername:
                Intent intent1 = new Intent(this, UsernameActivity.class);
                intent1.putExtra("type", "user");
                startActivity(intent1);
                break;
            case R.id.mySex:
                openChooseSexDialog();
                break;
            case R.id.header_left:
                finish();
                break;
        }
    }

    /**
     * Builds a gender dialog whose boxes are checked from the current label, not from the server.
     * Picking a row sends memberGender 1 or 0 through appNet.editMember and closes the dialog at
     * once. The label changes only after editMember receives success and loadData runs again.
     */
    private void openChooseSexDialog() {
        getLayoutInflater();
        View inflate = LayoutInflater.from(this).inflate(R.layout.choose_sex_dialog, null);
        LinearLayout dialog_view = inflate.findViewById(R.id.dialog_view);
        CheckBox chooseMale = inflate.findViewById(R.id.chooseMale);
        CheckBox chooseFemale = inflate.findViewById(R.id.chooseFemale);
        // If the label is neither gender, neither box is touched and both keep their layout state.
        if (TextUtils.equals("男", mySexText.getText().toString())) {
            chooseMale.setChecked(true);
            chooseFemale.setChecked(false);
        } else if (TextUtils.equals("女", mySexText.getText().toString())) {
            chooseMale.setChecked(false);
            chooseFemale.setChecked(true);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialog_view);//自定义的xml
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        inflate.findViewById(R.id.rlChooseMale)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, String> memberGender = MapBuilder.of(Pair.create("memberGender", "1"));
                        appNet.editMember(userId, memberGender);
                        alertDialog.dismiss();
                    }
                });
        inflate.findViewById(R.id.rlChooseFemale)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, String> memberGender = MapBuilder.of(Pair.create("memberGender", "0"));
                        appNet.editMember(userId, memberGender);
                        alertDialog.dismiss();
                    }
                });
    }

    /**
     * A success reloads the profile so the new gender shows, a failed response shows its message,
     * and a null response is ignored.
     */
    public void editMember(ComBean res) {
        if (res != null && res.success) {
            loadData();
        } else if (res != null) {
            ToastUtils.s(res.message);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A restart follows a return from the screens opened here, so fresh data is fetched.
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with App.addActivity in onCreate.
        App.removeActivity(this);
    }

    /**
     * MyWalletActivity is opened with type 1 from the reward money row and type 2 from the
     * integral row; the email row reuses UsernameActivity with type email, and the address row
     * only shows a toast.
     */
    @OnClick({R.id.myphoneNumber, R.id.myemail, R.id.myadress, R.id.myrewardMoney, R.id.mymemberIntegral})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.myphoneNumber:
                startActivity(new Intent(this, ChangePhoneNumberActivity.class));
                break;
            case R.id.myemail:
                Intent intent3 = new Intent(this, UsernameActivity.class);
                intent3.putExtra("type", "email");
                startActivity(intent3);
                break;
            case R.id.myadress:
                ToastUtils.s("敬请期待");
                break;
            case R.id.myrewardMoney:
                Intent intent1 = new Intent(this, MyWalletActivity.class);
                intent1.putExtra("type", "1");
                startActivity(intent1);
                break;
            case R.id.mymemberIntegral:
                Intent intent = new Intent(this, MyWalletActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
        }
    }

    protected static final int CHOOSE_PICTURE = 0;
    protected static final int TAKE_PICTURE = 1;
    private static final int CROP_SMALL_PICTURE = 2;
    /**
     * Static, so one value is shared by every instance of this class.
     */
    protected static Uri tempUri;
}
