/*
 * Once the view exists, the fragment binds its views, sets up the refresh layout over the list and
 * requests page 0 with the spinner on. Pull-to-refresh asks for page 0 again, and load-more asks
 * for the page number the refresh layout supplies. Every reply lands in getComyNotice, which hands
 * the rows to the adapter together with whether a refresh is running, settles the load-more state
 * and toggles the empty view. The four lazy-load callbacks are empty, so loading starts from
 * onViewCreated alone.
 */
package com.brariro.activity.prepares.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brariro.R;
import com.brariro.bean.ComBean;
import com.brariro.bean.LifeBean;
import com.brariro.net.AppNet;
import com.brariro.utils.EmptyViewUtils;
import com.brariro.utils.SPUtils;
import com.bumptech.glide.Glide;
import com.velbedex.activity.ShequCenterActivity;

import java.util.List;

import zalbefen.dev.view.actbase.BaseFragment;
import zalbefen.dev.view.adapters.LBaseAdapter;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

/**
 * 同城: the notices of the current community ("AreaId"), 10 a page. A tap opens the notice page
 * in ShequCenterActivity, as the banner of HomePageFragnent does.
 */
@InjectLayout(R.layout.activity_life_fragment)
public class LifeFragment extends BaseFragment {

    @InjectSrv(AppNet.class)
    private AppNet appNet;
    @BindView(R.id.header_text)
    TextView headertext;
    @BindView(R.id.header_right)
    ImageView headerRight;
    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;
    @BindView(android.R.id.list)
    ListView list;

    /**
     * Kept so onDestroyView can release the bindings made in onViewCreated.
     */
    Unbinder unbinder;
    private LifeAdapter mAdapter;
    private EmptyViewUtils emptyViewUtils;

    @Override
    protected void onVisible() {
    }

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
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        headertext.setText("同城");
        headerLeft.setVisibility(View.GONE);
        headerRight.setVisibility(View.GONE);
        initView();
        // The spinner is on before the first request, so getComyNotice treats this first page as a
        // refresh when it passes isRefreshing to the adapter.
        refreshLayout.setRefreshing(true);
        loadData(0);
    }

    private void initView() {
        emptyViewUtils = new EmptyViewUtils(this);
        refreshLayout.setup(list);
        // Pages count from 0, matching the loadData(0) used on refresh.
        refreshLayout.configInitPageNum(0);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(0);
            }
        });
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout refreshView, int page) {
                loadData(page);
            }
        });
        if (mAdapter == null)
            mAdapter = new LifeAdapter(getContext());
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LifeBean bean = mAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), ShequCenterActivity.class);
                // The notice id goes inside the url parameter, and the stored URL string is
                // appended after it.
                String url = "https://www.community.example/xfll/community/appSignInComy.jsp?url=/xfll/community/wap/jsp/service/noticeInfo.jsp?id=" + bean.getId() + SPUtils.getString(getActivity(), "URL");
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
    }

    // noticeType is not sent: every notice of the community is listed.
    private void loadData(int pageNo) {
        // Sends the stored AreaId, the page number as text and a fixed page size of 10, which
        // getComyNotice uses to detect the last page.
        appNet.getComyNotice(SPUtils.getString(getActivity(), "AreaId"), null, String.valueOf(pageNo), "10");
    }

    public void getComyNotice(ComBean<List<LifeBean>> res) {
        if (res != null && res.success) {
            mAdapter.setDataSource(res.data, refreshLayout.isRefreshing());
            if (refreshLayout.isLoadMore()) {
                // A short page means the end. If 7 rows come back, 7 < 10, so load-more stops with
                // 没有更多数据. Exactly 10 leaves it on, and an empty next page then stops it.
                if (res.data == null || res.data.size() < 10) {
                    refreshLayout.setLoadResult(false, "没有更多数据");
                } else {
                    refreshLayout.setLoadResult(true, "");
                }
            }
        } else if (refreshLayout.isLoadMore()) {
            // A failed load-more is reported as still able to load, so the user can try again.
            refreshLayout.setLoadResult(true, "");
        }
        // Checked after every reply, failures included; an empty list also turns load-more off.
        if (mAdapter.isEmpty()) {
            refreshLayout.setLoadResult(false, "");
            emptyViewUtils.setEmptyImg(R.mipmap.none);
            emptyViewUtils.setEmptyText("暂无同城资讯");
            emptyViewUtils.show();
        } else {
            emptyViewUtils.hide();
        }
        // Cleared last, whatever the result.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * Row adapter: createViewHolder inflates item_life, and bindViewHolder sets the notice title
     * and loads its image into the holder's fields.
     */
    static class LifeAdapter extends LBaseAdapter<LifeBean, LifeAdapter.MViewholder> {

        LifeAdapter(Context context) {
            super(context);
        }

        @Override
        public MViewholder createViewHolder(ViewGroup parent, int viewType) {
            return new MViewholder(View.inflate(getContext(), R.layout.item_life, null));
        }

        @Override
        public void bindViewHolder(MViewholder holder, LifeBean bean, int position) {
            holder.lifeTitle.setText(bean.getNoticeTitle());
            // The image path is joined to a fixed base; if loading fails, R.mipmap.none is shown.
            Glide.with(getContext()).load("https://www.community.example/xfll/" + bean.getNoticeImg())
                    .asBitmap()
                    .dontTransform()
                    .dontAnimate()
                    .error(R.mipmap.none)
                    .into(holder.lifeImg);
        }

        class MViewholder extends LBaseAdapter.ViewHolder {
            @BindView(R.id.lifeImg)
            ImageView lifeImg;
            @BindView(R.id.lifeTitle)
            TextView lifeTitle;

            public MViewholder(View convertView) {
                super(convertView);
                // Binds lifeImg and lifeTitle to this row's views once, so later binds reuse them.
                ButterKnife.bind(this, convertView);
            }
        }
    }
}
