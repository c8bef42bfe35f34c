/*
 * Fills the five view fields of an IntegralShopAdapter.MViewholder from an item view by id, and
 * clears them again in unbind. The constructor must run first, and unbind works only once per
 * binding.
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

public class IntegralShopAdapter$MViewholder_ViewBinding implements Unbinder {
  private IntegralShopAdapter.MViewholder target;

  /**
   * Each lookup fails at once if the id is missing from source or the view has another class, so
   * the layout and the field types must agree.
   */
  @UiThread
  public IntegralShopAdapter$MViewholder_ViewBinding(IntegralShopAdapter.MViewholder target,
      View source) {
    this.target = target;

    target.productImg = Utils.findRequiredViewAsType(source, R.id.productImg, "field 'productImg'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.integralCount = Utils.findRequiredViewAsType(source, R.id.integralCount, "field 'integralCount'", TextView.class);
    target.integralSaleCount = Utils.findRequiredViewAsType(source, R.id.integralSaleCount, "field 'integralSaleCount'", TextView.class);
    target.integralLl = Utils.findRequiredViewAsType(source, R.id.integralLl, "field 'integralLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralShopAdapter.MViewholder target = this.target;
    // A second unbind call throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the item's views.
    target.productImg = null;
    target.productName = null;
    target.integralCount = null;
    target.integralSaleCount = null;
    target.integralLl = null;
  }
}
