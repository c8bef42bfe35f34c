/*
 * Wires the discount item holder's four view fields to their ids in the row layout and releases
 * them again. The constructor looks up each id in the inflated row and casts the view to the
 * field's type. unbind first drops the holder reference and then nulls every field, so the row's
 * views are no longer held. It implements ButterKnife's Unbinder, so the holder's ButterKnife.bind
 * call returns an instance of this class.
 */
package com.brariro.adapter.homeAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class DiscountChildAdapter$MViewholder_ViewBinding implements Unbinder {
  private DiscountChildAdapter.MViewholder target;

  @UiThread
  public DiscountChildAdapter$MViewholder_ViewBinding(DiscountChildAdapter.MViewholder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if its id is missing from the layout, so
    // the row layout must keep all four ids.
    target.commodityImage = Utils.findRequiredViewAsType(source, R.id.commodityImage, "field 'commodityImage'", ImageView.class);
    target.commodityName = Utils.findRequiredViewAsType(source, R.id.commodityName, "field 'commodityName'", TextView.class);
    target.commodityPrice = Utils.findRequiredViewAsType(source, R.id.commodityPrice, "field 'commodityPrice'", TextView.class);
    target.commodityDiscountPrice = Utils.findRequiredViewAsType(source, R.id.commodityDiscountPrice, "field 'commodityDiscountPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountChildAdapter.MViewholder target = this.target;
    // Clearing target before the fields means a second unbind finds null and throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commodityImage = null;
    target.commodityName = null;
    target.commodityPrice = null;
    target.commodityDiscountPrice = null;
  }
}
