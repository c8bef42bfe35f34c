/*
 * Wires MyGrowthRecordAct's annotated fields to the views in its layout and routes clicks on the
 * back arrow and the explanation button to its onClick. ButterKnife.bind(this) in the activity's
 * onCreate creates it. Each lookup throws if the id is missing or the view has a different type.
 * unbind reverses the work: it nulls every bound field, removes the two click listeners, and may
 * run only once.
 */
package com.brariro.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brariro.R;

import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

public class MyGrowthRecordAct_ViewBinding implements Unbinder {
  private MyGrowthRecordAct target;

  /**
   * Kept so unbind can detach the listeners after the matching target fields have already been
   * nulled.
   */
  private View headerLeftView;
  private View recordExplainView;

  @UiThread
  public MyGrowthRecordAct_ViewBinding(MyGrowthRecordAct target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGrowthRecordAct_ViewBinding(final MyGrowthRecordAct target, View source) {
    this.target = target;

    View view;
    target.headerLeftText = Utils.findRequiredViewAsType(source, R.id.headerLeftText, "field 'headerLeftText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_left, "field 'headerLeft' and method 'onClick'");
    target.headerLeft = Utils.castView(view, R.id.header_left, "field 'headerLeft'", ImageView.class);
    headerLeftView = view;
    // The debouncing listener drops a click that arrives before its posted reset runs, so a quick
    // double tap calls onClick only once.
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
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", ImageView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.rlTopHeader = Utils.findRequiredViewAsType(source, R.id.rlTopHeader, "field 'rlTopHeader'", RelativeLayout.class);
    target.myIntegral = Utils.findRequiredViewAsType(source, R.id.myIntegral, "field 'myIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recordExplain, "field 'recordExplain' and method 'onClick'");
    target.recordExplain = Utils.castView(view, R.id.recordExplain, "field 'recordExplain'", Button.class);
    recordExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dateSpinner = Utils.findRequiredViewAsType(source, R.id.dateSpinner, "field 'dateSpinner'", Spinner.class);
    // The list is looked up by the framework id android.R.id.list, not an app id.
    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", ExSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGrowthRecordAct target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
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
    target.myIntegral = null;
    target.recordExplain = null;
    target.dateSpinner = null;
    target.list = null;
    target.refreshLayout = null;

    // Listeners are removed through the saved views because target.headerLeft and
    // target.recordExplain are already null.
    headerLeftView.setOnClickListener(null);
    headerLeftView = null;
    recordExplainView.setOnClickListener(null);
    recordExplainView = null;
  }
}
