/*
 * Shows a confirmation screen for buying one specification of one commodity and submits the order
 * through one of several presenters. The commodity model, sale type, specification id, quantity
 * and optional group arrive in the launching intent. onCreate resolves the matching sale type and
 * specification and wires the presenter callbacks, then initView sets up the quantity controls and
 * initData fills the goods section and starts loading the address. An address result flows through
 * showAddressInfo or setAddress into getShippingData, whose response fills mFreightInfoModel and
 * drives initExpressData and initExpressViews to pick the delivery method and freight. The goods
 * amount, freight and order total are shared fields that these steps recompute, and an empty total
 * text stops settlement.
 */
package com.alrezo.tornado.uiv2.home.confirmorder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;

import com.binaryfork.spanny.Spanny;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.GetAddressView;
import com.alrezo.tornado.contract.GetGoodsShippingInfoView;
import com.alrezo.tornado.contract.PostOrderTuangouView;
import com.alrezo.tornado.contract.ShoppingDefaultAddressView;
import com.alrezo.tornado.contract.SubmitOrdersView;
import com.alrezo.tornado.model.FreightInfoModel;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.AbsNewBaseModel;
import com.alrezo.tornado.model.bean.ChoiceMenuBean;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.bean.FindAddressListModel;
import com.alrezo.tornado.model.bean.GroupListBean;
import com.alrezo.tornado.model.bean.PostGoodsShippingModel;
import com.alrezo.tornado.model.bean.PostOrdersModel;
import com.alrezo.tornado.model.bean.RequestSubmitOrderModel;
import com.alrezo.tornado.model.bean.ShopTypeModel;
import com.alrezo.tornado.model.bean.tuangou_order.TuangouOrderModel;
import com.alrezo.tornado.presenter.GetAddressPresenter;
import com.alrezo.tornado.presenter.GetGoodsShippingInfoPresenter;
import com.alrezo.tornado.presenter.PostOrderTuangouPresenter;
import com.alrezo.tornado.presenter.ShoppingDefaultAddressPresenter;
import com.alrezo.tornado.presenter.SubmitOrdersPresenter;
import com.alrezo.tornado.ui.base.BaseImmersionActivity;
import com.alrezo.tornado.ui.dialog.ModityShopcarNumDialogFragment;
import com.alrezo.tornado.ui.main.home.sixCgoods.PayDialogFragment;
import com.alrezo.tornado.ui.main.mine.buyer.addressManager.AddressManagerActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.BitmapUtil;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.FengUtils;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.utils.glide.MyCustomTarget;
import com.alrezo.tornado.utils.span.TypefaceSpan;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.TemplateTitleBar;
import com.alrezo.tornado.view.popupwindow.CommonRecyclerViewPopMenu;
import com.alrezo.tornado.view.popupwindow.adapter.SelectPostagePopMenuAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import razerdp.basepopup.BasePopupWindow;

public class OrderConfirmMergeActivity extends BaseImmersionActivity {
    /**
     * Log tag used when a presenter reports an error string.
     */
    private static final String TAG = OrderConfirmMergeActivity.class.getSimpleName();
    /**
     * Intent extra keys written by the two newIntent factories and read back once in onCreate;
     * EXTRA_SALE_TYPE carries the sale type value compared against each sale type entry.
     */
    private static final String EXTRA_BUY_TYPE = "extra_buy_type";
    private static final String EXTRA_SALE_TYPE_MODEL = "extra_sale_type_model";
    private static final String EXTRA_SALE_TYPE = "extra_sale_id";
    private static final String EXTRA_SPECIFICATION_ID = "extra_specification_id";
    private static final String EXTRA_NUMBER = "extra_number";
    private static final String EXTRA_GROUP_MODEL = "extra_group_model";

    public static final String COMMODITYDETAILSBEAN_KEY = "COMMODITYDETAILSBEAN_KEY";
    public static final String GOODS_NUB_KEY = "GOODS_NUB_KEY";
    public static final String GROUPLISTBEAN_KEY = "GROUPLISTBEAN_KEY";
    /**
     * 购物车
     */
    public static final String SHOPCARBEAN_KEY = "SHOPCARBEAN_KEY";
    /**
     * Request code for address-manager launches whose result onActivityResult handles; the dialog
     * handlers pass the literal 1024, which has the same value.
     */
    private static final int REQUEST_CODE_ADDRESS = 1024;
    /**
     * Vibration length in milliseconds for the long presses that jump the quantity to inventory or
     * to the minimum order quantity.
     */
    private static final long VIBRATE_DURATION = 50;
    private static final int REQUEST_CODE_ADDRESS_PAY = 1025;
    /**
     * View references bound by initViews from activity_order_confirm_merge; they are null until
     * onCreate calls initViews right after setContentView.
     */
    ImageView mImageViewLocation;
    TemplateTitleBar mTemplateTitleBar;
    Button mBtnAddAddress;
    TextView mTextViewPca;
    TextView mTextViewAddress;
    TextView mTextViewNameRecieve;
    TextView mTextViewPhone;
    LinearLayout mLinearLayoutAddress;
    TextView mTextViewGroupTitle;
    ImageView mImageViewGroupOne;
    ImageView mImageViewGroupTwo;
    ImageView mImageViewGroupWho;
    RelativeLayout mRelativeLayoutWho;
    RelativeLayout mRelativeLayoutGroupList;
    TextView mTextViewNameShop;
    ImageView mImageViewGoods;
    TextView mTextViewName;
    TextView mTextViewSpecificationInfo;
    TextView mTextViewPrice;
    TextView mTextViewReduce;
    TextView mTextViewNumbers;
    TextView mTextViewAdd;
    TextView mTextViewSendTime;
    TextView mTextViewPayDeposit;
    TextView mTextViewPayAll;
    LinearLayout mLinearLayoutPreSalePay;
    LinearLayout mLinearLayoutTimeLine;
    TextView mTextViewStageOneTitle;
    TextView mTextViewStageOnePrice;
    LinearLayout mLinearLayoutStageOne;
    TextView mTextViewStageAllTitle;
    TextView mTextViewStageAllPrice;
    LinearLayout mLinearLayoutStageAll;
    TextView mTextViewStageTwoTitle;
    TextView mTextViewStageTwoPrice;
    LinearLayout mLinearLayoutStageTwo;
    LinearLayout mLinearLayoutPreSale;
    TextView mTextViewPostage;
    ImageView mImageViewPostageArrow;
    LinearLayout mLinearLayoutPostage;
    ProgressBar mProcessBar;
    TextView mTextViewExpressDetailInfo;
    LinearLayout mLinearLayoutExpressDetailInfo;
    TextView mTextViewRemarkTip;
    EditText mEditTextLanguage;
    TextView mTextViewRemark;
    LinearLayout mLinearLayoutRemark;
    TextView mTextViewCommodityPriceTitle;
    TextView mTextViewCommodityPrice;
    TextView mTextViewExpressTip;
    TextView mTextViewExpressPrice;
    NestedScrollView mScrollViewContainer;
    TextView mTextViewAddressTip;
    LinearLayout mLinearLayoutAddressTip;
    TextView mTextViewTotalMoney;
    Button mButtonSettlement;
    LinearLayout mLinearLayoutBottom;
    LinearLayout mActivityOrderConfirm;
    /**
     * Presenters built in onCreate, each with an anonymous view whose callbacks update this
     * screen; all five are detached in onDestroy.
     */
    private ShoppingDefaultAddressPresenter mShoppingDefaultAddressPresenter;
    private PostOrderTuangouPresenter postOrderTuangouPresenter;
    private SubmitOrdersPresenter mSubmitOrdersPresenter;
    /**
     * Buy type from the intent, default 1; initClick submits a normal order for 1, joins a group
     * for 3 and starts a group for 4, and the value is handed on to PayDialogFragment.
     */
    private int type;
    private CommodityContentGroupModel mCommodityContentGroupModel;
    private CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean mCommodityDetailsModelBean;
    /**
     * Group being joined, set only when the seven-argument newIntent was used; when non-null
     * initData shows the join banner, and buy type 3 sends its keyID.
     */
    private GroupListBean.Content groupBean;
    /**
     * Freight info for the current specification, taken from the shipping response map by
     * specification key id; null makes initExpressData clear freight and totals.
     */
    private FreightInfoModel mFreightInfoModel;
    /**
     * Delivery-method popup, rebuilt on every tap of the postage row and kept so the item click
     * handler can dismiss it.
     */
    private CommonRecyclerViewPopMenu<SelectPostagePopMenuAdapter> mPostageTypePopMenu;
    private MyLoadingDialog mMyLoadingDialog;
    private GetAddressPresenter mGetAddressPresenter;
    private GetGoodsShippingInfoPresenter mGetGoodsShippingInfoPresenter;
    /**
     * Freight amount; together with the goods amount it gives mOrderTotalMoney =
     * mCommodityTotalMoney + mExpressTotal. Every error path sets the freight and the total to 0
     * and empties their text, and settlement reads that empty text as "not payable".
     */
    private double mExpressTotal;
    private double mCommodityTotalMoney;
    private double mOrderTotalMoney;
    /**
     * Non-cancelable prompt to add an address, kept so later missing-address results can show it
     * again instead of building another.
     */
    private MaterialDialog mNeedAddressDialog;
    /**
     * Sale type entry and specification picked in onCreate by matching mSaleType and
     * mSpecificationId; pricing, stock and shipping code reads mSpecificationBean and writes its
     * local volume and local shipping method.
     */
    private CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean mGoodsSaleTypeBean;
    private int mSaleType;
    private int mSpecificationId;
    private CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean mSpecificationBean;

