/*
 * Shows the deal_logistics layout, binds its header, list and refresh views, and registers itself
 * with App between onCreate and onDestroy.
 */
package com.brariro.activity.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.net.App;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

@InjectLayout(R.layout.deal_logistics)
public class RealLogisticsActivity extends BaseActivity {
    @BindView(R.id.headerLeftText)
    TextView headerLeftText;
    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.homeTopSearchEdit)
    EditText homeTopSearchEdit;
    @BindView(R.id.llHomeTopSearch)
    LinearLayout llHomeTopSearch;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right)
    ImageView headerRight;
    @BindView(R.id.rlTopHeader)
    RelativeLayout rlTopHeader;
    /**
     * Uses the framework id android.R.id.list, so the layout must give its ListView that id.
     */
    @BindView(android.R.id.list)
    ListView list;
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initTitle and initView so that any view access in them finds
        // the fields set.
        ButterKnife.bind(this);
        // Paired with App.removeActivity in onDestroy, so the instance is taken out of App's list
        // again when it is destroyed.
        App.addActivity(this);
        initTitle();
        initView();
    }

    private void initTitle() {

    }

    private void initView() {

    }

    @Override protected void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);
    }
}
