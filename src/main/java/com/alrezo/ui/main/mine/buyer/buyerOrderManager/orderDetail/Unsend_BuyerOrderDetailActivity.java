/*
 * Shows a buyer's detail page for an order that has not shipped yet, and lets the buyer act on it.
 * onCreate reads the sale type and key ID from the intent and calls getDatas. getDatas asks one of
 * two presenters for the order detail. Their success callbacks store the result in
 * orderListContentDataModel and render it through setViewData. Every click handler works on that
 * stored model and does nothing while it is still null. EventBus messages after an after-sale
 * application or a payment trigger the same reload.
 */
package com.alrezo.ui.main.mine.buyer.buyerOrderManager.orderDetail;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.alrezo.adapter.PindanUserAdapter;
import com.alrezo.contract.CancleOrderView;
import com.alrezo.contract.GroupOrderDetailView;
import com.alrezo.contract.OrderDetailView;
import com.alrezo.contract.SendMessageView;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.bean.ungroupdetail.OrderDetailModel;
import com.alrezo.model.bean.ungroupdetail.UnGroupDetailContentUserModel;
import com.alrezo.presenter.CancleOrderPresenter;
import com.alrezo.presenter.GroupOrderDetailPresenter;
import com.alrezo.presenter.OrderDetailPresenter;
import com.alrezo.presenter.SendMessagePresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.dialog.CallPhoneDialogFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.main.home.sixCgoods.OrderPayActivity;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.CommodityDetailsActivity2;
import com.alrezo.ui.main.home.sixCgoods.shopdetail.ShopDetailsActivity2;
import com.alrezo.ui.main.mine.buyer.buyerOrderManager.ActivityOrderQRDialogFragment;
import com.alrezo.ui.main.mine.buyer.buyerOrderManager.apply_shouhou.AllpyCSActivity;
import com.alrezo.ui.main.mine.buyer.buyerOrderManager.pindan_detail.PindanDetailActivity;
import com.alrezo.utils.DateUtils;
import com.alrezo.utils.JumpToContactUtil;
import com.alrezo.utils.JumpToOrderDetailUtil;
import com.alrezo.utils.JumpToShouhouDetailUtil;
import com.alrezo.utils.ShouhouTypeUtil;
import com.alrezo.utils.StringUtils;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;
import com.alrezo.view.MyLoadingDialog_white_bg;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the callback interfaces for group-order detail, plain order detail and message
 * sending, so the presenters built in onCreate report back to this instance.
 */
