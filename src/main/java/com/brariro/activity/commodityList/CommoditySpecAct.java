/*
 * Shows a commodity's parameter list as a bottom-anchored dialog-style activity. The static
 * inActivityDialog starts it for a result with the bean and dims the caller; onCreate sets the
 * result, sizes the window, binds views and fills the list from the bean. The finish button resets
 * the given window's alpha, sets the result and closes the activity.
 */
package com.brariro.activity.commodityList;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.adapter.CommodityparmAdapter;
import com.brariro.bean.CommodityDetailBean;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;

@InjectLayout(R.layout.commodity_spec_activity)
public class CommoditySpecAct extends BaseActivity {
    @BindView(R.id.list)
     ListView list;
    @BindView(R.id.specFinish)
     Button specFinish;

    private CommodityparmAdapter mAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 is RESULT_OK; setting it up front means closing by an outside tap or back still
        // returns OK.
        setResult(-1,null);
        initWindow();
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        specFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                outActivityDialog(CommoditySpecAct.this);
                setResult(-1,null);
                finish();
            }
        });
        // The bean must be passed under "bean", as inActivityDialog does; without it the parameter
        // check fails.
        CommodityDetailBean bean = (CommodityDetailBean) getIntent().getSerializableExtra("bean");

        // 参数list
        if (mAdapter == null)
        {
            mAdapter = new CommodityparmAdapter(this);
        }
        list.setAdapter(mAdapter);
        // The adapter is given data only when the parameter list is non-null and non-empty.
        if (bean.getParamList()!=null&&bean.getParamList().size()>0) {
            mAdapter.setDataSource(bean.getParamList());
        }
    }



    private void initWindow() {
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // Height is 68% of the display, e.g. 1920 pixels gives 1305; width is the full display.
        p.height = (int) (d.getHeight() * 0.68);   //高度设置为屏幕的0.68
        p.width = (int) (d.getWidth() * 1.0);    //宽度设置为屏幕的1.0
        p.alpha = 1.0f;      //设置本身透明度
        // No dimming behind the window; the caller is dimmed by inActivityDialog instead.
        p.dimAmount = 0.0f;      //设置黑暗度
        p.gravity = Gravity.BOTTOM; //设置重力
        // A touch outside the window finishes the activity.
        setFinishOnTouchOutside(true);
        getWindow().setAttributes(p);     //设置生效
    }


    /**
     * 开启activity的Dialog
     */
    public static void inActivityDialog(Activity activity, CommodityDetailBean data){
        Intent intent = new Intent(activity, CommoditySpecAct.class);
        intent.putExtra("bean",data);
        // Request code 255 is what the caller's result handler receives.
        activity.startActivityForResult(intent,255);
        // The caller is dimmed to 40% alpha right after starting the dialog activity.
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 0.4f;
        window.setAttributes(params);
    }

    /**
     * 用来讲activity的dialog隐藏
     */
    public static void outActivityDialog(Activity activity){
        // Puts the given activity's window back to full alpha; the window is not closed here.
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1f;
        window.setAttributes(params);
    }
}
