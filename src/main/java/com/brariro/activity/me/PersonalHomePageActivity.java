/*
 * Startup reads the stored user_id and shows the image passed in. A click on header_right or the
 * image asks for camera and storage permission and, once granted, opens a single-pick image
 * selector. The picked path comes back in onActivityResult, where the file is decoded, shown at
 * once and sent with that user_id. editMemberPhoto only toasts the outcome. App.addActivity and
 * App.removeActivity pair up across onCreate and onDestroy.
 */
package com.brariro.activity.me;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brariro.R;
import com.brariro.activity.BaseTwoActivity;
import com.brariro.bean.ComBean;
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.BitmapUtils;
import com.brariro.utils.SPUtils;
import com.brariro.utils.ToastUtils;
import com.brariro.utils.XPermissionUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

/**
 * 个人头像. Opened from MyDataActivity with "DataImg", the member's image (a URL or a path on the
 * server). Shows it large; header_right or a tap on the image picks a new one, which is sent as
 * the member's photo (editMemberPhoto).
 */
@InjectLayout(R.layout.activity_personal_home_page)
public class PersonalHomePageActivity extends BaseTwoActivity {
    /**
     * Request code given to the selector and matched in onActivityResult, so other results are
     * ignored.
     */
    private static final int CHOOSE_PHOTO = 100;
    ImageView headerLeft;
    TextView headerText;
    ImageView headerRight;
    ImageView dataimg;
    @InjectSrv(AppNet.class)
    AppNet appNet;
    private String userId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        App.addActivity(this);
        headerText.setText("个人头像");
        // Read once at start; the upload in onActivityResult sends this value as it is.
        userId = SPUtils.getString(this, "user_id");
        showImage(getIntent().getStringExtra("DataImg"));
    }

    private void showImage(String img) {
        // With no extra, nothing is loaded and the layout's own image stays.
        if (img == null) {
            return;
        }
        // A value starting with http is used unchanged; any other is taken as a path and joined to
        // the fixed server base. If loading fails, Glide shows R.mipmap.txs instead.
        String url = img.startsWith("http") ? img : "https://shop.example/app/" + img;
        Glide.with(this).load(url).asBitmap().dontAnimate().dontTransform()
                .error(R.mipmap.txs).into(dataimg);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                break;
            case R.id.header_right:
            case R.id.dataimg:
                // Both ids share one flow: request code 1 asks for both permissions, and only the
                // granted path opens the selector.
                XPermissionUtils.requestPermissions(this, 1, new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE},
                        new XPermissionUtils.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                Intent intent = new Intent(PersonalHomePageActivity.this, MultiImageSelectorActivity.class);
                                // 是否显示调用相机拍照
                                intent.putExtra("show_camera", true);
                                // 最大图片选择数量
                                intent.putExtra("max_select_count", 1);
                                // 单选
                                intent.putExtra("select_count_mode", 0);
                                startActivityForResult(intent, CHOOSE_PHOTO);
                            }

                            @Override
                            public void onPermissionDenied() {
                                ToastUtils.s("您拒绝了权限！");
                            }
                        });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are skipped. Only the first selected path is
        // used, since the selector allows one pick.
        if (requestCode == CHOOSE_PHOTO && resultCode == RESULT_OK && data != null) {
            ArrayList<String> path = data.getStringArrayListExtra("select_result");
            if (path != null && !path.isEmpty()) {
                // Sampled down while decoding, as review pictures are (AddEvaluateAct).
                Bitmap bitmap = BitmapUtils.getBitmapFromFile(path.get(0), 720, 720);
                if (bitmap == null) {
                    ToastUtils.s("图片读取失败");
                    return;
                }
                // Shown before the upload, so the new picture appears even if the server later
                // rejects it.
                dataimg.setImageBitmap(bitmap);
                // The picture travels as a PNG data URI, as review pictures do (AddEvaluateAct).
                ByteArrayOutputStream bStream = new ByteArrayOutputStream();
                // PNG is lossless and ignores the quality argument, so the encoded size follows
                // the decoded bitmap's dimensions.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bStream);
                // Base64.DEFAULT wraps its output into lines, so the data URI string contains
                // newline characters.
                String img = "data:image/png;base64," + Base64.encodeToString(bStream.toByteArray(), Base64.DEFAULT);
                appNet.editMemberPhoto(userId, img);
            }
        }
    }

    /**
     * Result handler with the same name as the AppNet request. A null reply shows nothing; a
     * failed one shows the server's message.
     */
    public void editMemberPhoto(ComBean res) {
        if (res != null && res.success) {
            ToastUtils.s("头像修改成功！");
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
