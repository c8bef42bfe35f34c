/*
 * Binds the seven views of one order row to the fields of CommonOrderAdapter.MViewholder and
 * clears them again. The constructor looks each view up by id in the inflated row and assigns it.
 * unbind nulls the same fields and may run only once per binding object.
 */
package com.brariro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

import zalbefen.dev.view.common.fulllist.FlowLayout;

public class CommonOrderAdapter$MViewholder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, which is how a second unbind is detected.
   */
  private CommonOrderAdapter.MViewholder target;

  @UiThread
  public CommonOrderAdapter$MViewholder_ViewBinding(CommonOrderAdapter.MViewholder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the given class,
    // so the layout and the holder's field types must match.
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.orderNumber, "field 'orderNumber'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.orderStatus, "field 'orderStatus'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.orderPrice, "field 'orderPrice'", TextView.class);
    target.childList = Utils.findRequiredViewAsType(source, R.id.childList, "field 'childList'", ListView.class);
    target.rela = Utils.findRequiredViewAsType(source, R.id.rela, "field 'rela'", RelativeLayout.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonOrderAdapter.MViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNumber = null;
    target.orderStatus = null;
    target.orderPrice = null;
    target.childList = null;
    target.rela = null;
    target.line = null;
    target.flowLayout = null;
  }
}
