package com.alrezo.tornado.database.entity;

/**
 * One row of specification_selection_record: the specification and quantity last chosen for a
 * goods of a commodity. specificationID is the table's primary key, so writing a record for the
 * same specification again replaces the old row.
 */
public class SpecificationSelectionRecord {
    public static final String TABLE_NAME = "specification_selection_record";

    private int commodityKeyID;
    private int goodsID;
    private int specificationID;
    private int volume;
    // Text times; the newest modifyTime of a commodity is its current selection.
    private String createTime;
    private String modifyTime;
    private int currentSelected = 1;

    public SpecificationSelectionRecord(int commodityKeyID, int goodsID, int specificationID, int volume) {
        this.commodityKeyID = commodityKeyID;
        this.goodsID = goodsID;
        this.specificationID = specificationID;
        this.volume = volume;
    }

    public SpecificationSelectionRecord() {
    }

    public int getCommodityKeyID() {
        return commodityKeyID;
    }

    public void setCommodityKeyID(int commodityKeyID) {
        this.commodityKeyID = commodityKeyID;
    }

    public int getGoodsID() {
        return goodsID;
    }

    public void setGoodsID(int goodsID) {
        this.goodsID = goodsID;
    }

    public int getSpecificationID() {
        return specificationID;
    }

    public void setSpecificationID(int specificationID) {
        this.specificationID = specificationID;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public int getCurrentSelected() {
        return currentSelected;
    }

    public void setCurrentSelected(int currentSelected) {
        this.currentSelected = currentSelected;
    }
}
