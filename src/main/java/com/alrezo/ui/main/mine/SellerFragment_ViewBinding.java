/*
 * Binds the views of an inflated seller layout to a SellerFragment's fields and sends clicks on
 * six of them (avatar, QR code, balance, score, release commodity, logout row) to the fragment's
 * click method. The constructor does all the lookups at once, and unbind later undoes them. unbind
 * may be called only once per binding: it clears the fragment reference, so a second call throws.
 */
package com.alrezo.ui.main.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;
import com.alrezo.view.RoundImageView;

public class SellerFragment_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards, which is how unbind detects a repeated
   * call.
   */
  private SellerFragment target;

  /**
   * The clickable views are kept here, separately from the fragment's fields, so unbind can still
   * detach their listeners after it has nulled those fields.
   */
  private View avatarView;

  private View shopQrCodeView;

  private View balanceView;

  private View sellerScoreView;

  private View releaseCommodityView;

  private View loginoutLayoutView;

  @UiThread
  public SellerFragment_ViewBinding(final SellerFragment target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first, then cast, because the same instance is needed for the field,
    // the listener and the saved reference.
    view = Utils.findRequiredView(source, R.id.iview_seller_avatar, "field 'mIviewSellerAvatar' and method 'click'");
    target.mIviewSellerAvatar = Utils.castView(view, R.id.iview_seller_avatar, "field 'mIviewSellerAvatar'", RoundImageView.class);
    avatarView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the main thread clears
    // the previous debounced click, so a quick double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six handlers call the same method with the tapped view, so click must tell them
        // apart itself, for example by view id.
        target.click(p0);
      }
    });
    // Views with no click handler are found and cast in a single call, and no reference to them is
    // kept here.
    target.mTextViewShopName = Utils.findRequiredViewAsType(source, R.id.text_view_shop_name, "field 'mTextViewShopName'", TextView.class);
    target.mLlayoutAuthIcon = Utils.findRequiredViewAsType(source, R.id.llayout_auth_icon, "field 'mLlayoutAuthIcon'", LinearLayout.class);
    target.mTxtAccount = Utils.findRequiredViewAsType(source, R.id.txt_account, "field 'mTxtAccount'", TextView.class);
    target.mLlayoutShopAuth = Utils.findRequiredViewAsType(source, R.id.llayout_shop_auth, "field 'mLlayoutShopAuth'", LinearLayout.class);
    target.mTxtShopGrade = Utils.findRequiredViewAsType(source, R.id.txt_shop_grade, "field 'mTxtShopGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iview_shop_qr_code, "field 'mIviewShopQrCode' and method 'click'");
    target.mIviewShopQrCode = Utils.castView(view, R.id.iview_shop_qr_code, "field 'mIviewShopQrCode'", ImageView.class);
    shopQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mTxtSellerBalance = Utils.findRequiredViewAsType(source, R.id.txt_seller_balance, "field 'mTxtSellerBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llayout_balance, "field 'mLlayoutBalance' and method 'click'");
    target.mLlayoutBalance = Utils.castView(view, R.id.llayout_balance, "field 'mLlayoutBalance'", LinearLayout.class);
    balanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mTxtSellerScore = Utils.findRequiredViewAsType(source, R.id.txt_seller_score, "field 'mTxtSellerScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llayout_seller_score, "field 'mLlayoutSellerScore' and method 'click'");
    target.mLlayoutSellerScore = Utils.castView(view, R.id.llayout_seller_score, "field 'mLlayoutSellerScore'", LinearLayout.class);
    sellerScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_release_commodity, "field 'mLlayoutReleaseCommodity' and method 'click'");
    target.mLlayoutReleaseCommodity = Utils.castView(view, R.id.llayout_release_commodity, "field 'mLlayoutReleaseCommodity'", LinearLayout.class);
    releaseCommodityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mLlayoutUserSellerLayout = Utils.findRequiredViewAsType(source, R.id.llayout_user_seller_layout, "field 'mLlayoutUserSellerLayout'", LinearLayout.class);
    target.mTxtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'mTxtShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llayout_loginout_layout, "field 'mLlayoutLoginoutLayout' and method 'click'");
    target.mLlayoutLoginoutLayout = Utils.castView(view, R.id.llayout_loginout_layout, "field 'mLlayoutLoginoutLayout'", LinearLayout.class);
    loginoutLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mRecyclerViewSeller = Utils.findRequiredViewAsType(source, R.id.recycler_view_seller, "field 'mRecyclerViewSeller'", RecyclerView.class);
    // The refresh layout is bound last; the fragment's fields are all set only after the
    // constructor returns without an exception.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Must be called at most once; afterwards every bound field on the fragment is null, so the
   * fragment must not touch them.
   */
  @Override
  @CallSuper
  public void unbind() {
    SellerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second call hits the check above even if this call failed
    // partway.
    this.target = null;

    target.mIviewSellerAvatar = null;
    target.mTextViewShopName = null;
    target.mLlayoutAuthIcon = null;
    target.mTxtAccount = null;
    target.mLlayoutShopAuth = null;
    target.mTxtShopGrade = null;
    target.mIviewShopQrCode = null;
    target.mTxtSellerBalance = null;
    target.mLlayoutBalance = null;
    target.mTxtSellerScore = null;
    target.mLlayoutSellerScore = null;
    target.mLlayoutReleaseCommodity = null;
    target.mLlayoutUserSellerLayout = null;
    target.mTxtShopName = null;
    target.mLlayoutLoginoutLayout = null;
    target.mRecyclerViewSeller = null;
    target.mRefreshLayout = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures the fragment, so the views no longer keep the fragment reachable.
    avatarView.setOnClickListener(null);
    avatarView = null;
    shopQrCodeView.setOnClickListener(null);
    shopQrCodeView = null;
    balanceView.setOnClickListener(null);
    balanceView = null;
    sellerScoreView.setOnClickListener(null);
    sellerScoreView = null;
    releaseCommodityView.setOnClickListener(null);
    releaseCommodityView = null;
    loginoutLayoutView.setOnClickListener(null);
    // The last saved view is released, so this binding now holds no views and no fragment.
    loginoutLayoutView = null;
  }
}
