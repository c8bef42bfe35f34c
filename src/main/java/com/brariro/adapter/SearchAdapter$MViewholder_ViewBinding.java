/*
 * Puts the view with id searchName from the search item view into the holder's searchName field.
 * unbind nulls that field and drops the holder.
 */
package com.brariro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class SearchAdapter$MViewholder_ViewBinding implements Unbinder {
  private SearchAdapter.MViewholder target;

  @UiThread
  public SearchAdapter$MViewholder_ViewBinding(SearchAdapter.MViewholder target, View source) {
    this.target = target;

    target.searchName = Utils.findRequiredViewAsType(source, R.id.searchName, "field 'searchName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.MViewholder target = this.target;
    // The first unbind clears target, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchName = null;
  }
}
