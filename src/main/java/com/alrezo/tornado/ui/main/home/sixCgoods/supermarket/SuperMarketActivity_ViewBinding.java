/*
 * Copies views from the supermarket screen's inflated layout into the activity's fields, and
 * clears them again on request. The constructor looks up each view by resource id under a root
 * view, checks its class and stores it on the activity. Unbind later sets each of those fields
 * back to null. The binding keeps the activity between the two calls, and that reference also
 * marks whether unbind has already run. Construction must come after the layout is in the window,
 * and unbind may run only once.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.supermarket;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.MaxHeightRecyclerView;
import com.alrezo.tornado.view.SupermarketTruckBarView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.StickyNestedScrollView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SuperMarketActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how unbind detects a
   * repeated call.
   */
  private SuperMarketActivity target;

  /**
   * Searches from the window's decor view, so any id under the activity's content can be found; if
   * the content layout is not set yet, the first required lookup throws.
   */
  public SuperMarketActivity_ViewBinding(SuperMarketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if the id is missing under source or the view is not
   * of the requested class, and the message names the quoted field, so a layout change that drops
   * or retypes one of these ids fails here instead of leaving a null field.
   */
  public SuperMarketActivity_ViewBinding(SuperMarketActivity target, View source) {
    this.target = target;

    // Lookups run in this order and the first failure aborts construction, so fields assigned
    // before it stay set and the rest stay untouched.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", RelativeLayout.class);
    target.mSearchImg = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'mSearchImg'", ImageView.class);
    target.mEditTextSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mEditTextSearch'", EditText.class);
    target.mQrCodeImg = Utils.findRequiredViewAsType(source, R.id.qr_code_img, "field 'mQrCodeImg'", ImageView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", TextView.class);
    target.mNavTextViewReset = Utils.findRequiredViewAsType(source, R.id.nav_text_view_reset, "field 'mNavTextViewReset'", TextView.class);
    target.mNavTextViewComplete = Utils.findRequiredViewAsType(source, R.id.nav_text_view_complete, "field 'mNavTextViewComplete'", TextView.class);
    target.mNavLinearLayoutBottomButton = Utils.findRequiredViewAsType(source, R.id.nav_linear_layout_bottom_button, "field 'mNavLinearLayoutBottomButton'", LinearLayout.class);
    target.mNavCheckBoxSaleType = Utils.findRequiredViewAsType(source, R.id.nav_check_box_sale_type, "field 'mNavCheckBoxSaleType'", CheckBox.class);
    target.mNavTagFlowLayoutSaleType = Utils.findRequiredViewAsType(source, R.id.nav_tag_flow_layout_sale_type, "field 'mNavTagFlowLayoutSaleType'", TagFlowLayout.class);
    target.mNavLinearLayoutBottomSalesType = Utils.findRequiredViewAsType(source, R.id.nav_linear_layout_bottom_sales_type, "field 'mNavLinearLayoutBottomSalesType'", LinearLayout.class);
    target.mNavRecyclerViewCategory = Utils.findRequiredViewAsType(source, R.id.nav_recycler_view_category, "field 'mNavRecyclerViewCategory'", SwipeRecyclerView.class);
    target.mNavScrollView = Utils.findRequiredViewAsType(source, R.id.nav_scroll_view, "field 'mNavScrollView'", StickyNestedScrollView.class);
    target.mNavRelativeLayout = Utils.findRequiredViewAsType(source, R.id.nav_relative_layout, "field 'mNavRelativeLayout'", RelativeLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mRecyclerViewTruck = Utils.findRequiredViewAsType(source, R.id.recycler_view_truck, "field 'mRecyclerViewTruck'", MaxHeightRecyclerView.class);
    target.mCarContainer = Utils.findRequiredViewAsType(source, R.id.car_container, "field 'mCarContainer'", LinearLayout.class);
    target.mCarNonselect = Utils.findRequiredViewAsType(source, R.id.car_nonselect, "field 'mCarNonselect'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mAmountContainer = Utils.findRequiredViewAsType(source, R.id.amount_container, "field 'mAmountContainer'", LinearLayout.class);
    target.mCarLimit = Utils.findRequiredViewAsType(source, R.id.car_limit, "field 'mCarLimit'", TextView.class);
    target.mCarRl = Utils.findRequiredViewAsType(source, R.id.car_rl, "field 'mCarRl'", RelativeLayout.class);
    target.mIvShopCar = Utils.findRequiredViewAsType(source, R.id.iv_shop_car, "field 'mIvShopCar'", ImageView.class);
    target.mCarBadge = Utils.findRequiredViewAsType(source, R.id.car_badge, "field 'mCarBadge'", TextView.class);
    // The lookup id is car_mainfl, not one matching the field name; the layout must give that id
    // to a SupermarketTruckBarView or a subclass.
    target.mSupermarketTruckBarView = Utils.findRequiredViewAsType(source, R.id.car_mainfl, "field 'mSupermarketTruckBarView'", SupermarketTruckBarView.class);
    // Uses the untyped lookup, so any view class at this id is accepted and stored as a plain
    // View.
    target.mBlackView = Utils.findRequiredView(source, R.id.black_view, "field 'mBlackView'");
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mTextViewClearTruck = Utils.findRequiredViewAsType(source, R.id.text_view_clear_truck, "field 'mTextViewClearTruck'", TextView.class);
    target.mImageViewClose = Utils.findRequiredViewAsType(source, R.id.image_view_close, "field 'mImageViewClose'", ImageView.class);
    target.mRelativeLayoutAmount = Utils.findRequiredViewAsType(source, R.id.relative_layout_amount, "field 'mRelativeLayoutAmount'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the activity into a local first, so the stored reference can be cleared before the
    // fields are released while the method still has the activity to write to.
    SuperMarketActivity target = this.target;
    // A second call ends here because the first one left the stored activity null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor set, in the same order, so the activity holds no views
    // after unbind; a field added to the constructor needs a matching line here.
    target.mTitleBack = null;
    target.mSearchImg = null;
    target.mEditTextSearch = null;
    target.mQrCodeImg = null;
    target.mTitleRight = null;
    target.mNavTextViewReset = null;
    target.mNavTextViewComplete = null;
    target.mNavLinearLayoutBottomButton = null;
    target.mNavCheckBoxSaleType = null;
    target.mNavTagFlowLayoutSaleType = null;
    target.mNavLinearLayoutBottomSalesType = null;
    target.mNavRecyclerViewCategory = null;
    target.mNavScrollView = null;
    target.mNavRelativeLayout = null;
    target.mDrawerLayout = null;
    target.mRecyclerViewTruck = null;
    target.mCarContainer = null;
    target.mCarNonselect = null;
    target.mTvAmount = null;
    target.mAmountContainer = null;
    target.mCarLimit = null;
    target.mCarRl = null;
    target.mIvShopCar = null;
    target.mCarBadge = null;
    target.mSupermarketTruckBarView = null;
    target.mBlackView = null;
    target.mCoordinatorLayout = null;
    target.mTextViewClearTruck = null;
    target.mImageViewClose = null;
    target.mRelativeLayoutAmount = null;
  }
}
