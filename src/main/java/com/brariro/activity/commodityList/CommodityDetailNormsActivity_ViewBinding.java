/*
 * Uses ButterKnife to bind the views of a CommodityDetailNormsActivity layout to that activity's
 * fields, and sends clicks on five of them to the activity's click method. The two-argument
 * constructor looks up each id under a root view, casts it and assigns the matching field. For
 * each clickable view it also keeps the view in a field of this class and attaches a debouncing
 * listener. unbind clears the activity's fields and then detaches and drops the five listeners; it
 * works once per binding, and a second call throws.
 */
package com.brariro.activity.commodityList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brariro.R;

public class CommodityDetailNormsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; set to null by unbind, which is how a repeated unbind is detected.
     */
    private CommodityDetailNormsActivity target;

    /**
     * Each of these five holds a view that was given a click listener, kept only so unbind can
     * remove that listener later.
     */
    private View view2131689684;
    private View view2131689683;
    private View view2131689681;
    private View view2131690007;
    private View view2131690006;

    @UiThread
    public CommodityDetailNormsActivity_ViewBinding(CommodityDetailNormsActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommodityDetailNormsActivity_ViewBinding(final CommodityDetailNormsActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws IllegalStateException naming the field when the id is absent
        // under source, so a layout that lacks one of these views fails here at bind time rather
        // than later with a null field.
        target.backFinish = Utils.findRequiredViewAsType(source, R.id.backFinish, "field 'backFinish'", ImageView.class);
        target.commoditySpecImg = Utils.findRequiredViewAsType(source, R.id.commoditySpecImg, "field 'commoditySpecImg'", ImageView.class);
        target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
        // Clickable views are found untyped first so the same View can be cast for the field,
        // stored for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.buyNow, "field 'buyNow' and method 'click'");
        target.buyNow = Utils.castView(view, R.id.buyNow, "field 'buyNow'", TextView.class);
        view2131689684 = view;
        // All five listeners call the same target.click, which must tell the buttons apart by the
        // view passed in; DebouncingOnClickListener drops a click that arrives before the previous
        // click's re-enable has run on the main thread, so a quick double tap does not reach click
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add2ShopCart, "field 'add2ShopCart' and method 'click'");
        target.add2ShopCart = Utils.castView(view, R.id.add2ShopCart, "field 'add2ShopCart'", TextView.class);
        view2131689683 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.productDiscountPrice = Utils.findRequiredViewAsType(source, R.id.productDiscountPrice, "field 'productDiscountPrice'", TextView.class);
        target.llAdd = Utils.findRequiredViewAsType(source, R.id.llAdd, "field 'llAdd'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.integralPay, "field 'integralPay' and method 'click'");
        target.integralPay = Utils.castView(view, R.id.integralPay, "field 'integralPay'", Button.class);
        view2131689681 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.productStock = Utils.findRequiredViewAsType(source, R.id.product_stock, "field 'productStock'", TextView.class);
        view = Utils.findRequiredView(source, R.id.productPlus, "field 'productPlus' and method 'click'");
        target.productPlus = Utils.castView(view, R.id.productPlus, "field 'productPlus'", TextView.class);
        view2131690007 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.productReduce, "field 'productReduce' and method 'click'");
        target.productReduce = Utils.castView(view, R.id.productReduce, "field 'productReduce'", TextView.class);
        view2131690006 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.productNumber = Utils.findRequiredViewAsType(source, R.id.productNumber, "field 'productNumber'", TextView.class);
        target.productInfos = Utils.findRequiredViewAsType(source, R.id.productInfos, "field 'productInfos'", TextView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommodityDetailNormsActivity target = this.target;
        // The target is read into a local and the field cleared before any work, so a second
        // unbind hits this check instead of nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields releases its references to the views, and any later use of
        // them in the activity sees null.
        target.backFinish = null;
        target.commoditySpecImg = null;
        target.productPrice = null;
        target.buyNow = null;
        target.add2ShopCart = null;
        target.productDiscountPrice = null;
        target.llAdd = null;
        target.integralPay = null;
        target.productStock = null;
        target.productPlus = null;
        target.productReduce = null;
        target.productNumber = null;
        target.productInfos = null;
        target.list = null;

        // Each anonymous listener holds the activity through target, so removing them lets the
        // views stop referring to it; these calls skip null checks because the constructor sets
        // all five fields or throws.
        view2131689684.setOnClickListener(null);
        view2131689684 = null;
        view2131689683.setOnClickListener(null);
        view2131689683 = null;
        view2131689681.setOnClickListener(null);
        view2131689681 = null;
        view2131690007.setOnClickListener(null);
        view2131690007 = null;
        view2131690006.setOnClickListener(null);
        view2131690006 = null;
    }
}
