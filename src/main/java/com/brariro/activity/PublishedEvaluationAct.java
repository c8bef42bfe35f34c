/*
 * Shows a screen with a fixed evaluation title above a list in a refresh layout whose refreshing
 * indicator is turned off at start; it registers itself with App when created and removes itself
 * when destroyed.
 */
package com.brariro.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brariro.R;
import com.brariro.net.App;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

@InjectLayout(R.layout.published_act)
public class PublishedEvaluationAct extends BaseActivity {
    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right)
    ImageView headerRight;
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;
    @BindView(android.R.id.list)
    ListView list;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration pairs with App.removeActivity in onDestroy, so App's list holds this screen
        // only while it exists.
        App.addActivity(this);
        initTitle();
        initView();

    }

    private void initTitle() {
        headerText.setText("发表评价");
    }

    private void initView() {
        refreshLayout.setRefreshing(false);
    }

    /**
     * Only header_left acts, by finishing the screen; header_right is bound to this handler but
     * its click falls to the empty default case.
     */
    @OnClick({R.id.header_left, R.id.header_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                break;
            default:
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);
    }
}
