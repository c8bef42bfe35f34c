/*
 * Connects the image and name views of one child-category grid cell to its holder fields and
 * clears them on unbind. The constructor fails straight away if either id is missing under the
 * root or resolves to another view type.
 */
package com.brariro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class ClassifyRightGvAdapter$MViewholder_ViewBinding implements Unbinder {
  private ClassifyRightGvAdapter.MViewholder target;

  @UiThread
  public ClassifyRightGvAdapter$MViewholder_ViewBinding(ClassifyRightGvAdapter.MViewholder target,
      View source) {
    this.target = target;

    target.classifyRightGvImage = Utils.findRequiredViewAsType(source, R.id.classifyRightGvImage, "field 'classifyRightGvImage'", ImageView.class);
    target.classifyRightGvName = Utils.findRequiredViewAsType(source, R.id.classifyRightGvName, "field 'classifyRightGvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyRightGvAdapter.MViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields makes a second unbind throw.
    this.target = null;

    target.classifyRightGvImage = null;
    target.classifyRightGvName = null;
  }
}
