package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class ExpressDeliveryInfoByNumModel extends BaseAbsModel {
    /**
     * May be null or empty. Each entry carries two names, expressDeliveryCN and expressDeliveryEN,
     * and either may be null.
     */
    private List<ContentBean> content;
    private String error;
    private String result;

    public List<ContentBean> getContent() {
        return content;
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }

    public static class ContentBean extends BaseAbsModel {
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
