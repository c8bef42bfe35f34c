/*
 * Fills the timeline marker and the two text fields of a LogisticsAct.MViewholder from its item
 * view and clears them on unbind. ButterKnife.bind(this, itemView) in the holder's constructor
 * reaches this class.
 */
package com.brariro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;
import com.vipul.hp_hp.timelineview.TimelineView;

public class LogisticsAct$MViewholder_ViewBinding implements Unbinder {
  private LogisticsAct.MViewholder target;

  @UiThread
  public LogisticsAct$MViewholder_ViewBinding(LogisticsAct.MViewholder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the item layout or belongs to a view
    // of another class, and the quoted field name appears in that error.
    target.timeMarker = Utils.findRequiredViewAsType(source, R.id.timeMarker, "field 'timeMarker'", TimelineView.class);
    target.logisticsName = Utils.findRequiredViewAsType(source, R.id.logisticsName, "field 'logisticsName'", TextView.class);
    target.logisticsTime = Utils.findRequiredViewAsType(source, R.id.logisticsTime, "field 'logisticsTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsAct.MViewholder target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeMarker = null;
    target.logisticsName = null;
    target.logisticsTime = null;
  }
}
