/*
 * Shows one unpaid buyer order and lets the buyer pay it, cancel it, or reach the shop. onCreate
 * gets the order in one of two ways: a serialized model in the intent, or a key ID fetched through
 * OrderDetailPresenter. Both routes end in setViewData, which fills the screen and starts the
 * payment countdown. Pay taps send the chosen method to PayPresenter, whose callbacks pass WeChat
 * requests to the WeChat API or Alipay strings to PayUtils with mHandler. Alipay success posts an
 * EventBus event that PayResult turns into a jump to the paid order screen;
 * orderListContentDataModel, saleType, keyID and strPayType are the state these steps share.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderDetail;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.github.mmin18.widget.RealtimeBlurView;
import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.CancleOrderView;
import com.alrezo.tornado.contract.OrderDetailView;
import com.alrezo.tornado.contract.PayView;
import com.alrezo.tornado.model.BaseAbsModel;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.bean.ungroupdetail.OrderDetailModel;
import com.alrezo.tornado.pay.PayResult;
import com.alrezo.tornado.pay.PayUtils;
import com.alrezo.tornado.presenter.CancleOrderPresenter;
import com.alrezo.tornado.presenter.OrderDetailPresenter;
import com.alrezo.tornado.presenter.PayPresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsActivity2;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.utils.Anticlockwise;
import com.alrezo.tornado.utils.JumpToContactUtil;
import com.alrezo.tornado.utils.JumpToOrderDetailUtil;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.ThirdPartyKt;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.MyLoadingDialog_white_bg;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements CancleOrderView and PayView so the cancel and pay presenters report back into this
 * screen; order detail results come instead through the anonymous OrderDetailView built in
 * onCreate.
 */
@Deprecated
public class Unpay_BuyerOrderDetailActivity extends BaseDartBarActivity implements CancleOrderView, PayView {

    // 上面传过来的数据
    public static final String KEYID_KEY = "KEYID_KEY"; //keyID
    /**
     * Intent key for a serialized OrderDetailModel; when it is present, its content is shown at
     * once and no detail request is made.
     */
    private static final String EXTRA_MODEL = "extra_model"; //orderModel
    RealtimeBlurView mBlurView;
    /**
     * Payment method code sent to the pay presenter, only ever "WX" or "ZFB" in this class; it
     * starts as "WX", changes on the two option rows, and setViewData overwrites it when the order
     * already records one of the two.
     */
    private String strPayType = "WX";

    //获取控件
    ImageView imageViewCountdownTime;
    /**
     * Countdown view; setViewData either stops and hides it when the order has expired or starts
     * it with the remaining seconds.
     */
    Anticlockwise chronometer;
    ImageView imgTitleRight;
    ImageView iviewZfbCheck;
    ImageView iviewGood;
    ImageView iviewSaletype;
    ImageView iviewWxCheck;
    LinearLayout rlayoutTitlebar;
    RelativeLayout titleRight;
    TextView textViewCountdownTimeTip;
    LinearLayout linearLayoutCountdownTime;
    TextView textViewPriceTip;
    TextView textViewSpecificationInfo;
    TextView txtOrderno;
    TextView textViewFreight;
    TextView textViewPreSaleTotalPrice;
    TextView txtPaytype;
    TextView txtBuyerLiuyan;
    TextView txtPayPreSaleFull;
    TextView txtAddress;
    TextView textViewCountdownNote;
    TextView textViewToBeConfirmed;
    TextView txtGuige;
    TextView txtGoodname;
    TextView txtNamePhone;
    TextView txtShopname;
    TextView txtOrderTime;
    TextView txtCopyOrderno;
    TextView txtGoodprice;
    TextView txtGoodTotalPrice;
    TextView txtGoodNum;
    TextView titleCenter;
    TextView txtTopay;
    TextView textViewPreSaleRetain;
    TextView txtCancleOrder;
    RelativeLayout titleBack;
    RelativeLayout linearLayoutCountdownContainer;
    LinearLayout linearLayoutSelectPay;
    LinearLayout llayoutZfb;
    LinearLayout llayoutGood;
    LinearLayout linearLayoutPreSalePriceInfo;
    LinearLayout llayoutCallPhone;
    LinearLayout llayoutBuyerLiuyan;
    LinearLayout llayoutAddress;
    LinearLayout llayoutContactSeller;
    LinearLayout linearLayoutPrice;
    LinearLayout llayoutShopname;
    LinearLayout llayoutWx;
    RelativeLayout relativeLayoutBottom;
    private RealtimeBlurView blurView;

