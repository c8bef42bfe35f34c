/*
 * Connects a transport option row holder to its name text and check box. The constructor finds
 * both views by id in the row and stores them in the holder, and unbind drops the holder and
 * clears both fields, throwing if it is called a second time.
 */
package com.brariro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class TransportPricePopAdapter$MViewholder_ViewBinding implements Unbinder {
  private TransportPricePopAdapter.MViewholder target;

  @UiThread
  public TransportPricePopAdapter$MViewholder_ViewBinding(TransportPricePopAdapter.MViewholder target,
      View source) {
    this.target = target;

    target.transportName = Utils.findRequiredViewAsType(source, R.id.transportName, "field 'transportName'", TextView.class);
    // findRequiredViewAsType fails here with an IllegalStateException if the layout lacks this id
    // or holds a different view type.
    target.transportCheck = Utils.findRequiredViewAsType(source, R.id.transportCheck, "field 'transportCheck'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransportPricePopAdapter.MViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transportName = null;
    target.transportCheck = null;
  }
}
