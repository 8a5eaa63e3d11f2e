/*
 * Holds one paid advertisement record: the order and bid behind it, where it is placed and what it
 * targets, its image and link, payment status and method, review outcome, key timestamps, and the
 * poster's name and avatar. Every member is a plain getter or setter over its own field with no
 * checks, so any int or string is stored as given. toString prints all 23 fields. The class is
 * Serializable with no declared serialVersionUID, so its stream id is derived from the class
 * shape, and adding or removing a field stops earlier serialized copies from reading back.
 */
package com.alrezo.tornado.model.bean.GetAdvPayContentByAdvList;

import java.io.Serializable;

public class PayContentModel implements Serializable {
    
    /**
    * 自增Id
    */
    private int keyID;
    
    /**
    * 订单
    */
    private String orderNo;
    
    
    /**
    * 积分表ID
    */
    private int jpKeyID;
    
    
    /**
    * 类别  1轮播图   2轮播图下面栏
    */
    private int typeID;
    
    
    /**
    * 用户ID
    */
    private int userID;
    
    
    /**
    * 商户ID
    */
    private int merchantID;
    
    
    /**
    * 出价
    */
    private double chuPrice;
    
    
    /**
    * 类型   1对商家   2对商品
    */
    private int type;
    
    
    /**
    * 标题
    */
    private String title;
    
    
    /**
    * 广告图片
    */
    private String advImg;
    
    
    /**
    * 链接
    */
    private String linkUrl;
    
    
    /**
    * 支付方式    alipay支付宝  weixin微信
    */
    private String payType;
    
    
    /**
    * 是否支付   0未支付   1已支付
    */
    private int isPay;
    
    
    /**
    * 支付时间
    */
    private String payDatetime;
    
    
    /**
    * 预计结束时间
    */
    private String endDatetime;
    
    
    /**
    * 审核状态  0待审核  1审核通过 2审核不通过
    */
    private int state;
    
    
    /**
    * 过期时间
    */
    private String guoQiDatetime;
    
    
    /**
    * 创建时间
    */
    private String createtime;
    
    
    /**
    * 用户名
    */
    private String userName;
    
    
    /**
    * 用户头像
    */
    private String userImage;
    
    
    /**
    * 平台名称
    */
    private String typeName;

    /**
     * 状态 0：禁用状态 1：正常状态 -1：删除
     */
    private int advState;

    /**
     * 是否收费 0：否 1：是
     */
    private int isShouFei;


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

    /**
     * The bid is a double, so an amount such as 0.1 is kept as the nearest binary fraction, and
     * sums of several bids can drift in the last digits.
     */
    public double getChuPrice() {
        return chuPrice;
    }

    public void setChuPrice(double chuPrice) {
        this.chuPrice = chuPrice;
    }

    /**
     * type and typeID are independent codes: typeID picks the placement and type picks whether a
     * merchant or a goods item is advertised. Neither is derived from the other.
     */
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

    /**
     * Stored verbatim. Nothing here limits it to the two values listed on the field, so callers
     * see whatever string was set, including null.
     */
    public void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * An int left unset reads 0, which is the unpaid code, so a freshly constructed model reports
     * unpaid until setIsPay(1) is called.
     */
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

    /**
     * endDatetime and guoQiDatetime are kept as strings and never parsed, so nothing here ties the
     * expected end to the expiry time or to payDatetime.
     */
    public String getEndDatetime() {
        return endDatetime;
    }

    public void setEndDatetime(String endDatetime) {
        this.endDatetime = endDatetime;
    }

    /**
     * Defaults to 0, the pending-review code, until a review result is set.
     */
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

    /**
     * Can hold -1 for a deleted ad. A model never given a value reads 0, which is the disabled
     * code.
     */
    public int getAdvState() {
        return advState;
    }

    public void setAdvState(int advState) {
        this.advState = advState;
    }

    /**
     * Unset reads 0, meaning not charged.
     */
    public int getIsShouFei() {
        return isShouFei;
    }

    public void setIsShouFei(int isShouFei) {
        this.isShouFei = isShouFei;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and a null field prints as 'null', so an empty
        // string and a null look different in logs.
        return "PayContentModel{" +
                "keyID=" + keyID +
                ", orderNo='" + orderNo + '\'' +
                ", jpKeyID=" + jpKeyID +
                ", typeID=" + typeID +
                ", userID=" + userID +
                ", merchantID=" + merchantID +
                ", chuPrice=" + chuPrice +
                ", type=" + type +
                ", title='" + title + '\'' +
                ", advImg='" + advImg + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                ", payType='" + payType + '\'' +
                ", isPay=" + isPay +
                ", payDatetime='" + payDatetime + '\'' +
                ", endDatetime='" + endDatetime + '\'' +
                ", state=" + state +
                ", guoQiDatetime='" + guoQiDatetime + '\'' +
                ", createtime='" + createtime + '\'' +
                ", userName='" + userName + '\'' +
                ", userImage='" + userImage + '\'' +
                ", typeName='" + typeName + '\'' +
                ", advState=" + advState +
                ", isShouFei=" + isShouFei +
                '}';
    }
}
