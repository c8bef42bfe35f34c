/*
 * Connects a row holder of the evaluation list to the views of one inflated row, and later
 * detaches them. The constructor must run first, with the row's root view, so that the six view
 * fields hold views; unbind then clears the same six fields and forgets the holder.
 */
package com.brariro.activity.evaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

import zalbefen.dev.view.common.fulllist.FlowLayout;

public class AddEvaluateAct$AddEvaluateAdapter$MViewHodler_ViewBinding implements Unbinder {
  private AddEvaluateAct.AddEvaluateAdapter.MViewHodler target;

  /**
   * Each lookup searches source by id and casts to the field's type; ButterKnife's required lookup
   * throws when an id is missing, so a row layout lacking any of these six ids fails here.
   */
  @UiThread
  public AddEvaluateAct$AddEvaluateAdapter$MViewHodler_ViewBinding(
      AddEvaluateAct.AddEvaluateAdapter.MViewHodler target, View source) {
    this.target = target;

    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    target.evaluateImg = Utils.findRequiredViewAsType(source, R.id.evaluateImg, "field 'evaluateImg'", ImageView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.evaluateGv = Utils.findRequiredViewAsType(source, R.id.evaluateGv, "field 'evaluateGv'", GridView.class);
    target.chooseImg = Utils.findRequiredViewAsType(source, R.id.choose_img, "field 'chooseImg'", TextView.class);
    target.evaluateContent = Utils.findRequiredViewAsType(source, R.id.evaluateContent, "field 'evaluateContent'", EditText.class);
  }

  /**
   * Clearing target before the fields means a second call throws instead of running again; after
   * it, the holder's view fields are null.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddEvaluateAct.AddEvaluateAdapter.MViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayout = null;
    target.evaluateImg = null;
    target.ratingBar = null;
    target.evaluateGv = null;
    target.chooseImg = null;
    target.evaluateContent = null;
  }
}
