/*
 * Connects RefundProductActivity's view fields to the views in its layout, and clears them again.
 * The one-argument constructor searches the activity window's decor view. The two-argument
 * constructor searches any given root: it looks up each id, checks the view's type and writes it
 * into the activity's package-visible field. unbind nulls all twelve fields and the stored target,
 * so a second call throws IllegalStateException.
 */
package com.brariro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class RefundProductActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here means the bindings were already
   * cleared.
   */
  private RefundProductActivity target;

  @UiThread
  public RefundProductActivity_ViewBinding(RefundProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundProductActivity_ViewBinding(RefundProductActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is of another type,
    // so the layout and these field types must stay in step.
    target.headerLeft = Utils.findRequiredViewAsType(source, R.id.header_left, "field 'headerLeft'", ImageView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", ImageView.class);
    target.refundOrderNum = Utils.findRequiredViewAsType(source, R.id.refundOrderNum, "field 'refundOrderNum'", TextView.class);
    target.refundOrderState = Utils.findRequiredViewAsType(source, R.id.refundOrderState, "field 'refundOrderState'", TextView.class);
    // The layout id here is lower-case listview, unlike the field name listView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListViewForScrollView.class);
    target.refundReason = Utils.findRequiredViewAsType(source, R.id.refundReason, "field 'refundReason'", TextView.class);
    target.refundPrice = Utils.findRequiredViewAsType(source, R.id.refundPrice, "field 'refundPrice'", TextView.class);
    target.refundRemark = Utils.findRequiredViewAsType(source, R.id.refundRemark, "field 'refundRemark'", TextView.class);
    target.evaluateGv = Utils.findRequiredViewAsType(source, R.id.evaluateGv, "field 'evaluateGv'", GridView.class);
    target.submitRefund = Utils.findRequiredViewAsType(source, R.id.submitRefund, "field 'submitRefund'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared so the view fields can still be reached below.
    RefundProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLeft = null;
    target.headerText = null;
    target.headerRightText = null;
    target.headerRight = null;
    target.refundOrderNum = null;
    target.refundOrderState = null;
    target.listView = null;
    target.refundReason = null;
    target.refundPrice = null;
    target.refundRemark = null;
    target.evaluateGv = null;
    target.submitRefund = null;
  }
}
