/*
 * Binds the logistics manager fragment's summary views into its fields: four count labels, each
 * with the container around it, for unsent, unreceived, shop template and commodity template. Only
 * field assignment happens here, so the fragment attaches its own click handling. Unbind clears
 * the fields once and throws if called again.
 */
package com.alrezo.tornado.ui.main.mine.seller.LogisticsManager;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class LogisticsManagerFragment_ViewBinding implements Unbinder {
  private LogisticsManagerFragment target;

  /**
   * The source must be the fragment's inflated root; any missing id throws IllegalStateException
   * naming the field, leaving later fields unset.
   */
  public LogisticsManagerFragment_ViewBinding(LogisticsManagerFragment target, View source) {
    this.target = target;

    // Each count label is bound next to its container, but the lookups are independent and their
    // order does not matter.
    target.mTextViewUnSendCount = Utils.findRequiredViewAsType(source, R.id.text_view_un_send_count, "field 'mTextViewUnSendCount'", TextView.class);
    target.mRelativeLayoutUnSend = Utils.findRequiredViewAsType(source, R.id.relative_layout_un_send, "field 'mRelativeLayoutUnSend'", RelativeLayout.class);
    target.mTextViewUnReceivedCount = Utils.findRequiredViewAsType(source, R.id.text_view_un_received_count, "field 'mTextViewUnReceivedCount'", TextView.class);
    target.mRelativeLayoutUnReceived = Utils.findRequiredViewAsType(source, R.id.relative_layout_un_received, "field 'mRelativeLayoutUnReceived'", RelativeLayout.class);
    target.mTextViewShopTemplateCount = Utils.findRequiredViewAsType(source, R.id.text_view_shop_template_count, "field 'mTextViewShopTemplateCount'", TextView.class);
    target.mRelativeLayoutShopTemplate = Utils.findRequiredViewAsType(source, R.id.relative_layout_shop_template, "field 'mRelativeLayoutShopTemplate'", RelativeLayout.class);
    target.mTextViewCommodityTemplateCount = Utils.findRequiredViewAsType(source, R.id.text_view_commodity_template_count, "field 'mTextViewCommodityTemplateCount'", TextView.class);
    target.mRelativeLayoutCommodityTemplate = Utils.findRequiredViewAsType(source, R.id.relative_layout_commodity_template, "field 'mRelativeLayoutCommodityTemplate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LogisticsManagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewUnSendCount = null;
    target.mRelativeLayoutUnSend = null;
    target.mTextViewUnReceivedCount = null;
    target.mRelativeLayoutUnReceived = null;
    target.mTextViewShopTemplateCount = null;
    target.mRelativeLayoutShopTemplate = null;
    target.mTextViewCommodityTemplateCount = null;
    target.mRelativeLayoutCommodityTemplate = null;
  }
}
