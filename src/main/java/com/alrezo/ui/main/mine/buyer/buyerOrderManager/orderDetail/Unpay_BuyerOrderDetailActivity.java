/*
 * Shows one unpaid buyer order, fetched by its key ID, and lets the buyer pick WX or ZFB, pay, pay
 * a pre-sale order in full, cancel it, copy its number, or open the shop, the goods or the seller
 * contact. onCreate reads the key ID from the intent and asks OrderDetailPresenter for the order.
 * getOrderDetailSuccess stores the returned model and sale type, which the click handlers depend
 * on, and setViewData fills the views from it. Pay requests go through PayPresenter: the WX
 * callback hands a PayReq to the WeChat API, and the ZFB callback runs PayUtils with mHandler,
 * which posts a PAY_SUCCESS_ACTION event when the status is successful. The activity subscribes to
 * EventBus itself, so that event takes it to the paid order's detail and closes it, while a
 * successful cancel posts REGETORDERLIST_UNPAY and closes it.
 */
package com.alrezo.ui.main.mine.buyer.buyerOrderManager.orderDetail;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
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
import com.alrezo.contract.CancleOrderView;
import com.alrezo.contract.OrderDetailView;
import com.alrezo.contract.PayView;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.bean.ungroupdetail.OrderDetailModel;
import com.alrezo.presenter.CancleOrderPresenter;
import com.alrezo.presenter.OrderDetailPresenter;
import com.alrezo.presenter.PayPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.dialog.CallPhoneDialogFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.CommodityDetailsActivity2;
import com.alrezo.ui.main.home.sixCgoods.shopdetail.ShopDetailsActivity2;
import com.alrezo.utils.JumpToContactUtil;
import com.alrezo.utils.JumpToOrderDetailUtil;
import com.alrezo.utils.LLog;
import com.alrezo.utils.StringUtils;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;
import com.alrezo.view.MyLoadingDialog_white_bg;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pay.PayResult;
import pay.PayUtils;

/**
 * 待付款订单
 */
public class Unpay_BuyerOrderDetailActivity extends BaseActivity implements CancleOrderView ,PayView, OrderDetailView {

    /**
     * Intent extra key for the order's primary key ID; intent() writes it and onCreate reads it
     * back, using -1 when it is absent.
     */
    public static final String KEYID_KEY = "KEYID_KEY";
    private OrderDetailPresenter orderDetailPresenter;

    @OnClick(R.id.title_back)
    void clickback() {
        finish();
    }
    @OnClick(R.id.llayout_shopname)
    void clickshopname() {
        // Returns early until getOrderDetailSuccess has stored the order, since the merchant ID
        // comes from that model.
        if (orderListContentDataModel == null) return;
        ShopDetailsActivity2.intentThere(this,orderListContentDataModel.getMerchantID() );
    }
    @OnClick(R.id.llayout_good)
    void clickgood() {
        if (orderListContentDataModel == null) return;
        // Opens the goods page with both the goods ID and the merchant ID of this order.
        CommodityDetailsActivity2.intentThere(this,orderListContentDataModel.getGoodsID(),orderListContentDataModel.getMerchantID() );
    }

    @OnClick(R.id.llayout_contact_seller)
    void clickcontact_seller() {
        if (orderListContentDataModel!=null){
            // The helper is built on the first tap and reused on later taps; the trailing 0 is
            // passed to it unchanged.
            if (jumpToContactUtil==null){
                jumpToContactUtil=new JumpToContactUtil();
            }
            jumpToContactUtil.buyerOrderJumpToContact(this,orderListContentDataModel,0);
        }
    }

    @OnClick(R.id.llayout_call_phone)
    void clickcall_phone() {
        if (orderListContentDataModel != null && orderListContentDataModel.getShopPhone()!=null){
            // The dialog is created once with the shop phone read at that moment and shown again
            // on later taps, so it keeps that first number.
            if (callPhoneDialogFragment==null){
                callPhoneDialogFragment=new CallPhoneDialogFragment(orderListContentDataModel.getShopPhone());
            }
            callPhoneDialogFragment.show(getSupportFragmentManager(),"callPhoneDialogFragment");
        }

    }

