/*
 * Reads and writes rows of the specification_selection_record table through a SqlDriver, and maps
 * each row into Specification_selection_record or into a type the caller supplies. Each lookup
 * wraps a private Query subclass whose SELECT returns at most the most recently modified row for a
 * commodity, goods or specification id. That subclass hands the row to a positional mapper. The
 * plain overloads only delegate to the generic mapper overloads, passing the data class
 * constructor. The insert, delete and update methods run through driver.execute and then notify
 * the table name, which the query classes also register their listeners on, so any live query
 * re-runs after a write made here.
 */
package com.alrezo.tornado.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

/**
 * Extends TransacterImpl, so callers can group these writes in transaction { }, and notifyQueries
 * is available to signal table changes.
 */
class SpecificationSelectionRecordQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Reads the cursor by position 0 to 6 in the SELECT's column order. The !! on columns 0 to 3 and
   * 6 means a NULL stored there throws, while createTime and modifyTime stay nullable. Nothing
   * runs until the returned Query is executed.
   */
  public fun <T : Any> selectOneByCommodityID(commodityKeyID: Long, mapper: (
      commodityKeyID: Long,
      goodsID: Long,
      specificationID: Long,
      volume: Long,
      createTime: String?,
      modifyTime: String?,
      currentSelected: Long,
  ) -> T): Query<T> = SelectOneByCommodityIDQuery(commodityKeyID) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!,
      cursor.getString(4),
      cursor.getString(5),
      cursor.getLong(6)!!
    )
  }

  /**
   * With no matching row, executeAsOneOrNull on the result gives null and executeAsOne throws.
   */
  public fun selectOneByCommodityID(commodityKeyID: Long): Query<Specification_selection_record> =
      selectOneByCommodityID(commodityKeyID) { commodityKeyID_, goodsID, specificationID, volume, createTime, modifyTime, currentSelected ->
    Specification_selection_record(
      commodityKeyID_,
      goodsID,
      specificationID,
      volume,
      createTime,
      modifyTime,
      currentSelected
    )
  }

  /**
   * Uses the same positional column mapping as selectOneByCommodityID, filtered on goodsID
   * instead.
   */
  public fun <T : Any> selectOneByGoodsID(goodsID: Long, mapper: (
      commodityKeyID: Long,
      goodsID: Long,
      specificationID: Long,
      volume: Long,
      createTime: String?,
      modifyTime: String?,
      currentSelected: Long,
  ) -> T): Query<T> = SelectOneByGoodsIDQuery(goodsID) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!,
      cursor.getString(4),
      cursor.getString(5),
      cursor.getLong(6)!!
    )
  }

  public fun selectOneByGoodsID(goodsID: Long): Query<Specification_selection_record> =
      selectOneByGoodsID(goodsID) { commodityKeyID, goodsID_, specificationID, volume, createTime, modifyTime, currentSelected ->
    Specification_selection_record(
      commodityKeyID,
      goodsID_,
      specificationID,
      volume,
      createTime,
      modifyTime,
      currentSelected
    )
  }

  /**
   * Uses the same positional column mapping, filtered on specificationID.
   */
  public fun <T : Any> selectOneBySpecificationID(specificationID: Long, mapper: (
      commodityKeyID: Long,
      goodsID: Long,
      specificationID: Long,
      volume: Long,
      createTime: String?,
      modifyTime: String?,
      currentSelected: Long,
  ) -> T): Query<T> = SelectOneBySpecificationIDQuery(specificationID) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!,
      cursor.getString(4),
      cursor.getString(5),
      cursor.getLong(6)!!
    )
  }

  public fun selectOneBySpecificationID(specificationID: Long): Query<Specification_selection_record>
      = selectOneBySpecificationID(specificationID) { commodityKeyID, goodsID, specificationID_,
      volume, createTime, modifyTime, currentSelected ->
    Specification_selection_record(
      commodityKeyID,
      goodsID,
      specificationID_,
      volume,
      createTime,
      modifyTime,
      currentSelected
    )
  }

  /**
   * On a conflict with a unique or primary key, OR REPLACE deletes the existing row before writing
   * this one, so repeating the call with the same key leaves a single row. The driver's result
   * carries the affected-row count.
   */
  public fun insertOne(
    commodityKeyID: Long,
    goodsID: Long,
    specificationID: Long,
    volume: Long,
    createTime: String?,
    modifyTime: String?,
    currentSelected: Long,
  ): QueryResult<Long> = driver.execute(-2104780185,
      """INSERT OR REPLACE INTO `specification_selection_record` (`commodityKeyID`, `goodsID`, `specificationID`, `volume`, `createTime`,`modifyTime`, `currentSelected`)
      |VALUES (?, ?, ?, ?, ?, ?, ?)""".trimMargin(), 7) {
          // The bind indexes follow the order of the INSERT column list, so moving a column in the
          // SQL means moving its bind as well.
          bindLong(0, commodityKeyID)
          bindLong(1, goodsID)
          bindLong(2, specificationID)
          bindLong(3, volume)
          bindString(4, createTime)
          bindString(5, modifyTime)
          bindLong(6, currentSelected)
      }.also {
        // Runs only after the statement has executed. Emitting the table name makes every query
        // registered on that table through addListener re-execute.
        notifyQueries(-2104780185) { emit ->
          emit("specification_selection_record")
        }
      }

  /**
   * Removes every row with this specificationID, not only the newest one. Zero matches is not an
   * error and gives a count of 0.
   */
  public fun deleteBy(specificationID: Long): QueryResult<Long> = driver.execute(487123624,
      """DELETE FROM `specification_selection_record` WHERE `specificationID` = ?""".trimMargin(), 1) {
        bindLong(0, specificationID)
      }.also {
        notifyQueries(487123624) { emit ->
          emit("specification_selection_record")
        }
      }

  /**
   * Matches rows by specificationID and overwrites every other column on each match. For example,
   * specificationID = 5 becomes SET specificationID = 5 WHERE specificationID = 5, so that column
   * never changes here. OR IGNORE skips a row whose update would break a constraint instead of
   * failing the statement.
   */
  public fun updateBy(
    commodityKeyID: Long,
    goodsID: Long,
    specificationID: Long,
    volume: Long,
    createTime: String?,
    modifyTime: String?,
    currentSelected: Long,
  ): QueryResult<Long> = driver.execute(990006854,
      """UPDATE OR IGNORE `specification_selection_record`
      |SET `commodityKeyID`  = ?,
      |    `goodsID`         = ?,
      |    `specificationID` = ?,
      |    `volume`          = ?,
      |    `createTime`      = ?,
      |    `modifyTime`      = ?,
      |    `currentSelected` = ?
      |WHERE `specificationID` = ?""".trimMargin(), 8) {
          bindLong(0, commodityKeyID)
          bindLong(1, goodsID)
          bindLong(2, specificationID)
          bindLong(3, volume)
          bindString(4, createTime)
          bindString(5, modifyTime)
          bindLong(6, currentSelected)
          // Fills the WHERE placeholder with the same value bound at index 2. This is why eight
          // parameters are declared for seven columns.
          bindLong(7, specificationID)
      }.also {
        notifyQueries(990006854) { emit ->
          emit("specification_selection_record")
        }
      }

  /**
   * Keeps the bound id as a field so execute can bind it again on every re-run that a table
   * notification triggers.
   */
  private inner class SelectOneByCommodityIDQuery<out T : Any>(
    public val commodityKeyID: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      // Registering on the table name ties this query to the notifications emitted by insertOne,
      // deleteBy and updateBy.
      driver.addListener("specification_selection_record", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("specification_selection_record", listener = listener)
    }

    /**
     * Sorts by modifyTime descending, with ties broken by createTime descending, and keeps only
     * the first row. Several rows for one commodity therefore collapse into the latest one, and
     * the sort follows the stored column values.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(2040912205,
        """SELECT `specification_selection_record`.`commodityKeyID`, `specification_selection_record`.`goodsID`, `specification_selection_record`.`specificationID`, `specification_selection_record`.`volume`, `specification_selection_record`.`createTime`, `specification_selection_record`.`modifyTime`, `specification_selection_record`.`currentSelected`
    |FROM specification_selection_record
    |WHERE commodityKeyID = ?
    |ORDER BY modifyTime DESC, createTime DESC
    |LIMIT 1""".trimMargin(), mapper, 1) {
      // This is the single placeholder declared in the parameter count of 1.
      bindLong(0, commodityKeyID)
    }

    override fun toString(): String = "SpecificationSelectionRecord.sq:selectOneByCommodityID"
  }

  /**
   * Follows the same pattern as SelectOneByCommodityIDQuery, with goodsID as the filter and the
   * same one-row ordering.
   */
  private inner class SelectOneByGoodsIDQuery<out T : Any>(
    public val goodsID: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("specification_selection_record", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("specification_selection_record", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(-724640330,
        """SELECT `specification_selection_record`.`commodityKeyID`, `specification_selection_record`.`goodsID`, `specification_selection_record`.`specificationID`, `specification_selection_record`.`volume`, `specification_selection_record`.`createTime`, `specification_selection_record`.`modifyTime`, `specification_selection_record`.`currentSelected`
    |FROM specification_selection_record
    |WHERE goodsID = ?
    |ORDER BY modifyTime DESC, createTime DESC
    |LIMIT 1""".trimMargin(), mapper, 1) {
      // This is the only bound parameter, the goodsID held by this query.
      bindLong(0, goodsID)
    }

    override fun toString(): String = "SpecificationSelectionRecord.sq:selectOneByGoodsID"
  }

  /**
   * Follows the same pattern again, filtering on specificationID and keeping the newest row by the
   * same ordering.
   */
  private inner class SelectOneBySpecificationIDQuery<out T : Any>(
    public val specificationID: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("specification_selection_record", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("specification_selection_record", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(-1356514525,
        """SELECT `specification_selection_record`.`commodityKeyID`, `specification_selection_record`.`goodsID`, `specification_selection_record`.`specificationID`, `specification_selection_record`.`volume`, `specification_selection_record`.`createTime`, `specification_selection_record`.`modifyTime`, `specification_selection_record`.`currentSelected`
    |FROM specification_selection_record
    |WHERE specificationID = ?
    |ORDER BY modifyTime DESC, createTime DESC
    |LIMIT 1""".trimMargin(), mapper, 1) {
      // This is the only bound parameter, the specificationID held by this query.
      bindLong(0, specificationID)
    }

    override fun toString(): String =
        "SpecificationSelectionRecord.sq:selectOneBySpecificationID"
  }
}
