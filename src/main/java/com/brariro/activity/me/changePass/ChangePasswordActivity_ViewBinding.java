/*
 * Connects ChangePasswordActivity's @BindView fields to the views in its layout and clears them
 * again. The constructor looks up each id once under a root view and stores the typed result in
 * the activity's field. unbind later sets every field back to null and can run only once.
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
import butterknife.internal.Utils;

import com.brariro.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // With only the activity given, lookups start at its window's decor view, so any view in the
    // content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.savePsw = Utils.findRequiredViewAsType(source, R.id.savePsw, "field 'savePsw'", Button.class);
    target.headerLeft = Utils.findRequiredViewAsType(source, R.id.header_left, "field 'headerLeft'", ImageView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", ImageView.class);
    target.headerLeftText = Utils.findRequiredViewAsType(source, R.id.headerLeftText, "field 'headerLeftText'", TextView.class);
    target.goHomeImage = Utils.findRequiredViewAsType(source, R.id.goHomeImage, "field 'goHomeImage'", ImageView.class);
    target.homeTopSearchEdit = Utils.findRequiredViewAsType(source, R.id.homeTopSearchEdit, "field 'homeTopSearchEdit'", EditText.class);
    target.llHomeTopSearch = Utils.findRequiredViewAsType(source, R.id.llHomeTopSearch, "field 'llHomeTopSearch'", LinearLayout.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.rlTopHeader = Utils.findRequiredViewAsType(source, R.id.rlTopHeader, "field 'rlTopHeader'", RelativeLayout.class);
    target.oldPsw = Utils.findRequiredViewAsType(source, R.id.oldPsw, "field 'oldPsw'", EditText.class);
    target.newPsw = Utils.findRequiredViewAsType(source, R.id.newPsw, "field 'newPsw'", EditText.class);
    target.againPsw = Utils.findRequiredViewAsType(source, R.id.againPsw, "field 'againPsw'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local and nulling the member first makes a second unbind fail fast
    // with the exception below instead of clearing the fields again.
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This class sets no click listeners, so only the view fields need clearing.
    target.savePsw = null;
    target.headerLeft = null;
    target.headerText = null;
    target.headerRight = null;
    target.headerLeftText = null;
    target.goHomeImage = null;
    target.homeTopSearchEdit = null;
    target.llHomeTopSearch = null;
    target.headerRightText = null;
    target.frameLayout = null;
    target.rlTopHeader = null;
    target.oldPsw = null;
    target.newPsw = null;
    target.againPsw = null;
  }
}
