/*
 * Connects an appraisal row holder to its eleven view fields, from appraiseImage through replyLl.
 * Every lookup is required and typed, so a row view that is missing any id, or has the wrong view
 * class at one, fails when the holder is built. unbind() may run once; it nulls the stored target
 * before the fields, so a second call throws.
 */
package com.brariro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

import zalbefen.dev.view.common.imageview.RoundedImageView;

public class AppraiseAdapter$MViewholder_ViewBinding implements Unbinder {
  private AppraiseAdapter.MViewholder target;

  @UiThread
  public AppraiseAdapter$MViewholder_ViewBinding(AppraiseAdapter.MViewholder target, View source) {
    this.target = target;

    // The layout must place a RoundedImageView at this id, or the typed lookup fails.
    target.appraiseImage = Utils.findRequiredViewAsType(source, R.id.appraiseImage, "field 'appraiseImage'", RoundedImageView.class);
    target.appraiseGoodsName = Utils.findRequiredViewAsType(source, R.id.appraiseGoodsName, "field 'appraiseGoodsName'", TextView.class);
    target.appraiseTime = Utils.findRequiredViewAsType(source, R.id.appraiseTime, "field 'appraiseTime'", TextView.class);
    target.appraiseContent = Utils.findRequiredViewAsType(source, R.id.appraiseContent, "field 'appraiseContent'", TextView.class);
    target.gridViewAppraise = Utils.findRequiredViewAsType(source, R.id.gridViewAppraise, "field 'gridViewAppraise'", GridView.class);
    target.appraiseNorms = Utils.findRequiredViewAsType(source, R.id.appraiseNorms, "field 'appraiseNorms'", TextView.class);
    target.replyEvaluate = Utils.findRequiredViewAsType(source, R.id.replyEvaluate, "field 'replyEvaluate'", TextView.class);
    target.replyData = Utils.findRequiredViewAsType(source, R.id.replyData, "field 'replyData'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // replyLl is the container that AppraiseAdapter shows or hides as a whole, depending on the
    // reply text.
    target.replyLl = Utils.findRequiredViewAsType(source, R.id.replyLl, "field 'replyLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the holder reachable while its fields are cleared after this.target has
    // been nulled.
    AppraiseAdapter.MViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appraiseImage = null;
    target.appraiseGoodsName = null;
    target.appraiseTime = null;
    target.appraiseContent = null;
    target.gridViewAppraise = null;
    target.appraiseNorms = null;
    target.replyEvaluate = null;
    target.replyData = null;
    target.ratingBar = null;
    target.time = null;
    target.replyLl = null;
  }
}
