/*
 * Binds CommunityServiceActivity's views with ButterKnife: the title bar views, the TabLayout and
 * the ViewPager. The constructor looks up each one by id under a root view and stores it in the
 * activity's field. unbind sets them back to null. A missing id or a wrong view type makes
 * findRequiredViewAsType fail, so the activity's layout must contain all five views. unbind can
 * run only once; a second call throws IllegalStateException.
 */
package com.velbedex.activity.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class CommunityServiceActivity_ViewBinding implements Unbinder {
  private CommunityServiceActivity target;

  @UiThread
  public CommunityServiceActivity_ViewBinding(CommunityServiceActivity target) {
    // With no root given, searches the window's decor view, which holds the whole content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityServiceActivity_ViewBinding(CommunityServiceActivity target, View source) {
    this.target = target;

    target.rlTopHeader = Utils.findRequiredViewAsType(source, R.id.rlTopHeader, "field 'rlTopHeader'", RelativeLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerLeft = Utils.findRequiredViewAsType(source, R.id.header_left, "field 'headerLeft'", ImageView.class);
    target.orderTabLayout = Utils.findRequiredViewAsType(source, R.id.orderTabLayout, "field 'orderTabLayout'", TabLayout.class);
    target.orderViewpager = Utils.findRequiredViewAsType(source, R.id.orderViewpager, "field 'orderViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityServiceActivity target = this.target;
    // target was set to null by the first unbind, so this check catches a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTopHeader = null;
    target.headerText = null;
    target.headerLeft = null;
    target.orderTabLayout = null;
    target.orderViewpager = null;
  }
}
