/*
 * Looks up the views of a commodity detail screen in an inflated hierarchy, stores them in the
 * activity's fields, and routes clicks on thirteen of them to the activity's single onViewClicked
 * method. Binding happens once, in a constructor, before the activity reads any of those fields.
 * Each clickable view is also kept in a private field of this object so that unbind can later
 * remove its listener. After unbind, the activity's bound fields and this object's view fields are
 * null, and calling unbind again throws.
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

public class CommodityTwoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it is set to null by unbind, and that null is how a
   * second unbind is detected.
   */
  private CommodityTwoActivity target;

  /**
   * Each of these fields holds a view that got a click listener, so unbind can detach it; the
   * views themselves may also be stored on the activity.
   */
  private View tvGoodTitleView;
  private View BuylistssView;
  private View shopCartView;
  private View serviceView;
  private View collectorView;
  private View add2ShopCartView;
  private View buyNowView;
  private View evaluateView;
  private View detailsView;
  private View RecommendView;
  private View evaluationlistView;
  private View ivGoodDetaiShareView;
  private View ivGoodDetaiBackView;

  /**
   * Uses the window's decor view as the search root, so the whole window is searched; the content
   * view must already be set, or the required lookups below fail.
   */
  @UiThread
  public CommodityTwoActivity_ViewBinding(CommodityTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id below that is absent from source, or whose view is not of the requested class, makes
   * the lookup throw, so a missing or retyped layout view stops the binding at that point.
   */
  @UiThread
  public CommodityTwoActivity_ViewBinding(final CommodityTwoActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: it holds the found view long enough to cast it, save it for
    // unbind, and attach its listener.
    View view;
    // The quoted description is used only in the error message when the view is missing or has the
    // wrong type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", VpSwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", GradationScrollView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_good_detail, "field 'llTitle'", RelativeLayout.class);
    target.llOffset = Utils.findRequiredViewAsType(source, R.id.ll_offset, "field 'llOffset'", LinearLayout.class);
    // Clickable views are found as plain Views first because the same instance is cast for the
    // activity field and also kept as a View here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_good_detail_title_good, "field 'tvGoodTitle' and method 'onViewClicked'");
    target.tvGoodTitle = Utils.castView(view, R.id.tv_good_detail_title_good, "field 'tvGoodTitle'", TextView.class);
    tvGoodTitleView = view;
    // The debouncing listener forwards a click to doClick only when it is not within its short
    // lockout after an earlier click, so a quick double tap does not reach the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All thirteen listeners call this same method and pass the clicked view, so that view is
        // the only thing that tells the sources apart.
        target.onViewClicked(p0);
      }
    });
    // The detail WebView is only stored here; no click listener is attached.
    target.commodityDetail = Utils.findRequiredViewAsType(source, R.id.commodityDetail, "field 'commodityDetail'", WebView.class);
    target.Buynum = Utils.findRequiredViewAsType(source, R.id.Buynum, "field 'Buynum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Buylistss, "field 'Buylistss' and method 'onViewClicked'");
    target.Buylistss = Utils.castView(view, R.id.Buylistss, "field 'Buylistss'", RelativeLayout.class);
    BuylistssView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.Buylists = Utils.findRequiredViewAsType(source, R.id.Buylists, "field 'Buylists'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shopCart, "field 'shopCart' and method 'onViewClicked'");
    target.shopCart = Utils.castView(view, R.id.shopCart, "field 'shopCart'", TextView.class);
    shopCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service, "field 'service' and method 'onViewClicked'");
    target.service = Utils.castView(view, R.id.service, "field 'service'", TextView.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image and its clickable container are bound separately: only the container gets a
    // listener, and the activity receives both references.
    target.collectorImage = Utils.findRequiredViewAsType(source, R.id.collectorImage, "field 'collectorImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.collector, "field 'collector' and method 'onViewClicked'");
    target.collector = Utils.castView(view, R.id.collector, "field 'collector'", LinearLayout.class);
    collectorView = view;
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
    view = Utils.findRequiredView(source, R.id.add2ShopCart, "field 'add2ShopCart' and method 'onViewClicked'");
    target.add2ShopCart = Utils.castView(view, R.id.add2ShopCart, "field 'add2ShopCart'", TextView.class);
    add2ShopCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buyNow, "field 'buyNow' and method 'onViewClicked'");
    target.buyNow = Utils.castView(view, R.id.buyNow, "field 'buyNow'", TextView.class);
    buyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    evaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details, "field 'details' and method 'onViewClicked'");
    target.details = Utils.castView(view, R.id.details, "field 'details'", TextView.class);
    detailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Recommend, "field 'Recommend' and method 'onViewClicked'");
    target.Recommend = Utils.castView(view, R.id.Recommend, "field 'Recommend'", TextView.class);
    RecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluationlist, "field 'evaluationlist' and method 'onViewClicked'");
    target.evaluationlist = Utils.castView(view, R.id.evaluationlist, "field 'evaluationlist'", LinearLayout.class);
    evaluationlistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The share icon and the back icon, a few lines below, are the only ImageViews in this class
    // that take clicks.
    view = Utils.findRequiredView(source, R.id.iv_good_detai_share, "field 'ivGoodDetaiShare' and method 'onViewClicked'");
    target.ivGoodDetaiShare = Utils.castView(view, R.id.iv_good_detai_share, "field 'ivGoodDetaiShare'", ImageView.class);
    ivGoodDetaiShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The grid view is bound as display-only, with no listener.
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", CustomerGridView.class);
    // The back view is looked up only for its click listener: no activity field receives it, so
    // the description mentions the method alone and unbind has no field to clear for it.
    view = Utils.findRequiredView(source, R.id.iv_good_detai_back, "method 'onViewClicked'");
    ivGoodDetaiBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper requires any override of unbind to call this version, or the fields and listeners
   * below stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be cleared at once, before the rest of the teardown
    // runs.
    CommodityTwoActivity target = this.target;
    // A second call finds the field already null and fails here, before it touches any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that even if a later step throws, a repeated unbind is still rejected.
    this.target = null;

    // Dropping the activity's references lets the old views be collected; code that uses these
    // fields after unbind will see null.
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

    // Each listener captures the activity, so it is removed before the field is cleared; otherwise
    // a view that lives longer would keep the activity reachable and could still call
    // onViewClicked.
    tvGoodTitleView.setOnClickListener(null);
    tvGoodTitleView = null;
    BuylistssView.setOnClickListener(null);
    BuylistssView = null;
    shopCartView.setOnClickListener(null);
    shopCartView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    collectorView.setOnClickListener(null);
    collectorView = null;
    add2ShopCartView.setOnClickListener(null);
    add2ShopCartView = null;
    buyNowView.setOnClickListener(null);
    buyNowView = null;
    evaluateView.setOnClickListener(null);
    evaluateView = null;
    detailsView.setOnClickListener(null);
    detailsView = null;
    RecommendView.setOnClickListener(null);
    RecommendView = null;
    evaluationlistView.setOnClickListener(null);
    evaluationlistView = null;
    ivGoodDetaiShareView.setOnClickListener(null);
    ivGoodDetaiShareView = null;
    // The back view is only released here because it was never stored on the activity.
    ivGoodDetaiBackView.setOnClickListener(null);
    ivGoodDetaiBackView = null;
  }
}
