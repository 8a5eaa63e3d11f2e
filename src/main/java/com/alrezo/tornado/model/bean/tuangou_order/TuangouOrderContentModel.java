/*
 * Carries one group-buy order record as a mutable bean extending BaseAbsModel, with goods, group
 * progress, delivery, payment and after-sale details. Every field declared here has a plain getter
 * and setter with no validation, conversion or cross-field logic, so amounts, states and times
 * hold exactly what callers set. Many fields are typed Object, so they accept any value, and
 * readers must check the runtime type before using one. Unset primitives read as 0 or 0.0, and
 * unset references read as null.
 */
package com.alrezo.tornado.model.bean.tuangou_order;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Declares no constructor, so Java supplies the no-argument one, which calls BaseAbsModel's
 * no-argument constructor before any field here is initialized.
 */
public class TuangouOrderContentModel extends BaseAbsModel {
    private int keyID;
    /**
     * An int here, whereas TuangouContentModel keeps addressID as a String; an unset value reads
     * 0, which cannot be told apart from an explicit 0.
     */
    private int addressID;
    /**
     * Typed Object, so setShouHouState stores any value, e.g. an Integer or a String, and the
     * getter returns it unchanged. Callers need an instanceof check or a cast, and a cast to the
     * wrong type throws ClassCastException.
     */
    private Object shouHouState;
    /**
     * Its accessors sit near the end of the class; in Java, the placement of fields and methods
     * has no effect on behavior.
     */
    private int commodityDetailsKeyID;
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
     * Plain Strings with no parsing or format check, so any text, including null, is accepted.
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
    /**
     * 用户留言
     */
    private String userLiuYan;
    /**
     * Object here, while TuangouContentModel types payType as String; assigning getPayType() to a
     * String needs a cast.
     */
    private Object payType;
    private Object groupTime;
    private String userName;
    private String userImage;
    private String receiveAddress;
    private String receive;
    private String receivePhone;
    /**
     * Object, unlike the String shopName in TuangouContentModel, so the same rule applies: callers
     * must check the type before treating it as text.
     */
    private Object shopName;

    /**
     * Defaults to 0 when unset; no initializer is given.
     */
    private int saleType;
    private Object payPwd;

    private Object isSureAftermarket;
    private Object isAfterMake;

    public Object getShouHouState() {
        return shouHouState;
    }

    public void setShouHouState(Object shouHouState) {
        this.shouHouState = shouHouState;
    }

    public Object getMerchantUserID() {
        return merchantUserID;
    }

    public void setMerchantUserID(Object merchantUserID) {
        this.merchantUserID = merchantUserID;
    }

    /**
     * Declared between accessors; like every field here, it is reachable only through its getter
     * and setter.
     */
    private Object merchantUserID;
    public Object getIsSureAftermarket() {
        return isSureAftermarket;
    }

    public void setIsSureAftermarket(Object isSureAftermarket) {
        this.isSureAftermarket = isSureAftermarket;
    }

    public Object getIsAfterMake() {
        return isAfterMake;
    }

    public void setIsAfterMake(Object isAfterMake) {
        this.isAfterMake = isAfterMake;
    }


    /**
     * Object, whereas TuangouContentModel declares shopPhone as String, so values copied between
     * the two classes need a type check or conversion.
     */
    private Object shopPhone;

    private Object residueGroupByUserNum;
    /**
     * A plain int that nothing here counts down or derives from startDatetime or endDatetime; it
     * changes only when setResidueTime is called.
     */
    private int residueTime;

    private Object groupBookingUserInfo;

    /**
     * Separate from groupBuyKeyID below. Both are ints that read 0 until set, and neither setter
     * touches the other.
     */
    private int groupBuyDetailsKeyID;
    private Object payTypeName;
    private String specificationDescribe;
    private String specificationImg;
    /**
     * Stored alongside specificationDescribe and specificationImg with no link enforced: setting
     * one of the three leaves the other two as they were.
     */
    private int goodsMultiSpecificationKeyID;

