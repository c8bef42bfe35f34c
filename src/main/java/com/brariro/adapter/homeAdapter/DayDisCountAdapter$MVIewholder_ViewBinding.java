/*
 * Connects a daily-discount row holder to its views. The constructor looks up the type-name text,
 * the more text and the product RecyclerView by ID and type. unbind clears all three and fails if
 * the binding was already released.
 */
package com.brariro.adapter.homeAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class DayDisCountAdapter$MVIewholder_ViewBinding implements Unbinder {
  private DayDisCountAdapter.MVIewholder target;

  @UiThread
  public DayDisCountAdapter$MVIewholder_ViewBinding(DayDisCountAdapter.MVIewholder target,
      View source) {
    this.target = target;

    target.dayDiscountTypeName = Utils.findRequiredViewAsType(source, R.id.dayDiscountTypeName, "field 'dayDiscountTypeName'", TextView.class);
    target.dayDiscountMore = Utils.findRequiredViewAsType(source, R.id.dayDiscountMore, "field 'dayDiscountMore'", TextView.class);
    // DayDisCountAdapter's holder sets the adapter and layout manager on this RecyclerView right
    // after binding, so this lookup must succeed first.
    target.dayDiscountRecycleView = Utils.findRequiredViewAsType(source, R.id.dayDiscountRecycleView, "field 'dayDiscountRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayDisCountAdapter.MVIewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayDiscountTypeName = null;
    target.dayDiscountMore = null;
    target.dayDiscountRecycleView = null;
  }
}
