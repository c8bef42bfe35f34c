/*
 * Shows the signed-in user's shipping addresses in a pull-to-refresh list and lets the user add,
 * edit, delete or make one the default. Each request goes through appNet, using the user_id stored
 * in SPUtils. The public methods named like those requests (getAddressList, delAddress,
 * setDefaultAddress) take a ComBean result and either toast or refresh the list. The adapter calls
 * back into deleteCurrentAddress, editCurrentAddress and checkSelector with a row position. When
 * the screen is started with the boolean extra "selector" set to true, tapping a row hands that
 * AddressListBean back to the caller instead of only showing it.
 */
package com.brariro.activity.address;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brariro.R;
import com.brariro.activity.BaseTwoActivity;
import com.brariro.activity.message.MessageListAct;
import com.brariro.bean.AddressListBean;
import com.brariro.bean.ComBean;
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.BadgeViewUtil;
import com.brariro.utils.EmptyViewUtils;
import com.brariro.utils.SPUtils;
import com.brariro.utils.ToastUtils;
import com.zalbefen.utils.ImageUtils;

import java.util.List;

import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

/**
 * 收货地址列表
 */
@InjectLayout(value = R.layout.consignee_address_list)
public class ConsigneeAddressListActivity extends BaseTwoActivity implements ConsigneeAddressAdapter.OnDeleteItemAddressListener {

  /**
   * Every server request on this screen goes through this field.
   */
  @InjectSrv(AppNet.class)
  AppNet appNet;
  @BindView(R.id.header_left)
  ImageView headerLeft;
  @BindView(R.id.header_right)
  ImageView headerRight;
  @BindView(R.id.addNewAddress)
  Button addNewAddress;
  @BindView(android.R.id.list)
  ListView list;

