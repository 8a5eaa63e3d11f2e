/*
 * Binds each freight template to a list row, turning its pricing method, express billing rules and
 * merchant-delivery settings into display strings. convert first builds the merchant-delivery
 * mileage line from the delivery status. Then, for the pricing method, it builds the
 * delivery-limit tip, the default express rule and the goods fee, each in the unit that method
 * prices by. Finally it fills the row's texts and visibility in one chain. Copy and modify open
 * EditTemplateActivity directly, while delete is only registered as a child click so the hosting
 * fragment's listener handles it.
 */
package com.alrezo.tornado.ui.main.mine.seller.logisticsManager.commoditytemplate;

import android.text.TextUtils;
import android.view.View;

import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.BillingMethodModel;
import com.alrezo.tornado.model.bean.ExpressTemplateModel;
import com.alrezo.tornado.ui.main.mine.seller.logisticsManager.editexpresstemplate.EditTemplateActivity;

public class CommodityTemplateAdapter extends BaseQuickAdapter<ExpressTemplateModel, BaseViewHolder> {

    public CommodityTemplateAdapter() {
        super(R.layout.item_commodity_template);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpressTemplateModel item) {
        // Every string starts empty, so any branch not taken leaves its view blank rather than
        // showing text from a recycled row; this covers a missing merchant delivery model and an
        // unmatched status or pricing method.
        String billingPricingMethod = "";
        String expressDetail = "";
        String selfDistanceDetail = "";
        String selfDistanceTip = "";
        String selfCommodityDetail = "";
        if (item.getMerchantDeliveryModel() != null) {
            // Status 0 builds the mileage fee line, e.g. base 3 km for 5 元 plus 2 元 per extra 1
            // km; status 1 lists the area names; any other status leaves the line blank.
            switch (item.getMerchantDeliveryModel().getStatus()) {
                case 0:
                    selfDistanceDetail = "里程费：首 " + item.getMerchantDeliveryModel().getBasisMileage() + " km " + item.getMerchantDeliveryModel().getMileageFreight() +
                            " 元，每增加 " + item.getMerchantDeliveryModel().getAddMileage() + " km，加 " + item.getMerchantDeliveryModel().getAddMileageFreight() + " 元";
                    break;
                case 1:
                    selfDistanceDetail = "指定地区：" + item.getMerchantDeliveryModel().getAreaNames();
                    break;
            }
        }

        // The cases differ only in the unit printed: pieces for 0, kg for 1, m³ for 2. Any other
        // value leaves the pricing, tip, express and goods-fee strings empty.
        switch (item.getPricingMethod()) {
            case 0: // 按件数
                billingPricingMethod = "按件数[" + (item.getWhetherItIsFree() == 0 ? "不包邮" : "包邮") + "]";
                if (item.getMerchantDeliveryModel() != null) {
                    String deliveryMaxDistance = "";
                    // A limit of zero or less counts as unset and adds no text. The two limits are
                    // joined with "、" only when both are set: distance 5 and 10 pieces gives
                    // "5km、10件", distance 5 alone gives "5km", and neither gives an empty tip.
                    if (item.getMerchantDeliveryModel().getMaxDistance() > 0) {
                        deliveryMaxDistance = item.getMerchantDeliveryModel().getMaxDistance() + "km";
                    }
                    String deliveryMaxGoodsNum = "";
                    if (item.getMerchantDeliveryModel().getMaxGoodsNum() > 0) {
                        deliveryMaxGoodsNum = item.getMerchantDeliveryModel().getMaxGoodsNum() + "件";
                    }
                    if (!TextUtils.isEmpty(deliveryMaxDistance) && !TextUtils.isEmpty(deliveryMaxGoodsNum)) {
                        selfDistanceTip = deliveryMaxDistance + "、" + deliveryMaxGoodsNum;
                    } else {
                        selfDistanceTip = deliveryMaxDistance + deliveryMaxGoodsNum;
                    }
                }

                if (item.getBillingMethodModels() != null) {
                    // Only the first billing rule whose defaultMode is 0 feeds the summary; the
                    // break stops later matches, and if none matches the express detail stays
                    // empty. The remaining rules are counted as designated areas in the express
                    // tip set below.
                    for (BillingMethodModel billingMethodModel : item.getBillingMethodModels()) {
                        if (billingMethodModel.getDefaultMode() == 0) {
                            // For piece counts the first and added amounts go through intValue, so
                            // they print without a fractional part; the weight and volume cases
                            // print the values as they are.
                            expressDetail = "首 " + billingMethodModel.getFirst().intValue() + " 件 " + billingMethodModel.getFirstPrice() + " 元，每增加 " + billingMethodModel.getAddTo().intValue() + " 件，加 " + billingMethodModel.getAddToPrice() + " 元";
                            break;
                        }
                    }
                }

                if (item.getMerchantDeliveryModel() != null) {
                    // The goods base and added counts are likewise passed through intValue here,
                    // unlike in the kg and m³ cases.
                    selfCommodityDetail = "商品费：首 " + item.getMerchantDeliveryModel().getGoodsBasis().intValue() + " 件 " + item.getMerchantDeliveryModel().getGoodsBasisFreight() +
                            " 元，每增加 " + item.getMerchantDeliveryModel().getAddGoods().intValue() + " 件，加 " + item.getMerchantDeliveryModel().getAddGoodsFreight() + " 元";
                }
                break;
            case 1: // 按重量
                billingPricingMethod = "按重量[" + (item.getWhetherItIsFree() == 0 ? "不包邮" : "包邮") + "]";
                if (item.getMerchantDeliveryModel() != null) {
                    String deliveryMaxDistance = "";
                    if (item.getMerchantDeliveryModel().getMaxDistance() > 0) {
                        deliveryMaxDistance = item.getMerchantDeliveryModel().getMaxDistance() + "km";
                    }
                    String deliveryMaxGoodsNum = "";
                    if (item.getMerchantDeliveryModel().getMaxGoodsNum() > 0) {
                        deliveryMaxGoodsNum = item.getMerchantDeliveryModel().getMaxGoodsNum() + "kg";
                    }
                    if (!TextUtils.isEmpty(deliveryMaxDistance) && !TextUtils.isEmpty(deliveryMaxGoodsNum)) {
                        selfDistanceTip = deliveryMaxDistance + "、" + deliveryMaxGoodsNum;
                    } else {
                        selfDistanceTip = deliveryMaxDistance + deliveryMaxGoodsNum;
                    }
                }

                if (item.getBillingMethodModels() != null) {
                    for (BillingMethodModel billingMethodModel : item.getBillingMethodModels()) {
                        if (billingMethodModel.getDefaultMode() == 0) {
                            expressDetail = "首 " + billingMethodModel.getFirst() + " kg " + billingMethodModel.getFirstPrice() + " 元，每增加 " + billingMethodModel.getAddTo() + " kg，加 " + billingMethodModel.getAddToPrice() + " 元";
                            break;
                        }
                    }
                }

                if (item.getMerchantDeliveryModel() != null) {
                    selfCommodityDetail = "商品费：首 " + item.getMerchantDeliveryModel().getGoodsBasis() + " kg " + item.getMerchantDeliveryModel().getGoodsBasisFreight() +
                            " 元，每增加 " + item.getMerchantDeliveryModel().getAddGoods() + " kg，加 " + item.getMerchantDeliveryModel().getAddGoodsFreight() + " 元";
                }
                break;
            case 2: // 按体积
                billingPricingMethod = "按体积[" + (item.getWhetherItIsFree() == 0 ? "不包邮" : "包邮") + "]";
                if (item.getMerchantDeliveryModel() != null) {
                    String deliveryMaxDistance = "";
                    if (item.getMerchantDeliveryModel().getMaxDistance() > 0) {
                        deliveryMaxDistance = item.getMerchantDeliveryModel().getMaxDistance() + "km";
                    }
                    String deliveryMaxGoodsNum = "";
                    if (item.getMerchantDeliveryModel().getMaxGoodsNum() > 0) {
                        deliveryMaxGoodsNum = item.getMerchantDeliveryModel().getMaxGoodsNum() + "m³";
                    }
                    if (!TextUtils.isEmpty(deliveryMaxDistance) && !TextUtils.isEmpty(deliveryMaxGoodsNum)) {
                        selfDistanceTip = deliveryMaxDistance + "、" + deliveryMaxGoodsNum;
                    } else {
                        selfDistanceTip = deliveryMaxDistance + deliveryMaxGoodsNum;
                    }
                }

                if (item.getBillingMethodModels() != null) {
                    for (BillingMethodModel billingMethodModel : item.getBillingMethodModels()) {
                        if (billingMethodModel.getDefaultMode() == 0) {
                            expressDetail = "首 " + billingMethodModel.getFirst() + " m³ " + billingMethodModel.getFirstPrice() + " 元，每增加 " + billingMethodModel.getAddTo() + " m³，加 " + billingMethodModel.getAddToPrice() + " 元";
                            break;
                        }
                    }
                }

                if (item.getMerchantDeliveryModel() != null) {
                    selfCommodityDetail = "商品费：首 " + item.getMerchantDeliveryModel().getGoodsBasis() + " m³ " + item.getMerchantDeliveryModel().getGoodsBasisFreight() +
                            " 元，每增加 " + item.getMerchantDeliveryModel().getAddGoods() + " m³，加 " + item.getMerchantDeliveryModel().getAddGoodsFreight() + " 元";
                }
                break;
        }

        // A null or empty deliver time is dropped, while the address is always shown. The
        // self-delivery label gets a leading "、" when express is also chosen, so both read as one
        // list. The express tip counts all billing rules but one: 3 rules give "指定地区x2", and 0 or
        // 1 give nothing. setGone's flag is true to show the view. Each detail block therefore
        // appears only when its shipping method is chosen, its model is present and
        // whetherItIsFree is 0.
        helper.setText(R.id.text_view_title, item.getTemplateName())
                .setText(R.id.text_view_pricing_method, billingPricingMethod)
                .setText(R.id.text_view_send_area_tip,
                        (TextUtils.isEmpty(item.getDeliverTime()) ? "" : item.getDeliverTime()) + "从【" + item.getAddress() + "】发货")
                .setGone(R.id.text_view_shipping_express, item.isWhetherToChooseExpress())
                .setGone(R.id.text_view_shipping_self, item.isWhetherToChooseMerchantDelivery())
                .setText(R.id.text_view_shipping_self, (item.isWhetherToChooseExpress() && item.isWhetherToChooseMerchantDelivery() ? "、" : "") + "商家配送")
                .setText(R.id.text_view_express_tip, (item.getBillingMethodModels() == null || item.getBillingMethodModels().size() - 1 <= 0 ? "" : ("指定地区x" + (item.getBillingMethodModels().size() - 1))))
                .setText(R.id.text_view_self_tip, selfDistanceTip)
                .setGone(R.id.linear_layout_shipping_express, item.isWhetherToChooseExpress() && item.getBillingMethodModels() != null && item.getWhetherItIsFree() == 0)
                .setText(R.id.text_view_express_detail, expressDetail)
                .setGone(R.id.linear_layout_shipping_self, item.isWhetherToChooseMerchantDelivery() && item.getMerchantDeliveryModel() != null && item.getWhetherItIsFree() == 0)
                .setText(R.id.text_view_self_distance_detail, selfDistanceDetail)
                .setText(R.id.text_view_self_commodity_detail, selfCommodityDetail)
                .setText(R.id.text_view_edit_time, item.getLastUpdateTime());

        // Listeners are set again on every bind so each captures this row's current item. Copy
        // passes true and modify passes false as the last argument to
        // EditTemplateActivity.newIntent, along with the template key id as an int.
        helper.getView(R.id.text_view_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(EditTemplateActivity.newIntent(mContext, item.getFreightManagementKeyId().intValue(), true));
            }
        });

        helper.getView(R.id.text_view_modify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(EditTemplateActivity.newIntent(mContext, item.getFreightManagementKeyId().intValue(),
                        false));
            }
        });

        // Delete is only registered here; the click reaches the adapter's
        // OnItemChildClickListener, which the fragment uses to confirm and send the deletion.
        helper.addOnClickListener(R.id.text_view_delete);
    }
}
