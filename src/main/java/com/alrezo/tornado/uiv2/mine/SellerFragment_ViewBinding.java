/*
 * Resolves 25 views of a SellerFragment layout and writes each into the fragment field of the same
 * name. They cover the apply button, the shop profile, the balance and score rows, the order,
 * goods and function lists, the refresh container and the title bar. Within this class the
 * constructor is the only place those fields are set and unbind is the only place they are
 * cleared, so the two lists must name the same fields. The binder holds the fragment in target
 * only until the first unbind.
 */
package com.alrezo.tornado.uiv2.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;
import com.alrezo.tornado.view.RoundImageView;
import com.alrezo.tornado.view.TemplateTitleBar;

public class SellerFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null here means the bindings are already cleared.
   */
  private SellerFragment target;

  public SellerFragment_ViewBinding(SellerFragment target, View source) {
    // Lookups run in the order below. If one id is missing, the exception leaves the fields before
    // it already assigned, and no binder reaches the caller to clear them.
    this.target = target;

    target.mButtonApply = Utils.findRequiredViewAsType(source, R.id.button_apply, "field 'mButtonApply'", Button.class);
    target.mRelativeLayoutUnLogin = Utils.findRequiredViewAsType(source, R.id.relative_layout_un_login, "field 'mRelativeLayoutUnLogin'", RelativeLayout.class);
    // The avatar is requested as the app's RoundImageView, while the QR code view further down is
    // a plain android.widget.ImageView. Requesting a class that does not match the view the layout
    // actually holds makes the lookup throw.
    target.mIviewSellerAvatar = Utils.findRequiredViewAsType(source, R.id.iview_seller_avatar, "field 'mIviewSellerAvatar'", RoundImageView.class);
    target.mTextViewShopName = Utils.findRequiredViewAsType(source, R.id.text_view_shop_name, "field 'mTextViewShopName'", TextView.class);
    target.mLlayoutAuthIcon = Utils.findRequiredViewAsType(source, R.id.llayout_auth_icon, "field 'mLlayoutAuthIcon'", LinearLayout.class);
    target.mTxtAccount = Utils.findRequiredViewAsType(source, R.id.txt_account, "field 'mTxtAccount'", TextView.class);
    target.mLlayoutShopAuth = Utils.findRequiredViewAsType(source, R.id.llayout_shop_auth, "field 'mLlayoutShopAuth'", LinearLayout.class);
    target.mTxtShopGrade = Utils.findRequiredViewAsType(source, R.id.txt_shop_grade, "field 'mTxtShopGrade'", TextView.class);
    target.mIviewBuyerQrCode = Utils.findRequiredViewAsType(source, R.id.iview_buyer_qr_code, "field 'mIviewBuyerQrCode'", ImageView.class);
    target.mLinearLayoutAccount = Utils.findRequiredViewAsType(source, R.id.linear_layout_account, "field 'mLinearLayoutAccount'", LinearLayout.class);
    target.mTxtSellerBalance = Utils.findRequiredViewAsType(source, R.id.txt_seller_balance, "field 'mTxtSellerBalance'", TextView.class);
    target.mLlayoutBalance = Utils.findRequiredViewAsType(source, R.id.llayout_balance, "field 'mLlayoutBalance'", LinearLayout.class);
    target.mTxtSellerScore = Utils.findRequiredViewAsType(source, R.id.txt_seller_score, "field 'mTxtSellerScore'", TextView.class);
    target.mLlayoutSellerScore = Utils.findRequiredViewAsType(source, R.id.llayout_seller_score, "field 'mLlayoutSellerScore'", LinearLayout.class);
    target.mLlayoutReleaseCommodity = Utils.findRequiredViewAsType(source, R.id.llayout_release_commodity, "field 'mLlayoutReleaseCommodity'", LinearLayout.class);
    target.mLlayoutUserSellerLayout = Utils.findRequiredViewAsType(source, R.id.llayout_user_seller_layout, "field 'mLlayoutUserSellerLayout'", LinearLayout.class);
    target.mLinearLayoutMoreOrder = Utils.findRequiredViewAsType(source, R.id.linear_layout_more_order, "field 'mLinearLayoutMoreOrder'", LinearLayout.class);
    // Three separate RecyclerView fields come from three ids. These lists are plain androidx
    // RecyclerViews, not the SwipeRecyclerView requested for the conversation and shopping cart
    // lists.
    target.mRecyclerViewOrder = Utils.findRequiredViewAsType(source, R.id.recycler_view_order, "field 'mRecyclerViewOrder'", RecyclerView.class);
    target.mRecyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recycler_view_goods, "field 'mRecyclerViewGoods'", RecyclerView.class);
    target.mRecyclerViewFunction = Utils.findRequiredViewAsType(source, R.id.recycler_view_function, "field 'mRecyclerViewFunction'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'mLinearLayout'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLinearLayoutMoreGoods = Utils.findRequiredViewAsType(source, R.id.linear_layout_more_goods, "field 'mLinearLayoutMoreGoods'", LinearLayout.class);
    target.mLinearLayoutSetting = Utils.findRequiredViewAsType(source, R.id.linear_layout_setting, "field 'mLinearLayoutSetting'", LinearLayout.class);
    target.mTemplateBlurTitle = Utils.findRequiredViewAsType(source, R.id.template_blur_title, "field 'mTemplateBlurTitle'", TemplateTitleBar.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field before clearing the views is what makes
    // the guard work: a repeated call sees null and throws IllegalStateException instead of
    // running again.
    SellerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the fragment's references to the old view tree, so any fragment
    // code that touches these fields after unbind will see null.
    target.mButtonApply = null;
    target.mRelativeLayoutUnLogin = null;
    target.mIviewSellerAvatar = null;
    target.mTextViewShopName = null;
    target.mLlayoutAuthIcon = null;
    target.mTxtAccount = null;
    target.mLlayoutShopAuth = null;
    target.mTxtShopGrade = null;
    target.mIviewBuyerQrCode = null;
    target.mLinearLayoutAccount = null;
    target.mTxtSellerBalance = null;
    target.mLlayoutBalance = null;
    target.mTxtSellerScore = null;
    target.mLlayoutSellerScore = null;
    target.mLlayoutReleaseCommodity = null;
    target.mLlayoutUserSellerLayout = null;
    target.mLinearLayoutMoreOrder = null;
    target.mRecyclerViewOrder = null;
    target.mRecyclerViewGoods = null;
    target.mRecyclerViewFunction = null;
    target.mLinearLayout = null;
    target.mRefreshLayout = null;
    target.mLinearLayoutMoreGoods = null;
    target.mLinearLayoutSetting = null;
    target.mTemplateBlurTitle = null;
  }
}
