/*
 * Shows a seller's view of one order that is waiting to ship. The order comes either from an
 * OrderDetailModel passed in the intent or from a server request. For sale type 3 that request
 * goes to GroupOrderDetailPresenter; for any other type it goes to MerchantOrderDetailsPresenter.
 * setViewData then shows or hides views according to sale type, payment state and after-sales
 * flags. Click handlers act on the two shared fields mOrderDetailModel and
 * orderListContentDataModel, which are assigned together, and most handlers do nothing until both
 * are loaded. EventBus is registered in onCreate: listed messages trigger a refetch, and
 * HADSEND_ACTION is posted when the delivery screen returns result code 300.
 */
package com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderdetail;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.PindanUserAdapter;
import com.alrezo.tornado.contract.GroupOrderDetailView;
import com.alrezo.tornado.contract.MerchantOrderDetailsView;
import com.alrezo.tornado.contract.ModifyOrderInfoView;
import com.alrezo.tornado.contract.ScanCodeSettlementView;
import com.alrezo.tornado.contract.SendMessageView;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.ShouHouManager.MergeShoppingValueModel;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.bean.ungroupdetail.OrderDetailModel;
import com.alrezo.tornado.model.bean.ungroupdetail.UnGroupDetailContentUserModel;
import com.alrezo.tornado.presenter.GroupOrderDetailPresenter;
import com.alrezo.tornado.presenter.MerchantOrderDetailsPresenter;
import com.alrezo.tornado.presenter.ModifyOrderInfoPresenter;
import com.alrezo.tornado.presenter.ScanCodeSettlementPresenter;
import com.alrezo.tornado.presenter.SendMessagePresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.commomview.SharePindanFragment;
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.DeliverGoodsActivity;
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.EditOrderActivity;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.utils.DateUtils;
import com.alrezo.tornado.utils.JumpToContactUtil;
import com.alrezo.tornado.utils.JumpToShouhouDetailUtil;
import com.alrezo.tornado.utils.ShouhouTypeUtil;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.TimeUtil;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.MyLoadingDialog_white_bg;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 商家待发货详情
 */

@Deprecated

public class Unsend_SellerOrderDetailActivity extends BaseDartBarActivity {

    /**
     * Intent key for a Serializable OrderDetailModel. When it is present, onCreate renders that
     * model directly and sends no detail request.
     */
    private static final String EXTRA_MODEL = "extra_model";

    /**
     * Message posted on EventBus just before this screen finishes, after the delivery screen
     * returns result code 300.
     */
    public static final String HADSEND_ACTION = "HADSEND_ACTION";

    /**
     * Intent key for the sale type, read with a default of -1; the value 3 routes detail requests
     * to the group-order presenter.
     */
    public static String SALETYPE_KEY = "SLAE_TYPE";
    /**
     * Intent key for the order id used in detail requests; read with a default of -1.
     */
    public static String KEYID_KEY = "KEYID_KEY";
    RelativeLayout titleBack;
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    LinearLayout rlayoutTitlebar;
    TextView txtNamePhone;
    TextView txtAddress;
    TextView txtCopyAddress;
    LinearLayout llayoutAddress;
    TextView txtBuyerRname;
    LinearLayout llayoutContactBuyer;
    ImageView iviewGood;
    TextView txtGoodname;
    TextView txtGoodprice;
    TextView txtGoodNum;
    ImageView mIviewSaletypeOnSale;
    ImageView mIviewSaletypePreSale;
    ImageView mIviewSaletypeGroupSale;
    ImageView mIviewSaletypeActivitySale;
    TextView txtGuige;
    LinearLayout llayoutGood;
    TextView btnShouhouState;
    RelativeLayout rlayoutGood;
    TextView txtGoodTotalPrice;
    TextView mTextViewFreight;
    TextView txtBuyerLiuyan;
    LinearLayout llayoutBuyerLiuyan;
    RecyclerView rcviewPintuanNum;
    Button btnPindanDetail;
    LinearLayout llayoutPindanStatue;
    TextView txtOrderno;
    TextView txtCopyOrderno;
    TextView txtPayType;
    TextView txtOrderTime;
    TextView txtPintuanTime;
    TextView txtPaySubscriptionTime;
    TextView txtPayWeikuanTime;
    TextView txtPayTime;
    TextView btnUrgePayWeikuan;
    TextView btnAgreeShouhou;
    TextView mBtnSendAddress;
    TextView btnSend;
    RelativeLayout llayoutNotShouhou;

