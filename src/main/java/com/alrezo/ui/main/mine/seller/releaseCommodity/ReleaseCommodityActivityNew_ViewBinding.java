/*
 * Finds the views of ReleaseCommodityActivityNew's layout by id and stores each one, cast to its
 * expected widget class, in a field of the activity. unbind then nulls those same fields, marks
 * the binding cleared and throws if it is called again. No listeners are attached, so unbinding
 * only drops references. The views fall into groups: a title bar, a name field, media areas, four
 * parallel sale-type panels, rows for monitoring and for system and custom types, a tag editor and
 * one container layout per sale type.
 */
package com.alrezo.ui.main.mine.seller.releaseCommodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.github.florent37.expansionpanel.ExpansionHeader;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.github.florent37.expansionpanel.viewgroup.ExpansionsViewGroupLinearLayout;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.alrezo.tornado.R;
import com.alrezo.view.MyScrollview;

/**
 * 发布商品
 */
public class ReleaseCommodityActivityNew_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; unbind sets this to null, which is how a repeated
     * unbind is detected.
     */
    private ReleaseCommodityActivityNew target;

    @UiThread
    public ReleaseCommodityActivityNew_ViewBinding(ReleaseCommodityActivityNew target) {
        // Uses the window's decor view as the search root, so the activity's content view must be
        // set before this runs, or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReleaseCommodityActivityNew_ViewBinding(ReleaseCommodityActivityNew target, View source) {
        // Stored before the lookups. If one of them throws, the constructor never returns and no
        // caller can unbind, but the fields assigned before the failure stay set on the activity.
        this.target = target;

        // Each required lookup throws IllegalStateException naming the field when the id is absent
        // under source or the view cannot be cast to the given class. For example, if title_back
        // were declared as a LinearLayout in the layout, binding would stop at this line.
        target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", RelativeLayout.class);
        target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
        target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", TextView.class);
        // The lookups do not depend on one another, so their order only decides which missing or
        // mistyped view is reported first.
        target.mEditTextGoodsName = Utils.findRequiredViewAsType(source, R.id.edit_text_goods_name, "field 'mEditTextGoodsName'", EditText.class);
        target.mFrameLayoutVideoContent = Utils.findRequiredViewAsType(source, R.id.frame_layout_video_content, "field 'mFrameLayoutVideoContent'", FrameLayout.class);
        target.mFrameLayoutGoodsPicContent = Utils.findRequiredViewAsType(source, R.id.frame_layout_goods_pic_content, "field 'mFrameLayoutGoodsPicContent'", FrameLayout.class);
        // Start of the on-sale panel. The pre-sale, group-purchase and activity-sale panels below
        // repeat the same four views (checkbox, indicator, pattern container, expansion layout)
        // with their own ids, so adding a sale type means four lookups here and four matching
        // nulls in unbind.
        target.mCheckBoxOnSale = Utils.findRequiredViewAsType(source, R.id.check_box_on_sale, "field 'mCheckBoxOnSale'", CheckBox.class);
        // Bound as AppCompatImageView, so the inflated view must be that class or a subclass for
        // the cast to pass.
        target.mHeaderIndicatorOnSale = Utils.findRequiredViewAsType(source, R.id.header_indicator_on_sale, "field 'mHeaderIndicatorOnSale'", AppCompatImageView.class);
        target.mOnSalePatternContainer = Utils.findRequiredViewAsType(source, R.id.on_sale_pattern_container, "field 'mOnSalePatternContainer'", FrameLayout.class);
        // Only the reference is stored here; this binding sets no expanded or collapsed state on
        // the panel.
        target.mExpansionLayoutOnSale = Utils.findRequiredViewAsType(source, R.id.expansion_layout_on_sale, "field 'mExpansionLayoutOnSale'", ExpansionLayout.class);
        target.mCheckBoxPreSale = Utils.findRequiredViewAsType(source, R.id.check_box_pre_sale, "field 'mCheckBoxPreSale'", CheckBox.class);
        target.mHeaderIndicatorPreSale = Utils.findRequiredViewAsType(source, R.id.header_indicator_pre_sale, "field 'mHeaderIndicatorPreSale'", AppCompatImageView.class);
        target.mPreSalePatternContainer = Utils.findRequiredViewAsType(source, R.id.pre_sale_pattern_container, "field 'mPreSalePatternContainer'", FrameLayout.class);
        target.mExpansionLayoutPreSale = Utils.findRequiredViewAsType(source, R.id.expansion_layout_pre_sale, "field 'mExpansionLayoutPreSale'", ExpansionLayout.class);
        target.mCheckBoxGroupPurchase = Utils.findRequiredViewAsType(source, R.id.check_box_group_purchase, "field 'mCheckBoxGroupPurchase'", CheckBox.class);
        target.mHeaderIndicatorGroupPurchase = Utils.findRequiredViewAsType(source, R.id.header_indicator_group_purchase, "field 'mHeaderIndicatorGroupPurchase'", AppCompatImageView.class);
        target.mGroupPurchasePatternContainer = Utils.findRequiredViewAsType(source, R.id.group_purchase_pattern_container, "field 'mGroupPurchasePatternContainer'", FrameLayout.class);
        target.mExpansionLayoutGroupPurchase = Utils.findRequiredViewAsType(source, R.id.expansion_layout_group_purchase, "field 'mExpansionLayoutGroupPurchase'", ExpansionLayout.class);
        target.mCheckBoxActivitySale = Utils.findRequiredViewAsType(source, R.id.check_box_activity_sale, "field 'mCheckBoxActivitySale'", CheckBox.class);
        target.mHeaderIndicatorActivitySale = Utils.findRequiredViewAsType(source, R.id.header_indicator_activity_sale, "field 'mHeaderIndicatorActivitySale'", AppCompatImageView.class);
        target.mActivitySalePatternContainer = Utils.findRequiredViewAsType(source, R.id.activity_sale_pattern_container, "field 'mActivitySalePatternContainer'", FrameLayout.class);
        target.mExpansionLayoutActivitySale = Utils.findRequiredViewAsType(source, R.id.expansion_layout_activity_sale, "field 'mExpansionLayoutActivitySale'", ExpansionLayout.class);
        // The monitoring, system-type and custom-type text views are bound here, and the image and
        // relative layout views with matching names are bound further down, each as a separate
        // required lookup.
        target.mTextViewMerchantMonitoring = Utils.findRequiredViewAsType(source, R.id.text_view_merchant_monitoring, "field 'mTextViewMerchantMonitoring'", TextView.class);
        target.mTextViewSystemType1 = Utils.findRequiredViewAsType(source, R.id.text_view_system_type1, "field 'mTextViewSystemType1'", TextView.class);
        target.mTextViewSystemType2 = Utils.findRequiredViewAsType(source, R.id.text_view_system_type2, "field 'mTextViewSystemType2'", TextView.class);
        target.mTextViewCustomType1 = Utils.findRequiredViewAsType(source, R.id.text_view_custom_type1, "field 'mTextViewCustomType1'", TextView.class);
        target.mTextViewCustomType2 = Utils.findRequiredViewAsType(source, R.id.text_view_custom_type2, "field 'mTextViewCustomType2'", TextView.class);
        // Tip text views and their LinearLayout containers are bound in pairs; switching a
        // container to another ViewGroup class in the layout also requires changing the class
        // given here.
        target.mTextViewGoodsDetailTip = Utils.findRequiredViewAsType(source, R.id.text_view_goods_detail_tip, "field 'mTextViewGoodsDetailTip'", TextView.class);
        target.mLinearLayoutGoodsDetail = Utils.findRequiredViewAsType(source, R.id.linear_layout_goods_detail, "field 'mLinearLayoutGoodsDetail'", LinearLayout.class);
        target.mTextViewGuiFanTip = Utils.findRequiredViewAsType(source, R.id.text_view_gui_fan_tip, "field 'mTextViewGuiFanTip'", TextView.class);
        target.mLinearLayoutGuiFan = Utils.findRequiredViewAsType(source, R.id.linear_layout_gui_fan, "field 'mLinearLayoutGuiFan'", LinearLayout.class);
        target.mFrameLayoutBaoDanContent = Utils.findRequiredViewAsType(source, R.id.frame_layout_bao_dan_content, "field 'mFrameLayoutBaoDanContent'", FrameLayout.class);
        // The release control is bound as a plain TextView, and no click listener is attached to
        // it in this binding.
        target.mTextViewRelease = Utils.findRequiredViewAsType(source, R.id.text_view_release, "field 'mTextViewRelease'", TextView.class);
        target.mTextViewOnSaleTip = Utils.findRequiredViewAsType(source, R.id.text_view_on_sale_tip, "field 'mTextViewOnSaleTip'", TextView.class);
        target.mTextViewPreSaleTip = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_tip, "field 'mTextViewPreSaleTip'", TextView.class);
        target.mTextViewGroupPurchaseTip = Utils.findRequiredViewAsType(source, R.id.text_view_group_purchase_tip, "field 'mTextViewGroupPurchaseTip'", TextView.class);
        target.mTextViewActivitySaleTip = Utils.findRequiredViewAsType(source, R.id.text_view_activity_sale_tip, "field 'mTextViewActivitySaleTip'", TextView.class);
        // Among the four sale-type panels, only the pre-sale one has its ExpansionHeader bound to
        // a field.
        target.mExpansionHeaderPreSale = Utils.findRequiredViewAsType(source, R.id.expansion_header_pre_sale, "field 'mExpansionHeaderPreSale'", ExpansionHeader.class);
        target.mImageViewSystemType1 = Utils.findRequiredViewAsType(source, R.id.image_view_system_type1, "field 'mImageViewSystemType1'", ImageView.class);
        target.mRelativeLayoutSystemType1 = Utils.findRequiredViewAsType(source, R.id.relative_layout_system_type1, "field 'mRelativeLayoutSystemType1'", RelativeLayout.class);
        target.mImageViewSystemType2 = Utils.findRequiredViewAsType(source, R.id.image_view_system_type2, "field 'mImageViewSystemType2'", ImageView.class);
        target.mRelativeLayoutSystemType2 = Utils.findRequiredViewAsType(source, R.id.relative_layout_system_type2, "field 'mRelativeLayoutSystemType2'", RelativeLayout.class);
        target.mImageViewCustomType1 = Utils.findRequiredViewAsType(source, R.id.image_view_custom_type1, "field 'mImageViewCustomType1'", ImageView.class);
        target.mRelativeLayoutCustomType1 = Utils.findRequiredViewAsType(source, R.id.relative_layout_custom_type1, "field 'mRelativeLayoutCustomType1'", RelativeLayout.class);
        target.mImageViewCustomType2 = Utils.findRequiredViewAsType(source, R.id.image_view_custom_type2, "field 'mImageViewCustomType2'", ImageView.class);
        target.mRelativeLayoutCustomType2 = Utils.findRequiredViewAsType(source, R.id.relative_layout_custom_type2, "field 'mRelativeLayoutCustomType2'", RelativeLayout.class);
        target.mImageViewMonitoring = Utils.findRequiredViewAsType(source, R.id.image_view_monitoring, "field 'mImageViewMonitoring'", ImageView.class);
        target.mRelativeLayoutMerchantMonitoring = Utils.findRequiredViewAsType(source, R.id.relative_layout_merchant_monitoring, "field 'mRelativeLayoutMerchantMonitoring'", RelativeLayout.class);
        // MyScrollview is a project class, so the layout must declare the view with that class; a
        // plain ScrollView would fail the cast.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", MyScrollview.class);
        // Tag entry views: a TagContainerLayout holding tags, a MaterialEditText for input and a
        // Button. The binding only stores them and adds no tag or click handling.
        target.mTagGroup = Utils.findRequiredViewAsType(source, R.id.tag_group, "field 'mTagGroup'", TagContainerLayout.class);
        target.mTextViewGoodsNameTip = Utils.findRequiredViewAsType(source, R.id.text_view_goods_name_tip, "field 'mTextViewGoodsNameTip'", TextView.class);
        target.mEditTextTags = Utils.findRequiredViewAsType(source, R.id.edit_text_tags, "field 'mEditTextTags'", MaterialEditText.class);
        target.mButtonAddTag = Utils.findRequiredViewAsType(source, R.id.button_add_tag, "field 'mButtonAddTag'", Button.class);
        target.mTextViewLabelTitleAndTip = Utils.findRequiredViewAsType(source, R.id.text_view_label_title_and_tip, "field 'mTextViewLabelTitleAndTip'", TextView.class);
        target.mTextViewImageTitleAndTip = Utils.findRequiredViewAsType(source, R.id.text_view_image_title_and_tip, "field 'mTextViewImageTitleAndTip'", TextView.class);
        target.mTextViewSaleTypeTitleAndTip = Utils.findRequiredViewAsType(source, R.id.text_view_sale_type_title_and_tip, "field 'mTextViewSaleTypeTitleAndTip'", TextView.class);
        target.mLinearLayoutContainerPreSale = Utils.findRequiredViewAsType(source, R.id.linear_layout_container_pre_sale, "field 'mLinearLayoutContainerPreSale'", LinearLayout.class);
        // The cast needs the layout to declare this exact expansion-panel container class or a
        // subclass of it.
        target.mExpansionViewGroupContainer = Utils.findRequiredViewAsType(source, R.id.expansion_view_group_container, "field 'mExpansionViewGroupContainer'", ExpansionsViewGroupLinearLayout.class);
        target.mLinearLayoutContainer = Utils.findRequiredViewAsType(source, R.id.linear_layout_container, "field 'mLinearLayoutContainer'", LinearLayout.class);
        target.mLinearLayoutContainerActivitySale = Utils.findRequiredViewAsType(source, R.id.linear_layout_container_activity_sale, "field 'mLinearLayoutContainerActivitySale'", LinearLayout.class);
        target.mLinearLayoutContainerOnSale = Utils.findRequiredViewAsType(source, R.id.linear_layout_container_on_sale, "field 'mLinearLayoutContainerOnSale'", LinearLayout.class);
        target.mLinearLayoutContainerGroupSale = Utils.findRequiredViewAsType(source, R.id.linear_layout_container_group_sale, "field 'mLinearLayoutContainerGroupSale'", LinearLayout.class);
    }

    /**
     * Subclasses that override this must call super, or these fields are never cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be nulled before the view fields are cleared through
        // the local.
        ReleaseCommodityActivityNew target = this.target;
        // A repeated unbind throws instead of quietly doing nothing, so each binding must be
        // unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field the constructor assigns is nulled here in the same order; when a lookup is
        // added or removed above, this list has to change with it, or a view stays referenced
        // after unbind.
        target.mTitleBack = null;
        target.mTitleCenter = null;
        target.mTitleRight = null;
        target.mEditTextGoodsName = null;
        target.mFrameLayoutVideoContent = null;
        target.mFrameLayoutGoodsPicContent = null;
        target.mCheckBoxOnSale = null;
        target.mHeaderIndicatorOnSale = null;
        target.mOnSalePatternContainer = null;
        target.mExpansionLayoutOnSale = null;
        target.mCheckBoxPreSale = null;
        target.mHeaderIndicatorPreSale = null;
        target.mPreSalePatternContainer = null;
        target.mExpansionLayoutPreSale = null;
        target.mCheckBoxGroupPurchase = null;
        target.mHeaderIndicatorGroupPurchase = null;
        target.mGroupPurchasePatternContainer = null;
        target.mExpansionLayoutGroupPurchase = null;
        target.mCheckBoxActivitySale = null;
        target.mHeaderIndicatorActivitySale = null;
        target.mActivitySalePatternContainer = null;
        target.mExpansionLayoutActivitySale = null;
        target.mTextViewMerchantMonitoring = null;
        target.mTextViewSystemType1 = null;
        target.mTextViewSystemType2 = null;
        target.mTextViewCustomType1 = null;
        target.mTextViewCustomType2 = null;
        target.mTextViewGoodsDetailTip = null;
        target.mLinearLayoutGoodsDetail = null;
        target.mTextViewGuiFanTip = null;
        target.mLinearLayoutGuiFan = null;
        target.mFrameLayoutBaoDanContent = null;
        target.mTextViewRelease = null;
        target.mTextViewOnSaleTip = null;
        target.mTextViewPreSaleTip = null;
        target.mTextViewGroupPurchaseTip = null;
        target.mTextViewActivitySaleTip = null;
        target.mExpansionHeaderPreSale = null;
        target.mImageViewSystemType1 = null;
        target.mRelativeLayoutSystemType1 = null;
        target.mImageViewSystemType2 = null;
        target.mRelativeLayoutSystemType2 = null;
        target.mImageViewCustomType1 = null;
        target.mRelativeLayoutCustomType1 = null;
        target.mImageViewCustomType2 = null;
        target.mRelativeLayoutCustomType2 = null;
        target.mImageViewMonitoring = null;
        target.mRelativeLayoutMerchantMonitoring = null;
        // After these assignments the activity's fields no longer keep the bound views reachable.
        target.mScrollView = null;
        target.mTagGroup = null;
        target.mTextViewGoodsNameTip = null;
        target.mEditTextTags = null;
        target.mButtonAddTag = null;
        target.mTextViewLabelTitleAndTip = null;
        target.mTextViewImageTitleAndTip = null;
        target.mTextViewSaleTypeTitleAndTip = null;
        target.mLinearLayoutContainerPreSale = null;
        target.mExpansionViewGroupContainer = null;
        target.mLinearLayoutContainer = null;
        target.mLinearLayoutContainerActivitySale = null;
        target.mLinearLayoutContainerOnSale = null;
        // No listeners were attached, so clearing the last field finishes the unbind.
        target.mLinearLayoutContainerGroupSale = null;
    }
}
