/*
 * Finds the image and title views of a MessageListAdapter.MViewholder by id and clears them on
 * unbind. Each lookup throws if its id is absent or the view's class does not match.
 */
package com.brariro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class MessageListAdapter$MViewholder_ViewBinding implements Unbinder {
  private MessageListAdapter.MViewholder target;

  @UiThread
  public MessageListAdapter$MViewholder_ViewBinding(MessageListAdapter.MViewholder target,
      View source) {
    this.target = target;

    target.messageImage = Utils.findRequiredViewAsType(source, R.id.messageImage, "field 'messageImage'", ImageView.class);
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.messageTitle, "field 'messageTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListAdapter.MViewholder target = this.target;
    // unbind can run only once; a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageImage = null;
    target.messageTitle = null;
  }
}