    /**
     * Sale type from the intent. It only decides which presenter fetches or refetches; the
     * rendering itself uses the sale type inside the loaded model.
     */
    private int saleType;
    /**
     * Id passed to the fetching presenter. When a model is passed in, onCreate overwrites it from
     * that model, so regetData refetches with an id that matches the chosen endpoint.
     */
    private int keyID;

    private PindanUserAdapter pindanUserAdapter;
    /**
     * Users shown in the horizontal group-booking list; setViewData replaces it with the model's
     * group booking user list for sale type 3.
     */
    private List<UnGroupDetailContentUserModel> datasList = new ArrayList<>();

    //presenter
    private GroupOrderDetailPresenter groupOrderDetailPresenter;
    /**
     * Dialog for user-triggered requests: urging the final payment, allowing after-sales and
     * settlement. Each request's presenter callback closes it.
     */
    private MyLoadingDialog myLoadingDialog;
    /**
     * Dialog for the first detail load; both detail presenters' callbacks close it.
     */
    private MyLoadingDialog_white_bg myLoadingDialog_white_bg;

    /**
     * Whole detail response, assigned together with orderListContentDataModel; null until a model
     * is passed in or a fetch succeeds.
     */
    private OrderDetailModel mOrderDetailModel;

    /**
     * Content part of mOrderDetailModel that setViewData renders and that most click handlers
     * read.
     */
    private OrderListContentDataModel orderListContentDataModel;
    private JumpToShouhouDetailUtil jumpToShouhouDetailUtil;
    private SendMessagePresenter sendMessagePresenter;
    private ModifyOrderInfoPresenter modifyOrderInfoPresenter;
    private MerchantOrderDetailsPresenter mMerchantOrderDetailsPresenter;
    private ScanCodeSettlementPresenter mScanCodeSettlementPresenter;
    private JumpToContactUtil jumpToContactUtil;
    private SharePindanFragment sharePindanFragment;
    private TimeUtil timeUtil;


    //onclick

    //编辑
    void clickedit() {

        // Editing is possible only after the detail has loaded; the content is passed with the
        // flag false.
        if (mOrderDetailModel != null) {

            EditOrderActivity.intentThere(Unsend_SellerOrderDetailActivity.this, mOrderDetailModel.getContent(), false);
        }

    }

    //复制地址
    void clickcopyaddress() {
        if (mOrderDetailModel == null) {
            return;
        }
        // The clipboard text has three lines: receiver name, phone and address, separated by "\n".
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(mOrderDetailModel.getContent().getReceive() + "\n" + mOrderDetailModel.getContent().getReceivePhone()
                + "\n" + mOrderDetailModel.getContent().getReceiveAddress());
        Toast.makeText(this, "已复制", Toast.LENGTH_LONG).show();
    }

    //联系买家
    void clickcontact_buyer() {
        if (orderListContentDataModel != null) {
            if (jumpToContactUtil == null) {
                jumpToContactUtil = new JumpToContactUtil();
            }
            // The static helper receives the whole content model, so the contact screen can show
            // this order.
            JumpToContactUtil.sellerOrderJumpToContact(Unsend_SellerOrderDetailActivity.this, orderListContentDataModel);
        }
    }

    //点击商品
    void clickgood() {
        if (mOrderDetailModel == null) {
            ToastUtil.showToast("数据异常，请重新进入该界面");
            return;
        }

        // Opens the goods detail screen for the order's goods id, with 0 as the second argument.
        startActivity(CommodityDetailsMergeActivity.newIntent(Unsend_SellerOrderDetailActivity.this, orderListContentDataModel.getGoodsID(), 0));
    }

    //售后按钮
    void clickapply_tuikuan() {
        if (orderListContentDataModel != null) {
            // The order's after-sales state, together with its order number, decides which seller
            // after-sales screen JumpToSellerSHD opens.
            jumpToShouhouDetailUtil.JumpToSellerSHD(orderListContentDataModel.getShouHouState(), mOrderDetailModel.getContent().getOrderNo());
        }
    }

