/*
 * Looks up ten views by id under a root view and assigns them to fields of a
 * RealLogisticsActivity, then sets those fields back to null on unbind. Without a root argument,
 * the activity's window decor view is searched. Unbind can run once per binding.
 */
package com.brariro.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

public class RealLogisticsActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; finding it null in unbind means the bindings were already
   * released.
   */
  private RealLogisticsActivity target;

  @UiThread
  public RealLogisticsActivity_ViewBinding(RealLogisticsActivity target) {
    // The decor view covers the whole window, so views anywhere in the content view are found,
    // provided the content view is already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealLogisticsActivity_ViewBinding(RealLogisticsActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this throw, with the quoted field name in the
    // message, and the fields after it are then left unset.
    target.headerLeftText = Utils.findRequiredViewAsType(source, R.id.headerLeftText, "field 'headerLeftText'", TextView.class);
    target.headerLeft = Utils.findRequiredViewAsType(source, R.id.header_left, "field 'headerLeft'", ImageView.class);
    target.homeTopSearchEdit = Utils.findRequiredViewAsType(source, R.id.homeTopSearchEdit, "field 'homeTopSearchEdit'", EditText.class);
    target.llHomeTopSearch = Utils.findRequiredViewAsType(source, R.id.llHomeTopSearch, "field 'llHomeTopSearch'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", ImageView.class);
    target.rlTopHeader = Utils.findRequiredViewAsType(source, R.id.rlTopHeader, "field 'rlTopHeader'", RelativeLayout.class);
    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", ExSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealLogisticsActivity target = this.target;
    // Throws on the second call instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to the released views.
    target.headerLeftText = null;
    target.headerLeft = null;
    target.homeTopSearchEdit = null;
    target.llHomeTopSearch = null;
    target.headerText = null;
    target.headerRightText = null;
    target.headerRight = null;
    target.rlTopHeader = null;
    target.list = null;
    target.refreshLayout = null;
  }
}
