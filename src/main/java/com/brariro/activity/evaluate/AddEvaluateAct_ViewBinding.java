/*
 * Connects the evaluation screen's header, list and submit button fields to its views, and later
 * detaches them. A constructor must run before the screen uses these fields; unbind clears the
 * same five fields and forgets the screen.
 */
package com.brariro.activity.evaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class AddEvaluateAct_ViewBinding implements Unbinder {
  private AddEvaluateAct target;

  /**
   * Searches the whole window through its decor view, so the content view must already be set when
   * this runs.
   */
  @UiThread
  public AddEvaluateAct_ViewBinding(AddEvaluateAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup by id throws when the view is missing, so the layout must contain all five ids.
   */
  @UiThread
  public AddEvaluateAct_ViewBinding(AddEvaluateAct target, View source) {
    this.target = target;

    target.headerLeft = Utils.findRequiredViewAsType(source, R.id.header_left, "field 'headerLeft'", ImageView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", ImageView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.submitEvaluate = Utils.findRequiredViewAsType(source, R.id.submitEvaluate, "field 'submitEvaluate'", Button.class);
  }

  /**
   * target is cleared first, so a second call throws; afterwards the five fields are null.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddEvaluateAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLeft = null;
    target.headerText = null;
    target.headerRight = null;
    target.recycleView = null;
    target.submitEvaluate = null;
  }
}
