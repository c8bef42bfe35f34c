/*
 * Shows one tab of the member's order list, filtered by the status string it is created with, and
 * handles the per-row actions the adapter reports. getInstance stores that status and the tab
 * index in the arguments; onViewCreated reads them, wires the list and the refresh layout, and
 * loads page 0 if the tab is visible. Later pages come from the layout's load-more callback in
 * pages of ten. Public methods that take a ComBean handle the replies to the list, delete, cancel
 * and confirm-receipt requests. The count of rows in the last list reply decides whether a
 * successful delete or cancel reloads the list or restarts MineAllOrderActivity.
 */
package com.brariro.activity.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.activity.PayMethodAct;
import com.brariro.activity.RefundProductActivity;
import com.brariro.activity.evaluate.AddEvaluateAct;
import com.brariro.adapter.CommonOrderAdapter;
import com.brariro.bean.ComBean;
import com.brariro.bean.CommonOrderBean;
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.EmptyViewUtils;
import com.brariro.utils.SPUtils;
import com.brariro.utils.ToastUtils;
import com.zalbefen.utils.ImageUtils;

import java.util.List;

import zalbefen.dev.view.actbase.BaseFragment;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

@InjectLayout(R.layout.common_order)
public class CommonOrderFragment extends BaseFragment implements CommonOrderAdapter.OntTextViewClickListener {

    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;
    @BindView(android.R.id.list)
    ListView list;
    @InjectSrv(AppNet.class)
    AppNet appNet;
    /**
     * Status filter read from the arguments and sent as the second parameter of every list
     * request.
     */
    private String args;
    private CommonOrderAdapter mAdapter;
    /**
     * The field is only ever reset to 0; load-more requests use the page number the refresh layout
     * hands over instead.
     */
    private int pageNo = 0;
    private EmptyViewUtils emptyViewUtils;
    /**
     * Becomes true only after ButterKnife has bound the views, so visibility changes that arrive
     * earlier do not touch a null refreshLayout.
     */
    private boolean isCreate = false;
    /**
     * Tab index of this fragment, forwarded to the evaluate screen and to MineAllOrderActivity
     * when it is restarted.
     */
    private int position;
    /**
     * Row count after the last list reply; the delete and cancel handlers use it to tell whether
     * the affected order was the only one shown.
     */
    private int count;

