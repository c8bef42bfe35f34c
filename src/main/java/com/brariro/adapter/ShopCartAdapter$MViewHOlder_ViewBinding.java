/*
 * Connects a cart row holder to the views in its layout. The constructor looks up each view by id
 * inside the given row and stores it in the matching holder field. unbind later drops the holder
 * and clears those fields. ButterKnife.bind in the holder's constructor is what fills these
 * fields, so every one is set before the holder registers click listeners on them.
 */
package com.brariro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class ShopCartAdapter$MViewHOlder_ViewBinding implements Unbinder {
  private ShopCartAdapter.MViewHOlder target;

  @UiThread
  public ShopCartAdapter$MViewHOlder_ViewBinding(ShopCartAdapter.MViewHOlder target, View source) {
    // Keeping the holder here lets unbind reach it later; a null value marks the bindings as
    // already cleared.
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is missing from the row or the view has another type. A layout change therefore fails when
    // the holder is created, not later as a null dereference.
    target.goodsCheck = Utils.findRequiredViewAsType(source, R.id.goodsCheck, "field 'goodsCheck'", CheckBox.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.goodsDescribe = Utils.findRequiredViewAsType(source, R.id.goodsDescribe, "field 'goodsDescribe'", TextView.class);
    target.goodsPresentPrice = Utils.findRequiredViewAsType(source, R.id.goodsPresentPrice, "field 'goodsPresentPrice'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goodsPrice, "field 'goodsPrice'", TextView.class);
    target.goodsReduce = Utils.findRequiredViewAsType(source, R.id.goodsReduce, "field 'goodsReduce'", TextView.class);
    target.goodsNumber = Utils.findRequiredViewAsType(source, R.id.goodsNumber, "field 'goodsNumber'", TextView.class);
    target.goodsPlus = Utils.findRequiredViewAsType(source, R.id.goodsPlus, "field 'goodsPlus'", TextView.class);
    target.goodsDelete = Utils.findRequiredViewAsType(source, R.id.goodsDelete, "field 'goodsDelete'", TextView.class);
    target.goodsImage = Utils.findRequiredViewAsType(source, R.id.goodsImage, "field 'goodsImage'", ImageView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCartAdapter.MViewHOlder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means a second unbind call hits the check above and
    // throws instead of running twice.
    this.target = null;

    target.goodsCheck = null;
    target.goodsName = null;
    target.goodsDescribe = null;
    target.goodsPresentPrice = null;
    target.goodsPrice = null;
    target.goodsReduce = null;
    target.goodsNumber = null;
    target.goodsPlus = null;
    target.goodsDelete = null;
    target.goodsImage = null;
    target.item = null;
  }
}
