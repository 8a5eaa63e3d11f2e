/*
 * Extends ReleaseOnSaleModel with the pre-sale fields: two dates and a duration kept as raw
 * strings, a delivery mode, and a prepay percentage. Each field sits behind a plain getter and
 * setter, with no checks or conversion.
 */
package com.alrezo.model.bean;

import com.google.gson.annotations.SerializedName;

public class ReleasePreSaleModel extends ReleaseOnSaleModel {

    private String preSaleLastDate;
    private String buyPreDate;
    /**
     * Protected rather than private, so subclasses and classes in this package can read it
     * directly as well as through getDuration.
     */
    protected String duration;
    private int deliveryMode;
    @SerializedName("yuShouYuFuKuan_minTuanGou")
    private int prePayPercent;

    public String getPreSaleLastDate() {
        return preSaleLastDate;
    }

    public void setPreSaleLastDate(String preSaleLastDate) {
        this.preSaleLastDate = preSaleLastDate;
    }

    public int getDeliveryMode() {
        return deliveryMode;
    }

    public void setDeliveryMode(int deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public String getBuyPreDate() {
        return buyPreDate;
    }

    public void setBuyPreDate(String buyPreDate) {
        this.buyPreDate = buyPreDate;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getPrePayPercent() {
        return prePayPercent;
    }

    public void setPrePayPercent(int prePayPerCent) {
        this.prePayPercent = prePayPerCent;
    }
}
