/*
 * Connects an ImportedSnacksAdapter.MViewholder to five views of a floor row: the floor container,
 * banner image, type title, product grid and more label. unbind sets all five back to null, and it
 * may run only once.
 */
package com.brariro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;
import com.brariro.utils.MyGridView;

public class ImportedSnacksAdapter$MViewholder_ViewBinding implements Unbinder {
  private ImportedSnacksAdapter.MViewholder target;

  @UiThread
  public ImportedSnacksAdapter$MViewholder_ViewBinding(ImportedSnacksAdapter.MViewholder target,
      View source) {
    this.target = target;

    target.floors = Utils.findRequiredViewAsType(source, R.id.floors, "field 'floors'", RelativeLayout.class);
    target.bottomImg = Utils.findRequiredViewAsType(source, R.id.bottomImg, "field 'bottomImg'", ImageView.class);
    // The typeName field is bound to the dayDiscountTypeName id, so field and id names differ
    // here. Renaming one without the other breaks the lookup.
    target.typeName = Utils.findRequiredViewAsType(source, R.id.dayDiscountTypeName, "field 'typeName'", TextView.class);
    // The grid is looked up as MyGridView, so the layout must use that class under the gv id.
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", MyGridView.class);
    target.dayDiscountMore = Utils.findRequiredViewAsType(source, R.id.dayDiscountMore, "field 'dayDiscountMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportedSnacksAdapter.MViewholder target = this.target;
    // Nulling target before the fields makes a repeated unbind throw rather than clear twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.floors = null;
    target.bottomImg = null;
    target.typeName = null;
    target.gv = null;
    target.dayDiscountMore = null;
  }
}
