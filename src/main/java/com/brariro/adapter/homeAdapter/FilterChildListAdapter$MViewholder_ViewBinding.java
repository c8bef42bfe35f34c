/*
 * Connects the filter option holder's single childName text view to its id in the row layout and
 * clears it on unbind. The lookup throws if the id is missing from the layout.
 */
package com.brariro.adapter.homeAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class FilterChildListAdapter$MViewholder_ViewBinding implements Unbinder {
  private FilterChildListAdapter.MViewholder target;

  @UiThread
  public FilterChildListAdapter$MViewholder_ViewBinding(FilterChildListAdapter.MViewholder target,
      View source) {
    this.target = target;

    target.childName = Utils.findRequiredViewAsType(source, R.id.childName, "field 'childName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterChildListAdapter.MViewholder target = this.target;
    // Clearing target before the field makes a repeated unbind throw IllegalStateException rather
    // than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childName = null;
  }
}
