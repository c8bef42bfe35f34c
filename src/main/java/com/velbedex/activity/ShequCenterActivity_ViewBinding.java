/*
 * Looks up the rlTopHeader and rlTopHeader2 layouts, the header_left image and a WebView in
 * ShequCenterActivity's view tree and assigns them to package-visible fields of that activity. The
 * two-argument constructor accepts any root View to search, and the one-argument form passes the
 * window's decor view. unbind nulls all four fields and can succeed only once per binding object.
 */
package com.velbedex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class ShequCenterActivity_ViewBinding implements Unbinder {
  private ShequCenterActivity target;

  @UiThread
  public ShequCenterActivity_ViewBinding(ShequCenterActivity target) {
    // The decor view holds the whole window content, so ids defined anywhere in the activity's
    // layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShequCenterActivity_ViewBinding(ShequCenterActivity target, View source) {
    this.target = target;

    // Each required lookup fails at once if the id is absent or has a different view class, so a
    // layout that lacks any of these four ids cannot be bound.
    target.rlTopHeader = Utils.findRequiredViewAsType(source, R.id.rlTopHeader, "field 'rlTopHeader'", RelativeLayout.class);
    target.rlTopHeader2 = Utils.findRequiredViewAsType(source, R.id.rlTopHeader2, "field 'rlTopHeader2'", RelativeLayout.class);
    target.headerLeft = Utils.findRequiredViewAsType(source, R.id.header_left, "field 'headerLeft'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShequCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what turns a second unbind into the exception thrown above.
    this.target = null;

    target.rlTopHeader = null;
    target.rlTopHeader2 = null;
    target.headerLeft = null;
    target.webView = null;
  }
}
