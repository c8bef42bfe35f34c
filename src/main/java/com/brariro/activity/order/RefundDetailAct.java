/*
 * Shows the details of one return or refund order and lets the user submit courier details for the
 * returned goods. onCreate binds the views, reads the order id from the "oid" extra and requests
 * the details through AppNet. The public methods getRefundOrderInfo and saveReturnNum take ComBean
 * results and share their names with the AppNet calls. getRefundOrderInfo fills the screen, stores
 * the record id in the id field, and uses the refund state code to choose which rows, address
 * block and submit button appear and whether the courier fields can be edited. Tapping
 * submitRefund checks both courier fields and sends them, together with that stored id, through
 * saveReturnNum.
 */
package com.brariro.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brariro.R;
import com.brariro.activity.BigImageActivity;
import com.brariro.adapter.RefundGVAdapter;
import com.brariro.bean.ComBean;
import com.brariro.bean.RefundBean;
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.BadgeViewUtil;
import com.brariro.utils.SPUtils;
import com.brariro.utils.ToastUtils;

import java.io.Serializable;
import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;

/**
 * ButterKnife.bind in onCreate expects the layout named here to contain every id bound below, and
 * fails if one is missing.
 */
@InjectLayout(R.layout.ctivity_refund)//退款详情
public class RefundDetailAct extends BaseActivity {

