/*
 * Shows a recommended-friends list in an XRecyclerView, requested from AppNet with the stored user
 * id, a sort string from the arguments, page 0, and a page size of 100. initView reads the
 * arguments and user id, sets up refresh and load-more, and sends the first request. It also looks
 * up the Invitation and reward text views in the host activity. getSufferMember takes a ComBean
 * with a list of SufferMember and builds a new TuijianListAdapter for each successful response.
 * Pull-to-refresh and load-more both resend the same first-page request. When no adapter exists
 * yet, or the list is empty, both gestures are switched off and the empty view is shown.
 */
package com.brariro.fragement.mine;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.bean.ComBean;
import com.brariro.bean.SufferMember;
import com.brariro.fragement.mine.adapter.TuijianListAdapter;
import com.brariro.net.AppNet;
import com.brariro.utils.EmptyViewUtils;
import com.brariro.utils.SPUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import zalbefen.dev.view.actbase.BaseFragment;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

@InjectLayout(R.layout.activity_tuijian_fragment)
public class TuijianFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    private String mid;
    private TuijianListAdapter adapter;
    private TextView Invitation;
    private TextView reward;
    private String args;
    String sort="money";

    private EmptyViewUtils emptyViewUtils;

    @BindView(R.id.recycleView)
    XRecyclerView recycleView;//list 列表

    @InjectSrv(AppNet.class)
    AppNet appNet;

    /**
     * The given string becomes args, which is sent as the sort and also handed to the list
     * adapter.
     */
    public static TuijianFragment getInstance(String args) {

        TuijianFragment whiteRectangleFragment = new TuijianFragment();

        Bundle bundle = new Bundle();
        bundle.putString("args", args);
        whiteRectangleFragment.setArguments(bundle);


        return whiteRectangleFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        ButterKnife.bind(this, view);
        initView();

    }

    private void initView() {


        emptyViewUtils = new EmptyViewUtils(this);
        // These views belong to the host activity's layout, so the lookup depends on the fragment
        // being attached to such an activity.
        Invitation = (TextView) getActivity().findViewById(R.id.Invitation);
        reward = (TextView) getActivity().findViewById(R.id.reward);
        mid = SPUtils.getString(getContext(), "user_id");
        args = getArguments().getString("args");
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setRefreshProgressStyle(3);
        recycleView.setLoadingMoreProgressStyle(-1);
        recycleView.setLoadingListener(this);
        recycleView.setPullRefreshEnabled(true);
        recycleView.setLoadingMoreEnabled(true);


        // The first load asks for page 0 with up to 100 rows.
        lodaData(mid, args, 0, 100);

    }

    /**
     * 推荐朋友树 列表
     *
     * @param mid      类型 string
     * @param sort     类型 string 排序方式
     * @param pageNo   类型 int 页号
     * @param pageSize 类型 int 条数
     */
    private void lodaData(String mid, String sort, int pageNo, int pageSize) {

        appNet.getSufferMember(mid, sort, pageNo, pageSize);

    }

    public void getSufferMember(ComBean<List<SufferMember>> res) {

        if (res != null && res.success) {

            List<SufferMember> date = res.data;
            // Each successful response builds the adapter anew from its list.
            adapter = new TuijianListAdapter(date, getContext(), args);
            recycleView.setAdapter(adapter);

        }


        // A null adapter means no response has succeeded yet. After this branch, both pull
        // gestures stay off until they are enabled again elsewhere.
        if (adapter == null || adapter.getItemCount() == 0) {
            recycleView.setLoadingMoreEnabled(false);
            recycleView.setPullRefreshEnabled(false);

            emptyViewUtils.setEmptyImg(R.mipmap.none);
            emptyViewUtils.setEmptyText("还没有推荐朋友额，您可以使用二维码推荐让朋友扫描加入我们吧！！");
            emptyViewUtils.show();
        } else {
            emptyViewUtils.hide();
        }
    }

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
    protected void initPrepare() {

    }

    @Override
    public void onRefresh() {
        // The refresh indicator is closed right after the request is sent, without waiting for the
        // response.
        lodaData(mid, args, 0, 100);
        recycleView.refreshComplete();

    }

    /**
     * 上拉加载的逻辑
     */
    @Override
    public void onLoadMore() {
        // Load-more sends the same page-0, 100-row request as a refresh, so the whole list is
        // replaced, not extended.
        lodaData(mid, args, 0, 100);
        recycleView.loadMoreComplete();
    }
}
