/*
 * Brand-center screen that shows brands in a grid. onCreate registers the activity with App, sets
 * the header, installs BrandCoreAdapter and requests page 0 of the top brand list, 50 per page,
 * through the injected AppNet. getTopBrandList takes the response and hands its data to the
 * adapter. Tapping a brand opens CommodityListActivity with that brand's id as "bids". Leaving by
 * the back key or header_left stores pos under "POSITION" in SPUtils before finishing.
 */
package com.brariro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brariro.R;
import com.brariro.activity.commodityList.CommodityListActivity;
import com.brariro.adapter.BrandCoreAdapter;
import com.brariro.bean.Brandbean;
import com.brariro.bean.ComBean;
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.BadgeViewUtil;
import com.brariro.utils.SPUtils;

import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

@InjectLayout(R.layout.brand_core_activity)
public class BrandCoreAct extends BaseActivity {


    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right)
    ImageView headerRight;
    @InjectSrv(AppNet.class)
    AppNet appNet;
    @BindView(R.id.brandGv)
    GridView brandGv;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    private BrandCoreAdapter madapter;
    /**
     * Read from the "pos" extra on each resume, default 5, and written back as "POSITION" on exit.
     */
    private int pos;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        App.addActivity(this);
        initTitle();
        initVIew();
        // Must follow initVIew, because getTopBrandList writes into madapter, which initVIew
        // creates.
        loadData(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        pos = getIntent().getIntExtra("pos", 5);
        headerRight.setVisibility(View.VISIBLE);
        // Refreshes the unread badge from the stored "message_number", so counts changed elsewhere
        // show on return.
        BadgeViewUtil.setBadgeView(this, SPUtils.getInt(this, "message_number"), headerRight);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed here so that pos is saved before finishing; other keys get the
            // default handling.
            SPUtils.put(this, "POSITION", pos);
            finish();
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;

    }

    private void initTitle() {
        BadgeViewUtil.setBadgeView(this, SPUtils.getInt(this, "message_number"), headerRight);
        headerText.setText("品牌中心");
        headerRightText.setVisibility(View.GONE);
    }

    private void initVIew() {
        // The adapter is created once and reused if initVIew runs again.
        if (madapter == null) {
            madapter = new BrandCoreAdapter(this);
        }
        brandGv.setAdapter(madapter);
        brandGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Brandbean bean = (Brandbean) madapter.getItem(position);
                Intent intent = new Intent(BrandCoreAct.this, CommodityListActivity.class);
                intent.putExtra("bids", bean.getId());
                startActivity(intent);
            }
        });
    }

    private void loadData(int pageNo) {
        appNet.getTopBrandList(null, pageNo, 50);
    }

    public void getTopBrandList(ComBean<List<Brandbean>> res) {
        // A null or unsuccessful response leaves the grid untouched; otherwise the whole data list
        // goes to setDataSource.
        if (res != null && res.success) {
            List<Brandbean> data = res.data;
            madapter.setDataSource(data);
        }
    }

    @OnClick({R.id.header_left, R.id.header_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left:
                // Mirrors the back key: pos is saved before finishing.
                SPUtils.put(this, "POSITION", pos);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with App.addActivity in onCreate.
        App.removeActivity(this);
    }
}
