/*
 * Declares the Room data access contract for the commodity_selection_record table: batch writes
 * that return row IDs or affected-row counts, and lookups by commodityDetailKeyID, by
 * specificationID or over the whole table. Reads come either as a Flowable that re-emits on table
 * changes or as a one-shot Single.
 */
package com.alrezo.tornado.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.alrezo.tornado.database.entity.CommoditySelectionRecord;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface CommoditySelectionRecordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] add(CommoditySelectionRecord... records);

    @Delete
    int delete(CommoditySelectionRecord... records);

    @Update(onConflict = OnConflictStrategy.IGNORE)
    int update(CommoditySelectionRecord... records);

    @Query("select * from commodity_selection_record where commodityDetailKeyID=:commodityDetailKeyID;")
    Flowable<List<CommoditySelectionRecord>> get(int commodityDetailKeyID);

    /**
     * Fails with an empty-result exception when no row matches, instead of emitting null.
     */
    @Query("select * from commodity_selection_record where commodityDetailKeyID=:commodityDetailKeyID;")
    Single<CommoditySelectionRecord> getSingle(int commodityDetailKeyID);

    @Query("select * from commodity_selection_record;")
    Flowable<List<CommoditySelectionRecord>> getAll();

    @Query("select * from commodity_selection_record;")
    Single<List<CommoditySelectionRecord>> getAllSingle();

    /**
     * specificationID is a column of the nested goods record stored flat in this table.
     */
    @Query("select * from commodity_selection_record where specificationID=:specificationID;")
    Single<CommoditySelectionRecord> getBySpecificationIdSingle(int specificationID);
}
