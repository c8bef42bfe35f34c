/*
 * Connects RefundDetailAct's fields to the views under a given root. The one-argument constructor
 * uses the activity window's decor view as that root. The two-argument constructor looks up each
 * id, casts it to the field's type and assigns it, and gives header_left and submitRefund
 * debounced click listeners that forward to onViewClicked. unbind undoes all of this once,
 * clearing every field and both listeners. The description strings passed to Utils appear in the
 * exception ButterKnife raises when an id is missing or has the wrong type.
 */
package com.brariro.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brariro.R;

public class RefundDetailAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private RefundDetailAct target;

  /**
   * The two clickable views are kept so unbind can remove the listeners it attached.
   */
  private View view2131689785;

  private View view2131689885;

  @UiThread
  public RefundDetailAct_ViewBinding(RefundDetailAct target) {
    // The decor view contains the whole window, so every id in the activity's layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundDetailAct_ViewBinding(final RefundDetailAct target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate steps here because the plain view is also needed
    // afterwards to attach the click listener and to store it for unbind.
    view = Utils.findRequiredView(source, R.id.header_left, "field 'headerLeft' and method 'onViewClicked'");
    target.headerLeft = Utils.castView(view, R.id.header_left, "field 'headerLeft'", ImageView.class);
    view2131689785 = view;
    // ButterKnife's debouncing listener drops taps that arrive in quick succession, so a double
    // tap on submitRefund does not send the courier details twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.refundOrderState = Utils.findRequiredViewAsType(source, R.id.refundOrderState, "field 'refundOrderState'", TextView.class);
    target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", ImageView.class);
    target.refundOrderNum = Utils.findRequiredViewAsType(source, R.id.refundOrderNum, "field 'refundOrderNum'", TextView.class);
    target.refundImage = Utils.findRequiredViewAsType(source, R.id.refundImage, "field 'refundImage'", ImageView.class);
    target.refundName = Utils.findRequiredViewAsType(source, R.id.refundName, "field 'refundName'", TextView.class);
    target.refundSpec = Utils.findRequiredViewAsType(source, R.id.refundSpec, "field 'refundSpec'", TextView.class);
    target.refundNprice = Utils.findRequiredViewAsType(source, R.id.refundNprice, "field 'refundNprice'", TextView.class);
    target.refundOPrice = Utils.findRequiredViewAsType(source, R.id.refundOPrice, "field 'refundOPrice'", TextView.class);
    target.refundOrderNumber = Utils.findRequiredViewAsType(source, R.id.refundOrderNumber, "field 'refundOrderNumber'", TextView.class);
    target.refundReason = Utils.findRequiredViewAsType(source, R.id.refundReason, "field 'refundReason'", TextView.class);
    target.refundPrice = Utils.findRequiredViewAsType(source, R.id.refundPrice, "field 'refundPrice'", TextView.class);
    target.refundRemark = Utils.findRequiredViewAsType(source, R.id.refundRemark, "field 'refundRemark'", TextView.class);
    target.refundGv = Utils.findRequiredViewAsType(source, R.id.refundGv, "field 'refundGv'", GridView.class);
    target.refundExpress = Utils.findRequiredViewAsType(source, R.id.refundExpress, "field 'refundExpress'", EditText.class);
    target.refundExpressNum = Utils.findRequiredViewAsType(source, R.id.refundExpressNum, "field 'refundExpressNum'", EditText.class);
    // Looked up without a cast because the field is declared as a plain View.
    target.llVIew = Utils.findRequiredView(source, R.id.llVIew, "field 'llVIew'");
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.llCompany, "field 'llCompany'", LinearLayout.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.llNum, "field 'llNum'", LinearLayout.class);
    target.goSelectorAddress = Utils.findRequiredViewAsType(source, R.id.goSelectorAddress, "field 'goSelectorAddress'", LinearLayout.class);
    // Same pattern as header_left: one lookup serves the field, the stored reference and the
    // listener.
    view = Utils.findRequiredView(source, R.id.submitRefund, "field 'submitRefund' and method 'onViewClicked'");
    target.submitRefund = Utils.castView(view, R.id.submitRefund, "field 'submitRefund'", Button.class);
    view2131689885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.addressUser = Utils.findRequiredViewAsType(source, R.id.addressUser, "field 'addressUser'", TextView.class);
    target.addressDetail = Utils.findRequiredViewAsType(source, R.id.addressDetail, "field 'addressDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundDetailAct target = this.target;
    // A second call throws instead of silently clearing fields of an activity that may already be
    // bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after their layout is gone.
    target.headerLeft = null;
    target.headerText = null;
    target.refundOrderState = null;
    target.headerRight = null;
    target.refundOrderNum = null;
    target.refundImage = null;
    target.refundName = null;
    target.refundSpec = null;
    target.refundNprice = null;
    target.refundOPrice = null;
    target.refundOrderNumber = null;
    target.refundReason = null;
    target.refundPrice = null;
    target.refundRemark = null;
    target.refundGv = null;
    target.refundExpress = null;
    target.refundExpressNum = null;
    target.llVIew = null;
    target.llCompany = null;
    target.llNum = null;
    target.goSelectorAddress = null;
    target.submitRefund = null;
    target.addressUser = null;
    target.addressDetail = null;

    // The anonymous listeners capture target, so removing them also drops the views' reference
    // back to the activity.
    view2131689785.setOnClickListener(null);
    view2131689785 = null;
    view2131689885.setOnClickListener(null);
    view2131689885 = null;
  }
}
