/*
 * Finds the five logistics views of one row (status, delete label, image, goods name, order
 * number) inside a given root view and assigns them to the holder. unbind clears these fields and
 * the stored target, and refuses to run twice.
 */
package com.brariro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class RealMessageChildAdapter$MViewholder_ViewBinding implements Unbinder {
  private RealMessageChildAdapter.MViewholder target;

  @UiThread
  public RealMessageChildAdapter$MViewholder_ViewBinding(RealMessageChildAdapter.MViewholder target,
      View source) {
    this.target = target;

    // Each field's expected class is passed in, so a layout whose view type differs fails at
    // lookup instead of at a later cast.
    target.logisticsStatus = Utils.findRequiredViewAsType(source, R.id.logisticsStatus, "field 'logisticsStatus'", TextView.class);
    target.logisticsDelete = Utils.findRequiredViewAsType(source, R.id.logisticsDelete, "field 'logisticsDelete'", TextView.class);
    target.logisticsImage = Utils.findRequiredViewAsType(source, R.id.logisticsImage, "field 'logisticsImage'", ImageView.class);
    target.logisticsGoodsName = Utils.findRequiredViewAsType(source, R.id.logisticsGoodsName, "field 'logisticsGoodsName'", TextView.class);
    target.logisticsOrderNo = Utils.findRequiredViewAsType(source, R.id.logisticsOrderNo, "field 'logisticsOrderNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealMessageChildAdapter.MViewholder target = this.target;
    // The exception signals a repeated unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logisticsStatus = null;
    target.logisticsDelete = null;
    target.logisticsImage = null;
    target.logisticsGoodsName = null;
    target.logisticsOrderNo = null;
  }
}
