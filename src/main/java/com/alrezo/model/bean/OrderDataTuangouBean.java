/*
 * Holds a group-purchase order list response: result, error and date strings, a countNum kept as a
 * String rather than a number, and a list of Content records, one per group order. Each Content is
 * a non-static inner class, so it keeps a hidden link to the enclosing bean, and Java
 * serialization of one Content also writes that outer object. The two toString methods only
 * concatenate fields; the outer one calls List.toString, which in turn calls each Content's
 * toString.
 */
package com.alrezo.model.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDataTuangouBean implements Serializable {

    public String result;
    public String error;
    public String date;
    /**
     * Stored as text, so any numeric use needs parsing by the caller; a null value prints as
     * "null".
     */
    public String countNum;
    public List<Content> content;

    @Override
    public String toString() {
        return "OrderDataPanBean{" +
                ", content=" + content + "'result='" + result + '\'' +
                ", error='" + error + '\'' +
                ", date='" + date + '\'' +
                ", countNum=" + countNum +
                '}';
    }

    public class Content implements Serializable {

        public int keyID;
        public String addressID;
        public String orderNo;
        public int merchantID;
        public int userID;
        public int goodsID;
        public String goodsName;
        public String goodsImg;
        public String unit;
        public String guiGe;
        public double discountPrice;
        /**
         * chengTuanRenShu and yiTuanRenShu are plain ints that stay 0 when not set, and nothing
         * here keeps any relation between them.
         */
        public int chengTuanRenShu;
        public int yiTuanRenShu;
        public int digit;
        public String startDatetime;
        public String endDatetime;
        public int state;
        public String createtime;
        public String userName;
        public String userImage;
        public String receiveAddress;
        public String receive;
        public String receivePhone;
        public String shopName;
        public int saleType;

        @Override
        public String toString() {
            return "Data{" +
                    ", keyID=" + keyID +
                    ", addressID=" + addressID +
                    ", orderNo=" + orderNo +
                    ", merchantID='" + merchantID + '\'' +
                    ", userID=" + userID +
                    ", goodsID=" + goodsID +
                    ", goodsName='" + goodsName + '\'' +
                    ", goodsImg='" + goodsImg + '\'' +
                    ", unit='" + unit + '\'' +
                    ", guiGe='" + guiGe + '\'' +
                    ", discountPrice=" + discountPrice +
                    ", chengTuanRenShu=" + chengTuanRenShu +
                    ", yiTuanRenShu=" + yiTuanRenShu +
                    ", digit=" + digit +
                    ", startDatetime=" + startDatetime +
                    ", endDatetime=" + endDatetime +
                    ", state=" + state +
                    ", createtime=" + createtime +
                    ", userName=" + userName +
                    ", userImage=" + userImage +
                    ", receiveAddress=" + receiveAddress +
                    ", receive='" + receive + '\'' +
                    ", receivePhone='" + receivePhone + '\'' +
                    ", shopName='" + shopName + '\'' +
                    ", saleType=" + saleType +
                    '}';
        }
    }
}
