/*
 * Puts the view with id gvImage from the item view into the RequestRefundAdapter holder's gvImage
 * field. unbind later nulls the field and releases the holder.
 */
package com.brariro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class RequestRefundAdapter$MViewholder_ViewBinding implements Unbinder {
  private RequestRefundAdapter.MViewholder target;

  @UiThread
  public RequestRefundAdapter$MViewholder_ViewBinding(RequestRefundAdapter.MViewholder target,
      View source) {
    this.target = target;

    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gvImage, "field 'gvImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestRefundAdapter.MViewholder target = this.target;
    // target is nulled on the first unbind, so any further call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvImage = null;
  }
}
