/*
 * Fills the view fields of ChangeSeCurityCodeActivity from its layout, which the activity's
 * ButterKnife.bind call relies on. Clicks on the back arrow and the submit button both go to the
 * activity's single onClick, which tells them apart by view id. The two clickable views are also
 * kept here, so their listeners can be removed after the target's fields are cleared. unbind nulls
 * every field this constructor set, detaches both listeners, and may run only once.
 */
package com.brariro.activity.me.changeSafeNum;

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

public class ChangeSeCurityCodeActivity_ViewBinding implements Unbinder {
  private ChangeSeCurityCodeActivity target;

  /**
   * headerLeftView and submitCodeView are separate from the target's fields because unbind nulls
   * those fields before it removes the listeners.
   */
  private View headerLeftView;

  private View submitCodeView;

  @UiThread
  public ChangeSeCurityCodeActivity_ViewBinding(ChangeSeCurityCodeActivity target) {
    // Without an explicit root, the whole decor view is searched, so each bound id must appear
    // somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeSeCurityCodeActivity_ViewBinding(final ChangeSeCurityCodeActivity target,
      View source) {
    this.target = target;

    target.headerLeftText = Utils.findRequiredViewAsType(source, R.id.headerLeftText, "field 'headerLeftText'", TextView.class);
    View view;
    // findRequiredView throws if header_left is missing; the message names both the headerLeft
    // field and the onClick method, since this one view serves both.
    view = Utils.findRequiredView(source, R.id.header_left, "field 'headerLeft' and method 'onClick'");
    target.headerLeft = Utils.castView(view, R.id.header_left, "field 'headerLeft'", ImageView.class);
    headerLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the activity's switch on view.getId() can choose
        // finish or toSave.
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
    target.oldCode = Utils.findRequiredViewAsType(source, R.id.oldCode, "field 'oldCode'", EditText.class);
    target.newCode = Utils.findRequiredViewAsType(source, R.id.newCode, "field 'newCode'", EditText.class);
    // The local view variable is reused for the second clickable view; submitCodeView keeps its
    // own reference for unbind.
    view = Utils.findRequiredView(source, R.id.submitCode, "field 'submitCode' and method 'onClick'");
    target.submitCode = Utils.castView(view, R.id.submitCode, "field 'submitCode'", Button.class);
    submitCodeView = view;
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
    ChangeSeCurityCodeActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here rather than on a null
    // field.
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
    target.goHomeImage = null;
    target.frameLayout = null;
    target.oldCode = null;
    target.newCode = null;
    target.submitCode = null;

    // Removing the listeners drops the anonymous classes, which capture target as a final variable
    // and would otherwise keep the activity reachable from its views.
    headerLeftView.setOnClickListener(null);
    headerLeftView = null;
    submitCodeView.setOnClickListener(null);
    submitCodeView = null;
  }
}
