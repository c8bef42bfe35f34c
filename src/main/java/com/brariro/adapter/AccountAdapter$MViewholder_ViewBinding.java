/*
 * Binds the three text views of an account list row holder by resource id and clears them again.
 * The constructor fills the holder's fields from the row view, and each lookup throws if its id is
 * missing. unbind() may run once per binding.
 */
package com.brariro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class AccountAdapter$MViewholder_ViewBinding implements Unbinder {
  private AccountAdapter.MViewholder target;

  @UiThread
  public AccountAdapter$MViewholder_ViewBinding(AccountAdapter.MViewholder target, View source) {
    this.target = target;

    target.commonType = Utils.findRequiredViewAsType(source, R.id.commonType, "field 'commonType'", TextView.class);
    target.commonTypeTime = Utils.findRequiredViewAsType(source, R.id.commonTypeTime, "field 'commonTypeTime'", TextView.class);
    target.commonValue = Utils.findRequiredViewAsType(source, R.id.commonValue, "field 'commonValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountAdapter.MViewholder target = this.target;
    // Because this.target is nulled right after this check, a second unbind() call always throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonType = null;
    target.commonTypeTime = null;
    target.commonValue = null;
  }
}
