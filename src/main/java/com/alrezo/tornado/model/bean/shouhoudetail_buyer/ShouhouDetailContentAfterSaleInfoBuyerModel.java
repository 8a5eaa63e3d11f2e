/*
 * Holds one after-sale record as private fields, each with a public getter and setter, plus a
 * toString that prints every field. There is no logic, validation or derived value: a getter
 * returns exactly what its setter last stored, and unset fields keep Java defaults, which are 0 or
 * 0.0 for numbers and null for strings and the list. ShouhouDetailContentBuyerModel carries an
 * instance of it as afterSaleInfo.
 */
package com.alrezo.tornado.model.bean.shouhoudetail_buyer;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable is declared without a serialVersionUID, so the JVM derives one from the class
 * shape. Adding, removing or retyping a field changes that value, and older serialized instances
 * will then no longer deserialize. Serializing also needs the List stored in refunArr to be a
 * serializable implementation.
 */
public class ShouhouDetailContentAfterSaleInfoBuyerModel implements Serializable{

    private String shopName;

    /**
     * Stored as a float with no link to refundMoney; the class never compares the two.
     */
    private float highestAmount;

    private String shopLogo;
    /**
     * The id fields below are primitive ints, so a value never set reads as 0 and cannot be told
     * apart from an id that really is 0.
     */
    private int merchantUserID;
    private int keyID;
    private int userID;
    private int merchantID;
    private String orderNo;
    private int goodsID;
    /**
     * shouHouType, like state and platformInstate, is a bare int with no enum or range check, so
     * any int is accepted and this class gives no meaning to any code.
     */
    private int shouHouType;
    private int merchantAddressID;
    private int userAddressID;
    /**
     * The four KuaiDi strings come in merchant and user pairs with Com and Nu suffixes; each is
     * set on its own, so nothing keeps both halves of a pair filled together.
     */
    private String merchantKuaiDiCom;
    private String merchantKuaiDiNu;
    private String userKuaiDiCom;
    private String userKuaiDiNu;
    private String shouHouYuanYin;
    private String remark;
    /**
     * A float keeps only about seven significant digits: 1234567.89f is stored as 1234567.875 and
     * prints as 1234567.9, so large amounts lose their cents.
     */
    private float refundMoney;
    private String refundStr;
    private String refundImg;
    private String merchantDesc;
    private String userAfterLeaveMsg;
    private String jieRuImg;
    private String jieRuDesc;
    private int state;
    /**
     * createtime and the time fields below are plain strings that are never parsed here, so their
     * format is whatever the setter received, and ordering them compares text rather than
     * instants.
     */
    private String createtime;
    private String receivePhone;
    private String mTuiHuoTime;
    private String uFaHuoTime;
    private String mShouHuoTime;
    private String mFaHuoTime;
    private String mJuJueTime;
    private String mTongYiTime;
    private String uCeXiaoTime;
    private String uJieRuTime;

    private int platformInstate;
    /**
     * Held by reference: setRefunArr keeps the caller's list and getRefunArr hands that same list
     * back, so a change made through either side shows up in this model.
     */
    private List<String> refunArr;
    private String userImg;
    private String userName;

    /**
     * Like the other time fields it is a string with no format check, and it stays null until set.
     */
    private  String unprocessedTime;

    public String getUnprocessedTime() {
        return unprocessedTime;
    }

