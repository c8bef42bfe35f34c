/*
 * Finds two top header RelativeLayouts, the header_left ImageView and a WebView in
 * LingliActivity's view tree and writes them straight into its fields, so those fields must not be
 * private. unbind clears the same four fields once the activity no longer needs them. Bind only
 * after the activity's layout is set, since every lookup is required.
 */
package com.jalvedor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class LingliActivity_ViewBinding implements Unbinder {
  private LingliActivity target;

  @UiThread
  public LingliActivity_ViewBinding(LingliActivity target) {
    // With no root given, the whole window's decor view is searched, so any of the four ids
    // anywhere in the window will match.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LingliActivity_ViewBinding(LingliActivity target, View source) {
    this.target = target;

    target.rlTopHeader = Utils.findRequiredViewAsType(source, R.id.rlTopHeader, "field 'rlTopHeader'", RelativeLayout.class);
    target.rlTopHeader2 = Utils.findRequiredViewAsType(source, R.id.rlTopHeader2, "field 'rlTopHeader2'", RelativeLayout.class);
    target.headerLeft = Utils.findRequiredViewAsType(source, R.id.header_left, "field 'headerLeft'", ImageView.class);
    // The view found for R.id.webView is cast to WebView; if that id belongs to another view
    // class, the lookup fails instead of assigning a wrong-typed field.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LingliActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a repeated unbind throws above
    // instead of running a second time.
    this.target = null;

    target.rlTopHeader = null;
    target.rlTopHeader2 = null;
    target.headerLeft = null;
    target.webView = null;
  }
}
