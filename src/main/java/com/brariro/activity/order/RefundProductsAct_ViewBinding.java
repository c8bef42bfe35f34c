/*
 * Looks up the five header and pager views of RefundProductsAct in a root view and assigns them to
 * its fields; every lookup fails if the id is missing or the view has another type. unbind nulls
 * those same fields and may be called only once.
 */
package com.brariro.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class RefundProductsAct_ViewBinding implements Unbinder {
  private RefundProductsAct target;

  @UiThread
  public RefundProductsAct_ViewBinding(RefundProductsAct target) {
    // Uses the window's decor view as the search root, so it only finds the views after the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundProductsAct_ViewBinding(RefundProductsAct target, View source) {
    this.target = target;

    target.headerLeft = Utils.findRequiredViewAsType(source, R.id.header_left, "field 'headerLeft'", ImageView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", ImageView.class);
    target.refundTabLayout = Utils.findRequiredViewAsType(source, R.id.refundTabLayout, "field 'refundTabLayout'", TabLayout.class);
    target.refundViewpager = Utils.findRequiredViewAsType(source, R.id.refundViewpager, "field 'refundViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundProductsAct target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLeft = null;
    target.headerText = null;
    target.headerRight = null;
    target.refundTabLayout = null;
    target.refundViewpager = null;
  }
}
