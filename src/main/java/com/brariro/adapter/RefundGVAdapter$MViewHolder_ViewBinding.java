/*
 * Puts the view with id gvImage from the item view into the view holder's gvImage field. unbind
 * later nulls that field and drops the holder.
 */
package com.brariro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class RefundGVAdapter$MViewHolder_ViewBinding implements Unbinder {
  private RefundGVAdapter.MViewHolder target;

  @UiThread
  public RefundGVAdapter$MViewHolder_ViewBinding(RefundGVAdapter.MViewHolder target, View source) {
    this.target = target;

    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gvImage, "field 'gvImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundGVAdapter.MViewHolder target = this.target;
    // target doubles as the bound flag, so a second unbind call fails here because the first
    // already set it to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvImage = null;
  }
}
