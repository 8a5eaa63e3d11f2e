/*
 * Holds one order record as a mutable, serializable data object: a flat set of private fields,
 * each read by a getter and overwritten by a setter with no checks, plus one nested list of user
 * models and one nested model reached through `shohou`. Nothing is computed from the fields, and
 * no setter touches any field but its own. A few fields can be reached through more than one
 * accessor pair, so writes through any of them land in the same slot. Fields hold Java defaults
 * (0, 0.0, false, null) until set, except the user list, which starts empty. `toString` prints
 * most, but not all, fields for logging.
 */
package com.alrezo.model.bean.ShouHouManager;

import com.alrezo.model.bean.ungroupdetail.UnGroupDetailContentUserModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Default Java serialization applies because no serialVersionUID, writeObject or readObject is
 * declared, so the JVM derives the version from the class shape; adding, removing or retyping a
 * member changes it, and streams written before the change fail to read back with
 * InvalidClassException. Every non-transient field is written, so the objects held in the list and
 * in `shohou` must also be serializable at run time, or writing throws NotSerializableException.
 */
public class OrderListContentDataModel implements Serializable {
    /**
     * activityLimit, inventory, salesVolume and groupBuyKeyID are not part of toString, so their
     * values show only through their getters.
     */
    private int activityLimit;


    /**
     * inventory is kept apart from goodsStock further down; setting one never changes the other.
     */
    private int inventory;
    /**
     * salesVolume is independent of xiaoLiang; each holds only what its own setter wrote.
     */
    private int salesVolume;
    private int groupBuyKeyID;
    /**
     * Three accessor pairs share this field: getRemark/setRemark, getmRemark/setmRemark and
     * getMRemark/setMRemark; whichever setter ran last decides what all three getters return.
     * toString prints it under the label mRemark.
     */
    private String mRemark;

    /**
     * specificationDescribe, specificationImg and goodsMultiSpecificationKeyID are left out of
     * toString.
     */
    private String specificationDescribe;
    private String specificationImg;
    private int goodsMultiSpecificationKeyID;
    /**
     * Printed by toString through Double.toString, so a value of 100 appears as 100.0.
     */
    private double highestAmount;


    /**
     * state is the last entry toString prints, just before the closing brace.
     */
    private int state;
    private int groupBuyState;
    private int completeState;
    private int merchantUserID;
    private String merchantUserName;
    /**
     * Held as a long, so values above 2147483647 fit without overflow, unlike the int fields
     * around it.
     */
    private long deliveryRemainingTime;
    private int groupBuyDetailsKeyID;
    private String shopLogo;
    /**
     * Reached by two accessor pairs, getIsSureAftermarket/setIsSureAftermarket and
     * isSureAftermarket()/setSureAftermarket; both pairs read and write this one int.
     */
    private int isSureAftermarket;

    private String payTypeName;
    private String wuLiuTypeName;

    /**
     * chengTuanRenShu and yiTuanRenShu are independent ints; the class keeps no relation between
     * them and stores whatever each setter receives.
     */
    private int chengTuanRenShu;
    private int yiTuanRenShu;

    private String startDatetime;
    private String payDepositDatetime;
    private String payTailDatetime;
    private String endDatetime;
    private String userName;
    private String userImg;
    private int residueGroupByUserNum;
    private long residueTime;
    /**
     * payInFullState, activityStartTime and activityEndTime are not printed by toString.
     */
    private int payInFullState;
    private String activityStartTime;
    private String activityEndTime;
    /**
     * Starts as an empty ArrayList, so a fresh instance returns a non-null, empty list from its
     * getter. Once the setter is given null, the getter returns null and toString prints
     * groupBookingUserInfo=null.
     */
    private List<UnGroupDetailContentUserModel> groupBookingUserInfo = new ArrayList<>();


