/*
 * Looks up the image and title views of a MeFragmentGridViewAdapter.MViewHolder by id and sets
 * them back to null on unbind. A lookup throws if an id is missing or the view has another type.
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

public class MeFragmentGridViewAdapter$MViewHolder_ViewBinding implements Unbinder {
  private MeFragmentGridViewAdapter.MViewHolder target;

  @UiThread
  public MeFragmentGridViewAdapter$MViewHolder_ViewBinding(
      MeFragmentGridViewAdapter.MViewHolder target, View source) {
    this.target = target;

    target.gridViewImage = Utils.findRequiredViewAsType(source, R.id.gridViewImage, "field 'gridViewImage'", ImageView.class);
    target.gridViewTitle = Utils.findRequiredViewAsType(source, R.id.gridViewTitle, "field 'gridViewTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragmentGridViewAdapter.MViewHolder target = this.target;
    // Calling unbind a second time throws, as target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridViewImage = null;
    target.gridViewTitle = null;
  }
}
