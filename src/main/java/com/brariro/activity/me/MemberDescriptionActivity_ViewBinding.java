/*
 * Assigns the four header fields of MemberDescriptionActivity from views under a root view and
 * clears them on unbind. The one-argument constructor searches from the window decor view, which
 * is what ButterKnife.bind(this) in the activity uses.
 */
package com.brariro.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class MemberDescriptionActivity_ViewBinding implements Unbinder {
  private MemberDescriptionActivity target;

  @UiThread
  public MemberDescriptionActivity_ViewBinding(MemberDescriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberDescriptionActivity_ViewBinding(MemberDescriptionActivity target, View source) {
    this.target = target;

    // Each lookup throws if an id is missing or has the wrong view class, so the layout set in
    // onCreate must contain all four ids.
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerLeft = Utils.findRequiredViewAsType(source, R.id.header_left, "field 'headerLeft'", ImageView.class);
    target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberDescriptionActivity target = this.target;
    // target also serves as the bound flag: after the first unbind it is null, and a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerText = null;
    target.headerRightText = null;
    target.headerLeft = null;
    target.headerRight = null;
  }
}
