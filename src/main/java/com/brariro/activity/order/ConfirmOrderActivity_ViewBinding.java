/*
 * Connects ConfirmOrderActivity's view fields to the views in its layout, and later releases them,
 * under the ButterKnife Unbinder contract. The one-argument constructor uses the activity window's
 * decor view as the search root and hands off to the two-argument one. That constructor looks up
 * each view by id and assigns it to the matching field on the activity. unbind reverses this by
 * nulling every field, and it may run only once per binding.
 */
package com.brariro.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

import zalbefen.dev.view.common.fulllist.CustomerListView;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, so a null value marks the binding as already
   * cleared.
   */
  private ConfirmOrderActivity target;

  /**
   * Usable only after the activity's content view is set, because every lookup searches the decor
   * view tree.
   */
  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception, with the quoted field description in its message, if the id
    // is absent from source or the view is not of the stated class. Layout ids and field types
    // must therefore stay in step.
    target.addressUser = Utils.findRequiredViewAsType(source, R.id.addressUser, "field 'addressUser'", TextView.class);
    target.addressDetail = Utils.findRequiredViewAsType(source, R.id.addressDetail, "field 'addressDetail'", TextView.class);
    target.headerLeft = Utils.findRequiredViewAsType(source, R.id.header_left, "field 'headerLeft'", ImageView.class);
    target.headText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headText'", TextView.class);
    target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", ImageView.class);
    target.rlCheckBox = Utils.findRequiredViewAsType(source, R.id.rlCheckBox, "field 'rlCheckBox'", RelativeLayout.class);
    target.integal2price = Utils.findRequiredViewAsType(source, R.id.integal2price, "field 'integal2price'", TextView.class);
    target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
    target.jifencheck = Utils.findRequiredViewAsType(source, R.id.jifencheck, "field 'jifencheck'", CheckBox.class);
    target.childList = Utils.findRequiredViewAsType(source, R.id.childList, "field 'childList'", CustomerListView.class);
    target.productNumber = Utils.findRequiredViewAsType(source, R.id.productNumber, "field 'productNumber'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.productPrice, "field 'productPrice'", TextView.class);
    target.llTransport = Utils.findRequiredViewAsType(source, R.id.llTransport, "field 'llTransport'", RelativeLayout.class);
    target.transportCompany = Utils.findRequiredViewAsType(source, R.id.transportCompany, "field 'transportCompany'", TextView.class);
    target.amountPrice = Utils.findRequiredViewAsType(source, R.id.amountPrice, "field 'amountPrice'", TextView.class);
    target.submitOrder = Utils.findRequiredViewAsType(source, R.id.submitOrder, "field 'submitOrder'", TextView.class);
    target.goSelectorAddress = Utils.findRequiredViewAsType(source, R.id.goSelectorAddress, "field 'goSelectorAddress'", LinearLayout.class);
    // The field name and the id differ here: transportPriceText is bound to R.id.transportPrice.
    target.transportPriceText = Utils.findRequiredViewAsType(source, R.id.transportPrice, "field 'transportPriceText'", TextView.class);
    target.noneAddress = Utils.findRequiredViewAsType(source, R.id.noneAddress, "field 'noneAddress'", TextView.class);
    // line is bound as a plain View, so only its presence is checked, not its class.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so the check above catches any later
    // call.
    this.target = null;

    // Every field assigned in the constructor is nulled here, so a field added to one list must
    // also be added to the other.
    target.addressUser = null;
    target.addressDetail = null;
    target.headerLeft = null;
    target.headText = null;
    target.headerRight = null;
    target.rlCheckBox = null;
    target.integal2price = null;
    target.jifen = null;
    target.jifencheck = null;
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
  }
}
