/*
 * Binds SHDCommonFragment's views to its fields and sends three clicks (xieshang detail, contact
 * seller, chat area) to its methods. Unlike the activity bindings, there is only a constructor
 * that takes the root view, because a fragment has no window to search. The caller supplies the
 * inflated view, and every id must be found under it. Each clickable view is stored in a private
 * field so unbind can remove its listener after the target fields are nulled. unbind may run once;
 * a second call throws.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class SHDCommonFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null here makes any later unbind throw.
   */
  private SHDCommonFragment target;

  /**
   * Holds the xieshang detail row separately so its listener survives the nulling of
   * target.llayoutXieshangDetail in unbind.
   */
  private View xieshangDetailListenerView;
  private View contactSellerListenerView;
  private View chatLayListenerView;

  /**
   * source must be the fragment's own inflated root. A view from another layout makes the first
   * required lookup throw IllegalStateException.
   */
  public SHDCommonFragment_ViewBinding(SHDCommonFragment target, View source) {
    this.target = target;

    View view;
    // The LinearLayout row itself is the click target, so a tap anywhere in it calls
    // clickxieshang_detail.
    view = Utils.findRequiredView(source, R.id.llayout_xieshang_detail, "field 'llayoutXieshangDetail' and method 'clickxieshang_detail'");
    target.llayoutXieshangDetail = Utils.castView(view, R.id.llayout_xieshang_detail, "field 'llayoutXieshangDetail'", LinearLayout.class);
    xieshangDetailListenerView = view;
    // The listener captures target, which is not reassigned and so is effectively final. That
    // reference lasts until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickxieshang_detail();
      }
    });
    target.iviewShopIcon = Utils.findRequiredViewAsType(source, R.id.iview_shop_icon, "field 'iviewShopIcon'", ImageView.class);
    target.storeUserName = Utils.findRequiredViewAsType(source, R.id.store_user_name, "field 'storeUserName'", TextView.class);
    // The contact seller icon is both a bound ImageView field and the click source for
    // clickcontact_seller.
    view = Utils.findRequiredView(source, R.id.iview_contact_seller, "field 'iviewContactSeller' and method 'clickcontact_seller'");
    target.iviewContactSeller = Utils.castView(view, R.id.iview_contact_seller, "field 'iviewContactSeller'", ImageView.class);
    contactSellerListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickcontact_seller();
      }
    });
    // The chat_lay layout is routed to clickshop, not to a chat method, so changing its behaviour
    // means editing clickshop.
    view = Utils.findRequiredView(source, R.id.chat_lay, "field 'chatLay' and method 'clickshop'");
    target.chatLay = Utils.castView(view, R.id.chat_lay, "field 'chatLay'", LinearLayout.class);
    chatLayListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickshop();
      }
    });
    target.txtShouhouType = Utils.findRequiredViewAsType(source, R.id.txt_shouhou_type, "field 'txtShouhouType'", TextView.class);
    target.txtReturnMoney = Utils.findRequiredViewAsType(source, R.id.txt_return_money, "field 'txtReturnMoney'", TextView.class);
    target.txtTuikuanReason = Utils.findRequiredViewAsType(source, R.id.txt_tuikuan_reason, "field 'txtTuikuanReason'", TextView.class);
    target.txtGoodName = Utils.findRequiredViewAsType(source, R.id.txt_good_name, "field 'txtGoodName'", TextView.class);
    target.txtOrderno = Utils.findRequiredViewAsType(source, R.id.txt_orderno, "field 'txtOrderno'", TextView.class);
    target.txtApplyTime = Utils.findRequiredViewAsType(source, R.id.txt_apply_time, "field 'txtApplyTime'", TextView.class);
    // If this last lookup fails, the fields assigned above stay set and this one stays unassigned.
    target.llayoutTuikuanMoney = Utils.findRequiredViewAsType(source, R.id.llayout_tuikuan_money, "field 'llayoutTuikuanMoney'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SHDCommonFragment target = this.target;
    // Fails fast on a second unbind, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llayoutXieshangDetail = null;
    target.iviewShopIcon = null;
    target.storeUserName = null;
    target.iviewContactSeller = null;
    target.chatLay = null;
    target.txtShouhouType = null;
    target.txtReturnMoney = null;
    target.txtTuikuanReason = null;
    target.txtGoodName = null;
    target.txtOrderno = null;
    target.txtApplyTime = null;
    target.llayoutTuikuanMoney = null;

    // Each listener is removed before its field is nulled. Reversing the pair would call
    // setOnClickListener on null.
    xieshangDetailListenerView.setOnClickListener(null);
    xieshangDetailListenerView = null;
    contactSellerListenerView.setOnClickListener(null);
    contactSellerListenerView = null;
    chatLayListenerView.setOnClickListener(null);
    chatLayListenerView = null;
  }
}
