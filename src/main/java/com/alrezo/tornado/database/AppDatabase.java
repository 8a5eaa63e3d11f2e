package com.alrezo.tornado.database;

import android.content.Context;

import com.alrezo.tornado.database.dao.SpecificationSelectionRecordDao;
import com.lornera.app.sqldelight.SqlDelightKt;

/**
 * The app's local database of selection records. It is the SQLDelight database that
 * com.lornera.app.sqldelight opens (AppDatabase.db); the context argument is kept for the callers.
 */
public class AppDatabase {
    private static volatile AppDatabase instance;

    private final SpecificationSelectionRecordDao goodsSelectionRecordDao;

    private AppDatabase() {
        goodsSelectionRecordDao = new SpecificationSelectionRecordDao(SqlDelightKt.getDatabase().getSpecificationSelectionRecordQueries());
    }

    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = new AppDatabase();
                }
            }
        }
        return instance;
    }

    public SpecificationSelectionRecordDao goodsSelectionRecordDao() {
        return goodsSelectionRecordDao;
    }
}
