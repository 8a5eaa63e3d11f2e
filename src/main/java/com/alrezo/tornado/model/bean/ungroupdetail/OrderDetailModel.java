package com.alrezo.tornado.model.bean.ungroupdetail;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class OrderDetailModel extends BaseAbsModel {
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
        private int deliveryMode;
        private int duration;
        private String yuShouJiaoQiDate;
        private String goodsName;
        private String createtime;

        public int getDeliveryMode() {
            return deliveryMode;
        }

        public int getDuration() {
            return duration;
        }

        public String getYuShouJiaoQiDate() {
            return yuShouJiaoQiDate;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getCreatetime() {
            return createtime;
        }

        private int keyID;
        private int merchantID;
        private String mergeOrderNo;
        private int saleType;
        private int state;
        private int userID;

        public int getKeyID() {
            return keyID;
        }

        public int getMerchantID() {
            return merchantID;
        }

        public String getMergeOrderNo() {
            return mergeOrderNo;
        }

        public int getSaleType() {
            return saleType;
        }

        public int getState() {
            return state;
        }

        public int getUserID() {
            return userID;
        }
    }
}
