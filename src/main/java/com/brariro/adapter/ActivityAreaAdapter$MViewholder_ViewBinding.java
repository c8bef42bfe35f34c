/*
 * Fills the five image views of an activity-area holder from its item view and empties them again
 * on unbind. Each lookup is required, so a layout that lacks any of the five ids fails when the
 * holder is built rather than on first use. unbind() works once per binding: it clears the stored
 * target before nulling the fields, so a repeat call throws.
 */
package com.brariro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class ActivityAreaAdapter$MViewholder_ViewBinding implements Unbinder {
  private ActivityAreaAdapter.MViewholder target;

  @UiThread
  public ActivityAreaAdapter$MViewholder_ViewBinding(ActivityAreaAdapter.MViewholder target,
      View source) {
    // The target is kept only so that unbind() can reach the same holder later.
    this.target = target;

    target.activityAreaImage1 = Utils.findRequiredViewAsType(source, R.id.activityAreaImage1, "field 'activityAreaImage1'", ImageView.class);
    target.activityAreaImage2 = Utils.findRequiredViewAsType(source, R.id.activityAreaImage2, "field 'activityAreaImage2'", ImageView.class);
    target.activityAreaImage3 = Utils.findRequiredViewAsType(source, R.id.activityAreaImage3, "field 'activityAreaImage3'", ImageView.class);
    target.activityAreaImage4 = Utils.findRequiredViewAsType(source, R.id.activityAreaImage4, "field 'activityAreaImage4'", ImageView.class);
    target.activityAreaImage5 = Utils.findRequiredViewAsType(source, R.id.activityAreaImage5, "field 'activityAreaImage5'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAreaAdapter.MViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityAreaImage1 = null;
    target.activityAreaImage2 = null;
    target.activityAreaImage3 = null;
    target.activityAreaImage4 = null;
    target.activityAreaImage5 = null;
  }
}
