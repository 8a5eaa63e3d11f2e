/*
 * Binds AgencyMineFragment's profile, balance, score, spread-info, group and invite entries,
 * refresh layout and blur views by id from a root view, then nulls the same nineteen fields in
 * unbind(). No listeners are attached here. The layout must hold every id, and unbind() may run
 * only once.
 */
package com.alrezo.tornado.ui.main.mine.buyer.agency.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mmin18.widget.RealtimeBlurView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;
import com.alrezo.tornado.view.RoundImageView;

public class AgencyMineFragment_ViewBinding implements Unbinder {
  private AgencyMineFragment target;

  /**
   * Lookups run top to bottom; the first one whose id is missing under source, or whose view is
   * not of the requested class, throws, leaving the fields above it set and those below it
   * untouched.
   */
  public AgencyMineFragment_ViewBinding(AgencyMineFragment target, View source) {
    this.target = target;

    // The view at this id must be a RoundImageView; a plain ImageView in the layout makes the cast
    // fail.
    target.mIviewBuyerAvatar = Utils.findRequiredViewAsType(source, R.id.iview_buyer_avatar, "field 'mIviewBuyerAvatar'", RoundImageView.class);
    target.mTxtBuyerNickname = Utils.findRequiredViewAsType(source, R.id.txt_buyer_nickname, "field 'mTxtBuyerNickname'", TextView.class);
    target.mTxtBuyerAccount = Utils.findRequiredViewAsType(source, R.id.txt_buyer_account, "field 'mTxtBuyerAccount'", TextView.class);
    target.mIviewBuyerQrCode = Utils.findRequiredViewAsType(source, R.id.iview_buyer_qr_code, "field 'mIviewBuyerQrCode'", ImageView.class);
    target.mTxtSellerBalance = Utils.findRequiredViewAsType(source, R.id.txt_seller_balance, "field 'mTxtSellerBalance'", TextView.class);
    target.mLlayoutBalanceBuyer = Utils.findRequiredViewAsType(source, R.id.llayout_balance_buyer, "field 'mLlayoutBalanceBuyer'", LinearLayout.class);
    target.mTxtBuyerScore = Utils.findRequiredViewAsType(source, R.id.txt_buyer_score, "field 'mTxtBuyerScore'", TextView.class);
    target.mLlayoutBuyerScore = Utils.findRequiredViewAsType(source, R.id.llayout_buyer_score, "field 'mLlayoutBuyerScore'", LinearLayout.class);
    target.mLinearLayoutCashIntegral = Utils.findRequiredViewAsType(source, R.id.linear_layout_cash_integral, "field 'mLinearLayoutCashIntegral'", LinearLayout.class);
    target.mTextViewSpreadTip = Utils.findRequiredViewAsType(source, R.id.text_view_spread_tip, "field 'mTextViewSpreadTip'", TextView.class);
    target.mLinearLayoutCreateGroup = Utils.findRequiredViewAsType(source, R.id.linear_layout_create_group, "field 'mLinearLayoutCreateGroup'", LinearLayout.class);
    target.mLinearLayoutNewbieGuide = Utils.findRequiredViewAsType(source, R.id.linear_layout_newbie_guide, "field 'mLinearLayoutNewbieGuide'", LinearLayout.class);
    // The refresh layout must be a SmartRefreshLayout; a different class at this id makes the cast
    // fail.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTextViewOtherInfo = Utils.findRequiredViewAsType(source, R.id.text_view_other_info, "field 'mTextViewOtherInfo'", TextView.class);
    target.mLinearLayoutInviteCode = Utils.findRequiredViewAsType(source, R.id.linear_layout_invite_code, "field 'mLinearLayoutInviteCode'", LinearLayout.class);
    target.mBlurView = Utils.findRequiredViewAsType(source, R.id.blur_view, "field 'mBlurView'", RealtimeBlurView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mLinearLayoutSpreadInfo = Utils.findRequiredViewAsType(source, R.id.linear_layout_Spread_info, "field 'mLinearLayoutSpreadInfo'", LinearLayout.class);
    // The last lookup; if it throws, the other eighteen fields are already set.
    target.mImageViewInfo = Utils.findRequiredViewAsType(source, R.id.image_view_info, "field 'mImageViewInfo'", ImageView.class);
  }

  @Override
  public void unbind() {
    AgencyMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before clearing the fields means a second unbind() throws at the check
    // above instead of repeating the work.
    this.target = null;

    // Clearing each bound field releases the fragment's references to the views found in the
    // constructor.
    target.mIviewBuyerAvatar = null;
    target.mTxtBuyerNickname = null;
    target.mTxtBuyerAccount = null;
    target.mIviewBuyerQrCode = null;
    target.mTxtSellerBalance = null;
    target.mLlayoutBalanceBuyer = null;
    target.mTxtBuyerScore = null;
    target.mLlayoutBuyerScore = null;
    target.mLinearLayoutCashIntegral = null;
    target.mTextViewSpreadTip = null;
    target.mLinearLayoutCreateGroup = null;
    target.mLinearLayoutNewbieGuide = null;
    target.mRefreshLayout = null;
    target.mTextViewOtherInfo = null;
    target.mLinearLayoutInviteCode = null;
    target.mBlurView = null;
    target.mRelativeLayout = null;
    target.mLinearLayoutSpreadInfo = null;
    target.mImageViewInfo = null;
  }
}
