package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class GetFreightHomeInfoModel extends AbsBaseModel<GetFreightHomeInfoModel.ContentBean> {
    /** The reply nests its counters one level deeper: content.content. */
    public static class ContentBean extends BaseAbsModel {
        /**
         * A wrapper only: the counters are in content.content.
         */
        private CountsBean content;

        public CountsBean getContent() {
            return content;
        }
    }

    /** Orders waiting to be sent and to be received, whether the shop template is on (1), and the goods templates. */
    public static class CountsBean extends BaseAbsModel {
        /**
         * These are primitive ints, so a counter that is never set reads as 0, not null.
         */
        private int toBeDeliveredSum;
        private int confirmReceiptSum;
        private int isEnableShopTemplate;
        private int goodsTemplateSum;

        public int getToBeDeliveredSum() {
            return toBeDeliveredSum;
        }

        public int getConfirmReceiptSum() {
            return confirmReceiptSum;
        }

        public int getIsEnableShopTemplate() {
            return isEnableShopTemplate;
        }

        public int getGoodsTemplateSum() {
            return goodsTemplateSum;
        }
    }
}
