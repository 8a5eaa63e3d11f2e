/*
 * Connects the activity's annotated fields and click methods to the views of its layout. The
 * constructor looks up each view by ID in the source view, checks its type and assigns it to the
 * matching activity field. For each clickable view it also installs a debouncing listener that
 * calls the matching activity method, and keeps the view in a private field. unbind clears the
 * target and throws if called a second time, then nulls every activity view field and removes each
 * stored listener, so the bound views no longer call into the activity.
 */
package com.alrezo.ui.main.mine.buyer.buyerOrderManager.orderDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class Group_BuyerOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, which makes a second unbind call fail.
   */
  private Group_BuyerOrderDetailActivity target;

  /**
   * The view fields from here on each hold one clickable view, kept only so unbind can remove its
   * listener.
   */
  private View view2131298849;

  private View view2131297773;

  private View view2131297712;

  private View view2131296635;

  private View view2131297702;

  private View view2131297692;

  private View view2131299030;

  private View view2131296636;

  @UiThread
  public Group_BuyerOrderDetailActivity_ViewBinding(Group_BuyerOrderDetailActivity target) {
    // With no source given, lookups search the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Group_BuyerOrderDetailActivity_ViewBinding(final Group_BuyerOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the ID is absent from the layout; the description names both the
    // field and the click method for that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    // castView checks that the found view is a RelativeLayout before assigning it to the field.
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    view2131298849 = view;
    // The debouncing listener drops clicks that come too soon after another one, then calls
    // clickback on the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickback();
      }
    });
    // Views with no click method use findRequiredViewAsType, which does the lookup and type check
    // in one call, and are not kept here.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.txtNamePhone = Utils.findRequiredViewAsType(source, R.id.txt_name_phone, "field 'txtNamePhone'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.llayoutAddress = Utils.findRequiredViewAsType(source, R.id.llayout_address, "field 'llayoutAddress'", LinearLayout.class);
    target.txtShopname = Utils.findRequiredViewAsType(source, R.id.txt_shopname, "field 'txtShopname'", TextView.class);
    // Shop row: bound and given a listener that calls clickshopname, which opens the shop page
    // once the order is loaded.
    view = Utils.findRequiredView(source, R.id.llayout_shopname, "field 'llayoutShopname' and method 'clickshopname'");
    target.llayoutShopname = Utils.castView(view, R.id.llayout_shopname, "field 'llayoutShopname'", LinearLayout.class);
    view2131297773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickshopname();
      }
    });
    target.iviewSaletype = Utils.findRequiredViewAsType(source, R.id.iview_saletype, "field 'iviewSaletype'", ImageView.class);
    target.iviewGood = Utils.findRequiredViewAsType(source, R.id.iview_good, "field 'iviewGood'", ImageView.class);
    target.txtGoodname = Utils.findRequiredViewAsType(source, R.id.txt_goodname, "field 'txtGoodname'", TextView.class);
    target.txtGoodprice = Utils.findRequiredViewAsType(source, R.id.txt_goodprice, "field 'txtGoodprice'", TextView.class);
    target.txtGoodNum = Utils.findRequiredViewAsType(source, R.id.txt_good_num, "field 'txtGoodNum'", TextView.class);
    target.txtGuige = Utils.findRequiredViewAsType(source, R.id.txt_guige, "field 'txtGuige'", TextView.class);
    // Goods row: its listener calls clickgood, and the view is kept for unbind like the other
    // clickable views.
    view = Utils.findRequiredView(source, R.id.llayout_good, "field 'llayoutGood' and method 'clickgood'");
    target.llayoutGood = Utils.castView(view, R.id.llayout_good, "field 'llayoutGood'", LinearLayout.class);
    view2131297712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickgood();
      }
    });
    target.txtGoodTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_good_total_price, "field 'txtGoodTotalPrice'", TextView.class);
    target.rcviewPintuanNum = Utils.findRequiredViewAsType(source, R.id.rcview_pintuan_num, "field 'rcviewPintuanNum'", RecyclerView.class);
    // First invite button, wired to clickinvite_friend; the second invite button below gets its
    // own listener calling clickinvite_friend2.
    view = Utils.findRequiredView(source, R.id.btn_invite_friend, "field 'btnInviteFriend' and method 'clickinvite_friend'");
    target.btnInviteFriend = Utils.castView(view, R.id.btn_invite_friend, "field 'btnInviteFriend'", Button.class);
    view2131296635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickinvite_friend();
      }
    });
    // Contact-seller row, wired to clickcontact_seller.
    view = Utils.findRequiredView(source, R.id.llayout_contact_seller, "field 'llayoutContactSeller' and method 'clickcontact_seller'");
    target.llayoutContactSeller = Utils.castView(view, R.id.llayout_contact_seller, "field 'llayoutContactSeller'", LinearLayout.class);
    view2131297702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickcontact_seller();
      }
    });
    // Call-phone row, wired to clickcall_phone, which shows the call dialog only when a shop phone
    // is present.
    view = Utils.findRequiredView(source, R.id.llayout_call_phone, "field 'llayoutCallPhone' and method 'clickcall_phone'");
    target.llayoutCallPhone = Utils.castView(view, R.id.llayout_call_phone, "field 'llayoutCallPhone'", LinearLayout.class);
    view2131297692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickcall_phone();
      }
    });
    target.txtOrderno = Utils.findRequiredViewAsType(source, R.id.txt_orderno, "field 'txtOrderno'", TextView.class);
    // The copy label is both a bound field and a click target that calls clickcopy_orderno.
    view = Utils.findRequiredView(source, R.id.txt_copy_orderno, "field 'txtCopyOrderno' and method 'clickcopy_orderno'");
    target.txtCopyOrderno = Utils.castView(view, R.id.txt_copy_orderno, "field 'txtCopyOrderno'", TextView.class);
    view2131299030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickcopy_orderno();
      }
    });
    target.txtPaytype = Utils.findRequiredViewAsType(source, R.id.txt_paytype, "field 'txtPaytype'", TextView.class);
    target.txtOrderTime = Utils.findRequiredViewAsType(source, R.id.txt_order_time, "field 'txtOrderTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_invite_friend2, "field 'btnInviteFriend2' and method 'clickinvite_friend2'");
    target.btnInviteFriend2 = Utils.castView(view, R.id.btn_invite_friend2, "field 'btnInviteFriend2'", Button.class);
    view2131296636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickinvite_friend2();
      }
    });
    target.txtRemainingTime = Utils.findRequiredViewAsType(source, R.id.txt_remaining_time, "field 'txtRemainingTime'", TextView.class);
    // Bound as a plain field with no listener; the activity toggles its visibility and adds the
    // share fragment inside it.
    target.rlayoutShareDialog = Utils.findRequiredViewAsType(source, R.id.rlayout_share_dialog, "field 'rlayoutShareDialog'", RelativeLayout.class);
    target.txtLacknumber = Utils.findRequiredViewAsType(source, R.id.txt_lacknumber, "field 'txtLacknumber'", TextView.class);
    target.txtPayTime = Utils.findRequiredViewAsType(source, R.id.txt_pay_time, "field 'txtPayTime'", TextView.class);
    target.mTextViewSpecificationInfo = Utils.findRequiredViewAsType(source, R.id.text_view_specification_info, "field 'mTextViewSpecificationInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local variable before this.target is cleared, so the fields below can still be
    // reset through it.
    Group_BuyerOrderDetailActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout's views.
    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.txtNamePhone = null;
    target.txtAddress = null;
    target.llayoutAddress = null;
    target.txtShopname = null;
    target.llayoutShopname = null;
    target.iviewSaletype = null;
    target.iviewGood = null;
    target.txtGoodname = null;
    target.txtGoodprice = null;
    target.txtGoodNum = null;
    target.txtGuige = null;
    target.llayoutGood = null;
    target.txtGoodTotalPrice = null;
    target.rcviewPintuanNum = null;
    target.btnInviteFriend = null;
    target.llayoutContactSeller = null;
    target.llayoutCallPhone = null;
    target.txtOrderno = null;
    target.txtCopyOrderno = null;
    target.txtPaytype = null;
    target.txtOrderTime = null;
    target.btnInviteFriend2 = null;
    target.txtRemainingTime = null;
    target.rlayoutShareDialog = null;
    target.txtLacknumber = null;
    target.txtPayTime = null;
    target.mTextViewSpecificationInfo = null;

    // Each kept view loses its listener, so a late click cannot reach the activity after
    // unbinding.
    view2131298849.setOnClickListener(null);
    view2131298849 = null;
    view2131297773.setOnClickListener(null);
    view2131297773 = null;
    view2131297712.setOnClickListener(null);
    view2131297712 = null;
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
    view2131297702.setOnClickListener(null);
    view2131297702 = null;
    view2131297692.setOnClickListener(null);
    view2131297692 = null;
    view2131299030.setOnClickListener(null);
    view2131299030 = null;
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
  }
}