public class Unsend_BuyerOrderDetailActivity extends BaseActivity implements GroupOrderDetailView, OrderDetailView ,
        SendMessageView {
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout rlayoutTitlebar;
    @BindView(R.id.llayout_pindan_statue)
    LinearLayout llayoutPindanStatue;
    @BindView(R.id.rcview_pintuan_num)
    RecyclerView rcviewPintuanNum;
    @BindView(R.id.txt_pintuan_time)
    TextView txtPintuanTime;
    @BindView(R.id.txt_pay_time)
    TextView txtPayTime;
    @BindView(R.id.llayout_address)
    LinearLayout llayoutAddress;
    @BindView(R.id.txt_name_phone)
    TextView txtNamePhone;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.llayout_shopname)
    LinearLayout llayoutShopname;
    @BindView(R.id.iview_saletype)
    ImageView iviewSaletype;
    @BindView(R.id.txt_shopname)
    TextView txtShopname;
    @BindView(R.id.llayout_contact_seller)
    LinearLayout llayoutContactSeller;
    @BindView(R.id.llayout_call_phone)
    LinearLayout llayoutCallPhone;
    @BindView(R.id.rlayout_good)
    RelativeLayout rlayoutGood;
    @BindView(R.id.llayout_good)
    LinearLayout llayoutGood;
    @BindView(R.id.iview_good)
    ImageView iviewGood;
    @BindView(R.id.txt_goodname)
    TextView txtGoodname;
    @BindView(R.id.txt_goodprice)
    TextView txtGoodprice;
    @BindView(R.id.txt_guige)
    TextView txtGuige;
    @BindView(R.id.txt_good_num)
    TextView txtGoodNum;
    /**
     * One button with three roles, chosen in setViewData and mirrored in clickapply_tuikuan: it
     * shows an after-sale state, cancels a pre-sale order, or opens the after-sale application.
     */
    @BindView(R.id.btn_apply_tuikuan)
    Button btnApplyTuikuan;
    @BindView(R.id.btn_pindan_detail)
    Button btnPindanDetail;
    @BindView(R.id.txt_orderno)
    TextView txtOrderno;
    @BindView(R.id.txt_copy_orderno)
    TextView txtCopyOrderno;
    @BindView(R.id.txt_paytype)
    TextView txtPaytype;
    @BindView(R.id.txt_order_time)
    TextView txtOrderTime;
    /**
     * Reminds the seller to ship. setViewData shows or hides it by sale type and by whether an
     * after-sale case exists.
     */
    @BindView(R.id.txt_push_the_delivery)
    TextView txtPushTheDelivery;
    @BindView(R.id.txt_buy_again)
    TextView txtBuyAgain;
    @BindView(R.id.txt_good_total_price)
    TextView txtGoodTotalPrice;
    @BindView(R.id.text_view_price_tip)
    TextView mTextViewPriceTip;
    @BindView(R.id.linear_layout_price)
    LinearLayout mLinearLayoutPrice;
    @BindView(R.id.txt_pay_subscription_time)
    TextView txtPaySubscriptionTime;
    @BindView(R.id.txt_pay_weikuan_time)
    TextView txtPayWeikuanTime;
    /**
     * Pay-the-balance entry for pre-sale orders. setViewData shows it only while the balance is
     * unpaid, the order was not paid in full, and delivery time remains.
     */
    @BindView(R.id.txt_pay_final_payment)
    TextView txtPayFinalPayment;
    @BindView(R.id.linear_layout_pre_sale_price_info)
    LinearLayout mLinearLayoutPreSalePriceInfo;
    @BindView(R.id.text_view_pre_sale_total_price)
    TextView mTextViewPreSaleTotalPrice;
    @BindView(R.id.text_view_pre_sale_retain)
    TextView mTextViewPreSaleRetain;

    /**
     * Extra keys written by intent() and read back in onCreate; both ends must use the same names.
     */
    public static String SALETYPE_KEY = "SALETYPE_KEY";
    public static String KEYID_KEY = "KEYID_KEY";

    private PindanUserAdapter pindanUserAdapter;
    /**
     * Replaced wholesale by the model's group-member list when a group order is rendered; it
     * starts as an empty list.
     */
    private List<UnGroupDetailContentUserModel> datasList = new ArrayList<>();

    /**
     * Sale type from the launching intent, -1 when absent. It picks the detail presenter and also
     * steers the cancel branch of the refund button.
     */
    private int saleType;
    /**
     * Order key ID from the intent, -1 when absent. It is sent to the detail presenter and reused
     * after a successful cancel.
     */
    private int keyID;
    /**
     * Null until a detail request succeeds and replaced on every reload; each click handler checks
     * it before use.
     */
    private OrderListContentDataModel orderListContentDataModel;
    private GroupOrderDetailPresenter groupOrderDetailPresenter;
    private OrderDetailPresenter orderDetailPresenter;
    private SendMessagePresenter sendMessagePresenter;

    private JumpToShouhouDetailUtil jumpToShouhouDetailUtil;
    private JumpToContactUtil jumpToContactUtil;
    /**
     * Built lazily on the first call click with the phone number known then, and reused
     * afterwards, so later reloads do not change the number it holds.
     */
    private CallPhoneDialogFragment callPhoneDialogFragment;
    private CancleOrderPresenter cancleOrderPresenter;
    /**
     * Covers detail loading; getDatas shows it and the four detail callbacks close it.
     */
    private MyLoadingDialog_white_bg myLoadingDialog_white_bg;
    /**
     * Covers the cancel and send-message requests; their success and failure callbacks close it.
     */
    private MyLoadingDialog myLoadingDialog;
    @BindView(R.id.text_view_sweep)
    TextView mTextViewSweep;
    @BindView(R.id.text_view_specification_info)
    TextView mTextViewSpecificationInfo;
    @BindView(R.id.text_view_express)
    TextView mTextViewExpress;

    @OnClick(R.id.title_back)
    void clickback() {
        finish();
    }
    @OnClick(R.id.llayout_shopname)
    void clickshopname() {
        if (orderListContentDataModel != null) {
            ShopDetailsActivity2.intentThere(Unsend_BuyerOrderDetailActivity.this,orderListContentDataModel.getMerchantID());
        }
    }
    @OnClick(R.id.llayout_good)
    void clickgood() {
        if (orderListContentDataModel != null){
            CommodityDetailsActivity2.intentThere(Unsend_BuyerOrderDetailActivity.this,orderListContentDataModel.getGoodsID(),orderListContentDataModel.getMerchantID());
        }
    }
    /**
     * Takes the same branches setViewData used to label the button. With after-sale not allowed
     * (0) and a case already made, it opens that case's detail for the current state. With
     * after-sale allowed (1), a pre-sale order asks to confirm cancelling and any other order
     * opens the application form. Other values do nothing.
     */
    @OnClick(R.id.btn_apply_tuikuan)
    void clickapply_tuikuan() {
        if (orderListContentDataModel != null){
            if (orderListContentDataModel.getIsSureAftermarket() == 0){
                if (orderListContentDataModel.getIsAfterMake() == 1){
                    jumpToShouhouDetailUtil.JumpToBuyerSHD(orderListContentDataModel.getShouHouState(),orderListContentDataModel.getOrderNo());
                }
            }else if (orderListContentDataModel.getIsSureAftermarket() == 1){
                if (saleType == 2){
                    // The dialog warns that a paid deposit will not be refunded. Only the positive
                    // button sends the cancel request; the negative one just dismisses.
                    new MaterialDialog.Builder(this)
                            .autoDismiss(true)
                            .content("取消订单后已付款的定金将不予退还，是否确认取消订单")
                            .positiveText("确定")
                            .negativeText("再想想")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // The loading dialog opens before the request and closes in
                                    // cancleOrderSuccess or cancleOrderFail, which are defined in
                                    // onCreate.
                                    myLoadingDialog.showDialog();
                                    // The key ID is turned into a String by concatenating it with
                                    // an empty string, and the user ID is read from the launcher's
                                    // static user bean.
                                    cancleOrderPresenter.cancleOrder(LauncherActivity.userBean.content.userID,""+ orderListContentDataModel.getKeyID(),orderListContentDataModel.getOrderNo());
                                }
                            })
                            .show();
                }else {
                    AllpyCSActivity.intentThere(Unsend_BuyerOrderDetailActivity.this,orderListContentDataModel);
                }
            }
        }

    }
    @OnClick(R.id.btn_pindan_detail)
    void click_pindan_detail() {
        //拼单详情
        if (orderListContentDataModel != null){
            // Opens group details in the not-yet-shipped mode and hands over the whole loaded
            // model.
            PindanDetailActivity.intentThere(Unsend_BuyerOrderDetailActivity.this,PindanDetailActivity.TYPE_UNSEND,orderListContentDataModel);
        }
    }
    @OnClick(R.id.llayout_contact_seller)
    void clickcontact_seller() {
        if (orderListContentDataModel != null){
            // The helper is created on first use and reused by later clicks.
            if (jumpToContactUtil == null){
                jumpToContactUtil = new JumpToContactUtil();
            }
            jumpToContactUtil.buyerOrderJumpToContact(this,orderListContentDataModel,1);
        }
    }
    @OnClick(R.id.llayout_call_phone)
    void clickcall_phone() {
        // Needs both a loaded model and a non-null shop phone; otherwise the click is ignored.
        if (orderListContentDataModel != null && orderListContentDataModel.getShopPhone() != null){
            if (callPhoneDialogFragment == null){
                callPhoneDialogFragment = new CallPhoneDialogFragment(orderListContentDataModel.getShopPhone());
            }
            callPhoneDialogFragment.show(getSupportFragmentManager(),"callPhoneDialogFragment");
        }
    }
    @OnClick(R.id.txt_copy_orderno)
    void clickcopy_orderno() {
        if (orderListContentDataModel == null){
            return;
        }
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager)
                getSystemService(Context.CLIPBOARD_SERVICE);
        // Puts the order number on the clipboard as plain text through
        // android.content.ClipboardManager, then confirms with a long toast.
        cm.setText( orderListContentDataModel.getOrderNo());
        Toast.makeText(this, "已复制", Toast.LENGTH_LONG).show();
    }

    @OnClick(R.id.txt_push_the_delivery)
    void clickpush_the_delivery(){
        if (orderListContentDataModel != null){
            // Sends a reminder to the merchant's user ID, carrying the goods ID, name and image,
            // the key ID as text, the order number and the sale type. The reply arrives in
            // sendMessageSuccess or sendMessageFail.
            sendMessagePresenter.sendMessage("1",
                                             orderListContentDataModel.getMerchantUserID(),
                                             null,
                                             1,
                                             null,
                                             orderListContentDataModel.getGoodsID(),
                                             orderListContentDataModel.getGoodsName(),
                                             orderListContentDataModel.getGoodsImg(),
                                             ""+orderListContentDataModel.getKeyID(),
                                             orderListContentDataModel.getOrderNo(),
                                             orderListContentDataModel.getSaleType(),
                                             0);
            // The loading dialog opens right after the request is issued and is closed by either
            // send-message callback.
            myLoadingDialog.showDialog();
        }
    }

    @OnClick(R.id.txt_buy_again)
    void clickbuy_again(){
        if (orderListContentDataModel != null){
            // Buy again opens the same goods detail screen as tapping the goods row.
            CommodityDetailsActivity2.intentThere(Unsend_BuyerOrderDetailActivity.this,orderListContentDataModel.getGoodsID(),orderListContentDataModel.getMerchantID());
        }
    }

    @OnClick(R.id.txt_pay_final_payment)
    void clickpay_final_payment(){

        if (orderListContentDataModel != null){
            // Opens the payment screen with string-literal extra keys that OrderPayActivity must
            // read under the same names; the type value 7 is passed as is.
            Intent intent = new Intent(this, OrderPayActivity.class);
            intent.putExtra("TYPE_KEY",7);
            intent.putExtra("KEYID_KEY",""+orderListContentDataModel.getKeyID());
            intent.putExtra("ORDERID_KEY",orderListContentDataModel.getOrderNo());
            // The amount due is unit price × quantity × the share not paid up front. For example,
            // price 50, quantity 2 and yuShouYuFuKuan 20 give 100 × (80/100d) = 80. Dividing by
            // 100d keeps the division in double, and the result is sent as a String.
            intent.putExtra("PRICE_KEY",""+(orderListContentDataModel.getDiscountPrice()*orderListContentDataModel.getDigit()*((100-orderListContentDataModel.getYuShouYuFuKuan())/100d)));
            startActivity(intent);
        }
    }

    /**
     * Static launcher that stores both ints under this class's keys, so onCreate can read them
     * with -1 as the default.
     */
    public static void intent(Context context,int saletype,int keyid){
        Intent intent = new Intent(context,Unsend_BuyerOrderDetailActivity.class);
        intent.putExtra(SALETYPE_KEY,saletype);
        intent.putExtra(KEYID_KEY,keyid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unsend_buyer_order_detail);
        // Views must be bound before any of them is touched below; the EventBus registration is
        // undone in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Helpers and both loading dialogs are built here because the click handlers and getDatas
        // use them directly.
        jumpToShouhouDetailUtil = new JumpToShouhouDetailUtil(this);
        myLoadingDialog = new MyLoadingDialog(this);
        myLoadingDialog_white_bg = new MyLoadingDialog_white_bg(this);
        titleCenter.setText("订单详情");
        titleRight.setVisibility(View.GONE);
        // Group members are shown as a horizontal list; the adapter gets its data later, in
        // setViewData.
        pindanUserAdapter = new PindanUserAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcviewPintuanNum.setLayoutManager(linearLayoutManager);
        rcviewPintuanNum.setAdapter(pindanUserAdapter);
        sendMessagePresenter = new SendMessagePresenter(this);
        // Both extras default to -1. A missing sale type then falls through to the plain
        // order-detail request in getDatas.
        saleType = getIntent().getIntExtra(SALETYPE_KEY,-1);
        keyID = getIntent().getIntExtra(KEYID_KEY,-1);
        // The cancel callbacks close myLoadingDialog. On success they show a toast and jump
        // through JumpToBuyerOD with 99, this screen's sale type and its key ID; on failure they
        // show the error text.
        cancleOrderPresenter = new CancleOrderPresenter(new CancleOrderView() {
            @Override
            public void cancleOrderSuccess(BaseModel baseModel) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast("订单取消成功");

                new JumpToOrderDetailUtil(Unsend_BuyerOrderDetailActivity.this).JumpToBuyerOD(99,saleType,keyID);
            }

            @Override
            public void cancleOrderFail(String error) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(error);
            }
        });
        // Both detail presenters must exist before getDatas runs on the next line, since it calls
        // one of them.
        groupOrderDetailPresenter = new GroupOrderDetailPresenter(this);
        orderDetailPresenter = new OrderDetailPresenter(this);
        getDatas();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The EventBus subscription and all four presenters set up in onCreate are released here.
        EventBus.getDefault().unregister(this);
        cancleOrderPresenter.detachPresenter();
        groupOrderDetailPresenter.detachPresenter();
        orderDetailPresenter.detachPresenter();
        sendMessagePresenter.detachPresenter();
    }

    /**
     * Reloads the detail when an after-sale application succeeds or a payment succeeds; every
     * other message is ignored. getMsg must not return null, since equals is called on it.
     */
    @Subscribe
    public void event(FirstEvent event){

        if (event.getMsg().equals("APPLYSHOUHOUSUCCESS_EVENT")){
            //获取详情
            getDatas();
        }else if (event.getMsg().equals("PAY_SUCCESS_ACTION")){
            getDatas();
        }
    }


    /**
     * 获取所需数据
     */
    private void getDatas(){
        // A sale type of 3 asks for the group-order detail; any other value, -1 included, asks for
        // the plain order detail. Either way the white loading dialog is closed by the matching
        // success or failure callback.
        if (saleType != -1 && saleType == 3){
            groupOrderDetailPresenter.getUnGroupOrderDetail(keyID);
            myLoadingDialog_white_bg.showDialog();
        }else {
            orderDetailPresenter.getOrderDetail(keyID);
            myLoadingDialog_white_bg.showDialog();
        }
    }

    /**
     * Renders the model in three passes: fields shared by all orders, then a switch on the model's
     * own sale type (1 to 4; other values skip it), then the refund button and the closing order
     * info. The switch may leave a value in activityRefundVisibility for the refund pass.
     */
    private void setViewData(OrderListContentDataModel orderListContentDataModel){
        txtNamePhone.setText(orderListContentDataModel.getReceive()+"  "+orderListContentDataModel.getReceivePhone());
        txtAddress.setText(orderListContentDataModel.getReceiveAddress());
        txtShopname.setText(orderListContentDataModel.getShopName());
        txtGoodTotalPrice.setText(""+ StringUtils.doubletostring(orderListContentDataModel.getTotalMoney(),2));
        // Stays VISIBLE unless sale type 4 changes it, and it is applied only when after-sale is
        // allowed.
        int activityRefundVisibility = View.VISIBLE;
        switch (orderListContentDataModel.getSaleType()) {
            case 1:
                iviewSaletype.setBackgroundResource(R.drawable.saletype_salenow);
                txtPayTime.setVisibility(View.VISIBLE);
                txtPayTime.setText("付款时间: " + orderListContentDataModel.getPayDatetime());
                mTextViewPriceTip.setText("实付");
                break;
            case 2:
                iviewSaletype.setBackgroundResource(R.drawable.saletype_presale);
                // Both time rows are hidden first, so a balance state other than 0 or 1 leaves
                // them hidden.
                txtPayWeikuanTime.setVisibility(View.GONE);
                txtPaySubscriptionTime.setVisibility(View.GONE);
                // Balance unpaid (0): the deposit time is shown with a pay-balance button. If the
                // order was paid in full, the button goes away and the row shows the full payment
                // time. Balance paid (1): both the deposit and balance times are shown, with the
                // reminder and buy-again buttons.
                if (orderListContentDataModel.getIsPayWeiKuan() == 0){
                    txtPushTheDelivery.setVisibility(View.GONE);
                    txtBuyAgain.setVisibility(View.GONE);
                    txtPayFinalPayment.setVisibility(View.VISIBLE);
                    txtPaySubscriptionTime.setVisibility(View.VISIBLE);
                    txtPaySubscriptionTime.setText("付定金时间: "+orderListContentDataModel.getPayDepositDatetime());
                    if (orderListContentDataModel.getPayInFullState() == 1){
                        txtPayFinalPayment.setVisibility(View.GONE);
                        txtPaySubscriptionTime.setText("付全款时间: "+orderListContentDataModel.getPayDatetime());
                    }
                }else if (orderListContentDataModel.getIsPayWeiKuan() == 1){
                    txtPushTheDelivery.setVisibility(View.VISIBLE);
                    txtBuyAgain.setVisibility(View.VISIBLE);
                    txtPayFinalPayment.setVisibility(View.GONE);
                    txtPaySubscriptionTime.setVisibility(View.VISIBLE);
                    txtPaySubscriptionTime.setText("付定金时间: "+orderListContentDataModel.getPayDepositDatetime());
                    txtPayWeikuanTime.setVisibility(View.VISIBLE);
                    txtPayWeikuanTime.setText("付尾款时间: "+orderListContentDataModel.getPayTailDatetime());
                }
                mLinearLayoutPreSalePriceInfo.setVisibility(View.VISIBLE);
                mTextViewPriceTip.setText("尾款");
                // Overwrites the total set above with the balance still owed. For example, total
                // 100 with yuShouYuFuKuan 20 shows ¥80 here, ¥100 as the pre-sale total and ¥20 as
                // the up-front part; each is formatted with two decimal places.
                txtGoodTotalPrice.setText("¥"+StringUtils.doubletostring(orderListContentDataModel.getTotalMoney()-(orderListContentDataModel.getTotalMoney() * orderListContentDataModel.getYuShouYuFuKuan()/100d),2));
                mTextViewPreSaleTotalPrice.setText("¥"+StringUtils.doubletostring(orderListContentDataModel.getTotalMoney(),2));
                mTextViewPreSaleRetain.setText("¥"+StringUtils.doubletostring(orderListContentDataModel.getTotalMoney() *orderListContentDataModel.getYuShouYuFuKuan()/100d ,2));

                // Runs after the balance branches, so once no delivery time remains the
                // pay-balance button is hidden whatever they decided.
                if (orderListContentDataModel.getDeliveryRemainingTime() <= 0){
                    txtPayFinalPayment.setVisibility(View.GONE);
                }

                break;
            case 3:
                llayoutPindanStatue.setVisibility(View.VISIBLE);
                iviewSaletype.setBackgroundResource(R.drawable.saletype_salegroup);
                // The group-member list must hold at least one entry, since get(0) is called
                // unconditionally. The group size is stored on that first entry before the adapter
                // is given the list.
                orderListContentDataModel.getGroupBookingUserInfo().get(0).setChengTuanRenShu(orderListContentDataModel.getChengTuanRenShu());
                datasList = orderListContentDataModel.getGroupBookingUserInfo();
                pindanUserAdapter.notifyDataChange(datasList);
                mTextViewPriceTip.setText("实付");
                txtPintuanTime.setVisibility(View.VISIBLE);
                txtPintuanTime.setText("拼团时间: "+orderListContentDataModel.getStartDatetime());
                txtPayTime.setVisibility(View.VISIBLE);
                // The payment time row shows the group start time, the same value as the group
                // time row above it.
                txtPayTime.setText("付款时间: "+orderListContentDataModel.getStartDatetime());
                break;
            case 4:
                iviewSaletype.setBackgroundResource(R.drawable.saletype_saleactivity);
                txtPayTime.setVisibility(View.VISIBLE);
                txtPayTime.setText("付款时间: "+orderListContentDataModel.getPayDatetime());
                mTextViewPriceTip.setText("实付");
                // The QR entry is shown, and its listener attached, only when the sweep tag is 1.
                // Each render with tag 1 replaces the listener with one bound to the current
                // model.
                if (orderListContentDataModel.getSweepGoodsTag() == 1){
                    mTextViewSweep.setVisibility(View.VISIBLE);
                    mTextViewSweep.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //显示二维码
                            ActivityOrderQRDialogFragment dialogFragment = ActivityOrderQRDialogFragment.newInstance(orderListContentDataModel);
                            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.add(dialogFragment,"ActivityOrderQRDialogFragment");
                            // commitAllowingStateLoss lets the dialog be added even after the
                            // activity's state has been saved.
                            fragmentTransaction.commitAllowingStateLoss();
                        }
                    });
                }

                // If the consume time has passed, refund is offered only when canRetreat is 1.
                // Before that time it is always offered. A parse failure leaves the button as it
                // was. This is applied below, once after-sale is allowed (IsSureAftermarket 1).
                if (!TextUtils.isEmpty(orderListContentDataModel.getActivityConsumeTime())){
                    try {
                        // Parses with pattern yyyy-MM-dd HH:mm:ss against the current device time.
                        // Any exception from parsing or from a null date is caught, and the
                        // visibility keeps its VISIBLE default.
                        Date activityConsumeDate = DateUtils.stringToDate(orderListContentDataModel.getActivityConsumeTime(), "yyyy-MM-dd HH:mm:ss");
                        if (activityConsumeDate.before(new Date())){
                            if (orderListContentDataModel.getCanRetreat() == 1){
                                activityRefundVisibility = View.VISIBLE;
                            }else {
                                activityRefundVisibility = View.GONE;
                            }
                        }else {
                            activityRefundVisibility = View.VISIBLE;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
        mTextViewSpecificationInfo.setText(orderListContentDataModel.getSpecificationDescribe());
        Glide.with(this).load(orderListContentDataModel.getGoodsImg()).into(iviewGood);
        txtGoodname.setText(orderListContentDataModel.getGoodsName());
        // The unit price and quantity are shown for every sale type, after the switch, so no case
        // can overwrite them.
        txtGoodprice.setText("¥"+StringUtils.doubletostring(orderListContentDataModel.getDiscountPrice(),2));
        txtGoodNum.setText("x"+orderListContentDataModel.getDigit());


        //退款
        btnApplyTuikuan.setVisibility(View.GONE);
        // 是否允许售后
        if (orderListContentDataModel.getIsSureAftermarket() == 0){
            // 是否产生售后
            btnApplyTuikuan.setVisibility(View.GONE);
            if (orderListContentDataModel.getIsAfterMake() == 1){
               btnApplyTuikuan.setVisibility(View.VISIBLE);
                btnApplyTuikuan.setText(ShouhouTypeUtil.getShouhouState(orderListContentDataModel.getShouHouState()));
            }
        }else if (orderListContentDataModel.getIsSureAftermarket() == 1){
            btnApplyTuikuan.setVisibility(activityRefundVisibility);
            if (orderListContentDataModel.getSaleType() == 2){
                btnApplyTuikuan.setText("取消订单");
            }
        }else if (orderListContentDataModel.getIsSureAftermarket() == 2){
            btnApplyTuikuan.setVisibility(View.GONE);
        }

        // An existing after-sale case hides the shipping reminder even when the pre-sale branch
        // showed it.
        if (orderListContentDataModel.getIsAfterMake() == 1){
            txtPushTheDelivery.setVisibility(View.GONE);
        }

        txtOrderno.setText("订单编号: "+orderListContentDataModel.getOrderNo());
        txtPaytype.setText("支付方式: "+orderListContentDataModel.getPayTypeName());
        txtOrderTime.setText("下单时间: "+orderListContentDataModel.getCreatetime());
    }

    /**
     * The two detail success callbacks do the same three things: close the white dialog, store the
     * model, and render it.
     */
    @Override
    public void getUnGroupOrderDetailSuccess(OrderDetailModel orderDetailModel) {
        myLoadingDialog_white_bg.closeDialog();
        orderListContentDataModel = orderDetailModel.getContent();
        setViewData(orderListContentDataModel);
    }

    @Override
    public void getUnGroupOrderDetailFail(String error) {
        myLoadingDialog_white_bg.closeDialog();
        ToastUtil.showToast(error);
    }

    @Override
    public void getOrderDetailSuccess(OrderDetailModel orderDetailModel) {
        myLoadingDialog_white_bg.closeDialog();
        orderListContentDataModel = orderDetailModel.getContent();
        setViewData(orderListContentDataModel);
    }

    @Override
    public void getOrderDetailFail(String error) {
        myLoadingDialog_white_bg.closeDialog();
        ToastUtil.showToast(error);
    }

    @Override
    public void sendMessageSuccess(BaseModel baseModel) {
        // On success the loading dialog closes and a toast confirms the seller was reminded to
        // ship; on failure the error text is shown instead.
        myLoadingDialog.closeDialog();
        ToastUtil.showToast("已催商家发货");
    }

    @Override
    public void sendMessageFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }
}
