/*
 * Looks up the views of the seller order detail screen by resource id, stores each one in the
 * matching field of a SellerOrderDetailActivity, and later sets those fields back to null. The
 * two-argument constructor does every lookup against a root view, and the one-argument constructor
 * passes the activity window's decor view as that root. The lookups run in one fixed pass, and
 * each one throws if its id is missing or its view has a different class, so a binding either
 * fills every field or stops partway. The activity is held in a single field that unbind reads and
 * then clears, so unbind succeeds only once per instance.
 */
package com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderdetail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.TemplateTitleBar;

/**
 * Implements ButterKnife's Unbinder so the owner can keep this object and release all the bound
 * views through its single unbind method.
 */
public class SellerOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose view fields are filled. The constructor sets it and unbind sets it back
     * to null, and unbind treats null as the sign that the bindings are already cleared.
     */
    private SellerOrderDetailActivity target;

    /**
     * Searches the whole window, so the activity's content view must be set before this runs.
     * Otherwise the ids are not found and the first lookup throws.
     */
    public SellerOrderDetailActivity_ViewBinding(SellerOrderDetailActivity target) {
        // The decor view is the top of the window's view tree, so every id inflated into the
        // activity's layout can be reached from it.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup finds the id under source, casts the view to the given class and writes it
     * straight into the activity's field. The fields must be visible from this package and have a
     * type that the given class can be assigned to.
     */
    public SellerOrderDetailActivity_ViewBinding(SellerOrderDetailActivity target, View source) {
        // This is stored before any lookup runs. If a later lookup throws, the fields assigned so
        // far stay set on the target.
        this.target = target;

        // The quoted string names the destination field. It is used only in the exception message
        // when the id is absent or the view has the wrong class, and it lets a layout mismatch be
        // traced back to this field.
        target.mTemplateBlurTitle = Utils.findRequiredViewAsType(source, R.id.template_blur_title, "field 'mTemplateBlurTitle'", TemplateTitleBar.class);
        target.mTxtNamePhone = Utils.findRequiredViewAsType(source, R.id.txt_name_phone, "field 'mTxtNamePhone'", TextView.class);
        target.mTxtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'mTxtAddress'", TextView.class);
        target.mTxtCopyAddress = Utils.findRequiredViewAsType(source, R.id.txt_copy_address, "field 'mTxtCopyAddress'", TextView.class);
        // The class argument must match what the layout actually declares for this id. A
        // LinearLayout asked for here will fail if the layout puts a different container type
        // under the same id.
        target.mLlayoutAddress = Utils.findRequiredViewAsType(source, R.id.llayout_address, "field 'mLlayoutAddress'", LinearLayout.class);
        target.mTxtBuyerName = Utils.findRequiredViewAsType(source, R.id.txt_buyer_name, "field 'mTxtBuyerName'", TextView.class);
        target.mLlayoutContactBuyer = Utils.findRequiredViewAsType(source, R.id.llayout_contact_buyer, "field 'mLlayoutContactBuyer'", LinearLayout.class);
        target.mTextViewPrice = Utils.findRequiredViewAsType(source, R.id.text_view_price, "field 'mTextViewPrice'", TextView.class);
        target.mTextViewFreight = Utils.findRequiredViewAsType(source, R.id.text_view_freight, "field 'mTextViewFreight'", TextView.class);
        target.mRelativeLayoutOriginalPrice = Utils.findRequiredViewAsType(source, R.id.relative_layout_original_price, "field 'mRelativeLayoutOriginalPrice'", RelativeLayout.class);
        // The class passed here decides the cast, not the id's prefix. The layout must declare an
        // EditText, or a subclass of it, under this id, or binding throws at this line.
        target.mEditTextGoodTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_good_total_price, "field 'mEditTextGoodTotalPrice'", EditText.class);
        target.mEditTextFreight = Utils.findRequiredViewAsType(source, R.id.edit_text_freight, "field 'mEditTextFreight'", EditText.class);
        target.mTxtChangePrice = Utils.findRequiredViewAsType(source, R.id.txt_change_price, "field 'mTxtChangePrice'", TextView.class);
        target.mLinearLayoutModifyPrice = Utils.findRequiredViewAsType(source, R.id.linear_layout_modify_price, "field 'mLinearLayoutModifyPrice'", LinearLayout.class);
        target.mTxtBuyerLiuyan = Utils.findRequiredViewAsType(source, R.id.txt_buyer_liuyan, "field 'mTxtBuyerLiuyan'", TextView.class);
        target.mLlayoutBuyerLiuyan = Utils.findRequiredViewAsType(source, R.id.llayout_buyer_liuyan, "field 'mLlayoutBuyerLiuyan'", LinearLayout.class);
        target.mTxtOrderno = Utils.findRequiredViewAsType(source, R.id.txt_orderno, "field 'mTxtOrderno'", TextView.class);
        target.mTxtCopyOrderno = Utils.findRequiredViewAsType(source, R.id.txt_copy_orderno, "field 'mTxtCopyOrderno'", TextView.class);
        target.mTxtOrderTime = Utils.findRequiredViewAsType(source, R.id.txt_order_time, "field 'mTxtOrderTime'", TextView.class);
        target.mBtnCloseOrderTrade = Utils.findRequiredViewAsType(source, R.id.btn_close_order_trade, "field 'mBtnCloseOrderTrade'", TextView.class);
        target.mBtnUrgePay = Utils.findRequiredViewAsType(source, R.id.btn_urge_pay, "field 'mBtnUrgePay'", TextView.class);
        target.mLinearLayoutUnPay = Utils.findRequiredViewAsType(source, R.id.linear_layout_un_pay, "field 'mLinearLayoutUnPay'", LinearLayout.class);
        target.mTextViewPriceTip = Utils.findRequiredViewAsType(source, R.id.text_view_price_tip, "field 'mTextViewPriceTip'", TextView.class);
        target.mTxtLacknumber = Utils.findRequiredViewAsType(source, R.id.txt_lacknumber, "field 'mTxtLacknumber'", TextView.class);
        target.mTxtRemainingTime = Utils.findRequiredViewAsType(source, R.id.txt_remaining_time, "field 'mTxtRemainingTime'", TextView.class);
        // The lookup only finds the RecyclerView. A layout manager and an adapter still have to be
        // attached to it elsewhere before any rows appear.
        target.mRcviewPintuanNum = Utils.findRequiredViewAsType(source, R.id.rcview_pintuan_num, "field 'mRcviewPintuanNum'", RecyclerView.class);
        target.mLinearLayoutGroupList = Utils.findRequiredViewAsType(source, R.id.linear_layout_group_list, "field 'mLinearLayoutGroupList'", LinearLayout.class);
        target.mTxtPaytype = Utils.findRequiredViewAsType(source, R.id.txt_paytype, "field 'mTxtPaytype'", TextView.class);
        target.mTxtPayTime = Utils.findRequiredViewAsType(source, R.id.txt_pay_time, "field 'mTxtPayTime'", TextView.class);
        target.mBtnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'mBtnShare'", TextView.class);
        target.mLinearLayoutUnGroup = Utils.findRequiredViewAsType(source, R.id.linear_layout_un_group, "field 'mLinearLayoutUnGroup'", LinearLayout.class);
        target.mRlayoutShareDialog = Utils.findRequiredViewAsType(source, R.id.rlayout_share_dialog, "field 'mRlayoutShareDialog'", RelativeLayout.class);
        target.mBtnPindanDetail = Utils.findRequiredViewAsType(source, R.id.btn_pindan_detail, "field 'mBtnPindanDetail'", TextView.class);
        target.mTxtPaySubscriptionTime = Utils.findRequiredViewAsType(source, R.id.txt_pay_subscription_time, "field 'mTxtPaySubscriptionTime'", TextView.class);
        target.mTxtPayWeikuanTime = Utils.findRequiredViewAsType(source, R.id.txt_pay_weikuan_time, "field 'mTxtPayWeikuanTime'", TextView.class);
        target.mTxtPintuanTime = Utils.findRequiredViewAsType(source, R.id.txt_pintuan_time, "field 'mTxtPintuanTime'", TextView.class);
        target.mBtnUrgePayWeikuan = Utils.findRequiredViewAsType(source, R.id.btn_urge_pay_weikuan, "field 'mBtnUrgePayWeikuan'", TextView.class);
        target.mBtnAgreeShouhou = Utils.findRequiredViewAsType(source, R.id.btn_agree_shouhou, "field 'mBtnAgreeShouhou'", TextView.class);
        target.mTextViewUsSendAddress = Utils.findRequiredViewAsType(source, R.id.text_view_us_send_address, "field 'mTextViewUsSendAddress'", TextView.class);
        target.mBtnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'mBtnSend'", TextView.class);
        target.mLinearLayoutUnSend = Utils.findRequiredViewAsType(source, R.id.linear_layout_un_send, "field 'mLinearLayoutUnSend'", LinearLayout.class);
        target.mTxtWuliu = Utils.findRequiredViewAsType(source, R.id.txt_wuliu, "field 'mTxtWuliu'", TextView.class);
        target.mTxtWuliuTime = Utils.findRequiredViewAsType(source, R.id.txt_wuliu_time, "field 'mTxtWuliuTime'", TextView.class);
        // The view is requested as a LinearLayout whatever its id prefix suggests. The layout must
        // define a LinearLayout, or a subclass, with this id for the binding to get past this
        // point.
        target.mRlayoutWuliu = Utils.findRequiredViewAsType(source, R.id.rlayout_wuliu, "field 'mRlayoutWuliu'", LinearLayout.class);
        target.mTxtSendTime = Utils.findRequiredViewAsType(source, R.id.txt_send_time, "field 'mTxtSendTime'", TextView.class);
        target.mTxtWuliuType = Utils.findRequiredViewAsType(source, R.id.txt_wuliu_type, "field 'mTxtWuliuType'", TextView.class);
        target.mTxtWuliuNo = Utils.findRequiredViewAsType(source, R.id.txt_wuliu_no, "field 'mTxtWuliuNo'", TextView.class);
        target.mTextCopyExpressNo = Utils.findRequiredViewAsType(source, R.id.text_copy_express_no, "field 'mTextCopyExpressNo'", TextView.class);
        target.mLinearLayoutExpressInfo = Utils.findRequiredViewAsType(source, R.id.linear_layout_express_info, "field 'mLinearLayoutExpressInfo'", LinearLayout.class);
        target.mBtnCheckWuliu = Utils.findRequiredViewAsType(source, R.id.btn_check_wuliu, "field 'mBtnCheckWuliu'", TextView.class);
        target.mButtonModityExpressNo = Utils.findRequiredViewAsType(source, R.id.button_modity_express_no, "field 'mButtonModityExpressNo'", TextView.class);
        target.mLinearLayoutUnReceive = Utils.findRequiredViewAsType(source, R.id.linear_layout_un_receive, "field 'mLinearLayoutUnReceive'", LinearLayout.class);
        target.mLinearLayoutBottom = Utils.findRequiredViewAsType(source, R.id.linear_layout_bottom, "field 'mLinearLayoutBottom'", LinearLayout.class);
        target.mBtnToEvaluate = Utils.findRequiredViewAsType(source, R.id.btn_to_evaluate, "field 'mBtnToEvaluate'", TextView.class);
        target.mTxtMakeABargainTime = Utils.findRequiredViewAsType(source, R.id.txt_make_a_bargain_time, "field 'mTxtMakeABargainTime'", TextView.class);
        target.mTxtCompleteState = Utils.findRequiredViewAsType(source, R.id.txt_complete_state, "field 'mTxtCompleteState'", TextView.class);
        target.mTextViewDeleteOrder = Utils.findRequiredViewAsType(source, R.id.text_view_delete_order, "field 'mTextViewDeleteOrder'", TextView.class);
        target.mBtnFCheckWuliu = Utils.findRequiredViewAsType(source, R.id.btn_f_check_wuliu, "field 'mBtnFCheckWuliu'", TextView.class);
        target.mBtnCheckEvaluate = Utils.findRequiredViewAsType(source, R.id.btn_check_evaluate, "field 'mBtnCheckEvaluate'", TextView.class);
        target.mLinearLayoutFinish = Utils.findRequiredViewAsType(source, R.id.linear_layout_finish, "field 'mLinearLayoutFinish'", LinearLayout.class);
        // The second RecyclerView on the screen. Like the one above, it is only located here and
        // is filled in elsewhere.
        target.mRecyclerViewGoodsItem = Utils.findRequiredViewAsType(source, R.id.recycler_view_goods_item, "field 'mRecyclerViewGoodsItem'", RecyclerView.class);
        // The final lookup. Every entry in this constructor is required, so a view added to this
        // list also needs its id in the layout, or opening the screen will throw at that entry.
        target.mImageViewUserImage = Utils.findRequiredViewAsType(source, R.id.image_view_user_image, "field 'mImageViewUserImage'", ImageView.class);
    }

    /**
     * Not idempotent. The first call clears everything, and any later call on the same instance
     * throws instead of returning quietly.
     */
    @Override
    public void unbind() {
        // Copies the field into a local variable so the field can be cleared at once while the
        // activity stays reachable for the nulling below.
        SellerOrderDetailActivity target = this.target;
        // Fails fast on a repeated or stray call. This makes a double unbind show up as an
        // exception instead of passing unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views, so this binder no longer holds the activity even if nulling
        // the fields below is cut short. Any later call then hits the check above.
        this.target = null;

        // Releases each view reference held by the activity so the view tree can be garbage
        // collected. Afterwards, any activity code that reads these fields gets null. This list
        // matches the constructor's list one for one, so a field added only to the constructor
        // stays attached after unbind.
        target.mTemplateBlurTitle = null;
        target.mTxtNamePhone = null;
        target.mTxtAddress = null;
        target.mTxtCopyAddress = null;
        target.mLlayoutAddress = null;
        target.mTxtBuyerName = null;
        target.mLlayoutContactBuyer = null;
        target.mTextViewPrice = null;
        target.mTextViewFreight = null;
        target.mRelativeLayoutOriginalPrice = null;
        target.mEditTextGoodTotalPrice = null;
        target.mEditTextFreight = null;
        target.mTxtChangePrice = null;
        target.mLinearLayoutModifyPrice = null;
        target.mTxtBuyerLiuyan = null;
        target.mLlayoutBuyerLiuyan = null;
        target.mTxtOrderno = null;
        target.mTxtCopyOrderno = null;
        target.mTxtOrderTime = null;
        target.mBtnCloseOrderTrade = null;
        target.mBtnUrgePay = null;
        target.mLinearLayoutUnPay = null;
        target.mTextViewPriceTip = null;
        target.mTxtLacknumber = null;
        target.mTxtRemainingTime = null;
        target.mRcviewPintuanNum = null;
        target.mLinearLayoutGroupList = null;
        target.mTxtPaytype = null;
        target.mTxtPayTime = null;
        target.mBtnShare = null;
        target.mLinearLayoutUnGroup = null;
        target.mRlayoutShareDialog = null;
        target.mBtnPindanDetail = null;
        target.mTxtPaySubscriptionTime = null;
        target.mTxtPayWeikuanTime = null;
        target.mTxtPintuanTime = null;
        target.mBtnUrgePayWeikuan = null;
        target.mBtnAgreeShouhou = null;
        target.mTextViewUsSendAddress = null;
        target.mBtnSend = null;
        target.mLinearLayoutUnSend = null;
        target.mTxtWuliu = null;
        target.mTxtWuliuTime = null;
        target.mRlayoutWuliu = null;
        target.mTxtSendTime = null;
        target.mTxtWuliuType = null;
        target.mTxtWuliuNo = null;
        target.mTextCopyExpressNo = null;
        target.mLinearLayoutExpressInfo = null;
        target.mBtnCheckWuliu = null;
        target.mButtonModityExpressNo = null;
        target.mLinearLayoutUnReceive = null;
        target.mLinearLayoutBottom = null;
        target.mBtnToEvaluate = null;
        target.mTxtMakeABargainTime = null;
        target.mTxtCompleteState = null;
        target.mTextViewDeleteOrder = null;
        target.mBtnFCheckWuliu = null;
        target.mBtnCheckEvaluate = null;
        target.mLinearLayoutFinish = null;
        target.mRecyclerViewGoodsItem = null;
        // The last reference released. At this point the activity holds none of the views bound
        // above, and this binder no longer holds the activity.
        target.mImageViewUserImage = null;
    }
}
