/*
 * Binds the three header views of UserProtocolActivity and connects a click on the left one to the
 * activity's onViewClicked. The clicked view is also kept in the binding itself so unbind can
 * remove its listener after clearing the activity's fields. unbind can run once only.
 */
package com.brariro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brariro.R;

public class UserProtocolActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind.
   */
  private UserProtocolActivity target;

  /**
   * Kept here so unbind can detach the click listener even after the activity's headerLeft field
   * is cleared.
   */
  private View headerLeftView;

  @UiThread
  public UserProtocolActivity_ViewBinding(UserProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserProtocolActivity_ViewBinding(final UserProtocolActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched untyped first because it serves both the field and the click method,
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.header_left, "field 'headerLeft' and method 'onViewClicked'");
    target.headerLeft = Utils.castView(view, R.id.header_left, "field 'headerLeft'", ImageView.class);
    headerLeftView = view;
    // The debouncing listener drops a tap that follows another too closely, so one quick double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProtocolActivity target = this.target;
    // Repeat calls throw because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLeft = null;
    target.headerText = null;
    target.headerRight = null;

    // Removing the listener stops the retained view from pointing back to the activity through the
    // anonymous listener.
    headerLeftView.setOnClickListener(null);
    headerLeftView = null;
  }
}
