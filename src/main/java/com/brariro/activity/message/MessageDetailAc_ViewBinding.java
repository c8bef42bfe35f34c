/*
 * Assigns MessageDetailAc's header views and its message title, time and HTML content views to the
 * activity's fields, then nulls them again on unbind. No listeners are attached, so the target is
 * the only reference this class keeps. unbind may run only once.
 */
package com.brariro.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class MessageDetailAc_ViewBinding implements Unbinder {
  private MessageDetailAc target;

  /**
   * Searches the activity's window decor view; the two-argument form binds from any other root.
   */
  @UiThread
  public MessageDetailAc_ViewBinding(MessageDetailAc target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailAc_ViewBinding(MessageDetailAc target, View source) {
    this.target = target;

    target.headerLeft = Utils.findRequiredViewAsType(source, R.id.header_left, "field 'headerLeft'", ImageView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", ImageView.class);
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.messageTitle, "field 'messageTitle'", TextView.class);
    target.messageTime = Utils.findRequiredViewAsType(source, R.id.messageTime, "field 'messageTime'", TextView.class);
    // The typed lookup fails if messageContent is not an HtmlTextView in the layout.
    target.messageContent = Utils.findRequiredViewAsType(source, R.id.messageContent, "field 'messageContent'", HtmlTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.headerLeft = null;
    target.headerText = null;
    target.headerRight = null;
    target.messageTitle = null;
    target.messageTime = null;
    target.messageContent = null;
  }
}
