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
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import co.lujun.androidtagview.TagContainerLayout;

import com.github.florent37.expansionpanel.ExpansionHeader;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.github.florent37.expansionpanel.viewgroup.ExpansionsViewGroupLinearLayout;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseImmersionActivity;
import com.alrezo.tornado.view.TemplateTitleBar;

/**
 * 发布商品界面
 */
public class ReleaseCommodityActivityNew extends BaseImmersionActivity implements PostVideoFragment.Callbacks, ReleaseModelCallbacks {
    View mViewTitleBackground;
    EditText mEditTextGoodsName;
    TextView mTextViewLabelTitleAndTip;
    co.lujun.androidtagview.TagContainerLayout mTagGroup;
    com.rengwuxian.materialedittext.MaterialEditText mEditTextTags;
    Button mButtonAddTag;
    FrameLayout mFrameLayoutVideoContent;
    TextView mTextViewImageTitleAndTip;
    BGASortableNinePhotoLayout mSelectPhotoLayout;
    TextView mTextViewSaleTypeTitleAndTip;
    ImageView mImageViewContainWholesaleActivitySale;
    CheckBox mCheckBoxActivitySale;
    TextView mTextViewActivitySaleTip;
    TextView mTextViewActivityCount;
    AppCompatImageView mHeaderIndicatorActivitySale;
    ImageView mImageViewRecommendActivitySale;
    FrameLayout mActivitySalePatternContainer;
    ExpansionLayout mExpansionLayoutActivitySale;
    LinearLayout mLinearLayoutContainerActivitySale;
    ImageView mImageViewContainWholesaleOnSale;
    CheckBox mCheckBoxOnSale;
    TextView mTextViewOnSaleTip;
    TextView mTextViewOnSaleCount;
    AppCompatImageView mHeaderIndicatorOnSale;
    ImageView mImageViewRecommendOnSale;
    FrameLayout mOnSalePatternContainer;
    ExpansionLayout mExpansionLayoutOnSale;
    LinearLayout mLinearLayoutContainerOnSale;
    ImageView mImageViewContainWholesalePreSale;
    CheckBox mCheckBoxPreSale;
    TextView mTextViewPreSaleTip;
    TextView mTextViewPreSaleCount;
    AppCompatImageView mHeaderIndicatorPreSale;
    ImageView mImageViewRecommendPreSale;
    ExpansionHeader mExpansionHeaderPreSale;
    FrameLayout mPreSalePatternContainer;
    ExpansionLayout mExpansionLayoutPreSale;
    LinearLayout mLinearLayoutContainerPreSale;
    ImageView mImageViewContainWholesaleGroupSale;
    CheckBox mCheckBoxGroupPurchase;
    TextView mTextViewGroupPurchaseTip;
    TextView mTextViewGroupSaleCount;
    AppCompatImageView mHeaderIndicatorGroupPurchase;
    ImageView mImageViewRecommendGroupSale;
    FrameLayout mGroupPurchasePatternContainer;
    ExpansionLayout mExpansionLayoutGroupPurchase;
    LinearLayout mLinearLayoutContainerGroupSale;
    ExpansionsViewGroupLinearLayout mExpansionViewGroupContainer;
    TextView mTextViewDefaultExpress;
    ImageView mImageViewSelfClearDefaultExpress;
    ImageView mImageViewDefaultExpress;
    LinearLayout mLinearLayoutDefaultExpressRight;
    RelativeLayout mRelativeLayoutDefaultExpress;
    AppCompatButton mButtonEditExpress;
    TextView mTextViewDefaultExpressInfo;
    TextView mTextViewSystemType1;
    ImageView mImageViewSystemType1;
    RelativeLayout mRelativeLayoutSystemType1;
    TextView mTextViewSystemType2;
    ImageView mImageViewSystemType2;
    RelativeLayout mRelativeLayoutSystemType2;
    TextView mTextViewCustomType1;
    ImageView mImageViewCustomType1;
    RelativeLayout mRelativeLayoutCustomType1;
    TextView mTextViewCustomType2;
    ImageView mImageViewCustomType2;
    RelativeLayout mRelativeLayoutCustomType2;
    TextView mTextViewMerchantMonitoring;
    ImageView mImageViewMonitoring;
    RelativeLayout mRelativeLayoutMerchantMonitoring;
    TextView mTextViewGoodsDetailTip;
    LinearLayout mLinearLayoutGoodsDetail;
    TextView mTextViewGuiFanTip;
    LinearLayout mLinearLayoutGuiFan;
    FrameLayout mFrameLayoutBaoDanContent;
    Button mTextViewRelease;
    TextView mTextViewGoodsId;
    LinearLayout mLinearLayoutContainer;
    NestedScrollView mScrollView;
    TemplateTitleBar mTemplateBlurTitle;


