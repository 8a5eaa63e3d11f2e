/*
 * Describes one after-sales case on an order: the user, merchant and goods it concerns, the
 * address ids and courier details for each direction, reasons, notes, images, intervention
 * details, a numeric state and a timestamp per step. Every member is a plain setter or getter with
 * no checks. No method ties the state to the time fields, so a step's timestamp and the state are
 * set independently. All times are strings stored as given, without parsing.
 */
package com.alrezo.tornado.model.bean.ShouHouManager;

import java.io.Serializable;
import java.util.List;

public class ShouHouContentDataShohouModel implements Serializable {
    private int keyID;// 自增长ID  售后Id

    private int userID;// 用户id
    private int merchantID;// 商家id
    private String orderNo;// 用户订单号

    private int goodsID;// 产品Id
    private int shouHouType;// 售后类型  退单
    /**
     * Address ids are plain ints, so an id that was never set reads 0.
     */
    private int merchantAddressID;// 发货-商家地址ID
    private int userAddressID;// 发货-用户地址ID

    /**
     * Each courier company and tracking number is set on its own, so one of a pair can be present
     * while the other is still null.
     */
    private String merchantKuaiDiCom ;// 商家退货-快递公司
    private String merchantKuaiDiNu ;// 商家退货-快递单号

    private String userKuaiDiCom ;// 用户发货-快递公司
    private String userKuaiDiNu ;// 用户发货-快递单号

    private String shouHouYuanYin ;// 售后原因
    private String remark;// 备注
    private String refundStr;
    private String refundImg;
    private String merchantDesc ;// 商家描述
    private String jieRuImg ;// 介入图片
    private String jieRuDesc ;// 介入描述


    /**
     * Left unset, this reads 0, which is outside the listed codes 1 to 13. setState accepts any
     * int and nothing here enforces an order of transitions between codes.
     */
    private int state;// 1用户申请退单 2商家同意退单 3商家拒绝退单 4用户发货 5商家收到货 6商家发货给用户 7用户收到货 8第三方公司介入 9第三方公司解决 10介入超时 11退单成功 12售后取消 13商家申请-用户可同意拒绝
    private String createtime ;// 添加时间
    private String mTuiHuoTime ;// ================= 商家申请退单-时间
    private String uFaHuoTime ;// ================= 用户申请退单发货-时间
    private String mShouHuoTime ;// ================= 商家收到退货-时间
    private String mFaHuoTime ;// ================= 商家发货-时间
    private String mJuJueTime ;// ================= 商家拒绝退单-时间
    private String mTongYiTime ;// ================= 商家同意退单-时间
    private String uCeXiaoTime ;// ================= 用户撤销退单-时间
    private String uJieRuTime ;// ================= 用户介入第三方机构-时间

    /**
     * A list held alongside the single refundStr and refundImg strings. None of the three is
     * derived from another here.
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

    /**
     * Any int is kept as is, including values outside 1 to 13.
     */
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

    /**
     * Under JavaBeans naming, the two letters after get/set are both capitals, so introspection
     * names this property MTuiHuoTime, not mTuiHuoTime. Tools that read the field directly see
     * mTuiHuoTime. The same holds for every m- and u-prefixed time accessor below.
     */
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

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getRefunArr.
     */
    public void setRefunArr(List<String> refunArr) {
        this.refunArr = refunArr;
    }

    public List<String> getRefunArr() {
        return refunArr;
    }
}
