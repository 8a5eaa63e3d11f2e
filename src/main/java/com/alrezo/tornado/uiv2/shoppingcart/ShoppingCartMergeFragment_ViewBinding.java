/*
 * Wires thirteen views of a ShoppingCartMergeFragment layout into the fragment's fields: the list
 * and its refresh container, the edit and settlement bars, the select-all control, the total, and
 * the buttons. unbind nulls them all. The constructor needs the inflated root as source. unbind
 * may be called once, after which the binder holds no fragment.
 */
package com.alrezo.tornado.uiv2.shoppingcart;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;
import com.alrezo.tornado.view.TemplateTitleBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ShoppingCartMergeFragment_ViewBinding implements Unbinder {
  private ShoppingCartMergeFragment target;

  public ShoppingCartMergeFragment_ViewBinding(ShoppingCartMergeFragment target, View source) {
    this.target = target;

    target.mTextViewCollect = Utils.findRequiredViewAsType(source, R.id.text_view_collect, "field 'mTextViewCollect'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeRecyclerView.class);
    // Field names and id names do not line up word for word here. The edit-delete text view comes
    // from text_view_edit_delete, and the edit status container comes from
    // Relative_layout_edit_status, whose capital letter must match the resource name exactly.
    target.mEditDeleteTextView = Utils.findRequiredViewAsType(source, R.id.text_view_edit_delete, "field 'mEditDeleteTextView'", TextView.class);
    target.mEditStatusRelativeLayout = Utils.findRequiredViewAsType(source, R.id.Relative_layout_edit_status, "field 'mEditStatusRelativeLayout'", RelativeLayout.class);
    target.mSettlementSelectAllImageView = Utils.findRequiredViewAsType(source, R.id.image_view_settlement_select_all, "field 'mSettlementSelectAllImageView'", ImageView.class);
    target.mSettlementSelectAllLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_settlement_select_all, "field 'mSettlementSelectAllLinearLayout'", LinearLayout.class);
    target.mTotalMoneyTextView = Utils.findRequiredViewAsType(source, R.id.text_view_total_money, "field 'mTotalMoneyTextView'", TextView.class);
    target.mButtonSettlement = Utils.findRequiredViewAsType(source, R.id.button_settlement, "field 'mButtonSettlement'", Button.class);
    // mSettlementStatusLinearLayout is requested as a RelativeLayout from
    // relative_layout_settlement_status, so the field must be declared with a type that a
    // RelativeLayout can be assigned to.
    target.mSettlementStatusLinearLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout_settlement_status, "field 'mSettlementStatusLinearLayout'", RelativeLayout.class);
    target.mTextViewLightningClear = Utils.findRequiredViewAsType(source, R.id.text_view_lightning_clear, "field 'mTextViewLightningClear'", TextView.class);
    target.mTemplateBlurTitle = Utils.findRequiredViewAsType(source, R.id.template_blur_title, "field 'mTemplateBlurTitle'", TemplateTitleBar.class);
    // Two ImageView classes are used in this file. The select-all icon is the
    // android.widget.ImageView from the imports, so the back-to-top button names
    // carbon.widget.ImageView in full.
    target.mFloatActionButtonBackTop = Utils.findRequiredViewAsType(source, R.id.float_action_button_back_top, "field 'mFloatActionButtonBackTop'", carbon.widget.ImageView.class);
  }

  @Override
  public void unbind() {
    // A second unbind finds target null and throws.
    ShoppingCartMergeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewCollect = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEditDeleteTextView = null;
    target.mEditStatusRelativeLayout = null;
    target.mSettlementSelectAllImageView = null;
    target.mSettlementSelectAllLinearLayout = null;
    target.mTotalMoneyTextView = null;
    target.mButtonSettlement = null;
    target.mSettlementStatusLinearLayout = null;
    target.mTextViewLightningClear = null;
    target.mTemplateBlurTitle = null;
    target.mFloatActionButtonBackTop = null;
  }
}
