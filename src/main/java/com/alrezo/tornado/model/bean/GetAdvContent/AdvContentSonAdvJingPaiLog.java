/*
 * Records one purchased ad: its own id and order number, an auction reference, module, owner and
 * shop ids, price and type, content and link, payment status and time, and a state code. It also
 * carries display-only user and type names and two extra flags. Getters and setters store values
 * unchecked, and nothing keeps isPay, payDatetime and state consistent.
 */
package com.alrezo.tornado.model.bean.GetAdvContent;

import java.io.Serializable;

/**
 * 广告内容实体类
 *
 * 购买的广告实体
 */
public class AdvContentSonAdvJingPaiLog implements Serializable {
    private int keyID;// 竞拍表ID
    private String orderNo;// 订单号
    private int jpKeyID;// 竞拍表表ID
    private int typeID;// 所属模块 对应数据字典ID
    private int userID;// 用户ID
    private int merchantID;// 店铺ID
    /**
     * How this price is read depends on type below. Check type before labeling the amount, since
     * for type 0 it holds the base ad price rather than a starting bid.
     */
    private double chuPrice;// 起拍价格 类型为0 时 代表原始广告价格
    /**
     * A plain int that the setter does not restrict to the two listed codes.
     */
    private int type;// 0非竞拍，1 竞拍
    private String title;// 标题
    private String advImg;// 广告图片
    private String linkUrl;// 链接地址
    /**
     * A String here, while the payment flag beside it is an int; the two are set independently.
     */
    private String payType;// 支付类型
    /**
     * Has three codes including -1, so a simple nonzero test would group -1 with the paid code.
     */
    private int isPay;// 是否付款 0：未付款 1：已付款 -1
    private String payDatetime;// 付款时间
    private String endDatetime;// 结束时间
    /**
     * The same numbers mean different things than AdvContentSonAdvJingPai.state. For example, 1 is
     * sold there but in review here, so the two classes must not share state constants.
     */
    private int state;// 状态  0 可竞拍 1 审核中 2 确认收货 3 已回退 4收货确认中 待处理
    private String guoQiDatetime;// 过期时间
    private String createtime;// 创建时间

    private String userName;//用户名
    private String userImage;//用户头像
    private String typeName;//广告类型名称

    /**
     * Kept apart from state, and filled only for one ad-list call according to its comment;
     * otherwise it stays 0.
     */
    private int advState; //获取微粒贷的广告列表使用

    /**
     * Mirrors AdvContentSonAdvJingPai.isShouFei, but nothing copies one into the other, so each
     * must be set from its own source.
     */
    private int isShouFei;//竞拍是否收费 0普通，1收费使用


    public int getKeyID() {
        return keyID;
    }

    public void setKeyID(int keyID) {
        this.keyID = keyID;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getJpKeyID() {
        return jpKeyID;
    }

    public void setJpKeyID(int jpKeyID) {
        this.jpKeyID = jpKeyID;
    }

    public int getTypeID() {
        return typeID;
    }

    public void setTypeID(int typeID) {
        this.typeID = typeID;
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

    public double getChuPrice() {
        return chuPrice;
    }

    public void setChuPrice(double chuPrice) {
        this.chuPrice = chuPrice;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAdvImg() {
        return advImg;
    }

    public void setAdvImg(String advImg) {
        this.advImg = advImg;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public int getIsPay() {
        return isPay;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public String getPayDatetime() {
        return payDatetime;
    }

    public void setPayDatetime(String payDatetime) {
        this.payDatetime = payDatetime;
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

    public String getGuoQiDatetime() {
        return guoQiDatetime;
    }

    public void setGuoQiDatetime(String guoQiDatetime) {
        this.guoQiDatetime = guoQiDatetime;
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

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getAdvState() {
        return advState;
    }

    public void setAdvState(int advState) {
        this.advState = advState;
    }

    public int getIsShouFei() {
        return isShouFei;
    }

    public void setIsShouFei(int isShouFei) {
        this.isShouFei = isShouFei;
    }
}
