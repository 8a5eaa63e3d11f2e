/*
 * Looks up views in a fragment's inflated layout by resource id and stores each one in a field of
 * that fragment, then clears those fields again when asked. The constructor runs every lookup
 * against the given root view and keeps the fragment in its own target field. unbind reads that
 * field, nulls it, and then nulls each view field the constructor assigned, in the same order. The
 * expected order is one construction followed by at most one unbind, because a second unbind finds
 * target null and throws. A failed lookup aborts the constructor, so no binding object exists to
 * be unbound.
 */
package com.alrezo.tornado.uiv2.home.commodity.goods;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import carbon.widget.RelativeLayout;

import com.jaren.lib.view.LikeView;
import com.alrezo.tornado.R;
import com.alrezo.tornado.view.AnimatorImageView;
import com.uis.stretch.StretchPager;
import com.youth.banner.Banner;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements ButterKnife's Unbinder so the owner can keep this object as that interface and call
 * unbind when the views should stop being reachable through the fragment's fields, while the
 * fragment object itself stays alive.
 */
public class GoodsInfoMergeFragment_ViewBinding implements Unbinder {

    /**
     * Set once by the constructor and cleared by unbind. A null value here marks the binding as
     * already released, and unbind checks for that before it touches any view field.
     */
    private GoodsInfoMergeFragment target;

