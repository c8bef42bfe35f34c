/*
 * Connects a ClassificationGvAdapter row holder to its inflated view and releases it again. The
 * constructor finds the required childName text view in the source view and stores it in the
 * holder. unbind empties that field and may be called once.
 */
package com.brariro.adapter.commodifyAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class ClassificationGvAdapter$MViewholder_ViewBinding implements Unbinder {
  private ClassificationGvAdapter.MViewholder target;

  @UiThread
  public ClassificationGvAdapter$MViewholder_ViewBinding(ClassificationGvAdapter.MViewholder target,
      View source) {
    this.target = target;

    target.childName = Utils.findRequiredViewAsType(source, R.id.childName, "field 'childName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassificationGvAdapter.MViewholder target = this.target;
    // target is nulled by the first unbind, so calling unbind a second time throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childName = null;
  }
}
