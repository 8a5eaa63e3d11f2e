/*
 * Shows a seller's view of one merged order and runs the seller's actions on it: changing the
 * price, closing the order, urging payment, shipping, settling, deleting, and opening logistics or
 * reviews. onCreate binds the views and builds one presenter per server call. It then either
 * renders a merged-order model passed in the intent or fetches one, first resolving a key ID to a
 * merged order number when no number is known, and onRestart repeats that fetch. Each successful
 * load ends in setViewData, which rebuilds the goods list, resets the state panels, shows rows by
 * merge state, sale type and complete state, and rebinds the click handlers to the new model. The
 * presenters share mMyLoadingDialog: most action handlers open it, their callbacks close it, and a
 * failed load offers only a dialog that exits.
 */
package com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderdetail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.PindanUserAdapter;
import com.alrezo.tornado.contract.CancelMergeOrderView;
import com.alrezo.tornado.contract.DelOrderView;
import com.alrezo.tornado.contract.FindOrderDetailByMergeOrderNoView;
import com.alrezo.tornado.contract.GetWaybillInformationListView;
import com.alrezo.tornado.contract.GroupOrderDetailView;
import com.alrezo.tornado.contract.MerchantOrderDetailsView;
import com.alrezo.tornado.contract.ModifyOrderInfoView;
import com.alrezo.tornado.contract.ModifyThePriceByKeyIDView;
import com.alrezo.tornado.contract.ScanCodeSettlementView;
import com.alrezo.tornado.contract.SendMessageView;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.AbsNewBaseModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.ShouHouManager.MergeShoppingValueModel;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.model.bean.WaybillInformationListModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.bean.ungroupdetail.OrderDetailModel;
import com.alrezo.tornado.presenter.CancelMergeOrderPresenter;
import com.alrezo.tornado.presenter.DelOrderPresenter;
import com.alrezo.tornado.presenter.FindOrderDetailByMergeOrderNoPresenter;
import com.alrezo.tornado.presenter.GetWaybillInformationListPresenter;
import com.alrezo.tornado.presenter.GroupOrderDetailPresenter;
import com.alrezo.tornado.presenter.MerchantOrderDetailsPresenter;
import com.alrezo.tornado.presenter.ModifyOrderInfoPresenter;
import com.alrezo.tornado.presenter.ModifyThePriceByKeyIDPresenter;
import com.alrezo.tornado.presenter.ScanCodeSettlementPresenter;
import com.alrezo.tornado.presenter.SendMessagePresenter;
import com.alrezo.tornado.ui.base.BaseImmersionActivity;
import com.alrezo.tornado.ui.commomview.SharePindanFragment;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.LookLogisticsActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.evaluate.EvaluateActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.pindan_detail.PindanDetailActivity;
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.DeliverGoodsActivity;
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.EditOrderActivity;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.utils.DateUtils;
import com.alrezo.tornado.utils.JumpToContactUtil;
import com.alrezo.tornado.utils.JumpToShouhouDetailUtil;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.OrderStateConvert;
import com.alrezo.tornado.utils.ShouhouTypeUtil;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.TimeUtil;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.TemplateTitleBar;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * The fields below are shared by every presenter callback and click handler, so a reload through
 * setViewData swaps the model these handlers read without recreating the screen.
 */
public class SellerOrderDetailActivity extends BaseImmersionActivity {
    private static final String TAG = SellerOrderDetailActivity.class.getSimpleName();

    /**
     * Tag posted on the EventBus as a FirstEvent when onActivityResult receives result code 300,
     * just before this screen finishes. It is public so receivers elsewhere can match it.
     */
    public static final String HADSEND_ACTION = "HADSEND_ACTION";

    /**
     * Intent keys written by the newIntent overloads. onCreate reads all five keys whichever
     * overload built the intent, so keys that are absent come back as 0 for the ints and null for
     * the model and the string.
     */
    private static final String EXTRA_KEY_ID = "extra_key_id";
    private static final String EXTRA_SALE_TYPE = "extra_sale_type";
    private static final String EXTRA_MODEL = "extra_model";
    private static final String EXTRA_MERGE_MODEL = "extra_merge_model";
    private static final String EXTRA_MERGE_ORDER_NO = "extra_merge_order_no";
    @Deprecated
    private int mKeyID;
    private int mSaleType;
    @Deprecated
    private OrderDetailModel mOrderDetailModel;
    /**
     * The model that the title-bar edit click reads. Each successful fetch by merge order number
     * replaces it, and the other handlers capture the argument passed to setViewData instead.
     */
    private MergeShoppingValueModel mMergeShoppingValueModel;
    /**
     * Key for every fetch. It comes from the intent extra, from mOrderDetailModel, from a passed
     * merged model, or from the result of a key-ID lookup. It stays null or empty only when none
     * of these supplied it.
     */
    private String mMergeOrderNo;//订单编号

    /**
     * 1024 is the same number that onActivityResult compares against resultCode.
     */
    private final static int REQUEST_CODE_MODIFY_EXPRESS = 1024;

    /**
     * Bound by initViews, which onCreate calls right after setContentView and before any presenter
     * or setViewData can touch these views.
     */
    TemplateTitleBar mTemplateBlurTitle;
    TextView mTxtNamePhone;
    TextView mTxtAddress;
    TextView mTxtCopyAddress;
    LinearLayout mLlayoutAddress;
    TextView mTxtBuyerName;
    LinearLayout mLlayoutContactBuyer;
    TextView mTextViewPrice;
    TextView mTextViewFreight;
    RelativeLayout mRelativeLayoutOriginalPrice;
    EditText mEditTextGoodTotalPrice;
    EditText mEditTextFreight;
    private EditText mTxtGoodTotalPrice;
    TextView mTxtChangePrice;
    LinearLayout mLinearLayoutModifyPrice;
    TextView mTxtBuyerLiuyan;
    LinearLayout mLlayoutBuyerLiuyan;
    TextView mTxtOrderno;
    TextView mTxtCopyOrderno;
    TextView mTxtOrderTime;
    TextView mBtnCloseOrderTrade;
    TextView mBtnUrgePay;
    LinearLayout mLinearLayoutUnPay;
    TextView mTextViewPriceTip;
    TextView mTxtLacknumber;
    TextView mTxtRemainingTime;
    RecyclerView mRcviewPintuanNum;
    LinearLayout mLinearLayoutGroupList;
    TextView mTxtPaytype;
    TextView mTxtPayTime;
    TextView mBtnShare;
    LinearLayout mLinearLayoutUnGroup;
    RelativeLayout mRlayoutShareDialog;
    TextView mBtnPindanDetail;
    TextView mTxtPaySubscriptionTime;
    TextView mTxtPayWeikuanTime;
    TextView mTxtPintuanTime;
    TextView mBtnUrgePayWeikuan;
    TextView mBtnAgreeShouhou;
    TextView mTextViewUsSendAddress;
    TextView mBtnSend;
    LinearLayout mLinearLayoutUnSend;
    TextView mTxtWuliu;
    TextView mTxtWuliuTime;
    LinearLayout mRlayoutWuliu;
    TextView mTxtSendTime;
    TextView mTxtWuliuType;
    TextView mTxtWuliuNo;
    TextView mTextCopyExpressNo;
    LinearLayout mLinearLayoutExpressInfo;
    TextView mBtnCheckWuliu;
    TextView mButtonModityExpressNo;
    LinearLayout mLinearLayoutUnReceive;
    LinearLayout mLinearLayoutBottom;
    TextView mBtnToEvaluate;
    TextView mTxtMakeABargainTime;
    TextView mTxtCompleteState;
    TextView mTextViewDeleteOrder;
    TextView mBtnFCheckWuliu;
    TextView mBtnCheckEvaluate;
    LinearLayout mLinearLayoutFinish;
    RecyclerView mRecyclerViewGoodsItem;
    ImageView mImageViewUserImage;