    /**
     * Builds the launch intent for a purchase without a group, so groupBean stays null in
     * onCreate; the commodity model travels as a Serializable extra.
     */
    public static Intent newIntent(Context context, int buyType, CommodityContentGroupModel commodityDetailsModel, int saleType, int specificationId, int number) {
        Intent intent = new Intent(context, OrderConfirmMergeActivity.class);
        intent.putExtra(EXTRA_BUY_TYPE, buyType);
        intent.putExtra(EXTRA_SALE_TYPE_MODEL, commodityDetailsModel);
        intent.putExtra(EXTRA_SALE_TYPE, saleType);
        intent.putExtra(EXTRA_SPECIFICATION_ID, specificationId);
        intent.putExtra(EXTRA_NUMBER, number);
        return intent;
    }

    /**
     * Same as the other factory, plus the group to join stored under EXTRA_GROUP_MODEL; buy type 3
     * needs this one because its submit reads groupBean.keyID.
     */
    public static Intent newIntent(Context context, int buyType, CommodityContentGroupModel commodityDetailsModel, GroupListBean.Content joinGroupBean, int saleType, int specificationId, int number) {
        Intent intent = new Intent(context, OrderConfirmMergeActivity.class);
        intent.putExtra(EXTRA_BUY_TYPE, buyType);
        intent.putExtra(EXTRA_SALE_TYPE_MODEL, commodityDetailsModel);
        intent.putExtra(EXTRA_SALE_TYPE, saleType);
        intent.putExtra(EXTRA_SPECIFICATION_ID, specificationId);
        intent.putExtra(EXTRA_NUMBER, number);
        intent.putExtra(EXTRA_GROUP_MODEL, joinGroupBean);
        return intent;
    }

