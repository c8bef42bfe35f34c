/*
 * Displays a group-buy join screen for the product passed in the "date" intent extra. It sets the
 * header title, the message badge, the first product image, the name and both prices. All setup
 * happens in initview, which onCreate calls once after ButterKnife binding.
 */
package com.brariro.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brariro.R;
import com.brariro.bean.CommodityDetailBean;
import com.brariro.bean.GroupInfo;
import com.brariro.utils.BadgeViewUtil;
import com.brariro.utils.SPUtils;

import zalbefen.dev.view.actbase.BaseActivity;

public class GroupPurchaseActivity extends BaseActivity {
    @BindView(R.id.header_right)
    ImageView headerRight;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.productDiscountPrice)
    TextView productDiscountPrice;
    @BindView(R.id.productPrice)
    TextView productPrice;
    @BindView(R.id.commoditySpecImg)
    ImageView commoditySpecImg;
    @BindView(R.id.productInfos)
    TextView productInfos;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.tips)
    TextView tips;
    private GroupInfo groupInfo;
    private Intent intent;
    private CommodityDetailBean date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_purchase);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        headerText.setText("团购参团");
        // The badge count is the int stored under "message_number" in SPUtils, shown on the right
        // header icon.
        BadgeViewUtil.setBadgeView(GroupPurchaseActivity.this, SPUtils.getInt(GroupPurchaseActivity.this, "message_number"), headerRight);
        intent = getIntent();
        date = (CommodityDetailBean) intent.getSerializableExtra("date");
        groupInfo = (GroupInfo) intent.getSerializableExtra("groupInfo");
        // The image list needs at least one entry, or get(0) throws. Each backslash in the stored
        // path becomes a slash, so "img\x.jpg" turns into "img/x.jpg" before it is appended to the
        // file base address.
        Glide.with(GroupPurchaseActivity.this).load("https://shop.example/files/" + date.getImgList().get(0).getProduct_img_small().replaceAll("\\\\","/")).into(commoditySpecImg);
        name.setText( date.getP_product_name());
        productDiscountPrice.setText("¥" + date.getDiscount_price()+"/件");
        productPrice.setText("¥" + date.getProduct_price());
        // setFlags replaces all of the paint's flags, so anti-aliasing is set again alongside the
        // strike-through on the original price.
        productPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);


    }
}
