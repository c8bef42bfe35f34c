/*
 * Connects a GridViewAdapter.MViewHolder to its single ImageView. The constructor finds it by id
 * in the row view, and unbind sets it back to null.
 */
package com.brariro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class GridViewAdapter$MViewHolder_ViewBinding implements Unbinder {
  private GridViewAdapter.MViewHolder target;

  @UiThread
  public GridViewAdapter$MViewHolder_ViewBinding(GridViewAdapter.MViewHolder target,
      View source) {
    this.target = target;

    target.gridViewImage = Utils.findRequiredViewAsType(source, R.id.gridViewImage, "field 'gridViewImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridViewAdapter.MViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridViewImage = null;
  }
}
