/*
 * Binds the ten view fields of a MyAppraiseAdapter.MViewHolder: reviewer image and name, rating,
 * review text, an image grid, product line, date and the reply block. unbind clears all ten. Each
 * lookup fails at once if its id is missing or the view is of another class.
 */
package com.brariro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

import zalbefen.dev.view.common.fulllist.CustomerGridView;

public class MyAppraiseAdapter$MViewHolder_ViewBinding implements Unbinder {
  private MyAppraiseAdapter.MViewHolder target;

  @UiThread
  public MyAppraiseAdapter$MViewHolder_ViewBinding(MyAppraiseAdapter.MViewHolder target,
      View source) {
    this.target = target;

    target.appraiseImage = Utils.findRequiredViewAsType(source, R.id.appraiseImage, "field 'appraiseImage'", ImageView.class);
    target.appraiseGoodsName = Utils.findRequiredViewAsType(source, R.id.appraiseGoodsName, "field 'appraiseGoodsName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.appraiseContent = Utils.findRequiredViewAsType(source, R.id.appraiseContent, "field 'appraiseContent'", TextView.class);
    // The field ridViewAppraise is filled from the id gridViewAppraise; when renaming either one,
    // search by the id rather than the field name.
    target.ridViewAppraise = Utils.findRequiredViewAsType(source, R.id.gridViewAppraise, "field 'ridViewAppraise'", CustomerGridView.class);
    target.appraiseNorms = Utils.findRequiredViewAsType(source, R.id.appraiseNorms, "field 'appraiseNorms'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.replyEvaluate = Utils.findRequiredViewAsType(source, R.id.replyEvaluate, "field 'replyEvaluate'", TextView.class);
    target.replyData = Utils.findRequiredViewAsType(source, R.id.replyData, "field 'replyData'", TextView.class);
    // replyLl is the container that the adapter shows or hides, depending on whether the review
    // has a reply.
    target.replyLl = Utils.findRequiredViewAsType(source, R.id.replyLl, "field 'replyLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAppraiseAdapter.MViewHolder target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appraiseImage = null;
    target.appraiseGoodsName = null;
    target.ratingBar = null;
    target.appraiseContent = null;
    target.ridViewAppraise = null;
    target.appraiseNorms = null;
    target.time = null;
    target.replyEvaluate = null;
    target.replyData = null;
    target.replyLl = null;
  }
}
