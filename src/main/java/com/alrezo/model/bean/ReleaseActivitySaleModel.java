/*
 * Extends ReleaseOnSaleModel with the start, end, ad-image and consume-time strings and the int
 * flags of an activity sale, each reached through a plain getter and setter. Because it inherits
 * goodsId, specificationList, rule and express, a Gson serialization of an instance writes those
 * inherited fields under their annotated keys (goodsID, postageState) alongside these ones.
 */
package com.alrezo.model.bean;

public class ReleaseActivitySaleModel extends ReleaseOnSaleModel {
    /**
     * Times are kept as strings with no parsing or ordering check, so nothing here prevents an end
     * time that comes before the start time.
     */
    private String activityStartTime;
    private String activityEndTime;
    private String activityAdImg;
    private String activityConsumeTime;
    private int canRetreat;
    private int sweepGoodsTag;
    private int activityLimit;

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public void setActivityStartTime(String activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public String getActivityAdImg() {
        return activityAdImg;
    }

    public void setActivityAdImg(String activityAdImg) {
        this.activityAdImg = activityAdImg;
    }

    public String getActivityConsumeTime() {
        return activityConsumeTime;
    }

    public void setActivityConsumeTime(String activityConsumeTime) {
        this.activityConsumeTime = activityConsumeTime;
    }

    public int getCanRetreat() {
        return canRetreat;
    }

    public void setCanRetreat(int canRetreat) {
        this.canRetreat = canRetreat;
    }

    public int getSweepGoodsTag() {
        return sweepGoodsTag;
    }

    public void setSweepGoodsTag(int sweepGoodsTag) {
        this.sweepGoodsTag = sweepGoodsTag;
    }

    public int getActivityLimit() {
        return activityLimit;
    }

    public void setActivityLimit(int activityLimit) {
        this.activityLimit = activityLimit;
    }
}
