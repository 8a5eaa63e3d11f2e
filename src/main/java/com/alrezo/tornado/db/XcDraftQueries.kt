/*
 * Wraps SQL access to the XcDraft table: each insert, read and update binds its arguments to
 * positional placeholders and turns the draft_json list into a stored string, or back, through the
 * adapter passed in. Reads are Query objects whose listeners are registered under the "XcDraft"
 * table name, and all three writes end by notifying that same name, so live selectAll and
 * selectOne queries re-run after any insert or update. The mapper overloads let callers build
 * their own type from the five columns; the plain overloads build XcDraft.
 */
package com.alrezo.tornado.db

import app.cash.sqldelight.ExecutableQuery
import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import com.alrezo.tornado.model.bean.EinsteinContentListModel.ContentBean

class XcDraftQueries(
    driver: SqlDriver,
    private val XcDraftAdapter: XcDraft.Adapter
) : TransacterImpl(driver) {
    /**
     * Nothing runs until the returned query is executed. Columns are read by position in SELECT
     * order (id, time, valid, userId, draft_json); id, valid and userId must be non-null, and a
     * null draft_json is passed through without decoding.
     */
    public fun <T : Any> insertDraft(
        time: String?,
        userId: Long,
        draft_json: List<ContentBean.XcAddressModelsBean>?,
        mapper: (
            id: Long,
            time: String?,
            valid: Long,
            userId: Long,
            draft_json: List<ContentBean.XcAddressModelsBean>?
        ) -> T
    ): ExecutableQuery<T> = InsertDraftQuery(time, userId, draft_json) { cursor ->
        mapper(
            cursor.getLong(0)!!,
            cursor.getString(1),
            cursor.getLong(2)!!,
            cursor.getLong(3)!!,
            cursor.getString(4)?.let { XcDraftAdapter.draft_jsonAdapter.decode(it) }
        )
    }

    public fun insertDraft(
        time: String?,
        userId: Long,
        draft_json: List<ContentBean.XcAddressModelsBean>?
    ): ExecutableQuery<XcDraft> = insertDraft(time, userId, draft_json, ::XcDraft)

    /**
     * Returns only this user's rows whose valid equals 1, newest time first. Because time is text,
     * it sorts as a string, so "9:00" comes before "10:00" under DESC; values need one fixed
     * format for the order to mean newest.
     */
    public fun <T : Any> selectAll(userId: Long, mapper: (
        id: Long,
        time: String?,
        valid: Long,
        userId: Long,
        draft_json: List<ContentBean.XcAddressModelsBean>?
    ) -> T): Query<T> = SelectAllQuery(userId) { cursor ->
        mapper(
            cursor.getLong(0)!!,
            cursor.getString(1),
            cursor.getLong(2)!!,
            cursor.getLong(3)!!,
            cursor.getString(4)?.let { XcDraftAdapter.draft_jsonAdapter.decode(it) }
        )
    }

    public fun selectAll(userId: Long): Query<XcDraft> = selectAll(userId, ::XcDraft)

    /**
     * Looks up by id alone and ignores valid, so a draft hidden through updateDraftValid is still
     * returned here.
     */
    public fun <T : Any> selectOne(id: Long, mapper: (
        id: Long,
        time: String?,
        valid: Long,
        userId: Long,
        draft_json: List<ContentBean.XcAddressModelsBean>?
    ) -> T): Query<T> = SelectOneQuery(id) { cursor ->
        mapper(
            cursor.getLong(0)!!,
            cursor.getString(1),
            cursor.getLong(2)!!,
            cursor.getLong(3)!!,
            cursor.getString(4)?.let { XcDraftAdapter.draft_jsonAdapter.decode(it) }
        )
    }

    public fun selectOne(id: Long): Query<XcDraft> = selectOne(id, ::XcDraft)

    /**
     * Binds values in placeholder order: draft_json, time, id. A null list is stored as null. The
     * result is the driver's rows-affected count, which is 0 when no row has this id.
     */
    public fun updateDraft(draft_json: List<ContentBean.XcAddressModelsBean>?, time: String?, id: Long): QueryResult<Long> {
        val result = driver.execute(-1368298926, """
        |UPDATE XcDraft
        |SET draft_json = ?,
        |    time = ?
        |WHERE id = ?
        """.trimMargin(), 3) {
      bindString(0, draft_json?.let { XcDraftAdapter.draft_jsonAdapter.encode(it) })
      bindString(1, time)
      bindLong(2, id)
    }
        // Tells listeners on "XcDraft" to re-run once the update has executed, so they read the
        // new values.
        notifyQueries(-1368298926) { emit -> emit("XcDraft") }
        return result
    }

    /**
     * Any value other than 1 drops the row from selectAll without deleting it. For example,
     * setting valid to 0 for id 7 hides draft 7 from the user's list, but selectOne(7) still finds
     * it.
     */
    public fun updateDraftValid(valid: Long, id: Long): QueryResult<Long> {
        val result = driver.execute(582473930, """
        |UPDATE XcDraft
        |SET valid = ?
        |WHERE id = ?
        """.trimMargin(), 2) {
      bindLong(0, valid)
      bindLong(1, id)
    }
        notifyQueries(582473930) { emit -> emit("XcDraft") }
        return result
    }

    private inner class InsertDraftQuery<out T : Any>(
        public val time: String?,
        public val userId: Long,
        public val draft_json: List<ContentBean.XcAddressModelsBean>?,
        mapper: (SqlCursor) -> T
    ) : ExecutableQuery<T>(mapper) {
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
                transactionWithResult {
          // The insert leaves out id and valid, so the table supplies both, and the follow-up
          // SELECT returns them to the mapper.
          driver.execute(309170579, """
              |INSERT INTO XcDraft (time, userId, draft_json)
              |  VALUES (?, ?, ?)
              """.trimMargin(), 3) {
            bindString(0, time)
            bindLong(1, userId)
            bindString(2, draft_json?.let { XcDraftAdapter.draft_jsonAdapter.encode(it) })
          }
          // last_insert_rowid() names the row just inserted on this connection. Running both
          // statements inside one transaction ties this read to that insert.
          driver.executeQuery(309170580,
              """SELECT XcDraft.id, XcDraft.time, XcDraft.valid, XcDraft.userId, XcDraft.draft_json FROM XcDraft WHERE id = last_insert_rowid()""",
              mapper, 0)
        }.also {
          // Notifies after the insert and its read have finished, so listening queries re-run and
          // can see the new draft.
          notifyQueries(-898001310) { emit ->
            emit("XcDraft")
          }
        }

        override fun toString(): String = "XcDraft.sq:insertDraft"
    }

    private inner class SelectAllQuery<out T : Any>(
        public val userId: Long,
        mapper: (SqlCursor) -> T
    ) : Query<T>(mapper) {
        /**
         * Registers under the table name that writes notify, so a change to any XcDraft row
         * re-runs this query.
         */
        override fun addListener(listener: Query.Listener) {
            driver.addListener("XcDraft", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("XcDraft", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
                driver.executeQuery(-849767041,
                """
                |SELECT XcDraft.id, XcDraft.time, XcDraft.valid, XcDraft.userId, XcDraft.draft_json FROM XcDraft
                |WHERE userId = ?
                |  AND valid = 1
                |ORDER BY time DESC
                """.trimMargin(), mapper, 1) {
          // Binds the single placeholder; the 1 passed above is the parameter count.
          bindLong(0, userId)
        }

        override fun toString(): String = "XcDraft.sq:selectAll"
    }

    private inner class SelectOneQuery<out T : Any>(
        public val id: Long,
        mapper: (SqlCursor) -> T
    ) : Query<T>(mapper) {
        /**
         * A write to any XcDraft row re-runs this query, even one with a different id.
         */
        override fun addListener(listener: Query.Listener) {
            driver.addListener("XcDraft", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("XcDraft", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
                driver.executeQuery(-849753532,
                """
                |SELECT XcDraft.id, XcDraft.time, XcDraft.valid, XcDraft.userId, XcDraft.draft_json FROM XcDraft
                |WHERE id = ?
                """.trimMargin(), mapper, 1) {
          bindLong(0, id)
        }

        override fun toString(): String = "XcDraft.sq:selectOne"
    }
}
