/*
 * Connects the second evaluation screen's header views, submit button and assessment list to its
 * fields, and detaches them in unbind. A constructor must have run before those fields hold views,
 * and unbind sets all five back to null.
 */
package com.brariro.activity.evaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;
import com.brariro.utils.MyListView;

public class AddEvaluateTwoActivity_ViewBinding implements Unbinder {
  private AddEvaluateTwoActivity target;

  /**
   * Searches the whole window through its decor view, so the content view must be set first.
   */
  @UiThread
  public AddEvaluateTwoActivity_ViewBinding(AddEvaluateTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws when its id is absent, so the layout must contain all five ids.
   */
  @UiThread
  public AddEvaluateTwoActivity_ViewBinding(AddEvaluateTwoActivity target, View source) {
    this.target = target;

    target.headerLeft = Utils.findRequiredViewAsType(source, R.id.header_left, "field 'headerLeft'", ImageView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", ImageView.class);
    target.submitEvaluate = Utils.findRequiredViewAsType(source, R.id.submitEvaluate, "field 'submitEvaluate'", Button.class);
    target.mAssessList = Utils.findRequiredViewAsType(source, R.id.m_assess_list, "field 'mAssessList'", MyListView.class);
  }

  /**
   * target is cleared before the fields, so a second call throws instead of running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddEvaluateTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLeft = null;
    target.headerText = null;
    target.headerRight = null;
    target.submitEvaluate = null;
    target.mAssessList = null;
  }
}
