/*
 * Binds the five text views of an ExpenseCalendarAdapter row to the holder's fields and nulls them
 * on unbind. Each lookup in the constructor throws if its id is missing from the row or the view
 * is not a TextView. A binding object can be unbound only once, since the second call throws
 * because target is already null.
 */
package com.brariro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

/**
 * 说明:消费记录
 */
public class ExpenseCalendarAdapter$MViewholder_ViewBinding implements Unbinder {
  private ExpenseCalendarAdapter.MViewholder target;

  @UiThread
  public ExpenseCalendarAdapter$MViewholder_ViewBinding(ExpenseCalendarAdapter.MViewholder target,
      View source) {
    this.target = target;

    // Each id is assigned to the holder field of the same name, so renaming a holder field needs
    // the same change here.
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.orderNumber, "field 'orderNumber'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.orderTime, "field 'orderTime'", TextView.class);
    target.expenseType = Utils.findRequiredViewAsType(source, R.id.expenseType, "field 'expenseType'", TextView.class);
    target.expenseCost = Utils.findRequiredViewAsType(source, R.id.expenseCost, "field 'expenseCost'", TextView.class);
    target.expenseRemark = Utils.findRequiredViewAsType(source, R.id.expenseRemark, "field 'expenseRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpenseCalendarAdapter.MViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNumber = null;
    target.orderTime = null;
    target.expenseType = null;
    target.expenseCost = null;
    target.expenseRemark = null;
  }
}
