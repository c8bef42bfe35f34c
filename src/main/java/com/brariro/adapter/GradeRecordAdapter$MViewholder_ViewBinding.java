/*
 * Connects a GradeRecordAdapter.MViewholder to its three TextViews. The constructor looks up each
 * id in the given row view and stores it on the holder, and unbind clears them again.
 */
package com.brariro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class GradeRecordAdapter$MViewholder_ViewBinding implements Unbinder {
  private GradeRecordAdapter.MViewholder target;

  @UiThread
  public GradeRecordAdapter$MViewholder_ViewBinding(GradeRecordAdapter.MViewholder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing from the row or is not a TextView,
    // so a layout change shows up when the holder is built.
    target.commonType = Utils.findRequiredViewAsType(source, R.id.commonType, "field 'commonType'", TextView.class);
    target.commonTypeTime = Utils.findRequiredViewAsType(source, R.id.commonTypeTime, "field 'commonTypeTime'", TextView.class);
    target.commonRemarkValue = Utils.findRequiredViewAsType(source, R.id.commonRemarkValue, "field 'commonRemarkValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GradeRecordAdapter.MViewholder target = this.target;
    // Target is set to null before the fields are cleared, so a second unbind finds it null and
    // throws; each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonType = null;
    target.commonTypeTime = null;
    target.commonRemarkValue = null;
  }
}
