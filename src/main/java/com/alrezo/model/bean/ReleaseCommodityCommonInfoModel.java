/*
 * Carries the common descriptive fields of a commodity being released: name, images, tags,
 * description, video link, model and standard strings, category IDs and flags. Each field is
 * exposed through a getter and setter that do no checks. The class holds no logic and is not
 * Serializable. Its one @SerializedName field keeps its own name as the JSON key, and every other
 * field is written under its Java name.
 */
package com.alrezo.model.bean;

import com.google.gson.annotations.SerializedName;

public class ReleaseCommodityCommonInfoModel {
    @SerializedName("commodityDetailsKeyID")
    private int commodityDetailsKeyID;
    private String goodsName;
    @Deprecated
    private String goodsImg;
    /**
     * goodsImgs is one String, and this class does no splitting or joining of it.
     */
    private String goodsImgs;
    private String tags;
    private String description;
    private String goodsVideoURL;
    private String goodsModelList;//型号
    private String shengChanGuiFan;//生产规范
    private String nongYeBaoDan;//农业保单号
    /**
     * selectTypeList is kept as one String and is passed through unchanged.
     */
    private String selectTypeList;
    private int typeID;
    /**
     * MTypeID and MTypeID2 start with a capital letter, so Gson writes them under those exact
     * capitalised keys; the accessors getMTypeID and getMTypeID2 follow the same spelling.
     */
    private int typeID2;
    private int MTypeID;
    private int MTypeID2;
    //监管二维码
    private int correspondingMonitoring;
    /**
     * An int flag that stays 0 when never set; this class gives its values no meaning.
     */
    private int isActivity;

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

    /**
     * Only the getter is marked deprecated, so setGoodsImg still compiles without a deprecation
     * warning and callers can keep writing the field.
     */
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
}
