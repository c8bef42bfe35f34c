/*
 * Connects the spec name label and the flow layout of one spec group row to their holder fields
 * and clears them on unbind. Each lookup fails at once if the id is missing under the root or the
 * view has another type.
 */
package com.brariro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

import zalbefen.dev.view.common.fulllist.FlowLayout;

public class CommoditySpecAdapter$MViewholder_ViewBinding implements Unbinder {
  private CommoditySpecAdapter.MViewholder target;

  @UiThread
  public CommoditySpecAdapter$MViewholder_ViewBinding(CommoditySpecAdapter.MViewholder target,
      View source) {
    this.target = target;

    target.secName = Utils.findRequiredViewAsType(source, R.id.secName, "field 'secName'", TextView.class);
    target.specFlowLayout = Utils.findRequiredViewAsType(source, R.id.specFlowLayout, "field 'specFlowLayout'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommoditySpecAdapter.MViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is cleared first, so unbinding twice throws.
    this.target = null;

    target.secName = null;
    target.specFlowLayout = null;
  }
}
