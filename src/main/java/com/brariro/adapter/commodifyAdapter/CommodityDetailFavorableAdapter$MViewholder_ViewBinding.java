/*
 * Connects a CommodityDetailFavorableAdapter row holder to its inflated view. The constructor
 * looks up four required text views (cost, condition, time and get) and stores them in the holder.
 * unbind nulls all four fields and the holder reference, and works only once.
 */
package com.brariro.adapter.commodifyAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class CommodityDetailFavorableAdapter$MViewholder_ViewBinding implements Unbinder {
  private CommodityDetailFavorableAdapter.MViewholder target;

  @UiThread
  public CommodityDetailFavorableAdapter$MViewholder_ViewBinding(
      CommodityDetailFavorableAdapter.MViewholder target, View source) {
    this.target = target;

    // Each lookup requires the view to exist in the source layout and be a TextView; the string
    // names the field in the error raised when it is not.
    target.favorableCost = Utils.findRequiredViewAsType(source, R.id.favorableCost, "field 'favorableCost'", TextView.class);
    target.favorableCondition = Utils.findRequiredViewAsType(source, R.id.favorableCondition, "field 'favorableCondition'", TextView.class);
    target.favorableTime = Utils.findRequiredViewAsType(source, R.id.favorableTime, "field 'favorableTime'", TextView.class);
    target.commodifyGet = Utils.findRequiredViewAsType(source, R.id.commodifyGet, "field 'commodifyGet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityDetailFavorableAdapter.MViewholder target = this.target;
    // A repeated unbind finds target already null and throws, so the four fields are cleared
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favorableCost = null;
    target.favorableCondition = null;
    target.favorableTime = null;
    target.commodifyGet = null;
  }
}
