/*
 * Attaches six views of an evaluation form row to its holder: the tag flow layout, product image,
 * rating bar, image grid, add-image text and content editor. Every lookup is required and typed,
 * so each id must exist in the row view with the matching view class. unbind() clears the target
 * reference first and then the fields, so calling it again throws.
 */
package com.brariro.adapter;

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

public class AddEvaluateAdapter$MViewHodler_ViewBinding implements Unbinder {
  private AddEvaluateAdapter.MViewHodler target;

  @UiThread
  public AddEvaluateAdapter$MViewHodler_ViewBinding(AddEvaluateAdapter.MViewHodler target,
      View source) {
    this.target = target;

    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    target.evaluateImg = Utils.findRequiredViewAsType(source, R.id.evaluateImg, "field 'evaluateImg'", ImageView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.evaluateGv = Utils.findRequiredViewAsType(source, R.id.evaluateGv, "field 'evaluateGv'", GridView.class);
    // The field name differs from its resource id, choose_img, so renaming either one means
    // changing this lookup.
    target.chooseImg = Utils.findRequiredViewAsType(source, R.id.choose_img, "field 'chooseImg'", TextView.class);
    target.evaluateContent = Utils.findRequiredViewAsType(source, R.id.evaluateContent, "field 'evaluateContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local lets the fields be cleared after this.target has been nulled.
    AddEvaluateAdapter.MViewHodler target = this.target;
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
