/*
 * Looks up the five views of a MyAttentionChildAdapter.MViewholder by id and clears them in
 * unbind: the image, the name, two price fields and a delete button. Each lookup throws if the id
 * is missing from source or the view's class does not match its field.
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

public class MyAttentionChildAdapter$MViewholder_ViewBinding implements Unbinder {
  private MyAttentionChildAdapter.MViewholder target;

  @UiThread
  public MyAttentionChildAdapter$MViewholder_ViewBinding(MyAttentionChildAdapter.MViewholder target,
      View source) {
    this.target = target;

    target.attentionGoodsImage = Utils.findRequiredViewAsType(source, R.id.attentionGoodsImage, "field 'attentionGoodsImage'", ImageView.class);
    target.attentionGoodsName = Utils.findRequiredViewAsType(source, R.id.attentionGoodsName, "field 'attentionGoodsName'", TextView.class);
    target.attentionGoodsCost = Utils.findRequiredViewAsType(source, R.id.attentionGoodsCost, "field 'attentionGoodsCost'", TextView.class);
    target.attentionGoodsCosttwo = Utils.findRequiredViewAsType(source, R.id.attentionGoodsCosttwo, "field 'attentionGoodsCosttwo'", TextView.class);
    // The delete view must resolve here, because the holder's constructor attaches its click
    // listener right after binding.
    target.attentionDelete = Utils.findRequiredViewAsType(source, R.id.attentionDelete, "field 'attentionDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAttentionChildAdapter.MViewholder target = this.target;
    // unbind may be called once; after that target is null and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attentionGoodsImage = null;
    target.attentionGoodsName = null;
    target.attentionGoodsCost = null;
    target.attentionGoodsCosttwo = null;
    target.attentionDelete = null;
  }
}
