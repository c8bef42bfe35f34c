/*
 * Connects a two-column product section holder to its views. The constructor looks up the
 * RecyclerView grid, the brandMore text and the centerbtn layout by ID and type, and unbind sets
 * them back to null.
 */
package com.brariro.adapter.homeAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class BrandCoreTwoAdapter$MViewholder_ViewBinding implements Unbinder {
  private BrandCoreTwoAdapter.MViewholder target;

  @UiThread
  public BrandCoreTwoAdapter$MViewholder_ViewBinding(BrandCoreTwoAdapter.MViewholder target,
      View source) {
    this.target = target;

    target.brandCoreRecycleView = Utils.findRequiredViewAsType(source, R.id.brandCoreRecycleView, "field 'brandCoreRecycleView'", RecyclerView.class);
    target.brandMore = Utils.findRequiredViewAsType(source, R.id.brandMore, "field 'brandMore'", TextView.class);
    target.centerbtn = Utils.findRequiredViewAsType(source, R.id.centerbtn, "field 'centerbtn'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandCoreTwoAdapter.MViewholder target = this.target;
    // The null check makes unbind one-shot: after it runs the target is gone, and any later call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandCoreRecycleView = null;
    target.brandMore = null;
    target.centerbtn = null;
  }
}
