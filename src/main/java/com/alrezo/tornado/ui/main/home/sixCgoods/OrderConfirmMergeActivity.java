/*
 * Shows an order confirmation screen for one commodity specification and submits it as a normal
 * order, a join-group order or a start-group order. onCreate reads the buy type, commodity model,
 * sale type, specification id, quantity and address id from the intent, then resolves the matching
 * sale-type and specification beans and wires five presenters. initView and initData then fill the
 * goods section and load an address. Each address that arrives (showAddressInfo, setAddress) sets
 * mAddressID and, when the specification has a freight template, requests shipping info that
 * initExpressData turns into the delivery spinner, the freight and the order total. The fields
 * mTotalMoney, mExpressTotal and mOrderTotalMoney carry the money through these steps. settleMent
 * reads the address id, the spinner choice and the order total to build the request, and the
 * activity finishes once the PayDialogFragment it opens closes.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.GetAddressView;
import com.alrezo.tornado.contract.GetGoodsShippingInfoView;
import com.alrezo.tornado.contract.PostOrderTuangouView;
import com.alrezo.tornado.contract.ShoppingDefaultAddressView;
import com.alrezo.tornado.contract.SubmitOrdersView;
import com.alrezo.tornado.model.FreightInfoModel;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.AbsNewBaseModel;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.bean.FindAddressListModel;
import com.alrezo.tornado.model.bean.GroupListBean;
import com.alrezo.tornado.model.bean.PostGoodsShippingModel;
import com.alrezo.tornado.model.bean.PostOrdersModel;
import com.alrezo.tornado.model.bean.RequestSubmitOrderModel;
import com.alrezo.tornado.model.bean.tuangou_order.TuangouOrderModel;
import com.alrezo.tornado.presenter.GetAddressPresenter;
import com.alrezo.tornado.presenter.GetGoodsShippingInfoPresenter;
import com.alrezo.tornado.presenter.PostOrderTuangouPresenter;
import com.alrezo.tornado.presenter.ShoppingDefaultAddressPresenter;
import com.alrezo.tornado.presenter.SubmitOrdersPresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.ui.main.mine.buyer.addressManager.AddressManagerActivity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.PreferenceUtils;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderConfirmMergeActivity extends BaseDartBarActivity {
    /**
     * Request code used for every AddressManagerActivity launch here; onActivityResult acts only
     * on results carrying this code.
     */
    private static final int REQUEST_CODE_ADDRESS = 1024;
    private static final int REQUEST_CODE_ADDRESS_PAY = 1025;

    private static final String TAG = "OrderConfirmMergeActivity";
    public static final String SHOPCARBEAN_KEY = "SHOPCARBEAN_KEY";
    public static final String COMMODITYDETAILSBEAN_KEY = "COMMODITYDETAILSBEAN_KEY";
    public static final String GOODS_NUB_KEY = "GOODS_NUB_KEY";
    public static final String GROUPLISTBEAN_KEY = "GROUPLISTBEAN_KEY";


    /**
     * Private extra keys shared by the newIntent factories and onCreate; each value must be
     * written and read under the same key.
     */
    private static final String EXTRA_BUY_TYPE = "extra_buy_type";
    private static final String EXTRA_SALE_TYPE_MODEL = "extra_sale_type_model";
    private static final String EXTRA_SALE_TYPE = "extra_sale_id";
    private static final String EXTRA_SPECIFICATION_ID = "extra_specification_id";
    private static final String EXTRA_NUMBER = "extra_number";
    private static final String EXTRA_ADDRESS_ID = "extra_address_id";
    private static final String EXTRA_GROUP_MODEL = "extra_group_model";
    /**
     * Read only as a fallback group id when a join-group order (type 3) arrives without a group
     * bean.
     */
    private static final String EXTRA_GROUP_DETAIL_KEY_ID = "extra_group_detail_key_id";

    @BindView(R.id.activity_order_comfirm)
    LinearLayout activityOrderComfirm;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout rlayoutTitlebar;
    @BindView(R.id.txt_money)
    TextView txtMoney;
    @BindView(R.id.total_money)
    TextView textViewTotalMoney;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;

    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.language)
    EditText language;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.numbers)
    TextView numbers;
    @BindView(R.id.postage)
    TextView postage;
    @BindView(R.id.settlemenet)
    Button settlemenet;
    @BindView(R.id.name_recieve)
    TextView nameRecieve;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.send_time)
    TextView sendTime;

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;

    @BindView(R.id.name_shop)
    TextView shopName;
    @BindView(R.id.sale_type_img)
    ImageView saleTypeImg;
    private PostOrderTuangouPresenter postOrderTuangouPresenter;
    private SubmitOrdersPresenter mSubmitOrdersPresenter;
    private ShoppingDefaultAddressPresenter mShoppingDefaultAddressPresenter;
    private GetAddressPresenter mGetAddressPresenter;
    private GetGoodsShippingInfoPresenter mGetGoodsShippingInfoPresenter;
    /**
     * Single address prompt that is reused across calls; it is built non-cancelable and is shown
     * again only when isCancelled reports true.
     */
    private MaterialDialog mNeedAddressDialog;
    /**
     * Quantity to order. It defaults to the specification's minimum order quantity and is sent
     * with every shipping query and order request.
     */
    private int number;
    /**
     * 1 submits a normal order, 3 joins a group and 4 starts one in settleMent; any other value
     * makes settlement do nothing.
     */
    private int type;//购买的类型

    /**
     * Last address received from a presenter or from setAddress; it is null when the
     * default-address query returned no content.
     */
    private FindAddressListModel.ContentBeanX.ContentBean mAddressModel;

    @BindView(R.id.linear_layout_pre_sale)
    LinearLayout mLinearLayoutPreSale;
    @BindView(R.id.radio_group_pre_sale)
    RadioGroup mRadioGroupPreSale;
    @BindView(R.id.radio_button_pre_sale_pay_all)
    RadioButton mRadioButtonPreSalePayAll;
    @BindView(R.id.radio_button_pre_sale_pay_earnest)
    RadioButton mRadioButtonPreSalePayEarnest;
    @BindView(R.id.text_view_pre_sale_pay_tip)
    TextView mTextViewPreSalePayTip;
    @BindView(R.id.text_view_pre_sale_price)
    TextView mTextViewPreSalePrice;
    @BindView(R.id.text_view_specification_info)
    TextView mTextViewSpecificationInfo;
    @BindView(R.id.text_view_send_time)
    TextView mTextViewSendTime;
    @BindView(R.id.scroll_view_container)
    NestedScrollView mScrollViewContainer;
    /**
     * Sticky bar that repeats the address once the address block has scrolled out of view.
     */
    @BindView(R.id.linear_layout_address_tip)
    LinearLayout mLinearLayoutAddressTip;
    /**
     * Edit text kept hidden; tapping the sticky tip shows and focuses it, and any scroll hides it
     * again.
     */
    @BindView(R.id.edit_text_mask)
    EditText mEditTextMask;

    /**
     * Address block; its height minus the tip's height is the scroll threshold for the sticky tip.
     */
    @BindView(R.id.llayout_address)
    LinearLayout llayoutAddress;
    @BindView(R.id.btn_add_address)
    Button btnAddAddress;
    @BindView(R.id.text_view_address_tip)
    TextView mTextViewAddressTip;
    @BindView(R.id.spinner_shipping)
    AppCompatSpinner mSpinnerShipping;
    @BindView(R.id.linear_layout_express_detail_info)
    LinearLayout mLinearLayoutExpressDetailInfo;
    @BindView(R.id.text_view_express_price)
    TextView mTextViewExpressPrice;
    @BindView(R.id.text_view_express_detail_info)
    TextView mTextViewExpressDetailInfo;
    /**
     * Overlay made visible when the selected delivery method reports an error.
     */
    @BindView(R.id.view_not_continue)
    View mViewNotContinue;
    @BindView(R.id.image_view_location)
    ImageView mImageViewLocation;
    @BindView(R.id.text_view_commodity_price)
    TextView mTextViewCommodityPrice;
    @BindView(R.id.text_view_express_tip)
    TextView mTextViewExpressTip;
    @BindView(R.id.linear_layout_remark)
    LinearLayout mLinearLayoutRemark;
    @BindView(R.id.text_view_remark)
    TextView mTextViewRemark;
    @BindView(R.id.text_view_remark_tip)
    TextView mTextViewRemarkTip;
    @BindView(R.id.linear_layout_njf_tip)
    LinearLayout mLinearLayoutNjfTip;
    @BindView(R.id.text_view_njf_tip)
    TextView mTextViewNjfTip;
    @BindView(R.id.llayout_bottom)
    LinearLayout llayoutBottom;
    @BindView(R.id.address_layout)
    LinearLayout addressLayout;
    @BindView(R.id.address_layouts)
    LinearLayout addressLayouts;

    /**
     * Group being joined; null when only a group detail key id is available.
     */
    private GroupListBean.Content groupBean;
    /**
     * Fallback group id for the join-group request when groupBean is null; 0 when the intent lacks
     * it.
     */
    private int mGroupDetailKeyId;
    /**
     * Freight answer for the current specification; null until a shipping query succeeds with an
     * entry for its key id.
     */
    private FreightInfoModel mFreightInfoModel;
    private CommodityContentGroupModel mCommodityContentGroupModel;
    private CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean mCommodityDetailsModelBean;
    private CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean mGoodsSaleTypeBean;
    private CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean mSpecificationBean;
    private MyLoadingDialog mMyLoadingDialog;
    /**
     * A positive value is a chosen address and 0 means none; -1 makes showAddressInfo offer to
     * create a new address. settleMent refuses to submit while the value is 0 or below.
     */
    private int mAddressID;
    /**
     * Goods amount due now. It is the full amount for most sale types, but for a pre-sale with an
     * earnest option it holds only the earnest part unless pay-all is checked.
     */
    private double mTotalMoney;
    /**
     * Freight added on top of mTotalMoney; set to 0 whenever shipping is free or unavailable.
     */
    private double mExpressTotal;
    /**
     * Amount shown as the order total. It drops to 0 when the chosen delivery method reports an
     * error, and group orders are blocked while it is 0 or less.
     */
    private double mOrderTotalMoney;
    /**
     * Together with mSpecificationId it selects mGoodsSaleTypeBean and mSpecificationBean in
     * onCreate.
     */
    private int mSaleType;
    private int mSpecificationId;
    /**
     * Set to true when merchant delivery is selected in the spinner and to false for express; it
     * is passed to AddressManagerActivity on every launch.
     */
    private boolean mNeedLocationAddress;


    /**
     * Sets the status bar colour and dark icons through ImmersionBar, with keyboard adjustment and
     * navigation bar tinting turned off.
     */
    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.colorPrimaryDark)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false, 34)
                .navigationBarEnable(false)
                .init();
    }


    /**
     * Builds the launch intent for a normal or start-group order; onCreate reads each extra back
     * under the same key and falls back to a default for any that is missing.
     */
    public static Intent newIntent(Context context, int type, CommodityContentGroupModel mCommodityContentGroupModel,
                                   int mSaleType, int mSpecificationId, int number, int addressID) {
        Intent intent = new Intent(context, OrderConfirmMergeActivity.class);
        intent.putExtra(EXTRA_BUY_TYPE, type);
        intent.putExtra(EXTRA_SALE_TYPE_MODEL, mCommodityContentGroupModel);
        intent.putExtra(EXTRA_SALE_TYPE, mSaleType);
        intent.putExtra(EXTRA_SPECIFICATION_ID, mSpecificationId);
        intent.putExtra(EXTRA_NUMBER, number);
        intent.putExtra(EXTRA_ADDRESS_ID, addressID);
        return intent;
    }

    /**
     * Same as the other factory plus the group being joined, which onCreate reads only when the
     * buy type is 3.
     */
    public static Intent newIntent(Context context, int type, CommodityContentGroupModel mCommodityContentGroupModel,
                                   GroupListBean.Content groupBean,
                                   int mSaleType, int mSpecificationId, int number, int addressID) {
        Intent intent = new Intent(context, OrderConfirmMergeActivity.class);
        intent.putExtra(EXTRA_BUY_TYPE, type);
        intent.putExtra(EXTRA_SALE_TYPE_MODEL, mCommodityContentGroupModel);
        intent.putExtra(EXTRA_SALE_TYPE, mSaleType);
        intent.putExtra(EXTRA_SPECIFICATION_ID, mSpecificationId);
        intent.putExtra(EXTRA_NUMBER, number);
        intent.putExtra(EXTRA_ADDRESS_ID, addressID);
        intent.putExtra(EXTRA_GROUP_MODEL, groupBean);
        return intent;
    }


    @Override
    @SuppressLint("CheckResult")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm_merge);
        // Registers with EventBus so setAddress can receive address objects posted from elsewhere;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Binding must come before initView, because the texts and listeners set there use the
        // bound views.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Missing extras fall back to a normal order (1), sale type 1, specification 0 and address
        // 0; address 0 later triggers the default-address lookup.
        type = intent.getIntExtra(EXTRA_BUY_TYPE, 1);
        mCommodityContentGroupModel = (CommodityContentGroupModel) intent.getSerializableExtra(EXTRA_SALE_TYPE_MODEL);
        mCommodityDetailsModelBean = mCommodityContentGroupModel.getContent().getCommodityDetailsModel();
        mSaleType = intent.getIntExtra(EXTRA_SALE_TYPE, 1);
        mSpecificationId = intent.getIntExtra(EXTRA_SPECIFICATION_ID, 0);
        mAddressID = intent.getIntExtra(EXTRA_ADDRESS_ID, 0);
        // Finds the sale-type entry equal to mSaleType, then inside it the specification whose key
        // id equals mSpecificationId; the first match wins at both levels. Most later code
        // dereferences mSpecificationBean, so the extras must name a pair that is present in the
        // model.
        for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean saleTypeBean : mCommodityDetailsModelBean.getGoodsSaleTypeList()) {
            if (saleTypeBean.getSaleType() == mSaleType) {
                mGoodsSaleTypeBean = saleTypeBean;
                for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean mSpecificationBean1 : mGoodsSaleTypeBean.getMultiSpecification()) {
                    if (mSpecificationBean1.getGoodsMultiSpecificationKeyID() == mSpecificationId) {
                        mSpecificationBean = mSpecificationBean1;
                        break;
                    }
                }
                break;
            }
        }
        // The quantity is read after the lookup so its default can be the specification's minimum
        // order quantity; for example, an intent without a number and a moq of 5 orders 5 units.
        number = intent.getIntExtra(EXTRA_NUMBER, mSpecificationBean.getMoq());
        // For join-group orders the group comes from the serialized bean when present, and
        // otherwise from the detail key id.
        if (type != 1) {
            if (type == 3) {
                groupBean = (GroupListBean.Content) intent.getSerializableExtra(EXTRA_GROUP_MODEL);
                if (groupBean == null) {
                    mGroupDetailKeyId = intent.getIntExtra(EXTRA_GROUP_DETAIL_KEY_ID, 0);
                }
            } else if (type == 4) {
            }
        }
        // Both group callbacks close the loader and open the payment sheet with the returned order
        // number and total, passing the buy type as the order type. The activity finishes whether
        // the payer dismisses the sheet or pays.
        postOrderTuangouPresenter = new PostOrderTuangouPresenter(new PostOrderTuangouView() {
            @Override
            public void postOrderStartPintuanSuccess(TuangouOrderModel tuangouOrderModel) {
                mMyLoadingDialog.closeDialog();
                PayDialogFragment payDialogFragment = PayDialogFragment.newInstance(type,
                        tuangouOrderModel.getContent().getTotalMoney(), null, tuangouOrderModel.getContent().getOrderNo());
                payDialogFragment.setCallbacks(new PayDialogFragment.Callbacks() {
                    @Override
                    public void onDialogDismiss() {
                        finish();
                    }

                    @Override
                    public void onPaySuccess() {
                        finish();
                    }
                });
                payDialogFragment.show(getSupportFragmentManager(), "PayDialogFragment");
            }

            @Override
            public void postOrderCantuanSuccess(TuangouOrderModel tuangouOrderModel) {
                mMyLoadingDialog.closeDialog();
                PayDialogFragment payDialogFragment = PayDialogFragment.newInstance(type,
                        tuangouOrderModel.getContent().getTotalMoney(), null, tuangouOrderModel.getContent().getOrderNo());
                payDialogFragment.setCallbacks(new PayDialogFragment.Callbacks() {
                    @Override
                    public void onDialogDismiss() {
                        finish();
                    }

                    @Override
                    public void onPaySuccess() {
                        finish();
                    }
                });
                payDialogFragment.show(getSupportFragmentManager(), "PayDialogFragment");
            }

            // On failure the screen stays open, so the user can change the address or delivery
            // method and try again.
            @Override
            public void postOrderFail(String message) {
                mMyLoadingDialog.closeDialog();
                ToastUtil.showToast(message);
            }
        });
        // For normal orders the server returns a list of order numbers; only the first one goes to
        // the payment sheet, together with the whole response content.
        mSubmitOrdersPresenter = new SubmitOrdersPresenter(new SubmitOrdersView() {

            @Override
            public void onSuccess(AbsBaseModel<PostOrdersModel> absBaseModel) {
                mMyLoadingDialog.closeDialog();
                // An empty order list is treated as a failure even though the call succeeded, and
                // no payment sheet opens.
                if (absBaseModel.getContent().getOrderNoList().size() == 0) {
                    ToastUtil.showToast("提交订单失败");
                    return;
                }
                // The order type starts at 1 and changes only for pre-sale (sale type 2). With a
                // prepayment ratio other than 100 it follows the checked radio button: 11 for
                // pay-all, 6 for earnest, and it stays 1 if neither is checked. A ratio of exactly
                // 100 always gives 11.
                int orderType = 1;
                if (mSaleType == 2) {

                    if (mSpecificationBean.getPrepaymentRatio() != 100) {
                        switch (mRadioGroupPreSale.getCheckedRadioButtonId()) {
                            case R.id.radio_button_pre_sale_pay_all:
                                orderType = 11;
                                break;
                            case R.id.radio_button_pre_sale_pay_earnest:
                                orderType = 6;
                                break;
                            default:
                                break;
                        }
                    } else {
                        orderType = 11;
                    }
                }

                PayDialogFragment payDialogFragment = PayDialogFragment.newInstance(orderType, absBaseModel.getContent(), absBaseModel.getContent().getTotalMoney(), absBaseModel.getContent().getOrderNoList().get(0));
                payDialogFragment.setCallbacks(new PayDialogFragment.Callbacks() {
                    @Override
                    public void onDialogDismiss() {
                        finish();
                    }

                    @Override
                    public void onPaySuccess() {
                        finish();
                    }
                });
                payDialogFragment.show(getSupportFragmentManager(), "PayDialogFragment");
            }

            @Override
            public void onFailure(String message) {
                LLog.d(TAG, message);
                mMyLoadingDialog.closeDialog();
                ToastUtil.showToast(message);
            }
        });
        // Both address presenters feed the same showAddressInfo, so the default address and an
        // address fetched by id are handled alike.
        mShoppingDefaultAddressPresenter = new ShoppingDefaultAddressPresenter(new ShoppingDefaultAddressView() {

            @Override
            public void onGetShoppingDefaultAddressViewSuccess(AbsBaseModel<FindAddressListModel.ContentBeanX.ContentBean> findAddressListModel) {
                showAddressInfo(findAddressListModel);
            }

            @Override
            public void onGetShoppingDefaultAddressViewFail(String message) {
                LLog.d(TAG, message);
                ToastUtil.showToast(message);
            }
        });
        mGetAddressPresenter = new GetAddressPresenter(new GetAddressView() {
            @Override
            public void onSuccess(AbsBaseModel<FindAddressListModel.ContentBeanX.ContentBean> absBaseModel) {
                showAddressInfo(absBaseModel);
            }

            @Override
            public void onFailure(String message) {
                LLog.d(TAG, message);
                ToastUtil.showToast(message);
            }
        });
        // The response maps specification key ids to freight info, and only the entry for the
        // current specification is used. A map without that entry sets mFreightInfoModel to null,
        // so initExpressData does nothing; an empty map keeps the previous freight info.
        mGetGoodsShippingInfoPresenter = new GetGoodsShippingInfoPresenter(new GetGoodsShippingInfoView() {
            @Override
            public void onSuccess(AbsNewBaseModel<HashMap<Integer, FreightInfoModel>> absBaseModel) {
                mMyLoadingDialog.closeDialog();
                if (absBaseModel.getContent().getContent().size() > 0) {
                    mFreightInfoModel = absBaseModel.getContent().getContent().get(mSpecificationBean.getGoodsMultiSpecificationKeyID());
                    initExpressData();
                }

            }

            // A failed query shows the message as the hint of the detail row and turns that row
            // into a retry button that repeats the same query.
            @Override
            public void onFailure(String message) {
                LLog.d(TAG, message);
                mMyLoadingDialog.closeDialog();
                ToastUtil.showToast(message);
                mTextViewExpressDetailInfo.setHint(message);
                mTextViewExpressDetailInfo.setText("");
                mTextViewExpressDetailInfo.requestLayout();
                mLinearLayoutExpressDetailInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyLoadingDialog.showDialog();
                        HashMap<Integer, int[]> goodsMult = new HashMap<>();
                        // The second element is the delivery mode: -1 when the specification has
                        // no freight template, 0 when nothing is selected or express is selected,
                        // and 1 for any other entry. For example, merchant delivery selected gives
                        // {number, 1}.
                        goodsMult.put(mSpecificationBean.getGoodsMultiSpecificationKeyID(), new int[]{number, mSpecificationBean.getFreightManagementKeyId() == 0 ? -1 : mSpinnerShipping.getSelectedItem() == null ? 0 : (mSpinnerShipping.getSelectedItem().toString().equals("快递") ? 0 : 1)});
                        mGetGoodsShippingInfoPresenter.getGoodsShippingInfo(new PostGoodsShippingModel(mAddressID, goodsMult).toString());
                    }
                });
            }
        });


        initView();
    }

    /**
     * Turns mFreightInfoModel into the send-time text, the delivery spinner and the freight and
     * total amounts. The spinner listener does the money work, and the last position stored on the
     * specification bean is restored, so a re-query keeps the user's choice.
     */
    private void initExpressData() {
        if (mFreightInfoModel == null) {
            return;
        }
        // For pre-sale the send time starts from either the part of the fixed pre-sale date before
        // the first space (delivery mode 1) or a number of days after payment, then appends the
        // server description. Ordinary sales count from payment; any exception while building the
        // text is only printed.
        if (!TextUtils.isEmpty(mFreightInfoModel.getSendTimeDescription())) {
            try {
                mTextViewSendTime.setVisibility(View.VISIBLE);
                mTextViewSendTime.setText((mSpecificationBean.getSaleType() == 2 ? "预售发货日期(" + (mSpecificationBean.getDeliveryMode() == 1 ? mSpecificationBean.getPresaleDeliveryTime().split(" ")[0] : ("付款后" + mSpecificationBean.getDuration() + "天")) + ")后" : "付款后") + mFreightInfoModel.getSendTimeDescription() + "发货");

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mTextViewSendTime.setVisibility(View.GONE);
        }
        // A model-level error replaces all delivery options. The row shows the HTML error text and
        // opens its detail dialog, and the method returns before the spinner and quantity tip are
        // rebuilt.
        if (!TextUtils.isEmpty(mFreightInfoModel.getErrorInfo())) {
            mTextViewExpressDetailInfo.setHint("");
            mTextViewExpressDetailInfo.setText(Html.fromHtml(mFreightInfoModel.getErrorInfo()));
            mTextViewExpressDetailInfo.requestLayout();
            mLinearLayoutExpressDetailInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDetailDialog(mFreightInfoModel.getErrorDetailInfo(), mFreightInfoModel.getDealWithCode());
                }
            });
            return;
        }
        // Entries are added in a fixed order, express first and then merchant delivery, so a
        // position can mean different methods depending on which infos exist; the listener
        // therefore switches on the label, not the position.
        List<String> expressList = new ArrayList<>();
        if (mFreightInfoModel.getExpressInfo() != null) {
            expressList.add("快递");
        }
        if (mFreightInfoModel.getMerchantInfo() != null) {
            expressList.add("商家配送");
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item_theme_color, expressList);
        arrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_theme_color);
        mSpinnerShipping.setAdapter(arrayAdapter);
        mSpinnerShipping.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the position on the shared specification bean so the next initExpressData
                // call can restore it.
                mSpecificationBean.setLocalShippingMethodPosition(position);
                // Conditional shipping info overrides per-method pricing: its freight applies to
                // whichever entry is selected, and the error and detail row are left unchanged.
                if (mFreightInfoModel.getConditionalShippingInfo() != null) {
                    mExpressTotal = mFreightInfoModel.getConditionalShippingInfo().getFreight();
                    mTextViewExpressPrice.setText("¥" + StringUtils.floattostring(mExpressTotal, false));
                    mOrderTotalMoney = mTotalMoney + mExpressTotal;
                    textViewTotalMoney.setText("¥" + StringUtils.floattostring(mOrderTotalMoney, false));
                } else {

                    FreightInfoModel.BaseInfo baseInfo = null;
                    // The chosen method also decides whether the address manager is asked for a
                    // located address.
                    switch (expressList.get(position)) {
                        case "快递":
                            baseInfo = mFreightInfoModel.getExpressInfo();
                            mNeedLocationAddress = false;
                            break;
                        case "商家配送":
                            baseInfo = mFreightInfoModel.getMerchantInfo();
                            mNeedLocationAddress = true;
                            break;
                        default:
                            break;
                    }
                    if (baseInfo != null) {
                        // Code 99 asks for a new shipping query using the method now selected; its
                        // reply re-enters initExpressData, while the lines below still render the
                        // current answer in the meantime.
                        if (baseInfo.getDealWithCode() == 99) {
                            mMyLoadingDialog.showDialog();
                            HashMap<Integer, int[]> goodsMult = new HashMap<>();
                            goodsMult.put(mSpecificationBean.getGoodsMultiSpecificationKeyID(), new int[]{number, mSpecificationBean.getFreightManagementKeyId() == 0 ? -1 : mSpinnerShipping.getSelectedItem() == null ? 0 : (mSpinnerShipping.getSelectedItem().toString().equals("快递") ? 0 : 1)});
                            mGetGoodsShippingInfoPresenter.getGoodsShippingInfo(new PostGoodsShippingModel(mAddressID, goodsMult).toString());
                        }
                        // A method-level error blocks ordering: the overlay appears, prices show
                        // placeholders and mOrderTotalMoney drops to 0, which group orders and the
                        // pre-sale radio listener treat as not orderable.
                        if (!TextUtils.isEmpty(baseInfo.getErrorInfo())) {
                            mViewNotContinue.setVisibility(View.VISIBLE);
                            mTextViewExpressDetailInfo.setHint("");
                            mTextViewExpressDetailInfo.setText(Html.fromHtml(baseInfo.getErrorInfo()));
                            mTextViewExpressDetailInfo.requestLayout();
                            // Copied into a local that is never reassigned so the anonymous
                            // listener can capture it.
                            FreightInfoModel.BaseInfo finalBaseInfo = baseInfo;
                            mLinearLayoutExpressDetailInfo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showDetailDialog(finalBaseInfo.getErrorDetailInfo(), finalBaseInfo.getDealWithCode());
                                }
                            });
                            mExpressTotal = 0;
                            mTextViewExpressPrice.setText("--.--");
                            mOrderTotalMoney = 0;
                            textViewTotalMoney.setText("--.--");
                        } else {
                            mViewNotContinue.setVisibility(View.GONE);
                            mTextViewExpressDetailInfo.setHint("");
                            mTextViewExpressDetailInfo.setText(Html.fromHtml(baseInfo.getSimpleInfo()));
                            mTextViewExpressDetailInfo.requestLayout();
                            FreightInfoModel.BaseInfo finalBaseInfo1 = baseInfo;
                            mLinearLayoutExpressDetailInfo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showDetailDialog(finalBaseInfo1.getDetailInfo(), finalBaseInfo1.getDealWithCode());
                                }
                            });
                            mExpressTotal = baseInfo.getFreight();
                            mTextViewExpressPrice.setText("¥" + StringUtils.floattostring(mExpressTotal, false));
                            mOrderTotalMoney = mTotalMoney + mExpressTotal;
                            textViewTotalMoney.setText("¥" + StringUtils.floattostring(mOrderTotalMoney, false));
                        }
                    } else {
                        mExpressTotal = 0;
                        mTextViewExpressPrice.setText("--.--");
                        mOrderTotalMoney = 0;
                        textViewTotalMoney.setText("--.--");
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                LLog.d("没有运费模板？");
            }
        });
        // Restores the saved method only when the position still fits the rebuilt list; -1 means
        // none was saved. For example, a saved 1 with only express available is ignored and
        // position 0 stays.
        if (mSpecificationBean.getLocalShippingMethodPosition() != -1 && mSpecificationBean.getLocalShippingMethodPosition() < expressList.size()) {
            mSpinnerShipping.setSelection(mSpecificationBean.getLocalShippingMethodPosition());
        }
        // The quantity tip multiplies the number by the specification content, treating a content
        // of 0 as 1. Method 0 casts the result to int, and methods 1 and 2 pass 3 and 1 as the
        // digits argument; for example, 3 units of content 0.5 give 1.5, which method 0 cuts to 1.
        // Other methods leave the tip unchanged.
        switch (mFreightInfoModel.getPricingMethod()) {
            case 0:
                mTextViewExpressTip.setText(Html.fromHtml("（包含：" + (int) (number * (mSpecificationBean.getSpecificationContent() != 0 ? mSpecificationBean.getSpecificationContent() : 1)) + mSpecificationBean.getUnit() + "）"));
                break;
            case 1:
                mTextViewExpressTip.setText(Html.fromHtml("（包含：" + StringUtils.doubletostring(number * (mSpecificationBean.getSpecificationContent() != 0 ? mSpecificationBean.getSpecificationContent() : 1), 3) + mSpecificationBean.getUnit() + "）"));
                break;
            case 2:
                mTextViewExpressTip.setText(Html.fromHtml("（包含：" + StringUtils.doubletostring(number * (mSpecificationBean.getSpecificationContent() != 0 ? mSpecificationBean.getSpecificationContent() : 1), 1) + mSpecificationBean.getUnit() + "）"));
                break;
            default:
                break;
        }

    }

    /**
     * Opens the dialog matching dealWithCode, with the text rendered as HTML. Codes 0, 3 and 4 are
     * plain notices with different titles, and 1 and 2 offer to open the address manager; any
     * other code shows nothing.
     */
    private void showDetailDialog(String information, int dealWithCode) {
        switch (dealWithCode) {
            case 0:
                new MaterialDialog.Builder(OrderConfirmMergeActivity.this)
                        .title("信息")
                        .content(Html.fromHtml(information))
                        .positiveText("明白")
                        .show();
                break;
            case 1:
                new MaterialDialog.Builder(OrderConfirmMergeActivity.this)
                        .title("请添加收货地址")
                        .content(Html.fromHtml(information))
                        .positiveText("去添加")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                Intent intent = AddressManagerActivity.newIntent(OrderConfirmMergeActivity.this, true, true, mNeedLocationAddress);
                                startActivityForResult(intent, REQUEST_CODE_ADDRESS);
                            }
                        })
                        .show();
                break;
            case 2:
                new MaterialDialog.Builder(OrderConfirmMergeActivity.this)
                        .title("请选择新的收货地址")
                        .content(Html.fromHtml(information))
                        .positiveText("去选择")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                Intent intent = AddressManagerActivity.newIntent(OrderConfirmMergeActivity.this, true, true, mNeedLocationAddress);
                                startActivityForResult(intent, REQUEST_CODE_ADDRESS);
                            }
                        })
                        .show();
                break;
            case 3:
                new MaterialDialog.Builder(OrderConfirmMergeActivity.this)
                        .title("商家配送以下范围，超出地区不发货")
                        .content(Html.fromHtml(information))
                        .positiveText("明白")
                        .show();
                break;
            case 4:
                new MaterialDialog.Builder(OrderConfirmMergeActivity.this)
                        .title("收货地址超出配送范围")
                        .content(Html.fromHtml(information))
                        .positiveText("明白")
                        .show();
                break;
        }
    }

    /**
     * Shows an address returned by a presenter, or the add-address state when its content is null,
     * then refreshes shipping for the new address id.
     */
    private void showAddressInfo(AbsBaseModel<FindAddressListModel.ContentBeanX.ContentBean> addressModel) {
        mAddressModel = addressModel.getContent();
        if (addressModel.getContent() != null) {
            // Empty fields keep the previous text rather than clearing it; a missing phone or
            // address only sets a hint on the phone view.
            if (!TextUtils.isEmpty(addressModel.getContent().getReceive())) {
                nameRecieve.setText(addressModel.getContent().getReceive());
                nameRecieve.requestLayout();
            }
            if (!TextUtils.isEmpty(addressModel.getContent().getReceivephone())) {
                phone.setText(addressModel.getContent().getReceivephone());
            } else {
                phone.setHint("请设置默认地址");
            }
            // The location icon is shown only when both latitude and longitude are present.
            if (TextUtils.isEmpty(addressModel.getContent().getLatitude()) || TextUtils.isEmpty(addressModel.getContent().getLongitude())) {
                mImageViewLocation.setVisibility(View.GONE);
            } else {
                mImageViewLocation.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(addressModel.getContent().getWithaddress())) {
                address.setText(addressModel.getContent().getWithaddress());
                mTextViewAddressTip.setText("收货地址：" + address.getText());
                // An invisible sticky tip is switched to GONE, which the scroll listener can later
                // turn VISIBLE once the tip has text.
                if (mLinearLayoutAddressTip.getVisibility() == View.INVISIBLE) {
                    mLinearLayoutAddressTip.setVisibility(View.GONE);
                }
            } else {
                phone.setHint("请设置默认地址");
            }
            llayoutAddress.setVisibility(View.VISIBLE);
            btnAddAddress.setVisibility(View.GONE);
            // An id of -1 leads to a prompt to create a new address. The id is overwritten just
            // below, so the prompt comes up only for the first address after such a launch.
            if (mAddressID == -1) {
                if (mNeedAddressDialog == null) {
                    mNeedAddressDialog = new MaterialDialog.Builder(this)
                            .cancelable(false)
                            .autoDismiss(false)
                            .content("您在浏览商品的过程中选择了新地址，是否新建一个收货地址？")
                            .positiveText("新建地址")
                            .negativeText("取消")
                            .positiveColorRes(R.color.red)
                            .negativeColorRes(R.color.gray)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    Intent intent = AddressManagerActivity.newIntent(OrderConfirmMergeActivity.this, true, true, mNeedLocationAddress);
                                    startActivityForResult(intent, REQUEST_CODE_ADDRESS);
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } else if (mNeedAddressDialog.isCancelled()) {
                    mNeedAddressDialog.show();
                }
            }

            // Must be set before the shipping query below, which sends mAddressID.
            mAddressID = addressModel.getContent().getAddressID();
            // A specification without a freight template (key id 0) skips the server query:
            // freight is 0 and the total equals the goods amount. A postage label explains this,
            // and postage states 1 and 2 also tell the buyer to confirm shipping with the
            // merchant.
            if (mSpecificationBean.getFreightManagementKeyId() == 0) {
                mSpinnerShipping.setVisibility(View.GONE);
                mLinearLayoutExpressDetailInfo.setVisibility(View.GONE);
                postage.setVisibility(View.VISIBLE);
                mExpressTotal = 0;
                mTextViewExpressPrice.setText("¥" + StringUtils.floattostring(0, false));
                mOrderTotalMoney = mTotalMoney + mExpressTotal;
                textViewTotalMoney.setText("¥" + StringUtils.floattostring(mOrderTotalMoney, false));
                if (mSpecificationBean.getPostageState() == 0) {
                    postage.setText("快递包邮");
                } else if (mSpecificationBean.getPostageState() == 1) {
                    postage.setText("不包邮");
                    mTextViewExpressPrice.setText("请与商家确认，以免耽误发货");
                } else if (mSpecificationBean.getPostageState() == 2) {
                    postage.setText("自提或到付");
                    mTextViewExpressPrice.setText("请与商家确认，以免耽误发货");
                }
                mTextViewExpressTip.setText(Html.fromHtml("（包含：" + number + mSpecificationBean.getUnit() + "）"));
            } else {
                mSpinnerShipping.setVisibility(View.VISIBLE);
                mLinearLayoutExpressDetailInfo.setVisibility(View.VISIBLE);
                postage.setVisibility(View.GONE);
                // With a template the loader stays up until the shipping presenter answers, and
                // initExpressData then fills the spinner.
                mMyLoadingDialog.showDialog();
                HashMap<Integer, int[]> goodsMult = new HashMap<>();
                goodsMult.put(mSpecificationBean.getGoodsMultiSpecificationKeyID(), new int[]{number, mSpecificationBean.getFreightManagementKeyId() == 0 ? -1 : mSpinnerShipping.getSelectedItem() == null ? 0 : (mSpinnerShipping.getSelectedItem().toString().equals("快递") ? 0 : 1)});
                mGetGoodsShippingInfoPresenter.getGoodsShippingInfo(new PostGoodsShippingModel(mAddressID, goodsMult).toString());
            }
        } else {
            // With no address at all, the add button is shown along with a non-cancelable prompt
            // that is built once and reused.
            llayoutAddress.setVisibility(View.GONE);
            btnAddAddress.setVisibility(View.VISIBLE);
            if (mNeedAddressDialog == null) {
                mNeedAddressDialog = new MaterialDialog.Builder(this)
                        .cancelable(false)
                        .autoDismiss(false)
                        .content("请添加收货地址")
                        .positiveText("马上添加")
                        .negativeText("取消")
                        .positiveColorRes(R.color.red)
                        .negativeColorRes(R.color.gray)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                Intent intent = AddressManagerActivity.newIntent(OrderConfirmMergeActivity.this, true, true, mNeedLocationAddress);
                                startActivityForResult(intent, REQUEST_CODE_ADDRESS);
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            } else if (mNeedAddressDialog.isCancelled()) {
                mNeedAddressDialog.show();
            }
        }
    }


    /**
     * Mirrors onCreate by unregistering from EventBus and detaching each of the five presenters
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
     * Handles address manager results. A picked address is applied directly; deleting the current
     * address clears the id and reloads the default; adding an address while none is set also
     * reloads the default. Any other combination changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_ADDRESS && data != null) {
                FindAddressListModel.ContentBeanX.ContentBean shippingAddressModel = (FindAddressListModel.ContentBeanX.ContentBean) data.getSerializableExtra("shipping_address_model");
                int deleteAddressId = data.getIntExtra("delete_address_id", 0);
                int addAddressId = data.getIntExtra("add_address", 0);
                if (shippingAddressModel != null) {
                    setAddress(shippingAddressModel);
                } else if (deleteAddressId != 0 && deleteAddressId == mAddressID) {
                    mAddressID = 0;
                    getDefaultAddress();
                } else if (addAddressId != 0 && mAddressID == 0) {
                    getDefaultAddress();
                }
            }
        }
    }

    /**
     * Sets the title, the sticky address tip behaviour and keyboard hiding, then calls initData,
     * so the goods data loads only after the views are set up.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        mMyLoadingDialog = new MyLoadingDialog(this, true);
        titleRight.setVisibility(View.INVISIBLE);
        titleCenter.setText("确认订单");
        mScrollViewContainer.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The tip becomes visible, if it has address text, once the scroll passes the
                // address block's height minus the tip's own height; for example, a 300 px block
                // and a 60 px tip show it from scrollY 240.
                if (scrollY >= llayoutAddress.getHeight() - mLinearLayoutAddressTip.getHeight()) {
                    if (!TextUtils.isEmpty(mTextViewAddressTip.getText())) {
                        if (mLinearLayoutAddressTip.getVisibility() != View.VISIBLE) {
                            mLinearLayoutAddressTip.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (mLinearLayoutAddressTip.getVisibility() == View.VISIBLE) {
                            mLinearLayoutAddressTip.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (mLinearLayoutAddressTip.getVisibility() == View.VISIBLE) {
                        mLinearLayoutAddressTip.setVisibility(View.GONE);
                    }
                }
                // Any scroll hides the mask edit text again.
                mEditTextMask.setVisibility(View.GONE);
            }
        });
        mScrollViewContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(mScrollViewContainer.getWindowToken(), 0);
                }
                // Returning false lets the scroll view still handle the touch after the keyboard
                // is hidden.
                return false;
            }
        });
        mLinearLayoutAddressTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tip reveals the mask edit text and gives it focus.
                mEditTextMask.setVisibility(View.VISIBLE);
                mEditTextMask.setFocusable(true);
                mEditTextMask.setFocusableInTouchMode(true);
                mEditTextMask.requestFocus();
            }
        });
        initData();
    }

    /**
     * Opens the address manager so the user can pick an address; the result arrives in
     * onActivityResult.
     */
    @OnClick(2131297947)
    public void adds() {
        Intent intent = AddressManagerActivity.newIntent(OrderConfirmMergeActivity.this, true, true, mNeedLocationAddress);
        startActivityForResult(intent, REQUEST_CODE_ADDRESS);
    }

    /**
     * Same launch, from the add button that is shown when no address exists.
     */
    @OnClick(R.id.btn_add_address)
    public void addNewAddress() {
        Intent intent = AddressManagerActivity.newIntent(OrderConfirmMergeActivity.this, true, true, mNeedLocationAddress);
        startActivityForResult(intent, REQUEST_CODE_ADDRESS);
    }

    /**
     * Submits the order for the buy type once an address is set. Normal orders go through the
     * submit-orders presenter, and join- and start-group orders go through the group presenter
     * after a positive-total check; each callback then opens the payment sheet.
     */
    @OnClick(R.id.settlemenet)
    public void settleMent() {
        if (mAddressID <= 0) {
            // A new prompt is built only when none exists or the old one reports cancelled;
            // otherwise the existing one is left as it is.
            if (mNeedAddressDialog == null || mNeedAddressDialog.isCancelled()) {
                mNeedAddressDialog = new MaterialDialog.Builder(this)
                        .cancelable(false)
                        .autoDismiss(false)
                        .content("请添加收货地址")
                        .positiveText("马上添加")
                        .negativeText("取消")
                        .positiveColorRes(R.color.red)
                        .negativeColorRes(R.color.gray)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                Intent intent = AddressManagerActivity.newIntent(OrderConfirmMergeActivity.this, true, true, mNeedLocationAddress);
                                startActivityForResult(intent, REQUEST_CODE_ADDRESS);
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
            return;
        }
        switch (type) {
            case 1:
                mMyLoadingDialog.showDialog();
                // The delivery mode here is -1 when the spinner has no selection, 0 for express
                // and 1 otherwise; the remark and send time are sent as null when empty.
                mSubmitOrdersPresenter.submitOrders(new RequestSubmitOrderModel(mAddressID,
                        PreferenceUtils.getShareModel().getAgencyUUID(),
                        Collections.singletonList(new RequestSubmitOrderModel.SubmitOrder(mSpecificationBean.getGoodsMultiSpecificationKeyID(),
                                number, mSpinnerShipping.getSelectedItem() == null ? -1 : (mSpinnerShipping.getSelectedItem().toString().equals("快递") ? 0 : 1), TextUtils.isEmpty(language.getText()) ? null : language.getText().toString(), !TextUtils.isEmpty(sendTime.getText()) ? sendTime.getText().toString() : null)
                        )).toString(true));
                break;
            case 3:
                // A total of 0 or less means shipping is unavailable for this address or method,
                // so the order is refused with a notice.
                if (mOrderTotalMoney <= 0) {
                    new MaterialDialog.Builder(OrderConfirmMergeActivity.this)
                            .title("该商品暂时不能下单")
                            .content("您选择的商品暂时不能下单，请尝试更换其他收货地址或修改配送方式再重试。")
                            .positiveText("明白")
                            .show();
                    return;
                }
                // Joins the group given by the bean's key id, or by mGroupDetailKeyId when no bean
                // was passed.
                postOrderTuangouPresenter.postOrderJoinGroup(LauncherActivity.userBean.getContent().getUserID(),
                        mSpecificationBean.getGoodsID() + "", mSpecificationBean.getGoodsMultiSpecificationKeyID(),
                        mAddressID + "", TextUtils.isEmpty(language.getText()) ? null : language.getText().toString(), number + "",
                        (groupBean == null ? mGroupDetailKeyId : groupBean.keyID) + "", mSpecificationBean.getMerchantID(),
                        mSpinnerShipping.getSelectedItem() == null ? -1 : (mSpinnerShipping.getSelectedItem().toString().equals("快递") ? 0 : 1));
                break;
            case 4:
                if (mOrderTotalMoney <= 0) {
                    new MaterialDialog.Builder(OrderConfirmMergeActivity.this)
                            .title("该商品暂时不能下单")
                            .content("您选择的商品暂时不能下单，请尝试更换其他收货地址或修改配送方式再重试。")
                            .positiveText("明白")
                            .show();
                    return;
                }
                // Starts a new group with the same user, goods, address, remark, quantity,
                // merchant and delivery mode, but no group id.
                postOrderTuangouPresenter.postOrderStartGroup(LauncherActivity.userBean.getContent().getUserID(),
                        mSpecificationBean.getGoodsID() + "", mSpecificationBean.getGoodsMultiSpecificationKeyID(),
                        mAddressID + "", TextUtils.isEmpty(language.getText()) ? null : language.getText().toString(), Integer.parseInt(number + ""),
                        mSpecificationBean.getMerchantID(), mSpinnerShipping.getSelectedItem() == null ? -1 : (mSpinnerShipping.getSelectedItem().toString().equals("快递") ? 0 : 1));
                break;
            default:
                break;
        }

    }

    /**
     * Routes this click through onBackPressed, so it gets the same confirmation.
     */
    @OnClick(2131299405)
    public void finishes() {
        onBackPressed();
    }

    /**
     * Asks for confirmation before leaving. Only the positive button runs the default back
     * handling, and the other button keeps the user on the page.
     */
    @Override
    public void onBackPressed() {
        new MaterialDialog.Builder(OrderConfirmMergeActivity.this)
                .content("好货不等人")
                .positiveText("去意已决")
                .positiveColorRes(R.color.red)
                .negativeText("再想想")
                .negativeColorRes(R.color.gray)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        OrderConfirmMergeActivity.super.onBackPressed();
                    }
                }).show();
    }

    /**
     * Fills the goods section from mSpecificationBean and the merchant model, computes mTotalMoney
     * for the sale type, starts the address load and sets up the initial shipping display. It runs
     * from initView at the end of onCreate.
     */
    private void initData() {
        Glide.with(this).load(mSpecificationBean.getSpecificationImg()).into(img);
        CommodityContentGroupModel.ContentBean.MerchantModelBean merchantModel = mCommodityContentGroupModel.getContent().getMerchantModel();
        shopName.setText(merchantModel.getShopName());
        if (!TextUtils.isEmpty(merchantModel.getShopType())) {
            // Two placeholder characters start the text so an ImageSpan badge, two text heights
            // wide and one high, can cover them; shop types other than the two checked keep the
            // plain name.
            SpannableString ss2 = new SpannableString("占位 " + merchantModel.getShopName());
            Drawable drawable;
            if (merchantModel.getShopType().equals("ziYing")) {
                drawable = getResources().getDrawable(R.drawable.self_surport_bg);
                drawable.setBounds(0, 0, (int) (2 * shopName.getTextSize()), (int) shopName.getTextSize());
                ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                ss2.setSpan(span, 0, "占位".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                shopName.setText(ss2);
            } else if (merchantModel.getShopType().equals("yaoYue")) {
                drawable = getResources().getDrawable(R.drawable.yao_yue_bg);
                drawable.setBounds(0, 0, (int) (2 * shopName.getTextSize()), (int) shopName.getTextSize());
                ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                ss2.setSpan(span, 0, "占位".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                shopName.setText(ss2);
            }
        }
        name.setText(mCommodityDetailsModelBean.getGoodsName());
        if (mGoodsSaleTypeBean.getSaleType() == 1) {
            saleTypeImg.setBackgroundResource(R.drawable.saletype_salenow);
            price.setText("¥" + StringUtils.floattostring(mSpecificationBean.getPrice(), false));
            // The total uses the price as formatted for display, parsed back, so it matches the
            // unit price shown; for example, 19.9 and 3 units give about 59.7.
            mTotalMoney = Double.parseDouble(StringUtils.floattostring(mSpecificationBean.getPrice(), false)) * number;
            mTextViewCommodityPrice.setText("¥" + StringUtils.doubletostring(mTotalMoney, 2));
        } else if (mGoodsSaleTypeBean.getSaleType() == 2) {
            saleTypeImg.setBackgroundResource(R.drawable.saletype_presale);
            price.setText("¥" + StringUtils.floattostring(mSpecificationBean.getPrice(), false));
            // The ratio is the earnest percentage as a fraction, for example 30 becomes 0.3. With
            // a price of 50 and 2 units the full amount is 100, the earnest 30 and the balance 70.
            double ratio = ((double) mSpecificationBean.getPrepaymentRatio()) / 100;
            mTotalMoney = mSpecificationBean.getPrice() * number;
            mLinearLayoutPreSale.setVisibility(View.VISIBLE);
            txtMoney.setText("订金");
            mTextViewCommodityPrice.setText("¥" + StringUtils.doubletostring(mTotalMoney * ratio, 2));
            // A ratio of 100 means full payment only, so the choice is hidden and mTotalMoney
            // stays the full amount.
            if (mSpecificationBean.getPrepaymentRatio() == 100) {
                txtMoney.setText("全款");
                mTextViewCommodityPrice.setText("¥" + StringUtils.doubletostring(mTotalMoney, 2));
                mRadioGroupPreSale.setVisibility(View.GONE);
                mTextViewPreSalePayTip.setText("本单需付全款");
                mTextViewPreSalePrice.setText("付全款  ¥" + StringUtils.doubletostring(mTotalMoney, 2));
            } else {
                mRadioGroupPreSale.setVisibility(View.VISIBLE);
                mRadioGroupPreSale.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (checkedId) {
                            case R.id.radio_button_pre_sale_pay_all:
                                txtMoney.setText("全款");
                                // Both branches recompute from price and number, so switching back
                                // and forth never compounds the ratio.
                                mTotalMoney = mSpecificationBean.getPrice() * number;
                                mTextViewCommodityPrice.setText("¥" + StringUtils.doubletostring(mTotalMoney, 2));
                                break;
                            case R.id.radio_button_pre_sale_pay_earnest:
                                txtMoney.setText("订金");
                                mTotalMoney = mSpecificationBean.getPrice() * number * ratio;
                                mTextViewCommodityPrice.setText("¥" + StringUtils.doubletostring(mTotalMoney, 2));
                                break;
                            default:
                                break;
                        }
                        // The total is refreshed only while it is positive, so a blocked order
                        // keeps its placeholder total.
                        if (mOrderTotalMoney > 0) {
                            mOrderTotalMoney = mTotalMoney + mExpressTotal;
                            textViewTotalMoney.setText("¥" + StringUtils.floattostring(mOrderTotalMoney, false));
                        }
                    }
                });
                // The labels are computed from the full amount first; mTotalMoney is then reduced
                // to the earnest part, matching the earnest caption set above, until a radio
                // button changes it.
                mRadioButtonPreSalePayAll.setText("付全款  ¥" + StringUtils.doubletostring(mTotalMoney, 2));
                mRadioButtonPreSalePayEarnest.setText("付订金  ¥" + StringUtils.doubletostring(mTotalMoney * ratio, 2));
                mTextViewPreSalePrice.setText("尾款  ¥" + StringUtils.doubletostring(mTotalMoney * (1 - ratio), 2));
                mTextViewPreSalePayTip.setText("本单订金比例" + mSpecificationBean.getPrepaymentRatio() + "%");
                mTotalMoney = mSpecificationBean.getPrice() * number * ratio;
            }
        } else if (mGoodsSaleTypeBean.getSaleType() == 3) {
            saleTypeImg.setBackgroundResource(R.drawable.saletype_salegroup);
            price.setText("¥" + StringUtils.floattostring(mSpecificationBean.getPrice(), false));
            mTotalMoney = Double.parseDouble(StringUtils.floattostring(mSpecificationBean.getPrice(), false)) * number;
            mTextViewCommodityPrice.setText("¥" + StringUtils.doubletostring(mTotalMoney, 2));
        } else if (mGoodsSaleTypeBean.getSaleType() == 4) {
            saleTypeImg.setBackgroundResource(R.drawable.saletype_saleactivity);
            price.setText("¥" + StringUtils.floattostring(mSpecificationBean.getPrice(), false));
            mTotalMoney = Double.parseDouble(StringUtils.floattostring(mSpecificationBean.getPrice(), false)) * number;
            mTextViewCommodityPrice.setText("¥" + StringUtils.doubletostring(mTotalMoney, 2));
        }
        mTextViewSpecificationInfo.setText(mSpecificationBean.getSpecificationDescribe());
        numbers.setText("X" + number);
        // The remark row appears only when the specification remark is non-empty.
        if (!TextUtils.isEmpty(mSpecificationBean.getRemark())) {
            mTextViewRemark.setText(mSpecificationBean.getRemark());
            mLinearLayoutRemark.setVisibility(View.VISIBLE);
        } else {
            mLinearLayoutRemark.setVisibility(View.GONE);
        }
        // A positive id from the intent is fetched directly, and 0 or -1 loads the default
        // address; the -1 case later triggers the new-address prompt.
        if (mAddressID > 0) {
            mGetAddressPresenter.getAddress(mAddressID);
        } else {
            getDefaultAddress();
        }
        // Specifications without a template show postage text at once, while those with a template
        // wait for the address answer, which queries freight. Until then, tapping the detail row
        // starts a query whose mode is -1 when nothing is selected.
        if (mSpecificationBean.getFreightManagementKeyId() == 0) {
            mSpinnerShipping.setVisibility(View.GONE);
            mLinearLayoutExpressDetailInfo.setVisibility(View.GONE);
            postage.setVisibility(View.VISIBLE);
            mExpressTotal = 0;
            mTextViewExpressPrice.setText("¥" + StringUtils.floattostring(0, false));
            mOrderTotalMoney = mTotalMoney + mExpressTotal;
            textViewTotalMoney.setText("¥" + StringUtils.floattostring(mOrderTotalMoney, false));
            if (mSpecificationBean.getPostageState() == 0) {
                postage.setText("快递包邮");
            } else if (mSpecificationBean.getPostageState() == 1) {
                postage.setText("不包邮");
                mTextViewExpressPrice.setText("请与商家确认，以免耽误发货");
            } else if (mSpecificationBean.getPostageState() == 2) {
                postage.setText("自提或到付");
                mTextViewExpressPrice.setText("请与商家确认，以免耽误发货");
            }
            mTextViewExpressTip.setText(Html.fromHtml("（包含：" + number + mSpecificationBean.getUnit() + "）"));
        } else {
            mSpinnerShipping.setVisibility(View.VISIBLE);
            mLinearLayoutExpressDetailInfo.setVisibility(View.VISIBLE);
            postage.setVisibility(View.GONE);
            mLinearLayoutExpressDetailInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMyLoadingDialog.showDialog();
                    HashMap<Integer, int[]> goodsMult = new HashMap<>();
                    goodsMult.put(mSpecificationBean.getGoodsMultiSpecificationKeyID(), new int[]{number, mSpinnerShipping.getSelectedItem() == null ? -1 : (mSpinnerShipping.getSelectedItem().toString().equals("快递") ? 0 : 1)});
                    mGetGoodsShippingInfoPresenter.getGoodsShippingInfo(new PostGoodsShippingModel(mAddressID, goodsMult).toString());
                }
            });
        }

    }

    /**
     * Asks the server for the default address; the answer goes to showAddressInfo.
     */
    private void getDefaultAddress() {
        mShoppingDefaultAddressPresenter.getShoppingDefaultAddress();
    }

    /**
     * Applies an address picked in the address manager or posted over EventBus: it closes any
     * address prompt, updates the header, the id and the sticky tip, and re-queries shipping.
     * Unlike showAddressInfo, it writes the fields even when empty and never shows the new-address
     * prompt.
     */
    @Subscribe
    public void setAddress(FindAddressListModel.ContentBeanX.ContentBean address) {
        mAddressModel = address;
        if (mNeedAddressDialog != null) {
            mNeedAddressDialog.dismiss();
        }
        if (TextUtils.isEmpty(address.getLatitude()) || TextUtils.isEmpty(address.getLongitude())) {
            mImageViewLocation.setVisibility(View.GONE);
        } else {
            mImageViewLocation.setVisibility(View.VISIBLE);
        }
        llayoutAddress.setVisibility(View.VISIBLE);
        btnAddAddress.setVisibility(View.GONE);
        nameRecieve.setText(address.getReceive());
        phone.setText(address.getReceivephone());
        this.address.setText(address.getWithaddress());
        mTextViewAddressTip.setText("收货地址：" + this.address.getText());
        if (mLinearLayoutAddressTip.getVisibility() == View.INVISIBLE) {
            mLinearLayoutAddressTip.setVisibility(View.GONE);
        }
        mAddressID = address.getAddressID();
        nameRecieve.requestLayout();
        // Same shipping set-up as in showAddressInfo, except that the query's mode is -1 rather
        // than 0 when nothing is selected.
        if (mSpecificationBean.getFreightManagementKeyId() == 0) {
            mSpinnerShipping.setVisibility(View.GONE);
            mLinearLayoutExpressDetailInfo.setVisibility(View.GONE);
            postage.setVisibility(View.VISIBLE);
            mExpressTotal = 0;
            mTextViewExpressPrice.setText("¥" + StringUtils.floattostring(0, false));
            mOrderTotalMoney = mTotalMoney + mExpressTotal;
            textViewTotalMoney.setText("¥" + StringUtils.floattostring(mOrderTotalMoney, false));
            if (mSpecificationBean.getPostageState() == 0) {
                postage.setText("快递包邮");
            } else if (mSpecificationBean.getPostageState() == 1) {
                postage.setText("不包邮");
                mTextViewExpressPrice.setText("请与商家确认，以免耽误发货");
            } else if (mSpecificationBean.getPostageState() == 2) {
                postage.setText("自提或到付");
                mTextViewExpressPrice.setText("请与商家确认，以免耽误发货");
            }
            mTextViewExpressTip.setText(Html.fromHtml("（包含：" + number + mSpecificationBean.getUnit() + "）"));
        } else {
            mSpinnerShipping.setVisibility(View.VISIBLE);
            mLinearLayoutExpressDetailInfo.setVisibility(View.VISIBLE);
            postage.setVisibility(View.GONE);
            mMyLoadingDialog.showDialog();
            HashMap<Integer, int[]> goodsMult = new HashMap<>();
            goodsMult.put(mSpecificationBean.getGoodsMultiSpecificationKeyID(), new int[]{number, mSpinnerShipping.getSelectedItem() == null ? -1 : (mSpinnerShipping.getSelectedItem().toString().equals("快递") ? 0 : 1)});
            mGetGoodsShippingInfoPresenter.getGoodsShippingInfo(new PostGoodsShippingModel(mAddressID, goodsMult).toString());

        }
    }

}
