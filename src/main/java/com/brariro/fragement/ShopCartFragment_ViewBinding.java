/*
 * Connects ShopCartFragment's view fields to views inside a given root view and releases them
 * again. The constructor looks up each id in source and casts it to the field's type, failing at
 * once if a required view is absent. unbind clears the same fields and can succeed only once per
 * binding.
 */
package com.brariro.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

/**
 * Keeps the target so unbind can null its fields; a null target marks the binding as released.
 */
public class ShopCartFragment_ViewBinding implements Unbinder {
  private ShopCartFragment target;

  /**
   * Must run on the UI thread. Each findRequiredViewAsType throws IllegalStateException, with the
   * quoted field description in its message, when the id is missing or the view is of another
   * class.
   */
  @UiThread
  public ShopCartFragment_ViewBinding(ShopCartFragment target, View source) {
    this.target = target;

    target.headerLeftText = Utils.findRequiredViewAsType(source, R.id.headerLeftText, "field 'headerLeftText'", TextView.class);
    target.headerLeft = Utils.findRequiredViewAsType(source, R.id.header_left, "field 'headerLeft'", ImageView.class);
    target.goHomeImage = Utils.findRequiredViewAsType(source, R.id.goHomeImage, "field 'goHomeImage'", ImageView.class);
    target.homeTopSearchEdit = Utils.findRequiredViewAsType(source, R.id.homeTopSearchEdit, "field 'homeTopSearchEdit'", EditText.class);
    target.llHomeTopSearch = Utils.findRequiredViewAsType(source, R.id.llHomeTopSearch, "field 'llHomeTopSearch'", LinearLayout.class);
    target.disCountPrice = Utils.findRequiredViewAsType(source, R.id.disCountPrice, "field 'disCountPrice'", TextView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", ImageView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.rlTopHeader = Utils.findRequiredViewAsType(source, R.id.rlTopHeader, "field 'rlTopHeader'", RelativeLayout.class);
    // This list is found by the platform id android.R.id.list rather than an app id.
    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", ExSwipeRefreshLayout.class);
    target.checkAll = Utils.findRequiredViewAsType(source, R.id.checkAll, "field 'checkAll'", CheckBox.class);
    target.settlementTotalMoney = Utils.findRequiredViewAsType(source, R.id.settlementTotalMoney, "field 'settlementTotalMoney'", TextView.class);
    target.settlementButton = Utils.findRequiredViewAsType(source, R.id.settlementButton, "field 'settlementButton'", Button.class);
    target.drag2Collect = Utils.findRequiredViewAsType(source, R.id.Drag2Collect, "field 'drag2Collect'", Button.class);
    target.settlementDelete = Utils.findRequiredViewAsType(source, R.id.settlementDelete, "field 'settlementDelete'", Button.class);
    target.llTotalPrice = Utils.findRequiredViewAsType(source, R.id.llTotalPrice, "field 'llTotalPrice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCartFragment target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the destroyed view hierarchy be collected while the
    // fragment object lives on.
    target.headerLeftText = null;
    target.headerLeft = null;
    target.goHomeImage = null;
    target.homeTopSearchEdit = null;
    target.llHomeTopSearch = null;
    target.disCountPrice = null;
    target.headerText = null;
    target.headerRightText = null;
    target.headerRight = null;
    target.frameLayout = null;
    target.rlTopHeader = null;
    target.list = null;
    target.refreshLayout = null;
    target.checkAll = null;
    target.settlementTotalMoney = null;
    target.settlementButton = null;
    target.drag2Collect = null;
    target.settlementDelete = null;
    target.llTotalPrice = null;
  }
}
