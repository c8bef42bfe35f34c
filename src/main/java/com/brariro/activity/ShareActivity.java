/*
 * Shows the payment-success screen for one order. onCreate reads the "Orderid" and "type" extras,
 * sets up the header and views, then requests the order details and the recommended products,
 * passing type, 0 and 6. getMemberOrderInfo fills the address and the first item, and
 * getRecommendProductList fills the grid. type picks between the group and ordinary frames; the
 * click handlers open the order detail or a recommended product, or share an invitation.
 */
package com.brariro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brariro.R;
import com.brariro.activity.commodityList.CommodityTwoActivity;
import com.brariro.activity.order.OrderDetailActivity;
import com.brariro.adapter.commodifyAdapter.CommodifyListAdapter;
import com.brariro.bean.ComBean;
import com.brariro.bean.OrderDetailBean;
import com.brariro.bean.ProductBean;
import com.brariro.bean.Recommend;
import com.brariro.net.App;
import com.brariro.net.AppNet;
import com.brariro.utils.BadgeViewUtil;
import com.brariro.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import zalbefen.dev.view.actbase.BaseActivity;
import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.InjectSrv;
import zalbefen.dev.view.common.fulllist.CustomerGridView;

/**
 * 支付成功. Opened after a payment with "Orderid", "type" and, for group-buy orders, "pos". Shows
 * the paid order's address and product. "ordinary" and "group" (a group product bought alone)
 * show the ordinary frame; "groups" (a group started or joined) shows the group frame, whose
 * Invitation asks friends to join. readorder opens the order detail; gv shows recommended products.
 */
@InjectLayout(R.layout.activity_share)
public class ShareActivity extends BaseActivity {
    @InjectSrv(AppNet.class)
    AppNet appNet;
    TextView headerLeftText;
    ImageView headerLeft;
    ImageView goHomeImage;
    ImageView TopSearch;
    EditText homeTopSearchEdit;
    LinearLayout llHomeTopSearch;
    TextView headerText;
    TextView headerRightText;
    ImageView headerRight;
    FrameLayout frameLayout;
    RelativeLayout rlTopHeader;
    TextView addressUser;
    TextView addressDetail;
    LinearLayout goSelectorAddress;
    ImageView productImage;
    TextView productName;
    TextView productSpec;
    TextView productPrices;
    TextView productNumbers;
    LinearLayout list;
    TextView Invitation;
    CustomerGridView gv;
    FrameLayout group;
    FrameLayout ordinary;
    TextView readorder;

    /**
     * Order id from the intent; used for the detail request and handed on as "orderId" when
     * readorder is tapped.
     */
    private String Orderid;
    /**
     * Payment type from the intent; only "groups" shows the group frame, and any other value or
     * null shows the ordinary one.
     */
    private String type;
    /**
     * Order detail from the last successful reply; stays null until one arrives.
     */
    private OrderDetailBean data;
    private CommodifyListAdapter recommendAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        App.addActivity(this);
        Orderid = getIntent().getStringExtra("Orderid");
        type = getIntent().getStringExtra("type");
        initTitle();
        // initView runs before the requests so the recommendation adapter exists when its reply
        // fills it.
        initView();
        appNet.getMemberOrderInfo(Orderid);
        appNet.getRecommendProductList(type, 0, 6);
    }

    private void initTitle() {
        headerText.setText("支付成功");
        headerLeftText.setVisibility(View.GONE);
        goHomeImage.setVisibility(View.GONE);
        TopSearch.setVisibility(View.GONE);
        llHomeTopSearch.setVisibility(View.GONE);
        headerRightText.setVisibility(View.GONE);
        // The right header icon gets a badge with the stored "message_number" count.
        BadgeViewUtil.setBadgeView(this, SPUtils.getInt(this, "message_number"), headerRight);
        headerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        if ("groups".equals(type)) {
            group.setVisibility(View.VISIBLE);
            ordinary.setVisibility(View.GONE);
        } else {
            group.setVisibility(View.GONE);
            ordinary.setVisibility(View.VISIBLE);
        }
        recommendAdapter = new CommodifyListAdapter(this);
        gv.setAdapter(recommendAdapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ShareActivity.this, CommodityTwoActivity.class);
                // The clicked grid position indexes the adapter, so the product opened is the one
                // drawn in that cell; "buy" is passed as its type.
                intent.putExtra("pid", recommendAdapter.getItem(position).getProduct_id());
                intent.putExtra("type", "buy");
                startActivity(intent);
            }
        });
        readorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShareActivity.this, OrderDetailActivity.class);
                intent.putExtra("orderId", Orderid);
                intent.putExtra("type", "ord");
                startActivity(intent);
            }
        });
        Invitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is read back from the screen, so the invitation carries whichever name
                // getMemberOrderInfo last set.
                String name = productName.getText().toString();
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_TEXT, "我正在拼团购买" + name + "，快来和我一起拼单吧！");
                // A plain-text ACTION_SEND shown through a chooser lets the user pick any app that
                // can share text.
                startActivity(Intent.createChooser(send, "邀请好友"));
            }
        });
    }

    /**
     * Null or failed replies are ignored, leaving the views as they were.
     */
    public void getMemberOrderInfo(ComBean<OrderDetailBean> res) {
        if (res != null && res.success) {
            data = res.data;
            // Name and phone are separated by two spaces, while the area and street are joined
            // with no separator.
            addressUser.setText(data.getAddressUser() + "  " + data.getAddressUserPhone());
            addressDetail.setText(data.getAddressFullName() + data.getAddressDetailed());
            List<OrderDetailBean.ItemListBean> itemList = data.getItemList();
            // Only the first item is shown; an order with no items leaves the product views
            // untouched.
            if (itemList != null && !itemList.isEmpty()) {
                OrderDetailBean.ItemListBean item = itemList.get(0);
                productName.setText(item.getProductName());
                String spec = "";
                // Each spec becomes "name:item" plus four spaces, e.g. Colour Red and Size L give
                // "Colour:Red    Size:L    ", trailing spaces included.
                for (OrderDetailBean.ItemListBean.SpecListBean specListBean : item.getSpecList()) {
                    spec += specListBean.getSpecName() + ":" + specListBean.getSpecItemName() + "    ";
                }
                productSpec.setText(spec);
                // Sale type "1" prices the item in points from saleGrade; any other value shows
                // productPrice after a yuan sign.
                if ("1".equals(item.getProductSaleType())) {
                    productPrices.setText(item.getSaleGrade() + " 积分");
                } else {
                    productPrices.setText("¥ " + item.getProductPrice());
                }
                productNumbers.setText("x " + item.getProductNum());
                // The cover path is appended to a fixed image base, loaded at 150x150
                // centre-cropped, with the none image on failure.
                Glide.with(this).load("https://images.shop.example/media/" + item.getProductCover())
                        .override(150, 150).centerCrop().error(R.mipmap.none).into(productImage);
            }
        }
    }

    public void getRecommendProductList(ComBean<List<Recommend>> res) {
        // Fills the grid only for a successful reply carrying data; the list is copied into an
        // ArrayList of ProductBean for the adapter.
        if (res != null && res.success && res.data != null) {
            recommendAdapter.setDataSource(new ArrayList<ProductBean>(res.data));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);
    }
}