    /**
     * Factory that packs the status filter and tab index into the arguments, so they are available
     * again in onViewCreated.
     */
    public static CommonOrderFragment getInstance(String args, int position) {
        CommonOrderFragment mOrderFragment = new CommonOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("args", args);
        bundle.putInt("position", position);
        mOrderFragment.setArguments(bundle);
        return mOrderFragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager can report visibility before the view exists; the isCreate check leaves that
        // first load to onViewCreated.
        if (isVisibleToUser && isCreate) {
            refreshLayout.setRefreshing(true);
            loadData(pageNo);
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        args = bundle.getString("args");
        position = bundle.getInt("position");
        initView();
        // Set after initView so that later visibility changes can load safely.
        isCreate = true;
        // The page shown first got its visible hint before its view existed: load it now.
        if (getUserVisibleHint()) {
            refreshLayout.setRefreshing(true);
            loadData(pageNo);
        }
    }


    private void initView() {
        emptyViewUtils = new EmptyViewUtils(this);
        refreshLayout.setup(list);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull always restarts from the first page.
                pageNo = 0;
                loadData(pageNo);
                // The refreshing flag is what getMemberOrderList reads to decide how the adapter
                // takes the new rows.
                refreshLayout.setRefreshing(true);
            }
        });

        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore(ExSwipeRefreshLayout pullToRefreshView, int pageNo) {
                // Uses the page number supplied by the layout, not the pageNo field.
                loadData(pageNo);
            }
        });
        list.setDivider(new ColorDrawable(getResources().getColor(R.color.backgroundColor))); // 分隔线颜色
        list.setDividerHeight(ImageUtils.dip2px(getActivity(), 5)); // 线的高度
        // Reusing an existing adapter keeps its rows when the fragment's view is rebuilt.
        if (mAdapter == null) {
            mAdapter = new CommonOrderAdapter(getContext());
        }
        list.setAdapter(mAdapter);
        mAdapter.setOntTextViewClickListener(this);
    }

    private void loadData(int pageNo) {
        // Requests are sent only while the tab is visible; each one asks for ten orders of this
        // status for the stored user.
        if (this.getUserVisibleHint()) {
            String userID = SPUtils.getString(getContext(), "user_id");
            appNet.getMemberOrderList(userID, args, pageNo, 10);
        }
    }

    public void getMemberOrderList(ComBean<List<CommonOrderBean>> res) {
        if (res != null && res.success) {
            // Passes whether a pull-refresh is running, so the adapter can tell a fresh first page
            // from an appended one.
            mAdapter.setDataSource(res.data, refreshLayout.isRefreshing());
            count = mAdapter.getCount();
            if (refreshLayout.isLoadMore()) {
                // A short page marks the end: 7 rows stops load-more, while exactly 10 leaves it
                // open until a later reply returns fewer.
                if (res.data == null || res.data.size() < 10) {
                    refreshLayout.setLoadResult(false, "没有更多数据");
                } else {
                    refreshLayout.setLoadResult(true, "");
                }
            }
        }
        // A failed reply or one without data during load-more also ends paging, so the footer does
        // not wait forever.
        if (refreshLayout.isLoadMore() && (res == null || res.data == null)) {
            refreshLayout.setLoadResult(false, "没有更多数据");
        }
        // With no rows at all, both indicators are stopped and the placeholder image and text
        // replace the list.
        if (mAdapter.isEmpty()) {
            refreshLayout.setRefreshing(false);
            refreshLayout.setLoadResult(false, "");
            emptyViewUtils.setEmptyImg(R.mipmap.none);
            emptyViewUtils.setEmptyText("抱歉，此状态没有订单数据！");
            emptyViewUtils.show();
        } else {
            emptyViewUtils.hide();
        }
        // Runs on every reply, success or not, so the spinner never stays on.
        refreshLayout.setRefreshing(false);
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
    protected void onVisible() {

    }

    @Override
    public void evaluateMenuClick(int posi) {
        Intent intent = new Intent(getActivity(), AddEvaluateAct.class);
        // posi is the adapter row, while position is this fragment's tab index.
        intent.putExtra("oid", mAdapter.getItem(posi).getId());
        intent.putExtra("position", position);
        startActivity(intent);
    }

    @Override
    public void cancleOrder(int posi) {
        CommonOrderBean item = mAdapter.getItem(posi);
        // Captured as final so the dialog's confirm listener can use it after this method returns.
        final String oid = item.getId();
        new AlertDialog.Builder(getContext()).setTitle("提示").setCancelable(true).setMessage("是否取消订单？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only sends the request; the outcome is handled in cancleOrder(ComBean).
                requestCancleOrder(oid);
            }
        }).show();


    }

    //查看订单
    @Override
    public void seeOrder(int posi) {
        CommonOrderBean item = mAdapter.getItem(posi);
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        intent.putExtra("orderId", item.getId());
        // Same detail screen as Invitation, told apart only by the type extra.
        intent.putExtra("type", "ord");
        startActivity(intent);
    }

    @Override
    public void payMent(int position) {
        CommonOrderBean item = mAdapter.getItem(position);
        Intent intent = new Intent(getActivity(), PayMethodAct.class);
        intent.putExtra("oid", item.getId());
        startActivity(intent);
    }

    @Override
    public void delOrder(final int position) {
        final CommonOrderBean item = mAdapter.getItem(position);
        new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage("是否删除该订单？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends the delete; delOrder(ComBean) deals with the reply.
                        appNet.delOrder(item.getId());
                    }
                }).show();
    }

    //索要发票
    @Override
    public void Invitation(int position) {
        CommonOrderBean item = mAdapter.getItem(position);
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        intent.putExtra("orderId", item.getId());
        intent.putExtra("type", "Invitation");
        startActivity(intent);
    }

    //申请退货
    @Override
    public void Returngoods(int position) {
        CommonOrderBean item = mAdapter.getItem(position);
        Intent intent = new Intent(getActivity(), RefundProductActivity.class);
        intent.putExtra("orderId", item.getId());
        startActivity(intent);
    }

    public void delOrder(ComBean res) {
        if (res != null && res.success) {
            // With more than one row, others remain after the delete, so the list reloads from
            // page 0; with 3 rows it reloads, with 1 the tab would be empty.
            if (count > 1) {
                pageNo = 0;
                loadData(pageNo);
                refreshLayout.setRefreshing(true);
                mAdapter.notifyDataSetChanged();
            } else {
                // When the last shown order is gone, the order screen is reopened at this tab and
                // the host activity is closed.
                Intent intent = new Intent(getActivity(), MineAllOrderActivity.class);
                intent.putExtra("position", position);
                startActivity(intent);
                getActivity().finish();
            }

            ToastUtils.s("删除订单成功！");
        } else if (res != null) {
            ToastUtils.s(res.message);
        }
    }


    public void payApp(String res) {
        // The non-null result is opened as a URL in SuccessWebAct.
        if (res != null) {
            Intent intent = new Intent(getActivity(), SuccessWebAct.class);
            intent.putExtra("url", res);
            startActivity(intent);
        } else {
            ToastUtils.s(res);
        }
    }

    private void requestCancleOrder(String oid) {
        appNet.cancleOrder(oid);
    }

    /**
     * Follows the same reload-or-restart rule as delOrder(ComBean), based on count.
     */
    public void cancleOrder(ComBean res) {
        if (res != null && res.success) {
            if (count > 1) {
                pageNo = 0;
                loadData(pageNo);
                refreshLayout.setRefreshing(true);
                mAdapter.notifyDataSetChanged();
            } else {
                Intent intent = new Intent(getActivity(), MineAllOrderActivity.class);
                intent.putExtra("position", position);
                startActivity(intent);
                getActivity().finish();
            }
            ToastUtils.s("取消订单成功！");
        } else if (res != null) {
            ToastUtils.s(res.message);
        }
    }

    //确认收货
    @Override
    public void confirmGetGoods(int posi) {
        // Confirmation dialog; only the confirm button sends the receipt request.
        CommonOrderBean item = mAdapter.getItem(posi);
        final String oid = item.getId();
        new AlertDialog.Builder(getContext()).setTitle("提示").setCancelable(true).setMessage("是否确认收货？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestConfirmOrder(oid);
            }
        }).show();
    }

    private void requestConfirmOrder(String oid) {
        appNet.sureReceiveOrder(oid);
    }

    public void sureReceiveOrder(ComBean res) {
        if (res != null && res.success) {
            ToastUtils.s("确认收货成功");
            Intent intent = new Intent(getActivity(), MineAllOrderActivity.class);
            // Always reopens the order screen at tab 5, whatever this fragment's own position is.
            intent.putExtra("position", 5);
            startActivity(intent);
            getActivity().finish();
        } else if (res != null) {
            ToastUtils.s(res.message);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes the host activity to App.removeActivity when this fragment is destroyed.
        App.removeActivity(getActivity());
    }
}
