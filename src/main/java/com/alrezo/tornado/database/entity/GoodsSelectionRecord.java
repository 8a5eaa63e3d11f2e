/*
 * Room entity for table goods_selection_record, with one row per goodsID, the primary key, holding
 * the chosen specificationID and volume plus two optional time strings. The unique index on
 * commodityKeyID and goodsID, together with the foreign key, ties each row to the
 * commodity_selection_record row whose commodityDetailKeyID equals commodityKeyID. Deleting that
 * parent row removes these rows.
 */
package com.alrezo.tornado.database.entity;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * goods选择记录表
 */
@Entity(tableName = GoodsSelectionRecord.TABLE_NAME,
        indices = {@Index(value = {"commodityKeyID", "goodsID"}, unique = true)},
        foreignKeys = {@ForeignKey(entity = CommoditySelectionRecord.class, parentColumns = "commodityDetailKeyID",
                childColumns = "commodityKeyID", onDelete = ForeignKey.CASCADE)})
public class GoodsSelectionRecord {
    public static final String TABLE_NAME = "goods_selection_record";

    // Must match an existing commodityDetailKeyID in commodity_selection_record, or inserts and
    // updates fail the foreign-key check.
    private int commodityKeyID;
    @PrimaryKey(autoGenerate = false)
    private int goodsID;
    private int specificationID;
    private int volume;
    // Stored as text and may be null; this class never sets the two time fields itself, so they
    // stay null unless their setters are called.
    private String createTime;
    private String modifyTime;

    // Leaves createTime and modifyTime null.
    public GoodsSelectionRecord(int commodityKeyID, int goodsID, int specificationID, int volume) {
        this.commodityKeyID = commodityKeyID;
        this.goodsID = goodsID;
        this.specificationID = specificationID;
        this.volume = volume;
    }

    // The DAO uses this no-argument constructor plus the setters to build records from cursor
    // rows.
    public GoodsSelectionRecord() {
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
}
