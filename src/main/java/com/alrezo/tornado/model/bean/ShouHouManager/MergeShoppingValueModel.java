/*
 * Describes one merged order: several shopping-coin orders combined under one merge order number,
 * with one image, one paid amount and one freight, plus payment details and a merge state. The
 * child orders sit in shoppingOrders as OrderListContentDataModel items. This class keeps no link
 * between mergeRealPrice and the children's amounts, so totals are taken as supplied.
 */
package com.alrezo.tornado.model.bean.ShouHouManager;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

public class MergeShoppingValueModel extends BaseAbsModel {

    private int mergeShoppingKeyId; // 购物币ID
    private String mergeOrderNo;//合并订单号
    private String mergeImg;//合并订单图片
    private String orderTime;//下单时间
    private String payDatetime;//支付时间
    private String payType;//支付方式 alipay=支付宝      weixin=微信
    private List<OrderListContentDataModel> shoppingOrders;//购物币订单列表
    private double mergeRealPrice;//合并实付金额
    private int userID;//用户ID
    private int merchantID;//商家ID
    /**
     * Left unset, this reads 0, which is none of the codes 1 to 6, so a model built by either
     * constructor has no listed state until setMergeState runs.
     */
    private int mergeState;//购物币订单状态 1:未支付,2:已支付  3:已合并 4:已拆分 5:已合并已拆分 6:支付超时
    private double mergeRealFreight;//合并运费


    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by this model.
     */
    public List<OrderListContentDataModel> getShoppingOrders() {
        return shoppingOrders;
    }

    public void setShoppingOrders(List<OrderListContentDataModel> shoppingOrders) {
        this.shoppingOrders = shoppingOrders;
    }

    /**
     * Leaves every field at its default: numbers are 0, and strings and the order list are null.
     */
    public MergeShoppingValueModel() {
    }

    /**
     * Sets only mergeOrderNo. Everything else, including shoppingOrders, stays at its default, so
     * the list is null rather than empty.
     */
    public MergeShoppingValueModel(String mergeOrderNo) {
        this.mergeOrderNo = mergeOrderNo;
    }

    public int getMergeShoppingKeyId() {
        return mergeShoppingKeyId;
    }

    public void setMergeShoppingKeyId(int mergeShoppingKeyId) {
        this.mergeShoppingKeyId = mergeShoppingKeyId;
    }

    public String getMergeOrderNo() {
        return mergeOrderNo;
    }

    public void setMergeOrderNo(String mergeOrderNo) {
        this.mergeOrderNo = mergeOrderNo;
    }

    public String getMergeImg() {
        return mergeImg;
    }

    public void setMergeImg(String mergeImg) {
        this.mergeImg = mergeImg;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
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


    public double getMergeRealPrice() {
        return mergeRealPrice;
    }

    public void setMergeRealPrice(double mergeRealPrice) {
        this.mergeRealPrice = mergeRealPrice;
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

    public int getMergeState() {
        return mergeState;
    }

    public void setMergeState(int mergeState) {
        this.mergeState = mergeState;
    }

    public double getMergeRealFreight() {
        return mergeRealFreight;
    }

    public void setMergeRealFreight(double mergeRealFreight) {
        this.mergeRealFreight = mergeRealFreight;
    }
}
