/*
 * Binds the single tag TextView of an EvaluateFlowLayoutAdapter row to its holder and clears it on
 * unbind. The lookup throws if flowLayoutContent is absent or is not a TextView.
 */
package com.brariro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

/**
 * 说明:流式标签
 */
public class EvaluateFlowLayoutAdapter$MViewholder_ViewBinding implements Unbinder {
  private EvaluateFlowLayoutAdapter.MViewholder target;

  @UiThread
  public EvaluateFlowLayoutAdapter$MViewholder_ViewBinding(EvaluateFlowLayoutAdapter.MViewholder target,
      View source) {
    this.target = target;

    target.flowLayoutContent = Utils.findRequiredViewAsType(source, R.id.flowLayoutContent, "field 'flowLayoutContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateFlowLayoutAdapter.MViewholder target = this.target;
    // A second unbind on the same object throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayoutContent = null;
  }
}
