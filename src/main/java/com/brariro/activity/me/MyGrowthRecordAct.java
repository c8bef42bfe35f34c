/*
 * Lists the member's growth records for a chosen time range, page by page, with pull to refresh
 * and load more. Picking a range in the spinner stores its id in spinnerId and reloads page 0. A
 * pull refresh also reloads page 0, and load more asks for the page number the refresh layout
 * passes. Each request goes through appNet with the stored user id and a page size of 10.
 * getGradeRecordList then replaces or extends the adapter's rows, decides whether more pages
 * remain, and shows or hides the empty view.
 */
package com.brariro.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brariro.R;
import com.brariro.activity.BaseTwoActivity;
import com.brariro.adapter.CommonDicAdapter;
import com.brariro.adapter.GradeRecordAdapter;
import com.brariro.bean.ComBean;
import com.brariro.bean.RecordBean;
import com.brariro.bean.SpinnerBean;
import com.brariro.net.AppNet;
import com.brariro.utils.BadgeViewUtil;
import com.brariro.utils.EmptyViewUtils;
import com.brariro.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

/**
 * 个人中心——》成长记录
 */
@InjectLayout(R.layout.my_growth_record)
public class MyGrowthRecordAct extends BaseTwoActivity {
    @BindView(R.id.dateSpinner)
    Spinner dateSpinner;
    @BindView(android.R.id.list)
    ListView list;
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;
    @InjectSrv(AppNet.class)
    AppNet appNet;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    /**
     * Id of the chosen range, such as oneMonth; null until the spinner reports its first
     * selection.
     */
    private String spinnerId;
    private GradeRecordAdapter gradeRecordAdapter;
    private EmptyViewUtils emptyViewUtils;
    @BindView(R.id.recordExplain)
    Button recordExplain;
    @BindView(R.id.headerLeftText)
    TextView headerLeftText;
    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.goHomeImage)
    ImageView goHomeImage;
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
    @BindView(R.id.myIntegral)
    TextView myIntegral;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The first load is left to the spinner's initial selection, so no request goes out while
        // spinnerId is still null.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge each time the screen comes back, so a count stored while it was away
        // is shown.
        BadgeViewUtil.setBadgeView(this, SPUtils.getInt(this, "message_number"), headerRight);
    }

    private void initView() {
        BadgeViewUtil.setBadgeView(this, SPUtils.getInt(this, "message_number"), headerRight);
        headerText.setText("成长记录");
        myIntegral.setText("我的成长值：1352");

        refreshLayout.setup(list);
        // Pages are numbered from 0, matching the 0 that refresh and range changes pass to
        // loadData.
        refreshLayout.configInitPageNum(0);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(0);
            }
        });
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout exSwipeRefreshLayout, int pageNo) {
                loadData(pageNo);
            }
        });
        // The adapter is created once, and the same instance collects rows across refreshes and
        // pages.
        if (gradeRecordAdapter == null) {
            gradeRecordAdapter = new GradeRecordAdapter(this);
        }

        list.setAdapter(gradeRecordAdapter);
        emptyViewUtils = new EmptyViewUtils(this);
        //设置数据
        setSpinnerAdapter();
    }

    private void setSpinnerAdapter() {
        ArrayList<SpinnerBean> mList = new ArrayList<>();
        mList.add(new SpinnerBean("oneMonth", "最近一个月"));
        mList.add(new SpinnerBean("threeMonth", "最近三个月"));
        mList.add(new SpinnerBean("sixmonth", "最近六个月"));
        mList.add(new SpinnerBean("twelveMonth", "最近一年"));
        final CommonDicAdapter commonDicAdapter = new CommonDicAdapter(this, mList);
        dateSpinner.setAdapter(commonDicAdapter);
        dateSpinner.setSelection(0);
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position maps to the adapter's SpinnerBean, and its id is what the
                // request carries as the range filter.
                spinnerId = ((SpinnerBean) commonDicAdapter.getItem(position)).getId();
                loadData(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void loadData(int pageNo) {
        String userId = SPUtils.getString(this, "user_id");
        // The user id is read fresh on every call; 10 is the page size asked for.
        appNet.getGradeRecordList(userId, spinnerId, pageNo, 10);
    }

    /**
     * Runs its empty-view and refresh-indicator steps for every response, null or failed included,
     * while rows change only on success.
     */
    public void getGradeRecordList(ComBean<List<RecordBean>> res) {
        if (res != null && res.success) {
            int count = gradeRecordAdapter.getCount();
            // The flag is true for a refresh or range change and false when a load-more page
            // arrives.
            gradeRecordAdapter.setDataSource(res.data, !refreshLayout.isLoadMore());
            if (refreshLayout.isLoadMore()) {
                // More pages are assumed only if rows were added and the new total is a multiple
                // of the page size. With a page size of 10, going from 10 to 20 rows keeps loading
                // on. Going from 20 to 24 rows, or getting no rows, ends it with the no-more-data
                // text.
                refreshLayout.setLoadResult(
                        count != gradeRecordAdapter.getCount()
                                && gradeRecordAdapter.getCount() % refreshLayout.getPageSize() == 0, "没有更多数据！");
            }
        }
        // Checked against the adapter, not the response, so a failed load-more still hides the
        // empty view when earlier rows exist.
        if (gradeRecordAdapter.isEmpty()) {
            emptyViewUtils.setEmptyImg(R.mipmap.none);
            emptyViewUtils.setEmptyText("没有相关的数据！");
            emptyViewUtils.show();
        } else {
            emptyViewUtils.hide();
        }
        // Clears the pull indicator whether or not the request succeeded.
        refreshLayout.setRefreshing(false);
    }

    @OnClick({R.id.header_left, R.id.recordExplain})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                break;
            case R.id.recordExplain:
                startActivity(new Intent(this, MemberDescriptionActivity.class));
                break;
        }
    }
}