    /**
     * Each presenter wraps one server call and reports to an anonymous view interface built in
     * onCreate. Every presenter except the delete presenter is detached in onDestroy.
     */
    private FindOrderDetailByMergeOrderNoPresenter mFindOrderDetailByMergeOrderNoPresenter;
    private MerchantOrderDetailsPresenter mMerchantOrderDetailsPresenter;
    private GroupOrderDetailPresenter mUnGroupOrderDetail;
    private CancelMergeOrderPresenter mCancelMergeOrderPresenter;
    private ModifyThePriceByKeyIDPresenter mModifyThePriceByKeyIDPresenter;
    private SendMessagePresenter mSendMessagePresenter;
    private ModifyOrderInfoPresenter modifyOrderInfoPresenter;
    private ScanCodeSettlementPresenter mScanCodeSettlementPresenter;
    private GetWaybillInformationListPresenter mGetWaybillInformationListPresenter;
    private DelOrderPresenter mDelOrderPresenter;

    /**
     * The adapter holds the group-booking users filled in for sale type 3. timeUtil drives the
     * countdown for merge state 17. sharePindanFragment is added into the rlayout_share_dialog
     * container.
     */
    private PindanUserAdapter mPindanUserAdapter;
    private MyLoadingDialog mMyLoadingDialog;
    private TimeUtil timeUtil;
    private SharePindanFragment sharePindanFragment;

    @Deprecated
    public static Intent newIntent(Context context, int saleType, int keyID){
        Intent intent = new Intent(context, SellerOrderDetailActivity.class);
        intent.putExtra(EXTRA_KEY_ID, keyID);
        intent.putExtra(EXTRA_SALE_TYPE, saleType);
        return intent;
    }

    @Deprecated
    public static Intent newIntent(Context context, OrderDetailModel model) {
        Intent intent = new Intent(context, SellerOrderDetailActivity.class);
        intent.putExtra(EXTRA_MODEL, model);
        return intent;
    }
    /**
     * Builds an intent from a merged model. This is the only entry that renders without a network
     * call in onCreate, although onRestart still reloads by the model's merge order number.
     */
    public static Intent newIntent(Context context, MergeShoppingValueModel model) {
        Intent intent = new Intent(context, SellerOrderDetailActivity.class);
        intent.putExtra(EXTRA_MERGE_MODEL, model);
        return intent;
    }

