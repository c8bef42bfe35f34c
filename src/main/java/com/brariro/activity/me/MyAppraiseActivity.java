/*
 * Shows the current user's product evaluations in a pull-to-refresh, load-more list of ten per
 * page. onCreate reads the stored user id, sets up the header and the list, and requests page 0.
 * The refresh and load-more callbacks update the pageNo field and request again. Each page handed
 * to getProductEvaluateList is appended to the shared list, which is first cleared when pageNo is
 * 0, and the list is then given to the adapter. A short page marks the list as finished with a
 * footer, and an empty adapter shows a placeholder instead.
 */
package com.brariro.activity.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brariro.R;
import com.brariro.activity.BaseTwoActivity;
import com.brariro.adapter.MyAppraiseAdapter;
import com.brariro.bean.AppraiseListBean;
import com.brariro.bean.ComBean;
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.BadgeViewUtil;
import com.brariro.utils.EmptyViewUtils;
import com.brariro.utils.SPUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

/**
 * 我的评价
 */
@InjectLayout(R.layout.my_appraise)
public class MyAppraiseActivity extends BaseTwoActivity implements XRecyclerView.LoadingListener{
    @InjectSrv(AppNet.class)
    AppNet appNet;
    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right)
    ImageView headerRight;
    @BindView(R.id.recycleView)
    XRecyclerView recycleView;
    private EmptyViewUtils emptyViewUtils;
    private MyAppraiseAdapter madapter;
    private String userID;

    /**
     * Holds every loaded page in order and is the list handed to the adapter, so clearing and
     * refilling it on page 0 replaces what is shown.
     */
    List<AppraiseListBean> list = new ArrayList<>();
    private List<AppraiseListBean> data;
    /**
     * Current page index, starting at 0; getProductEvaluateList reads this field, not the page
     * argument, to decide whether to clear earlier results.
     */
    int pageNo = 0;
    boolean isLoadMore = false;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        userID = SPUtils.getString(this, "user_id");
        initTitle();
        initView();
        loadData(0);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the unread-message badge each time the screen comes back to the front, since
        // the stored count may have changed meanwhile.
        BadgeViewUtil.setBadgeView(MyAppraiseActivity.this, SPUtils.getInt(MyAppraiseActivity.this,"message_number"),headerRight);
    }

    private void initTitle(){
        headerText.setText("我的评价");
        headerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyAppraiseActivity.this.finish();
            }
        });
        BadgeViewUtil.setBadgeView(MyAppraiseActivity.this, SPUtils.getInt(MyAppraiseActivity.this,"message_number"),headerRight);
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(linearLayoutManager);
        if (madapter == null){
            madapter = new MyAppraiseAdapter(this);
        }
        recycleView.setAdapter(madapter);
        recycleView.setPullRefreshEnabled(true);
        recycleView.setLoadingMoreEnabled(true);
        recycleView.setRefreshProgressStyle(3);//刷新类型
        recycleView.setLoadingMoreProgressStyle(22); //加载更多类型
        recycleView.setLoadingListener(this);
        emptyViewUtils = new EmptyViewUtils(this);
    }


    /**
     * Requests one page of at most 10 evaluations for the stored user; this size must match the 10
     * that getProductEvaluateList uses to detect the last page.
     */
    private void loadData(int pageNo){
        appNet.getProductEvaluateList(null,userID,"0",pageNo,10);
    }

    /**
     * Merges a page into the list only when res is non-null and successful; otherwise the list
     * stays as it was and only the empty check below runs.
     */
    public void getProductEvaluateList(ComBean<List<AppraiseListBean>> res){
        if (res != null && res.success){
            List<AppraiseListBean> data = res.data;
            if (pageNo == 0) {
                list.clear();
            }
            for (AppraiseListBean bean : data){
                list.add(bean);
            }
            // A page shorter than the page size means there is nothing more: for example, 7 items
            // turn off load-more and add the red end-of-list footer, while exactly 10 items leave
            // loading enabled.
            if (data.size() < 10) {
                recycleView.setNoMore(true);
                TextView textView = new TextView(this);
                textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                textView.setText("已经到底了，不要再扯我了！");
                textView.setTextSize(16);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(getResources().getColor(R.color.white));
                textView.setPadding(0,10,0,10);
                textView.setBackgroundColor(getResources().getColor(R.color.red));
                recycleView.setFootView(textView);
            }
            madapter.setDataSource(list);
            recycleView.loadMoreComplete();
            madapter.notifyDataSetChanged();
        }
        // Runs whether or not the request succeeded, so a failed first load still shows the empty
        // placeholder and stops load-more.
        if (madapter.getItemCount() == 0) {
            recycleView.setNoMore(true);
            emptyViewUtils.setEmptyImg(R.mipmap.none);
            emptyViewUtils.setEmptyText("您还没有评价数据");
            emptyViewUtils.show();
        } else {
            emptyViewUtils.hide();
            recycleView.loadMoreComplete();
        }
    }

    @OnClick(R.id.header_left)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.header_left:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The assignment resets the field as well as passing 0, so the handler sees page 0 and
        // clears the old rows before adding the fresh ones.
        loadData(pageNo = 0);
        recycleView.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        // Advances the field before the request so that the handler appends the new page instead
        // of clearing the list.
        pageNo ++;
        loadData(pageNo);
        recycleView.loadMoreComplete();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);
    }
}
