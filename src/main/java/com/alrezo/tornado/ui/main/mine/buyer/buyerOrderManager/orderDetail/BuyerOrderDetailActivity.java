/*
 * Shows the buyer's detail screen for one merged order, a MergeShoppingValueModel whose first
 * shopping order supplies the shared shop, address, logistics and countdown fields. onCreate gets
 * the model in one of three ways: straight from an intent extra, by fetching it with the merge
 * order number, or by first fetching an order by key ID to learn its merge number and then
 * fetching by that number. setViewData then fills the views and shows or hides sections by merge
 * state, and it wires every button to a presenter or to another screen. When a cancel, payment or
 * receipt action succeeds, the screen posts FirstEvent strings on EventBus so the order lists
 * reload, then reopens itself by merge number to show the new state. onDestroy stops the group
 * countdown, unregisters from EventBus and detaches the presenters.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderDetail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.github.mmin18.widget.RealtimeBlurView;
import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.PindanUserAdapter;
import com.alrezo.tornado.contract.CancelMergeOrderView;
import com.alrezo.tornado.contract.DelOrderView;
import com.alrezo.tornado.contract.FindOrderDetailByMergeOrderNoView;
import com.alrezo.tornado.contract.GetWaybillInformationListView;
import com.alrezo.tornado.contract.GroupOrderDetailView;
import com.alrezo.tornado.contract.OrderDetailView;
import com.alrezo.tornado.contract.SendMessageView;
import com.alrezo.tornado.contract.ShouhuoView;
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
import com.alrezo.tornado.presenter.OrderDetailPresenter;
import com.alrezo.tornado.presenter.SendMessagePresenter;
import com.alrezo.tornado.presenter.ShouhuoPresenter;
import com.alrezo.tornado.ui.base.BaseImmersionActivity;
import com.alrezo.tornado.ui.commomview.SharePindanFragment;
import com.alrezo.tornado.ui.main.home.sixCgoods.PayDialogFragment;
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsMergeActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.ActivityOrderQRDialogFragment;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.LookLogisticsActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.apply_shouhou.AllpyCSActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.evaluate.EvaluateActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.pindan_detail.PindanDetailActivity;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.utils.Anticlockwise;
import com.alrezo.tornado.utils.ComputeDoubleUtil;
import com.alrezo.tornado.utils.DateUtils;
import com.alrezo.tornado.utils.JumpToContactUtil;
import com.alrezo.tornado.utils.JumpToShouhouDetailUtil;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.OrderStateConvert;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ShouhouTypeUtil;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.TimeUtil;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.TemplateTitleBar;
import com.alrezo.tornado.view.popupwindow.ChoiceMenuWordPopup;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>Title: 买方订单详情 </p>
 */
public class BuyerOrderDetailActivity extends BaseImmersionActivity {

    /**
     * Log tag used by every presenter failure callback when it writes the error message to LLog.
     */
    private static final String TAG = BuyerOrderDetailActivity.class.getSimpleName();

    /**
     * Intent extra keys: the newIntent factories write these and onCreate reads them back, so a
     * key renamed on only one side would leave that extra silently missing.
     */
    private static final String EXTRA_KEYID = "extra_keyid";
    private static final String EXTRA_MERGE_MODEL = "extra_merge_model";
    private static final String EXTRA_MERGE_ORDER_NO = "extra_merge_order_no";

    /**
     * 废弃的
     */
    private static final String EXTRA_MODEL = "extra_model";
    /**
     * 废弃的
     */
    private static final String EXTRA_GROUP_BUY_DETAIL_KEY_ID = "extra_group_buy_detail_key_id";

    /**
     * View references filled by initViews through findViewById. They are null until setContentView
     * and initViews have both run in onCreate, so no method that touches them may run earlier.
     */
    TemplateTitleBar mTemplateBlurTitle;
    RealtimeBlurView mBlurView;
    ImageView mImageViewCountdownTime;
    TextView mTextViewCountdownTimeTip;
    LinearLayout mLinearLayoutCountdownTime;
    TextView mTextViewCountdownNote;
    /**
     * Countdown widget used in merge states 0 and 1. initTime takes the seconds left, onResume
     * starts the ticking, and the listener set before it hides the widget when it reaches zero.
     */
    Anticlockwise mChronometer;
    RelativeLayout mLinearLayoutCountdownContainer;
    TextView mTxtCompleteState;
    TextView mTxtWuliu;
    TextView mTxtWuliuTime;
    RelativeLayout mRlayoutWuliu;
    TextView mTxtNamePhone;
    TextView mTxtAddress;
    LinearLayout mLlayoutAddress;
    ImageView mImageViewShopImage;
    TextView mTxtShopname;
    LinearLayout mLlayoutShopname;
    RecyclerView mRecyclerViewGoodsItem;
    TextView mTextViewPriceTip;
    TextView mTxtGoodTotalPrice;
    TextView mTextViewFreight;
    LinearLayout mLlayoutContactSeller;
    LinearLayout mLlayoutCallPhone;
    RelativeLayout mRelativeLayoutContact;
    TextView mTxtLacknumber;
    TextView mTxtRemainingTime;
    TextView mTextViewGroupListDetail;
    RecyclerView mRcviewPintuanNum;
    TextView mTextViewShareToFriend;
    /**
     * 拼单用户列表
     */
    LinearLayout mLinearLayoutGroupList;
    TextView mTxtOrderno;
    TextView mTxtCopyOrderno;
    LinearLayout mLinearLayoutOrderNo;
    TextView mTxtOrderTime;
    TextView mTxtPaytype;
    TextView mTxtPayTime;
    TextView mTxtPayWeikuanTime;
    TextView mTxtPintuanTime;
    TextView mTxtWuliuType;
    TextView mTxtWuliuNo;
    TextView mTextCopyExpressNo;
    LinearLayout mLinearLayoutExpressNo;
    TextView mTxtSendTime;
    TextView mTxtMakeABargainTime;
    TextView mTextViewToBeConfirmed;
    TextView mTxtCancleOrder;
    TextView mTxtTopay;
    TextView mTxtPayPreSaleFull;
    LinearLayout mLinearLayoutBottomUnPay;
    TextView mTxtBuyAgain;
    TextView mTxtPushTheDelivery;
    TextView mTextViewSweep;
    TextView mTxtPayFinalPayment;
    LinearLayout mLinearLayoutBottomUnSend;
    TextView mTxtCheckNoNeedWuliu;
    TextView mTxtCheckWuliu;
    TextView mTxtSureReceipt;
    LinearLayout mLinearLayoutUnReceive;
    TextView mTxtMore;
    TextView mTxtBuyAgin;
    TextView mTxtToEvaluate;
    LinearLayout mLinearLayoutBottomEnEvaluate;
    LinearLayout mRelativeLayoutBottom;
    /**
     * 您的朋友先要你付款
     */
    RelativeLayout mRlayoutShareDialog;

    /**
     * 废弃的
     */
    private OrderDetailPresenter mOrderDetailPresenter;
    /**
     * Each presenter is built once in initPresenter with an anonymous view callback. Every request
     * is started after myLoadingDialog.showDialog(), and the callbacks close the dialog, so each
     * request needs a matching close on both its success and its failure path.
     */
    private FindOrderDetailByMergeOrderNoPresenter mFindOrderDetailByMergeOrderNoPresenter;
    private CancelMergeOrderPresenter mCancelMergeOrderPresenter;
    private GroupOrderDetailPresenter mGroupOrderDetailPresenter;
    private SendMessagePresenter mSendMessagePresenter;
    private ShouhuoPresenter mShouhuoPresenter;
    private GetWaybillInformationListPresenter mGetWaybillInformationListPresenter;
    private DelOrderPresenter mDelOrderPresenter;


    /**
     * Loading overlay created in initView. It must exist before onCreate starts the first request,
     * which is why initView runs before the loading branch.
     */
    private MyLoadingDialog myLoadingDialog;

    /**
     * Drives the remaining-time text for a merge in state 17 through a listener. onDestroy cancels
     * it so that no tick arrives after the screen is gone.
     */
    private TimeUtil mTimeUtil;
    /**
     * Adapter for the row of group-buy users. setViewData feeds it the first order's group user
     * list once the group size has been stamped onto the first entry.
     */
    private PindanUserAdapter mPindanUserAdapter;

    @Deprecated
    private int mKeyID;
    /**
     * Merge order number that identifies this screen's data. It can come from the intent, from the
     * legacy model extra, or from the key-ID lookup in getOrderDetailSuccess.
     */
    private String mMergeOrderNo;

    private int mGroupBuyDetailKeyID;

    /**
     * 废弃的
     */
    @Deprecated
    private OrderDetailModel mOrderDetailModel;
    /**
     * The merged order currently shown. toNewDetail, toLogisticsActivity and the remind-shipping
     * dialog read it later, so it must be assigned before setViewData binds the views.
     */
    private MergeShoppingValueModel mMergeShoppingValueModel;

    /**
     * Menu entries for the "more" popup. The list is cleared and rebuilt on every click, so its
     * entries always match the current waybill state instead of piling up across clicks.
     */
    private List<String> moreList = new ArrayList<>();
    private ChoiceMenuWordPopup choiceMenuWordPopupMore;

    /**
     * 废弃的
     *
     * @param keyID
     * @param groupBuyDetailKeyID
     * @return
     */
    @Deprecated
    public static Intent newIntent(Context context, Integer keyID, Integer groupBuyDetailKeyID) {
        // Puts the legacy key ID and group key ID into the intent. onCreate reads them with a
        // default of 0 when they are absent.
        Intent intent = new Intent(context, BuyerOrderDetailActivity.class);
        intent.putExtra(EXTRA_KEYID, keyID);
        intent.putExtra(EXTRA_GROUP_BUY_DETAIL_KEY_ID, groupBuyDetailKeyID);
        return intent;
    }

