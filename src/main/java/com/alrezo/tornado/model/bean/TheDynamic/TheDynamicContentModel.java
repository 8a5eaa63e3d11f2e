/*
 * Carries one TheDynamic entry as a mutable Serializable bean: IDs, text and image strings,
 * coordinates, counters, user and shop display fields, a stored distance, and a list of
 * TheDynamicContentLogModel entries. Getters and setters pass values straight through. The only
 * logic is the empty log list created with each instance and toString, which renders every field
 * including that list.
 */
package com.alrezo.tornado.model.bean.TheDynamic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TheDynamicContentModel implements Serializable {

    private int keyID;
    private int userID;
    private String orderNo;
    private int merchantID;
    private int goodsID;
    private String speakContent;
    private String speakImg;
    /**
     * longitude and latitude are independent doubles starting at 0.0; no range is checked, so
     * out-of-range coordinates are kept as given.
     */
    private double longitude;
    private double latitude;
    /**
     * viewNum, favourNum and reviewNum are plain counts with no increment helpers, so a caller
     * must read, add and set them; an int pushed past 2147483647 wraps to a negative value.
     */
    private int viewNum;
    private int favourNum;
    private int reviewNum;
    private int state;
    private String createtime;
    private String userName;
    private String userImage;
    private String shopName;
    /**
     * distance is stored, not computed: nothing here derives it from longitude and latitude, so it
     * stays 0.0 unless set.
     */
    private double distance;
    /**
     * Starting with an empty ArrayList lets getLog return a list that callers can add to at once.
     * Only setLog(null) makes it null, after which toString prints log=null.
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
     * Returns the live list, not a copy, so additions made by a caller change this model.
     */
    public List<TheDynamicContentLogModel> getLog() {
        return log;
    }

    /**
     * Replaces the list reference wholesale; the earlier list is no longer held here.
     */
    public void setLog(List<TheDynamicContentLogModel> log) {
        this.log = log;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and a null one prints as 'null'. For
        // example, keyID 5 with orderNo unset gives "keyID=5, ..., orderNo='null'". The log part
        // uses the list's own toString, which calls toString on each entry.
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
