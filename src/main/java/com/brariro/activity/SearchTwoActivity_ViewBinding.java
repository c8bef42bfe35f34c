/*
 * Finds twelve views by id under a root view and assigns them to SearchTwoActivity's fields,
 * including the recycleView that holds the ranking grid, then nulls them on unbind. With only a
 * target, the lookup root is the window's decor view. unbind clears the stored target first, so it
 * works exactly once.
 */
package com.brariro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class SearchTwoActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; null once unbind has run.
   */
  private SearchTwoActivity target;

  @UiThread
  public SearchTwoActivity_ViewBinding(SearchTwoActivity target) {
    // Starting from the decor view reaches any view in the activity's content, whichever layout
    // was set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchTwoActivity_ViewBinding(SearchTwoActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class fails here with an error naming the field, rather
    // than leaving a null field to fail later.
    target.headerLeftText = Utils.findRequiredViewAsType(source, R.id.headerLeftText, "field 'headerLeftText'", TextView.class);
    target.headerLeft = Utils.findRequiredViewAsType(source, R.id.header_left, "field 'headerLeft'", ImageView.class);
    target.goHomeImage = Utils.findRequiredViewAsType(source, R.id.goHomeImage, "field 'goHomeImage'", ImageView.class);
    target.TopSearch = Utils.findRequiredViewAsType(source, R.id.TopSearch, "field 'TopSearch'", ImageView.class);
    target.homeTopSearchEdit = Utils.findRequiredViewAsType(source, R.id.homeTopSearchEdit, "field 'homeTopSearchEdit'", EditText.class);
    target.llHomeTopSearch = Utils.findRequiredViewAsType(source, R.id.llHomeTopSearch, "field 'llHomeTopSearch'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", ImageView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.rlTopHeader = Utils.findRequiredViewAsType(source, R.id.rlTopHeader, "field 'rlTopHeader'", RelativeLayout.class);
    // recycleView must be a RecyclerView, since the activity sets a layout manager and adapter on
    // it.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTwoActivity target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is set back to null here, in the same order.
    target.headerLeftText = null;
    target.headerLeft = null;
    target.goHomeImage = null;
    target.TopSearch = null;
    target.homeTopSearchEdit = null;
    target.llHomeTopSearch = null;
    target.headerText = null;
    target.headerRightText = null;
    target.headerRight = null;
    target.frameLayout = null;
    target.rlTopHeader = null;
    target.recycleView = null;
  }
}
