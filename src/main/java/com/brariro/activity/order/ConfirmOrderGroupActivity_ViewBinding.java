/*
 * Binds ConfirmOrderGroupActivity's view fields to its layout and releases them again, following
 * the ButterKnife Unbinder contract. Construction resolves every id against a root view, the
 * window's decor view by default, and writes the results straight into the activity's fields.
 * unbind nulls the same fields and drops the target. Besides the address, header, product and
 * totals views it shares with ConfirmOrderActivity's binding, it binds a points row, a
 * single-product summary, four payment check boxes with their rows, and a safe-code input.
 */
package com.brariro.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

import zalbefen.dev.view.common.fulllist.CustomerListView;

public class ConfirmOrderGroupActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind, and doubles as the flag that shows whether the binding is
   * still live.
   */
  private ConfirmOrderGroupActivity target;

  @UiThread
  public ConfirmOrderGroupActivity_ViewBinding(ConfirmOrderGroupActivity target) {
    // Searching the decor view means the activity must already have set its content before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderGroupActivity_ViewBinding(ConfirmOrderGroupActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes this constructor throw, naming the field in
    // the message. Every one of the ids below must therefore exist in the layout.
    target.addressUser = Utils.findRequiredViewAsType(source, R.id.addressUser, "field 'addressUser'", TextView.class);
    target.addressDetail = Utils.findRequiredViewAsType(source, R.id.addressDetail, "field 'addressDetail'", TextView.class);
    target.headerLeft = Utils.findRequiredViewAsType(source, R.id.header_left, "field 'headerLeft'", ImageView.class);
    target.headText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headText'", TextView.class);
    target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", ImageView.class);
    target.llAvailablePoints = Utils.findRequiredViewAsType(source, R.id.llAvailablePoints, "field 'llAvailablePoints'", LinearLayout.class);
    target.availablePoints = Utils.findRequiredViewAsType(source, R.id.availablePoints, "field 'availablePoints'", TextView.class);
    target.childList = Utils.findRequiredViewAsType(source, R.id.childList, "field 'childList'", CustomerListView.class);
    target.productNumber = Utils.findRequiredViewAsType(source, R.id.productNumber, "field 'productNumber'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.productPrice, "field 'productPrice'", TextView.class);
    target.llTransport = Utils.findRequiredViewAsType(source, R.id.llTransport, "field 'llTransport'", RelativeLayout.class);
    target.transportCompany = Utils.findRequiredViewAsType(source, R.id.transportCompany, "field 'transportCompany'", TextView.class);
    target.amountPrice = Utils.findRequiredViewAsType(source, R.id.amountPrice, "field 'amountPrice'", TextView.class);
    target.submitOrder = Utils.findRequiredViewAsType(source, R.id.submitOrder, "field 'submitOrder'", TextView.class);
    target.goSelectorAddress = Utils.findRequiredViewAsType(source, R.id.goSelectorAddress, "field 'goSelectorAddress'", LinearLayout.class);
    // The id is transportPrice but the field is transportPriceText, so a rename must change each
    // separately.
    target.transportPriceText = Utils.findRequiredViewAsType(source, R.id.transportPrice, "field 'transportPriceText'", TextView.class);
    target.noneAddress = Utils.findRequiredViewAsType(source, R.id.noneAddress, "field 'noneAddress'", TextView.class);
    // line is a plain View, so no type check is applied to it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.productPrices = Utils.findRequiredViewAsType(source, R.id.productPrices, "field 'productPrices'", TextView.class);
    target.productNumbers = Utils.findRequiredViewAsType(source, R.id.productNumbers, "field 'productNumbers'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", LinearLayout.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.productImage, "field 'productImage'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    // Subtotal keeps its capitalised name, used verbatim in the field, the id and the description,
    // so a rename touches all three.
    target.Subtotal = Utils.findRequiredViewAsType(source, R.id.Subtotal, "field 'Subtotal'", LinearLayout.class);
    target.llIntegralPay = Utils.findRequiredViewAsType(source, R.id.llIntegralPay, "field 'llIntegralPay'", LinearLayout.class);
    // The four payment boxes are bound independently. Nothing here links them to each other or to
    // the zhifubao, weixin and yue rows bound below.
    target.payZFB0 = Utils.findRequiredViewAsType(source, R.id.payZFB0, "field 'payZFB0'", CheckBox.class);
    target.payYUE = Utils.findRequiredViewAsType(source, R.id.payYUE, "field 'payYUE'", CheckBox.class);
    target.payWX = Utils.findRequiredViewAsType(source, R.id.payWX, "field 'payWX'", CheckBox.class);
    target.payZFB = Utils.findRequiredViewAsType(source, R.id.payZFB, "field 'payZFB'", CheckBox.class);
    target.llSafeCode = Utils.findRequiredViewAsType(source, R.id.llSafeCode, "field 'llSafeCode'", LinearLayout.class);
    target.zhifubao = Utils.findRequiredViewAsType(source, R.id.zhifubao, "field 'zhifubao'", RelativeLayout.class);
    target.weixin = Utils.findRequiredViewAsType(source, R.id.weixin, "field 'weixin'", RelativeLayout.class);
    target.yue = Utils.findRequiredViewAsType(source, R.id.yue, "field 'yue'", RelativeLayout.class);
    // safeCode is the only editable view in this binding and must be an EditText in the layout.
    target.safeCode = Utils.findRequiredViewAsType(source, R.id.safeCode, "field 'safeCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderGroupActivity target = this.target;
    // Calling unbind twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fields in the same order as the constructor, so the activity holds no view
    // references after unbinding.
    target.addressUser = null;
    target.addressDetail = null;
    target.headerLeft = null;
    target.headText = null;
    target.headerRight = null;
    target.llAvailablePoints = null;
    target.availablePoints = null;
    target.childList = null;
    target.productNumber = null;
    target.productPrice = null;
    target.llTransport = null;
    target.transportCompany = null;
    target.amountPrice = null;
    target.submitOrder = null;
    target.goSelectorAddress = null;
    target.transportPriceText = null;
    target.noneAddress = null;
    target.line = null;
    target.headerRightText = null;
    target.productPrices = null;
    target.productNumbers = null;
    target.list = null;
    target.productImage = null;
    target.productName = null;
    target.Subtotal = null;
    target.llIntegralPay = null;
    target.payZFB0 = null;
    target.payYUE = null;
    target.payWX = null;
    target.payZFB = null;
    target.llSafeCode = null;
    target.zhifubao = null;
    target.weixin = null;
    target.yue = null;
    target.safeCode = null;
  }
}
