/*
 * Binds RegisterActivity's ten view fields to the views with matching ids, and clears them again.
 * The one-argument constructor looks inside the window's decor view. The two-argument constructor
 * looks inside the given root, checks each view's type and writes it straight into the activity's
 * package-visible field. unbind nulls the target and all ten fields, and throws
 * IllegalStateException if called again.
 */
package com.brariro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, with the field named in the
    // message, so layout changes must keep these ids and types.
    target.headerLeft = Utils.findRequiredViewAsType(source, R.id.header_left, "field 'headerLeft'", ImageView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", ImageView.class);
    target.regisUserName = Utils.findRequiredViewAsType(source, R.id.regisUserName, "field 'regisUserName'", EditText.class);
    target.regisPsw = Utils.findRequiredViewAsType(source, R.id.regisPsw, "field 'regisPsw'", EditText.class);
    target.regisTuijianCode = Utils.findRequiredViewAsType(source, R.id.regisTuijianCode, "field 'regisTuijianCode'", EditText.class);
    target.regisAgainPsw = Utils.findRequiredViewAsType(source, R.id.regisAgainPsw, "field 'regisAgainPsw'", EditText.class);
    target.regisBtn = Utils.findRequiredViewAsType(source, R.id.regisBtn, "field 'regisBtn'", Button.class);
    // The layout id regis2login differs in case from the field regis2Login.
    target.regis2Login = Utils.findRequiredViewAsType(source, R.id.regis2login, "field 'regis2Login'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Stops a second unbind from running once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLeft = null;
    target.headerText = null;
    target.headerRightText = null;
    target.headerRight = null;
    target.regisUserName = null;
    target.regisPsw = null;
    target.regisTuijianCode = null;
    target.regisAgainPsw = null;
    target.regisBtn = null;
    target.regis2Login = null;
  }
}
