/*
 * Opens the app's SQLite database once and stores the draft column as JSON text via Moshi.
 */
package com.lornera.app.sqldelight

import app.cash.sqldelight.ColumnAdapter
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.lornera.app.moshi.fromJson
import com.lornera.app.moshi.toJson
import com.alrezo.tornado.MyApplication
import com.alrezo.tornado.db.AppDatabase
import com.alrezo.tornado.db.XcDraft
import com.alrezo.tornado.model.bean.EinsteinContentListModel

/**
 * Created on first access, using MyApplication.instance as context, so the application must exist
 * by then.
 */
val database: AppDatabase by lazy {
    val driver: SqlDriver = AndroidSqliteDriver(AppDatabase.Schema, MyApplication.instance, "AppDatabase.db")
    AppDatabase.Schema.create(driver)
    AppDatabase(
        driver,
        XcDraft.Adapter(
            draft_jsonAdapter = jsonColumnAdapter<List<EinsteinContentListModel.ContentBean.XcAddressModelsBean>>(),
        )
    )
}

inline fun <reified T : Any> jsonColumnAdapter() = object : ColumnAdapter<T, String> {
    // The !! makes a stored JSON null throw instead of returning null, since T is non-null.
    override fun decode(databaseValue: String): T = databaseValue.fromJson<T>()!!
    override fun encode(value: T): String = value.toJson()
}
