/*
 * Connects a brand-section holder to its three required views. The constructor looks up the
 * RecyclerView, the brandMore text and the centerbtn layout by ID, type-checks them and assigns
 * them, and unbind sets them back to null.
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

public class BrandCoreAdapter$MViewholder_ViewBinding implements Unbinder {
  private BrandCoreAdapter.MViewholder target;

  @UiThread
  public BrandCoreAdapter$MViewholder_ViewBinding(BrandCoreAdapter.MViewholder target, View source) {
    this.target = target;

    target.brandCoreRecycleView = Utils.findRequiredViewAsType(source, R.id.brandCoreRecycleView, "field 'brandCoreRecycleView'", RecyclerView.class);
    target.brandMore = Utils.findRequiredViewAsType(source, R.id.brandMore, "field 'brandMore'", TextView.class);
    target.centerbtn = Utils.findRequiredViewAsType(source, R.id.centerbtn, "field 'centerbtn'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandCoreAdapter.MViewholder target = this.target;
    // A cleared target marks the binding as already released, so calling unbind again throws
    // IllegalStateException rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandCoreRecycleView = null;
    target.brandMore = null;
    target.centerbtn = null;
  }
}
