/*
 * Connects ChangePhoneNumberActivity's fields to views in its layout and sends clicks on the
 * usePhoneNum and useSafeNum rows to the activity's onClick. The constructor looks up each view by
 * id and fails at once if a view is missing or has the wrong type. It keeps the two clickable
 * views so that unbind can detach their listeners. unbind clears every field it set and may be
 * called only once.
 */
package com.brariro.activity.me.changePhoneNum;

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

public class ChangePhoneNumberActivity_ViewBinding implements Unbinder {
  private ChangePhoneNumberActivity target;

  /**
   * Kept only so that unbind can remove the listener from the usePhoneNum row.
   */
  private View view2131689982;

  /**
   * Kept only so that unbind can remove the listener from the useSafeNum row.
   */
  private View view2131689981;

  @UiThread
  public ChangePhoneNumberActivity_ViewBinding(ChangePhoneNumberActivity target) {
    // With no explicit root, views are searched under the activity window's decor view, so the
    // content layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneNumberActivity_ViewBinding(final ChangePhoneNumberActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not a
    // TextView, and it uses this description string to name the field in the error.
    target.headerLeftText = Utils.findRequiredViewAsType(source, R.id.headerLeftText, "field 'headerLeftText'", TextView.class);
    target.headerLeft = Utils.findRequiredViewAsType(source, R.id.header_left, "field 'headerLeft'", ImageView.class);
    target.homeTopSearchEdit = Utils.findRequiredViewAsType(source, R.id.homeTopSearchEdit, "field 'homeTopSearchEdit'", EditText.class);
    target.llHomeTopSearch = Utils.findRequiredViewAsType(source, R.id.llHomeTopSearch, "field 'llHomeTopSearch'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", ImageView.class);
    target.rlTopHeader = Utils.findRequiredViewAsType(source, R.id.rlTopHeader, "field 'rlTopHeader'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.usePhoneNum, "field 'usePhoneNum' and method 'onClick'");
    target.usePhoneNum = Utils.castView(view, R.id.usePhoneNum, "field 'usePhoneNum'", RelativeLayout.class);
    view2131689982 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, which keeps a quick double tap from opening the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.useSafeNum, "field 'useSafeNum' and method 'onClick'");
    target.useSafeNum = Utils.castView(view, R.id.useSafeNum, "field 'useSafeNum'", RelativeLayout.class);
    view2131689981 = view;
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
    ChangePhoneNumberActivity target = this.target;
    // Clearing target before anything else makes a second unbind call fail here instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLeftText = null;
    target.headerLeft = null;
    target.homeTopSearchEdit = null;
    target.llHomeTopSearch = null;
    target.headerText = null;
    target.headerRight = null;
    target.rlTopHeader = null;
    target.usePhoneNum = null;
    target.useSafeNum = null;

    // Removing the listeners drops the anonymous listeners' captured reference to the activity, so
    // a view that outlives the activity does not keep it reachable.
    view2131689982.setOnClickListener(null);
    view2131689982 = null;
    view2131689981.setOnClickListener(null);
    view2131689981 = null;
  }
}
