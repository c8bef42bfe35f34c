/*
 * Connects JiGuangActivity's view fields and its back-button handler to the inflated layout. The
 * constructor looks up each id under source, checks it against the field's declared type, and
 * stores it in the activity. The constructor also gives header_left a debouncing click listener
 * that calls onViewClicked. unbind reverses all of this: it nulls every field, removes the
 * listener, and marks itself cleared, so a second call throws.
 */
package com.brariro.activity.jiguang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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

public class JiGuangActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats any further unbind as an error.
   */
  private JiGuangActivity target;

  /**
   * Kept only so unbind can remove the click listener it attached.
   */
  private View headerLeftView;

  @UiThread
  public JiGuangActivity_ViewBinding(JiGuangActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiGuangActivity_ViewBinding(final JiGuangActivity target, View source) {
    this.target = target;

    View view;
    target.headerLeftText = Utils.findRequiredViewAsType(source, R.id.headerLeftText, "field 'headerLeftText'", TextView.class);
    // A single lookup serves both the field and the click handler; the description names both so
    // that a missing view produces an exception naming each use.
    view = Utils.findRequiredView(source, R.id.header_left, "field 'headerLeft' and method 'onViewClicked'");
    target.headerLeft = Utils.castView(view, R.id.header_left, "field 'headerLeft'", ImageView.class);
    headerLeftView = view;
    // The debouncing listener ignores further clicks that arrive in quick succession, so a double
    // tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.goHomeImage = Utils.findRequiredViewAsType(source, R.id.goHomeImage, "field 'goHomeImage'", ImageView.class);
    target.TopSearch = Utils.findRequiredViewAsType(source, R.id.TopSearch, "field 'TopSearch'", ImageView.class);
    target.homeTopSearchEdit = Utils.findRequiredViewAsType(source, R.id.homeTopSearchEdit, "field 'homeTopSearchEdit'", EditText.class);
    target.llHomeTopSearch = Utils.findRequiredViewAsType(source, R.id.llHomeTopSearch, "field 'llHomeTopSearch'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", ImageView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.rlTopHeader = Utils.findRequiredViewAsType(source, R.id.rlTopHeader, "field 'rlTopHeader'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiGuangActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the cleared state is recorded first.
    this.target = null;

    target.headerLeftText = null;
    target.headerLeft = null;
    target.goHomeImage = null;
    target.TopSearch = null;
    target.homeTopSearchEdit = null;
    target.llHomeTopSearch = null;
    target.headerText = null;
    target.headerRightText = null;
    target.headerRight = null;
    target.frameLayout = null;
    target.rlTopHeader = null;
    target.title = null;
    target.time = null;
    target.content = null;

    // Detaching the listener drops its reference to the activity, which the anonymous listener
    // captured.
    headerLeftView.setOnClickListener(null);
    headerLeftView = null;
  }
}
