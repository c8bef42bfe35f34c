/*
 * Connects the category name text view of a left-hand category row to its holder field and clears
 * it on unbind; a missing or wrongly typed view makes the constructor fail.
 */
package com.brariro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class ClassifyListAdapter$MViewholder_ViewBinding implements Unbinder {
  private ClassifyListAdapter.MViewholder target;

  @UiThread
  public ClassifyListAdapter$MViewholder_ViewBinding(ClassifyListAdapter.MViewholder target,
      View source) {
    this.target = target;

    target.classifyTextName = Utils.findRequiredViewAsType(source, R.id.classifyTextName, "field 'classifyTextName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyListAdapter.MViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a repeated unbind throw rather than run twice.
    this.target = null;

    target.classifyTextName = null;
  }
}
