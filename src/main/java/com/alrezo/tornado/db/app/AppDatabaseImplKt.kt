/*
 * Adds members on the AppDatabase class reference, so callers get the schema object and a new
 * AppDatabaseImpl through AppDatabase::class without naming the internal class.
 */
@file:JvmName("AppDatabaseImplKt")

package com.alrezo.tornado.db.app

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import com.alrezo.tornado.db.AppDatabase
import com.alrezo.tornado.db.XcDraft

import kotlin.reflect.KClass

internal val KClass<AppDatabase>.schema: SqlSchema<QueryResult.Value<Unit>>
    get() = AppDatabaseImpl.Schema

internal fun KClass<AppDatabase>.newInstance(driver: SqlDriver, xcDraftAdapter: XcDraft.Adapter):
    AppDatabase = AppDatabaseImpl(driver, xcDraftAdapter)
