/*
 * Connects MineAllOrderActivity's ten @BindView fields to the views in its layout and clears them
 * again under the ButterKnife Unbinder contract. The activity's ButterKnife.bind(this) call
 * reaches the one-argument constructor here, which searches the window's decor view. The
 * two-argument constructor then does the id lookups and the field assignments.
 */
package com.brariro.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class MineAllOrderActivity_ViewBinding implements Unbinder {
  private MineAllOrderActivity target;

  @UiThread
  public MineAllOrderActivity_ViewBinding(MineAllOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAllOrderActivity_ViewBinding(MineAllOrderActivity target, View source) {
    this.target = target;

    // All ten views are required: a layout missing any of these ids, or using another class for
    // one, makes binding throw. This holds even for the search views, which the activity never
    // touches.
    target.headerLeftText = Utils.findRequiredViewAsType(source, R.id.headerLeftText, "field 'headerLeftText'", TextView.class);
    target.rlTopHeader = Utils.findRequiredViewAsType(source, R.id.rlTopHeader, "field 'rlTopHeader'", RelativeLayout.class);
    target.headerLeft = Utils.findRequiredViewAsType(source, R.id.header_left, "field 'headerLeft'", ImageView.class);
    target.homeTopSearchEdit = Utils.findRequiredViewAsType(source, R.id.homeTopSearchEdit, "field 'homeTopSearchEdit'", EditText.class);
    target.llHomeTopSearch = Utils.findRequiredViewAsType(source, R.id.llHomeTopSearch, "field 'llHomeTopSearch'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", ImageView.class);
    target.orderTabLayout = Utils.findRequiredViewAsType(source, R.id.orderTabLayout, "field 'orderTabLayout'", TabLayout.class);
    target.orderViewpager = Utils.findRequiredViewAsType(source, R.id.orderViewpager, "field 'orderViewpager'", ViewPager.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAllOrderActivity target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any code running after unbind must not
    // touch them.
    target.headerLeftText = null;
    target.rlTopHeader = null;
    target.headerLeft = null;
    target.homeTopSearchEdit = null;
    target.llHomeTopSearch = null;
    target.headerText = null;
    target.headerRight = null;
    target.orderTabLayout = null;
    target.orderViewpager = null;
    target.headerRightText = null;
  }
}
