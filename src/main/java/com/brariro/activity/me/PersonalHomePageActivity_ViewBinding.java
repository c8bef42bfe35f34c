/*
 * Binds four view fields of PersonalHomePageActivity and routes clicks on header_left,
 * header_right and dataimg to its onViewClicked. The three clickable views are also kept in fields
 * of this class so that unbind can remove their listeners. header_text is bound but gets no
 * listener.
 */
package com.brariro.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brariro.R;

public class PersonalHomePageActivity_ViewBinding implements Unbinder {
  private PersonalHomePageActivity target;

  private View view2131689785;

  private View view2131690409;

  private View view2131689835;

  @UiThread
  public PersonalHomePageActivity_ViewBinding(PersonalHomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalHomePageActivity_ViewBinding(final PersonalHomePageActivity target,
      View source) {
    this.target = target;

    View view;
    // The view is found once and then cast, so the same reference serves both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.header_left, "field 'headerLeft' and method 'onViewClicked'");
    target.headerLeft = Utils.castView(view, R.id.header_left, "field 'headerLeft'", ImageView.class);
    view2131689785 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClicked can tell the three sources apart by id.
        target.onViewClicked(p0);
      }
    });
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_right, "field 'headerRight' and method 'onViewClicked'");
    target.headerRight = Utils.castView(view, R.id.header_right, "field 'headerRight'", ImageView.class);
    view2131690409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dataimg, "field 'dataimg' and method 'onViewClicked'");
    target.dataimg = Utils.castView(view, R.id.dataimg, "field 'dataimg'", ImageView.class);
    view2131689835 = view;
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
    PersonalHomePageActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLeft = null;
    target.headerText = null;
    target.headerRight = null;
    target.dataimg = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // released activity.
    view2131689785.setOnClickListener(null);
    view2131689785 = null;
    view2131690409.setOnClickListener(null);
    view2131690409 = null;
    view2131689835.setOnClickListener(null);
    view2131689835 = null;
  }
}
