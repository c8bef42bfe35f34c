/*
 * Looks up twenty-five views of the share screen by id and stores them in ShareActivity's fields:
 * the common header, address lines and the address picker row, the product's image, name, spec,
 * price and quantity, a container named list, an Invitation text, a CustomerGridView, two frame
 * layouts and a readorder text. Lookups start from a root view, which is the window's decor view
 * when only the activity is given. unbind clears the target and then every one of these fields,
 * and throws if called again.
 */
package com.brariro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brariro.R;

import zalbefen.dev.view.common.fulllist.CustomerGridView;

public class ShareActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; unbind sets this to null, which also marks the binding as used
   * up.
   */
  private ShareActivity target;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // The decor view contains everything the activity displays, so all twenty-five ids are
    // searched under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another class, throws at construction
    // with the quoted field name in the message.
    target.headerLeftText = Utils.findRequiredViewAsType(source, R.id.headerLeftText, "field 'headerLeftText'", TextView.class);
    target.headerLeft = Utils.findRequiredViewAsType(source, R.id.header_left, "field 'headerLeft'", ImageView.class);
    target.goHomeImage = Utils.findRequiredViewAsType(source, R.id.goHomeImage, "field 'goHomeImage'", ImageView.class);
    target.TopSearch = Utils.findRequiredViewAsType(source, R.id.TopSearch, "field 'TopSearch'", ImageView.class);
    target.homeTopSearchEdit = Utils.findRequiredViewAsType(source, R.id.homeTopSearchEdit, "field 'homeTopSearchEdit'", EditText.class);
    target.llHomeTopSearch = Utils.findRequiredViewAsType(source, R.id.llHomeTopSearch, "field 'llHomeTopSearch'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRight = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'headerRight'", ImageView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.rlTopHeader = Utils.findRequiredViewAsType(source, R.id.rlTopHeader, "field 'rlTopHeader'", RelativeLayout.class);
    // The address block is bound as two text views plus the clickable row that holds them.
    target.addressUser = Utils.findRequiredViewAsType(source, R.id.addressUser, "field 'addressUser'", TextView.class);
    target.addressDetail = Utils.findRequiredViewAsType(source, R.id.addressDetail, "field 'addressDetail'", TextView.class);
    target.goSelectorAddress = Utils.findRequiredViewAsType(source, R.id.goSelectorAddress, "field 'goSelectorAddress'", LinearLayout.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.productImage, "field 'productImage'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.productSpec = Utils.findRequiredViewAsType(source, R.id.productSpec, "field 'productSpec'", TextView.class);
    target.productPrices = Utils.findRequiredViewAsType(source, R.id.productPrices, "field 'productPrices'", TextView.class);
    target.productNumbers = Utils.findRequiredViewAsType(source, R.id.productNumbers, "field 'productNumbers'", TextView.class);
    // The id list is bound as a LinearLayout, not a list widget.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", LinearLayout.class);
    target.Invitation = Utils.findRequiredViewAsType(source, R.id.Invitation, "field 'Invitation'", TextView.class);
    // gv must be the CustomerGridView type; an ordinary GridView under this id would fail the
    // class check.
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", CustomerGridView.class);
    // group and ordinary are both FrameLayouts and are looked up separately, so both must exist in
    // the layout.
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", FrameLayout.class);
    target.ordinary = Utils.findRequiredViewAsType(source, R.id.ordinary, "field 'ordinary'", FrameLayout.class);
    target.readorder = Utils.findRequiredViewAsType(source, R.id.readorder, "field 'readorder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // Clearing the target before the fields means a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are released in the same order they were bound; adding a view means adding it in
    // both lists.
    target.headerLeftText = null;
    target.headerLeft = null;
    target.goHomeImage = null;
    target.TopSearch = null;
    target.homeTopSearchEdit = null;
    target.llHomeTopSearch = null;
    target.headerText = null;
    target.headerRightText = null;
    target.headerRight = null;
    target.frameLayout = null;
    target.rlTopHeader = null;
    target.addressUser = null;
    target.addressDetail = null;
    target.goSelectorAddress = null;
    target.productImage = null;
    target.productName = null;
    target.productSpec = null;
    target.productPrices = null;
    target.productNumbers = null;
    target.list = null;
    target.Invitation = null;
    target.gv = null;
    target.group = null;
    target.ordinary = null;
    // Last bound field; after this the activity holds no reference to these views.
    target.readorder = null;
  }
}
