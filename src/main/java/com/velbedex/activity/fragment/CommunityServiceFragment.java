/*
 * Shows a swipe-to-refresh list in a fragment built through getInstance, which stores a string
 * under the "args" key. onViewCreated binds the layout views, reads that string back, and calls
 * initView to hook the refresh layout to the list and attach the adapter. It sets isCreate only
 * after all of that. Both onVisible and setUserVisibleHint turn on the refresh indicator.
 * setUserVisibleHint checks isCreate because Android can call it before the fragment's view
 * exists.
 */
package com.velbedex.activity.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.utils.EmptyViewUtils;
import com.zalbefen.utils.ImageUtils;
import com.velbedex.activity.adapter.CommunityServiceAdapter;

import zalbefen.dev.view.actbase.BaseFragment;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

@InjectLayout(R.layout.common_fragment)
public class CommunityServiceFragment extends BaseFragment {
    /**
     * Becomes true at the end of onViewCreated. It stops setUserVisibleHint from touching
     * refreshLayout before ButterKnife has bound it.
     */
    private boolean isCreate = false;
    private CommunityServiceAdapter mAdapter;
    private EmptyViewUtils emptyViewUtils;
    private String args;


    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;
    @BindView(android.R.id.list)
    ListView list;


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
        refreshLayout.setRefreshing(true);
    }


    /**
     * The argument goes into a Bundle so it survives when the framework re-creates the fragment.
     * onViewCreated reads it back under the same "args" key.
     */
    public static CommunityServiceFragment getInstance(String args) {
        CommunityServiceFragment orderFragment = new CommunityServiceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("args", args);

        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isCreate) {
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Needs creation through getInstance: with the plain constructor, getArguments() returns
        // null and this line throws.
        args = getArguments().getString("args");
        initView();
        isCreate = true;
    }


    private void initView() {
        emptyViewUtils = new EmptyViewUtils(this);
        refreshLayout.setup(list);
        refreshLayout.configInitPageNum(0);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
            }
        });

        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout refreshLayout, int currentPageNum) {
            }
        });

        // Each 10 dp gap between rows is converted to pixels for the screen density and painted in
        // the background color.
        list.setDivider(new ColorDrawable(getResources().getColor(R.color.backgroundColor)));
        list.setDividerHeight(ImageUtils.dip2px(getActivity(), 10));
        // Keeps the existing adapter when the view is rebuilt while this fragment instance lives
        // on, so the new ListView gets the same adapter back.
        if (mAdapter == null) {
            mAdapter = new CommunityServiceAdapter(getContext());
        }
        list.setAdapter(mAdapter);

    }

}
