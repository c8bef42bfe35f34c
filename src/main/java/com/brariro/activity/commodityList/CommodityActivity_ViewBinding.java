/*
 * Binds CommodityActivity's four view fields by resource id and clears them again on unbind.
 */
package com.brariro.activity.commodityList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class CommodityActivity_ViewBinding implements Unbinder {
  private CommodityActivity target;

  /**
   * Looks views up in the activity's decor view, the top-level view of its window.
   */
  @UiThread
  public CommodityActivity_ViewBinding(CommodityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityActivity_ViewBinding(CommodityActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the given type;
    // the quoted string names the field in that message.
    target.commodityTablayout = Utils.findRequiredViewAsType(source, R.id.commodityTablayout, "field 'commodityTablayout'", TabLayout.class);
    target.commodityViewpager = Utils.findRequiredViewAsType(source, R.id.commodityViewpager, "field 'commodityViewpager'", ViewPager.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img, "field 'imgBack'", ImageView.class);
    target.news = Utils.findRequiredViewAsType(source, R.id.news, "field 'news'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commodityTablayout = null;
    target.commodityViewpager = null;
    target.imgBack = null;
    target.news = null;
  }
}
