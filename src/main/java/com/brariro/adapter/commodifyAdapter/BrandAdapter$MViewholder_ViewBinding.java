/*
 * Connects a BrandAdapter row holder to its inflated view and releases it again. The constructor
 * looks up the required childName text view and stores it in the holder. unbind clears that field
 * and may run only once per binding.
 */
package com.brariro.adapter.commodifyAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class BrandAdapter$MViewholder_ViewBinding implements Unbinder {
  private BrandAdapter.MViewholder target;

  @UiThread
  public BrandAdapter$MViewholder_ViewBinding(BrandAdapter.MViewholder target, View source) {
    this.target = target;

    target.childName = Utils.findRequiredViewAsType(source, R.id.childName, "field 'childName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandAdapter.MViewholder target = this.target;
    // The first unbind sets target to null, so a second call fails here with "Bindings already
    // cleared." instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childName = null;
  }
}
