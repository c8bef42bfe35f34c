/*
 * Binds the real-name approval screen's views into the activity's fields, wires two click
 * handlers, and undoes all of it on unbind. The one-argument constructor uses the window's decor
 * view as the search root. The two-argument constructor does the lookups, keeps the two clickable
 * views, and routes their clicks to the activity's onViewClicked. unbind may run once after
 * construction: it nulls every field it set, detaches both listeners, and throws on a second call.
 */
package com.brariro.activity.me;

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

public class RealNameApproveActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bindings. unbind sets it to null, and that null also marks the
   * binding as already cleared.
   */
  private RealNameApproveActivity target;

  /**
   * Keeps the relbody view so unbind can still remove its click listener after the activity's
   * field has been nulled.
   */
  private View view2131689868;

  private View view2131689869;

  @UiThread
  public RealNameApproveActivity_ViewBinding(RealNameApproveActivity target) {
    // Uses the decor view as the root, so every id lookup searches the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameApproveActivity_ViewBinding(final RealNameApproveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.headerLeftText = Utils.findRequiredViewAsType(source, R.id.headerLeftText, "field 'headerLeftText'", TextView.class);
    target.headerLeft = Utils.findRequiredViewAsType(source, R.id.header_left, "field 'headerLeft'", ImageView.class);
    target.homeTopSearchEdit = Utils.findRequiredViewAsType(source, R.id.homeTopSearchEdit, "field 'homeTopSearchEdit'", EditText.class);
    target.llHomeTopSearch = Utils.findRequiredViewAsType(source, R.id.llHomeTopSearch, "field 'llHomeTopSearch'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", ImageView.class);
    target.rlTopHeader = Utils.findRequiredViewAsType(source, R.id.rlTopHeader, "field 'rlTopHeader'", RelativeLayout.class);
    target.relname = Utils.findRequiredViewAsType(source, R.id.relname, "field 'relname'", EditText.class);
    target.relnum = Utils.findRequiredViewAsType(source, R.id.relnum, "field 'relnum'", EditText.class);
    // relbody needs both a field and a click listener, so the view is found untyped first, then
    // cast for the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.relbody, "field 'relbody' and method 'onViewClicked'");
    target.relbody = Utils.castView(view, R.id.relbody, "field 'relbody'", ImageView.class);
    view2131689868 = view;
    // The debouncing listener ignores repeat taps until the current one is handled, so rapid
    // double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // relbody and save share onViewClicked; the activity tells them apart by the id of the
        // view passed in.
        target.onViewClicked(p0);
      }
    });
    // save is handled the same way as relbody: it is found, cast to Button, stored for unbinding
    // and given the same debounced route.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", Button.class);
    view2131689869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameApproveActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on view fields that are
    // already null.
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
    target.relname = null;
    target.relnum = null;
    target.relbody = null;
    target.save = null;

    // Removing the listeners drops the views' references to the activity that are held through the
    // anonymous listeners.
    view2131689868.setOnClickListener(null);
    view2131689868 = null;
    view2131689869.setOnClickListener(null);
    view2131689869 = null;
  }
}