    /**
     * Order matters here: initViews runs right after setContentView so every later step can touch
     * the views, and initView runs last because initData inside it sets the quantity text and
     * requests addresses and shipping, whose callbacks need every presenter built above.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm_merge);
        initViews();
        // Registration lets setAddress receive address models posted on the default bus; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        // Missing extras fall back to buy type 1, sale type 1 and specification id 0, while the
        // commodity model and its details are dereferenced without a null check and must be
        // present.
        type = intent.getIntExtra(EXTRA_BUY_TYPE, 1);
        mCommodityContentGroupModel = (CommodityContentGroupModel) intent.getSerializableExtra(EXTRA_SALE_TYPE_MODEL);
        mCommodityDetailsModelBean = mCommodityContentGroupModel.getContent().getCommodityDetailsModel();
        mSaleType = intent.getIntExtra(EXTRA_SALE_TYPE, 1);
        mSpecificationId = intent.getIntExtra(EXTRA_SPECIFICATION_ID, 0);
        groupBean = (GroupListBean.Content) intent.getSerializableExtra(EXTRA_GROUP_MODEL);

        // Takes the first sale type entry whose sale type equals mSaleType and, inside it, the
        // first specification whose key id equals mSpecificationId; the outer break ends the
        // search at that sale type either way. Later code reads mSpecificationBean throughout, so
        // the intent has to name a specification listed under that sale type.
        for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleTypeBean : mCommodityDetailsModelBean.getGoodsSaleTypeList()) {
            if (goodsSaleTypeBean.getSaleType() == mSaleType) {
                mGoodsSaleTypeBean = goodsSaleTypeBean;
                for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean multiSpecificationBean : goodsSaleTypeBean.getMultiSpecification()) {
                    if (multiSpecificationBean.getGoodsMultiSpecificationKeyID() == mSpecificationId) {
                        mSpecificationBean = multiSpecificationBean;
                        break;
                    }
                }
                break;
            }
        }

        // Group order callbacks: both success paths close the loading dialog and open
        // PayDialogFragment with the buy type, the returned total and order number, and either
        // dismissing the dialog or paying finishes this activity.
        postOrderTuangouPresenter = new PostOrderTuangouPresenter(new PostOrderTuangouView() {

            @Override
            public void postOrderCantuanSuccess(TuangouOrderModel tuangouOrderModel) {
                mMyLoadingDialog.closeDialog();
                PayDialogFragment fragment = PayDialogFragment.newInstance(type, tuangouOrderModel.getContent().getTotalMoney(), null, tuangouOrderModel.getContent().getOrderNo());
                if (groupBean != null) {
                    // Tells the payment dialog whether this join is the last one, true when
                    // exactly one member is missing; e.g. 3 required and 2 joined gives 3 - 2 = 1,
                    // so true.
                    fragment.setLastJoinGroup(groupBean.chengTuanRenShu - groupBean.yiTuanRenShu == 1);
                }
                fragment.setCallbacks(new PayDialogFragment.Callbacks() {
                    @Override
                    public void onDialogDismiss() {
                        finish();
                    }

                    @Override
                    public void onPaySuccess() {
                        finish();
                    }

                });
                fragment.show(getSupportFragmentManager(), "PayDialogFragment");
            }

            @Override
            public void postOrderFail(String error) {
                // A failed group order closes the loading dialog and only shows the error text,
                // leaving the screen open for another try.
                mMyLoadingDialog.closeDialog();
                ToastUtil.showToast(error);
            }

            @Override
            public void postOrderStartPintuanSuccess(TuangouOrderModel tuangouOrderModel) {
                mMyLoadingDialog.closeDialog();
                PayDialogFragment fragment = PayDialogFragment.newInstance(type, tuangouOrderModel.getContent().getTotalMoney(), null, tuangouOrderModel.getContent().getOrderNo());
                fragment.setCallbacks(new PayDialogFragment.Callbacks() {
                    @Override
                    public void onDialogDismiss() {
                        finish();
                    }

                    @Override
                    public void onPaySuccess() {
                        finish();
                    }

                });
                fragment.show(getSupportFragmentManager(), "PayDialogFragment");
            }

        });

        // Normal order callbacks; success opens the payment dialog for the first returned order
        // number and finishing follows the payment dialog's dismiss or success.
        mSubmitOrdersPresenter = new SubmitOrdersPresenter(new SubmitOrdersView() {
            @Override
            public void onSuccess(AbsBaseModel<PostOrdersModel> t) {
                mMyLoadingDialog.closeDialog();
                // A response with an empty order number list is treated as a failed submission and
                // shows a toast instead of the payment dialog.
                if (t.getContent().getOrderNoList().size() == 0) {
                    ToastUtil.showToast("提交订单失败");
                } else {
                    // This local shadows the buy-type field. It stays 1 except for presale (sale
                    // type 2): 11 when the full-payment row is visible, in which case the response
                    // total is replaced by mOrderTotalMoney, goods plus freight as computed on
                    // this screen, and 6 when the deposit is being paid.
                    int type = 1;
                    if (mSaleType == 2) {
                        if (mLinearLayoutStageAll.getVisibility() == View.VISIBLE) {
                            type = 11;
                            t.getContent().setTotalMoney(mOrderTotalMoney);
                        } else {
                            type = 6;
                        }
                    }
                    PayDialogFragment fragment = PayDialogFragment.newInstance(type, t.getContent(), t.getContent().getTotalMoney(), t.getContent().getOrderNoList().get(0));
                    fragment.setCallbacks(new PayDialogFragment.Callbacks() {
                        @Override
                        public void onDialogDismiss() {
                            finish();
                        }

                        @Override
                        public void onPaySuccess() {
                            finish();
                        }

                    });
                    fragment.show(getSupportFragmentManager(), "PayDialogFragment");
                }
            }

            @Override
            public void onFailure(String error) {
                LLog.d(TAG, error);
                mMyLoadingDialog.closeDialog();
                ToastUtil.showToast(error);
            }
        });

        // Both address presenters feed showAddressInfo, which stores the address id and then
        // requests shipping data for it.
        mShoppingDefaultAddressPresenter = new ShoppingDefaultAddressPresenter(new ShoppingDefaultAddressView() {

            @Override
            public void onGetShoppingDefaultAddressViewSuccess(AbsBaseModel<FindAddressListModel.ContentBeanX.ContentBean> shoppingDefaultAddressModel) {
                showAddressInfo(shoppingDefaultAddressModel);
            }

            @Override
            public void onGetShoppingDefaultAddressViewFail(String error) {
                LLog.d(TAG, error);
                ToastUtil.showToast(error);
            }

        });

        mGetAddressPresenter = new GetAddressPresenter(new GetAddressView() {
            @Override
            public void onSuccess(AbsBaseModel<FindAddressListModel.ContentBeanX.ContentBean> contentBeanXContentBeanAbsBaseModel) {
                showAddressInfo(contentBeanXContentBeanAbsBaseModel);
            }

            @Override
            public void onFailure(String error) {
                LLog.d(TAG, error);
                ToastUtil.showToast(error);
            }
        });

        // Shipping callbacks: both paths close the loading dialog, hide the progress bar and show
        // the freight detail line, so the line always reflects the latest request.
        mGetGoodsShippingInfoPresenter = new GetGoodsShippingInfoPresenter(new GetGoodsShippingInfoView() {
            @Override
            public void onSuccess(AbsNewBaseModel<HashMap<Integer, FreightInfoModel>> freightInfoModelAbsNewBaseModel) {
                mMyLoadingDialog.closeDialog();
                mProcessBar.setVisibility(View.GONE);
                mLinearLayoutExpressDetailInfo.setVisibility(View.VISIBLE);
                // The response maps specification key id to freight info and only the current
                // specification's entry is read; a missing key yields null, which initExpressData
                // treats as no freight data, while an empty map leaves mFreightInfoModel and the
                // freight views as they were.
                if (freightInfoModelAbsNewBaseModel.getContent().getContent().size() > 0) {
                    mFreightInfoModel = freightInfoModelAbsNewBaseModel.getContent().getContent().get(mSpecificationBean.getGoodsMultiSpecificationKeyID());
                    initExpressData();
                }

            }

            // On failure freight and totals are cleared and the error becomes the hint of the
            // detail line, whose text is emptied so the hint shows; tapping the line retries
            // getShippingData, and the empty total makes settlement show a notice instead of
            // submitting.
            @Override
            public void onFailure(String error) {
                LLog.d(TAG, error);
                mMyLoadingDialog.closeDialog();
                ToastUtil.showToast(error);
                mProcessBar.setVisibility(View.GONE);
                mLinearLayoutExpressDetailInfo.setVisibility(View.VISIBLE);
                mExpressTotal = 0;
                mTextViewExpressPrice.setText(null);
                mOrderTotalMoney = 0;
                mTextViewTotalMoney.setText(null);
                mTextViewExpressDetailInfo.setHint(error);
                mTextViewExpressDetailInfo.setText("");
                mTextViewExpressDetailInfo.requestLayout();
                mLinearLayoutExpressDetailInfo.setOnClickListener((v) -> getShippingData());
            }
        });

        initView();

    }

    /**
     * Applies mFreightInfoModel to the screen in three parts: send-time text, then either a
     * blocking error or the delivery-method list with freight, then the quantity tip for the
     * pricing method. A null model clears freight and totals and returns before any of these.
     */
    private void initExpressData() {
        if (mFreightInfoModel == null) {
            //没有得到包邮信息
            mExpressTotal = 0;
            mTextViewExpressPrice.setText(null);
            mOrderTotalMoney = 0;
            mTextViewTotalMoney.setText(null);
            return;
        }
        if (!TextUtils.isEmpty(mFreightInfoModel.getSendTimeDescription())) {
            // An empty send-time description hides the send-time line, which also makes submission
            // send null for it.
            mTextViewSendTime.setVisibility(View.VISIBLE);
            try {
                // Presale specifications (sale type 2) show the presale delivery time up to its
                // first space when delivery mode is 1, otherwise a day count after paying the
                // balance (ratio below 100) or after paying (ratio 100); other sale types wrap the
                // server's description. An exception from this chain is only printed, leaving the
                // previous text in place.
                mTextViewSendTime.setText(mSpecificationBean.getSaleType() == 2 ?
                        "预售发货日期(" +
                                (mSpecificationBean.getDeliveryMode() == 1 ?
                                        mSpecificationBean.getPresaleDeliveryTime().split(" ")[0] :
                                        (mSpecificationBean.getPrepaymentRatio() != 100 ? "付尾款后" : "付款后") + mSpecificationBean.getDuration() + "天") + ")"
                        : "付款后" + mFreightInfoModel.getSendTimeDescription() + "发货");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mTextViewSendTime.setVisibility(View.GONE);
        }
        // A top-level error blocks ordering: it fills the detail line, tapping the line opens the
        // detail dialog for the model's deal-with code, a notice dialog shows the same text at
        // once, and freight and totals are cleared so settlement is refused.
        if (!TextUtils.isEmpty(mFreightInfoModel.getErrorInfo())) {
            mTextViewExpressDetailInfo.setHint("");
            mTextViewExpressDetailInfo.setText(Html.fromHtml(mFreightInfoModel.getErrorInfo()));
            mTextViewExpressDetailInfo.requestLayout();
            mLinearLayoutExpressDetailInfo.setOnClickListener((v) -> {
                showDetailDialog(mFreightInfoModel.getErrorDetailInfo(), mFreightInfoModel.getDealWithCode());
            });
            new MaterialDialog.Builder(OrderConfirmMergeActivity.this).title("温馨提示").content(mTextViewExpressDetailInfo.getText()).positiveText("确定").show();
            mExpressTotal = 0;
            mTextViewExpressPrice.setText(null);
            mOrderTotalMoney = 0;
            mTextViewTotalMoney.setText(null);
        } else {
            // Menu entries start with one entry of type -1, then express when express info exists
            // and merchant delivery when merchant info exists. A local shipping method of -1 means
            // nothing is chosen yet and resolves to express (0) when offered, otherwise to
            // merchant (1); because express is resolved first, the merchant entry is checked only
            // when it was already chosen or express is missing.
            List<ChoiceMenuBean> data = new ArrayList<>();
            data.add(new ChoiceMenuBean(-1, false));
            if (mFreightInfoModel.getExpressInfo() != null) {
                data.add(new ChoiceMenuBean(0, "快递配送", mSpecificationBean.getLocalShippingMethod() == -1 || mSpecificationBean.getLocalShippingMethod() == 0));
                mSpecificationBean.setLocalShippingMethod(mSpecificationBean.getLocalShippingMethod() == -1 ? 0 : mSpecificationBean.getLocalShippingMethod());
            }
            if (mFreightInfoModel.getMerchantInfo() != null) {
                if (mFreightInfoModel.getExpressInfo() == null) {
                    //没有快递配送，就默认选中商家
                    data.add(new ChoiceMenuBean(1, "商家配送", mSpecificationBean.getLocalShippingMethod() == -1 || mSpecificationBean.getLocalShippingMethod() == 1));
                    mSpecificationBean.setLocalShippingMethod(mSpecificationBean.getLocalShippingMethod() == -1 ? 1 : mSpecificationBean.getLocalShippingMethod());
                } else {
                    data.add(new ChoiceMenuBean(1, "商家配送", mSpecificationBean.getLocalShippingMethod() == -1 || mSpecificationBean.getLocalShippingMethod() == 1));
                }
            }
            // Every method other than 0 is labelled merchant delivery, including a -1 left
            // unresolved when neither info exists; initExpressViews then falls to its default
            // branch and clears the totals.
            mTextViewPostage.setText(mSpecificationBean.getLocalShippingMethod() == 0 ? "快递配送" : "商家配送");
            initExpressViews(mSpecificationBean.getLocalShippingMethod());
            // The popup is rebuilt on each tap over the same data list, so check marks persist
            // between openings. The title row only dismisses; a content row unchecks all entries,
            // checks the tapped one, stores its type as the local shipping method, recomputes
            // freight and relabels the row.
            mLinearLayoutPostage.setOnClickListener((v) -> {
                SelectPostagePopMenuAdapter adapter = new SelectPostagePopMenuAdapter(data);
                adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                    if (view.getId() == R.id.relative_layout_title) {
                        //隐藏popup
                        mPostageTypePopMenu.dismiss();
                    } else if (view.getId() == R.id.linear_layout_content) {
                        //关闭弹窗
                        for (ChoiceMenuBean choiceMenuBean : data) {
                            choiceMenuBean.check = false;
                        }
                        data.get(position).check = true;
                        mSpecificationBean.setLocalShippingMethod(data.get(position).type);
                        initExpressViews(data.get(position).type);
                        mTextViewPostage.setText(mSpecificationBean.getLocalShippingMethod() == 0 ? "快递配送" : "商家配送");
                        mPostageTypePopMenu.dismiss();
                    }
                });
                //创建布局传入进入，弹窗选中了之后，进行请求对应的ui为选中状态的界面，并刷新界面
                mPostageTypePopMenu = new CommonRecyclerViewPopMenu<>(this, adapter);
                mPostageTypePopMenu.setPopupGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                mPostageTypePopMenu.setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE);
                mPostageTypePopMenu.setOffsetY(-ScreenUtils.dp2px(8f).intValue());
                mPostageTypePopMenu.setBackgroundColor(getResources().getColor(R.color.transparency_40));
                mPostageTypePopMenu.showPopupWindow(v);
            });
            // The arrow shows only when both methods are offered: the -1 entry plus two methods
            // makes three entries, while a single method leaves two.
            if (data.size() > 2) {
                mImageViewPostageArrow.setVisibility(View.VISIBLE);
            } else {
                mImageViewPostageArrow.setVisibility(View.GONE);
            }

