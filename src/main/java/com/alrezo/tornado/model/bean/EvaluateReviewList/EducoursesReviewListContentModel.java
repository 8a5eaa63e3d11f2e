/*
 * Summarizes a review list: totals for good, middling and bad reviews, a good-review rate, a total
 * count, and the list of EducoursesReviewListContentDataModel entries. It also carries per-review
 * ids and a result code that duplicate fields of the entry type. No method derives the counts or
 * the rate from data, so they may disagree with data.size().
 */
package com.alrezo.tornado.model.bean.EvaluateReviewList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EducoursesReviewListContentModel implements Serializable {
    private int reviewID;// 评论ID
    private int userID;// 用户ID
    /**
     * The review type that decides what this id means is not stored here either, same as in the
     * entry class.
     */
    private int courseID;// ReviewType 为 0为商品ID 为1为店铺ID  2、4为服务ID
    private int merchantID;// 店铺ID
    private int reviewResult;// 评论结果 0：差评 1：一般 2：好评 淘系：100：放弃评论 101：物流：好评 102：展示窗口不错 103：宝贝比较满意104：快递不稳定


    private int goodReviewCount; //"好评数",
    /**
     * Stored as set, not computed. With goodReviewCount 3 and reviewCount 4 the field still holds
     * whatever the setter last received, or 0.0 if never set.
     */
    private double goodReviewRate;//"好评率"
    private int justSoSoReviewCount;//一般
    private int badReviewCount;//"差评数",
    /**
     * Not tied to the three per-kind counts above; nothing checks that good, middling and bad add
     * up to this total.
     */
    private int reviewCount;//"评论总数"

    /**
     * Starts as an empty ArrayList, so getData() is non-null on a new instance. After
     * setData(null) it returns null, and callers iterating it must then guard.
     */
    private List<EducoursesReviewListContentDataModel> data = new ArrayList<>();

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

    public int getCourseID() {
        return courseID;
    }

    public void setCourseID(int courseID) {
        this.courseID = courseID;
    }

    public int getMerchantID() {
        return merchantID;
    }

    public void setMerchantID(int merchantID) {
        this.merchantID = merchantID;
    }

    public int getReviewResult() {
        return reviewResult;
    }

    public void setReviewResult(int reviewResult) {
        this.reviewResult = reviewResult;
    }

    public int getGoodReviewCount() {
        return goodReviewCount;
    }

    public void setGoodReviewCount(int goodReviewCount) {
        this.goodReviewCount = goodReviewCount;
    }

    public double getGoodReviewRate() {
        return goodReviewRate;
    }

    public void setGoodReviewRate(double goodReviewRate) {
        this.goodReviewRate = goodReviewRate;
    }

    public int getJustSoSoReviewCount() {
        return justSoSoReviewCount;
    }

    public void setJustSoSoReviewCount(int justSoSoReviewCount) {
        this.justSoSoReviewCount = justSoSoReviewCount;
    }

    public int getBadReviewCount() {
        return badReviewCount;
    }

    public void setBadReviewCount(int badReviewCount) {
        this.badReviewCount = badReviewCount;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    /**
     * Returns the live list, not a copy, so adding or removing through it changes this model
     * directly.
     */
    public List<EducoursesReviewListContentDataModel> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setData(List<EducoursesReviewListContentDataModel> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // data is rendered by List.toString, which calls each entry's toString. The output
        // therefore grows with the number of entries.
        return "EducoursesReviewListContentModel{" +
                "reviewID=" + reviewID +
                ", userID=" + userID +
                ", courseID=" + courseID +
                ", merchantID=" + merchantID +
                ", reviewResult=" + reviewResult +
                ", goodReviewCount=" + goodReviewCount +
                ", goodReviewRate=" + goodReviewRate +
                ", justSoSoReviewCount=" + justSoSoReviewCount +
                ", badReviewCount=" + badReviewCount +
                ", reviewCount=" + reviewCount +
                ", data=" + data +
                '}';
    }
}
