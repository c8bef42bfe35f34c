/*
 * A dialog-styled activity that lists communities. inActivityDialog starts it for result with
 * request code 0xff and lowers the caller's window alpha to 0.4. onCreate binds views, sizes the
 * window, attaches the adapter, then requests the list for the stored "userId". A successful reply
 * fills the adapter. The close button resets this window's alpha and finishes.
 */
package com.brariro.activity.prepares;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brariro.R;
import com.brariro.adapter.SwitchingCommunityAdapter;
import com.brariro.bean.ComBean;
import com.brariro.bean.registerComyBean;
import com.brariro.net.AppNet;
import com.brariro.utils.SPUtils;

import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

@InjectLayout(R.layout.activity_switching_community)
public class SwitchingCommunityActivity extends BaseActivity {

    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.close)
    ImageView close;
    private SwitchingCommunityAdapter mAdapter;

    @InjectSrv(AppNet.class)
    AppNet appNet;
    private List<registerComyBean> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // This order is required. Views must be bound before initView sets the adapter on list,
        // and mAdapter must exist before getload's reply tries to fill it.
        initWindow();
        initView();
        getload();
    }

    private void getload() {
        appNet.getregisterComyList(SPUtils.getString(this,"userId"));
    }

    /**
     * A null or failed reply leaves the list as it was.
     */
    public void getregisterComyList(ComBean<List<registerComyBean>> res) {
        if (res != null && res.success) {
            data = res.data;
            mAdapter.setDataSource(res.data);
        }
    }

    private void initView() {
        if (mAdapter == null) {
            mAdapter = new SwitchingCommunityAdapter(this);
        }
        list.setAdapter(mAdapter);
    }

    /**
     * Sizes the window to the full display width and height, pins it to the top, and turns off
     * dimming behind it. A touch outside the window finishes the activity.
     */
    private void initWindow() {
        WindowManager windowManager = this.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = (int) (display.getHeight() * 1.0);
        lp.width = (int) (display.getWidth()  * 1.0);
        lp.alpha = 1.0f;
        lp.dimAmount = 0f;
        lp.gravity = Gravity.TOP;
        setFinishOnTouchOutside(true);
        getWindow().setAttributes(lp);
    }

    public static void inActivityDialog(Activity context) {
        Intent dialog = new Intent(context, SwitchingCommunityActivity.class);
        context.startActivityForResult(dialog, 0xff);
        Window window = context.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 0.4f;
        window.setAttributes(lp);
    }

    public static void outActivityDialog(Activity context) {
        Window window = context.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1f;
        window.setAttributes(lp);
    }

    /**
     * No result is set before finish, so the caller receives RESULT_CANCELED for request 0xff.
     */
    @OnClick(R.id.close)
    public void onViewClicked() {
        outActivityDialog(SwitchingCommunityActivity.this);
        finish();
    }
}