            // The quantity tip is quantity times specification content, with content 0 taken as 1,
            // followed by the unit. Per-package pricing truncates to an int, e.g. quantity 3 with
            // content 0.5 gives 1.5 and shows 1; weight pricing formats with 3 decimals and volume
            // pricing with 1. Other pricing methods leave the tip unchanged.
            switch (mFreightInfoModel.getPricingMethod()) {//计价方式:0.按包计价,1.按重量计价,2.按体积计价
                case 0: {
                    mTextViewExpressTip.setText(Html.fromHtml("（包含：" + ((int) (mSpecificationBean.getLocalVolume() * (mSpecificationBean.getSpecificationContent() == 0 ? 1 : mSpecificationBean.getSpecificationContent()))) + mSpecificationBean.getUnit() + "）"));
                    break;
                }
                case 1: {
                    mTextViewExpressTip.setText(Html.fromHtml("（包含：" + StringUtils.doubleToString(mSpecificationBean.getLocalVolume() * (mSpecificationBean.getSpecificationContent() == 0 ? 1 : mSpecificationBean.getSpecificationContent()), 3) + mSpecificationBean.getUnit() + "）"));
                    break;
                }
                case 2: {
                    mTextViewExpressTip.setText(Html.fromHtml("（包含：" + StringUtils.doubleToString(mSpecificationBean.getLocalVolume() * (mSpecificationBean.getSpecificationContent() == 0 ? 1 : mSpecificationBean.getSpecificationContent()), 1) + mSpecificationBean.getUnit() + "）"));
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }

    /**
     * 配送方式选择后，对快递费进行处理
     */
    public void initExpressViews(int deliverWay) {
        // Conditional shipping info, when present, overrides both methods: its freight is used
        // whatever deliverWay is, and the detail line is left untouched.
        if (mFreightInfoModel.getConditionalShippingInfo() != null) {
            mExpressTotal = mFreightInfoModel.getConditionalShippingInfo().getFreight();
            mTextViewExpressPrice.setText(FengUtils.getPriceSpanny(StringUtils.floattostring(mExpressTotal, false), false));
            mOrderTotalMoney = mCommodityTotalMoney + mExpressTotal;
            mTextViewTotalMoney.setText(FengUtils.getPriceSpanny(StringUtils.floattostring(mOrderTotalMoney, false), true, true));
            return;
        }

        FreightInfoModel.BaseInfo baseInfo;
        switch (deliverWay) {
            case 0: {// 0=快递;  1=商家配送
                baseInfo = mFreightInfoModel.getExpressInfo();
                break;
            }
            case 1: {
                baseInfo = mFreightInfoModel.getMerchantInfo();
                break;
            }
            default: {
                baseInfo = null;
            }
        }
        if (baseInfo != null) {
            // Deal-with code 99 issues a new shipping request instead of rendering this info; the
            // new response comes back through initExpressData.
            if (baseInfo.getDealWithCode() == 99) {
                getShippingData();
                return;
            }
            // A per-method error is handled like the top-level one in initExpressData: text and
            // click target on the detail line, an immediate notice dialog, and cleared freight and
            // totals.
            if (!TextUtils.isEmpty(baseInfo.getErrorInfo())) {
                mTextViewExpressDetailInfo.setHint("");
                mTextViewExpressDetailInfo.setText(Html.fromHtml(baseInfo.getErrorInfo()));
                mTextViewExpressDetailInfo.requestLayout();
                mLinearLayoutExpressDetailInfo.setOnClickListener((v) -> {
                    showDetailDialog(baseInfo.getErrorDetailInfo(), baseInfo.getDealWithCode());
                });
                new MaterialDialog.Builder(OrderConfirmMergeActivity.this).title("温馨提示").content(mTextViewExpressDetailInfo.getText()).positiveText("确定").show();
                mExpressTotal = 0;
                mTextViewExpressPrice.setText(null);
                mOrderTotalMoney = 0;
                mTextViewTotalMoney.setText(null);

            } else {
                // Normal case: the simple info is shown, tapping the line opens the detail info,
                // and the total becomes goods plus this method's freight, e.g. goods 20.00 plus
                // freight 5.00 gives 25.00.
                mTextViewExpressDetailInfo.setHint("");
                mTextViewExpressDetailInfo.setText(Html.fromHtml(baseInfo.getSimpleInfo()));
                mTextViewExpressDetailInfo.requestLayout();
                mLinearLayoutExpressDetailInfo.setOnClickListener(v -> showDetailDialog(baseInfo.getDetailInfo(), baseInfo.getDealWithCode()));
                mExpressTotal = baseInfo.getFreight();
                mTextViewExpressPrice.setText(FengUtils.getPriceSpanny(StringUtils.floattostring(mExpressTotal, false), false));
                mOrderTotalMoney = mCommodityTotalMoney + mExpressTotal;
                mTextViewTotalMoney.setText(FengUtils.getPriceSpanny(StringUtils.floattostring(mOrderTotalMoney, false), true, true));
            }

        } else {
            // An unknown method, such as an unresolved -1, or no info for the chosen method,
            // clears freight and totals, which stops settlement.
            mExpressTotal = 0;
            mTextViewExpressPrice.setText(null);
            mOrderTotalMoney = 0;
            mTextViewTotalMoney.setText(null);

        }
    }

    /**
     * Picks the dialog by deal-with code, rendering the detail text as HTML. Codes 1 and 2 offer
     * to open the address manager for a result under REQUEST_CODE_ADDRESS; codes 0, 3 and 4 only
     * inform; any other code shows nothing.
     */
    private void showDetailDialog(String detailInfo, int dealWithCode) {
        switch (dealWithCode) {
            case 0: {
                // 0=默认;
                new MaterialDialog.Builder(OrderConfirmMergeActivity.this).title("信息").content(Html.fromHtml(detailInfo)).positiveText("明白").show();
                break;
            }
            case 1: {
                // 1=没有添加收货地址;
                new MaterialDialog.Builder(OrderConfirmMergeActivity.this).title("请添加收货地址").content(Html.fromHtml(detailInfo)).positiveText("去添加").negativeText("取消").onPositive(
                        (dialog, which) -> startActivityForResult(AddressManagerActivity.newIntent(OrderConfirmMergeActivity.this, true, true), REQUEST_CODE_ADDRESS)
                ).show();
                break;
            }
            case 2: {
                // 2=需要选择新的收货地址
                new MaterialDialog.Builder(OrderConfirmMergeActivity.this).title("请选择新的收货地址").content(Html.fromHtml(detailInfo)).positiveText("去选择").negativeText("取消").onPositive(
                        (dialog, which) -> startActivityForResult(AddressManagerActivity.newIntent(OrderConfirmMergeActivity.this, true, true), REQUEST_CODE_ADDRESS)
                ).show();
                break;
            }
            case 3: {
                // 3=商家配送以下范围，超出地区不发货
                new MaterialDialog.Builder(OrderConfirmMergeActivity.this).title("商家配送以下范围，超出地区不发货").content(Html.fromHtml(detailInfo)).positiveText("明白").show();
                break;
            }
            case 4: {
                // 4=收货地址超出配送范围
                new MaterialDialog.Builder(OrderConfirmMergeActivity.this).title("收货地址超出配送范围").content(Html.fromHtml(detailInfo)).positiveText("明白").show();
                break;
            }

        }
    }

    /**
     * Renders an address response. With content, fields are filled only when non-empty, the id
     * becomes the user's local address id and shipping is requested again; without content the
     * address block is hidden, the add button shown and the add-address prompt raised.
     */
    private void showAddressInfo(AbsBaseModel<FindAddressListModel.ContentBeanX.ContentBean> shoppingDefaultAddressModel) {
        if (shoppingDefaultAddressModel.getContent() != null) {
            if (!TextUtils.isEmpty(shoppingDefaultAddressModel.getContent().getReceive())) {
                mTextViewNameRecieve.setText(shoppingDefaultAddressModel.getContent().getReceive());
                mTextViewNameRecieve.requestLayout();
            }

            // Without a phone, or later without a full address, the phone line gets a hint asking
            // the user to set a default address.
            if (!TextUtils.isEmpty(shoppingDefaultAddressModel.getContent().getReceivephone())) {
                mTextViewPhone.setText(shoppingDefaultAddressModel.getContent().getReceivephone());
            } else {
                mTextViewPhone.setHint("请设置默认地址");
            }

            // The location icon shows only when both latitude and longitude are non-empty.
            if ((!TextUtils.isEmpty(shoppingDefaultAddressModel.getContent().getLatitude()) && !TextUtils.isEmpty(shoppingDefaultAddressModel.getContent().getLongitude()))) {
                mImageViewLocation.setVisibility(View.VISIBLE);
            } else {
                mImageViewLocation.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(shoppingDefaultAddressModel.getContent().getWithaddress())) {
                Spanny spanny = new Spanny();
                if (shoppingDefaultAddressModel.getContent().getIsDefault() == 1) {
                    // Default addresses get a "默认" (default) badge drawn to a bitmap and placed as
                    // a baseline-aligned image span over a leading space.
                    spanny.append(" ", new ImageSpan(OrderConfirmMergeActivity.this, FengUtils.getTextViewBitmap("默认", 9f, getResources().getColor(R.color.black_v1), R.drawable.shape_stroke2dp_black), ImageSpan.ALIGN_BASELINE));
                }
                // Spaces are removed from the province, city and area string, e.g. "A B C" becomes
                // "ABC"; the string itself must be non-null.
                spanny.append(shoppingDefaultAddressModel.getContent().getProvinceCityArea().replaceAll(" ", ""));
                mTextViewPca.setText(spanny);
                mTextViewAddress.setText(shoppingDefaultAddressModel.getContent().getDetailedAddress());
                mTextViewAddressTip.setText(shoppingDefaultAddressModel.getContent().getWithaddress());
                // An invisible tip bar is changed to GONE; the scroll listener in initView decides
                // later when to show it.
                if (mLinearLayoutAddressTip.getVisibility() == View.INVISIBLE)
                    mLinearLayoutAddressTip.setVisibility(View.GONE);
            } else {
                mTextViewPhone.setHint("请设置默认地址");
            }
            mLinearLayoutAddress.setVisibility(View.VISIBLE);
            mBtnAddAddress.setVisibility(View.GONE);
            // The stored id is what settlement checks and what shipping and order requests send.
            FengViewModel.getUserBean().setLocalAddressId(shoppingDefaultAddressModel.getContent().getAddressID());
            getShippingData();
        } else {
            mLinearLayoutAddress.setVisibility(View.GONE);
            mBtnAddAddress.setVisibility(View.VISIBLE);
            // The prompt is built once; later empty results show it again only when isCancelled()
            // reports true.
            if (mNeedAddressDialog == null) {
                mNeedAddressDialog = new MaterialDialog.Builder(this)
                        .cancelable(false)
                        .autoDismiss(false)
                        .content("请添加收货地址")
                        .positiveText("马上添加")
                        .negativeText("取消")
                        .positiveColorRes(R.color.red)
                        .negativeColorRes(R.color.gray)
                        .onPositive((dialog1, which) -> {
                            Intent intent = AddressManagerActivity.newIntent(OrderConfirmMergeActivity.this, true, true);
                            // The literal 1024 equals REQUEST_CODE_ADDRESS, so the result reaches
                            // onActivityResult.
                            startActivityForResult(intent, 1024);
                        })
                        .onNegative((dialog, which) -> dialog.dismiss())
                        .show();
            } else {
                if (mNeedAddressDialog.isCancelled()) {
                    mNeedAddressDialog.show();
                }
            }

        }
    }

    /**
     * Undoes the EventBus registration from onCreate and detaches each of the five presenters
     * created there.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        postOrderTuangouPresenter.detachPresenter();
        mSubmitOrdersPresenter.detachPresenter();
        mShoppingDefaultAddressPresenter.detachPresenter();
        mGetAddressPresenter.detachPresenter();
        mGetGoodsShippingInfoPresenter.detachPresenter();
    }

    /**
     * Handles address manager results with RESULT_OK for REQUEST_CODE_ADDRESS. A returned address
     * is applied directly. Otherwise, if the deleted address was the current one, the local id is
     * reset to 0 and the default is fetched; if an address was added while none is selected, the
     * default is fetched. Other results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_ADDRESS) {
            if (data != null) {
                FindAddressListModel.ContentBeanX.ContentBean addressModel = (FindAddressListModel.ContentBeanX.ContentBean)
                        data.getSerializableExtra("shipping_address_model");
                int addressId = data.getIntExtra("delete_address_id", 0);
                int addAddress = data.getIntExtra("add_address", 0);
                if (addressModel != null) {
                    setAddress(addressModel);
                } else {
                    if (addressId != 0 && addressId == FengViewModel.getUserBean().getLocalAddressId()) {
                        //更新默认地址
                        FengViewModel.getUserBean().setLocalAddressId(0);
                        getDefaultAddress();
                    } else if (addAddress != 0) {
                        if (FengViewModel.getUserBean().getLocalAddressId() == 0)
                            getDefaultAddress();
                    }
                }
            }
        }
    }

    /**
     * Sets up the loading dialog, scroll behaviour and quantity controls, then calls initData and
     * initClick; initData must come after the loading dialog is created because getShippingData
     * shows it.
     */
    private void initView() {
        mMyLoadingDialog = new MyLoadingDialog(this, true);
        mScrollViewContainer.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The tip bar shows once the scroll passes the address block's height minus the
                // tip bar's height, and only when tip text exists; e.g. block 300px and tip 60px
                // show it from scrollY 240. Above that point it is hidden.
                if (scrollY >= (mLinearLayoutAddress.getHeight() - mLinearLayoutAddressTip.getHeight())) {
                    if (!TextUtils.isEmpty(mTextViewAddressTip.getText())) {
                        if (mLinearLayoutAddressTip.getVisibility() != View.VISIBLE)
                            mLinearLayoutAddressTip.setVisibility(View.VISIBLE);
                    } else {
                        if (mLinearLayoutAddressTip.getVisibility() == View.VISIBLE)
                            mLinearLayoutAddressTip.setVisibility(View.GONE);
                    }
                } else if (mLinearLayoutAddressTip.getVisibility() == View.VISIBLE)
                    mLinearLayoutAddressTip.setVisibility(View.GONE);
            }
        });
        // Touching the scroll area hides the keyboard; returning false lets the scroll view still
        // handle the touch.
        mScrollViewContainer.setOnTouchListener((v, event) -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(mScrollViewContainer.getWindowToken(), 0);
            }
            return false;
        });
        mLinearLayoutAddressTip.setOnClickListener((v) -> {
            startActivityForResult(AddressManagerActivity.newIntent(OrderConfirmMergeActivity.this, true, true), REQUEST_CODE_ADDRESS);

        });
        // Quantity validator: every change to the quantity text, from buttons, long presses, the
        // entry dialog or initData, is clamped here, saved as the local volume and followed by a
        // price refresh and a shipping request. A clamping setText re-enters this watcher, so a
        // clamp causes one more pass.
        mTextViewNumbers.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is skipped so parseInt never gets an empty string.
                if (s.length() == 0) {
                    return;
                }
                // Zero while stock exists becomes the minimum order quantity, or 1 when that is 0,
                // and the local volume is set to match.
                if (Integer.parseInt(mTextViewNumbers.getText().toString()) == 0 && mSpecificationBean.getInventory() > 0) {
                    mTextViewNumbers.setText((mSpecificationBean.getMoq() == 0 ? 1 : mSpecificationBean.getMoq()) + "");
                    mSpecificationBean.setLocalVolume(mSpecificationBean.getMoq() != 0 ? mSpecificationBean.getMoq() : 1);
                }
                // Sale type 4 caps to its activity limit when that is positive, with a toast, e.g.
                // limit 2 and entry 5 becomes 2, and otherwise caps to inventory with a toast;
                // other sale types are capped to inventory silently.
                if (mSpecificationBean.getSaleType() == 4) {
                    if (mSpecificationBean.getLocalActivityLimit() > 0 && Integer.parseInt(mTextViewNumbers.getText().toString()) > mSpecificationBean.getLocalActivityLimit()) {
                        ToastUtil.showToast("该商品限购" + mSpecificationBean.getLocalActivityLimit() + "份");
                        mTextViewNumbers.setText(mSpecificationBean.getLocalActivityLimit() + "");
                    } else if (Integer.parseInt(mTextViewNumbers.getText().toString()) > mSpecificationBean.getInventory()) {
                        ToastUtil.showToast("购买量不能大于库存");
                        mTextViewNumbers.setText(mSpecificationBean.getInventory() + "");
                    }
                } else {
                    if (Integer.parseInt(mTextViewNumbers.getText().toString()) > mSpecificationBean.getInventory()) {
                        mTextViewNumbers.setText(mSpecificationBean.getInventory() + "");
                    }
                }
                // Both buttons are reset to the active colour, then greyed at the bounds: minus at
                // or below the minimum order quantity, plus at or above inventory.
                mTextViewReduce.setTextColor(getResources().getColor(R.color.black_v1));
                mTextViewAdd.setTextColor(getResources().getColor(R.color.black_v1));
                if (Integer.parseInt(mTextViewNumbers.getText().toString()) <= mSpecificationBean.getMoq()) {
                    mTextViewReduce.setTextColor(getResources().getColor(R.color.grey_v4));

                }

                if (Integer.parseInt(mTextViewNumbers.getText().toString()) >= mSpecificationBean.getInventory()) {
                    mTextViewAdd.setTextColor(getResources().getColor(R.color.grey_v4));
                }
                // The clamped value becomes the local volume used by pricing, shipping and order
                // submission.
                mSpecificationBean.setLocalVolume(Integer.parseInt(mTextViewNumbers.getText().toString()));
                initPriceViews();
                getShippingData();
            }
        });
        // Tapping the number opens an entry dialog bounded by the minimum order quantity and
        // inventory and starting at the current value, or at the minimum when empty; a sold-out
        // specification only gets a toast. The chosen value is written back and passes through the
        // watcher.
        mTextViewNumbers.setOnClickListener((v) -> {
            if (mSpecificationBean.getInventory() == 0) {
                ToastUtil.showToast("该规格已售罄");
                return;
            }
            ModityShopcarNumDialogFragment modityShopcarNumDialogFragment = new ModityShopcarNumDialogFragment(
                    mSpecificationBean.getMoq(),
                    mSpecificationBean.getInventory(),
                    TextUtils.isEmpty(mTextViewNumbers.getText()) ? mSpecificationBean.getMoq() : Integer.parseInt(mTextViewNumbers.getText().toString()),
                    true);
            modityShopcarNumDialogFragment.setDialogClickLisenter(num -> {
                mTextViewNumbers.setText(num + "");
                modityShopcarNumDialogFragment.dismiss();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(mTextViewNumbers.getWindowToken(), 0);
                }
            });
            modityShopcarNumDialogFragment.show(getSupportFragmentManager(), "modityShopcarNumDialogFragment");
        });
        // Plus adds one while below inventory. Sale type 4 also checks a positive activity limit
        // and turns an empty field into 1; other sale types turn an empty field into the minimum
        // order quantity, or 1 when that is 0. The watcher then applies its clamps.
        mTextViewAdd.setOnClickListener((v) -> {

            if (mSpecificationBean.getSaleType() == 4) {
                if (mTextViewNumbers.getText().toString().length() > 0) {
                    if (mSpecificationBean.getLocalActivityLimit() > 0 && Integer.parseInt(mTextViewNumbers.getText().toString()) > mSpecificationBean.getLocalActivityLimit()) {
                        ToastUtil.showToast("该商品限购" + mSpecificationBean.getLocalActivityLimit() + "份");
                        mTextViewNumbers.setText(mSpecificationBean.getLocalActivityLimit() + "");
                    } else if (Integer.parseInt(mTextViewNumbers.getText().toString()) < mSpecificationBean.getInventory()) {
                        mTextViewNumbers.setText((Integer.parseInt(mTextViewNumbers.getText().toString()) + 1) + "");
                    } else {
                        ToastUtil.showToast("不能大于库存");
                    }
                } else {
                    mTextViewNumbers.setText("1");
                }
            } else {
                if (mTextViewNumbers.getText().toString().length() > 0) {
                    if (Integer.parseInt(mTextViewNumbers.getText().toString()) < mSpecificationBean.getInventory()) {
                        mTextViewNumbers.setText((Integer.parseInt(mTextViewNumbers.getText().toString()) + 1) + "");
                    } else {
                        ToastUtil.showToast(mSpecificationBean.getSaleType() == 2 ? "不能大于可预订数量" : "不能大于库存");
                    }
                } else {
                    mTextViewNumbers.setText((mSpecificationBean.getMoq() != 0 ? mSpecificationBean.getMoq() : 1) + "");
                }
            }
        });
        // Long press on plus jumps to inventory and vibrates briefly; for sale type 4 the watcher
        // then caps to any positive activity limit.
        mTextViewAdd.setOnLongClickListener((v) -> {
            mTextViewNumbers.setText(mSpecificationBean.getInventory() + "");
            try {
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                if (vibrator != null) {
                    vibrator.vibrate(VIBRATE_DURATION);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        });

        // Long press on minus resets to the minimum order quantity; when that is 0 and stock
        // exists, the watcher turns it into 1.
        mTextViewReduce.setOnLongClickListener((v) -> {
            //数量清空, 给保底数量
            mTextViewNumbers.setText(mSpecificationBean.getMoq() + "");
            try {
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                if (vibrator != null) {
                    vibrator.vibrate(VIBRATE_DURATION);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        });
        // Minus subtracts one only while the value is above the minimum order quantity; an empty
        // field does nothing.
        mTextViewReduce.setOnClickListener((v) -> {
            if (mTextViewNumbers.getText().toString().length() > 0) {
                if (Integer.parseInt(mTextViewNumbers.getText().toString()) > mSpecificationBean.getMoq()) {
                    mTextViewNumbers.setText((Integer.parseInt(mTextViewNumbers.getText().toString()) - 1) + "");
                } else {
                    ToastUtil.showToast("不能小于起订量");
                }
            }
        });
        initData();
        initClick();
    }

    /**
     * Wires settlement and the two address entry points; settlement checks the address, then the
     * payable total, then dispatches on buy type.
     */
    private void initClick() {
        mButtonSettlement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A local address id of 0 means no address is selected: the add-address prompt is
                // shown and nothing is submitted, and a new prompt is built only when none exists
                // or the last one was cancelled.
                if (FengViewModel.getUserBean().getLocalAddressId() == 0) {
                    if (mNeedAddressDialog == null || mNeedAddressDialog.isCancelled()) {
                        mNeedAddressDialog = new MaterialDialog.Builder(OrderConfirmMergeActivity.this)
                                .cancelable(false)
                                .autoDismiss(false)
                                .content("请添加收货地址")
                                .positiveText("马上添加")
                                .negativeText("取消")
                                .positiveColorRes(R.color.red)
                                .negativeColorRes(R.color.gray)
                                .onPositive((dialog1, which) -> {
                                    Intent intent = AddressManagerActivity.newIntent(OrderConfirmMergeActivity.this, true, true);
                                    startActivityForResult(intent, 1024);
                                })
                                .onNegative((dialog, which) -> dialog.dismiss())
                                .show();
                    }
                    return;
                }
                // Empty total text is the unpayable state left by the freight error paths, so the
                // current detail text is shown in a notice instead of submitting.
                if (TextUtils.isEmpty(mTextViewTotalMoney.getText())) {
                    new MaterialDialog.Builder(OrderConfirmMergeActivity.this).title("温馨提示").content(mTextViewExpressDetailInfo.getText()).positiveText("确定").show();
                    return;
                }
                // Buy type 1 submits a one-item list with the address id, agency UUID, and the
                // specification's id, quantity, delivery method, remark and send-time text; an
                // empty remark or send time is sent as null.
                if (type == 1) {
                    mMyLoadingDialog.showDialog();
                    mSubmitOrdersPresenter.submitOrders(new RequestSubmitOrderModel(
                            FengViewModel.getUserBean().getLocalAddressId(),
                            FengSettings.getShareModel().getAgencyUUID(),
                            Collections.singletonList(new RequestSubmitOrderModel.SubmitOrder(
                                    mSpecificationBean.getGoodsMultiSpecificationKeyID(),
                                    mSpecificationBean.getLocalVolume(),
                                    mSpecificationBean.getLocalShippingMethod(),
                                    TextUtils.isEmpty(mEditTextLanguage.getText()) ? null : mEditTextLanguage.getText().toString(),
                                    TextUtils.isEmpty(mTextViewSendTime.getText()) ? null : mTextViewSendTime.getText().toString())
                            )
                    ).toString(true));

                } else if (type == 3) {
                    // Buy type 3 joins groupBean's group with its keyID and buy type 4 starts a
                    // new group, both sending address, remark, quantity, merchant and delivery
                    // method; other buy types do nothing on tap.
                    postOrderTuangouPresenter.postOrderJoinGroup(
                            FengViewModel.getUserBean().getUserID(), mSpecificationBean.getGoodsID() + "",
                            mSpecificationBean.getGoodsMultiSpecificationKeyID(),
                            FengViewModel.getUserBean().getLocalAddressId() + "",
                            TextUtils.isEmpty(mEditTextLanguage.getText()) ? null : mEditTextLanguage.getText().toString(),
                            mSpecificationBean.getLocalVolume() + "",
                            groupBean.keyID + "",
                            mSpecificationBean.getMerchantID(),
                            mSpecificationBean.getLocalShippingMethod());
                } else if (type == 4) {
                    postOrderTuangouPresenter.postOrderStartGroup(
                            FengViewModel.getUserBean().getUserID(), mSpecificationBean.getGoodsID() + "",
                            mSpecificationBean.getGoodsMultiSpecificationKeyID(),
                            FengViewModel.getUserBean().getLocalAddressId() + "",
                            TextUtils.isEmpty(mEditTextLanguage.getText()) ? null : mEditTextLanguage.getText().toString(),
                            Integer.parseInt(mSpecificationBean.getLocalVolume() + ""),
                            mSpecificationBean.getMerchantID(),
                            mSpecificationBean.getLocalShippingMethod());
                }
            }
        });
        // The address block and the add button both open the address manager for a
        // REQUEST_CODE_ADDRESS result.
        mLinearLayoutAddress.setOnClickListener((v) ->
                startActivityForResult(AddressManagerActivity.newIntent(OrderConfirmMergeActivity.this, true, true), REQUEST_CODE_ADDRESS)
        );
        mBtnAddAddress.setOnClickListener((v) ->
                startActivityForResult(AddressManagerActivity.newIntent(OrderConfirmMergeActivity.this, true, true), REQUEST_CODE_ADDRESS)
        );
    }


    /**
     * Fills the goods section from mSpecificationBean and the merchant model, sets up presale
     * rows, shows the join banner when a group is given, and starts loading the address, which
     * leads to a shipping request.
     */
    private void initData() {
        Glide.with(this).load(mSpecificationBean.getSpecificationImg()).into(mImageViewGoods);
        //店铺信息和商品信息
        CommodityContentGroupModel.ContentBean.MerchantModelBean merchantModelBean = mCommodityContentGroupModel.getContent().getMerchantModel();
        // The shop-type icon is loaded as a bitmap, passed to BitmapUtil.imageScale with a 14dp
        // value and placed before the shop name; if loading fails only the name is shown.
        Glide.with(this).asBitmap().load(ShopTypeModel.getShopTypeModelWith(merchantModelBean.getShopType()).getShopTypeIcon()).into(new MyCustomTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                Spanny spanny = new Spanny();
                spanny.append(" ", new ImageSpan(OrderConfirmMergeActivity.this, BitmapUtil.imageScale(resource, null, ScreenUtils.dp2px(14f).intValue()), ImageSpan.ALIGN_BASELINE));
                spanny.append(merchantModelBean.getShopName());
                mTextViewNameShop.setText(spanny);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                Spanny spanny = new Spanny();
                spanny.append(merchantModelBean.getShopName());
                mTextViewNameShop.setText(spanny);

            }
        });
        mTextViewName.setText(mCommodityDetailsModelBean.getGoodsName());
        // The wholesale badge span covers a space, followed by two spaces, only when wholesale
        // state is 1; otherwise it covers an empty string and adds nothing. A sale-type badge and
        // the specification description follow.
        Spanny wholeSaleTip = new Spanny(mSpecificationBean.getWholesaleState() == 1 ? " " : "", new ImageSpan(OrderConfirmMergeActivity.this, FengUtils.getStrokeBitmap("批发"), ImageSpan.ALIGN_BASELINE)).append(mSpecificationBean.getWholesaleState() == 1 ? "  " : "");
        Spanny spanny = wholeSaleTip.append(" ", new ImageSpan(OrderConfirmMergeActivity.this, FengUtils.getSaleTypeBitmap(mSpecificationBean.getSaleType(), 0, false), ImageSpan.ALIGN_BASELINE)).append(mSpecificationBean.getSpecificationDescribe());
        mTextViewSpecificationInfo.setText(spanny);
        mTextViewPrice.setText(FengUtils.getPriceSpanny(StringUtils.floattostring(mSpecificationBean.getPrice(), false)));
        //预售
        if (mGoodsSaleTypeBean.getSaleType() == 2) {
            mLinearLayoutPreSale.setVisibility(View.VISIBLE);
            if (mSpecificationBean.getPrepaymentRatio() == 100) {
                mLinearLayoutPreSalePay.setVisibility(View.GONE);
                mLinearLayoutStageAll.setVisibility(View.VISIBLE);
                mLinearLayoutStageOne.setVisibility(View.GONE);
                mLinearLayoutStageTwo.setVisibility(View.GONE);
                mLinearLayoutTimeLine.setVisibility(View.INVISIBLE);
                mTextViewCommodityPriceTitle.setText("全款");
            } else {
                mLinearLayoutPreSalePay.setVisibility(View.VISIBLE);
                mLinearLayoutStageTwo.setVisibility(View.VISIBLE);
                mLinearLayoutTimeLine.setVisibility(View.VISIBLE);
                mTextViewCommodityPriceTitle.setText("订金");
            }
        }

        // Setting the quantity text fires the watcher added in initView, which validates it and
        // already calls initPriceViews and getShippingData, so a shipping request is issued here
        // as well.
        mTextViewNumbers.setText(mSpecificationBean.getLocalVolume() + "");
        initPriceViews();

        // The seller's remark row shows only when the specification has a non-empty remark.
        if (!TextUtils.isEmpty(mSpecificationBean.getRemark())) {
            mTextViewRemark.setText(mSpecificationBean.getRemark());
            mLinearLayoutRemark.setVisibility(View.VISIBLE);
        } else {
            mLinearLayoutRemark.setVisibility(View.GONE);
        }

        if (groupBean != null) {
            try {
                mRelativeLayoutGroupList.setVisibility(View.VISIBLE);
                // Members still needed = required minus joined; e.g. 5 required and 3 joined gives
                // "还差 2" (still 2 short), while 1 or less says "仅差" (only short) and adds that
                // paying completes the group. Any exception while building the banner hides it.
                int number = (groupBean.chengTuanRenShu - groupBean.yiTuanRenShu);
                Spanny spannyGroup = new Spanny("您将加入")
                        .append(number > 1 ? "还差" : "仅差", new StyleSpan(Typeface.BOLD))
                        .append(number + "", new TypefaceSpan(ResourcesCompat.getFont(this, R.font.rubik)), new StyleSpan(Typeface.BOLD), new RelativeSizeSpan(1.3f))
                        .append("人", new StyleSpan(Typeface.BOLD))
                        .append("的拼单" + (number <= 1 ? "，支付成功即可拼成" : ""));
                mTextViewGroupTitle.setText(spannyGroup);
                // The extra-member slot shows only when more than one member is still needed; the
                // two avatars are the group's user and the current user.
                mRelativeLayoutWho.setVisibility(number <= 1 ? View.GONE : View.VISIBLE);
                Glide.with(this).load(groupBean.userImage).into(mImageViewGroupOne);
                Glide.with(this).load(FengViewModel.getUserBean().getUserImage()).into(mImageViewGroupTwo);
            } catch (Exception e) {
                e.printStackTrace();
                mRelativeLayoutGroupList.setVisibility(View.GONE);
            }
        }

        //如果添加了自定义地址,需要马上请求一次地址
        if (FengViewModel.getUserBean().getLocalAddressId() <= 0) {
            // With no stored address id (0 or less) the default address is fetched; otherwise the
            // stored address is reloaded and shipping is requested right away with that id.
            getDefaultAddress();
        } else {
            mGetAddressPresenter.getAddress(FengViewModel.getUserBean().getLocalAddressId());
            getShippingData();
        }
    }

    /**
     * Goods amount = price × quantity; for presale it becomes the deposit, amount × ratio / 100,
     * unless the full-payment row is visible. E.g. price 10, quantity 3 and ratio 30 give full 30,
     * deposit 9 and balance 21. The order total is not updated here; the following shipping
     * request does that.
     */
    private void initPriceViews() {
        mCommodityTotalMoney = mSpecificationBean.getPrice() * mSpecificationBean.getLocalVolume();
        if (mGoodsSaleTypeBean.getSaleType() == 2) {//预售特殊处理
            double preRate = mSpecificationBean.getPrepaymentRatio() / 100.000;
            double depositMoney = mCommodityTotalMoney * preRate;
            if (mLinearLayoutStageAll.getVisibility() != View.VISIBLE) {
                mCommodityTotalMoney = depositMoney;
            }
            // The full-price row always shows price × quantity, and the stage one and stage two
            // rows are filled only when the ratio is below 100.
            mTextViewStageAllPrice.setText(FengUtils.getPriceSpanny(StringUtils.floattostring(mSpecificationBean.getPrice() *
                    mSpecificationBean.getLocalVolume(), false), false));
            if (mSpecificationBean.getPrepaymentRatio() < 100) {

                mTextViewStageOnePrice.setText(FengUtils.getPriceSpanny(StringUtils.floattostring(depositMoney, false), false));
                double preTotal = mSpecificationBean.getPrice() * mSpecificationBean.getLocalVolume() * (1 - preRate);
                mTextViewStageTwoPrice.setText(FengUtils.getPriceSpanny(StringUtils.floattostring(preTotal, false), false));
            }

            // Toggle handlers are registered again on each call, so each captures the ratio of the
            // latest call; both recompute the goods amount from the current quantity, switch the
            // stage rows and titles, and add the current freight to give the total.
            mTextViewPayDeposit.setOnClickListener((v) -> {
                mCommodityTotalMoney = mSpecificationBean.getPrice() * mSpecificationBean.getLocalVolume() * preRate;
                mLinearLayoutStageAll.setVisibility(View.GONE);
                mLinearLayoutStageOne.setVisibility(View.VISIBLE);
                mLinearLayoutStageTwo.setVisibility(View.VISIBLE);
                mLinearLayoutTimeLine.setVisibility(View.VISIBLE);
                mTextViewPayDeposit.setBackground(getResources().getDrawable(R.drawable.shape_black_left_right_circle_stroke));
                mTextViewPayAll.setBackground(null);
                mTextViewCommodityPriceTitle.setText("订金");
                mTextViewCommodityPrice.setText(FengUtils.getPriceSpanny(StringUtils.floattostring(mCommodityTotalMoney, false), false));
                mOrderTotalMoney = mCommodityTotalMoney + mExpressTotal;
                mTextViewTotalMoney.setText(FengUtils.getPriceSpanny(StringUtils.floattostring(mOrderTotalMoney, false), true, true));
            });
            mTextViewPayAll.setOnClickListener((v) -> {
                mCommodityTotalMoney = mSpecificationBean.getPrice() * mSpecificationBean.getLocalVolume();
                mLinearLayoutStageAll.setVisibility(View.VISIBLE);
                mLinearLayoutStageOne.setVisibility(View.GONE);
                mLinearLayoutStageTwo.setVisibility(View.GONE);
                mLinearLayoutTimeLine.setVisibility(View.INVISIBLE);
                mTextViewPayDeposit.setBackground(null);
                mTextViewPayAll.setBackground(getResources().getDrawable(R.drawable.shape_black_left_right_circle_stroke));
                mTextViewCommodityPriceTitle.setText("全款");
                mTextViewCommodityPrice.setText(FengUtils.getPriceSpanny(StringUtils.floattostring(mCommodityTotalMoney, false), false));
                mOrderTotalMoney = mCommodityTotalMoney + mExpressTotal;
                mTextViewTotalMoney.setText(FengUtils.getPriceSpanny(StringUtils.floattostring(mOrderTotalMoney, false), true, true));
            });
        }
        // The goods line shows 2 decimals. For presale this is the deposit until the user picks
        // full payment, and a quantity change recomputes the amount for the selected toggle
        // state.
        mTextViewCommodityPrice.setText(FengUtils.getPriceSpanny(StringUtils.doubleToString(mCommodityTotalMoney, 2), false));
    }

    /**
     * The result arrives through the default address presenter's view in showAddressInfo.
     */
    private void getDefaultAddress() {
        mShoppingDefaultAddressPresenter.getShoppingDefaultAddress();
    }

    /**
     * Applies an address chosen in the address manager or posted on the EventBus: dismisses the
     * add-address prompt, fills the address block, stores the id as the local address id and
     * requests shipping. Unlike showAddressInfo, fields are set without empty checks, so the
     * province, city and area string must be non-null.
     */
    @Subscribe
    public void setAddress(FindAddressListModel.ContentBeanX.ContentBean shippingAddressContentModel) {
        if (mNeedAddressDialog != null) {
            mNeedAddressDialog.dismiss();
        }
        // The location icon shows only when both latitude and longitude are non-empty.
        if ((!TextUtils.isEmpty(shippingAddressContentModel.getLatitude()) && !TextUtils.isEmpty(shippingAddressContentModel.getLongitude()))) {
            mImageViewLocation.setVisibility(View.VISIBLE);
        } else {
            mImageViewLocation.setVisibility(View.GONE);
        }
        mLinearLayoutAddress.setVisibility(View.VISIBLE);
        mBtnAddAddress.setVisibility(View.GONE);
        mTextViewNameRecieve.setText(shippingAddressContentModel.getReceive());
        mTextViewPhone.setText(shippingAddressContentModel.getReceivephone());
        mTextViewAddress.setText(shippingAddressContentModel.getDetailedAddress());
        Spanny spanny = new Spanny();
        if (shippingAddressContentModel.getIsDefault() == 1) {
            spanny.append(" ", new ImageSpan(OrderConfirmMergeActivity.this, FengUtils.getTextViewBitmap("默认", 9f, getResources().getColor(R.color.black_v1), R.drawable.shape_stroke2dp_black), ImageSpan.ALIGN_BASELINE));
        }
        spanny.append(shippingAddressContentModel.getProvinceCityArea().replaceAll(" ", ""));
        mTextViewPca.setText(spanny);
        mTextViewAddressTip.setText(shippingAddressContentModel.getWithaddress());
        if (mLinearLayoutAddressTip.getVisibility() == View.INVISIBLE)
            mLinearLayoutAddressTip.setVisibility(View.GONE);
        FengViewModel.getUserBean().setLocalAddressId(shippingAddressContentModel.getAddressID());
        mTextViewNameRecieve.requestLayout();
        getShippingData();
    }

    public void getShippingData() {
        // A freight template id of 0 means no request: freight is 0, the total is goods only and
        // the freight detail line and arrow are hidden. The postage label follows the postage
        // state: 0 free shipping, 1 not free, 2 self pickup or pay on delivery. States 1 and 2
        // replace the freight price with a note to confirm with the merchant.
        if (mSpecificationBean.getFreightManagementKeyId() == 0) {
            mLinearLayoutExpressDetailInfo.setVisibility(View.GONE);
            mImageViewPostageArrow.setVisibility(View.GONE);
            mExpressTotal = 0;
            mTextViewExpressPrice.setText(FengUtils.getPriceSpanny(StringUtils.floattostring(mExpressTotal, false), false));
            mOrderTotalMoney = mCommodityTotalMoney + mExpressTotal;
            mTextViewTotalMoney.setText(FengUtils.getPriceSpanny(StringUtils.floattostring(mOrderTotalMoney, false), true, true));
            if (mSpecificationBean.getPostageState() == 0) {
                mTextViewPostage.setText("包邮");
            } else if (mSpecificationBean.getPostageState() == 1) {
                mTextViewPostage.setText("不包邮");
                mTextViewExpressPrice.setText("请与商家确认，以免耽误发货");
            } else if (mSpecificationBean.getPostageState() == 2) {
                mTextViewPostage.setText("自提或到付");
                mTextViewExpressPrice.setText("请与商家确认，以免耽误发货");
            }
            // Here the tip shows the raw quantity and unit, without the specification content used
            // by initExpressData.
            mTextViewExpressTip.setText(Html.fromHtml("（包含：" + mSpecificationBean.getLocalVolume() + mSpecificationBean.getUnit() + "）"));
            return;
        }
        // The loading dialog and progress bar stay up until the shipping presenter's view reports
        // success or failure.
        mMyLoadingDialog.showDialog();
        HashMap<Integer, int[]> goodsInfo = new HashMap<>();
        // One-entry map from specification key id to {quantity, local shipping method}; the method
        // can still be -1 before initExpressData resolves it.
        goodsInfo.put(mSpecificationBean.getGoodsMultiSpecificationKeyID(), new int[]{mSpecificationBean.getLocalVolume(), mSpecificationBean.getLocalShippingMethod()});
        //获取包邮信息
        mProcessBar.setVisibility(View.VISIBLE);
        // The posted model pairs the stored local address id with this map; its response reaches
        // the shipping callbacks built in onCreate.
        mGetGoodsShippingInfoPresenter.getGoodsShippingInfo(new PostGoodsShippingModel(
                FengViewModel.getUserBean().getLocalAddressId(),
                goodsInfo
        ).toString());
    }


    /**
     * Binds each view field to its id in the content layout; it must run after setContentView and
     * before any code reads these fields.
     */
    private void initViews() {
        mTemplateTitleBar = (TemplateTitleBar) findViewById(R.id.template_title_bar);
        mBtnAddAddress = (Button) findViewById(R.id.btn_add_address);
        mTextViewPca = (TextView) findViewById(R.id.text_view_pca);
        mImageViewLocation = (ImageView) findViewById(R.id.image_view_location);
        mTextViewAddress = (TextView) findViewById(R.id.text_view_address);
        mTextViewNameRecieve = (TextView) findViewById(R.id.text_view_name_recieve);
        mTextViewPhone = (TextView) findViewById(R.id.text_view_phone);
        mLinearLayoutAddress = (LinearLayout) findViewById(R.id.linear_layout_address);
        mTextViewGroupTitle = (TextView) findViewById(R.id.text_view_group_title);
        mImageViewGroupOne = (ImageView) findViewById(R.id.image_view_group_one);
        mImageViewGroupTwo = (ImageView) findViewById(R.id.image_view_group_two);
        mImageViewGroupWho = (ImageView) findViewById(R.id.image_view_group_who);
        mRelativeLayoutWho = (RelativeLayout) findViewById(R.id.relative_layout_who);
        mRelativeLayoutGroupList = (RelativeLayout) findViewById(R.id.relative_layout_group_list);
        mTextViewNameShop = (TextView) findViewById(R.id.text_view_name_shop);
        mImageViewGoods = (ImageView) findViewById(R.id.image_view_goods);
        mTextViewName = (TextView) findViewById(R.id.text_view_name);
        mTextViewSpecificationInfo = (TextView) findViewById(R.id.text_view_specification_info);
        mTextViewPrice = (TextView) findViewById(R.id.text_view_price);
        mTextViewReduce = (TextView) findViewById(R.id.text_view_reduce);
        mTextViewNumbers = (TextView) findViewById(R.id.text_view_numbers);
        mTextViewAdd = (TextView) findViewById(R.id.text_view_add);
        mTextViewSendTime = (TextView) findViewById(R.id.text_view_send_time);
        mTextViewPayDeposit = (TextView) findViewById(R.id.text_view_pay_deposit);
        mTextViewPayAll = (TextView) findViewById(R.id.text_view_pay_all);
        mLinearLayoutPreSalePay = (LinearLayout) findViewById(R.id.linear_layout_pre_sale_pay);
        mLinearLayoutTimeLine = (LinearLayout) findViewById(R.id.linear_layout_time_line);
        mTextViewStageOneTitle = (TextView) findViewById(R.id.text_view_stage_one_title);
        mTextViewStageOnePrice = (TextView) findViewById(R.id.text_view_stage_one_price);
        mLinearLayoutStageOne = (LinearLayout) findViewById(R.id.linear_layout_stage_one);
        mTextViewStageAllTitle = (TextView) findViewById(R.id.text_view_stage_all_title);
        mTextViewStageAllPrice = (TextView) findViewById(R.id.text_view_stage_all_price);
        mLinearLayoutStageAll = (LinearLayout) findViewById(R.id.linear_layout_stage_all);
        mTextViewStageTwoTitle = (TextView) findViewById(R.id.text_view_stage_two_title);
        mTextViewStageTwoPrice = (TextView) findViewById(R.id.text_view_stage_two_price);
        mLinearLayoutStageTwo = (LinearLayout) findViewById(R.id.linear_layout_stage_two);
        mLinearLayoutPreSale = (LinearLayout) findViewById(R.id.linear_layout_pre_sale);
        mTextViewPostage = (TextView) findViewById(R.id.text_view_postage);
        mImageViewPostageArrow = (ImageView) findViewById(R.id.image_view_postage_arrow);
        mLinearLayoutPostage = (LinearLayout) findViewById(R.id.linear_layout_postage);
        mProcessBar = (ProgressBar) findViewById(R.id.process_bar);
        mTextViewExpressDetailInfo = (TextView) findViewById(R.id.text_view_express_detail_info);
        mLinearLayoutExpressDetailInfo = (LinearLayout) findViewById(R.id.linear_layout_express_detail_info);
        mTextViewRemarkTip = (TextView) findViewById(R.id.text_view_remark_tip);
        mEditTextLanguage = (EditText) findViewById(R.id.edit_text_language);
        mTextViewRemark = (TextView) findViewById(R.id.text_view_remark);
        mLinearLayoutRemark = (LinearLayout) findViewById(R.id.linear_layout_remark);
        mTextViewCommodityPriceTitle = (TextView) findViewById(R.id.text_view_commodity_price_title);
        mTextViewCommodityPrice = (TextView) findViewById(R.id.text_view_commodity_price);
        mTextViewExpressTip = (TextView) findViewById(R.id.text_view_express_tip);
        mTextViewExpressPrice = (TextView) findViewById(R.id.text_view_express_price);
        mScrollViewContainer = (NestedScrollView) findViewById(R.id.scroll_view_container);
        mTextViewAddressTip = (TextView) findViewById(R.id.text_view_address_tip);
        mLinearLayoutAddressTip = (LinearLayout) findViewById(R.id.linear_layout_address_tip);
        mTextViewTotalMoney = (TextView) findViewById(R.id.text_view_total_money);
        mButtonSettlement = (Button) findViewById(R.id.button_settlement);
        mLinearLayoutBottom = (LinearLayout) findViewById(R.id.linear_layout_bottom);
        mActivityOrderConfirm = (LinearLayout) findViewById(R.id.activity_order_confirm);
    }


}
