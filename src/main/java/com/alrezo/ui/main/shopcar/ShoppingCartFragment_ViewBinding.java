/*
 * Binds the title, count, collect, list, edit and settlement views of ShoppingCartFragment from
 * the source view by resource id, and sets them all back to null on unbind. The constructor fills
 * every field as soon as it runs, so the fragment can use them only after the binding has been
 * created. Once unbind has run, those fields are null until a new binding is made.
 */
package com.alrezo.ui.main.shopcar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public
class ShoppingCartFragment_ViewBinding implements Unbinder {
  private ShoppingCartFragment target;

  @UiThread
  public ShoppingCartFragment_ViewBinding(ShoppingCartFragment target, View source) {
    this.target = target;

    // Each lookup throws at once if its id is missing from the layout or the view is of another
    // type, so a layout change that drops any of these ids fails here instead of later.
    target.mCountNumber = Utils.findRequiredViewAsType(source, R.id.count_number, "field 'mCountNumber'", TextView.class);
    target.textViewCollect = Utils.findRequiredViewAsType(source, R.id.text_view_collect, "field 'textViewCollect'", TextView.class);
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", RelativeLayout.class);
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", XRecyclerView.class);
    target.mEditDeleteTextView = Utils.findRequiredViewAsType(source, R.id.text_view_edit_delete, "field 'mEditDeleteTextView'", TextView.class);
    target.mEditStatusRelativeLayout = Utils.findRequiredViewAsType(source, R.id.Relative_layout_edit_status, "field 'mEditStatusRelativeLayout'", RelativeLayout.class);
    target.mSettlementSelectAllImageView = Utils.findRequiredViewAsType(source, R.id.image_view_settlement_select_all, "field 'mSettlementSelectAllImageView'", ImageView.class);
    target.mSettlementSelectAllLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_settlement_select_all, "field 'mSettlementSelectAllLinearLayout'", LinearLayout.class);
    target.mTotalMoneyTextView = Utils.findRequiredViewAsType(source, R.id.text_view_total_money, "field 'mTotalMoneyTextView'", TextView.class);
    // The id and the field name both say status, and the lookup expects a RelativeLayout.
    target.mSettlementStatusLinearLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout_settlement_status, "field 'mSettlementStatusLinearLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public
  void unbind() {
    ShoppingCartFragment target = this.target;
    // Dropping the target first makes any later unbind call throw instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the fragment holds no references to
    // the old views once its layout is gone.
    target.mCountNumber = null;
    target.textViewCollect = null;
    target.mTitleBack = null;
    target.mTitleCenter = null;
    target.mTitleRight = null;
    target.mRecyclerView = null;
    target.mEditDeleteTextView = null;
    target.mEditStatusRelativeLayout = null;
    target.mSettlementSelectAllImageView = null;
    target.mSettlementSelectAllLinearLayout = null;
    target.mTotalMoneyTextView = null;
    target.mSettlementStatusLinearLayout = null;
  }
}
