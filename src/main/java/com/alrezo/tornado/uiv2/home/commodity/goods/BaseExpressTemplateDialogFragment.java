/*
 * Shows the shipping details for a product specification and a delivery address, and leaves it to
 * subclasses to supply the commodity model and the address chooser. onCreate builds four
 * presenters. Their callbacks deliver either a freight template, which is cached on every
 * specification that shares its key, or an address. Both paths end in showExpressInfo, which
 * rebuilds the shipping rows from mExpressTemplateModel, mMultiSpecificationBean and the province,
 * city and area codes. Views are bound in onViewCreated. The fragment registers with EventBus in
 * onCreateView and unregisters and detaches every presenter in onDestroyView, and it fetches the
 * default address when a login event arrives.
 */
package com.alrezo.tornado.uiv2.home.commodity.goods;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.binaryfork.spanny.Spanny;
import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.GetAddressCodeView;
import com.alrezo.tornado.contract.GetAddressView;
import com.alrezo.tornado.contract.GetFreightManagementDetailInfoView;
import com.alrezo.tornado.contract.ShoppingDefaultAddressView;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.AbsNewBaseModel;
import com.alrezo.tornado.model.bean.BillingMethodModel;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.bean.ConditionalShippingModel;
import com.alrezo.tornado.model.bean.ExpressTemplateModel;
import com.alrezo.tornado.model.bean.FindAddressListModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.presenter.GetAddressCodePresenter;
import com.alrezo.tornado.presenter.GetAddressPresenter;
import com.alrezo.tornado.presenter.GetFreightManagementDetailInfoPresenter;
import com.alrezo.tornado.presenter.ShoppingDefaultAddressPresenter;
import com.alrezo.tornado.ui.base.BaseDialogFragment;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.uiv2.login.LoginV2Activity;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.FengUtils;
import com.alrezo.tornado.utils.JumpToContactUtil;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.ThirdMapUtil;
import com.alrezo.tornado.utils.WGS84Utils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.reactivestreams.Subscription;

/**
 * Subclasses must call onSelectSpecification before shipping can be priced, because the pricing
 * formulas in showExpressInfo read the purchase quantity through getLocalVolume on
 * mMultiSpecificationBean.
 */
public abstract class BaseExpressTemplateDialogFragment extends BaseDialogFragment {
    private static final String TAG = "BaseExpressTemplateDialogFragment";
    /**
     * Province, city and area codes of the current delivery address, copied from the address bean
     * in refreshUserAddressInfo. Every area-based rule in showExpressInfo (not-shipped areas,
     * conditional free shipping, billing rules, the intro line of the detail dialog) runs only
     * when all three are non-empty, so a partial address is treated like no address.
     */
    protected String mProvinceCode, mCityCode, mAreaCode;
    /**
     * Id of the last address applied through refreshUserAddressInfo(ContentBean).
     */
    protected int mAddressID;
    /**
     * Each shipping row is an icon, a text and a containing LinearLayout, all looked up in
     * onViewCreated. showExpressInfo switches the containers between GONE and VISIBLE and fills
     * the text views.
     */
    protected ImageView mImageViewUserAddressLocation;
    protected TextView mTextViewUserAddress;
    protected LinearLayout mLinearLayoutUserAddress;
    protected ProgressBar mProcessBarExpressInfo;
    protected TextView mTextViewExpressInfo;
    protected ImageView mImageViewExpressInfo;
    protected LinearLayout mLinearLayoutExpressInfo;
    protected ImageView mImageViewSendAddress;
    protected TextView mTextViewSendAddress;
    protected LinearLayout mLinearLayoutSendAddress;
    protected ImageView mImageViewSendTime;
    protected TextView mTextViewSendTime;
    protected LinearLayout mLinearLayoutSendTime;
    protected ImageView mImageViewConditionFreeShipping;
    protected TextView mTextViewConditionFreeShipping;
    protected LinearLayout mLinearLayoutConditionFreeShipping;
    protected ImageView mImageViewMerchantExpress;
    protected TextView mTextViewMerchantExpress;
    protected LinearLayout mLinearLayoutMerchantExpress;
    protected ImageView mImageViewSevenDay;
    protected TextView mTextViewSevenDay;
    protected LinearLayout mLinearLayoutSevenDay;
    protected ImageView mImageViewNotShipping;
    protected TextView mTextViewNotShipping;
    protected LinearLayout mLinearLayoutNotShipping;
    protected LinearLayout mLinearLayoutExpressOld;
    protected ImageView mImageViewSaveFreight;
    protected TextView mTextViewSaveFreight;
    protected LinearLayout mLinearLayoutSaveFreight;
    /**
     * Freight template currently displayed. It is null when the selected specification has no
     * template (freight key 0) or before any template has been delivered, and showExpressInfo
     * branches first on this null check.
     */
    protected ExpressTemplateModel mExpressTemplateModel;
    /**
     * Set through setOnExpressInfoCallbacks.
     */
    protected OnExpressInfoCallbacks mOnExpressInfoCallbacks;
    /**
     * The four presenters are created in onCreate and detached in onDestroyView.
     */
    private GetFreightManagementDetailInfoPresenter mGetFreightManagementDetailInfoPresenter;
    protected ShoppingDefaultAddressPresenter mShoppingDefaultAddressPresenter;
    protected GetAddressPresenter mGetAddressPresenter;
    private GetAddressCodePresenter mGetAddressCodePresenter;
    /**
     * Cancelled and cleared in onDestroyView, so a second teardown finds null and does nothing.
     */
    private Subscription mSubscription;
    /**
     * Last specification passed to onSelectSpecification. The selected quantity is stored on it as
     * the local volume, and every price formula reads it from here.
     */
    private CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean mMultiSpecificationBean;
    /**
     * Last address applied. Its latitude and longitude strings feed the merchant-delivery distance
     * checks, and it is returned by getUserAddressInfo.
     */
    protected FindAddressListModel.ContentBeanX.ContentBean mUserAddressContentBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGetFreightManagementDetailInfoPresenter = new GetFreightManagementDetailInfoPresenter(new GetFreightManagementDetailInfoView() {
            @Override
            public void onSuccess(AbsNewBaseModel<ExpressTemplateModel> model) {
                mProcessBarExpressInfo.setVisibility(View.GONE);
                mExpressTemplateModel = model.getContent().getContent();

                // Stores the fetched template on every specification of every sale type whose
                // freight key matches, not only the selected one. For example, if specifications A
                // and B both use key 7, fetching for A lets a later selection of B reuse the
                // cached model in onSelectSpecification without a second request.
                for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean item : onGetCommodityContentGroupModel().getContent().getCommodityDetailsModel().getGoodsSaleTypeList()) {
                    for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean item1 : item.getMultiSpecification()) {
                        if (item1.getFreightManagementKeyId() == model.getContent().getContent().getFreightManagementKeyId()) {
                            item1.setLocalExpressTemplateModel(model.getContent().getContent());
                        }
                    }
                }

                // Redraws with the new template, which also replaces the spinner and hint shown
                // while the request was pending.
                showExpressInfo();
            }

