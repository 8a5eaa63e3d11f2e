/*
 * Finds the supermarket screen's views by resource id under one root view and stores them in the
 * activity's fields, then sets those fields back to null when unbind is called. The one-argument
 * constructor passes the activity window's decor view as the root to the two-argument constructor,
 * so both constructors fill the same fields. Every lookup is required, so binding has to run on
 * the UI thread after the activity's layout is in place. Unbind works once; a second call throws.
 */
package com.alrezo.ui.main.home.supermarket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.view.MaxHeightRecyclerView;
import com.alrezo.view.SupermarketTruckBarView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.StickyNestedScrollView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Keeps a reference to the bound activity until unbind, and uses that reference to tell whether
 * the bindings were already cleared.
 */
public class SuperMarketActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a non-null value means the activity's view fields are still bound.
     */
    private SuperMarketActivity target;

    @UiThread
    public SuperMarketActivity_ViewBinding(SuperMarketActivity target) {
        // The decor view is the root of the whole window, so ids anywhere in the activity's layout
        // can be found, including those inside the drawer and coordinator layouts; the content
        // view must already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SuperMarketActivity_ViewBinding(SuperMarketActivity target, View source) {
        this.target = target;

        // Each call finds the view with that id under source and casts it to the given class; a
        // missing id or a wrong type raises an exception that names the quoted field, so a layout
        // change that breaks a field is reported here at bind time.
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
        target.mNavRecyclerViewCategory = Utils.findRequiredViewAsType(source, R.id.nav_recycler_view_category, "field 'mNavRecyclerViewCategory'", SwipeMenuRecyclerView.class);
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
        // The truck bar field is bound from the car_mainfl id, whose name does not match the
        // field, so renaming or retyping that layout element breaks this line.
        target.mSupermarketTruckBarView = Utils.findRequiredViewAsType(source, R.id.car_mainfl, "field 'mSupermarketTruckBarView'", SupermarketTruckBarView.class);
        // Looked up without a cast, so any view type under this id is accepted and stored as a
        // plain View.
        target.mBlackView = Utils.findRequiredView(source, R.id.black_view, "field 'mBlackView'");
        target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
        target.mTextViewClearTruck = Utils.findRequiredViewAsType(source, R.id.text_view_clear_truck, "field 'mTextViewClearTruck'", TextView.class);
        target.mImageViewClose = Utils.findRequiredViewAsType(source, R.id.image_view_close, "field 'mImageViewClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be nulled first while the activity's fields are still
        // cleared through the local.
        SuperMarketActivity target = this.target;
        // A second unbind fails at once instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the view fields are cleared, so any later unbind on this object throws.
        this.target = null;

        // From here on the activity holds no reference to these views; code that runs after unbind
        // must not read these fields.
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
    }
}
