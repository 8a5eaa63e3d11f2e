/*
 * Shows a goods item's shipping terms inside a dialog fragment: it loads a freight template and
 * the buyer's address through four presenters, then rebuilds every shipping row whenever either of
 * them changes. Each presenter success callback and all three refreshUserAddressInfo overloads end
 * in showExpressInfo. That method reads the shared template model, the province, city and area
 * codes and the stored address bean to decide which rows are visible, what the one-line summary
 * says and what the tap-for-details dialog contains. Subclasses supply the address picker and the
 * goods data handed to the contact-seller jump. View fields are bound in onViewCreated, and the
 * EventBus registration made in onCreateView is released in onDestroyView together with the four
 * presenters.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.GetAddressCodeView;
import com.alrezo.tornado.contract.GetAddressView;
import com.alrezo.tornado.contract.GetFreightManagementDetailInfoView;
import com.alrezo.tornado.contract.ShoppingDefaultAddressView;
import com.alrezo.tornado.eventbus.ChoiceAddressEvent;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.AbsNewBaseModel;
import com.alrezo.tornado.model.bean.BillingMethodModel;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.bean.ConditionalShippingModel;
import com.alrezo.tornado.model.bean.ExpressTemplateModel;
import com.alrezo.tornado.model.bean.FindAddressListModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.MerchantDeliveryModel;
import com.alrezo.tornado.presenter.GetAddressCodePresenter;
import com.alrezo.tornado.presenter.GetAddressPresenter;
import com.alrezo.tornado.presenter.GetFreightManagementDetailInfoPresenter;
import com.alrezo.tornado.presenter.ShoppingDefaultAddressPresenter;
import com.alrezo.tornado.ui.base.BaseDialogFragment;
import com.alrezo.tornado.utils.JumpToContactUtil;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.PreferenceUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Abstract base for the goods-detail shipping dialog. Concrete subclasses must implement
 * chooseAddressDialog and onGetCommodityContentGroupModel, and they are expected to trigger the
 * freight and address requests through the protected presenters.
 */
