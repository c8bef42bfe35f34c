/*
 * Connects a CommodityFilterListAdapter row holder to its inflated view. The constructor fills the
 * type title, summary text and option grid fields, and every lookup must find a view of the stated
 * class. unbind nulls all three fields and may be called once.
 */
package com.brariro.adapter.commodifyAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class CommodityFilterListAdapter$MViewholder_ViewBinding implements Unbinder {
  private CommodityFilterListAdapter.MViewholder target;

  @UiThread
  public CommodityFilterListAdapter$MViewholder_ViewBinding(
      CommodityFilterListAdapter.MViewholder target, View source) {
    this.target = target;

    target.filterType = Utils.findRequiredViewAsType(source, R.id.filterType, "field 'filterType'", TextView.class);
    target.filterTypeName = Utils.findRequiredViewAsType(source, R.id.filterTypeName, "field 'filterTypeName'", TextView.class);
    // The grid must already be in the layout here, because the holder constructor attaches its
    // child adapter right after binding.
    target.filterChildLv = Utils.findRequiredViewAsType(source, R.id.filterChildLv, "field 'filterChildLv'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityFilterListAdapter.MViewholder target = this.target;
    // Throws on any unbind after the first, since target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterType = null;
    target.filterTypeName = null;
    target.filterChildLv = null;
  }
}
