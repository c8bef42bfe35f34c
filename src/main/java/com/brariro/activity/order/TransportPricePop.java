/*
 * Presents a list of shipping options in a bottom-anchored window over the caller and returns the
 * chosen one. A caller starts it through inActivityDialog, which passes the list in the bean
 * extra, requests result code 255 and dims the caller's window to alpha 0.4. outActivityDialog
 * sets that alpha back to 1. Inside, the adapter tracks the checked row, and pressing the close
 * button returns the checked item in the result's bean extra.
 */
package com.brariro.activity.order;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.adapter.TransportPricePopAdapter;
import com.brariro.bean.CreateOrderInfoBean;

import java.io.Serializable;
import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;

@InjectLayout(R.layout.transport_price_pop)
public class TransportPricePop extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.closePop)
    Button closePop;
    private List<CreateOrderInfoBean.SendListBean> data;
    private TransportPricePopAdapter madapter;
    private MREceiver mrEceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting RESULT_OK at this point means a dismissal by back press or by an outside touch
        // also reports RESULT_OK, but with no data Intent.
        setResult(Activity.RESULT_OK);
        initWindow();
        ButterKnife.bind(this);
        // The cast is unchecked; the list holds whatever the caller serialized into the bean
        // extra.
        data = (List<CreateOrderInfoBean.SendListBean>) getIntent().getSerializableExtra("bean");
        initLV();
        initReceiver();
        initUnReceiver();
    }

    private void initReceiver() {
        mrEceiver = new MREceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("class.transport");
        registerReceiver(mrEceiver, intentFilter);
    }

    private void initUnReceiver() {
        if (mrEceiver != null) {
            unregisterReceiver(mrEceiver);
        }
    }

    class MREceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    private void initLV() {
        // The adapter is created only once; later calls reuse it and just reset its data.
        if (madapter == null) {
            madapter = new TransportPricePopAdapter(this);
        }
        list.setAdapter(madapter);
        madapter.setDataSource(data);
        // A row tap and the adapter's own check callback both call setChecked with the row
        // position, so either one selects that row.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                madapter.setChecked(position);
            }
        });
        madapter.setOnCheckClickListener(new TransportPricePopAdapter.OnCheckClickListener() {
            @Override
            public void checkClick(int posi) {
                madapter.setChecked(posi);
            }
        });
        closePop.setOnClickListener(this);
    }

    private void initWindow() {
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        // On a screen 1920 px tall the window is (int)(1920 * 0.68) = 1305 px high; the width is
        // the full screen width.
        p.height = (int) (d.getHeight() * 0.68); // 高度设置为屏幕的0.68
        p.width = (int) (d.getWidth() * 1.0); // 宽度设置为屏幕宽度
        p.alpha = 1.0f; // 设置本身透明度
        // A dimAmount of 0 turns off the system dimming; the caller dims its own window through
        // inActivityDialog instead.
        p.dimAmount = 0f; // 设置黑暗度
        p.gravity = Gravity.BOTTOM; // 设置底部显示
        setFinishOnTouchOutside(true);//设置窗口是否在外部触摸它。如果模式是true，那么这个窗口将完成它的行动，如果用户触摸外部的窗口。注意，如果有任何的触摸，它仍然会被传递到下面的窗口。
        getWindow().setAttributes(p); //设置生效
    }

    public static void inActivityDialog(Activity context, List<CreateOrderInfoBean.SendListBean> data) {
        Intent intent = new Intent(context, TransportPricePop.class);
        intent.putExtra("bean", (Serializable) data);
        // The caller receives this screen's result in onActivityResult under request code 255.
        context.startActivityForResult(intent, 255);
        //代码部分设置透明度
        Window window = context.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = 0.4f;// 设置半透明的透明參数
        window.setAttributes(attributes);
    }

    //代码部分设置透明度
    public static void outActivityDialog(Activity context) {
        Window window = context.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = 1f;// 恢复不透明
        window.setAttributes(attributes);
    }

    @Override
    public void onClick(View v) {
        // The loop scans every row, and each match overwrites the bean extra, so the last checked
        // row wins; if no row is checked, the result Intent carries no bean.
        List<CreateOrderInfoBean.SendListBean> dateSource = madapter.getDateSource();
        Intent intent = new Intent();
        for (CreateOrderInfoBean.SendListBean sendListBean : dateSource) {
            if (sendListBean.isCheck()) {
                intent.putExtra("bean", sendListBean);
            }
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
