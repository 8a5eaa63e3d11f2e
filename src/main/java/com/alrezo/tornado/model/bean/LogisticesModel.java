package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class LogisticesModel extends AbsBaseModel<List<LogisticesModel.ContentBean>> {

    /**
     * The reply's content is a list of these, each a name with its express companies. The generic
     * parent holds that list.
     */
    public static class ContentBean extends BaseAbsModel {
        private List<DataBean> data;
        private String name;

        public List<DataBean> getData() {
            return data;
        }

        public String getName() {
            return name;
        }

        /**
         * One express company name in CN and EN forms, both as the server sends them.
         */
        public static class DataBean extends BaseAbsModel {
            private String expressDeliveryCN;
            private String expressDeliveryEN;

            public String getExpressDeliveryCN() {
                return expressDeliveryCN;
            }

            public String getExpressDeliveryEN() {
                return expressDeliveryEN;
            }
        }
    }
}