    @OnClick(R.id.llayout_wx)
    void clickwx() {
        // The WX and ZFB rows act as a two-way toggle: each tap marks one check image, clears the
        // other and sets strPayType, which both pay buttons send to PayPresenter.
        iviewWxCheck.setImageResource(R.drawable.selecte);
        iviewZfbCheck.setImageResource(R.drawable.selecte_un);
        strPayType="WX";
    }
    @OnClick(R.id.llayout_zfb)
    void clickzfb() {
        iviewWxCheck.setImageResource(R.drawable.selecte_un);
        iviewZfbCheck.setImageResource(R.drawable.selecte);
        strPayType="ZFB";
    }

    @OnClick(R.id.txt_copy_orderno)
    void clickcopy_orderno() {
        if (orderListContentDataModel == null) return;
        // Copies the order number as plain text to the system clipboard and confirms with a long
        // toast.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(orderListContentDataModel.getOrderNo());
        Toast.makeText(this,"已复制",Toast.LENGTH_LONG).show();

    }

    @OnClick(R.id.txt_cancle_order)
    void clickcancle_order() {
        // Only the positive button starts the request; the loading dialog it shows is closed again
        // by cancleOrderSuccess or cancleOrderFail.
        new MaterialDialog.Builder(this)
                .content("确认取消订单？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        myLoadingDialog.showDialog();
                        // Sends the logged-in user's ID from LauncherActivity.userBean, the order
                        // key ID as a string and the order number.
                        cancleOrderPresenter.cancleOrder(LauncherActivity.userBean.content.userID,
                                orderListContentDataModel.getKeyID()+"",
                                orderListContentDataModel.getOrderNo());
                    }
                })
                .show();
    }


    @OnClick(R.id.txt_topay)
    void clicktopay() {
        // Nothing happens before the order detail has loaded, because every later branch reads the
        // model.
        if (orderListContentDataModel == null) return;
        // This blocks payment for a pre-sale order (type 2) the seller has not accepted, that is
        // IsAcceptYuShou == 0.
        if (orderListContentDataModel.getSaleType()==2&&orderListContentDataModel.getIsAcceptYuShou()==0){
            new MaterialDialog.Builder(this)
                    .autoDismiss(true)
                    .content("预售商品需卖家确认订单后才可付款")
                    .positiveText("明白")
                    .show();
        }else {
            if (strPayType.length()==0) {
                ToastUtil.showToast("请选择支付方式");
            }
            else {
                // The loading dialog stays up until one of the PayView callbacks, wxPaySuccess,
                // zfbPaySuccess or PayFail, closes it.
                myLoadingDialog.showDialog();
                //支付
                if (saleType!=3){
                    // Branches on the saleType field cached in getOrderDetailSuccess: a group-buy
                    // order (3) pays by order number and type only, while every other type pays by
                    // user ID, type and cart key ID.
                    payPresenter.payNormal(LauncherActivity.userBean.content.userID,strPayType,orderListContentDataModel.getCartKeyID()+"");
                }
                else if (saleType==3){
                    payPresenter.payTuangou(orderListContentDataModel.getOrderNo(),strPayType);
                }
            }
        }
    }
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.txt_name_phone)
    TextView txtNamePhone;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.llayout_address)
    LinearLayout llayoutAddress;
    @BindView(R.id.txt_shopname)
    TextView txtShopname;
    @BindView(R.id.llayout_shopname)
    LinearLayout llayoutShopname;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout rlayoutTitlebar;
    @BindView(R.id.iview_good)
    ImageView iviewGood;
    @BindView(R.id.txt_goodname)
    TextView txtGoodname;
    @BindView(R.id.txt_goodprice)
    TextView txtGoodprice;
    @BindView(R.id.txt_good_num)
    TextView txtGoodNum;
    @BindView(R.id.txt_paytype)
    TextView txtPaytype;
    @BindView(R.id.txt_orderno)
    TextView txtOrderno;
    @BindView(R.id.txt_order_time)
    TextView txtOrderTime;
    @BindView(R.id.txt_good_total_price)
    TextView txtGoodTotalPrice;

    @BindView(R.id.llayout_good)
    LinearLayout llayoutGood;
    @BindView(R.id.iview_saletype)
    ImageView iviewSaletype;
    @BindView(R.id.txt_topay)
    TextView txtTopay;
    @BindView(R.id.llayout_wx)
    LinearLayout llayoutWx;
    @BindView(R.id.llayout_zfb)
    LinearLayout llayoutZfb;
    @BindView(R.id.iview_wx_check)
    ImageView iviewWxCheck;
    @BindView(R.id.iview_zfb_check)
    ImageView iviewZfbCheck;
    @BindView(R.id.txt_guige)
    TextView txtGuige;
    @BindView(R.id.llayout_contact_seller)
    LinearLayout mLlayoutContactSeller;
    @BindView(R.id.llayout_call_phone)
    LinearLayout mLlayoutCallPhone;
    @BindView(R.id.text_view_pre_sale_total_price)
    TextView mTextViewPreSaleTotalPrice;
    @BindView(R.id.text_view_pre_sale_retain)
    TextView mTextViewPreSaleRetain;
    @BindView(R.id.linear_layout_pre_sale_price_info)
    LinearLayout mLinearLayoutPreSalePriceInfo;
    @BindView(R.id.text_view_specification_info)
    TextView mTextViewSpecificationInfo;
    @BindView(R.id.txt_pay_pre_sale_full)
    TextView mTxtPayPreSaleFull;
    @BindView(R.id.text_view_price_tip)
    TextView mTextViewPriceTip;
    private CallPhoneDialogFragment callPhoneDialogFragment;


    private CancleOrderPresenter cancleOrderPresenter;
    private PayPresenter payPresenter;
    private OrderListContentDataModel orderListContentDataModel;
    private JumpToContactUtil jumpToContactUtil;

    private int keyID;//订单主键ID


    public static void intent(Context context ,int keyID) {
        // Starts this screen for one order; the key ID is the only extra, and everything else is
        // loaded through OrderDetailPresenter in onCreate.
        Intent intent = new Intent(context, Unpay_BuyerOrderDetailActivity.class);
        intent.putExtra(KEYID_KEY, keyID);
        context.startActivity(intent);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                {
                    // Closes the loading dialog for the pay request before the status is examined,
                    // whatever the outcome.
                    myLoadingDialog.closeDialog();
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    LLog.d("支付结果",payResult.toString()+"");
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(Unpay_BuyerOrderDetailActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // The success is posted to EventBus rather than handled here; this
                        // activity's own PayResult subscriber picks it up, opens the paid order
                        // detail and finishes.
                        EventBus.getDefault().post(new FirstEvent("PAY_SUCCESS_ACTION"));
                    } else {
                        // "8000"代表支付结果确认中
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // A pending status only shows a toast; no event is posted, so the
                            // screen stays open.
                            Toast.makeText(Unpay_BuyerOrderDetailActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else {
                            // 其他值视为支付失败
                            Toast.makeText(Unpay_BuyerOrderDetailActivity.this, "支付失败,请重新提交订单", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    /**
     * Payment method sent with every pay request; setViewData replaces it with the order's own
     * PayType when that is WX or ZFB, and the two rows change it on tap.
     */
    private String strPayType ="WX";//待付款订单默认微信支付

    //微信支付
    final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
    private MyLoadingDialog myLoadingDialog;
    private MyLoadingDialog_white_bg myLoadingDialog_white_bg;
    /**
     * Sale type copied from the loaded order; clicktopay and the pay-success jump read it, and it
     * stays 0 until the detail arrives.
     */
    private int saleType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unpay_buyer_order_detail);
        // Binding must come before initView, which writes to bound views such as titleCenter and
        // mTxtPayPreSaleFull.
        ButterKnife.bind(this);

        // Registered here and unregistered in onDestroy, so PayResult receives events only while
        // this screen exists.
        EventBus.getDefault().register(this);
        cancleOrderPresenter=new CancleOrderPresenter(this);
        payPresenter=new PayPresenter(this);
        initView();


        // Becomes -1 when the extra is missing; that value is still sent to getOrderDetail.
        keyID=getIntent().getIntExtra(KEYID_KEY,-1);
        orderDetailPresenter=new OrderDetailPresenter(this);
        orderDetailPresenter.getOrderDetail(keyID);
        // The white loading dialog, created in initView, covers the screen until
        // getOrderDetailSuccess or getOrderDetailFail closes it.
        myLoadingDialog_white_bg.showDialog();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // All three presenters created in onCreate are detached here, after EventBus
        // unregistration.
        cancleOrderPresenter.detachPresenter();
        payPresenter.detachPresenter();
        orderDetailPresenter.detachPresenter();

    }
    private void initView() {
        // Both loading dialogs are created here, so initView must run before any showDialog call
        // in onCreate or in the click handlers.
        myLoadingDialog=new MyLoadingDialog(this);
        myLoadingDialog_white_bg=new MyLoadingDialog_white_bg(this);
        titleCenter.setText("订单详情");
        titleRight.setVisibility(View.GONE);
        mTxtPayPreSaleFull.setOnClickListener(new View.OnClickListener() {//预售订单提前支付尾款
            @Override
            public void onClick(View view) {
                // Same pre-sale acceptance check as clicktopay; otherwise fullPayMoney pays with
                // the chosen type and the cart key ID only, with no user ID.
                if (orderListContentDataModel.getSaleType()==2&&orderListContentDataModel.getIsAcceptYuShou()==0){
                    new MaterialDialog.Builder(Unpay_BuyerOrderDetailActivity.this)
                            .autoDismiss(true)
                            .content("预售商品需卖家确认订单后才可付款")
                            .positiveText("明白")
                            .show();
                }else {
                    if (strPayType.length()==0) {
                        ToastUtil.showToast("请选择支付方式");
                    }
                    else {
                        myLoadingDialog.showDialog();
                        //支付
                        payPresenter.fullPayMoney(strPayType,orderListContentDataModel.getCartKeyID()+"");
                    }
                }
            }
        });
    }

    /**
     * Fills the views from the order and leaves the layout as inflated when the model is null;
     * only sale types 1 to 4 set the badge and price label, and pre-sale also rewrites the total.
     */
    private void setViewData(OrderListContentDataModel orderListContentDataModel){
        if (orderListContentDataModel!=null){
            txtNamePhone.setText(orderListContentDataModel.getReceive()+"  "+orderListContentDataModel.getReceivePhone());
            txtAddress.setText(orderListContentDataModel.getReceiveAddress());
            txtShopname.setText(orderListContentDataModel.getShopName());
            // Shows the full total first; the pre-sale branch below overwrites it with the deposit
            // amount.
            txtGoodTotalPrice.setText(""+ StringUtils.doubletostring(orderListContentDataModel.getTotalMoney(),2));//这儿是商品的总额
            if (orderListContentDataModel.getSaleType()==1) {//原价出售
                iviewSaletype.setBackgroundResource(R.drawable.saletype_salenow);
                mTextViewPriceTip.setText("实付");
            }
            else if (orderListContentDataModel.getSaleType()==2) {//预售商品
                if (orderListContentDataModel.getIsAcceptYuShou() == 1) {//确认接单，可以支付
                    txtTopay.setText("付定金");
                    mTxtPayPreSaleFull.setVisibility(View.VISIBLE);
                    // YuShouYuFuKuan is the deposit percentage used below; at 100 the deposit
                    // equals the whole price, so only the full-payment button remains visible.
                    if (orderListContentDataModel.getYuShouYuFuKuan()==100) {//预售商品全额支付定金
                        txtTopay.setVisibility(View.GONE);
                    }
                    else {
                        txtTopay.setVisibility(View.VISIBLE);
                    }
                }else if (orderListContentDataModel.getIsAcceptYuShou() == 0) {//待卖家确认，不可支付
                    // The button keeps its click handler in this state; tapping it reaches
                    // clicktopay, which shows the wait-for-seller dialog instead of paying.
                    txtTopay.setText("待确定订单");
                    txtTopay.setBackgroundResource(R.drawable.btn_grey_circle_4);
                }
                iviewSaletype.setBackgroundResource(R.drawable.saletype_presale);
                mLinearLayoutPreSalePriceInfo.setVisibility(View.VISIBLE);
                mTextViewPriceTip.setText("定金");

                //预售商品，重置商品总额，替换成需支付的定金
                txtGoodTotalPrice.setText(""+StringUtils.doubletostring(orderListContentDataModel.getTotalMoney()*orderListContentDataModel.getYuShouYuFuKuan()/100.0,2));
                // Example: TotalMoney 200 and YuShouYuFuKuan 30 put a deposit of 200*30/100.0 =
                // 60.00 in txtGoodTotalPrice, ¥200.00 here and a remainder of ¥140.00 on the next
                // line.
                mTextViewPreSaleTotalPrice.setText("¥"+StringUtils.doubletostring(orderListContentDataModel.getTotalMoney(),2));
                mTextViewPreSaleRetain.setText("¥"+StringUtils.doubletostring(orderListContentDataModel.getTotalMoney()-orderListContentDataModel.getTotalMoney()*orderListContentDataModel.getYuShouYuFuKuan()/100.0,2));
                // Zero remaining time counts as expired, and hiding both buttons here overrides
                // the visibility chosen above.
                if (orderListContentDataModel.getDeliveryRemainingTime()<=0){//超时了
                    txtTopay.setVisibility(View.GONE);
                    mTxtPayPreSaleFull.setVisibility(View.GONE);
                }
            }
            else if (orderListContentDataModel.getSaleType()==3) {//团购商品
                iviewSaletype.setBackgroundResource(R.drawable.saletype_salegroup);
                mTextViewPriceTip.setText("实付");
            }
            else if (orderListContentDataModel.getSaleType()==4) {//活动商品
                iviewSaletype.setBackgroundResource(R.drawable.saletype_saleactivity);
                mTextViewPriceTip.setText("实付");
            }
            // Glide loads the goods image from the model into iviewGood without blocking this
            // method.
            Glide.with(this).load(orderListContentDataModel.getGoodsImg()).into(iviewGood);

            txtGoodname.setText(orderListContentDataModel.getGoodsName());
            // The unit price uses the discounted price, formatted to two decimals.
            txtGoodprice.setText("¥"+ StringUtils.floattostring(orderListContentDataModel.getDiscountPrice(),2));
            txtGoodNum.setText("x"+orderListContentDataModel.getDigit());

            // A null PayType, or any value other than WX or ZFB, hides the payment-method line and
            // leaves strPayType at its current value.
            if (orderListContentDataModel.getPayType()!=null&&orderListContentDataModel.getPayType().equals("WX")){//待付款订单显示type为默认支付类型
                txtPaytype.setText("支付方式: 微信");
                strPayType="WX";
                iviewWxCheck.setImageResource(R.drawable.selecte);
            }else  if (orderListContentDataModel.getPayType()!=null&&orderListContentDataModel.getPayType().equals("ZFB")){//待付款订单显示type为默认支付类型
                txtPaytype.setText("支付方式: 支付宝");
                strPayType="ZFB";
                iviewZfbCheck.setImageResource(R.drawable.selecte);
            }else {
                txtPaytype.setVisibility(View.GONE);
            }

            mTextViewSpecificationInfo.setText(orderListContentDataModel.getSpecificationDescribe());
            txtOrderno.setText("订单编号: "+orderListContentDataModel.getOrderNo());
            txtOrderTime.setText("下单时间: "+orderListContentDataModel.getCreatetime());
        }

    }

    //支付成功，跳转到订单详情页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayResult(FirstEvent event) {
        // Every FirstEvent reaches this method, so only the PAY_SUCCESS_ACTION message triggers
        // the jump, which uses the saleType and keyID cached for this order.
        if (event.getMsg().equals("PAY_SUCCESS_ACTION")){
            JumpToOrderDetailUtil jumpToOrderDetailUtil=new JumpToOrderDetailUtil(this);
            jumpToOrderDetailUtil.JumpToBuyerOD(1,saleType,keyID);
            finish();
        }
    }
    //取消订单返回
    @Override
    public void cancleOrderSuccess(BaseModel extra) {
        myLoadingDialog.closeDialog();
        // Tells other EventBus subscribers to reload the unpaid order list before this screen
        // closes.
        EventBus.getDefault().post(new FirstEvent("REGETORDERLIST_UNPAY"));
        finish();
    }

    @Override
    public void cancleOrderFail(String msg) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(msg);
    }
    //微信支付返回的order
    @Override
    public void wxPaySuccess(PayReq payReq) {
        // Registers the app ID carried in the PayReq and then sends the request; the loading
        // dialog closes once the request is handed over, not when payment finishes.
        msgApi.registerApp(payReq.appId);
        msgApi.sendReq(payReq);
        myLoadingDialog.closeDialog();
    }
    //支付宝支付order
    @Override
    public void zfbPaySuccess(BaseModel extra) {
        // Passes the returned content string and mHandler to PayUtils, and mHandler's code 1 case
        // later reads the result map.
        PayUtils.pay(extra.getContent(), this,mHandler);
        myLoadingDialog.closeDialog();
    }

    @Override
    public void PayFail(String msg) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(msg);

    }
    @Override
    public void getOrderDetailSuccess(OrderDetailModel orderDetailModel) {
        myLoadingDialog_white_bg.closeDialog();
        // Stores the order before setViewData so that the click handlers stop returning early;
        // saleType is copied out for clicktopay and the pay-success jump.
        orderListContentDataModel=orderDetailModel.getContent();
        saleType=orderListContentDataModel.getSaleType();
        setViewData(orderListContentDataModel);
    }

    @Override
    public void getOrderDetailFail(String msg) {
        // On failure the model stays null, so the guarded click handlers do nothing beyond this
        // toast.
        myLoadingDialog_white_bg.closeDialog();
        ToastUtil.showToast(msg);
    }
}
