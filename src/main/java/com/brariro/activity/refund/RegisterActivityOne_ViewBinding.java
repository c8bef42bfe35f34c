/*
 * Butter Knife binding for RegisterActivityOne. The constructor looks up every annotated view
 * under the source view and assigns it to the activity's fields. It also attaches debounced
 * listeners to tonum and the agreement view, and both call onViewClicked with the clicked view.
 * unbind clears those fields and listeners once. Fields not bound here, such as appNet, are left
 * untouched.
 */
package com.brariro.activity.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brariro.R;

public class RegisterActivityOne_ViewBinding implements Unbinder {
  private RegisterActivityOne target;

  /**
   * The two clickable views are held so unbind can remove their listeners.
   */
  private View tonumView;

  private View agreementView;

  @UiThread
  public RegisterActivityOne_ViewBinding(RegisterActivityOne target) {
    // With no source given, lookups run against the window's decor view, so the activity's views
    // must already be in place or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivityOne_ViewBinding(RegisterActivityOne target, View source) {
    this.target = target;

    target.headerLeft = Utils.findRequiredViewAsType(source, R.id.header_left, "field 'headerLeft'", ImageView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", ImageView.class);
    target.regisUserName = Utils.findRequiredViewAsType(source, R.id.regisUserName, "field 'regisUserName'", EditText.class);
    target.getCode = Utils.findRequiredViewAsType(source, R.id.getCode, "field 'getCode'", Button.class);
    target.regisCode = Utils.findRequiredViewAsType(source, R.id.regisCode, "field 'regisCode'", EditText.class);
    target.regisNextStep = Utils.findRequiredViewAsType(source, R.id.regisNextStep, "field 'regisNextStep'", Button.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    View view;
    // tonum is both a field and a click target, so one lookup serves both, and the view is cast to
    // TextView afterwards.
    view = Utils.findRequiredView(source, R.id.tonum, "field 'tonum' and method 'onViewClicked'");
    target.tonum = Utils.castView(view, R.id.tonum, "field 'tonum'", TextView.class);
    tonumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    // The agreement view has no field. It is looked up only to receive clicks, and onViewClicked
    // tells it apart from tonum by its id.
    view = Utils.findRequiredView(source, R.id.Agreement, "method 'onViewClicked'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivityOne target = this.target;
    // A second call throws because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLeft = null;
    target.headerText = null;
    target.headerRightText = null;
    target.headerRight = null;
    target.regisUserName = null;
    target.getCode = null;
    target.regisCode = null;
    target.regisNextStep = null;
    target.ll = null;
    target.tonum = null;
    target.logo = null;

    // Removing the listeners stops later clicks from calling into an activity whose fields are now
    // null.
    tonumView.setOnClickListener(null);
    tonumView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}
