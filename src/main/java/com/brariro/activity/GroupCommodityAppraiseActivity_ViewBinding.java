/*
 * Binds the activity's annotated view fields to views found by id, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view. Each lookup throws an
 * exception naming the field when the view is missing or has another type.
 */
package com.brariro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

import zalbefen.dev.view.common.fulllist.FlowLayout;
import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

public class GroupCommodityAppraiseActivity_ViewBinding implements Unbinder {
  private GroupCommodityAppraiseActivity target;

  @UiThread
  public GroupCommodityAppraiseActivity_ViewBinding(GroupCommodityAppraiseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupCommodityAppraiseActivity_ViewBinding(GroupCommodityAppraiseActivity target,
      View source) {
    this.target = target;

    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", ExSwipeRefreshLayout.class);
    target.headerLeft = Utils.findRequiredViewAsType(source, R.id.header_left, "field 'headerLeft'", ImageView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupCommodityAppraiseActivity target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once unbinding is done.
    target.flowLayout = null;
    target.list = null;
    target.refreshLayout = null;
    target.headerLeft = null;
    target.headerText = null;
    target.headerRight = null;
  }
}
