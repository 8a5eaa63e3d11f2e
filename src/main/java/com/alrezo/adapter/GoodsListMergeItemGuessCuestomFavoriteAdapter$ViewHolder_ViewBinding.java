/*
 * Connects each view field of a GoodsListMergeItemGuessCuestomFavoriteAdapter.ViewHolder to a
 * widget looked up by id in the inflated item view, and later clears those fields. The constructor
 * does every lookup at once and keeps the holder in target. unbind reads target, nulls it and then
 * nulls each view field. Construction must come before unbind, and unbind can run only once per
 * binding.
 */
package com.alrezo.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.ZhengfangxingImageView;

public class GoodsListMergeItemGuessCuestomFavoriteAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is non-null from construction until unbind, which uses null
   * here to detect a second call.
   */
  private GoodsListMergeItemGuessCuestomFavoriteAdapter.ViewHolder target;

  /**
   * Runs on the UI thread. source must contain all thirteen ids with matching widget types, or the
   * lookup throws with the quoted field name in its message. The adapter can inflate either the
   * grid or the list layout, so both need every id.
   */
  @UiThread
  public GoodsListMergeItemGuessCuestomFavoriteAdapter$ViewHolder_ViewBinding(
      GoodsListMergeItemGuessCuestomFavoriteAdapter.ViewHolder target, View source) {
    this.target = target;

    // This id must be declared in the layout as a ZhengfangxingImageView, not a plain ImageView,
    // or the type check in the lookup fails.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ZhengfangxingImageView.class);
    target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.text_view_name, "field 'mTextViewName'", TextView.class);
    target.mImageViewSaleNow = Utils.findRequiredViewAsType(source, R.id.image_view_sale_now, "field 'mImageViewSaleNow'", ImageView.class);
    target.mImageViewSalePre = Utils.findRequiredViewAsType(source, R.id.image_view_sale_pre, "field 'mImageViewSalePre'", ImageView.class);
    target.mImageViewSaleGroup = Utils.findRequiredViewAsType(source, R.id.image_view_sale_group, "field 'mImageViewSaleGroup'", ImageView.class);
    target.mImageViewSaleActivity = Utils.findRequiredViewAsType(source, R.id.image_view_sale_activity, "field 'mImageViewSaleActivity'", ImageView.class);
    target.mLinearLayoutSalesType = Utils.findRequiredViewAsType(source, R.id.linear_layout_sales_type, "field 'mLinearLayoutSalesType'", LinearLayout.class);
    target.mTextViewPrice = Utils.findRequiredViewAsType(source, R.id.text_view_price, "field 'mTextViewPrice'", TextView.class);
    target.mTextViewPeopleNum = Utils.findRequiredViewAsType(source, R.id.text_view_people_num, "field 'mTextViewPeopleNum'", TextView.class);
    target.mTextViewShopName = Utils.findRequiredViewAsType(source, R.id.text_view_shop_name, "field 'mTextViewShopName'", TextView.class);
    target.mLinearLayoutShopName = Utils.findRequiredViewAsType(source, R.id.linear_layout_shop_name, "field 'mLinearLayoutShopName'", LinearLayout.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
    target.mLinearLayoutItem = Utils.findRequiredViewAsType(source, R.id.linear_layout_item, "field 'mLinearLayoutItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the field be nulled before the views are released. A repeat call
    // finds null and throws IllegalStateException.
    GoodsListMergeItemGuessCuestomFavoriteAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTextViewName = null;
    target.mImageViewSaleNow = null;
    target.mImageViewSalePre = null;
    target.mImageViewSaleGroup = null;
    target.mImageViewSaleActivity = null;
    target.mLinearLayoutSalesType = null;
    target.mTextViewPrice = null;
    target.mTextViewPeopleNum = null;
    target.mTextViewShopName = null;
    target.mLinearLayoutShopName = null;
    target.mCardView = null;
    target.mLinearLayoutItem = null;
  }
}