    //点击催付尾款
    void click_urge_pay_weikuan() {
        if (orderListContentDataModel != null) {
            // Sends a message to the buyer's user id carrying the goods id, name and image, the
            // key id as a string, the order number and the sale type. The constants are passed as
            // they stand.
            sendMessagePresenter.sendMessage("1", orderListContentDataModel.getUserID(), null, 18, null, orderListContentDataModel.getGoodsID()
                    , orderListContentDataModel.getGoodsName(), orderListContentDataModel.getGoodsImg(), orderListContentDataModel.getKeyID() + "", orderListContentDataModel.getOrderNo()
                    , null, null, orderListContentDataModel.getSaleType(), 1);

            // Shown after the request is sent; the sendMessageSuccess or sendMessageFail callback
            // in onCreate closes it and shows a toast.
            myLoadingDialog.showDialog();
        }
    }

    //同意售后
    void clickagree_shouhou() {
        if (orderListContentDataModel != null) {
            myLoadingDialog.showDialog();
            // Asks the server to allow after-sales for this order; on success the callback
            // relabels btnAgreeShouhou and disables it so it cannot be tapped again.
            modifyOrderInfoPresenter.modifyOrderInfo(orderListContentDataModel.getKeyID(), 1, null);
        }
    }

    //发送收货地址
    void clicksendaddress() {

        if (mOrderDetailModel != null) {

            if (jumpToContactUtil == null) {
                jumpToContactUtil = new JumpToContactUtil();
            }

            // Passes the content model, which holds the receiver, phone and address, to the
            // contact helper for the seller-confirm flow.
            JumpToContactUtil.sellerConfirmOrderJumpToContact(Unsend_SellerOrderDetailActivity.this, mOrderDetailModel.getContent());
        }
    }

