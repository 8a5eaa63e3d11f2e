/*
 * Request body for submitting an order: one addressID and agencyUUID apply to the whole request,
 * and each SubmitOrder entry carries goodsMultiSpecificationKeyID, digit, status, userLiuYan and
 * peiSongTime. Instances are built either with the all-argument constructors or with the no-arg
 * constructors plus setters. No value is checked.
 */
package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

public class RequestSubmitOrderModel extends BaseAbsModel {

    private int addressID;
    private String agencyUUID;
    private List<SubmitOrder> submitOrders;

    public RequestSubmitOrderModel() {
    }

    /**
     * The list reference is stored as given, not copied, so later changes to the caller's list
     * show up in this request, and getSubmitOrders returns that same list; passing null leaves it
     * null.
     */
    public RequestSubmitOrderModel(int addressID, String agencyUUID, List<SubmitOrder> submitOrders) {
        this.addressID = addressID;
        this.agencyUUID = agencyUUID;
        this.submitOrders = submitOrders;
    }

    public int getAddressID() {
        return addressID;
    }

    public void setAddressID(int addressID) {
        this.addressID = addressID;
    }

    public String getAgencyUUID() {
        return agencyUUID;
    }

    public void setAgencyUUID(String agencyUUID) {
        this.agencyUUID = agencyUUID;
    }

    public List<SubmitOrder> getSubmitOrders() {
        return submitOrders;
    }

    public void setSubmitOrders(List<SubmitOrder> submitOrders) {
        this.submitOrders = submitOrders;
    }

    /**
     * SubmitOrder is a static nested class, so entries can be created on their own and collected
     * into the list before the outer request exists.
     */
    public static class SubmitOrder {
        private int goodsMultiSpecificationKeyID;
        private int digit;
        private int status;
        private String userLiuYan;
        private String peiSongTime;

        public SubmitOrder() {
        }

        /**
         * Arguments must follow the parameter order exactly: goodsMultiSpecificationKeyID, digit
         * and status are all ints, and userLiuYan and peiSongTime are both Strings. Swapping
         * either group still compiles and silently stores values in the wrong fields.
         */
        public SubmitOrder(int goodsMultiSpecificationKeyID, int digit, int status, String userLiuYan, String peiSongTime) {
            this.goodsMultiSpecificationKeyID = goodsMultiSpecificationKeyID;
            this.digit = digit;
            this.status = status;
            this.userLiuYan = userLiuYan;
            this.peiSongTime = peiSongTime;
        }

        public int getGoodsMultiSpecificationKeyID() {
            return goodsMultiSpecificationKeyID;
        }

        public void setGoodsMultiSpecificationKeyID(int goodsMultiSpecificationKeyID) {
            this.goodsMultiSpecificationKeyID = goodsMultiSpecificationKeyID;
        }

        public int getDigit() {
            return digit;
        }

        public void setDigit(int digit) {
            this.digit = digit;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUserLiuYan() {
            return userLiuYan;
        }

        public void setUserLiuYan(String userLiuYan) {
            this.userLiuYan = userLiuYan;
        }

        public String getPeiSongTime() {
            return peiSongTime;
        }

        public void setPeiSongTime(String peiSongTime) {
            this.peiSongTime = peiSongTime;
        }
    }
}
