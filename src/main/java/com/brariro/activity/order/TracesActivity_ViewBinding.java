/*
 * Binds and clears the view fields of a TracesActivity. The constructor looks up each of the nine
 * views by id under the given root and assigns it to the matching field of the target; unbind sets
 * those fields back to null.
 */
package com.brariro.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

public class TracesActivity_ViewBinding implements Unbinder {
  private TracesActivity target;

  @UiThread
  public TracesActivity_ViewBinding(TracesActivity target) {
    // The window's decor view is used as the search root, so every view in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TracesActivity_ViewBinding(TracesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is absent or the
    // view has another type, so a layout mismatch shows up at bind time.
    target.headerLeft = Utils.findRequiredViewAsType(source, R.id.header_left, "field 'headerLeft'", ImageView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", ImageView.class);
    target.mainPicIv = Utils.findRequiredViewAsType(source, R.id.main_pic_iv, "field 'mainPicIv'", ImageView.class);
    target.expressStatusTv = Utils.findRequiredViewAsType(source, R.id.express_status_tv, "field 'expressStatusTv'", TextView.class);
    target.expressCompanyTv = Utils.findRequiredViewAsType(source, R.id.express_company_tv, "field 'expressCompanyTv'", TextView.class);
    target.expressNumberTv = Utils.findRequiredViewAsType(source, R.id.express_number_tv, "field 'expressNumberTv'", TextView.class);
    target.traceRv = Utils.findRequiredViewAsType(source, R.id.traceRv, "field 'traceRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TracesActivity target = this.target;
    // Clearing target before the fields makes any second unbind call throw here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.headerLeft = null;
    target.headerText = null;
    target.headerRightText = null;
    target.headerRight = null;
    target.mainPicIv = null;
    target.expressStatusTv = null;
    target.expressCompanyTv = null;
    target.expressNumberTv = null;
    target.traceRv = null;
  }
}