    public int getKeyID() {
        return keyID;
    }

    public void setKeyID(int keyID) {
        this.keyID = keyID;
    }

    public int getAddressID() {
        return addressID;
    }

    public void setAddressID(int addressID) {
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

    public String getUserLiuYan() {
        return userLiuYan;
    }

    public void setUserLiuYan(String userLiuYan) {
        this.userLiuYan = userLiuYan;
    }

    public Object getPayType() {
        return payType;
    }

    public void setPayType(Object payType) {
        this.payType = payType;
    }

    public Object getGroupTime() {
        return groupTime;
    }

    public void setGroupTime(Object groupTime) {
        this.groupTime = groupTime;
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

    public Object getShopName() {
        return shopName;
    }

    public void setShopName(Object shopName) {
        this.shopName = shopName;
    }

    public int getSaleType() {
        return saleType;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public Object getPayPwd() {
        return payPwd;
    }

    public void setPayPwd(Object payPwd) {
        this.payPwd = payPwd;
    }

    public Object getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(Object shopPhone) {
        this.shopPhone = shopPhone;
    }

    public Object getResidueGroupByUserNum() {
        return residueGroupByUserNum;
    }

    public void setResidueGroupByUserNum(Object residueGroupByUserNum) {
        this.residueGroupByUserNum = residueGroupByUserNum;
    }

    public int getResidueTime() {
        return residueTime;
    }

    public void setResidueTime(int residueTime) {
        this.residueTime = residueTime;
    }

    public Object getGroupBookingUserInfo() {
        return groupBookingUserInfo;
    }

    public void setGroupBookingUserInfo(Object groupBookingUserInfo) {
        this.groupBookingUserInfo = groupBookingUserInfo;
    }

    public int getGroupBuyDetailsKeyID() {
        return groupBuyDetailsKeyID;
    }

    public void setGroupBuyDetailsKeyID(int groupBuyDetailsKeyID) {
        this.groupBuyDetailsKeyID = groupBuyDetailsKeyID;
    }

    public Object getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(Object payTypeName) {
        this.payTypeName = payTypeName;
    }

    public String getSpecificationDescribe() {
        return specificationDescribe;
    }

    public void setSpecificationDescribe(String specificationDescribe) {
        this.specificationDescribe = specificationDescribe;
    }

    public String getSpecificationImg() {
        return specificationImg;
    }

    public void setSpecificationImg(String specificationImg) {
        this.specificationImg = specificationImg;
    }

    public int getGoodsMultiSpecificationKeyID() {
        return goodsMultiSpecificationKeyID;
    }

    public void setGoodsMultiSpecificationKeyID(int goodsMultiSpecificationKeyID) {
        this.goodsMultiSpecificationKeyID = goodsMultiSpecificationKeyID;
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

    public String getWuLiuTypeName() {
        return wuLiuTypeName;
    }

    public void setWuLiuTypeName(String wuLiuTypeName) {
        this.wuLiuTypeName = wuLiuTypeName;
    }


    /**
     * The logistics fields are independent Strings. wuLiuTypeName is not derived from wuLiuType
     * here, so updating one leaves the other unchanged.
     */
    private String wuLiuType;
    private String wuLiuNo;
    private String faHuoDatetime;
    private String wuLiuTypeName;

    /**
     * Separate doubles: neither setter recalculates the other. Because they are doubles, decimal
     * amounts such as 0.1 are held only approximately.
     */
    private double totalMoney;
    private double modifyAfterPrice;

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public double getModifyAfterPrice() {
        return modifyAfterPrice;
    }

    public void setModifyAfterPrice(double modifyAfterPrice) {
        this.modifyAfterPrice = modifyAfterPrice;
    }

    /**
     * An int that reads 0 when unset. It is not tied to completeDateTime, which is an Object and
     * can be null while this holds any value.
     */
    private int completeState;

    public int getCompleteState() {
        return completeState;
    }

    public void setCompleteState(int completeState) {
        this.completeState = completeState;
    }

    public double getHighestAmount() {
        return highestAmount;
    }

    public void setHighestAmount(double highestAmount) {
        this.highestAmount = highestAmount;
    }

    /**
     * No check ties this to totalMoney or modifyAfterPrice, so any double is stored, including a
     * negative value or one smaller than either of them.
     */
    private double highestAmount;

    public Object getPayDatetime() {
        return payDatetime;
    }

    public void setPayDatetime(Object payDatetime) {
        this.payDatetime = payDatetime;
    }

    /**
     * Typed Object, unlike the String time fields such as createtime and shouHuoDatetime, so its
     * runtime type must be checked before it is formatted or compared.
     */
    private Object payDatetime;

    public Object getNowType() {
        return nowType;
    }

    public void setNowType(Object nowType) {
        this.nowType = nowType;
    }

    private Object nowType;

    /**
     * Reads 0 until set. The class has no logic linking it to groupBuyDetailsKeyID or goodsID.
     */
    private int groupBuyKeyID;

    public int getGroupBuyKeyID() {
        return groupBuyKeyID;
    }

    public void setGroupBuyKeyID(int groupBuyKeyID) {
        this.groupBuyKeyID = groupBuyKeyID;
    }

    public Object getAfterSaleState() {
        return afterSaleState;
    }

    public void setAfterSaleState(Object afterSaleState) {
        this.afterSaleState = afterSaleState;
    }

    public Object getOperationDateTime() {
        return operationDateTime;
    }

    public void setOperationDateTime(Object operationDateTime) {
        this.operationDateTime = operationDateTime;
    }

    public Object getPostageState() {
        return postageState;
    }

    public void setPostageState(Object postageState) {
        this.postageState = postageState;
    }

    public String getShouHuoDatetime() {
        return shouHuoDatetime;
    }

    public void setShouHuoDatetime(String shouHuoDatetime) {
        this.shouHuoDatetime = shouHuoDatetime;
    }

    public Object getNoNeedLogisticsReason() {
        return noNeedLogisticsReason;
    }

    public void setNoNeedLogisticsReason(Object noNeedLogisticsReason) {
        this.noNeedLogisticsReason = noNeedLogisticsReason;
    }

    public Object getShohou() {
        return shohou;
    }

    public void setShohou(Object shohou) {
        this.shohou = shohou;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public Object getTimUserM() {
        return timUserM;
    }

    public void setTimUserM(Object timUserM) {
        this.timUserM = timUserM;
    }

    /**
     * These Object fields store whatever is passed to their setters, without conversion, and
     * return null when never set.
     */
    private Object afterSaleState;

    private Object operationDateTime;

    private Object postageState;

    /**
     * A String, while the neighbouring operationDateTime and completeDateTime are Objects, so the
     * time fields in this class do not share one type.
     */
    private String shouHuoDatetime;

    private Object noNeedLogisticsReason;
    private Object shohou;
    /**
     * A plain int that reads 0 when unset; no accepted range is enforced.
     */
    private int tag;
    private Object timUserM;

    public int getCommodityDetailsKeyID() {
        return commodityDetailsKeyID;
    }

    public void setCommodityDetailsKeyID(int commodityDetailsKeyID) {
        this.commodityDetailsKeyID = commodityDetailsKeyID;
    }

    public Object getGroupBuyNumber() {
        return groupBuyNumber;
    }

    public void setGroupBuyNumber(Object groupBuyNumber) {
        this.groupBuyNumber = groupBuyNumber;
    }

    public int getGroupStatus() {
        return groupStatus;
    }

    public void setGroupStatus(int groupStatus) {
        this.groupStatus = groupStatus;
    }

    public Object getCompleteDateTime() {
        return completeDateTime;
    }

    public void setCompleteDateTime(Object completeDateTime) {
        this.completeDateTime = completeDateTime;
    }

    /**
     * Declared after their accessors near the end. groupStatus is an int that reads 0 when unset
     * and is kept separately from state; neither setter changes the other.
     */
    private Object completeDateTime;
    private Object groupBuyNumber;
    private int groupStatus;
}
