/*
 * Connects an advertisement row holder to its image: the constructor finds the required ImageView
 * in the inflated layout and stores it on the holder, and unbind later clears that field again.
 */
package com.brariro.adapter.homeAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class AdvertisementAdapter$MViewholder_ViewBinding implements Unbinder {
  private AdvertisementAdapter.MViewholder target;

  @UiThread
  public AdvertisementAdapter$MViewholder_ViewBinding(AdvertisementAdapter.MViewholder target,
      View source) {
    this.target = target;

    target.mentImage = Utils.findRequiredViewAsType(source, R.id.mentImage, "field 'mentImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisementAdapter.MViewholder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mentImage = null;
  }
}