    //发货，扫码活动商品结算
    void clicksend() {

        // Only sale type 4 with sweep goods tag 1 settles instead of shipping; setViewData
        // relabels btnSend for the same case. If the consume time is empty, the tap does nothing.
        if (orderListContentDataModel != null && orderListContentDataModel.getSaleType() == 4 && orderListContentDataModel.getSweepGoodsTag() == 1) {
            if (!TextUtils.isEmpty(orderListContentDataModel.getActivityConsumeTime())) {
                try {
                    Date date = new Date();
                    // Parsed as "yyyy-MM-dd HH:mm:ss" and compared with the current time. A parse
                    // failure goes to the catch below, so no dialog appears.
                    Date consumeDate = DateUtils.stringToDate(orderListContentDataModel.getActivityConsumeTime(), "yyyy-MM-dd HH:mm:ss");
                    // If the consume time has already passed, the dialog asks whether to still
                    // serve the buyer. Otherwise it reminds the seller to serve the buyer before
                    // settling. In both cases the positive button runs the same settlement by
                    // order number.
                    if (consumeDate.before(date)) {
                        new MaterialDialog.Builder(this).autoDismiss(true).cancelable(false)
                                .content("商品已过有效期，是否继续向买家提供相关服务或商品")
                                .positiveText("确定")
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        myLoadingDialog.showDialog();
                                        mScanCodeSettlementPresenter.scanCodeSettlement(orderListContentDataModel.getOrderNo());
                                    }
                                }).show();
                    } else {
                        new MaterialDialog.Builder(this).autoDismiss(true).cancelable(false)
                                .content("确认结算前，请向买家提供相关服务或商品")
                                .positiveText("确定")
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        myLoadingDialog.showDialog();
                                        mScanCodeSettlementPresenter.scanCodeSettlement(orderListContentDataModel.getOrderNo());
                                    }
                                }).show();
                    }
                } catch (Exception e) {
                    // Any failure, such as a malformed consume time, is only logged and the tap
                    // has no visible effect.
                    e.printStackTrace();
                }
            }

        } else if (orderListContentDataModel != null) {
            // The delivery screen takes a merged order: this one order under its merged order number.
            MergeShoppingValueModel model = new MergeShoppingValueModel(orderListContentDataModel.getMergeOrderNo());
            // The delivery screen takes a list, so this single order is wrapped in a list of one.
            List<OrderListContentDataModel> orders = new ArrayList<>();
            orders.add(orderListContentDataModel);
            model.setShoppingOrders(orders);
            // Request code 300. onActivityResult tests the result code against 300, not the
            // request code.
            startActivityForResult(DeliverGoodsActivity.newIntent(this, model, false), 300);
        }

    }

    //复制订单号
    void clickcopyorderno() {
        if (mOrderDetailModel == null) {
            return;
        }
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(mOrderDetailModel.getContent().getOrderNo());
        Toast.makeText(this, "已复制", Toast.LENGTH_LONG).show();
    }


    /**
     * Starts the screen by id, which makes onCreate fetch the detail from the server.
     */
    public static Intent newIntent(Context context, int saleType, int keyID) {

        Intent starter = new Intent(context, Unsend_SellerOrderDetailActivity.class);
        starter.putExtra(SALETYPE_KEY, saleType);
        starter.putExtra(KEYID_KEY, keyID);

        return starter;
    }

    public static void intentThere(Context context, int saletype, int keyid) {

        // Convenience wrapper that builds the id-based intent and starts it from the given
        // context.
        context.startActivity(Unsend_SellerOrderDetailActivity.newIntent(context, saletype, keyid));
    }

    /**
     * Starts the screen with a ready model. No key id is put in the intent, so keyID reads as -1
     * until onCreate takes it from the model.
     */
    public static Intent newIntent(Context context, int saleType, OrderDetailModel orderDetailModel) {

        Intent starter = new Intent(context, Unsend_SellerOrderDetailActivity.class);
        starter.putExtra(SALETYPE_KEY, saleType);
        starter.putExtra(EXTRA_MODEL, orderDetailModel);

        return starter;
    }

    /**
     * Convenience wrapper that builds the model-based intent and starts it.
     */
    public static void intentThere(Context context, int saletype, OrderDetailModel orderDetailModel) {

        context.startActivity(Unsend_SellerOrderDetailActivity.newIntent(context, saletype, orderDetailModel));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initViews, because findViewById only finds views once this layout is
        // set.
        setContentView(R.layout.activity_unsend__seller_order_detail);

        // Every later step uses the view fields bound here, so this call must come first.
        initViews();

        // Registered before any request is sent so that refresh events are received while the
        // screen lives; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        modifyOrderInfoPresenter = new ModifyOrderInfoPresenter(new ModifyOrderInfoView() {
            @Override
            public void modifyOrderInfoSuccess(BaseModel baseModel) {

                myLoadingDialog.closeDialog();
                // Debug-only toast; the visible result is the relabelled button that is then
                // disabled.
                ToastUtil.showToastDebug("已允许买家申请售后");
                btnAgreeShouhou.setText("已允许买家申请售后");
                btnAgreeShouhou.setEnabled(false);
            }

            @Override
            public void modifyOrderInfoFail(String msg) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToastDebug(msg);
            }
        });

        sendMessagePresenter = new SendMessagePresenter(new SendMessageView() {
            @Override
            public void sendMessageSuccess(BaseModel baseModel) {

                myLoadingDialog.closeDialog();
                ToastUtil.showToast("已催买家付尾款");
            }

            @Override
            public void sendMessageFail(String msg) {

                myLoadingDialog.closeDialog();
                ToastUtil.showToast(msg);
            }
        });

        // Both dialogs are created before the first detail request below, whose callbacks close
        // the white-background dialog.
        myLoadingDialog = new MyLoadingDialog(this);
        myLoadingDialog_white_bg = new MyLoadingDialog_white_bg(this);

        titleCenter.setText("订单详情");

        pindanUserAdapter = new PindanUserAdapter();
        rcviewPintuanNum.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rcviewPintuanNum.setAdapter(pindanUserAdapter);

        // Missing extras give -1 for the sale type and key id and null for the model, and that
        // null selects the fetch branch below.
        saleType = getIntent().getIntExtra(SALETYPE_KEY, -1);
        mOrderDetailModel = (OrderDetailModel) getIntent().getSerializableExtra(EXTRA_MODEL);
        keyID = getIntent().getIntExtra(KEYID_KEY, -1);

        groupOrderDetailPresenter = new GroupOrderDetailPresenter(new GroupOrderDetailView() {
            @Override
            public void getUnGroupOrderDetailSuccess(OrderDetailModel model) {
                myLoadingDialog_white_bg.closeDialog();
                mOrderDetailModel = model;
                orderListContentDataModel = model.getContent();
                setViewData(orderListContentDataModel);
            }

            @Override
            public void getUnGroupOrderDetailFail(String msg) {
                myLoadingDialog_white_bg.closeDialog();
                ToastUtil.showToast(msg);
            }
        });

        mMerchantOrderDetailsPresenter = new MerchantOrderDetailsPresenter(new MerchantOrderDetailsView() {
            @Override
            public void getMerchantOrderDetailsSuccess(OrderDetailModel orderDetailModel) {
                myLoadingDialog_white_bg.closeDialog();
                mOrderDetailModel = orderDetailModel;
                orderListContentDataModel = orderDetailModel.getContent();
                setViewData(orderListContentDataModel);
            }

            @Override
            public void getMerchantOrderDetailsFail(String message) {
                myLoadingDialog_white_bg.closeDialog();
                ToastUtil.showToast(message);
            }
        });

        mScanCodeSettlementPresenter = new ScanCodeSettlementPresenter(new ScanCodeSettlementView() {
            @Override
            public void onSuccess(BaseModel model) {
                myLoadingDialog.closeDialog();
                new MaterialDialog.Builder(Unsend_SellerOrderDetailActivity.this)
                        .content("结算成功，请向买家提供相关服务或商品")
                        .positiveText("确认")
                        .show();
            }

            @Override
            public void onFailure(String message) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToastError(message);
            }
        });

        // 有传入的订单数据就直接显示，否则按销售类型请求订单详情
        if (mOrderDetailModel != null) {

            orderListContentDataModel = mOrderDetailModel.getContent();

            // For a group sale the group-buy details key is used, because regetData sends keyID to
            // the group-order endpoint when saleType is 3.
            if (saleType == 3) {
                keyID = orderListContentDataModel.getGroupBuyDetailsKeyID();
            } else {
                keyID = orderListContentDataModel.getKeyID();
            }
            setViewData(orderListContentDataModel);

        } else {

            // Sale type 3 fetches the group order with a second argument of 1. Every other value,
            // including -1 when no type was passed, uses the merchant detail request.
            if (saleType != -1 && saleType == 3) {
                myLoadingDialog_white_bg.showDialog();
                groupOrderDetailPresenter.getUnGroupOrderDetail(keyID, 1);
            } else {
                myLoadingDialog_white_bg.showDialog();
                mMerchantOrderDetailsPresenter.getmerchantOrderDetails(keyID);
            }
        }

        jumpToShouhouDetailUtil = new JumpToShouhouDetailUtil(this);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 300 from the delivery screen means the order was handled. Other screens are
        // told through HADSEND_ACTION and this screen closes.
        if (resultCode == 300) {
            EventBus.getDefault().post(new FirstEvent(HADSEND_ACTION));

            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // All five presenters are detached, and EventBus is unregistered, before this screen goes
        // away.
        groupOrderDetailPresenter.detachPresenter();
        mMerchantOrderDetailsPresenter.detachPresenter();
        sendMessagePresenter.detachPresenter();
        modifyOrderInfoPresenter.detachPresenter();
        mScanCodeSettlementPresenter.detachPresenter();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs for every FirstEvent posted while the screen is registered.
     */
    @Subscribe
    public void regetData(FirstEvent firstEvent) {

        // Refetches on four messages: edit success and three after-sales refresh messages. No
        // loading dialog is shown here, and the success callback re-renders through setViewData.
        if (firstEvent.getmMsg().equals("EDITORDERSUCCESS") || firstEvent.getmMsg().equals("REFRESH_JINTUIKUAN_DATAS")
                || firstEvent.getmMsg().equals("REFRESH_TUIHUOTUIKUAN_DATAS") || firstEvent.getmMsg().equals("REFRESH_HUANHUO_DATAS")) {
            if (saleType != -1 && saleType == 3) {
                groupOrderDetailPresenter.getUnGroupOrderDetail(keyID, 1);
            } else {
                mMerchantOrderDetailsPresenter.getmerchantOrderDetails(keyID);
            }
        }
    }

    //点击拼单详情
    void click_pindan_detail() {
    }

    /**
     * Needs mOrderDetailModel to be set, since the specification text is read from it rather than
     * from the parameter. It only sets texts and shows or hides views; it never sends a request.
     */
    private void setViewData(OrderListContentDataModel orderListContentDataModel) {

        // 收件人，联系电话
        txtNamePhone.setText(orderListContentDataModel.getReceive() + "  " + orderListContentDataModel.getReceivePhone());
        // 地址
        txtAddress.setText(orderListContentDataModel.getReceiveAddress());
        // 买家
        txtBuyerRname.setText(orderListContentDataModel.getUserName());
        //规格
        txtGuige.setText(mOrderDetailModel.getContent().getSpecificationDescribe());

        // 发货按钮
        btnSend.setVisibility(View.VISIBLE);

        // Each sale type shows its own type icon and payment time line. Only type 2 can show the
        // urge-final-payment button, and type 4 may turn the send button into a settlement button.
        switch (orderListContentDataModel.getSaleType()) {

            case 1:
                mIviewSaletypeOnSale.setVisibility(View.VISIBLE);
                btnUrgePayWeikuan.setVisibility(View.GONE);
                txtPayTime.setVisibility(View.VISIBLE);
                txtPayTime.setText("付款时间: " + orderListContentDataModel.getPayDatetime());
                break;
            case 2:
                mIviewSaletypePreSale.setVisibility(View.VISIBLE);
                // For type 2 with the final payment unpaid, it shows the deposit time and the urge
                // button and hides btnSend. Once the final payment is made, it shows the
                // final-payment time, btnSend and the send-address button.
                if (orderListContentDataModel.getIsPayWeiKuan() == 0) {
                    llayoutNotShouhou.setVisibility(View.VISIBLE);
                    btnUrgePayWeikuan.setVisibility(View.VISIBLE);
                    txtPaySubscriptionTime.setVisibility(View.VISIBLE);
                    txtPaySubscriptionTime.setText("付订金时间: " + orderListContentDataModel.getPayDepositDatetime());
                    btnSend.setVisibility(View.GONE);
                } else {

                    txtPayWeikuanTime.setVisibility(View.VISIBLE);
                    txtPayWeikuanTime.setText("付尾款时间: " + orderListContentDataModel.getPayTailDatetime());
                    btnSend.setVisibility(View.VISIBLE);
                    mBtnSendAddress.setVisibility(View.VISIBLE);
                }
                // Full payment overrides the branch above. For example, with isPayWeiKuan 0 and
                // payInFullState 1, btnSend becomes visible again, the deposit line shows the
                // full-payment time and the final-payment line is hidden.
                if (orderListContentDataModel.getPayInFullState() == 1) {
                    txtPaySubscriptionTime.setVisibility(View.VISIBLE);
                    txtPaySubscriptionTime.setText("付全款时间: " + orderListContentDataModel.getPayDatetime());
                    btnSend.setVisibility(View.VISIBLE);
                    txtPayWeikuanTime.setVisibility(View.GONE);
                }
                break;
            case 3:
                llayoutPindanStatue.setVisibility(View.VISIBLE);
                mIviewSaletypeGroupSale.setVisibility(View.VISIBLE);

                //第一个拼单用户携带成团人数
                orderListContentDataModel.getGroupBookingUserInfo().get(0).setChengTuanRenShu(orderListContentDataModel.getChengTuanRenShu());
                // The line above writes the group size into the first user, so this list must hold
                // at least one user. The adapter receives the model's own list.
                datasList = orderListContentDataModel.getGroupBookingUserInfo();
                pindanUserAdapter.notifyDataChange(datasList);

                txtPintuanTime.setVisibility(View.VISIBLE);
                txtPintuanTime.setText("成团时间: " + orderListContentDataModel.getGroupTime());

                txtPayTime.setVisibility(View.VISIBLE);
                txtPayTime.setText("付款时间: " + orderListContentDataModel.getPayDatetime());
                btnUrgePayWeikuan.setVisibility(View.GONE);
                break;
            case 4:
                mIviewSaletypeActivitySale.setVisibility(View.VISIBLE);
                btnUrgePayWeikuan.setVisibility(View.GONE);
                txtPayTime.setVisibility(View.VISIBLE);
                txtPayTime.setText("付款时间: " + orderListContentDataModel.getPayDatetime());
                // With sweep tag 1 the button reads as settle now. After the consume time it is
                // shown only when canRetreat is 1. Before that, or when the time is empty or fails
                // to parse, it keeps the visibility set above.
                if (orderListContentDataModel.getSweepGoodsTag() == 1) {
                    btnSend.setText("立即结算");
                    if (!TextUtils.isEmpty(orderListContentDataModel.getActivityConsumeTime())) {
                        try {
                            Date date = new Date();
                            Date consumeDate = DateUtils.stringToDate(orderListContentDataModel.getActivityConsumeTime(), "yyyy-MM-dd HH:mm:ss");
                            if (consumeDate.before(date)) {
                                if (orderListContentDataModel.getCanRetreat() == 1) {
                                    btnSend.setVisibility(View.VISIBLE);
                                } else {
                                    btnSend.setVisibility(View.GONE);
                                }
                            } else {
                                btnSend.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            default:
                break;
        }

        //设置图片
        Glide.with(this).load(orderListContentDataModel.getSpecificationImg()).into(iviewGood);
        // 商品标题
        txtGoodname.setText(orderListContentDataModel.getGoodsName());
        // 商品价格
        txtGoodprice.setText("¥" + orderListContentDataModel.getDiscountPrice());
        // 商品数量
        txtGoodNum.setText("x" + orderListContentDataModel.getDigit());

        //售后
        if (orderListContentDataModel.getIsSureAftermarket() == 0) {
            //已申请售后，显示售后状态
            if (orderListContentDataModel.getIsAfterMake() == 1) {
                // After-sales has been applied for: the action row and btnSend are hidden, and
                // btnShouhouState shows a label built from the after-sales state; tapping it runs
                // clickapply_tuikuan.
                llayoutNotShouhou.setVisibility(View.GONE);
                btnSend.setVisibility(View.GONE);
                btnShouhouState.setVisibility(View.VISIBLE);
                btnShouhouState.setText(ShouhouTypeUtil.getShouhouState(orderListContentDataModel.getShouHouState()));
            } else if (orderListContentDataModel.getIsAfterMake() == 0) {
                // No after-sales application yet: the action row is shown, and for pre-sale orders
                // (type 2) the button that allows after-sales is shown as well.
                llayoutNotShouhou.setVisibility(View.VISIBLE);
                //预售，显示"允许买家申请售后"按钮
                if (orderListContentDataModel.getSaleType() == 2) {
                    btnAgreeShouhou.setVisibility(View.VISIBLE);
                }
            }
        } else if (orderListContentDataModel.getIsSureAftermarket() == 1) {
            // For isSureAftermarket 1 the state label is hidden, and the action row and the
            // send-address button are shown.
            btnShouhouState.setVisibility(View.GONE);
            llayoutNotShouhou.setVisibility(View.VISIBLE);
            mBtnSendAddress.setVisibility(View.VISIBLE);
            //隐藏"允许买家申请售后"按钮
        } else if (orderListContentDataModel.getIsSureAftermarket() == 2) {
            // For isSureAftermarket 2 only the allow-after-sales button is hidden; other views
            // keep their earlier state.
            btnAgreeShouhou.setVisibility(View.GONE);
        }

        //总价
        txtGoodTotalPrice.setText("¥" + StringUtils.doubleToString(orderListContentDataModel.getTotalMoney() + orderListContentDataModel.getMergeFreightPrice()));
        //运费
        mTextViewFreight.setText("（含运费 ¥" + StringUtils.doubleToString(orderListContentDataModel.getMergeFreightPrice()) + "）");
        // 订单编号
        txtOrderno.setText("订单编号: " + orderListContentDataModel.getOrderNo());
        // 支付方式
        txtPayType.setText("支付方式: " + orderListContentDataModel.getPayTypeName());
        // 下单时间
        txtOrderTime.setText("下单时间: " + orderListContentDataModel.getCreatetime());

        //买家留言
        if (!TextUtils.isEmpty(orderListContentDataModel.getUserLiuYan())) {
            // The buyer's message section stays hidden unless the message is non-empty.
            llayoutBuyerLiuyan.setVisibility(View.VISIBLE);
            txtBuyerLiuyan.setText(orderListContentDataModel.getUserLiuYan());
        }
    }

    /**
     * Binds every view field and wires the click handlers. It must run after setContentView,
     * before any code that touches the views.
     */
    private void initViews() {
        titleBack = findViewById(R.id.title_back);
        titleCenter = findViewById(R.id.title_center);
        imgTitleRight = findViewById(R.id.img_title_right);
        titleRight = findViewById(R.id.title_right);
        rlayoutTitlebar = findViewById(R.id.rlayout_titlebar);
        txtNamePhone = findViewById(R.id.txt_name_phone);
        txtAddress = findViewById(R.id.txt_address);
        txtCopyAddress = findViewById(R.id.txt_copy_address);
        llayoutAddress = findViewById(R.id.llayout_address);
        txtBuyerRname = findViewById(R.id.txt_buyer_rname);
        llayoutContactBuyer = findViewById(R.id.llayout_contact_buyer);
        iviewGood = findViewById(R.id.iview_good);
        txtGoodname = findViewById(R.id.txt_goodname);
        txtGoodprice = findViewById(R.id.txt_goodprice);
        txtGoodNum = findViewById(R.id.txt_good_num);
        mIviewSaletypeOnSale = findViewById(R.id.iview_saletype_on_sale);
        mIviewSaletypePreSale = findViewById(R.id.iview_saletype_pre_sale);
        mIviewSaletypeGroupSale = findViewById(R.id.iview_saletype_group_sale);
        mIviewSaletypeActivitySale = findViewById(R.id.iview_saletype_activity_sale);
        txtGuige = findViewById(R.id.txt_guige);
        llayoutGood = findViewById(R.id.llayout_good);
        btnShouhouState = findViewById(R.id.btn_shouhou_state);
        rlayoutGood = findViewById(R.id.rlayout_good);
        txtGoodTotalPrice = findViewById(R.id.txt_good_total_price);
        mTextViewFreight = findViewById(R.id.text_view_freight);
        txtBuyerLiuyan = findViewById(R.id.txt_buyer_liuyan);
        llayoutBuyerLiuyan = findViewById(R.id.llayout_buyer_liuyan);
        rcviewPintuanNum = findViewById(R.id.rcview_pintuan_num);
        btnPindanDetail = findViewById(R.id.btn_pindan_detail);
        llayoutPindanStatue = findViewById(R.id.llayout_pindan_statue);
        txtOrderno = findViewById(R.id.txt_orderno);
        txtCopyOrderno = findViewById(R.id.txt_copy_orderno);
        txtPayType = findViewById(R.id.txt_pay_type);
        txtOrderTime = findViewById(R.id.txt_order_time);
        txtPintuanTime = findViewById(R.id.txt_pintuan_time);
        txtPaySubscriptionTime = findViewById(R.id.txt_pay_subscription_time);
        txtPayWeikuanTime = findViewById(R.id.txt_pay_weikuan_time);
        txtPayTime = findViewById(R.id.txt_pay_time);
        btnUrgePayWeikuan = findViewById(R.id.btn_urge_pay_weikuan);
        btnAgreeShouhou = findViewById(R.id.btn_agree_shouhou);
        mBtnSendAddress = findViewById(R.id.btn_send_address);
        btnSend = findViewById(R.id.btn_send);
        llayoutNotShouhou = findViewById(R.id.llayout_not_shouhou);

        // Back closes the screen; the right title image opens the order editor.
        titleBack.setOnClickListener(v -> finish());
        imgTitleRight.setOnClickListener(v -> clickedit());
        txtCopyAddress.setOnClickListener(v -> clickcopyaddress());
        llayoutContactBuyer.setOnClickListener(v -> clickcontact_buyer());
        llayoutGood.setOnClickListener(v -> clickgood());
        btnShouhouState.setOnClickListener(v -> clickapply_tuikuan());
        // The group-booking detail handler has an empty body, so this tap does nothing.
        btnPindanDetail.setOnClickListener(v -> click_pindan_detail());
        btnUrgePayWeikuan.setOnClickListener(v -> click_urge_pay_weikuan());
        btnAgreeShouhou.setOnClickListener(v -> clickagree_shouhou());
        mBtnSendAddress.setOnClickListener(v -> clicksendaddress());
        // The same button either ships or settles; clicksend chooses according to the sale type
        // and the sweep tag.
        btnSend.setOnClickListener(v -> clicksend());
        txtCopyOrderno.setOnClickListener(v -> clickcopyorderno());

    }


}
