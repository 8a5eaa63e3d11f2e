/*
 * Mutable bean for one review, extending BaseAbsModel. It holds IDs, text and an image string,
 * three int scores, flags, time strings, a nested list of EvaluteContentModel, and the author's
 * name and image. The constructor sets orderNo, reviewContent, reviewImg and buytime to "" and
 * reviewResult to 1. createtime, userName, userImage, reviewType and shoppingReviewList stay null,
 * and the other ints start at 0. No equals or hashCode override exists, so instances compare by
 * identity.
 */
package com.alrezo.tornado.model.bean.reviewList;

import com.alrezo.tornado.model.BaseAbsModel;
import com.alrezo.tornado.model.bean.evalute.EvaluteContentModel;

import java.util.List;

public class ReviewListContentReviewModel extends BaseAbsModel {
    private int userID;
    private int reviewID;
    private String orderNo;
    private int goodsID;
    private int merchantID;

    private String reviewContent;
    private String reviewImg;
    /**
     * Starts at 1 from the constructor rather than the int default of 0; the setter takes any int.
     */
    private int reviewResult;

    /**
     * These three scores start at 0, and their setters store any int with no range check.
     */
    private int miaoShuXiangFu;
    private int faHuoSuDu;
    private int fuWuTaiDu;
    /**
     * An int rather than a boolean, so any integer value is stored as given.
     */
    private int isGuest;
    /**
     * Boxed Integer, so it can be null, which differs from 0; unboxing a null value into an int
     * throws NullPointerException.
     */
    private Integer reviewType;

    /**
     * Kept as plain strings with no parsing; createtime starts null while buytime starts as "".
     */
    private String createtime;
    private String buytime;
    /**
     * Left null by the constructor, unlike the list fields in the sibling classes, so callers must
     * check for null before iterating.
     */
    private List<EvaluteContentModel> shoppingReviewList;

    private String userName;
    private String userImage;

    public ReviewListContentReviewModel() {
        this.orderNo = "";
        this.reviewContent = "";
        this.reviewImg = "";
        this.reviewResult = 1;
        this.buytime = "";
    }

    /**
     * Prints reviewID before userID, and null fields appear as "null".
     */
    @Override
    public String toString() {
        return "ReviewListContentReviewModel{" +
                "reviewID=" + reviewID +
                ", userID=" + userID +
                ", orderNo='" + orderNo + '\'' +
                ", goodsID=" + goodsID +
                ", merchantID=" + merchantID +
                ", reviewContent='" + reviewContent + '\'' +
                ", reviewImg='" + reviewImg + '\'' +
                ", reviewResult=" + reviewResult +
                ", miaoShuXiangFu=" + miaoShuXiangFu +
                ", faHuoSuDu=" + faHuoSuDu +
                ", fuWuTaiDu=" + fuWuTaiDu +
                ", isGuest=" + isGuest +
                ", reviewType=" + reviewType +
                ", createtime='" + createtime + '\'' +
                ", buytime='" + buytime + '\'' +
                ", shoppingReviewList=" + shoppingReviewList +
                ", userName='" + userName + '\'' +
                ", userImage='" + userImage + '\'' +
                '}';
    }

    public int getReviewID() {
        return reviewID;
    }

    public void setReviewID(int reviewID) {
        this.reviewID = reviewID;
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

    public int getGoodsID() {
        return goodsID;
    }

    public void setGoodsID(int goodsID) {
        this.goodsID = goodsID;
    }

    public int getMerchantID() {
        return merchantID;
    }

    public void setMerchantID(int merchantID) {
        this.merchantID = merchantID;
    }

    public String getReviewContent() {
        return reviewContent;
    }

    public void setReviewContent(String reviewContent) {
        this.reviewContent = reviewContent;
    }

    public String getReviewImg() {
        return reviewImg;
    }

    public void setReviewImg(String reviewImg) {
        this.reviewImg = reviewImg;
    }

    public int getReviewResult() {
        return reviewResult;
    }

    public void setReviewResult(int reviewResult) {
        this.reviewResult = reviewResult;
    }

    public int getMiaoShuXiangFu() {
        return miaoShuXiangFu;
    }

    public void setMiaoShuXiangFu(int miaoShuXiangFu) {
        this.miaoShuXiangFu = miaoShuXiangFu;
    }

    public int getFaHuoSuDu() {
        return faHuoSuDu;
    }

    public void setFaHuoSuDu(int faHuoSuDu) {
        this.faHuoSuDu = faHuoSuDu;
    }

    public int getFuWuTaiDu() {
        return fuWuTaiDu;
    }

    public void setFuWuTaiDu(int fuWuTaiDu) {
        this.fuWuTaiDu = fuWuTaiDu;
    }

    public int getIsGuest() {
        return isGuest;
    }

    public void setIsGuest(int isGuest) {
        this.isGuest = isGuest;
    }

    /**
     * May return null when no type was set, so check it before unboxing.
     */
    public Integer getReviewType() {
        return reviewType;
    }

    public void setReviewType(Integer reviewType) {
        this.reviewType = reviewType;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getBuytime() {
        return buytime;
    }

    public void setBuytime(String buytime) {
        this.buytime = buytime;
    }

    public List<EvaluteContentModel> getShoppingReviewList() {
        return shoppingReviewList;
    }

    /**
     * Stores the reference directly, so edits to the caller's list appear here.
     */
    public void setShoppingReviewList(List<EvaluteContentModel> shoppingReviewList) {
        this.shoppingReviewList = shoppingReviewList;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returns null until set, because the constructor gives userImage no default.
     */
    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }
}
