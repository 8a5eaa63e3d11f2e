/*
 * Wires a SelectSpecificationDialogFragment to its inflated layout. The constructor looks up each
 * view by resource ID under the given root and stores it in a field of the fragment, and unbind
 * later sets those same fields back to null. The single field target links the two steps and is
 * non-null from construction until the first unbind. Calls must go constructor first, then unbind
 * at most once, because a second unbind throws. Every lookup in the constructor is a required one,
 * so the root view must contain each ID, or binding stops with an exception at the first one
 * missing.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.RoundImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Implements butterknife's Unbinder, so the object handed back from binding can later release the
 * views. It keeps no view references of its own, only the fragment whose fields it fills.
 */
public class SelectSpecificationDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live. unbind reads it, clears it, and treats a null value as a
   * sign of a repeated call.
   */
  private SelectSpecificationDialogFragment target;

  /**
   * Must run on the UI thread, with source as the root view whose subtree holds all the IDs below.
   * Lookups run top to bottom and stop at the first failure. If R.id.text_view_moq were absent,
   * the fields up to mTextViewSelectedSpecificationName would already be set, the mTextViewMoq
   * lookup would throw IllegalStateException naming field 'mTextViewMoq', and the fields after it
   * would keep their earlier values.
   */
  @UiThread
  public SelectSpecificationDialogFragment_ViewBinding(
      SelectSpecificationDialogFragment target, View source) {
    // Kept so that unbind can reach the same fragment and null the very fields assigned below.
    this.target = target;

    // findRequiredViewAsType searches source and its descendants for the ID and throws
    // IllegalStateException if nothing matches. It then casts the match to the given class and
    // also throws IllegalStateException if the view is of another type. The quoted description
    // string only feeds those error messages.
    target.mImageViewShoppingCart = Utils.findRequiredViewAsType(source, R.id.image_view_shopping_cart, "field 'mImageViewShoppingCart'", ImageView.class);
    // Plain findRequiredView returns an untyped View with no cast, so a widget of any type with
    // this ID is accepted; only its absence makes the lookup throw.
    target.mViewShoppingCartNum = Utils.findRequiredView(source, R.id.view_shopping_cart_num, "field 'mViewShoppingCartNum'");
    target.mTextViewSinglePrice = Utils.findRequiredViewAsType(source, R.id.text_view_single_price, "field 'mTextViewSinglePrice'", TextView.class);
    target.mTextViewActivityOriginalPrice = Utils.findRequiredViewAsType(source, R.id.text_view_activity_original_price, "field 'mTextViewActivityOriginalPrice'", TextView.class);
    target.mImageViewClose = Utils.findRequiredViewAsType(source, R.id.image_view_close, "field 'mImageViewClose'", ImageView.class);
    target.mTextViewUnit = Utils.findRequiredViewAsType(source, R.id.text_view_unit, "field 'mTextViewUnit'", TextView.class);
    target.mTextViewStoke = Utils.findRequiredViewAsType(source, R.id.text_view_stoke, "field 'mTextViewStoke'", TextView.class);
    target.mTextViewSelectedSpecificationName = Utils.findRequiredViewAsType(source, R.id.text_view_selected_specification_name, "field 'mTextViewSelectedSpecificationName'", TextView.class);
    // A missing ID here aborts the whole constructor, even though the fields above were already
    // assigned; there is no optional variant in this class.
    target.mTextViewMoq = Utils.findRequiredViewAsType(source, R.id.text_view_moq, "field 'mTextViewMoq'", TextView.class);
    target.mTextViewReduce = Utils.findRequiredViewAsType(source, R.id.text_view_reduce, "field 'mTextViewReduce'", TextView.class);
    // Typed as EditText, so the layout entry must be an EditText or a subclass. A plain TextView
    // with the same ID would fail the cast here, at binding time, rather than later inside the
    // fragment.
    target.mEditTextNumber = Utils.findRequiredViewAsType(source, R.id.edit_text_number, "field 'mEditTextNumber'", EditText.class);
    target.mTextViewAdd = Utils.findRequiredViewAsType(source, R.id.text_view_add, "field 'mTextViewAdd'", TextView.class);
    target.mTextViewExpress = Utils.findRequiredViewAsType(source, R.id.text_view_express, "field 'mTextViewExpress'", TextView.class);
    target.mTextViewWholesale = Utils.findRequiredViewAsType(source, R.id.text_view_wholesale, "field 'mTextViewWholesale'", TextView.class);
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
    target.mTextViewCanRetreatTip = Utils.findRequiredViewAsType(source, R.id.text_view_can_retreat_tip, "field 'mTextViewCanRetreatTip'", TextView.class);
    target.mTextViewSweepTip = Utils.findRequiredViewAsType(source, R.id.text_view_sweep_tip, "field 'mTextViewSweepTip'", TextView.class);
    target.mLinearLayoutActivitySale = Utils.findRequiredViewAsType(source, R.id.linear_layout_activity_sale, "field 'mLinearLayoutActivitySale'", LinearLayout.class);
    target.mLinearLayoutSpecificationInfo = Utils.findRequiredViewAsType(source, R.id.linear_layout_specification_info, "field 'mLinearLayoutSpecificationInfo'", LinearLayout.class);
    target.mTextViewRemark = Utils.findRequiredViewAsType(source, R.id.text_view_remark, "field 'mTextViewRemark'", TextView.class);
    target.mLinearLayoutRemark = Utils.findRequiredViewAsType(source, R.id.linear_layout_remark, "field 'mLinearLayoutRemark'", LinearLayout.class);
    target.mImageViewCommodityImage = Utils.findRequiredViewAsType(source, R.id.image_view_commodity_image, "field 'mImageViewCommodityImage'", ImageView.class);
    target.mTextViewAddToCart = Utils.findRequiredViewAsType(source, R.id.text_view_add_to_cart, "field 'mTextViewAddToCart'", TextView.class);
    target.mTextViewSure = Utils.findRequiredViewAsType(source, R.id.text_view_sure, "field 'mTextViewSure'", TextView.class);
    // The cast target is LinearLayout, so the view at R.id.rlayout_bottom must be a LinearLayout
    // or one of its subclasses for binding to succeed.
    target.mRlayoutBottom = Utils.findRequiredViewAsType(source, R.id.rlayout_bottom, "field 'mRlayoutBottom'", LinearLayout.class);
    target.mTextViewStateTip = Utils.findRequiredViewAsType(source, R.id.text_view_state_tip, "field 'mTextViewStateTip'", TextView.class);
    target.mFrameLayoutBottom = Utils.findRequiredViewAsType(source, R.id.frame_layout_bottom, "field 'mFrameLayoutBottom'", FrameLayout.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    // TagFlowLayout comes from the com.zhy flowlayout library. If two of these tag-flow IDs
    // resolved to the same view, findViewById would return that one view for both fields.
    target.mTagFlowLayoutSaleType = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout_sale_type, "field 'mTagFlowLayoutSaleType'", TagFlowLayout.class);
    target.mTagFlowLayoutOnSale = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout_on_sale, "field 'mTagFlowLayoutOnSale'", TagFlowLayout.class);
    target.mTagFlowLayoutPreSale = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout_pre_sale, "field 'mTagFlowLayoutPreSale'", TagFlowLayout.class);
    target.mTagFlowLayoutGroupSale = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout_group_sale, "field 'mTagFlowLayoutGroupSale'", TagFlowLayout.class);
    target.mTagFlowLayoutActivitySale = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout_activity_sale, "field 'mTagFlowLayoutActivitySale'", TagFlowLayout.class);
    target.mLinearLayoutWholesale = Utils.findRequiredViewAsType(source, R.id.linear_layout_wholesale, "field 'mLinearLayoutWholesale'", LinearLayout.class);
    target.mTextViewNeedSelectSaleType = Utils.findRequiredViewAsType(source, R.id.text_view_need_select_sale_type, "field 'mTextViewNeedSelectSaleType'", TextView.class);
    target.mTextViewNeedSelectSpecification = Utils.findRequiredViewAsType(source, R.id.text_view_need_select_specification, "field 'mTextViewNeedSelectSpecification'", TextView.class);
    target.mLinearLayoutSelectSaleType = Utils.findRequiredViewAsType(source, R.id.linear_layout_select_sale_type, "field 'mLinearLayoutSelectSaleType'", LinearLayout.class);
    // Only the RecyclerView itself is bound. Nothing in this class sets an adapter or a layout
    // manager, so the fragment has to configure it after binding.
    target.mRecyclerViewHotSale = Utils.findRequiredViewAsType(source, R.id.recycler_view_hot_sale, "field 'mRecyclerViewHotSale'", RecyclerView.class);
    target.mTextViewHotSaleTip = Utils.findRequiredViewAsType(source, R.id.text_view_hot_sale_tip, "field 'mTextViewHotSaleTip'", TextView.class);
    target.mLinearLayoutHotSale = Utils.findRequiredViewAsType(source, R.id.linear_layout_hot_sale, "field 'mLinearLayoutHotSale'", LinearLayout.class);
    target.mRelativeLayoutHotSaleContainer = Utils.findRequiredViewAsType(source, R.id.relative_layout_hot_sale_container, "field 'mRelativeLayoutHotSaleContainer'", RelativeLayout.class);
    // RoundImageView is the app's own view type. The layout must declare this class or a subclass
    // at this ID, and a plain ImageView there would fail the cast.
    target.mImageViewShowHotSaleUser = Utils.findRequiredViewAsType(source, R.id.image_view_show_hot_sale_user, "field 'mImageViewShowHotSaleUser'", RoundImageView.class);
    // The cast, not the field name, decides what the layout must hold: the view at this ID has to
    // be a RelativeLayout or a subclass.
    target.mViewHotSaleClickHost = Utils.findRequiredViewAsType(source, R.id.view_hot_sale_click_host, "field 'mViewHotSaleClickHost'", RelativeLayout.class);
    // Another untyped lookup like the shopping-cart count view. Any View subclass is accepted, and
    // only a missing ID throws.
    target.mViewDividingLine = Utils.findRequiredView(source, R.id.view_dividing_line, "field 'mViewDividingLine'");
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mImageViewSelectedSaleType = Utils.findRequiredViewAsType(source, R.id.image_view_selected_sale_type, "field 'mImageViewSelectedSaleType'", ImageView.class);
    target.mTextViewSelectedReceiverAddress = Utils.findRequiredViewAsType(source, R.id.text_view_selected_receiver_address, "field 'mTextViewSelectedReceiverAddress'", TextView.class);
    target.mImageViewUserAddressLocation = Utils.findRequiredViewAsType(source, R.id.image_view_user_address_location, "field 'mImageViewUserAddressLocation'", ImageView.class);
    target.mTextViewUserAddress = Utils.findRequiredViewAsType(source, R.id.text_view_user_address, "field 'mTextViewUserAddress'", TextView.class);
    target.mLinearLayoutUserAddress = Utils.findRequiredViewAsType(source, R.id.linear_layout_user_address, "field 'mLinearLayoutUserAddress'", LinearLayout.class);
    // The description string copies the field name exactly as it is spelled, so a failed lookup
    // here reports field 'mProcessBarExpressInfo'.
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
    target.mLinearLayoutExpressInfoContainer = Utils.findRequiredViewAsType(source, R.id.linear_layout_express_info_container, "field 'mLinearLayoutExpressInfoContainer'", LinearLayout.class);
    target.mLinearLayoutExpressOld = Utils.findRequiredViewAsType(source, R.id.linear_layout_express_old, "field 'mLinearLayoutExpressOld'", LinearLayout.class);
    target.mLinearLayoutPriceInfo = Utils.findRequiredViewAsType(source, R.id.linear_layout_price_info, "field 'mLinearLayoutPriceInfo'", LinearLayout.class);
    target.mRelativeLayoutBottomSheet = Utils.findRequiredViewAsType(source, R.id.relative_layout_bottom_sheet, "field 'mRelativeLayoutBottomSheet'", RelativeLayout.class);
    // This is the final lookup. Reaching the end of the constructor means every field assigned
    // above holds a view found under source.
    target.mRelativeLayoutShoppingCart = Utils.findRequiredViewAsType(source, R.id.relative_layout_shopping_cart, "field 'mRelativeLayoutShoppingCart'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first, because the field is cleared before the per-view nulling below
    // still needs the fragment.
    SelectSpecificationDialogFragment target = this.target;
    // A second call finds target already null and throws. Each binding object therefore supports
    // exactly one unbind, and a fresh binding is needed to bind again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, which makes this binding object single-use.
    this.target = null;

    // Each field assigned in the constructor is reset here in the same order. A field added to one
    // list must also be added to the other, or the fragment keeps holding that view after
    // unbinding.
    target.mImageViewShoppingCart = null;
    target.mViewShoppingCartNum = null;
    target.mTextViewSinglePrice = null;
    target.mTextViewActivityOriginalPrice = null;
    target.mImageViewClose = null;
    target.mTextViewUnit = null;
    target.mTextViewStoke = null;
    target.mTextViewSelectedSpecificationName = null;
    target.mTextViewMoq = null;
    target.mTextViewReduce = null;
    target.mEditTextNumber = null;
    target.mTextViewAdd = null;
    target.mTextViewExpress = null;
    target.mTextViewWholesale = null;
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
    target.mTextViewCanRetreatTip = null;
    target.mTextViewSweepTip = null;
    target.mLinearLayoutActivitySale = null;
    target.mLinearLayoutSpecificationInfo = null;
    target.mTextViewRemark = null;
    target.mLinearLayoutRemark = null;
    target.mImageViewCommodityImage = null;
    target.mTextViewAddToCart = null;
    target.mTextViewSure = null;
    target.mRlayoutBottom = null;
    target.mTextViewStateTip = null;
    target.mFrameLayoutBottom = null;
    target.mCoordinatorLayout = null;
    // Setting the field to null only drops the fragment's reference. The TagFlowLayout is not
    // removed from its parent or otherwise changed.
    target.mTagFlowLayoutSaleType = null;
    target.mTagFlowLayoutOnSale = null;
    target.mTagFlowLayoutPreSale = null;
    target.mTagFlowLayoutGroupSale = null;
    target.mTagFlowLayoutActivitySale = null;
    target.mLinearLayoutWholesale = null;
    target.mTextViewNeedSelectSaleType = null;
    target.mTextViewNeedSelectSpecification = null;
    target.mLinearLayoutSelectSaleType = null;
    // The RecyclerView is not touched either, so any adapter attached to it stays attached to the
    // widget; only the fragment loses its handle.
    target.mRecyclerViewHotSale = null;
    target.mTextViewHotSaleTip = null;
    target.mLinearLayoutHotSale = null;
    target.mRelativeLayoutHotSaleContainer = null;
    target.mImageViewShowHotSaleUser = null;
    target.mViewHotSaleClickHost = null;
    target.mViewDividingLine = null;
    target.mScrollView = null;
    target.mImageViewSelectedSaleType = null;
    target.mTextViewSelectedReceiverAddress = null;
    target.mImageViewUserAddressLocation = null;
    target.mTextViewUserAddress = null;
    target.mLinearLayoutUserAddress = null;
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
    target.mLinearLayoutExpressInfoContainer = null;
    target.mLinearLayoutExpressOld = null;
    target.mLinearLayoutPriceInfo = null;
    target.mRelativeLayoutBottomSheet = null;
    // After this, each of these fields on the fragment reads null until a new binding object is
    // created against a freshly inflated view.
    target.mRelativeLayoutShoppingCart = null;
  }
}
