/*
 * Connects the title text view and the child grid of a right-hand category block to its holder
 * fields and clears them on unbind. Each lookup fails at once if the id is absent under the root
 * or the view has another type.
 */
package com.brariro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class ClassifyRightAdapter$MViewholder_ViewBinding implements Unbinder {
  private ClassifyRightAdapter.MViewholder target;

  @UiThread
  public ClassifyRightAdapter$MViewholder_ViewBinding(ClassifyRightAdapter.MViewholder target,
      View source) {
    this.target = target;

    target.classifyRightTitle = Utils.findRequiredViewAsType(source, R.id.classifyRightTitle, "field 'classifyRightTitle'", TextView.class);
    target.classifyRightGv = Utils.findRequiredViewAsType(source, R.id.classifyRightGv, "field 'classifyRightGv'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyRightAdapter.MViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored holder first turns a second unbind into an exception.
    this.target = null;

    target.classifyRightTitle = null;
    target.classifyRightGv = null;
  }
}