    /**
     * Builds an intent from a merge order number. onCreate fetches the merged order straight from
     * this number.
     */
    public static Intent newIntent(Context context, String mergeOrderNo) {
        Intent intent = new Intent(context, SellerOrderDetailActivity.class);
        intent.putExtra(EXTRA_MERGE_ORDER_NO, mergeOrderNo);
        return intent;
    }


    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .statusBarColorTransformEnable(true)
                .autoDarkModeEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)
                .navigationBarColor(R.color.white)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to come before initViews, because findViewById returns null until the
        // layout is inflated.
        setContentView(R.layout.activity_seller_order_detail);
        initViews();
        // All extras are read here, so the decision further down depends only on which ones are
        // non-null or positive.
        if (getIntent() != null){
            mKeyID = getIntent().getIntExtra(EXTRA_KEY_ID, 0);
            mOrderDetailModel = (OrderDetailModel) getIntent().getSerializableExtra(EXTRA_MODEL);
            mSaleType = getIntent().getIntExtra(EXTRA_SALE_TYPE, 0);
            mMergeShoppingValueModel = (MergeShoppingValueModel)getIntent().getSerializableExtra(EXTRA_MERGE_MODEL);
            mMergeOrderNo = getIntent().getStringExtra(EXTRA_MERGE_ORDER_NO);
        }
        // Final step of every load chain. On success it replaces the stored model and renders it.
        // On failure it shows a dialog whose only button finishes the activity.
        mFindOrderDetailByMergeOrderNoPresenter = new FindOrderDetailByMergeOrderNoPresenter(new FindOrderDetailByMergeOrderNoView() {
            @Override
            public void onSuccess(AbsBaseModel<MergeShoppingValueModel> result) {
                // The dialog is closed before rendering. The merchant lookup deliberately leaves
                // the dialog open so that it stays up until this callback runs.
                mMyLoadingDialog.closeDialog();
                mMergeShoppingValueModel = result.getContent();
                setViewData(mMergeShoppingValueModel);
            }

            @Override
            public void onFailure(String result) {
                LLog.e(TAG, result);
                mMyLoadingDialog.closeDialog();
                ToastUtil.showToast(result);
                // cancelable(false) stops the back key and outside taps from dismissing the
                // dialog, so the only way out is the exit button, which finishes the screen.
                new MaterialDialog.Builder(SellerOrderDetailActivity.this)
                        .cancelable(false)
                        .title("出错了")
                        .content(result)
                        .positiveText("退出")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                finish();
                            }
                        }).show();
            }
        });
        // Resolves a key ID to its merged order. On success it leaves the loading dialog open and
        // chains to the fetch by merge order number, whose callbacks close the dialog and render
        // the result.
        mMerchantOrderDetailsPresenter = new MerchantOrderDetailsPresenter(new MerchantOrderDetailsView() {
            @Override
            public void getMerchantOrderDetailsSuccess(OrderDetailModel orderDetailModel) {
                mOrderDetailModel = orderDetailModel;
                mMergeOrderNo = mOrderDetailModel.getContent().getMergeOrderNo();
                mFindOrderDetailByMergeOrderNoPresenter.findMerchantOrderDetailByMergeOrderNo(mMergeOrderNo);
            }

            @Override
            public void getMerchantOrderDetailsFail(String result) {
                LLog.e(TAG, result);
                mMyLoadingDialog.closeDialog();
                ToastUtil.showToast(result);
                // A failed key-ID lookup shows the error prefixed with a fixed apology line, and
                // the positive button finishes the activity.
                new MaterialDialog.Builder(SellerOrderDetailActivity.this)
                        .title("出错了")
                        .content("抱歉，出错了。\n"+result)
                        .positiveText("退出")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                finish();
                            }
                        }).show();
            }
        });

        // Success first closes the loading dialog and then chains to the fetch by merge order
        // number. The second request therefore runs without the dialog showing, unlike the
        // merchant lookup.
        mUnGroupOrderDetail = new GroupOrderDetailPresenter(new GroupOrderDetailView() {
            @Override
            public void getUnGroupOrderDetailSuccess(OrderDetailModel orderDetailModel) {
                mMyLoadingDialog.closeDialog();
                mOrderDetailModel = orderDetailModel;
                mMergeOrderNo = mOrderDetailModel.getContent().getMergeOrderNo();
                mFindOrderDetailByMergeOrderNoPresenter.findMerchantOrderDetailByMergeOrderNo(mMergeOrderNo);
            }

            @Override
            public void getUnGroupOrderDetailFail(String result) {
                LLog.e(TAG, result);
                mMyLoadingDialog.closeDialog();
                ToastUtil.showToast(result);
                new MaterialDialog.Builder(SellerOrderDetailActivity.this)
                        .title("出错了")
                        .content("抱歉，出错了。\n"+result)
                        .positiveText("退出")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                finish();
                            }
                        }).show();
            }
        });

        // On a successful cancel it posts the REGET_UNPAY_ORDERLIST event and finishes. On failure
        // it only toasts the error, and the screen stays open.
        mCancelMergeOrderPresenter = new CancelMergeOrderPresenter(new CancelMergeOrderView() {
            @Override
            public void onSuccess(AbsNewBaseModel<String> result) {
                mMyLoadingDialog.closeDialog();
                EventBus.getDefault().post(new FirstEvent("REGET_UNPAY_ORDERLIST"));
                finish();
            }

            @Override
            public void onFailure(String result) {
                LLog.e(TAG, result);
                mMyLoadingDialog.closeDialog();
                ToastUtil.showToast(result);
            }
        });

        // On success it toasts and posts EDITORDERSUCCESS. The screen itself is not reloaded here,
        // so the shown totals change only on the next fetch.
        mModifyThePriceByKeyIDPresenter = new ModifyThePriceByKeyIDPresenter(new ModifyThePriceByKeyIDView() {
            @Override
            public void onSuccess(BaseModel result) {
                mMyLoadingDialog.closeDialog();
                ToastUtil.showToast("已修改");
                EventBus.getDefault().post(new FirstEvent("EDITORDERSUCCESS"));
            }

            @Override
            public void onFailure(String result) {
                LLog.e(TAG, result);
                mMyLoadingDialog.closeDialog();
                ToastUtil.showToast(result);
            }
        });
        // Reads the presenter's getContent() value. The urge-payment buttons pass 2 and 18 as the
        // message type, and both values show the same toast, so any other value closes the dialog
        // without a message.
        mSendMessagePresenter = new SendMessagePresenter(new SendMessageView() {
            @Override
            public void sendMessageSuccess(BaseModel _baseModel) {
                mMyLoadingDialog.closeDialog();
                switch (mSendMessagePresenter.getContent()){
                    case 2:
                    case 18:
                        ToastUtil.showToast("已催买家支付");
                        break;
                }
            }

            @Override
            public void sendMessageFail(String content) {
                LLog.e(TAG, content);
                mMyLoadingDialog.closeDialog();
                ToastUtil.showToast(content);
            }
        });
        // On success the agree button is relabelled and disabled, so the request cannot be sent
        // twice from this screen. Both outcomes use showToastDebug rather than showToast.
        modifyOrderInfoPresenter = new ModifyOrderInfoPresenter(new ModifyOrderInfoView() {
            @Override
            public void modifyOrderInfoSuccess(BaseModel baseModel) {
                mMyLoadingDialog.closeDialog();
                ToastUtil.showToastDebug("已允许买家申请售后");
                mBtnAgreeShouhou.setText("已允许买家申请售后");
                mBtnAgreeShouhou.setEnabled(false);
            }

            @Override
            public void modifyOrderInfoFail(String content) {
                LLog.e(TAG, content);
                mMyLoadingDialog.closeDialog();
                ToastUtil.showToastDebug(content);
            }
        });

        // On success a dialog tells the seller to hand over the goods or service. On failure an
        // error toast appears and no reload is triggered.
        mScanCodeSettlementPresenter = new ScanCodeSettlementPresenter(new ScanCodeSettlementView() {
            @Override
            public void onSuccess(BaseModel modelBase) {
                mMyLoadingDialog.closeDialog();
                new MaterialDialog.Builder(SellerOrderDetailActivity.this)
                        .content("结算成功，请向买家提供相关服务或商品")
                        .positiveText("确认")
                        .show();
            }

            @Override
            public void onFailure(String result) {
                mMyLoadingDialog.closeDialog();
                LLog.e(TAG, result);
                ToastUtil.showToastError(result);
            }
        });

        // Fills the logistics row from the first item of the returned list, using its context text
        // and time. An empty list or a failed call shows the no-logistics placeholder text and
        // leaves the time view unchanged.
        mGetWaybillInformationListPresenter = new GetWaybillInformationListPresenter(new GetWaybillInformationListView() {
            @Override
            public void onSuccess(final WaybillInformationListModel model) {
                mMyLoadingDialog.closeDialog();
                if (model.getContent().getExpressDeliveryInfoItemList().size()>0){
                    mTxtWuliu.setText(model.getContent().getExpressDeliveryInfoItemList().get(0).getContext());
                    mTxtWuliuTime.setText(model.getContent().getExpressDeliveryInfoItemList().get(0).getFtime());
                } else {
                    mTxtWuliu.setText("暂无物流信息");
                }
            }

            @Override
            public void onFailure(String result) {
                LLog.e(TAG, result);
                mMyLoadingDialog.closeDialog();
                mTxtWuliu.setText("暂无物流信息");
            }
        });

        // On success it toasts and finishes the screen. On failure it logs at debug level and
        // toasts, and the screen stays open.
        mDelOrderPresenter = new DelOrderPresenter(new DelOrderView() {
            @Override
            public void delOrderSuccess(BaseModel baseModel) {
                mMyLoadingDialog.closeDialog();
                ToastUtil.showToast("删除成功");
                finish();
            }

            @Override
            public void delOrderFail(String result) {
                mMyLoadingDialog.closeDialog();
                LLog.d(TAG, result);
                ToastUtil.showToast(result);
            }
        });

        // initView creates mMyLoadingDialog, so it must run before the first showDialog call
        // below. It runs after the presenters exist because nothing in it needs them.
        initView();
        // An order detail model in the intent overrides the key ID and merge order number extras,
        // which makes its merge order number the one used for loading.
        if (mOrderDetailModel!=null){
            mKeyID = mOrderDetailModel.getContent().getKeyID();
            mMergeOrderNo = mOrderDetailModel.getContent().getMergeOrderNo();
        }
        // Example: if only a key ID of 57 was passed, mMergeOrderNo is null, so the merchant
        // lookup runs for 57. If a merge order number was passed, it is fetched directly. If
        // neither was passed, the fetch runs with the null number. A passed merged model skips the
        // network entirely.
        if (mMergeShoppingValueModel == null){
            mMyLoadingDialog.showDialog();
            if (TextUtils.isEmpty(mMergeOrderNo) && mKeyID > 0) {
                mMerchantOrderDetailsPresenter.getmerchantOrderDetails(mKeyID);
            } else {
                mFindOrderDetailByMergeOrderNoPresenter.findMerchantOrderDetailByMergeOrderNo(mMergeOrderNo);
            }
        } else {
            // The number is kept so that onRestart can refetch this same merged order.
            mMergeOrderNo = mMergeShoppingValueModel.getMergeOrderNo();
            setViewData(mMergeShoppingValueModel);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The dialog is shown before either request starts, and the callback of whichever request
        // finishes the chain closes it.
        mMyLoadingDialog.showDialog();
        // This repeats the onCreate choice so returning from delivery, editing or after-sale
        // screens reloads fresh data. setViewData resets the state panels but rarely hides other
        // rows, so rows shown for an earlier state can remain after a reload.
        if (TextUtils.isEmpty(mMergeOrderNo) && mKeyID > 0) {
            mMerchantOrderDetailsPresenter.getmerchantOrderDetails(mKeyID);
        } else {
            mFindOrderDetailByMergeOrderNoPresenter.findMerchantOrderDetailByMergeOrderNo(mMergeOrderNo);
        }
    }


    /**
     * Creates the loading dialog, lays out the group-booking user strip horizontally with its
     * adapter, and creates the countdown helper. Each of these exists once per activity and is
     * reused across reloads.
     */
    private void initView() {
        mMyLoadingDialog = new MyLoadingDialog(this);

        mPindanUserAdapter = new PindanUserAdapter();
        mRcviewPintuanNum.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRcviewPintuanNum.setAdapter(mPindanUserAdapter);

        timeUtil = new TimeUtil();
    }

    /**
     * Does nothing when the model is null or has no shopping orders, and in that case no click
     * handlers are bound. Otherwise the first order, called content, supplies the buyer, address,
     * payment and logistics fields for the whole merge, while the list shows every order.
     */
    private void setViewData(final MergeShoppingValueModel model) {

        if (null != model && model.getShoppingOrders().size() > 0 ) {
            final OrderListContentDataModel content = model.getShoppingOrders().get(0);


            // The title suffix comes from OrderStateConvert applied to the merge state.
            mTemplateBlurTitle.setTitleText("订单详情 - " + OrderStateConvert.convertOrderState(model.getMergeState()));

            // A new layout manager and adapter are built on every call, so a reload replaces the
            // list wholesale. Nested scrolling is turned off so that the list scrolls together
            // with the surrounding page.
            mRecyclerViewGoodsItem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            mRecyclerViewGoodsItem.setNestedScrollingEnabled(false);
            mRecyclerViewGoodsItem.setAdapter(new BaseQuickAdapter<OrderListContentDataModel, BaseViewHolder>(R.layout.seller_order_detail_item, model.getShoppingOrders()){
                @Override
                protected void convert(BaseViewHolder helper, final OrderListContentDataModel item) {
                    // Sale types 1 to 4 each load their own badge drawable into iview_saletype,
                    // and any other value loads none.
                    switch(item.getSaleType()) {
                        case 1:
                            Glide.with(mContext).load(R.drawable.saletype_salenow).into((ImageView) helper.getView(R.id.iview_saletype));
                            break;
                        case 2:
                            Glide.with(mContext).load(R.drawable.saletype_presale).into((ImageView) helper.getView(R.id.iview_saletype));
                            break;
                        case 3:
                            Glide.with(mContext).load(R.drawable.saletype_salegroup).into((ImageView) helper.getView(R.id.iview_saletype));
                            break;
                        case 4:
                            Glide.with(mContext).load(R.drawable.saletype_saleactivity).into((ImageView) helper.getView(R.id.iview_saletype));
                            break;
                    }

                    // The specification image is preferred, and the goods image is used when the
                    // specification image is empty.
                    Glide.with(mContext).load(TextUtils.isEmpty(item.getSpecificationImg()) ? item.getGoodsImg() : item.getSpecificationImg()).into((ImageView) helper.getView(R.id.iview_good));
                    // The price shown is the discount price. The after-sale state button is
                    // toggled by isAfterMake == 1, and the pre-sale price block by saleType == 2.
                    // Tapping the button opens the seller's after-sale detail for that order
                    // number.
                    helper.setText(R.id.txt_goodname, item.getGoodsName())
                            .setText(R.id.txt_goodprice, "¥" + StringUtils.floattostring(item.getDiscountPrice()))
                            .setText(R.id.txt_good_num, "x" + item.getDigit())
                            .setText(R.id.txt_guige, item.getSpecificationDescribe())
                            .setGone(R.id.btn_shouhou_state, item.getIsAfterMake() == 1)
                            .setGone(R.id.linear_layout_pre_sale_price_info, item.getSaleType() == 2)
                            .setText(R.id.btn_shouhou_state, ShouhouTypeUtil.getShouhouState(item.getShouHouState()))
                            .setOnClickListener(R.id.btn_shouhou_state, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    JumpToShouhouDetailUtil.JumpToSellerSHD(SellerOrderDetailActivity.this, item.getShouHouState(), item.getOrderNo());
                                }
                            })
                            .setOnClickListener(R.id.llayout_good, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(CommodityDetailsMergeActivity.newIntent(SellerOrderDetailActivity.this, item.getGoodsID(), 0));
                                }
                            });
                    helper.getView(R.id.txt_goodname).requestLayout();
                    helper.getView(R.id.txt_guige).requestLayout();

                    // Pre-sale amounts take yuShouYuFuKuan as a percentage of getTotalMoney().
                    // Example: a total of 200 with a ratio of 30 gives 200 × 0.30 = 60 now and 200
                    // × 0.70 = 140 as the tail. With a ratio of 100 the first label reads full
                    // payment, and the tail rows are toggled by the same ratio < 100 test.
                    switch (item.getState()){
                        case 0:
                            if (item.getSaleType() == 2) {
                                helper.setText(R.id.text_view_pre_price_tag1, item.getYuShouYuFuKuan() < 100 ? "待付定金：" : "待付全款：")
                                        .setText(R.id.text_view_pre_sale_price1, "¥" + StringUtils.doubleToString(item.getTotalMoney() * (item.getYuShouYuFuKuan() / 100d)))
                                        .setText(R.id.text_view_pre_price_tag2, "尾款：")
                                        .setText(R.id.text_view_pre_sale_price2, "¥" + StringUtils.doubleToString(item.getTotalMoney() * (1 - item.getYuShouYuFuKuan() / 100d)))
                                        .setGone(R.id.text_view_pre_price_tag2, item.getYuShouYuFuKuan()<100)
                                        .setGone(R.id.text_view_pre_sale_price2, item.getYuShouYuFuKuan()<100);
                            }
                            break;
                        // Example with a total of 200, a ratio of 30 and payInFullState 1: the
                        // label reads full payment, the amount is 200, and the tail-row test ratio
                        // < 100 && payInFullState != 1 is false.
                        case 1:
                            if (item.getSaleType() == 2) {
                                // When paid, the first tag reads full payment if either the ratio
                                // is 100 or more or the buyer chose to pay in full (state 1). When
                                // the buyer paid in full the amount shown is the whole total.
                                helper.setText(R.id.text_view_pre_price_tag1, item.getYuShouYuFuKuan()>=100 || item.getPayInFullState()==1 ? "已付全款：" : "已付定金：")
                                        .setText(R.id.text_view_pre_sale_price1, "¥" + StringUtils.doubleToString(item.getPayInFullState()==1 ? item.getTotalMoney() : item.getTotalMoney() * (item.getYuShouYuFuKuan() / 100d)))
                                        .setText(R.id.text_view_pre_price_tag2, "待付尾款：")
                                        .setText(R.id.text_view_pre_sale_price2, "¥" + StringUtils.doubleToString(item.getTotalMoney() * (1 - item.getYuShouYuFuKuan() / 100d)))
                                        .setGone(R.id.text_view_pre_price_tag2, item.getYuShouYuFuKuan()<100 && item.getPayInFullState()!=1)
                                        .setGone(R.id.text_view_pre_sale_price2, item.getYuShouYuFuKuan()<100 && item.getPayInFullState()!=1);
                            }
                            break;
                        // For these states the label and amounts depend on the ratio alone, and
                        // payInFullState is not consulted. A ratio of 30 on a total of 200
                        // therefore shows a deposit of 60 and a tail of 140.
                        case 2:
                        case 3:
                        case 99:
                            if (item.getSaleType() == 2) {
                                helper.setText(R.id.text_view_pre_price_tag1, item.getYuShouYuFuKuan() >= 100 ? "全款：" : "定金：")
                                        .setText(R.id.text_view_pre_sale_price1, "¥" + StringUtils.doubleToString(item.getTotalMoney() * (item.getYuShouYuFuKuan() / 100d)))
                                        .setText(R.id.text_view_pre_price_tag2, "尾款：")
                                        .setText(R.id.text_view_pre_sale_price2, "¥" + StringUtils.doubleToString(item.getTotalMoney() * (1 - item.getYuShouYuFuKuan() / 100d)))
                                        .setGone(R.id.text_view_pre_price_tag2, item.getYuShouYuFuKuan()<100)
                                        .setGone(R.id.text_view_pre_sale_price2, item.getYuShouYuFuKuan()<100);
                            }
                            break;
                    }
                }
            });



            // These panels and the evaluate button are hidden on every call before the switch, so
            // a state change after a reload does not leave the previous state's panel showing.
            mLinearLayoutUnPay.setVisibility(View.GONE);
            mLinearLayoutModifyPrice.setVisibility(View.GONE);
            mLinearLayoutUnSend.setVisibility(View.GONE);
            mLinearLayoutUnReceive.setVisibility(View.GONE);
            mLinearLayoutUnGroup.setVisibility(View.GONE);
            mLinearLayoutFinish.setVisibility(View.GONE);
            mBtnToEvaluate.setVisibility(View.GONE);
            // Chooses panels by merge state. State 0 shows the mLinearLayoutUnPay panel together
            // with the price editor and the edit icon. States with no case, apart from these
            // resets, keep every panel hidden.
            switch (model.getMergeState()) {
                case 0:
                    mTemplateBlurTitle.setMoreImg(R.drawable.edit_gray);
                    mLinearLayoutUnPay.setVisibility(View.VISIBLE);
                    mLinearLayoutModifyPrice.setVisibility(View.VISIBLE);
                    break;
                // State 1 shows the mLinearLayoutUnSend panel, the remaining-time text, the group
                // detail button and the edit icon.
                case 1:
                    mTemplateBlurTitle.setMoreImg(R.drawable.edit_gray);
                    mLinearLayoutUnSend.setVisibility(View.VISIBLE);
                    mTxtRemainingTime.setVisibility(View.VISIBLE);
                    mBtnPindanDetail.setVisibility(View.VISIBLE);
                    break;
                // State 2 shows the logistics row. An empty waybill number switches the row to
                // no-logistics mode and shows the stated reason, falling back to a default text.
                // Otherwise the express block and buttons are shown and the latest waybill entry
                // is fetched into mTxtWuliu.
                case 2:
                    mTxtRemainingTime.setVisibility(View.VISIBLE);
                    mBtnPindanDetail.setVisibility(View.VISIBLE);
                    mLinearLayoutUnReceive.setVisibility(View.VISIBLE);
                    mRlayoutWuliu.setVisibility(View.VISIBLE);
                    mButtonModityExpressNo.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(content.getWuLiuNo())){
                        mTxtWuliuType.setVisibility(View.VISIBLE);
                        mTxtWuliuType.setText("配送方式：无需物流");
                        mButtonModityExpressNo.setVisibility(View.GONE);
                        mLinearLayoutExpressInfo.setVisibility(View.GONE);
                        mBtnCheckWuliu.setVisibility(View.GONE);
                        mTxtWuliu.setText("无需物流原因：" + (TextUtils.isEmpty(content.getNoNeedLogisticsReason())?"无需物流":content.getNoNeedLogisticsReason()));
                    } else {
                        mButtonModityExpressNo.setVisibility(View.VISIBLE);
                        mLinearLayoutExpressInfo.setVisibility(View.VISIBLE);
                        mBtnCheckWuliu.setVisibility(View.VISIBLE);
                        mGetWaybillInformationListPresenter.getWaybillInformationList(content.getWuLiuType(), content.getWuLiuNo());
                    }
                    break;
                // Same logistics handling as state 2, with the evaluate button added. The
                // modify-express button's visibility is set only inside the waybill branch.
                case 3:

                    mTxtRemainingTime.setVisibility(View.VISIBLE);
                    mBtnPindanDetail.setVisibility(View.VISIBLE);
                    mLinearLayoutUnReceive.setVisibility(View.VISIBLE);
                    mRlayoutWuliu.setVisibility(View.VISIBLE);
                    mBtnToEvaluate.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(content.getWuLiuNo())){
                        mTxtWuliuType.setVisibility(View.VISIBLE);
                        mTxtWuliuType.setText("配送方式：无需物流");
                        mButtonModityExpressNo.setVisibility(View.GONE);
                        mLinearLayoutExpressInfo.setVisibility(View.GONE);
                        mBtnCheckWuliu.setVisibility(View.GONE);
                        mTxtWuliu.setText("无需物流原因：" + (TextUtils.isEmpty(content.getNoNeedLogisticsReason())?"无需物流":content.getNoNeedLogisticsReason()));
                    } else {
                        mButtonModityExpressNo.setVisibility(View.VISIBLE);
                        mLinearLayoutExpressInfo.setVisibility(View.VISIBLE);
                        mBtnCheckWuliu.setVisibility(View.VISIBLE);
                        mGetWaybillInformationListPresenter.getWaybillInformationList(content.getWuLiuType(), content.getWuLiuNo());
                    }
                    break;
                // State 99 shows the finish panel and the complete-state text, and then applies
                // the same waybill branch as states 2 and 3.
                case 99:
                    mTxtRemainingTime.setVisibility(View.VISIBLE);
                    mBtnPindanDetail.setVisibility(View.VISIBLE);
                    mRlayoutWuliu.setVisibility(View.VISIBLE);
                    mTxtCompleteState.setVisibility(View.VISIBLE);
                    mLinearLayoutFinish.setVisibility(View.VISIBLE);

                    if (TextUtils.isEmpty(content.getWuLiuNo())){
                        mTxtWuliuType.setVisibility(View.VISIBLE);
                        mTxtWuliuType.setText("配送方式：无需物流");
                        mButtonModityExpressNo.setVisibility(View.GONE);
                        mLinearLayoutExpressInfo.setVisibility(View.GONE);
                        mBtnCheckWuliu.setVisibility(View.GONE);
                        mTxtWuliu.setText("无需物流原因：" + (TextUtils.isEmpty(content.getNoNeedLogisticsReason())?"无需物流":content.getNoNeedLogisticsReason()));
                    } else {
                        mButtonModityExpressNo.setVisibility(View.VISIBLE);
                        mLinearLayoutExpressInfo.setVisibility(View.VISIBLE);
                        mBtnCheckWuliu.setVisibility(View.VISIBLE);
                        mGetWaybillInformationListPresenter.getWaybillInformationList(content.getWuLiuType(), content.getWuLiuNo());
                    }
                    break;

                // State 17 shows the group panel and a countdown. The residue time goes straight
                // to TimeUtil, and a value of 0 or less shows the expired text and hides the timer
                // instead of starting one.
                case 17:
                    mTemplateBlurTitle.setMoreImg(R.drawable.edit_gray);
                    mLinearLayoutUnGroup.setVisibility(View.VISIBLE);
                    mTxtLacknumber.setVisibility(View.VISIBLE);
                    mTxtRemainingTime.setVisibility(View.VISIBLE);
                    long residueTime = content.getResidueTime();
                    if (residueTime > 0 ){
                        mTxtLacknumber.setText("拼单中，还差"+content.getResidueGroupByUserNum()+"人,");
                        timeUtil.startCountDown(content.getResidueTime());
                        // The listener is set after startCountDown, and every tick replaces the
                        // text of the remaining-time view.
                        timeUtil.setGetTimeLisenter(new TimeUtil.GetTimeLisenter() {
                            @Override
                            public void getTime(final String time) {
                                // runOnUiThread posts the update onto the main thread, or runs it
                                // at once when already on that thread, so the view is always
                                // touched on the UI thread whichever thread the timer calls back
                                // from.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mTxtRemainingTime.setText(time);
                                    }
                                });

                            }
                        });

                    } else {
                        mTxtLacknumber.setText("拼单已过期");
                        mTxtRemainingTime.setVisibility(View.GONE);
                    }

                    break;
            }

            // The receiver's name and phone number come from the first order and are joined by two
            // spaces.
            mTxtNamePhone.setText(content.getReceive() + "  " + content.getReceivePhone());
            mTxtAddress.setText(content.getReceiveAddress());

            mLlayoutAddress.setVisibility(View.VISIBLE);

            // In state 0 the totals are summed from each order's real price and freight. Other
            // states use the merged totals. Example: orders of 50 + 5 freight and 30 + 0 freight
            // show ¥85 with ¥5 freight included.
            double goods_price = 0;
            double freight_price = 0;

            if (model.getMergeState() == 0){
                mTextViewPriceTip.setText("应付：");
                for (OrderListContentDataModel item : model.getShoppingOrders()) {
                    goods_price += item.getRealPrice();
                    freight_price += item.getFreightPrice();
                }
            } else {
                mTextViewPriceTip.setText("合计：");
            }


            mTextViewPrice.setText("¥" + (model.getMergeState() == 0 ? StringUtils.floattostring(goods_price + freight_price) : StringUtils.floattostring(model.getMergeRealPrice() + model.getMergeRealFreight())));
            mTextViewFreight.setText("（含运费：¥" + (model.getMergeState() == 0 ? StringUtils.floattostring(freight_price) : StringUtils.floattostring(model.getMergeRealFreight())) + "）");


            // The editable fields are prefilled with the merged totals in every state, though they
            // are reachable only while the price editor shown in state 0 is visible.
            mEditTextGoodTotalPrice.setText("" + model.getMergeRealPrice());
            mEditTextFreight.setText("" + model.getMergeRealFreight());
            mTxtBuyerName.setText(content.getUserName());
            // The avatar prefers getUserImg(), and getUserImage() is used when it is empty.
            Glide.with(this).load(TextUtils.isEmpty(content.getUserImg()) ? content.getUserImage() : content.getUserImg()).into(mImageViewUserImage);
            mLlayoutContactBuyer.setVisibility(View.VISIBLE);

            mTxtOrderno.setText("订单编号：" + model.getMergeOrderNo() );
            mTxtCopyOrderno.setVisibility(View.VISIBLE);
            mTxtOrderTime.setText("下单时间：" + content.getCreatetime());

            // The optional rows below become visible only when their value is non-empty, and this
            // block never hides them.
            if (!TextUtils.isEmpty(content.getPayTypeName())) {
                mTxtPaytype.setVisibility(View.VISIBLE);
                mTxtPaytype.setText("支付方式：" + content.getPayTypeName());
            }
            // Pre-sale orders skip the single pay-time row because the deposit, tail or
            // full-payment times are shown further down instead.
            if (!TextUtils.isEmpty(content.getPayDatetime()) && content.getSaleType() != 2) {
                mTxtPayTime.setVisibility(View.VISIBLE);
                mTxtPayTime.setText("付款时间：" + content.getPayDatetime());
            }
            if (!TextUtils.isEmpty(content.getWuLiuTypeName())) {
                mTxtWuliuType.setVisibility(View.VISIBLE);
                mTxtWuliuType.setText("配送方式：" + content.getWuLiuTypeName());
            }
            if (!TextUtils.isEmpty(content.getFaHuoDatetime())) {
                mTxtSendTime.setVisibility(View.VISIBLE);
                mTxtSendTime.setText("发货时间：" + content.getFaHuoDatetime());
            }
            if (!TextUtils.isEmpty(content.getWuLiuNo())) {
                mLinearLayoutExpressInfo.setVisibility(View.VISIBLE);
                mTxtWuliuNo.setText("运单编号：" +content.getWuLiuNo());
            }
            if (!TextUtils.isEmpty(content.getShouHuoDatetime())) {
                mTxtMakeABargainTime.setVisibility(View.VISIBLE);
                mTxtMakeABargainTime.setText("收货时间：" + content.getShouHuoDatetime());
            }
            if (!TextUtils.isEmpty(content.getUserLiuYan())) {
                mLlayoutBuyerLiuyan.setVisibility(View.VISIBLE);
                mTxtBuyerLiuyan.setText("" + content.getUserLiuYan());
            }

            // The send button is made visible first. The sale-type rules, the after-sale check and
            // the complete-state block that follow may then hide it, and whichever step runs last
            // wins.
            mBtnSend.setVisibility(View.VISIBLE);
            switch (content.getSaleType()){
                // Only a merge holding exactly one order gets the pre-sale rules. A pre-sale merge
                // with several orders keeps the send button visible.
                case 2:
                    if (model.getShoppingOrders().size() ==  1) {
                        if (content.getIsPayWeiKuan() == 0) {
                            mBtnUrgePayWeikuan.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(content.getPayDepositDatetime())) {
                                mTxtPaySubscriptionTime.setVisibility(View.VISIBLE);
                                mTxtPaySubscriptionTime.setText("付订金时间：" + content.getPayDepositDatetime());
                            }
                            mBtnSend.setVisibility(View.GONE);
                        } else {
                            if (!TextUtils.isEmpty(content.getPayTailDatetime())) {
                                mTxtPayWeikuanTime.setVisibility(View.VISIBLE);
                                mTxtPayWeikuanTime.setText("付尾款时间：" + content.getPayTailDatetime());
                            }

                            mBtnSend.setVisibility(View.VISIBLE);
                            mTextViewUsSendAddress.setVisibility(View.VISIBLE);
                        }
                        // Paying in full overrides the tail check above. Example: with
                        // isPayWeiKuan 0 and payInFullState 1 the send button is hidden and then
                        // shown again, and the deposit-time row is rewritten to show the
                        // full-payment time.
                        if (content.getPayInFullState() == 1){
                            if (!TextUtils.isEmpty(content.getPayDatetime())){
                                mTxtPaySubscriptionTime.setVisibility(View.VISIBLE);
                                mTxtPaySubscriptionTime.setText("付全款时间："+content.getPayDatetime());
                            }
                            mBtnSend.setVisibility(View.VISIBLE);
                            mTxtPayWeikuanTime.setVisibility(View.GONE);
                        }
                    }
                    break;
                // The user list becomes visible only when the first order's state is not 0. The
                // group size is copied onto the first user entry before the list is handed to the
                // adapter.
                case 3:
                    if (content.getGroupBookingUserInfo() != null && content.getGroupBookingUserInfo().size() > 0) {
                        if (content.getState() != 0) {
                            mLinearLayoutGroupList.setVisibility(View.VISIBLE);
                        }
                        content.getGroupBookingUserInfo().get(0).setChengTuanRenShu((content.getChengTuanRenShu()));
                        mPindanUserAdapter.notifyDataChange(content.getGroupBookingUserInfo());
                    }
                    // The share fragment is built from the first order and added into the share
                    // container, and mBtnShare later makes that container visible.
                    sharePindanFragment = new SharePindanFragment(content);
                    getSupportFragmentManager()
                            .beginTransaction()
                            .add(R.id.rlayout_share_dialog,sharePindanFragment)
                            .commit();
                    if (!TextUtils.isEmpty(content.getGroupTime())){
                        mTxtPintuanTime.setVisibility(View.VISIBLE);
                        mTxtPintuanTime.setText("成团时间：" + content.getGroupTime());
                    }
                    break;
                // For sweep-tagged activity goods the button settles instead of shipping. If the
                // consume time is already past, the button shows only when getCanRetreat() == 1. A
                // future time shows it. An empty or unparsable time leaves the visibility set
                // earlier, and a parse failure only prints the stack trace.
                case 4:
                    if (content.getSweepGoodsTag() == 1){
                        mBtnSend.setText("立即结算");
                        if (!TextUtils.isEmpty(content.getActivityConsumeTime())){
                            try {
                                if (DateUtils.stringToDate(content.getActivityConsumeTime(), "yyyy-MM-dd HH:mm:ss").before(new Date())){
                                    mBtnSend.setVisibility(content.getCanRetreat()==1 ?View.VISIBLE:View.GONE);
                                } else {
                                    mBtnSend.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
            }

            // 有未结束售后的商品时隐藏发货按钮
            boolean haveMaKeOrder=false;
            // The loop stops at the first order with isAfterMake == 1 whose after-sale state is
            // not 6, 12, 21 or 66.
            for (OrderListContentDataModel item :
                    model.getShoppingOrders()) {
                if (item.getIsAfterMake()==1 && !(item.getShouHouState()==6  || item.getShouHouState()==12 || item.getShouHouState()==21 || item.getShouHouState()==66)){
                    haveMaKeOrder=true;
                    break;
                }
            }
            // An open after-sale item hides the send button. Otherwise the visibility chosen by
            // the sale type above stays.
            if (haveMaKeOrder) {
                mBtnSend.setVisibility(View.GONE);
            }


            // Runs last, so it overrides the rows shown earlier. Complete states 90, 92, 94 and 93
            // force the pay-time row on. States -2, -1, 16 and 18 show the converted
            // complete-state text and hide the logistics row, the check buttons, and the payment,
            // shipping, receipt, delivery-type and waybill rows.
            if (content.getCompleteState() == 90
                    || content.getCompleteState() == 92
                    || content.getCompleteState() == 94
                    || content.getCompleteState() == 93){
                mTxtPayTime.setVisibility(View.VISIBLE);
            } else if (content.getCompleteState() == -2
                    || content.getCompleteState() == -1
                    || content.getCompleteState() == 16
                    || content.getCompleteState() == 18){
                mTxtCompleteState.setVisibility(View.VISIBLE);
                mRlayoutWuliu.setVisibility(View.GONE);
                mBtnFCheckWuliu.setVisibility(View.GONE);
                mBtnCheckEvaluate.setVisibility(View.GONE);
                mTxtCompleteState.setText(OrderStateConvert.convertCompleteSate(content.getCompleteState()));
                mTxtPaytype.setVisibility(View.GONE);
                mTxtSendTime.setVisibility(View.GONE);
                mTxtMakeABargainTime.setVisibility(View.GONE);
                mTxtWuliuType.setVisibility(View.GONE);
                mTxtWuliuNo.setVisibility(View.GONE);
                mTxtPayTime.setVisibility(View.GONE);
            }


            // Reads the field mMergeShoppingValueModel rather than the argument and opens
            // EditOrderActivity with its first order and false. The listener is bound in every
            // state, but the icon image is set only in states 0, 1 and 17.
            mTemplateBlurTitle.getBinding().imageViewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMergeShoppingValueModel != null && mMergeShoppingValueModel.getShoppingOrders().size() > 0) {
                        EditOrderActivity.intentThere(SellerOrderDetailActivity.this, mMergeShoppingValueModel.getShoppingOrders().get(0), false);
                    }
                }
            });
            // Copies the receiver, phone and address of the first order as three labelled lines
            // under a fixed clip label. When no ClipboardManager is available, the tap does
            // nothing.
            mTxtCopyAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager cmlo = (ClipboardManager) SellerOrderDetailActivity.this.getSystemService(SellerOrderDetailActivity.this.CLIPBOARD_SERVICE);
                    ClipData mdata = ClipData.newPlainText("njf clipboard", "收货人：" + content.getReceive() + "\n" + "电话号码：" + content.getReceivePhone() + "\n" + "收货地址：" + content.getReceiveAddress());
                    if (cmlo != null) {
                        cmlo.setPrimaryClip(mdata);
                        ToastUtil.showToast("复制成功");
                    }
                }
            });

            // Copies the merged order number alone.
            mTxtCopyOrderno.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager cmlo = (ClipboardManager) SellerOrderDetailActivity.this.getSystemService(SellerOrderDetailActivity.this.CLIPBOARD_SERVICE);
                    ClipData mdata = ClipData.newPlainText("njf clipboard", model.getMergeOrderNo());
                    if (cmlo != null) {
                        cmlo.setPrimaryClip(mdata);
                        ToastUtil.showToast("复制成功");
                    }
                }
            });

            // Opens the contact screen for the first order's buyer through JumpToContactUtil.
            mLlayoutContactBuyer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpToContactUtil.sellerOrderJumpToContact(SellerOrderDetailActivity.this, content);
                }
            });
            // Both price fields are required, and a lone "." counts as empty. The merge order
            // number is sent with the goods total and the freight parsed as doubles, for example
            // "80" and "5" become 80.0 and 5.0.
            mTxtChangePrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击按钮确认修改
                    if (TextUtils.isEmpty(mEditTextGoodTotalPrice.getText()) || mEditTextGoodTotalPrice.getText().toString().equals(".") ||
                            TextUtils.isEmpty(mEditTextFreight.getText()) || mEditTextFreight.getText().toString().equals(".")) {
                        ToastUtil.showToast("请填写要修改的价格");
                        return;
                    }
                    mMyLoadingDialog.showDialog();
                    mModifyThePriceByKeyIDPresenter.modifyThePriceByKeyID(model.getMergeOrderNo(), Double.parseDouble(mEditTextGoodTotalPrice.getText().toString()), Double.parseDouble(mEditTextFreight.getText().toString()));
                }
            });
            // The negative button only dismisses the dialog. The positive one shows the loading
            // dialog and cancels by merge order number, and a success finishes the screen through
            // the cancel callback.
            mBtnCloseOrderTrade.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new MaterialDialog.Builder(SellerOrderDetailActivity.this)
                            .title("提示")
                            .content("确认取消订单并关闭交易？")
                            .positiveText("确定")
                            .negativeText("再想想")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    mMyLoadingDialog.showDialog();
                                    mCancelMergeOrderPresenter.cancelMergeOrder(model.getMergeOrderNo());
                                }
                            })
                            .show();
                }
            });
            // Sends message type 2 to the first order's buyer, quoting the first order's goods,
            // key ID and order number along with the merge number and image. The success callback
            // then shows the urge toast.
            mBtnUrgePay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSendMessagePresenter.sendMessage("1",
                            content.getUserID(),
                            null,
                            2,
                            null,
                            content.getGoodsID(),
                            content.getGoodsName(),
                            content.getGoodsImg(),
                            content.getKeyID()+"",
                            content.getOrderNo(),
                            model.getMergeOrderNo(),
                            model.getMergeImg(),
                            content.getSaleType(),
                            1);
                }
            });
            // Only reveals the container. The fragment inside it is added by setViewData, and only
            // for sale type 3.
            mBtnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRlayoutShareDialog.setVisibility(View.VISIBLE);
                }
            });
            // Opens the group detail screen with TYPE_UNSEND and the whole model, whatever the
            // merge state.
            mBtnPindanDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PindanDetailActivity.intentThere(SellerOrderDetailActivity.this, PindanDetailActivity.TYPE_UNSEND, model);
                }
            });
            // Same message as the pay reminder, but with type 18, and the loading dialog is shown
            // first.
            mBtnUrgePayWeikuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMyLoadingDialog.showDialog();
                    mSendMessagePresenter.sendMessage("1",
                            content.getUserID(),
                            null,
                            18,
                            null,
                            content.getGoodsID(),
                            content.getGoodsName(),
                            content.getGoodsImg(),
                            content.getKeyID()+"",
                            content.getOrderNo(),
                            model.getMergeOrderNo(),
                            model.getMergeImg(),
                            content.getSaleType(),
                            1
                    );
                }
            });
            // Sends modifyOrderInfo(keyID, 1, null) for the first order only. The success callback
            // then disables the button.
            mBtnAgreeShouhou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMyLoadingDialog.showDialog();
                    modifyOrderInfoPresenter.modifyOrderInfo(content.getKeyID(), 1, null);
                }
            });
            // Opens the contact flow that JumpToContactUtil provides for confirming an order with
            // the buyer, using the first order.
            mTextViewUsSendAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpToContactUtil.sellerConfirmOrderJumpToContact(SellerOrderDetailActivity.this, content);
                }
            });
            // Example: an activity item with the sweep tag and a consume time in the past asks
            // whether to continue, while a future time asks for confirmation. Both dialogs settle
            // by the first order's number. An empty or unparsable time returns without a dialog.
            // Every other case opens DeliverGoodsActivity with false.
            mBtnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (content.getSaleType() == 4 && content.getSweepGoodsTag() == 1){
                        if (!TextUtils.isEmpty(content.getActivityConsumeTime())){
                            try {
                                if (DateUtils.stringToDate(content.getActivityConsumeTime(), "yyyy-MM-dd HH:mm:ss").before(new Date())){
                                    new MaterialDialog.Builder(SellerOrderDetailActivity.this)
                                            .autoDismiss(true)
                                            .cancelable(false)
                                            .content("商品已过有效期，是否继续向买家提供相关服务或商品")
                                            .positiveText("确定")
                                            .negativeText("取消")
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                                    mMyLoadingDialog.showDialog();
                                                    mScanCodeSettlementPresenter.scanCodeSettlement(content.getOrderNo());
                                                }
                                            })
                                            .show();
                                } else {
                                    new MaterialDialog.Builder(SellerOrderDetailActivity.this)
                                            .autoDismiss(true)
                                            .cancelable(false)
                                            .content("确认结算前，请向买家提供相关服务或商品")
                                            .positiveText("确定")
                                            .negativeText("取消")
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                                    mMyLoadingDialog.showDialog();
                                                    mScanCodeSettlementPresenter.scanCodeSettlement(content.getOrderNo());
                                                }
                                            })
                                            .show();
                                }

                            } catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                        return;
                    }
                    startActivity(DeliverGoodsActivity.newIntent(SellerOrderDetailActivity.this, model, false));
                }
            });
            // An empty waybill number shows the no-logistics reason, or its default text, in a
            // dialog. Otherwise it opens the logistics screen with the first order's express name,
            // type, number and order number.
            mRlayoutWuliu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(content.getWuLiuNo())){
                        new MaterialDialog.Builder(SellerOrderDetailActivity.this)
                                .title("无需物流原因")
                                .content(TextUtils.isEmpty(content.getNoNeedLogisticsReason())?"无需物流":content.getNoNeedLogisticsReason())
                                .positiveText("确定")
                                .show();
                    } else {
                        LookLogisticsActivity.intentThere(SellerOrderDetailActivity.this, content.getWuLiuTypeName(), content.getWuLiuType(), content.getWuLiuNo(), content.getOrderNo());
                    }
                }
            });
            // Opens the same logistics screen without checking the waybill number. The button
            // itself is hidden when the number is empty.
            mBtnCheckWuliu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LookLogisticsActivity.intentThere(SellerOrderDetailActivity.this, content.getWuLiuTypeName(), content.getWuLiuType(), content.getWuLiuNo(), content.getOrderNo());
                }
            });
            // Opens DeliverGoodsActivity with true, the flag that separates this path from the
            // send button. Coming back triggers onRestart and a reload.
            mButtonModityExpressNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(DeliverGoodsActivity.newIntent(SellerOrderDetailActivity.this, model, true));
                }
            });

            // Copies the first order's waybill number.
            mTextCopyExpressNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager cmlo = (ClipboardManager) SellerOrderDetailActivity.this.getSystemService(SellerOrderDetailActivity.this.CLIPBOARD_SERVICE);
                    ClipData mdata = ClipData.newPlainText("njf clipboard", content.getWuLiuNo() );
                    if (cmlo != null) {
                        cmlo.setPrimaryClip(mdata);
                        ToastUtil.showToast("复制成功");
                    }
                }
            });

            // Opens EvaluateActivity with the model and type 3, the same call the check-evaluate
            // button makes.
            mBtnToEvaluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(EvaluateActivity.newIntent(SellerOrderDetailActivity.this, model, 3));
                }
            });

            // Opens the logistics screen from the finish panel with the first order's waybill
            // details.
            mBtnFCheckWuliu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LookLogisticsActivity.intentThere(SellerOrderDetailActivity.this, content.getWuLiuTypeName(), content.getWuLiuType(), content.getWuLiuNo(), content.getOrderNo());
                }
            });

            // Deletion needs a confirmation, then the whole merge is deleted by its merge order
            // number. The delete callback finishes the screen on success.
            mTextViewDeleteOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new MaterialDialog.Builder(SellerOrderDetailActivity.this)
                            .content("确认删除订单")
                            .positiveText("删除")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    mMyLoadingDialog.showDialog();
                                    mDelOrderPresenter.delOrder(model.getMergeOrderNo());
                                }
                            }).show();
                }
            });

            // Opens the same review screen as the evaluate button, also with type 3.
            mBtnCheckEvaluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(EvaluateActivity.newIntent(SellerOrderDetailActivity.this, model, 3));
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMerchantOrderDetailsPresenter.detachPresenter();
        mFindOrderDetailByMergeOrderNoPresenter.detachPresenter();
        mUnGroupOrderDetail.detachPresenter();
        mCancelMergeOrderPresenter.detachPresenter();
        mModifyThePriceByKeyIDPresenter.detachPresenter();
        mSendMessagePresenter.detachPresenter();
        modifyOrderInfoPresenter.detachPresenter();
        mScanCodeSettlementPresenter.detachPresenter();
        mGetWaybillInformationListPresenter.detachPresenter();
        timeUtil.cancleCountDown();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode){
            case 1024:
                String express_neme = data.getStringExtra("express_neme");
                data.getStringExtra("express_type");
                String express_no = data.getStringExtra("express_no");
                mTxtWuliuType.setText("配送方式: "+express_neme);
                mTxtWuliuNo.setText("运单编号: "+ express_no);
                mTextCopyExpressNo.setVisibility(View.VISIBLE);
                break;
            case 300:
                EventBus.getDefault().post(new FirstEvent(HADSEND_ACTION));
                finish();
                break;
        }
    }

    /**
     * Binds each view field with a cast to the type its field declares. An id whose view has a
     * different type in activity_seller_order_detail would throw a ClassCastException here, and an
     * id missing from the layout would leave its field null.
     */
    private void initViews() {
        mTemplateBlurTitle = (TemplateTitleBar) findViewById(R.id.template_blur_title);
        mTxtNamePhone = (TextView) findViewById(R.id.txt_name_phone);
        mTxtAddress = (TextView) findViewById(R.id.txt_address);
        mTxtCopyAddress = (TextView) findViewById(R.id.txt_copy_address);
        mLlayoutAddress = (LinearLayout) findViewById(R.id.llayout_address);
        mTxtBuyerName = (TextView) findViewById(R.id.txt_buyer_name);
        mLlayoutContactBuyer = (LinearLayout) findViewById(R.id.llayout_contact_buyer);
        mTextViewPrice = (TextView) findViewById(R.id.text_view_price);
        mTextViewFreight = (TextView) findViewById(R.id.text_view_freight);
        mRelativeLayoutOriginalPrice = (RelativeLayout) findViewById(R.id.relative_layout_original_price);
        mEditTextGoodTotalPrice = (EditText) findViewById(R.id.txt_good_total_price);
        mEditTextFreight = (EditText) findViewById(R.id.edit_text_freight);
        mTxtChangePrice = (TextView) findViewById(R.id.txt_change_price);
        mLinearLayoutModifyPrice = (LinearLayout) findViewById(R.id.linear_layout_modify_price);
        mTxtBuyerLiuyan = (TextView) findViewById(R.id.txt_buyer_liuyan);
        mLlayoutBuyerLiuyan = (LinearLayout) findViewById(R.id.llayout_buyer_liuyan);
        mTxtOrderno = (TextView) findViewById(R.id.txt_orderno);
        mTxtCopyOrderno = (TextView) findViewById(R.id.txt_copy_orderno);
        mTxtOrderTime = (TextView) findViewById(R.id.txt_order_time);
        mBtnCloseOrderTrade = (TextView) findViewById(R.id.btn_close_order_trade);
        mBtnUrgePay = (TextView) findViewById(R.id.btn_urge_pay);
        mLinearLayoutUnPay = (LinearLayout) findViewById(R.id.linear_layout_un_pay);
        mTextViewPriceTip = (TextView) findViewById(R.id.text_view_price_tip);
        mTxtLacknumber = (TextView) findViewById(R.id.txt_lacknumber);
        mTxtRemainingTime = (TextView) findViewById(R.id.txt_remaining_time);
        mRcviewPintuanNum = (RecyclerView) findViewById(R.id.rcview_pintuan_num);
        mLinearLayoutGroupList = (LinearLayout) findViewById(R.id.linear_layout_group_list);
        mTxtPaytype = (TextView) findViewById(R.id.txt_paytype);
        mTxtPayTime = (TextView) findViewById(R.id.txt_pay_time);
        mBtnShare = (TextView) findViewById(R.id.btn_share);
        mLinearLayoutUnGroup = (LinearLayout) findViewById(R.id.linear_layout_un_group);
        mRlayoutShareDialog = (RelativeLayout) findViewById(R.id.rlayout_share_dialog);
        mBtnPindanDetail = (TextView) findViewById(R.id.btn_pindan_detail);
        mTxtPaySubscriptionTime = (TextView) findViewById(R.id.txt_pay_subscription_time);
        mTxtPayWeikuanTime = (TextView) findViewById(R.id.txt_pay_weikuan_time);
        mTxtPintuanTime = (TextView) findViewById(R.id.txt_pintuan_time);
        mBtnUrgePayWeikuan = (TextView) findViewById(R.id.btn_urge_pay_weikuan);
        mBtnAgreeShouhou = (TextView) findViewById(R.id.btn_agree_shouhou);
        mTextViewUsSendAddress = (TextView) findViewById(R.id.text_view_us_send_address);
        mBtnSend = (TextView) findViewById(R.id.btn_send);
        mLinearLayoutUnSend = (LinearLayout) findViewById(R.id.linear_layout_un_send);
        mTxtWuliu = (TextView) findViewById(R.id.txt_wuliu);
        mTxtWuliuTime = (TextView) findViewById(R.id.txt_wuliu_time);
        mRlayoutWuliu = (LinearLayout) findViewById(R.id.rlayout_wuliu);
        mTxtSendTime = (TextView) findViewById(R.id.txt_send_time);
        mTxtWuliuType = (TextView) findViewById(R.id.txt_wuliu_type);
        mTxtWuliuNo = (TextView) findViewById(R.id.txt_wuliu_no);
        mTextCopyExpressNo = (TextView) findViewById(R.id.text_copy_express_no);
        mLinearLayoutExpressInfo = (LinearLayout) findViewById(R.id.linear_layout_express_info);
        mBtnCheckWuliu = (TextView) findViewById(R.id.btn_check_wuliu);
        mButtonModityExpressNo = (TextView) findViewById(R.id.button_modity_express_no);
        mLinearLayoutUnReceive = (LinearLayout) findViewById(R.id.linear_layout_un_receive);
        mLinearLayoutBottom = (LinearLayout) findViewById(R.id.linear_layout_bottom);
        mBtnToEvaluate = (TextView) findViewById(R.id.btn_to_evaluate);
        mTxtMakeABargainTime = (TextView) findViewById(R.id.txt_make_a_bargain_time);
        mTxtCompleteState = (TextView) findViewById(R.id.txt_complete_state);
        mTextViewDeleteOrder = (TextView) findViewById(R.id.text_view_delete_order);
        mBtnFCheckWuliu = (TextView) findViewById(R.id.btn_f_check_wuliu);
        mBtnCheckEvaluate = (TextView) findViewById(R.id.btn_check_evaluate);
        mLinearLayoutFinish = (LinearLayout) findViewById(R.id.linear_layout_finish);
        mRecyclerViewGoodsItem = (RecyclerView) findViewById(R.id.recycler_view_goods_item);
        mImageViewUserImage = (ImageView) findViewById(R.id.image_view_user_image);
    }

}
