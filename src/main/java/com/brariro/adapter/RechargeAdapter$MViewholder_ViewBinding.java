/*
 * Finds the amount text, the check image and the clickable frame of one recharge tile inside a
 * given root view and stores them on the holder. unbind nulls the three fields and the target, and
 * throws on a second call.
 */
package com.brariro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class RechargeAdapter$MViewholder_ViewBinding implements Unbinder {
  private RechargeAdapter.MViewholder target;

  @UiThread
  public RechargeAdapter$MViewholder_ViewBinding(RechargeAdapter.MViewholder target,
      View source) {
    this.target = target;

    target.rechargeCost = Utils.findRequiredViewAsType(source, R.id.rechargeCost, "field 'rechargeCost'", TextView.class);
    target.rechargeImage = Utils.findRequiredViewAsType(source, R.id.rechargeImage, "field 'rechargeImage'", ImageView.class);
    // The tap target is a FrameLayout, looked up by its own id separately from the text and image
    // it contains.
    target.rechargeButton = Utils.findRequiredViewAsType(source, R.id.rechargeButton, "field 'rechargeButton'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeAdapter.MViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rechargeCost = null;
    target.rechargeImage = null;
    target.rechargeButton = null;
  }
}
