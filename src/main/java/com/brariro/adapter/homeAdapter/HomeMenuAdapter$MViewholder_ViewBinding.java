/*
 * Connects the home menu holder's homeGridView field to its GridView in the row layout and clears
 * it on unbind. A missing id makes the lookup throw, and a second unbind throws because target is
 * already null.
 */
package com.brariro.adapter.homeAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class HomeMenuAdapter$MViewholder_ViewBinding implements Unbinder {
  private HomeMenuAdapter.MViewholder target;

  @UiThread
  public HomeMenuAdapter$MViewholder_ViewBinding(HomeMenuAdapter.MViewholder target, View source) {
    this.target = target;

    target.homeGridView = Utils.findRequiredViewAsType(source, R.id.homeGridView, "field 'homeGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMenuAdapter.MViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeGridView = null;
  }
}
