/*
 * Binds JiangliAccountActivity's annotated view fields to views in its layout and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, and the
 * two-argument constructor fills each field by id with a type check. unbind nulls the target and
 * every field, so a second call fails.
 */
package com.brariro.fragement.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class JiangliAccountActivity_ViewBinding implements Unbinder {
  private JiangliAccountActivity target;

  @UiThread
  public JiangliAccountActivity_ViewBinding(JiangliAccountActivity target) {
    // With only an activity given, the search root is its whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiangliAccountActivity_ViewBinding(JiangliAccountActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type. The quoted field name is passed
    // along with the id and class.
    target.headerLeft = Utils.findRequiredViewAsType(source, R.id.header_left, "field 'headerLeft'", ImageView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", ImageView.class);
    target.walletTabLayout = Utils.findRequiredViewAsType(source, R.id.walletTabLayout, "field 'walletTabLayout'", TabLayout.class);
    target.wallteViewpager = Utils.findRequiredViewAsType(source, R.id.wallteViewpager, "field 'wallteViewpager'", ViewPager.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txtMoney, "field 'txtMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiangliAccountActivity target = this.target;
    // A null target means unbind already ran, so the second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLeft = null;
    target.headerText = null;
    target.headerRight = null;
    target.walletTabLayout = null;
    target.wallteViewpager = null;
    target.spinner = null;
    target.txtMoney = null;
  }
}
