/*
 * Carries one group-buy record, with goods, price, group size, buyer, delivery and shop details,
 * as a mutable serializable bean. Each field has a plain getter and setter. The only logic is
 * toString, which concatenates all 28 fields into one line of text. Nothing checks ranges or
 * relations between fields, so counts, prices and dates hold exactly what callers set. Unset
 * fields keep Java defaults, including saleType, which starts at 0.
 */
package com.alrezo.tornado.model.bean.tuangou;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization id is computed from the fields. Changing
 * any field's name or type makes older serialized forms unreadable.
 */
public class TuangouContentModel implements Serializable {
    private int keyID;
    /**
     * Held as a String here, while TuangouOrderContentModel stores addressID as an int, so copying
     * a value between the two needs an explicit parse or format step.
     */
    private String addressID;
    /**
     * 订单号
     */
    private String orderNo;
    /**
     * 商家id
     */
    private int merchantID;
    /**
     * 用户id
     */
    private int userID;
    /**
     * 商品id
     */
    private int goodsID;
    /**
     * 商品名称
     */
    private String goodsName;
    /**
     * 商品图片
     */
    private String goodsImg;
    /**
     * 商品单位
     */
    private String unit;
    /**
     * 规格
     */
    private String guiGe;
    /**
     * 成团价
     */
    private double discountPrice;
    /**
     * 成团人数
     */
    private int chengTuanRenShu;
    /**
     * 已团人数
     */
    private int yiTuanRenShu;
    private int digit;
    /**
     * Kept as plain Strings: no format is enforced or parsed here, and nothing checks that the
     * start time comes before the end time.
     */
    private String startDatetime;
    private String endDatetime;
    /**
     * 总的团的状态
     */
    private int state;
    /**
     * 创建时间
     */
    private String createtime;
    private String userName;
    private String userImage;
    private String receiveAddress;
    private String receive;
    private String receivePhone;
    private String shopName;

    /**
     * Defaults to 0 when unset, unlike SystemMessageContentModel, whose saleType is initialized to
     * 1.
     */
    private int saleType;

    /**
     * A String here but an Object in TuangouOrderContentModel, so moving a value from that class
     * into this one needs a cast or a toString call.
     */
    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * 付款方式
     */
    private String payType;

    public String getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    private String shopPhone;

    /**
     * Declared apart from the other fields but still included in toString, as its last entry.
     */
    private int groupBuyDetailsKeyID;

    public int getGroupBuyDetailsKeyID() {
        return groupBuyDetailsKeyID;
    }

    public void setGroupBuyDetailsKeyID(int groupBuyDetailsKeyID) {
        this.groupBuyDetailsKeyID = groupBuyDetailsKeyID;
    }

    public int getKeyID() {
        return keyID;
    }

    public void setKeyID(int keyID) {
        this.keyID = keyID;
    }

    public String getAddressID() {
        return addressID;
    }

    public void setAddressID(String addressID) {
        this.addressID = addressID;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getMerchantID() {
        return merchantID;
    }

    public void setMerchantID(int merchantID) {
        this.merchantID = merchantID;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public int getGoodsID() {
        return goodsID;
    }

    public void setGoodsID(int goodsID) {
        this.goodsID = goodsID;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getGuiGe() {
        return guiGe;
    }

    public void setGuiGe(String guiGe) {
        this.guiGe = guiGe;
    }

    /**
     * A double, so toString prints it through Double.toString: a price set to 12 appears as
     * discountPrice=12.0, and 9.9 appears as discountPrice=9.9.
     */
    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public int getChengTuanRenShu() {
        return chengTuanRenShu;
    }

    public void setChengTuanRenShu(int chengTuanRenShu) {
        this.chengTuanRenShu = chengTuanRenShu;
    }

    /**
     * Stored independently of chengTuanRenShu. The class never compares the two, so any pair of
     * values is accepted, including a joined count larger than the group size.
     */
    public int getYiTuanRenShu() {
        return yiTuanRenShu;
    }

    public void setYiTuanRenShu(int yiTuanRenShu) {
        this.yiTuanRenShu = yiTuanRenShu;
    }

    public int getDigit() {
        return digit;
    }

    public void setDigit(int digit) {
        this.digit = digit;
    }

    public String getStartDatetime() {
        return startDatetime;
    }

    public void setStartDatetime(String startDatetime) {
        this.startDatetime = startDatetime;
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

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public String getReceive() {
        return receive;
    }

    public void setReceive(String receive) {
        this.receive = receive;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getSaleType() {
        return saleType;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    /**
     * Shows every field in a fixed order, matching the declarations except payType, shopPhone and
     * groupBuyDetailsKeyID, which come last. A field added to the class appears here only if it is
     * added to this chain by hand.
     */
    @Override
    public String toString() {
        // Wraps String fields in single quotes and prints numbers bare. A null String prints as
        // the word null inside the quotes, e.g. goodsName='null', so an empty value and a missing
        // one look different.
        return "TuangouContentModel{" +
                "keyID=" + keyID +
                ", addressID='" + addressID + '\'' +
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
                ", userName='" + userName + '\'' +
                ", userImage='" + userImage + '\'' +
                ", receiveAddress='" + receiveAddress + '\'' +
                ", receive='" + receive + '\'' +
                ", receivePhone='" + receivePhone + '\'' +
                ", shopName='" + shopName + '\'' +
                ", saleType=" + saleType +
                ", payType='" + payType + '\'' +
                ", shopPhone='" + shopPhone + '\'' +
                ", groupBuyDetailsKeyID=" + groupBuyDetailsKeyID +
                '}';
    }
}
