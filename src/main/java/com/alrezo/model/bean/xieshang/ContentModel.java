/*
 * Serializable data holder for one record of order, refund and courier details. Each field has a
 * getter and a setter, and toString prints every field. Nothing is computed or checked: each
 * setter stores its argument as given and each getter returns it unchanged. Three fields start
 * from non-default values: validFlag and tag start at 1, and lastUpdateTime starts as an empty
 * string. All other strings start as null and all other numbers start at zero.
 */
package com.alrezo.model.bean.xieshang;

import java.io.Serializable;

public class ContentModel implements Serializable {
    private String  phone;//手机号码
    private String  addresseeName;//发货人姓名
    private String  addresseePhone;//发货人手机号码
    private String  receivePhone;//收货人手机号码
    private String  merchantDesc;//退货地址
    private String  userHeadImg;
    /**
     * Like every int field here except validFlag and tag, this is 0 when never set, so a reader
     * cannot tell 0 apart from an unset value.
     */
    private int     keyID;
    private int     goodsID;
    /**
     * Starts at 1 rather than the int default of 0, so a new instance reports 1 until setValidFlag
     * is called.
     */
    private int     validFlag = 1;
    private int     userID;
    private String  uploadVoucherImg;//凭证
    private String  orderNo;//订单编号
    private String  issueDescription;//问题描述
    /**
     * Times are kept as raw strings, and nothing here parses or compares them, so whatever format
     * the caller sets is kept as given.
     */
    private String  createtime;//退货时间
    /**
     * Unlike the other String fields, this defaults to an empty string, so getLastUpdateTime
     * returns "" rather than null until it is set, and toString prints lastUpdateTime=''.
     */
    private String  lastUpdateTime = "";
    private String  refundStr;//退回账户
    /**
     * Held as a double, and toString appends it through Java's double-to-string conversion, so a
     * value of 20 prints as 20.0.
     */
    private double  refundMoney;//退款金额
    private int     shouHoustate;//退款状态
    private int     shouHouType;//退款类型
    /**
     * Starts at 1 like validFlag, so a fresh instance prints tag=1.
     */
    private int     tag = 1;
    private String  returnAddress;
    private String  refuseReason;//拒绝理由
    private String  declinedSpecify;
    private String  courierCompanyName;
    private String  courierNo;//快递单号

    @Override
    public String toString() {
        // Fields are printed in a different order from their declarations: addresseeName comes
        // first, phone fourth and userHeadImg last. String fields are wrapped in single quotes and
        // numbers are printed bare. An unset string prints as 'null', for example phone='null',
        // because string concatenation turns a null reference into the text null.
        return "ContentModel{" +
                "addresseeName='" + addresseeName + '\'' +
                ", addresseePhone='" + addresseePhone + '\'' +
                ", receivePhone='" + receivePhone + '\'' +
                ", phone='" + phone + '\'' +
                ", merchantDesc='" + merchantDesc + '\'' +
                ", keyID=" + keyID +
                ", goodsID=" + goodsID +
                ", validFlag=" + validFlag +
                ", userID=" + userID +
                ", uploadVoucherImg='" + uploadVoucherImg + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", issueDescription='" + issueDescription + '\'' +
                ", createtime='" + createtime + '\'' +
                ", lastUpdateTime='" + lastUpdateTime + '\'' +
                ", refundStr='" + refundStr + '\'' +
                ", refundMoney=" + refundMoney +
                ", shouHoustate=" + shouHoustate +
                ", shouHouType=" + shouHouType +
                ", tag=" + tag +
                ", returnAddress='" + returnAddress + '\'' +
                ", refuseReason='" + refuseReason + '\'' +
                ", declinedSpecify='" + declinedSpecify + '\'' +
                ", courierCompanyName='" + courierCompanyName + '\'' +
                ", courierNo='" + courierNo + '\'' +
                ", userHeadImg='" + userHeadImg + '\'' +
                '}';
    }

    /**
     * Returns null until setPhone is called, as does every String getter here except
     * getLastUpdateTime.
     */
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

    public int getValidFlag() {
        return validFlag;
    }

    /**
     * Stores any int without a range check and replaces the default of 1.
     */
    public void setValidFlag(int validFlag) {
        this.validFlag = validFlag;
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

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    /**
     * Accepts null, which replaces the empty-string default, after which getLastUpdateTime returns
     * null.
     */
    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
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

    /**
     * No rounding or sign check is made, so a negative or fractional amount is stored as the
     * double passed in.
     */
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

    public int getTag() {
        return tag;
    }

    /**
     * Overwrites the default of 1 with any value, including 0.
     */
    public void setTag(int tag) {
        this.tag = tag;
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
