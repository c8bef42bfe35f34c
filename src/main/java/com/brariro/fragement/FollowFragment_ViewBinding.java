/*
 * Binds FollowFragment's view fields from an inflated layout and later undoes it. The constructor
 * looks up each required view by id and casts it into the matching field. It gives three header
 * views click listeners that forward to the fragment's onClick, and keeps those three views so
 * unbind can detach the listeners. unbind clears every field and listener and may run only once.
 */
package com.brariro.fragement;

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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brariro.R;

import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

public class FollowFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; null means the bindings are already
   * gone.
   */
  private FollowFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View headerLeftView;
  private View headerRightTextView;
  private View headerRightView;

  @UiThread
  public FollowFragment_ViewBinding(final FollowFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field name in its message when the id is missing
    // or the view has another type.
    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", ExSwipeRefreshLayout.class);
    target.headerLeftText = Utils.findRequiredViewAsType(source, R.id.headerLeftText, "field 'headerLeftText'", TextView.class);
    // One lookup feeds both the field and the click listener, which is why the view is fetched
    // untyped and cast afterwards.
    view = Utils.findRequiredView(source, R.id.header_left, "field 'headerLeft' and method 'onClick'");
    target.headerLeft = Utils.castView(view, R.id.header_left, "field 'headerLeft'", ImageView.class);
    headerLeftView = view;
    // The debouncing listener drops a click that follows too soon after another, then forwards the
    // view to the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goHomeImage = Utils.findRequiredViewAsType(source, R.id.goHomeImage, "field 'goHomeImage'", ImageView.class);
    target.homeTopSearchEdit = Utils.findRequiredViewAsType(source, R.id.homeTopSearchEdit, "field 'homeTopSearchEdit'", EditText.class);
    target.llHomeTopSearch = Utils.findRequiredViewAsType(source, R.id.llHomeTopSearch, "field 'llHomeTopSearch'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_right_text, "field 'headerRightText' and method 'onClick'");
    target.headerRightText = Utils.castView(view, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    headerRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_right, "field 'headerRight' and method 'onClick'");
    target.headerRight = Utils.castView(view, R.id.header_right, "field 'headerRight'", ImageView.class);
    headerRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.rlTopHeader = Utils.findRequiredViewAsType(source, R.id.rlTopHeader, "field 'rlTopHeader'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowFragment target = this.target;
    // A second call throws instead of running again on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the fragment.
    this.target = null;

    target.list = null;
    target.refreshLayout = null;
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

    // Removing the listeners drops the fragment references they hold through the captured target.
    headerLeftView.setOnClickListener(null);
    headerLeftView = null;
    headerRightTextView.setOnClickListener(null);
    headerRightTextView = null;
    headerRightView.setOnClickListener(null);
    headerRightView = null;
  }
}
