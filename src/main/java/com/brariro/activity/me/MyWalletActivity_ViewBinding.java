/*
 * Binds the view fields of MyWalletActivity to views found by id under a root view, and sets them
 * back to null on unbind. Only views are bound here and no click listeners are attached, so the
 * activity sets its own listeners in code.
 */
package com.brariro.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Without an explicit root, views are looked up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the string names the
    // field in that error.
    target.headerLeft = Utils.findRequiredViewAsType(source, R.id.header_left, "field 'headerLeft'", ImageView.class);
    target.wallteImage = Utils.findRequiredViewAsType(source, R.id.wallteImage, "field 'wallteImage'", ImageView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", ImageView.class);
    target.wallteBalance = Utils.findRequiredViewAsType(source, R.id.wallteBalance, "field 'wallteBalance'", TextView.class);
    target.wallteTypeName = Utils.findRequiredViewAsType(source, R.id.wallteTypeName, "field 'wallteTypeName'", Button.class);
    target.walletTabLayout = Utils.findRequiredViewAsType(source, R.id.walletTabLayout, "field 'walletTabLayout'", TabLayout.class);
    target.wallteViewpager = Utils.findRequiredViewAsType(source, R.id.wallteViewpager, "field 'wallteViewpager'", ViewPager.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // A binding can be released only once; a second unbind fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no views after unbind.
    target.headerLeft = null;
    target.wallteImage = null;
    target.headerText = null;
    target.headerRight = null;
    target.wallteBalance = null;
    target.wallteTypeName = null;
    target.walletTabLayout = null;
    target.wallteViewpager = null;
    target.spinner = null;
  }
}
