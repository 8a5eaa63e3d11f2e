/*
 * Holds one review record as plain state: ids for the review, user, order, goods and merchant, the
 * review text and image, several integer scores and flags, two time strings, and the reviewer's
 * name and image. Every field except shopName has a matching getter and setter that read or write
 * it directly, with no validation, conversion or side effects, so calls may come in any order.
 * toString reports all fields but shopName. Being Serializable, an instance can pass through Java
 * object serialization with its field values intact.
 */
package com.alrezo.tornado.model.bean.evalute;

import java.io.Serializable;

/**
 * Serializable review record; int fields default to 0 when absent, so 0 cannot be told apart from
 * a missing value.
 */
public class EvaluteContentModel implements Serializable {
    /**
     * This field has a getter but no setter in this class, and toString leaves it out, so its
     * value is visible only through getShopName.
     */
    private String shopName;

    public String getShopName() {
        return shopName;
    }

    /**
     * On a new instance the int ids start at 0 and keep that value until a setter runs.
     */
    private int reviewID;
    private int userID;
    /**
     * The order number is a String, unlike the int ids around it, so leading zeros or letters are
     * kept exactly as given.
     */
    private String orderNo;
    private int goodsID;
    private int merchantID;
    private String reviewContent;
    private String reviewImg;
    /**
     * Plain int with no range check; any value the source sends is stored as is.
     */
    private int reviewResult;
    private int miaoShuXiangFu;
    /**
     * Rating-style scores stored as raw ints; no bounds are checked here, so callers must clamp
     * before display.
     */
    private int faHuoSuDu;
    private int fuWuTaiDu;
    /**
     * This flag is stored as an int rather than a boolean, and setIsGuest accepts any int, not
     * just 0 or 1.
     */
    private int isGuest;
    private int reviewType;
    /**
     * Times are kept as strings exactly as received; no parsing or format check happens in this
     * class.
     */
    private String createtime;
    private String buytime;
    private String userName;
    private String userImage;
    /**
     * Declared last but printed in toString and paired with accessors like the other fields; it is
     * not derived from the other scores.
     */
    private int xingxing;

    @Override
    public String toString() {
        // Builds the text by plain concatenation: ints appear as digits and strings appear inside
        // single quotes. A null orderNo therefore prints as orderNo='null', which looks the same
        // as a string whose text is null.
        return "EvaluteContentModel{" +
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
                ", userName='" + userName + '\'' +
                ", userImage='" + userImage + '\'' +
                ", xingxing=" + xingxing +
                '}';
    }

    public int getXingxing() {
        return xingxing;
    }

    /**
     * Like every setter here, this overwrites the field without any check, so a later call simply
     * replaces the earlier value.
     */
    public void setXingxing(int xingxing) {
        this.xingxing = xingxing;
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

    /**
     * A null content is accepted here, then returned as null by getReviewContent and shown as
     * 'null' by toString.
     */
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

    public int getReviewType() {
        return reviewType;
    }

    public void setReviewType(int reviewType) {
        this.reviewType = reviewType;
    }

    public String getCreatetime() {
        return createtime;
    }

    /**
     * The time text is stored unchanged and no Date is built from it, so ordering two records by
     * time needs parsing outside this class.
     */
    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getBuytime() {
        return buytime;
    }

    public void setBuytime(String buytime) {
        this.buytime = buytime;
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

    /**
     * userImage, like reviewImg, is kept as a String with no format check.
     */
    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }
}
