/*
 * Looks up the activity's screen widgets by resource id under a root view, stores each one into a
 * field of the activity, and later sets those same fields back to null. The one-argument
 * constructor searches the activity window's decor view, while the two-argument constructor
 * searches any root view passed in; both then run the same eighty lookups in a fixed order. Each
 * lookup stops construction at once if a view is missing or has an unexpected type, so the layout
 * and the activity's field types must stay in step. The instance keeps the activity in target
 * until unbind runs, and unbind may succeed only once.
 */
package com.alrezo.tornado.ui.main.mine.seller.releaseCommodity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import co.lujun.androidtagview.TagContainerLayout;

import com.github.florent37.expansionpanel.ExpansionHeader;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.github.florent37.expansionpanel.viewgroup.ExpansionsViewGroupLinearLayout;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.alrezo.tornado.R;
import com.alrezo.tornado.view.TemplateTitleBar;

/**
 * As an Unbinder, an instance pairs a constructor that fills the activity's view fields with an
 * unbind method that empties them again.
 */
public class ReleaseCommodityActivityNew_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call; unbind sets it to null and then uses
   * that null as its marker that the bindings are already cleared.
   */
  private ReleaseCommodityActivityNew target;

  /**
   * The lookups search the window's decor view, so the activity's content view must already be set
   * when this runs; otherwise the first required lookup finds no view and throws.
   */
  public ReleaseCommodityActivityNew_ViewBinding(ReleaseCommodityActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source may be any view whose hierarchy holds all of the ids below, because each lookup
   * searches source's subtree by id. Target is stored first so that a later unbind knows which
   * activity to clear.
   */
  public ReleaseCommodityActivityNew_ViewBinding(ReleaseCommodityActivityNew target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType finds the view with this id under source, throws
    // IllegalStateException if none exists, and casts it to the given class, throwing if the view
    // has another type. The quoted field text is used only in those error messages. When a lookup
    // throws, construction stops: fields assigned above keep their new views and fields below keep
    // their old values.
    target.mEditTextGoodsName = Utils.findRequiredViewAsType(source, R.id.edit_text_goods_name, "field 'mEditTextGoodsName'", EditText.class);
    target.mFrameLayoutVideoContent = Utils.findRequiredViewAsType(source, R.id.frame_layout_video_content, "field 'mFrameLayoutVideoContent'", FrameLayout.class);
    // The next sixteen lookups repeat one pattern for four sale groups (on sale, pre sale, group
    // purchase, activity sale): a check box, a header indicator image, a pattern container frame,
    // and an expansion layout. Each group uses its own ids, so a layout change to one group needs
    // the matching lookup here changed too.
    target.mCheckBoxOnSale = Utils.findRequiredViewAsType(source, R.id.check_box_on_sale, "field 'mCheckBoxOnSale'", CheckBox.class);
    target.mHeaderIndicatorOnSale = Utils.findRequiredViewAsType(source, R.id.header_indicator_on_sale, "field 'mHeaderIndicatorOnSale'", AppCompatImageView.class);
    target.mOnSalePatternContainer = Utils.findRequiredViewAsType(source, R.id.on_sale_pattern_container, "field 'mOnSalePatternContainer'", FrameLayout.class);
    // ExpansionLayout comes from the expansion panel library; the layout element for this id must
    // be that class or a subclass, or the typed lookup throws.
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
    // Text views for the monitoring row and for two system and two custom type rows; their
    // matching images and row layouts are looked up further down.
    target.mTextViewMerchantMonitoring = Utils.findRequiredViewAsType(source, R.id.text_view_merchant_monitoring, "field 'mTextViewMerchantMonitoring'", TextView.class);
    target.mTextViewSystemType1 = Utils.findRequiredViewAsType(source, R.id.text_view_system_type1, "field 'mTextViewSystemType1'", TextView.class);
    target.mTextViewSystemType2 = Utils.findRequiredViewAsType(source, R.id.text_view_system_type2, "field 'mTextViewSystemType2'", TextView.class);
    target.mTextViewCustomType1 = Utils.findRequiredViewAsType(source, R.id.text_view_custom_type1, "field 'mTextViewCustomType1'", TextView.class);
    target.mTextViewCustomType2 = Utils.findRequiredViewAsType(source, R.id.text_view_custom_type2, "field 'mTextViewCustomType2'", TextView.class);
    target.mTextViewGoodsDetailTip = Utils.findRequiredViewAsType(source, R.id.text_view_goods_detail_tip, "field 'mTextViewGoodsDetailTip'", TextView.class);
    // Goods detail and the row after it each pair a tip text view with a LinearLayout container,
    // bound as two separate lookups.
    target.mLinearLayoutGoodsDetail = Utils.findRequiredViewAsType(source, R.id.linear_layout_goods_detail, "field 'mLinearLayoutGoodsDetail'", LinearLayout.class);
    target.mTextViewGuiFanTip = Utils.findRequiredViewAsType(source, R.id.text_view_gui_fan_tip, "field 'mTextViewGuiFanTip'", TextView.class);
    target.mLinearLayoutGuiFan = Utils.findRequiredViewAsType(source, R.id.linear_layout_gui_fan, "field 'mLinearLayoutGuiFan'", LinearLayout.class);
    target.mFrameLayoutBaoDanContent = Utils.findRequiredViewAsType(source, R.id.frame_layout_bao_dan_content, "field 'mFrameLayoutBaoDanContent'", FrameLayout.class);
    // This id is cast to Button, so the view in the layout must be a Button or a subclass, and the
    // activity field must accept a Button.
    target.mTextViewRelease = Utils.findRequiredViewAsType(source, R.id.text_view_release, "field 'mTextViewRelease'", Button.class);
    target.mTextViewOnSaleTip = Utils.findRequiredViewAsType(source, R.id.text_view_on_sale_tip, "field 'mTextViewOnSaleTip'", TextView.class);
    target.mTextViewPreSaleTip = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_tip, "field 'mTextViewPreSaleTip'", TextView.class);
    target.mTextViewGroupPurchaseTip = Utils.findRequiredViewAsType(source, R.id.text_view_group_purchase_tip, "field 'mTextViewGroupPurchaseTip'", TextView.class);
    target.mTextViewActivitySaleTip = Utils.findRequiredViewAsType(source, R.id.text_view_activity_sale_tip, "field 'mTextViewActivitySaleTip'", TextView.class);
    // Only the pre-sale group has its ExpansionHeader bound; the other three groups are reached
    // through their check boxes, indicators and expansion layouts only.
    target.mExpansionHeaderPreSale = Utils.findRequiredViewAsType(source, R.id.expansion_header_pre_sale, "field 'mExpansionHeaderPreSale'", ExpansionHeader.class);
    // Each of the five rows that follow pairs an ImageView with its enclosing RelativeLayout,
    // looked up separately by two ids.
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
    // The scroll container must be an androidx NestedScrollView; a plain ScrollView with this id
    // makes the cast fail.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    // Tag input uses three views together: the tag container from the tag view library, a
    // MaterialEditText for typing, and a Button to add the typed tag.
    target.mTagGroup = Utils.findRequiredViewAsType(source, R.id.tag_group, "field 'mTagGroup'", TagContainerLayout.class);
    target.mEditTextTags = Utils.findRequiredViewAsType(source, R.id.edit_text_tags, "field 'mEditTextTags'", MaterialEditText.class);
    target.mButtonAddTag = Utils.findRequiredViewAsType(source, R.id.button_add_tag, "field 'mButtonAddTag'", Button.class);
    // Title-and-tip text views for the label, image and sale type sections.
    target.mTextViewLabelTitleAndTip = Utils.findRequiredViewAsType(source, R.id.text_view_label_title_and_tip, "field 'mTextViewLabelTitleAndTip'", TextView.class);
    target.mTextViewImageTitleAndTip = Utils.findRequiredViewAsType(source, R.id.text_view_image_title_and_tip, "field 'mTextViewImageTitleAndTip'", TextView.class);
    target.mTextViewSaleTypeTitleAndTip = Utils.findRequiredViewAsType(source, R.id.text_view_sale_type_title_and_tip, "field 'mTextViewSaleTypeTitleAndTip'", TextView.class);
    // Per-group LinearLayout containers, plus one general container and the
    // ExpansionsViewGroupLinearLayout that holds the expansion panels.
    target.mLinearLayoutContainerPreSale = Utils.findRequiredViewAsType(source, R.id.linear_layout_container_pre_sale, "field 'mLinearLayoutContainerPreSale'", LinearLayout.class);
    target.mExpansionViewGroupContainer = Utils.findRequiredViewAsType(source, R.id.expansion_view_group_container, "field 'mExpansionViewGroupContainer'", ExpansionsViewGroupLinearLayout.class);
    target.mLinearLayoutContainer = Utils.findRequiredViewAsType(source, R.id.linear_layout_container, "field 'mLinearLayoutContainer'", LinearLayout.class);
    target.mLinearLayoutContainerActivitySale = Utils.findRequiredViewAsType(source, R.id.linear_layout_container_activity_sale, "field 'mLinearLayoutContainerActivitySale'", LinearLayout.class);
    target.mLinearLayoutContainerOnSale = Utils.findRequiredViewAsType(source, R.id.linear_layout_container_on_sale, "field 'mLinearLayoutContainerOnSale'", LinearLayout.class);
    target.mLinearLayoutContainerGroupSale = Utils.findRequiredViewAsType(source, R.id.linear_layout_container_group_sale, "field 'mLinearLayoutContainerGroupSale'", LinearLayout.class);
    // Four image views, one per sale group, each bound by its own id; the recommend images and
    // count text views below follow the same four-group split.
    target.mImageViewContainWholesaleActivitySale = Utils.findRequiredViewAsType(source, R.id.image_view_contain_wholesale_activity_sale, "field 'mImageViewContainWholesaleActivitySale'", ImageView.class);
    target.mImageViewContainWholesaleOnSale = Utils.findRequiredViewAsType(source, R.id.image_view_contain_wholesale_on_sale, "field 'mImageViewContainWholesaleOnSale'", ImageView.class);
    target.mImageViewContainWholesalePreSale = Utils.findRequiredViewAsType(source, R.id.image_view_contain_wholesale_pre_sale, "field 'mImageViewContainWholesalePreSale'", ImageView.class);
    target.mImageViewContainWholesaleGroupSale = Utils.findRequiredViewAsType(source, R.id.image_view_contain_wholesale_group_sale, "field 'mImageViewContainWholesaleGroupSale'", ImageView.class);
    // BGASortableNinePhotoLayout comes from the photo picker library; the id must name that widget
    // class for the typed lookup to succeed.
    target.mSelectPhotoLayout = Utils.findRequiredViewAsType(source, R.id.select_photo_layout, "field 'mSelectPhotoLayout'", BGASortableNinePhotoLayout.class);
    target.mImageViewRecommendOnSale = Utils.findRequiredViewAsType(source, R.id.image_view_recommend_on_sale, "field 'mImageViewRecommendOnSale'", ImageView.class);
    target.mImageViewRecommendPreSale = Utils.findRequiredViewAsType(source, R.id.image_view_recommend_pre_sale, "field 'mImageViewRecommendPreSale'", ImageView.class);
    target.mImageViewRecommendGroupSale = Utils.findRequiredViewAsType(source, R.id.image_view_recommend_group_sale, "field 'mImageViewRecommendGroupSale'", ImageView.class);
    target.mImageViewRecommendActivitySale = Utils.findRequiredViewAsType(source, R.id.image_view_recommend_activity_sale, "field 'mImageViewRecommendActivitySale'", ImageView.class);
    // One count text view for each of the four sale groups.
    target.mTextViewActivityCount = Utils.findRequiredViewAsType(source, R.id.text_view_activity_count, "field 'mTextViewActivityCount'", TextView.class);
    target.mTextViewOnSaleCount = Utils.findRequiredViewAsType(source, R.id.text_view_on_sale_count, "field 'mTextViewOnSaleCount'", TextView.class);
    target.mTextViewPreSaleCount = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale_count, "field 'mTextViewPreSaleCount'", TextView.class);
    target.mTextViewGroupSaleCount = Utils.findRequiredViewAsType(source, R.id.text_view_group_sale_count, "field 'mTextViewGroupSaleCount'", TextView.class);
    // Utils.findRequiredView still throws when the id is absent but does no cast, so any View type
    // in the layout is accepted, and the activity field must be of type View or a supertype.
    target.mViewTitleBackground = Utils.findRequiredView(source, R.id.view_title_background, "field 'mViewTitleBackground'");
    // TemplateTitleBar is a project view class; the layout must use it, or a subclass, for this
    // id.
    target.mTemplateBlurTitle = Utils.findRequiredViewAsType(source, R.id.template_blur_title, "field 'mTemplateBlurTitle'", TemplateTitleBar.class);
    // Default express row: a text view, an image, the enclosing RelativeLayout, an info text view,
    // a clear image, and a right-side LinearLayout, followed by an AppCompatButton for editing.
    target.mTextViewDefaultExpress = Utils.findRequiredViewAsType(source, R.id.text_view_default_express, "field 'mTextViewDefaultExpress'", TextView.class);
    target.mImageViewDefaultExpress = Utils.findRequiredViewAsType(source, R.id.image_view_default_express, "field 'mImageViewDefaultExpress'", ImageView.class);
    target.mRelativeLayoutDefaultExpress = Utils.findRequiredViewAsType(source, R.id.relative_layout_default_express, "field 'mRelativeLayoutDefaultExpress'", RelativeLayout.class);
    target.mTextViewDefaultExpressInfo = Utils.findRequiredViewAsType(source, R.id.text_view_default_express_info, "field 'mTextViewDefaultExpressInfo'", TextView.class);
    target.mImageViewSelfClearDefaultExpress = Utils.findRequiredViewAsType(source, R.id.image_view_self_clear_default_express, "field 'mImageViewSelfClearDefaultExpress'", ImageView.class);
    target.mLinearLayoutDefaultExpressRight = Utils.findRequiredViewAsType(source, R.id.linear_layout_default_express_right, "field 'mLinearLayoutDefaultExpressRight'", LinearLayout.class);
    target.mButtonEditExpress = Utils.findRequiredViewAsType(source, R.id.button_edit_express, "field 'mButtonEditExpress'", AppCompatButton.class);
    // Last of the eighty lookups; a new field to bind needs a lookup added here and a matching
    // null assignment added in unbind.
    target.mTextViewGoodsId = Utils.findRequiredViewAsType(source, R.id.text_view_goods_id, "field 'mTextViewGoodsId'", TextView.class);
  }

  /**
   * Reads target into a local, rejects a second call, drops the stored activity reference, and
   * then sets each view field assigned in the constructor to null, in the same order.
   */
  @Override
  public void unbind() {
    ReleaseCommodityActivityNew target = this.target;
    // Only the first call finds a non-null target; any later call throws IllegalStateException
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding stops referencing the activity even while the
    // assignments below run, and so that a repeated call hits the guard above.
    this.target = null;

    // From here on, any activity code that reads these fields gets null, so it must not touch
    // these views after unbind has run.
    target.mEditTextGoodsName = null;
    target.mFrameLayoutVideoContent = null;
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
    target.mScrollView = null;
    target.mTagGroup = null;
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
    target.mLinearLayoutContainerGroupSale = null;
    target.mImageViewContainWholesaleActivitySale = null;
    target.mImageViewContainWholesaleOnSale = null;
    target.mImageViewContainWholesalePreSale = null;
    target.mImageViewContainWholesaleGroupSale = null;
    target.mSelectPhotoLayout = null;
    target.mImageViewRecommendOnSale = null;
    target.mImageViewRecommendPreSale = null;
    target.mImageViewRecommendGroupSale = null;
    target.mImageViewRecommendActivitySale = null;
    target.mTextViewActivityCount = null;
    target.mTextViewOnSaleCount = null;
    target.mTextViewPreSaleCount = null;
    target.mTextViewGroupSaleCount = null;
    // Cleared like the typed fields above, though it was bound without a cast.
    target.mViewTitleBackground = null;
    target.mTemplateBlurTitle = null;
    target.mTextViewDefaultExpress = null;
    target.mImageViewDefaultExpress = null;
    target.mRelativeLayoutDefaultExpress = null;
    target.mTextViewDefaultExpressInfo = null;
    target.mImageViewSelfClearDefaultExpress = null;
    target.mLinearLayoutDefaultExpressRight = null;
    target.mButtonEditExpress = null;
    // Last null assignment, mirroring the final lookup in the two-argument constructor.
    target.mTextViewGoodsId = null;
  }
}
