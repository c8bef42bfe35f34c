/*
 * Finds the six views of one order-item row inside a given root view and stores them on the
 * holder's fields, and clears those fields again when unbind is called. The constructor fills
 * every field. unbind nulls the same fields and drops the held target, so a second call fails
 * instead of running twice.
 */
package com.brariro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class OrderChildAdapter$MViewholder_ViewBinding implements Unbinder {
  private OrderChildAdapter.MViewholder target;

  @UiThread
  public OrderChildAdapter$MViewholder_ViewBinding(OrderChildAdapter.MViewholder target,
      View source) {
    this.target = target;

    // Each lookup goes through ButterKnife's Utils, which fails if the id is missing from the
    // layout or the view has another type. The quoted field name is used in that failure message.
    target.goodsImage = Utils.findRequiredViewAsType(source, R.id.goodsImage, "field 'goodsImage'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.goodsNewPrice = Utils.findRequiredViewAsType(source, R.id.goodsNewPrice, "field 'goodsNewPrice'", TextView.class);
    target.goodsSpec = Utils.findRequiredViewAsType(source, R.id.goodsSpec, "field 'goodsSpec'", TextView.class);
    target.goodsOldPrice = Utils.findRequiredViewAsType(source, R.id.goodsOldPrice, "field 'goodsOldPrice'", TextView.class);
    target.goodsNumber = Utils.findRequiredViewAsType(source, R.id.goodsNumber, "field 'goodsNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderChildAdapter.MViewholder target = this.target;
    // The target being null here means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsImage = null;
    target.goodsName = null;
    target.goodsNewPrice = null;
    target.goodsSpec = null;
    target.goodsOldPrice = null;
    target.goodsNumber = null;
  }
}
