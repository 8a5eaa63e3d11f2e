/*
 * Review submission for one order. It holds orderNo, three int scores (miaoShuXiangFu, faHuoSuDu,
 * fuWuTaiDu), the isGuest flag, reviewContent, a reviewImg string and reviewType. Values arrive
 * through the single constructor and can be replaced afterwards through the setters, without any
 * range or null check.
 */
package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

public class ReviewOrderModel extends BaseAbsModel {

    private String orderNo;
    private int miaoShuXiangFu;
    private int faHuoSuDu;
    private int fuWuTaiDu;
    private int isGuest;
    private String reviewContent;
    private String reviewImg;
    private int reviewType;

    /**
     * This is the only constructor, so the class has no no-arg constructor and every caller must
     * supply all eight values. Five parameters are ints and two are Strings, so their order must
     * match exactly, because a swap still compiles. The scores are stored as given, with no range
     * applied.
     */
    public ReviewOrderModel(String orderNo, int miaoShuXiangFu, int faHuoSuDu, int fuWuTaiDu, int isGuest, String reviewContent, String reviewImg, int reviewType) {
        this.orderNo = orderNo;
        this.miaoShuXiangFu = miaoShuXiangFu;
        this.faHuoSuDu = faHuoSuDu;
        this.fuWuTaiDu = fuWuTaiDu;
        this.isGuest = isGuest;
        this.reviewContent = reviewContent;
        this.reviewImg = reviewImg;
        this.reviewType = reviewType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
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

    public int getReviewType() {
        return reviewType;
    }

    public void setReviewType(int reviewType) {
        this.reviewType = reviewType;
    }
}
