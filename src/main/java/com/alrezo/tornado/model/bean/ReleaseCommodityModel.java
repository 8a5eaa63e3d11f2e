/*
 * Gson-mapped payload for releasing or editing a commodity, where each field is one JSON property
 * and accessors only copy values in and out. @SerializedName fixes the wire key where the Java
 * name differs, e.g. goodsId travels as "goodsID" and detailId as "commodityDetailsKeyID". Gson
 * ignores @Deprecated, so deprecated fields still serialize and deserialize; the annotation only
 * warns Java callers. Many of those fields map to the same keys ReleaseCommodityCommonInfoModel
 * holds. Keys missing from incoming JSON leave ints at 0 and references at null.
 */
package com.alrezo.tornado.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReleaseCommodityModel {
    @Deprecated
    private String description;
    @Deprecated
    private String goodsName;
    /**
     * Renaming videoUrl in Java leaves its JSON key "goodsVideoURL" unchanged; changing the
     * annotation value changes which JSON property this field reads and writes.
     */
    @SerializedName("goodsVideoURL")
    @Deprecated
    private String videoUrl;
    /**
     * picturesUrl is a single String under "goodsImgs", not a list; however several image
     * addresses are packed into it is decided by whoever fills it.
     */
    @SerializedName("goodsImgs")
    @Deprecated
    private String picturesUrl;
    private String selectTypeList;
    @Deprecated
    private String modifyTypeList;
    private int saleType;
    @SerializedName("goodsID")
    private int goodsId;
    /**
     * The specification list travels as one JSON string under "specificationList"; because the
     * field is a String, Gson would reject a JSON array sent under that key instead of parsing it.
     */
    @SerializedName("specificationList")
    private String specificationListString;
    private String rule;
    private int postageState;
    /**
     * Activity, pre-sale and delivery dates are plain strings with no format check here, so any
     * format agreed by producer and consumer passes through unchanged.
     */
    private String activityStartTime;
    private String activityEndTime;
    private String activityAdImg;
    private String activityConsumeTime;
    private int canRetreat;
    private int sweepGoodsTag;
    private int activityLimit;
    private String preSaleLastDate;
    private int deliveryMode;
    private String yuShouJiaoQiDate;
    /**
     * duration is public, so it can be read or written directly as well as through getDuration and
     * setDuration; both paths touch the same field.
     */
    public String duration;
    /**
     * Under Gson's default naming the JSON key is exactly this field name, underscore included, so
     * renaming the field changes the key.
     */
    private int yuShouYuFuKuan_minTuanGou;
    @Deprecated
    private int typeID;
    @Deprecated
    private int typeID2;
    /**
     * customTypeID and customTypeID2 carry the "MTypeID" and "MTypeID2" keys, the same names
     * ReleaseCommodityCommonInfoModel uses for its fields.
     */
    @SerializedName("MTypeID")
    @Deprecated
    private int customTypeID;
    @SerializedName("MTypeID2")
    @Deprecated
    private int customTypeID2;
    /**
     * monitoringId reads and writes "correspondingMonitoring", the key that
     * ReleaseCommodityCommonInfoModel keeps under its own field name.
     */
    @SerializedName("correspondingMonitoring")
    @Deprecated
    private int monitoringId;
    @SerializedName("commodityDetailsKeyID")
    private int detailId;
    /**
     * productionStandardId is an int under "shengChanGuiFan", while
     * ReleaseCommodityCommonInfoModel holds that name as a String, so values crossing between the
     * two need converting.
     */
    @SerializedName("shengChanGuiFan")
    @Deprecated
    private int productionStandardId;
    /**
     * policy serializes as a JSON array of ReleasePolicyModel objects under "baoDanNo". Each
     * element maps policyNumber to its own "baoDanNo" key, so the same key appears at two nesting
     * levels.
     */
    @SerializedName(value = "baoDanNo")
    @Deprecated
    private List<ReleasePolicyModel> policy;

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

    public int getPostageState() {
        return postageState;
    }

    public void setPostageState(int postageState) {
        this.postageState = postageState;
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

    public String getYuShouJiaoQiDate() {
        return yuShouJiaoQiDate;
    }

    public void setYuShouJiaoQiDate(String yuShouJiaoQiDate) {
        this.yuShouJiaoQiDate = yuShouJiaoQiDate;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getYuShouYuFuKuan_minTuanGou() {
        return yuShouYuFuKuan_minTuanGou;
    }

    public void setYuShouYuFuKuan_minTuanGou(int yuShouYuFuKuan_minTuanGou) {
        this.yuShouYuFuKuan_minTuanGou = yuShouYuFuKuan_minTuanGou;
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
     * The stored list is returned itself, not copied, so changes made through it alter this model;
     * setPolicy likewise keeps the caller's list reference.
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
