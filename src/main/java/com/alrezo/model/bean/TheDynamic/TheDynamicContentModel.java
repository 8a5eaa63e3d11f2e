/*
 * Holds one dynamic-content entry as mutable state: ids linking it to a user, order, merchant and
 * goods, the posted text and image, a position, three counts, a state code, display fields for the
 * poster and shop, a distance and a list of log entries. Each getter and setter pair stores and
 * returns its value unchanged, with no checks or conversions. toString renders every field in
 * declaration order.
 */
package com.alrezo.model.bean.TheDynamic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class structure;
 * adding, removing or retyping a field makes bytes serialized before the change unreadable
 * afterwards.
 */
public class TheDynamicContentModel implements Serializable {
    private int keyID;//动态ID
    private int userID;//用户ID
    private String orderNo;//订单号
    private int merchantID;//商户ID
    private int goodsID;//商品ID
    private String speakContent;//发表内容
    private String speakImg;//发表图片
    /**
     * Both coordinates are primitive doubles that default to 0.0, so a position that was never set
     * cannot be told apart from a real 0,0 position.
     */
    private double longitude;//经度
    private double latitude;//纬度
    /**
     * The three counts are plain ints and their setters accept any value, including negatives;
     * nothing here increments them.
     */
    private int viewNum;//查看总数
    private int favourNum;//点赞总数
    private int reviewNum;//评论总数
    private int state;//状态
    private String createtime;//创建时间
    private String userName;//用户昵称
    private String userImage;//用户头像
    private String shopName;//商铺名称
    /**
     * Starts at 0.0, the same as a double's default, and changes only through setDistance; nothing
     * in this class derives it from longitude or latitude.
     */
    private double distance=0.00;//距离
    /**
     * Starts as an empty ArrayList, so getLog returns a non-null list until setLog(null) is
     * called; Java serialization of this object also serializes each element, so their type must
     * be Serializable too.
     */
    private List<TheDynamicContentLogModel> log = new ArrayList<>();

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

    public int getGoodsID() {
        return goodsID;
    }

    public void setGoodsID(int goodsID) {
        this.goodsID = goodsID;
    }

    public String getSpeakContent() {
        return speakContent;
    }

    public void setSpeakContent(String speakContent) {
        this.speakContent = speakContent;
    }

    public String getSpeakImg() {
        return speakImg;
    }

    public void setSpeakImg(String speakImg) {
        this.speakImg = speakImg;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public int getViewNum() {
        return viewNum;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }

    public int getFavourNum() {
        return favourNum;
    }

    public void setFavourNum(int favourNum) {
        this.favourNum = favourNum;
    }

    public int getReviewNum() {
        return reviewNum;
    }

    public void setReviewNum(int reviewNum) {
        this.reviewNum = reviewNum;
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

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    /**
     * Returns the live list rather than a copy, so adding to it changes this model and what
     * toString prints.
     */
    public List<TheDynamicContentLogModel> getLog() {
        return log;
    }

    /**
     * Keeps the given reference as is; a null is accepted, after which getLog returns null and
     * toString prints "log=null".
     */
    public void setLog(List<TheDynamicContentLogModel> log) {
        this.log = log;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are printed bare; the log part
        // comes from the list's own toString, which calls toString on each element.
        return "TheDynamicContentModel{" +
                "keyID=" + keyID +
                ", userID=" + userID +
                ", orderNo='" + orderNo + '\'' +
                ", merchantID=" + merchantID +
                ", goodsID=" + goodsID +
                ", speakContent='" + speakContent + '\'' +
                ", speakImg='" + speakImg + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", viewNum=" + viewNum +
                ", favourNum=" + favourNum +
                ", reviewNum=" + reviewNum +
                ", state=" + state +
                ", createtime='" + createtime + '\'' +
                ", userName='" + userName + '\'' +
                ", userImage='" + userImage + '\'' +
                ", shopName='" + shopName + '\'' +
                ", distance=" + distance +
                ", log=" + log +
                '}';
    }
}