    //获取数据
    private int keyID;
    /**
     * Sale kind copied from the loaded order (1 buy now, 2 pre-sale, 3 group buy, 4 exchange, per
     * the comments in setViewData); clicktopay uses it to pick the pay call, and PayResult passes
     * it on to the paid order screen.
     */
    private int saleType;
    private CancleOrderPresenter cancleOrderPresenter;
    private OrderDetailPresenter orderDetailPresenter;
    private PayPresenter payPresenter;
    /**
     * Order currently shown; it is null until it comes from the intent or from the detail request,
     * so the click methods that read it return early while it is null.
     */
    private OrderListContentDataModel orderListContentDataModel;

    /**
     * myLoadingDialog covers cancel and pay requests, and the white-background one covers the
     * first detail fetch; both are built in initView, which therefore has to run before any
     * request starts.
     */
    private MyLoadingDialog myLoadingDialog;
    private MyLoadingDialog_white_bg myLoadingDialog_white_bg;
    private JumpToContactUtil jumpToContactUtil;

    void clickback(){finish();}
    /**
     * Opens the shop screen for the order's merchant ID.
     */
    void clickshopname(){
        if (orderListContentDataModel == null) return;
        ShopDetailsActivity2.intentThere(this, orderListContentDataModel.getMerchantID());
    }
    /**
     * Opens the goods detail screen for the order's goods ID.
     */
    void clickgood(){
        if (orderListContentDataModel == null) return;
        startActivity(CommodityDetailsMergeActivity.newIntent(this,orderListContentDataModel.getGoodsID(),0));
    }
    /**
     * Passes the whole order model to the static buyer contact helper on JumpToContactUtil.
     */
    void clickcontact_seller(){
        if (orderListContentDataModel != null) {
            if (jumpToContactUtil == null) {
                jumpToContactUtil = new JumpToContactUtil();
            }
            JumpToContactUtil.buyerOrderJumpToContact(this, orderListContentDataModel);
        }
    }
    /**
     * Asks for confirmation before dialing; ACTION_DIAL only opens the dialer with the shop number
     * filled in and does not place the call, so no call permission is involved.
     */
    void clickcall_phone(){
        if (orderListContentDataModel != null && orderListContentDataModel.getShopPhone()!=null) {
            new MaterialDialog.Builder(Unpay_BuyerOrderDetailActivity.this)
                    .title("提醒")
                    .content("是否拨打电话：" + orderListContentDataModel.getShopPhone())
                    .positiveText("确定")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            Intent intent = new Intent(Intent.ACTION_DIAL,
                                    Uri.parse("tel:" + orderListContentDataModel.getShopPhone()));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    })
                    .show();
        }
    }
    /**
     * Checks the WeChat icon, unchecks the Alipay one and records "WX"; clickzfb mirrors this, so
     * after either tap exactly one of the two icons shows as checked.
     */
    void clickwx(){
        iviewWxCheck.setImageResource(R.drawable.selecte);
        iviewZfbCheck.setImageResource(R.drawable.selecte_un);
        strPayType = "WX";
    }
    void clickzfb(){
        iviewWxCheck.setImageResource(R.drawable.selecte_un);
        iviewZfbCheck.setImageResource(R.drawable.selecte);
        strPayType = "ZFB";
    }
    /**
     * Copies the order number through the text-based ClipboardManager and confirms with a long
     * toast.
     */
    void clickcopy_orderno(){
        if (orderListContentDataModel == null) return;
        ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(orderListContentDataModel.getOrderNo());
        Toast.makeText(this, "已复制", Toast.LENGTH_LONG).show();
    }
    /**
     * After the buyer confirms, shows the loading dialog and asks CancleOrderPresenter to cancel
     * by user ID, order key ID and order number; cancleOrderSuccess or cancleOrderFail closes the
     * dialog again.
     */
    void clickcancle_order(){
        if(orderListContentDataModel!=null){
            //弹出对话框
            new MaterialDialog.Builder(Unpay_BuyerOrderDetailActivity.this)
                    .content("确认取消订单？")
                    .positiveText("确定")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            myLoadingDialog.showDialog();
                            cancleOrderPresenter.cancleOrder(FengViewModel.getUserBean().getUserID(),orderListContentDataModel.getKeyID()+"",orderListContentDataModel.getOrderNo());
                        }
                    })
                    .show();
        }
    }

    /**
     * Pays the order, or the pre-sale deposit, with the chosen method. Group-buy orders (saleType
     * 3) go through payTuangou keyed by order number, and all other sale types go through payOrder
     * keyed by the order's key ID. The answer arrives in wxPaySuccess, zfbPaySuccess or PayFail.
     */
    void clicktopay(){
            if(orderListContentDataModel==null){
                return;
            }
            if(strPayType.length()==0){
                ToastUtil.showToast("请选择支付方式");
                return;
            }
            // Shown here and closed by whichever pay callback answers.
            myLoadingDialog.showDialog();
            if(saleType!=3) {
                payPresenter.payOrder(strPayType, orderListContentDataModel.getKeyID()+"");
            }else if(saleType==3){
                payPresenter.payTuangou(orderListContentDataModel.getOrderNo(),strPayType);
            }
    }

    /**
     * Builds an intent carrying only the order key ID, which makes onCreate fetch the details
     * through OrderDetailPresenter.
     */
    public static Intent newIntent(Context packageContext, int keyID) {
        Intent intent = new Intent(packageContext, Unpay_BuyerOrderDetailActivity.class);
        intent.putExtra(KEYID_KEY,keyID);
        return intent;
    }

    public static void intent(Context context, int keyID) {
        context.startActivity(newIntent(context, keyID));
    }

    /**
     * Builds an intent carrying the order model itself; onCreate reads it back with
     * getSerializableExtra, so it travels as a Serializable.
     */
    public static Intent newIntent(Context packageContext, OrderDetailModel orderDetailModel) {
        Intent intent = new Intent(packageContext, Unpay_BuyerOrderDetailActivity.class);
        intent.putExtra(EXTRA_MODEL, orderDetailModel);
        return intent;
    }

    public static void intent(Context context, OrderDetailModel orderDetailModel) {
        context.startActivity(newIntent(context, orderDetailModel));
    }


    /**
     * initViews must run first because initView and setViewData write into the views it looks up.
     * initView must run before the branch at the end, because it builds the loading dialogs that
     * branch uses.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unpay_buyer_order_detail);
        initViews();
        // Registered here and unregistered in onDestroy, so PayResult receives the payment-success
        // event for as long as the screen exists.
        EventBus.getDefault().register(this);
        cancleOrderPresenter = new CancleOrderPresenter(this);
        payPresenter = new PayPresenter(this);
        initView();
        // Defaults to -1 when the intent has no key ID; if a model is present, the branch further
        // down replaces keyID with the model's own key ID.
        keyID = getIntent().getIntExtra(KEYID_KEY,-1);
        // The model's content becomes the shown order; with no model extra it stays null, and the
        // detail request further down fills it.
        OrderDetailModel model = (OrderDetailModel) getIntent().getSerializableExtra(EXTRA_MODEL);
        if(model!=null){
            orderListContentDataModel = ((OrderDetailModel)getIntent().getSerializableExtra(EXTRA_MODEL)).getContent();
        }

        // Stores the fetched order and its sale type before setViewData runs, so later taps and
        // the payment-success jump use the fetched values.
        orderDetailPresenter = new OrderDetailPresenter(new OrderDetailView() {
            @Override
            public void getOrderDetailSuccess(OrderDetailModel model) {
                myLoadingDialog_white_bg.closeDialog();
                orderListContentDataModel = model.getContent();
                saleType = orderListContentDataModel.getSaleType();
                setViewData(orderListContentDataModel);
            }

            @Override
            public void getOrderDetailFail(String failmsg) {
                myLoadingDialog_white_bg.closeDialog();
                ToastUtil.showToast(failmsg);
            }
        });

        // A model from the intent skips the request; otherwise keyID, which is -1 if the caller
        // passed neither extra, is sent to the presenter behind the white loading dialog.
        if(orderListContentDataModel!=null){
            keyID = orderListContentDataModel.getKeyID();
            saleType = orderListContentDataModel.getSaleType();
            setViewData(orderListContentDataModel);
        }else{
            //获取模型数据
            myLoadingDialog_white_bg.showDialog();
            orderDetailPresenter.getOrderDetail(keyID);
        }

    }

    /**
     * Releases what onCreate set up: the EventBus registration and the three presenters created
     * there.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        cancleOrderPresenter.detachPresenter();
        payPresenter.detachPresenter();
        orderDetailPresenter.detachPresenter();
    }

    /**
     * Builds the two loading dialogs, sets the title, hides the right title slot and wires the
     * pre-sale full-payment button. That button pays the whole amount through fullPayMoney, keyed
     * by the order's cart key ID rather than its key ID.
     */
    private void initView() {
        myLoadingDialog = new MyLoadingDialog(this);
        myLoadingDialog_white_bg = new MyLoadingDialog_white_bg(this);

        titleCenter.setText("订单详情");

        titleRight.setVisibility(View.GONE);
        txtPayPreSaleFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(strPayType.length()==0){
                    ToastUtil.showToast("请选择支付方式");
                    return;
                }
                myLoadingDialog.showDialog();
                payPresenter.fullPayMoney(strPayType,orderListContentDataModel.getCartKeyID()+"");
            }
        });
    }

    /**
     * Fills the order fields and decides which pay controls are visible. Block order matters: the
     * pre-sale branch makes buttons visible, and the countdown block below may hide the whole
     * bottom bar again when the order has expired.
     */
    private void setViewData(OrderListContentDataModel item) {
        if(item!=null){
            txtNamePhone.setText(item.getReceive()+"  "+item.getReceivePhone());
            txtAddress.setText(item.getReceiveAddress());
            txtShopname.setText(item.getShopName());
            // Default total is goods money plus merged freight; for example, 120 plus 8 shows
            // ¥128. The pre-sale branch overwrites this value.
            txtGoodTotalPrice.setText("¥" + StringUtils.doubleToString(item.getTotalMoney() + item.getMergeFreightPrice()));
            textViewFreight.setText("（含运费 ¥" + StringUtils.doubleToString(item.getMergeFreightPrice()) + "）");

            if(item.getSaleType()==1){//立即购买
                iviewSaletype.setBackgroundResource(R.drawable.saletype_salenow);
                textViewPriceTip.setText("实付");
            }else if(item.getSaleType()==2){//预售
                this.txtTopay.setText("付订金");
                txtPayPreSaleFull.setVisibility(View.VISIBLE);
                if (item.getYuShouYuFuKuan() == 100) {
                    txtTopay.setVisibility(View.GONE);
                } else {
                    txtTopay.setVisibility(View.VISIBLE);
                }
                iviewSaletype.setBackgroundResource(R.drawable.saletype_presale);
                textViewPriceTip.setText("全款");
                // Shows the deposit, which is totalMoney times the ratio percent plus freight: 200
                // at a ratio of 30 with 10 freight gives 200*30/100+10 = 70.
                txtGoodTotalPrice.setText("" + StringUtils.doubleToString((item.getTotalMoney() * item.getYuShouYuFuKuan() / 100d + item.getMergeFreightPrice()), 2));
                if (item.getYuShouYuFuKuan() < 100) {
                    textViewPriceTip.setText("订金");
                    linearLayoutPreSalePriceInfo.setVisibility(View.VISIBLE);
                    textViewPreSaleTotalPrice.setText("¥" + StringUtils.doubleToString(item.getTotalMoney(), 2));
                    // Balance left after the deposit, without freight; with the numbers above, 200
                    // - 60 = 140.
                    textViewPreSaleRetain.setText("¥" + StringUtils.doubleToString(item.getTotalMoney() - item.getTotalMoney() * item.getYuShouYuFuKuan() / 100d, 2));
                }
                //预售的支付时间到了隐藏支付按钮
                if (item.getDeliveryRemainingTime() <= 0) {
                    txtTopay.setVisibility(View.GONE);
                    txtPayPreSaleFull.setVisibility(View.GONE);
                }
            }else if(item.getSaleType()==3){//拼团
                iviewSaletype.setBackgroundResource(R.drawable.saletype_salegroup);
                textViewPriceTip.setText("实付");
            }else if(item.getSaleType()==4){//优惠换购
                iviewSaletype.setBackgroundResource(R.drawable.saletype_saleactivity);
                textViewPriceTip.setText("实付");
            }

            // The container is always shown. A remaining time of zero or less marks the order as
            // expired and hides the countdown, the bottom buttons and the method picker,
            // overriding whatever the sale-type branch made visible.
            linearLayoutCountdownContainer.setVisibility(View.VISIBLE);
            textViewCountdownTimeTip.setText("等待支付");
            textViewCountdownNote.setText("剩余时间");
            long remainingTime = item.getRemainingTime();
            if(remainingTime<=0) {
                chronometer.invalidate();
                chronometer.stop();
                chronometer.setVisibility(View.GONE);
                textViewCountdownNote.setText("未支付，订单失效");
                linearLayoutCountdownTime.setVisibility(View.GONE);
                relativeLayoutBottom.setVisibility(View.GONE);
                linearLayoutSelectPay.setVisibility(View.GONE);

            }else {
                /**
                 * 倒计时结束后隐藏支付相关控件
                 */
                chronometer.setOnTimeCompleteListener(new Anticlockwise.OnTimeCompleteListener() {
                    @Override
                    public void onTimeComplete() {
                        chronometer.setVisibility(View.GONE);
                        chronometer.stop();
                        textViewCountdownNote.setText("未支付，订单失效");
                        linearLayoutCountdownTime.setVisibility(View.GONE);
                        relativeLayoutBottom.setVisibility(View.GONE);
                        linearLayoutSelectPay.setVisibility(View.GONE);
                    }
                });
                // remainingTime is divided by 1000 with long division before it goes to the
                // countdown, so 90500 becomes 90; when the count ends, the listener set above
                // hides the same controls as the expired branch.
                chronometer.initTime(remainingTime / 1000);
                chronometer.onResume();
                chronometer.invalidate();
            }

            // Loads the specification image into the goods thumbnail with Glide.
            Glide.with(this).load(item.getSpecificationImg()).into(iviewGood);
            txtGoodname.setText(item.getGoodsName());
            txtGoodprice.setText("¥" + StringUtils.floattostring(item.getDiscountPrice(), 2));
            txtGoodNum.setText("x" + item.getDigit());
            // Preselects the method the order already records; a null or other pay type hides the
            // label and keeps the current strPayType.
            if (item.getPayType() != null && item.getPayType().equals("WX")) {
                txtPaytype.setText("支付方式: 微信");
                strPayType = "WX";
                iviewWxCheck.setImageResource(R.drawable.selecte);
            } else if (item.getPayType() != null && item.getPayType().equals("ZFB")) {
                txtPaytype.setText("支付方式: 支付宝");
                strPayType = "ZFB";
                iviewZfbCheck.setImageResource(R.drawable.selecte);
            } else {
                txtPaytype.setVisibility(View.GONE);
            }

            textViewSpecificationInfo.setText(item.getSpecificationDescribe());
            // An empty order number or time leaves the label blank instead of showing the prefix
            // alone.
            txtOrderno.setText(TextUtils.isEmpty(item.getOrderNo()) ? "" : "订单编号: " + item.getOrderNo());
            txtOrderTime.setText(TextUtils.isEmpty(item.getCreatetime()) ? "" : "下单时间: " + item.getCreatetime());
            // The message row is shown only when the buyer left a message; nothing here hides it
            // again.
            if (!TextUtils.isEmpty(item.getUserLiuYan())) {
                llayoutBuyerLiuyan.setVisibility(View.VISIBLE);
                txtBuyerLiuyan.setText(item.getUserLiuYan());
            }
        }
    }

    /**
     * 支付结果通知
     *
     * @param eventPayResult
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayResult(FirstEvent eventPayResult) {
        String msg = eventPayResult.getMsg();
        if (msg.equals("PAY_SUCCESS_ACTION")) {
            JumpToOrderDetailUtil jumpToOrderDetailUtil = new JumpToOrderDetailUtil(this);
            jumpToOrderDetailUtil.JumpToBuyerOD(1, saleType, keyID);
            finish();
        }
    }

    @Override
    public void cancleOrderSuccess(BaseModel model) {
        myLoadingDialog.closeDialog();
        EventBus.getDefault().post(new FirstEvent("REGETORDERLIST_UNPAY"));
        finish();
    }

    @Override
    public void cancleOrderFail(String failmsg) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(failmsg);
    }

    @Override
    public void wxPaySuccess(PayReq payReq) {
        //支付
        ThirdPartyKt.WXApi().sendReq(payReq);
        myLoadingDialog.closeDialog();
    }

    @Override
    public void zfbPaySuccess(AbsBaseModel<String> baseModel) {
        PayUtils.pay(baseModel.getContent(), this, mHandler);
        myLoadingDialog.closeDialog();
    }

    /**
     * Built on the activity's thread, so Alipay results are handled on the main thread. Case 1
     * wraps msg.obj as a result map. Status "9000" shows success and posts PAY_SUCCESS_ACTION,
     * which PayResult then acts on. "8000" only shows a pending toast and leaves the screen open,
     * and any other status shows a failure toast.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    myLoadingDialog.closeDialog();
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    LLog.d("支付结果", "" + payResult.toString());
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(Unpay_BuyerOrderDetailActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new FirstEvent("PAY_SUCCESS_ACTION"));
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(Unpay_BuyerOrderDetailActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        } else {
                            // 其他值判断为支付失败
                            Toast.makeText(Unpay_BuyerOrderDetailActivity.this, "支付失败,请重新提交订单", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void PayFail(String failmsg) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(failmsg);
    }


    /**
     * Looks up every view by ID and binds the click methods; it has to run right after
     * setContentView, before anything writes into these fields.
     */
    private void initViews() {
        blurView = (RealtimeBlurView) findViewById(R.id.blur_view);
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        imgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        rlayoutTitlebar = (LinearLayout) findViewById(R.id.rlayout_titlebar);
        blurView = (RealtimeBlurView) findViewById(R.id.blur_view);
        imageViewCountdownTime = (ImageView) findViewById(R.id.image_view_countdown_time);
        textViewCountdownTimeTip = (TextView) findViewById(R.id.text_view_countdown_time_tip);
        linearLayoutCountdownTime = (LinearLayout) findViewById(R.id.linear_layout_countdown_time);
        textViewCountdownNote = (TextView) findViewById(R.id.text_view_countdown_note);
        chronometer = (Anticlockwise) findViewById(R.id.chronometer);
        linearLayoutCountdownContainer = (RelativeLayout) findViewById(R.id.linear_layout_countdown_container);
        txtNamePhone = (TextView) findViewById(R.id.txt_name_phone);
        txtAddress = (TextView) findViewById(R.id.txt_address);
        llayoutAddress = (LinearLayout) findViewById(R.id.llayout_address);
        txtShopname = (TextView) findViewById(R.id.txt_shopname);
        llayoutShopname = (LinearLayout) findViewById(R.id.llayout_shopname);
        iviewGood = (ImageView) findViewById(R.id.iview_good);
        txtGoodname = (TextView) findViewById(R.id.txt_goodname);
        iviewSaletype = (ImageView) findViewById(R.id.iview_saletype);
        textViewSpecificationInfo = (TextView) findViewById(R.id.text_view_specification_info);
        txtGoodprice = (TextView) findViewById(R.id.txt_goodprice);
        txtGoodNum = (TextView) findViewById(R.id.txt_good_num);
        linearLayoutPrice = (LinearLayout) findViewById(R.id.linear_layout_price);
        txtGuige = (TextView) findViewById(R.id.txt_guige);
        llayoutGood = (LinearLayout) findViewById(R.id.llayout_good);
        textViewPriceTip = (TextView) findViewById(R.id.text_view_price_tip);
        txtGoodTotalPrice = (TextView) findViewById(R.id.txt_good_total_price);
        textViewFreight = (TextView) findViewById(R.id.text_view_freight);
        textViewPreSaleTotalPrice = (TextView) findViewById(R.id.text_view_pre_sale_total_price);
        textViewPreSaleRetain = (TextView) findViewById(R.id.text_view_pre_sale_retain);
        linearLayoutPreSalePriceInfo = (LinearLayout) findViewById(R.id.linear_layout_pre_sale_price_info);
        llayoutContactSeller = (LinearLayout) findViewById(R.id.llayout_contact_seller);
        llayoutCallPhone = (LinearLayout) findViewById(R.id.llayout_call_phone);
        txtBuyerLiuyan = (TextView) findViewById(R.id.txt_buyer_liuyan);
        llayoutBuyerLiuyan = (LinearLayout) findViewById(R.id.llayout_buyer_liuyan);
        iviewWxCheck = (ImageView) findViewById(R.id.iview_wx_check);
        llayoutWx = (LinearLayout) findViewById(R.id.llayout_wx);
        iviewZfbCheck = (ImageView) findViewById(R.id.iview_zfb_check);
        llayoutZfb = (LinearLayout) findViewById(R.id.llayout_zfb);
        linearLayoutSelectPay = (LinearLayout) findViewById(R.id.linear_layout_select_pay);
        txtOrderno = (TextView) findViewById(R.id.txt_orderno);
        txtCopyOrderno = (TextView) findViewById(R.id.txt_copy_orderno);
        txtPaytype = (TextView) findViewById(R.id.txt_paytype);
        txtOrderTime = (TextView) findViewById(R.id.txt_order_time);
        txtCancleOrder = (TextView) findViewById(R.id.txt_cancle_order);
        textViewToBeConfirmed = (TextView) findViewById(R.id.text_view_to_be_confirmed);
        txtTopay = (TextView) findViewById(R.id.txt_topay);
        txtPayPreSaleFull = (TextView) findViewById(R.id.txt_pay_pre_sale_full);
        relativeLayoutBottom = (RelativeLayout) findViewById(R.id.relative_layout_bottom);

        /**
         * 设置条目点击监听
         */
        titleBack.setOnClickListener(view -> clickback());
        // Only these rows and buttons get listeners here; the pre-sale full-payment button is
        // wired separately in initView.
        llayoutShopname.setOnClickListener(view -> clickshopname());
        llayoutGood.setOnClickListener(view -> clickgood());
        llayoutContactSeller.setOnClickListener(view -> clickcontact_seller());
        llayoutCallPhone.setOnClickListener(view -> clickcall_phone());
        llayoutWx.setOnClickListener(view -> clickwx());
        llayoutZfb.setOnClickListener(view -> clickzfb());
        txtCopyOrderno.setOnClickListener(view -> clickcopy_orderno());
        txtCancleOrder.setOnClickListener(view -> clickcancle_order());
        txtTopay.setOnClickListener(view -> clicktopay());
    }

    /**
     * Interface callbacks left empty; this screen's results arrive through the specific success
     * and fail methods above.
     */
    @Override
    public void onSuccess(BaseAbsModel absBaseModel) {

    }

    @Override
    public void onFailure(String msg) {

    }
}
