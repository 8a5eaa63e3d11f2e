/*
 * Room entity for table commodity_selection_record, keyed by commodityDetailKeyID. Through
 * @Embedded, its row also holds every column of a GoodsSelectionRecord, flattened in.
 * GoodsSelectionRecord rows point to this key through their commodityKeyID, and deleting a row
 * here cascades to them.
 */
package com.alrezo.tornado.database.entity;

import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * 商品详情选择记录表
 */
@Entity(tableName = CommoditySelectionRecord.TABLE_NAME, indices = {@Index(value = "commodityDetailKeyID", unique = true)})
public class CommoditySelectionRecord {
    public static final String TABLE_NAME = "commodity_selection_record";

    @PrimaryKey(autoGenerate = false)
    private int commodityDetailKeyID;

    @Embedded
    private GoodsSelectionRecord goodsSelectionRecord;

    public CommoditySelectionRecord() {
    }

    // Used by code, not by Room (@Ignore). The key is copied from the record's commodityKeyID, so
    // a record with commodityKeyID 7 gives a row keyed 7; a null record throws
    // NullPointerException.
    @Ignore
    public CommoditySelectionRecord(GoodsSelectionRecord goodsSelectionRecord) {
        this.goodsSelectionRecord = goodsSelectionRecord;
        commodityDetailKeyID = goodsSelectionRecord.getCommodityKeyID();
    }

    public int getCommodityDetailKeyID() {
        return commodityDetailKeyID;
    }

    public void setCommodityDetailKeyID(int commodityDetailKeyID) {
        this.commodityDetailKeyID = commodityDetailKeyID;
    }

    public GoodsSelectionRecord getGoodsSelectionRecord() {
        return goodsSelectionRecord;
    }

    public void setGoodsSelectionRecord(GoodsSelectionRecord goodsSelectionRecord) {
        this.goodsSelectionRecord = goodsSelectionRecord;
    }
}
