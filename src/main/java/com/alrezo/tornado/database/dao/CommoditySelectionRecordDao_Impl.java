/*
 * Implements the commodity selection DAO on a RoomDatabase. Three statement adapters are built in
 * the constructor; each binds a record's key and the six columns of its nested goods record, and
 * each write method runs its adapter inside one transaction. Each read acquires a pooled query,
 * binds its argument once and hands a Callable to RxJava. The Callable opens a cursor, rebuilds
 * the records (leaving the nested goods record null when all six of its columns are NULL) and
 * closes the cursor. Flowable reads rerun the Callable whenever the table is invalidated, Single
 * reads run it once per subscription, and each read releases its query back to the pool when the
 * Callable is finalized.
 */
package com.alrezo.tornado.database.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alrezo.tornado.database.entity.CommoditySelectionRecord;
import com.alrezo.tornado.database.entity.GoodsSelectionRecord;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommoditySelectionRecordDao_Impl implements CommoditySelectionRecordDao {
    // Shared by every adapter and query; its transactions and invalidation tracking tie the writes
    // here to re-emission of the Flowable reads.
    private final RoomDatabase __db;

    // Built once and reused by add; writes the record key plus the nested goods columns in one
    // INSERT OR REPLACE.
    private final EntityInsertionAdapter<CommoditySelectionRecord> __insertionAdapterOfCommoditySelectionRecord;

    // Used by delete; binds only the key, so the other fields of a passed record have no effect on
    // which row is removed.
    private final EntityDeletionOrUpdateAdapter<CommoditySelectionRecord> __deletionAdapterOfCommoditySelectionRecord;

    // Used by update; binds every column and then the key again for the WHERE clause.
    private final EntityDeletionOrUpdateAdapter<CommoditySelectionRecord> __updateAdapterOfCommoditySelectionRecord;

    // Each adapter is bound to this same database, so its statements run on that database and
    // inside the transactions opened by the write methods.
    public CommoditySelectionRecordDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCommoditySelectionRecord = new EntityInsertionAdapter<CommoditySelectionRecord>(__db) {
            @Override
            public String createQuery() {
                // Seven placeholders in the same column order as the bind calls below. With
                // REPLACE, a row that conflicts with the new one is deleted before the insert, so
                // add can overwrite an existing record.
                return "INSERT OR REPLACE INTO `commodity_selection_record`(`commodityDetailKeyID`,`commodityKeyID`,`goodsID`,`specificationID`,`volume`,`createTime`,`modifyTime`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CommoditySelectionRecord value) {
                // Index 1 is the record's own key; indexes 2 to 7 all come from the nested goods
                // record.
                stmt.bindLong(1, value.getCommodityDetailKeyID());
                // Read once into a local so the null check and the six getters below all see the
                // same nested object.
                final GoodsSelectionRecord _tmpGoodsSelectionRecord = value.getGoodsSelectionRecord();
                if (_tmpGoodsSelectionRecord != null) {
                    stmt.bindLong(2, _tmpGoodsSelectionRecord.getCommodityKeyID());
                    stmt.bindLong(3, _tmpGoodsSelectionRecord.getGoodsID());
                    stmt.bindLong(4, _tmpGoodsSelectionRecord.getSpecificationID());
                    stmt.bindLong(5, _tmpGoodsSelectionRecord.getVolume());
                    // A null time is stored as SQL NULL, which the read side detects with isNull.
                    if (_tmpGoodsSelectionRecord.getCreateTime() == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindString(6, _tmpGoodsSelectionRecord.getCreateTime());
                    }
                    if (_tmpGoodsSelectionRecord.getModifyTime() == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindString(7, _tmpGoodsSelectionRecord.getModifyTime());
                    }
                } else {
                    // With no nested goods record, all six columns become NULL, which is exactly
                    // the pattern the readers test for before handing back a null goods record.
                    // For example, a record with key 5 and no goods record is stored as 5 followed
                    // by six NULLs and read back as key 5 with a null goods record.
                    stmt.bindNull(2);
                    stmt.bindNull(3);
                    stmt.bindNull(4);
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                }
            }
        };
        this.__deletionAdapterOfCommoditySelectionRecord = new EntityDeletionOrUpdateAdapter<CommoditySelectionRecord>(__db) {
            @Override
            public String createQuery() {
                // Matches by commodityDetailKeyID alone; a record whose key is not in the table
                // deletes nothing and adds 0 to the count.
                return "DELETE FROM `commodity_selection_record` WHERE `commodityDetailKeyID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CommoditySelectionRecord value) {
                // Only the key is bound, so two records with the same key but different goods
                // fields delete the same row.
                stmt.bindLong(1, value.getCommodityDetailKeyID());
            }
        };
        this.__updateAdapterOfCommoditySelectionRecord = new EntityDeletionOrUpdateAdapter<CommoditySelectionRecord>(__db) {
            @Override
            public String createQuery() {
                // UPDATE OR IGNORE skips a row whose new values would break a constraint instead
                // of failing, so that row is simply not counted in update's result.
                return "UPDATE OR IGNORE `commodity_selection_record` SET `commodityDetailKeyID` = ?,`commodityKeyID` = ?,`goodsID` = ?,`specificationID` = ?,`volume` = ?,`createTime` = ?,`modifyTime` = ? WHERE `commodityDetailKeyID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CommoditySelectionRecord value) {
                stmt.bindLong(1, value.getCommodityDetailKeyID());
                final GoodsSelectionRecord _tmpGoodsSelectionRecord = value.getGoodsSelectionRecord();
                if (_tmpGoodsSelectionRecord != null) {
                    stmt.bindLong(2, _tmpGoodsSelectionRecord.getCommodityKeyID());
                    stmt.bindLong(3, _tmpGoodsSelectionRecord.getGoodsID());
                    stmt.bindLong(4, _tmpGoodsSelectionRecord.getSpecificationID());
                    stmt.bindLong(5, _tmpGoodsSelectionRecord.getVolume());
                    if (_tmpGoodsSelectionRecord.getCreateTime() == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindString(6, _tmpGoodsSelectionRecord.getCreateTime());
                    }
                    if (_tmpGoodsSelectionRecord.getModifyTime() == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindString(7, _tmpGoodsSelectionRecord.getModifyTime());
                    }
                } else {
                    stmt.bindNull(2);
                    stmt.bindNull(3);
                    stmt.bindNull(4);
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                }
                // Placeholder 8 is the WHERE key and carries the same value bound at 1, so update
                // can change every column except which row it targets.
                stmt.bindLong(8, value.getCommodityDetailKeyID());
            }
        };
    }

    // Inserts all records in one transaction and returns their SQLite row IDs in argument order;
    // for example, add(a, b) gives a two-element array. If any insert throws, none of the records
    // persist.
    @Override
    public long[] add(CommoditySelectionRecord... records) {
        // Room's guard against running this blocking call inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long[] _result = __insertionAdapterOfCommoditySelectionRecord.insertAndReturnIdsArray(records);
            // Marked successful only after every insert has returned; otherwise endTransaction in
            // the finally block rolls the whole batch back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs on both success and failure: it commits if setTransactionSuccessful was reached
            // and rolls back otherwise, while an exception from the insert still reaches the
            // caller.
            __db.endTransaction();
        }
    }

    // Returns the number of rows removed, summed over the records; for example, deleting keys 1, 2
    // and 9 when only 1 and 2 exist gives 2.
    @Override
    public int delete(CommoditySelectionRecord... records) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // handleMultiple runs the delete once per record and sums the changed-row counts;
            // adding onto a zero start leaves that total unchanged.
            _total += __deletionAdapterOfCommoditySelectionRecord.handleMultiple(records);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    // Returns how many rows changed, all within one transaction; records whose key is absent, or
    // whose row is skipped by OR IGNORE, add nothing.
    @Override
    public int update(CommoditySelectionRecord... records) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // One UPDATE per record, and the sum counts only rows actually changed; for example,
            // updating keys 1 and 7 when only 1 exists returns 1.
            _total += __updateAdapterOfCommoditySelectionRecord.handleMultiple(records);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    // Streams the records with this key. RxRoom rebuilds the list each time
    // commodity_selection_record is invalidated, such as after add, delete or update here, and
    // emits an empty list when none match.
    @Override
    public Flowable<List<CommoditySelectionRecord>> get(final int commodityDetailKeyID) {
        final String _sql = "select * from commodity_selection_record where commodityDetailKeyID=?;";
        // Pooled query sized for one argument. It is bound here, once, and that same binding is
        // reused on every re-query the Flowable makes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, commodityDetailKeyID);
        // false means the Callable is not wrapped in a transaction; the String array names the
        // tables whose changes trigger a re-query.
        return RxRoom.createFlowable(__db, false, new String[]{"commodity_selection_record"}, new Callable<List<CommoditySelectionRecord>>() {
            @Override
            public List<CommoditySelectionRecord> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    // Column positions are looked up once per query, before the loop, and a
                    // missing column throws rather than reading the wrong slot.
                    final int _cursorIndexOfCommodityDetailKeyID = CursorUtil.getColumnIndexOrThrow(_cursor, "commodityDetailKeyID");
                    final int _cursorIndexOfCommodityKeyID = CursorUtil.getColumnIndexOrThrow(_cursor, "commodityKeyID");
                    final int _cursorIndexOfGoodsID = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsID");
                    final int _cursorIndexOfSpecificationID = CursorUtil.getColumnIndexOrThrow(_cursor, "specificationID");
                    final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
                    // Presized to the row count; an empty cursor yields an empty list, not null.
                    final List<CommoditySelectionRecord> _result = new ArrayList<CommoditySelectionRecord>(_cursor.getCount());
                    // moveToNext starts before the first row, so the loop visits every row, and
                    // none when the result is empty.
                    while (_cursor.moveToNext()) {
                        final CommoditySelectionRecord _item;
                        final GoodsSelectionRecord _tmpGoodsSelectionRecord;
                        // The nested goods record counts as absent only when all six of its
                        // columns are NULL; a row with only volume set still gets a goods record.
                        final boolean _tmpSpecialItemIsNull = _cursor.isNull(_cursorIndexOfCommodityKeyID) && _cursor.isNull(_cursorIndexOfGoodsID) && _cursor.isNull(_cursorIndexOfSpecificationID) && _cursor.isNull(_cursorIndexOfVolume) && _cursor.isNull(_cursorIndexOfCreateTime) && _cursor.isNull(_cursorIndexOfModifyTime);
                        if (_tmpSpecialItemIsNull) {
                            _tmpGoodsSelectionRecord = null;
                        } else {
                            _tmpGoodsSelectionRecord = new GoodsSelectionRecord();
                            final int _tmpCommodityKeyID;
                            _tmpCommodityKeyID = _cursor.getInt(_cursorIndexOfCommodityKeyID);
                            _tmpGoodsSelectionRecord.setCommodityKeyID(_tmpCommodityKeyID);
                            final int _tmpGoodsID;
                            _tmpGoodsID = _cursor.getInt(_cursorIndexOfGoodsID);
                            _tmpGoodsSelectionRecord.setGoodsID(_tmpGoodsID);
                            final int _tmpSpecificationID;
                            _tmpSpecificationID = _cursor.getInt(_cursorIndexOfSpecificationID);
                            _tmpGoodsSelectionRecord.setSpecificationID(_tmpSpecificationID);
                            final int _tmpVolume;
                            _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
                            _tmpGoodsSelectionRecord.setVolume(_tmpVolume);
                            final String _tmpCreateTime;
                            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
                            _tmpGoodsSelectionRecord.setCreateTime(_tmpCreateTime);
                            final String _tmpModifyTime;
                            _tmpModifyTime = _cursor.getString(_cursorIndexOfModifyTime);
                            _tmpGoodsSelectionRecord.setModifyTime(_tmpModifyTime);
                        }
                        // The outer record is always created, since every row carries its own key,
                        // whatever the nested test decided.
                        _item = new CommoditySelectionRecord();
                        final int _tmpCommodityDetailKeyID;
                        _tmpCommodityDetailKeyID = _cursor.getInt(_cursorIndexOfCommodityDetailKeyID);
                        _item.setCommodityDetailKeyID(_tmpCommodityDetailKeyID);
                        // A null from the all-NULL test is stored as is, so callers must
                        // null-check getGoodsSelectionRecord.
                        _item.setGoodsSelectionRecord(_tmpGoodsSelectionRecord);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally so the cursor is released even when a column lookup
                    // throws.
                    _cursor.close();
                }
            }
            // Returns the pooled query only once this Callable is garbage collected, because the
            // Flowable may re-run it at any time until then.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // One-shot lookup by key. The query runs on each subscription, and the Single fails with
    // EmptyResultSetException instead of emitting null when no row matches.
    @Override
    public Single<CommoditySelectionRecord> getSingle(final int commodityDetailKeyID) {
        final String _sql = "select * from commodity_selection_record where commodityDetailKeyID=?;";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, commodityDetailKeyID);
        // fromCallable defers the query to subscription time, on whichever scheduler the caller
        // subscribes on.
        return Single.fromCallable(new Callable<CommoditySelectionRecord>() {
            @Override
            public CommoditySelectionRecord call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfCommodityDetailKeyID = CursorUtil.getColumnIndexOrThrow(_cursor, "commodityDetailKeyID");
                    final int _cursorIndexOfCommodityKeyID = CursorUtil.getColumnIndexOrThrow(_cursor, "commodityKeyID");
                    final int _cursorIndexOfGoodsID = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsID");
                    final int _cursorIndexOfSpecificationID = CursorUtil.getColumnIndexOrThrow(_cursor, "specificationID");
                    final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
                    final CommoditySelectionRecord _result;
                    // Only the first row is read; if several rows share the key, the rest are
                    // ignored.
                    if (_cursor.moveToFirst()) {
                        final CommoditySelectionRecord _tmpResult;
                        final GoodsSelectionRecord _tmpGoodsSelectionRecord;
                        final boolean _tmpSpecialItemIsNull = _cursor.isNull(_cursorIndexOfCommodityKeyID) && _cursor.isNull(_cursorIndexOfGoodsID) && _cursor.isNull(_cursorIndexOfSpecificationID) && _cursor.isNull(_cursorIndexOfVolume) && _cursor.isNull(_cursorIndexOfCreateTime) && _cursor.isNull(_cursorIndexOfModifyTime);
                        if (_tmpSpecialItemIsNull) {
                            _tmpGoodsSelectionRecord = null;
                        } else {
                            _tmpGoodsSelectionRecord = new GoodsSelectionRecord();
                            final int _tmpCommodityKeyID;
                            _tmpCommodityKeyID = _cursor.getInt(_cursorIndexOfCommodityKeyID);
                            _tmpGoodsSelectionRecord.setCommodityKeyID(_tmpCommodityKeyID);
                            final int _tmpGoodsID;
                            _tmpGoodsID = _cursor.getInt(_cursorIndexOfGoodsID);
                            _tmpGoodsSelectionRecord.setGoodsID(_tmpGoodsID);
                            final int _tmpSpecificationID;
                            _tmpSpecificationID = _cursor.getInt(_cursorIndexOfSpecificationID);
                            _tmpGoodsSelectionRecord.setSpecificationID(_tmpSpecificationID);
                            final int _tmpVolume;
                            _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
                            _tmpGoodsSelectionRecord.setVolume(_tmpVolume);
                            final String _tmpCreateTime;
                            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
                            _tmpGoodsSelectionRecord.setCreateTime(_tmpCreateTime);
                            final String _tmpModifyTime;
                            _tmpModifyTime = _cursor.getString(_cursorIndexOfModifyTime);
                            _tmpGoodsSelectionRecord.setModifyTime(_tmpModifyTime);
                        }
                        _tmpResult = new CommoditySelectionRecord();
                        final int _tmpCommodityDetailKeyID;
                        _tmpCommodityDetailKeyID = _cursor.getInt(_cursorIndexOfCommodityDetailKeyID);
                        _tmpResult.setCommodityDetailKeyID(_tmpCommodityDetailKeyID);
                        _tmpResult.setGoodsSelectionRecord(_tmpGoodsSelectionRecord);
                        _result = _tmpResult;
                    } else {
                        // No row at all; this null is turned into an error just below rather than
                        // emitted.
                        _result = null;
                    }
                    // Example: with rows keyed 1 and 2, getSingle(3) leaves the result null here,
                    // and the Single errors with the SQL text in the message.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Streams every row of the table, re-emitting the whole list after each invalidation; an empty
    // table gives an empty list.
    @Override
    public Flowable<List<CommoditySelectionRecord>> getAll() {
        final String _sql = "select * from commodity_selection_record;";
        // Zero arguments, so nothing is bound before the query runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Re-queries whenever commodity_selection_record is invalidated, whether or not the change
        // touched any row, since tracking is per table.
        return RxRoom.createFlowable(__db, false, new String[]{"commodity_selection_record"}, new Callable<List<CommoditySelectionRecord>>() {
            @Override
            public List<CommoditySelectionRecord> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfCommodityDetailKeyID = CursorUtil.getColumnIndexOrThrow(_cursor, "commodityDetailKeyID");
                    final int _cursorIndexOfCommodityKeyID = CursorUtil.getColumnIndexOrThrow(_cursor, "commodityKeyID");
                    final int _cursorIndexOfGoodsID = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsID");
                    final int _cursorIndexOfSpecificationID = CursorUtil.getColumnIndexOrThrow(_cursor, "specificationID");
                    final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
                    final List<CommoditySelectionRecord> _result = new ArrayList<CommoditySelectionRecord>(_cursor.getCount());
                    // Same row mapping as get, including the all-NULL test for the nested goods
                    // record.
                    while (_cursor.moveToNext()) {
                        final CommoditySelectionRecord _item;
                        final GoodsSelectionRecord _tmpGoodsSelectionRecord;
                        final boolean _tmpSpecialItemIsNull = _cursor.isNull(_cursorIndexOfCommodityKeyID) && _cursor.isNull(_cursorIndexOfGoodsID) && _cursor.isNull(_cursorIndexOfSpecificationID) && _cursor.isNull(_cursorIndexOfVolume) && _cursor.isNull(_cursorIndexOfCreateTime) && _cursor.isNull(_cursorIndexOfModifyTime);
                        if (_tmpSpecialItemIsNull) {
                            _tmpGoodsSelectionRecord = null;
                        } else {
                            _tmpGoodsSelectionRecord = new GoodsSelectionRecord();
                            final int _tmpCommodityKeyID;
                            _tmpCommodityKeyID = _cursor.getInt(_cursorIndexOfCommodityKeyID);
                            _tmpGoodsSelectionRecord.setCommodityKeyID(_tmpCommodityKeyID);
                            final int _tmpGoodsID;
                            _tmpGoodsID = _cursor.getInt(_cursorIndexOfGoodsID);
                            _tmpGoodsSelectionRecord.setGoodsID(_tmpGoodsID);
                            final int _tmpSpecificationID;
                            _tmpSpecificationID = _cursor.getInt(_cursorIndexOfSpecificationID);
                            _tmpGoodsSelectionRecord.setSpecificationID(_tmpSpecificationID);
                            final int _tmpVolume;
                            _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
                            _tmpGoodsSelectionRecord.setVolume(_tmpVolume);
                            final String _tmpCreateTime;
                            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
                            _tmpGoodsSelectionRecord.setCreateTime(_tmpCreateTime);
                            final String _tmpModifyTime;
                            _tmpModifyTime = _cursor.getString(_cursorIndexOfModifyTime);
                            _tmpGoodsSelectionRecord.setModifyTime(_tmpModifyTime);
                        }
                        _item = new CommoditySelectionRecord();
                        final int _tmpCommodityDetailKeyID;
                        _tmpCommodityDetailKeyID = _cursor.getInt(_cursorIndexOfCommodityDetailKeyID);
                        _item.setCommodityDetailKeyID(_tmpCommodityDetailKeyID);
                        _item.setGoodsSelectionRecord(_tmpGoodsSelectionRecord);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Reads the whole table once per subscription. Unlike getAll, it completes after one list and
    // never re-queries on table changes, and an empty table yields an empty list rather than an
    // error.
    @Override
    public Single<List<CommoditySelectionRecord>> getAllSingle() {
        final String _sql = "select * from commodity_selection_record;";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return Single.fromCallable(new Callable<List<CommoditySelectionRecord>>() {
            @Override
            public List<CommoditySelectionRecord> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfCommodityDetailKeyID = CursorUtil.getColumnIndexOrThrow(_cursor, "commodityDetailKeyID");
                    final int _cursorIndexOfCommodityKeyID = CursorUtil.getColumnIndexOrThrow(_cursor, "commodityKeyID");
                    final int _cursorIndexOfGoodsID = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsID");
                    final int _cursorIndexOfSpecificationID = CursorUtil.getColumnIndexOrThrow(_cursor, "specificationID");
                    final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
                    // The list holds the full table at once, one element per row.
                    final List<CommoditySelectionRecord> _result = new ArrayList<CommoditySelectionRecord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CommoditySelectionRecord _item;
                        final GoodsSelectionRecord _tmpGoodsSelectionRecord;
                        final boolean _tmpSpecialItemIsNull = _cursor.isNull(_cursorIndexOfCommodityKeyID) && _cursor.isNull(_cursorIndexOfGoodsID) && _cursor.isNull(_cursorIndexOfSpecificationID) && _cursor.isNull(_cursorIndexOfVolume) && _cursor.isNull(_cursorIndexOfCreateTime) && _cursor.isNull(_cursorIndexOfModifyTime);
                        if (_tmpSpecialItemIsNull) {
                            _tmpGoodsSelectionRecord = null;
                        } else {
                            _tmpGoodsSelectionRecord = new GoodsSelectionRecord();
                            final int _tmpCommodityKeyID;
                            _tmpCommodityKeyID = _cursor.getInt(_cursorIndexOfCommodityKeyID);
                            _tmpGoodsSelectionRecord.setCommodityKeyID(_tmpCommodityKeyID);
                            final int _tmpGoodsID;
                            _tmpGoodsID = _cursor.getInt(_cursorIndexOfGoodsID);
                            _tmpGoodsSelectionRecord.setGoodsID(_tmpGoodsID);
                            final int _tmpSpecificationID;
                            _tmpSpecificationID = _cursor.getInt(_cursorIndexOfSpecificationID);
                            _tmpGoodsSelectionRecord.setSpecificationID(_tmpSpecificationID);
                            final int _tmpVolume;
                            _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
                            _tmpGoodsSelectionRecord.setVolume(_tmpVolume);
                            final String _tmpCreateTime;
                            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
                            _tmpGoodsSelectionRecord.setCreateTime(_tmpCreateTime);
                            final String _tmpModifyTime;
                            _tmpModifyTime = _cursor.getString(_cursorIndexOfModifyTime);
                            _tmpGoodsSelectionRecord.setModifyTime(_tmpModifyTime);
                        }
                        _item = new CommoditySelectionRecord();
                        final int _tmpCommodityDetailKeyID;
                        _tmpCommodityDetailKeyID = _cursor.getInt(_cursorIndexOfCommodityDetailKeyID);
                        _item.setCommodityDetailKeyID(_tmpCommodityDetailKeyID);
                        _item.setGoodsSelectionRecord(_tmpGoodsSelectionRecord);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Looks up by the nested goods record's specificationID column. No ORDER BY is given, so when
    // several rows share the value, the one returned is whichever the cursor yields first; no
    // match makes the Single fail with EmptyResultSetException.
    @Override
    public Single<CommoditySelectionRecord> getBySpecificationIdSingle(final int specificationID) {
        // specificationID here is the nested goods column, stored flat in this table.
        final String _sql = "select * from commodity_selection_record where specificationID=?;";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Bound at creation, so every subscription to this Single queries the same
        // specificationID.
        _statement.bindLong(_argIndex, specificationID);
        return Single.fromCallable(new Callable<CommoditySelectionRecord>() {
            @Override
            public CommoditySelectionRecord call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfCommodityDetailKeyID = CursorUtil.getColumnIndexOrThrow(_cursor, "commodityDetailKeyID");
                    final int _cursorIndexOfCommodityKeyID = CursorUtil.getColumnIndexOrThrow(_cursor, "commodityKeyID");
                    final int _cursorIndexOfGoodsID = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsID");
                    final int _cursorIndexOfSpecificationID = CursorUtil.getColumnIndexOrThrow(_cursor, "specificationID");
                    final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
                    final CommoditySelectionRecord _result;
                    // Rows whose goods columns are all NULL have a NULL specificationID, which
                    // never equals the bound value, so such rows cannot reach this branch.
                    if (_cursor.moveToFirst()) {
                        final CommoditySelectionRecord _tmpResult;
                        final GoodsSelectionRecord _tmpGoodsSelectionRecord;
                        final boolean _tmpSpecialItemIsNull = _cursor.isNull(_cursorIndexOfCommodityKeyID) && _cursor.isNull(_cursorIndexOfGoodsID) && _cursor.isNull(_cursorIndexOfSpecificationID) && _cursor.isNull(_cursorIndexOfVolume) && _cursor.isNull(_cursorIndexOfCreateTime) && _cursor.isNull(_cursorIndexOfModifyTime);
                        if (_tmpSpecialItemIsNull) {
                            _tmpGoodsSelectionRecord = null;
                        } else {
                            _tmpGoodsSelectionRecord = new GoodsSelectionRecord();
                            final int _tmpCommodityKeyID;
                            _tmpCommodityKeyID = _cursor.getInt(_cursorIndexOfCommodityKeyID);
                            _tmpGoodsSelectionRecord.setCommodityKeyID(_tmpCommodityKeyID);
                            final int _tmpGoodsID;
                            _tmpGoodsID = _cursor.getInt(_cursorIndexOfGoodsID);
                            _tmpGoodsSelectionRecord.setGoodsID(_tmpGoodsID);
                            final int _tmpSpecificationID;
                            _tmpSpecificationID = _cursor.getInt(_cursorIndexOfSpecificationID);
                            _tmpGoodsSelectionRecord.setSpecificationID(_tmpSpecificationID);
                            final int _tmpVolume;
                            _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
                            _tmpGoodsSelectionRecord.setVolume(_tmpVolume);
                            final String _tmpCreateTime;
                            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
                            _tmpGoodsSelectionRecord.setCreateTime(_tmpCreateTime);
                            final String _tmpModifyTime;
                            _tmpModifyTime = _cursor.getString(_cursorIndexOfModifyTime);
                            _tmpGoodsSelectionRecord.setModifyTime(_tmpModifyTime);
                        }
                        _tmpResult = new CommoditySelectionRecord();
                        final int _tmpCommodityDetailKeyID;
                        _tmpCommodityDetailKeyID = _cursor.getInt(_cursorIndexOfCommodityDetailKeyID);
                        _tmpResult.setCommodityDetailKeyID(_tmpCommodityDetailKeyID);
                        _tmpResult.setGoodsSelectionRecord(_tmpGoodsSelectionRecord);
                        _result = _tmpResult;
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
            // Releases the pooled query when the Callable is collected, so resubscribing before
            // then still finds it bound.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
