package com.alrezo.tornado.model.bean.shouhoudetail_buyer;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class ShouhouDetailBuyerModel extends BaseAbsModel {
    private ContentBean content;
    private String error;
    private String result;

    public ContentBean getContent() {
        return content;
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }

    public static class ContentBean extends BaseAbsModel {
        private AfterSaleInfoBean afterSaleInfo;
        private MerchantAddressInfoBean merchantAddressInfo;
        private OrderInfoBean orderInfo;

        public AfterSaleInfoBean getAfterSaleInfo() {
            return afterSaleInfo;
        }

        public MerchantAddressInfoBean getMerchantAddressInfo() {
            return merchantAddressInfo;
        }

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        public static class AfterSaleInfoBean extends ShouhouDetailContentAfterSaleInfoBuyerModel {
        }

        public static class MerchantAddressInfoBean extends ShouhouDetailContentMerchantAddressInfoBuyerModel {
        }

        public static class OrderInfoBean extends ShouhouDetailContentOrderinfoBuyerModel {
        }
    }
}
