/*
 * Groups three parts of one after-sale detail, the order info, after-sale info and merchant
 * address info, into a single serializable object with a getter and setter per part. Any part left
 * unset stays null.
 */
package com.alrezo.tornado.model.bean.shouhoudetail_buyer;

import java.io.Serializable;

public class ShouhouDetailContentBuyerModel implements Serializable {

    /**
     * Each part is a separate model object held by reference, and the getters return those same
     * objects, so edits to them change this container too.
     */
    private ShouhouDetailContentOrderinfoBuyerModel orderInfo;
    private ShouhouDetailContentAfterSaleInfoBuyerModel afterSaleInfo;
    private ShouhouDetailContentMerchantAddressInfoBuyerModel merchantAddressInfo;

    public ShouhouDetailContentMerchantAddressInfoBuyerModel getMerchantAddressInfo() {
        return merchantAddressInfo;
    }

    public void setMerchantAddressInfo(ShouhouDetailContentMerchantAddressInfoBuyerModel merchantAddressInfo) {
        this.merchantAddressInfo = merchantAddressInfo;
    }

    public ShouhouDetailContentOrderinfoBuyerModel getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(ShouhouDetailContentOrderinfoBuyerModel orderInfo) {
        this.orderInfo = orderInfo;
    }

    public ShouhouDetailContentAfterSaleInfoBuyerModel getAfterSaleInfo() {
        return afterSaleInfo;
    }

    public void setAfterSaleInfo(ShouhouDetailContentAfterSaleInfoBuyerModel afterSaleInfo) {
        this.afterSaleInfo = afterSaleInfo;
    }

    /**
     * Calls toString on each part, so the output nests the full after-sale text, and a missing
     * part prints as null.
     */
    @Override
    public String toString() {
        return "ShouhouDetailContentBuyerModel{" +
                "orderInfo=" + orderInfo +
                ", afterSaleInfo=" + afterSaleInfo +
                ", merchantAddressInfo=" + merchantAddressInfo +
                '}';
    }
}
