/*
 * Connects a GoodsInfoMergeFragment to the views of its inflated layout, and later removes those
 * links. The constructor finds each required view by resource ID inside the given root, checks its
 * class and stores it in the matching fragment field. Eight of these views also get a debounced
 * click listener, and every one of those listeners forwards to the fragment's single click(View)
 * method. The binder keeps its own references to those eight views so that unbind() can detach the
 * listeners after the fragment's fields are cleared. unbind() then nulls every field the
 * constructor set, and it can succeed only once for each binder.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gcssloop.widget.RCImageView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jaren.lib.view.LikeView;
import com.alrezo.tornado.R;
import com.alrezo.tornado.view.MyViewPager;

/**
 * Each instance binds one fragment to one view tree, and the Unbinder interface gives callers one
 * method to undo the binding.
 */
public class GoodsInfoMergeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. The constructor sets it and unbind() resets it to null, and unbind()
   * uses that null to detect a second call.
   */
  private GoodsInfoMergeFragment target;

  /**
   * The binder keeps the eight view fields from here down only for the clickable views. unbind()
   * needs them to detach listeners, and it cannot read them from the fragment because it nulls the
   * fragment's fields first.
   */
  private View iviewMonitorView;

  private View linearLayoutShareView;

  private View rlayoutAddressView;

  private View rlayoutSaletypeInfosView;

  private View relativeLayoutProductionStandardView;

  private View frameLayoutQrView;

  private View rlayoutShopInfosView;

  private View btnContactSellerView;

  /**
   * Must run on the main thread because it attaches listeners to views. The source argument is the
   * root searched for every ID. If an ID is missing or its view has the wrong class, ButterKnife's
   * Utils throws an IllegalStateException whose message includes the quoted description, so the
   * layout must contain every view listed here. Assignments happen in order, so a failure part way
   * leaves earlier fraborders set and later ones untouched.
   */
  @UiThread
  public GoodsInfoMergeFragment_ViewBinding(GoodsInfoMergeFragment target, View source) {
    this.target = target;

    // Reusable holder for each clickable view. The view is fetched untyped first so the same
    // object can be cast into the fragment field, saved for unbind() and given a listener.
    View view;
    // Plain lookup pattern: find the view by R.id, then check it against the given class. The
    // string is used only to build the error message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", MyViewPager.class);
    target.mIviewDownFrame = Utils.findRequiredViewAsType(source, R.id.iview_down_frame, "field 'mIviewDownFrame'", ImageView.class);
    target.mRlayouyTopPicVideo = Utils.findRequiredViewAsType(source, R.id.rlayouy_top_pic_video, "field 'mRlayouyTopPicVideo'", RelativeLayout.class);
    target.mImageViewTimeLimitActivity = Utils.findRequiredViewAsType(source, R.id.image_view_time_limit_activity, "field 'mImageViewTimeLimitActivity'", ImageView.class);
    target.mTextViewActivityPriceActivity = Utils.findRequiredViewAsType(source, R.id.text_view_activity_price_activity, "field 'mTextViewActivityPriceActivity'", TextView.class);
    target.mTextViewPriceActivity = Utils.findRequiredViewAsType(source, R.id.text_view_price_activity, "field 'mTextViewPriceActivity'", TextView.class);
    target.mTextViewActivityCountDownTip = Utils.findRequiredViewAsType(source, R.id.text_view_activity_count_down_tip, "field 'mTextViewActivityCountDownTip'", TextView.class);
    target.mTextViewClockCountDown = Utils.findRequiredViewAsType(source, R.id.text_view_clock_count_down, "field 'mTextViewClockCountDown'", TextView.class);
    target.mRelativeLayoutActivityContent = Utils.findRequiredViewAsType(source, R.id.relative_layout_activity_content, "field 'mRelativeLayoutActivityContent'", RelativeLayout.class);
    target.mTxtCommodityPrice = Utils.findRequiredViewAsType(source, R.id.txt_commodity_price, "field 'mTxtCommodityPrice'", TextView.class);
    target.mTextViewDefaultSpecificationInfo = Utils.findRequiredViewAsType(source, R.id.text_view_default_specification_info, "field 'mTextViewDefaultSpecificationInfo'", TextView.class);
    target.mTxtCommodityName = Utils.findRequiredViewAsType(source, R.id.txt_commodity_name, "field 'mTxtCommodityName'", TextView.class);
    // The description names both the field and the click method, so an error for a missing view
    // also points at the click binding.
    view = Utils.findRequiredView(source, R.id.iview_monitor, "field 'mIviewMonitor' and method 'click'");
    // castView checks that the found view is an ImageView before the fragment field is assigned. A
    // view of another class throws instead of being stored.
    target.mIviewMonitor = Utils.castView(view, R.id.iview_monitor, "field 'mIviewMonitor'", ImageView.class);
    // Saved so that unbind() can still reach this view after it sets target.mIviewMonitor to null.
    iviewMonitorView = view;
    // DebouncingOnClickListener instances share one enabled flag and re-enable it from a task
    // posted to the main thread. If two taps arrive before that task runs, only the first is
    // delivered, even when the taps land on two different views bound here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All eight listeners call the same click(View) and pass in the tapped view, so any
        // behaviour specific to one view has to be chosen inside click from the view it receives.
        target.click(clickedView);
      }
    });
    target.mLinearLayoutPriceNameCat = Utils.findRequiredViewAsType(source, R.id.linear_layout_price_name_cat, "field 'mLinearLayoutPriceNameCat'", LinearLayout.class);
    target.mTxtYushouliang = Utils.findRequiredViewAsType(source, R.id.txt_yushouliang, "field 'mTxtYushouliang'", TextView.class);
    target.mLinearLayoutSaleVolume = Utils.findRequiredViewAsType(source, R.id.linear_layout_sale_volume, "field 'mLinearLayoutSaleVolume'", LinearLayout.class);
    // Same four steps as the monitor icon: untyped lookup, checked cast, saved reference and
    // debounced listener that forwards to click.
    view = Utils.findRequiredView(source, R.id.linear_layout_share, "field 'mLinearLayoutShare' and method 'click'");
    target.mLinearLayoutShare = Utils.castView(view, R.id.linear_layout_share, "field 'mLinearLayoutShare'", LinearLayout.class);
    linearLayoutShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.mTextViewDistance = Utils.findRequiredViewAsType(source, R.id.text_view_distance, "field 'mTextViewDistance'", TextView.class);
    target.mTxtDistance = Utils.findRequiredViewAsType(source, R.id.txt_distance, "field 'mTxtDistance'", TextView.class);
    target.mIviewMapIcon = Utils.findRequiredViewAsType(source, R.id.iview_map_icon, "field 'mIviewMapIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_address, "field 'mRlayoutAddress' and method 'click'");
    // The ID begins with rlayout, but the field is checked against LinearLayout. The layout
    // element must therefore be a LinearLayout or a subclass of it, or construction throws.
    target.mRlayoutAddress = Utils.castView(view, R.id.rlayout_address, "field 'mRlayoutAddress'", LinearLayout.class);
    rlayoutAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // Non-clickable views from here on are only stored. Any listeners or content for them have to
    // be set up by the fragment itself.
    target.mRelativeLayoutSaleVolumeInfo = Utils.findRequiredViewAsType(source, R.id.relative_layout_sale_volume_info, "field 'mRelativeLayoutSaleVolumeInfo'", RelativeLayout.class);
    target.mTextViewRecommendInfo = Utils.findRequiredViewAsType(source, R.id.text_view_recommend_info, "field 'mTextViewRecommendInfo'", TextView.class);
    target.mImageViewRecommendInfoWholesale = Utils.findRequiredViewAsType(source, R.id.image_view_recommend_info_wholesale, "field 'mImageViewRecommendInfoWholesale'", ImageView.class);
    target.mLinearLayoutRecommendInfo = Utils.findRequiredViewAsType(source, R.id.linear_layout_recommend_info, "field 'mLinearLayoutRecommendInfo'", LinearLayout.class);
    target.mTextViewJoinGroupNumber = Utils.findRequiredViewAsType(source, R.id.text_view_join_group_number, "field 'mTextViewJoinGroupNumber'", TextView.class);
    target.mTxtCheckMoreGroup = Utils.findRequiredViewAsType(source, R.id.txt_check_more_group, "field 'mTxtCheckMoreGroup'", TextView.class);
    target.mLinearLayoutMoreJoinGroupInfo = Utils.findRequiredViewAsType(source, R.id.linear_layout_more_join_group_info, "field 'mLinearLayoutMoreJoinGroupInfo'", LinearLayout.class);
    target.mRlayoutMoreGroup = Utils.findRequiredViewAsType(source, R.id.rlayout_more_group, "field 'mRlayoutMoreGroup'", RelativeLayout.class);
    // The field name and the ID use different words. The lookup goes only by the R.id value, so
    // renaming either side independently breaks nothing as long as the ID stays in the layout.
    target.mRecyclerViewGroupContent = Utils.findRequiredViewAsType(source, R.id.rcview_group_content, "field 'mRecyclerViewGroupContent'", RecyclerView.class);
    target.mLlayoutGroupInfos = Utils.findRequiredViewAsType(source, R.id.llayout_group_infos, "field 'mLlayoutGroupInfos'", LinearLayout.class);
    target.mTextViewTagSaleMode = Utils.findRequiredViewAsType(source, R.id.text_view_tag_sale_mode, "field 'mTextViewTagSaleMode'", TextView.class);
    target.mIviewSalenow = Utils.findRequiredViewAsType(source, R.id.iview_salenow, "field 'mIviewSalenow'", ImageView.class);
    target.mIviewSalepre = Utils.findRequiredViewAsType(source, R.id.iview_salepre, "field 'mIviewSalepre'", ImageView.class);
    target.mIviewSalegroup = Utils.findRequiredViewAsType(source, R.id.iview_salegroup, "field 'mIviewSalegroup'", ImageView.class);
    target.mIviewSaleactivity = Utils.findRequiredViewAsType(source, R.id.iview_saleactivity, "field 'mIviewSaleactivity'", ImageView.class);
    // Clickable sale-type row; its taps reach click alongside the other seven. The four sale icons
    // bound just above get no listener of their own.
    view = Utils.findRequiredView(source, R.id.rlayout_saletype_infos, "field 'mRlayoutSaletypeInfos' and method 'click'");
    target.mRlayoutSaletypeInfos = Utils.castView(view, R.id.rlayout_saletype_infos, "field 'mRlayoutSaletypeInfos'", RelativeLayout.class);
    rlayoutSaletypeInfosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.mTextViewTagProductionStandard = Utils.findRequiredViewAsType(source, R.id.text_view_tag_production_standard, "field 'mTextViewTagProductionStandard'", TextView.class);
    target.mTextViewProductionStandard = Utils.findRequiredViewAsType(source, R.id.text_view_production_standard, "field 'mTextViewProductionStandard'", TextView.class);
    target.mImageViewProductionStandard = Utils.findRequiredViewAsType(source, R.id.image_view_production_standard, "field 'mImageViewProductionStandard'", ImageView.class);
    // Clickable production-standard row. The tag, text and image inside it above are stored
    // without listeners.
    view = Utils.findRequiredView(source, R.id.relative_layout_production_standard, "field 'mRelativeLayoutProductionStandard' and method 'click'");
    target.mRelativeLayoutProductionStandard = Utils.castView(view, R.id.relative_layout_production_standard, "field 'mRelativeLayoutProductionStandard'", RelativeLayout.class);
    relativeLayoutProductionStandardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.mImgShopLogo = Utils.findRequiredViewAsType(source, R.id.img_shop_logo, "field 'mImgShopLogo'", ImageView.class);
    target.mTxtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'mTxtShopName'", TextView.class);
    target.mIviewShopQr = Utils.findRequiredViewAsType(source, R.id.iview_shop_qr, "field 'mIviewShopQr'", ImageView.class);
    // The listener sits on the frame around the QR image, and the mIviewShopQr ImageView bound
    // just above gets none of its own.
    view = Utils.findRequiredView(source, R.id.frame_layout_qr, "field 'mFrameLayoutQr' and method 'click'");
    target.mFrameLayoutQr = Utils.castView(view, R.id.frame_layout_qr, "field 'mFrameLayoutQr'", FrameLayout.class);
    frameLayoutQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.mLlayoutAuthGrade = Utils.findRequiredViewAsType(source, R.id.llayout_auth_grade, "field 'mLlayoutAuthGrade'", LinearLayout.class);
    target.mTxtScoreGrade = Utils.findRequiredViewAsType(source, R.id.txt_score_grade, "field 'mTxtScoreGrade'", TextView.class);
    // The ID begins with rlayout, but the field is checked against LinearLayout, so the layout
    // element must be a LinearLayout or a subclass of it.
    view = Utils.findRequiredView(source, R.id.rlayout_shop_infos, "field 'mRlayoutShopInfos' and method 'click'");
    target.mRlayoutShopInfos = Utils.castView(view, R.id.rlayout_shop_infos, "field 'mRlayoutShopInfos'", LinearLayout.class);
    rlayoutShopInfosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_contact_seller, "field 'mBtnContactSeller' and method 'click'");
    // Checked as a TextView, so the contact element in the layout may be a TextView or any
    // subclass, such as Button.
    target.mBtnContactSeller = Utils.castView(view, R.id.btn_contact_seller, "field 'mBtnContactSeller'", TextView.class);
    btnContactSellerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // Plain lookups for the shop entry text and the recommendation list; neither gets a listener
    // here.
    target.mTextViewEnterShop = Utils.findRequiredViewAsType(source, R.id.text_view_enter_shop, "field 'mTextViewEnterShop'", TextView.class);
    target.mRecyclerViewRecommendForYou = Utils.findRequiredViewAsType(source, R.id.recycler_view_recommend_for_you, "field 'mRecyclerViewRecommendForYou'", RecyclerView.class);
    target.mLinearLayoutRecommendForYou = Utils.findRequiredViewAsType(source, R.id.linear_layout_recommend_for_you, "field 'mLinearLayoutRecommendForYou'", LinearLayout.class);
    target.mNumberIndicator = Utils.findRequiredViewAsType(source, R.id.number_indicator, "field 'mNumberIndicator'", TextView.class);
    // Checked against the RCImageView widget class, so a plain ImageView with this ID would fail
    // the cast.
    target.mImageViewItemImage = Utils.findRequiredViewAsType(source, R.id.image_view_item_image, "field 'mImageViewItemImage'", RCImageView.class);
    target.mImageViewUserAddressLocation = Utils.findRequiredViewAsType(source, R.id.image_view_user_address_location, "field 'mImageViewUserAddressLocation'", ImageView.class);
    target.mTextViewUserAddress = Utils.findRequiredViewAsType(source, R.id.text_view_user_address, "field 'mTextViewUserAddress'", TextView.class);
    target.mLinearLayoutUserAddress = Utils.findRequiredViewAsType(source, R.id.linear_layout_user_address, "field 'mLinearLayoutUserAddress'", LinearLayout.class);
    // The field name and the ID share the same wording, so the lookup goes by
    // R.id.process_bar_express_info exactly as written.
    target.mProcessBarExpressInfo = Utils.findRequiredViewAsType(source, R.id.process_bar_express_info, "field 'mProcessBarExpressInfo'", ProgressBar.class);
    target.mTextViewExpressInfo = Utils.findRequiredViewAsType(source, R.id.text_view_express_info, "field 'mTextViewExpressInfo'", TextView.class);
    target.mImageViewExpressInfo = Utils.findRequiredViewAsType(source, R.id.image_view_express_info, "field 'mImageViewExpressInfo'", ImageView.class);
    target.mLinearLayoutExpressInfo = Utils.findRequiredViewAsType(source, R.id.linear_layout_express_info, "field 'mLinearLayoutExpressInfo'", LinearLayout.class);
    // The delivery detail rows that follow use the same image, text and container triple for each
    // row, all bound without listeners.
    target.mImageViewSendAddress = Utils.findRequiredViewAsType(source, R.id.image_view_send_address, "field 'mImageViewSendAddress'", ImageView.class);
    target.mTextViewSendAddress = Utils.findRequiredViewAsType(source, R.id.text_view_send_address, "field 'mTextViewSendAddress'", TextView.class);
    target.mLinearLayoutSendAddress = Utils.findRequiredViewAsType(source, R.id.linear_layout_send_address, "field 'mLinearLayoutSendAddress'", LinearLayout.class);
    target.mImageViewSendTime = Utils.findRequiredViewAsType(source, R.id.image_view_send_time, "field 'mImageViewSendTime'", ImageView.class);
    target.mTextViewSendTime = Utils.findRequiredViewAsType(source, R.id.text_view_send_time, "field 'mTextViewSendTime'", TextView.class);
    target.mLinearLayoutSendTime = Utils.findRequiredViewAsType(source, R.id.linear_layout_send_time, "field 'mLinearLayoutSendTime'", LinearLayout.class);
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
    target.mImageViewSaveFreight = Utils.findRequiredViewAsType(source, R.id.image_view_save_freight, "field 'mImageViewSaveFreight'", ImageView.class);
    target.mTextViewSaveFreight = Utils.findRequiredViewAsType(source, R.id.text_view_save_freight, "field 'mTextViewSaveFreight'", TextView.class);
    target.mLinearLayoutSaveFreight = Utils.findRequiredViewAsType(source, R.id.linear_layout_save_freight, "field 'mLinearLayoutSaveFreight'", LinearLayout.class);
    // LikeView comes from a widget library, and the layout element must be that class or a
    // subclass of it.
    target.mLikeView = Utils.findRequiredViewAsType(source, R.id.like_view, "field 'mLikeView'", LikeView.class);
    // The ID uses camel case, unlike the others, and must match the layout exactly for the lookup
    // to find it.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    // Both mask views are bound without a type, so the fields stay plain View and no class check
    // can fail. Only a missing ID throws.
    target.mViewStatusBarMask = Utils.findRequiredView(source, R.id.view_status_bar_mask, "field 'mViewStatusBarMask'");
    target.mViewCommodityPictureMask = Utils.findRequiredView(source, R.id.view_commodity_picture_mask, "field 'mViewCommodityPictureMask'");
    target.mScrollContainer = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'mScrollContainer'", NestedScrollView.class);
    target.mLinearLayoutCommodityInfo = Utils.findRequiredViewAsType(source, R.id.linear_layout_commodity_info, "field 'mLinearLayoutCommodityInfo'", LinearLayout.class);
    // Once this last lookup returns, every field listed in the constructor holds a view from
    // source.
    target.mFloatActionButtonBackTop = Utils.findRequiredViewAsType(source, R.id.float_action_button_back_top, "field 'mFloatActionButtonBackTop'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be cleared before the clean-up. A repeated call then
    // fails at the null check instead of clearing fields twice.
    GoodsInfoMergeFragment target = this.target;
    // Stops a second call here, before it reaches the listener fields, which are already null
    // after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binder no longer refers to the fragment whatever happens in the steps
    // below.
    this.target = null;

    // Nulling the fields lets the view tree be collected while the fragment object lives on. Any
    // later use of these fields by the fragment then fails with a NullPointerException instead of
    // touching views from a discarded layout.
    target.mViewPager = null;
    target.mIviewDownFrame = null;
    target.mRlayouyTopPicVideo = null;
    target.mImageViewTimeLimitActivity = null;
    target.mTextViewActivityPriceActivity = null;
    target.mTextViewPriceActivity = null;
    target.mTextViewActivityCountDownTip = null;
    target.mTextViewClockCountDown = null;
    target.mRelativeLayoutActivityContent = null;
    target.mTxtCommodityPrice = null;
    target.mTextViewDefaultSpecificationInfo = null;
    target.mTxtCommodityName = null;
    target.mIviewMonitor = null;
    target.mLinearLayoutPriceNameCat = null;
    target.mTxtYushouliang = null;
    target.mLinearLayoutSaleVolume = null;
    target.mLinearLayoutShare = null;
    target.mTextViewDistance = null;
    target.mTxtDistance = null;
    target.mIviewMapIcon = null;
    target.mRlayoutAddress = null;
    target.mRelativeLayoutSaleVolumeInfo = null;
    target.mTextViewRecommendInfo = null;
    target.mImageViewRecommendInfoWholesale = null;
    target.mLinearLayoutRecommendInfo = null;
    target.mTextViewJoinGroupNumber = null;
    target.mTxtCheckMoreGroup = null;
    target.mLinearLayoutMoreJoinGroupInfo = null;
    target.mRlayoutMoreGroup = null;
    target.mRecyclerViewGroupContent = null;
    target.mLlayoutGroupInfos = null;
    target.mTextViewTagSaleMode = null;
    target.mIviewSalenow = null;
    target.mIviewSalepre = null;
    target.mIviewSalegroup = null;
    target.mIviewSaleactivity = null;
    target.mRlayoutSaletypeInfos = null;
    target.mTextViewTagProductionStandard = null;
    target.mTextViewProductionStandard = null;
    target.mImageViewProductionStandard = null;
    target.mRelativeLayoutProductionStandard = null;
    target.mImgShopLogo = null;
    target.mTxtShopName = null;
    target.mIviewShopQr = null;
    target.mFrameLayoutQr = null;
    target.mLlayoutAuthGrade = null;
    target.mTxtScoreGrade = null;
    target.mRlayoutShopInfos = null;
    target.mBtnContactSeller = null;
    target.mTextViewEnterShop = null;
    target.mRecyclerViewRecommendForYou = null;
    target.mLinearLayoutRecommendForYou = null;
    target.mNumberIndicator = null;
    target.mImageViewItemImage = null;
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
    target.mImageViewSaveFreight = null;
    target.mTextViewSaveFreight = null;
    target.mLinearLayoutSaveFreight = null;
    target.mLikeView = null;
    target.mWebView = null;
    target.mViewStatusBarMask = null;
    target.mViewCommodityPictureMask = null;
    target.mScrollContainer = null;
    target.mLinearLayoutCommodityInfo = null;
    // The field list matches the constructor's assignments one for one. A view added to the
    // constructor also needs a line here, or the fragment keeps a reference to it.
    target.mFloatActionButtonBackTop = null;

    // Each anonymous listener captured target, so leaving it in place would let the view keep the
    // fragment reachable. These saved references are non-null here because a successful
    // constructor set all eight.
    iviewMonitorView.setOnClickListener(null);
    iviewMonitorView = null;
    linearLayoutShareView.setOnClickListener(null);
    linearLayoutShareView = null;
    rlayoutAddressView.setOnClickListener(null);
    rlayoutAddressView = null;
    rlayoutSaletypeInfosView.setOnClickListener(null);
    rlayoutSaletypeInfosView = null;
    relativeLayoutProductionStandardView.setOnClickListener(null);
    relativeLayoutProductionStandardView = null;
    frameLayoutQrView.setOnClickListener(null);
    frameLayoutQrView = null;
    rlayoutShopInfosView.setOnClickListener(null);
    rlayoutShopInfosView = null;
    // Last of the eight saved views. After this line the binder holds no view and no fragment
    // reference.
    btnContactSellerView.setOnClickListener(null);
    btnContactSellerView = null;
  }
}
