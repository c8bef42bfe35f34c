/*
 * Binds the filter popup's views into CommodityListFilterActivity and routes clicks to its
 * onClick. The constructor looks up each view by id in the given source, assigns it to the
 * matching target field and attaches a debouncing click listener to the four clickable views.
 * unbind nulls those fields and detaches the listeners, and may run only once per binding.
 */
package com.brariro.activity.commodityList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brariro.R;

public class CommodityListFilterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the binding has already been cleared.
   */
  private CommodityListFilterActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners after the target fields are
   * cleared.
   */
  private View brandNameView;
  private View classifyNameView;
  private View resetFilterView;
  private View confirmFilterView;

  @UiThread
  public CommodityListFilterActivity_ViewBinding(final CommodityListFilterActivity target,
      View source) {
    this.target = target;

    // A missing view or one of the wrong type throws, naming the field in the message.
    target.brandGv = Utils.findRequiredViewAsType(source, R.id.brandGv, "field 'brandGv'", GridView.class);
    // One lookup serves both the field and the click handler, so brandName must exist as a
    // TextView.
    View view = Utils.findRequiredView(source, R.id.brandName, "field 'brandName' and method 'onClick'");
    target.brandName = Utils.castView(view, R.id.brandName, "field 'brandName'", TextView.class);
    brandNameView = view;
    // The debouncing listener ignores repeat taps in quick succession, so a double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.classifyimage = Utils.findRequiredViewAsType(source, R.id.classifyimage, "field 'classifyimage'", ImageView.class);
    target.brandimage = Utils.findRequiredViewAsType(source, R.id.brandimage, "field 'brandimage'", ImageView.class);
    target.parmList = Utils.findRequiredViewAsType(source, R.id.parmList, "field 'parmList'", ListView.class);
    target.classificationGv = Utils.findRequiredViewAsType(source, R.id.classificationGv, "field 'classificationGv'", GridView.class);
    view = Utils.findRequiredView(source, R.id.classifyName, "field 'classifyName' and method 'onClick'");
    target.classifyName = Utils.castView(view, R.id.classifyName, "field 'classifyName'", TextView.class);
    classifyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resetFilter, "field 'resetFilter' and method 'onClick'");
    target.resetFilter = Utils.castView(view, R.id.resetFilter, "field 'resetFilter'", Button.class);
    resetFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmFilter, "field 'confirmFilter' and method 'onClick'");
    target.confirmFilter = Utils.castView(view, R.id.confirmFilter, "field 'confirmFilter'", Button.class);
    confirmFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityListFilterActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandGv = null;
    target.brandName = null;
    target.classifyimage = null;
    target.brandimage = null;
    target.parmList = null;
    target.classificationGv = null;
    target.classifyName = null;
    target.resetFilter = null;
    target.confirmFilter = null;

    // Detaching the listeners stops the views from still calling into the released target.
    brandNameView.setOnClickListener(null);
    brandNameView = null;
    classifyNameView.setOnClickListener(null);
    classifyNameView = null;
    resetFilterView.setOnClickListener(null);
    resetFilterView = null;
    confirmFilterView.setOnClickListener(null);
    confirmFilterView = null;
  }
}
