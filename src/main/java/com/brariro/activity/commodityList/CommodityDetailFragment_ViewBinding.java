/*
 * Binds CommodityDetailFragment's WebView field from the fragment's view and sets it back to null
 * on unbind.
 */
package com.brariro.activity.commodityList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class CommodityDetailFragment_ViewBinding implements Unbinder {
  private CommodityDetailFragment target;

  @UiThread
  public CommodityDetailFragment_ViewBinding(CommodityDetailFragment target, View source) {
    this.target = target;

    // Throws if the commodityDetail view is missing or is not a WebView.
    target.commodityDetail = Utils.findRequiredViewAsType(source, R.id.commodityDetail, "field 'commodityDetail'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityDetailFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commodityDetail = null;
  }
}
