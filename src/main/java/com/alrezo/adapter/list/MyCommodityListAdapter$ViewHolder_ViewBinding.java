/*
 * Binds the six view fields of a commodity list row holder to the views in its row layout, and
 * clears them again on unbind. The constructor looks up each id under the source view and casts it
 * to the expected type. A missing id or a wrong type fails there, with the quoted field name in
 * the exception. Each binding can be unbound once.
 */
package com.alrezo.adapter.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.view.RoundImageView;

public class MyCommodityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; null afterwards, which is how a repeated unbind is detected.
   */
  private MyCommodityListAdapter.ViewHolder target;

  @UiThread
  public MyCommodityListAdapter$ViewHolder_ViewBinding(MyCommodityListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted name only appears in the exception message when the lookup fails.
    target.mIviewIcon = Utils.findRequiredViewAsType(source, R.id.iview_icon, "field 'mIviewIcon'", RoundImageView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mTextViewSaleType = Utils.findRequiredViewAsType(source, R.id.text_view_sale_type, "field 'mTextViewSaleType'", TextView.class);
    target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'mTxtPrice'", TextView.class);
    target.mTxtSaleNum = Utils.findRequiredViewAsType(source, R.id.txt_sale_num, "field 'mTxtSaleNum'", TextView.class);
    target.mLlayoutItem = Utils.findRequiredViewAsType(source, R.id.llayout_item, "field 'mLlayoutItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommodityListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the holder.
    this.target = null;

    target.mIviewIcon = null;
    target.mTxtName = null;
    target.mTextViewSaleType = null;
    target.mTxtPrice = null;
    target.mTxtSaleNum = null;
    target.mLlayoutItem = null;
  }
}
