package com.brariro.activity.commodityList;

import com.brariro.R;

import zalbefen.dev.view.annotation.InjectLayout;

/**
 * The product detail page opened for a group-buy product (type "Groupbuy"): the same page and
 * views as CommodityTwoActivity, which shows the open groups, the group price and the
 * start-a-group button in that mode.
 */
@InjectLayout(R.layout.activity_commodity_two)
public class GroupCommodityActivity extends CommodityTwoActivity {
}
