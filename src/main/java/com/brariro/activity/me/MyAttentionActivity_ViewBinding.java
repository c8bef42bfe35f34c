/*
 * ButterKnife binding for MyAttentionActivity. The constructor looks up each required view in the
 * source view and stores it in the activity's fields, throwing if a view is missing or has the
 * wrong type. It also routes clicks on header_right_text to the activity's onClick through a
 * debouncing listener. unbind clears those fields and the listener, and it may run only once.
 */
package com.brariro.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brariro.R;

import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

public class MyAttentionActivity_ViewBinding implements Unbinder {
  private MyAttentionActivity target;

  private View headerRightTextView;

  @UiThread
  public MyAttentionActivity_ViewBinding(MyAttentionActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAttentionActivity_ViewBinding(final MyAttentionActivity target, View source) {
    this.target = target;

    View view;
    target.headerLeft = Utils.findRequiredViewAsType(source, R.id.header_left, "field 'headerLeft'", ImageView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_right_text, "field 'headerRightText' and method 'onClick'");
    target.headerRightText = Utils.castView(view, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    // Kept so that unbind can detach the click listener after the activity reference is cleared.
    headerRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", ImageView.class);
    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", ExSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAttentionActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLeft = null;
    target.headerText = null;
    target.headerRightText = null;
    target.headerRight = null;
    target.list = null;
    target.refreshLayout = null;

    headerRightTextView.setOnClickListener(null);
    headerRightTextView = null;
  }
}
