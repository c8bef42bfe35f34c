/*
 * Binds OwnerCenterActivity's header container, title text and back-icon view with ButterKnife. By
 * default they are found in the window's decor view. A missing id or a wrong view type makes
 * findRequiredViewAsType fail. unbind sets the three fields back to null. It clears target first,
 * so calling it again throws IllegalStateException.
 */
package com.velbedex.activity.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class OwnerCenterActivity_ViewBinding implements Unbinder {
  private OwnerCenterActivity target;

  @UiThread
  public OwnerCenterActivity_ViewBinding(OwnerCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OwnerCenterActivity_ViewBinding(OwnerCenterActivity target, View source) {
    this.target = target;

    target.rlTopHeader = Utils.findRequiredViewAsType(source, R.id.rlTopHeader, "field 'rlTopHeader'", RelativeLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerLeft = Utils.findRequiredViewAsType(source, R.id.header_left, "field 'headerLeft'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnerCenterActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTopHeader = null;
    target.headerText = null;
    target.headerLeft = null;
  }
}