  @BindView(R.id.refreshLayout)
  ExSwipeRefreshLayout refreshLayout;
  @BindView(R.id.header_right_text)
  TextView headerRightText;
  @BindView(R.id.header_text)
  TextView headerText;
  /**
   * Created once in initView and reused; the row positions passed to the adapter callbacks index
   * into its data source.
   */
  private ConsigneeAddressAdapter mAdapter;
  private Intent intent;


  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binding must come before initTitle and initView, because both read the bound views.
    ButterKnife.bind(this);
    App.addActivity(this);
    initTitle();
    initView();
    // onResume runs right after onCreate and loads the list again, so a first launch sends two
    // list requests.
    loadData();
  }

  private void initTitle() {
    headerLeft.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ConsigneeAddressListActivity.this.finish();
      }
    });
    headerText.setText("地址列表");
    headerRightText.setVisibility(View.GONE);
    headerRight.setVisibility(View.VISIBLE);
    // The badge count is the int stored under message_number; onResume sets it again so the count
    // is current after returning from other screens.
    BadgeViewUtil.setBadgeView(this, SPUtils.getInt(ConsigneeAddressListActivity.this, "message_number"), headerRight);
    headerRight.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(new Intent(ConsigneeAddressListActivity.this, MessageListAct.class));
      }
    });
  }

  private EmptyViewUtils emptyViewUtils;

  private void initView() {
    emptyViewUtils = new EmptyViewUtils(this);

    list.setDivider(new ColorDrawable(getResources().getColor(R.color.backgroundColor)));
    list.setDividerHeight(ImageUtils.dip2px(this, 10));
    //设置背景颜色
    list.setBackgroundColor(getResources().getColor(R.color.backgroundColor));
    refreshLayout.setup(list);
    refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        loadData();
      }
    });
    refreshLayout.configInitPageNum(0);
    if (mAdapter == null) {
      mAdapter = new ConsigneeAddressAdapter(ConsigneeAddressListActivity.this);
    }
    list.setAdapter(mAdapter);
    // There is no paging: a pull reloads the whole list, so the load-more footer is put in its
    // no-more-data state from the start.
    refreshLayout.setLoadResult(false, "没有更多的数据");
    // Defaults to false, so row taps do nothing unless the caller asked for selection.
    boolean selector = getIntent().getBooleanExtra("selector", false);
    mAdapter.setOnDeleteItemAddressListener(this);
    if (selector) {
      // 选择模式下点击条目把地址返回给调用方
      list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          Intent intent = new Intent();
          // No header views are added to this list, so the click position matches the index in the
          // adapter data.
          AddressListBean addressListBean = mAdapter.getDateSource().get(position);
          intent.putExtra("bean", addressListBean);

          // The caller receives the chosen bean under the key "bean" with RESULT_OK; backing out
          // without a tap leaves the default cancelled result.
          ConsigneeAddressListActivity.this.setResult(RESULT_OK, intent);

          finish();
        }
      });
    }
  }

  private void loadData() {
    // The list belongs to the user whose id is stored under user_id; the second argument is passed
    // as null.
    String userID = SPUtils.getString(this, "user_id");
    appNet.getAddressList(userID, null);
  }

  /**
   * Only a successful response replaces the adapter data; on a null or failed response the
   * previous rows stay. The empty view then follows whatever the adapter holds, and the refresh
   * spinner is stopped in every case.
   */
  public void getAddressList(ComBean<List<AddressListBean>> res) {
    if (res != null)
      if (res.success) {
        List<AddressListBean> data = res.data;
        mAdapter.setDataSource(data);
      }
    //无数据时显示空视图
    if (mAdapter.isEmpty()) {
      emptyViewUtils.setEmptyImg(R.mipmap.none);
      emptyViewUtils.setEmptyText("当前没有地址！请前去添加地址！");
      emptyViewUtils.show();
    } else {
      emptyViewUtils.hide();
    }
    refreshLayout.setRefreshing(false);
  }

  @OnClick({R.id.addNewAddress})
  public void onClick(View view) {
    Intent intent;
    switch (view.getId()) {
      case R.id.addNewAddress://添加地址
        intent = new Intent(this, AddAddressActivity.class);
        startActivity(intent);
        break;
    }
  }


  @Override
  protected void onResume() {
    super.onResume();
    // Reloading on every resume picks up addresses added or edited in AddAddressActivity once that
    // screen closes.
    loadData();
    BadgeViewUtil.setBadgeView(ConsigneeAddressListActivity.this, SPUtils.getInt(ConsigneeAddressListActivity.this, "message_number"), headerRight);
  }

  @Override
  public void deleteCurrentAddress(int posi) {
    // 删除当前选中地址
    AddressListBean bean = mAdapter.getDateSource().get(posi);
    // The default address is marked by the string "1" and is refused with a toast before any
    // dialog is shown.
    if (bean.getIsDefault().equals("1")) {
      ToastUtils.s("默认地址不可以删除！");
    } else {
      new AlertDialog.Builder(this)
              .setTitle("提示")
              .setMessage("是否删除地址")
              .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
                }
              })
              .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  appNet.delAddress(bean.getId());
                }
              })
              .show();
    }
  }

  /**
   * A success shows a toast and reloads the list; a failure toasts the server message; a null
   * response does nothing.
   */
  public void delAddress(ComBean res) {
    if (res != null)
      if (res.success) {
        ToastUtils.s("地址删除成功！");
        loadData();
      } else {
        ToastUtils.s(res.message);
      }
  }

  @Override
  public void editCurrentAddress(int posi) {
    // Editing reuses AddAddressActivity, passing type 1 and the bean at this row under "bean".
    AddressListBean addressListBean = mAdapter.getDateSource().get(posi);
    Intent intent = new Intent(this, AddAddressActivity.class);
    intent.putExtra("type", 1);
    intent.putExtra("bean", addressListBean);
    startActivity(intent);
  }

  @Override
  public void checkSelector(int posi) {
    List<AddressListBean> dateSource = mAdapter.getDateSource();
      for (AddressListBean bean : dateSource) {
          if (!"1".equals(bean.getIsDefault())) {
              appNet.setDefaultAddress(dateSource.get(posi).getId());
          }
      }
  }

  /**
   * On success the list is reloaded, and notifyDataSetChanged redraws the rows from the adapter's
   * current data; a failure toasts the server message.
   */
  public void setDefaultAddress(ComBean res) {
    if (res != null)
      if (res.success) {
        loadData();
        mAdapter.notifyDataSetChanged();
      } else {
        ToastUtils.s(res.message);
      }
  }
}
