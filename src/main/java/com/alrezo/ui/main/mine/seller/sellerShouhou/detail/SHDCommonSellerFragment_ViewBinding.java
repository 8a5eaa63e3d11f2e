/*
 * Attaches a SHDCommonSellerFragment's view fields to views found by id under a given root view,
 * and routes clicks on two of those views to the fragment's handler methods; unbind undoes all of
 * it. The constructor looks up each id, checks it against the field's declared type and writes the
 * view straight into the target's package-visible fields, so the layout must contain every id
 * listed here. The two clickable views are also kept in this object's own fields, so unbind can
 * remove their listeners after the target's fields are cleared. unbind works once only; a second
 * call throws because target is already null.
 */
package com.alrezo.ui.main.mine.seller.sellerShouhou.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.view.RoundImageView;

public class SHDCommonSellerFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how a repeated unbind is
   * detected.
   */
  private SHDCommonSellerFragment target;

  /**
   * Kept apart from the target's field so unbind can still reach this view to remove its click
   * listener after that field has been set to null.
   */
  private View llayoutXieshangDetailView;

  private View chatLayView;

  @UiThread
  public SHDCommonSellerFragment_ViewBinding(final SHDCommonSellerFragment target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception thrown when the id is missing from
    // source or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.llayout_xieshang_detail, "field 'llayoutXieshangDetail' and method 'clickxieshang_detail'");
    target.llayoutXieshangDetail = Utils.castView(view, R.id.llayout_xieshang_detail, "field 'llayoutXieshangDetail'", LinearLayout.class);
    llayoutXieshangDetailView = view;
    // A debouncing listener ignores taps that come in right after one it has just handled, so a
    // quick double tap calls clickxieshang_detail once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickxieshang_detail();
      }
    });
    target.iviewBuyerIcon = Utils.findRequiredViewAsType(source, R.id.iview_buyer_icon, "field 'iviewBuyerIcon'", RoundImageView.class);
    target.storeBuyerUserName = Utils.findRequiredViewAsType(source, R.id.store_buyer_user_name, "field 'storeBuyerUserName'", TextView.class);
    target.iviewContactBuyer = Utils.findRequiredViewAsType(source, R.id.iview_contact_buyer, "field 'iviewContactBuyer'", ImageView.class);
    // The local view variable is reused here; its earlier value is already saved in
    // llayoutXieshangDetailView.
    view = Utils.findRequiredView(source, R.id.chat_lay, "field 'chatLay' and method 'clickcontact_seller'");
    target.chatLay = Utils.castView(view, R.id.chat_lay, "field 'chatLay'", LinearLayout.class);
    chatLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickcontact_seller();
      }
    });
    target.txtShouhouType = Utils.findRequiredViewAsType(source, R.id.txt_shouhou_type, "field 'txtShouhouType'", TextView.class);
    target.txtReturnMoney = Utils.findRequiredViewAsType(source, R.id.txt_return_money, "field 'txtReturnMoney'", TextView.class);
    target.llayoutTuikuanMoney = Utils.findRequiredViewAsType(source, R.id.llayout_tuikuan_money, "field 'llayoutTuikuanMoney'", LinearLayout.class);
    target.txtTuikuanReason = Utils.findRequiredViewAsType(source, R.id.txt_tuikuan_reason, "field 'txtTuikuanReason'", TextView.class);
    target.txtGoodName = Utils.findRequiredViewAsType(source, R.id.txt_good_name, "field 'txtGoodName'", TextView.class);
    target.txtOrderno = Utils.findRequiredViewAsType(source, R.id.txt_orderno, "field 'txtOrderno'", TextView.class);
    target.txtApplyTime = Utils.findRequiredViewAsType(source, R.id.txt_apply_time, "field 'txtApplyTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the instance field can be cleared before the view fields are
    // nulled.
    SHDCommonSellerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llayoutXieshangDetail = null;
    target.iviewBuyerIcon = null;
    target.storeBuyerUserName = null;
    target.iviewContactBuyer = null;
    target.chatLay = null;
    target.txtShouhouType = null;
    target.txtReturnMoney = null;
    target.llayoutTuikuanMoney = null;
    target.txtTuikuanReason = null;
    target.txtGoodName = null;
    target.txtOrderno = null;
    target.txtApplyTime = null;

    // Listeners are detached here, after the fields are cleared, so these views no longer hold a
    // reference back to the fragment.
    llayoutXieshangDetailView.setOnClickListener(null);
    llayoutXieshangDetailView = null;
    chatLayView.setOnClickListener(null);
    chatLayView = null;
  }
}
