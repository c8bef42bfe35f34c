/*
 * Connects a MenuAdapter.MViewholder to its row views. The constructor finds the image and text
 * views by id in the inflated row and stores them in the holder's fields. unbind later nulls those
 * fields and drops the target reference.
 */
package com.brariro.adapter.homeAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class MenuAdapter$MViewholder_ViewBinding implements Unbinder {
  private MenuAdapter.MViewholder target;

  @UiThread
  public MenuAdapter$MViewholder_ViewBinding(MenuAdapter.MViewholder target, View source) {
    this.target = target;

    target.menuImage = Utils.findRequiredViewAsType(source, R.id.menuImage, "field 'menuImage'", ImageView.class);
    target.menuText = Utils.findRequiredViewAsType(source, R.id.menuText, "field 'menuText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuAdapter.MViewholder target = this.target;
    // A null target means unbind already ran, so a second call fails rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuImage = null;
    target.menuText = null;
  }
}
