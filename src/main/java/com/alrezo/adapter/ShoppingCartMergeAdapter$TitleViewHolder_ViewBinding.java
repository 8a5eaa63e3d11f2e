/*
 * Binds the views of a shop title row to the fields of ShoppingCartMergeAdapter.TitleViewHolder,
 * and clears them again. The constructor finds each view by id under source, so source must be
 * inflated from the title layout. unbind clears target before the fields, so only the first call
 * succeeds.
 */
package com.alrezo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class ShoppingCartMergeAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind; a null value means the bindings are already gone.
   */
  private ShoppingCartMergeAdapter.TitleViewHolder target;

  @UiThread
  public ShoppingCartMergeAdapter$TitleViewHolder_ViewBinding(ShoppingCartMergeAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has another type;
    // the quoted field name appears in that message.
    target.mImageSelectTag = Utils.findRequiredViewAsType(source, R.id.image_select_tag, "field 'mImageSelectTag'", ImageView.class);
    target.mImageViewShopTip = Utils.findRequiredViewAsType(source, R.id.image_view_shop_tip, "field 'mImageViewShopTip'", ImageView.class);
    target.mImageViewEnterShop = Utils.findRequiredViewAsType(source, R.id.image_view_enter_shop, "field 'mImageViewEnterShop'", ImageView.class);
    target.mFrameLayoutCheckBox = Utils.findRequiredViewAsType(source, R.id.frame_layout_check_box, "field 'mFrameLayoutCheckBox'", FrameLayout.class);
    target.mTextViewShopName = Utils.findRequiredViewAsType(source, R.id.text_view_shop_name, "field 'mTextViewShopName'", TextView.class);
    target.mLinearLayoutShopName = Utils.findRequiredViewAsType(source, R.id.linear_layout_shop_name, "field 'mLinearLayoutShopName'", LinearLayout.class);
    target.mTextViewGuessFavorite = Utils.findRequiredViewAsType(source, R.id.text_view_guess_favorite, "field 'mTextViewGuessFavorite'", TextView.class);
    target.mRelativeLayoutGuessFavorite = Utils.findRequiredViewAsType(source, R.id.relative_layout_guess_favorite, "field 'mRelativeLayoutGuessFavorite'", RelativeLayout.class);
    // CardView here is the support-library class, so the layout must use that same class for the
    // cast to pass.
    target.mCardViewGuessFavorite = Utils.findRequiredViewAsType(source, R.id.card_view_guess_favorite, "field 'mCardViewGuessFavorite'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartMergeAdapter.TitleViewHolder target = this.target;
    // Guards against unbinding twice, which would otherwise go unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing every view reference keeps a detached holder from pinning the row's layout in
    // memory.
    target.mImageSelectTag = null;
    target.mImageViewShopTip = null;
    target.mImageViewEnterShop = null;
    target.mFrameLayoutCheckBox = null;
    target.mTextViewShopName = null;
    target.mLinearLayoutShopName = null;
    target.mTextViewGuessFavorite = null;
    target.mRelativeLayoutGuessFavorite = null;
    target.mCardViewGuessFavorite = null;
  }
}
