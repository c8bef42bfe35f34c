/*
 * Connects CommodityparmAdapter's row holder to its layout: the constructor looks up the parmName
 * and parmValue views in source and stores them in the holder, failing if either is missing or is
 * not a TextView; unbind nulls both fields.
 */
package com.brariro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class CommodityparmAdapter$MViewHolder_ViewBinding implements Unbinder {
  private CommodityparmAdapter.MViewHolder target;

  @UiThread
  public CommodityparmAdapter$MViewHolder_ViewBinding(CommodityparmAdapter.MViewHolder target,
      View source) {
    this.target = target;

    target.parmName = Utils.findRequiredViewAsType(source, R.id.parmName, "field 'parmName'", TextView.class);
    target.parmValue = Utils.findRequiredViewAsType(source, R.id.parmValue, "field 'parmValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityparmAdapter.MViewHolder target = this.target;
    // A second unbind throws, because the first one already dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parmName = null;
    target.parmValue = null;
  }
}
