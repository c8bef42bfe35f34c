/*
 * Connects UsePhoneNumActivity's fields to views in its layout and sends clicks on header_left,
 * getCode and saveBtn to the activity's single onViewClicked, which tells them apart by id. Each
 * required view is looked up under the given root, and construction fails unless it exists with
 * the declared type. The three clickable views are kept so that unbind can detach their listeners.
 * unbind then nulls every bound field and refuses a second call.
 */
package com.brariro.activity.me.changePhoneNum;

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

public class UsePhoneNumActivity_ViewBinding implements Unbinder {
  private UsePhoneNumActivity target;

  /**
   * The back button view, kept only so that unbind can detach its listener.
   */
  private View view2131689785;

  /**
   * The getCode view, whose clickable state the activity's countdown changes. It is kept so that
   * unbind can detach its listener.
   */
  private View view2131689892;

  /**
   * The saveBtn view, kept only so that unbind can detach its listener.
   */
  private View view2131690415;

  @UiThread
  public UsePhoneNumActivity_ViewBinding(UsePhoneNumActivity target) {
    // The one-argument form searches the activity window's decor view, so the content layout must
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsePhoneNumActivity_ViewBinding(final UsePhoneNumActivity target, View source) {
    this.target = target;

    View view;
    target.headerLeftText = Utils.findRequiredViewAsType(source, R.id.headerLeftText, "field 'headerLeftText'", TextView.class);
    // findRequiredView accepts any View, and castView then checks that it is an ImageView. The
    // description string names both the field and the handler in any error.
    view = Utils.findRequiredView(source, R.id.header_left, "field 'headerLeft' and method 'onViewClicked'");
    target.headerLeft = Utils.castView(view, R.id.header_left, "field 'headerLeft'", ImageView.class);
    view2131689785 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, which keeps a quick double tap from firing onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeTopSearchEdit = Utils.findRequiredViewAsType(source, R.id.homeTopSearchEdit, "field 'homeTopSearchEdit'", EditText.class);
    target.llHomeTopSearch = Utils.findRequiredViewAsType(source, R.id.llHomeTopSearch, "field 'llHomeTopSearch'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", ImageView.class);
    target.rlTopHeader = Utils.findRequiredViewAsType(source, R.id.rlTopHeader, "field 'rlTopHeader'", RelativeLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.oPhone = Utils.findRequiredViewAsType(source, R.id.oPhone, "field 'oPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
    view2131689892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The code and new-number inputs have no listeners, so they are bound as plain fields and are
    // not kept for unbind.
    target.phoneCode = Utils.findRequiredViewAsType(source, R.id.phoneCode, "field 'phoneCode'", EditText.class);
    target.nPhone = Utils.findRequiredViewAsType(source, R.id.nPhone, "field 'nPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.saveBtn, "field 'saveBtn'", Button.class);
    view2131690415 = view;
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
    UsePhoneNumActivity target = this.target;
    // Nulling target before the fields makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLeftText = null;
    target.headerLeft = null;
    target.homeTopSearchEdit = null;
    target.llHomeTopSearch = null;
    target.headerText = null;
    target.headerRightText = null;
    target.headerRight = null;
    target.rlTopHeader = null;
    target.frameLayout = null;
    target.oPhone = null;
    target.getCode = null;
    target.phoneCode = null;
    target.nPhone = null;
    target.saveBtn = null;

    // Detaching the listeners releases the references that the anonymous listeners hold to the
    // activity.
    view2131689785.setOnClickListener(null);
    view2131689785 = null;
    view2131689892.setOnClickListener(null);
    view2131689892 = null;
    view2131690415.setOnClickListener(null);
    view2131690415 = null;
  }
}
