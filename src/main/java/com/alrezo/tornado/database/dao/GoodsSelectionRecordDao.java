/*
 * Declares the Room data access contract for the goods_selection_record table: a batch insert that
 * replaces conflicting rows and returns their row IDs, batch delete and update that return
 * affected-row counts, and one-shot Single lookups by goodsID, by specificationID or over every
 * row.
 */
package com.alrezo.tornado.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.alrezo.tornado.database.entity.GoodsSelectionRecord;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface GoodsSelectionRecordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] add(GoodsSelectionRecord... records);

    @Delete
    int delete(GoodsSelectionRecord... records);

    @Update
    int update(GoodsSelectionRecord... records);

    @Query("select * from goods_selection_record where goodsID=:goodsID;")
    Single<GoodsSelectionRecord> getSingle(int goodsID);

    @Query("select * from goods_selection_record;")
    Single<List<GoodsSelectionRecord>> getAllSingle();

    @Query("select * from goods_selection_record where specificationID=:specificationID;")
    Single<GoodsSelectionRecord> getBySpecificationIdSingle(int specificationID);
}
