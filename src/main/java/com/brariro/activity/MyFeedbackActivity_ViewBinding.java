/*
 * Connects MyFeedbackActivity's annotated view fields to views looked up by id under a root view,
 * and routes clicks on the submit button to onViewClicked. The constructor fills the fields and
 * installs the listener. unbind reverses both and may run only once.
 */
package com.brariro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brariro.R;

public class MyFeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses the null value to detect a second call.
   */
  private MyFeedbackActivity target;

  /**
   * Kept so unbind can detach the listener after the activity's own field has been set to null.
   */
  private View feedBackView;

  @UiThread
  public MyFeedbackActivity_ViewBinding(MyFeedbackActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFeedbackActivity_ViewBinding(final MyFeedbackActivity target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException naming the field when the id is missing
    // or the view has a different type.
    target.headerLeftText = Utils.findRequiredViewAsType(source, R.id.headerLeftText, "field 'headerLeftText'", TextView.class);
    target.headerLeft = Utils.findRequiredViewAsType(source, R.id.header_left, "field 'headerLeft'", ImageView.class);
    target.homeTopSearchEdit = Utils.findRequiredViewAsType(source, R.id.homeTopSearchEdit, "field 'homeTopSearchEdit'", EditText.class);
    target.llHomeTopSearch = Utils.findRequiredViewAsType(source, R.id.llHomeTopSearch, "field 'llHomeTopSearch'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", ImageView.class);
    target.rlTopHeader = Utils.findRequiredViewAsType(source, R.id.rlTopHeader, "field 'rlTopHeader'", RelativeLayout.class);
    target.feedBackContent = Utils.findRequiredViewAsType(source, R.id.feedBackContent, "field 'feedBackContent'", EditText.class);
    // One lookup serves both the field and the click listener; castView then checks that the view
    // is a Button.
    View view = Utils.findRequiredView(source, R.id.feedBack, "field 'feedBack' and method 'onViewClicked'");
    target.feedBack = Utils.castView(view, R.id.feedBack, "field 'feedBack'", Button.class);
    feedBackView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
    // double tap does not submit twice.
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
    MyFeedbackActivity target = this.target;
    // A second unbind fails here instead of setting the fields to null again.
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
    target.feedBackContent = null;
    target.feedBack = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the activity
    // can be released.
    feedBackView.setOnClickListener(null);
    feedBackView = null;
  }
}
