/*
 * Looks up each of the eleven views of a refund order row by id inside the item view and stores it
 * in the matching view holder field. unbind nulls every one of them. The quoted field name passed
 * with each lookup is what ButterKnife reports when an id is missing or the view has another type.
 */
package com.brariro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

import zalbefen.dev.view.common.fulllist.FlowLayout;

public class RefundOrderAdapter$MViewholder_ViewBinding implements Unbinder {
  private RefundOrderAdapter.MViewholder target;

  @UiThread
  public RefundOrderAdapter$MViewholder_ViewBinding(RefundOrderAdapter.MViewholder target,
      View source) {
    // The holder is kept until unbind. It is this object's only state and also marks whether
    // bindings are still live.
    this.target = target;

    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.orderNumber, "field 'orderNumber'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.orderStatus, "field 'orderStatus'", TextView.class);
    // The product image is declared as ImageView; every other view except flowLayout and line is a
    // TextView.
    target.refundProductImage = Utils.findRequiredViewAsType(source, R.id.refundProductImage, "field 'refundProductImage'", ImageView.class);
    target.refundProductName = Utils.findRequiredViewAsType(source, R.id.refundProductName, "field 'refundProductName'", TextView.class);
    target.refundProductSpec = Utils.findRequiredViewAsType(source, R.id.refundProductSpec, "field 'refundProductSpec'", TextView.class);
    target.refundProductNPrice = Utils.findRequiredViewAsType(source, R.id.refundProductNPrice, "field 'refundProductNPrice'", TextView.class);
    target.refundProductOPrice = Utils.findRequiredViewAsType(source, R.id.refundProductOPrice, "field 'refundProductOPrice'", TextView.class);
    target.refundProductNumber = Utils.findRequiredViewAsType(source, R.id.refundProductNumber, "field 'refundProductNumber'", TextView.class);
    target.refundProductTotalPrice = Utils.findRequiredViewAsType(source, R.id.refundProductTotalPrice, "field 'refundProductTotalPrice'", TextView.class);
    // flowLayout is the container that RefundOrderAdapter clears and refills with action buttons
    // on every bind.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    // line is the row area whose click hands the order to the adapter's listener.
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundOrderAdapter.MViewholder target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the holder no longer points at this row's views after unbinding.
    target.orderNumber = null;
    target.orderStatus = null;
    target.refundProductImage = null;
    target.refundProductName = null;
    target.refundProductSpec = null;
    target.refundProductNPrice = null;
    target.refundProductOPrice = null;
    target.refundProductNumber = null;
    target.refundProductTotalPrice = null;
    target.flowLayout = null;
    target.line = null;
  }
}
