/*
 * Finds the date text and the nested ListView of one row inside a given root view and stores them
 * on the holder. unbind clears both fields and the target, and throws if it is called a second
 * time.
 */
package com.brariro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class RealMessageAdapter$MViewHolder_ViewBinding implements Unbinder {
  private RealMessageAdapter.MViewHolder target;

  @UiThread
  public RealMessageAdapter$MViewHolder_ViewBinding(RealMessageAdapter.MViewHolder target,
      View source) {
    this.target = target;

    target.dealTime = Utils.findRequiredViewAsType(source, R.id.dealTime, "field 'dealTime'", TextView.class);
    // The nested list must be a ListView, or the typed lookup fails.
    target.dealListView = Utils.findRequiredViewAsType(source, R.id.dealListView, "field 'dealListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealMessageAdapter.MViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dealTime = null;
    target.dealListView = null;
  }
}
