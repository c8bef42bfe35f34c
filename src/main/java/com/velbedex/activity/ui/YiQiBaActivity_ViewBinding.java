/*
 * Generated-style ButterKnife binder for YiQiBaActivity. It looks up four views by id in the
 * window's decor view and assigns them to the activity's public fields. unbind nulls those fields
 * and drops its own reference. A second unbind throws IllegalStateException, so bindings are
 * cleared only once.
 */
package com.velbedex.activity.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class YiQiBaActivity_ViewBinding implements Unbinder {
  private YiQiBaActivity target;

  @UiThread
  public YiQiBaActivity_ViewBinding(YiQiBaActivity target) {
    // Uses the whole window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YiQiBaActivity_ViewBinding(YiQiBaActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field when the id is absent or the view is not of the
    // given class.
    target.rlTopHeader = Utils.findRequiredViewAsType(source, R.id.rlTopHeader, "field 'rlTopHeader'", RelativeLayout.class);
    target.rlTopHeader2 = Utils.findRequiredViewAsType(source, R.id.rlTopHeader2, "field 'rlTopHeader2'", RelativeLayout.class);
    target.headerLeft = Utils.findRequiredViewAsType(source, R.id.header_left, "field 'headerLeft'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YiQiBaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call hits the null check above.
    this.target = null;

    target.rlTopHeader = null;
    target.rlTopHeader2 = null;
    target.headerLeft = null;
    target.webView = null;
  }
}
