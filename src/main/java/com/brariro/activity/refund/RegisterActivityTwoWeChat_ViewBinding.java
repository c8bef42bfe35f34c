/*
 * Binds the views of RegisterActivityTwoWeChat with ButterKnife. The constructor looks up the four
 * header views, the regisPwd field and the regisNextStep button inside the source view and assigns
 * them to the activity's fields. It also attaches a debouncing click listener that calls
 * target.onViewClicked(). unbind() reverses this by clearing every field and the listener, and it
 * can run only once.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brariro.R;

public class RegisterActivityTwoWeChat_ViewBinding implements Unbinder {
  private RegisterActivityTwoWeChat target;

  /**
   * Kept apart from target.regisNextStep so that unbind can still remove the click listener after
   * it has nulled the activity's field.
   */
  private View regisNextStepView;

  @UiThread
  public RegisterActivityTwoWeChat_ViewBinding(RegisterActivityTwoWeChat target) {
    // Searches the window's decor view, so the activity's content view must already be set, or
    // each required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivityTwoWeChat_ViewBinding(final RegisterActivityTwoWeChat target, View source) {
    this.target = target;

    View view;
    target.headerLeft = Utils.findRequiredViewAsType(source, R.id.header_left, "field 'headerLeft'", ImageView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", ImageView.class);
    target.regisPwd = Utils.findRequiredViewAsType(source, R.id.regisPwd, "field 'regisPwd'", EditText.class);
    // findRequiredView throws IllegalStateException, quoting this description, if the layout has
    // no view with this id.
    view = Utils.findRequiredView(source, R.id.regisNextStep, "field 'regisNextStep' and method 'onViewClicked'");
    target.regisNextStep = Utils.castView(view, R.id.regisNextStep, "field 'regisNextStep'", Button.class);
    regisNextStepView = view;
    // The debouncing listener drops taps that come too quickly after one another, so onViewClicked
    // is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivityTwoWeChat target = this.target;
    // A second unbind call throws, because the first one set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLeft = null;
    target.headerText = null;
    target.headerRightText = null;
    target.headerRight = null;
    target.regisPwd = null;
    target.regisNextStep = null;

    // Removing the listener drops the inner class's reference to the activity.
    regisNextStepView.setOnClickListener(null);
    regisNextStepView = null;
  }
}
