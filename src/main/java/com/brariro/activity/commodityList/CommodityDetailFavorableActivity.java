/*
 * Shows a list of offers in a popup-style activity anchored to the bottom of the screen. The
 * static inActivityDialog starts it for result with request code 0xff and dims the calling window.
 * outActivityDialog undims that window, and CommodityActivity calls it from onActivityResult.
 */
package com.brariro.activity.commodityList;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.adapter.commodifyAdapter.CommodityDetailFavorableAdapter;
import com.brariro.bean.CommodityParamBean;

import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;

/*优惠券*/
@InjectLayout(R.layout.commodity_detail_favorable)
public class CommodityDetailFavorableActivity extends BaseActivity {

    @BindView(R.id.list)
    ListView list;

    List<CommodityParamBean> paramList;

    private CommodityDetailFavorableAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set up front, so any way of closing (back key or a touch outside) returns RESULT_OK with
        // no data intent.
        setResult(RESULT_OK);
        initWindow();
        ButterKnife.bind(this);
        initView();
    }

    private void initWindow() {
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window takes 68% of the display height at full width; for example, a display 1920
        // pixels tall gives 1305 pixels.
        params.height = (int) (display.getHeight() * 0.68);  //设置高
        params.width = (int) (display.getWidth() * 1.0);
        params.alpha = 1.0f;
        // Nothing behind this window is dimmed; the caller dims itself through alpha instead.
        params.dimAmount = 0.0f;
        params.gravity = Gravity.BOTTOM;
        setFinishOnTouchOutside(true); // 设置可以取消
        getWindow().setAttributes(params);
    }

    private void initView() {
        if (mAdapter == null) {
            mAdapter = new CommodityDetailFavorableAdapter(this);                   // 创建适配器
        }
        list.setAdapter(mAdapter);       // 设置适配器

    }

    public static void inActivityDialog(Activity context) {
        Intent intent = new Intent(context, CommodityDetailFavorableActivity.class);
        context.startActivityForResult(intent, 0xff);
        Window window = context.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The caller's whole window becomes 40% opaque while this popup is up, until
        // outActivityDialog sets alpha back to 1.0.
        attributes.alpha = 0.4f;
        window.setAttributes(attributes);
    }

    public static void outActivityDialog(Activity context) {

        Window window = context.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = 1.0f;
        window.setAttributes(attributes);
    }
}
