/*
 * Carries the full payload for releasing a commodity, mapping Java names to wire keys through Gson
 * @SerializedName annotations. For annotated fields, renaming the Java field keeps the JSON key,
 * but changing an annotation value changes it. Many fields and accessors are marked deprecated,
 * yet @Deprecated does not affect Gson, so Gson still reads and writes those fields. The activity
 * fields repeat those of ReleaseActivitySaleModel, and specifications travel as one pre-joined
 * String instead of the List<Integer> held by ReleaseOnSaleModel. All accessors are plain get and
 * set pairs with no validation.
 */
package com.alrezo.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReleaseCommodityModel {
    @SerializedName("saleType")
    private int saleType;
    /**
     * Gson reads and writes detailId under commodityDetailsKeyID, the same key that
     * ReleaseCommodityCommonInfoModel uses for its commodityDetailsKeyID field.
     */
    @SerializedName("commodityDetailsKeyID")
    private int detailId;
    @SerializedName("goodsID")
    private int goodsId;
    @Deprecated
    @SerializedName("goodsName")
    private String goodsName;
    /**
     * picturesUrl maps to the goodsImgs key; unlike ReleaseCommodityCommonInfoModel, this class
     * has no single-image goodsImg field.
     */
    @SerializedName("goodsImgs")
    @Deprecated
    private String picturesUrl;
    @Deprecated
    private String description;
    @SerializedName("goodsVideoURL")
    @Deprecated
    private String videoUrl;
    // 选择的类型id, 1,2
    private String selectTypeList;
    @Deprecated
    // 最新选中code, 1,3
    private String modifyTypeList;
    @Deprecated
    @SerializedName("typeID")
    private int typeID;
    @Deprecated
    @SerializedName("typeID2")
    private int typeID2;
    @SerializedName("MTypeID")
    @Deprecated
    private int customTypeID;
    @Deprecated
    @SerializedName("MTypeID2")
    private int customTypeID2 ;
    @Deprecated
    @SerializedName("correspondingMonitoring")
    private int monitoringId;
    private int sweepGoodsTag;
    /**
     * Holds specifications as one String written under the specificationList key.
     * ReleaseOnSaleModel instead stores a List<Integer> under that key and builds a comma-joined
     * String in getSpecificationListString, so for example [3, 7] gives "3,7".
     */
    @SerializedName("specificationList")
    private String specificationListString;
    /**
     * productionStandardId is an int, while ReleaseCommodityCommonInfoModel keeps shengChanGuiFan
     * as a String; Gson throws a JsonSyntaxException if the JSON value for this key is non-numeric
     * text.
     */
    @SerializedName("shengChanGuiFan")
    @Deprecated
    private int productionStandardId;
    /**
     * The baoDanNo key carries a list of ReleasePolicyModel objects here, while ReleasePolicyModel
     * itself uses baoDanNo for its single policyNumber string.
     */
    @Deprecated
    @SerializedName("baoDanNo")
    private List<ReleasePolicyModel> policy;
    @SerializedName("xianShouGuiZe")
    private String rule;
    /**
     * express is an int written under postageState, the same key ReleaseOnSaleModel uses for its
     * own express field.
     */
    @SerializedName("postageState")
    private int express;
    private String activityStartTime;
    private String activityEndTime;
    private String activityAdImg;
    private String activityConsumeTime;
    private int canRetreat;
    private int activityLimit;
    /**
     * preSaleLastDate has no annotation, so its JSON key is the field name itself; buyPreDate, by
     * contrast, is written as yuShouJiaoQiDate.
     */
    private String preSaleLastDate;
    @SerializedName("yuShouJiaoQiDate")
    private String buyPreDate;
    /**
     * duration is public and also has getDuration and setDuration, so it can be changed directly
     * without going through the setter.
     */
    @SerializedName("duration")
    public String duration;
    /**
     * A single int stored under one combined key; nothing in this class checks its range, so any
     * value, including 0 or a negative number, is sent as given.
     */
    @SerializedName("yuShouYuFuKuan_minTuanGou")
    private int prePayPercentOrPeopleNum;
    @SerializedName("deliveryMode")
    private int deliveryMode;

    /**
     * The deprecated accessors still read and write live fields, so values set through them are
     * still serialized.
     */
    @Deprecated
    public String getDescription() {
        return description;
    }

    @Deprecated
    public void setDescription(String description) {
        this.description = description;
    }

    @Deprecated
    public String getGoodsName() {
        return goodsName;
    }

    @Deprecated
    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    @Deprecated
    public String getVideoUrl() {
        return videoUrl;
    }

    @Deprecated
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Deprecated
    public String getPicturesUrl() {
        return picturesUrl;
    }

    @Deprecated
    public void setPicturesUrl(String picturesUrl) {
        this.picturesUrl = picturesUrl;
    }

    public String getSelectTypeList() {
        return selectTypeList;
    }

    public void setSelectTypeList(String selectTypeList) {
        this.selectTypeList = selectTypeList;
    }

    @Deprecated
    public String getModifyTypeList() {
        return modifyTypeList;
    }

    @Deprecated
    public void setModifyTypeList(String modifyTypeList) {
        this.modifyTypeList = modifyTypeList;
    }

    public int getSaleType() {
        return saleType;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getSpecificationListString() {
        return specificationListString;
    }

    public void setSpecificationListString(String specificationListString) {
        this.specificationListString = specificationListString;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public int getExpress() {
        return express;
    }

    public void setExpress(int express) {
        this.express = express;
    }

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

    public int getPrePayPercentOrPeopleNum() {
        return prePayPercentOrPeopleNum;
    }

    public void setPrePayPercentOrPeopleNum(int prePayPercentOrPeopleNum) {
        this.prePayPercentOrPeopleNum = prePayPercentOrPeopleNum;
    }

    @Deprecated
    public int getTypeID() {
        return typeID;
    }

    @Deprecated
    public void setTypeID(int typeID) {
        this.typeID = typeID;
    }

    @Deprecated
    public int getTypeID2() {
        return typeID2;
    }

    @Deprecated
    public void setTypeID2(int typeID2) {
        this.typeID2 = typeID2;
    }

    @Deprecated
    public int getCustomTypeID() {
        return customTypeID;
    }

    @Deprecated
    public void setCustomTypeID(int customTypeID) {
        this.customTypeID = customTypeID;
    }

    @Deprecated
    public int getCustomTypeID2() {
        return customTypeID2;
    }

    @Deprecated
    public void setCustomTypeID2(int customTypeID2) {
        this.customTypeID2 = customTypeID2;
    }

    @Deprecated
    public int getMonitoringId() {
        return monitoringId;
    }

    @Deprecated
    public void setMonitoringId(int monitoringId) {
        this.monitoringId = monitoringId;
    }

    /**
     * Unlike the neighbouring ID accessors, getDetailId and setDetailId are not deprecated; they
     * work on the field serialized as commodityDetailsKeyID.
     */
    public int getDetailId() {
        return detailId;
    }

    public void setDetailId(int detailId) {
        this.detailId = detailId;
    }

    @Deprecated
    public int getProductionStandardId() {
        return productionStandardId;
    }

    @Deprecated
    public void setProductionStandardId(int productionStandardId) {
        this.productionStandardId = productionStandardId;
    }

    /**
     * Returns the stored list itself without copying it, so changes a caller makes to the list
     * show up in this object.
     */
    @Deprecated
    public List<ReleasePolicyModel> getPolicy() {
        return policy;
    }

    @Deprecated
    public void setPolicy(List<ReleasePolicyModel> policy) {
        this.policy = policy;
    }
}
