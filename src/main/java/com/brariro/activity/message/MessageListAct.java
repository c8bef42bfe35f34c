/*
 * Shows a paged list of messages for the stored user inside a pull-to-refresh layout. Tapping a
 * row opens MessageDetailAc with that message's id. onCreate binds views, reads the user id and
 * the "bean" intent extra, sets up the list, and requests page 0; onResume requests page 0 again
 * on each return. Refreshes reload page 0 and load-more requests pass the layout's page number,
 * always ten items per request, through appnet.getMessageList. getMessageList(ComBean) then feeds
 * each response into the adapter, updates the load-more state and toggles the empty view.
 */
package com.brariro.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.adapter.MessageChildAdapter;
import com.brariro.bean.ComBean;
import com.brariro.bean.MessageBean;
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.BadgeViewUtil;
import com.brariro.utils.EmptyViewUtils;
import com.brariro.utils.SPUtils;

import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

@InjectLayout(R.layout.activity_message_list)
public class MessageListAct extends BaseActivity {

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
    @BindView(R.id.goHomeImage)
    ImageView goHomeImage;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(android.R.id.list)
    ListView list;
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;
    /**
     * Created once in initView and reused; getMessageList dereferences it without a null check, so
     * initView must run before any response arrives.
     */
    private MessageChildAdapter mAdapter;
    @InjectSrv(AppNet.class)
    AppNet appnet;
    private String userID;
    private EmptyViewUtils emptyViewUtils;
    /**
     * Read from the "bean" intent extra and sent with every list request; getStringExtra gives
     * null when the extra is absent.
     */
    private String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        App.addActivity(this);
        userID = SPUtils.getString(this, "user_id");
        id = getIntent().getStringExtra("bean");
        initTitle();
        initView();
        loadData(0);
    }


    @Override
    protected void onResume() {
        super.onResume();
        BadgeViewUtil.setBadgeView(this, SPUtils.getInt(this,"message_number"),headerRight);
        loadData(0);
    }



    private void initTitle() {
        BadgeViewUtil.setBadgeView(this, SPUtils.getInt(this,"message_number"),headerRight);
        headerText.setText("消息列表");

        // Sets its own back listener because this activity does not use ButterKnife click
        // bindings.
        headerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        list.setBackgroundResource(R.color.backgroundColor);
        refreshLayout.setup(list);
        refreshLayout.configInitPageNum(0);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                                               @Override
                                               public void onRefresh() {
                                                   loadData(0);
                                               }
                                           }
        );

        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout exSwipeRefreshLayout, int pageNo) {
                loadData(pageNo);
            }
        });

        // The null check keeps an existing adapter and its rows if initView runs again.
        if (mAdapter == null) {
            mAdapter = new MessageChildAdapter(this);
        }
        list.setAdapter(mAdapter);

        emptyViewUtils = new EmptyViewUtils(this);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's MessageBean supplies the id sent to the detail screen as the
                // "messageId" extra.
                MessageBean item = (MessageBean) mAdapter.getItem(position);
                Intent intent = new Intent(MessageListAct.this, MessageDetailAc.class);
                intent.putExtra("messageId", item.getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Page size is fixed at 10; the end-of-data test in getMessageList uses the same 10, so both
     * must change together.
     */
    private void loadData(int pageNo) {
        appnet.getMessageList(userID, id, pageNo, 10);
    }

    public void getMessageList(ComBean<List<MessageBean>> res) {

        if (res != null && res.success) {
            List<MessageBean> data = res.data;
            // The count taken before the update lets the check below tell whether this response
            // added any rows.
            int count = mAdapter.getCount();
            // The flag is true for a first load or refresh and false for a load-more response.
            mAdapter.setDataSource(data, !refreshLayout.isLoadMore());

            if (refreshLayout.isLoadMore()) {
                // Passes true only when rows were added and the new total is a multiple of 10. For
                // example, 10 rows growing to 20 gives true, while 10 growing to 14, or staying at
                // 10, gives false along with the no-more-data text.
                refreshLayout.setLoadResult(count != mAdapter.getCount()
                                && mAdapter.getCount() % 10 == 0,
                        "没有更多数据！");
            }

        }
        // Runs even for a null or failed response, so the empty view reflects whatever the adapter
        // already holds.
        if (mAdapter.isEmpty()) {
            emptyViewUtils.setEmptyImg(R.mipmap.none);
            emptyViewUtils.setEmptyText("没有相关的数据");
            emptyViewUtils.show();
        } else {
            emptyViewUtils.hide();
        }
        // Stops the refresh indicator after every response, success or failure.
        refreshLayout.setRefreshing(false);
    }
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        App.removeActivity(this);
    }
}
