/*
 * Holds one record of twenty-nine scalar fields plus a list of Strings, each exposed through a
 * setter and a getter that store and return the value as given. The eight ints cover the IDs plus
 * the type and state codes, and they default to 0. The other twenty-one fields are Strings that
 * default to null; they include nine fields whose names end in time, and these are never parsed,
 * so their format and ordering are the caller's concern. Nothing here ties the fields together or
 * checks that they agree with one another.
 */
package com.alrezo.model.bean.ShouHouManager;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape, and any
 * change to the field list alters it. Serialization also depends on whichever list class is
 * assigned to refunArr being serializable.
 */
public class ShouHouContentDataShohouModel implements Serializable {
    private int keyID;
    private int userID;
    private int merchantID;
    private String orderNo;
    private int goodsID;
    /**
     * shouHouType and state are raw int codes. No constants or checks here restrict them, so any
     * int is stored, and 0 also stands for a value never set.
     */
    private int shouHouType;
    private int merchantAddressID;
    private int userAddressID;
    /**
     * Merchant and user shipping details are kept as separate Com/Nu String pairs. Each of the
     * four is set on its own, so one half of a pair can be null while the other is filled.
     */
    private String merchantKuaiDiCom;
    private String merchantKuaiDiNu;
    private String userKuaiDiCom;
    private String userKuaiDiNu;
    private String shouHouYuanYin;
    private String remark;
    /**
     * refundStr and refundImg are single Strings held apart from the refunArr list, and setting
     * one never updates the others.
     */
    private String refundStr;
    private String refundImg;
    private String merchantDesc;
    private String jieRuImg;
    private String jieRuDesc;
    private int state;
    private String createtime;
    /**
     * The eight time fields from here on begin with a single lowercase letter, so their accessors
     * are named getMTuiHuoTime, setUFaHuoTime and so on. Under the JavaBeans decapitalize rule, a
     * name that starts with two capitals keeps its case. Introspection therefore reports the
     * property as MTuiHuoTime, not mTuiHuoTime.
     */
    private String mTuiHuoTime;
    private String uFaHuoTime;
    private String mShouHuoTime;
    private String mFaHuoTime;
    private String mJuJueTime;
    private String mTongYiTime;
    private String uCeXiaoTime;
    private String uJieRuTime;

    /**
     * refunArr stays null until setRefunArr is called, so readers must check for null before
     * iterating. getRefunArr returns the stored list itself, so edits made to it change this
     * object.
     */
    private List<String> refunArr;

    public void setKeyID(int keyID) {
        this.keyID = keyID;
    }

    public int getKeyID() {
        return keyID;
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

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setGoodsID(int goodsID) {
        this.goodsID = goodsID;
    }

    public int getGoodsID() {
        return goodsID;
    }

    public void setShouHouType(int shouHouType) {
        this.shouHouType = shouHouType;
    }

    public int getShouHouType() {
        return shouHouType;
    }

    public void setMerchantAddressID(int merchantAddressID) {
        this.merchantAddressID = merchantAddressID;
    }

    public int getMerchantAddressID() {
        return merchantAddressID;
    }

    public void setUserAddressID(int userAddressID) {
        this.userAddressID = userAddressID;
    }

    public int getUserAddressID() {
        return userAddressID;
    }

    public void setMerchantKuaiDiCom(String merchantKuaiDiCom) {
        this.merchantKuaiDiCom = merchantKuaiDiCom;
    }

    public String getMerchantKuaiDiCom() {
        return merchantKuaiDiCom;
    }

    public void setMerchantKuaiDiNu(String merchantKuaiDiNu) {
        this.merchantKuaiDiNu = merchantKuaiDiNu;
    }

    public String getMerchantKuaiDiNu() {
        return merchantKuaiDiNu;
    }

    public void setUserKuaiDiCom(String userKuaiDiCom) {
        this.userKuaiDiCom = userKuaiDiCom;
    }

    public String getUserKuaiDiCom() {
        return userKuaiDiCom;
    }

    public void setUserKuaiDiNu(String userKuaiDiNu) {
        this.userKuaiDiNu = userKuaiDiNu;
    }

    public String getUserKuaiDiNu() {
        return userKuaiDiNu;
    }

    public void setShouHouYuanYin(String shouHouYuanYin) {
        this.shouHouYuanYin = shouHouYuanYin;
    }

    public String getShouHouYuanYin() {
        return shouHouYuanYin;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setRefundStr(String refundStr) {
        this.refundStr = refundStr;
    }

    public String getRefundStr() {
        return refundStr;
    }

    public void setRefundImg(String refundImg) {
        this.refundImg = refundImg;
    }

    public String getRefundImg() {
        return refundImg;
    }

    public void setMerchantDesc(String merchantDesc) {
        this.merchantDesc = merchantDesc;
    }

    public String getMerchantDesc() {
        return merchantDesc;
    }

    public void setJieRuImg(String jieRuImg) {
        this.jieRuImg = jieRuImg;
    }

    public String getJieRuImg() {
        return jieRuImg;
    }

    public void setJieRuDesc(String jieRuDesc) {
        this.jieRuDesc = jieRuDesc;
    }

    public String getJieRuDesc() {
        return jieRuDesc;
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

    public void setMTuiHuoTime(String mTuiHuoTime) {
        this.mTuiHuoTime = mTuiHuoTime;
    }

    public String getMTuiHuoTime() {
        return mTuiHuoTime;
    }

    public void setUFaHuoTime(String uFaHuoTime) {
        this.uFaHuoTime = uFaHuoTime;
    }

    public String getUFaHuoTime() {
        return uFaHuoTime;
    }

    public void setMShouHuoTime(String mShouHuoTime) {
        this.mShouHuoTime = mShouHuoTime;
    }

    public String getMShouHuoTime() {
        return mShouHuoTime;
    }

    public void setMFaHuoTime(String mFaHuoTime) {
        this.mFaHuoTime = mFaHuoTime;
    }

    public String getMFaHuoTime() {
        return mFaHuoTime;
    }

    public void setMJuJueTime(String mJuJueTime) {
        this.mJuJueTime = mJuJueTime;
    }

    public String getMJuJueTime() {
        return mJuJueTime;
    }

    public void setMTongYiTime(String mTongYiTime) {
        this.mTongYiTime = mTongYiTime;
    }

    public String getMTongYiTime() {
        return mTongYiTime;
    }

    public void setUCeXiaoTime(String uCeXiaoTime) {
        this.uCeXiaoTime = uCeXiaoTime;
    }

    public String getUCeXiaoTime() {
        return uCeXiaoTime;
    }

    public void setUJieRuTime(String uJieRuTime) {
        this.uJieRuTime = uJieRuTime;
    }

    public String getUJieRuTime() {
        return uJieRuTime;
    }

    public void setRefunArr(List<String> refunArr) {
        this.refunArr = refunArr;
    }

    public List<String> getRefunArr() {
        return refunArr;
    }
}
