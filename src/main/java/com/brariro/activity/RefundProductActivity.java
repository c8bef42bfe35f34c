/*
 * Shows a return request form for one order, whose id arrives as the "orderId" intent extra. The
 * order's items are fetched through the injected AppNet service and shown in a list, and a grid
 * lets the user attach up to four photos. onCreate binds the views first, then initView reads the
 * id and sets up both adapters, then loadData sends the request. That order means the id and the
 * list adapter exist before the response reaches getMemberOrderInfo. Photo picking runs from a
 * permission check to the image selector screen and back into onActivityResult, which rebuilds the
 * grid's list.
 */
package com.brariro.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brariro.R;
import com.brariro.adapter.GridviewAdapter2;
import com.brariro.adapter.OrderDetailAdapter;
import com.brariro.bean.ComBean;
import com.brariro.bean.OrderDetailBean;
import com.brariro.net.AppNet;
import com.brariro.utils.ToastUtils;
import com.brariro.utils.XPermissionUtils;
import com.zalbefen.utils.ImageUtils;

import java.util.ArrayList;
import java.util.LinkedList;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * No setContentView call appears in this class; the layout is named by InjectLayout, and
 * ButterKnife.bind in onCreate runs only after super.onCreate.
 */
@InjectLayout(R.layout.activity_refund_product)
public class RefundProductActivity extends BaseActivity {
    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right)
    ImageView headerRight;

    @BindView(R.id.refundOrderNum)
    TextView refundOrderNum;
    @BindView(R.id.refundOrderState)
    TextView refundOrderState;
    @BindView(R.id.listview)
    ListViewForScrollView listView;
    /**
     * Created in initView and filled by getMemberOrderInfo, so the response handler depends on
     * initView having run first.
     */
    private OrderDetailAdapter mAdapter;
    @BindView(R.id.refundReason)
    TextView refundReason;
    @BindView(R.id.refundPrice)
    TextView refundPrice;
    @BindView(R.id.refundRemark)
    TextView refundRemark;
    @BindView(R.id.evaluateGv)
    GridView evaluateGv;
    @BindView(R.id.submitRefund)
    Button submitRefund;

    /**
     * Image paths last returned by the selector, handed back as the starting selection each time
     * the picker opens.
     */
    private ArrayList<String> path = new ArrayList<String>();
    /**
     * Backing list of the photo grid: the chosen paths, then one null entry when fewer than four
     * are chosen, which the click handler tests for. initView seeds it with a single null so an
     * empty grid still has one cell to tap.
     */
    private LinkedList<String> linkedList = new LinkedList<String>();
    GridviewAdapter2 gridviewAdapter;
    @InjectSrv(AppNet.class)
    AppNet appNet;
    private String orderId;
    private OrderDetailBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        loadData();
    }

    private void initView() {
        listView.setDivider(new ColorDrawable(getResources().getColor(R.color.backgroundColor)));
        listView.setDividerHeight(ImageUtils.dip2px(this, 1));
        linkedList.addLast(null);

        headerRight.setVisibility(View.GONE);
        headerText.setText("退货申请");
        headerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Must be read here because loadData, called right after initView, sends it.
        orderId = getIntent().getStringExtra("orderId");

        if (mAdapter == null) {
            mAdapter = new OrderDetailAdapter(this);
        }
        listView.setAdapter(mAdapter);
        // Button clicks inside list rows are accepted but do nothing on this screen.
        mAdapter.setOnRequestClicklistener(new OrderDetailAdapter.OnRequestClicklistener() {
            @Override
            public void clickButton(int position) {

            }
        });

        if (gridviewAdapter == null) {
            gridviewAdapter = new GridviewAdapter2(this, linkedList);
        }
        evaluateGv.setAdapter(gridviewAdapter);
        // A null cell and a photo cell lead to the same flow: ask for camera and storage
        // permissions with request code 1 and, once granted, open the multi-image selector.
        evaluateGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (adapterView.getItemAtPosition(i) == null) {
                    XPermissionUtils.requestPermissions(RefundProductActivity.this, 1, new String[]{
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE},
                            new XPermissionUtils.OnPermissionListener() {
                                private Intent intent;

                                @Override
                                public void onPermissionGranted() {
                                    intent = new Intent(RefundProductActivity.this, MultiImageSelectorActivity.class);
                                    // whether show camera
                                    intent.putExtra("show_camera", true);
                                    // max select image amount
                                    intent.putExtra("max_select_count", 4);
                                    // select mode(MultiImageSelectorActivity.MODE_SINGLE OR MultiImageSelectorActivity.MODE_MULTI)
                                    intent.putExtra("select_count_mode", 1);
                                    // default select images(support array list)
                                    intent.putStringArrayListExtra("default_list", path);
                                    // Request code 100 is the value onActivityResult checks, and
                                    // the limit of four set above matches the size test there that
                                    // drops the add slot.
                                    startActivityForResult(intent, 100);
                                }

                                @Override
                                public void onPermissionDenied() {
                                    ToastUtils.s("您拒绝了权限！");
                                }
                            });
                } else {
                    XPermissionUtils.requestPermissions(RefundProductActivity.this, 1, new String[]{
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE},
                            new XPermissionUtils.OnPermissionListener() {
                                private Intent intent;

                                @Override
                                public void onPermissionGranted() {
                                    intent = new Intent(RefundProductActivity.this, MultiImageSelectorActivity.class);
                                    // whether show camera
                                    intent.putExtra("show_camera", true);
                                    // max select image amount
                                    intent.putExtra("max_select_count", 4);
                                    // select mode(MultiImageSelectorActivity.MODE_SINGLE OR MultiImageSelectorActivity.MODE_MULTI)
                                    intent.putExtra("select_count_mode", 1);
                                    // default select images(support array list)
                                    intent.putStringArrayListExtra("default_list", path);
                                    startActivityForResult(intent, 100);
                                }

                                @Override
                                public void onPermissionDenied() {
                                    ToastUtils.s("您拒绝了权限！");
                                }
                            });
                }
            }
        });
    }

    private void loadData() {
        appNet.getMemberOrderInfo(orderId);
    }

    /**
     * Receives the order detail response; nothing in this class calls it, and it shares its name
     * with the AppNet request made in loadData. On success it keeps the bean, gives its item list
     * to the list adapter and shows the order id after a fixed label. On failure it shows the
     * server message, and a null response is ignored.
     */
    public void getMemberOrderInfo(ComBean<OrderDetailBean> res) {
        if (res != null && res.success) {
            data = res.data;
            mAdapter.setDataSource(data.getItemList());

            refundOrderNum.setText("订单号：" + data.getId());
        } else if (res != null) {
            ToastUtils.s(res.message);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            path.clear();
            linkedList.clear();
            if (data != null) {
                // 获取返回的图片列表
                path = data.getStringArrayListExtra("select_result");
                for (int i = 0; i < path.size(); i++) {
                    linkedList.add(path.get(i));
                }
                if (path.size() != 0) {
                    // The add slot is left out when the limit of four is reached or the last
                    // returned entry is already null, so the grid never ends with two null cells.
                    if (path.size() == 4 || path.get(path.size() - 1) == null) {
                    } else
                        linkedList.add(null);
                } else
                    linkedList.add(null);
            }
            gridviewAdapter.update(linkedList);
        }
    }
}
