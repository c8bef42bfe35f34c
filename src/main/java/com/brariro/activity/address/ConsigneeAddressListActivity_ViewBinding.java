/*
 * Connects ConsigneeAddressListActivity's view fields to the views found under a root view, and
 * forwards clicks on the add-address button to the activity's onClick. The constructor looks up
 * every view at once and throws if one is missing or has the wrong type. unbind then undoes all of
 * this, and it can be called only once.
 */
package com.brariro.activity.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brariro.R;

import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

public class ConsigneeAddressListActivity_ViewBinding implements Unbinder {
  private ConsigneeAddressListActivity target;

  /**
   * Kept separately so that unbind can still remove the click listener after the activity's field
   * has been set to null.
   */
  private View addNewAddressView;

  @UiThread
  public ConsigneeAddressListActivity_ViewBinding(ConsigneeAddressListActivity target) {
    // Using the window's decor view as the root lets the lookups reach every view in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsigneeAddressListActivity_ViewBinding(final ConsigneeAddressListActivity target,
      View source) {
    this.target = target;

    View view;
    target.headerLeft = Utils.findRequiredViewAsType(source, R.id.header_left, "field 'headerLeft'", ImageView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", ImageView.class);
    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", ListView.class);
    // findRequiredView followed by castView is used here instead of findRequiredViewAsType because
    // this view also needs a click listener.
    view = Utils.findRequiredView(source, R.id.addNewAddress, "field 'addNewAddress' and method 'onClick'");
    target.addNewAddress = Utils.castView(view, R.id.addNewAddress, "field 'addNewAddress'", Button.class);
    addNewAddressView = view;
    // The debouncing listener ignores a repeat click that arrives before the first one is handled,
    // so a double tap opens the add screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", ExSwipeRefreshLayout.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsigneeAddressListActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLeft = null;
    target.headerText = null;
    target.headerRight = null;
    target.list = null;
    target.addNewAddress = null;
    target.refreshLayout = null;
    target.headerRightText = null;

    addNewAddressView.setOnClickListener(null);
    addNewAddressView = null;
  }
}
