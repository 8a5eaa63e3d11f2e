/*
 * Connects each widget field of the on-sale merge adapter's ViewHolder to its view in an inflated
 * row, and later releases those fields. The constructor looks up every id under the given source
 * view and assigns the typed result straight into the holder's package-visible fields. unbind
 * clears the same fields, so the holder no longer keeps the row's views reachable. Calls must go
 * in order: the constructor first, then unbind at most once.
 */
package com.alrezo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.view.RoundImageView;

public class CommodityManagerOnSaleMergeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled and cleared. unbind sets this to null, which is how a
   * repeated unbind is detected.
   */
  private CommodityManagerOnSaleMergeAdapter.ViewHolder target;

  @UiThread
  public CommodityManagerOnSaleMergeAdapter$ViewHolder_ViewBinding(
      CommodityManagerOnSaleMergeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: it throws if the id is missing or the view has another class, and
    // the quoted field name goes into the error message. The layout must therefore contain all
    // sixteen ids with these types.
    target.mIviewLogo = Utils.findRequiredViewAsType(source, R.id.iview_logo, "field 'mIviewLogo'", RoundImageView.class);
    target.mTxtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'mTxtShopName'", TextView.class);
    target.mTextViewOnSale = Utils.findRequiredViewAsType(source, R.id.text_view_on_sale, "field 'mTextViewOnSale'", ImageView.class);
    target.mTextViewPreSale = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale, "field 'mTextViewPreSale'", ImageView.class);
    target.mTextViewGroupSale = Utils.findRequiredViewAsType(source, R.id.text_view_group_sale, "field 'mTextViewGroupSale'", ImageView.class);
    target.mTextViewActivitySale = Utils.findRequiredViewAsType(source, R.id.text_view_activity_sale, "field 'mTextViewActivitySale'", ImageView.class);
    target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'mTxtPrice'", TextView.class);
    target.mCboxIsSoldout = Utils.findRequiredViewAsType(source, R.id.cbox_is_soldout, "field 'mCboxIsSoldout'", CheckBox.class);
    target.mSaleVolume = Utils.findRequiredViewAsType(source, R.id.sale_volume, "field 'mSaleVolume'", TextView.class);
    target.mCollete = Utils.findRequiredViewAsType(source, R.id.collete, "field 'mCollete'", TextView.class);
    target.mStoken = Utils.findRequiredViewAsType(source, R.id.stoken, "field 'mStoken'", TextView.class);
    target.mLlayoutTotal = Utils.findRequiredViewAsType(source, R.id.llayout_total, "field 'mLlayoutTotal'", LinearLayout.class);
    target.mTxtApplyTime = Utils.findRequiredViewAsType(source, R.id.txt_apply_time, "field 'mTxtApplyTime'", TextView.class);
    target.mTxtChange = Utils.findRequiredViewAsType(source, R.id.txt_change, "field 'mTxtChange'", TextView.class);
    target.mTxtSoldout = Utils.findRequiredViewAsType(source, R.id.txt_soldout, "field 'mTxtSoldout'", TextView.class);
    target.mLlayoutItem = Utils.findRequiredViewAsType(source, R.id.llayout_item, "field 'mLlayoutItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityManagerOnSaleMergeAdapter.ViewHolder target = this.target;
    // Clearing target before the field resets makes a second unbind throw here, instead of running
    // again without notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields assigned in the constructor, so a new bound field has to be added
    // in both places.
    target.mIviewLogo = null;
    target.mTxtShopName = null;
    target.mTextViewOnSale = null;
    target.mTextViewPreSale = null;
    target.mTextViewGroupSale = null;
    target.mTextViewActivitySale = null;
    target.mTxtPrice = null;
    target.mCboxIsSoldout = null;
    target.mSaleVolume = null;
    target.mCollete = null;
    target.mStoken = null;
    target.mLlayoutTotal = null;
    target.mTxtApplyTime = null;
    target.mTxtChange = null;
    target.mTxtSoldout = null;
    target.mLlayoutItem = null;
  }
}