    /**
     * source is the root of the inflated layout, and every id below must be found in its view
     * tree. The fragment's fields are written directly, so they must not be private. A null target
     * fails with a NullPointerException at the first assignment.
     */
    public GoodsInfoMergeFragment_ViewBinding(GoodsInfoMergeFragment target, View source) {
        // Stored before any lookup runs. If a later lookup throws, the constructor never
        // completes, so this reference can only be reached through a binding that was fully built.
        this.target = target;

        // The only lookup that passes no class. It returns a plain View, so any view type at this
        // id is accepted. The quoted string names the field only for the error ButterKnife raises
        // when the id is missing from source.
        target.mViewStatusBarMask = Utils.findRequiredView(source, R.id.view_status_bar_mask, "field 'mViewStatusBarMask'");
        // findRequiredViewAsType also casts the found view to the given class. If the view at this
        // id is not a StretchPager, ButterKnife throws IllegalStateException naming the field.
        // Construction then stops on this line, lines below never run, and mViewStatusBarMask has
        // already been set on the fragment.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", StretchPager.class);
        target.mIviewDownFrame = Utils.findRequiredViewAsType(source, R.id.iview_down_frame, "field 'mIviewDownFrame'", AppCompatImageView.class);
        target.mLikeView = Utils.findRequiredViewAsType(source, R.id.like_view, "field 'mLikeView'", LikeView.class);
        // Each lookup searches the whole tree under source on its own. Views nested deep inside
        // other bound containers are found directly, without their parents being looked up first.
        target.mNumberIndicator = Utils.findRequiredViewAsType(source, R.id.number_indicator, "field 'mNumberIndicator'", TextView.class);
        target.mImageViewPlay = Utils.findRequiredViewAsType(source, R.id.image_view_play, "field 'mImageViewPlay'", AppCompatImageView.class);
        target.mTextViewVideoTime = Utils.findRequiredViewAsType(source, R.id.text_view_video_time, "field 'mTextViewVideoTime'", TextView.class);
        // The unqualified RelativeLayout is the imported carbon.widget class, so the view at this
        // id must be an instance of it. The next line writes out android.widget.RelativeLayout in
        // full because the import already takes the simple name.
        target.mRelativeLayoutVideoState = Utils.findRequiredViewAsType(source, R.id.relative_layout_video_state, "field 'mRelativeLayoutVideoState'", RelativeLayout.class);
        target.mRlayouyTopPicVideo = Utils.findRequiredViewAsType(source, R.id.rlayouy_top_pic_video, "field 'mRlayouyTopPicVideo'", android.widget.RelativeLayout.class);
        target.mViewCommodityPictureMask = Utils.findRequiredViewAsType(source, R.id.view_commodity_picture_mask, "field 'mViewCommodityPictureMask'", android.widget.RelativeLayout.class);
        target.mImageViewTimeLimitActivity = Utils.findRequiredViewAsType(source, R.id.image_view_time_limit_activity, "field 'mImageViewTimeLimitActivity'", AppCompatImageView.class);
        target.mTextViewActivityPriceActivity = Utils.findRequiredViewAsType(source, R.id.text_view_activity_price_activity, "field 'mTextViewActivityPriceActivity'", TextView.class);
        target.mTextViewPriceActivity = Utils.findRequiredViewAsType(source, R.id.text_view_price_activity, "field 'mTextViewPriceActivity'", TextView.class);
        target.mTextViewActivityCountDownTip = Utils.findRequiredViewAsType(source, R.id.text_view_activity_count_down_tip, "field 'mTextViewActivityCountDownTip'", TextView.class);
        target.mTextViewClockCountDown = Utils.findRequiredViewAsType(source, R.id.text_view_clock_count_down, "field 'mTextViewClockCountDown'", TextView.class);
        target.mRelativeLayoutActivityContent = Utils.findRequiredViewAsType(source, R.id.relative_layout_activity_content, "field 'mRelativeLayoutActivityContent'", android.widget.RelativeLayout.class);
        target.mTxtCommodityPrice = Utils.findRequiredViewAsType(source, R.id.txt_commodity_price, "field 'mTxtCommodityPrice'", TextView.class);
        target.mTxtCommodityName = Utils.findRequiredViewAsType(source, R.id.txt_commodity_name, "field 'mTxtCommodityName'", TextView.class);
        // AnimatorImageView is the app's own view class. Only its type is checked here, and
        // nothing about its animation is set up by the binding.
        target.mIviewMonitor = Utils.findRequiredViewAsType(source, R.id.iview_monitor, "field 'mIviewMonitor'", AnimatorImageView.class);
        target.mLinearLayoutPriceNameCat = Utils.findRequiredViewAsType(source, R.id.linear_layout_price_name_cat, "field 'mLinearLayoutPriceNameCat'", LinearLayout.class);
        target.mTxtYushouliang = Utils.findRequiredViewAsType(source, R.id.txt_yushouliang, "field 'mTxtYushouliang'", TextView.class);
        target.mLinearLayoutSaleVolume = Utils.findRequiredViewAsType(source, R.id.linear_layout_sale_volume, "field 'mLinearLayoutSaleVolume'", LinearLayout.class);
        target.mTxtDistance = Utils.findRequiredViewAsType(source, R.id.txt_distance, "field 'mTxtDistance'", TextView.class);
        target.mIviewMapIcon = Utils.findRequiredViewAsType(source, R.id.iview_map_icon, "field 'mIviewMapIcon'", ImageView.class);
        // Bound as LinearLayout even though the id starts with rlayout. The cast follows the class
        // argument, not the id, so the layout must put a LinearLayout here or binding fails at
        // this line.
        target.mRlayoutAddress = Utils.findRequiredViewAsType(source, R.id.rlayout_address, "field 'mRlayoutAddress'", LinearLayout.class);
        target.mRelativeLayoutSaleVolumeInfo = Utils.findRequiredViewAsType(source, R.id.relative_layout_sale_volume_info, "field 'mRelativeLayoutSaleVolumeInfo'", RelativeLayout.class);
        target.mTextViewJoinGroupNumber = Utils.findRequiredViewAsType(source, R.id.text_view_join_group_number, "field 'mTextViewJoinGroupNumber'", TextView.class);
        target.mTxtCheckMoreGroup = Utils.findRequiredViewAsType(source, R.id.txt_check_more_group, "field 'mTxtCheckMoreGroup'", TextView.class);
        target.mLinearLayoutMoreJoinGroupInfo = Utils.findRequiredViewAsType(source, R.id.linear_layout_more_join_group_info, "field 'mLinearLayoutMoreJoinGroupInfo'", LinearLayout.class);
        target.mRlayoutMoreGroup = Utils.findRequiredViewAsType(source, R.id.rlayout_more_group, "field 'mRlayoutMoreGroup'", android.widget.RelativeLayout.class);
        target.mLlayoutGroupInfos = Utils.findRequiredViewAsType(source, R.id.llayout_group_infos, "field 'mLlayoutGroupInfos'", LinearLayout.class);
        target.mTextViewRecommendInfo = Utils.findRequiredViewAsType(source, R.id.text_view_recommend_info, "field 'mTextViewRecommendInfo'", TextView.class);
        target.mRecyclerViewMoreSpecification = Utils.findRequiredViewAsType(source, R.id.recycler_view_more_specification, "field 'mRecyclerViewMoreSpecification'", RecyclerView.class);
        target.mTextViewMoreSpecification = Utils.findRequiredViewAsType(source, R.id.text_view_more_specification, "field 'mTextViewMoreSpecification'", TextView.class);
        target.mLinearLayoutMoreSpecification = Utils.findRequiredViewAsType(source, R.id.linear_layout_more_specification, "field 'mLinearLayoutMoreSpecification'", LinearLayout.class);
        target.mImageViewUserAddressLocation = Utils.findRequiredViewAsType(source, R.id.image_view_user_address_location, "field 'mImageViewUserAddressLocation'", AppCompatImageView.class);
        target.mTextViewUserAddress = Utils.findRequiredViewAsType(source, R.id.text_view_user_address, "field 'mTextViewUserAddress'", TextView.class);
        target.mLinearLayoutUserAddress = Utils.findRequiredViewAsType(source, R.id.linear_layout_user_address, "field 'mLinearLayoutUserAddress'", LinearLayout.class);
        target.mProcessBarExpressInfo = Utils.findRequiredViewAsType(source, R.id.process_bar_express_info, "field 'mProcessBarExpressInfo'", ProgressBar.class);
        target.mTextViewExpressInfo = Utils.findRequiredViewAsType(source, R.id.text_view_express_info, "field 'mTextViewExpressInfo'", TextView.class);
        target.mImageViewExpressInfo = Utils.findRequiredViewAsType(source, R.id.image_view_express_info, "field 'mImageViewExpressInfo'", AppCompatImageView.class);
        target.mLinearLayoutExpressInfo = Utils.findRequiredViewAsType(source, R.id.linear_layout_express_info, "field 'mLinearLayoutExpressInfo'", LinearLayout.class);
        target.mImageViewSendAddress = Utils.findRequiredViewAsType(source, R.id.image_view_send_address, "field 'mImageViewSendAddress'", AppCompatImageView.class);
        target.mTextViewSendAddress = Utils.findRequiredViewAsType(source, R.id.text_view_send_address, "field 'mTextViewSendAddress'", TextView.class);
        target.mLinearLayoutSendAddress = Utils.findRequiredViewAsType(source, R.id.linear_layout_send_address, "field 'mLinearLayoutSendAddress'", LinearLayout.class);
        target.mImageViewSendTime = Utils.findRequiredViewAsType(source, R.id.image_view_send_time, "field 'mImageViewSendTime'", AppCompatImageView.class);
        target.mTextViewSendTime = Utils.findRequiredViewAsType(source, R.id.text_view_send_time, "field 'mTextViewSendTime'", TextView.class);
        target.mLinearLayoutSendTime = Utils.findRequiredViewAsType(source, R.id.linear_layout_send_time, "field 'mLinearLayoutSendTime'", LinearLayout.class);
        target.mImageViewNotShipping = Utils.findRequiredViewAsType(source, R.id.image_view_not_shipping, "field 'mImageViewNotShipping'", AppCompatImageView.class);
        target.mTextViewNotShipping = Utils.findRequiredViewAsType(source, R.id.text_view_not_shipping, "field 'mTextViewNotShipping'", TextView.class);
        target.mLinearLayoutNotShipping = Utils.findRequiredViewAsType(source, R.id.linear_layout_not_shipping, "field 'mLinearLayoutNotShipping'", LinearLayout.class);
        target.mImageViewConditionFreeShipping = Utils.findRequiredViewAsType(source, R.id.image_view_condition_free_shipping, "field 'mImageViewConditionFreeShipping'", AppCompatImageView.class);
        target.mTextViewConditionFreeShipping = Utils.findRequiredViewAsType(source, R.id.text_view_condition_free_shipping, "field 'mTextViewConditionFreeShipping'", TextView.class);
        target.mLinearLayoutConditionFreeShipping = Utils.findRequiredViewAsType(source, R.id.linear_layout_condition_free_shipping, "field 'mLinearLayoutConditionFreeShipping'", LinearLayout.class);
        target.mImageViewSaveFreight = Utils.findRequiredViewAsType(source, R.id.image_view_save_freight, "field 'mImageViewSaveFreight'", AppCompatImageView.class);
        target.mTextViewSaveFreight = Utils.findRequiredViewAsType(source, R.id.text_view_save_freight, "field 'mTextViewSaveFreight'", TextView.class);
        target.mLinearLayoutSaveFreight = Utils.findRequiredViewAsType(source, R.id.linear_layout_save_freight, "field 'mLinearLayoutSaveFreight'", LinearLayout.class);
        target.mImageViewMerchantExpress = Utils.findRequiredViewAsType(source, R.id.image_view_merchant_express, "field 'mImageViewMerchantExpress'", AppCompatImageView.class);
        target.mTextViewMerchantExpress = Utils.findRequiredViewAsType(source, R.id.text_view_merchant_express, "field 'mTextViewMerchantExpress'", TextView.class);
        target.mLinearLayoutMerchantExpress = Utils.findRequiredViewAsType(source, R.id.linear_layout_merchant_express, "field 'mLinearLayoutMerchantExpress'", LinearLayout.class);
        target.mImageViewSevenDay = Utils.findRequiredViewAsType(source, R.id.image_view_seven_day, "field 'mImageViewSevenDay'", AppCompatImageView.class);
        target.mTextViewSevenDay = Utils.findRequiredViewAsType(source, R.id.text_view_seven_day, "field 'mTextViewSevenDay'", TextView.class);
        target.mLinearLayoutSevenDay = Utils.findRequiredViewAsType(source, R.id.linear_layout_seven_day, "field 'mLinearLayoutSevenDay'", LinearLayout.class);
        target.mLinearLayoutFreightInfo = Utils.findRequiredViewAsType(source, R.id.linear_layout_freight_info, "field 'mLinearLayoutFreightInfo'", LinearLayout.class);
        target.mLinearLayoutRecommendInfo = Utils.findRequiredViewAsType(source, R.id.linear_layout_recommend_info, "field 'mLinearLayoutRecommendInfo'", carbon.widget.LinearLayout.class);
        target.mLinearLayoutEmptyEvaluate = Utils.findRequiredViewAsType(source, R.id.linear_layout_empty_evaluate, "field 'mLinearLayoutEmptyEvaluate'", carbon.widget.LinearLayout.class);
        target.mRecyclerViewEvaluate = Utils.findRequiredViewAsType(source, R.id.recycler_view_evaluate, "field 'mRecyclerViewEvaluate'", RecyclerView.class);
        target.mLinearLayoutAllEvaluate = Utils.findRequiredViewAsType(source, R.id.linear_layout_all_evaluate, "field 'mLinearLayoutAllEvaluate'", LinearLayout.class);
        target.mLinearLayoutEvaluate = Utils.findRequiredViewAsType(source, R.id.linear_layout_evaluate, "field 'mLinearLayoutEvaluate'", carbon.widget.LinearLayout.class);
        target.mImgShopLogo = Utils.findRequiredViewAsType(source, R.id.img_shop_logo, "field 'mImgShopLogo'", ImageView.class);
        target.mImageViewSpecialEvent = Utils.findRequiredViewAsType(source, R.id.image_view_special_event, "field 'mImageViewSpecialEvent'", ImageView.class);
        target.mTxtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'mTxtShopName'", TextView.class);
        target.mIviewShopQr = Utils.findRequiredViewAsType(source, R.id.iview_shop_qr, "field 'mIviewShopQr'", AppCompatImageView.class);
        target.mFrameLayoutQr = Utils.findRequiredViewAsType(source, R.id.frame_layout_qr, "field 'mFrameLayoutQr'", FrameLayout.class);
        target.mLlayoutAuthGrade = Utils.findRequiredViewAsType(source, R.id.llayout_auth_grade, "field 'mLlayoutAuthGrade'", LinearLayout.class);
        target.mTxtScoreGrade = Utils.findRequiredViewAsType(source, R.id.txt_score_grade, "field 'mTxtScoreGrade'", TextView.class);
        target.mRlayoutShopInfos = Utils.findRequiredViewAsType(source, R.id.rlayout_shop_infos, "field 'mRlayoutShopInfos'", LinearLayout.class);
        target.mLinearLayoutContactSeller = Utils.findRequiredViewAsType(source, R.id.linear_layout_contact_seller, "field 'mLinearLayoutContactSeller'", LinearLayout.class);
        target.mLinearLayoutEnterShop = Utils.findRequiredViewAsType(source, R.id.linear_layout_enter_shop, "field 'mLinearLayoutEnterShop'", LinearLayout.class);
        target.mRecyclerViewRecommendForYou = Utils.findRequiredViewAsType(source, R.id.recycler_view_recommend_for_you, "field 'mRecyclerViewRecommendForYou'", RecyclerView.class);
        target.mLinearLayoutRecommendForYou = Utils.findRequiredViewAsType(source, R.id.linear_layout_recommend_for_you, "field 'mLinearLayoutRecommendForYou'", carbon.widget.LinearLayout.class);
        target.mLinearLayoutGuiFan = Utils.findRequiredViewAsType(source, R.id.linear_layout_gui_fan, "field 'mLinearLayoutGuiFan'", LinearLayout.class);
        target.mRelativeLayoutDetail = Utils.findRequiredViewAsType(source, R.id.relative_layout_detail, "field 'mRelativeLayoutDetail'", RelativeLayout.class);
        target.mLinearLayoutCommodityInfo = Utils.findRequiredViewAsType(source, R.id.linear_layout_commodity_info, "field 'mLinearLayoutCommodityInfo'", LinearLayout.class);
        // The constant name must match the layout id exactly, and this id is camel-case webView.
        // The binding only hands the WebView to the fragment and does not load, pause or destroy
        // it.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        target.mViewInWebviewBottom = Utils.findRequiredViewAsType(source, R.id.view_in_webview_bottom, "field 'mViewInWebviewBottom'", RelativeLayout.class);
        target.mImageViewLogo = Utils.findRequiredViewAsType(source, R.id.imageView_logo, "field 'mImageViewLogo'", AppCompatImageView.class);
        target.mTextViewCid = Utils.findRequiredViewAsType(source, R.id.text_view_cid, "field 'mTextViewCid'", TextView.class);
        // Lookup order here does not follow view nesting. Reordering these lines changes nothing
        // except which missing or mistyped id is reported first.
        target.mScrollContainer = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'mScrollContainer'", NestedScrollView.class);
        target.mFloatActionButtonBackTop = Utils.findRequiredViewAsType(source, R.id.float_action_button_back_top, "field 'mFloatActionButtonBackTop'", carbon.widget.ImageView.class);
        // The Banner is only located and cast here. Its images, indicator and timing are not
        // configured by the binding.
        target.mBannerGroupList = Utils.findRequiredViewAsType(source, R.id.banner_group_list, "field 'mBannerGroupList'", Banner.class);
        target.mRecyclerviewGroupContent = Utils.findRequiredViewAsType(source, R.id.recyclerview_group_content, "field 'mRecyclerviewGroupContent'", RecyclerView.class);
        target.mRelativeLayoutEvaluate = Utils.findRequiredViewAsType(source, R.id.relative_layout_evaluate, "field 'mRelativeLayoutEvaluate'", android.widget.RelativeLayout.class);
        // Last of the 94 lookups. Reaching the end of the constructor means every id was found in
        // source with its expected type.
        target.mImageViewTrafficSignal = Utils.findRequiredViewAsType(source, R.id.image_view_traffic_signal, "field 'mImageViewTrafficSignal'", GifImageView.class);
    }

