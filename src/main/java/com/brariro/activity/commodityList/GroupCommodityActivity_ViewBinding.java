/*
 * Finds the views of a GroupCommodityActivity layout, casts each to its expected widget type and
 * stores it in the activity's fields, then releases them again in unbind. Every tappable view gets
 * a DebouncingOnClickListener that forwards to the activity's one onViewClicked(View), so that
 * handler has to tell the views apart by the view it receives. Each tappable view is also kept in
 * a private field of this binder, because unbind needs it to remove the listener. Create the
 * binder on the UI thread once the layout exists, and call unbind at most once, because a second
 * call throws.
 */
package com.brariro.activity.commodityList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hankkin.library.GradationScrollView;
import com.brariro.R;
import com.brariro.utils.VpSwipeRefreshLayout;
import com.my.view.CarouselFigureView;

import zalbefen.dev.view.common.fulllist.CustomerGridView;
import zalbefen.dev.view.common.imageview.RoundedImageView;

/**
 * Implements Unbinder so the owner can release every view reference and click listener with one
 * unbind call, for example when the activity is destroyed.
 */
public class GroupCommodityActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound; unbind sets it to null, and that null is the sign that
   * bindings are already cleared.
   */
  private GroupCommodityActivity target;

  /**
   * Each of these View fields holds one tappable view so that unbind can detach its listener; none
   * is read anywhere else.
   */
  private View view2131689687;

  private View view2131690030;

  private View view2131689678;

  private View view2131689677;

  private View view2131689679;

  private View view2131689683;

  private View view2131689684;

  private View view2131689688;

  private View view2131689689;

  private View view2131689690;

  private View view2131690206;

  private View view2131689692;

  private View view2131689686;

  @UiThread
  public GroupCommodityActivity_ViewBinding(GroupCommodityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupCommodityActivity_ViewBinding(final GroupCommodityActivity target, View source) {
    this.target = target;

    // Reused for each tappable view: it is found as a plain View, cast into the activity field,
    // stored in a binder field and given a listener.
    View view;
    // The string argument names the field in the error that findRequiredViewAsType raises when the
    // id is missing or the view has another type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", VpSwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", GradationScrollView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_good_detail, "field 'llTitle'", RelativeLayout.class);
    target.llOffset = Utils.findRequiredViewAsType(source, R.id.ll_offset, "field 'llOffset'", LinearLayout.class);
    // Found as a plain View first because the same object is then cast for the field, stored for
    // unbind and given a listener; one lookup serves all three uses.
    view = Utils.findRequiredView(source, R.id.tv_good_detail_title_good, "field 'tvGoodTitle' and method 'onViewClicked'");
    target.tvGoodTitle = Utils.castView(view, R.id.tv_good_detail_title_good, "field 'tvGoodTitle'", TextView.class);
    view2131689687 = view;
    // doClick only runs when the debouncing base class lets the click through, so quick repeated
    // taps do not each reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view itself, so onViewClicked can branch on its id; every listener in
        // this constructor calls this same method.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling take the one-step lookup and need no binder field, because
    // unbind only nulls the activity field.
    target.commodityDetail = Utils.findRequiredViewAsType(source, R.id.commodityDetail, "field 'commodityDetail'", WebView.class);
    target.Buynum = Utils.findRequiredViewAsType(source, R.id.Buynum, "field 'Buynum'", TextView.class);
    // The Buylistss layout is tappable as a whole, so the listener goes on the RelativeLayout and
    // not on a child view.
    view = Utils.findRequiredView(source, R.id.Buylistss, "field 'Buylistss' and method 'onViewClicked'");
    target.Buylistss = Utils.castView(view, R.id.Buylistss, "field 'Buylistss'", RelativeLayout.class);
    view2131690030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.Buylists = Utils.findRequiredViewAsType(source, R.id.Buylists, "field 'Buylists'", LinearLayout.class);
    // The shopCart, service and collector views all send their taps to onViewClicked; which view
    // was tapped decides what happens.
    view = Utils.findRequiredView(source, R.id.shopCart, "field 'shopCart' and method 'onViewClicked'");
    target.shopCart = Utils.castView(view, R.id.shopCart, "field 'shopCart'", TextView.class);
    view2131689678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service, "field 'service' and method 'onViewClicked'");
    target.service = Utils.castView(view, R.id.service, "field 'service'", TextView.class);
    view2131689677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // collectorImage has no listener of its own, so a tap on it reaches the handler only through
    // the collector layout that is bound next.
    target.collectorImage = Utils.findRequiredViewAsType(source, R.id.collectorImage, "field 'collectorImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.collector, "field 'collector' and method 'onViewClicked'");
    target.collector = Utils.castView(view, R.id.collector, "field 'collector'", LinearLayout.class);
    view2131689679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CarouselFigureView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.Originalprice = Utils.findRequiredViewAsType(source, R.id.Originalprice, "field 'Originalprice'", TextView.class);
    target.product_prices = Utils.findRequiredViewAsType(source, R.id.product_prices, "field 'product_prices'", TextView.class);
    target.saleCount = Utils.findRequiredViewAsType(source, R.id.sale_count, "field 'saleCount'", TextView.class);
    // The add2ShopCart and buyNow views are bound the same way, and the only difference between
    // them is the id that the handler sees.
    view = Utils.findRequiredView(source, R.id.add2ShopCart, "field 'add2ShopCart' and method 'onViewClicked'");
    target.add2ShopCart = Utils.castView(view, R.id.add2ShopCart, "field 'add2ShopCart'", TextView.class);
    view2131689683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buyNow, "field 'buyNow' and method 'onViewClicked'");
    target.buyNow = Utils.castView(view, R.id.buyNow, "field 'buyNow'", TextView.class);
    view2131689684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The evaluation views are display fields only, apart from evaluate and evaluationlist below,
    // which also take taps.
    target.evaluation = Utils.findRequiredViewAsType(source, R.id.evaluation, "field 'evaluation'", TextView.class);
    target.evaluationImage = Utils.findRequiredViewAsType(source, R.id.evaluationImage, "field 'evaluationImage'", RoundedImageView.class);
    target.evaluationname = Utils.findRequiredViewAsType(source, R.id.evaluationname, "field 'evaluationname'", TextView.class);
    target.evaluationratingBar = Utils.findRequiredViewAsType(source, R.id.evaluationratingBar, "field 'evaluationratingBar'", RatingBar.class);
    target.evaluationtime = Utils.findRequiredViewAsType(source, R.id.evaluationtime, "field 'evaluationtime'", TextView.class);
    target.evaluationcontext = Utils.findRequiredViewAsType(source, R.id.evaluationcontext, "field 'evaluationcontext'", TextView.class);
    target.evaluationSpecifications = Utils.findRequiredViewAsType(source, R.id.evaluationSpecifications, "field 'evaluationSpecifications'", TextView.class);
    target.evaluationitem = Utils.findRequiredViewAsType(source, R.id.evaluationitem, "field 'evaluationitem'", LinearLayout.class);
    target.evaluationAll = Utils.findRequiredViewAsType(source, R.id.evaluationAll, "field 'evaluationAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.evaluate, "field 'evaluate' and method 'onViewClicked'");
    target.evaluate = Utils.castView(view, R.id.evaluate, "field 'evaluate'", TextView.class);
    view2131689688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details, "field 'details' and method 'onViewClicked'");
    target.details = Utils.castView(view, R.id.details, "field 'details'", TextView.class);
    view2131689689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Recommend, "field 'Recommend' and method 'onViewClicked'");
    target.Recommend = Utils.castView(view, R.id.Recommend, "field 'Recommend'", TextView.class);
    view2131689690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluationlist, "field 'evaluationlist' and method 'onViewClicked'");
    target.evaluationlist = Utils.castView(view, R.id.evaluationlist, "field 'evaluationlist'", LinearLayout.class);
    view2131690206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The share image is both an activity field and tappable, so it is unbound in two places: its
    // field is nulled and its listener is removed.
    view = Utils.findRequiredView(source, R.id.iv_good_detai_share, "field 'ivGoodDetaiShare' and method 'onViewClicked'");
    target.ivGoodDetaiShare = Utils.castView(view, R.id.iv_good_detai_share, "field 'ivGoodDetaiShare'", ImageView.class);
    view2131689692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", CustomerGridView.class);
    // The back view is looked up only for its click, so no activity field receives it and unbind
    // only removes its listener.
    view = Utils.findRequiredView(source, R.id.iv_good_detai_back, "method 'onViewClicked'");
    view2131689686 = view;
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
    // Reads the target into a local before the check, so the null test and the clearing both act
    // on the same reference.
    GroupCommodityActivity target = this.target;
    // A second unbind finds target null and throws here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a failure later in this method still leaves the binder marked as unbound.
    this.target = null;

    // Nulls every field the constructor assigned, so the activity no longer keeps the views after
    // unbind and they can be freed with their hierarchy.
    target.swipeRefreshLayout = null;
    target.scrollView = null;
    target.llTitle = null;
    target.llOffset = null;
    target.tvGoodTitle = null;
    target.commodityDetail = null;
    target.Buynum = null;
    target.Buylistss = null;
    target.recycleView = null;
    target.Buylists = null;
    target.shopCart = null;
    target.service = null;
    target.collectorImage = null;
    target.collector = null;
    target.viewpager = null;
    target.productName = null;
    target.Originalprice = null;
    target.product_prices = null;
    target.saleCount = null;
    target.add2ShopCart = null;
    target.buyNow = null;
    target.evaluation = null;
    target.evaluationImage = null;
    target.evaluationname = null;
    target.evaluationratingBar = null;
    target.evaluationtime = null;
    target.evaluationcontext = null;
    target.evaluationSpecifications = null;
    target.evaluationitem = null;
    target.evaluationAll = null;
    target.evaluate = null;
    target.details = null;
    target.Recommend = null;
    target.evaluationlist = null;
    target.ivGoodDetaiShare = null;
    target.gv = null;

    // Removing each listener ends the link from the view back to the activity through its
    // anonymous listener; nulling the field then drops the binder's own reference.
    view2131689687.setOnClickListener(null);
    view2131689687 = null;
    view2131690030.setOnClickListener(null);
    view2131690030 = null;
    view2131689678.setOnClickListener(null);
    view2131689678 = null;
    view2131689677.setOnClickListener(null);
    view2131689677 = null;
    view2131689679.setOnClickListener(null);
    view2131689679 = null;
    view2131689683.setOnClickListener(null);
    view2131689683 = null;
    view2131689684.setOnClickListener(null);
    view2131689684 = null;
    view2131689688.setOnClickListener(null);
    view2131689688 = null;
    view2131689689.setOnClickListener(null);
    view2131689689 = null;
    view2131689690.setOnClickListener(null);
    view2131689690 = null;
    view2131690206.setOnClickListener(null);
    view2131690206 = null;
    view2131689692.setOnClickListener(null);
    view2131689692 = null;
    // The back view is released here too, although no activity field points to it, because the
    // constructor gave it a listener.
    view2131689686.setOnClickListener(null);
    view2131689686 = null;
  }
}
