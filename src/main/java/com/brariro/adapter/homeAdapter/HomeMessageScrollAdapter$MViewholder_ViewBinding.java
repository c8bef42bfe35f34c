/*
 * Connects the scroll holder's homeMarquee field to the ViewFlipper whose id is homeViewFlipper,
 * so the field name and the id differ, and clears it on unbind. A missing id makes the lookup
 * throw, and unbinding twice throws IllegalStateException.
 */
package com.brariro.adapter.homeAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class HomeMessageScrollAdapter$MViewholder_ViewBinding implements Unbinder {
  private HomeMessageScrollAdapter.MViewholder target;

  @UiThread
  public HomeMessageScrollAdapter$MViewholder_ViewBinding(HomeMessageScrollAdapter.MViewholder target,
      View source) {
    this.target = target;

    target.homeMarquee = Utils.findRequiredViewAsType(source, R.id.homeViewFlipper, "field 'homeMarquee'", ViewFlipper.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMessageScrollAdapter.MViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeMarquee = null;
  }
}
