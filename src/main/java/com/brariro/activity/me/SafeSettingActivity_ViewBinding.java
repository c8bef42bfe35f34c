/*
 * Binds the security-settings screen's views into SafeSettingActivity's fields and routes five of
 * them to its onClick. The constructor finds each id, casts it to the expected widget type and
 * assigns the field. For header_left and the four setting rows it also keeps the view and attaches
 * a debounced listener. unbind must follow construction exactly once: it clears the activity's
 * eight fields, detaches the five listeners and throws if called again.
 */
package com.brariro.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brariro.R;

public class SafeSettingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind nulls it, and that null is the check against a second unbind.
   */
  private SafeSettingActivity target;

  /**
   * Each of these five fields keeps one clickable view (header_left and the four setting rows) so
   * unbind can detach its listener.
   */
  private View view2131689785;

  private View view2131690379;

  private View view2131690380;

  private View view2131690381;

  private View view2131690382;

  @UiThread
  public SafeSettingActivity_ViewBinding(SafeSettingActivity target) {
    // The decor view is the lookup root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeSettingActivity_ViewBinding(final SafeSettingActivity target, View source) {
    this.target = target;

    View view;
    // A missing header_left or a non-ImageView there throws, and the error names the field and
    // onClick.
    view = Utils.findRequiredView(source, R.id.header_left, "field 'headerLeft' and method 'onClick'");
    target.headerLeft = Utils.castView(view, R.id.header_left, "field 'headerLeft'", ImageView.class);
    view2131689785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onClick, which switches on the clicked view's id.
        target.onClick(p0);
      }
    });
    // headerText, headerRight and goHomewImage get fields only; the activity attaches
    // goHomewImage's click itself.
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", ImageView.class);
    target.goHomewImage = Utils.findRequiredViewAsType(source, R.id.goHomeImage, "field 'goHomewImage'", ImageView.class);
    // Each row is bound like header_left: found, cast to RelativeLayout, kept, and given a
    // debounced route to onClick.
    view = Utils.findRequiredView(source, R.id.changePassword, "field 'changePassword' and method 'onClick'");
    target.changePassword = Utils.castView(view, R.id.changePassword, "field 'changePassword'", RelativeLayout.class);
    view2131690379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changeSafeNum, "field 'changeSafeNum' and method 'onClick'");
    target.changeSafeNum = Utils.castView(view, R.id.changeSafeNum, "field 'changeSafeNum'", RelativeLayout.class);
    view2131690380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changePhoneNum, "field 'changePhoneNum' and method 'onClick'");
    target.changePhoneNum = Utils.castView(view, R.id.changePhoneNum, "field 'changePhoneNum'", RelativeLayout.class);
    view2131690381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.realNameApprove, "field 'realNameApprove' and method 'onClick'");
    target.realNameApprove = Utils.castView(view, R.id.realNameApprove, "field 'realNameApprove'", RelativeLayout.class);
    view2131690382 = view;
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
    SafeSettingActivity target = this.target;
    // Fails fast on a repeated unbind instead of calling methods on view fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding counts as released even though the rest of the cleanup uses the
    // local copy.
    this.target = null;

    target.headerLeft = null;
    target.headerText = null;
    target.headerRight = null;
    target.goHomewImage = null;
    target.changePassword = null;
    target.changeSafeNum = null;
    target.changePhoneNum = null;
    target.realNameApprove = null;

    // Detaching the listeners drops the views' references to the activity that are held through
    // the anonymous listeners.
    view2131689785.setOnClickListener(null);
    view2131689785 = null;
    view2131690379.setOnClickListener(null);
    view2131690379 = null;
    view2131690380.setOnClickListener(null);
    view2131690380 = null;
    view2131690381.setOnClickListener(null);
    view2131690381 = null;
    view2131690382.setOnClickListener(null);
    view2131690382 = null;
  }
}
