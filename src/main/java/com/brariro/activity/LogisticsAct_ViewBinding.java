/*
 * Connects the eleven annotated view fields of LogisticsAct to views found by id, and sets all of
 * them back to null in unbind. ButterKnife.bind(this) in LogisticsAct.onCreate goes through the
 * one-argument constructor.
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

public class LogisticsAct_ViewBinding implements Unbinder {
  private LogisticsAct target;

  @UiThread
  public LogisticsAct_ViewBinding(LogisticsAct target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsAct_ViewBinding(LogisticsAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class, naming the field in
    // the error; ids such as header_left fill fields such as headerLeft.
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
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
  }

  /**
   * Subclasses that override this must call it. Clearing target first makes a repeated call throw,
   * and nulling each field drops the activity's references to its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    LogisticsAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.recycleView = null;
  }
}