    public void setUnprocessedTime(String unprocessedTime) {
        this.unprocessedTime = unprocessedTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public float getHighestAmount() {
        return highestAmount;
    }

    public void setHighestAmount(float highestAmount) {
        this.highestAmount = highestAmount;
    }

    /**
     * Builds the text by plain concatenation in a fixed order starting with highestAmount, quoting
     * string fields and printing null ones as 'null', while refunArr goes through List.toString.
     * For example, a null shopName, an unset highestAmount and a refunArr holding "a" and "b" give
     * shopName='null', highestAmount=0.0 and refunArr=[a, b], and a null refunArr prints as
     * refunArr=null.
     */
    @Override
    public String toString() {
        return "ShouhouDetailContentAfterSaleInfoBuyerModel{" +
                "highestAmount=" + highestAmount +
                ", shopName='" + shopName + '\'' +
                ", shopLogo='" + shopLogo + '\'' +
                ", merchantUserID=" + merchantUserID +
                ", keyID=" + keyID +
                ", userID=" + userID +
                ", merchantID=" + merchantID +
                ", orderNo='" + orderNo + '\'' +
                ", goodsID=" + goodsID +
                ", shouHouType=" + shouHouType +
                ", merchantAddressID=" + merchantAddressID +
                ", userAddressID=" + userAddressID +
                ", merchantKuaiDiCom='" + merchantKuaiDiCom + '\'' +
                ", merchantKuaiDiNu='" + merchantKuaiDiNu + '\'' +
                ", userKuaiDiCom='" + userKuaiDiCom + '\'' +
                ", userKuaiDiNu='" + userKuaiDiNu + '\'' +
                ", shouHouYuanYin='" + shouHouYuanYin + '\'' +
                ", remark='" + remark + '\'' +
                ", refundMoney=" + refundMoney +
                ", refundStr='" + refundStr + '\'' +
                ", refundImg='" + refundImg + '\'' +
                ", merchantDesc='" + merchantDesc + '\'' +
                ", userAfterLeaveMsg='" + userAfterLeaveMsg + '\'' +
                ", jieRuImg='" + jieRuImg + '\'' +
                ", jieRuDesc='" + jieRuDesc + '\'' +
                ", state=" + state +
                ", createtime='" + createtime + '\'' +
                ", receivePhone='" + receivePhone + '\'' +
                ", mTuiHuoTime='" + mTuiHuoTime + '\'' +
                ", uFaHuoTime='" + uFaHuoTime + '\'' +
                ", mShouHuoTime='" + mShouHuoTime + '\'' +
                ", mFaHuoTime='" + mFaHuoTime + '\'' +
                ", mJuJueTime='" + mJuJueTime + '\'' +
                ", mTongYiTime='" + mTongYiTime + '\'' +
                ", uCeXiaoTime='" + uCeXiaoTime + '\'' +
                ", uJieRuTime='" + uJieRuTime + '\'' +
                ", platformInstate=" + platformInstate +
                ", refunArr=" + refunArr +
                ", userImg='" + userImg + '\'' +
                ", userName='" + userName + '\'' +
                ", unprocessedTime='" + unprocessedTime + '\'' +
                '}';
    }

    public int getKeyID() {
        return keyID;
    }

    public void setKeyID(int keyID) {
        this.keyID = keyID;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public int getMerchantID() {
        return merchantID;
    }

    public void setMerchantID(int merchantID) {
        this.merchantID = merchantID;
    }

    /**
     * The merchantUserID getter and setter are not adjacent, because the setter sits after
     * setShopName, so find accessors by name rather than by position when editing them.
     */
    public int getMerchantUserID() {
        return merchantUserID;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setMerchantUserID(int merchantUserID) {
        this.merchantUserID = merchantUserID;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getGoodsID() {
        return goodsID;
    }

    public String getUserAfterLeaveMsg() {
        return userAfterLeaveMsg;
    }

    public void setUserAfterLeaveMsg(String userAfterLeaveMsg) {
        this.userAfterLeaveMsg = userAfterLeaveMsg;
    }

    public void setGoodsID(int goodsID) {
        this.goodsID = goodsID;
    }

    public int getShouHouType() {
        return shouHouType;
    }

    public void setShouHouType(int shouHouType) {
        this.shouHouType = shouHouType;
    }

    public int getMerchantAddressID() {
        return merchantAddressID;
    }

    public void setMerchantAddressID(int merchantAddressID) {
        this.merchantAddressID = merchantAddressID;
    }

    public int getUserAddressID() {
        return userAddressID;
    }

    public void setUserAddressID(int userAddressID) {
        this.userAddressID = userAddressID;
    }

    public String getMerchantKuaiDiCom() {
        return merchantKuaiDiCom;
    }

    public void setMerchantKuaiDiCom(String merchantKuaiDiCom) {
        this.merchantKuaiDiCom = merchantKuaiDiCom;
    }

    public String getMerchantKuaiDiNu() {
        return merchantKuaiDiNu;
    }

    public void setMerchantKuaiDiNu(String merchantKuaiDiNu) {
        this.merchantKuaiDiNu = merchantKuaiDiNu;
    }

    public String getUserKuaiDiCom() {
        return userKuaiDiCom;
    }

    public void setUserKuaiDiCom(String userKuaiDiCom) {
        this.userKuaiDiCom = userKuaiDiCom;
    }

    public String getUserKuaiDiNu() {
        return userKuaiDiNu;
    }

    public void setUserKuaiDiNu(String userKuaiDiNu) {
        this.userKuaiDiNu = userKuaiDiNu;
    }

    public String getShouHouYuanYin() {
        return shouHouYuanYin;
    }

    public void setShouHouYuanYin(String shouHouYuanYin) {
        this.shouHouYuanYin = shouHouYuanYin;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public float getRefundMoney() {
        return refundMoney;
    }

    /**
     * Accepts any float, including negative values, NaN or infinity, without checks.
     */
    public void setRefundMoney(float refundMoney) {
        this.refundMoney = refundMoney;
    }

    public String getRefundStr() {
        return refundStr;
    }

    public void setRefundStr(String refundStr) {
        this.refundStr = refundStr;
    }

    public String getRefundImg() {
        return refundImg;
    }

    public void setRefundImg(String refundImg) {
        this.refundImg = refundImg;
    }

    public String getMerchantDesc() {
        return merchantDesc;
    }

    public void setMerchantDesc(String merchantDesc) {
        this.merchantDesc = merchantDesc;
    }

    public String getJieRuImg() {
        return jieRuImg;
    }

    public void setJieRuImg(String jieRuImg) {
        this.jieRuImg = jieRuImg;
    }

    public String getJieRuDesc() {
        return jieRuDesc;
    }

    public void setJieRuDesc(String jieRuDesc) {
        this.jieRuDesc = jieRuDesc;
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

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    /**
     * Accessor names append the field name unchanged after get or set and keep its lowercase first
     * letter, as in getmTuiHuoTime, so a field and its two accessors must be renamed together to
     * stay paired.
     */
    public String getmTuiHuoTime() {
        return mTuiHuoTime;
    }

    public void setmTuiHuoTime(String mTuiHuoTime) {
        this.mTuiHuoTime = mTuiHuoTime;
    }

    public String getuFaHuoTime() {
        return uFaHuoTime;
    }

    public void setuFaHuoTime(String uFaHuoTime) {
        this.uFaHuoTime = uFaHuoTime;
    }

    public String getmShouHuoTime() {
        return mShouHuoTime;
    }

    public void setmShouHuoTime(String mShouHuoTime) {
        this.mShouHuoTime = mShouHuoTime;
    }

    public String getmFaHuoTime() {
        return mFaHuoTime;
    }

    public void setmFaHuoTime(String mFaHuoTime) {
        this.mFaHuoTime = mFaHuoTime;
    }

    public String getmJuJueTime() {
        return mJuJueTime;
    }

    public void setmJuJueTime(String mJuJueTime) {
        this.mJuJueTime = mJuJueTime;
    }

    public String getmTongYiTime() {
        return mTongYiTime;
    }

    public void setmTongYiTime(String mTongYiTime) {
        this.mTongYiTime = mTongYiTime;
    }

    public String getuCeXiaoTime() {
        return uCeXiaoTime;
    }

    public void setuCeXiaoTime(String uCeXiaoTime) {
        this.uCeXiaoTime = uCeXiaoTime;
    }

    public String getuJieRuTime() {
        return uJieRuTime;
    }

    public void setuJieRuTime(String uJieRuTime) {
        this.uJieRuTime = uJieRuTime;
    }

    public int getPlatformInstate() {
        return platformInstate;
    }

    public void setPlatformInstate(int platformInstate) {
        this.platformInstate = platformInstate;
    }

    /**
     * Returns the stored list itself, or null if none was set, so callers iterating it must handle
     * null.
     */
    public List<String> getRefunArr() {
        return refunArr;
    }

    /**
     * Stores the reference without copying; passing null clears the field.
     */
    public void setRefunArr(List<String> refunArr) {
        this.refunArr = refunArr;
    }
}
