package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class AgencyOrderModel extends BaseAbsModel {
    private java.util.List<ContentBean> content;
    private String error;
    private String result;

    public java.util.List<ContentBean> getContent() {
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
         * A primitive int, 0 when not sent.
         */
        private int commodityDetailsKeyID;
        private String goodsName;
        private String shopName;
        private String specificationImg;
        private String specificationDescribe;
        /**
         * Per-order amounts sit beside their Sum counterparts. All are doubles, so add or compare
         * them with rounding in mind: 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double payPrice;
        private double estimatedRevenueAmount;
        private double payPriceSum;
        private double estimatedRevenueAmountSum;
        /**
         * ratio is a String while upAgencyDrawRatio is a double, so using one in place of the
         * other needs parsing.
         */
        private String ratio;
        private double upAgencyDrawRatio;
        private double upAgencyDrawAmount;
        private String userImage;
        private String userName;
        /**
         * An Integer, unlike the int ids, so it can be null. Unboxing it into an int without a
         * check throws NullPointerException.
         */
        private Integer subAgencyUserID;
        private String subAgencyUserName;
        private String subAgencyUserImage;
        private String orderNo;
        /**
         * createTime and time are kept as the strings sent; no date parsing happens here.
         */
        private String createTime;
        private String time;
        /**
         * agencyState and agencyValid are ints that default to 0 when absent.
         */
        private int agencyState;
        private int agencyValid;

        public int getCommodityDetailsKeyID() {
            return commodityDetailsKeyID;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getShopName() {
            return shopName;
        }

        public String getSpecificationImg() {
            return specificationImg;
        }

        public String getSpecificationDescribe() {
            return specificationDescribe;
        }

        public double getPayPrice() {
            return payPrice;
        }

        public double getEstimatedRevenueAmount() {
            return estimatedRevenueAmount;
        }

        public double getPayPriceSum() {
            return payPriceSum;
        }

        public double getEstimatedRevenueAmountSum() {
            return estimatedRevenueAmountSum;
        }

        public String getRatio() {
            return ratio;
        }

        public double getUpAgencyDrawRatio() {
            return upAgencyDrawRatio;
        }

        public double getUpAgencyDrawAmount() {
            return upAgencyDrawAmount;
        }

        public String getUserImage() {
            return userImage;
        }

        public String getUserName() {
            return userName;
        }

        public Integer getSubAgencyUserID() {
            return subAgencyUserID;
        }

        public String getSubAgencyUserName() {
            return subAgencyUserName;
        }

        public String getSubAgencyUserImage() {
            return subAgencyUserImage;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getTime() {
            return time;
        }

        public int getAgencyState() {
            return agencyState;
        }

        public int getAgencyValid() {
            return agencyValid;
        }
    }
}
