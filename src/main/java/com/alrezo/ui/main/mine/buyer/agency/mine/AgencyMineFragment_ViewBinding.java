/*
 * Connects the twenty views of the agency profile fragment's layout to its annotated fields, and
 * later disconnects them. The constructor resolves each id in the given root view, casts it to the
 * field's type and writes the result into the target fragment. unbind drops the target reference
 * and nulls the same twenty fields. ButterKnife.bind in the fragment's onCreateView produces this
 * binding, and the fragment's onDestroyView calls unbind. A second unbind throws because the
 * target is already null.
 */
package com.alrezo.ui.main.mine.buyer.agency.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.alrezo.view.RoundImageView;

public class AgencyMineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses null here as its already-cleared signal.
   */
  private AgencyMineFragment target;

  @UiThread
  public AgencyMineFragment_ViewBinding(AgencyMineFragment target, View source) {
    this.target = target;

    // A missing id, or a view of a different class, makes the lookup throw an
    // IllegalStateException with the quoted field name in its message, so the fragment's layout
    // must contain every one of these ids.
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
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTextViewOtherInfo = Utils.findRequiredViewAsType(source, R.id.text_view_other_info, "field 'mTextViewOtherInfo'", TextView.class);
    target.mLinearLayoutInviteCode = Utils.findRequiredViewAsType(source, R.id.linear_layout_invite_code, "field 'mLinearLayoutInviteCode'", LinearLayout.class);
    // The dividing line is fetched as a plain View, so no cast is checked for this id.
    target.mViewDividingLine = Utils.findRequiredView(source, R.id.view_dividing_line, "field 'mViewDividingLine'");
    target.mBlurView = Utils.findRequiredViewAsType(source, R.id.blur_view, "field 'mBlurView'", RealtimeBlurView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mLinearLayoutSpreadInfo = Utils.findRequiredViewAsType(source, R.id.linear_layout_Spread_info, "field 'mLinearLayoutSpreadInfo'", LinearLayout.class);
    target.mImageViewInfo = Utils.findRequiredViewAsType(source, R.id.image_view_info, "field 'mImageViewInfo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so the fields can still be cleared after this binding's own reference is set
    // to null.
    AgencyMineFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After this, any access to these fields on the fragment, including from a callback that
    // arrives later, meets null until a new binding is made.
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
    target.mViewDividingLine = null;
    target.mBlurView = null;
    target.mRelativeLayout = null;
    target.mLinearLayoutSpreadInfo = null;
    target.mImageViewInfo = null;
  }
}
