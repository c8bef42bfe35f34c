/*
 * Binds PwdDialogActivity's fields and click handlers to views found under a source view; the
 * one-argument constructor uses the activity window's decor view. Each findRequired call throws if
 * the id is missing or has the wrong type, and its description string names the field or method in
 * that error. The two clickable views are kept in fields so unbind can detach their listeners.
 * unbind clears every bound field and listener and may run only once for each binder.
 */
package com.brariro.activity.pwdkey;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brariro.R;

public class PwdDialogActivity_ViewBinding implements Unbinder {
  private PwdDialogActivity target;

  /**
   * Holds the forget_psw view so unbind can remove its click listener.
   */
  private View view2131689864;

  /**
   * Holds the cancel view so unbind can remove its click listener.
   */
  private View view2131689855;

  @UiThread
  public PwdDialogActivity_ViewBinding(PwdDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PwdDialogActivity_ViewBinding(final PwdDialogActivity target, View source) {
    this.target = target;

    View view;
    target.inputPwd = Utils.findRequiredViewAsType(source, R.id.input_pwd, "field 'inputPwd'", EditText.class);
    target.pwdkeybord = Utils.findRequiredViewAsType(source, R.id.pwdkeybord, "field 'pwdkeybord'", PwdKeyBordView.class);
    // Looked up as a plain View first because it serves both as the forgetPsw field and as the
    // onViewClicked click target.
    view = Utils.findRequiredView(source, R.id.forget_psw, "field 'forgetPsw' and method 'onViewClicked'");
    target.forgetPsw = Utils.castView(view, R.id.forget_psw, "field 'forgetPsw'", TextView.class);
    view2131689864 = view;
    // The debouncing listener drops rapid repeat taps before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
    view2131689855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    // List order pwd_1 to pwd_6 sets the index order that setPwdIndicatorNumber counts through.
    target.pwdIndicator = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.pwd_1, "field 'pwdIndicator'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pwd_2, "field 'pwdIndicator'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pwd_3, "field 'pwdIndicator'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pwd_4, "field 'pwdIndicator'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pwd_5, "field 'pwdIndicator'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pwd_6, "field 'pwdIndicator'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    PwdDialogActivity target = this.target;
    // A second unbind call throws, because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputPwd = null;
    target.pwdkeybord = null;
    target.forgetPsw = null;
    target.tips = null;
    target.pwdIndicator = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbinding.
    view2131689864.setOnClickListener(null);
    view2131689864 = null;
    view2131689855.setOnClickListener(null);
    view2131689855 = null;
  }
}
