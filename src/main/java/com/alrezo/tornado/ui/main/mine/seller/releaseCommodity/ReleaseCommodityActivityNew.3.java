package com.alrezo.tornado.ui.main.mine.seller.releaseCommodity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.BillingMethodModel;
import com.alrezo.tornado.model.bean.ExpressTemplateModel;
import com.alrezo.tornado.ui.base.BaseImmersionActivity;
import com.alrezo.tornado.ui.dialog.TipDialogFragment;
import com.alrezo.tornado.ui.main.more.FeedbackActivity;

public class ReleaseCommodityActivityNew extends BaseImmersionActivity implements PostVideoFragment.Callbacks, ReleaseModelCallbacks {


    @BindView(R.id.textViewDefaultExpress)
    TextView mTextViewDefaultExpress;

    @BindView(R.id.imageViewSelfClearDefaultExpress)
    ImageView mImageViewSelfClearDefaultExpress;

    @BindView(R.id.textViewDefaultExpressInfo)
    TextView mTextViewDefaultExpressInfo;

    //是否指定自定义邮费并设置邮费模板id
    private int mSetFreightManagementKeyId;


    /**
     * Fills the default express row from one freight template: its name, a bold summary of pricing
     * method, free-shipping flag and origin, then the express and merchant-delivery rules, and
     * remembers the template id.
     */
    private void saveDefaultExpress(ExpressTemplateModel expressTemplateModel) {
        mTextViewDefaultExpress.setText(expressTemplateModel.getTemplateName());
        SpannableStringBuilder expressInfoBuilder = new SpannableStringBuilder();
        // The pricing method selects the unit: 0 is pieces, 1 is kg, 2 is m³. Any other value
        // leaves the text empty, but the info view and clear icon are still made visible below.
        switch (expressTemplateModel.getPricingMethod()) {
            case 0: {
                expressInfoBuilder.append("按件数");
                expressInfoBuilder.append("[").append(expressTemplateModel.getWhetherItIsFree() == 0 ? "不包邮" : "包邮").append("]").append(" ");
                // With no delivery time the text starts straight at the origin; otherwise the time
                // comes before it.
                expressInfoBuilder.append(TextUtils.isEmpty(expressTemplateModel.getDeliverTime()) ? "从【" + expressTemplateModel.getAddress() + "】" + "发货" : expressTemplateModel.getDeliverTime() + "从【" + expressTemplateModel.getAddress() + "】" + "发货");
                // The bold spans are found by text search, so the order matters: the prefix and
                // bracket must be appended before indexOf runs. The prefix has no "[" and the
                // origin uses full-width 【】, so the first "[" and "]" are the ones just added. For
                // "按件数[包邮] ..." the ranges are 0–3 for the prefix and 4–6 for the flag.
                expressInfoBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, expressInfoBuilder.toString().indexOf("["), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                expressInfoBuilder.setSpan(new StyleSpan(Typeface.BOLD), expressInfoBuilder.toString().indexOf("[") + 1, expressInfoBuilder.toString().indexOf("]"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (expressTemplateModel.getBillingMethodModels() != null) {
                    for (BillingMethodModel billingMethodModel : expressTemplateModel.getBillingMethodModels()) {
                        // Only the first billing entry with default mode 0 is shown; the break
                        // stops at it. A null list skips the express section, and a list with no
                        // mode-0 entry adds nothing.
                        if (billingMethodModel.getDefaultMode() == 0) {
                            // Counting by pieces shows whole numbers, so the first and additional
                            // amounts are cut with intValue, e.g. 2.0 shows as "2". The weight and
                            // volume cases print the raw value instead.
                            expressInfoBuilder.append("\n").append("快递").append("\n　　")
                                    .append("首 ").append(String.valueOf(billingMethodModel.getFirst().intValue())).append(" 件 ").append(String.valueOf(billingMethodModel.getFirstPrice())).append(" 元，")
                                    .append("每增加 ").append(String.valueOf(billingMethodModel.getAddTo().intValue())).append(" 件，")
                                    .append("加 ").append(String.valueOf(billingMethodModel.getAddToPrice())).append(" 元；");
                            // indexOf returns the first "快递" anywhere in the text, so this span is
                            // only right while the delivery time and address appended earlier do
                            // not contain that word. The +2 is the length of "快递".
                            expressInfoBuilder.setSpan(new StyleSpan(Typeface.BOLD), expressInfoBuilder.toString().indexOf("快递"), expressInfoBuilder.toString().indexOf("快递") + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            break;
                        }
                    }
                }


                if (expressTemplateModel.getMerchantDeliveryModel() != null) {
                    // Non-empty area codes select the region form; otherwise the mileage form is
                    // shown. Area names longer than 10 characters are cut to their first 10 plus
                    // "...", so a 12-character list shows 10 characters and the ellipsis.
                    if (!TextUtils.isEmpty(expressTemplateModel.getMerchantDeliveryModel().getAreaCodes())) {
                        expressInfoBuilder.append("\n").append("商家配送").append("\n　　").append("指定地区：")
                                .append(expressTemplateModel.getMerchantDeliveryModel().getAreaNames().length() > 10 ? expressTemplateModel.getMerchantDeliveryModel().getAreaNames().substring(0, 10) + "..." : expressTemplateModel.getMerchantDeliveryModel().getAreaNames());
                    } else {
                        expressInfoBuilder.append("\n").append("商家配送").append("\n　　").append("里程费：")
                                .append("首 ").append(String.valueOf(expressTemplateModel.getMerchantDeliveryModel().getBasisMileage())).append(" km ").append(String.valueOf(expressTemplateModel.getMerchantDeliveryModel().getMileageFreight())).append(" 元，")
                                .append("每增加 ").append(String.valueOf(expressTemplateModel.getMerchantDeliveryModel().getAddMileage())).append(" km，")
                                .append("加 ").append(String.valueOf(expressTemplateModel.getMerchantDeliveryModel().getAddMileageFreight())).append(" 元；");
                    }
                    // The goods fee line is appended in both the region and mileage forms, so it
                    // always follows whichever form was chosen.
                    expressInfoBuilder.append("\n　　").append("商品费：")
                            .append("首 ").append(String.valueOf(expressTemplateModel.getMerchantDeliveryModel().getGoodsBasis().intValue())).append(" 件 ").append(String.valueOf(expressTemplateModel.getMerchantDeliveryModel().getGoodsBasisFreight())).append(" 元，")
                            .append("每增加 ").append(String.valueOf(expressTemplateModel.getMerchantDeliveryModel().getAddGoods().intValue())).append(" 件，")
                            .append("加 ").append(String.valueOf(expressTemplateModel.getMerchantDeliveryModel().getAddGoodsFreight())).append(" 元；");
                    // Like the express span, this bolds the first "商家配送" in the whole text. The +4
                    // is its length in characters.
                    expressInfoBuilder.setSpan(new StyleSpan(Typeface.BOLD), expressInfoBuilder.toString().indexOf("商家配送"), expressInfoBuilder.toString().indexOf("商家配送") + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                break;
            }
            case 1: {
                expressInfoBuilder.append("按重量");
                // Unlike the piece case, no space separates the closing bracket from the origin
                // text here.
                expressInfoBuilder.append("[").append(expressTemplateModel.getWhetherItIsFree() == 0 ? "不包邮" : "包邮").append("]").append(TextUtils.isEmpty(expressTemplateModel.getDeliverTime()) ? "从【" + expressTemplateModel.getAddress() + "】" + "发货" : expressTemplateModel.getDeliverTime() + "从【" + expressTemplateModel.getAddress() + "】" + "发货");
                expressInfoBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, expressInfoBuilder.toString().indexOf("["), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                expressInfoBuilder.setSpan(new StyleSpan(Typeface.BOLD), expressInfoBuilder.toString().indexOf("[") + 1, expressInfoBuilder.toString().indexOf("]"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (expressTemplateModel.getBillingMethodModels() != null) {
                    for (BillingMethodModel billingMethodModel : expressTemplateModel.getBillingMethodModels()) {
                        if (billingMethodModel.getDefaultMode() == 0) {
                            // Weight amounts keep their decimal form, e.g. 1.5 shows as "1.5 kg".
                            expressInfoBuilder.append("\n").append("快递").append("\n　　")
                                    .append("首 ").append(String.valueOf(billingMethodModel.getFirst())).append(" kg ").append(String.valueOf(billingMethodModel.getFirstPrice())).append(" 元，")
                                    .append("每增加 ").append(String.valueOf(billingMethodModel.getAddTo())).append(" kg，")
                                    .append("加 ").append(String.valueOf(billingMethodModel.getAddToPrice())).append(" 元；");
                            expressInfoBuilder.setSpan(new StyleSpan(Typeface.BOLD), expressInfoBuilder.toString().indexOf("快递"), expressInfoBuilder.toString().indexOf("快递") + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            break;
                        }
                    }
                }
                if (expressTemplateModel.getMerchantDeliveryModel() != null) {
                    if (!TextUtils.isEmpty(expressTemplateModel.getMerchantDeliveryModel().getAreaCodes())) {
                        // Same region and mileage choice as the piece case, with the same
                        // 10-character cut on area names.
                        expressInfoBuilder.append("\n").append("商家配送").append("\n　　").append("指定地区：")
                                .append(expressTemplateModel.getMerchantDeliveryModel().getAreaNames().length() > 10 ? expressTemplateModel.getMerchantDeliveryModel().getAreaNames().substring(0, 10) + "..." : expressTemplateModel.getMerchantDeliveryModel().getAreaNames());
                    } else {
                        expressInfoBuilder.append("\n").append("商家配送").append("\n　　").append("里程费：")
                                .append("首 ").append(String.valueOf(expressTemplateModel.getMerchantDeliveryModel().getBasisMileage())).append(" km ").append(String.valueOf(expressTemplateModel.getMerchantDeliveryModel().getMileageFreight())).append(" 元，")
                                .append("每增加 ").append(String.valueOf(expressTemplateModel.getMerchantDeliveryModel().getAddMileage())).append(" km，")
                                .append("加 ").append(String.valueOf(expressTemplateModel.getMerchantDeliveryModel().getAddMileageFreight())).append(" 元；");
                    }
                    expressInfoBuilder.append("\n　　").append("商品费：")
                            .append("首 ").append(String.valueOf(expressTemplateModel.getMerchantDeliveryModel().getGoodsBasis())).append(" kg ").append(String.valueOf(expressTemplateModel.getMerchantDeliveryModel().getGoodsBasisFreight())).append(" 元，")
                            .append("每增加 ").append(String.valueOf(expressTemplateModel.getMerchantDeliveryModel().getAddGoods())).append(" kg，")
                            .append("加 ").append(String.valueOf(expressTemplateModel.getMerchantDeliveryModel().getAddGoodsFreight())).append(" 元；");

                    expressInfoBuilder.setSpan(new StyleSpan(Typeface.BOLD), expressInfoBuilder.toString().indexOf("商家配送"), expressInfoBuilder.toString().indexOf("商家配送") + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                break;
            }
            case 2: {
                expressInfoBuilder.append("按体积");
                expressInfoBuilder.append("[").append(expressTemplateModel.getWhetherItIsFree() == 0 ? "不包邮" : "包邮").append("]").append(TextUtils.isEmpty(expressTemplateModel.getDeliverTime()) ? "从【" + expressTemplateModel.getAddress() + "】" + "发货" : expressTemplateModel.getDeliverTime() + "从【" + expressTemplateModel.getAddress() + "】" + "发货");
                expressInfoBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, expressInfoBuilder.toString().indexOf("["), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                expressInfoBuilder.setSpan(new StyleSpan(Typeface.BOLD), expressInfoBuilder.toString().indexOf("[") + 1, expressInfoBuilder.toString().indexOf("]"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (expressTemplateModel.getBillingMethodModels() != null) {
                    for (BillingMethodModel billingMethodModel : expressTemplateModel.getBillingMethodModels()) {
                        if (billingMethodModel.getDefaultMode() == 0) {
                            expressInfoBuilder.append("\n").append("快递").append("\n　　")
                                    .append("首 ").append(String.valueOf(billingMethodModel.getFirst())).append(" m\u00B3 ").append(String.valueOf(billingMethodModel.getFirstPrice())).append(" 元，")
                                    .append("每增加 ").append(String.valueOf(billingMethodModel.getAddTo())).append(" m\u00B3，")
                                    .append("加 ").append(String.valueOf(billingMethodModel.getAddToPrice())).append(" 元；");
                            expressInfoBuilder.setSpan(new StyleSpan(Typeface.BOLD), expressInfoBuilder.toString().indexOf("快递"), expressInfoBuilder.toString().indexOf("快递") + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            break;
                        }
                    }
                }
                if (expressTemplateModel.getMerchantDeliveryModel() != null) {
                    if (!TextUtils.isEmpty(expressTemplateModel.getMerchantDeliveryModel().getAreaCodes())) {
                        // Same region and mileage choice as the other cases.
                        expressInfoBuilder.append("\n").append("商家配送").append("\n　　").append("指定地区：")
                                .append(expressTemplateModel.getMerchantDeliveryModel().getAreaNames().length() > 10 ? expressTemplateModel.getMerchantDeliveryModel().getAreaNames().substring(0, 10) + "..." : expressTemplateModel.getMerchantDeliveryModel().getAreaNames());
                    } else {
                        expressInfoBuilder.append("\n").append("商家配送").append("\n　　").append("里程费：")
                                .append("首 ").append(String.valueOf(expressTemplateModel.getMerchantDeliveryModel().getBasisMileage())).append(" km ").append(String.valueOf(expressTemplateModel.getMerchantDeliveryModel().getMileageFreight())).append(" 元，")
                                .append("每增加 ").append(String.valueOf(expressTemplateModel.getMerchantDeliveryModel().getAddMileage())).append(" km，")
                                .append("加 ").append(String.valueOf(expressTemplateModel.getMerchantDeliveryModel().getAddMileageFreight())).append(" 元；");
                    }
                    expressInfoBuilder.append("\n　　").append("商品费：")
                            .append("首 ").append(String.valueOf(expressTemplateModel.getMerchantDeliveryModel().getGoodsBasis())).append(" m\u00B3 ").append(String.valueOf(expressTemplateModel.getMerchantDeliveryModel().getGoodsBasisFreight())).append(" 元，")
                            .append("每增加 ").append(String.valueOf(expressTemplateModel.getMerchantDeliveryModel().getAddGoods())).append(" m\u00B3，")
                            .append("加 ").append(String.valueOf(expressTemplateModel.getMerchantDeliveryModel().getAddGoodsFreight())).append(" 元；");
                    expressInfoBuilder.setSpan(new StyleSpan(Typeface.BOLD), expressInfoBuilder.toString().indexOf("商家配送"), expressInfoBuilder.toString().indexOf("商家配送") + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                break;
            }
        }

        // The builder carries its spans into the view, so the bold parts show as styled text.
        mTextViewDefaultExpressInfo.setText(expressInfoBuilder);
        mTextViewDefaultExpressInfo.setVisibility(View.VISIBLE);
        // The clear icon becomes visible only once a template has been applied.
        mImageViewSelfClearDefaultExpress.setVisibility(View.VISIBLE);
        // Set last, after the text is built, so the stored id always matches the template now
        // shown.
        mSetFreightManagementKeyId = expressTemplateModel.getFreightManagementKeyId();
    }

    /**
     * 没有客服在线时，提示用户去留言
     */
    private void handleServiceOfflineDialog() {
        // Offers to leave a message when no support agent is online.
        final TipDialogFragment mTipDialogFragment = new TipDialogFragment("温馨提示", "没有客服在线，是否留言？");
        mTipDialogFragment.show(getSupportFragmentManager(), "mTipDialogFragment");
        mTipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
            @Override
            public void sureClick() {
                // The application context only builds the intent. The start goes through this
                // activity, so no new-task flag is needed.
                ReleaseCommodityActivityNew.this.startActivity(new Intent(MyApplication.instance, FeedbackActivity.class));
                // The dialog closes only after the feedback screen has been requested.
                mTipDialogFragment.dismiss();
            }
        });
    }
}
