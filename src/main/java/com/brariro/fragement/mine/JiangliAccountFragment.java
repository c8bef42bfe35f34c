/*
 * Shows one list of reward records for the user, chosen by the "args" string that getInstance
 * stores in the arguments. Loading starts only when the fragment is both built and visible to the
 * user, so a pager page that is never shown never loads. The isCreate flag joins the two lifecycle
 * paths. onViewCreated sets the flag and then replays the visibility hint, while later hint
 * changes trigger loads directly. Pull-to-refresh and load-more both go through loadData, which
 * requests data only while the fragment is visible. getRewardMember takes a ComBean with a list of
 * RewardMember, fills the adapter, shows or hides the empty view, and stops the refresh indicator.
 */
package com.brariro.fragement.mine;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.adapter.AccountAdapter;
import com.brariro.bean.ComBean;
import com.brariro.bean.RewardMember;
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.EmptyViewUtils;
import com.brariro.utils.SPUtils;
import com.zalbefen.utils.ImageUtils;

import java.util.List;

import zalbefen.dev.view.actbase.BaseFragment;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

/**
 * 奖励账户
 */
@InjectLayout(R.layout.activity_jiangli_account_fragment)
public class JiangliAccountFragment extends BaseFragment {

    public static final String TAG = "appdev";
    @InjectSrv(AppNet.class)
    AppNet appNet;

    /**
     * Reset to 0 by pull-to-refresh and passed to loadData on each visible load.
     */
    private int pageNo = 0;
    private String args;
    private String userID;

    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;
    @BindView(android.R.id.list)
    ListView list;

    /**
     * Stays false until the views are bound, so setUserVisibleHint cannot reach a null
     * refreshLayout when the pager calls it early.
     */
    private boolean isCreate = false;

    private EmptyViewUtils emptyViewUtils;

    /**
     * The given string is stored in the arguments and read back in onViewCreated, where it becomes
     * the type of records requested.
     */
    public static JiangliAccountFragment getInstance(String args) {

        JiangliAccountFragment commonFragment = new JiangliAccountFragment();

        Bundle bundle = new Bundle();
        bundle.putString("args", args);
        commonFragment.setArguments(bundle);
        return commonFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this,view);
        // getArguments is non-null here only for instances made through getInstance.
        args = getArguments().getString("args");

        userID = SPUtils.getString(getActivity(), "user_id");


        initView();
        isCreate = true;
        // The pager shows its first page before the view is built; that page loads now.
        setUserVisibleHint(getUserVisibleHint());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both conditions are needed. Visibility alone can arrive before the view exists, and a
        // built view alone may belong to an unseen page.
        if (isVisibleToUser && isCreate) {
            refreshLayout.setRefreshing(true);
            loadData(pageNo);
        }

    }

    @Override
    protected void initPrepare() {
    }

    private void initView() {

        emptyViewUtils = new EmptyViewUtils(this);

        refreshLayout.setup(list);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // A pull refresh always starts again from page 0.
                pageNo = 0;
                loadData(pageNo);
                refreshLayout.setRefreshing(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout refreshLayout, int page) {
                // The page number from the layout is passed through, and loadData still checks
                // visibility before requesting.
                loadData(page);
            }
        });
        list.setDivider(new ColorDrawable(getResources().getColor(R.color.backgroundColor)));
        list.setDividerHeight(ImageUtils.dip2px(getActivity(), 1));

        if (mAdapter == null) {
            mAdapter = new AccountAdapter(getContext());
        }
        list.setAdapter(mAdapter);

    }

    /**
     * 加载数据
     *
     * @param pageNo
     */
    public void loadData(int pageNo) {
        // Hidden pages skip the request. The request uses the stored user id and this fragment's
        // args.
        if (this.getUserVisibleHint()) {
            appNet.getRewardMember(SPUtils.getString(getActivity(), "user_id"), args);
        }
    }

    public void getRewardMember(ComBean<List<RewardMember>> res) {

        if (res != null && res.success) {
            mAdapter.setDataSource(res.data);
            if (refreshLayout.isLoadMore()) {
                int count = mAdapter.getCount();
                refreshLayout.setLoadResult(count != mAdapter.getCount() && mAdapter.getCount() % refreshLayout.getPageSize() == 0, "没有更多数据！");
            }

        }
        // This check also runs after a failed or null response, so an empty adapter shows the
        // empty view in every case.
        if (mAdapter.isEmpty()) {
            emptyViewUtils.setEmptyImg(R.mipmap.none);
            emptyViewUtils.setEmptyText("此状态暂时没有奖励数据！");
            emptyViewUtils.show();
        } else {
            emptyViewUtils.hide();
        }
        // The indicator stops on every response, successful or not.
        refreshLayout.setRefreshing(false);

    }


    /**
     * Created once in initView and kept if the view is rebuilt, then set on the new ListView.
     */
    AccountAdapter mAdapter;

    /**
     * 我们手动控制 初始化数据的过程
     */
    @Override
    public void lazyinitData() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void onVisible() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The host activity, not the fragment, is removed from App.
        App.removeActivity(getActivity());
    }

}
