/*
 * Serializable data holder for one record: contact phones and names, ids, refund amount and text,
 * return address, refusal reason, courier details, and the shouHoustate and shouHouType codes.
 * Each field is read and written through its own getter and setter, with three exceptions:
 * validFlag and lastUpdateTime have no accessor, and tag has only a getter. toString prints every
 * field.
 */
package com.alrezo.tornado.model.bean.xieshang;

import java.io.Serializable;


public class ContentModel implements Serializable {


    /**
     * The three phone fields (phone, addresseePhone, receivePhone) are stored independently; no
     * setter copies one into another.
     */
    private String phone;

    private String addresseeName;

    private String addresseePhone;

    private String receivePhone;

    private String merchantDesc;

    private String userHeadImg;

    /**
     * The int ids default to 0 until set, so a stored 0 cannot be told apart from a missing value.
     */
    private int keyID;

    private int goodsID;

    /**
     * Starts at 1 and has no accessor in this class, so only toString shows it.
     */
    private int validFlag = 1;

    private int userID;

    /**
     * uploadVoucherImg and userHeadImg are plain strings; this class does no checking or loading
     * of them.
     */
    private String uploadVoucherImg;

    private String orderNo;

    private String issueDescription;

    /**
     * createtime is kept as a plain string; this class never parses or formats it.
     */
    private String createtime;

    /**
     * Starts as an empty string rather than null, so toString prints '' for it where other unset
     * strings print null.
     */
    private String lastUpdateTime = "";

    private String refundStr;

    /**
     * refundMoney and refundStr are set separately; changing one does not update the other.
     */
    private double refundMoney;

    /**
     * Both codes default to 0 when never set.
     */
    private int shouHoustate;

    private int shouHouType;

    /**
     * Starts at 1 and is exposed only through getTag, with no setter.
     */
    private int tag = 1;

    public int getTag() {
        return tag;
    }

    private String returnAddress;

    private String refuseReason;

    private String declinedSpecify;

    private String courierCompanyName;

    private String courierNo;

    /**
     * Unset string fields print as null inside quotes, e.g. courierNo='null', because string
     * concatenation turns null into the text null.
     */
    @Override
    public String toString() {
        return "ContentModel{addresseeName='" + addresseeName + "', addresseePhone='" + addresseePhone
                + "', receivePhone='" + receivePhone + "', phone='" + phone + "', merchantDesc='" + merchantDesc
                + "', keyID=" + keyID + ", goodsID=" + goodsID + ", validFlag=" + validFlag + ", userID=" + userID
                + ", uploadVoucherImg='" + uploadVoucherImg + "', orderNo='" + orderNo + "', issueDescription='"
                + issueDescription + "', createtime='" + createtime + "', lastUpdateTime='" + lastUpdateTime
                + "', refundStr='" + refundStr + "', refundMoney=" + refundMoney + ", shouHoustate=" + shouHoustate
                + ", shouHouType=" + shouHouType + ", tag=" + tag + ", returnAddress='" + returnAddress
                + "', refuseReason='" + refuseReason + "', declinedSpecify='" + declinedSpecify
                + "', courierCompanyName='" + courierCompanyName + "', courierNo='" + courierNo + "', userHeadImg='"
                + userHeadImg + "'}";
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddresseeName() {
        return addresseeName;
    }

    public void setAddresseeName(String addresseeName) {
        this.addresseeName = addresseeName;
    }

    public String getAddresseePhone() {
        return addresseePhone;
    }

    public void setAddresseePhone(String addresseePhone) {
        this.addresseePhone = addresseePhone;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public String getMerchantDesc() {
        return merchantDesc;
    }

    public void setMerchantDesc(String merchantDesc) {
        this.merchantDesc = merchantDesc;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public int getKeyID() {
        return keyID;
    }

    public void setKeyID(int keyID) {
        this.keyID = keyID;
    }

    public int getGoodsID() {
        return goodsID;
    }

    public void setGoodsID(int goodsID) {
        this.goodsID = goodsID;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public String getUploadVoucherImg() {
        return uploadVoucherImg;
    }

    public void setUploadVoucherImg(String uploadVoucherImg) {
        this.uploadVoucherImg = uploadVoucherImg;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getIssueDescription() {
        return issueDescription;
    }

    public void setIssueDescription(String issueDescription) {
        this.issueDescription = issueDescription;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getRefundStr() {
        return refundStr;
    }

    public void setRefundStr(String refundStr) {
        this.refundStr = refundStr;
    }

    public double getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(double refundMoney) {
        this.refundMoney = refundMoney;
    }

    public int getShouHoustate() {
        return shouHoustate;
    }

    public void setShouHoustate(int shouHoustate) {
        this.shouHoustate = shouHoustate;
    }

    public int getShouHouType() {
        return shouHouType;
    }

    public void setShouHouType(int shouHouType) {
        this.shouHouType = shouHouType;
    }

    public String getReturnAddress() {
        return returnAddress;
    }

    public void setReturnAddress(String returnAddress) {
        this.returnAddress = returnAddress;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public String getDeclinedSpecify() {
        return declinedSpecify;
    }

    public void setDeclinedSpecify(String declinedSpecify) {
        this.declinedSpecify = declinedSpecify;
    }

    public String getCourierCompanyName() {
        return courierCompanyName;
    }

    public void setCourierCompanyName(String courierCompanyName) {
        this.courierCompanyName = courierCompanyName;
    }

    public String getCourierNo() {
        return courierNo;
    }

    public void setCourierNo(String courierNo) {
        this.courierNo = courierNo;
    }
}
