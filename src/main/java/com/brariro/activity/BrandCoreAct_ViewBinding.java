/*
 * Connects BrandCoreAct's annotated fields and click handler to its layout. The constructor looks
 * up each required view by id, casts it and assigns it to the target, then attaches debouncing
 * click listeners on header_left and header_right that both call onViewClicked. unbind reverses
 * this once by nulling the fields and detaching the listeners.
 */
package com.brariro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brariro.R;

public class BrandCoreAct_ViewBinding implements Unbinder {
  private BrandCoreAct target;

  /**
   * These two fields keep the clickable header views so that unbind can detach their listeners.
   */
  private View view2131689785;

  private View view2131690409;

  @UiThread
  public BrandCoreAct_ViewBinding(BrandCoreAct target) {
    // Binds against the activity's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandCoreAct_ViewBinding(final BrandCoreAct target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.header_left, "field 'headerLeft' and method 'onViewClicked'");
    target.headerLeft = Utils.castView(view, R.id.header_left, "field 'headerLeft'", ImageView.class);
    view2131689785 = view;
    // Debouncing swallows rapid repeat clicks, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_right, "field 'headerRight' and method 'onViewClicked'");
    target.headerRight = Utils.castView(view, R.id.header_right, "field 'headerRight'", ImageView.class);
    view2131690409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.brandGv = Utils.findRequiredViewAsType(source, R.id.brandGv, "field 'brandGv'", GridView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandCoreAct target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLeft = null;
    target.headerText = null;
    target.headerRight = null;
    target.brandGv = null;
    target.headerRightText = null;

    view2131689785.setOnClickListener(null);
    view2131689785 = null;
    view2131690409.setOnClickListener(null);
    view2131690409 = null;
  }
}
