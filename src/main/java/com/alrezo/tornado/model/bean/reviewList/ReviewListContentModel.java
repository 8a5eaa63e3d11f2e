/*
 * Serializable grouping of ReviewListContentReviewModel entries into three lists named chaPing,
 * haoPing and zhongPing, each empty at construction. The class never moves or checks entries, so
 * which list a review sits in is whatever the caller set. Getters return the live lists.
 */
package com.alrezo.tornado.model.bean.reviewList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReviewListContentModel implements Serializable {

    private List<ReviewListContentReviewModel> chaPing;
    private List<ReviewListContentReviewModel> haoPing;
    private List<ReviewListContentReviewModel> zhongPing;

    public ReviewListContentModel() {
        this.chaPing = new ArrayList<>();
        this.haoPing = new ArrayList<>();
        this.zhongPing = new ArrayList<>();
    }

    public List<ReviewListContentReviewModel> getChaPing() {
        return chaPing;
    }

    /**
     * Stores the caller's list directly; a null argument makes getChaPing return null.
     */
    public void setChaPing(List<ReviewListContentReviewModel> chaPing) {
        this.chaPing = chaPing;
    }

    public List<ReviewListContentReviewModel> getHaoPing() {
        return haoPing;
    }

    public void setHaoPing(List<ReviewListContentReviewModel> haoPing) {
        this.haoPing = haoPing;
    }

    public List<ReviewListContentReviewModel> getZhongPing() {
        return zhongPing;
    }

    public void setZhongPing(List<ReviewListContentReviewModel> zhongPing) {
        this.zhongPing = zhongPing;
    }

    /**
     * Prints every nested review in full through its own toString, so the output grows with the
     * number of reviews.
     */
    @Override
    public String toString() {
        return "ReviewListContentModel{" +
                "chaPing=" + chaPing +
                ", haoPing=" + haoPing +
                ", zhongPing=" + zhongPing +
                '}';
    }
}