public abstract class BaseExpressTemplateDialogFragment extends BaseDialogFragment {
    private static final String TAG = BaseExpressTemplateDialogFragment.class.getSimpleName();
    /**
     * Each row pairs a LinearLayout with an ImageView and a TextView bound in onViewCreated. The
     * visibility of mLinearLayoutMerchantExpress also acts as a flag: showExpressInfo sets it
     * while deciding whether merchant delivery is offered, then reads it back when composing the
     * summary label.
     */
    protected LinearLayout
            mLinearLayoutUserAddress,
            mLinearLayoutExpressInfo,
            mLinearLayoutSendAddress,
            mLinearLayoutSendTime,
            mLinearLayoutConditionFreeShipping,
            mLinearLayoutMerchantExpress,
            mLinearLayoutSevenDay,
            mLinearLayoutNotShipping,
            mLinearLayoutExpressInfoContainer,
            mLinearLayoutExpressOld,
            mLinearLayoutSaveFreight;
    protected ImageView
            mImageViewUserAddressLocation,
            mImageViewExpressInfo,
            mImageViewSendAddress,
            mImageViewSendTime,
            mImageViewConditionFreeShipping,
            mImageViewMerchantExpress,
            mImageViewSevenDay,
            mImageViewNotShipping,
            mImageViewSaveFreight;
    protected TextView
            mTextViewUserAddress,
            mTextViewExpressInfo,
            mTextViewSendAddress,
            mTextViewSendTime,
            mTextViewConditionFreeShipping,
            mTextViewMerchantExpress,
            mTextViewSevenDay,
            mTextViewNotShipping,
            mTextViewSaveFreight;
    /**
     * Shown while showExpressInfo builds the shipping text, and hidden again once a case has
     * filled the express row or a freight request has failed.
     */
    protected ProgressBar mProcessBarExpressInfo;
    /**
     * Created in onCreate and detached in onDestroyView, so no presenter is usable before onCreate
     * or after the view is destroyed.
     */
    protected GetFreightManagementDetailInfoPresenter mGetFreightManagementDetailInfoPresenter;
    protected ShoppingDefaultAddressPresenter mShoppingDefaultAddressPresenter;
    protected GetAddressPresenter mGetAddressPresenter;
    protected GetAddressCodePresenter mGetAddressCodePresenter;
    /**
     * Stays null until the freight request succeeds. While it is null, showExpressInfo returns
     * without touching any view, so address changes made earlier only take effect once the
     * template arrives.
     */
    protected ExpressTemplateModel mExpressTemplateModel;
    /**
     * Holds the live address object shared with callers of getUserAddressInfo. The refresh methods
     * mutate it in place instead of copying it, so a caller's reference sees every later change.
     */
    protected FindAddressListModel.ContentBeanX.ContentBean mUserAddressContentBean;
    /**
     * Matched against the area code lists of the template, its billing methods, conditional rules
     * and merchant delivery settings. Area-based checks run only when all three are non-empty.
     */
    protected String mProvinceCode, mCityCode, mAreaCode;
    /**
     * Set to -1 when the address comes from a ChoiceAddressEvent (a picked region rather than a
     * saved address). Otherwise it is the saved address id.
     */
    protected int mAddressID;
    /**
     * Recomputed on every showExpressInfo call. It is true when any one of the three address codes
     * appears in the template's not-shipped area list.
     */
    protected boolean mNotShipping;
    /**
     * Only stored by the setter in this class; nothing shown here reads it.
     */
    protected OnExpressInfoCallbacks mOnExpressInfoCallbacks;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Each presenter gets an anonymous view callback. Those callbacks write to the fragment's
        // fields and views, so they depend on onViewCreated having bound the views first.
        super.onCreate(savedInstanceState);
        mGetFreightManagementDetailInfoPresenter = new GetFreightManagementDetailInfoPresenter(new GetFreightManagementDetailInfoView() {
            @Override
            public void onSuccess(AbsNewBaseModel<ExpressTemplateModel> model) {
                // The progress bar is hidden before rendering, and showExpressInfo then shows it
                // again while it rebuilds the row.
                mProcessBarExpressInfo.setVisibility(View.GONE);
                // The payload is nested twice: the outer content wraps another content that holds
                // the template.
                mExpressTemplateModel = model.getContent().getContent();
                showExpressInfo();
            }

            @Override
            public void onFailure(String message) {
                LLog.e(TAG, message);
                mProcessBarExpressInfo.setVisibility(View.GONE);
                // On failure the server or presenter message replaces the express summary text,
                // and mExpressTemplateModel keeps its previous value.
                mTextViewExpressInfo.setText(message);
            }
        });
        mShoppingDefaultAddressPresenter = new ShoppingDefaultAddressPresenter(new ShoppingDefaultAddressView() {
            @Override
            public void onGetShoppingDefaultAddressViewSuccess(AbsBaseModel<FindAddressListModel.ContentBeanX.ContentBean> model) {
                // A response without content is ignored and the current address stays as it is. A
                // failed request instead blanks the address text.
                if (model.getContent() != null) {
                    refreshUserAddressInfo(model.getContent());
                }
            }

            @Override
            public void onGetShoppingDefaultAddressViewFail(String message) {
                LLog.e(TAG, message);
                mTextViewUserAddress.setText("");
            }
        });
        mGetAddressPresenter = new GetAddressPresenter(new GetAddressView() {
            @Override
            public void onSuccess(AbsBaseModel<FindAddressListModel.ContentBeanX.ContentBean> model) {
                // Success path of refreshUserAddressInfo(int). The fetched address goes through
                // the same bean overload as the default-address result.
                if (model.getContent() != null) {
                    refreshUserAddressInfo(model.getContent());
                }
            }

            @Override
            public void onFailure(String message) {
                LLog.e(TAG, message);
                mTextViewUserAddress.setText("");
            }
        });
        mGetAddressCodePresenter = new GetAddressCodePresenter(new GetAddressCodeView() {
            @Override
            public void onSuccess(AbsNewBaseModel<List<FindAddressListModel.ContentBeanX.ContentBean>> model) {
                // Takes only the first address in the returned list, and an empty list leaves the
                // current address unchanged.
                if (model.getContent() != null && model.getContent().getContent().size() > 0) {
                    refreshUserAddressInfo(model.getContent().getContent().get(0));
                }
            }

            @Override
            public void onFailure(String message) {
                LLog.e(TAG, message);
                mTextViewUserAddress.setText("");
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so login events reach toLoginStatus
        // only while a view exists.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The lookups assume the subclass layout defines every one of these ids. Until this runs,
        // every view field is null.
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
            mLinearLayoutExpressInfoContainer = getView().findViewById(R.id.linear_layout_express_info_container);
            mLinearLayoutExpressOld = getView().findViewById(R.id.linear_layout_express_old);
            mImageViewSaveFreight = getView().findViewById(R.id.image_view_save_freight);
            mTextViewSaveFreight = getView().findViewById(R.id.text_view_save_freight);
            mLinearLayoutSaveFreight = getView().findViewById(R.id.linear_layout_save_freight);
        }
        // Tapping the address row hands control to the subclass picker. Whatever it selects comes
        // back through one of the refreshUserAddressInfo overloads.
        mLinearLayoutUserAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseAddressDialog();
            }
        });
    }

    /**
     * Subclass hook opened when the address row is tapped.
     */
    protected abstract void chooseAddressDialog();

    /**
     * Rebuilds the whole shipping section from mExpressTemplateModel and the current address
     * codes. It runs in a fixed order: ship-from and ship-time rows, not-shipped check,
     * conditional free-shipping rows, then either the no-delivery state or a summary label plus a
     * details dialog. Any flag such as isWhetherToChooseExpress is read fresh on each call, and
     * click listeners are replaced each time so the dialogs show the latest build.
     */
    protected void showExpressInfo() {
        if (mExpressTemplateModel != null) {
            // Ship-from text is the template address wrapped as "from X ship". It is shown for
            // every template, while the ship-time row is hidden when the deliver time is empty.
            mTextViewSendAddress.setText("从" + mExpressTemplateModel.getAddress() + "发货");
            mLinearLayoutSendAddress.setVisibility(View.VISIBLE);
            mTextViewSendTime.setText(mExpressTemplateModel.getDeliverTime() + "发货");
            mLinearLayoutSendTime.setVisibility(TextUtils.isEmpty(mExpressTemplateModel.getDeliverTime()) ? View.GONE : View.VISIBLE);
            // Reset first, so a switch to an address outside the excluded list clears an earlier
            // not-shipped state.
            mNotShipping = false;
            if (mExpressTemplateModel.getNotShippedAreaModel() != null && mExpressTemplateModel.getNotShippedAreaModel().getnAreaCodes() != null) {
                // All three codes must be present. For example, a list containing only the buyer's
                // city code still sets mNotShipping, but a missing area code skips the check and
                // leaves it false.
                if (!TextUtils.isEmpty(mProvinceCode) && !TextUtils.isEmpty(mCityCode) && !TextUtils.isEmpty(mAreaCode)) {
                    mNotShipping =
                            mExpressTemplateModel.getNotShippedAreaModel().getnAreaCodes().contains(mProvinceCode) ||
                                    mExpressTemplateModel.getNotShippedAreaModel().getnAreaCodes().contains(mCityCode) ||
                                    mExpressTemplateModel.getNotShippedAreaModel().getnAreaCodes().contains(mAreaCode);
                }
                // Shown whenever the template carries an excluded-area list. The else branch below
                // hides it again, so it stays visible only when the current address is excluded.
                mLinearLayoutNotShipping.setVisibility(View.VISIBLE);
                // Tapping lists the excluded area names. The neutral button opens the seller
                // contact flow with the subclass's goods data.
                mLinearLayoutNotShipping.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new MaterialDialog.Builder(getContext())
                                .title("以下地区不发货")
                                .content(mExpressTemplateModel.getNotShippedAreaModel().getnAreaNames())
                                .positiveText("明白")
                                .neutralText("联系卖家")
                                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        JumpToContactUtil.commodityDetailJumpToContact(getContext(), onGetCommodityContentGroupModel());
                                    }
                                })
                                .show();
                    }
                });
            }
            // Excluded address: the summary text is emptied so the hint takes its place, because
            // TextView shows its hint only while the text is empty.
            if (mNotShipping) {// 该地区不发货
                mImageViewExpressInfo.setVisibility(View.VISIBLE);
                mProcessBarExpressInfo.setVisibility(View.GONE);
                mTextViewExpressInfo.setVisibility(View.VISIBLE);
                mTextViewExpressInfo.setHint("该地区不发货");
                mTextViewExpressInfo.setText("");
                // The express row's tap is pointed at the same excluded-area dialog, replacing any
                // fee-details listener from an earlier call.
                mLinearLayoutExpressInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new MaterialDialog.Builder(getContext())
                                .title("以下地区不发货")
                                .content(mExpressTemplateModel.getNotShippedAreaModel().getnAreaNames())
                                .positiveText("明白")
                                .neutralText("联系卖家")
                                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        JumpToContactUtil.commodityDetailJumpToContact(getContext(), onGetCommodityContentGroupModel());
                                    }
                                })
                                .show();
                    }
                });
            } else {
                // Both rows are hidden first. checkAndShowCondition re-shows the condition row
                // only when a rule matches this address.
                mLinearLayoutNotShipping.setVisibility(View.GONE);
                mLinearLayoutConditionFreeShipping.setVisibility(View.GONE);
                // Conditional rules are evaluated only if the template enables them, supplies a
                // list and the address codes are known.
                if (mExpressTemplateModel.isWhetherToSpecifyConditions() && mExpressTemplateModel.getConditionalShippingModels() != null) {
                    if (!TextUtils.isEmpty(mProvinceCode) && !TextUtils.isEmpty(mCityCode) && !TextUtils.isEmpty(mAreaCode)) {
                        for (ConditionalShippingModel conditionalShippingModel : mExpressTemplateModel.getConditionalShippingModels()) {
                            // Shipping method 0 is express and 1 is merchant delivery. A rule is
                            // shown only when its method is enabled on the template, and other
                            // methods are ignored.
                            switch (conditionalShippingModel.getShippingMethod()) {
                                case 0:
                                    if (mExpressTemplateModel.isWhetherToChooseExpress()) {
                                        checkAndShowCondition(conditionalShippingModel);
                                    }
                                    break;
                                case 1:
                                    if (mExpressTemplateModel.isWhetherToChooseMerchantDelivery()) {
                                        checkAndShowCondition(conditionalShippingModel);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
                // Loading state while the label is composed. Cases 0 and 1 restore the text and
                // icon, and any other free value leaves the bar showing.
                mProcessBarExpressInfo.setVisibility(View.VISIBLE);
                mTextViewExpressInfo.setVisibility(View.GONE);
                mImageViewExpressInfo.setVisibility(View.GONE);
                // 0 builds the not-free summary with fee details, and 1 builds the free-shipping
                // summary.
                switch (mExpressTemplateModel.getWhetherItIsFree()) {
                    case 0:
                        // -1 is the "no price found" sentinel. The summary adds a "from X" price
                        // only when a branch overwrote it, and the same holds for
                        // merchantStartPrice.
                        double expressStartPrice = -1;
                        double merchantStartPrice = -1;
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                        // Without all three codes nothing is appended, and the details builder
                        // falls through to the prompt asking for an address.
                        if (!TextUtils.isEmpty(mProvinceCode) && !TextUtils.isEmpty(mCityCode) && !TextUtils.isEmpty(mAreaCode)) {
                            spannableStringBuilder.append("配送至 ").append(mTextViewUserAddress.getText());
                            // The prefix is three characters plus a space, so the offset of 4
                            // starts the bold span right after it. With the prefix at index 0, the
                            // whole address text from index 4 to the end is bold.
                            spannableStringBuilder.setSpan(
                                    new StyleSpan(android.graphics.Typeface.BOLD),
                                    spannableStringBuilder.toString().indexOf("配送至 ") + 4,
                                    spannableStringBuilder.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            if (mExpressTemplateModel.isWhetherToChooseExpress()) {
                                if (mExpressTemplateModel.getBillingMethodModels() != null) {
                                    // First pass keeps the last non-default billing method whose
                                    // area codes contain any of the three codes. If none match,
                                    // the second pass takes the last method with default mode 0.
                                    BillingMethodModel billingMethodModel = null;
                                    for (int i = 0; i < mExpressTemplateModel.getBillingMethodModels().size(); i++) {
                                        if (mExpressTemplateModel.getBillingMethodModels().get(i).getDefaultMode() != 0 &&
                                                mExpressTemplateModel.getBillingMethodModels().get(i).getAreaCodes() != null &&
                                                (mExpressTemplateModel.getBillingMethodModels().get(i).getAreaCodes().contains(mProvinceCode) ||
                                                        mExpressTemplateModel.getBillingMethodModels().get(i).getAreaCodes().contains(mCityCode) ||
                                                        mExpressTemplateModel.getBillingMethodModels().get(i).getAreaCodes().contains(mAreaCode))) {
                                            billingMethodModel = mExpressTemplateModel.getBillingMethodModels().get(i);
                                        }
                                    }
                                    if (billingMethodModel == null) {
                                        for (int i = 0; i < mExpressTemplateModel.getBillingMethodModels().size(); i++) {
                                            if (mExpressTemplateModel.getBillingMethodModels().get(i).getDefaultMode() == 0) {
                                                billingMethodModel = mExpressTemplateModel.getBillingMethodModels().get(i);
                                            }
                                        }
                                    }
                                    // Pricing method picks the unit: 0 is per piece with counts
                                    // shown as integers, 1 is kg and 2 is m³, the latter two
                                    // keeping decimals. Other values append nothing.
                                    switch (mExpressTemplateModel.getPricingMethod()) {
                                        case 0:
                                            if (billingMethodModel != null) {
                                                // Example with first 1, firstPrice 10.0, addTo 1 and
                                                // addToPrice 5.0: the line reads "first 1 piece 10.0
                                                // yuan, each extra 1 piece add 5.0 yuan" in the
                                                // template's wording.
                                                spannableStringBuilder
                                                        .append("\n\n快递\n　首 ").append(String.valueOf(billingMethodModel.getFirst().intValue())).append(" 件 ").append(String.valueOf(billingMethodModel.getFirstPrice())).append(" 元，")
                                                        .append("每增加 ").append(String.valueOf(billingMethodModel.getAddTo().intValue())).append(" 件，").append("加 ").append(String.valueOf(billingMethodModel.getAddToPrice())).append(" 元；");
                                                // Bold span over the two-character express header.
                                                // indexOf finds its first occurrence, which is this
                                                // header because the address prefix comes before it
                                                // and contains no such word.
                                                spannableStringBuilder.setSpan(
                                                        new StyleSpan(android.graphics.Typeface.BOLD),
                                                        spannableStringBuilder.toString().indexOf("快递"),
                                                        spannableStringBuilder.toString().indexOf("快递") + 2,
                                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                // The first-piece price becomes the "from" price in
                                                // the summary label, e.g. 10.0 gives "(10.0元起)".
                                                expressStartPrice = billingMethodModel.getFirstPrice();
                                            } else {
                                                for (BillingMethodModel billingMethod : mExpressTemplateModel.getBillingMethodModels()) {
                                                    if (billingMethod.getDefaultMode() == 0) {
                                                        spannableStringBuilder
                                                                .append("\n\n快递\n　首 ").append(String.valueOf(billingMethod.getFirst().intValue())).append(" 件 ").append(String.valueOf(billingMethod.getFirstPrice())).append(" 元，")
                                                                .append("每增加 ").append(String.valueOf(billingMethod.getAddTo().intValue())).append(" 件，").append("加 ").append(String.valueOf(billingMethod.getAddToPrice())).append(" 元；");
                                                        spannableStringBuilder.setSpan(
                                                                new StyleSpan(android.graphics.Typeface.BOLD),
                                                                spannableStringBuilder.toString().indexOf("快递"),
                                                                spannableStringBuilder.toString().indexOf("快递") + 2,
                                                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                        expressStartPrice = billingMethod.getFirstPrice();
                                                        break;
                                                    }
                                                }
                                            }
                                            break;
                                        case 1:
                                            if (billingMethodModel != null) {
                                                // Same layout as the per-piece case, but the values
                                                // are printed as-is with a kg unit. For example, 1.5
                                                // stays "1.5" instead of being truncated.
                                                spannableStringBuilder
                                                        .append("\n\n快递\n　首 ").append(String.valueOf(billingMethodModel.getFirst())).append(" kg ").append(String.valueOf(billingMethodModel.getFirstPrice())).append(" 元，")
                                                        .append("每增加 ").append(String.valueOf(billingMethodModel.getAddTo())).append(" kg，").append("加 ").append(String.valueOf(billingMethodModel.getAddToPrice())).append(" 元；");
                                                spannableStringBuilder.setSpan(
                                                        new StyleSpan(android.graphics.Typeface.BOLD),
                                                        spannableStringBuilder.toString().indexOf("快递"),
                                                        spannableStringBuilder.toString().indexOf("快递") + 2,
                                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                expressStartPrice = billingMethodModel.getFirstPrice();
                                            } else {
                                                for (BillingMethodModel billingMethod : mExpressTemplateModel.getBillingMethodModels()) {
                                                    if (billingMethod.getDefaultMode() == 0) {
                                                        spannableStringBuilder
                                                                .append("\n\n快递\n　首 ").append(String.valueOf(billingMethod.getFirst())).append(" kg ").append(String.valueOf(billingMethod.getFirstPrice())).append(" 元，")
                                                                .append("每增加 ").append(String.valueOf(billingMethod.getAddTo())).append(" kg，").append("加 ").append(String.valueOf(billingMethod.getAddToPrice())).append(" 元；");
                                                        spannableStringBuilder.setSpan(
                                                                new StyleSpan(android.graphics.Typeface.BOLD),
                                                                spannableStringBuilder.toString().indexOf("快递"),
                                                                spannableStringBuilder.toString().indexOf("快递") + 2,
                                                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                        expressStartPrice = billingMethod.getFirstPrice();
                                                        break;
                                                    }
                                                }
                                            }
                                            break;
                                        case 2:
                                            if (billingMethodModel != null) {
                                                // Volume pricing, printed with an m³ unit and
                                                // otherwise identical to the kg case.
                                                spannableStringBuilder
                                                        .append("\n\n快递\n　首 ").append(String.valueOf(billingMethodModel.getFirst())).append(" m³ ").append(String.valueOf(billingMethodModel.getFirstPrice())).append(" 元，")
                                                        .append("每增加 ").append(String.valueOf(billingMethodModel.getAddTo())).append(" m³，").append("加 ").append(String.valueOf(billingMethodModel.getAddToPrice())).append(" 元；");
                                                spannableStringBuilder.setSpan(
                                                        new StyleSpan(android.graphics.Typeface.BOLD),
                                                        spannableStringBuilder.toString().indexOf("快递"),
                                                        spannableStringBuilder.toString().indexOf("快递") + 2,
                                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                expressStartPrice = billingMethodModel.getFirstPrice();
                                            } else {
                                                for (BillingMethodModel billingMethod : mExpressTemplateModel.getBillingMethodModels()) {
                                                    if (billingMethod.getDefaultMode() == 0) {
                                                        spannableStringBuilder
                                                                .append("\n\n快递\n　首 ").append(String.valueOf(billingMethod.getFirst())).append(" m³ ").append(String.valueOf(billingMethod.getFirstPrice())).append(" 元，")
                                                                .append("每增加 ").append(String.valueOf(billingMethod.getAddTo())).append(" m³，").append("加 ").append(String.valueOf(billingMethod.getAddToPrice())).append(" 元；");
                                                        spannableStringBuilder.setSpan(
                                                                new StyleSpan(android.graphics.Typeface.BOLD),
                                                                spannableStringBuilder.toString().indexOf("快递"),
                                                                spannableStringBuilder.toString().indexOf("快递") + 2,
                                                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                        expressStartPrice = billingMethod.getFirstPrice();
                                                        break;
                                                    }
                                                }
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            } else {
                                // Express is disabled on the template, so the details show the
                                // express header followed by a "not supported" line.
                                spannableStringBuilder.append("\n\n快递\n　不支持配送");
                                spannableStringBuilder.setSpan(
                                        new StyleSpan(android.graphics.Typeface.BOLD),
                                        spannableStringBuilder.toString().indexOf("快递"),
                                        spannableStringBuilder.toString().indexOf("快递") + 2,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            // Starts true, so with merchant delivery enabled, status 0 and no
                            // distance limit, the merchant row stays visible.
                            boolean isMerchantDeliveryAble = true;
                            if (mExpressTemplateModel.isWhetherToChooseMerchantDelivery()) {
                                // A null merchant model appends nothing and leaves the merchant
                                // row's visibility as it was before this call.
                                MerchantDeliveryModel merchantDeliveryModel = mExpressTemplateModel.getMerchantDeliveryModel();
                                if (merchantDeliveryModel != null) {
                                    // Status 0 means no area restriction, only an optional
                                    // distance limit, and both mileage and goods fees are shown.
                                    // Status 1 means an area-restricted service with only the
                                    // goods fee. Other statuses add nothing.
                                    switch (merchantDeliveryModel.getStatus()) {
                                        case 0:
                                            switch (mExpressTemplateModel.getPricingMethod()) {
                                                case 0:
                                                    // Mileage fee is always in km. The goods-fee unit
                                                    // follows the pricing method, with integer piece
                                                    // counts for method 0.
                                                    spannableStringBuilder
                                                            .append("\n\n商家配送\n　里程费：首 ").append(String.valueOf(merchantDeliveryModel.getBasisMileage())).append(" km ").append(String.valueOf(merchantDeliveryModel.getMileageFreight())).append(" 元，")
                                                            .append("每增加 ").append(String.valueOf(merchantDeliveryModel.getAddMileage())).append(" km，").append("加 ").append(String.valueOf(merchantDeliveryModel.getAddMileageFreight())).append(" 元；");
                                                    spannableStringBuilder
                                                            .append("\n　商品费：首 ").append(String.valueOf(merchantDeliveryModel.getGoodsBasis().intValue())).append(" 件 ").append(String.valueOf(merchantDeliveryModel.getGoodsBasisFreight())).append(" 元，")
                                                            .append("每增加 ").append(String.valueOf(merchantDeliveryModel.getAddGoods().intValue())).append(" 件，").append("加 ").append(String.valueOf(merchantDeliveryModel.getAddGoodsFreight())).append(" 元；");
                                                    spannableStringBuilder.setSpan(
                                                            new StyleSpan(android.graphics.Typeface.BOLD),
                                                            spannableStringBuilder.toString().indexOf("商家配送"),
                                                            spannableStringBuilder.toString().indexOf("商家配送") + 4,
                                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                    break;
                                                case 1:
                                                    spannableStringBuilder
                                                            .append("\n\n商家配送\n　里程费：首 ").append(String.valueOf(merchantDeliveryModel.getBasisMileage())).append(" km ").append(String.valueOf(merchantDeliveryModel.getMileageFreight())).append(" 元，")
                                                            .append("每增加 ").append(String.valueOf(merchantDeliveryModel.getAddMileage())).append(" km，").append("加 ").append(String.valueOf(merchantDeliveryModel.getAddMileageFreight())).append(" 元；");
                                                    spannableStringBuilder
                                                            .append("\n　商品费：首 ").append(String.valueOf(merchantDeliveryModel.getGoodsBasis())).append(" kg ").append(String.valueOf(merchantDeliveryModel.getGoodsBasisFreight())).append(" 元，")
                                                            .append("每增加 ").append(String.valueOf(merchantDeliveryModel.getAddGoods())).append(" kg，").append("加 ").append(String.valueOf(merchantDeliveryModel.getAddGoodsFreight())).append(" 元；");
                                                    spannableStringBuilder.setSpan(
                                                            new StyleSpan(android.graphics.Typeface.BOLD),
                                                            spannableStringBuilder.toString().indexOf("商家配送"),
                                                            spannableStringBuilder.toString().indexOf("商家配送") + 4,
                                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                    break;
                                                case 2:
                                                    spannableStringBuilder
                                                            .append("\n\n商家配送\n　里程费：首 ").append(String.valueOf(merchantDeliveryModel.getBasisMileage())).append(" km ").append(String.valueOf(merchantDeliveryModel.getMileageFreight())).append(" 元，")
                                                            .append("每增加 ").append(String.valueOf(merchantDeliveryModel.getAddMileage())).append(" km，").append("加 ").append(String.valueOf(merchantDeliveryModel.getAddMileageFreight())).append(" 元；");
                                                    spannableStringBuilder
                                                            .append("\n　商品费：首 ").append(String.valueOf(merchantDeliveryModel.getGoodsBasis())).append(" m³ ").append(String.valueOf(merchantDeliveryModel.getGoodsBasisFreight())).append(" 元，")
                                                            .append("每增加 ").append(String.valueOf(merchantDeliveryModel.getAddGoods())).append(" m³，").append("加 ").append(String.valueOf(merchantDeliveryModel.getAddGoodsFreight())).append(" 元；");
                                                    spannableStringBuilder.setSpan(
                                                            new StyleSpan(android.graphics.Typeface.BOLD),
                                                            spannableStringBuilder.toString().indexOf("商家配送"),
                                                            spannableStringBuilder.toString().indexOf("商家配送") + 4,
                                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                    break;
                                                default:
                                                    break;
                                            }
                                            // For unrestricted merchant delivery the summary's
                                            // "from" price is the base mileage freight.
                                            merchantStartPrice = merchantDeliveryModel.getMileageFreight();
                                            // A positive max distance enables a radius check. With
                                            // zero or a negative value, any address qualifies.
                                            if (merchantDeliveryModel.getMaxDistance() > 0) {// 最大配送距离
                                                if (mUserAddressContentBean != null && !TextUtils.isEmpty(mUserAddressContentBean.getLatitude()) && !TextUtils.isEmpty(mUserAddressContentBean.getLongitude())) {
                                                    // The template's coordinates are the circle centre,
                                                    // and the max distance times 1000 is the radius, so
                                                    // a value of 5 gives 5000. The buyer's coordinate
                                                    // strings are parsed as doubles.
                                                    isMerchantDeliveryAble =
                                                            SpatialRelationUtil.isCircleContainsPoint(
                                                                    new LatLng(mExpressTemplateModel.getLatitude(), mExpressTemplateModel.getLongitude()),
                                                                    merchantDeliveryModel.getMaxDistance() * 1000,
                                                                    new LatLng(Double.parseDouble(mUserAddressContentBean.getLatitude()), Double.parseDouble(mUserAddressContentBean.getLongitude()))
                                                            );
                                                } else {
                                                    // The buyer has no coordinates, so the check cannot
                                                    // run. The details get an italic note saying the
                                                    // order page is authoritative, and delivery stays
                                                    // offered.
                                                    spannableStringBuilder.append("\n(以订单界面为准)");
                                                    spannableStringBuilder.setSpan(
                                                            new StyleSpan(android.graphics.Typeface.ITALIC),
                                                            spannableStringBuilder.toString().indexOf("(以订单界面为准)"),
                                                            spannableStringBuilder.toString().indexOf("(以订单界面为准)") + "(以订单界面为准)".length(),
                                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                }
                                            }
                                            // Records the outcome in the row's visibility, which
                                            // the summary label reads further down.
                                            mLinearLayoutMerchantExpress.setVisibility(isMerchantDeliveryAble ? View.VISIBLE : View.GONE);
                                            break;
                                        case 1:
                                            // Starts false, so the service is offered only if some
                                            // area list contains one of the buyer's codes. The
                                            // checks are String.contains, a substring test on the
                                            // code text.
                                            boolean isAble = false;
                                            if (!TextUtils.isEmpty(merchantDeliveryModel.getAreaCodes())) {
                                                if (merchantDeliveryModel.getAreaCodes().contains(mProvinceCode) ||
                                                        merchantDeliveryModel.getAreaCodes().contains(mCityCode) ||
                                                        merchantDeliveryModel.getAreaCodes().contains(mAreaCode)) {
                                                    isAble = true;
                                                }
                                            }
                                            // The second area string is consulted only when the
                                            // first did not match.
                                            if (!isAble && !TextUtils.isEmpty(merchantDeliveryModel.getAreaListString())) {
                                                if (merchantDeliveryModel.getAreaListString().contains(mProvinceCode) ||
                                                        merchantDeliveryModel.getAreaListString().contains(mCityCode) ||
                                                        merchantDeliveryModel.getAreaListString().contains(mAreaCode)) {
                                                    isAble = true;
                                                }
                                            }
                                            // The distance limit applies only to addresses already
                                            // inside the service area. Missing coordinates keep
                                            // isAble true and add the italic note.
                                            if (isAble) {
                                                if (merchantDeliveryModel.getMaxDistance() > 0) {// 最大配送距离
                                                    if (mUserAddressContentBean != null && !TextUtils.isEmpty(mUserAddressContentBean.getLatitude()) && !TextUtils.isEmpty(mUserAddressContentBean.getLongitude())) {
                                                        isAble =
                                                                SpatialRelationUtil.isCircleContainsPoint(
                                                                        new LatLng(mExpressTemplateModel.getLatitude(), mExpressTemplateModel.getLongitude()),
                                                                        merchantDeliveryModel.getMaxDistance() * 1000,
                                                                        new LatLng(Double.parseDouble(mUserAddressContentBean.getLatitude()), Double.parseDouble(mUserAddressContentBean.getLongitude()))
                                                                );
                                                    } else {
                                                        spannableStringBuilder.append("\n(以订单界面为准)");
                                                        spannableStringBuilder.setSpan(
                                                                new StyleSpan(android.graphics.Typeface.ITALIC),
                                                                spannableStringBuilder.toString().indexOf("(以订单界面为准)"),
                                                                spannableStringBuilder.toString().indexOf("(以订单界面为准)") + "(以订单界面为准)".length(),
                                                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                    }
                                                }
                                            }
                                            // Area-restricted delivery lists only the goods fee,
                                            // in the unit chosen by the pricing method.
                                            if (isAble) {
                                                switch (mExpressTemplateModel.getPricingMethod()) {
                                                    case 0:
                                                        spannableStringBuilder
                                                                .append("\n\n商家配送\n　商品费：首 ").append(String.valueOf(merchantDeliveryModel.getGoodsBasis().intValue())).append(" 件 ").append(String.valueOf(merchantDeliveryModel.getGoodsBasisFreight())).append(" 元，")
                                                                .append("每增加 ").append(String.valueOf(merchantDeliveryModel.getAddGoods().intValue())).append(" 件，").append("加 ").append(String.valueOf(merchantDeliveryModel.getAddGoodsFreight())).append(" 元；");
                                                        spannableStringBuilder.setSpan(
                                                                new StyleSpan(android.graphics.Typeface.BOLD),
                                                                spannableStringBuilder.toString().indexOf("商家配送"),
                                                                spannableStringBuilder.toString().indexOf("商家配送") + 4,
                                                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                        break;
                                                    case 1:
                                                        spannableStringBuilder
                                                                .append("\n\n商家配送\n　商品费：首 ").append(String.valueOf(merchantDeliveryModel.getGoodsBasis())).append(" kg ").append(String.valueOf(merchantDeliveryModel.getGoodsBasisFreight())).append(" 元，")
                                                                .append("每增加 ").append(String.valueOf(merchantDeliveryModel.getAddGoods())).append(" kg，").append("加 ").append(String.valueOf(merchantDeliveryModel.getAddGoodsFreight())).append(" 元；");
                                                        spannableStringBuilder.setSpan(
                                                                new StyleSpan(android.graphics.Typeface.BOLD),
                                                                spannableStringBuilder.toString().indexOf("商家配送"),
                                                                spannableStringBuilder.toString().indexOf("商家配送") + 4,
                                                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                        break;
                                                    case 2:
                                                        spannableStringBuilder
                                                                .append("\n\n商家配送\n　商品费：首 ").append(String.valueOf(merchantDeliveryModel.getGoodsBasis())).append(" m³ ").append(String.valueOf(merchantDeliveryModel.getGoodsBasisFreight())).append(" 元，")
                                                                .append("每增加 ").append(String.valueOf(merchantDeliveryModel.getAddGoods())).append(" m³，").append("加 ").append(String.valueOf(merchantDeliveryModel.getAddGoodsFreight())).append(" 元；");
                                                        spannableStringBuilder.setSpan(
                                                                new StyleSpan(android.graphics.Typeface.BOLD),
                                                                spannableStringBuilder.toString().indexOf("商家配送"),
                                                                spannableStringBuilder.toString().indexOf("商家配送") + 4,
                                                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                        break;
                                                    default:
                                                        break;
                                                }
                                                // Here the "from" price is the goods base freight,
                                                // not the mileage freight used for status 0.
                                                merchantStartPrice = merchantDeliveryModel.getGoodsBasisFreight();
                                            } else {
                                                // Outside the service area or radius, the details
                                                // say this address is not supported and the row is
                                                // hidden below.
                                                spannableStringBuilder.append("\n\n商家配送\n　该地址不支持配送");
                                                spannableStringBuilder.setSpan(
                                                        new StyleSpan(android.graphics.Typeface.BOLD),
                                                        spannableStringBuilder.toString().indexOf("商家配送"),
                                                        spannableStringBuilder.toString().indexOf("商家配送") + 4,
                                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            }
                                            mLinearLayoutMerchantExpress.setVisibility(isAble ? View.VISIBLE : View.GONE);
                                            break;
                                    }
                                }
                            } else {
                                // Merchant delivery is disabled on the template, so a "not
                                // supported" line is added under the merchant header.
                                spannableStringBuilder.append("\n\n商家配送\n　不支持配送");
                                spannableStringBuilder.setSpan(
                                        new StyleSpan(android.graphics.Typeface.BOLD),
                                        spannableStringBuilder.toString().indexOf("商家配送"),
                                        spannableStringBuilder.toString().indexOf("商家配送") + 4,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                        // Short summary line. Example: express enabled, merchant row visible,
                        // prices 8.0 and 5.0 give "不包邮 可选快递(8.0元起)、商家配送(5.0元起)". With express
                        // disabled it becomes "不包邮 仅商家配送(5.0元起)".
                        SpannableStringBuilder final_spannableStringBuilder = new SpannableStringBuilder();
                        final_spannableStringBuilder.append("不包邮 ");
                        if (mExpressTemplateModel.isWhetherToChooseExpress()) {
                            // Reads the visibility decided above. If no branch set it during this
                            // call, the visibility left by layout or an earlier call decides.
                            if (mLinearLayoutMerchantExpress.getVisibility() == View.VISIBLE) {
                                final_spannableStringBuilder.append("可选");
                            }
                            final_spannableStringBuilder.append("快递").append(expressStartPrice > -1 ? "(" + expressStartPrice + "元起)" : "");
                        }
                        if (mLinearLayoutMerchantExpress.getVisibility() == View.VISIBLE) {
                            if (mExpressTemplateModel.isWhetherToChooseExpress()) {
                                final_spannableStringBuilder.append("、");
                            } else {
                                final_spannableStringBuilder.append("仅");
                            }
                            final_spannableStringBuilder.append("商家配送").append(merchantStartPrice > -1 ? "(" + merchantStartPrice + "元起)" : "");
                        }
                        // Bolds the three-character not-free prefix, which always sits at index 0.
                        final_spannableStringBuilder.setSpan(
                                new StyleSpan(android.graphics.Typeface.BOLD),
                                final_spannableStringBuilder.toString().indexOf("不包邮"),
                                final_spannableStringBuilder.toString().indexOf("不包邮") + 3,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mProcessBarExpressInfo.setVisibility(View.GONE);
                        mTextViewExpressInfo.setVisibility(View.VISIBLE);
                        mTextViewExpressInfo.setHint("");
                        mTextViewExpressInfo.setText(final_spannableStringBuilder);
                        mImageViewExpressInfo.setVisibility(View.VISIBLE);
                        // The details are empty only when the address codes were missing, so the
                        // dialog asks the buyer to pick a receiving address first.
                        if (TextUtils.isEmpty(spannableStringBuilder)) {
                            spannableStringBuilder.append("请先选择收货地址，以查看运费详情");
                        }
                        // The listener captures this call's builder, so each rebuild replaces it
                        // and the dialog always shows the latest details.
                        mLinearLayoutExpressInfo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                new MaterialDialog.Builder(getContext())
                                        .title("运费详情")
                                        .content(spannableStringBuilder)
                                        .positiveText("明白")
                                        .neutralText("联系卖家")
                                        .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                JumpToContactUtil.commodityDetailJumpToContact(getContext(), onGetCommodityContentGroupModel());
                                            }
                                        })
                                        .show();
                            }
                        });
                        break;
                    case 1:
                        // Free shipping keeps two builders: all_builder for the short label and
                        // all_builder_dialog for the details dialog.
                        SpannableStringBuilder all_builder = new SpannableStringBuilder();
                        SpannableStringBuilder all_builder_dialog = new SpannableStringBuilder();
                        mProcessBarExpressInfo.setVisibility(View.GONE);
                        mTextViewExpressInfo.setVisibility(View.VISIBLE);
                        mImageViewExpressInfo.setVisibility(View.VISIBLE);
                        // Starts true, so merchant delivery counts as available unless a status
                        // check below turns it off.
                        boolean isAllAble = true;
                        // true once the distance to the user's address was actually checked
                        boolean isMaxDistance = false;
                        if (mExpressTemplateModel.isWhetherToChooseMerchantDelivery()) {
                            MerchantDeliveryModel merchantDeliveryModel = mExpressTemplateModel.getMerchantDeliveryModel();
                            if (merchantDeliveryModel != null) {
                                switch (merchantDeliveryModel.getStatus()) {
                                    case 0:
                                        // For status 0, only the radius check can turn
                                        // availability off. Without coordinates, isMaxDistance
                                        // stays false and the dialog later gets the order-page
                                        // note.
                                        if (merchantDeliveryModel.getMaxDistance() > 0) {// 最大配送距离
                                            if (mUserAddressContentBean != null && !TextUtils.isEmpty(mUserAddressContentBean.getLatitude()) && !TextUtils.isEmpty(mUserAddressContentBean.getLongitude())) {
                                                isMaxDistance = true;
                                                // A parse or SDK failure is caught and printed.
                                                // isAllAble then keeps true and isMaxDistance is
                                                // already true, so no note is added.
                                                try {
                                                    isAllAble =
                                                            SpatialRelationUtil.isCircleContainsPoint(
                                                                    new LatLng(mExpressTemplateModel.getLatitude(), mExpressTemplateModel.getLongitude()),
                                                                    merchantDeliveryModel.getMaxDistance() * 1000,
                                                                    new LatLng(Double.parseDouble(mUserAddressContentBean.getLatitude()), Double.parseDouble(mUserAddressContentBean.getLongitude()))
                                                            );
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                        break;
                                    case 1:
                                        // Unlike the not-free branch, this starts true. An empty
                                        // area code string allows delivery, and a non-empty one
                                        // that lacks all three codes disallows it.
                                        boolean isAble = true;
                                        if (!TextUtils.isEmpty(merchantDeliveryModel.getAreaCodes())) {
                                            if (!merchantDeliveryModel.getAreaCodes().contains(mProvinceCode) &&
                                                    !merchantDeliveryModel.getAreaCodes().contains(mCityCode) &&
                                                    !merchantDeliveryModel.getAreaCodes().contains(mAreaCode)) {
                                                isAble = false;
                                            }
                                        }
                                        // A match in the second area string restores availability
                                        // after the first string rejected it.
                                        if (!isAble && !TextUtils.isEmpty(merchantDeliveryModel.getAreaListString())) {
                                            if (merchantDeliveryModel.getAreaListString().contains(mProvinceCode) ||
                                                    merchantDeliveryModel.getAreaListString().contains(mCityCode) ||
                                                    merchantDeliveryModel.getAreaListString().contains(mAreaCode)) {
                                                isAble = true;
                                            }
                                        }
                                        // The radius check runs only inside the allowed area, and
                                        // it sets isMaxDistance only when coordinates exist.
                                        if (isAble) {
                                            if (merchantDeliveryModel.getMaxDistance() > 0) {// 最大配送距离
                                                if (mUserAddressContentBean != null && !TextUtils.isEmpty(mUserAddressContentBean.getLatitude()) && !TextUtils.isEmpty(mUserAddressContentBean.getLongitude())) {
                                                    isMaxDistance = true;
                                                    isAble =
                                                            SpatialRelationUtil.isCircleContainsPoint(
                                                                    new LatLng(mExpressTemplateModel.getLatitude(), mExpressTemplateModel.getLongitude()),
                                                                    merchantDeliveryModel.getMaxDistance() * 1000,
                                                                    new LatLng(Double.parseDouble(mUserAddressContentBean.getLatitude()), Double.parseDouble(mUserAddressContentBean.getLongitude()))
                                                            );
                                                }
                                            }
                                        }
                                        // The status 1 result replaces the default.
                                        isAllAble = isAble;
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                        // The merchant row follows isAllAble directly in the free case.
                        mLinearLayoutMerchantExpress.setVisibility(isAllAble ? View.VISIBLE : View.GONE);
                        // Label mapping: express enabled and available gives "包邮 可选快递、商家配送",
                        // available without express gives "包邮 仅商家配送", and otherwise the label is
                        // "包邮 " alone.
                        all_builder.append("包邮 ").append(mExpressTemplateModel.isWhetherToChooseExpress() && isAllAble ? "可选快递、商家配送" : (isAllAble ? "仅商家配送" : ""));
                        all_builder.setSpan(
                                new StyleSpan(android.graphics.Typeface.BOLD),
                                all_builder.toString().indexOf("包邮"),
                                all_builder.toString().indexOf("包邮") + 2,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The address line appears in the dialog only when all three codes are
                        // known, and its bold span starts after the four-character prefix as in
                        // the not-free case.
                        if (!TextUtils.isEmpty(mProvinceCode) && !TextUtils.isEmpty(mCityCode) && !TextUtils.isEmpty(mAreaCode)) {
                            all_builder_dialog.append("配送至 ").append(mTextViewUserAddress.getText());
                            all_builder_dialog.setSpan(
                                    new StyleSpan(android.graphics.Typeface.BOLD),
                                    all_builder_dialog.toString().indexOf("配送至 ") + 4,
                                    all_builder_dialog.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        // The dialog mirrors the label inside parentheses. When no distance was
                        // checked, the order-page note is nested inside, e.g.
                        // "包邮(仅商家配送(以订单界面为准))".
                        all_builder_dialog.append("\n\n包邮").append(mExpressTemplateModel.isWhetherToChooseExpress() && isAllAble ? ("(可选快递、商家配送" + (isMaxDistance ? "" : "(以订单界面为准)") + ")") : (isAllAble ? ("(仅商家配送" + (isMaxDistance ? "" : "(以订单界面为准)") + ")") : ""));
                        // indexOf finds the first "包邮". The address prefix cannot contain it, so
                        // the span lands on the header after the blank line.
                        all_builder_dialog.setSpan(
                                new StyleSpan(android.graphics.Typeface.BOLD),
                                all_builder_dialog.toString().indexOf("包邮"),
                                all_builder_dialog.toString().indexOf("包邮") + 2,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The note is present exactly when isAllAble is true and isMaxDistance is
                        // false. The same guard keeps indexOf from returning -1 and handing
                        // setSpan a negative start.
                        if (!isMaxDistance && isAllAble) {
                            all_builder_dialog.setSpan(
                                    new StyleSpan(android.graphics.Typeface.ITALIC),
                                    all_builder_dialog.toString().indexOf("(以订单界面为准)"),
                                    all_builder_dialog.toString().indexOf("(以订单界面为准)") + "(以订单界面为准)".length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        if (!TextUtils.isEmpty(all_builder)) {
                            mProcessBarExpressInfo.setVisibility(View.GONE);
                            mTextViewExpressInfo.setVisibility(View.VISIBLE);
                            mTextViewExpressInfo.setHint("");
                            mTextViewExpressInfo.setText(all_builder);
                        }
                        // Tapping the express row shows the free-shipping details built above.
                        mLinearLayoutExpressInfo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                new MaterialDialog.Builder(getContext())
                                        .title("运费详情")
                                        .content(all_builder_dialog)
                                        .positiveText("明白")
                                        .neutralText("联系卖家")
                                        .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                JumpToContactUtil.commodityDetailJumpToContact(getContext(), onGetCommodityContentGroupModel());
                                            }
                                        })
                                        .show();
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Shows the conditional free-shipping row for a rule whose area codes include one of the
     * buyer's codes. Conditional 0 is a quantity, weight or volume threshold, 1 is a price
     * threshold and 2 is both. For example, rule 0 with pricing 0 and satisfyNumber 3.0 gives
     * "满3件包邮", and pricing 1 with 2.5 gives "在2.5kg内包邮".
     */
    protected void checkAndShowCondition(ConditionalShippingModel conditionalShippingModel) {
        if (conditionalShippingModel.getnAreaCodes().contains(mProvinceCode) || conditionalShippingModel.getnAreaCodes().contains(mCityCode) || conditionalShippingModel.getnAreaCodes().contains(mAreaCode)) {
            StringBuilder builder = new StringBuilder();
            switch (conditionalShippingModel.getConditional()) {
                case 0:
                    switch (mExpressTemplateModel.getPricingMethod()) {
                        case 0:
                            builder.append("满");
                            builder.append(conditionalShippingModel.getSatisfyNumber().intValue());
                            builder.append("件包邮");
                            break;
                        case 1:
                            builder.append("在");
                            builder.append(conditionalShippingModel.getSatisfyNumber());
                            builder.append("kg内包邮");
                            break;
                        case 2:
                            builder.append("在");
                            builder.append(conditionalShippingModel.getSatisfyNumber());
                            builder.append("m³内包邮");
                            break;
                        default:
                            break;
                    }
                    break;
                case 1:
                    builder.append("满");
                    builder.append(conditionalShippingModel.getSatisfyPrice());
                    builder.append("元以上包邮");
                    break;
                case 2:
                    switch (mExpressTemplateModel.getPricingMethod()) {
                        case 0:
                            builder.append("满");
                            builder.append(conditionalShippingModel.getSatisfyNumber().intValue());
                            builder.append("件，且满");
                            builder.append(conditionalShippingModel.getSatisfyPrice());
                            builder.append("元以上包邮");
                            break;
                        case 1:
                            builder.append("在");
                            builder.append(conditionalShippingModel.getSatisfyNumber());
                            builder.append("kg内，且满");
                            builder.append(conditionalShippingModel.getSatisfyPrice());
                            builder.append("元以上包邮");
                            break;
                        case 2:
                            builder.append("在");
                            builder.append(conditionalShippingModel.getSatisfyNumber());
                            builder.append("m³内，且满");
                            builder.append(conditionalShippingModel.getSatisfyPrice());
                            builder.append("元以上包邮");
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
            // Unknown conditional or pricing values leave the builder empty, so the row is not
            // shown for that rule.
            if (!TextUtils.isEmpty(builder)) {
                // The method suffix is added only when both express and merchant delivery are
                // enabled, since otherwise the method is implied.
                if (mExpressTemplateModel.isWhetherToChooseExpress() && mExpressTemplateModel.isWhetherToChooseMerchantDelivery()) {
                    builder.append(conditionalShippingModel.getShippingMethod() == 0 ? "(快递)" : "(商家配送)");
                }
                // Each matching rule overwrites the text, so when several rules match, the last
                // one in the list is displayed.
                mTextViewConditionFreeShipping.setText(builder);
                mLinearLayoutConditionFreeShipping.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Zero or negative ids, including the -1 used for picked regions, are ignored. A positive id
     * is fetched, and the result arrives through mGetAddressPresenter's callback.
     */
    public void refreshUserAddressInfo(int addressId) {
        if (addressId > 0) {
            mGetAddressPresenter.getAddress(addressId);
        }
    }

    /**
     * Adopts a saved or located address as the current one and re-renders. The bean must be
     * non-null, because its fields are read directly.
     */
    public void refreshUserAddressInfo(FindAddressListModel.ContentBeanX.ContentBean userAddressContentBean) {
        mUserAddressContentBean = userAddressContentBean;
        mAddressID = mUserAddressContentBean.getAddressID();
        // The location icon appears only when both coordinates are non-empty, which are the same
        // coordinates the merchant radius checks need.
        mImageViewUserAddressLocation.setVisibility(!TextUtils.isEmpty(userAddressContentBean.getLongitude()) && !TextUtils.isEmpty(userAddressContentBean.getLatitude()) ? View.VISIBLE : View.GONE);
        mProvinceCode = mUserAddressContentBean.getProvince();
        mCityCode = mUserAddressContentBean.getCity();
        mAreaCode = mUserAddressContentBean.getArea();
        // For a local address, the display name is replaced by the location string stored in
        // preferences. This mutates the passed-in bean, which is now also mUserAddressContentBean.
        if (userAddressContentBean.isLocal()) {
            String dynamicLocationString = PreferenceUtils.getDynamicLocationString(getActivity());
            mUserAddressContentBean.setProvinceCityArea(dynamicLocationString);
        }
        mTextViewUserAddress.setText(userAddressContentBean.getProvinceCityArea());
        // Re-renders with the new codes. Nothing changes on screen until the freight template has
        // loaded.
        showExpressInfo();
    }

    /**
     * Adopts a region picked by province, city and area without a saved address. A null event is
     * ignored.
     */
    public void refreshUserAddressInfo(ChoiceAddressEvent choiceAddressEvent) {
        if (choiceAddressEvent != null) {
            // -1 marks the address as not saved, and refreshUserAddressInfo(int) would skip it.
            mAddressID = -1;
            mProvinceCode = choiceAddressEvent.getCodeProvince();
            mCityCode = choiceAddressEvent.getCodeCity();
            mAreaCode = choiceAddressEvent.getCodeArea();
            mImageViewUserAddressLocation.setVisibility(View.GONE);
            // Display text joins the three names with single spaces, e.g. "A B C".
            mTextViewUserAddress.setText(choiceAddressEvent.getStrProvince() + " " + choiceAddressEvent.getStrCity() + " " + choiceAddressEvent.getStrArea());
            // The existing bean is reused and overwritten in place, so references obtained earlier
            // through getUserAddressInfo see the picked region.
            if (mUserAddressContentBean == null) {
                mUserAddressContentBean = new FindAddressListModel.ContentBeanX.ContentBean();
            }
            mUserAddressContentBean.setProvinceCityArea(mTextViewUserAddress.getText().toString());
            mUserAddressContentBean.setAddressID(mAddressID);
            // Coordinates are cleared, so merchant distance checks cannot run for a picked region
            // and the details fall back to the order-page note.
            mUserAddressContentBean.setLatitude("");
            mUserAddressContentBean.setLongitude("");
            mUserAddressContentBean.setProvince(mProvinceCode);
            mUserAddressContentBean.setCity(mCityCode);
            mUserAddressContentBean.setArea(mAreaCode);
            mUserAddressContentBean.setLocal(false);
            // Re-renders against the picked region's codes.
            showExpressInfo();
        }
    }

    /**
     * Returns the shared mutable address, or null before any address has been set.
     */
    public FindAddressListModel.ContentBeanX.ContentBean getUserAddressInfo() {
        return mUserAddressContentBean;
    }

    /**
     * Runs on the main thread. Only a message equal to "LOGIN_STATUS" re-fetches the default
     * address, whose result goes through refreshUserAddressInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toLoginStatus(FirstEvent event) {
        if (event.getMsg().equals("LOGIN_STATUS")) {
            mShoppingDefaultAddressPresenter.getShoppingDefaultAddress();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        mGetFreightManagementDetailInfoPresenter.detachPresenter();
        mShoppingDefaultAddressPresenter.detachPresenter();
        mGetAddressPresenter.detachPresenter();
        mGetAddressCodePresenter.detachPresenter();
    }

    /**
     * Subclass supplies the goods data passed to the contact-seller jump in every details dialog.
     */
    protected abstract CommodityContentGroupModel onGetCommodityContentGroupModel();

    /**
     * Stores a single listener, replacing any earlier one.
     */
    public void setOnExpressInfoCallbacks(OnExpressInfoCallbacks onExpressInfoCallbacks) {
        mOnExpressInfoCallbacks = onExpressInfoCallbacks;
    }

    /**
     * Callback contract returning a user address bean to the fragment.
     */
    public interface OnExpressInfoCallbacks {
        FindAddressListModel.ContentBeanX.ContentBean onShowUserAddress();
    }

}
