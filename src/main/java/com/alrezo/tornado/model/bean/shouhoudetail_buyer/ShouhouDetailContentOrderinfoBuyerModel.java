/*
 * Holds one flat, mutable record of order, goods, shop, payment, delivery and buyer values as
 * ints, doubles and strings. It has no logic beyond field access and a text dump. Callers fill it
 * through setters or a field-based mapper and read it back through getters. Nothing here
 * validates, converts or links fields, so every rule about their values lives in the code that
 * fills or reads the object. The remark value can be reached through two accessor pairs, toString
 * prints most fields but not all, and because the class is Serializable its field set is part of
 * any serialized form.
 */
package com.alrezo.tornado.model.bean.shouhoudetail_buyer;

import java.io.Serializable;

/**
 * Implementing Serializable without a declared serialVersionUID means Java computes the stream
 * identifier from the class structure. Adding, removing, renaming or retyping any field, including
 * the deprecated one below, changes that identifier, and previously serialized instances then fail
 * to deserialize with InvalidClassException.
 */
public class ShouhouDetailContentOrderinfoBuyerModel implements Serializable
{
    /**
     * Unset fields keep Java defaults: 0 for int, 0.0 for double and null for String. A getter
     * therefore cannot tell a zero sent by the source from a value that was never set. None of the
     * setters check ranges or nulls.
     */
    private int keyID;
    private int typeID;
    private int cartKeyID;
    private int docItem;
    private int userID;
    private int merchantID;
    /**
     * refundMoney, goodsPrice, discountPrice, totalMoney and baoZhengJin are the only double
     * fields. postAge, discountCoupon and jiFen are ints, so they cannot hold a fraction, and
     * assigning a double to them needs an explicit cast that truncates, for example (int) 9.9
     * gives 9.
     */
    private double refundMoney;
    /**
     * groupBuyDetailsKeyID is a String although it ends in ID like the int fields above, and
     * merchantUserID and transactionID are Strings too. Comparing them with the int IDs needs a
     * conversion, and Integer.parseInt throws NumberFormatException on text that is not a whole
     * number.
     */
    private String groupBuyDetailsKeyID;
    private String unionOrderNo;
    private String orderNo;
    private String weiKuanOrderNo;
    private int goodsID;
    private String goodsName;
    private String goodsImg;
    private int saleType;
    private String unit;
    private String guiGe;
    private double goodsPrice;
    private double discountPrice;
    private int digit;
    private int postAge;
    /**
     * isUseJiFen and the other fields named is..., such as isPayWeiKuan, isJieSuan and
     * isCompleteSpellGroup, are ints rather than booleans. Nothing in this class limits them to
     * particular values, so any int is stored as given.
     */
    private int isUseJiFen;
    private int jiFen;
    private int yuShouYuFuKuan;
    private int isAcceptYuShou;
    private int isPayWeiKuan;
    /**
     * Every date and time in the class, from yuShouJiaoQiDate through finishDatetime, along with
     * peiSongTime, is kept as raw text with no parsing or format check. Sorting or comparing them
     * as strings matches time order only when the source uses one fixed, zero-padded format.
     */
    private String yuShouJiaoQiDate;
    private int discountCouponID;
    private int discountCoupon;
    private double totalMoney;
    private int yongJinBiLi;
    private String userLiuYan;
    /**
     * mRemark is the only field with two accessor pairs: getRemark/setRemark and
     * getmRemark/setmRemark both read and write it, so a value set through either pair is seen by
     * both. Under JavaBeans introspection these pairs expose two property names, remark and
     * mRemark, backed by one field.
     */
    private String mRemark;
    private String peiSongTime;
    private String receive;
    private String receivePhone;
    private String receiveAddress;
    /**
     * state is an int while states, further down, is a String. The class does not derive one from
     * the other, so each must be set on its own.
     */
    private int state;
    private String createtime;
    private String payDatetime;
    private String payType;
    private String payNunber;
    private String wuLiuType;
    private String wuLiuNo;
    private String faHuoDatetime;
    private String transactionID;
    private String shouHuoDatetime;
    private String reviewDatetime;
    private String finishDatetime;
    private int isJieSuan;
    private int isSureAftermarket;
    private int isAfterMake;
    private int shouHouState;
    /**
     * Shop and goods figures such as shopName, xiaoLiang, goodsStock and goodsReviewNum sit in the
     * same flat record as the order values. The class keeps no link between them, so changing one
     * never refreshes another.
     */
    private String shopName;
    private int xiaoLiang;
    private int shouCang;
    private int goodsStock;
    private int goodsReviewNum;
    private double baoZhengJin;
    private String shopPhone;
    private String wuLiuTypeName;
    private String states;
    private String payTypeName;
    private String merchantUserID;
    private int isCompleteSpellGroup;
    private String userName;
    private String userImg;
    private String timUserM;
    /**
     * timUserM, userImg and shopLogo are declared with their accessors ahead of the remaining
     * getters, together with the timUser field below. timUserM is a String while timUser is an
     * int, so they cannot be copied into each other without conversion.
     */
    private String shopLogo;

