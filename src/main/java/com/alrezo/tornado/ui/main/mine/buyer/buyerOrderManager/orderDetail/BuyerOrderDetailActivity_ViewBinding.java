/*
 * Looks up each view of the buyer order detail screen by its resource id inside a source view and
 * stores it in the matching field of the activity, then clears those fields again on unbind. The
 * one-argument constructor hands the activity's window decor view to the two-argument one, which
 * does every lookup in order. Because the lookups run in the constructor, the activity's content
 * must already be in place when the binding is made. The `target` field is set while the binding
 * is live and emptied by unbind, so a second unbind fails instead of silently doing nothing.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mmin18.widget.RealtimeBlurView;
import com.alrezo.tornado.R;
import com.alrezo.tornado.utils.Anticlockwise;
import com.alrezo.tornado.view.TemplateTitleBar;

/**
 * Implements ButterKnife's Unbinder, so the activity can drop every view reference listed here
 * through a single unbind call.
 */
public class BuyerOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views; non-null from construction until unbind, and null
   * afterwards marks the bindings as already cleared.
   */
  private BuyerOrderDetailActivity target;

  /**
   * Searches the activity's whole window hierarchy, starting from the decor view, so any view with
   * a listed id under the window can be found.
   */
  public BuyerOrderDetailActivity_ViewBinding(BuyerOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Stores the activity first and then fills its fields one by one in the listed order; if any
   * lookup throws, construction stops there and no binding object is returned.
   */
  public BuyerOrderDetailActivity_ViewBinding(BuyerOrderDetailActivity target, View source) {
    this.target = target;

    // With findRequiredViewAsType, a missing id or a view of the wrong class throws
    // IllegalStateException instead of leaving a null field; the quoted string only names the
    // field in that message, e.g. an absent blur_view id reports field 'mBlurView'.
    target.mTemplateBlurTitle = Utils.findRequiredViewAsType(source, R.id.template_blur_title, "field 'mTemplateBlurTitle'", TemplateTitleBar.class);
    target.mBlurView = Utils.findRequiredViewAsType(source, R.id.blur_view, "field 'mBlurView'", RealtimeBlurView.class);
    target.mImageViewCountdownTime = Utils.findRequiredViewAsType(source, R.id.image_view_countdown_time, "field 'mImageViewCountdownTime'", ImageView.class);
    target.mTextViewCountdownTimeTip = Utils.findRequiredViewAsType(source, R.id.text_view_countdown_time_tip, "field 'mTextViewCountdownTimeTip'", TextView.class);
    target.mLinearLayoutCountdownTime = Utils.findRequiredViewAsType(source, R.id.linear_layout_countdown_time, "field 'mLinearLayoutCountdownTime'", LinearLayout.class);
    target.mTextViewCountdownNote = Utils.findRequiredViewAsType(source, R.id.text_view_countdown_note, "field 'mTextViewCountdownNote'", TextView.class);
    // The view at R.id.chronometer must be an instance of the project's Anticlockwise class, or
    // the lookup throws.
    target.mChronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'mChronometer'", Anticlockwise.class);
    // The class argument, not the field name, decides the required type: the view at this id must
    // be a RelativeLayout even though the field name says LinearLayout.
    target.mLinearLayoutCountdownContainer = Utils.findRequiredViewAsType(source, R.id.linear_layout_countdown_container, "field 'mLinearLayoutCountdownContainer'", RelativeLayout.class);
    target.mTxtCompleteState = Utils.findRequiredViewAsType(source, R.id.txt_complete_state, "field 'mTxtCompleteState'", TextView.class);
    target.mTxtWuliu = Utils.findRequiredViewAsType(source, R.id.txt_wuliu, "field 'mTxtWuliu'", TextView.class);
    target.mTxtWuliuTime = Utils.findRequiredViewAsType(source, R.id.txt_wuliu_time, "field 'mTxtWuliuTime'", TextView.class);
    target.mRlayoutWuliu = Utils.findRequiredViewAsType(source, R.id.rlayout_wuliu, "field 'mRlayoutWuliu'", RelativeLayout.class);
    target.mTxtNamePhone = Utils.findRequiredViewAsType(source, R.id.txt_name_phone, "field 'mTxtNamePhone'", TextView.class);
    target.mTxtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'mTxtAddress'", TextView.class);
    target.mLlayoutAddress = Utils.findRequiredViewAsType(source, R.id.llayout_address, "field 'mLlayoutAddress'", LinearLayout.class);
    // Only stores the RecyclerView reference; nothing here sets an adapter or layout manager on
    // it.
    target.mRecyclerViewGoodsItem = Utils.findRequiredViewAsType(source, R.id.recycler_view_goods_item, "field 'mRecyclerViewGoodsItem'", RecyclerView.class);
    target.mTxtLacknumber = Utils.findRequiredViewAsType(source, R.id.txt_lacknumber, "field 'mTxtLacknumber'", TextView.class);
    target.mTxtRemainingTime = Utils.findRequiredViewAsType(source, R.id.txt_remaining_time, "field 'mTxtRemainingTime'", TextView.class);
    target.mTextViewGroupListDetail = Utils.findRequiredViewAsType(source, R.id.text_view_group_list_detail, "field 'mTextViewGroupListDetail'", TextView.class);
    // The second RecyclerView is bound the same way, with only the reference stored; it is a
    // separate view from mRecyclerViewGoodsItem and needs its own id in the layout.
    target.mRcviewPintuanNum = Utils.findRequiredViewAsType(source, R.id.rcview_pintuan_num, "field 'mRcviewPintuanNum'", RecyclerView.class);
    target.mLinearLayoutGroupList = Utils.findRequiredViewAsType(source, R.id.linear_layout_group_list, "field 'mLinearLayoutGroupList'", LinearLayout.class);
    target.mTxtOrderno = Utils.findRequiredViewAsType(source, R.id.txt_orderno, "field 'mTxtOrderno'", TextView.class);
    target.mTxtCopyOrderno = Utils.findRequiredViewAsType(source, R.id.txt_copy_orderno, "field 'mTxtCopyOrderno'", TextView.class);
    target.mTxtOrderTime = Utils.findRequiredViewAsType(source, R.id.txt_order_time, "field 'mTxtOrderTime'", TextView.class);
    target.mTxtPaytype = Utils.findRequiredViewAsType(source, R.id.txt_paytype, "field 'mTxtPaytype'", TextView.class);
    target.mTxtPayTime = Utils.findRequiredViewAsType(source, R.id.txt_pay_time, "field 'mTxtPayTime'", TextView.class);
    target.mTxtPayWeikuanTime = Utils.findRequiredViewAsType(source, R.id.txt_pay_weikuan_time, "field 'mTxtPayWeikuanTime'", TextView.class);
    target.mTxtPintuanTime = Utils.findRequiredViewAsType(source, R.id.txt_pintuan_time, "field 'mTxtPintuanTime'", TextView.class);
    target.mTxtWuliuType = Utils.findRequiredViewAsType(source, R.id.txt_wuliu_type, "field 'mTxtWuliuType'", TextView.class);
    target.mTxtSendTime = Utils.findRequiredViewAsType(source, R.id.txt_send_time, "field 'mTxtSendTime'", TextView.class);
    target.mTxtWuliuNo = Utils.findRequiredViewAsType(source, R.id.txt_wuliu_no, "field 'mTxtWuliuNo'", TextView.class);
    target.mTextCopyExpressNo = Utils.findRequiredViewAsType(source, R.id.text_copy_express_no, "field 'mTextCopyExpressNo'", TextView.class);
    target.mLinearLayoutExpressNo = Utils.findRequiredViewAsType(source, R.id.linear_layout_express_no, "field 'mLinearLayoutExpressNo'", LinearLayout.class);
    target.mTxtMakeABargainTime = Utils.findRequiredViewAsType(source, R.id.txt_make_a_bargain_time, "field 'mTxtMakeABargainTime'", TextView.class);
    target.mTextViewToBeConfirmed = Utils.findRequiredViewAsType(source, R.id.text_view_to_be_confirmed, "field 'mTextViewToBeConfirmed'", TextView.class);
    target.mTxtCancleOrder = Utils.findRequiredViewAsType(source, R.id.txt_cancle_order, "field 'mTxtCancleOrder'", TextView.class);
    target.mTxtTopay = Utils.findRequiredViewAsType(source, R.id.txt_topay, "field 'mTxtTopay'", TextView.class);
    target.mTxtPayPreSaleFull = Utils.findRequiredViewAsType(source, R.id.txt_pay_pre_sale_full, "field 'mTxtPayPreSaleFull'", TextView.class);
    target.mLinearLayoutBottomUnPay = Utils.findRequiredViewAsType(source, R.id.linear_layout_bottom_un_pay, "field 'mLinearLayoutBottomUnPay'", LinearLayout.class);
    // txt_buy_again here and txt_buy_agin further down are distinct ids bound to distinct fields,
    // so the layout must contain both views.
    target.mTxtBuyAgain = Utils.findRequiredViewAsType(source, R.id.txt_buy_again, "field 'mTxtBuyAgain'", TextView.class);
    target.mTxtPushTheDelivery = Utils.findRequiredViewAsType(source, R.id.txt_push_the_delivery, "field 'mTxtPushTheDelivery'", TextView.class);
    target.mTextViewSweep = Utils.findRequiredViewAsType(source, R.id.text_view_sweep, "field 'mTextViewSweep'", TextView.class);
    target.mTxtPayFinalPayment = Utils.findRequiredViewAsType(source, R.id.txt_pay_final_payment, "field 'mTxtPayFinalPayment'", TextView.class);
    target.mLinearLayoutBottomUnSend = Utils.findRequiredViewAsType(source, R.id.linear_layout_bottom_un_send, "field 'mLinearLayoutBottomUnSend'", LinearLayout.class);
    target.mTxtCheckNoNeedWuliu = Utils.findRequiredViewAsType(source, R.id.txt_check_no_need_wuliu, "field 'mTxtCheckNoNeedWuliu'", TextView.class);
    target.mTxtCheckWuliu = Utils.findRequiredViewAsType(source, R.id.txt_check_wuliu, "field 'mTxtCheckWuliu'", TextView.class);
    target.mTxtSureReceipt = Utils.findRequiredViewAsType(source, R.id.txt_sure_receipt, "field 'mTxtSureReceipt'", TextView.class);
    target.mLinearLayoutUnReceive = Utils.findRequiredViewAsType(source, R.id.linear_layout_un_receive, "field 'mLinearLayoutUnReceive'", LinearLayout.class);
    target.mTxtMore = Utils.findRequiredViewAsType(source, R.id.txt_more, "field 'mTxtMore'", TextView.class);
    target.mTxtBuyAgin = Utils.findRequiredViewAsType(source, R.id.txt_buy_agin, "field 'mTxtBuyAgin'", TextView.class);
    target.mTxtToEvaluate = Utils.findRequiredViewAsType(source, R.id.txt_to_evaluate, "field 'mTxtToEvaluate'", TextView.class);
    target.mLinearLayoutBottomEnEvaluate = Utils.findRequiredViewAsType(source, R.id.linear_layout_bottom_en_evaluate, "field 'mLinearLayoutBottomEnEvaluate'", LinearLayout.class);
    // Here the check runs the other way: the view at relative_layout_bottom must be a
    // LinearLayout, whatever the field name suggests.
    target.mRelativeLayoutBottom = Utils.findRequiredViewAsType(source, R.id.relative_layout_bottom, "field 'mRelativeLayoutBottom'", LinearLayout.class);
    // The share view is looked up in the same source hierarchy as the rest of the screen, so it
    // must be part of this layout and not of a separate window.
    target.mRlayoutShareDialog = Utils.findRequiredViewAsType(source, R.id.rlayout_share_dialog, "field 'mRlayoutShareDialog'", RelativeLayout.class);
    target.mTxtShopname = Utils.findRequiredViewAsType(source, R.id.txt_shopname, "field 'mTxtShopname'", TextView.class);
    target.mLlayoutShopname = Utils.findRequiredViewAsType(source, R.id.llayout_shopname, "field 'mLlayoutShopname'", LinearLayout.class);
    target.mTextViewPriceTip = Utils.findRequiredViewAsType(source, R.id.text_view_price_tip, "field 'mTextViewPriceTip'", TextView.class);
    target.mTxtGoodTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_good_total_price, "field 'mTxtGoodTotalPrice'", TextView.class);
    target.mTextViewFreight = Utils.findRequiredViewAsType(source, R.id.text_view_freight, "field 'mTextViewFreight'", TextView.class);
    target.mLlayoutContactSeller = Utils.findRequiredViewAsType(source, R.id.llayout_contact_seller, "field 'mLlayoutContactSeller'", LinearLayout.class);
    target.mLlayoutCallPhone = Utils.findRequiredViewAsType(source, R.id.llayout_call_phone, "field 'mLlayoutCallPhone'", LinearLayout.class);
    target.mRelativeLayoutContact = Utils.findRequiredViewAsType(source, R.id.relative_layout_contact, "field 'mRelativeLayoutContact'", RelativeLayout.class);
    target.mLinearLayoutOrderNo = Utils.findRequiredViewAsType(source, R.id.linear_layout_order_no, "field 'mLinearLayoutOrderNo'", LinearLayout.class);
    target.mImageViewShopImage = Utils.findRequiredViewAsType(source, R.id.image_view_shop_image, "field 'mImageViewShopImage'", ImageView.class);
    target.mTextViewShareToFriend = Utils.findRequiredViewAsType(source, R.id.text_view_share_to_friend, "field 'mTextViewShareToFriend'", TextView.class);
  }

  /**
   * Releases the activity's view references by nulling exactly the fields that the constructor
   * filled. It throws if the bindings were already cleared.
   */
  @Override
  public void unbind() {
    // Copies the target into a local so this.target can be cleared first while the fields are
    // still nulled through the copy.
    BuyerOrderDetailActivity target = this.target;
    // Guards against a repeated call: unbinding twice reaches this line with a null target and
    // throws IllegalStateException("Bindings already cleared.").
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before touching any field marks this binding as spent, so every later
    // unbind call fails the check above.
    this.target = null;

    // Only the activity's fields are reset; the views themselves and their state are left as they
    // are, so any code that reads these fields after unbind gets null.
    target.mTemplateBlurTitle = null;
    target.mBlurView = null;
    target.mImageViewCountdownTime = null;
    target.mTextViewCountdownTimeTip = null;
    target.mLinearLayoutCountdownTime = null;
    target.mTextViewCountdownNote = null;
    target.mChronometer = null;
    target.mLinearLayoutCountdownContainer = null;
    target.mTxtCompleteState = null;
    target.mTxtWuliu = null;
    target.mTxtWuliuTime = null;
    target.mRlayoutWuliu = null;
    target.mTxtNamePhone = null;
    target.mTxtAddress = null;
    target.mLlayoutAddress = null;
    target.mRecyclerViewGoodsItem = null;
    target.mTxtLacknumber = null;
    target.mTxtRemainingTime = null;
    target.mTextViewGroupListDetail = null;
    target.mRcviewPintuanNum = null;
    target.mLinearLayoutGroupList = null;
    target.mTxtOrderno = null;
    target.mTxtCopyOrderno = null;
    target.mTxtOrderTime = null;
    target.mTxtPaytype = null;
    target.mTxtPayTime = null;
    target.mTxtPayWeikuanTime = null;
    target.mTxtPintuanTime = null;
    target.mTxtWuliuType = null;
    target.mTxtSendTime = null;
    target.mTxtWuliuNo = null;
    target.mTextCopyExpressNo = null;
    target.mLinearLayoutExpressNo = null;
    target.mTxtMakeABargainTime = null;
    target.mTextViewToBeConfirmed = null;
    target.mTxtCancleOrder = null;
    target.mTxtTopay = null;
    target.mTxtPayPreSaleFull = null;
    target.mLinearLayoutBottomUnPay = null;
    target.mTxtBuyAgain = null;
    target.mTxtPushTheDelivery = null;
    target.mTextViewSweep = null;
    target.mTxtPayFinalPayment = null;
    target.mLinearLayoutBottomUnSend = null;
    target.mTxtCheckNoNeedWuliu = null;
    target.mTxtCheckWuliu = null;
    target.mTxtSureReceipt = null;
    target.mLinearLayoutUnReceive = null;
    target.mTxtMore = null;
    target.mTxtBuyAgin = null;
    target.mTxtToEvaluate = null;
    target.mLinearLayoutBottomEnEvaluate = null;
    target.mRelativeLayoutBottom = null;
    target.mRlayoutShareDialog = null;
    target.mTxtShopname = null;
    target.mLlayoutShopname = null;
    target.mTextViewPriceTip = null;
    target.mTxtGoodTotalPrice = null;
    target.mTextViewFreight = null;
    target.mLlayoutContactSeller = null;
    target.mLlayoutCallPhone = null;
    target.mRelativeLayoutContact = null;
    target.mLinearLayoutOrderNo = null;
    target.mImageViewShopImage = null;
    // This list must stay in step with the constructor: a field bound there but left out here
    // would keep its view referenced after unbind.
    target.mTextViewShareToFriend = null;
  }
}
