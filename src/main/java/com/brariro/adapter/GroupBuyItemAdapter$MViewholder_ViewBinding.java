/*
 * Connects a GroupBuyItemAdapter.MViewholder to its product image, its texts and the buy button.
 * The constructor also hooks a click on the buy button to the holder's onViewClicked. unbind
 * clears the fields, detaches that click listener, and may run only once.
 */
package com.brariro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brariro.R;

public class GroupBuyItemAdapter$MViewholder_ViewBinding implements Unbinder {
  private GroupBuyItemAdapter.MViewholder target;

  /**
   * Holds the buy button view so that unbind can remove the click listener it installed.
   */
  private View view2131690140;

  @UiThread
  public GroupBuyItemAdapter$MViewholder_ViewBinding(final GroupBuyItemAdapter.MViewholder target,
      View source) {
    this.target = target;

    View view;
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.imgProduct, "field 'imgProduct'", ImageView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.txtProductTitle = Utils.findRequiredViewAsType(source, R.id.txtProductTitle, "field 'txtProductTitle'", TextView.class);
    target.txtProductPrice = Utils.findRequiredViewAsType(source, R.id.txtProductPrice, "field 'txtProductPrice'", TextView.class);
    // Found once as a plain View, so the same reference serves both the typed btnToBuy field and
    // the click wiring. The message names both the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.btnToBuy, "field 'btnToBuy' and method 'onViewClicked'");
    target.btnToBuy = Utils.castView(view, R.id.btnToBuy, "field 'btnToBuy'", TextView.class);
    view2131690140 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so one burst of taps leads to a
    // single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Found after the click wiring. Binding order has no effect here because each lookup is
    // independent.
    target.Originalprice = Utils.findRequiredViewAsType(source, R.id.Originalprice, "field 'Originalprice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBuyItemAdapter.MViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProduct = null;
    target.tips = null;
    target.txtProductTitle = null;
    target.txtProductPrice = null;
    target.btnToBuy = null;
    target.Originalprice = null;

    // Removing the listener before dropping the reference stops later clicks from calling into the
    // released holder, whose fields are already null.
    view2131690140.setOnClickListener(null);
    view2131690140 = null;
  }
}
