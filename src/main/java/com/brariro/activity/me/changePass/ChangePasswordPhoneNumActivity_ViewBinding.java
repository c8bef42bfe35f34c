/*
 * Connects the annotated fields and click handler of ChangePasswordPhoneNumActivity to the views
 * of its layout. The constructor looks up each view by id under the source view and stores it on
 * the target. For header_left, getCode and savePsw it also keeps the view in a field and installs
 * a debouncing listener that forwards to target.onClick. unbind reverses this: it clears the
 * target's fields and removes those three listeners, and it may run only once per binding.
 */
package com.brariro.activity.me.changePass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brariro.R;

public class ChangePasswordPhoneNumActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private ChangePasswordPhoneNumActivity target;

  /**
   * Each of these three fields keeps one clickable view only so that unbind can detach the
   * forwarding listener set on it in the constructor.
   */
  private View view2131689785;

  private View view2131689892;

  private View view2131689975;

  @UiThread
  public ChangePasswordPhoneNumActivity_ViewBinding(ChangePasswordPhoneNumActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set, or
    // the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordPhoneNumActivity_ViewBinding(final ChangePasswordPhoneNumActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id, or a view of a different class, makes the lookup throw, and the quoted text
    // names the field in the error.
    target.headerLeftText = Utils.findRequiredViewAsType(source, R.id.headerLeftText, "field 'headerLeftText'", TextView.class);
    // For clickable ids the plain view is fetched first and cast afterwards, so that the same
    // instance can be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.header_left, "field 'headerLeft' and method 'onClick'");
    target.headerLeft = Utils.castView(view, R.id.header_left, "field 'headerLeft'", ImageView.class);
    view2131689785 = view;
    // The debouncing listener drops a click that arrives before the main thread has run the
    // re-enable posted after the previous click, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.homeTopSearchEdit = Utils.findRequiredViewAsType(source, R.id.homeTopSearchEdit, "field 'homeTopSearchEdit'", EditText.class);
    target.llHomeTopSearch = Utils.findRequiredViewAsType(source, R.id.llHomeTopSearch, "field 'llHomeTopSearch'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", ImageView.class);
    target.rlTopHeader = Utils.findRequiredViewAsType(source, R.id.rlTopHeader, "field 'rlTopHeader'", RelativeLayout.class);
    target.goHomeImage = Utils.findRequiredViewAsType(source, R.id.goHomeImage, "field 'goHomeImage'", ImageView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onClick'");
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
    view2131689892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phoneCode = Utils.findRequiredViewAsType(source, R.id.phoneCode, "field 'phoneCode'", EditText.class);
    target.newPsw = Utils.findRequiredViewAsType(source, R.id.newPsw, "field 'newPsw'", EditText.class);
    target.againPsw = Utils.findRequiredViewAsType(source, R.id.againPsw, "field 'againPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.savePsw, "field 'savePsw' and method 'onClick'");
    target.savePsw = Utils.castView(view, R.id.savePsw, "field 'savePsw'", Button.class);
    view2131689975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordPhoneNumActivity target = this.target;
    // A second call fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.headerLeftText = null;
    target.headerLeft = null;
    target.homeTopSearchEdit = null;
    target.llHomeTopSearch = null;
    target.headerText = null;
    target.headerRightText = null;
    target.headerRight = null;
    target.rlTopHeader = null;
    target.goHomeImage = null;
    target.frameLayout = null;
    target.phoneNumber = null;
    target.getCode = null;
    target.phoneCode = null;
    target.newPsw = null;
    target.againPsw = null;
    target.savePsw = null;

    // Removing the listeners stops the views from reaching the target through their anonymous
    // forwarding listeners.
    view2131689785.setOnClickListener(null);
    view2131689785 = null;
    view2131689892.setOnClickListener(null);
    view2131689892 = null;
    view2131689975.setOnClickListener(null);
    view2131689975 = null;
  }
}
