/*
 * Declares a SQLDelight database that exposes two query groups and shares transactions through
 * Transacter; the companion object exposes the schema and builds instances from a driver.
 */
package com.alrezo.tornado.db

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.alrezo.tornado.db.app.newInstance
import com.alrezo.tornado.db.app.schema

interface AppDatabase : Transacter {
    val xcDraftQueries: XcDraftQueries
    val specificationSelectionRecordQueries: SpecificationSelectionRecordQueries

    companion object {
        val Schema: SqlSchema<QueryResult.Value<Unit>>
            get() = AppDatabase::class.schema

        /**
         * Callers must pass the XcDraft column adapter, because the generated implementation needs
         * it to convert those columns.
         */
        operator fun invoke(
            driver: SqlDriver,
            XcDraftAdapter: com.alrezo.tornado.db.XcDraft.Adapter,
        ): AppDatabase = AppDatabase::class.newInstance(driver, XcDraftAdapter)
    }
}