            @Override
            public void onFailure(String msg) {
                LLog.e(TAG, msg);
                mProcessBarExpressInfo.setVisibility(View.GONE);
                mTextViewExpressInfo.setText(msg);
                mTextViewExpressInfo.requestLayout();
            }
        });

        mShoppingDefaultAddressPresenter = new ShoppingDefaultAddressPresenter(new ShoppingDefaultAddressView() {
            @Override
            public void onGetShoppingDefaultAddressViewSuccess(AbsBaseModel<FindAddressListModel.ContentBeanX.ContentBean> shoppingDefaultAddressModel) {
                if (shoppingDefaultAddressModel.getContent() != null) {
                    refreshUserAddressInfo(shoppingDefaultAddressModel.getContent());
                }
            }

            @Override
            public void onGetShoppingDefaultAddressViewFail(String msg) {
                LLog.e(TAG, msg);
                mTextViewUserAddress.setText("");
            }
        });

        // Looks up one address by id, as requested from refreshUserAddressInfo(int).
        mGetAddressPresenter = new GetAddressPresenter(new GetAddressView() {

            @Override
            public void onSuccess(AbsBaseModel<FindAddressListModel.ContentBeanX.ContentBean> model) {
                if (model.getContent() != null) {
                    refreshUserAddressInfo(model.getContent());
                }
            }

            @Override
            public void onFailure(String msg) {
                LLog.e(TAG, msg);
                mTextViewUserAddress.setText("");
                mShoppingDefaultAddressPresenter.getShoppingDefaultAddress();
            }
        });
        // Receives a list of addresses and applies only the first. A null wrapper or an empty list
        // leaves the address unchanged.
        mGetAddressCodePresenter = new GetAddressCodePresenter(new GetAddressCodeView() {
            @Override
            public void onSuccess(AbsNewBaseModel<List<FindAddressListModel.ContentBeanX.ContentBean>> model) {
                if (model.getContent() != null && model.getContent().getContent().size() > 0) {
                    refreshUserAddressInfo(model.getContent().getContent().get(0));
                }
            }

            @Override
            public void onFailure(String msg) {
                LLog.e(TAG, msg);
                mTextViewUserAddress.setText("");
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getView() != null) {
            mImageViewUserAddressLocation = getView().findViewById(R.id.image_view_user_address_location);
            mTextViewUserAddress = getView().findViewById(R.id.text_view_user_address);
            mLinearLayoutUserAddress = getView().findViewById(R.id.linear_layout_user_address);
            mProcessBarExpressInfo = getView().findViewById(R.id.process_bar_express_info);
            mTextViewExpressInfo = getView().findViewById(R.id.text_view_express_info);
            mImageViewExpressInfo = getView().findViewById(R.id.image_view_express_info);
            mLinearLayoutExpressInfo = getView().findViewById(R.id.linear_layout_express_info);
            mImageViewSendAddress = getView().findViewById(R.id.image_view_send_address);
            mTextViewSendAddress = getView().findViewById(R.id.text_view_send_address);
            mLinearLayoutSendAddress = getView().findViewById(R.id.linear_layout_send_address);
            mImageViewSendTime = getView().findViewById(R.id.image_view_send_time);
            mTextViewSendTime = getView().findViewById(R.id.text_view_send_time);
            mLinearLayoutSendTime = getView().findViewById(R.id.linear_layout_send_time);
            mImageViewConditionFreeShipping = getView().findViewById(R.id.image_view_condition_free_shipping);
            mTextViewConditionFreeShipping = getView().findViewById(R.id.text_view_condition_free_shipping);
            mLinearLayoutConditionFreeShipping = getView().findViewById(R.id.linear_layout_condition_free_shipping);
            mImageViewMerchantExpress = getView().findViewById(R.id.image_view_merchant_express);
            mTextViewMerchantExpress = getView().findViewById(R.id.text_view_merchant_express);
            mLinearLayoutMerchantExpress = getView().findViewById(R.id.linear_layout_merchant_express);
            mImageViewSevenDay = getView().findViewById(R.id.image_view_seven_day);
            mTextViewSevenDay = getView().findViewById(R.id.text_view_seven_day);
            mLinearLayoutSevenDay = getView().findViewById(R.id.linear_layout_seven_day);
            mImageViewNotShipping = getView().findViewById(R.id.image_view_not_shipping);
            mTextViewNotShipping = getView().findViewById(R.id.text_view_not_shipping);
            mLinearLayoutNotShipping = getView().findViewById(R.id.linear_layout_not_shipping);
            mLinearLayoutExpressOld = getView().findViewById(R.id.linear_layout_express_old);
            mImageViewSaveFreight = getView().findViewById(R.id.image_view_save_freight);
            mTextViewSaveFreight = getView().findViewById(R.id.text_view_save_freight);
            mLinearLayoutSaveFreight = getView().findViewById(R.id.linear_layout_save_freight);
        }

        // Tapping the address row opens the subclass's chooser when logged in. Otherwise it starts
        // the login screen with REQUEST_CODE_CHOOSE_ADDRESS, and onActivityResult opens the
        // chooser once login returns RESULT_OK.
        mLinearLayoutUserAddress.setOnClickListener(v -> {
            if (FengSettings.isLogin()) {
                chooseAddressDialog();
            } else {
                startActivityForResult(LoginV2Activity.newIntent(getContext(), 1), REQUEST_CODE_CHOOSE_ADDRESS);
            }
        });
    }

    /**
     * Records the chosen quantity on the specification and then picks one of three paths. Freight
     * key 0 means there is no template, so the field is cleared and the postage state is shown. A
     * template already cached on the specification is reused at once. Otherwise the template is
     * fetched, and showExpressInfo runs only from the presenter's onSuccess. For example,
     * selecting 3 units of a specification with key 7 and no cache sets the local volume to 3 and
     * issues the request for key 7.
     */
    public void onSelectSpecification(int volume, CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean multiSpecificationBean) {
        mMultiSpecificationBean = multiSpecificationBean;
        multiSpecificationBean.setLocalVolume(volume);
        if (mMultiSpecificationBean.getFreightManagementKeyId() == 0) {
            mExpressTemplateModel = null;
            showExpressInfo();
        } else {
            if (mMultiSpecificationBean.getLocalExpressTemplateModel() == null) {
                mGetFreightManagementDetailInfoPresenter.getFreightManagementDetailInfo(mMultiSpecificationBean.getFreightManagementKeyId());
            } else {
                mExpressTemplateModel = mMultiSpecificationBean.getLocalExpressTemplateModel();
                showExpressInfo();
            }
        }
    }

    /**
     * Request code shared by the login launch in onViewCreated and the check in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE_ADDRESS = 0x29a;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE_ADDRESS: {
                    chooseAddressDialog();
                    break;
                }
            }
        }
    }

    /**
     * Rebuilds the shipping summary and rows from scratch. The paths are, in order: no template;
     * the address is in a not-shipped area (early return); a conditional free-shipping rule is met
     * (early return); a charged template (free flag 0) with a price breakdown; or a free template
     * (free flag 1). The charged and free paths install their own detail dialog on the summary
     * row, replacing any listener set earlier in the same call.
     */
    protected void showExpressInfo() {
        // Later branches only switch rows on. Hiding the spinner, icon and optional rows first
        // keeps rows from a previous specification or address from lingering. The send-address and
        // send-time rows are not reset here.
        mProcessBarExpressInfo.setVisibility(View.GONE);
        mTextViewExpressInfo.setText(null);
        mTextViewExpressInfo.setHint(null);
        mTextViewExpressInfo.requestLayout();
        mImageViewExpressInfo.setVisibility(View.GONE);
        mLinearLayoutConditionFreeShipping.setVisibility(View.GONE);
        mLinearLayoutMerchantExpress.setVisibility(View.GONE);
        mLinearLayoutSevenDay.setVisibility(View.GONE);
        mLinearLayoutNotShipping.setVisibility(View.GONE);

        // No template: either nothing is selected yet, a template request is still pending, or the
        // specification has freight key 0.
        if (mExpressTemplateModel == null) {
            // With no specification yet, or a non-zero freight key whose template has not arrived,
            // the spinner is shown with a hint asking the user to pick a specification first.
            if (mMultiSpecificationBean == null || mMultiSpecificationBean.getFreightManagementKeyId() != 0) {
                mProcessBarExpressInfo.setVisibility(View.VISIBLE);
                mTextViewExpressInfo.setHint("请先选择商品规格");
                mTextViewExpressInfo.requestLayout();
            } else {
                // Key-0 specifications carry a plain postage state: 0 shows free shipping, 1 not
                // free shipping, and 2 self pickup or pay on delivery. Any other value leaves the
                // text empty.
                switch (mMultiSpecificationBean.getPostageState()) {
                    case 0: {
                        mTextViewExpressInfo.setText("包邮");
                        break;
                    }
                    case 1: {
                        mTextViewExpressInfo.setText("不包邮");
                        break;
                    }
                    case 2: {
                        mTextViewExpressInfo.setText("自提或到付");
                        break;
                    }
                }
                mProcessBarExpressInfo.setVisibility(View.GONE);
                mTextViewExpressInfo.setVisibility(View.VISIBLE);
                mTextViewExpressInfo.requestLayout();
            }
        } else {
            // Ship-from line with every space removed from the template address. For example, an
            // address "A 市 B 区" becomes "从A市B区发货".
            mTextViewSendAddress.setText(new StringBuilder().append("从")
                    .append(mExpressTemplateModel.getAddress().replaceAll(" ", ""))
                    .append("发货")
                    .toString());
            mLinearLayoutSendAddress.setVisibility(View.VISIBLE);
            // Tapping the ship-from row hands the template's longitude, latitude and address to
            // ThirdMapUtil to open an external map.
            mLinearLayoutSendAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ThirdMapUtil.openThirdMap(mExpressTemplateModel.getLongitude(), mExpressTemplateModel.getLatitude(), mExpressTemplateModel.getAddress());
                }
            });
            // Delivery-time line. Specifications with sale type 2 get a presale prefix before the
            // template's deliver time, and the row is hidden when that time is empty.
            mTextViewSendTime.setText(new StringBuilder()
                    .append(mMultiSpecificationBean.getSaleType() == 2 ? "预售交期后" : "")
                    .append(mExpressTemplateModel.getDeliverTime())
                    .append("发货")
                    .toString());
            mLinearLayoutSendTime.setVisibility(TextUtils.isEmpty(mExpressTemplateModel.getDeliverTime()) ? View.GONE : View.VISIBLE);
            // The not-shipped check needs a complete address. It matches when the excluded-area
            // codes contain the province, the city or the area code, so excluding a whole province
            // also blocks every city and area inside it.
            if (mExpressTemplateModel.getNotShippedAreaModel() != null
                    && mExpressTemplateModel.getNotShippedAreaModel().getnAreaCodes() != null
                    && !TextUtils.isEmpty(mProvinceCode)
                    && !TextUtils.isEmpty(mCityCode)
                    && !TextUtils.isEmpty(mAreaCode)
                    && (mExpressTemplateModel.getNotShippedAreaModel().getnAreaCodes().contains(mProvinceCode)
                    || mExpressTemplateModel.getNotShippedAreaModel().getnAreaCodes().contains(mCityCode)
                    || mExpressTemplateModel.getNotShippedAreaModel().getnAreaCodes().contains(mAreaCode))) {
                // Both the not-shipped row and the summary row open the same dialog, which lists
                // the excluded area names and offers a contact-seller button that routes through
                // JumpToContactUtil with the commodity model.
                mLinearLayoutNotShipping.setVisibility(View.VISIBLE);
                mLinearLayoutNotShipping.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new MaterialDialog.Builder(getContext())
                                .title("以下地区不发货")
                                .content(mExpressTemplateModel.getNotShippedAreaModel().getnAreaNames())
                                .positiveText("明白")
                                .neutralText("联系卖家")
                                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        JumpToContactUtil.commodityDetailJumpToContact(getContext(), onGetCommodityContentGroupModel());
                                    }
                                })
                                .show();
                    }
                });
                mImageViewExpressInfo.setVisibility(View.VISIBLE);
                mTextViewExpressInfo.setText(null);
                mTextViewExpressInfo.setHint("该地区不发货");
                mTextViewExpressInfo.requestLayout();
                mLinearLayoutExpressInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new MaterialDialog.Builder(getContext())
                                .title("以下地区不发货")
                                .content(mExpressTemplateModel.getNotShippedAreaModel().getnAreaNames())
                                .positiveText("明白")
                                .neutralText("联系卖家")
                                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        JumpToContactUtil.commodityDetailJumpToContact(getContext(), onGetCommodityContentGroupModel());
                                    }
                                })
                                .show();
                    }
                });
                // Returns so that no free-shipping or price information is shown for an address
                // the template will not ship to.
                return;
            } else {
                // Becomes true once a matching condition is met, and tells the code after the loop
                // to stop before the general pricing section.
                boolean isConditions = false;
                // Conditional free shipping is evaluated only when the template enables
                // conditions, supplies a list of them, and the address has all three codes.
                if (mExpressTemplateModel.isWhetherToSpecifyConditions()
                        && mExpressTemplateModel.getConditionalShippingModels() != null
                        && !TextUtils.isEmpty(mProvinceCode)
                        && !TextUtils.isEmpty(mCityCode)
                        && !TextUtils.isEmpty(mAreaCode)) {
                    // only the first conditional model matching the address is evaluated
                    for (ConditionalShippingModel item : mExpressTemplateModel.getConditionalShippingModels()) {
                        // Models with no area codes cannot match any address and are skipped.
                        if (TextUtils.isEmpty(item.getnAreaCodes())) {
                            continue;
                        }
                        // A model applies when its area-code string contains the province, city or
                        // area code of the address.
                        if (!item.getnAreaCodes().contains(mProvinceCode)
                                && !item.getnAreaCodes().contains(mCityCode)
                                && !item.getnAreaCodes().contains(mAreaCode)) {
                            continue;
                        }
                        // Starts the free-shipping summary. The matched branch appends the
                        // delivery method in bold, so a met express condition reads "包邮 快递配送".
                        Spanny spanny = new Spanny("包邮");
                        // Shipping method 0 is express and 1 is merchant delivery. Each is
                        // evaluated only if the template enables that method; otherwise nothing is
                        // written and the loop falls through.
                        switch (item.getShippingMethod()) {
                            case 0: {
                                if (mExpressTemplateModel.isWhetherToChooseExpress()) {
                                    // The condition row is filled before the condition is tested,
                                    // so it stays visible even when the current quantity or
                                    // subtotal does not yet qualify.
                                    checkAndShowCondition(item);
                                    if (mMultiSpecificationBean != null) {
                                        // Conditional 0 tests quantity only, 1 tests the subtotal
                                        // only, and 2 tests both. No specification selected means
                                        // nothing is tested.
                                        switch (item.getConditional()) {
                                            case 0: {
                                                switch (mExpressTemplateModel.getPricingMethod()) {
                                                    case 0: {
                                                        // When pricing is by piece, the rule reads "at least
                                                        // N pieces". For example, with a satisfy number of
                                                        // 3, a volume of 3 qualifies and a volume of 2 does
                                                        // not.
                                                        if (mMultiSpecificationBean.getLocalVolume() >= item.getSatisfyNumber()) {
                                                            isConditions = true;
                                                            mTextViewExpressInfo.setText(spanny.append(" 快递配送", new StyleSpan(Typeface.BOLD)));
                                                        }
                                                        break;
                                                    }
                                                    case 1:
                                                    case 2: {
                                                        // When pricing is by weight or volume, the rule
                                                        // reads "within N". For example, with a satisfy
                                                        // number of 5, a local volume of 4 qualifies and 6
                                                        // does not.
                                                        if (mMultiSpecificationBean.getLocalVolume() <= item.getSatisfyNumber()) {
                                                            isConditions = true;
                                                            mTextViewExpressInfo.setText(spanny.append(" 快递配送", new StyleSpan(Typeface.BOLD)));
                                                        }
                                                        break;
                                                    }
                                                }
                                                break;
                                            }
                                            case 1: {
                                                // The subtotal is quantity times unit price. For
                                                // example, 2 × 30 = 60 meets a threshold of 59, and
                                                // 1 × 30 does not.
                                                if ((mMultiSpecificationBean.getLocalVolume() * mMultiSpecificationBean.getPrice()) >= item.getSatisfyPrice()) {
                                                    isConditions = true;
                                                    mTextViewExpressInfo.setText(spanny.append(" 快递配送", new StyleSpan(Typeface.BOLD)));
                                                }
                                                break;
                                            }
                                            case 2: {
                                                switch (mExpressTemplateModel.getPricingMethod()) {
                                                    case 0: {
                                                        // Piece pricing with both conditions needs the count
                                                        // to be strictly greater than the satisfy number and
                                                        // the subtotal to reach the price threshold. For
                                                        // example, with a number of 3 and a threshold of 50,
                                                        // 4 pieces at 20 qualify (4 > 3 and 80 ≥ 50), while
                                                        // 3 pieces do not.
                                                        if (mMultiSpecificationBean.getLocalVolume() > item.getSatisfyNumber().intValue() && (mMultiSpecificationBean.getLocalVolume() * mMultiSpecificationBean.getPrice()) >= item.getSatisfyPrice()) {
                                                            isConditions = true;
                                                            mTextViewExpressInfo.setText(spanny.append(" 快递配送", new StyleSpan(Typeface.BOLD)));
                                                        }
                                                        break;
                                                    }
                                                    case 1:
                                                    case 2: {
                                                        // Weight or volume pricing with both conditions
                                                        // needs the volume to be within the limit and the
                                                        // subtotal to reach the threshold.
                                                        if (mMultiSpecificationBean.getLocalVolume() <= item.getSatisfyNumber() && (mMultiSpecificationBean.getLocalVolume() * mMultiSpecificationBean.getPrice()) >= item.getSatisfyPrice()) {
                                                            isConditions = true;
                                                            mTextViewExpressInfo.setText(spanny.append(" 快递配送", new StyleSpan(Typeface.BOLD)));
                                                        }
                                                        break;
                                                    }
                                                }
                                                break;
                                            }
                                        }
                                    }
                                }
                                break;
                            }
                            case 1: {
                                // Mirrors the express branch for merchant delivery, with the same
                                // tests and the merchant-delivery label in place of the express
                                // label.
                                if (mExpressTemplateModel.isWhetherToChooseMerchantDelivery()) {
                                    checkAndShowCondition(item);
                                    if (mMultiSpecificationBean != null) {
                                        switch (item.getConditional()) {
                                            case 0: {
                                                switch (mExpressTemplateModel.getPricingMethod()) {
                                                    case 0: {
                                                        if (mMultiSpecificationBean.getLocalVolume() >= item.getSatisfyNumber()) {
                                                            isConditions = true;
                                                            mTextViewExpressInfo.setText(spanny.append(" 商家配送", new StyleSpan(Typeface.BOLD)));
                                                        }
                                                        break;
                                                    }
                                                    case 1:
                                                    case 2: {
                                                        if (mMultiSpecificationBean.getLocalVolume() <= item.getSatisfyNumber()) {
                                                            isConditions = true;
                                                            mTextViewExpressInfo.setText(spanny.append(" 商家配送", new StyleSpan(Typeface.BOLD)));
                                                        }
                                                        break;
                                                    }
                                                }
                                                break;
                                            }
                                            case 1: {
                                                if ((mMultiSpecificationBean.getLocalVolume() * mMultiSpecificationBean.getPrice()) >= item.getSatisfyPrice()) {
                                                    isConditions = true;
                                                    mTextViewExpressInfo.setText(spanny.append(" 商家配送", new StyleSpan(Typeface.BOLD)));
                                                }
                                                break;
                                            }
                                            case 2: {
                                                switch (mExpressTemplateModel.getPricingMethod()) {
                                                    case 0: {
                                                        if (mMultiSpecificationBean.getLocalVolume() > item.getSatisfyNumber().intValue() && (mMultiSpecificationBean.getLocalVolume() * mMultiSpecificationBean.getPrice()) >= item.getSatisfyPrice()) {
                                                            isConditions = true;
                                                            mTextViewExpressInfo.setText(spanny.append(" 商家配送", new StyleSpan(Typeface.BOLD)));
                                                        }
                                                        break;
                                                    }
                                                    case 1:
                                                    case 2: {
                                                        if (mMultiSpecificationBean.getLocalVolume() <= item.getSatisfyNumber() && (mMultiSpecificationBean.getLocalVolume() * mMultiSpecificationBean.getPrice()) >= item.getSatisfyPrice()) {
                                                            isConditions = true;
                                                            mTextViewExpressInfo.setText(spanny.append(" 商家配送", new StyleSpan(Typeface.BOLD)));
                                                        }
                                                        break;
                                                    }
                                                }
                                                break;
                                            }
                                        }
                                    }
                                }
                                break;
                            }
                        }
                        // A met condition ends the method and leaves the free-shipping text and
                        // the condition row's dialog in place. Otherwise the loop breaks after
                        // this first matching model, and control falls through to the general
                        // charged or free rendering below.
                        if (isConditions) {
                            return;
                        }
                        mTextViewExpressInfo.requestLayout();
                        break;
                    }
                }
            }

            // Clears the warning icon; the charged and free branches turn it back on.
            mImageViewExpressInfo.setVisibility(View.GONE);

            // A free flag of 0 builds a charged breakdown and 1 shows free shipping. Any other
            // value leaves the summary empty after the reset.
            switch (mExpressTemplateModel.getWhetherItIsFree()) {
                case 0: {
                    // A value of -1 means the price was not computed, and 0 means it was computed
                    // as free. The summary line below tells these apart.
                    double expressPrice = -1;
                    double merchantDeliveryPrice = -1;
                    // Text for the detail dialog, which the click listener captures at the end of
                    // this branch.
                    Spanny spannyDialog = new Spanny();

                    // The whole breakdown is built only for a complete address. Otherwise
                    // spannyDialog stays empty and is later replaced by a prompt to choose an
                    // address.
                    if (!TextUtils.isEmpty(mProvinceCode) && !TextUtils.isEmpty(mCityCode) && !TextUtils.isEmpty(mAreaCode)) {
                        // Header meaning "deliver to", followed by the address text currently
                        // shown in the address row.
                        spannyDialog.append("配送至\n", new StyleSpan(Typeface.BOLD), new ForegroundColorSpan(getResources().getColor(R.color.black_v1))).append(mTextViewUserAddress.getText());

                        if (mExpressTemplateModel.isWhetherToChooseExpress()) {
                            if (mExpressTemplateModel.getBillingMethodModels() != null) {
                                // Picks the billing rule for this address. Area-specific rules are
                                // tried first, then the first rule with default mode 0.
                                BillingMethodModel billingMethodModel = null;

                                // Only rules whose default mode is not 0 and that carry area codes
                                // are checked. The loop has no break, so when several rules match
                                // the address, the last one in the list wins.
                                for (int index = 0; index < mExpressTemplateModel.getBillingMethodModels().size(); index++) {
                                    if (mExpressTemplateModel.getBillingMethodModels().get(index).getDefaultMode() == 0
                                            || mExpressTemplateModel.getBillingMethodModels().get(index).getAreaCodes() == null) {
                                        continue;
                                    }

                                    if (mExpressTemplateModel.getBillingMethodModels().get(index).getAreaCodes().contains(mProvinceCode)
                                            || mExpressTemplateModel.getBillingMethodModels().get(index).getAreaCodes().contains(mCityCode)
                                            || mExpressTemplateModel.getBillingMethodModels().get(index).getAreaCodes().contains(mAreaCode)) {
                                        billingMethodModel = mExpressTemplateModel.getBillingMethodModels().get(index);
                                    }
                                }

                                // With no area-specific match, the first rule whose default mode
                                // is 0 is used as the fallback.
                                if (billingMethodModel == null) {
                                    for (int i = 0; i < mExpressTemplateModel.getBillingMethodModels().size(); i++) {
                                        if (mExpressTemplateModel.getBillingMethodModels().get(i).getDefaultMode() == 0) {
                                            billingMethodModel = mExpressTemplateModel.getBillingMethodModels().get(i);
                                            break;
                                        }
                                    }
                                }

                                // The pricing method decides the unit label: 0 is pieces (the
                                // counts are printed with intValue), 1 is kg and 2 is m³. All
                                // three share the same price formula.
                                switch (mExpressTemplateModel.getPricingMethod()) {
                                    case 0: {
                                        if (billingMethodModel != null) {
                                            // The line reads "first N pieces X yuan, each
                                            // additional M pieces add Y yuan", with prices
                                            // formatted by StringUtils.doubleToString.
                                            spannyDialog.append("\n\n快递配送", new StyleSpan(Typeface.BOLD), new ForegroundColorSpan(getResources().getColor(R.color.black_v1)))
                                                    .append("\n首 ")
                                                    .append(String.valueOf(billingMethodModel.getFirst().intValue()))
                                                    .append(" 件 ")
                                                    .append(StringUtils.doubleToString(billingMethodModel.getFirstPrice()))
                                                    .append(" 元，")
                                                    .append("每增加 ")
                                                    .append(String.valueOf(billingMethodModel.getAddTo().intValue()))
                                                    .append(" 件 ")
                                                    .append("加 ")
                                                    .append(StringUtils.doubleToString(billingMethodModel.getAddToPrice()))
                                                    .append(" 元；");

                                            // Price is the first charge plus the number of started
                                            // additional steps times the step charge. For example,
                                            // with a first of 1 piece for 10, steps of 2 pieces
                                            // for 3, and a volume of 5: max(0, 5 − 1) = 4, 4 / 2 =
                                            // 2, ceil gives 2, and 10 + 2 × 3 = 16. A volume at or
                                            // below the first amount costs just the first charge.
                                            expressPrice = billingMethodModel.getFirstPrice() + Math.ceil(Math.max(0, mMultiSpecificationBean.getLocalVolume() - billingMethodModel.getFirst()) / billingMethodModel.getAddTo()) * billingMethodModel.getAddToPrice();
                                        } else {
                                            // Searches the rules again for the first one with
                                            // default mode 0, and if one is found describes and
                                            // prices it the same way.
                                            for (int i = 0; i < mExpressTemplateModel.getBillingMethodModels().size(); i++) {
                                                if (mExpressTemplateModel.getBillingMethodModels().get(i).getDefaultMode() == 0) {
                                                    spannyDialog.append("\n\n快递配送", new StyleSpan(Typeface.BOLD), new ForegroundColorSpan(getResources().getColor(R.color.black_v1)))
                                                            .append("\n首 ")
                                                            .append(String.valueOf(mExpressTemplateModel.getBillingMethodModels().get(i).getFirst().intValue()))
                                                            .append(" 件 ")
                                                            .append(StringUtils.doubleToString(mExpressTemplateModel.getBillingMethodModels().get(i).getFirstPrice()))
                                                            .append(" 元，")
                                                            .append("每增加 ")
                                                            .append(String.valueOf(mExpressTemplateModel.getBillingMethodModels().get(i).getAddTo().intValue()))
                                                            .append(" 件 ")
                                                            .append("加 ")
                                                            .append(StringUtils.doubleToString(mExpressTemplateModel.getBillingMethodModels().get(i).getAddToPrice()))
                                                            .append(" 元；");

                                                    expressPrice = mExpressTemplateModel.getBillingMethodModels().get(i).getFirstPrice() + Math.ceil(Math.max(0, mMultiSpecificationBean.getLocalVolume() - mExpressTemplateModel.getBillingMethodModels().get(i).getFirst()) / mExpressTemplateModel.getBillingMethodModels().get(i).getAddTo()) * mExpressTemplateModel.getBillingMethodModels().get(i).getAddToPrice();
                                                    break;
                                                }
                                            }
                                        }
                                        break;
                                    }
                                    // Weight pricing prints the first and step amounts as they
                                    // are, so fractional kilograms show.
                                    case 1: {
                                        if (billingMethodModel != null) {
                                            spannyDialog.append("\n\n快递配送", new StyleSpan(Typeface.BOLD), new ForegroundColorSpan(getResources().getColor(R.color.black_v1)))
                                                    .append("\n首 ")
                                                    .append(String.valueOf(billingMethodModel.getFirst()))
                                                    .append(" kg ")
                                                    .append(StringUtils.doubleToString(billingMethodModel.getFirstPrice()))
                                                    .append(" 元，")
                                                    .append("每增加 ")
                                                    .append(String.valueOf(billingMethodModel.getAddTo()))
                                                    .append(" kg ")
                                                    .append("加 ")
                                                    .append(StringUtils.doubleToString(billingMethodModel.getAddToPrice()))
                                                    .append(" 元；");

                                            // Same formula as the piece case, applied to the
                                            // weight stored as the local volume.
                                            expressPrice = billingMethodModel.getFirstPrice() + Math.ceil(Math.max(0, mMultiSpecificationBean.getLocalVolume() - billingMethodModel.getFirst()) / billingMethodModel.getAddTo()) * billingMethodModel.getAddToPrice();
                                        } else {
                                            for (int i = 0; i < mExpressTemplateModel.getBillingMethodModels().size(); i++) {
                                                if (mExpressTemplateModel.getBillingMethodModels().get(i).getDefaultMode() == 0) {
                                                    spannyDialog.append("\n\n快递配送", new StyleSpan(Typeface.BOLD), new ForegroundColorSpan(getResources().getColor(R.color.black_v1)))
                                                            .append("\n首 ")
                                                            .append(String.valueOf(mExpressTemplateModel.getBillingMethodModels().get(i).getFirst()))
                                                            .append(" kg ")
                                                            .append(StringUtils.doubleToString(mExpressTemplateModel.getBillingMethodModels().get(i).getFirstPrice()))
                                                            .append(" 元，")
                                                            .append("每增加 ")
                                                            .append(String.valueOf(mExpressTemplateModel.getBillingMethodModels().get(i).getAddTo()))
                                                            .append(" kg ")
                                                            .append("加 ")
                                                            .append(StringUtils.doubleToString(mExpressTemplateModel.getBillingMethodModels().get(i).getAddToPrice()))
                                                            .append(" 元；");

                                                    expressPrice = mExpressTemplateModel.getBillingMethodModels().get(i).getFirstPrice() + Math.ceil(Math.max(0, mMultiSpecificationBean.getLocalVolume() - mExpressTemplateModel.getBillingMethodModels().get(i).getFirst()) / mExpressTemplateModel.getBillingMethodModels().get(i).getAddTo()) * mExpressTemplateModel.getBillingMethodModels().get(i).getAddToPrice();
                                                    break;
                                                }
                                            }
                                        }
                                        break;
                                    }
                                    // Volume pricing in cubic metres, with the same description
                                    // layout and formula.
                                    case 2: {
                                        if (billingMethodModel != null) {
                                            spannyDialog.append("\n\n快递配送", new StyleSpan(Typeface.BOLD), new ForegroundColorSpan(getResources().getColor(R.color.black_v1)))
                                                    .append("\n首 ")
                                                    .append(String.valueOf(billingMethodModel.getFirst()))
                                                    .append(" m³ ")
                                                    .append(StringUtils.doubleToString(billingMethodModel.getFirstPrice()))
                                                    .append(" 元，")
                                                    .append("每增加 ")
                                                    .append(String.valueOf(billingMethodModel.getAddTo()))
                                                    .append(" m³ ")
                                                    .append("加 ")
                                                    .append(StringUtils.doubleToString(billingMethodModel.getAddToPrice()))
                                                    .append(" 元；");

                                            expressPrice = billingMethodModel.getFirstPrice() + Math.ceil(Math.max(0, mMultiSpecificationBean.getLocalVolume() - billingMethodModel.getFirst()) / billingMethodModel.getAddTo()) * billingMethodModel.getAddToPrice();
                                        } else {
                                            for (int i = 0; i < mExpressTemplateModel.getBillingMethodModels().size(); i++) {
                                                if (mExpressTemplateModel.getBillingMethodModels().get(i).getDefaultMode() == 0) {
                                                    spannyDialog.append("\n\n快递配送", new StyleSpan(Typeface.BOLD), new ForegroundColorSpan(getResources().getColor(R.color.black_v1)))
                                                            .append("\n首 ")
                                                            .append(String.valueOf(mExpressTemplateModel.getBillingMethodModels().get(i).getFirst()))
                                                            .append(" m³ ")
                                                            .append(StringUtils.doubleToString(mExpressTemplateModel.getBillingMethodModels().get(i).getFirstPrice()))
                                                            .append(" 元，")
                                                            .append("每增加 ")
                                                            .append(String.valueOf(mExpressTemplateModel.getBillingMethodModels().get(i).getAddTo()))
                                                            .append(" m³ ")
                                                            .append("加 ")
                                                            .append(StringUtils.doubleToString(mExpressTemplateModel.getBillingMethodModels().get(i).getAddToPrice()))
                                                            .append(" 元；");

                                                    expressPrice = mExpressTemplateModel.getBillingMethodModels().get(i).getFirstPrice() + Math.ceil(Math.max(0, mMultiSpecificationBean.getLocalVolume() - mExpressTemplateModel.getBillingMethodModels().get(i).getFirst()) / mExpressTemplateModel.getBillingMethodModels().get(i).getAddTo()) * mExpressTemplateModel.getBillingMethodModels().get(i).getAddToPrice();
                                                    break;
                                                }
                                            }
                                        }
                                        break;
                                    }
                                }
                            }
                        } else {
                            // Express disabled on the template: the dialog says the method is not
                            // supported, and expressPrice stays -1.
                            spannyDialog.append("\n\n快递配送", new StyleSpan(Typeface.BOLD), new ForegroundColorSpan(getResources().getColor(R.color.black_v1)))
                                    .append("\n不支持配送");
                        }
                        if (mExpressTemplateModel.isWhetherToChooseMerchantDelivery()) {
                            if (mExpressTemplateModel.getMerchantDeliveryModel() != null) {
                                // Merchant-delivery status 0 charges a mileage fee plus a goods
                                // fee. Status 1 is limited to listed areas and charges only the
                                // goods fee.
                                switch (mExpressTemplateModel.getMerchantDeliveryModel().getStatus()) {
                                    case 0: {
                                        switch (mExpressTemplateModel.getPricingMethod()) {
                                            case 0: {
                                                // Describes the mileage fee (first km and charge,
                                                // then the step km and charge) and then the goods
                                                // fee in the unit of the pricing method.
                                                spannyDialog.append("\n\n商家配送", new StyleSpan(Typeface.BOLD), new ForegroundColorSpan(getResources().getColor(R.color.black_v1)))
                                                        .append("（里程费 + 商品配送费）")
                                                        .append("\n里程费：", new StyleSpan(Typeface.BOLD))
                                                        .append("\n首 ")
                                                        .append(String.valueOf(mExpressTemplateModel.getMerchantDeliveryModel().getBasisMileage()))
                                                        .append(" km ")
                                                        .append(StringUtils.doubleToString(mExpressTemplateModel.getMerchantDeliveryModel().getMileageFreight()))
                                                        .append(" 元 ")
                                                        .append("每增加 ")
                                                        .append(String.valueOf(mExpressTemplateModel.getMerchantDeliveryModel().getAddMileage()))
                                                        .append(" km，")
                                                        .append("加 ")
                                                        .append(StringUtils.doubleToString(mExpressTemplateModel.getMerchantDeliveryModel().getAddMileageFreight()))
                                                        .append(" 元；")
                                                        .append("\n商品费：", new StyleSpan(Typeface.BOLD))
                                                        .append("\n首 ")
                                                        .append(String.valueOf(mExpressTemplateModel.getMerchantDeliveryModel().getGoodsBasis().intValue()))
                                                        .append(" 件 ")
                                                        .append(StringUtils.doubleToString(mExpressTemplateModel.getMerchantDeliveryModel().getGoodsBasisFreight()))
                                                        .append(" 元 ")
                                                        .append("每增加 ")
                                                        .append(String.valueOf(mExpressTemplateModel.getMerchantDeliveryModel().getAddGoods().intValue()))
                                                        .append(" 件，")
                                                        .append("加 ")
                                                        .append(StringUtils.doubleToString(mExpressTemplateModel.getMerchantDeliveryModel().getAddGoodsFreight()))
                                                        .append(" 元；");
                                                break;
                                            }
                                            case 1: {
                                                spannyDialog.append("\n\n商家配送", new StyleSpan(Typeface.BOLD), new ForegroundColorSpan(getResources().getColor(R.color.black_v1)))
                                                        .append("（里程费 + 商品配送费）")
                                                        .append("\n里程费：", new StyleSpan(Typeface.BOLD))
                                                        .append("\n首 ")
                                                        .append(String.valueOf(mExpressTemplateModel.getMerchantDeliveryModel().getBasisMileage()))
                                                        .append(" km ")
                                                        .append(StringUtils.doubleToString(mExpressTemplateModel.getMerchantDeliveryModel().getMileageFreight()))
                                                        .append(" 元 ")
                                                        .append("每增加 ")
                                                        .append(String.valueOf(mExpressTemplateModel.getMerchantDeliveryModel().getAddMileage()))
                                                        .append(" km，")
                                                        .append("加 ")
                                                        .append(StringUtils.doubleToString(mExpressTemplateModel.getMerchantDeliveryModel().getAddMileageFreight()))
                                                        .append(" 元；")
                                                        .append("\n商品费：", new StyleSpan(Typeface.BOLD))
                                                        .append("\n首 ")
                                                        .append(String.valueOf(mExpressTemplateModel.getMerchantDeliveryModel().getGoodsBasis()))
                                                        .append(" kg ")
                                                        .append(StringUtils.doubleToString(mExpressTemplateModel.getMerchantDeliveryModel().getGoodsBasisFreight()))
                                                        .append(" 元 ")
                                                        .append("每增加 ")
                                                        .append(String.valueOf(mExpressTemplateModel.getMerchantDeliveryModel().getAddGoods()))
                                                        .append(" kg，")
                                                        .append("加 ")
                                                        .append(StringUtils.doubleToString(mExpressTemplateModel.getMerchantDeliveryModel().getAddGoodsFreight()))
                                                        .append(" 元；");
                                                break;
                                            }
                                            case 2: {
                                                spannyDialog.append("\n\n商家配送", new StyleSpan(Typeface.BOLD), new ForegroundColorSpan(getResources().getColor(R.color.black_v1)))
                                                        .append("（里程费 + 商品配送费）")
                                                        .append("\n里程费：", new StyleSpan(Typeface.BOLD))
                                                        .append("\n首 ")
                                                        .append(String.valueOf(mExpressTemplateModel.getMerchantDeliveryModel().getBasisMileage()))
                                                        .append(" km ")
                                                        .append(StringUtils.doubleToString(mExpressTemplateModel.getMerchantDeliveryModel().getMileageFreight()))
                                                        .append(" 元 ")
                                                        .append("每增加 ")
                                                        .append(String.valueOf(mExpressTemplateModel.getMerchantDeliveryModel().getAddMileage()))
                                                        .append(" km，")
                                                        .append("加 ")
                                                        .append(StringUtils.doubleToString(mExpressTemplateModel.getMerchantDeliveryModel().getAddMileageFreight()))
                                                        .append(" 元；")
                                                        .append("\n商品费：", new StyleSpan(Typeface.BOLD))
                                                        .append("\n首 ")
                                                        .append(String.valueOf(mExpressTemplateModel.getMerchantDeliveryModel().getGoodsBasis()))
                                                        .append(" m³ ")
                                                        .append(StringUtils.doubleToString(mExpressTemplateModel.getMerchantDeliveryModel().getGoodsBasisFreight()))
                                                        .append(" 元 ")
                                                        .append("每增加 ")
                                                        .append(String.valueOf(mExpressTemplateModel.getMerchantDeliveryModel().getAddGoods()))
                                                        .append(" m³，")
                                                        .append("加 ")
                                                        .append(StringUtils.doubleToString(mExpressTemplateModel.getMerchantDeliveryModel().getAddGoodsFreight()))
                                                        .append(" 元；");
                                                break;
                                            }
                                        }

                                        // The merchant price is computed only when the address has
                                        // coordinates. The distance is treated as metres and
                                        // divided by 1000 to compare with the kilometre fields.
                                        // For example, at 5200 m with a first 3 km for 5 and 1 km
                                        // steps for 2: ceil((5.2 − 3) / 1) = 3, giving 5 + 6 = 11.
                                        // A goods part of a first 1 piece for 2 and steps of 1
                                        // piece for 1 at volume 3 adds 2 + 2 = 4, for 15 in total.
                                        if (mUserAddressContentBean != null && !TextUtils.isEmpty(mUserAddressContentBean.getLatitude()) && !TextUtils.isEmpty(mUserAddressContentBean.getLongitude())) {
                                            double distance = WGS84Utils.INSTANCE.calDistanceForGCJ02(mExpressTemplateModel.getLongitude(), mExpressTemplateModel.getLatitude(), Double.parseDouble(mUserAddressContentBean.getLongitude()), Double.parseDouble(mUserAddressContentBean.getLatitude()));
                                            merchantDeliveryPrice = (mExpressTemplateModel.getMerchantDeliveryModel().getMileageFreight() + Math.ceil(Math.max(0, (distance / 1000) - mExpressTemplateModel.getMerchantDeliveryModel().getBasisMileage()) / mExpressTemplateModel.getMerchantDeliveryModel().getAddMileage()) * mExpressTemplateModel.getMerchantDeliveryModel().getAddMileageFreight()) + (mExpressTemplateModel.getMerchantDeliveryModel().getGoodsBasisFreight() + Math.ceil(Math.max(0, mMultiSpecificationBean.getLocalVolume() - mExpressTemplateModel.getMerchantDeliveryModel().getGoodsBasis()) / mExpressTemplateModel.getMerchantDeliveryModel().getAddGoods()) * mExpressTemplateModel.getMerchantDeliveryModel().getAddGoodsFreight());
                                        }

                                        // Status 0 counts as deliverable unless a maximum distance
                                        // is set and the computed distance reaches it.
                                        boolean isSatisfy = true;
                                        // A maximum distance of 0 or less means unlimited.
                                        // Otherwise the kilometre limit is compared in metres; for
                                        // example, a limit of 10 becomes 10000, so 9500 m passes
                                        // and 10000 m does not.
                                        if (mExpressTemplateModel.getMerchantDeliveryModel().getMaxDistance() > 0) {
                                            if (mUserAddressContentBean != null
                                                    && !TextUtils.isEmpty(mUserAddressContentBean.getLatitude())
                                                    && !TextUtils.isEmpty(mUserAddressContentBean.getLongitude())) {
                                                double distance = WGS84Utils.INSTANCE.calDistanceForGCJ02(mExpressTemplateModel.getLongitude(), mExpressTemplateModel.getLatitude(), Double.parseDouble(mUserAddressContentBean.getLongitude()), Double.parseDouble(mUserAddressContentBean.getLatitude()));
                                                isSatisfy = distance < (mExpressTemplateModel.getMerchantDeliveryModel().getMaxDistance() * 1000);
                                            } else {
                                                // Without coordinates the limit cannot be checked.
                                                // The row stays visible and the dialog adds a note
                                                // that the order page is authoritative.
                                                spannyDialog.append("\n(以订单界面为准)", new StyleSpan(Typeface.ITALIC));
                                            }
                                        }

                                        // The visibility set here is read back by the summary line
                                        // below to decide which labels to show.
                                        mLinearLayoutMerchantExpress.setVisibility(isSatisfy ? View.VISIBLE : View.GONE);
                                        break;
                                    }
                                    case 1: {
                                        // Status 1 starts as unavailable and becomes available
                                        // only if an area list contains one of the address codes.
                                        boolean isSatisfy = false;
                                        // The area-code string is tried first. The area-list
                                        // string is consulted only if the codes gave no match.
                                        if (!TextUtils.isEmpty(mExpressTemplateModel.getMerchantDeliveryModel().getAreaCodes())) {
                                            isSatisfy = mExpressTemplateModel.getMerchantDeliveryModel().getAreaCodes().contains(mProvinceCode)
                                                    || mExpressTemplateModel.getMerchantDeliveryModel().getAreaCodes().contains(mCityCode)
                                                    || mExpressTemplateModel.getMerchantDeliveryModel().getAreaCodes().contains(mAreaCode);
                                        }
                                        if (!isSatisfy && !TextUtils.isEmpty(mExpressTemplateModel.getMerchantDeliveryModel().getAreaListString())) {
                                            isSatisfy = mExpressTemplateModel.getMerchantDeliveryModel().getAreaListString().contains(mProvinceCode)
                                                    || mExpressTemplateModel.getMerchantDeliveryModel().getAreaListString().contains(mCityCode)
                                                    || mExpressTemplateModel.getMerchantDeliveryModel().getAreaListString().contains(mAreaCode);
                                        }
                                        // Even a matching area fails when a positive maximum
                                        // distance is exceeded. Missing coordinates keep the area
                                        // result and add the note that the order page is
                                        // authoritative.
                                        if (isSatisfy && mExpressTemplateModel.getMerchantDeliveryModel().getMaxDistance() > 0) {
                                            if (mUserAddressContentBean != null && !TextUtils.isEmpty(mUserAddressContentBean.getLatitude()) && !TextUtils.isEmpty(mUserAddressContentBean.getLongitude())) {
                                                double distance = WGS84Utils.INSTANCE.calDistanceForGCJ02(mExpressTemplateModel.getLongitude(), mExpressTemplateModel.getLatitude(), Double.parseDouble(mUserAddressContentBean.getLongitude()), Double.parseDouble(mUserAddressContentBean.getLatitude()));
                                                isSatisfy = distance < (mExpressTemplateModel.getMerchantDeliveryModel().getMaxDistance() * 1000);
                                            } else {
                                                spannyDialog.append("\n(以订单界面为准)", new StyleSpan(Typeface.ITALIC));
                                            }
                                        }

                                        if (isSatisfy) {
                                            switch (mExpressTemplateModel.getPricingMethod()) {
                                                case 0: {
                                                    spannyDialog.append("\n\n商家配送", new StyleSpan(Typeface.BOLD), new ForegroundColorSpan(getResources().getColor(R.color.black_v1)))
                                                            .append("（仅收商品配送费）")
                                                            .append("\n首 ")
                                                            .append(String.valueOf(mExpressTemplateModel.getMerchantDeliveryModel().getGoodsBasis().intValue()))
                                                            .append(" 件 ")
                                                            .append(StringUtils.doubleToString(mExpressTemplateModel.getMerchantDeliveryModel().getGoodsBasisFreight()))
                                                            .append(" 元，")
                                                            .append("每增加 ")
                                                            .append(String.valueOf(mExpressTemplateModel.getMerchantDeliveryModel().getAddGoods().intValue()))
                                                            .append(" 件 ")
                                                            .append("加 ")
                                                            .append(StringUtils.doubleToString(mExpressTemplateModel.getMerchantDeliveryModel().getAddGoodsFreight()))
                                                            .append(" 元；");
                                                    break;
                                                }
                                                case 1: {
                                                    spannyDialog.append("\n\n商家配送", new StyleSpan(Typeface.BOLD), new ForegroundColorSpan(getResources().getColor(R.color.black_v1)))
                                                            .append("（仅收商品配送费）")
                                                            .append("\n首 ")
                                                            .append(String.valueOf(mExpressTemplateModel.getMerchantDeliveryModel().getGoodsBasis()))
                                                            .append(" kg ")
                                                            .append(StringUtils.doubleToString(mExpressTemplateModel.getMerchantDeliveryModel().getGoodsBasisFreight()))
                                                            .append(" 元 ")
                                                            .append("每增加 ")
                                                            .append(String.valueOf(mExpressTemplateModel.getMerchantDeliveryModel().getAddGoods()))
                                                            .append(" kg，")
                                                            .append("加 ")
                                                            .append(StringUtils.doubleToString(mExpressTemplateModel.getMerchantDeliveryModel().getAddGoodsFreight()))
                                                            .append(" 元；");
                                                    break;
                                                }
                                                case 2: {
                                                    spannyDialog.append("\n\n商家配送", new StyleSpan(Typeface.BOLD), new ForegroundColorSpan(getResources().getColor(R.color.black_v1)))
                                                            .append("（仅收商品配送费）")
                                                            .append("\n首 ")
                                                            .append(String.valueOf(mExpressTemplateModel.getMerchantDeliveryModel().getGoodsBasis()))
                                                            .append(" m³ ")
                                                            .append(StringUtils.doubleToString(mExpressTemplateModel.getMerchantDeliveryModel().getGoodsBasisFreight()))
                                                            .append(" 元 ")
                                                            .append("每增加 ")
                                                            .append(String.valueOf(mExpressTemplateModel.getMerchantDeliveryModel().getAddGoods()))
                                                            .append(" m³，")
                                                            .append("加 ")
                                                            .append(StringUtils.doubleToString(mExpressTemplateModel.getMerchantDeliveryModel().getAddGoodsFreight()))
                                                            .append(" 元；");
                                                    break;
                                                }
                                            }

                                            // Goods-fee-only price, using the same ceil-of-steps
                                            // formula as the express billing.
                                            merchantDeliveryPrice = mExpressTemplateModel.getMerchantDeliveryModel().getGoodsBasisFreight() + Math.ceil(Math.max(0, mMultiSpecificationBean.getLocalVolume() - mExpressTemplateModel.getMerchantDeliveryModel().getGoodsBasis()) / mExpressTemplateModel.getMerchantDeliveryModel().getAddGoods()) * mExpressTemplateModel.getMerchantDeliveryModel().getAddGoodsFreight();
                                        } else {
                                            // The dialog states that this address is not
                                            // supported, and merchantDeliveryPrice stays -1.
                                            spannyDialog.append("\n\n商家配送", new StyleSpan(Typeface.BOLD), new ForegroundColorSpan(getResources().getColor(R.color.black_v1)))
                                                    .append("\n该地址不支持配送");
                                        }
                                        mLinearLayoutMerchantExpress.setVisibility(isSatisfy ? View.VISIBLE : View.GONE);
                                        break;
                                    }
                                }
                            }
                        } else {
                            // Merchant delivery disabled: the dialog reports it as not supported,
                            // and the row stays hidden from the reset.
                            spannyDialog.append("\n\n商家配送", new StyleSpan(Typeface.BOLD), new ForegroundColorSpan(getResources().getColor(R.color.black_v1)))
                                    .append("\n不支持配送");
                        }
                    }
                    // Summary line. For example, with both methods available and prices 16 and 15
                    // it reads "不包邮 可选快递配送(16元)、商家配送(15元)", with the numbers as formatted by
                    // StringUtils.doubleToString.
                    Spanny spanny = new Spanny();
                    // The not-free prefix appears whenever neither price is exactly 0, including
                    // the -1 not-computed value. So with no address, both prices are -1 and the
                    // prefix is still shown.
                    spanny.append(expressPrice != 0 && merchantDeliveryPrice != 0 ? "不包邮 " : "");
                    // The express label gets the "可选" (optional) prefix when merchant delivery is
                    // also visible. Its price shows "包邮" for 0, an amount for a positive price,
                    // and nothing for -1.
                    if (mExpressTemplateModel.isWhetherToChooseExpress()) {
                        spanny.append(mLinearLayoutMerchantExpress.getVisibility() == View.VISIBLE ? "可选" : "")
                                .append("快递配送" + (expressPrice > -1 ? "(" + (expressPrice == 0 ? "包邮" : StringUtils.doubleToString(expressPrice) + "元") + ")" : ""), new StyleSpan(Typeface.BOLD));
                    }
                    // The merchant label is joined with "、" after the express label, or prefixed
                    // with "仅" (only) when express is disabled.
                    if (mLinearLayoutMerchantExpress.getVisibility() == View.VISIBLE) {
                        spanny.append(mExpressTemplateModel.isWhetherToChooseExpress() ? "、" : "仅")
                                .append("商家配送" + (merchantDeliveryPrice > -1 ? "(" + (merchantDeliveryPrice == 0 ? "包邮" : StringUtils.doubleToString(merchantDeliveryPrice) + "元") + ")" : ""), new StyleSpan(Typeface.BOLD));
                    }
                    mTextViewExpressInfo.setText(spanny);
                    mTextViewExpressInfo.requestLayout();
                    mImageViewExpressInfo.setVisibility(View.VISIBLE);
                    // An empty breakdown, which happens when the address is incomplete, is
                    // replaced with a prompt to choose a delivery address to see freight details.
                    if (TextUtils.isEmpty(spannyDialog)) {
                        spannyDialog.append("请先选择收货地址，以查看运费详情");
                    }
                    // Opens the freight-detail dialog. Its title shows the template's freight key
                    // in smaller grey text (0.6 relative size), and a contact-seller button routes
                    // through JumpToContactUtil.
                    mLinearLayoutExpressInfo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new MaterialDialog.Builder(getContext())
                                    .title(new Spanny("运费详情")
                                            .append(" ID:" + mExpressTemplateModel.getFreightManagementKeyId(), new RelativeSizeSpan(0.6f), new ForegroundColorSpan(getResources().getColor(R.color.grey_v3))))
                                    .content(spannyDialog)
                                    .positiveText("明白")
                                    .neutralText("联系卖家")
                                    .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            JumpToContactUtil.commodityDetailJumpToContact(getContext(), onGetCommodityContentGroupModel());
                                        }
                                    })
                                    .show();
                        }
                    });
                    break;
                }
                // Free template: only availability matters, so no prices are computed and the
                // summary starts with "包邮".
                case 1: {
                    Spanny spanny = new Spanny();
                    Spanny spannyDialog = new Spanny();
                    mImageViewExpressInfo.setVisibility(View.VISIBLE);
                    // Merchant delivery stays unavailable unless the template enables it, supplies
                    // a merchant model, and the status-specific checks below pass.
                    boolean isMerchantDeliverySatisfy = false;
                    // The "order page is authoritative" note is dropped only when a real distance
                    // was computed from the address coordinates. It stays whenever no distance was
                    // computed, including when the maximum distance is unlimited.
                    boolean isNeedAddressTips = true;
                    if (mExpressTemplateModel.isWhetherToChooseMerchantDelivery() && mExpressTemplateModel.getMerchantDeliveryModel() != null) {
                        switch (mExpressTemplateModel.getMerchantDeliveryModel().getStatus()) {
                            case 0: {
                                // In distance mode, merchant delivery is available when the max
                                // distance is unlimited, or when coordinates are present and
                                // within the max distance.
                                if (mExpressTemplateModel.getMerchantDeliveryModel().getMaxDistance() <= 0) {
                                    isMerchantDeliverySatisfy = true;
                                } else if (mUserAddressContentBean != null
                                        && !TextUtils.isEmpty(mUserAddressContentBean.getLatitude())
                                        && !TextUtils.isEmpty(mUserAddressContentBean.getLongitude())) {
                                    // A malformed coordinate string makes Double.parseDouble
                                    // throw. The catch prints the trace and leaves merchant
                                    // delivery unavailable.
                                    isNeedAddressTips = false;
                                    try {
                                        double distance = WGS84Utils.INSTANCE.calDistanceForGCJ02(mExpressTemplateModel.getLongitude(), mExpressTemplateModel.getLatitude(), Double.parseDouble(mUserAddressContentBean.getLongitude()), Double.parseDouble(mUserAddressContentBean.getLatitude()));
                                        isMerchantDeliverySatisfy = distance < (mExpressTemplateModel.getMerchantDeliveryModel().getMaxDistance() * 1000);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                break;
                            }
                            case 1: {
                                // The area test works as in the charged branch: area codes first,
                                // then the area-list string when the codes do not match.
                                boolean isAreaSatisfy = false;
                                if (!TextUtils.isEmpty(mExpressTemplateModel.getMerchantDeliveryModel().getAreaCodes())) {
                                    isAreaSatisfy = mExpressTemplateModel.getMerchantDeliveryModel().getAreaCodes().contains(mProvinceCode)
                                            || mExpressTemplateModel.getMerchantDeliveryModel().getAreaCodes().contains(mCityCode)
                                            || mExpressTemplateModel.getMerchantDeliveryModel().getAreaCodes().contains(mAreaCode);
                                }
                                if (!isAreaSatisfy && !TextUtils.isEmpty(mExpressTemplateModel.getMerchantDeliveryModel().getAreaListString())) {
                                    isAreaSatisfy = mExpressTemplateModel.getMerchantDeliveryModel().getAreaListString().contains(mProvinceCode)
                                            || mExpressTemplateModel.getMerchantDeliveryModel().getAreaListString().contains(mCityCode)
                                            || mExpressTemplateModel.getMerchantDeliveryModel().getAreaListString().contains(mAreaCode);
                                }
                                // The area result stands unless a positive maximum distance and
                                // coordinates are both present, in which case the distance check
                                // replaces it.
                                isMerchantDeliverySatisfy = isAreaSatisfy;
                                if (isAreaSatisfy && mExpressTemplateModel.getMerchantDeliveryModel().getMaxDistance() > 0
                                        && mUserAddressContentBean != null
                                        && !TextUtils.isEmpty(mUserAddressContentBean.getLatitude())
                                        && !TextUtils.isEmpty(mUserAddressContentBean.getLongitude())) {
                                    isNeedAddressTips = false;
                                    double distance = WGS84Utils.INSTANCE.calDistanceForGCJ02(mExpressTemplateModel.getLongitude(), mExpressTemplateModel.getLatitude(), Double.parseDouble(mUserAddressContentBean.getLongitude()), Double.parseDouble(mUserAddressContentBean.getLatitude()));
                                    isMerchantDeliverySatisfy = distance < (mExpressTemplateModel.getMerchantDeliveryModel().getMaxDistance() * 1000);
                                }
                                break;
                            }
                        }
                    }
                    // The merchant row is shown only when merchant delivery was found to be
                    // available.
                    mLinearLayoutMerchantExpress.setVisibility(isMerchantDeliverySatisfy ? View.VISIBLE : View.GONE);
                    // For example, express enabled with merchant available gives "包邮 可选快递配送、商家配送",
                    // and express disabled with merchant available gives "包邮 商家配送".
                    spanny.append("包邮 ")
                            .append(mExpressTemplateModel.isWhetherToChooseExpress() && isMerchantDeliverySatisfy ? "可选" : "")
                            .append(mExpressTemplateModel.isWhetherToChooseExpress() && isMerchantDeliverySatisfy ? "快递配送、商家配送" : (isMerchantDeliverySatisfy ? "商家配送" : "快递配送"), new StyleSpan(Typeface.BOLD));
                    // The address header is added to the dialog only when all three codes are set.
                    if (!TextUtils.isEmpty(mProvinceCode) && !TextUtils.isEmpty(mCityCode) && !TextUtils.isEmpty(mAreaCode)) {
                        spannyDialog.append("配送至\n", new StyleSpan(Typeface.BOLD), new ForegroundColorSpan(getResources().getColor(R.color.black_v1))).append(mTextViewUserAddress.getText());
                    }
                    // The dialog repeats the availability text and wraps it in bold parentheses
                    // when merchant delivery is available.
                    spannyDialog.append("\n\n包邮").append(isMerchantDeliverySatisfy ? "(" : "", new StyleSpan(Typeface.BOLD))
                            .append(mExpressTemplateModel.isWhetherToChooseExpress() && isMerchantDeliverySatisfy ? "可选" : "")
                            .append(mExpressTemplateModel.isWhetherToChooseExpress() && isMerchantDeliverySatisfy ? "快递配送、商家配送" : (isMerchantDeliverySatisfy ? "商家配送" : "快递配送"), new StyleSpan(Typeface.BOLD))
                            .append(isMerchantDeliverySatisfy ? ")" : "", new StyleSpan(Typeface.BOLD));
                    // The note is appended directly after the availability text.
                    if (isNeedAddressTips) {
                        spannyDialog.append("(以订单界面为准)", new StyleSpan(Typeface.ITALIC));
                    }
                    if (!TextUtils.isEmpty(spanny)) {
                        mTextViewExpressInfo.setText(spanny);
                        mTextViewExpressInfo.requestLayout();
                    }
                    // Detail dialog for the free case, built the same way as in the charged
                    // branch.
                    mLinearLayoutExpressInfo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new MaterialDialog.Builder(getContext())
                                    .title(new Spanny("运费详情")
                                            .append(" ID:" + mExpressTemplateModel.getFreightManagementKeyId(), new RelativeSizeSpan(0.6f), new ForegroundColorSpan(getResources().getColor(R.color.grey_v3))))
                                    .content(spannyDialog)
                                    .positiveText("明白")
                                    .neutralText("联系卖家")
                                    .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            JumpToContactUtil.commodityDetailJumpToContact(getContext(), onGetCommodityContentGroupModel());
                                        }
                                    })
                                    .show();
                        }
                    });
                    break;
                }
            }
        }
    }

    /**
     * Builds the human-readable free-shipping rule for a model that showExpressInfo has already
     * matched to the address. Non-empty area codes are therefore a precondition, and the area test
     * is repeated here. For example, conditional 0 with piece pricing and a satisfy number of 3
     * gives "满3件包邮". Conditional 1 gives "满" plus the price formatted by
     * StringUtils.doubleToString plus "元以上包邮".
     */
    protected void checkAndShowCondition(ConditionalShippingModel item) {
        if (item.getnAreaCodes().contains(mProvinceCode)
                || item.getnAreaCodes().contains(mCityCode)
                || item.getnAreaCodes().contains(mAreaCode)) {
            StringBuilder stringBuilder = new StringBuilder();
            // The phrasing follows the same conditional and pricing cases as the tests in
            // showExpressInfo. Piece rules read "at least N", and weight or volume rules read
            // "within N".
            switch (item.getConditional()) {
                case 0: {
                    switch (mExpressTemplateModel.getPricingMethod()) {
                        case 0: {
                            stringBuilder.append("满").append(item.getSatisfyNumber().intValue()).append("件包邮");
                            break;
                        }
                        case 1: {
                            stringBuilder.append("在").append(item.getSatisfyNumber()).append("kg内包邮");
                            break;
                        }
                        case 2: {
                            stringBuilder.append("在").append(item.getSatisfyNumber()).append("m³内包邮");
                            break;
                        }
                    }
                    break;
                }
                case 1: {
                    stringBuilder.append("满").append(StringUtils.doubleToString(item.getSatisfyPrice())).append("元以上包邮");
                    break;
                }
                case 2: {
                    switch (mExpressTemplateModel.getPricingMethod()) {
                        case 0: {
                            stringBuilder.append("满").append(item.getSatisfyNumber().intValue()).append("件，且满").append(StringUtils.doubleToString(item.getSatisfyPrice())).append("元以上包邮");
                            break;
                        }
                        case 1: {
                            stringBuilder.append("在").append(item.getSatisfyNumber()).append("kg内，且满").append(StringUtils.doubleToString(item.getSatisfyPrice())).append("元以上包邮");
                            break;
                        }
                        case 2: {
                            stringBuilder.append("在").append(item.getSatisfyNumber()).append("m³内，且满").append(StringUtils.doubleToString(item.getSatisfyPrice())).append("元以上包邮");
                            break;
                        }
                    }
                    break;
                }
            }
            // An unrecognised conditional or pricing value leaves the builder empty, so no
            // condition row or listener is set.
            if (!TextUtils.isEmpty(stringBuilder)) {
                // The method suffix is added only when both express and merchant delivery are
                // enabled, since only then is it ambiguous which method the rule covers.
                if (mExpressTemplateModel.isWhetherToChooseExpress() && mExpressTemplateModel.isWhetherToChooseMerchantDelivery()) {
                    stringBuilder.append(item.getShippingMethod() == 0 ? "(快递配送)" : "(商家配送)");
                }
                mTextViewConditionFreeShipping.setText(stringBuilder);
                mLinearLayoutConditionFreeShipping.setVisibility(View.VISIBLE);
                // This listener shows only the rule text. It survives only when the condition is
                // met and showExpressInfo returns early; otherwise the charged or free branch
                // replaces it later in the same call.
                mLinearLayoutExpressInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new MaterialDialog.Builder(getContext())
                                .title("运费详情")
                                .content(stringBuilder)
                                .positiveText("明白")
                                .neutralText("联系卖家")
                                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        JumpToContactUtil.commodityDetailJumpToContact(getContext(), onGetCommodityContentGroupModel());
                                    }
                                })
                                .show();
                    }
                });
            }
        }
    }

    /**
     * Remembers the chosen id on the user bean when that bean has a non-zero user id, and then
     * fetches the address. Ids of 0 or below trigger no request, so the displayed address stays as
     * it was.
     */
    public void refreshUserAddressInfo(int addressID) {
        if (FengViewModel.getUserBean().getUserID() != 0) {
            FengViewModel.getUserBean().setLocalAddressId(addressID);
        }
        if (addressID > 0) {
            mGetAddressPresenter.getAddress(addressID);
        }
    }

    /**
     * Applies a fully loaded address. It copies the codes used by every area rule, rebuilds the
     * address text and reruns showExpressInfo so shipping reflects the new destination. It needs a
     * non-null model and bound views.
     */
    public void refreshUserAddressInfo(FindAddressListModel.ContentBeanX.ContentBean model) {
        if (FengViewModel.getUserBean().getUserID() != 0) {
            FengViewModel.getUserBean().setLocalAddressId(model.getAddressID());
        }
        mUserAddressContentBean = model;
        mAddressID = mUserAddressContentBean.getAddressID();
        mProvinceCode = mUserAddressContentBean.getProvince();
        mCityCode = mUserAddressContentBean.getCity();
        mAreaCode = mUserAddressContentBean.getArea();
        // Local addresses have their province, city and area text replaced with the dynamic
        // location string read through FengSettings, while the codes copied above are kept.
        if (mUserAddressContentBean.isLocal()) {
            String address = FengSettings.getDynamicLocationString(getActivity());
            mUserAddressContentBean.setProvinceCityArea(address);
        }
        Spanny spanny = new Spanny();
        // The default address gets a badge image at the front of the text, drawn by
        // FengUtils.getTextViewBitmap with size 9, the black colour and a stroked background.
        if (mUserAddressContentBean.getIsDefault() == 1) {
            spanny.append(" ", new ImageSpan(getContext(), FengUtils.getTextViewBitmap("默认", 9, getResources().getColor(R.color.black_v1), R.drawable.shape_stroke2dp_black), DynamicDrawableSpan.ALIGN_BASELINE));
        }
        // The first line is the region text with spaces removed. A non-empty detailed address
        // follows on a second line in smaller grey text.
        spanny.append(mUserAddressContentBean.getProvinceCityArea().replaceAll(" ", ""))
                .append(!TextUtils.isEmpty(mUserAddressContentBean.getDetailedAddress()) ? "\n" + mUserAddressContentBean.getDetailedAddress() : "", new ForegroundColorSpan(getResources().getColor(R.color.grey_v4)), new RelativeSizeSpan(0.7f));
        mTextViewUserAddress.setText(spanny);
        // Reruns the shipping evaluation; the charged breakdown also copies this address text into
        // its dialog header.
        showExpressInfo();
    }

    /**
     * Returns null until an address has been applied.
     */
    public FindAddressListModel.ContentBeanX.ContentBean getUserAddressInfo() {
        return mUserAddressContentBean;
    }

    /**
     * Delivered on the main thread, so it can touch views. Only a message equal to
     * LoginV2Activity.LOGIN_STATUS triggers loading the default address.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toLoginStatus(FirstEvent firstEvent) {
        if (firstEvent.getMsg().equals(LoginV2Activity.LOGIN_STATUS)) {
            //初始化默认地址
            mShoppingDefaultAddressPresenter.getShoppingDefaultAddress();
        }
    }

    /**
     * Opens the subclass's address chooser. It is called from the address-row click when logged in
     * and after a successful login result.
     */
    protected abstract void chooseAddressDialog();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mSubscription != null) {
            mSubscription.cancel();
            mSubscription = null;
        }
        EventBus.getDefault().unregister(this);
        mGetFreightManagementDetailInfoPresenter.detachPresenter();
        mShoppingDefaultAddressPresenter.detachPresenter();
        mGetAddressPresenter.detachPresenter();
        mGetAddressCodePresenter.detachPresenter();
    }

    /**
     * Contract for a host to supply a user address; it is stored through
     * setOnExpressInfoCallbacks.
     */
    public interface OnExpressInfoCallbacks {
        FindAddressListModel.ContentBeanX.ContentBean onShowUserAddress();
    }

    public void setOnExpressInfoCallbacks(OnExpressInfoCallbacks onExpressInfoCallbacks) {
        mOnExpressInfoCallbacks = onExpressInfoCallbacks;
    }

    /**
     * Must return a model with commodity details and a sale-type list. The template cache in
     * onCreate iterates them, and every contact-seller button passes this model to
     * JumpToContactUtil.
     */
    protected abstract CommodityContentGroupModel onGetCommodityContentGroupModel();

    protected abstract int onGetCommodityDetailsKeyId();
}
