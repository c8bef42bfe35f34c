/*
 * Binds the views of UseSafeNumActivity's layout to its header, input and button fields, and sends
 * clicks on the save button to its onViewClicked method. The one-argument constructor searches the
 * activity's window decor view. The two-argument form searches any given root view. unbind nulls
 * every field set here, detaches the click listener, and may run only once per binding.
 */
package com.brariro.activity.me.changePhoneNum;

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

public class UseSafeNumActivity_ViewBinding implements Unbinder {
  private UseSafeNumActivity target;

  /**
   * Kept apart from target.saveBtn so that unbind can still remove the listener after that field
   * has been nulled.
   */
  private View saveBtnView;

  @UiThread
  public UseSafeNumActivity_ViewBinding(UseSafeNumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseSafeNumActivity_ViewBinding(final UseSafeNumActivity target, View source) {
    this.target = target;

    target.headerLeft = Utils.findRequiredViewAsType(source, R.id.header_left, "field 'headerLeft'", ImageView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", ImageView.class);
    target.safeCode = Utils.findRequiredViewAsType(source, R.id.safeCode, "field 'safeCode'", EditText.class);
    target.newPhoneNumber = Utils.findRequiredViewAsType(source, R.id.newPhoneNumber, "field 'newPhoneNumber'", EditText.class);
    View view;
    // findRequiredView throws when the id is missing from the layout, so saveBtn must exist; the
    // description string names both the field and the method it serves.
    view = Utils.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.saveBtn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    // The anonymous listener captures target, so it holds the activity until unbind detaches it.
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
    UseSafeNumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind hit the null check above and
    // throw.
    this.target = null;

    target.headerLeft = null;
    target.headerText = null;
    target.headerRight = null;
    target.safeCode = null;
    target.newPhoneNumber = null;
    target.saveBtn = null;

    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
