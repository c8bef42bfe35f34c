/*
 * Binds PayMethodAct's view fields to views found in a layout and sends clicks from ten of those
 * views to the activity's single onViewClicked handler. The constructor looks up each view by id,
 * checks its type and assigns it into the activity. It also keeps each clickable view in a field
 * of its own. unbind reverses this: it clears the activity's twenty view fields and detaches the
 * ten listeners. It may run only once per binding, since a second call finds target already null
 * and throws.
 */
package com.brariro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brariro.R;

public class PayMethodAct_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it first; a null value is what marks the binding as already
   * cleared.
   */
  private PayMethodAct target;

  /**
   * Each view field like this one keeps a clickable view reachable so unbind can remove its
   * listener; the constructor fills this one with the header_left view.
   */
  private View view2131689785;

  private View view2131689719;

  private View view2131689721;

  private View view2131689723;

  private View view2131690333;

  private View view2131689720;

  private View view2131689722;

  private View view2131690332;

  private View view2131690334;

  private View view2131689717;

  @UiThread
  public PayMethodAct_ViewBinding(PayMethodAct target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout; the activity's content must already be set when this runs, or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of the wrong class makes the Utils call
   * throw, with the quoted description naming the field in the message, so the layout must contain
   * all twenty ids.
   */
  @UiThread
  public PayMethodAct_ViewBinding(final PayMethodAct target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched untyped first so the same reference can be cast into the
    // activity field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.header_left, "field 'headerLeft' and method 'onViewClicked'");
    target.headerLeft = Utils.castView(view, R.id.header_left, "field 'headerLeft'", ImageView.class);
    view2131689785 = view;
    // The debouncing listener suppresses rapid repeat clicks before handing the view to
    // onViewClicked, which tells the views apart by their ids; every click listener below follows
    // this same shape.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in one call and are not kept in a
    // view field, because unbind only needs to null the activity field for them.
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", ImageView.class);
    target.payName = Utils.findRequiredViewAsType(source, R.id.payName, "field 'payName'", TextView.class);
    target.payAddress = Utils.findRequiredViewAsType(source, R.id.payAddress, "field 'payAddress'", TextView.class);
    target.payNeedMoney = Utils.findRequiredViewAsType(source, R.id.payNeedMoney, "field 'payNeedMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.payZFB, "field 'payZFB' and method 'onViewClicked'");
    target.payZFB = Utils.castView(view, R.id.payZFB, "field 'payZFB'", CheckBox.class);
    view2131689719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payWX, "field 'payWX' and method 'onViewClicked'");
    target.payWX = Utils.castView(view, R.id.payWX, "field 'payWX'", CheckBox.class);
    view2131689721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payYUE, "field 'payYUE' and method 'onViewClicked'");
    target.payYUE = Utils.castView(view, R.id.payYUE, "field 'payYUE'", CheckBox.class);
    view2131689723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.safeCode = Utils.findRequiredViewAsType(source, R.id.safeCode, "field 'safeCode'", EditText.class);
    target.rlPayIntegral = Utils.findRequiredViewAsType(source, R.id.rlPayIntegral, "field 'rlPayIntegral'", RelativeLayout.class);
    // The zfb, weixin and yue containers share the one handler with the payZFB, payWX and payYUE
    // check boxes, so onViewClicked receives separate ids for a row and its box.
    view = Utils.findRequiredView(source, R.id.zfb, "field 'zfb' and method 'onViewClicked'");
    target.zfb = Utils.castView(view, R.id.zfb, "field 'zfb'", RelativeLayout.class);
    view2131690333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin, "field 'weixin' and method 'onViewClicked'");
    target.weixin = Utils.castView(view, R.id.weixin, "field 'weixin'", RelativeLayout.class);
    view2131689720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yue, "field 'yue' and method 'onViewClicked'");
    target.yue = Utils.castView(view, R.id.yue, "field 'yue'", RelativeLayout.class);
    view2131689722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llIntegralPay = Utils.findRequiredViewAsType(source, R.id.llIntegralPay, "field 'llIntegralPay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.payIntegral, "field 'payIntegral' and method 'onViewClicked'");
    target.payIntegral = Utils.castView(view, R.id.payIntegral, "field 'payIntegral'", CheckBox.class);
    view2131690332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmPay, "field 'confirmPay' and method 'onViewClicked'");
    target.confirmPay = Utils.castView(view, R.id.confirmPay, "field 'confirmPay'", Button.class);
    view2131690334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSafeCode = Utils.findRequiredViewAsType(source, R.id.llSafeCode, "field 'llSafeCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.payZFB0, "field 'payZFB0' and method 'onViewClicked'");
    target.payZFB0 = Utils.castView(view, R.id.payZFB0, "field 'payZFB0'", CheckBox.class);
    view2131689717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayMethodAct target = this.target;
    // A second call to unbind lands here, since the line below has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLeft = null;
    target.headerText = null;
    target.headerRight = null;
    target.payName = null;
    target.payAddress = null;
    target.payNeedMoney = null;
    target.payZFB = null;
    target.payWX = null;
    target.payYUE = null;
    target.safeCode = null;
    target.rlPayIntegral = null;
    target.zfb = null;
    target.weixin = null;
    target.yue = null;
    target.llIntegralPay = null;
    target.payIntegral = null;
    target.confirmPay = null;
    target.llSafeCode = null;
    target.payZFB0 = null;
    target.headerRightText = null;

    // Detaching the listeners matters because each anonymous listener captures target, so a view
    // that outlives the binding would otherwise keep the activity reachable.
    view2131689785.setOnClickListener(null);
    view2131689785 = null;
    view2131689719.setOnClickListener(null);
    view2131689719 = null;
    view2131689721.setOnClickListener(null);
    view2131689721 = null;
    view2131689723.setOnClickListener(null);
    view2131689723 = null;
    view2131690333.setOnClickListener(null);
    view2131690333 = null;
    view2131689720.setOnClickListener(null);
    view2131689720 = null;
    view2131689722.setOnClickListener(null);
    view2131689722 = null;
    view2131690332.setOnClickListener(null);
    view2131690332 = null;
    view2131690334.setOnClickListener(null);
    view2131690334 = null;
    view2131689717.setOnClickListener(null);
    view2131689717 = null;
  }
}
