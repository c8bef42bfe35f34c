/*
 * Lets the user file a return for one order item passed in as the "bean" extra. initView fills the
 * product fields, computes the total as price times quantity and sets up a photo grid over
 * linkedList, where a null entry is the "add more" cell. loadData requests the refund reason
 * types; the public methods named getRefundTypeList and saveReturnOrder handle ComBean responses
 * by filling the reason spinner or opening the refund detail screen. The submit button gathers the
 * remark, the displayed total, the selected reason and the item id into a map for
 * appNet.saveReturnOrder. Photos picked in MultiImageSelectorActivity come back through
 * onActivityResult, which rebuilds path and linkedList.
 */
package com.brariro.activity.order;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brariro.R;
import com.brariro.adapter.CommonDicAdapter1;
import com.brariro.adapter.GridviewAdapter2;
import com.brariro.adapter.RequestRefundAdapter;
import com.brariro.bean.ComBean;
import com.brariro.bean.OrderDetailBean;
import com.brariro.bean.ReasonBean;
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.BadgeViewUtil;
import com.brariro.utils.MapBuilder;
import com.brariro.utils.SPUtils;
import com.brariro.utils.ToastUtils;
import com.brariro.utils.XPermissionUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

@InjectLayout(R.layout.request_refund)
public class RequestRefundAct extends BaseActivity{
    /**
     * Request code for pickers opened from the photo grid; the upload button uses 255, and
     * onActivityResult treats both the same way.
     */
    public static final int CHOOSE_PHOTO = 100;
    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right)
    ImageView headerRight;
    @BindView(R.id.orderNo)
    TextView orderNo;
    @BindView(R.id.productImg)
    ImageView productImg;
    @BindView(R.id.productName)
    TextView productName;
    @BindView(R.id.productSpec)
    TextView productSpec;
    @BindView(R.id.productNPrice)
    TextView productNPrice;
    @BindView(R.id.productOPrice)
    TextView productOPrice;
    @BindView(R.id.productNumber)
    TextView productNumber;
    @BindView(R.id.productReason)
    Spinner productReason;
    @BindView(R.id.productTotalPrice)
    TextView productTotalPrice;
    @BindView(R.id.productRemark)
    EditText productRemark;
    @BindView(R.id.productGV)
    GridView productGV;
    @BindView(R.id.evaluateGv)
    GridView evaluateGv;
    @BindView(R.id.productUploadImg)
    TextView productUploadImg;
    @BindView(R.id.requestRefund)
    Button requestRefund;
    private RequestRefundAdapter madapter;
    private String orderId;
    /**
     * Paths from the last picker result, replaced rather than appended to in onActivityResult and
     * passed back as default_list so the grid picker opens with them preselected.
     */
    private ArrayList<String> path = new ArrayList<>();
    /**
     * Cells shown by evaluateGv: the chosen paths, optionally followed by one null that the grid
     * click handler treats as the add cell; it starts as a single null.
     */
    private LinkedList<String> linkedList = new LinkedList<>();
    GridviewAdapter2 gridviewAdapter;
    private OrderDetailBean.ItemListBean bean;
    /**
     * Type name of the selected reason; stays null until the spinner reports a selection, and is
     * sent as reasonType.
     */
    private String reasonName;
    /**
     * Read from shared preferences in initTitle and sent as memberId.
     */
    private String userId;
    private List<ReasonBean> data;
    @InjectSrv(AppNet.class)
    AppNet appNet;
    /**
     * Quantity string taken from the bean and sent as refundProductNum.
     */
    private String productNum;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before initTitle and initView touch them.
        ButterKnife.bind(this);
        App.addActivity(this);
        initTitle();
        initView();
        // Runs after initView, so the spinner exists before any reason list is bound to it.
        loadData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        BadgeViewUtil.setBadgeView(RequestRefundAct.this, SPUtils.getInt(this,"message_number"), headerRight);
    }

    private void initTitle() {
        BadgeViewUtil.setBadgeView(RequestRefundAct.this, SPUtils.getInt(this,"message_number"), headerRight);
        headerText.setText("申请退货");
        userId = SPUtils.getString(this, "user_id");
    }


    private void initView() {

        if (madapter == null) {
            madapter = new RequestRefundAdapter(this);
        }
        productGV.setAdapter(madapter);
        // Seeds the grid with one add cell before any photo has been chosen.
        linkedList.addLast(null);
        // The caller must pass the item as the "bean" extra; without it the next line throws a
        // NullPointerException.
        bean = (OrderDetailBean.ItemListBean) getIntent().getSerializableExtra("bean");
        String orderId = bean.getOrderId();
        productNum = bean.getProductNum();
        orderNo.setText("订单号 "+orderId);
        Glide.with(this)
                .load("https://shop.example/files/"+bean.getProductCover())
                .asBitmap()
                .dontTransform()
                .dontAnimate()
                .error(R.mipmap.ic_launcher)
                .into(productImg);
        // Glide replaces an earlier request on the same ImageView, so this 150×150 center-cropped
        // load, with R.mipmap.none as its error image, is the one that ends up displayed.
        Glide.with(this)
                .load("https://shop.example/files/"+bean.getProductCover())
                .override(150, 150)
                .centerCrop()
                .error(R.mipmap.none)
                .into(productImg);
        productName.setText(bean.getProductName());
        String spec="";
        List<OrderDetailBean.ItemListBean.SpecListBean> specList = bean.getSpecList();
        // Joins each spec as name:item followed by four spaces, e.g. color:red    size:L    with
        // trailing spaces; a null specList would throw here.
        for (OrderDetailBean.ItemListBean.SpecListBean specListBean : specList) {
            spec+=specListBean.getSpecName()+":"+specListBean.getSpecItemName()+"    ";
        }
        productSpec.setText(spec);
        productNPrice.setText("¥"+bean.getProductPrice());
        productOPrice.setVisibility(View.GONE);
        productNumber.setText("x" + bean.getProductNum());
        // Uses BigDecimal so the total keeps the price's decimals exactly, e.g. "19.90" × "3"
        // gives 59.70; a non-numeric price or quantity throws NumberFormatException.
        BigDecimal totalPrice = new BigDecimal(bean.getProductPrice()).multiply(BigDecimal.valueOf(Integer.parseInt(bean.getProductNum())));
        // toPlainString avoids exponent notation; requestRefund later reads this text back as
        // returnMoney.
        productTotalPrice.setText(totalPrice.toPlainString());

        if (gridviewAdapter == null) {
            // The adapter holds the same linkedList instance that onActivityResult rebuilds and
            // passes to update.
            gridviewAdapter = new GridviewAdapter2(RequestRefundAct.this, linkedList);
        }
        evaluateGv.setAdapter(gridviewAdapter);
        evaluateGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null item is the add cell; both branches open the same picker with path
                // preselected, so they differ only in which cell was tapped.
                if (parent.getItemAtPosition(position) == null) {
                    //可以上传更多
                    XPermissionUtils.requestPermissions(RequestRefundAct.this, 1, new String[]{
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE},
                            new XPermissionUtils.OnPermissionListener() {
                                private Intent intent;

                                @Override
                                public void onPermissionGranted() {
                                    intent = new Intent(RequestRefundAct.this, MultiImageSelectorActivity.class);
                                    // 是否显示调用相机拍照
                                    intent.putExtra("show_camera", true);
                                    // 最大图片选择数量
                                    intent.putExtra("max_select_count", 4);
                                    // 设置模式 (支持 单选/MultiImageSelectorActivity.MODE_SINGLE 或者 多选/MultiImageSelectorActivity.MODE_MULTI)
                                    intent.putExtra("select_count_mode", 1);
                                    // 默认选择
                                    intent.putStringArrayListExtra("default_list", path);
                                    // The result returns to onActivityResult under CHOOSE_PHOTO.
                                    RequestRefundAct.this.startActivityForResult(intent, CHOOSE_PHOTO);
                                }

                                @Override
                                public void onPermissionDenied() {
                                    ToastUtils.s("您拒绝了权限！");
                                }
                            });
                } else {
                    //修改
                    XPermissionUtils.requestPermissions(RequestRefundAct.this, 1, new String[]{
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE},
                            new XPermissionUtils.OnPermissionListener() {
                                private Intent intent;

                                @Override
                                public void onPermissionGranted() {
                                    intent = new Intent(RequestRefundAct.this, MultiImageSelectorActivity.class);
                                    // 是否显示调用相机拍照
                                    intent.putExtra("show_camera", true);
                                    // 最大图片选择数量
                                    intent.putExtra("max_select_count", 4);
                                    // 设置模式 (支持 单选/MultiImageSelectorActivity.MODE_SINGLE 或者 多选/MultiImageSelectorActivity.MODE_MULTI)
                                    intent.putExtra("select_count_mode", 1);
                                    // 默认选择
                                    intent.putStringArrayListExtra("default_list", path);
                                    RequestRefundAct.this.startActivityForResult(intent, CHOOSE_PHOTO);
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
        // The reason list is requested once; the spinner stays empty until a successful response
        // reaches getRefundTypeList.
        appNet.getRefundTypeList();

    }
    /**
     * Null or unsuccessful responses are ignored without a message; on success the spinner is
     * filled and its first entry selected.
     */
    public void getRefundTypeList(ComBean<List<ReasonBean>> res){
        if (res!=null&&res.success) {
            data = res.data;
            CommonDicAdapter1 commonDicAdapter1 = new CommonDicAdapter1(this,data);
            productReason.setAdapter(commonDicAdapter1);
            productReason.setSelection(0);
            productReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Takes the type name from the adapter's item rather than from the view, so
                    // the value sent matches the data list entry at that position.
                    reasonName = ((ReasonBean)commonDicAdapter1.getItem(position)).getTypeName();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    @OnClick({R.id.header_left, R.id.header_right, R.id.productUploadImg, R.id.requestRefund})
    public void onViewClicked(View view) {
        // header_right is routed here by the binding but has no case, so tapping it does nothing.
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                break;
            case R.id.productUploadImg:
                //上传凭证
                XPermissionUtils.requestPermissions(RequestRefundAct.this, 255, new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE},
                        new XPermissionUtils.OnPermissionListener() {
                            private Intent intent;

                            @Override
                            public void onPermissionGranted() {
                                intent = new Intent(RequestRefundAct.this, MultiImageSelectorActivity.class);
                                // 是否显示调用相机拍照
                                intent.putExtra("show_camera", true);
                                // 最大图片选择数量
                                intent.putExtra("max_select_count", 4);
                                // 设置模式 (支持 单选/MultiImageSelectorActivity.MODE_SINGLE 或者 多选/MultiImageSelectorActivity.MODE_MULTI)
                                intent.putExtra("select_count_mode", 1);
                                // This path uses request code 255 and passes no default_list, so
                                // the picker opens with nothing preselected, yet its result still
                                // replaces path.
                                RequestRefundAct.this.startActivityForResult(intent, 255);
                            }

                            @Override
                            public void onPermissionDenied() {
                                ToastUtils.s("您拒绝了权限！");
                            }
                        });
                break;
            case R.id.requestRefund:
                requestRefund();
                break;
        }
    }

    private void requestRefund() {
        // An empty remark after trimming only shows a toast; no request is sent.
        String reamrk = productRemark.getText().toString().trim();
        if (TextUtils.isEmpty(reamrk)) {
            ToastUtils.s("请填写退款说明哦！");
        } else {
            // The displayed total is sent as the refund amount, with any ¥ removed below.
            String price = productTotalPrice.getText().toString();
            // Logistics name and code are sent as null, and reasonType is null if the spinner
            // never reported a selection.
            Map<String, String> map = MapBuilder.of(
                    Pair.create("memberId", userId),
                    Pair.create("logisticsName", null),
                    Pair.create("logisticsCode", null),
                    Pair.create("refundProductNum", productNum),
                    Pair.create("refundDescribe", reamrk),
                    Pair.create("returnMoney", price.replace("¥", "")),
                    Pair.create("reasonType", reasonName),
                    Pair.create("itemId", bean.getId())
            );

            appNet.saveReturnOrder(null,map);
        }
    }

    /**
     * On success opens RefundDetailAct with res.data's string form as "oid" and closes this
     * screen, whatever the photo count; a failure shows the server message, and a null response
     * does nothing.
     */
    public void saveReturnOrder(ComBean res){
        if (res!=null&&res.success) {
            if (linkedList.size() <= 1) {
                ToastUtils.s("申请退货成功！");
                Intent intent = new Intent(RequestRefundAct.this, RefundDetailAct.class);
                intent.putExtra("oid", res.data.toString());
                startActivity(intent);
                finish();
            } else {
                ToastUtils.s("申请退货成功！");
                Intent intent = new Intent(RequestRefundAct.this, RefundDetailAct.class);
                intent.putExtra("oid", res.data.toString());
                startActivity(intent);
                finish();
            }
        }else if (res != null) {
            ToastUtils.s(res.message);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks fail the RESULT_OK check, so path and the grid stay as they were.
        if ((requestCode == CHOOSE_PHOTO || requestCode == 255) && resultCode == RESULT_OK) {
            // Both lists are cleared before the null check, so a successful result with null data
            // leaves the grid with no cells at all, not even the add cell.
            path.clear();
            linkedList.clear();
            if (data != null) {
                // 获取返回的图片列表
                path = data.getStringArrayListExtra("select_result");
                //循环来加图片
                for (int i = 0; i < path.size(); i++) {
                    linkedList.add(path.get(i));
                }
                // Appends the add cell unless the maximum of 4 photos was chosen or the last entry
                // is already null: 2 picks give [a, b, null], 4 give [a, b, c, d], 0 give [null].
                if (path.size() != 0) {
                    if (path.size() == 4 || path.get(path.size() - 1) == null) {
                    } else {
                        linkedList.add(null);
                    }
                } else {
                    linkedList.add(null);
                }
            }
            // Refreshes the grid from the rebuilt list, which is the same instance the adapter was
            // created with.
            gridviewAdapter.update(linkedList);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the App.addActivity call from onCreate.
        App.removeActivity(this);
    }
}
