/*
 * Binds CommunityActivities' views with ButterKnife. The constructor finds four views by id, in
 * the window's decor view or in a root you pass in, and stores them in the activity's fields.
 * unbind sets those fields back to null. findRequiredViewAsType fails if an id is missing or the
 * view has the wrong type. unbind may run only once.
 */
package com.velbedex.activity.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class CommunityActivities_ViewBinding implements Unbinder {
  private CommunityActivities target;

  @UiThread
  public CommunityActivities_ViewBinding(CommunityActivities target) {
    // Uses the window's decor view as the search root, which holds everything setContentView
    // placed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityActivities_ViewBinding(CommunityActivities target, View source) {
    this.target = target;

    target.rlTopHeader = Utils.findRequiredViewAsType(source, R.id.rlTopHeader, "field 'rlTopHeader'", RelativeLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerLeft = Utils.findRequiredViewAsType(source, R.id.header_left, "field 'headerLeft'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityActivities target = this.target;
    // Because target is cleared first, a second unbind call finds null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTopHeader = null;
    target.headerText = null;
    target.headerLeft = null;
    target.recyclerView = null;
  }
}
