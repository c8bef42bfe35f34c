/*
 * Binds ChangePasswordListActivity's fields and click handling. The constructor finds each view
 * under a root view and stores it in the activity. For the back arrow and the three option rows it
 * also installs a debounced listener that forwards to target.onClick, and keeps those four views
 * in its own fields. unbind nulls the activity's fields, then detaches the four listeners through
 * the kept views, and refuses a second call.
 */
package com.brariro.activity.me.changePass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brariro.R;

public class ChangePasswordListActivity_ViewBinding implements Unbinder {
  private ChangePasswordListActivity target;

  /**
   * Held only so unbind can remove the listeners, because the activity's matching fields are
   * already nulled by that step.
   */
  private View headerLeftView;
  private View useOldPassView;
  private View useSafeNumView;
  private View usePhoneNumView;

  @UiThread
  public ChangePasswordListActivity_ViewBinding(ChangePasswordListActivity target) {
    // Lookups start from the window's decor view, which covers the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it and call its onClick.
   */
  @UiThread
  public ChangePasswordListActivity_ViewBinding(final ChangePasswordListActivity target,
      View source) {
    this.target = target;

    View view;
    target.headerLeftText = Utils.findRequiredViewAsType(source, R.id.headerLeftText, "field 'headerLeftText'", TextView.class);
    // Views with a click handler are found untyped first, because the listener goes on the plain
    // View while castView checks the class before assigning the typed field. Either step throws
    // with the quoted description when the id is missing or the class does not match.
    view = Utils.findRequiredView(source, R.id.header_left, "field 'headerLeft' and method 'onClick'");
    target.headerLeft = Utils.castView(view, R.id.header_left, "field 'headerLeft'", ImageView.class);
    headerLeftView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, then calls doClick,
    // which passes the tapped view to onClick so its id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.homeTopSearchEdit = Utils.findRequiredViewAsType(source, R.id.homeTopSearchEdit, "field 'homeTopSearchEdit'", EditText.class);
    target.llHomeTopSearch = Utils.findRequiredViewAsType(source, R.id.llHomeTopSearch, "field 'llHomeTopSearch'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", ImageView.class);
    target.rlTopHeader = Utils.findRequiredViewAsType(source, R.id.rlTopHeader, "field 'rlTopHeader'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.useOldPass, "field 'useOldPass' and method 'onClick'");
    target.useOldPass = Utils.castView(view, R.id.useOldPass, "field 'useOldPass'", RelativeLayout.class);
    useOldPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.useSafeNum, "field 'useSafeNum' and method 'onClick'");
    target.useSafeNum = Utils.castView(view, R.id.useSafeNum, "field 'useSafeNum'", RelativeLayout.class);
    useSafeNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.usePhoneNum, "field 'usePhoneNum' and method 'onClick'");
    target.usePhoneNum = Utils.castView(view, R.id.usePhoneNum, "field 'usePhoneNum'", RelativeLayout.class);
    usePhoneNumView = view;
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
    ChangePasswordListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLeftText = null;
    target.headerLeft = null;
    target.homeTopSearchEdit = null;
    target.llHomeTopSearch = null;
    target.headerText = null;
    target.headerRight = null;
    target.rlTopHeader = null;
    target.useOldPass = null;
    target.useSafeNum = null;
    target.usePhoneNum = null;

    // Clearing each listener drops the anonymous class's reference to the activity, so these views
    // no longer refer to it.
    headerLeftView.setOnClickListener(null);
    headerLeftView = null;
    useOldPassView.setOnClickListener(null);
    useOldPassView = null;
    useSafeNumView.setOnClickListener(null);
    useSafeNumView = null;
    usePhoneNumView.setOnClickListener(null);
    usePhoneNumView = null;
  }
}
