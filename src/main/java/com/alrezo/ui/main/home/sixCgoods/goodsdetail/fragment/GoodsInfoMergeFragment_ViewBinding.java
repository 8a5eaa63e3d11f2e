/*
 * Connects a GoodsInfoMergeFragment's view fields to the views of an inflated layout and routes
 * taps on eight of those views to the fragment's click method. The constructor looks up each id
 * under source, checks the view against the field's declared type and assigns it to the target.
 * For the clickable views it also keeps the untyped view in a private field and attaches a
 * debouncing listener. unbind undoes all of this and must run once after binding: it clears every
 * assigned field, detaches the eight listeners and drops the kept views, and a second call throws
 * IllegalStateException.
 */
package com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sackcentury.shinebuttonlib.ShineButton;
import com.alrezo.tornado.R;
import com.alrezo.view.MyScrollview;
import com.alrezo.view.MyViewPager;
import com.alrezo.view.SlideDetailsLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GoodsInfoMergeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets it to null, and that null is what marks the
   * binding as already cleared.
   */
  private GoodsInfoMergeFragment target;

  /**
   * Each of the eight View fields below keeps one clickable view so unbind can still reach it to
   * remove its listener, after the target's matching field has been set to null.
   */
  private View iviewMonitorView;

  private View linearLayoutShareView;

  private View rlayoutAddressView;

  private View rlayoutSaletypeInfosView;

  private View relativeLayoutProductionStandardView;

  private View btnContactSellerView;

  private View rlayoutShopInfosView;

  private View frameLayoutQrView;

  /**
   * Must run on the UI thread, with source being the fragment's inflated root. A missing id or a
   * view of the wrong class makes the lookup throw, and the quoted description, which names the
   * field and any click method, goes into that exception's message. A layout change therefore
   * shows up at bind time instead of as a later null or cast error.
   */
  @UiThread
  public GoodsInfoMergeFragment_ViewBinding(final GoodsInfoMergeFragment target, View source) {
    this.target = target;

    // Reused holder for the clickable views, which are looked up untyped first so the same object
    // can be cast into the fragment field and also stored and given a listener.
    View view;
    // Assigning straight into the fragment's field needs that field to be visible from this class,
    // which sits in the same package, so the field cannot be private.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", MyViewPager.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.iviewDownFrame = Utils.findRequiredViewAsType(source, R.id.iview_down_frame, "field 'iviewDownFrame'", ImageView.class);
    target.mRelativeLayoutTopPicVideo = Utils.findRequiredViewAsType(source, R.id.rlayouy_top_pic_video, "field 'mRelativeLayoutTopPicVideo'", RelativeLayout.class);
    target.llPullUp = Utils.findRequiredViewAsType(source, R.id.ll_pull_up, "field 'llPullUp'", LinearLayout.class);
    target.llPullDown = Utils.findRequiredViewAsType(source, R.id.ll_pull_down, "field 'llPullDown'", LinearLayout.class);
    target.svGoodsInfo = Utils.findRequiredViewAsType(source, R.id.sv_goods_info, "field 'svGoodsInfo'", ScrollView.class);
    target.webviewDetail = Utils.findRequiredViewAsType(source, R.id.webview_detail, "field 'webviewDetail'", WebView.class);
    target.svSwitch = Utils.findRequiredViewAsType(source, R.id.sv_switch, "field 'svSwitch'", SlideDetailsLayout.class);
    target.mIviewHeart = Utils.findRequiredViewAsType(source, R.id.iview_heart, "field 'mIviewHeart'", ShineButton.class);
    target.mTxtCommodityPrice = Utils.findRequiredViewAsType(source, R.id.txt_commodity_price, "field 'mTxtCommodityPrice'", TextView.class);
    target.mTxtCommodityName = Utils.findRequiredViewAsType(source, R.id.txt_commodity_name, "field 'mTxtCommodityName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iview_monitor, "field 'mIviewMonitor' and method 'click'");
    target.mIviewMonitor = Utils.castView(view, R.id.iview_monitor, "field 'mIviewMonitor'", ImageView.class);
    // Stored only after the cast succeeds, so a view of the wrong type throws before any listener
    // is attached to it.
    iviewMonitorView = view;
    // The debouncing listener ignores taps that come in before the re-enable step it posts after a
    // handled tap, so a fast double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same click(View) with the tapped view, so the fragment has
        // to tell the sources apart itself, for example by the view's id.
        target.click(p0);
      }
    });
    target.mLinearLayoutPriceNameCat = Utils.findRequiredViewAsType(source, R.id.linear_layout_price_name_cat, "field 'mLinearLayoutPriceNameCat'", LinearLayout.class);
    target.mTxtYushouliang = Utils.findRequiredViewAsType(source, R.id.txt_yushouliang, "field 'mTxtYushouliang'", TextView.class);
    target.mLinearLayoutSaleVolume = Utils.findRequiredViewAsType(source, R.id.linear_layout_sale_volume, "field 'mLinearLayoutSaleVolume'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_layout_share, "field 'mLinearLayoutShare' and method 'click'");
    target.mLinearLayoutShare = Utils.castView(view, R.id.linear_layout_share, "field 'mLinearLayoutShare'", LinearLayout.class);
    linearLayoutShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mTextViewDistance = Utils.findRequiredViewAsType(source, R.id.text_view_distance, "field 'mTextViewDistance'", TextView.class);
    target.mTxtDistance = Utils.findRequiredViewAsType(source, R.id.txt_distance, "field 'mTxtDistance'", TextView.class);
    target.mIviewMapIcon = Utils.findRequiredViewAsType(source, R.id.iview_map_icon, "field 'mIviewMapIcon'", ImageView.class);
    // The field is declared as a LinearLayout, so the element with this id must be a LinearLayout
    // or a subclass, or castView throws. The same holds for every cast in this constructor; for
    // example, the contact-seller view must be a TextView.
    view = Utils.findRequiredView(source, R.id.rlayout_address, "field 'mRlayoutAddress' and method 'click'");
    target.mRlayoutAddress = Utils.castView(view, R.id.rlayout_address, "field 'mRlayoutAddress'", LinearLayout.class);
    rlayoutAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mTextViewTagSaleMode = Utils.findRequiredViewAsType(source, R.id.text_view_tag_sale_mode, "field 'mTextViewTagSaleMode'", TextView.class);
    target.mIviewSalenow = Utils.findRequiredViewAsType(source, R.id.iview_salenow, "field 'mIviewSalenow'", ImageView.class);
    target.mIviewSalepre = Utils.findRequiredViewAsType(source, R.id.iview_salepre, "field 'mIviewSalepre'", ImageView.class);
    target.mIviewSalegroup = Utils.findRequiredViewAsType(source, R.id.iview_salegroup, "field 'mIviewSalegroup'", ImageView.class);
    target.mIviewSaleactivity = Utils.findRequiredViewAsType(source, R.id.iview_saleactivity, "field 'mIviewSaleactivity'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_saletype_infos, "field 'mRlayoutSaletypeInfos' and method 'click'");
    target.mRlayoutSaletypeInfos = Utils.castView(view, R.id.rlayout_saletype_infos, "field 'mRlayoutSaletypeInfos'", RelativeLayout.class);
    rlayoutSaletypeInfosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mTextViewTagProductionStandard = Utils.findRequiredViewAsType(source, R.id.text_view_tag_production_standard, "field 'mTextViewTagProductionStandard'", TextView.class);
    target.mTextViewProductionStandard = Utils.findRequiredViewAsType(source, R.id.text_view_production_standard, "field 'mTextViewProductionStandard'", TextView.class);
    target.mImageViewProductionStandard = Utils.findRequiredViewAsType(source, R.id.image_view_production_standard, "field 'mImageViewProductionStandard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relative_layout_production_standard, "field 'mRelativeLayoutProductionStandard' and method 'click'");
    target.mRelativeLayoutProductionStandard = Utils.castView(view, R.id.relative_layout_production_standard, "field 'mRelativeLayoutProductionStandard'", RelativeLayout.class);
    relativeLayoutProductionStandardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mTextViewJoinGroupNumber = Utils.findRequiredViewAsType(source, R.id.text_view_join_group_number, "field 'mTextViewJoinGroupNumber'", TextView.class);
    target.mTxtCheckMoreGroup = Utils.findRequiredViewAsType(source, R.id.txt_check_more_group, "field 'mTxtCheckMoreGroup'", TextView.class);
    target.mLinearLayoutMoreJoinGroupInfo = Utils.findRequiredViewAsType(source, R.id.linear_layout_more_join_group_info, "field 'mLinearLayoutMoreJoinGroupInfo'", LinearLayout.class);
    target.mRlayoutMoreGroup = Utils.findRequiredViewAsType(source, R.id.rlayout_more_group, "field 'mRlayoutMoreGroup'", RelativeLayout.class);
    target.mRecyclerViewGroupContent = Utils.findRequiredViewAsType(source, R.id.rcview_group_content, "field 'mRecyclerViewGroupContent'", RecyclerView.class);
    target.mLlayoutGroupInfos = Utils.findRequiredViewAsType(source, R.id.llayout_group_infos, "field 'mLlayoutGroupInfos'", LinearLayout.class);
    target.mImgShopLogo = Utils.findRequiredViewAsType(source, R.id.img_shop_logo, "field 'mImgShopLogo'", ImageView.class);
    target.mTxtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'mTxtShopName'", TextView.class);
    target.mLlayoutAuthGrade = Utils.findRequiredViewAsType(source, R.id.llayout_auth_grade, "field 'mLlayoutAuthGrade'", LinearLayout.class);
    target.mTxtScoreGrade = Utils.findRequiredViewAsType(source, R.id.txt_score_grade, "field 'mTxtScoreGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_contact_seller, "field 'mBtnContactSeller' and method 'click'");
    target.mBtnContactSeller = Utils.castView(view, R.id.btn_contact_seller, "field 'mBtnContactSeller'", TextView.class);
    btnContactSellerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mIviewShopQr = Utils.findRequiredViewAsType(source, R.id.iview_shop_qr, "field 'mIviewShopQr'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_shop_infos, "field 'mRlayoutShopInfos' and method 'click'");
    target.mRlayoutShopInfos = Utils.castView(view, R.id.rlayout_shop_infos, "field 'mRlayoutShopInfos'", LinearLayout.class);
    rlayoutShopInfosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mImageViewTimeLimitActivity = Utils.findRequiredViewAsType(source, R.id.image_view_time_limit_activity, "field 'mImageViewTimeLimitActivity'", ImageView.class);
    target.mTextViewActivityPriceActivity = Utils.findRequiredViewAsType(source, R.id.text_view_activity_price_activity, "field 'mTextViewActivityPriceActivity'", TextView.class);
    target.mTextViewPriceActivity = Utils.findRequiredViewAsType(source, R.id.text_view_price_activity, "field 'mTextViewPriceActivity'", TextView.class);
    target.mTextViewActivityCountDownTip = Utils.findRequiredViewAsType(source, R.id.text_view_activity_count_down_tip, "field 'mTextViewActivityCountDownTip'", TextView.class);
    target.mTextViewClockCountDown = Utils.findRequiredViewAsType(source, R.id.text_view_clock_count_down, "field 'mTextViewClockCountDown'", TextView.class);
    target.mRelativeLayoutActivityContent = Utils.findRequiredViewAsType(source, R.id.relative_layout_activity_content, "field 'mRelativeLayoutActivityContent'", RelativeLayout.class);
    target.mScrollViewDetail = Utils.findRequiredViewAsType(source, R.id.scroll_view_detail, "field 'mScrollViewDetail'", MyScrollview.class);
    view = Utils.findRequiredView(source, R.id.frame_layout_qr, "field 'mFrameLayoutQr' and method 'click'");
    target.mFrameLayoutQr = Utils.castView(view, R.id.frame_layout_qr, "field 'mFrameLayoutQr'", FrameLayout.class);
    frameLayoutQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Reads target into a local and nulls this.target before clearing anything, so a repeated call
   * fails at the check below instead of clearing twice. An override must call super, as the
   * CallSuper annotation demands.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsInfoMergeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null lets the old views be collected while the fragment object is
    // still referenced, and fragment code that touches these fields after unbind sees null.
    target.viewPager = null;
    target.mMagicIndicator = null;
    target.iviewDownFrame = null;
    target.mRelativeLayoutTopPicVideo = null;
    target.llPullUp = null;
    target.llPullDown = null;
    target.svGoodsInfo = null;
    target.webviewDetail = null;
    target.svSwitch = null;
    target.mIviewHeart = null;
    target.mTxtCommodityPrice = null;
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
    target.mTextViewJoinGroupNumber = null;
    target.mTxtCheckMoreGroup = null;
    target.mLinearLayoutMoreJoinGroupInfo = null;
    target.mRlayoutMoreGroup = null;
    target.mRecyclerViewGroupContent = null;
    target.mLlayoutGroupInfos = null;
    target.mImgShopLogo = null;
    target.mTxtShopName = null;
    target.mLlayoutAuthGrade = null;
    target.mTxtScoreGrade = null;
    target.mBtnContactSeller = null;
    target.mIviewShopQr = null;
    target.mRlayoutShopInfos = null;
    target.mImageViewTimeLimitActivity = null;
    target.mTextViewActivityPriceActivity = null;
    target.mTextViewPriceActivity = null;
    target.mTextViewActivityCountDownTip = null;
    target.mTextViewClockCountDown = null;
    target.mRelativeLayoutActivityContent = null;
    target.mScrollViewDetail = null;
    target.mFrameLayoutQr = null;

    // The listeners are anonymous classes that captured target, so leaving them on the views would
    // keep the fragment reachable through its old views. Each listener is removed before its kept
    // view is dropped, because after that the view can no longer be reached from here.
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
    btnContactSellerView.setOnClickListener(null);
    btnContactSellerView = null;
    rlayoutShopInfosView.setOnClickListener(null);
    rlayoutShopInfosView = null;
    frameLayoutQrView.setOnClickListener(null);
    frameLayoutQrView = null;
  }
}
