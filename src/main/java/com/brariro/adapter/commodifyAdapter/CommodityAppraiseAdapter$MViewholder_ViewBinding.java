/*
 * Connects a CommodityAppraiseAdapter row holder to its inflated view. The constructor looks up
 * the required commodityTypeName text view and assigns it to the holder. unbind nulls that field
 * and the stored holder, and can succeed only once.
 */
package com.brariro.adapter.commodifyAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class CommodityAppraiseAdapter$MViewholder_ViewBinding implements Unbinder {
  private CommodityAppraiseAdapter.MViewholder target;

  @UiThread
  public CommodityAppraiseAdapter$MViewholder_ViewBinding(
      CommodityAppraiseAdapter.MViewholder target, View source) {
    this.target = target;

    target.commodityTypeName = Utils.findRequiredViewAsType(source, R.id.commodityTypeName, "field 'commodityTypeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityAppraiseAdapter.MViewholder target = this.target;
    // After the first unbind, target is null, so any later call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commodityTypeName = null;
  }
}
