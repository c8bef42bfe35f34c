/*
 * Connects the three views of a brand row to the fields of a BrandCoreAdapter.MViewholde, and lets
 * them be released later. The constructor looks each view up by id under the given root and fails
 * at once if one is absent or of another type.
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

public class BrandCoreAdapter$MViewholde_ViewBinding implements Unbinder {
  private BrandCoreAdapter.MViewholde target;

  @UiThread
  public BrandCoreAdapter$MViewholde_ViewBinding(BrandCoreAdapter.MViewholde target, View source) {
    this.target = target;

    target.brandImg = Utils.findRequiredViewAsType(source, R.id.brandImg, "field 'brandImg'", ImageView.class);
    target.brandName = Utils.findRequiredViewAsType(source, R.id.brandName, "field 'brandName'", TextView.class);
    target.brandType = Utils.findRequiredViewAsType(source, R.id.brandType, "field 'brandType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandCoreAdapter.MViewholde target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before the fields are cleared, so any later unbind hits the
    // check above and throws.
    this.target = null;

    target.brandImg = null;
    target.brandName = null;
    target.brandType = null;
  }
}