    /**
     * Clears the fragment's references to the bound views so the inflated tree is no longer held
     * through those fields. After this, fragment code reading any of them sees null until a new
     * binding is built.
     */
    @Override
    public void unbind() {
        // Copied into a local before the field is cleared, so the nulling below still has the
        // fragment to write to.
        GoodsInfoMergeFragment target = this.target;
        // Guards against a repeated call. The first call left this.target null, so calling unbind
        // again throws IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this first makes the check above fail on any later call, and the binding itself
        // stops referring to the fragment.
        this.target = null;

        // Each field set in the constructor is nulled here, in the same order. A field added to
        // the constructor needs a matching line here, or the fragment keeps that view reachable
        // after unbind.
        target.mViewStatusBarMask = null;
        target.mViewPager = null;
        target.mIviewDownFrame = null;
        target.mLikeView = null;
        target.mNumberIndicator = null;
        target.mImageViewPlay = null;
        target.mTextViewVideoTime = null;
        target.mRelativeLayoutVideoState = null;
        target.mRlayouyTopPicVideo = null;
        target.mViewCommodityPictureMask = null;
        target.mImageViewTimeLimitActivity = null;
        target.mTextViewActivityPriceActivity = null;
        target.mTextViewPriceActivity = null;
        target.mTextViewActivityCountDownTip = null;
        target.mTextViewClockCountDown = null;
        target.mRelativeLayoutActivityContent = null;
        target.mTxtCommodityPrice = null;
        target.mTxtCommodityName = null;
        target.mIviewMonitor = null;
        target.mLinearLayoutPriceNameCat = null;
        target.mTxtYushouliang = null;
        target.mLinearLayoutSaleVolume = null;
        target.mTxtDistance = null;
        target.mIviewMapIcon = null;
        target.mRlayoutAddress = null;
        target.mRelativeLayoutSaleVolumeInfo = null;
        target.mTextViewJoinGroupNumber = null;
        target.mTxtCheckMoreGroup = null;
        target.mLinearLayoutMoreJoinGroupInfo = null;
        target.mRlayoutMoreGroup = null;
        target.mLlayoutGroupInfos = null;
        target.mTextViewRecommendInfo = null;
        target.mRecyclerViewMoreSpecification = null;
        target.mTextViewMoreSpecification = null;
        target.mLinearLayoutMoreSpecification = null;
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
        target.mImageViewNotShipping = null;
        target.mTextViewNotShipping = null;
        target.mLinearLayoutNotShipping = null;
        target.mImageViewConditionFreeShipping = null;
        target.mTextViewConditionFreeShipping = null;
        target.mLinearLayoutConditionFreeShipping = null;
        target.mImageViewSaveFreight = null;
        target.mTextViewSaveFreight = null;
        target.mLinearLayoutSaveFreight = null;
        target.mImageViewMerchantExpress = null;
        target.mTextViewMerchantExpress = null;
        target.mLinearLayoutMerchantExpress = null;
        target.mImageViewSevenDay = null;
        target.mTextViewSevenDay = null;
        target.mLinearLayoutSevenDay = null;
        target.mLinearLayoutFreightInfo = null;
        target.mLinearLayoutRecommendInfo = null;
        target.mLinearLayoutEmptyEvaluate = null;
        target.mRecyclerViewEvaluate = null;
        target.mLinearLayoutAllEvaluate = null;
        target.mLinearLayoutEvaluate = null;
        target.mImgShopLogo = null;
        target.mImageViewSpecialEvent = null;
        target.mTxtShopName = null;
        target.mIviewShopQr = null;
        target.mFrameLayoutQr = null;
        target.mLlayoutAuthGrade = null;
        target.mTxtScoreGrade = null;
        target.mRlayoutShopInfos = null;
        target.mLinearLayoutContactSeller = null;
        target.mLinearLayoutEnterShop = null;
        target.mRecyclerViewRecommendForYou = null;
        target.mLinearLayoutRecommendForYou = null;
        target.mLinearLayoutGuiFan = null;
        target.mRelativeLayoutDetail = null;
        target.mLinearLayoutCommodityInfo = null;
        // Only the field is nulled. The WebView is not stopped or destroyed here, so any such
        // teardown has to be done by the fragment on its own.
        target.mWebView = null;
        target.mViewInWebviewBottom = null;
        target.mImageViewLogo = null;
        target.mTextViewCid = null;
        target.mScrollContainer = null;
        target.mFloatActionButtonBackTop = null;
        target.mBannerGroupList = null;
        target.mRecyclerviewGroupContent = null;
        target.mRelativeLayoutEvaluate = null;
        // Last of the 94 fields. Once it is null, neither the binding nor these fields refer to
        // the fragment's views.
        target.mImageViewTrafficSignal = null;
    }
}
