/*
 * Looks up the seventeen views that one product-list row needs from the row's root view and stores
 * each in the matching field of the adapter's ViewHolder. Later it clears those fields again. The
 * constructor does all the lookups at once. unbind drops the holder reference and then nulls every
 * field it set. unbind can succeed only once per binding instance, because the cleared reference
 * is how a repeat call is detected.
 */
package com.alrezo.ui.main.mine.buyer.agency.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.view.ZhengfangxingImageView;

/**
 * ViewHolder 绑定类
 */
public class AgencyProductListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding writes; it is non-null from construction until the first
   * unbind and null afterwards.
   */
  private AgencyProductListAdapter.ViewHolder target;

  /**
   * Every lookup is required: if source has no view with the id, or the view has another class,
   * the call fails with an exception instead of leaving the field null. The quoted field name is
   * only used in that error message.
   */
  @UiThread
  public AgencyProductListAdapter$ViewHolder_ViewBinding(AgencyProductListAdapter.ViewHolder target,
      View source) {
    // Kept so that unbind can later reach the same holder and null exactly the fields set below.
    this.target = target;

    // The view under this id must be the project's own ZhengfangxingImageView class, not a plain
    // ImageView, or the typed lookup fails.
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
    target.mTextViewAgencySharePriceTip = Utils.findRequiredViewAsType(source, R.id.text_view_agency_share_price_tip, "field 'mTextViewAgencySharePriceTip'", TextView.class);
    target.mTextViewAgencySharePriceOne = Utils.findRequiredViewAsType(source, R.id.text_view_agency_share_price_one, "field 'mTextViewAgencySharePriceOne'", TextView.class);
    target.mTextViewAgencySharePriceTwo = Utils.findRequiredViewAsType(source, R.id.text_view_agency_share_price_two, "field 'mTextViewAgencySharePriceTwo'", TextView.class);
    target.mLinearLayoutAgencyShare = Utils.findRequiredViewAsType(source, R.id.linear_layout_agency_share, "field 'mLinearLayoutAgencyShare'", LinearLayout.class);
    // The card lookup expects the support-library CardView, so the layout must use that class.
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
    target.mLinearLayoutItem = Utils.findRequiredViewAsType(source, R.id.linear_layout_item, "field 'mLinearLayoutItem'", LinearLayout.class);
  }

  /**
   * CallSuper obliges any overriding subclass to call this method so the holder's fields still get
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    AgencyProductListAdapter.ViewHolder target = this.target;
    // A second unbind on the same binding fails here, since the reference was cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so the binding is marked as used even though the
    // local copy is still needed below.
    this.target = null;

    // After these assignments every view field of the holder is null, so the holder must not be
    // bound to data again.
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
    target.mTextViewAgencySharePriceTip = null;
    target.mTextViewAgencySharePriceOne = null;
    target.mTextViewAgencySharePriceTwo = null;
    target.mLinearLayoutAgencyShare = null;
    target.mCardView = null;
    target.mLinearLayoutItem = null;
  }
}
