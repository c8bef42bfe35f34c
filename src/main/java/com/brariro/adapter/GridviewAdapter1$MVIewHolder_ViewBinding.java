/*
 * Connects a GridviewAdapter1.MVIewHolder to its ImageView found under the image_gridview id.
 * unbind clears it, and it may be called only once.
 */
package com.brariro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class GridviewAdapter1$MVIewHolder_ViewBinding implements Unbinder {
  private GridviewAdapter1.MVIewHolder target;

  @UiThread
  public GridviewAdapter1$MVIewHolder_ViewBinding(GridviewAdapter1.MVIewHolder target,
      View source) {
    this.target = target;

    // The field name imageGridview differs from the id image_gridview, and the message string uses
    // the field name.
    target.imageGridview = Utils.findRequiredViewAsType(source, R.id.image_gridview, "field 'imageGridview'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridviewAdapter1.MVIewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageGridview = null;
  }
}
