/*
 * Plain data holder for a commodity's shared listing details: name, video and images, description
 * text, category and custom-type ids, tag and model lists, and freight and monitoring ids. Each
 * field has one getter and one setter, with no logic or validation. Several field names
 * (goodsVideoURL, goodsImgs, MTypeID, MTypeID2, correspondingMonitoring, commodityDetailsKeyID,
 * shengChanGuiFan) are the same strings ReleaseCommodityModel uses as @SerializedName keys. So the
 * two classes describe overlapping data under the same keys.
 */
package com.alrezo.tornado.model.bean;

public class ReleaseCommodityCommonInfoModel {
    /**
     * Int ids default to 0 when never set, so a stored 0 cannot be told apart from an id that was
     * never assigned.
     */
    private int commodityDetailsKeyID;
    private int correspondingMonitoring;
    private String tags;
    private int isActivity;
    /**
     * goodsModelList, like tags and selectTypeList, is held as one String rather than a list; any
     * splitting into elements happens outside this class.
     */
    private String goodsModelList;
    private String goodsName;
    private String goodsVideoURL;
    /**
     * videoDuration is an int, while ReleaseCommodityModel keeps duration as a String, so a value
     * moved between the two classes needs converting.
     */
    private int videoDuration;
    /**
     * goodsImg and goodsImgs are independent fields: setting one never updates the other, so a
     * caller that fills only goodsImgs leaves goodsImg null.
     */
    @Deprecated
    private String goodsImg; // 使用goodsImgs
    private String goodsImgs;
    private String description;
    private String shengChanGuiFan;
    private int typeID;
    private int typeID2;
    /**
     * MTypeID and MTypeID2 keep their leading capital in the field and accessor names, matching
     * the "MTypeID" and "MTypeID2" keys used in ReleaseCommodityModel.
     */
    private int MTypeID;
    private int MTypeID2;
    private String nongYeBaoDan;
    private String selectTypeList;
    /**
     * freightManagementKeyId is a plain int like the other ids; 0 is both its default and a
     * possible assigned value.
     */
    private int freightManagementKeyId;

    public int getCommodityDetailsKeyID() {
        return commodityDetailsKeyID;
    }

    public void setCommodityDetailsKeyID(int commodityDetailsKeyID) {
        this.commodityDetailsKeyID = commodityDetailsKeyID;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public int getIsActivity() {
        return isActivity;
    }

    public void setIsActivity(int isActivity) {
        this.isActivity = isActivity;
    }

    public String getGoodsModelList() {
        return goodsModelList;
    }

    public void setGoodsModelList(String goodsModelList) {
        this.goodsModelList = goodsModelList;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsVideoURL() {
        return goodsVideoURL;
    }

    public void setGoodsVideoURL(String goodsVideoURL) {
        this.goodsVideoURL = goodsVideoURL;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    @Deprecated
    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getGoodsImgs() {
        return goodsImgs;
    }

    public void setGoodsImgs(String goodsImgs) {
        this.goodsImgs = goodsImgs;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getShengChanGuiFan() {
        return shengChanGuiFan;
    }

    public void setShengChanGuiFan(String shengChanGuiFan) {
        this.shengChanGuiFan = shengChanGuiFan;
    }

    public int getTypeID() {
        return typeID;
    }

    public void setTypeID(int typeID) {
        this.typeID = typeID;
    }

    public int getTypeID2() {
        return typeID2;
    }

    public void setTypeID2(int typeID2) {
        this.typeID2 = typeID2;
    }

    public int getMTypeID() {
        return MTypeID;
    }

    public void setMTypeID(int MTypeID) {
        this.MTypeID = MTypeID;
    }

    public int getMTypeID2() {
        return MTypeID2;
    }

    public void setMTypeID2(int MTypeID2) {
        this.MTypeID2 = MTypeID2;
    }

    public String getNongYeBaoDan() {
        return nongYeBaoDan;
    }

    public void setNongYeBaoDan(String nongYeBaoDan) {
        this.nongYeBaoDan = nongYeBaoDan;
    }

    public String getSelectTypeList() {
        return selectTypeList;
    }

    public void setSelectTypeList(String selectTypeList) {
        this.selectTypeList = selectTypeList;
    }

    public int getCorrespondingMonitoring() {
        return correspondingMonitoring;
    }

    public void setCorrespondingMonitoring(int correspondingMonitoring) {
        this.correspondingMonitoring = correspondingMonitoring;
    }

    public int getFreightManagementKeyId() {
        return freightManagementKeyId;
    }

    public void setFreightManagementKeyId(int freightManagementKeyId) {
        this.freightManagementKeyId = freightManagementKeyId;
    }
}
