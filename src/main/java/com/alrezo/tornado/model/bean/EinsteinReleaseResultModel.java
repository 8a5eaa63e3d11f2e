package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class EinsteinReleaseResultModel extends BaseAbsModel {

    public static class ContentBean extends BaseAbsModel {
        /** The order of a topping payment (xc/passpay.do) and its amount. */
        private String orderNo;
        /**
         * A double that reads 0.0 when not sent; printed raw it can show binary rounding, such as
         * 0.30000000000000004.
         */
        private double payMoney;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(double payMoney) {
            this.payMoney = payMoney;
        }
    }
}
