/*
 * Holds one detail record as plain fields (order, goods, shop, receiver and payment values) plus a
 * list of per-user entries, with a getter and setter for each. Nothing is computed or checked
 * here: each setter stores its argument as given and each getter returns the stored value, so
 * callers own any formatting, parsing and validation. The class is Serializable and no field is
 * transient, so Java serialization writes every field, the user list included. toString gives a
 * one-line dump for logs that masks the payment password and leaves the user list out.
 */
package com.alrezo.tornado.model.bean.ungroupdetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UnGroupDetailContentModel implements Serializable{
    /**
     * Starts as an empty ArrayList, so a freshly built object hands back a non-null list that
     * callers can add to straight away.
     */
    private List<UnGroupDetailContentUserModel> groupBookingUserInfo = new ArrayList<>();

    @Override
    public String toString() {
        // String fields appear in single quotes and numbers bare, and a null String prints as
        // 'null'. For payPwd the null check runs before the concatenation: null gives
        // payPwd='null' and any non-null value gives payPwd='******', so the output shows only
        // whether one is set. groupBookingUserInfo is not part of the output, and a newly added
        // field only shows up in logs once it is added here by hand.
        return "UnGroupDetailContentModel{" +
                "keyID=" + keyID +
                ", addressID=" + addressID +
                ", orderNo='" + orderNo + '\'' +
                ", merchantID=" + merchantID +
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
                ", startDatetime='" + startDatetime + '\'' +
                ", endDatetime='" + endDatetime + '\'' +
                ", state=" + state +
                ", createtime='" + createtime + '\'' +
                ", userLiuYan='" + userLiuYan + '\'' +
                ", userName='" + userName + '\'' +
                ", userImage='" + userImage + '\'' +
                ", receiveAddress='" + receiveAddress + '\'' +
                ", receive='" + receive + '\'' +
                ", receivePhone='" + receivePhone + '\'' +
                ", shopName='" + shopName + '\'' +
                ", saleType=" + saleType +
                ", payType='" + payType + '\'' +
                ", payPwd='" + (payPwd == null ? null : "******") + '\'' +
                ", shopPhone='" + shopPhone + '\'' +
                ", residueGroupByUserNum=" + residueGroupByUserNum +
                ", residueTime=" + residueTime +
                '}';
    }

    /**
     * The scalar fields below keep Java defaults (0 for numbers, false never applies here, null
     * for Strings) until a setter runs, so a 0 id cannot be told apart from one that was never
     * set.
     */
    private int keyID;
    private int addressID;
    private String orderNo;
    private int merchantID;
    private int userID;
    private int goodsID;
    private String goodsName;
    private String goodsImg;
    private String unit;
    private String guiGe;
    /**
     * Held as a double, so prices carry binary floating-point rounding; this class applies no
     * currency scale or rounding of its own.
     */
    private double discountPrice;
    private int chengTuanRenShu;
    private int yiTuanRenShu;
    private int digit;
    /**
     * The date and time values here and in createtime are kept as Strings and never parsed in this
     * class, so their format is whatever the setter was given.
     */
    private String startDatetime;
    private String endDatetime;
    private int state;
    private String createtime;
    private String userLiuYan;
    private String userName;
    private String userImage;
    private String receiveAddress;
    private String receive;
    private String receivePhone;
    private String shopName;
    private int saleType;
    private String payType;
    /**
     * Shown in toString output only as a fixed mask, so anything that logs this object does not
     * write this value out.
     */
    private String payPwd;
    private String shopPhone;
    private int residueGroupByUserNum;
    /**
     * The only long field; its getter and setter keep the long type, so values beyond int range
     * pass through unchanged.
     */
    private long residueTime;

    public List<UnGroupDetailContentUserModel> getGroupBookingUserInfo() {
        return groupBookingUserInfo;
    }

    /**
     * Stores the reference itself rather than a copy: later changes made through the caller's list
     * show up here, and passing null makes getGroupBookingUserInfo return null instead of the
     * initial empty list.
     */
    public void setGroupBookingUserInfo(List<UnGroupDetailContentUserModel> groupBookingUserInfo) {
        this.groupBookingUserInfo = groupBookingUserInfo;
    }

    public void setKeyID(int keyID) {
        this.keyID = keyID;
    }

    public int getKeyID() {
        return keyID;
    }

    public void setAddressID(int addressID) {
        this.addressID = addressID;
    }

    public int getAddressID() {
        return addressID;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setMerchantID(int merchantID) {
        this.merchantID = merchantID;
    }

    public int getMerchantID() {
        return merchantID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public int getUserID() {
        return userID;
    }

    public void setGoodsID(int goodsID) {
        this.goodsID = goodsID;
    }

    public int getGoodsID() {
        return goodsID;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }

    public void setGuiGe(String guiGe) {
        this.guiGe = guiGe;
    }

    public String getGuiGe() {
        return guiGe;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setChengTuanRenShu(int chengTuanRenShu) {
        this.chengTuanRenShu = chengTuanRenShu;
    }

    public int getChengTuanRenShu() {
        return chengTuanRenShu;
    }

    public void setYiTuanRenShu(int yiTuanRenShu) {
        this.yiTuanRenShu = yiTuanRenShu;
    }

    public int getYiTuanRenShu() {
        return yiTuanRenShu;
    }

    public void setDigit(int digit) {
        this.digit = digit;
    }

    public int getDigit() {
        return digit;
    }

    public void setStartDatetime(String startDatetime) {
        this.startDatetime = startDatetime;
    }

    public String getStartDatetime() {
        return startDatetime;
    }

    public void setEndDatetime(String endDatetime) {
        this.endDatetime = endDatetime;
    }

    public String getEndDatetime() {
        return endDatetime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setUserLiuYan(String userLiuYan) {
        this.userLiuYan = userLiuYan;
    }

    public String getUserLiuYan() {
        return userLiuYan;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceive(String receive) {
        this.receive = receive;
    }

    public String getReceive() {
        return receive;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public int getSaleType() {
        return saleType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayType() {
        return payType;
    }

    /**
     * Stores the raw value; the masking applies only inside toString.
     */
    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    /**
     * Returns the unmasked value, so code that logs this result directly, rather than the whole
     * object through toString, writes it out.
     */
    public String getPayPwd() {
        return payPwd;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public void setResidueGroupByUserNum(int residueGroupByUserNum) {
        this.residueGroupByUserNum = residueGroupByUserNum;
    }

    public int getResidueGroupByUserNum() {
        return residueGroupByUserNum;
    }

    public void setResidueTime(long residueTime) {
        this.residueTime = residueTime;
    }

    public long getResidueTime() {
        return residueTime;
    }
}
