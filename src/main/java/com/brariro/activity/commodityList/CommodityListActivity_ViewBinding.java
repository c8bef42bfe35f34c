/*
 * Binds the views of CommodityListActivity to its fields and routes their clicks, for ButterKnife.
 * The constructor looks up each id in the source view and fails when a view is missing or has the
 * wrong type. It stores each view in the matching activity field, and for six clickable views it
 * also keeps the view and installs a listener that forwards to target.onClick. unbind reverses all
 * of this and may run only once.
 */
package com.brariro.activity.commodityList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brariro.R;

public class CommodityListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CommodityListActivity target;

  /**
   * Each clickable view is kept in its own field so that unbind can remove its listener.
   */
  private View view2131689785;

  private View view2131690409;

  private View view2131690032;

  private View view2131690033;

  private View view2131690034;

  private View view2131690037;

  @UiThread
  public CommodityListActivity_ViewBinding(CommodityListActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view has
    // to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityListActivity_ViewBinding(final CommodityListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException whose message includes the given
    // description when the id is missing or the view has another type.
    target.commodifyGridView = Utils.findRequiredViewAsType(source, R.id.commodityGridView, "field 'commodifyGridView'", GridView.class);
    target.headerLeftText = Utils.findRequiredViewAsType(source, R.id.headerLeftText, "field 'headerLeftText'", TextView.class);
    // Clickable views are looked up first and then cast, because the same view serves both the
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.header_left, "field 'headerLeft' and method 'onClick'");
    target.headerLeft = Utils.castView(view, R.id.header_left, "field 'headerLeft'", ImageView.class);
    view2131689785 = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier debounced click is
    // still pending, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fileterText = Utils.findRequiredViewAsType(source, R.id.fileterText, "field 'fileterText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.priceText, "field 'priceText'", TextView.class);
    target.homeTopSearchEdit = Utils.findRequiredViewAsType(source, R.id.homeTopSearchEdit, "field 'homeTopSearchEdit'", EditText.class);
    target.llHomeTopSearch = Utils.findRequiredViewAsType(source, R.id.llHomeTopSearch, "field 'llHomeTopSearch'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_right, "field 'headerRight' and method 'onClick'");
    target.headerRight = Utils.castView(view, R.id.header_right, "field 'headerRight'", ImageView.class);
    view2131690409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTopHeader = Utils.findRequiredViewAsType(source, R.id.rlTopHeader, "field 'rlTopHeader'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.commodityComposite, "field 'commodifyComposite' and method 'onClick'");
    target.commodifyComposite = Utils.castView(view, R.id.commodityComposite, "field 'commodifyComposite'", TextView.class);
    view2131690032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.salesvolume, "field 'salesvolume' and method 'onClick'");
    target.salesvolume = Utils.castView(view, R.id.salesvolume, "field 'salesvolume'", TextView.class);
    view2131690033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The price arrow has no listener of its own; taps on it are handled by the commodityCost
    // container below.
    target.commodifyCostImage = Utils.findRequiredViewAsType(source, R.id.commodityCostImage, "field 'commodifyCostImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.commodityCost, "field 'commodifyCost' and method 'onClick'");
    target.commodifyCost = Utils.castView(view, R.id.commodityCost, "field 'commodifyCost'", LinearLayout.class);
    view2131690034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commodifyFilterImage = Utils.findRequiredViewAsType(source, R.id.commodityFilterImage, "field 'commodifyFilterImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.commodityFilter, "field 'commodifyFilter' and method 'onClick'");
    target.commodifyFilter = Utils.castView(view, R.id.commodityFilter, "field 'commodifyFilter'", LinearLayout.class);
    view2131690037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.TopSearch = Utils.findRequiredViewAsType(source, R.id.TopSearch, "field 'TopSearch'", ImageView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityListActivity target = this.target;
    // A second unbind fails here instead of silently dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.commodifyGridView = null;
    target.headerLeftText = null;
    target.headerLeft = null;
    target.fileterText = null;
    target.priceText = null;
    target.homeTopSearchEdit = null;
    target.llHomeTopSearch = null;
    target.headerText = null;
    target.headerRight = null;
    target.rlTopHeader = null;
    target.commodifyComposite = null;
    target.salesvolume = null;
    target.commodifyCostImage = null;
    target.commodifyCost = null;
    target.commodifyFilterImage = null;
    target.commodifyFilter = null;
    target.TopSearch = null;
    target.headerRightText = null;

    // Removing each listener releases the anonymous listener's hold on the activity.
    view2131689785.setOnClickListener(null);
    view2131689785 = null;
    view2131690409.setOnClickListener(null);
    view2131690409 = null;
    view2131690032.setOnClickListener(null);
    view2131690032 = null;
    view2131690033.setOnClickListener(null);
    view2131690033 = null;
    view2131690034.setOnClickListener(null);
    view2131690034 = null;
    view2131690037.setOnClickListener(null);
    view2131690037 = null;
  }
}