    /**
     * 废弃的
     *
     * @param context
     * @param model
     * @return
     */
    @Deprecated
    public static Intent newIntent(Context context, OrderDetailModel model) {
        Intent intent = new Intent(context, BuyerOrderDetailActivity.class);
        intent.putExtra(EXTRA_MODEL, model);
        return intent;
    }

    /**
     * Passes the whole merged model as a serializable extra. onCreate then binds it directly, with
     * no network request and no loading dialog.
     */
    public static Intent newIntent(Context context, MergeShoppingValueModel model) {
        Intent intent = new Intent(context, BuyerOrderDetailActivity.class);
        intent.putExtra(EXTRA_MERGE_MODEL, model);
        return intent;
    }

    /**
     * Opens the screen by merge order number, which leads to a fetch through
     * FindOrderDetailByMergeOrderNoPresenter. toNewDetail uses this factory to reload the screen
     * after an action changes the order.
     */
    public static Intent newIntent(Context context, String mergeOrderNo) {
        Intent intent = new Intent(context, BuyerOrderDetailActivity.class);
        intent.putExtra(EXTRA_MERGE_ORDER_NO, mergeOrderNo);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because every findViewById call there searches
        // this content view.
        setContentView(R.layout.activity_buyer_order_detail);
        initViews();
        // Registers for FirstEvent messages handled by event(). The matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);

        if (getIntent() != null) {
            // Missing integer extras come back as 0 and missing object or string extras as null.
            // The loading branch below treats a key ID of 0 as no key.
            mKeyID = getIntent().getIntExtra(EXTRA_KEYID, 0);
            mOrderDetailModel = (OrderDetailModel) getIntent().getSerializableExtra(EXTRA_MODEL);
            mGroupBuyDetailKeyID = getIntent().getIntExtra(EXTRA_GROUP_BUY_DETAIL_KEY_ID, 0);
            mMergeShoppingValueModel = (MergeShoppingValueModel) getIntent().getSerializableExtra(EXTRA_MERGE_MODEL);
            mMergeOrderNo = getIntent().getStringExtra(EXTRA_MERGE_ORDER_NO);
        }

        // Presenters and the loading dialog have to exist before the branch below, because that
        // branch either calls setViewData, which wires presenters into click handlers, or starts a
        // request right away.
        initPresenter();
        initView();

        // When the legacy model extra is present, its key ID and merge number replace the intent
        // values. A non-empty merge number then sends the load to the merge-number branch.
        if (mOrderDetailModel != null) {
            mKeyID = mOrderDetailModel.getContent().getKeyID();
            mMergeOrderNo = mOrderDetailModel.getContent().getMergeOrderNo();
        }

        // Load order: a model passed in is bound at once. An empty merge number together with a
        // positive key ID takes the two-step lookup. Every other case fetches by merge number.
        if (mMergeShoppingValueModel != null) {
            setViewData(mMergeShoppingValueModel);
            return;
        } else if (TextUtils.isEmpty(mMergeOrderNo) && mKeyID > 0) { // 高优先级是直接根据合并订单id去请求订单详情
            // The loading dialog stays open across both steps of the key-ID lookup; only the
            // merge-number callbacks close it.
            myLoadingDialog.showDialog();
            mOrderDetailPresenter.getOrderDetail(mKeyID); // 低优先级是，根据id请求订单详情，得到合并订单号，再根据合并订单号请求订单详情。
        } else {
            // Here the merge number is fetched as given, whether it came from the intent or from
            // the legacy model.
            myLoadingDialog.showDialog();
            mFindOrderDetailByMergeOrderNoPresenter.findOrderDetailByMergeOrderNo(mMergeOrderNo);
        }

        // Back first closes the share overlay if it is showing. Only a second press leaves the
        // screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (mRlayoutShareDialog.getVisibility() == View.VISIBLE) {
                    mRlayoutShareDialog.setVisibility(View.GONE);
                } else {
                    // Disables the callback before finishing so it cannot intercept this back
                    // press again while the activity closes.
                    setEnabled(false);
                    finish();
                }
            }
        });
    }

    private void initPresenter() {
        // The merge-number fetch is the one request whose success binds the screen. Its failure
        // shows a dialog that cannot be dismissed and closes the screen, because there is nothing
        // to display without data.
        mFindOrderDetailByMergeOrderNoPresenter = new FindOrderDetailByMergeOrderNoPresenter(new FindOrderDetailByMergeOrderNoView() {
            @Override
            public void onSuccess(AbsBaseModel<MergeShoppingValueModel> model) {
                myLoadingDialog.closeDialog();
                // Stores the content before binding because later actions, such as reload and
                // logistics, read mMergeShoppingValueModel rather than the model parameter.
                mMergeShoppingValueModel = model.getContent();
                setViewData(mMergeShoppingValueModel);
            }

            @Override
            public void onFailure(String error) {
                LLog.e(TAG, error);
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(error);
                // cancelable(false) leaves "退出" as the only way out, so the user cannot stay on an
                // empty detail screen.
                new MaterialDialog.Builder(BuyerOrderDetailActivity.this)
                        .cancelable(false)
                        .title("出错了")
                        .content(error)
                        .positiveText("退出")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                finish();
                            }
                        }).show();
            }
        });

        mOrderDetailPresenter = new OrderDetailPresenter(new OrderDetailView() {
            @Override
            public void getOrderDetailSuccess(OrderDetailModel orderDetailModel) {
                // First step of the key-ID lookup. It takes the merge number from the result and
                // chains the merge-number fetch. The loading dialog is deliberately not closed
                // here because the second request is still running.
                mOrderDetailModel = orderDetailModel;
                mMergeOrderNo = mOrderDetailModel.getContent().getMergeOrderNo();

                mFindOrderDetailByMergeOrderNoPresenter.findOrderDetailByMergeOrderNo(mMergeOrderNo);
            }

            @Override
            public void getOrderDetailFail(String error) {
                LLog.e(TAG, error);
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(error);
                new MaterialDialog.Builder(BuyerOrderDetailActivity.this)
                        .title("出错了")
                        .content("抱歉，出错了。\n" + error)
                        .positiveText("退出")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                finish();
                            }
                        })
                        .show();
            }
        });

        // The success callback only stores the legacy model and closes the dialog; nothing is
        // bound to the views from it.
        mGroupOrderDetailPresenter = new GroupOrderDetailPresenter(new GroupOrderDetailView() {
            @Override
            public void getUnGroupOrderDetailSuccess(OrderDetailModel orderDetailModel) {
                myLoadingDialog.closeDialog();
                mOrderDetailModel = orderDetailModel;

            }

            @Override
            public void getUnGroupOrderDetailFail(String error) {
                LLog.e(TAG, error);
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(error);
                new MaterialDialog.Builder(BuyerOrderDetailActivity.this)
                        .title("出错了")
                        .content("抱歉，出错了。\n" + error)
                        .positiveText("退出")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                finish();
                            }
                        })
                        .show();
            }
        });

        // Cancelling a merged order reloads the screen through toNewDetail on success, which also
        // tells the unpaid list to refresh. A failure only shows the message and the current
        // screen stays.
        mCancelMergeOrderPresenter = new CancelMergeOrderPresenter(new CancelMergeOrderView() {
            @Override
            public void onSuccess(AbsNewBaseModel<String> model) {
                myLoadingDialog.closeDialog();
                // toNewDetail reopens by merge number and finishes this instance, so the cancelled
                // state is shown from fresh server data.
                toNewDetail();
            }

            @Override
            public void onFailure(String error) {
                LLog.e(TAG, error);
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(error);
            }
        });

        // After a successful remind-seller request, the dialog's negative button opens contact
        // with the seller of the first shopping order, and only when the model holds at least one
        // order.
        mSendMessagePresenter = new SendMessagePresenter(new SendMessageView() {
            @Override
            public void sendMessageSuccess(BaseModel baseModel) {
                myLoadingDialog.closeDialog();
                new MaterialDialog.Builder(BuyerOrderDetailActivity.this)
                        .title("已催商家发货")
                        .content("商家收到消息后会尽快安排发货。如果商家一直未响应，您可以主动联系商家或拨打电话了解情况。")
                        .positiveText("明白")
                        .negativeText("联系商家")
                        .negativeColorRes(R.color.gray)
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The check protects get(0): with no model or an empty order list,
                                // "联系商家" does nothing.
                                if (mMergeShoppingValueModel != null && mMergeShoppingValueModel.getShoppingOrders().size() != 0) {
                                    JumpToContactUtil.buyerOrderJumpToContact(BuyerOrderDetailActivity.this, mMergeShoppingValueModel.getShoppingOrders().get(0));
                                }
                            }
                        })
                        .show();
            }

            @Override
            public void sendMessageFail(String error) {
                LLog.e(TAG, error);
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(error);
            }
        });

        // Confirming receipt refreshes two order lists and then opens the evaluate screen. It is
        // stacked above a reloaded detail screen so that back from evaluation returns to the
        // updated order.
        mShouhuoPresenter = new ShouhuoPresenter(new ShouhuoView() {

            @Override
            public void shouhuoSuccess(BaseModel baseModel) {
                myLoadingDialog.closeDialog();
                // 通知买方订单列表：未收货和未评价的拿取数据
                EventBus.getDefault().post(new FirstEvent("REGETORDERLIST_UNRECEIVE"));
                EventBus.getDefault().post(new FirstEvent("REGETORDERLIST_UNEVALUAT"));

                // getObject returns whatever was passed as the second argument of shouHuo. The
                // receipt button passes the model it was bound with, so the cast to
                // MergeShoppingValueModel depends on that call.
                Intent intent = EvaluateActivity.newIntent(BuyerOrderDetailActivity.this, (MergeShoppingValueModel) mShouhuoPresenter.getObject(), 1);
                toNewDetail(intent);
            }

            @Override
            public void shouhuoFail(String error) {
                LLog.e(TAG, error);
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(error);
            }
        });

        // Shows only the first entry of the waybill trace, its text and time. An empty list or a
        // failed request falls back to the "暂无物流信息" text instead of an error.
        mGetWaybillInformationListPresenter = new GetWaybillInformationListPresenter(new GetWaybillInformationListView() {
            @Override
            public void onSuccess(WaybillInformationListModel model) {
                myLoadingDialog.closeDialog();
                // An empty item list is handled here, but the code relies on getContent() and the
                // list itself being non-null.
                if (model.getContent().getExpressDeliveryInfoItemList().size() > 0) {
                    mTxtWuliu.setText(model.getContent().getExpressDeliveryInfoItemList().get(0).getContext());
                    mTxtWuliuTime.setText(model.getContent().getExpressDeliveryInfoItemList().get(0).getFtime());
                } else {
                    mTxtWuliu.setText("暂无物流信息");
                }
            }

            @Override
            public void onFailure(String error) {
                LLog.e(TAG, error);
                myLoadingDialog.closeDialog();
                mTxtWuliu.setText("暂无物流信息");
            }
        });

        // Deleting the order refreshes the unevaluated list and closes the screen, because there
        // is nothing left to show. Failure keeps the screen open with a toast.
        mDelOrderPresenter = new DelOrderPresenter(new DelOrderView() {
            @Override
            public void delOrderSuccess(BaseModel baseModel) {
                myLoadingDialog.closeDialog();
                // 通知买方订单列表：未评价的拿取数据
                EventBus.getDefault().post(new FirstEvent("REGETORDERLIST_UNEVALUAT"));
                finish();
            }

            @Override
            public void delOrderFail(String error) {
                LLog.e(TAG, error);
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(error);
            }
        });
    }

    /**
     * Reloads the screen after a state change by starting a new instance for the same merge number
     * and finishing this one. It needs mMergeShoppingValueModel to be non-null.
     */
    private void toNewDetail() {
        // 通知买方订单列表：未支付
        EventBus.getDefault().post(new FirstEvent("REGETORDERLIST_UNPAY"));
        // The new instance loads through the merge-number branch of onCreate, so it shows the
        // server's updated state rather than the stale model.
        startActivity(newIntent(this, mMergeShoppingValueModel.getMergeOrderNo()));
        finish();
    }

    /**
     * Variant that places the reloaded detail screen beneath another screen. startActivities puts
     * the last intent on top, so the given intent shows first and back leads to the fresh detail.
     */
    private void toNewDetail(Intent intent) {
        // 通知买方订单列表：未支付
        EventBus.getDefault().post(new FirstEvent("REGETORDERLIST_UNPAY"));
        startActivities(new Intent[]{newIntent(this, mMergeShoppingValueModel.getMergeOrderNo()), intent});
        finish();
    }

    /**
     * Binds the merged model to every section and installs all click handlers. Header fields,
     * countdowns and buttons use the first shopping order (content), while totals, order number
     * and evaluation status use the whole merge.
     */
    private void setViewData(final MergeShoppingValueModel model) {
        // A null model or one with no shopping orders leaves the screen unbound. get(0) below
        // depends on this guard.
        if (model != null && model.getShoppingOrders().size() > 0) {
            // The first order stands for the whole merge in shop, address, logistics, sale type
            // and timing fields. The other orders appear only in the goods list and in the summed
            // totals.
            final OrderListContentDataModel content = model.getShoppingOrders().get(0);

            // The title carries the merge state converted to text by OrderStateConvert.
            mTemplateBlurTitle.setTitleText("订单详情 - " + OrderStateConvert.convertOrderState(model.getMergeState()));

            // Nested scrolling is turned off so the goods list scrolls with the page instead of on
            // its own.
            mRecyclerViewGoodsItem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            mRecyclerViewGoodsItem.setNestedScrollingEnabled(false);
            // One row per shopping order. Each row shows the goods, a sale-type badge, price lines
            // for pre-sale, and a refund or after-sale button whose text and visibility depend on
            // the order state.
            mRecyclerViewGoodsItem.setAdapter(new BaseQuickAdapter<OrderListContentDataModel, BaseViewHolder>(R.layout.buyer_order_detail_item, model.getShoppingOrders()) {
                @Override
                protected void convert(BaseViewHolder helper, final OrderListContentDataModel item) {
                    // Loads the specification image when it has one, and otherwise the goods
                    // image.
                    Glide.with(mContext)
                            .load(TextUtils.isEmpty(item.getSpecificationImg()) ? item.getGoodsImg() : item.getSpecificationImg())
                            .into((ImageView) helper.getView(R.id.iview_good));
                    // Sale types 1 to 4 each get their own badge drawable. Any other value loads
                    // nothing, so a recycled row can keep its previous badge.
                    switch (item.getSaleType()) {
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
                    // The second argument of setGone is used as a visibility flag here. The
                    // message block shows only when the buyer left a message, and the pre-sale
                    // price block shows only for sale type 2.
                    helper.setText(R.id.txt_goodname, item.getGoodsName())
                            .setText(R.id.text_view_specification_info, item.getSpecificationDescribe()) // 显示属性
                            .setText(R.id.txt_goodprice, "¥" + StringUtils.floattostring(item.getDiscountPrice(), 2))
                            .setText(R.id.txt_good_num, "x" + item.getDigit())
                            .setGone(R.id.llayout_buyer_liuyan, !TextUtils.isEmpty(item.getUserLiuYan()))
                            .setText(R.id.txt_buyer_liuyan, item.getUserLiuYan())
                            .setGone(R.id.linear_layout_pre_sale_price_info, item.getSaleType() == 2);

                    // Asks the name and specification views for a fresh layout pass after their
                    // text is set, because rows are rebound with text of different lengths.
                    helper.getView(R.id.txt_goodname).requestLayout();
                    helper.getView(R.id.text_view_specification_info).requestLayout();

                    // Per-order state picks the price labels and the refund button. State 0 is
                    // unpaid; 1, 2, 3 and 99 are handled below. Other states keep the layout
                    // defaults.
                    switch (item.getState()) {
                        case 0:

                            // Unpaid pre-sale: a getYuShouYuFuKuan value below 100 labels the
                            // first price "待付定金" and shows the tail line; 100 or more labels it
                            // "待付全款" and hides the tail line.
                            if (item.getSaleType() == 2) {
                                // The tail amount is totalMoney minus realPrice. For example, an
                                // order of 300 with 50 paid shows 250 as the tail.
                                helper.setText(R.id.text_view_pre_price_tag1, item.getYuShouYuFuKuan() < 100 ? "待付定金：" : "待付全款：")
                                        .setText(R.id.text_view_pre_sale_price1, "¥" + StringUtils.doubleToString(item.getRealPrice()))
                                        .setText(R.id.text_view_pre_price_tag2, "尾款：")
                                        .setText(R.id.text_view_pre_sale_price2, "¥" + StringUtils.doubleToString(ComputeDoubleUtil.sub(item.getTotalMoney(), item.getRealPrice())))
                                        .setGone(R.id.text_view_pre_price_tag2, item.getYuShouYuFuKuan() < 100)
                                        .setGone(R.id.text_view_pre_sale_price2, item.getYuShouYuFuKuan() < 100);
                            }
                            break;
                        case 1:
                            // In state 1 the button is shown. Once an after-sale request exists
                            // (getIsAfterMake() == 1), it shows that request's status text instead
                            // of "申请退款".
                            helper.setGone(R.id.btn_apply_tuikuan, true)
                                    .setText(R.id.btn_apply_tuikuan, item.getIsAfterMake() == 1 ? ShouhouTypeUtil.getShouhouState(item.getShouHouState()) : "申请退款");

                            switch (item.getSaleType()) {
                                case 2:

                                    // Paid pre-sale: the deposit labels apply only while
                                    // getYuShouYuFuKuan is below 100 and no full payment was made.
                                    // Otherwise the first line shows the full totalMoney as paid
                                    // and the tail line is hidden.
                                    helper.setText(R.id.text_view_pre_price_tag1, item.getYuShouYuFuKuan() < 100 && item.getPayInFullState() == 0 ? "已付定金：" : "已付全款：")
                                            .setText(R.id.text_view_pre_sale_price1, "¥" + StringUtils.doubleToString(item.getYuShouYuFuKuan() < 100 && item.getPayInFullState() == 0 ? item.getRealPrice() : item.getTotalMoney()))
                                            .setText(R.id.text_view_pre_price_tag2, item.getYuShouYuFuKuan() < 100 && item.getIsPayWeiKuan() == 0 ? "待付尾款：" : "已付尾款：")
                                            .setText(R.id.text_view_pre_sale_price2, "¥" + StringUtils.doubleToString(ComputeDoubleUtil.sub(item.getTotalMoney(), item.getRealPrice())))
                                            .setGone(R.id.text_view_pre_price_tag2, item.getYuShouYuFuKuan() < 100 && item.getPayInFullState() == 0)
                                            .setGone(R.id.text_view_pre_sale_price2, item.getYuShouYuFuKuan() < 100 && item.getPayInFullState() == 0);
                                    break;
                                case 4:
                                    // Activity orders with a consume time keep the refund button
                                    // only while that time is still in the future, or when
                                    // getCanRetreat() is 1. Without a consume time the button
                                    // stays as set above.
                                    if (!TextUtils.isEmpty(item.getActivityConsumeTime())) {
                                        try {
                                            Date endDate = DateUtils.stringToDate(item.getActivityConsumeTime());
                                            Date curDate = new Date(System.currentTimeMillis());
                                            // Example: an end date of tomorrow keeps the button.
                                            // An end date of yesterday hides it unless
                                            // getCanRetreat() is 1.
                                            if (endDate.after(curDate) || item.getCanRetreat() == 1) {
                                                helper.setGone(R.id.btn_apply_tuikuan, true);
                                            } else {
                                                helper.setGone(R.id.btn_apply_tuikuan, false);
                                            }
                                        } catch (Exception e) {
                                            // A date that fails to parse is only logged, so the
                                            // button keeps the visibility it was given above.
                                            e.printStackTrace();
                                        }
                                    }
                                    break;
                            }
                            break;
                        case 2:
                        case 3:
                        case 99:
                            // The button is hidden when getIsSureAftermarket() is 2, or when a
                            // state-99 order has completeState 18, 16, -2, 96 or -1. The same five
                            // values also collapse the detail sections in the merge-99 branch
                            // further down.
                            helper.setGone(R.id.btn_apply_tuikuan, item.getIsSureAftermarket() == 2 || (item.getState() == 99 && (item.getCompleteState() == 18 || item.getCompleteState() == 16 || item.getCompleteState() == -2 || item.getCompleteState() == 96 || item.getCompleteState() == -1)) ? false : true);
                            helper.setText(R.id.btn_apply_tuikuan, item.getIsAfterMake() == 1 ? ShouhouTypeUtil.getShouhouState(item.getShouHouState()) : "申请退款");

                            // Pre-sale labels for these states use plain "定金" or "全款" wording. The
                            // tail line is shown only when getYuShouYuFuKuan is below 100.
                            if (item.getSaleType() == 2) {
                                helper.setText(R.id.text_view_pre_price_tag1, item.getYuShouYuFuKuan() < 100 ? "定金：" : "全款：")
                                        .setText(R.id.text_view_pre_sale_price1, "¥" + StringUtils.doubleToString(item.getRealPrice()))
                                        .setText(R.id.text_view_pre_price_tag2, "尾款：")
                                        .setText(R.id.text_view_pre_sale_price2, "¥" + StringUtils.doubleToString(ComputeDoubleUtil.sub(item.getTotalMoney(), item.getRealPrice())))
                                        .setGone(R.id.text_view_pre_price_tag2, item.getYuShouYuFuKuan() < 100)
                                        .setGone(R.id.text_view_pre_sale_price2, item.getYuShouYuFuKuan() < 100);
                            }
                            break;
                    }

                    // Tapping a goods row opens that goods item's detail, with 0 passed as the
                    // second argument.
                    helper.setOnClickListener(R.id.llayout_good, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(CommodityDetailsMergeActivity.newIntent(mContext, item.getGoodsID(), 0));
                        }
                    }).setOnClickListener(R.id.btn_apply_tuikuan, new View.OnClickListener() {//申请退款
                        @Override
                        public void onClick(View v) {
                            // When an after-sale request already exists, the tap opens its detail
                            // by state and order number. Otherwise it opens the apply screen with
                            // this row's order.
                            if (item.getIsAfterMake() == 1) {//售后申请过
                                JumpToShouhouDetailUtil.JumpToBuyerSHD(mContext, item.getShouHouState(), item.getOrderNo());//进入售后详情
                            } else {//售后未申请
                                AllpyCSActivity.intentThere(mContext, item);
                            }
                        }
                    });
                }
            });
            // From here on, views are filled for the merge as a whole, using the first order's
            // shop and address.
            mTxtShopname.setText(content.getShopName());
            mTextViewPriceTip.setText("合计：");

            // The total includes freight. For example, a merge price of 100 with freight of 12
            // shows 112, and the line below shows the 12 separately.
            mTxtGoodTotalPrice.setText("¥" + StringUtils.doubleToString(model.getMergeRealPrice() + model.getMergeRealFreight()));
            mTextViewFreight.setText("（含运费 ¥" + StringUtils.doubleToString(model.getMergeRealFreight()) + "）");

            // Receiver name and phone are joined with two spaces on one line.
            mTxtNamePhone.setText(content.getReceive() + "  " + content.getReceivePhone());
            mTxtAddress.setText(content.getReceiveAddress());

            Glide.with(this)
                    .load(content.getShopLogo())
                    .into(mImageViewShopImage);

            // These sections are turned on for every merge state; the state switch below adds the
            // state-specific parts.
            mLlayoutAddress.setVisibility(View.VISIBLE);
            mLlayoutShopname.setVisibility(View.VISIBLE);
            mRelativeLayoutContact.setVisibility(View.VISIBLE);
            mLinearLayoutOrderNo.setVisibility(View.VISIBLE);
            // Only group-buy orders (sale type 3) show the member list and the group-formed time.
            // The list stays hidden while the order is unpaid (state 0).
            if (content.getSaleType() == 3) {
                if (content.getGroupBookingUserInfo() != null && content.getGroupBookingUserInfo().size() > 0) {
                    if (content.getState() != 0) {
                        mLinearLayoutGroupList.setVisibility(View.VISIBLE);
                    }
                    // The group size is members already joined plus places still open; for
                    // example, 2 joined and 1 open gives 3. It is written onto the first user
                    // entry so the adapter can read it there.
                    content.setChengTuanRenShu(content.getYiTuanRenShu() + content.getResidueGroupByUserNum());
                    content.getGroupBookingUserInfo().get(0).setChengTuanRenShu(content.getChengTuanRenShu());
                    mPindanUserAdapter.notifyDataChange(content.getGroupBookingUserInfo());
                }
                // The group-formed time row appears only when the server sent a time.
                if (!TextUtils.isEmpty(content.getGroupTime())) {
                    mTxtPintuanTime.setVisibility(View.VISIBLE);
                    mTxtPintuanTime.setText("成团时间：" + content.getGroupTime());
                }
            }

            // Each merge state turns on its own bottom bar and header. States not listed keep the
            // layout defaults, since none of these sections is reset for them.
            switch (model.getMergeState()) { // 合并详情状态：0待付款/1待发货/2待收货/3待评价/17拼单中/99已完成
                case 0:
                    mLinearLayoutBottomUnPay.setVisibility(View.VISIBLE);
                    // 价格布局
                    mTextViewPriceTip.setText("应付：");
                    // The unpaid header shows a payment countdown and hides the group-list link.
                    mLinearLayoutCountdownContainer.setVisibility(View.VISIBLE);
                    mTextViewGroupListDetail.setVisibility(View.GONE);
                    mTextViewCountdownTimeTip.setText("等待支付");
                    mTextViewCountdownNote.setText("剩余时间");
                    // 展示倒计时
                    final long remainingTime = content.getRemainingTime();
                    // With no time left, the countdown and the whole bottom bar are hidden and the
                    // note turns to "等待支付尾款", so no payment button stays reachable.
                    if (remainingTime <= 0) {
                        mChronometer.invalidate();
                        mChronometer.stop();
                        mChronometer.setVisibility(View.GONE);

                        mTextViewCountdownNote.setText("等待支付尾款");
                        mLinearLayoutCountdownTime.setVisibility(View.GONE); // 等待支付尾款的时候应该隐藏掉支付倒计时
                        mRelativeLayoutBottom.setVisibility(View.GONE);
                        mTxtTopay.setVisibility(View.GONE);
                        mTxtPayPreSaleFull.setVisibility(View.GONE);
                    } else {
                        // The listener hides the countdown and the bottom bar when time runs out.
                        // This is the same end result as the branch above, reached live while the
                        // screen is open.
                        mChronometer.setOnTimeCompleteListener(new Anticlockwise.OnTimeCompleteListener() {
                            @Override
                            public void onTimeComplete() {
                                mChronometer.setVisibility(View.GONE);
                                mChronometer.stop();

                                mTextViewCountdownNote.setText("等待支付尾款");
                                mLinearLayoutCountdownTime.setVisibility(View.GONE); // 等待支付尾款的时候应该隐藏掉支付倒计时
                                mRelativeLayoutBottom.setVisibility(View.GONE);
                            }
                        });
                        // The remaining time is divided by 1000 before it is handed over; for
                        // example, 90000 becomes 90.
                        mChronometer.initTime(remainingTime / 1000);
                        mChronometer.onResume();
                        mChronometer.invalidate();
                    }

                    // Pre-sale shows a pay-in-full button. With getYuShouYuFuKuan below 100 the
                    // main button reads "付订金"; at 100 or more it is hidden, leaving only the
                    // full-payment button.
                    if (content.getSaleType() == 2) {
                        mTxtPayPreSaleFull.setVisibility(View.VISIBLE);
                        if (content.getYuShouYuFuKuan() < 100) {
                            mTxtTopay.setText("付订金");
                        } else {
                            mTxtTopay.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 1:
                    // Awaiting shipment: shows the remind, buy-again, final-payment and scan
                    // buttons, narrowed below by sale type and by how much was paid.
                    mLinearLayoutBottomUnSend.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(model.getPayDatetime())) {
                        mTxtPayTime.setVisibility(View.VISIBLE);
                        mTxtPayTime.setText("付款时间：" + model.getPayDatetime());
                    }
                    // Buy-again works on the first order's goods only, so it is hidden when the
                    // merge holds more than one order.
                    if (model.getShoppingOrders().size() > 1) {
                        mTxtBuyAgain.setVisibility(View.GONE);
                    }
                    switch (content.getSaleType()) {
                        case 2:

                            // The pre-sale timing below is shown only when the merge holds a
                            // single order. Merges with several orders fall back to the merge pay
                            // time above.
                            mTxtPayWeikuanTime.setVisibility(View.GONE);
                            // 商品订单只有一个，所见即所得
                            if (model.getShoppingOrders().size() == 1) {
                                // Tail not yet paid: remind and buy-again are hidden and the
                                // pay-tail button is shown. Paying in full (getPayInFullState() ==
                                // 1) hides that button again and relabels the pay time.
                                if (content.getIsPayWeiKuan() == 0) {
                                    mTxtPushTheDelivery.setVisibility(View.GONE);
                                    mTxtBuyAgain.setVisibility(View.GONE);
                                    mTxtPayFinalPayment.setVisibility(View.VISIBLE);
                                    if (!TextUtils.isEmpty(content.getPayDepositDatetime())) {
                                        mTxtPayTime.setVisibility(View.VISIBLE);
                                        mTxtPayTime.setText("付订金时间：" + content.getPayDepositDatetime());
                                    }
                                    if (content.getPayInFullState() == 1) {
                                        mTxtPayFinalPayment.setVisibility(View.GONE);
                                        if (!TextUtils.isEmpty(content.getPayDatetime())) {
                                            mTxtPayTime.setVisibility(View.VISIBLE);
                                            mTxtPayTime.setText("付全款时间：" + content.getPayDatetime());
                                        }
                                    }
                                } else if (content.getIsPayWeiKuan() == 1) {
                                    // Tail paid: remind is shown, and both the deposit time and
                                    // the tail time are listed. A full payment replaces them with
                                    // the single full-payment time.
                                    mTxtPushTheDelivery.setVisibility(View.VISIBLE);
                                    mTxtPayFinalPayment.setVisibility(View.GONE);
                                    if (!TextUtils.isEmpty(content.getPayDepositDatetime())) {
                                        mTxtPayTime.setVisibility(View.VISIBLE);
                                        mTxtPayTime.setText("付订金时间：" + content.getPayDepositDatetime());
                                    }
                                    if (!TextUtils.isEmpty(content.getPayTailDatetime())) {
                                        mTxtPayWeikuanTime.setVisibility(View.VISIBLE);
                                        mTxtPayWeikuanTime.setText("付尾款时间：" + content.getPayTailDatetime());
                                        if (content.getPayInFullState() == 1) {
                                            mTxtPayWeikuanTime.setVisibility(View.GONE);
                                            mTxtPayTime.setVisibility(View.VISIBLE);
                                            mTxtPayTime.setText("付全款时间：" + content.getPayDatetime());
                                        }
                                    }
                                }

                                // The header reads "等待发货" once the tail or the full amount is
                                // paid, and "等待支付尾款" before that.
                                mLinearLayoutCountdownContainer.setVisibility(View.VISIBLE);
                                // Buy-again comes back only after full or tail payment; it was
                                // hidden above while money was still owed.
                                if (content.getIsPayWeiKuan() == 1 || content.getPayInFullState() == 1) {
                                    mTextViewCountdownTimeTip.setText("等待发货");
                                    mTextViewCountdownNote.setText("卖家将在发货日期后开始发货");
                                    mTxtBuyAgain.setVisibility(View.VISIBLE);
                                } else {
                                    mTextViewCountdownTimeTip.setText("等待支付尾款");
                                    mTextViewCountdownNote.setText("请在发货日期前支付尾款");
                                }

                                // 预售前半段使用倒计时
                                long countdown;
                                try {
                                    // Delivery mode 1 counts down to the delivery date from
                                    // getYuShouJiaoQiDate. Any other mode counts down to the pay
                                    // time plus getDuration() days.
                                    if (content.getDeliveryMode() == 1) {
                                        countdown = DateUtils.stringToDate(content.getYuShouJiaoQiDate()).getTime() - System.currentTimeMillis();
                                    } else {
                                        // The day count is turned into milliseconds through a long
                                        // product; for example, a duration of 3 adds 259,200,000
                                        // ms to the pay time. A date that fails to parse gives a
                                        // countdown of 0.
                                        countdown = DateUtils.stringToDate(content.getPayDatetime()).getTime() + content.getDuration() * 24L * 60 * 60 * 1000 - System.currentTimeMillis();
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                    countdown = 0;
                                }
                                // With no time left, the countdown is hidden and either
                                // remind-to-ship is offered (paid) or the tail-payment note is
                                // shown (not yet paid).
                                if (countdown <= 0) {
                                    mChronometer.invalidate();
                                    mChronometer.stop();
                                    mChronometer.setVisibility(View.GONE);
                                    mLinearLayoutCountdownTime.setVisibility(View.GONE);

                                    if (content.getIsPayWeiKuan() == 1 || content.getPayInFullState() == 1) {
                                        mTextViewCountdownTimeTip.setText("等待发货");
                                        mTextViewCountdownNote.setText("等待卖家发货，如有延时请及时联系卖家");
                                        mTxtPushTheDelivery.setVisibility(View.VISIBLE);
                                    } else {
                                        mTextViewCountdownNote.setText("等待支付尾款");
                                        mLinearLayoutCountdownTime.setVisibility(View.GONE);
                                        mTxtPushTheDelivery.setVisibility(View.GONE);
                                    }
                                } else {
                                    // While the countdown runs, remind is hidden. The listener
                                    // below applies the same end-of-countdown choice as the branch
                                    // above once the count reaches zero.
                                    mTxtPushTheDelivery.setVisibility(View.GONE);
                                    mChronometer.setOnTimeCompleteListener(new Anticlockwise.OnTimeCompleteListener() {
                                        @Override
                                        public void onTimeComplete() {
                                            mChronometer.setVisibility(View.GONE);
                                            mChronometer.stop();

                                            if (content.getIsPayWeiKuan() == 1 || content.getPayInFullState() == 1) {
                                                mTextViewCountdownTimeTip.setText("等待发货");
                                                mTextViewCountdownNote.setText("等待卖家发货，如有延时请及时联系卖家");
                                                mTxtPushTheDelivery.setVisibility(View.VISIBLE);
                                            } else {
                                                mTextViewCountdownNote.setText("等待支付尾款");
                                                mLinearLayoutCountdownTime.setVisibility(View.GONE);
                                                mTxtPushTheDelivery.setVisibility(View.GONE);
                                            }

                                        }
                                    });
                                    // Milliseconds are divided by 1000 before initTime, as in the
                                    // unpaid branch.
                                    mChronometer.initTime(countdown / 1000);
                                    mChronometer.onResume();
                                    mChronometer.invalidate();
                                }
                            }
                            break;
                        case 4:
                            // Activity orders show the scan-to-use button only when
                            // getSweepGoodsTag() is 1.
                            if (content.getSweepGoodsTag() == 1) {// 扫码可消费
                                mTextViewSweep.setVisibility(View.VISIBLE);
                            }
                            break;
                    }
                    break;
                case 2:
                case 3:
                case 99:
                    // The logistics row shows only when getDispatchStatus() is 1. A missing
                    // waybill number switches it to a no-logistics reason and hides the waybill
                    // line.
                    if (content.getDispatchStatus() == 1) {
                        mRlayoutWuliu.setVisibility(View.VISIBLE);
                        // When no waybill number is present, the reason falls back to "无需物流" if
                        // the server sent none.
                        if (TextUtils.isEmpty(content.getWuLiuNo())) {
                            mTxtCheckNoNeedWuliu.setVisibility(View.VISIBLE);
                            mTxtCheckWuliu.setVisibility(View.GONE);
                            mTxtWuliu.setText("无需物流原因：" + (TextUtils.isEmpty(content.getNoNeedLogisticsReason()) ? "无需物流" : content.getNoNeedLogisticsReason()));
                            mTxtWuliuType.setVisibility(View.VISIBLE);
                            mTxtWuliuType.setText("配送方式：无需物流");
                            mTxtWuliuNo.setVisibility(View.GONE);
                            mLinearLayoutExpressNo.setVisibility(View.GONE);
                        } else {
                            mTxtCheckNoNeedWuliu.setVisibility(View.GONE);
                            mTxtCheckWuliu.setVisibility(View.VISIBLE);
                            mTxtWuliuType.setVisibility(View.VISIBLE);
                            mTxtWuliuType.setText("配送方式：" + content.getWuLiuTypeName());
                            mTxtWuliuNo.setText("运单编号：" + content.getWuLiuNo());
                            mLinearLayoutExpressNo.setVisibility(View.VISIBLE);
                            // Fetches the trace with the first order's logistics type and waybill
                            // number; the result fills mTxtWuliu and mTxtWuliuTime asynchronously.
                            mGetWaybillInformationListPresenter.getWaybillInformationList(content.getWuLiuType(), content.getWuLiuNo());// 获取物流
                        }
                    } else {
                        mRlayoutWuliu.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(content.getFaHuoDatetime())) {
                        mTxtSendTime.setVisibility(View.VISIBLE);
                        mTxtSendTime.setText("发货时间：" + content.getFaHuoDatetime());
                    }
                    // When an after-sale request exists and its state is not 6, 12, 21 or 66, the
                    // confirm-receipt button is hidden.
                    if (content.getIsAfterMake() == 1//已经申请过售后
                            && content.getShouHouState() != 6
                            && content.getShouHouState() != 12
                            && content.getShouHouState() != 21
                            && content.getShouHouState() != 66) {
                        mTxtSureReceipt.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(model.getPayDatetime())) {
                        mTxtPayTime.setVisibility(View.VISIBLE);
                        mTxtPayTime.setText("付款时间：" + model.getPayDatetime());
                    }

                    // For pre-sale merges with several orders, the pay-time rows are relabelled
                    // from the first order: full payment replaces the time, and tail payment lists
                    // the deposit and tail times.
                    if (content.getSaleType() == 2 && model.getShoppingOrders().size() > 1) {
                        if (content.getPayInFullState() == 1) {
                            if (!TextUtils.isEmpty(content.getPayDatetime())) {
                                mTxtPayTime.setText("付全款时间：" + content.getPayDatetime());
                                mTxtPayWeikuanTime.setVisibility(View.GONE);
                            }
                        } else if (content.getIsPayWeiKuan() == 1) {
                            if (!TextUtils.isEmpty(content.getPayDepositDatetime())) {
                                mTxtPayTime.setVisibility(View.VISIBLE);
                                mTxtPayTime.setText("付订金时间：" + content.getPayDepositDatetime());
                            }
                            if (!TextUtils.isEmpty(content.getPayTailDatetime())) {
                                mTxtPayWeikuanTime.setVisibility(View.VISIBLE);
                                mTxtPayWeikuanTime.setText("付尾款时间：" + content.getPayTailDatetime());
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(content.getShouHuoDatetime())) {
                        mTxtMakeABargainTime.setVisibility(View.VISIBLE);
                        mTxtMakeABargainTime.setText("收货时间：" + content.getShouHuoDatetime());
                    }

                    // 计算订单是否已评价
                    int evaluateTag = 94;
                    // The loop stops at the first order whose completeState is 91 or 90 and takes
                    // that value; if none matches, the tag stays 94. For example, orders with 93,
                    // 90 and 91 give 90.
                    for (OrderListContentDataModel bigBhild : model.getShoppingOrders()) {
                        if (bigBhild.getCompleteState() == 91) {
                            evaluateTag = 91;
                            break;
                        }
                        if (bigBhild.getCompleteState() == 90) {
                            evaluateTag = 90;
                            break;
                        }
                    }
                    if (model.getShoppingOrders().size() > 1) {
                        mTxtBuyAgin.setVisibility(View.GONE);
                    }
                    // Merge state 3 shows the evaluate button labelled from the tag: 90 gives
                    // "追加评价", 91 gives "立即评价", 94 gives "查看评价".
                    if (model.getMergeState() == 3) {
                        mLinearLayoutBottomEnEvaluate.setVisibility(View.VISIBLE);
                        mTxtPayTime.setVisibility(View.VISIBLE);
                        switch (evaluateTag) {
                            case 90:
                                mTxtToEvaluate.setVisibility(View.VISIBLE);
                                mTxtToEvaluate.setText("追加评价");
                                break;
                            case 91:
                                mTxtToEvaluate.setVisibility(View.VISIBLE);
                                mTxtToEvaluate.setText("立即评价");
                                break;
                            case 94:
                                mTxtToEvaluate.setVisibility(View.VISIBLE);
                                mTxtToEvaluate.setText("查看评价");
                                break;
                        }
                    } else if (model.getMergeState() == 99) {
                        // Finished merges show the complete-state text and label the evaluate
                        // button "追加评价".
                        mLinearLayoutBottomEnEvaluate.setVisibility(View.VISIBLE);
                        mTxtCompleteState.setVisibility(View.VISIBLE);
                        mTxtToEvaluate.setText("追加评价");
                        // The loop can only produce 90, 91 or 94, so the pay-time row is forced
                        // visible for 90 and 94.
                        if (evaluateTag == 90 || evaluateTag == 92 || evaluateTag == 94 || evaluateTag == 93) {
                            mTxtPayTime.setVisibility(View.VISIBLE);
                        }
                        // For these first-order complete states, the payment, shipping, logistics
                        // and group rows are hidden, and the complete state is shown as text
                        // instead.
                        if (content.getCompleteState() == 18
                                || content.getCompleteState() == 16
                                || content.getCompleteState() == -2
                                || content.getCompleteState() == 96
                                || content.getCompleteState() == -1) {
                            mTxtPayTime.setVisibility(View.GONE);
                            mTxtToEvaluate.setVisibility(View.GONE);
                            mTxtPaytype.setVisibility(View.GONE);
                            mTxtSendTime.setVisibility(View.GONE);
                            mTxtMakeABargainTime.setVisibility(View.GONE);
                            mTxtWuliuType.setVisibility(View.GONE);
                            mTxtWuliuNo.setVisibility(View.GONE);
                            mTxtPintuanTime.setVisibility(View.GONE);
                            mRlayoutWuliu.setVisibility(View.GONE);
                            mTxtCompleteState.setVisibility(View.VISIBLE);
                            mTxtCompleteState.setText(OrderStateConvert.convertCompleteSate(content.getCompleteState()));
                            mLinearLayoutGroupList.setVisibility(View.GONE);
                        }
                    } else {
                        // Merge state 2 (awaiting receipt) shows the receive bar with logistics,
                        // confirm-receipt and more.
                        mLinearLayoutUnReceive.setVisibility(View.VISIBLE);
                    }
                    break;
                case 17:
                    // Group-in-progress shows the share button and adds the share fragment into
                    // the overlay container. The overlay is hidden by the back callback and by the
                    // DIMISSSHAREPINDANFRAGMENT event.
                    mTextViewShareToFriend.setVisibility(View.VISIBLE);
                    mTextViewGroupListDetail.setVisibility(View.GONE);

                    // The missing-member count comes from getResidueGroupByUserNum().
                    mTxtLacknumber.setText("拼单中，还差" + content.getResidueGroupByUserNum() + "人，");
                    // The countdown starts from getResidueTime(), and the listener is attached
                    // just after.
                    mTimeUtil.startCountDown(content.getResidueTime());
                    mTimeUtil.setGetTimeLisenter(new TimeUtil.GetTimeLisenter() {
                        @Override
                        public void getTime(final String time) {
                            // The text is set through runOnUiThread, so the view is updated on the
                            // main thread whatever thread the TimeUtil callback comes from.
                            BuyerOrderDetailActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mTxtRemainingTime.setText(time);
                                }
                            });
                        }
                    });

                    // 显示【您的朋友先要你付款】
                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.rlayout_share_dialog, new SharePindanFragment(content))
                            .commit();
                    break;
            }

            // Without a merge number, the order-number row is left empty instead of showing the
            // label alone.
            mTxtOrderno.setText(TextUtils.isEmpty(model.getMergeOrderNo()) ? "" : "订单编号：" + model.getMergeOrderNo());
            mTxtOrderTime.setText(!TextUtils.isEmpty(content.getCreatetime()) ? "下单时间：" + content.getCreatetime() : "");
            // The payment-type row is shown only when a payment name exists.
            if (!TextUtils.isEmpty(content.getPayTypeName())) {
                mTxtPaytype.setVisibility(View.VISIBLE);
                mTxtPaytype.setText("支付方式：" + content.getPayTypeName());
            } else {
                mTxtPaytype.setVisibility(View.GONE);
            }
            mTxtCopyOrderno.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getSystemService can return null, so the copy and its toast happen only when
                    // a clipboard is available.
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

                    // Copies the merge order number, the same value the order-number row shows.
                    ClipData mClipData = ClipData.newPlainText("njf clipboard", model.getMergeOrderNo());
                    if (cm != null) {
                        cm.setPrimaryClip(mClipData);
                        ToastUtil.showToast("复制成功");
                    }

                }
            });

            mTextCopyExpressNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

                    // Copies the first order's waybill number, the one shown in the logistics row.
                    ClipData mClipData = ClipData.newPlainText("njf clipboard", content.getWuLiuNo());
                    if (cm != null) {
                        cm.setPrimaryClip(mClipData);
                        ToastUtil.showToast("复制成功");
                    }

                }
            });
            mTxtCancleOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 合并订单未支付时，按合并订单号取消订单
                    new MaterialDialog.Builder(BuyerOrderDetailActivity.this)
                            .content("确认取消订单？")
                            .positiveText("确定")
                            .negativeText("再想想")
                            .negativeColorRes(R.color.gray)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Cancelling works by merge number, so every order in the
                                    // merge is cancelled in one request; success reloads the
                                    // screen.
                                    myLoadingDialog.showDialog();
                                    mCancelMergeOrderPresenter.cancelMergeOrder(model.getMergeOrderNo());
                                }
                            })
                            .show();
                }
            });
            mTxtTopay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 团购按订单号支付；其他按合并订单号支付，预售商品只计已付部分
                    if(content.getSaleType() == 3) {
                        // Group-buy pays by the first order's number, with merge price plus
                        // freight as the amount and 3 as the first argument.
                        PayDialogFragment payDialogFragment = PayDialogFragment.newInstance(3, model.getMergeRealPrice() + model.getMergeRealFreight(), null, content.getOrderNo(), null, false);
                        payDialogFragment.setCallbacks(new PayDialogFragment.Callbacks() {
                            @Override
                            public void onPaySuccess() {
                                toNewDetail();
                            }

                            @Override
                            public void onDialogDismiss() {

                            }

                        });
                        payDialogFragment.show(getSupportFragmentManager(), PayDialogFragment.class.getSimpleName());
                    } else {
                        // Other sales pay by merge number. Pre-sale orders count only realPrice,
                        // and the rest count totalMoney; for example, a pre-sale 50, a normal 80
                        // and freight 10 give 140.
                        double totalMergePrice = 0;
                        for(OrderListContentDataModel childModel : model.getShoppingOrders()) {
                            totalMergePrice += childModel.getSaleType() == 2 ? childModel.getRealPrice() : childModel.getTotalMoney();
                        }
                        // The first argument is 6 when the first order is pre-sale and 5
                        // otherwise; the same total goes with either.
                        PayDialogFragment payDialogFragment = PayDialogFragment.newInstance(
                                content.getSaleType() == 2 ? 6 : 5
                                , model.getMergeRealFreight() + totalMergePrice
                                , null, model.getMergeOrderNo()
                                , null, false);
                        payDialogFragment.setCallbacks(new PayDialogFragment.Callbacks() {
                            @Override
                            public void onPaySuccess() {
                                toNewDetail();
                            }

                            @Override
                            public void onDialogDismiss() {

                            }

                        });
                        payDialogFragment.show(getSupportFragmentManager(), PayDialogFragment.class.getSimpleName());
                    }
                }
            });
            mTxtPayPreSaleFull.setOnClickListener(new View.OnClickListener() {// 预售付全款，合并订单号
                @Override
                public void onClick(View view) {
                    // Full pre-sale payment uses 11 as the first argument and merge price plus
                    // freight as the amount, by merge number.
                    PayDialogFragment payDialogFragment = PayDialogFragment.newInstance(11, model.getMergeRealPrice() + model.getMergeRealFreight(), null, model.getMergeOrderNo(), null, false);
                    payDialogFragment.setCallbacks(new PayDialogFragment.Callbacks() {
                        @Override
                        public void onPaySuccess() {
                            toNewDetail();
                        }

                        @Override
                        public void onDialogDismiss() {

                        }

                    });
                    payDialogFragment.show(getSupportFragmentManager(), PayDialogFragment.class.getSimpleName());
                }
            });
            mTxtPayFinalPayment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 尾款为各订单总额减去已付金额之和
                    double totalRestMoney = 0;
                    for (OrderListContentDataModel dataModel : model.getShoppingOrders()) {
                        // Each order adds totalMoney minus realPrice; for example, (300 - 50) +
                        // (200 - 40) gives 410 as the amount due.
                        totalRestMoney += ComputeDoubleUtil.sub(dataModel.getTotalMoney(), dataModel.getRealPrice());
                    }

                    // The tail is paid by merge number with 7 as the first argument. As with the
                    // other payments, success reloads the screen.
                    PayDialogFragment payDialogFragment = PayDialogFragment.newInstance(7, totalRestMoney, null, model.getMergeOrderNo(), null, false);
                    payDialogFragment.setCallbacks(new PayDialogFragment.Callbacks() {
                        @Override
                        public void onPaySuccess() {
                            toNewDetail();
                        }

                        @Override
                        public void onDialogDismiss() {

                        }

                    });
                    payDialogFragment.show(getSupportFragmentManager(), PayDialogFragment.class.getSimpleName());
                }
            });
            // Only shows the overlay that already holds the share fragment added in the state-17
            // branch.
            mTextViewShareToFriend.setOnClickListener(view -> {
                mRlayoutShareDialog.setVisibility(View.VISIBLE);
            });
            mTextViewGroupListDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The pindan detail type follows the first order's state 1, 2, 3 or 99. Any
                    // other state makes the tap do nothing.
                    switch (content.getState()) {
                        case 1:
                            PindanDetailActivity.intentThere(BuyerOrderDetailActivity.this, PindanDetailActivity.TYPE_UNSEND, model);
                            break;
                        case 2:
                            PindanDetailActivity.intentThere(BuyerOrderDetailActivity.this, PindanDetailActivity.TYPE_UNRECEIVE, model);
                            break;
                        case 3:
                            PindanDetailActivity.intentThere(BuyerOrderDetailActivity.this, PindanDetailActivity.TYPE_UNEVALUATE, model);
                            break;
                        case 99:
                            PindanDetailActivity.intentThere(BuyerOrderDetailActivity.this, PindanDetailActivity.TYPE_FINISH, model);
                            break;
                    }
                }
            });
            mTxtPushTheDelivery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myLoadingDialog.showDialog();
                    // Sends the remind-to-ship message about the first order to its merchant,
                    // carrying both that order's number and the merge number. The result opens the
                    // dialog built in initPresenter.
                    mSendMessagePresenter.sendMessage(
                            "1"
                            , content.getMerchantUserID()
                            , null
                            , 1
                            , null
                            , content.getGoodsID()
                            , content.getGoodsName()
                            , content.getGoodsImg()
                            , content.getKeyID() + ""
                            , content.getOrderNo()
                            , model.getMergeOrderNo()
                            , model.getMergeImg()
                            , content.getSaleType(), 0);
                }
            });
            // Both buy-again buttons open the first order's goods, which is why each is hidden for
            // merges with several orders.
            mTxtBuyAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(CommodityDetailsMergeActivity.newIntent(BuyerOrderDetailActivity.this, content.getGoodsID(), 0));
                }
            });
            mTxtBuyAgin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(CommodityDetailsMergeActivity.newIntent(BuyerOrderDetailActivity.this, content.getGoodsID(), 0));
                }
            });
            mTextViewSweep.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shows the QR dialog for the first order. commitAllowingStateLoss lets the
                    // commit go through even after the activity state has been saved.
                    ActivityOrderQRDialogFragment activityOrderQRDialogFragment = ActivityOrderQRDialogFragment.newInstance(content);
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.add(activityOrderQRDialogFragment, ActivityOrderQRDialogFragment.class.getSimpleName());
                    fragmentTransaction.commitAllowingStateLoss();
                }
            });
            // The logistics row and the check-logistics button lead to the same path.
            mRlayoutWuliu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 详见下面的toLogisticsActivity()
                    toLogisticsActivity();
                }
            });
            mTxtCheckWuliu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 详见下面的toLogisticsActivity()
                    toLogisticsActivity();
                }
            });
            mTxtSureReceipt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new MaterialDialog.Builder(BuyerOrderDetailActivity.this)
                            .title("是否确定收货？")
                            .content("请收到货后，再确认收货！否则您可能钱货两空！")
                            .positiveText("确定")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    myLoadingDialog.showDialog();
                                    // The model is passed as the second argument so that
                                    // shouhuoSuccess can read it back through getObject for the
                                    // evaluate screen.
                                    mShouhuoPresenter.shouHuo(model.getMergeOrderNo(), model);
                                }
                            })
                            .show();
                }
            });
            mTxtCheckNoNeedWuliu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new MaterialDialog.Builder(BuyerOrderDetailActivity.this)
                            .title("无需物流原因")
                            .content(TextUtils.isEmpty(content.getNoNeedLogisticsReason()) ? "无需物流" : content.getNoNeedLogisticsReason())
                            .positiveText("明白")
                            .show();
                }
            });
            mTxtToEvaluate.setOnClickListener(new View.OnClickListener() {// 进入评价流程
                @Override
                public void onClick(View view) {
                    // The evaluate mode follows only the first order's completeState: 91 opens
                    // mode 1 and any other value opens mode 2. The button text instead follows
                    // evaluateTag over all orders.
                    switch (content.getCompleteState()) {
                        case 91:
                            startActivity(EvaluateActivity.newIntent(BuyerOrderDetailActivity.this, model, 1));
                            break;
                        default:
                            startActivity(EvaluateActivity.newIntent(BuyerOrderDetailActivity.this, model, 2));
                            break;
                    }

                }
            });
            mTxtMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    moreList.clear();
                    // With a waybill number the menu has two entries, where position 0 is
                    // logistics and 1 is delete. Without one, it holds only delete.
                    if (!TextUtils.isEmpty(content.getWuLiuNo())) {
                        moreList.add("查看物流");
                        moreList.add("删除订单");
                        choiceMenuWordPopupMore = new ChoiceMenuWordPopup(BuyerOrderDetailActivity.this, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                switch (position) {
                                    case 0:
                                        if(!TextUtils.isEmpty(content.getWuLiuNo())) {
                                            // Here the merge number is passed to the logistics
                                            // screen, whereas toLogisticsActivity passes the first
                                            // order's number.
                                            LookLogisticsActivity.intentThere(BuyerOrderDetailActivity.this, content.getWuLiuTypeName(), content.getWuLiuType(), content.getWuLiuNo(), model.getMergeOrderNo());
                                        } else { // 显示原因
                                            new MaterialDialog.Builder(BuyerOrderDetailActivity.this)
                                                    .title("无需物流原因")
                                                    .content(TextUtils.isEmpty(content.getNoNeedLogisticsReason()) ? "无需物流" : content.getNoNeedLogisticsReason())
                                                    .positiveText("明白")
                                                    .show();
                                        }
                                        break;
                                    case 1:
                                        new MaterialDialog.Builder(BuyerOrderDetailActivity.this)
                                                .content("确认删除订单？")
                                                .positiveText("删除")
                                                .negativeText("取消")
                                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                        myLoadingDialog.showDialog();
                                                        mDelOrderPresenter.delOrder(model.getMergeOrderNo());
                                                    }
                                                })
                                                .show();
                                        break;
                                }
                            }
                        }, moreList, mTxtMore.getWidth());
                    } else {
                        // With a single entry, any tap on the popup leads to the delete
                        // confirmation.
                        moreList.add( "删除订单");
                        choiceMenuWordPopupMore = new ChoiceMenuWordPopup(BuyerOrderDetailActivity.this, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                new MaterialDialog.Builder(BuyerOrderDetailActivity.this)
                                        .content("确认删除订单？")
                                        .positiveText("删除")
                                        .negativeText("取消")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                myLoadingDialog.showDialog();
                                                mDelOrderPresenter.delOrder(model.getMergeOrderNo());
                                            }
                                        })
                                        .show();
                            }
                        }, moreList, mTxtMore.getWidth());
                    }
                    // The popup opens under the "more" button, moved up by 60 dp converted to
                    // pixels.
                    choiceMenuWordPopupMore.showAsDropDown(mTxtMore, 0, -ScreenUtils.dip2px(BuyerOrderDetailActivity.this, 60));
                }
            });
            mLlayoutShopname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) { // 进入店铺详情页面的

                    // Opens the shop of the first order's merchant.
                    startActivity(ShopDetailsMergeActivity.newIntent(BuyerOrderDetailActivity.this, content.getMerchantID()));
                }
            });
            mLlayoutContactSeller.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JumpToContactUtil.buyerOrderJumpToContact(BuyerOrderDetailActivity.this, content);
                }
            });
            mLlayoutCallPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only a non-null phone offers the dial prompt. An empty string still passes
                    // this check.
                    if (content.getShopPhone() != null) {
                        new MaterialDialog.Builder(BuyerOrderDetailActivity.this)
                                .title("提醒")
                                .content("是否拨打电话：" + content.getShopPhone())
                                .positiveText("确定")
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // ACTION_DIAL opens the dialer with the number filled in,
                                        // and the user still has to place the call.
                                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + content.getShopPhone()));
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        BuyerOrderDetailActivity.this.startActivity(intent);
                                    }
                                }).show();
                    }
                }
            });
        }
    }

    private void initView() {
        // Builds the loading dialog, the group countdown and the user adapter. It needs initViews
        // to have run, because mRcviewPintuanNum is set here.
        myLoadingDialog = new MyLoadingDialog(this);

        mTimeUtil = new TimeUtil();

        mPindanUserAdapter = new PindanUserAdapter();
        mRcviewPintuanNum.setAdapter(mPindanUserAdapter);
    }

    // 按第一个订单查看物流，无运单号时显示无需物流原因
    public void toLogisticsActivity() {
        // Uses only the first order. It opens the logistics screen when that order has a waybill
        // number, and otherwise shows its no-logistics reason; with no model or no orders it does
        // nothing.
        if (mMergeShoppingValueModel != null && mMergeShoppingValueModel.getShoppingOrders().size() != 0) {
            if (TextUtils.isEmpty(mMergeShoppingValueModel.getShoppingOrders().get(0).getWuLiuNo())) {
                new MaterialDialog.Builder(BuyerOrderDetailActivity.this)
                        .title("无需物流原因")
                        .content(TextUtils.isEmpty(mMergeShoppingValueModel.getShoppingOrders().get(0).getNoNeedLogisticsReason()) ? "无需物流" : mMergeShoppingValueModel.getShoppingOrders().get(0).getNoNeedLogisticsReason())
                        .positiveText("明白")
                        .show();
            } else {
                // Passes the first order's type name, type, waybill number and order number to the
                // logistics screen.
                LookLogisticsActivity.intentThere(BuyerOrderDetailActivity.this, mMergeShoppingValueModel.getShoppingOrders().get(0).getWuLiuTypeName(), mMergeShoppingValueModel.getShoppingOrders().get(0).getWuLiuType(), mMergeShoppingValueModel.getShoppingOrders().get(0).getWuLiuNo(), mMergeShoppingValueModel.getShoppingOrders().get(0).getOrderNo());

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(FirstEvent firstEvent) {
        // The share fragment's dismiss message hides the overlay. Every other message is ignored
        // here.
        String message = firstEvent.getmMsg();
        if (message.equals("DIMISSSHAREPINDANFRAGMENT")) {
            mRlayoutShareDialog.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mTimeUtil != null) {
            // Stops the group countdown so its callback does not keep updating a destroyed view.
            mTimeUtil.cancleCountDown();
        }
        // Matches the register call in onCreate; without it EventBus would keep a reference to the
        // finished activity.
        EventBus.getDefault().unregister(this);


        // Detaches the presenters so late network results do not call back into a destroyed
        // activity.
        mFindOrderDetailByMergeOrderNoPresenter.detachPresenter();
        mGroupOrderDetailPresenter.detachPresenter();
        mSendMessagePresenter.detachPresenter();
        mShouhuoPresenter.detachPresenter();
        mGetWaybillInformationListPresenter.detachPresenter();
        mDelOrderPresenter.detachPresenter();
        mCancelMergeOrderPresenter.detachPresenter();

    }

    private void initViews() {
        // Binds every view field from the layout set in onCreate. The casts must match the view
        // types in activity_buyer_order_detail, or a ClassCastException is thrown at startup.
        mTemplateBlurTitle = (TemplateTitleBar) findViewById(R.id.template_blur_title);
        mBlurView = (RealtimeBlurView) findViewById(R.id.blur_view);
        mImageViewCountdownTime = (ImageView) findViewById(R.id.image_view_countdown_time);
        mTextViewCountdownTimeTip = (TextView) findViewById(R.id.text_view_countdown_time_tip);
        mLinearLayoutCountdownTime = (LinearLayout) findViewById(R.id.linear_layout_countdown_time);
        mTextViewCountdownNote = (TextView) findViewById(R.id.text_view_countdown_note);
        mChronometer = (Anticlockwise) findViewById(R.id.chronometer);
        mLinearLayoutCountdownContainer = (RelativeLayout) findViewById(R.id.linear_layout_countdown_container);
        mTxtCompleteState = (TextView) findViewById(R.id.txt_complete_state);
        mTxtWuliu = (TextView) findViewById(R.id.txt_wuliu);
        mTxtWuliuTime = (TextView) findViewById(R.id.txt_wuliu_time);
        mRlayoutWuliu = (RelativeLayout) findViewById(R.id.rlayout_wuliu);
        mTxtNamePhone = (TextView) findViewById(R.id.txt_name_phone);
        mTxtAddress = (TextView) findViewById(R.id.txt_address);
        mLlayoutAddress = (LinearLayout) findViewById(R.id.llayout_address);
        mImageViewShopImage = (ImageView) findViewById(R.id.image_view_shop_image);
        mTxtShopname = (TextView) findViewById(R.id.txt_shopname);
        mLlayoutShopname = (LinearLayout) findViewById(R.id.llayout_shopname);
        mRecyclerViewGoodsItem = (RecyclerView) findViewById(R.id.recycler_view_goods_item);
        mTextViewPriceTip = (TextView) findViewById(R.id.text_view_price_tip);
        mTxtGoodTotalPrice = (TextView) findViewById(R.id.txt_good_total_price);
        mTextViewFreight = (TextView) findViewById(R.id.text_view_freight);
        mLlayoutContactSeller = (LinearLayout) findViewById(R.id.llayout_contact_seller);
        mLlayoutCallPhone = (LinearLayout) findViewById(R.id.llayout_call_phone);
        mRelativeLayoutContact = (RelativeLayout) findViewById(R.id.relative_layout_contact);
        mTxtLacknumber = (TextView) findViewById(R.id.txt_lacknumber);
        mTxtRemainingTime = (TextView) findViewById(R.id.txt_remaining_time);
        mTextViewGroupListDetail = (TextView) findViewById(R.id.text_view_group_list_detail);
        mRcviewPintuanNum = (RecyclerView) findViewById(R.id.rcview_pintuan_num);
        mTextViewShareToFriend = (TextView) findViewById(R.id.text_view_share_to_friend);
        mLinearLayoutGroupList = (LinearLayout) findViewById(R.id.linear_layout_group_list);
        mTxtOrderno = (TextView) findViewById(R.id.txt_orderno);
        mTxtCopyOrderno = (TextView) findViewById(R.id.txt_copy_orderno);
        mLinearLayoutOrderNo = (LinearLayout) findViewById(R.id.linear_layout_order_no);
        mTxtOrderTime = (TextView) findViewById(R.id.txt_order_time);
        mTxtPaytype = (TextView) findViewById(R.id.txt_paytype);
        mTxtPayTime = (TextView) findViewById(R.id.txt_pay_time);
        mTxtPayWeikuanTime = (TextView) findViewById(R.id.txt_pay_weikuan_time);
        mTxtPintuanTime = (TextView) findViewById(R.id.txt_pintuan_time);
        mTxtWuliuType = (TextView) findViewById(R.id.txt_wuliu_type);
        mTxtWuliuNo = (TextView) findViewById(R.id.txt_wuliu_no);
        mTextCopyExpressNo = (TextView) findViewById(R.id.text_copy_express_no);
        mLinearLayoutExpressNo = (LinearLayout) findViewById(R.id.linear_layout_express_no);
        mTxtSendTime = (TextView) findViewById(R.id.txt_send_time);
        mTxtMakeABargainTime = (TextView) findViewById(R.id.txt_make_a_bargain_time);
        mTextViewToBeConfirmed = (TextView) findViewById(R.id.text_view_to_be_confirmed);
        mTxtCancleOrder = (TextView) findViewById(R.id.txt_cancle_order);
        mTxtTopay = (TextView) findViewById(R.id.txt_topay);
        mTxtPayPreSaleFull = (TextView) findViewById(R.id.txt_pay_pre_sale_full);
        mLinearLayoutBottomUnPay = (LinearLayout) findViewById(R.id.linear_layout_bottom_un_pay);
        mTxtBuyAgain = (TextView) findViewById(R.id.txt_buy_again);
        mTxtPushTheDelivery = (TextView) findViewById(R.id.txt_push_the_delivery);
        mTextViewSweep = (TextView) findViewById(R.id.text_view_sweep);
        mTxtPayFinalPayment = (TextView) findViewById(R.id.txt_pay_final_payment);
        mLinearLayoutBottomUnSend = (LinearLayout) findViewById(R.id.linear_layout_bottom_un_send);
        mTxtCheckNoNeedWuliu = (TextView) findViewById(R.id.txt_check_no_need_wuliu);
        mTxtCheckWuliu = (TextView) findViewById(R.id.txt_check_wuliu);
        mTxtSureReceipt = (TextView) findViewById(R.id.txt_sure_receipt);
        mLinearLayoutUnReceive = (LinearLayout) findViewById(R.id.linear_layout_un_receive);
        mTxtMore = (TextView) findViewById(R.id.txt_more);
        mTxtBuyAgin = (TextView) findViewById(R.id.txt_buy_agin);
        mTxtToEvaluate = (TextView) findViewById(R.id.txt_to_evaluate);
        mLinearLayoutBottomEnEvaluate = (LinearLayout) findViewById(R.id.linear_layout_bottom_en_evaluate);
        mRelativeLayoutBottom = (LinearLayout) findViewById(R.id.relative_layout_bottom);
        mRlayoutShareDialog = (RelativeLayout) findViewById(R.id.rlayout_share_dialog);
    }
}