    public String getTimUserM() {
        return timUserM;
    }

    public void setTimUserM(String timUserM) {
        this.timUserM = timUserM;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    @Deprecated
    private int timUser;

    public int getTimUser() {
        return timUser;
    }

    public void setTimUser(int timUser) {
        this.timUser = timUser;
    }

    /**
     * getRemark and setRemark are aliases of getmRemark and setmRemark further down. Any change to
     * how the remark is stored has to keep both pairs pointing at mRemark, or the two property
     * names will drift apart.
     */
    public String getRemark() {
        return mRemark;
    }

    public void setRemark(String remark) {
        this.mRemark = remark;
    }

    /**
     * Builds the text by concatenation, one name=value pair per field, with String values wrapped
     * in single quotes and null printed as the word null. For example, a null orderNo prints as
     * orderNo='null', which looks like a real value. Doubles go through Double.toString, so 100
     * prints as 100.0 and 1e7 as 1.0E7. The remark appears under the field name mRemark,
     * refundMoney is printed near the end rather than in declaration order, and timUserM, shopLogo
     * and timUser are left out. The receiver's phone and address are printed verbatim.
     */
    @Override
    public String toString() {
        return "ShouhouDetailContentOrderinfoBuyerModel{" +
                "keyID=" + keyID +
                ", typeID=" + typeID +
                ", cartKeyID=" + cartKeyID +
                ", docItem=" + docItem +
                ", userID=" + userID +
                ", merchantID=" + merchantID +
                ", groupBuyDetailsKeyID='" + groupBuyDetailsKeyID + '\'' +
                ", unionOrderNo='" + unionOrderNo + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", weiKuanOrderNo='" + weiKuanOrderNo + '\'' +
                ", goodsID=" + goodsID +
                ", goodsName='" + goodsName + '\'' +
                ", goodsImg='" + goodsImg + '\'' +
                ", saleType=" + saleType +
                ", unit='" + unit + '\'' +
                ", guiGe='" + guiGe + '\'' +
                ", goodsPrice=" + goodsPrice +
                ", discountPrice=" + discountPrice +
                ", digit=" + digit +
                ", postAge=" + postAge +
                ", isUseJiFen=" + isUseJiFen +
                ", jiFen=" + jiFen +
                ", yuShouYuFuKuan=" + yuShouYuFuKuan +
                ", isAcceptYuShou=" + isAcceptYuShou +
                ", isPayWeiKuan=" + isPayWeiKuan +
                ", yuShouJiaoQiDate='" + yuShouJiaoQiDate + '\'' +
                ", discountCouponID=" + discountCouponID +
                ", discountCoupon=" + discountCoupon +
                ", totalMoney=" + totalMoney +
                ", yongJinBiLi=" + yongJinBiLi +
                ", userLiuYan='" + userLiuYan + '\'' +
                ", mRemark='" + mRemark + '\'' +
                ", peiSongTime='" + peiSongTime + '\'' +
                ", receive='" + receive + '\'' +
                ", receivePhone='" + receivePhone + '\'' +
                ", receiveAddress='" + receiveAddress + '\'' +
                ", state=" + state +
                ", createtime='" + createtime + '\'' +
                ", payDatetime='" + payDatetime + '\'' +
                ", payType='" + payType + '\'' +
                ", payNunber='" + payNunber + '\'' +
                ", wuLiuType='" + wuLiuType + '\'' +
                ", wuLiuNo='" + wuLiuNo + '\'' +
                ", faHuoDatetime='" + faHuoDatetime + '\'' +
                ", transactionID='" + transactionID + '\'' +
                ", shouHuoDatetime='" + shouHuoDatetime + '\'' +
                ", reviewDatetime='" + reviewDatetime + '\'' +
                ", finishDatetime='" + finishDatetime + '\'' +
                ", isJieSuan=" + isJieSuan +
                ", isSureAftermarket=" + isSureAftermarket +
                ", isAfterMake=" + isAfterMake +
                ", shouHouState=" + shouHouState +
                ", shopName='" + shopName + '\'' +
                ", xiaoLiang=" + xiaoLiang +
                ", shouCang=" + shouCang +
                ", goodsStock=" + goodsStock +
                ", goodsReviewNum=" + goodsReviewNum +
                ", baoZhengJin=" + baoZhengJin +
                ", shopPhone='" + shopPhone + '\'' +
                ", wuLiuTypeName='" + wuLiuTypeName + '\'' +
                ", states='" + states + '\'' +
                ", payTypeName='" + payTypeName + '\'' +
                ", merchantUserID='" + merchantUserID + '\'' +
                ", isCompleteSpellGroup=" + isCompleteSpellGroup +
                ", refundMoney=" + refundMoney +
                ", userName='" + userName + '\'' +
                ", userImg='" + userImg + '\'' +
                '}';
    }

    /**
     * The accessors from here on are one-line reads and writes in roughly declaration order, with
     * getUserName/setUserName placed between getKeyID and setKeyID. None of them copy, trim or
     * validate the value.
     */
    public int getKeyID() {
        return keyID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setKeyID(int keyID) {
        this.keyID = keyID;
    }

    public int getTypeID() {
        return typeID;
    }

    public void setTypeID(int typeID) {
        this.typeID = typeID;
    }

    public int getCartKeyID() {
        return cartKeyID;
    }

    public void setCartKeyID(int cartKeyID) {
        this.cartKeyID = cartKeyID;
    }

    public int getDocItem() {
        return docItem;
    }

    public void setDocItem(int docItem) {
        this.docItem = docItem;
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

    /**
     * refundMoney is declared right after merchantID but printed near the end by toString. Its
     * accessors return and store the double unchanged, with no rounding to any number of decimal
     * places.
     */
    public double getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(double refundMoney) {
        this.refundMoney = refundMoney;
    }

    public String getGroupBuyDetailsKeyID() {
        return groupBuyDetailsKeyID;
    }

    public void setGroupBuyDetailsKeyID(String groupBuyDetailsKeyID) {
        this.groupBuyDetailsKeyID = groupBuyDetailsKeyID;
    }

    public String getUnionOrderNo() {
        return unionOrderNo;
    }

    public void setUnionOrderNo(String unionOrderNo) {
        this.unionOrderNo = unionOrderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getWeiKuanOrderNo() {
        return weiKuanOrderNo;
    }

    public void setWeiKuanOrderNo(String weiKuanOrderNo) {
        this.weiKuanOrderNo = weiKuanOrderNo;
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

    public int getSaleType() {
        return saleType;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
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

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public int getDigit() {
        return digit;
    }

    public void setDigit(int digit) {
        this.digit = digit;
    }

    public int getPostAge() {
        return postAge;
    }

    public void setPostAge(int postAge) {
        this.postAge = postAge;
    }

    public int getIsUseJiFen() {
        return isUseJiFen;
    }

    public void setIsUseJiFen(int isUseJiFen) {
        this.isUseJiFen = isUseJiFen;
    }

    public int getJiFen() {
        return jiFen;
    }

    public void setJiFen(int jiFen) {
        this.jiFen = jiFen;
    }

    public int getYuShouYuFuKuan() {
        return yuShouYuFuKuan;
    }

    public void setYuShouYuFuKuan(int yuShouYuFuKuan) {
        this.yuShouYuFuKuan = yuShouYuFuKuan;
    }

    public int getIsAcceptYuShou() {
        return isAcceptYuShou;
    }

    public void setIsAcceptYuShou(int isAcceptYuShou) {
        this.isAcceptYuShou = isAcceptYuShou;
    }

    public int getIsPayWeiKuan() {
        return isPayWeiKuan;
    }

    public void setIsPayWeiKuan(int isPayWeiKuan) {
        this.isPayWeiKuan = isPayWeiKuan;
    }

    public String getYuShouJiaoQiDate() {
        return yuShouJiaoQiDate;
    }

    public void setYuShouJiaoQiDate(String yuShouJiaoQiDate) {
        this.yuShouJiaoQiDate = yuShouJiaoQiDate;
    }

    public int getDiscountCouponID() {
        return discountCouponID;
    }

    public void setDiscountCouponID(int discountCouponID) {
        this.discountCouponID = discountCouponID;
    }

    public int getDiscountCoupon() {
        return discountCoupon;
    }

    public void setDiscountCoupon(int discountCoupon) {
        this.discountCoupon = discountCoupon;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getYongJinBiLi() {
        return yongJinBiLi;
    }

    public void setYongJinBiLi(int yongJinBiLi) {
        this.yongJinBiLi = yongJinBiLi;
    }

    public String getUserLiuYan() {
        return userLiuYan;
    }

    public void setUserLiuYan(String userLiuYan) {
        this.userLiuYan = userLiuYan;
    }

    /**
     * getmRemark yields the bean property name mRemark, because a name whose first letter is
     * lowercase keeps that letter and so is not decapitalized any further, while getRemark above
     * yields remark. A tool that maps by property name therefore sees two entries with the same
     * value: setRemark("x") makes both getRemark and getmRemark return x.
     */
    public String getmRemark() {
        return mRemark;
    }

    public void setmRemark(String mRemark) {
        this.mRemark = mRemark;
    }

    public String getPeiSongTime() {
        return peiSongTime;
    }

    public void setPeiSongTime(String peiSongTime) {
        this.peiSongTime = peiSongTime;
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

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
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

    public String getPayDatetime() {
        return payDatetime;
    }

    public void setPayDatetime(String payDatetime) {
        this.payDatetime = payDatetime;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * The field and both accessors share the name payNunber, so renaming any one of them alone
     * breaks the property match between field, getter and setter.
     */
    public String getPayNunber() {
        return payNunber;
    }

    public void setPayNunber(String payNunber) {
        this.payNunber = payNunber;
    }

    public String getWuLiuType() {
        return wuLiuType;
    }

    public void setWuLiuType(String wuLiuType) {
        this.wuLiuType = wuLiuType;
    }

    public String getWuLiuNo() {
        return wuLiuNo;
    }

    public void setWuLiuNo(String wuLiuNo) {
        this.wuLiuNo = wuLiuNo;
    }

    public String getFaHuoDatetime() {
        return faHuoDatetime;
    }

    public void setFaHuoDatetime(String faHuoDatetime) {
        this.faHuoDatetime = faHuoDatetime;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public String getShouHuoDatetime() {
        return shouHuoDatetime;
    }

    public void setShouHuoDatetime(String shouHuoDatetime) {
        this.shouHuoDatetime = shouHuoDatetime;
    }

    public String getReviewDatetime() {
        return reviewDatetime;
    }

    public void setReviewDatetime(String reviewDatetime) {
        this.reviewDatetime = reviewDatetime;
    }

    public String getFinishDatetime() {
        return finishDatetime;
    }

    public void setFinishDatetime(String finishDatetime) {
        this.finishDatetime = finishDatetime;
    }

    public int getIsJieSuan() {
        return isJieSuan;
    }

    public void setIsJieSuan(int isJieSuan) {
        this.isJieSuan = isJieSuan;
    }

    public int getIsSureAftermarket() {
        return isSureAftermarket;
    }

    public void setIsSureAftermarket(int isSureAftermarket) {
        this.isSureAftermarket = isSureAftermarket;
    }

    public int getIsAfterMake() {
        return isAfterMake;
    }

    public void setIsAfterMake(int isAfterMake) {
        this.isAfterMake = isAfterMake;
    }

    public int getShouHouState() {
        return shouHouState;
    }

    public void setShouHouState(int shouHouState) {
        this.shouHouState = shouHouState;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getXiaoLiang() {
        return xiaoLiang;
    }

    public void setXiaoLiang(int xiaoLiang) {
        this.xiaoLiang = xiaoLiang;
    }

    public int getShouCang() {
        return shouCang;
    }

    public void setShouCang(int shouCang) {
        this.shouCang = shouCang;
    }

    public int getGoodsStock() {
        return goodsStock;
    }

    public void setGoodsStock(int goodsStock) {
        this.goodsStock = goodsStock;
    }

    public int getGoodsReviewNum() {
        return goodsReviewNum;
    }

    public void setGoodsReviewNum(int goodsReviewNum) {
        this.goodsReviewNum = goodsReviewNum;
    }

    public double getBaoZhengJin() {
        return baoZhengJin;
    }

    public void setBaoZhengJin(double baoZhengJin) {
        this.baoZhengJin = baoZhengJin;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public String getWuLiuTypeName() {
        return wuLiuTypeName;
    }

    public void setWuLiuTypeName(String wuLiuTypeName) {
        this.wuLiuTypeName = wuLiuTypeName;
    }

    /**
     * states is held separately from the int state above and from payTypeName and wuLiuTypeName.
     * Setting a code field such as payType does not fill its name counterpart, so both must be
     * supplied by the caller.
     */
    public String getStates() {
        return states;
    }

    public void setStates(String states) {
        this.states = states;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public String getMerchantUserID() {
        return merchantUserID;
    }

    public void setMerchantUserID(String merchantUserID) {
        this.merchantUserID = merchantUserID;
    }

    /**
     * isCompleteSpellGroup closes the accessor list. Like the other int flags, it stores and
     * returns any int unchanged.
     */
    public int getIsCompleteSpellGroup() {
        return isCompleteSpellGroup;
    }

    public void setIsCompleteSpellGroup(int isCompleteSpellGroup) {
        this.isCompleteSpellGroup = isCompleteSpellGroup;
    }
}
