/*
 * Connects ClassifyActivity's view fields to views found under a root view, and routes clicks on
 * both header icons, header_left and header_right, to the activity's single onClick, which tells
 * them apart by view id. The constructor looks up each view as required and typed, so a missing or
 * mismatched view fails at bind time instead of later when it is used. unbind clears every field
 * and both click listeners, and it can run only once.
 */
package com.brariro.activity.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brariro.R;

public class ClassifyActivity_ViewBinding implements Unbinder {
  private ClassifyActivity target;

  /**
   * headerLeftView and headerRightView hold the clickable views so that unbind can remove their
   * listeners after the activity's fields are set to null.
   */
  private View headerLeftView;

  private View headerRightView;

  @UiThread
  public ClassifyActivity_ViewBinding(ClassifyActivity target) {
    // Lookups start from the decor view, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassifyActivity_ViewBinding(final ClassifyActivity target, View source) {
    this.target = target;

    View view;
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerLeftText = Utils.findRequiredViewAsType(source, R.id.headerLeftText, "field 'headerLeftText'", TextView.class);
    // findRequiredView followed by castView is used instead of findRequiredViewAsType because this
    // view also gets a click listener.
    view = Utils.findRequiredView(source, R.id.header_left, "field 'headerLeft' and method 'onClick'");
    target.headerLeft = Utils.castView(view, R.id.header_left, "field 'headerLeft'", ImageView.class);
    headerLeftView = view;
    // The debouncing listener ignores a repeat click that arrives before the first one is handled,
    // so a quick double tap on back saves POSITION and calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.homeTopSearchEdit = Utils.findRequiredViewAsType(source, R.id.homeTopSearchEdit, "field 'homeTopSearchEdit'", EditText.class);
    target.llHomeTopSearch = Utils.findRequiredViewAsType(source, R.id.llHomeTopSearch, "field 'llHomeTopSearch'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_right, "field 'headerRight' and method 'onClick'");
    target.headerRight = Utils.castView(view, R.id.header_right, "field 'headerRight'", ImageView.class);
    headerRightView = view;
    // Same routing as the left icon; onClick's switch on the view id sends this one to the message
    // list.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTopHeader = Utils.findRequiredViewAsType(source, R.id.rlTopHeader, "field 'rlTopHeader'", RelativeLayout.class);
    target.classifylistView = Utils.findRequiredViewAsType(source, R.id.classifylistView, "field 'classifylistView'", ListView.class);
    target.revycleView = Utils.findRequiredViewAsType(source, R.id.revycleView, "field 'revycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerRightText = null;
    target.headerLeftText = null;
    target.headerLeft = null;
    target.homeTopSearchEdit = null;
    target.llHomeTopSearch = null;
    target.headerText = null;
    target.headerRight = null;
    target.rlTopHeader = null;
    target.classifylistView = null;
    target.revycleView = null;

    // The kept view references let the listeners be removed even though the matching activity
    // fields were set to null above.
    headerLeftView.setOnClickListener(null);
    headerLeftView = null;
    headerRightView.setOnClickListener(null);
    headerRightView = null;
  }
}
