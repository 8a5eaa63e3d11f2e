/*
 * Holds one reward response: result, error, an int errCode and a long date around one nested
 * ContentBean that carries the reward record. Both levels extend BaseAbsModel and only store and
 * return what is set, and no field is checked or derived from another. Several nested fields are
 * typed Object, so a value keeps whatever runtime type the reader chose, and callers must check or
 * cast it before use.
 */
package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * There is no explicit constructor, so numbers start at 0 and references at null until they are
 * set.
 */
public class EinsteinRewardModel extends BaseAbsModel {

    private ContentBean content;
    private String result;
    private String error;
    /**
     * This int sits beside the String error, and nothing here keeps the two consistent. When it is
     * never set it reads 0, the same as a real code of 0.
     */
    private int errCode;
    private long date;

    /**
     * This returns the stored reference, which is null if content was never set, and is not a
     * copy.
     */
    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    /**
     * The class is static, so it can be built without an outer instance. Like the outer class, it
     * gets its base behaviour from BaseAbsModel.
     */
    public static class ContentBean extends BaseAbsModel {

        private int rewardKeyID;
        private String orderNo;
        /**
         * The field, getter and setter all share this exact spelling, so any name-based mapping
         * must use it too.
         */
        private int detaisKeyID;
        private int userID;
        private int rewardID;
        /**
         * The amount and rewardBalance are doubles, so sums carry binary rounding. For example,
         * 0.1 + 0.2 does not equal 0.3 exactly.
         */
        private double rewardAmount;
        private String payType;
        /**
         * The two ints rewardStatus and status are stored independently. Neither is derived from
         * the other, and both default to 0.
         */
        private int rewardStatus;
        private int status;
        private String createtime;
        /**
         * This is an int rather than a boolean, so callers compare it with a number.
         */
        private int valid;
        private int rewardType;
        /**
         * Because this field is typed Object, getStatement() returns whatever was stored. Text
         * must be checked with instanceof or turned into a String by the caller, and null stays
         * null.
         */
        private Object statement;
        private int rewardCount;
        /**
         * The four fields title, userName, userImage and signature are all Object, and the same
         * casting rule applies to each of them.
         */
        private Object title;
        private Object userName;
        private Object userImage;
        private Object signature;
        private double rewardBalance;
        /**
         * This is Object, unlike the double rewardBalance above. A number stored here keeps the
         * type the reader picked and must be cast or converted before arithmetic.
         */
        private Object countRewardBalance;

        public int getRewardKeyID() {
            return rewardKeyID;
        }

        public void setRewardKeyID(int rewardKeyID) {
            this.rewardKeyID = rewardKeyID;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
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

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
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

        /**
         * This returns the stored Object unchanged, with no conversion to a number.
         */
        public Object getCountRewardBalance() {
            return countRewardBalance;
        }

        public void setCountRewardBalance(Object countRewardBalance) {
            this.countRewardBalance = countRewardBalance;
        }
    }
}
