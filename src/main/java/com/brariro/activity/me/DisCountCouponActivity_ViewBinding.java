/*
 * Connects the @BindView fields of DisCountCouponActivity to views in its layout, and releases
 * them again. ButterKnife.bind(this) in the activity finds this class by name and uses the
 * one-argument constructor, which searches from the window's decor view; the two-argument form
 * accepts any root view. Each lookup uses the same id as the field's annotation, and unbind nulls
 * the same fifteen fields it assigned.
 */
package com.brariro.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

public class DisCountCouponActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. It becomes null after unbind, which is how a second
   * unbind is detected.
   */
  private DisCountCouponActivity target;

  @UiThread
  public DisCountCouponActivity_ViewBinding(DisCountCouponActivity target) {
    // The decor view holds the whole window content, so every id in the activity's content view
    // can be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisCountCouponActivity_ViewBinding(DisCountCouponActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or if the view is not the
    // stated class; the quoted field name appears in that error.
    target.headerLeftText = Utils.findRequiredViewAsType(source, R.id.headerLeftText, "field 'headerLeftText'", TextView.class);
    target.headerLeft = Utils.findRequiredViewAsType(source, R.id.header_left, "field 'headerLeft'", ImageView.class);
    target.goHomeImage = Utils.findRequiredViewAsType(source, R.id.goHomeImage, "field 'goHomeImage'", ImageView.class);
    target.homeTopSearchEdit = Utils.findRequiredViewAsType(source, R.id.homeTopSearchEdit, "field 'homeTopSearchEdit'", EditText.class);
    target.llHomeTopSearch = Utils.findRequiredViewAsType(source, R.id.llHomeTopSearch, "field 'llHomeTopSearch'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", ImageView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.rlTopHeader = Utils.findRequiredViewAsType(source, R.id.rlTopHeader, "field 'rlTopHeader'", RelativeLayout.class);
    // The list is looked up by the platform id android.R.id.list, not by an app-defined id.
    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", ExSwipeRefreshLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.emptyImg, "field 'emptyImg'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.emptyText, "field 'emptyText'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisCountCouponActivity target = this.target;
    // This guard makes unbind single-use: a repeat call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so they are not reached
    // after unbinding.
    target.headerLeftText = null;
    target.headerLeft = null;
    target.goHomeImage = null;
    target.homeTopSearchEdit = null;
    target.llHomeTopSearch = null;
    target.headerText = null;
    target.headerRightText = null;
    target.headerRight = null;
    target.frameLayout = null;
    target.rlTopHeader = null;
    target.list = null;
    target.refreshLayout = null;
    target.emptyImg = null;
    target.emptyText = null;
    target.emptyView = null;
  }
}