    private int mCommodityDetailsKeyID;
    private int mSetFreightManagementKeyId;
    private ReleaseSaleTypeMergeFragment mReleaseOnSaleFragment;
    private ReleaseSaleTypeMergeFragment mReleasePreSaleFragment;
    private ReleaseSaleTypeMergeFragment mReleaseGroupPurchaseFragment;
    private ReleaseSaleTypeMergeFragment mReleaseActivitySaleFragment;

    @Override
    public void onCheckValidFailure(int commoditySaleType) {
        switch (commoditySaleType) {
            case 1:
                mTextViewOnSaleTip.setText("");
                mCheckBoxOnSale.setChecked(false);
                break;
            case 2:
                mTextViewPreSaleTip.setText("");
                mCheckBoxPreSale.setChecked(false);
                break;
            case 3:
                mTextViewGroupPurchaseTip.setText("");
                mCheckBoxGroupPurchase.setChecked(false);
                break;
            case 4:
                mTextViewActivitySaleTip.setText("");
                mCheckBoxActivitySale.setChecked(false);
                break;
        }
        // The specification count refreshes even for a code outside 1 to 4, when no box was
        // unchecked.
        refreshSpecificationCount(commoditySaleType);
    }

    @Override
    public void onSpecificationDialogShow(boolean show) {
        mScrollView.setNestedScrollingEnabled(!show);
    }

    @Override
    public void onCheckContainWholesale(int commodityType, boolean containWholesale) {
        switch (commodityType) {
            case 1:
                mImageViewContainWholesaleOnSale.setVisibility(containWholesale ? View.VISIBLE : View.GONE);
                break;
            case 2:
                mImageViewContainWholesalePreSale.setVisibility(containWholesale ? View.VISIBLE : View.GONE);
                break;
            case 3:
                mImageViewContainWholesaleGroupSale.setVisibility(containWholesale ? View.VISIBLE : View.GONE);
                break;
            case 4:
                mImageViewContainWholesaleActivitySale.setVisibility(containWholesale ? View.VISIBLE : View.GONE);
                break;
        }
    }

