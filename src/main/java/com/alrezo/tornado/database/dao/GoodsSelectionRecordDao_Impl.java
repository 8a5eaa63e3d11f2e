/*
 * Reads and writes rows of the goods_selection_record table as GoodsSelectionRecord objects
 * through Room. The constructor builds three statement adapters (insert, delete, update), and the
 * add, delete and update methods each run one adapter inside one transaction, so a batch either
 * commits whole or is rolled back. The three read methods bind their argument into a pooled query
 * at call time and return a Single that runs the query only when subscribed. Each read maps cursor
 * columns by name onto a new record. Writes block the calling thread, while reads run on whatever
 * thread subscribes.
 */
package com.alrezo.tornado.database.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alrezo.tornado.database.entity.GoodsSelectionRecord;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GoodsSelectionRecordDao_Impl implements GoodsSelectionRecordDao {
  // Database that every write transaction and every read query runs against; all three adapters
  // are bound to it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GoodsSelectionRecord> __insertionAdapterOfGoodsSelectionRecord;

  private final EntityDeletionOrUpdateAdapter<GoodsSelectionRecord> __deletionAdapterOfGoodsSelectionRecord;

  private final EntityDeletionOrUpdateAdapter<GoodsSelectionRecord> __updateAdapterOfGoodsSelectionRecord;

  public GoodsSelectionRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a record whose goodsID (the primary key) or whose commodityKeyID and
    // goodsID pair already exists replaces the old row instead of failing, so add also works as an
    // upsert.
    this.__insertionAdapterOfGoodsSelectionRecord = new EntityInsertionAdapter<GoodsSelectionRecord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `goods_selection_record`(`commodityKeyID`,`goodsID`,`specificationID`,`volume`,`createTime`,`modifyTime`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoodsSelectionRecord value) {
        // Placeholders 1 to 4 follow the column order in the INSERT text, and the int getters
        // widen to long for bindLong; keep the binding order and the column list in step when a
        // field is added.
        stmt.bindLong(1, value.getCommodityKeyID());
        stmt.bindLong(2, value.getGoodsID());
        stmt.bindLong(3, value.getSpecificationID());
        stmt.bindLong(4, value.getVolume());
        // bindString is only called with a non-null value; a null time is stored as SQL NULL
        // instead.
        if (value.getCreateTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreateTime());
        }
        if (value.getModifyTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getModifyTime());
        }
      }
    };
    // Deletes match on goodsID alone, so only the key of each passed record matters and its other
    // fields are ignored.
    this.__deletionAdapterOfGoodsSelectionRecord = new EntityDeletionOrUpdateAdapter<GoodsSelectionRecord>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `goods_selection_record` WHERE `goodsID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoodsSelectionRecord value) {
        stmt.bindLong(1, value.getGoodsID());
      }
    };
    // UPDATE OR ABORT rewrites all six columns of the row whose goodsID equals the record's. A
    // change that breaks the unique index or the foreign key throws, and the transaction in update
    // then rolls back the whole batch.
    this.__updateAdapterOfGoodsSelectionRecord = new EntityDeletionOrUpdateAdapter<GoodsSelectionRecord>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `goods_selection_record` SET `commodityKeyID` = ?,`goodsID` = ?,`specificationID` = ?,`volume` = ?,`createTime` = ?,`modifyTime` = ? WHERE `goodsID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoodsSelectionRecord value) {
        stmt.bindLong(1, value.getCommodityKeyID());
        stmt.bindLong(2, value.getGoodsID());
        stmt.bindLong(3, value.getSpecificationID());
        stmt.bindLong(4, value.getVolume());
        if (value.getCreateTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreateTime());
        }
        if (value.getModifyTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getModifyTime());
        }
        // The WHERE key reads the same goodsID as placeholder 2, so this statement cannot change
        // the key itself; a record whose goodsID has no row updates nothing and adds 0 to the
        // count.
        stmt.bindLong(7, value.getGoodsID());
      }
    };
  }

  @Override
  public long[] add(GoodsSelectionRecord... records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfGoodsSelectionRecord.insertAndReturnIdsArray(records);
      // Marking success before endTransaction is what commits; if the insert throws, this line is
      // skipped and endTransaction in finally rolls back every row of the batch.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(GoodsSelectionRecord... records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __deletionAdapterOfGoodsSelectionRecord.handleMultiple(records);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows changed; a record whose goodsID has no row adds 0 and is not
  // inserted.
  @Override
  public int update(GoodsSelectionRecord... records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfGoodsSelectionRecord.handleMultiple(records);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<GoodsSelectionRecord> getSingle(int goodsID) {
    final String _sql = "select * from goods_selection_record where goodsID=?;";
    // acquire takes a statement with one argument slot from Room's shared pool. The argument is
    // bound now, at call time, so its value is fixed before anyone subscribes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, goodsID);
    // fromCallable defers the query: nothing touches the database until subscription, and each
    // subscription runs the query again with the same bound argument.
    return Single.fromCallable(new Callable<GoodsSelectionRecord>() {
      @Override
      public GoodsSelectionRecord call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are found by name rather than position, so select * works whatever the table's
          // column order is; a missing column throws IllegalArgumentException.
          final int _cursorIndexOfCommodityKeyID = CursorUtil.getColumnIndexOrThrow(_cursor, "commodityKeyID");
          final int _cursorIndexOfGoodsID = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsID");
          final int _cursorIndexOfSpecificationID = CursorUtil.getColumnIndexOrThrow(_cursor, "specificationID");
          final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final GoodsSelectionRecord _result;
          if(_cursor.moveToFirst()) {
            _result = new GoodsSelectionRecord();
            _result.setCommodityKeyID(_cursor.getInt(_cursorIndexOfCommodityKeyID));
            _result.setGoodsID(_cursor.getInt(_cursorIndexOfGoodsID));
            _result.setSpecificationID(_cursor.getInt(_cursorIndexOfSpecificationID));
            _result.setVolume(_cursor.getInt(_cursorIndexOfVolume));
            // getString gives null for a NULL column, which mirrors the null binding used on
            // insert and update.
            _result.setCreateTime(_cursor.getString(_cursorIndexOfCreateTime));
            _result.setModifyTime(_cursor.getString(_cursorIndexOfModifyTime));
          } else {
            _result = null;
          }
          // An empty result becomes an error signal because a Single cannot emit null; the message
          // carries the SQL text.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including the empty-result throw.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<GoodsSelectionRecord>> getAllSingle() {
    final String _sql = "select * from goods_selection_record;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<GoodsSelectionRecord>>() {
      @Override
      public List<GoodsSelectionRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfCommodityKeyID = CursorUtil.getColumnIndexOrThrow(_cursor, "commodityKeyID");
          final int _cursorIndexOfGoodsID = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsID");
          final int _cursorIndexOfSpecificationID = CursorUtil.getColumnIndexOrThrow(_cursor, "specificationID");
          final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          // Sized to the cursor's row count so the list does not grow while it is filled.
          final List<GoodsSelectionRecord> _result = new ArrayList<GoodsSelectionRecord>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once;
          // for example, three rows give three items.
          while(_cursor.moveToNext()) {
            final GoodsSelectionRecord _item;
            _item = new GoodsSelectionRecord();
            _item.setCommodityKeyID(_cursor.getInt(_cursorIndexOfCommodityKeyID));
            _item.setGoodsID(_cursor.getInt(_cursorIndexOfGoodsID));
            _item.setSpecificationID(_cursor.getInt(_cursorIndexOfSpecificationID));
            _item.setVolume(_cursor.getInt(_cursorIndexOfVolume));
            _item.setCreateTime(_cursor.getString(_cursorIndexOfCreateTime));
            _item.setModifyTime(_cursor.getString(_cursorIndexOfModifyTime));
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

  @Override
  public Single<GoodsSelectionRecord> getBySpecificationIdSingle(int specificationID) {
    final String _sql = "select * from goods_selection_record where specificationID=?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, specificationID);
    return Single.fromCallable(new Callable<GoodsSelectionRecord>() {
      @Override
      public GoodsSelectionRecord call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfCommodityKeyID = CursorUtil.getColumnIndexOrThrow(_cursor, "commodityKeyID");
          final int _cursorIndexOfGoodsID = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsID");
          final int _cursorIndexOfSpecificationID = CursorUtil.getColumnIndexOrThrow(_cursor, "specificationID");
          final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final GoodsSelectionRecord _result;
          if(_cursor.moveToFirst()) {
            _result = new GoodsSelectionRecord();
            _result.setCommodityKeyID(_cursor.getInt(_cursorIndexOfCommodityKeyID));
            _result.setGoodsID(_cursor.getInt(_cursorIndexOfGoodsID));
            _result.setSpecificationID(_cursor.getInt(_cursorIndexOfSpecificationID));
            _result.setVolume(_cursor.getInt(_cursorIndexOfVolume));
            _result.setCreateTime(_cursor.getString(_cursorIndexOfCreateTime));
            _result.setModifyTime(_cursor.getString(_cursorIndexOfModifyTime));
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
