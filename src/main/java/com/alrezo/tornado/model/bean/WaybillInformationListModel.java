package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class WaybillInformationListModel extends BaseAbsModel {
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
        /**
         * The tracking entries, in the order the reply lists them. Null when the reply has none.
         */
        private List<ExpressDeliveryInfoItemListBean> expressDeliveryInfoItemList;
        private String expressDeliveryName;
        // A tracking number, kept as text.
        private String expressDeliveryNumber;

        public List<ExpressDeliveryInfoItemListBean> getExpressDeliveryInfoItemList() {
            return expressDeliveryInfoItemList;
        }

        public String getExpressDeliveryName() {
            return expressDeliveryName;
        }

        public String getExpressDeliveryNumber() {
            return expressDeliveryNumber;
        }

        public static class ExpressDeliveryInfoItemListBean extends BaseAbsModel {
            private String context;
            /**
             * ftime and status stay as the server's text. Nothing here parses or sorts them.
             */
            private String ftime;
            private String status;

            public String getContext() {
                return context;
            }

            public String getFtime() {
                return ftime;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
