/*
 * Looks up an order detail activity's views by id under a root view, stores them in the activity's
 * fields, and routes taps on eight of those views to the activity's handler methods. The
 * constructor does every lookup and listener hookup at once, in layout-id order. unbind later
 * reverses this by nulling every activity field and detaching each listener. The binding keeps its
 * own references to the eight clickable views so unbind can still reach them after the activity's
 * fields are cleared, and it allows only one unbind per binding.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderDetail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

/**
 * Implements ButterKnife's Unbinder, so the activity can hold this object and call unbind when its
 * views should be released.
 */
public class Group_BuyerOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private Group_BuyerOrderDetailActivity target;

  /**
   * Each of these eight fields holds a view that got a click listener, kept apart from the
   * activity's own fields so unbind can detach the listener.
   */
  private View titleBackView;

  private View llayoutShopnameView;

  private View llayoutGoodView;

  private View btnInviteFriendView;

  private View llayoutContactSellerView;

  private View llayoutCallPhoneView;

  private View txtCopyOrdernoView;

  private View btnInviteFriend2View;

  /**
   * Uses the activity window's decor view as the search root, so the activity's layout must
   * already be set; otherwise the first required lookup finds nothing and throws.
   */
  public Group_BuyerOrderDetailActivity_ViewBinding(Group_BuyerOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view that contains every id below; the lookups search its subtree.
   */
  public Group_BuyerOrderDetailActivity_ViewBinding(final Group_BuyerOrderDetailActivity target, View source) {
    this.target = target;

    // A scratch variable reused for each clickable view, which needs both a cast into the activity
    // field and a listener.
    View view;
    // findRequiredView throws IllegalStateException if the id is absent, with the quoted text
    // naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    // castView throws if the found view is not a RelativeLayout, so a layout change of view type
    // fails here rather than later.
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the main thread has
    // finished handling the first, so handlers such as clickback are not run twice by a double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickback();
      }
    });
    // Views with no click handler are found and cast in one call, and no extra reference is kept
    // for them.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.txtNamePhone = Utils.findRequiredViewAsType(source, R.id.txt_name_phone, "field 'txtNamePhone'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.llayoutAddress = Utils.findRequiredViewAsType(source, R.id.llayout_address, "field 'llayoutAddress'", LinearLayout.class);
    target.txtShopname = Utils.findRequiredViewAsType(source, R.id.txt_shopname, "field 'txtShopname'", TextView.class);
    // Same three steps as the back button: find, cast into the field, remember the view for
    // unbind.
    view = Utils.findRequiredView(source, R.id.llayout_shopname, "field 'llayoutShopname' and method 'clickshopname'");
    target.llayoutShopname = Utils.castView(view, R.id.llayout_shopname, "field 'llayoutShopname'", LinearLayout.class);
    llayoutShopnameView = view;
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
    view = Utils.findRequiredView(source, R.id.llayout_good, "field 'llayoutGood' and method 'clickgood'");
    target.llayoutGood = Utils.castView(view, R.id.llayout_good, "field 'llayoutGood'", LinearLayout.class);
    llayoutGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickgood();
      }
    });
    target.txtGoodTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_good_total_price, "field 'txtGoodTotalPrice'", TextView.class);
    // Only the RecyclerView itself is bound here; its adapter and layout manager are set
    // elsewhere.
    target.rcviewPintuanNum = Utils.findRequiredViewAsType(source, R.id.rcview_pintuan_num, "field 'rcviewPintuanNum'", RecyclerView.class);
    // btn_invite_friend and btn_invite_friend2 are separate views with separate handlers, so both
    // must exist in the layout.
    view = Utils.findRequiredView(source, R.id.btn_invite_friend, "field 'btnInviteFriend' and method 'clickinvite_friend'");
    target.btnInviteFriend = Utils.castView(view, R.id.btn_invite_friend, "field 'btnInviteFriend'", Button.class);
    btnInviteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickinvite_friend();
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_contact_seller, "field 'llayoutContactSeller' and method 'clickcontact_seller'");
    target.llayoutContactSeller = Utils.castView(view, R.id.llayout_contact_seller, "field 'llayoutContactSeller'", LinearLayout.class);
    llayoutContactSellerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickcontact_seller();
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_call_phone, "field 'llayoutCallPhone' and method 'clickcall_phone'");
    target.llayoutCallPhone = Utils.castView(view, R.id.llayout_call_phone, "field 'llayoutCallPhone'", LinearLayout.class);
    llayoutCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickcall_phone();
      }
    });
    target.txtOrderno = Utils.findRequiredViewAsType(source, R.id.txt_orderno, "field 'txtOrderno'", TextView.class);
    // A TextView made clickable; it is the tap target that calls clickcopy_orderno, while
    // txtOrderno above holds the displayed number.
    view = Utils.findRequiredView(source, R.id.txt_copy_orderno, "field 'txtCopyOrderno' and method 'clickcopy_orderno'");
    target.txtCopyOrderno = Utils.castView(view, R.id.txt_copy_orderno, "field 'txtCopyOrderno'", TextView.class);
    txtCopyOrdernoView = view;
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
    btnInviteFriend2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickinvite_friend2();
      }
    });
    target.txtRemainingTime = Utils.findRequiredViewAsType(source, R.id.txt_remaining_time, "field 'txtRemainingTime'", TextView.class);
    target.rlayoutShareDialog = Utils.findRequiredViewAsType(source, R.id.rlayout_share_dialog, "field 'rlayoutShareDialog'", RelativeLayout.class);
    target.txtLacknumber = Utils.findRequiredViewAsType(source, R.id.txt_lacknumber, "field 'txtLacknumber'", TextView.class);
    target.txtPayTime = Utils.findRequiredViewAsType(source, R.id.txt_pay_time, "field 'txtPayTime'", TextView.class);
    target.mTextViewSpecificationInfo = Utils.findRequiredViewAsType(source, R.id.text_view_specification_info, "field 'mTextViewSpecificationInfo'", TextView.class);
    target.mTxtBuyerLiuyan = Utils.findRequiredViewAsType(source, R.id.txt_buyer_liuyan, "field 'mTxtBuyerLiuyan'", TextView.class);
    target.mLlayoutBuyerLiuyan = Utils.findRequiredViewAsType(source, R.id.llayout_buyer_liuyan, "field 'mLlayoutBuyerLiuyan'", LinearLayout.class);
    // If any earlier lookup threw, construction stops partway, and fields after the failing id
    // stay unset on the activity.
    target.mTextViewFreight = Utils.findRequiredViewAsType(source, R.id.text_view_freight, "field 'mTextViewFreight'", TextView.class);
  }

  /**
   * Releases every view reference set by the constructor so the activity no longer points at its
   * views.
   */
  @Override
  public void unbind() {
    Group_BuyerOrderDetailActivity target = this.target;
    // Throws on a second call, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so this binding drops its hold on the activity even though the
    // local copy is still used below.
    this.target = null;

    // Nulls every field the constructor set, including the eight clickable ones, so the activity
    // keeps no view references.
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
    target.mTxtBuyerLiuyan = null;
    target.mLlayoutBuyerLiuyan = null;
    target.mTextViewFreight = null;

    // Listeners are detached through the saved view references because the matching activity
    // fields are already null; removing each anonymous listener also drops its captured reference
    // to the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    llayoutShopnameView.setOnClickListener(null);
    llayoutShopnameView = null;
    llayoutGoodView.setOnClickListener(null);
    llayoutGoodView = null;
    btnInviteFriendView.setOnClickListener(null);
    btnInviteFriendView = null;
    llayoutContactSellerView.setOnClickListener(null);
    llayoutContactSellerView = null;
    llayoutCallPhoneView.setOnClickListener(null);
    llayoutCallPhoneView = null;
    txtCopyOrdernoView.setOnClickListener(null);
    txtCopyOrdernoView = null;
    btnInviteFriend2View.setOnClickListener(null);
    // After this, every saved view field is null and target is null, so the binding holds nothing.
    btnInviteFriend2View = null;
  }
}
