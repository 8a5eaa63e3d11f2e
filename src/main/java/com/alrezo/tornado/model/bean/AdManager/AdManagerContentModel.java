/*
 * Holds one advertisement record as a mutable, serializable bean: several IDs, a price, display
 * text, payment and time fields, and user and type display names, each reached through a getter
 * and setter pair. No field is computed from another inside the class, setters only assign, and
 * toString renders every field in declaration order, so the object carries exactly what its caller
 * puts into it.
 */
package com.alrezo.tornado.model.bean.AdManager;

import java.io.Serializable;

/**
 * No constructor is declared, so instances come from the implicit no-argument constructor and
 * start from the field initializers below. No serialVersionUID is declared, so Java computes the
 * stream version from the class shape. Adding, removing or retyping a field therefore makes
 * earlier serialized instances fail to deserialize.
 */
public class AdManagerContentModel implements Serializable {

    private int keyID;
    /**
     * Every String field in this class starts as the empty string rather than null, so a getter
     * returns "" for a field that was never set. A setter given null still stores null.
     */
    private String orderNo = "";
    private int jpKeyID;
    private int typeID;//广告位typeID
    private int userID;
    private int merchantID;
    /**
     * This is a double, so decimal amounts are held approximately. toString prints it with
     * Double.toString, so a price of 10 appears as "10.0".
     */
    private double chuPrice;//价格
    private int type;
    private String title= "";
    private String advImg= "";
    private String linkUrl= "";
    private String payType= "";
    private int isPay;
    /**
     * The date-time fields are plain strings with no parsing or format check. Comparing or
     * ordering them depends entirely on the text the caller supplies.
     */
    private String payDatetime= "";
    private String endDatetime= "";
    private int state;
    private String guoQiDatetime= "";
    private String createtime= "";
    private String userName= "";
    private String userImage= "";
    private String typeName= "";
    /**
     * The other int fields default to 0, but advState starts at -1. An advState that was never set
     * therefore reads -1, which can be told apart from an explicit 0.
     */
    private int advState = -1;
    private int isShouFei;

    @Override
    public String toString() {
        return "AdManagerContentModel{" +
                "keyID=" + keyID +
                ", orderNo='" + orderNo + '\'' +
                ", jpKeyID=" + jpKeyID +
                ", typeID=" + typeID +
                ", userID=" + userID +
                ", merchantID=" + merchantID +
                ", chuPrice=" + chuPrice +
                ", type=" + type +
                ", title='" + title + '\'' +
                ", advImg='" + advImg + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                ", payType='" + payType + '\'' +
                ", isPay=" + isPay +
                ", payDatetime='" + payDatetime + '\'' +
                ", endDatetime='" + endDatetime + '\'' +
                ", state=" + state +
                ", guoQiDatetime='" + guoQiDatetime + '\'' +
                ", createtime='" + createtime + '\'' +
                ", userName='" + userName + '\'' +
                ", userImage='" + userImage + '\'' +
                ", typeName='" + typeName + '\'' +
                ", advState=" + advState +
                ", isShouFei=" + isShouFei +
                '}';
    }

    public int getKeyID() {
        return keyID;
    }

    public void setKeyID(int keyID) {
        this.keyID = keyID;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getJpKeyID() {
        return jpKeyID;
    }

    public void setJpKeyID(int jpKeyID) {
        this.jpKeyID = jpKeyID;
    }

    public int getTypeID() {
        return typeID;
    }

    public void setTypeID(int typeID) {
        this.typeID = typeID;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public int getMerchantID() {
        return merchantID;
    }

    public void setMerchantID(int merchantID) {
        this.merchantID = merchantID;
    }

    public double getChuPrice() {
        return chuPrice;
    }

    public void setChuPrice(double chuPrice) {
        this.chuPrice = chuPrice;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAdvImg() {
        return advImg;
    }

    public void setAdvImg(String advImg) {
        this.advImg = advImg;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public int getIsPay() {
        return isPay;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public String getPayDatetime() {
        return payDatetime;
    }

    public void setPayDatetime(String payDatetime) {
        this.payDatetime = payDatetime;
    }

    public String getEndDatetime() {
        return endDatetime;
    }

    public void setEndDatetime(String endDatetime) {
        this.endDatetime = endDatetime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getGuoQiDatetime() {
        return guoQiDatetime;
    }

    public void setGuoQiDatetime(String guoQiDatetime) {
        this.guoQiDatetime = guoQiDatetime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getAdvState() {
        return advState;
    }

    public void setAdvState(int advState) {
        this.advState = advState;
    }

    public int getIsShouFei() {
        return isShouFei;
    }

    public void setIsShouFei(int isShouFei) {
        this.isShouFei = isShouFei;
    }
}