    @BindView(R.id.header_left)
    ImageView headerLeft;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.refundOrderState)
    TextView refundOrderState;
    @BindView(R.id.header_right)
    ImageView headerRight;
    @BindView(R.id.refundOrderNum)
    TextView refundOrderNum;
    @BindView(R.id.refundImage)
    ImageView refundImage;
    @BindView(R.id.refundName)
    TextView refundName;
    @BindView(R.id.refundSpec)
    TextView refundSpec;
    @BindView(R.id.refundNprice)
    TextView refundNprice;
    @BindView(R.id.refundOPrice)
    TextView refundOPrice;
    @BindView(R.id.refundOrderNumber)
    TextView refundOrderNumber;
    @BindView(R.id.refundReason)
    TextView refundReason;
    @BindView(R.id.refundPrice)
    TextView refundPrice;
    @BindView(R.id.refundRemark)
    TextView refundRemark;
    @BindView(R.id.refundGv)
    GridView refundGv;
    @BindView(R.id.refundExpress)
    EditText refundExpress;
    @BindView(R.id.refundExpressNum)
    EditText refundExpressNum;
    @BindView(R.id.submitRefund)
    Button submitRefund;

    @BindView(R.id.llCompany)
    LinearLayout llCompany;
    @BindView(R.id.llNum)
    LinearLayout llNum;
    @BindView(R.id.goSelectorAddress)
    LinearLayout goSelectorAddress;
    @BindView(R.id.addressUser)
    TextView addressUser;
    @BindView(R.id.addressDetail)
    TextView addressDetail;
    /**
     * Injected by InjectSrv rather than created here; both the detail request and the courier
     * submission go through it.
     */
    @InjectSrv(AppNet.class)
    AppNet appNet;
    @BindView(R.id.llVIew)
    View llVIew;
    /**
     * Created once in initView; it feeds the evidence image grid, and item clicks read its current
     * list back.
     */
    private RefundGVAdapter mAdapter;
    /**
     * Record id taken from a successful detail reply and sent by saveReturnNum; it stays null
     * until that reply arrives.
     */
    private String id;
    /**
     * The order id from the launching intent, used only to request the details.
     */
    private String oid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first because initTitle and initView use bound views; initView must
        // run before loadData because it sets the oid that loadData sends.
        ButterKnife.bind(this);
        // Registers with App's activity list; onDestroy removes it again.
        App.addActivity(this);
        initTitle();
        initView();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the saved "message_number" count each time the screen returns, so the header
        // badge reflects changes made while another screen was in front.
        BadgeViewUtil.setBadgeView(this, SPUtils.getInt(this, "message_number"), headerRight);
    }

    private void initTitle() {
        BadgeViewUtil.setBadgeView(this, SPUtils.getInt(this, "message_number"), headerRight);
        headerText.setText("退货详情");
    }

    private void initView() {
        // RefundFragment.seeClick puts the list bean's id here.
        oid = getIntent().getStringExtra("oid");
        Log.e("refundTag", oid);
        if (mAdapter == null) {
            mAdapter = new RefundGVAdapter(this);
        }
        refundGv.setAdapter(mAdapter);

        refundGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The whole image list and the tapped position are passed so the big-image screen
                // can open at that picture; the Serializable cast compiles for any List, but the
                // extra only transfers if the list and its elements are serializable.
                List<RefundBean.ImgListBean> dateSource = mAdapter.getDateSource();
                Intent intent = new Intent(RefundDetailAct.this, BigImageActivity.class);
                intent.putExtra("type", "refund");
                intent.putExtra("path", (Serializable) dateSource);
                intent.putExtra("posi", position);
                startActivity(intent);
            }
        });
    }

    private void loadData() {
        appNet.getRefundOrderInfo(oid);
    }

    public void getRefundOrderInfo(ComBean<RefundBean> res) {
        // A null or unsuccessful reply leaves every view as the layout defined it.
        if (res != null && res.success) {
            RefundBean data = res.data;
            id = data.getId();
            refundOrderNum.setText(data.getRefundOrderNum());
            refundName.setText(data.getProductName());
            // The cover name is appended to a fixed image base address; if loading fails, the
            // launcher icon is shown instead.
            Glide.with(this)
                    .load("https://images.example/shop/" + data.getProductCover())
                    .asBitmap()
                    .dontTransform()
                    .dontAnimate()
                    .error(R.mipmap.ic_launcher).into(refundImage);
            // A quantity of 2 shows as "x2".
            refundOrderNumber.setText("x" + data.getRefundProductNum());
            refundPrice.setText("¥" + data.getReturnMoney());
            refundRemark.setText(data.getRefundDescribe());
            refundReason.setText(data.getReasonType());
            String name = data.getLogisticsName();
            refundExpress.setText(name);
            String code = data.getLogisticsCode();
            refundExpressNum.setText(code);
            addressUser.setText(data.getAddressUser() + ":" + data.getAddressUserPhone());
            addressDetail.setText(data.getFullName() + "," + data.getAddressDetailed());

            // Each spec becomes "name : item" followed by four spaces; for example, Color/Red and
            // Size/L give "Color : Red    Size : L    ". An empty list leaves the text blank.
            String spec = "";
            List<RefundBean.SpecListBean> specList = data.getSpecList();
            for (RefundBean.SpecListBean specListBean : specList) {
                spec = spec + specListBean.getSpecName() + " : " + specListBean.getSpecItemName() + "    ";
            }
            refundSpec.setText(spec);
            mAdapter.setDataSource(data.getImgList());
            String refundState = data.getRefundState();
            // State "0", pending review: nothing is due to ship yet, so the courier rows, their
            // divider and the return address are hidden.
            if (TextUtils.equals(refundState, "0")) {
                refundOrderState.setText("待审核");
                llCompany.setVisibility(View.GONE);
                llNum.setVisibility(View.GONE);
                llVIew.setVisibility(View.GONE);
                //等待审核
                goSelectorAddress.setVisibility(View.GONE);
            } else if (TextUtils.equals(refundState, "1")) {
                // State "1", awaiting return: this is the only branch that shows the submit
                // button, and the courier fields stay editable. The return address appears only
                // when the reply includes an address user.
                refundOrderState.setText("待退货");
                submitRefund.setVisibility(View.VISIBLE);
                if (data.getAddressUser() != null) {
                    goSelectorAddress.setVisibility(View.VISIBLE);
                } else {
                    goSelectorAddress.setVisibility(View.GONE);
                }
                //等待退货
            } else if (TextUtils.equals(refundState, "2")) {
                refundOrderState.setText("待确认");
                // State "2", awaiting confirmation: the courier details were already submitted, so
                // both edit fields lose focusability and show the saved values read-only.
                refundExpress.setFocusable(false);
                refundExpressNum.setFocusable(false);
                refundExpress.setFocusableInTouchMode(false);
                refundExpressNum.setFocusableInTouchMode(false);
                if (data.getAddressUser() != null) {
                    goSelectorAddress.setVisibility(View.VISIBLE);
                } else {
                    goSelectorAddress.setVisibility(View.GONE);
                }
                //等待确认
            } else if (TextUtils.equals(refundState, "3")) {
                refundOrderState.setText("待退款");
                //等待退款
                llCompany.setFocusable(false);
                llNum.setFocusable(false);
                refundExpress.setFocusable(false);
                refundExpressNum.setFocusable(false);
                refundExpress.setFocusableInTouchMode(false);
                refundExpressNum.setFocusableInTouchMode(false);
                if (data.getAddressUser() != null) {
                    goSelectorAddress.setVisibility(View.VISIBLE);
                } else {
                    goSelectorAddress.setVisibility(View.GONE);
                }
            } else if (TextUtils.equals(refundState, "4")) {
                refundOrderState.setText("已完成");
                //退款完成
                llCompany.setFocusable(false);
                llNum.setFocusable(false);
                refundExpress.setFocusable(false);
                refundExpressNum.setFocusable(false);
                refundExpress.setFocusableInTouchMode(false);
                refundExpressNum.setFocusableInTouchMode(false);
                if (data.getAddressUser() != null) {
                    goSelectorAddress.setVisibility(View.VISIBLE);
                } else {
                    goSelectorAddress.setVisibility(View.GONE);
                }
            } else if (TextUtils.equals(refundState, "5")) {
                refundOrderState.setText("已拒绝");
                //已拒绝
                llCompany.setVisibility(View.GONE);
                llNum.setVisibility(View.GONE);
                llVIew.setVisibility(View.GONE);
                llCompany.setFocusable(false);
                llNum.setFocusable(false);
                refundExpress.setFocusable(false);
                refundExpressNum.setFocusable(false);
                refundExpress.setFocusableInTouchMode(false);
                refundExpressNum.setFocusableInTouchMode(false);
                goSelectorAddress.setVisibility(View.GONE);
            }
            refundNprice.setText("¥" + data.getProductPrice());
            // The original-price view is hidden for every successful reply, whatever the state.
            refundOPrice.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.header_left, R.id.submitRefund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                break;
            case R.id.submitRefund:
                // Both inputs are trimmed, so an entry of only spaces counts as empty and is
                // refused with a toast before any request is sent.
                String company = refundExpress.getText().toString().trim();
                String companyNum = refundExpressNum.getText().toString().trim();
                if (TextUtils.isEmpty(company)) {
                    ToastUtils.s("快递公司不能为空哦！");
                    return;
                }
                if (TextUtils.isEmpty(companyNum)) {
                    ToastUtils.s("快递单号不能为空哦！");
                    return;
                }
                // Sends the record id stored by getRefundOrderInfo, not the oid from the intent.
                appNet.saveReturnNum(id, company, companyNum);
                break;
        }
    }

    public void saveReturnNum(ComBean res) {
        // On success the screen closes; on a failed reply the server's message is shown; a null
        // reply does nothing.
        if (res != null && res.success) {
            ToastUtils.s("确认成功");
            finish();
        } else if (res != null) {
            ToastUtils.s(res.message);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with App.addActivity in onCreate so the activity list does not keep a finished
        // screen.
        App.removeActivity(this);
    }
}
