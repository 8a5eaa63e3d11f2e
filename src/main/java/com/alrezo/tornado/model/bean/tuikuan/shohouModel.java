/*
 * Holds one after-sales record as a serializable bean, keyed by orderNo and goodsID and carried
 * inside dataModel through its shohou field. It keeps IDs, courier details for merchant and user,
 * reason and evidence text, a refund amount, a state code, String fields named for return steps
 * (mTuiHuoTime and the rest) and a list of strings. There is no behaviour beyond plain getters and
 * setters and a toString over every field. The state code and the step fields are therefore not
 * kept consistent by anything here, and callers decide which values go together.
 */
package com.alrezo.tornado.model.bean.tuikuan;

import java.io.Serializable;
import java.util.List;

/**
 * Must remain Serializable. dataModel holds an instance in a field, and default serialization of a
 * dataModel would otherwise fail with NotSerializableException.
 */
public class shohouModel implements Serializable {

    private int keyID; // 主键 ID
    private int userID; // 用户ID
    private int merchantID; // 商户ID
    private String orderNo; // 订单号
    private int goodsID; // 商品ID
    private int shouHouType; //售后类型
    private int merchantAddressID; // 商户地址ID
    private int userAddressID; // 用户地址ID

    /**
     * Merchant and user courier details are separate pairs, so each direction of a return shipment
     * keeps its own company and number; nothing requires both members of a pair to be set
     * together.
     */
    private String merchantKuaiDiCom; // 商户快递公司
    private String merchantKuaiDiNu; // 商户快递单号
    private String userKuaiDiCom; // 用户快递公司
    private String userKuaiDiNu; // 用户快递单号

    private String shouHouYuanYin; // 退货原因
    private String remark; // 备注信息 后期暂不做处理

    /**
     * A float amount set and read only through its accessors. It is not checked against
     * dataModel.totalMoney, so a refund larger than the trade total is stored as given.
     */
    private float refundMoney;
    private String refundStr; // 退货内容 商户面单上的内容 存在之前填写的 其他就暂为空
    private String refundImg; // 退货照片 存在之前填写的 其他就暂为空
    private String merchantDesc; // 商家同意退货/拒绝退货 理由
    private String jieRuImg; // 用户撤销退款申请必须上传（举报）
    private String jieRuDesc; // 用户撤销退款申请必须填写（举报）

    /**
     * Any int is accepted by setState, and no move between the listed codes is checked here.
     */
    private int state; // 状态：0：发起同意请求 1：发起退货请求 2：用户待发货  3：商家待发货 4：商家同意退货  5：撤销退货  6：商家拒绝退货  7：商家同意退款 8:商家拒绝退款 9：商家待收货 10：用户待收货 11：同意退款退货  12：拒绝退款退货   13: 商家已经收货
    /**
     * These step fields are Strings, so their format is whatever the writer supplied and nothing
     * in this class parses or orders them.
     */
    private String createtime; // 记录创建时间
    private String receivePhone; // 联系电话 如果状态1：需要填写
    private String mTuiHuoTime; // 商家发起同意退货 填写回复理由
    private String uFaHuoTime; // 用户发起退货请求 填写快递公司和快递单号
    private String mShouHuoTime; // 商家发起中同意退货 填写接受日期时间
    private String mFaHuoTime; // 商家同意退货后 填写快递公司和快递单号
    private String mJuJueTime; // 填写商家拒绝理由 发起退货请求
    private String mTongYiTime;//  填写商家同意退货理由时间
    private String uCeXiaoTime; // 撤销理由
    private String uJieRuTime; // 接入人工理由
    /**
     * Defaults to 0 when never set, so an unset value cannot be told apart from an explicit 0.
     */
    private int platformInstate;

    /**
     * Declared as the List interface, so serialization succeeds only if the list object actually
     * stored is itself Serializable, as an ArrayList is. Null is allowed and prints as
     * refunArr=null.
     */
    private List<String> refunArr;
    /**
     * Placed apart from the other accessors, ahead of toString. Member order has no effect on
     * behaviour or on the toString output, which follows field order.
     */
    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, quoting String values, so a null string prints
        // as 'null'. The list prints through its own toString, for example [a, b] for an
        // ArrayList. dataModel.toString embeds this whole output after shohou=.
        return "shohouModel{" +
                "keyID=" + keyID +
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
                '}';
    }

    public float getRefundMoney() {
        return refundMoney;
    }

    /**
     * Any float is stored, including negative values or NaN, and no rounding to cents takes place.
     */
    public void setRefundMoney(float refundMoney) {
        this.refundMoney = refundMoney;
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

    public int getMerchantID() {
        return merchantID;
    }

    public void setMerchantID(int merchantID) {
        this.merchantID = merchantID;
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
     * Returns the stored list itself, not a copy, so a caller that adds or removes elements
     * changes this record.
     */
    public List<String> getRefunArr() {
        return refunArr;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setRefunArr(List<String> refunArr) {
        this.refunArr = refunArr;
    }
}
