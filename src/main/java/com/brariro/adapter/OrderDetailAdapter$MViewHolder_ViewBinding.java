/*
 * Finds the eight views of one order-detail row inside a given root view and assigns them to the
 * holder's fields, then nulls them all on unbind. The constructor must run before any field is
 * read. unbind may run only once, because it clears the stored target and then throws on a repeat
 * call.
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

public class OrderDetailAdapter$MViewHolder_ViewBinding implements Unbinder {
  private OrderDetailAdapter.MViewHolder target;

  @UiThread
  public OrderDetailAdapter$MViewHolder_ViewBinding(OrderDetailAdapter.MViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of an unexpected class makes the lookup fail. The quoted field name
    // appears in that error.
    target.productImage = Utils.findRequiredViewAsType(source, R.id.productImage, "field 'productImage'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.productDiscountPrice = Utils.findRequiredViewAsType(source, R.id.productDiscountPrice, "field 'productDiscountPrice'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.productPrice, "field 'productPrice'", TextView.class);
    target.productSpec = Utils.findRequiredViewAsType(source, R.id.productSpec, "field 'productSpec'", TextView.class);
    target.productNumber = Utils.findRequiredViewAsType(source, R.id.productNumber, "field 'productNumber'", TextView.class);
    target.productBtn = Utils.findRequiredViewAsType(source, R.id.productBtn, "field 'productBtn'", TextView.class);
    // The refund area is the only LinearLayout looked up here. Every other field is an ImageView
    // or a TextView.
    target.llRerfund = Utils.findRequiredViewAsType(source, R.id.llRerfund, "field 'llRerfund'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailAdapter.MViewHolder target = this.target;
    // A null target means the bindings were already cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImage = null;
    target.productName = null;
    target.productDiscountPrice = null;
    target.productPrice = null;
    target.productSpec = null;
    target.productNumber = null;
    target.productBtn = null;
    target.llRerfund = null;
  }
}