    private int keyID;
    private int typeID;
    private int cartKeyID;
    private int docItem;
    private int userID;
    private int merchantID;
    private String unionOrderNo;
    private String orderNo;
    private String weiKuanOrderNo;
    private int goodsID;
    private String goodsName;
    private String goodsImg;
    private int saleType;
    private String unit;
    private String guiGe;
    /**
     * Stored as float, which holds about seven significant decimal digits, while discountPrice,
     * totalMoney and highestAmount are double; two setter overloads, one for float and one for
     * int, both write here.
     */
    private float goodsPrice;
    /**
     * When this is combined with goodsPrice in arithmetic, the float is widened to double first,
     * and 0.1f then becomes 0.10000000149011612, not 0.1.
     */
    private double discountPrice;
    private int digit;
    private int postAge;
    private int isUseJiFen;
    private int jiFen;
    private int yuShouYuFuKuan;
    private int isAcceptYuShou;
    private int isPayWeiKuan;
    private String yuShouJiaoQiDate;
    private int discountCouponID;
    private int discountCoupon;
    /**
     * The class computes nothing from goodsPrice, digit, discountPrice or postAge; totalMoney
     * holds only the value last passed to its setter.
     */
    private double totalMoney;
    private int yongJinBiLi;
    private String userLiuYan;
    private String peiSongTime;
    private String receive;
    private String receivePhone;
    private String receiveAddress;
    private String createtime;
    private String payDatetime;
    private String payType;
    private String wuLiuType;
    private String wuLiuNo;
    private String faHuoDatetime;
    private String transactionID;
    private String shouHuoDatetime;
    private String reviewDatetime;
    private String finishDatetime;
    private int isJieSuan;
    private String shopName;
    /**
     * xiaoLiang, shouCang, goodsStock and goodsReviewNum are plain stored ints with no link to the
     * similar fields declared higher up.
     */
    private int xiaoLiang;
    private int shouCang;
    private int goodsStock;
    private int goodsReviewNum;
    /**
     * Float like goodsPrice; toString prints it through Float.toString, so 50 appears as 50.0.
     */
    private float baoZhengJin;
    private String shopPhone;
    private int isAfterMake;//是否做过售后
    private int shouHouState;//售后状态
    /**
     * Its accessors are isSeeLogistics() and setSeeLogistics, so JavaBeans introspection names the
     * property seeLogistics; toString, though, labels it isSeeLogistics. It reads false until set.
     */
    private boolean isSeeLogistics;

    public int getPayInFullState() {
        return payInFullState;
    }

