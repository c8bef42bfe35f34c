/*
 * Binds the views of RegisterActivityWeChat with ButterKnife. The constructor looks up the header
 * views, the phone and code inputs, the Get Code button and the Next Step button inside the source
 * view, and assigns each one to the activity's field. No click listeners are set here, because the
 * activity wires its own listeners in initview. unbind() nulls the same fields and can be called
 * only once.
 */
package com.brariro.activity.refund;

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

public class RegisterActivityWeChat_ViewBinding implements Unbinder {
  private RegisterActivityWeChat target;

  @UiThread
  public RegisterActivityWeChat_ViewBinding(RegisterActivityWeChat target) {
    // Uses the decor view, so the lookup works only after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivityWeChat_ViewBinding(RegisterActivityWeChat target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is not of the
    // stated class.
    target.headerLeft = Utils.findRequiredViewAsType(source, R.id.header_left, "field 'headerLeft'", ImageView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", ImageView.class);
    target.regisUserName = Utils.findRequiredViewAsType(source, R.id.regisUserName, "field 'regisUserName'", EditText.class);
    target.getCode = Utils.findRequiredViewAsType(source, R.id.getCode, "field 'getCode'", Button.class);
    target.regisCode = Utils.findRequiredViewAsType(source, R.id.regisCode, "field 'regisCode'", EditText.class);
    target.regisNextStep = Utils.findRequiredViewAsType(source, R.id.regisNextStep, "field 'regisNextStep'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivityWeChat target = this.target;
    // Clearing target first turns any second unbind call into this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these set to null, any later view access in the activity fails with a
    // NullPointerException instead of touching stale views.
    target.headerLeft = null;
    target.headerText = null;
    target.headerRightText = null;
    target.headerRight = null;
    target.regisUserName = null;
    target.getCode = null;
    target.regisCode = null;
    target.regisNextStep = null;
  }
}
