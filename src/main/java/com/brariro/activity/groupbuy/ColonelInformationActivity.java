/*
 * Shows one member's group order in a small bottom-aligned window and lets the user join it.
 * onCreate reads these intent extras and fills the views: member name, free slots, countdown
 * seconds, avatar path, participation number, activity id and a serialized CommodityDetailBean.
 * The Go button sends judgeGroupBuyYesNo with the saved user_id and the participation number. The
 * handler of the same name then either opens CommodityDetailNormsActivity in group mode or shows a
 * toast, and it finishes this activity in both cases. The static inActivityDialog and
 * outActivityDialog helpers dim and restore a caller's window so a launched activity looks like a
 * dialog.
 */
package com.brariro.activity.groupbuy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.brariro.R;
import com.brariro.activity.commodityList.CommodityDetailNormsActivity;
import com.brariro.bean.ComBean;
import com.brariro.bean.CommodityDetailBean;
import com.brariro.net.AppNet;
import com.brariro.utils.SPUtils;
import com.brariro.utils.ToastUtils;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.imageview.RoundedImageView;

public class ColonelInformationActivity extends BaseActivity {

    @BindView(R.id.backFinish)
    ImageView backFinish;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.time)
    CountdownView timess;
    @BindView(R.id.go)
    TextView go;
    @BindView(R.id.image)
    RoundedImageView image;
    @InjectSrv(AppNet.class)
    AppNet appNet;
    private Intent intent;
    private String memberName;//姓名
    private String lackNum;
    /**
     * Holds whole seconds as text, because onCreate parses it with Long.parseLong.
     */
    private String countDown;
    private String memberImg;//头像地址
    private String number;//参与id
    private String activityId;
    /**
     * Kept only so it can be passed on to CommodityDetailNormsActivity when joining succeeds.
     */
    private CommodityDetailBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colonel_information);
        ButterKnife.bind(this);
        initWindow();

        intent = getIntent();
        activityId=intent.getStringExtra("activityId");
        memberName = intent.getStringExtra("memberName");
        lackNum = intent.getStringExtra("lackNum");
        countDown = intent.getStringExtra("countDown");
        memberImg = intent.getStringExtra("memberImg");
        number=intent.getStringExtra("number");
        data= (CommodityDetailBean)intent.getSerializableExtra("bean");
        name.setText("参与" + memberName + "的拼单");
        this.num.setText("仅剩" + lackNum + "个名额,  ");
        // Seconds become milliseconds, so a countDown of "90" starts the timer at 90000 ms. If the
        // extra is missing or not a number, parseLong throws NumberFormatException and onCreate
        // fails.
        timess.start(Long.parseLong(countDown) * 1000);
        for (int time = 0; time < 1000; time++)
        {
            timess.updateShow(time);
        }
        // A value starting with http is loaded as it is, and any other value is added to the
        // site's image path. A missing memberImg throws NullPointerException here. A failed load
        // shows mr_tx instead.
        if (memberImg.startsWith("http"))
        {
            Glide.with(this)
                    .load(memberImg)
                    .asBitmap()
                    .dontAnimate()
                    .dontTransform()
                    .centerCrop()
                    .error(R.mipmap.mr_tx)
                    .into(image);
        }else
        {
            Glide.with(this)
                    .load("https://www.groupshop.example/images/"+memberImg)
                    .asBitmap()
                    .dontAnimate()
                    .dontTransform()
                    .centerCrop()
                    .error(R.mipmap.mr_tx)
                    .into(image);
        }
    }


    /**
     * 设置属性，如大小等......
     */

    private void initWindow() {
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // On a 1080x1920 portrait screen the window becomes 1152 tall and 864 wide, and the int
        // casts drop any fraction.
        p.height = (int) (d.getHeight() * 0.6);   //高度设置为屏幕的0.6
        p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
        p.alpha = 1.0f;      //设置本身透明度
        // A dimAmount of 0 leaves the screen behind undimmed, and with finish-on-touch-outside a
        // tap outside the window closes this activity.
        p.dimAmount = 0.0f;      //设置黑暗度
        p.gravity = Gravity.BOTTOM;
        this.setFinishOnTouchOutside(true);
        getWindow().setAttributes(p);     //设置生效
    }

    /**
     * Starts the target with request code 0xff, then lowers the caller's window alpha to 0.4. The
     * caller stays dimmed until outActivityDialog sets the alpha back to 1.
     */
    public static void inActivityDialog(Activity context, Intent intent) {//模仿dialog弹出显示效果
        context.startActivityForResult(intent, 0xff);
        Window window = context.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = 0.4f;//设置透明度，1.0为完全不透明
        window.setAttributes(layoutParams);
    }

    public static void outActivityDialog(Activity context) {//模仿dialog弹出显示效果
        Window window = context.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = 1f;//恢复为完全不透明
        window.setAttributes(layoutParams);
    }

    @OnClick({R.id.go, R.id.backFinish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go:
                outActivityDialog(this);
                // Sends the stored user_id and this group's participation number.
                // judgeGroupBuyYesNo(ComBean) below takes the result.
                appNet.judgeGroupBuyYesNo(SPUtils.getString(this,"user_id"),number);
                break;

            case R.id.backFinish:
                outActivityDialog(this);
                finish();
                break;
        }
    }

    //跳去活动商品是否存在值
    public void judgeGroupBuyYesNo(ComBean res){
        // A null result counts as failure, so the "already joined" toast also appears when no
        // response arrives.
        if (res != null && res.success) {
            // Opens the spec picker in Group mode with this participation number and activity id.
            // This activity then finishes so it does not stay underneath the picker.
            CommodityDetailNormsActivity.inActivityDialog(this,data,"Group",2,number,activityId);//模仿dialog弹出显示效果
            finish();
        }else {
            ToastUtils.s("您已经参加过此团！");
            finish();
        }
    }
}
