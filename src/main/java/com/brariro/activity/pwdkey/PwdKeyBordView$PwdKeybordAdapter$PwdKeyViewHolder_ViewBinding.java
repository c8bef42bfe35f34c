/*
 * Butter Knife binding for one key cell of the password keypad: the constructor looks up the
 * cell's text and image views and sends debounced clicks on the item view to onPwdTextClick, and
 * unbind undoes both.
 */
package com.brariro.activity.pwdkey;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brariro.R;

public class PwdKeyBordView$PwdKeybordAdapter$PwdKeyViewHolder_ViewBinding implements Unbinder {
  private PwdKeyBordView.PwdKeybordAdapter.PwdKeyViewHolder target;

  /**
   * Kept so unbind can remove the click listener from the same view that received it.
   */
  private View itemView;

  @UiThread
  public PwdKeyBordView$PwdKeybordAdapter$PwdKeyViewHolder_ViewBinding(
      PwdKeyBordView.PwdKeybordAdapter.PwdKeyViewHolder target, View source) {
    this.target = target;

    target.pwdTextView = Utils.findRequiredViewAsType(source, R.id.pwdTextView, "field 'pwdTextView'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.item_view, "method 'onPwdTextClick'");
    itemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPwdTextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PwdKeyBordView.PwdKeybordAdapter.PwdKeyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pwdTextView = null;
    target.img = null;

    itemView.setOnClickListener(null);
    itemView = null;
  }
}
