/*
 * Connects the six view fields of the group buy holder to their ids in the row layout and clears
 * them on unbind. Each lookup throws an exception naming the field if its id is missing, so the
 * layout must hold all six. unbind drops the holder reference before nulling the fields, so a
 * second call throws IllegalStateException.
 */
package com.brariro.adapter.homeAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class GroupBuyChildAdapter$MViewholder_ViewBinding implements Unbinder {
  private GroupBuyChildAdapter.MViewholder target;

  @UiThread
  public GroupBuyChildAdapter$MViewholder_ViewBinding(GroupBuyChildAdapter.MViewholder target,
      View source) {
    this.target = target;

    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.imgProduct, "field 'imgProduct'", ImageView.class);
    target.txtHasBuyNumber = Utils.findRequiredViewAsType(source, R.id.txtHasBuyNumber, "field 'txtHasBuyNumber'", TextView.class);
    target.txtProductName = Utils.findRequiredViewAsType(source, R.id.txtProductName, "field 'txtProductName'", TextView.class);
    target.txtProductPrice = Utils.findRequiredViewAsType(source, R.id.txtProductPrice, "field 'txtProductPrice'", TextView.class);
    // This field reads the view whose id is Originalprice; the text that view shows is set by the
    // adapter.
    target.Originalprice = Utils.findRequiredViewAsType(source, R.id.Originalprice, "field 'Originalprice'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBuyChildAdapter.MViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six fields are nulled, including txtHasBuyNumber, so the holder keeps no views after
    // unbinding.
    target.imgProduct = null;
    target.txtHasBuyNumber = null;
    target.txtProductName = null;
    target.txtProductPrice = null;
    target.Originalprice = null;
    target.num = null;
  }
}