    /**
     * Only one sale type can carry the recommended mark at a time. Every badge is hidden first, so
     * a salesType outside 1 to 4 leaves all four hidden.
     */
    @Override
    public void setRecommended(int salesType, boolean recommended) {
        mImageViewRecommendOnSale.setVisibility(View.GONE);
        mImageViewRecommendPreSale.setVisibility(View.GONE);
        mImageViewRecommendGroupSale.setVisibility(View.GONE);
        mImageViewRecommendActivitySale.setVisibility(View.GONE);

        switch (salesType) {
            case 1:
                mImageViewRecommendOnSale.setVisibility(recommended ? View.VISIBLE : View.GONE);
                // Turning the mark on here clears it in the other three fragments. Turning it off
                // touches no other fragment, so their stored recommend state stays as it was.
                if (recommended) {
                    mReleasePreSaleFragment.emptyRecommend();
                    mReleaseGroupPurchaseFragment.emptyRecommend();
                    mReleaseActivitySaleFragment.emptyRecommend();
                }
                break;
            case 2:
                mImageViewRecommendPreSale.setVisibility(recommended ? View.VISIBLE : View.GONE);
                if (recommended) {
                    mReleaseOnSaleFragment.emptyRecommend();
                    mReleaseGroupPurchaseFragment.emptyRecommend();
                    mReleaseActivitySaleFragment.emptyRecommend();
                }
                break;
            case 3:
                mImageViewRecommendGroupSale.setVisibility(recommended ? View.VISIBLE : View.GONE);
                if (recommended) {
                    mReleaseOnSaleFragment.emptyRecommend();
                    mReleasePreSaleFragment.emptyRecommend();
                    mReleaseActivitySaleFragment.emptyRecommend();
                }
                break;

            case 4:
                mImageViewRecommendActivitySale.setVisibility(recommended ? View.VISIBLE : View.GONE);
                if (recommended) {
                    mReleaseOnSaleFragment.emptyRecommend();
                    mReleasePreSaleFragment.emptyRecommend();
                    mReleaseGroupPurchaseFragment.emptyRecommend();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onVideoUploadingSuccess(String mUrlVideo) {

    }

    @Override
    public int onGetCommodityDetailKeyId() {
        return mCommodityDetailsKeyID;
    }

    @Override
    public int onGetDefaultExpressId() {
        return mSetFreightManagementKeyId;
    }

    /**
     * Binds every view field to the layout. It must run after the content view is set, or each
     * lookup returns null. Each cast has to match the widget type declared in the layout, or the
     * cast throws ClassCastException at startup.
     */
    private void initViews() {
        // This view is kept as a plain View, so any widget type works here.
        mViewTitleBackground = findViewById(R.id.view_title_background);
        mEditTextGoodsName = (EditText) findViewById(R.id.edit_text_goods_name);
        mTextViewLabelTitleAndTip = (TextView) findViewById(R.id.text_view_label_title_and_tip);
        mTagGroup = (TagContainerLayout) findViewById(R.id.tag_group);
        mEditTextTags = (MaterialEditText) findViewById(R.id.edit_text_tags);
        mButtonAddTag = (Button) findViewById(R.id.button_add_tag);
        mFrameLayoutVideoContent = (FrameLayout) findViewById(R.id.frame_layout_video_content);
        mTextViewImageTitleAndTip = (TextView) findViewById(R.id.text_view_image_title_and_tip);
        mSelectPhotoLayout = (BGASortableNinePhotoLayout) findViewById(R.id.select_photo_layout);
        mTextViewSaleTypeTitleAndTip = (TextView) findViewById(R.id.text_view_sale_type_title_and_tip);
        mImageViewContainWholesaleActivitySale = (ImageView) findViewById(R.id.image_view_contain_wholesale_activity_sale);
        mCheckBoxActivitySale = (CheckBox) findViewById(R.id.check_box_activity_sale);
        mTextViewActivitySaleTip = (TextView) findViewById(R.id.text_view_activity_sale_tip);
        mTextViewActivityCount = (TextView) findViewById(R.id.text_view_activity_count);
        mHeaderIndicatorActivitySale = (AppCompatImageView) findViewById(R.id.header_indicator_activity_sale);
        mImageViewRecommendActivitySale = (ImageView) findViewById(R.id.image_view_recommend_activity_sale);
        mActivitySalePatternContainer = (FrameLayout) findViewById(R.id.activity_sale_pattern_container);
        mExpansionLayoutActivitySale = (ExpansionLayout) findViewById(R.id.expansion_layout_activity_sale);
        mLinearLayoutContainerActivitySale = (LinearLayout) findViewById(R.id.linear_layout_container_activity_sale);
        mImageViewContainWholesaleOnSale = (ImageView) findViewById(R.id.image_view_contain_wholesale_on_sale);
        mCheckBoxOnSale = (CheckBox) findViewById(R.id.check_box_on_sale);
        mTextViewOnSaleTip = (TextView) findViewById(R.id.text_view_on_sale_tip);
        mTextViewOnSaleCount = (TextView) findViewById(R.id.text_view_on_sale_count);
        mHeaderIndicatorOnSale = (AppCompatImageView) findViewById(R.id.header_indicator_on_sale);
        mImageViewRecommendOnSale = (ImageView) findViewById(R.id.image_view_recommend_on_sale);
        mOnSalePatternContainer = (FrameLayout) findViewById(R.id.on_sale_pattern_container);
        mExpansionLayoutOnSale = (ExpansionLayout) findViewById(R.id.expansion_layout_on_sale);
        mLinearLayoutContainerOnSale = (LinearLayout) findViewById(R.id.linear_layout_container_on_sale);
        mImageViewContainWholesalePreSale = (ImageView) findViewById(R.id.image_view_contain_wholesale_pre_sale);
        mCheckBoxPreSale = (CheckBox) findViewById(R.id.check_box_pre_sale);
        mTextViewPreSaleTip = (TextView) findViewById(R.id.text_view_pre_sale_tip);
        mTextViewPreSaleCount = (TextView) findViewById(R.id.text_view_pre_sale_count);
        mHeaderIndicatorPreSale = (AppCompatImageView) findViewById(R.id.header_indicator_pre_sale);
        mImageViewRecommendPreSale = (ImageView) findViewById(R.id.image_view_recommend_pre_sale);
        mExpansionHeaderPreSale = (ExpansionHeader) findViewById(R.id.expansion_header_pre_sale);
        mPreSalePatternContainer = (FrameLayout) findViewById(R.id.pre_sale_pattern_container);
        mExpansionLayoutPreSale = (ExpansionLayout) findViewById(R.id.expansion_layout_pre_sale);
        mLinearLayoutContainerPreSale = (LinearLayout) findViewById(R.id.linear_layout_container_pre_sale);
        mImageViewContainWholesaleGroupSale = (ImageView) findViewById(R.id.image_view_contain_wholesale_group_sale);
        mCheckBoxGroupPurchase = (CheckBox) findViewById(R.id.check_box_group_purchase);
        mTextViewGroupPurchaseTip = (TextView) findViewById(R.id.text_view_group_purchase_tip);
        mTextViewGroupSaleCount = (TextView) findViewById(R.id.text_view_group_sale_count);
        mHeaderIndicatorGroupPurchase = (AppCompatImageView) findViewById(R.id.header_indicator_group_purchase);
        mImageViewRecommendGroupSale = (ImageView) findViewById(R.id.image_view_recommend_group_sale);
        mGroupPurchasePatternContainer = (FrameLayout) findViewById(R.id.group_purchase_pattern_container);
        mExpansionLayoutGroupPurchase = (ExpansionLayout) findViewById(R.id.expansion_layout_group_purchase);
        mLinearLayoutContainerGroupSale = (LinearLayout) findViewById(R.id.linear_layout_container_group_sale);
        mExpansionViewGroupContainer = (ExpansionsViewGroupLinearLayout) findViewById(R.id.expansion_view_group_container);
        mTextViewDefaultExpress = (TextView) findViewById(R.id.text_view_default_express);
        mImageViewSelfClearDefaultExpress = (ImageView) findViewById(R.id.image_view_self_clear_default_express);
        mImageViewDefaultExpress = (ImageView) findViewById(R.id.image_view_default_express);
        mLinearLayoutDefaultExpressRight = (LinearLayout) findViewById(R.id.linear_layout_default_express_right);
        mRelativeLayoutDefaultExpress = (RelativeLayout) findViewById(R.id.relative_layout_default_express);
        mButtonEditExpress = (AppCompatButton) findViewById(R.id.button_edit_express);
        mTextViewDefaultExpressInfo = (TextView) findViewById(R.id.text_view_default_express_info);
        mTextViewSystemType1 = (TextView) findViewById(R.id.text_view_system_type1);
        mImageViewSystemType1 = (ImageView) findViewById(R.id.image_view_system_type1);
        mRelativeLayoutSystemType1 = (RelativeLayout) findViewById(R.id.relative_layout_system_type1);
        mTextViewSystemType2 = (TextView) findViewById(R.id.text_view_system_type2);
        mImageViewSystemType2 = (ImageView) findViewById(R.id.image_view_system_type2);
        mRelativeLayoutSystemType2 = (RelativeLayout) findViewById(R.id.relative_layout_system_type2);
        mTextViewCustomType1 = (TextView) findViewById(R.id.text_view_custom_type1);
        mImageViewCustomType1 = (ImageView) findViewById(R.id.image_view_custom_type1);
        mRelativeLayoutCustomType1 = (RelativeLayout) findViewById(R.id.relative_layout_custom_type1);
        mTextViewCustomType2 = (TextView) findViewById(R.id.text_view_custom_type2);
        mImageViewCustomType2 = (ImageView) findViewById(R.id.image_view_custom_type2);
        mRelativeLayoutCustomType2 = (RelativeLayout) findViewById(R.id.relative_layout_custom_type2);
        mTextViewMerchantMonitoring = (TextView) findViewById(R.id.text_view_merchant_monitoring);
        mImageViewMonitoring = (ImageView) findViewById(R.id.image_view_monitoring);
        mRelativeLayoutMerchantMonitoring = (RelativeLayout) findViewById(R.id.relative_layout_merchant_monitoring);
        mTextViewGoodsDetailTip = (TextView) findViewById(R.id.text_view_goods_detail_tip);
        mLinearLayoutGoodsDetail = (LinearLayout) findViewById(R.id.linear_layout_goods_detail);
        mTextViewGuiFanTip = (TextView) findViewById(R.id.text_view_gui_fan_tip);
        mLinearLayoutGuiFan = (LinearLayout) findViewById(R.id.linear_layout_gui_fan);
        mFrameLayoutBaoDanContent = (FrameLayout) findViewById(R.id.frame_layout_bao_dan_content);
        // The release control is cast to Button, so the layout has to declare a Button or a
        // subclass of it under this ID.
        mTextViewRelease = (Button) findViewById(R.id.text_view_release);
        mTextViewGoodsId = (TextView) findViewById(R.id.text_view_goods_id);
        mLinearLayoutContainer = (LinearLayout) findViewById(R.id.linear_layout_container);
        mScrollView = (NestedScrollView) findViewById(R.id.scroll_view);
        mTemplateBlurTitle = (TemplateTitleBar) findViewById(R.id.template_blur_title);
    }

}
