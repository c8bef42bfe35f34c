/*
 * Connects CommonAdapter's record-row holder to its layout: the constructor finds the commonType,
 * commonTypeTime and commonValue text views in source and stores them in the holder, failing if
 * any is missing or has another type; unbind releases all three.
 */
package com.brariro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class CommonAdapter$MViewholder_ViewBinding implements Unbinder {
  private CommonAdapter.MViewholder target;

  @UiThread
  public CommonAdapter$MViewholder_ViewBinding(CommonAdapter.MViewholder target, View source) {
    this.target = target;

    target.commonType = Utils.findRequiredViewAsType(source, R.id.commonType, "field 'commonType'", TextView.class);
    target.commonTypeTime = Utils.findRequiredViewAsType(source, R.id.commonTypeTime, "field 'commonTypeTime'", TextView.class);
    target.commonValue = Utils.findRequiredViewAsType(source, R.id.commonValue, "field 'commonValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonAdapter.MViewholder target = this.target;
    // Guards against a double unbind: target is nulled on the first call, so the second one
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonType = null;
    target.commonTypeTime = null;
    target.commonValue = null;
  }
}
