/*
 * Looks up the views of a SelectSpecificationDialogFragment in an inflated layout, writes each one
 * into a field of that fragment, and later clears those fields again. The constructor finds every
 * view by its resource id under the given source view and assigns it straight to the fragment's
 * field. Because of this, those fields must be reachable from this package and declared with types
 * that accept the listed widget classes. unbind() sets every one of those fields back to null and
 * drops its own reference to the fragment. The two calls must run in order: construct the binding
 * once for an inflated view, then unbind it once; a second unbind throws.
 */
package com.alrezo.tornado.uiv2.home.commodity.goods;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

/**
 * Implements the ButterKnife Unbinder interface, so whoever keeps the instance can release all
 * bound views through the single unbind() call without knowing the field list.
 */
public class SelectSpecificationDialogFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields this binding fills. It is non-null from construction until
     * unbind() sets it to null, and unbind() treats that null as its sign that the bindings are
     * already cleared.
     */
    private SelectSpecificationDialogFragment target;

    /**
     * Call this only after the layout is inflated, with source as a root view that contains every
     * listed id. If any lookup fails, the constructor throws and returns no binding, but the
     * fields it assigned before the failure keep their values.
     */
    public SelectSpecificationDialogFragment_ViewBinding(SelectSpecificationDialogFragment target, View source) {
        // Stored before any lookup so that unbind() can later reach the same fragment; the lookups
        // below write through the parameter, not through this field.
        this.target = target;

        // findRequiredViewAsType searches source for the id and checks the view against the given
        // class. If the view is missing or has another type, it throws IllegalStateException, and
        // the message quotes the field description passed here. That is why each call carries the
        // field name as text, and the text must be kept in step if a field is renamed.
        target.mTextViewCommodityTitleName = Utils.findRequiredViewAsType(source, R.id.text_view_commodity_title_name, "field 'mTextViewCommodityTitleName'", TextView.class);
        // The dividing lines use findRequiredView, which checks only that the view exists. These
        // two fields therefore hold a plain View, and any widget type under these ids is accepted.
        target.mViewDividingLineTitle = Utils.findRequiredView(source, R.id.view_dividing_line_title, "field 'mViewDividingLineTitle'");
        target.mTextViewSaleType = Utils.findRequiredViewAsType(source, R.id.text_view_sale_type, "field 'mTextViewSaleType'", TextView.class);
        // Only the ImageView is located here; the binding loads no image and sets no content on
        // any view.
        target.mImageViewCommodityImage = Utils.findRequiredViewAsType(source, R.id.image_view_commodity_image, "field 'mImageViewCommodityImage'", ImageView.class);
        target.mTextViewSinglePrice = Utils.findRequiredViewAsType(source, R.id.text_view_single_price, "field 'mTextViewSinglePrice'", TextView.class);
        target.mTextViewActivityOriginalPrice = Utils.findRequiredViewAsType(source, R.id.text_view_activity_original_price, "field 'mTextViewActivityOriginalPrice'", TextView.class);
        target.mTextViewUnit = Utils.findRequiredViewAsType(source, R.id.text_view_unit, "field 'mTextViewUnit'", TextView.class);
        target.mTextViewStoke = Utils.findRequiredViewAsType(source, R.id.text_view_stoke, "field 'mTextViewStoke'", TextView.class);
        target.mTextViewSpecificationId = Utils.findRequiredViewAsType(source, R.id.text_view_specification_id, "field 'mTextViewSpecificationId'", TextView.class);
        target.mLinearLayoutPriceInfo = Utils.findRequiredViewAsType(source, R.id.linear_layout_price_info, "field 'mLinearLayoutPriceInfo'", LinearLayout.class);
        target.mImageViewClose = Utils.findRequiredViewAsType(source, R.id.image_view_close, "field 'mImageViewClose'", ImageView.class);
        target.mViewDividingLine = Utils.findRequiredView(source, R.id.view_dividing_line, "field 'mViewDividingLine'");
        // Both RecyclerViews are only found here. This binding sets no adapter and no layout
        // manager, so the fragment must attach them itself before they can show anything.
        target.mRecyclerViewSaleType = Utils.findRequiredViewAsType(source, R.id.recycler_view_sale_type, "field 'mRecyclerViewSaleType'", RecyclerView.class);
        target.mRecyclerViewSpecification = Utils.findRequiredViewAsType(source, R.id.recycler_view_specification, "field 'mRecyclerViewSpecification'", RecyclerView.class);
        target.mTextViewMoq = Utils.findRequiredViewAsType(source, R.id.text_view_moq, "field 'mTextViewMoq'", TextView.class);
        target.mTextViewReduce = Utils.findRequiredViewAsType(source, R.id.text_view_reduce, "field 'mTextViewReduce'", TextView.class);
        target.mTextViewNumber = Utils.findRequiredViewAsType(source, R.id.text_view_number, "field 'mTextViewNumber'", TextView.class);
        target.mTextViewAdd = Utils.findRequiredViewAsType(source, R.id.text_view_add, "field 'mTextViewAdd'", TextView.class);
        target.mImageViewUserAddressLocation = Utils.findRequiredViewAsType(source, R.id.image_view_user_address_location, "field 'mImageViewUserAddressLocation'", ImageView.class);
        target.mTextViewUserAddress = Utils.findRequiredViewAsType(source, R.id.text_view_user_address, "field 'mTextViewUserAddress'", TextView.class);
        target.mLinearLayoutUserAddress = Utils.findRequiredViewAsType(source, R.id.linear_layout_user_address, "field 'mLinearLayoutUserAddress'", LinearLayout.class);
        // Bound as ProgressBar, so the layout element under this id must be a ProgressBar or a
        // subclass of it, or the type check fails when the binding is made.
        target.mProcessBarExpressInfo = Utils.findRequiredViewAsType(source, R.id.process_bar_express_info, "field 'mProcessBarExpressInfo'", ProgressBar.class);
        target.mTextViewExpressInfo = Utils.findRequiredViewAsType(source, R.id.text_view_express_info, "field 'mTextViewExpressInfo'", TextView.class);
        target.mImageViewExpressInfo = Utils.findRequiredViewAsType(source, R.id.image_view_express_info, "field 'mImageViewExpressInfo'", ImageView.class);
        target.mLinearLayoutExpressInfo = Utils.findRequiredViewAsType(source, R.id.linear_layout_express_info, "field 'mLinearLayoutExpressInfo'", LinearLayout.class);
        target.mImageViewSendAddress = Utils.findRequiredViewAsType(source, R.id.image_view_send_address, "field 'mImageViewSendAddress'", ImageView.class);
        target.mTextViewSendAddress = Utils.findRequiredViewAsType(source, R.id.text_view_send_address, "field 'mTextViewSendAddress'", TextView.class);
        target.mLinearLayoutSendAddress = Utils.findRequiredViewAsType(source, R.id.linear_layout_send_address, "field 'mLinearLayoutSendAddress'", LinearLayout.class);
        target.mImageViewSendTime = Utils.findRequiredViewAsType(source, R.id.image_view_send_time, "field 'mImageViewSendTime'", ImageView.class);
        target.mTextViewSendTime = Utils.findRequiredViewAsType(source, R.id.text_view_send_time, "field 'mTextViewSendTime'", TextView.class);
        target.mLinearLayoutSendTime = Utils.findRequiredViewAsType(source, R.id.linear_layout_send_time, "field 'mLinearLayoutSendTime'", LinearLayout.class);
        target.mImageViewSaveFreight = Utils.findRequiredViewAsType(source, R.id.image_view_save_freight, "field 'mImageViewSaveFreight'", ImageView.class);
        target.mTextViewSaveFreight = Utils.findRequiredViewAsType(source, R.id.text_view_save_freight, "field 'mTextViewSaveFreight'", TextView.class);
        target.mLinearLayoutSaveFreight = Utils.findRequiredViewAsType(source, R.id.linear_layout_save_freight, "field 'mLinearLayoutSaveFreight'", LinearLayout.class);
        target.mImageViewConditionFreeShipping = Utils.findRequiredViewAsType(source, R.id.image_view_condition_free_shipping, "field 'mImageViewConditionFreeShipping'", ImageView.class);
        target.mTextViewConditionFreeShipping = Utils.findRequiredViewAsType(source, R.id.text_view_condition_free_shipping, "field 'mTextViewConditionFreeShipping'", TextView.class);
        target.mLinearLayoutConditionFreeShipping = Utils.findRequiredViewAsType(source, R.id.linear_layout_condition_free_shipping, "field 'mLinearLayoutConditionFreeShipping'", LinearLayout.class);
        target.mImageViewMerchantExpress = Utils.findRequiredViewAsType(source, R.id.image_view_merchant_express, "field 'mImageViewMerchantExpress'", ImageView.class);
        target.mTextViewMerchantExpress = Utils.findRequiredViewAsType(source, R.id.text_view_merchant_express, "field 'mTextViewMerchantExpress'", TextView.class);
        target.mLinearLayoutMerchantExpress = Utils.findRequiredViewAsType(source, R.id.linear_layout_merchant_express, "field 'mLinearLayoutMerchantExpress'", LinearLayout.class);
        target.mImageViewSevenDay = Utils.findRequiredViewAsType(source, R.id.image_view_seven_day, "field 'mImageViewSevenDay'", ImageView.class);
        target.mTextViewSevenDay = Utils.findRequiredViewAsType(source, R.id.text_view_seven_day, "field 'mTextViewSevenDay'", TextView.class);
        target.mLinearLayoutSevenDay = Utils.findRequiredViewAsType(source, R.id.linear_layout_seven_day, "field 'mLinearLayoutSevenDay'", LinearLayout.class);
        target.mImageViewNotShipping = Utils.findRequiredViewAsType(source, R.id.image_view_not_shipping, "field 'mImageViewNotShipping'", ImageView.class);
        target.mTextViewNotShipping = Utils.findRequiredViewAsType(source, R.id.text_view_not_shipping, "field 'mTextViewNotShipping'", TextView.class);
        target.mLinearLayoutNotShipping = Utils.findRequiredViewAsType(source, R.id.linear_layout_not_shipping, "field 'mLinearLayoutNotShipping'", LinearLayout.class);
        // Container layouts such as this one are bound alongside the rows inside them, but the
        // binding does not link a container to its rows; each one is just another field.
        target.mLinearLayoutFreightInfo = Utils.findRequiredViewAsType(source, R.id.linear_layout_freight_info, "field 'mLinearLayoutFreightInfo'", LinearLayout.class);
        target.mLinearLayoutExpressInfoContainer = Utils.findRequiredViewAsType(source, R.id.linear_layout_express_info_container, "field 'mLinearLayoutExpressInfoContainer'", LinearLayout.class);
        target.mTextViewExpress = Utils.findRequiredViewAsType(source, R.id.text_view_express, "field 'mTextViewExpress'", TextView.class);
        target.mLinearLayoutExpressOld = Utils.findRequiredViewAsType(source, R.id.linear_layout_express_old, "field 'mLinearLayoutExpressOld'", LinearLayout.class);
        target.mTextViewWholesale = Utils.findRequiredViewAsType(source, R.id.text_view_wholesale, "field 'mTextViewWholesale'", TextView.class);
        target.mLinearLayoutWholesale = Utils.findRequiredViewAsType(source, R.id.linear_layout_wholesale, "field 'mLinearLayoutWholesale'", LinearLayout.class);
        target.mLinearLayoutExpress = Utils.findRequiredViewAsType(source, R.id.linear_layout_express, "field 'mLinearLayoutExpress'", LinearLayout.class);
        target.mTextViewLastDate = Utils.findRequiredViewAsType(source, R.id.text_view_last_date, "field 'mTextViewLastDate'", TextView.class);
        target.mTextViewSendDateMode = Utils.findRequiredViewAsType(source, R.id.text_view_send_date_mode, "field 'mTextViewSendDateMode'", TextView.class);
        target.mTextViewSendDate = Utils.findRequiredViewAsType(source, R.id.text_view_send_date, "field 'mTextViewSendDate'", TextView.class);
        target.mTextViewPercent = Utils.findRequiredViewAsType(source, R.id.text_view_percent, "field 'mTextViewPercent'", TextView.class);
        target.mLinearLayoutPreSale = Utils.findRequiredViewAsType(source, R.id.linear_layout_pre_sale, "field 'mLinearLayoutPreSale'", LinearLayout.class);
        target.mTextViewGroupSaleJoinNumber = Utils.findRequiredViewAsType(source, R.id.text_view_group_sale_join_number, "field 'mTextViewGroupSaleJoinNumber'", TextView.class);
        target.mLinearLayoutGroupSale = Utils.findRequiredViewAsType(source, R.id.linear_layout_group_sale, "field 'mLinearLayoutGroupSale'", LinearLayout.class);
        target.mTextViewActivitySaleStartDate = Utils.findRequiredViewAsType(source, R.id.text_view_activity_sale_start_date, "field 'mTextViewActivitySaleStartDate'", TextView.class);
        target.mTextViewActivitySaleLastDate = Utils.findRequiredViewAsType(source, R.id.text_view_activity_sale_last_date, "field 'mTextViewActivitySaleLastDate'", TextView.class);
        target.mTextViewActivitySaleConsumeTime = Utils.findRequiredViewAsType(source, R.id.text_view_activity_sale_consume_time, "field 'mTextViewActivitySaleConsumeTime'", TextView.class);
        target.mLinearLayoutActivitySaleConsumeTime = Utils.findRequiredViewAsType(source, R.id.linear_layout_activity_sale_consume_time, "field 'mLinearLayoutActivitySaleConsumeTime'", LinearLayout.class);
        target.mTextViewActivitySaleCanRetreat = Utils.findRequiredViewAsType(source, R.id.text_view_activity_sale_can_retreat, "field 'mTextViewActivitySaleCanRetreat'", TextView.class);
        target.mLinearLayoutActivitySaleCanRetreat = Utils.findRequiredViewAsType(source, R.id.linear_layout_activity_sale_can_retreat, "field 'mLinearLayoutActivitySaleCanRetreat'", LinearLayout.class);
        target.mTextViewActivitySaleLimit = Utils.findRequiredViewAsType(source, R.id.text_view_activity_sale_limit, "field 'mTextViewActivitySaleLimit'", TextView.class);
        target.mLinearLayoutActivitySaleLimit = Utils.findRequiredViewAsType(source, R.id.linear_layout_activity_sale_limit, "field 'mLinearLayoutActivitySaleLimit'", LinearLayout.class);
        target.mTextViewActivitySaleCanSweep = Utils.findRequiredViewAsType(source, R.id.text_view_activity_sale_can_sweep, "field 'mTextViewActivitySaleCanSweep'", TextView.class);
        target.mLinearLayoutSweep = Utils.findRequiredViewAsType(source, R.id.linear_layout_sweep, "field 'mLinearLayoutSweep'", LinearLayout.class);
        target.mLinearLayoutActivitySale = Utils.findRequiredViewAsType(source, R.id.linear_layout_activity_sale, "field 'mLinearLayoutActivitySale'", LinearLayout.class);
        target.mLinearLayoutSpecificationInfo = Utils.findRequiredViewAsType(source, R.id.linear_layout_specification_info, "field 'mLinearLayoutSpecificationInfo'", LinearLayout.class);
        target.mTextViewRemark = Utils.findRequiredViewAsType(source, R.id.text_view_remark, "field 'mTextViewRemark'", TextView.class);
        target.mLinearLayoutRemark = Utils.findRequiredViewAsType(source, R.id.linear_layout_remark, "field 'mLinearLayoutRemark'", LinearLayout.class);
        // Typed as the AndroidX NestedScrollView, so a plain ScrollView under this id would fail
        // the type check.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
        // Each field's declared class is checked on its own id: a RelativeLayout here, a
        // FrameLayout for the bottom frame and a CoordinatorLayout further down. Swapping the
        // layout element for another container type needs a matching change to the class passed in
        // that call.
        target.mRelativeLayoutBottomSheet = Utils.findRequiredViewAsType(source, R.id.relative_layout_bottom_sheet, "field 'mRelativeLayoutBottomSheet'", RelativeLayout.class);
        // The option buttons and the group-start button are bound as plain Buttons. This binding
        // attaches no click listeners to any view.
        target.mButtonOptionAddToCart = Utils.findRequiredViewAsType(source, R.id.button_option_add_to_cart, "field 'mButtonOptionAddToCart'", Button.class);
        target.mButtonOptionBuy = Utils.findRequiredViewAsType(source, R.id.button_option_buy, "field 'mButtonOptionBuy'", Button.class);
        target.mButtonOptionStateTip = Utils.findRequiredViewAsType(source, R.id.button_option_state_tip, "field 'mButtonOptionStateTip'", Button.class);
        target.mLinearLayoutBottom = Utils.findRequiredViewAsType(source, R.id.linear_layout_bottom, "field 'mLinearLayoutBottom'", LinearLayout.class);
        target.mFrameLayoutBottom = Utils.findRequiredViewAsType(source, R.id.frame_layout_bottom, "field 'mFrameLayoutBottom'", FrameLayout.class);
        // CoordinatorLayout comes from the AndroidX coordinatorlayout library, which is imported
        // here. The layout must use that same class under this id, or the type check fails.
        target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
        target.mLinearLayoutHelpInfo = Utils.findRequiredViewAsType(source, R.id.linear_layout_help_info, "field 'mLinearLayoutHelpInfo'", LinearLayout.class);
        target.mTextViewSaleTypeTitle = Utils.findRequiredViewAsType(source, R.id.text_view_sale_type_title, "field 'mTextViewSaleTypeTitle'", TextView.class);
        target.mButtonStartGroup = Utils.findRequiredViewAsType(source, R.id.button_start_group, "field 'mButtonStartGroup'", Button.class);
        target.mImageViewGroupTime = Utils.findRequiredViewAsType(source, R.id.image_view_group_time, "field 'mImageViewGroupTime'", ImageView.class);
        target.mTextViewGroupTime = Utils.findRequiredViewAsType(source, R.id.text_view_group_time, "field 'mTextViewGroupTime'", TextView.class);
        // Unlike the other button fields, this id is bound as a LinearLayout. The layout element
        // must therefore be a LinearLayout or a subclass of it, and the fragment field must be
        // declared with a type that accepts one. Changing only one side breaks either the type
        // check at runtime or the assignment at compile time.
        target.mButtonJoinGroup = Utils.findRequiredViewAsType(source, R.id.button_join_group, "field 'mButtonJoinGroup'", LinearLayout.class);
    }

    /**
     * Clears every view reference this binding placed in the fragment. It can succeed only once
     * per instance; after it returns, the fragment's fields no longer point to the views of that
     * layout.
     */
    @Override
    public void unbind() {
        // Copied into a local before the field is cleared, so the assignments below still have a
        // fragment to write to after this.target becomes null.
        SelectSpecificationDialogFragment target = this.target;
        // A null target means unbind has already run on this instance, so a second call throws
        // IllegalStateException instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call finds null and takes the throwing
        // branch above. This also means the binding itself no longer holds the fragment.
        this.target = null;

        // Each field assigned in the constructor is reset here, in the same order. A field added
        // to the constructor needs a matching line here, or its view stays referenced after
        // unbind.
        target.mTextViewCommodityTitleName = null;
        target.mViewDividingLineTitle = null;
        target.mTextViewSaleType = null;
        target.mImageViewCommodityImage = null;
        target.mTextViewSinglePrice = null;
        target.mTextViewActivityOriginalPrice = null;
        target.mTextViewUnit = null;
        target.mTextViewStoke = null;
        target.mTextViewSpecificationId = null;
        target.mLinearLayoutPriceInfo = null;
        target.mImageViewClose = null;
        target.mViewDividingLine = null;
        target.mRecyclerViewSaleType = null;
        target.mRecyclerViewSpecification = null;
        target.mTextViewMoq = null;
        target.mTextViewReduce = null;
        target.mTextViewNumber = null;
        target.mTextViewAdd = null;
        target.mImageViewUserAddressLocation = null;
        target.mTextViewUserAddress = null;
        target.mLinearLayoutUserAddress = null;
        // Nulling covers every kind of field alike, including the ProgressBar and the plain View
        // dividers. The clearing does not depend on the class that was checked when the field was
        // bound.
        target.mProcessBarExpressInfo = null;
        target.mTextViewExpressInfo = null;
        target.mImageViewExpressInfo = null;
        target.mLinearLayoutExpressInfo = null;
        target.mImageViewSendAddress = null;
        target.mTextViewSendAddress = null;
        target.mLinearLayoutSendAddress = null;
        target.mImageViewSendTime = null;
        target.mTextViewSendTime = null;
        target.mLinearLayoutSendTime = null;
        target.mImageViewSaveFreight = null;
        target.mTextViewSaveFreight = null;
        target.mLinearLayoutSaveFreight = null;
        target.mImageViewConditionFreeShipping = null;
        target.mTextViewConditionFreeShipping = null;
        target.mLinearLayoutConditionFreeShipping = null;
        target.mImageViewMerchantExpress = null;
        target.mTextViewMerchantExpress = null;
        target.mLinearLayoutMerchantExpress = null;
        target.mImageViewSevenDay = null;
        target.mTextViewSevenDay = null;
        target.mLinearLayoutSevenDay = null;
        target.mImageViewNotShipping = null;
        target.mTextViewNotShipping = null;
        target.mLinearLayoutNotShipping = null;
        target.mLinearLayoutFreightInfo = null;
        target.mLinearLayoutExpressInfoContainer = null;
        target.mTextViewExpress = null;
        target.mLinearLayoutExpressOld = null;
        target.mTextViewWholesale = null;
        target.mLinearLayoutWholesale = null;
        target.mLinearLayoutExpress = null;
        target.mTextViewLastDate = null;
        target.mTextViewSendDateMode = null;
        target.mTextViewSendDate = null;
        target.mTextViewPercent = null;
        target.mLinearLayoutPreSale = null;
        target.mTextViewGroupSaleJoinNumber = null;
        target.mLinearLayoutGroupSale = null;
        target.mTextViewActivitySaleStartDate = null;
        target.mTextViewActivitySaleLastDate = null;
        target.mTextViewActivitySaleConsumeTime = null;
        target.mLinearLayoutActivitySaleConsumeTime = null;
        target.mTextViewActivitySaleCanRetreat = null;
        target.mLinearLayoutActivitySaleCanRetreat = null;
        target.mTextViewActivitySaleLimit = null;
        target.mLinearLayoutActivitySaleLimit = null;
        target.mTextViewActivitySaleCanSweep = null;
        target.mLinearLayoutSweep = null;
        target.mLinearLayoutActivitySale = null;
        target.mLinearLayoutSpecificationInfo = null;
        target.mTextViewRemark = null;
        target.mLinearLayoutRemark = null;
        // From this point on, fragment code that reads any of these fields, such as the scroll
        // view, gets null and must not use them until a new binding is constructed for a fresh
        // layout.
        target.mScrollView = null;
        target.mRelativeLayoutBottomSheet = null;
        target.mButtonOptionAddToCart = null;
        target.mButtonOptionBuy = null;
        target.mButtonOptionStateTip = null;
        target.mLinearLayoutBottom = null;
        target.mFrameLayoutBottom = null;
        target.mCoordinatorLayout = null;
        target.mLinearLayoutHelpInfo = null;
        target.mTextViewSaleTypeTitle = null;
        target.mButtonStartGroup = null;
        target.mImageViewGroupTime = null;
        target.mTextViewGroupTime = null;
        // The last reset matches the last lookup in the constructor. Once this runs, every field
        // the binding filled is null and this instance cannot be reused.
        target.mButtonJoinGroup = null;
    }
}
