/*
 * Holds a response whose content is a list of Content rows. Each row describes one order with
 * goods details, two head-count ints, start and end date-time strings, and user and receiver
 * details. The fields are public and set directly, and the toString methods build text from them
 * without checks, so null values print as null.
 */
package com.alrezo.tornado.model.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDataTuangouBean implements Serializable {


    public String result;
    public String error;
    public String date;
    /**
     * countNum is a String rather than an int, so a caller needing a number must parse it, and a
     * missing value stays null.
     */
    public String countNum;
    public List<Content> content;

    @Override
    public String toString() {
        return "OrderDataPanBean{" +
                ", content=" + content +
                "'result='" + result + '\'' +
                ", error='" + error + '\'' +
                ", date='" + date + '\'' +
                ", countNum=" + countNum +
                '}';
    }

    /**
     * A static nested class, so its fields and toString do not depend on an outer instance.
     */
    public static class Content implements Serializable {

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
         * Two int head counts side by side; nothing here keeps one within the other, so both are
         * stored as given.
         */
        public int chengTuanRenShu;
        public int yiTuanRenShu;
        public int digit;
        /**
         * Start and end are plain Strings with no parsing, so nothing here checks their order.
         */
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
