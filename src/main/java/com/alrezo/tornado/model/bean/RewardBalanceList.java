/*
 * Response holder for reward balances: one CountRewardBalanceBean summary plus a rewards list
 * whose element type is left open. CountRewardBalanceBean is a flat record of ids, amounts,
 * statuses and descriptive values with plain accessors. Many of its fields are typed Object, so
 * they accept any value and callers must check the runtime type before casting. Nothing is
 * computed here: amounts and balances are stored and returned exactly as given.
 */
package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

public class RewardBalanceList extends BaseAbsModel {

    /**
     * The outer countRewardBalance is a CountRewardBalanceBean, while the bean's own
     * countRewardBalance field is an Object; they share a name but are separate fields at
     * different levels.
     */
    private CountRewardBalanceBean countRewardBalance;
    /**
     * With List<?> callers can read elements only as Object and cannot add anything but null;
     * setRewards accepts a list of any element type and keeps that reference.
     */
    private List<?> rewards;

    public CountRewardBalanceBean getCountRewardBalance() {
        return countRewardBalance;
    }

    public void setCountRewardBalance(CountRewardBalanceBean countRewardBalance) {
        this.countRewardBalance = countRewardBalance;
    }

    public List<?> getRewards() {
        return rewards;
    }

    public void setRewards(List<?> rewards) {
        this.rewards = rewards;
    }

    /**
     * Static nested class, so a summary can be created and filled without an enclosing
     * RewardBalanceList.
     */
    public static class CountRewardBalanceBean {

        private int rewardKeyID;
        /**
         * orderNo, createtime, statement, title, userName, userImage and signature are Object, so
         * no type or format is imposed. A caller expecting a String must test with instanceof
         * first, or a cast throws ClassCastException.
         */
        private Object orderNo;
        private int detaisKeyID;
        private int userID;
        private int rewardID;
        /**
         * rewardAmount and rewardBalance are doubles, so a value such as 0.1 is held as the
         * nearest binary fraction, and adding amounts can leave small rounding errors that show
         * unless the result is rounded for display.
         */
        private double rewardAmount;
        private String payType;
        private int rewardStatus;
        private int status;
        private Object createtime;
        /**
         * valid, status and rewardStatus are separate int flags with no link between them in this
         * class; each defaults to 0 when never set.
         */
        private int valid;
        private int rewardType;
        private Object statement;
        /**
         * rewardCount is an int and defaults to 0, so an absent count and a real count of zero
         * look the same.
         */
        private int rewardCount;
        private Object title;
        private Object userName;
        private Object userImage;
        private Object signature;
        private double rewardBalance;
        private Object countRewardBalance;

        public int getRewardKeyID() {
            return rewardKeyID;
        }

        public void setRewardKeyID(int rewardKeyID) {
            this.rewardKeyID = rewardKeyID;
        }

        public Object getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(Object orderNo) {
            this.orderNo = orderNo;
        }

        public int getDetaisKeyID() {
            return detaisKeyID;
        }

        public void setDetaisKeyID(int detaisKeyID) {
            this.detaisKeyID = detaisKeyID;
        }

        public int getUserID() {
            return userID;
        }

        public void setUserID(int userID) {
            this.userID = userID;
        }

        public int getRewardID() {
            return rewardID;
        }

        public void setRewardID(int rewardID) {
            this.rewardID = rewardID;
        }

        public double getRewardAmount() {
            return rewardAmount;
        }

        public void setRewardAmount(double rewardAmount) {
            this.rewardAmount = rewardAmount;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public int getRewardStatus() {
            return rewardStatus;
        }

        public void setRewardStatus(int rewardStatus) {
            this.rewardStatus = rewardStatus;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Object getCreatetime() {
            return createtime;
        }

        public void setCreatetime(Object createtime) {
            this.createtime = createtime;
        }

        public int getValid() {
            return valid;
        }

        public void setValid(int valid) {
            this.valid = valid;
        }

        public int getRewardType() {
            return rewardType;
        }

        public void setRewardType(int rewardType) {
            this.rewardType = rewardType;
        }

        public Object getStatement() {
            return statement;
        }

        public void setStatement(Object statement) {
            this.statement = statement;
        }

        public int getRewardCount() {
            return rewardCount;
        }

        public void setRewardCount(int rewardCount) {
            this.rewardCount = rewardCount;
        }

        public Object getTitle() {
            return title;
        }

        public void setTitle(Object title) {
            this.title = title;
        }

        public Object getUserName() {
            return userName;
        }

        public void setUserName(Object userName) {
            this.userName = userName;
        }

        public Object getUserImage() {
            return userImage;
        }

        public void setUserImage(Object userImage) {
            this.userImage = userImage;
        }

        public Object getSignature() {
            return signature;
        }

        public void setSignature(Object signature) {
            this.signature = signature;
        }

        public double getRewardBalance() {
            return rewardBalance;
        }

        public void setRewardBalance(double rewardBalance) {
            this.rewardBalance = rewardBalance;
        }

        public Object getCountRewardBalance() {
            return countRewardBalance;
        }

        public void setCountRewardBalance(Object countRewardBalance) {
            this.countRewardBalance = countRewardBalance;
        }
    }
}
