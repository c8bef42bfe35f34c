/*
 * Connects the annotated fields and click handler of ChangePasswordSafeActivity to the views of
 * its layout. The constructor finds each view by id under the source view and stores it on the
 * target. header_left and btnSubmit are also kept in fields and given debouncing listeners that
 * forward to target.onClick. unbind clears the fields, detaches those two listeners, and throws if
 * it is called a second time.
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

public class ChangePasswordSafeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it back to null.
   */
  private ChangePasswordSafeActivity target;

  /**
   * Kept only so unbind can remove the listener on header_left; the next field does the same for
   * btnSubmit.
   */
  private View view2131689785;

  private View view2131689979;

  @UiThread
  public ChangePasswordSafeActivity_ViewBinding(ChangePasswordSafeActivity target) {
    // Searches from the decor view, so the activity's content must already be in place, or the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordSafeActivity_ViewBinding(final ChangePasswordSafeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the given class, and
    // the quoted text names the field in that error.
    target.headerLeftText = Utils.findRequiredViewAsType(source, R.id.headerLeftText, "field 'headerLeftText'", TextView.class);
    // Clickable views are fetched uncast first, so the same object can be stored for unbind and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.header_left, "field 'headerLeft' and method 'onClick'");
    target.headerLeft = Utils.castView(view, R.id.header_left, "field 'headerLeft'", ImageView.class);
    view2131689785 = view;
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
    target.safeCode = Utils.findRequiredViewAsType(source, R.id.safeCode, "field 'safeCode'", EditText.class);
    target.nSafeCode = Utils.findRequiredViewAsType(source, R.id.nSafeCode, "field 'nSafeCode'", EditText.class);
    target.aSafeCode = Utils.findRequiredViewAsType(source, R.id.aSafeCode, "field 'aSafeCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view2131689979 = view;
    // Routes to the same onClick as header_left; the handler tells the two apart by view id.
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
    ChangePasswordSafeActivity target = this.target;
    // The target is cleared before the fields are, so a repeated call fails at the check above.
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
    target.safeCode = null;
    target.nSafeCode = null;
    target.aSafeCode = null;
    target.btnSubmit = null;

    // Removing the listeners drops their hold on the target through the anonymous forwarding
    // classes.
    view2131689785.setOnClickListener(null);
    view2131689785 = null;
    view2131689979.setOnClickListener(null);
    view2131689979 = null;
  }
}
