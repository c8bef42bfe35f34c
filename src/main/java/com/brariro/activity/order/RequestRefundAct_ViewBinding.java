/*
 * Connects RequestRefundAct's fields and click handler to its views: each view is looked up in a
 * root view and fails if it is missing or has another type. The four clickable views (back, right
 * header icon, upload and submit) are kept in fields here and route their clicks through
 * DebouncingOnClickListener into onViewClicked. unbind nulls every bound field on the activity,
 * detaches those four listeners and drops the view references; a second call throws.
 */
package com.brariro.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brariro.R;

public class RequestRefundAct_ViewBinding implements Unbinder {
  private RequestRefundAct target;

  /**
   * The four clickable views are held here so unbind can still remove their listeners after the
   * activity's fields are nulled.
   */
  private View headerLeftView;

  private View headerRightView;

  private View productUploadImgView;

  private View requestRefundView;

  @UiThread
  public RequestRefundAct_ViewBinding(RequestRefundAct target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequestRefundAct_ViewBinding(final RequestRefundAct target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first because the same view is also needed for the listener; the
    // message names both the field and the method for a failed lookup.
    view = Utils.findRequiredView(source, R.id.header_left, "field 'headerLeft' and method 'onViewClicked'");
    target.headerLeft = Utils.castView(view, R.id.header_left, "field 'headerLeft'", ImageView.class);
    headerLeftView = view;
    // ButterKnife's debouncing listener ignores further clicks until its reset runs on the main
    // thread, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so onViewClicked picks its branch from the view id.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call.
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    // header_right is wired to onViewClicked like the other clickable views, even though that
    // method has no case for it.
    view = Utils.findRequiredView(source, R.id.header_right, "field 'headerRight' and method 'onViewClicked'");
    target.headerRight = Utils.castView(view, R.id.header_right, "field 'headerRight'", ImageView.class);
    headerRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
    target.productImg = Utils.findRequiredViewAsType(source, R.id.productImg, "field 'productImg'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.productSpec = Utils.findRequiredViewAsType(source, R.id.productSpec, "field 'productSpec'", TextView.class);
    target.productNPrice = Utils.findRequiredViewAsType(source, R.id.productNPrice, "field 'productNPrice'", TextView.class);
    target.productOPrice = Utils.findRequiredViewAsType(source, R.id.productOPrice, "field 'productOPrice'", TextView.class);
    target.productNumber = Utils.findRequiredViewAsType(source, R.id.productNumber, "field 'productNumber'", TextView.class);
    target.productReason = Utils.findRequiredViewAsType(source, R.id.productReason, "field 'productReason'", Spinner.class);
    target.productTotalPrice = Utils.findRequiredViewAsType(source, R.id.productTotalPrice, "field 'productTotalPrice'", TextView.class);
    target.productRemark = Utils.findRequiredViewAsType(source, R.id.productRemark, "field 'productRemark'", EditText.class);
    target.productGV = Utils.findRequiredViewAsType(source, R.id.productGV, "field 'productGV'", GridView.class);
    target.evaluateGv = Utils.findRequiredViewAsType(source, R.id.evaluateGv, "field 'evaluateGv'", GridView.class);
    view = Utils.findRequiredView(source, R.id.productUploadImg, "field 'productUploadImg' and method 'onViewClicked'");
    target.productUploadImg = Utils.castView(view, R.id.productUploadImg, "field 'productUploadImg'", TextView.class);
    productUploadImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.requestRefund, "field 'requestRefund' and method 'onViewClicked'");
    target.requestRefund = Utils.castView(view, R.id.requestRefund, "field 'requestRefund'", Button.class);
    requestRefundView = view;
    // A debounced submit keeps a fast double tap from calling requestRefund twice through
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestRefundAct target = this.target;
    // target is cleared on the first call, so a second unbind throws here before any view is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer points at views of a layout that has been
    // torn down.
    target.headerLeft = null;
    target.headerText = null;
    target.headerRight = null;
    target.orderNo = null;
    target.productImg = null;
    target.productName = null;
    target.productSpec = null;
    target.productNPrice = null;
    target.productOPrice = null;
    target.productNumber = null;
    target.productReason = null;
    target.productTotalPrice = null;
    target.productRemark = null;
    target.productGV = null;
    target.evaluateGv = null;
    target.productUploadImg = null;
    target.requestRefund = null;

    // Each listener is removed before its view reference is dropped, so a late click can no longer
    // reach the activity.
    headerLeftView.setOnClickListener(null);
    headerLeftView = null;
    headerRightView.setOnClickListener(null);
    headerRightView = null;
    productUploadImgView.setOnClickListener(null);
    productUploadImgView = null;
    requestRefundView.setOnClickListener(null);
    requestRefundView = null;
  }
}
