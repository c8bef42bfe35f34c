/*
 * Connects the five @BindView fields of ExpenseCalendarACtivity to views found under a root view,
 * and nulls them on unbind. The one-argument constructor searches from the window's decor view,
 * and ButterKnife.bind(this) in the activity relies on that form. The appNet field is not touched
 * here.
 */
package com.brariro.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

public class ExpenseCalendarACtivity_ViewBinding implements Unbinder {
  private ExpenseCalendarACtivity target;

  @UiThread
  public ExpenseCalendarACtivity_ViewBinding(ExpenseCalendarACtivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpenseCalendarACtivity_ViewBinding(ExpenseCalendarACtivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, and names the field
    // in the message.
    target.headerLeft = Utils.findRequiredViewAsType(source, R.id.header_left, "field 'headerLeft'", ImageView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", ImageView.class);
    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", ExSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpenseCalendarACtivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLeft = null;
    target.headerText = null;
    target.headerRight = null;
    target.list = null;
    target.refreshLayout = null;
  }
}
