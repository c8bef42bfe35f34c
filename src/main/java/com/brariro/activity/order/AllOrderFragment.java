/*
 * Sets up a fragment that shows a list inside an ExSwipeRefreshLayout: once the view exists, the
 * views are bound, and the list gets a divider in the background color with a height of
 * ImageUtils.dip2px(context, 1), refresh and load-more listeners, a starting page number of 1 and
 * a CommonOrderAdapter.
 */
package com.brariro.activity.order;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.adapter.CommonOrderAdapter;
import com.zalbefen.utils.ImageUtils;

import zalbefen.dev.view.actbase.BaseFragment;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

@InjectLayout(R.layout.allorder)
public class AllOrderFragment extends BaseFragment {
    @BindView(android.R.id.list)
    ListView list;
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;

    private CommonOrderAdapter commonOrderAdapter;

    @Override
    protected void initPrepare() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void lazyinitData() {

    }

    @Override
    protected void onVisible() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here because the views exist only after the layout is inflated; the view
        // argument is the root that is searched.
        ButterKnife.bind(this,view);
        initListView();
    }

    private void initListView() {
        // The divider color is looked up from resources each time the view is built, so it follows
        // the current configuration.
        list.setDivider(new ColorDrawable(getResources().getColor(R.color.backgroundColor)));
        list.setDividerHeight(ImageUtils.dip2px(getContext(), 1));

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
            }
        });

        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override public void onLoadMore(ExSwipeRefreshLayout exSwipeRefreshLayout, int page) {
            }

        });
        refreshLayout.configInitPageNum(1);

        // The adapter lives on the fragment instance, so when the view is recreated, the same
        // adapter and its rows are attached to the new list.
        if (commonOrderAdapter == null) {
            commonOrderAdapter = new CommonOrderAdapter(getContext());
        }
        list.setAdapter(commonOrderAdapter);
    }
}
