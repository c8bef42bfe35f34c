/*
 * Looks up twelve views by id in the search screen's layout and stores each in a field of
 * SearchActivity, then clears those fields again on unbind. The one-argument constructor takes the
 * window's decor view as the root and hands off to the two-argument constructor, which does the
 * lookups. A binding can be unbound once; a second unbind throws.
 */
package com.brariro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

import zalbefen.dev.view.common.fulllist.FlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it stays set until unbind, and null afterwards marks the
   * binding as cleared.
   */
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The decor view is the root of the whole window, so every id in the content view set on this
    // activity can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // field name is only used in that error message.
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
    target.searchFlowLayout = Utils.findRequiredViewAsType(source, R.id.searchFlowLayout, "field 'searchFlowLayout'", FlowLayout.class);
    target.TopSearch = Utils.findRequiredViewAsType(source, R.id.TopSearch, "field 'TopSearch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Reading the target into a local and clearing it before nulling fields makes unbind
    // single-use and gives a clear error on a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference stops the activity from holding views after the caller decides
    // the layout is no longer needed.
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
    target.searchFlowLayout = null;
    target.TopSearch = null;
  }
}
