/*
 * Connects the spec-chip holder of CommoditySpecFlowlayoutAdapter to its layout: the constructor
 * finds the view with id specGoodsName inside source and stores it in the holder's field, and
 * unbind clears that field again.
 */
package com.brariro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class CommoditySpecFlowlayoutAdapter$MViewhoder_ViewBinding implements Unbinder {
  private CommoditySpecFlowlayoutAdapter.MViewhoder target;

  @UiThread
  public CommoditySpecFlowlayoutAdapter$MViewhoder_ViewBinding(
      CommoditySpecFlowlayoutAdapter.MViewhoder target, View source) {
    this.target = target;

    target.specGoodsName = Utils.findRequiredViewAsType(source, R.id.specGoodsName, "field 'specGoodsName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommoditySpecFlowlayoutAdapter.MViewhoder target = this.target;
    // Unbinding twice is an error: the first call nulls target, so a second call throws instead of
    // touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.specGoodsName = null;
  }
}
