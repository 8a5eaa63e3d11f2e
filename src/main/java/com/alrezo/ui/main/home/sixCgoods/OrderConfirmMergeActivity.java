/*
 * Checkout screen for buying one specification of one commodity, passed in as a serialized model
 * plus sale-type, specification and quantity extras. onCreate resolves the matching sale-type and
 * specification beans, then initView and initData fill in the price, postage, badges and total,
 * and request the user's default address. The settle button takes one of two paths. Buy type 1
 * creates an order through AddOrderPresenter, then posts it through PostOrderPresenter and opens
 * either the payment screen or the buyer order list. Types 3 and 4 send a join-group or
 * start-group order through PostOrderTuangouPresenter, whose callbacks this activity implements.
 * addressID is shared state: the default-address callback, the address-manager result and EventBus
 * address events all write it, and settlement is blocked while it is 0.
 */
package com.alrezo.ui.main.home.sixCgoods;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.alrezo.contract.AddOrderView;
import com.alrezo.contract.PostOrderTuangouView;
import com.alrezo.contract.PostOrderView;
import com.alrezo.contract.ShoppingDefaultAddressView;
import com.alrezo.model.bean.CommodityContentGroupModel;
import com.alrezo.model.bean.EntityListBean;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.GroupListBean;
import com.alrezo.model.bean.address.ShippingAddressContentModel;
import com.alrezo.model.bean.address.ShoppingDefaultAddressModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.bean.tuangou_order.TuangouOrderModel;
import com.alrezo.presenter.AddOrderPresenter;
import com.alrezo.presenter.PostOrderPresenter;
import com.alrezo.presenter.PostOrderTuangouPresenter;
import com.alrezo.presenter.ShoppingDefaultAddressPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.main.mine.buyer.addressManager.AddressManagerActivity;
import com.alrezo.ui.main.mine.buyer.buyerOrderManager.BuyerOrderManagerActivity;
import com.alrezo.utils.LLog;
import com.alrezo.utils.StringUtils;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the view for PostOrderTuangouPresenter, so the three PostOrderTuangouView callbacks at
 * the end of the class receive the group-order results for buy types 3 and 4.
 */
public class OrderConfirmMergeActivity extends BaseActivity implements PostOrderTuangouView {

    private static final String TAG = OrderConfirmMergeActivity.class.getSimpleName();

    /**
     * Intent keys written by the newIntent overloads and read back in onCreate; they only need to
     * match each other.
     */
    private static final String EXTRA_BUY_TYPE = "extra_buy_type";
    private static final String EXTRA_SALE_TYPE_MODEL = "extra_sale_type_model";
    private static final String EXTRA_GROUP_MODEL = "extra_group_model";
    private static final String EXTRA_GROUP_DETAIL_KEY_ID = "extra_group_detail_key_id";
    private static final String EXTRA_SALE_TYPE = "extra_sale_id";
    private static final String EXTRA_SPECIFICATION_ID = "extra_specification_id";
    private static final String EXTRA_NUMBER = "extra_number";
    private static final String EXTRA_AGENCY_UUID = "extra_agency_uuid";

    /**
     * Public keys for extras handed to the next screen; on the ordinary order path this class
     * writes SALETYPE_KEY, TYPE_KEY, KEYID_KEY, ORDERID_KEY, ADDRESSID_KEY and PRICE_KEY.
     */
    public static final String ADDRESSID_KEY="ADDRESSID_KEY";
    public static final String ORDERID_KEY="ORDERID_KEY";
    public static final String SALETYPE_KEY = "SALETYPE_KEY";
    public static final String TYPE_KEY="TYPE_KEY";
    public static final String KEYID_KEY="KEYID_KEY";
    public static final String SHOPCARBEAN_KEY="SHOPCARBEAN_KEY";
    public static final String PRICE_KEY = "PRICE_KEY";
    public static final String GOODSID_KEY = "GOODSID_KEY";
    public static final String ORDERNO_KEY = "ORDERNO_KEY";
    public static final String USERLIUYAN_KEY = "USERLIUYAN_KEY";
    public static final String TUANGOUKEYID_KEY="TUANGOUKEYID_KEY";
    public static final String ORDER_MODEL = "ORDER_MODEL";

