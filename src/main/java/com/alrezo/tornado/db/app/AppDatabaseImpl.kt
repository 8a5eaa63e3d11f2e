/*
 * Builds a SQLDelight database on one SqlDriver. The class runs transactions through
 * TransacterImpl and gives out query objects that share that same driver. The nested Schema
 * creates three tables at version 6 and drives upgrades. During an upgrade, the AfterVersion
 * callbacks run in ascending order, each just after the range up to its version has been migrated.
 * The per-range migration step makes no schema changes.
 */
package com.alrezo.tornado.db.app

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import com.alrezo.tornado.db.AppDatabase
import com.alrezo.tornado.db.SpecificationSelectionRecordQueries
import com.alrezo.tornado.db.XcDraft
import com.alrezo.tornado.db.XcDraftQueries

internal class AppDatabaseImpl(
  driver: SqlDriver,
  xcDraftAdapter: XcDraft.Adapter,
) : TransacterImpl(driver), AppDatabase {
  public override val specificationSelectionRecordQueries: SpecificationSelectionRecordQueries =
      SpecificationSelectionRecordQueries(driver)

  /**
   * The draft adapter goes only to XcDraftQueries; the specification queries take just the driver.
   */
  public override val xcDraftQueries: XcDraftQueries = XcDraftQueries(driver, xcDraftAdapter)

  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    public override val version: Long
      get() = 6

    public override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      // Each CREATE uses IF NOT EXISTS, so running create on an existing database leaves tables
      // and rows as they are. Camera rows are keyed by serialNumber alone.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS `camera_device_mapper`
          |(
          |    `serialNumber` TEXT NOT NULL,
          |    `createTime`   TEXT NOT NULL,
          |    `localIp`      TEXT,
          |    `userName`     TEXT,
          |    `password`     TEXT,
          |    PRIMARY KEY (`serialNumber`)
          |)
          """.trimMargin(), 0)
      // The primary key is specificationID alone, so two records with the same specificationID
      // conflict even if their goodsID differs; currentSelected is 1 unless set.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS `specification_selection_record`
          |(
          |    `commodityKeyID`  INTEGER NOT NULL,
          |    `goodsID`         INTEGER NOT NULL,
          |    `specificationID` INTEGER NOT NULL,
          |    `volume`          INTEGER NOT NULL,
          |    `createTime`      TEXT,
          |    `modifyTime`      TEXT,
          |    `currentSelected` INTEGER NOT NULL DEFAULT 1,
          |    PRIMARY KEY (`specificationID`)
          |)
          """.trimMargin(), 0)
      // AUTOINCREMENT ids are not reused after deletes; valid is 1 unless set.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS XcDraft (
          |  id    INTEGER PRIMARY KEY AUTOINCREMENT,
          |  time  TEXT,
          |  valid      INTEGER NOT NULL DEFAULT 1,
          |  userId     INTEGER NOT NULL,
          |  draft_json TEXT
          |)
          """.trimMargin(), 0)
      return QueryResult.Unit
    }

    // Ignores its arguments and returns Unit, so any upgrade work comes only from the callbacks
    // passed to migrate.
    private fun migrateInternal(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
    ): QueryResult.Value<Unit> {
      return QueryResult.Unit
    }

    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> {
      var lastVersion = oldVersion
      // Only callbacks with afterVersion in [oldVersion, newVersion) run. Example: old 3, new 6,
      // callbacks at 2, 4 and 5. The callback at 2 is dropped. For 4: migrate 3→5, run it, last
      // becomes 5. For 5: migrate 5→6, run it, last becomes 6.
      callbacks.filter {
        it.afterVersion in oldVersion until newVersion
      }.sortedBy { it.afterVersion }.forEach { callback ->
        migrateInternal(driver, lastVersion, callback.afterVersion + 1)
        callback.block(driver)
        lastVersion = callback.afterVersion + 1
      }
      // Covers the remaining range when there are no callbacks, or the highest one is below
      // newVersion-1.
      if (lastVersion < newVersion) {
        migrateInternal(driver, lastVersion, newVersion)
      }
      return QueryResult.Unit
    }
  }
}
