/*
 * Connects an AgencyOrderAdapter.ViewHolder to the views of one inflated item layout, and later
 * releases them. The constructor looks up sixteen views by resource id under the given root and
 * writes them into the holder's fields. unbind clears the same fields and the stored target. So
 * unbind must follow construction, and it may run only once per instance.
 */
package com.alrezo.ui.main.mine.buyer.agency.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.view.ZhengfangxingImageView;

public class AgencyOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private AgencyOrderAdapter.ViewHolder target;

  /**
   * Must run on the UI thread. source is the item root view passed to ButterKnife.bind, and every
   * id below is searched for beneath it.
   */
  @UiThread
  public AgencyOrderAdapter$ViewHolder_ViewBinding(AgencyOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type. The layout and these ids must therefore change together.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ZhengfangxingImageView.class);
    target.mTextViewGoodsName = Utils.findRequiredViewAsType(source, R.id.text_view_goods_name, "field 'mTextViewGoodsName'", TextView.class);
    target.mTextViewShopName = Utils.findRequiredViewAsType(source, R.id.text_view_shop_name, "field 'mTextViewShopName'", TextView.class);
    target.mTextViewPayoff = Utils.findRequiredViewAsType(source, R.id.text_view_payoff, "field 'mTextViewPayoff'", TextView.class);
    target.mTextViewReceived = Utils.findRequiredViewAsType(source, R.id.text_view_received, "field 'mTextViewReceived'", TextView.class);
    target.mTextViewSettlement = Utils.findRequiredViewAsType(source, R.id.text_view_settlement, "field 'mTextViewSettlement'", TextView.class);
    target.mTextViewFrozen = Utils.findRequiredViewAsType(source, R.id.text_view_frozen, "field 'mTextViewFrozen'", TextView.class);
    target.mTextViewFailure = Utils.findRequiredViewAsType(source, R.id.text_view_failure, "field 'mTextViewFailure'", TextView.class);
    target.mTextViewPayPrice = Utils.findRequiredViewAsType(source, R.id.text_view_pay_price, "field 'mTextViewPayPrice'", TextView.class);
    target.mTextViewCommission = Utils.findRequiredViewAsType(source, R.id.text_view_commission, "field 'mTextViewCommission'", TextView.class);
    target.mTextViewCreateTime = Utils.findRequiredViewAsType(source, R.id.text_view_create_time, "field 'mTextViewCreateTime'", TextView.class);
    target.mTextViewSettlementTime = Utils.findRequiredViewAsType(source, R.id.text_view_settlement_time, "field 'mTextViewSettlementTime'", TextView.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
    target.mLinearLayoutItem = Utils.findRequiredViewAsType(source, R.id.linear_layout_item, "field 'mLinearLayoutItem'", LinearLayout.class);
    target.mTextViewPercent = Utils.findRequiredViewAsType(source, R.id.text_view_percent, "field 'mTextViewPercent'", TextView.class);
    target.mLinearLayoutPercent = Utils.findRequiredViewAsType(source, R.id.linear_layout_percent, "field 'mLinearLayoutPercent'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call it, because it is what clears the fields set in the
   * constructor.
   */
  @Override
  @CallSuper
  public void unbind() {
    AgencyOrderAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the holder no longer keeps the item views reachable.
    target.mImageView = null;
    target.mTextViewGoodsName = null;
    target.mTextViewShopName = null;
    target.mTextViewPayoff = null;
    target.mTextViewReceived = null;
    target.mTextViewSettlement = null;
    target.mTextViewFrozen = null;
    target.mTextViewFailure = null;
    target.mTextViewPayPrice = null;
    target.mTextViewCommission = null;
    target.mTextViewCreateTime = null;
    target.mTextViewSettlementTime = null;
    target.mCardView = null;
    target.mLinearLayoutItem = null;
    target.mTextViewPercent = null;
    target.mLinearLayoutPercent = null;
  }
}