    private ShoppingDefaultAddressPresenter mShoppingDefaultAddressPresenter;
    /**
     * Selected shipping address id; 0 means none, and every settleMent branch that submits refuses
     * to proceed while it is 0.
     */
    private int addressID;
    private AddOrderPresenter mAddOrderPresenter;
    /**
     * Order key returned by the add-order step; it is parsed to int for the post-order payload and
     * also forwarded to the payment screen as KEYID_KEY.
     */
    private String keyID;
    private PostOrderPresenter mPostOrderPresenter;
    private PostOrderTuangouPresenter postOrderTuangouPresenter;

    /**
     * Buy type from EXTRA_BUY_TYPE, defaulting to 1; it chooses the settleMent branch and is
     * passed to OrderPayActivity.intentThere after group orders.
     */
    private int type;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout rlayoutTitlebar;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.activity_order_comfirm)
    LinearLayout activityOrderComfirm;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.numbers)
    TextView numbers;
    @BindView(R.id.postage)
    TextView postage;
    @BindView(R.id.txt_money)
    TextView txtMoney;
    @BindView(R.id.total_money)
    TextView textViewTotalMoney;
    @BindView(R.id.settlemenet)
    TextView settlemenet;
    @BindView(R.id.llayout_bottom)
    LinearLayout llayoutBottom;
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.name_recieve)
    TextView nameRecieve;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.address_layout)
    LinearLayout addressLayout;
    @BindView(R.id.address_layouts)
    LinearLayout addressLayouts;
    @BindView(R.id.send_time)
    TextView sendTime;
    @BindView(R.id.language)
    EditText language;
    @BindView(R.id.sale_type_img)
    ImageView saleTypeImg;
    @BindView(R.id.llayout_address)
    LinearLayout llayoutAddress;
    @BindView(R.id.btn_add_address)
    Button btnAddAddress;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    /**
     * For buy type 3 the group being joined comes either from this model or, when no model was
     * sent, from mGroupDetailKeyId; settleMent prefers groupBean.keyID.
     */
    private GroupListBean.Content groupBean;
    private int mGroupDetailKeyId;
    /**
     * Loading dialog built in initView; the presenter callbacks close it on success and failure.
     */
    private MyLoadingDialog dialog1;
    @BindView(R.id.name_shop)
    TextView mShopName;

    /**
     * Quantity to buy; falls back to the specification's minimum order quantity when the caller
     * did not supply EXTRA_NUMBER.
     */
    private int number;
    @BindView(R.id.text_view_specification_info)
    TextView mTextViewSpecificationInfo;
    @BindView(R.id.text_view_pre_sale_earnest)
    TextView mTextViewPreSaleEarnest;
    @BindView(R.id.text_view_pre_sale_tail)
    TextView mTextViewPreSaleTail;
    @BindView(R.id.linear_layout_pre_sale)
    LinearLayout mLinearLayoutPreSale;
    @BindView(R.id.text_view_pre_sale_tip)
    TextView mTextViewPreSaleTip;
    @BindView(R.id.text_view_njf_tip)
    TextView mTextViewNjfTip;
    @BindView(R.id.linear_layout_njf_tip)
    LinearLayout mLinearLayoutNjfTip;
    @BindView(R.id.text_view_pre_sale_pay_tip)
    TextView mTextViewPreSalePayTip;
    @BindView(R.id.linear_layout_remark)
    LinearLayout mLinearLayoutRemark;
    @BindView(R.id.text_view_remark)
    TextView mTextViewRemark;

    private int mSpecificationId;
    private int mSaleType;

    private CommodityContentGroupModel mCommodityContentGroupModel;
    private CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean mCommodityDetailsModelBean;
    /**
     * Amount due now, computed once in initData: the full price times the quantity, or only the
     * deposit share for pre-sale goods; it is passed on as the price to the payment screen.
     */
    private double mTotalMoney;
    private CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean mGoodsSaleTypeBean;
    /**
     * Resolved in onCreate by matching mSaleType and mSpecificationId against the commodity model;
     * most later code reads price, ids and sale type from this bean.
     */
    private CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean mSpecificationBean;

    public static Intent newIntent(Context context, int buyType, CommodityContentGroupModel checkCommodity,
                                   int saleType, int checkMostSaleId, int number) {
        // Plain purchase: no group model, group detail id or agency id is attached.
        Intent intent = new Intent(context, OrderConfirmMergeActivity.class);
        intent.putExtra(EXTRA_BUY_TYPE, buyType);
        intent.putExtra(EXTRA_SALE_TYPE_MODEL, checkCommodity);
        intent.putExtra(EXTRA_SALE_TYPE, saleType);
        intent.putExtra(EXTRA_SPECIFICATION_ID, checkMostSaleId);
        intent.putExtra(EXTRA_NUMBER, number);
        return intent;
    }

    /**
     * 代购
     */
    public static Intent newIntent(Context context, int buyType, String agencyUUID, CommodityContentGroupModel checkCommodity, int saleType,
                                   int checkMostSaleId, int number) {
        Intent intent = new Intent(context, OrderConfirmMergeActivity.class);
        intent.putExtra(EXTRA_BUY_TYPE, buyType);
        intent.putExtra(EXTRA_SALE_TYPE_MODEL, checkCommodity);
        intent.putExtra(EXTRA_SALE_TYPE, saleType);
        intent.putExtra(EXTRA_SPECIFICATION_ID, checkMostSaleId);
        intent.putExtra(EXTRA_NUMBER, number);
        // Same extras as the first overload, plus the agency id.
        intent.putExtra(EXTRA_AGENCY_UUID, agencyUUID);
        return intent;
    }

    /**
     * 携带拼团信息
     */
    public static Intent newIntent(Context context, int buyType, CommodityContentGroupModel checkCommodity,
                                   GroupListBean.Content checkTuangouModels,
                                   int saleType,
                                   int checkMostSaleId,
                                   int number) {
        Intent intent = new Intent(context, OrderConfirmMergeActivity.class);
        intent.putExtra(EXTRA_BUY_TYPE, buyType);
        intent.putExtra(EXTRA_SALE_TYPE_MODEL, checkCommodity);
        // The group model travels as a Serializable extra and is read back with
        // getSerializableExtra for buy type 3.
        intent.putExtra(EXTRA_GROUP_MODEL, checkTuangouModels);
        intent.putExtra(EXTRA_SALE_TYPE, saleType);
        intent.putExtra(EXTRA_SPECIFICATION_ID, checkMostSaleId);
        intent.putExtra(EXTRA_NUMBER, number);
        return intent;
    }

    /**
     * 携带拼团信息(代购)
     */
    @Deprecated
    public static Intent newIntent(Context context, int buyType, String agencyUUID, CommodityContentGroupModel checkCommodity,
                                   GroupListBean.Content checkTuangouModels,
                                   int saleType,
                                   int checkMostSaleId,
                                   int number) {
        Intent intent = new Intent(context, OrderConfirmMergeActivity.class);
        intent.putExtra(EXTRA_BUY_TYPE, buyType);
        intent.putExtra(EXTRA_SALE_TYPE_MODEL, checkCommodity);
        intent.putExtra(EXTRA_GROUP_MODEL, checkTuangouModels);
        intent.putExtra(EXTRA_SALE_TYPE, saleType);
        intent.putExtra(EXTRA_SPECIFICATION_ID, checkMostSaleId);
        intent.putExtra(EXTRA_NUMBER, number);
        intent.putExtra(EXTRA_AGENCY_UUID, agencyUUID);
        return intent;
    }

    /**
     * 携带拼团详情 id
     */
    public static Intent newIntent(Context context, int buyType, CommodityContentGroupModel checkCommodity,
                                   int groupDetailKeyId,
                                   int saleType,
                                   int checkMostSaleId,
                                   int number) {
        Intent intent = new Intent(context, OrderConfirmMergeActivity.class);
        intent.putExtra(EXTRA_BUY_TYPE, buyType);
        intent.putExtra(EXTRA_SALE_TYPE_MODEL, checkCommodity);
        // onCreate reads this id only for buy type 3 and only when no group model extra is
        // present.
        intent.putExtra(EXTRA_GROUP_DETAIL_KEY_ID, groupDetailKeyId);
        intent.putExtra(EXTRA_SALE_TYPE, saleType);
        intent.putExtra(EXTRA_SPECIFICATION_ID, checkMostSaleId);
        intent.putExtra(EXTRA_NUMBER, number);
        return intent;
    }

    /**
     * 携带拼团详情 id(代购)
     */
    @Deprecated
    public static Intent newIntent(Context context, int buyType, String agencyUUID, CommodityContentGroupModel checkCommodity,
                                   int groupDetailKeyId,
                                   int saleType,
                                   int checkMostSaleId,
                                   int number) {
        Intent intent = new Intent(context, OrderConfirmMergeActivity.class);
        intent.putExtra(EXTRA_BUY_TYPE, buyType);
        intent.putExtra(EXTRA_SALE_TYPE_MODEL, checkCommodity);
        intent.putExtra(EXTRA_GROUP_DETAIL_KEY_ID, groupDetailKeyId);
        intent.putExtra(EXTRA_SALE_TYPE, saleType);
        intent.putExtra(EXTRA_SPECIFICATION_ID, checkMostSaleId);
        intent.putExtra(EXTRA_NUMBER, number);
        intent.putExtra(EXTRA_AGENCY_UUID, agencyUUID);
        return intent;
    }

    /**
     * Both address buttons start the address manager with this code, and onActivityResult ignores
     * results carrying any other code.
     */
    private final int REQUEST_CODE_ADDRESS = 1024;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm_merge);
        // Registers setAddress and onEvent as EventBus subscribers; onDestroy unregisters them.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        type = intent.getIntExtra(EXTRA_BUY_TYPE, 1);
        // The commodity model extra is required: its content and details are dereferenced
        // immediately.
        mCommodityContentGroupModel = (CommodityContentGroupModel) intent.getSerializableExtra(EXTRA_SALE_TYPE_MODEL);
        mCommodityDetailsModelBean = mCommodityContentGroupModel.getContent().getCommodityDetailsModel();
        mSaleType = intent.getIntExtra(EXTRA_SALE_TYPE, 1);
        mSpecificationId = intent.getIntExtra(EXTRA_SPECIFICATION_ID, 0);
        // Scans the sale types for the first one equal to mSaleType, then that type's
        // specifications for the first id equal to mSpecificationId. The outer loop stops at the
        // first matching sale type even if none of its specifications match. Both beans must be
        // found here, because initData and settleMent dereference them without null checks.
        for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean bean : mCommodityDetailsModelBean.getGoodsSaleTypeList()) {
            if (bean.getSaleType() == mSaleType) {
                mGoodsSaleTypeBean = bean;
                for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean specificationBean : mGoodsSaleTypeBean.getMultiSpecification()) {
                    if (specificationBean.getGoodsMultiSpecificationKeyID() == mSpecificationId) {
                        mSpecificationBean = specificationBean;
                        break;
                    }
                }
                break;
            }
        }
        // mSpecificationBean has to be resolved before this line, because its minimum order
        // quantity supplies the default quantity.
        number = intent.getIntExtra(EXTRA_NUMBER, mSpecificationBean.getMoq());
        LLog.d("下单类型type" + type);
        // Only buy type 3 reads extra data here; types 1, 2 and 4 rely on the common extras alone.
        if (type == 1 || type == 2) {
        } else if (type == 3) {
            groupBean = (GroupListBean.Content) intent.getSerializableExtra(EXTRA_GROUP_MODEL);
            if (groupBean == null) {
                // Defaults to 0 when the detail-id extra is also absent.
                mGroupDetailKeyId = intent.getIntExtra(EXTRA_GROUP_DETAIL_KEY_ID, 0);
            }
        } else if (type == 4) {
        }
        // All four presenters are created before initView runs, because initData ends by asking
        // mShoppingDefaultAddressPresenter for the default address.
        postOrderTuangouPresenter = new PostOrderTuangouPresenter(this);
        mShoppingDefaultAddressPresenter = new ShoppingDefaultAddressPresenter(new ShoppingDefaultAddressView() {
            @Override
            public void onGetShoppingDefaultAddressViewSuccess(ShoppingDefaultAddressModel shoppingDefaultAddressModel) {
                // Null content means the user has no address, so the address block is hidden and
                // the add-address button is shown instead.
                if (shoppingDefaultAddressModel.getContent() != null) {
                    if (!TextUtils.isEmpty(shoppingDefaultAddressModel.getContent().getReceive())) {
                        nameRecieve.setText(shoppingDefaultAddressModel.getContent().getReceive());
                    }
                    if (!TextUtils.isEmpty(shoppingDefaultAddressModel.getContent().getReceivephone())) {
                        phone.setText(shoppingDefaultAddressModel.getContent().getReceivephone());
                    } else {
                        phone.setHint("请设置默认地址");
                    }
                    if (!TextUtils.isEmpty(shoppingDefaultAddressModel.getContent().getWithaddress())) {
                        address.setText(shoppingDefaultAddressModel.getContent().getWithaddress());
                    } else {
                        address.setHint("请设置默认地址");
                    }
                    // A returned id of 0 leaves any previously chosen addressID unchanged.
                    if (shoppingDefaultAddressModel.getContent().getAddressID() != 0) {
                        addressID = shoppingDefaultAddressModel.getContent().getAddressID();
                    }
                    llayoutAddress.setVisibility(View.VISIBLE);
                    btnAddAddress.setVisibility(View.GONE);
                } else {
                    ToastUtil.showToast("请添加收货地址");
                    llayoutAddress.setVisibility(View.GONE);
                    btnAddAddress.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onGetShoppingDefaultAddressViewFail(String msg) {
                LLog.d(TAG, msg);
                ToastUtil.showToast(msg);
            }
        });
        // First step of the buy-type-1 order. Its success reply carries the new order key, which
        // is chained straight into the post-order step below.
        mAddOrderPresenter = new AddOrderPresenter(new AddOrderView() {
            @Override
            public void onSuccess(BaseModel reply) {
                // An empty key aborts the chain: the dialog is closed and no post-order request is
                // sent.
                if (TextUtils.isEmpty(reply.getContent())) {
                    dialog1.closeDialog();
                    ToastUtil.showToastError("数据异常");
                } else {
                    keyID = reply.getContent();
                    List<EntityListBean> entityListBeen = new ArrayList<>();
                    EntityListBean entityListBean = new EntityListBean();
                    // Integer.parseInt throws NumberFormatException if the reply content is not a
                    // decimal integer.
                    entityListBean.keyID = Integer.parseInt(keyID);
                    entityListBean.peiSongTime = sendTime.getText().toString();
                    entityListBean.userLiuYan = language.getText().toString();
                    entityListBeen.add(entityListBean);
                    // Sends a one-element JSON array holding the order key, delivery time text and
                    // buyer message, together with the current addressID.
                    mPostOrderPresenter.postOrder("" + addressID, "0", new Gson().toJson(entityListBeen));
                }
            }

            @Override
            public void onFailure(String msg) {
                LLog.d(TAG, msg);
                dialog1.closeDialog();
                ToastUtil.showToast(msg);
            }
        });
        // Second step of the buy-type-1 order; it runs only after AddOrderPresenter succeeded and
        // keyID was set.
        mPostOrderPresenter = new PostOrderPresenter(new PostOrderView() {
            @Override
            public void onSuccess(BaseModel reply) {
                dialog1.closeDialog();
                // 如果 是预售下单成功就跳转到订单页并提示
                if (mSpecificationBean.getSaleType() == 2) {
                    new MaterialDialog.Builder(OrderConfirmMergeActivity.this).autoDismiss(true)
                            .content("下单成功，等待商家确认该预售商品才可支付定金。")
                            .positiveText("明白").positiveColorRes(R.color.red)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    startActivity(new Intent(OrderConfirmMergeActivity.this, BuyerOrderManagerActivity.class));
                                    finish();
                                }
                            }).show();
                } else {
                    Intent intent = new Intent(OrderConfirmMergeActivity.this, OrderPayActivity.class);
                    intent.putExtra(SALETYPE_KEY, mSpecificationBean.getSaleType());
                    intent.putExtra(TYPE_KEY, 1);
                    intent.putExtra(KEYID_KEY, keyID);
                    intent.putExtra(ORDERID_KEY, reply.getContent());
                    intent.putExtra(ADDRESSID_KEY, addressID);
                    // The price is formatted with two decimals, so a total of 37.5 is sent as the
                    // formatted two-decimal string rather than the raw double.
                    intent.putExtra(PRICE_KEY, StringUtils.doubletostring(mTotalMoney, 2));
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(String msg) {
                LLog.d(TAG, msg);
                dialog1.closeDialog();
                ToastUtil.showToast(msg);
            }
        });
        // Runs last, because initData uses the views bound above and the presenter created above.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        postOrderTuangouPresenter.detachPresenter();
        mAddOrderPresenter.detachPresenter();
        mPostOrderPresenter.detachPresenter();
        mShoppingDefaultAddressPresenter.detachPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only results from the address manager that returned RESULT_OK with data.
        if (requestCode == REQUEST_CODE_ADDRESS && resultCode == RESULT_OK && data != null) {
            ShippingAddressContentModel shippingAddressBean = (ShippingAddressContentModel) data.getSerializableExtra("shipping_address_model");
            int deleteAddressId = data.getIntExtra("delete_address_id", 0);
            int addAddressId = data.getIntExtra("add_address", 0);
            // Checked in priority order. An explicitly chosen address wins; otherwise, if the
            // deleted id equals the current one (for example both 7), addressID is reset to 0 and
            // the default is fetched again. An added address triggers a refetch only when no
            // address was selected.
            if (shippingAddressBean != null) {
                setAddress(shippingAddressBean);
            } else if (deleteAddressId != 0 && deleteAddressId == addressID) {//删除了当前选中的地址
                addressID = 0;
                getDefaultAddress();
            } else if (addAddressId != 0 && addressID == 0) {//当前无地址时新增了地址
                getDefaultAddress();
            }

        }
    }

    private void initView() {
        // The loading dialog must exist before any settle click or presenter callback uses
        // dialog1.
        dialog1 = new MyLoadingDialog(this);
        titleRight.setVisibility(View.INVISIBLE);
        titleCenter.setText("确认订单");
        initData();
    }

    @OnClick(R.id.address_layouts)
    public void adds() {
        // Both address entry points open the same manager screen for a result handled in
        // onActivityResult.
        Intent intent = AddressManagerActivity.newIntent(this, true, true);
        startActivityForResult(intent, REQUEST_CODE_ADDRESS);
    }

    @OnClick(R.id.btn_add_address)
    public void addNewAddress() {
        Intent intent = AddressManagerActivity.newIntent(this, true, true);
        startActivityForResult(intent, REQUEST_CODE_ADDRESS);
    }

    @OnClick(R.id.settlemenet)
    public void settleMent() {
        // Buy type 1 is the ordinary order, 3 joins an existing group and 4 starts a new one; type
        // 2 and any other value reach default and submit nothing.
        switch (type) {
            case 1:
                if (addressID == 0) {
                    ToastUtil.showToast("请添加收货地址");
                    return;
                }
                // Pre-sale deposits need explicit consent: for pre-sale goods the order is created
                // only from the dialog's positive button.
                if (mSpecificationBean.getSaleType() == 2) {
                    new MaterialDialog.Builder(OrderConfirmMergeActivity.this).autoDismiss(true)
                            .content("预售商品定金不支持退款，同意后继续下单。")
                            .positiveText("同意并下单").positiveColorRes(R.color.red)
                            .negativeText("再想想").negativeColorRes(R.color.gray)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog1.showDialog();
                                    mAddOrderPresenter.addOrder(mSpecificationBean.getGoodsID(),
                                            mSpecificationBean.getGoodsMultiSpecificationKeyID(), number);
                                }
                            }).show();
                } else {
                    dialog1.showDialog();
                    mAddOrderPresenter.addOrder(mSpecificationBean.getGoodsID(),
                            mSpecificationBean.getGoodsMultiSpecificationKeyID(), number);
                }
                break;
            case 3:
                //参团
                if (addressID == 0) {
                    ToastUtil.showToast("请添加收货地址");
                    return;

                }
                // The user id comes from the static LauncherActivity.userBean, which must already
                // be populated. The group id is groupBean.keyID when a group model was passed,
                // otherwise mGroupDetailKeyId.
                postOrderTuangouPresenter.postOrderJoinGroup(LauncherActivity.userBean.content.userID,
                        mSpecificationBean.getGoodsID() + "",
                        mSpecificationBean.getGoodsMultiSpecificationKeyID(),
                        addressID + "",
                        language.getText().toString(),
                        number + "",
                        (groupBean == null ? mGroupDetailKeyId : groupBean.keyID) + "",
                        mSpecificationBean.getMerchantID());
                break;
            case 4:
                if (addressID == 0) {
                    ToastUtil.showToast("请添加收货地址");
                    return;

                }
                // Unlike joining, starting a group sends no group id, and the quantity is passed
                // as an int rather than a string.
                postOrderTuangouPresenter.postOrderStartGroup(LauncherActivity.userBean.content.userID,
                        mSpecificationBean.getGoodsID() + "",
                        mSpecificationBean.getGoodsMultiSpecificationKeyID(),
                        addressID + "",
                        language.getText().toString(),
                        Integer.parseInt(number + ""),
                        mSpecificationBean.getMerchantID());
                break;
            // Buy type 2 and any other value fall through here with no request sent.
            default:
                break;
        }
    }

    @OnClick(R.id.title_back)
    public void finishes() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Leaving requires confirmation: super.onBackPressed runs only from the positive button,
        // so the toolbar back button and the system back key both go through this dialog.
        new MaterialDialog.Builder(OrderConfirmMergeActivity.this).content("好货不等人")
                .positiveText("去意已决").positiveColorRes(R.color.red)
                .negativeText("再想想").negativeColorRes(R.color.gray)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        OrderConfirmMergeActivity.super.onBackPressed();
                    }
                }).show();
    }

    private void initData() {
        // 物流信息
        if (mGoodsSaleTypeBean.getPostageState() == 0) {
            postage.setText("快递包邮");
        } else if (mGoodsSaleTypeBean.getPostageState() == 1) {
            postage.setText("不包邮");
        } else if (mGoodsSaleTypeBean.getPostageState() == 2) {
            postage.setText("自提或商议");
        }
        Glide.with(this).load(mSpecificationBean.getSpecificationImg()).into(img);
        CommodityContentGroupModel.ContentBean.MerchantModelBean merchantModelBean = mCommodityContentGroupModel.getContent().getMerchantModel();
        // The plain shop name is set first and is kept unless the shop type is one of the two
        // badge types below.
        mShopName.setText(merchantModelBean.getShopName());
        if (!TextUtils.isEmpty(merchantModelBean.getShopType())) {
            // The two leading characters are placeholders for the badge: the ImageSpan over [0,2)
            // draws over them, and the space separates the badge from the shop name.
            SpannableString spannableString = new SpannableString("占位 " + merchantModelBean.getShopName());
            if (merchantModelBean.getShopType().equals("ziYing")) {
                Drawable drawable = getResources().getDrawable(R.drawable.self_surport_bg);
                // Badge size follows the text: with a 40px text size the drawable is 80 by 40
                // pixels, bottom-aligned with the text.
                drawable.setBounds(0, 0, (int) (mShopName.getTextSize() * 2), (int) (mShopName.getTextSize()));
                spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mShopName.setText(spannableString);
            } else if (merchantModelBean.getShopType().equals("yaoYue")) {
                Drawable drawable = getResources().getDrawable(R.drawable.yao_yue_bg);
                drawable.setBounds(0, 0, (int) (mShopName.getTextSize() * 2), (int) (mShopName.getTextSize()));
                spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mShopName.setText(spannableString);
            }
        }
        name.setText(mCommodityDetailsModelBean.getGoodsName());
        // Ordinary sale: total = price × quantity. With a price string that parses to 12.5 and a
        // quantity of 3, the total is 37.5.
        if (mGoodsSaleTypeBean.getSaleType() == 1) {
            saleTypeImg.setBackgroundResource(R.drawable.saletype_salenow);
            price.setText("¥" + StringUtils.floattostring(mSpecificationBean.getPrice(), false));
            mTotalMoney = (Double.parseDouble(StringUtils.floattostring(mSpecificationBean.getPrice(), false))) * number;
            textViewTotalMoney.setText("¥" + StringUtils.doubletostring(mTotalMoney, 2));

        } else if (mGoodsSaleTypeBean.getSaleType() == 2) { // 预售 需要展示 定金和尾款
            txtMoney.setText("定金");
            saleTypeImg.setBackgroundResource(R.drawable.saletype_presale);
            price.setText("¥" + StringUtils.floattostring(mSpecificationBean.getPrice(), false));
            // Pre-sale: the ratio is a percentage, so 30 becomes 0.3. With a price of 100 and a
            // quantity of 2, the deposit mTotalMoney is 60 and the remaining balance shown is 200
            // − 60 = 140.
            double payPercent = mSpecificationBean.getPrepaymentRatio() / 100.0;
            mTotalMoney = (Double.parseDouble(StringUtils.floattostring(mSpecificationBean.getPrice(), false))) * number * payPercent;
            textViewTotalMoney.setText("¥" + StringUtils.doubletostring(mTotalMoney, 2));
            mTextViewPreSaleEarnest.setText("¥" + StringUtils.floattostring(mTotalMoney, 2));
            mTextViewPreSaleTail.setText("¥" + StringUtils.floattostring(Double.parseDouble(StringUtils.floattostring(mSpecificationBean.getPrice(), false)) * number - mTotalMoney));
            mLinearLayoutPreSale.setVisibility(View.VISIBLE);
            mTextViewPreSaleTip.setVisibility(View.VISIBLE);
            mLinearLayoutNjfTip.setVisibility(View.VISIBLE);
            mTextViewNjfTip.setText("预售商品需卖家确认订单后才可付款。");
            // A ratio of 100 means the deposit is the full price, so the buyer gets the
            // full-payment tip instead of the choice between deposit and full payment.
            if (mSpecificationBean.getPrepaymentRatio() == 100) {
                mTextViewPreSalePayTip.setText("本单待卖家确认后，需付全款");
            } else {
                mTextViewPreSalePayTip.setText("本单待卖家确认后，可选仅付定金或付全款");
            }
        } else if (mGoodsSaleTypeBean.getSaleType() == 3) { // 拼团
            saleTypeImg.setBackgroundResource(R.drawable.saletype_salegroup);
            price.setText("¥" + StringUtils.floattostring(mSpecificationBean.getPrice(), false));
            mTotalMoney = (Double.parseDouble(StringUtils.floattostring(mSpecificationBean.getPrice(), false))) * number;
            textViewTotalMoney.setText("¥" + StringUtils.doubletostring(mTotalMoney, 2));
        } else if (mGoodsSaleTypeBean.getSaleType() == 4) { // 活动
            saleTypeImg.setBackgroundResource(R.drawable.saletype_saleactivity);
            price.setText("¥" + StringUtils.floattostring(mSpecificationBean.getPrice(), false));
            mTotalMoney = (Double.parseDouble(StringUtils.floattostring(mSpecificationBean.getPrice(), false))) * number;
            textViewTotalMoney.setText("¥" + StringUtils.doubletostring(mTotalMoney, 2));
        }
        mTextViewSpecificationInfo.setText(mSpecificationBean.getSpecificationDescribe());
        numbers.setText("X" + number);

        // The remark row is shown only when the specification carries non-empty remark text.
        if (!TextUtils.isEmpty(mSpecificationBean.getRemark())) {
            mTextViewRemark.setText(mSpecificationBean.getRemark());
            mLinearLayoutRemark.setVisibility(View.VISIBLE);
        } else {
            mLinearLayoutRemark.setVisibility(View.GONE);
        }
        // Runs last, so the address callback fills the address block after the goods section is
        // drawn.
        getDefaultAddress();
    }

    private void getDefaultAddress() {
        // The asynchronous reply arrives in the ShoppingDefaultAddressView callback set up in
        // onCreate, which writes addressID.
        mShoppingDefaultAddressPresenter.getShoppingDefaultAddress(LauncherActivity.userBean.content.userID);
    }


    @Subscribe
    public void setAddress(ShippingAddressContentModel shippingAddressBean) {
        llayoutAddress.setVisibility(View.VISIBLE);
        btnAddAddress.setVisibility(View.GONE);
        nameRecieve.setText(shippingAddressBean.getReceive());
        phone.setText(shippingAddressBean.getReceivephone());
        address.setText(shippingAddressBean.getWithaddress());
        addressID = shippingAddressBean.getAddressID();
    }

    @Subscribe
    public void onEvent(FirstEvent event) {
        LLog.e("Comfirm2ActivityonEvent", event.getMsg() + ":获取的信息");
        // A PAY_SUCCESS_ACTION message means payment finished elsewhere, so this checkout screen
        // closes itself; any other message is only logged.
        if (!TextUtils.isEmpty(event.getMsg()) && event.getMsg().equals("PAY_SUCCESS_ACTION")) {
            finish();
        }
    }

    @Override
    public void postOrderStartPintuanSuccess(TuangouOrderModel tuangouBean) {
        dialog1.closeDialog();
        OrderPayActivity.intentThere(this, type, tuangouBean.getContent().getOrderNo(), mTotalMoney + "");
        finish();
    }

    @Override
    public void postOrderCantuanSuccess(TuangouOrderModel tuangouBean) {
        dialog1.closeDialog();
        OrderPayActivity.intentThere(this, type, tuangouBean.getContent().getOrderNo(), mTotalMoney + "");
        finish();
    }

    @Override
    public void postOrderFail(String msg) {
        dialog1.closeDialog();
        ToastUtil.showToast(msg);
    }
}
