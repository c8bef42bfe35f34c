/*
 * Connects a brand cell holder to its image and name views. The constructor looks both up by ID as
 * ImageView and TextView and stores them, and unbind clears the fields once, throwing if called
 * again.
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

public class BrandCoreChildAdapter$MViewholder_ViewBinding implements Unbinder {
  private BrandCoreChildAdapter.MViewholder target;

  @UiThread
  public BrandCoreChildAdapter$MViewholder_ViewBinding(BrandCoreChildAdapter.MViewholder target,
      View source) {
    this.target = target;

    // This lookup must succeed before BrandCoreChildAdapter's holder resizes the image, because
    // that constructor reads brandCoreGoodsImage's layout params right after binding.
    target.brandCoreGoodsImage = Utils.findRequiredViewAsType(source, R.id.brandCoreGoodsImage, "field 'brandCoreGoodsImage'", ImageView.class);
    target.brandCoreGoodsName = Utils.findRequiredViewAsType(source, R.id.brandCoreGoodsName, "field 'brandCoreGoodsName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandCoreChildAdapter.MViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandCoreGoodsImage = null;
    target.brandCoreGoodsName = null;
  }
}