    public void setPayInFullState(int payInFullState) {
        this.payInFullState = payInFullState;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public void setActivityStartTime(String activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    /**
     * Declared among the methods, but field position does not matter here: with no initializer it
     * starts null like the others. It is not printed by toString.
     */
    private String activityConsumeTime;

    public String getActivityAdImg() {
        return activityAdImg;
    }

    public void setActivityAdImg(String activityAdImg) {
        this.activityAdImg = activityAdImg;
    }

    public String getActivityConsumeTime() {
        return activityConsumeTime;
    }

    public void setActivityConsumeTime(String activityConsumeTime) {
        this.activityConsumeTime = activityConsumeTime;
    }

    /**
     * The getter above reads this field before its declaration in the source, which Java allows
     * for methods. activityAdImg is not printed by toString.
     */
    private String activityAdImg;
    /**
     * sweepGoodsTag and canRetreat are not printed by toString, and neither setter limits them to
     * the values named in their notes.
     */
    private int sweepGoodsTag;//0-无券核销，1-有券核销
    private int canRetreat;//是否可以退团： 1-可以；0-不可以 拼团此字段才有作用

    public int getCanRetreat() {
        return canRetreat;
    }

    public void setCanRetreat(int canRetreat) {
        this.canRetreat = canRetreat;
    }

    public int getSweepGoodsTag() {
        return sweepGoodsTag;
    }

    public void setSweepGoodsTag(int sweepGoodsTag) {
        this.sweepGoodsTag = sweepGoodsTag;
    }

    public int getActivityLimit() {
        return activityLimit;
    }

    public void setActivityLimit(int activityLimit) {
        this.activityLimit = activityLimit;
    }

    public int getInventory() {
        return inventory;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public int getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(int salesVolume) {
        this.salesVolume = salesVolume;
    }

    public int getGroupBuyKeyID() {
        return groupBuyKeyID;
    }

    public void setGroupBuyKeyID(int groupBuyKeyID) {
        this.groupBuyKeyID = groupBuyKeyID;
    }

    /**
     * Reads the shared mRemark slot, the same value getmRemark and getMRemark return.
     */
    public String getRemark() {
        return mRemark;
    }

    /**
     * Writes the shared mRemark slot, replacing any value set through setmRemark or setMRemark.
     */
    public void setRemark(String remark) {
        this.mRemark = remark;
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

    public double getHighestAmount() {
        return highestAmount;
    }

    public void setHighestAmount(double highestAmount) {
        this.highestAmount = highestAmount;
    }

    public int getState() {
        return state;
    }

    public int getGroupBuyState() {
        return groupBuyState;
    }

    public void setGroupBuyState(int groupBuyState) {
        this.groupBuyState = groupBuyState;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getCompleteState() {
        return completeState;
    }

    public void setCompleteState(int completeState) {
        this.completeState = completeState;
    }

    public int getMerchantUserID() {
        return merchantUserID;
    }

    public String getMerchantUserName() {
        return merchantUserName;
    }

    public long getDeliveryRemainingTime() {
        return deliveryRemainingTime;
    }

    public void setDeliveryRemainingTime(long deliveryRemainingTime) {
        this.deliveryRemainingTime = deliveryRemainingTime;
    }

    public void setMerchantUserName(String merchantUserName) {
        this.merchantUserName = merchantUserName;
    }

    /**
     * Boolean getter with an is prefix; returns false on an instance where setSeeLogistics has
     * never run.
     */
    public boolean isSeeLogistics() {
        return isSeeLogistics;
    }

    /**
     * The assignment needs no this prefix because the parameter name differs from the field name.
     */
    public void setSeeLogistics(boolean seeLogistics) {
        isSeeLogistics = seeLogistics;
    }

    public String getPayDepositDatetime() {
        return payDepositDatetime;
    }

    public void setPayDepositDatetime(String payDepositDatetime) {
        this.payDepositDatetime = payDepositDatetime;
    }

    public String getPayTailDatetime() {
        return payTailDatetime;
    }

    public void setPayTailDatetime(String payTailDatetime) {
        this.payTailDatetime = payTailDatetime;
    }

    public void setMerchantUserID(int merchantUserID) {
        this.merchantUserID = merchantUserID;
    }

    public int getGroupBuyDetailsKeyID() {
        return groupBuyDetailsKeyID;
    }

    public void setGroupBuyDetailsKeyID(int groupBuyDetailsKeyID) {
        this.groupBuyDetailsKeyID = groupBuyDetailsKeyID;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    /**
     * Returns the same int as isSureAftermarket(); callers can use either.
     */
    public int getIsSureAftermarket() {
        return isSureAftermarket;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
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

    public int getChengTuanRenShu() {
        return chengTuanRenShu;
    }

    public void setChengTuanRenShu(int chengTuanRenShu) {
        this.chengTuanRenShu = chengTuanRenShu;
    }

    public String getWuLiuTypeName() {
        return wuLiuTypeName;
    }

    public void setWuLiuTypeName(String wuLiuTypeName) {
        this.wuLiuTypeName = wuLiuTypeName;
    }

    public int getYiTuanRenShu() {
        return yiTuanRenShu;
    }

    public void setYiTuanRenShu(int yiTuanRenShu) {
        this.yiTuanRenShu = yiTuanRenShu;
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

    public String getUserName() {
        return userName;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getResidueGroupByUserNum() {
        return residueGroupByUserNum;
    }

    public void setResidueGroupByUserNum(int residueGroupByUserNum) {
        this.residueGroupByUserNum = residueGroupByUserNum;
    }

    public long getResidueTime() {
        return residueTime;
    }

    public void setResidueTime(long residueTime) {
        this.residueTime = residueTime;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this
     * object's contents.
     */
    public List<UnGroupDetailContentUserModel> getGroupBookingUserInfo() {
        return groupBookingUserInfo;
    }

    /**
     * Keeps the caller's list reference as given, so later changes the caller makes to that list
     * are seen here; null is accepted.
     */
    public void setGroupBookingUserInfo(List<UnGroupDetailContentUserModel> groupBookingUserInfo) {
        this.groupBookingUserInfo = groupBookingUserInfo;
    }

    /**
     * Returns int despite the is prefix; JavaBeans introspection treats is-prefixed methods as
     * getters only when they return boolean, so property discovery goes through
     * getIsSureAftermarket instead.
     */
    public int isSureAftermarket() {
        return isSureAftermarket;
    }

    /**
     * Writes the same field as setIsSureAftermarket; with both in use, the last call wins.
     */
    public void setSureAftermarket(int sureAftermarket) {
        isSureAftermarket = sureAftermarket;
    }

    /**
     * Chosen when the argument is a float, such as 12.5f; a double argument matches neither
     * overload without a cast.
     */
    public void setGoodsPrice(float goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    /**
     * Third reader of mRemark, alongside getRemark and getMRemark.
     */
    public String getmRemark() {
        return mRemark;
    }

    public void setmRemark(String mRemark) {
        this.mRemark = mRemark;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public void setKeyID(int keyID) {
        this.keyID = keyID;
    }

    public int getKeyID() {
        return keyID;
    }

    public void setTypeID(int typeID) {
        this.typeID = typeID;
    }

    public int getTypeID() {
        return typeID;
    }

    public void setCartKeyID(int cartKeyID) {
        this.cartKeyID = cartKeyID;
    }

    public int getCartKeyID() {
        return cartKeyID;
    }

    public void setDocItem(int docItem) {
        this.docItem = docItem;
    }

    public int getDocItem() {
        return docItem;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public int getUserID() {
        return userID;
    }

    public void setMerchantID(int merchantID) {
        this.merchantID = merchantID;
    }

    public int getMerchantID() {
        return merchantID;
    }

    public void setUnionOrderNo(String unionOrderNo) {
        this.unionOrderNo = unionOrderNo;
    }

    public String getUnionOrderNo() {
        return unionOrderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setWeiKuanOrderNo(String weiKuanOrderNo) {
        this.weiKuanOrderNo = weiKuanOrderNo;
    }

    public String getWeiKuanOrderNo() {
        return weiKuanOrderNo;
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

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public int getSaleType() {
        return saleType;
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

    /**
     * Chosen for int arguments; the value is widened to float before storing, which is exact only
     * up to 16777216. For example, 16777217 is stored as 16777216.0.
     */
    public void setGoodsPrice(int goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    /**
     * A price set through the int overload reads back as a whole float: 12 returns 12.0.
     */
    public float getGoodsPrice() {
        return goodsPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDigit(int digit) {
        this.digit = digit;
    }

    public int getDigit() {
        return digit;
    }

    public void setPostAge(int postAge) {
        this.postAge = postAge;
    }

    public int getPostAge() {
        return postAge;
    }

    public void setIsUseJiFen(int isUseJiFen) {
        this.isUseJiFen = isUseJiFen;
    }

    public int getIsUseJiFen() {
        return isUseJiFen;
    }

    public void setJiFen(int jiFen) {
        this.jiFen = jiFen;
    }

    public int getJiFen() {
        return jiFen;
    }

    public void setYuShouYuFuKuan(int yuShouYuFuKuan) {
        this.yuShouYuFuKuan = yuShouYuFuKuan;
    }

    public int getYuShouYuFuKuan() {
        return yuShouYuFuKuan;
    }

    public void setIsAcceptYuShou(int isAcceptYuShou) {
        this.isAcceptYuShou = isAcceptYuShou;
    }

    public int getIsAcceptYuShou() {
        return isAcceptYuShou;
    }

    public void setIsPayWeiKuan(int isPayWeiKuan) {
        this.isPayWeiKuan = isPayWeiKuan;
    }

    public int getIsPayWeiKuan() {
        return isPayWeiKuan;
    }

    public void setYuShouJiaoQiDate(String yuShouJiaoQiDate) {
        this.yuShouJiaoQiDate = yuShouJiaoQiDate;
    }

    public String getYuShouJiaoQiDate() {
        return yuShouJiaoQiDate;
    }

    public void setDiscountCouponID(int discountCouponID) {
        this.discountCouponID = discountCouponID;
    }

    public int getDiscountCouponID() {
        return discountCouponID;
    }

    public void setDiscountCoupon(int discountCoupon) {
        this.discountCoupon = discountCoupon;
    }

    public int getDiscountCoupon() {
        return discountCoupon;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setYongJinBiLi(int yongJinBiLi) {
        this.yongJinBiLi = yongJinBiLi;
    }

    public int getYongJinBiLi() {
        return yongJinBiLi;
    }

    public void setUserLiuYan(String userLiuYan) {
        this.userLiuYan = userLiuYan;
    }

    public String getUserLiuYan() {
        return userLiuYan;
    }

    /**
     * Same slot as setRemark and setmRemark; the capital M form differs from setmRemark only in
     * case.
     */
    public void setMRemark(String remark) {
        this.mRemark = remark;
    }

    /**
     * Returns the mRemark slot, as getRemark and getmRemark do.
     */
    public String getMRemark() {
        return mRemark;
    }

    public void setPeiSongTime(String peiSongTime) {
        this.peiSongTime = peiSongTime;
    }

    public String getPeiSongTime() {
        return peiSongTime;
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

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setPayDatetime(String payDatetime) {
        this.payDatetime = payDatetime;
    }

    public String getPayDatetime() {
        return payDatetime;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayType() {
        return payType;
    }

    public void setWuLiuType(String wuLiuType) {
        this.wuLiuType = wuLiuType;
    }

    public String getWuLiuType() {
        return wuLiuType;
    }

    public void setWuLiuNo(String wuLiuNo) {
        this.wuLiuNo = wuLiuNo;
    }

    public String getWuLiuNo() {
        return wuLiuNo;
    }

    public void setFaHuoDatetime(String faHuoDatetime) {
        this.faHuoDatetime = faHuoDatetime;
    }

    public String getFaHuoDatetime() {
        return faHuoDatetime;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setShouHuoDatetime(String shouHuoDatetime) {
        this.shouHuoDatetime = shouHuoDatetime;
    }

    public String getShouHuoDatetime() {
        return shouHuoDatetime;
    }

    public void setReviewDatetime(String reviewDatetime) {
        this.reviewDatetime = reviewDatetime;
    }

    public String getReviewDatetime() {
        return reviewDatetime;
    }

    public void setFinishDatetime(String finishDatetime) {
        this.finishDatetime = finishDatetime;
    }

    public String getFinishDatetime() {
        return finishDatetime;
    }

    public void setIsJieSuan(int isJieSuan) {
        this.isJieSuan = isJieSuan;
    }

    public int getIsJieSuan() {
        return isJieSuan;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopName() {
        return shopName;
    }


    public void setXiaoLiang(int xiaoLiang) {
        this.xiaoLiang = xiaoLiang;
    }

    public int getXiaoLiang() {
        return xiaoLiang;
    }

    public void setShouCang(int shouCang) {
        this.shouCang = shouCang;
    }

    public int getShouCang() {
        return shouCang;
    }

    public void setGoodsStock(int goodsStock) {
        this.goodsStock = goodsStock;
    }

    public int getGoodsStock() {
        return goodsStock;
    }

    public void setGoodsReviewNum(int goodsReviewNum) {
        this.goodsReviewNum = goodsReviewNum;
    }

    public int getGoodsReviewNum() {
        return goodsReviewNum;
    }

    public void setBaoZhengJin(float baoZhengJin) {
        this.baoZhengJin = baoZhengJin;
    }

    public float getBaoZhengJin() {
        return baoZhengJin;
    }

    /**
     * Not printed by toString, but written by default serialization along with the other fields;
     * null until set.
     */
    private ShouHouContentDataShohouModel shohou;

    public void setShohou(ShouHouContentDataShohouModel shohou) {
        this.shohou = shohou;
    }

    /**
     * Returns the stored reference itself, so changes made through it affect this object's nested
     * model.
     */
    public ShouHouContentDataShohouModel getShohou() {
        return shohou;
    }

    /**
     * Builds one line of the form OrderListContentDataModel{name=value, ...}. String values are
     * wrapped in single quotes and a null string prints as 'null', so a fresh instance shows
     * orderNo='null' and keyID=0. The list is printed by its own toString, which calls each
     * element's toString. It leaves out activityLimit, inventory, salesVolume, groupBuyKeyID, the
     * three specification fields, payInFullState, the four activity fields, sweepGoodsTag,
     * canRetreat and shohou, so a field added to the class is not printed until it is added here.
     */
    @Override
    public String toString() {
        // The final '}' is a char, but the String concatenation before it turns it into text, so
        // it is added as a closing brace and not as a number.
        return "OrderListContentDataModel{" +
                "chengTuanRenShu=" + chengTuanRenShu +
                ", yiTuanRenShu=" + yiTuanRenShu +
                ", startDatetime='" + startDatetime + '\'' +
                ", payDepositDatetime='" + payDepositDatetime + '\'' +
                ", payTailDatetime='" + payTailDatetime + '\'' +
                ", groupBuyState=" + groupBuyState +
                ", endDatetime='" + endDatetime + '\'' +
                ", userName='" + userName + '\'' +
                ", userImg='" + userImg + '\'' +
                ", residueGroupByUserNum=" + residueGroupByUserNum +
                ", residueTime=" + residueTime +
                ", groupBookingUserInfo=" + groupBookingUserInfo +
                ", payTypeName='" + payTypeName + '\'' +
                ", wuLiuTypeName='" + wuLiuTypeName + '\'' +
                ", highestAmount=" + highestAmount +
                ", isSeeLogistics=" + isSeeLogistics +
                ", completeState=" + completeState +
                ", merchantUserID=" + merchantUserID +
                ", merchantUserName='" + merchantUserName + '\'' +
                ", groupBuyDetailsKeyID=" + groupBuyDetailsKeyID +
                ", keyID=" + keyID +
                ", typeID=" + typeID +
                ", cartKeyID=" + cartKeyID +
                ", docItem=" + docItem +
                ", userID=" + userID +
                ", merchantID=" + merchantID +
                ", unionOrderNo='" + unionOrderNo + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", weiKuanOrderNo='" + weiKuanOrderNo + '\'' +
                ", goodsID=" + goodsID +
                ", goodsName='" + goodsName + '\'' +
                ", goodsImg='" + goodsImg + '\'' +
                ", deliveryRemainingTime=" + deliveryRemainingTime +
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
                ", createtime='" + createtime + '\'' +
                ", payDatetime='" + payDatetime + '\'' +
                ", payType='" + payType + '\'' +
                ", wuLiuType='" + wuLiuType + '\'' +
                ", wuLiuNo='" + wuLiuNo + '\'' +
                ", faHuoDatetime='" + faHuoDatetime + '\'' +
                ", transactionID='" + transactionID + '\'' +
                ", shouHuoDatetime='" + shouHuoDatetime + '\'' +
                ", reviewDatetime='" + reviewDatetime + '\'' +
                ", finishDatetime='" + finishDatetime + '\'' +
                ", isJieSuan=" + isJieSuan +
                ", shopName='" + shopName + '\'' +
                ", shopLogo='" + shopLogo + '\'' +
                ", xiaoLiang=" + xiaoLiang +
                ", shouCang=" + shouCang +
                ", goodsStock=" + goodsStock +
                ", goodsReviewNum=" + goodsReviewNum +
                ", baoZhengJin=" + baoZhengJin +
                ", shopPhone='" + shopPhone + '\'' +
                ", isSureAftermarket=" + isSureAftermarket +
                ", isAfterMake=" + isAfterMake +
                ", shouHouState=" + shouHouState +
                ", state=" + state +
                '}';
    }
}
