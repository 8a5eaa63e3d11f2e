/*
 * Connects the buyer page's fields to the views inside the page's root view. The constructor looks
 * up each required view by id under the given source, checks its class and assigns it to the
 * matching field on the fragment. unbind() nulls all of those fields and the target. It can be
 * called only once per binding, because a second call finds the target cleared and throws. No
 * listeners are set here, so unbinding only clears references.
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
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;
import com.alrezo.view.RoundImageView;

public class BuyerFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; nulled by unbind() so a repeated call can be detected.
   */
  private BuyerFragment target;

  @UiThread
  public BuyerFragment_ViewBinding(BuyerFragment target, View source) {
    // source is the page's inflated root, and every id below must be found inside it, or the
    // lookup throws with the quoted field name.
    this.target = target;

    // Each lookup finds the view by id and checks it is the field's declared class in one step.
    target.mRecyclerViewBuyer = Utils.findRequiredViewAsType(source, R.id.recycler_view_buyer, "field 'mRecyclerViewBuyer'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mIviewBuyerAvatar = Utils.findRequiredViewAsType(source, R.id.iview_buyer_avatar, "field 'mIviewBuyerAvatar'", RoundImageView.class);
    target.mTxtBuyerNickname = Utils.findRequiredViewAsType(source, R.id.txt_buyer_nickname, "field 'mTxtBuyerNickname'", TextView.class);
    target.mTxtBuyerAccount = Utils.findRequiredViewAsType(source, R.id.txt_buyer_account, "field 'mTxtBuyerAccount'", TextView.class);
    target.mIviewBuyerQrCode = Utils.findRequiredViewAsType(source, R.id.iview_buyer_qr_code, "field 'mIviewBuyerQrCode'", ImageView.class);
    target.mTxtSellerBalance = Utils.findRequiredViewAsType(source, R.id.txt_seller_balance, "field 'mTxtSellerBalance'", TextView.class);
    target.mLlayoutBalanceBuyer = Utils.findRequiredViewAsType(source, R.id.llayout_balance_buyer, "field 'mLlayoutBalanceBuyer'", LinearLayout.class);
    target.mTxtBuyerScore = Utils.findRequiredViewAsType(source, R.id.txt_buyer_score, "field 'mTxtBuyerScore'", TextView.class);
    target.mLlayoutBuyerScore = Utils.findRequiredViewAsType(source, R.id.llayout_buyer_score, "field 'mLlayoutBuyerScore'", LinearLayout.class);
    target.mLlayoutUserBuyerLayout = Utils.findRequiredViewAsType(source, R.id.llayout_user_buyer_layout, "field 'mLlayoutUserBuyerLayout'", LinearLayout.class);
    target.mTxtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'mTxtShopName'", TextView.class);
    target.mLlayoutLoginoutLayout = Utils.findRequiredViewAsType(source, R.id.llayout_loginout_layout, "field 'mLlayoutLoginoutLayout'", LinearLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyerFragment target = this.target;
    // A second unbind() fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the page's views be released while the fragment object itself is kept.
    target.mRecyclerViewBuyer = null;
    target.mRefreshLayout = null;
    target.mIviewBuyerAvatar = null;
    target.mTxtBuyerNickname = null;
    target.mTxtBuyerAccount = null;
    target.mIviewBuyerQrCode = null;
    target.mTxtSellerBalance = null;
    target.mLlayoutBalanceBuyer = null;
    target.mTxtBuyerScore = null;
    target.mLlayoutBuyerScore = null;
    target.mLlayoutUserBuyerLayout = null;
    target.mTxtShopName = null;
    target.mLlayoutLoginoutLayout = null;
    target.mLinearLayout = null;
  }
}
