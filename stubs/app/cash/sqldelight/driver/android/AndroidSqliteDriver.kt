// Stand-in for AndroidSqliteDriver of SQLDelight's android-driver (app.cash.sqldelight.driver.android, not served;
// the served runtime holds the SqlDriver API): runs SQLDelight's statements on Android's SQLite through
// SQLiteOpenHelper, creating or migrating the schema, with transactions and query listeners.
package app.cash.sqldelight.driver.android

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.database.sqlite.SQLiteProgram
import app.cash.sqldelight.Query
import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import app.cash.sqldelight.db.SqlSchema

class AndroidSqliteDriver(
    private val schema: SqlSchema<QueryResult.Value<Unit>>,
    context: Context,
    name: String? = null,
) : SqlDriver {
    private var database: SQLiteDatabase? = null
    private val helper = object : SQLiteOpenHelper(context, name, null, schema.version.toInt()) {
        override fun onCreate(db: SQLiteDatabase) {
            database = db
            schema.create(this@AndroidSqliteDriver)
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            database = db
            schema.migrate(this@AndroidSqliteDriver, oldVersion.toLong(), newVersion.toLong())
        }
    }
    private val db: SQLiteDatabase get() = database ?: helper.writableDatabase.also { database = it }
    private val transactions = ThreadLocal<Transacter.Transaction?>()
    private val listeners = LinkedHashMap<String, MutableSet<Query.Listener>>()

    /** Collects the bound values (SQLDelight counts from 0) and applies them to an SQLite program. */
    private class Binder : SqlPreparedStatement {
        val values = HashMap<Int, Any?>()
        override fun bindBytes(index: Int, bytes: ByteArray?) { values[index] = bytes }
        override fun bindLong(index: Int, long: Long?) { values[index] = long }
        override fun bindDouble(index: Int, double: Double?) { values[index] = double }
        override fun bindString(index: Int, string: String?) { values[index] = string }
        override fun bindBoolean(index: Int, boolean: Boolean?) { values[index] = boolean?.let { if (it) 1L else 0L } }

        fun applyTo(program: SQLiteProgram) {
            for ((index, value) in values) {
                val i = index + 1
                when (value) {
                    null -> program.bindNull(i)
                    is Long -> program.bindLong(i, value)
                    is Double -> program.bindDouble(i, value)
                    is String -> program.bindString(i, value)
                    is ByteArray -> program.bindBlob(i, value)
                }
            }
        }
    }

    private class AndroidCursor(private val cursor: Cursor) : SqlCursor {
        override fun next(): QueryResult<Boolean> = QueryResult.Value(cursor.moveToNext())
        override fun getString(index: Int): String? = if (cursor.isNull(index)) null else cursor.getString(index)
        override fun getLong(index: Int): Long? = if (cursor.isNull(index)) null else cursor.getLong(index)
        override fun getBytes(index: Int): ByteArray? = if (cursor.isNull(index)) null else cursor.getBlob(index)
        override fun getDouble(index: Int): Double? = if (cursor.isNull(index)) null else cursor.getDouble(index)
        override fun getBoolean(index: Int): Boolean? = if (cursor.isNull(index)) null else cursor.getLong(index) == 1L
    }

    override fun <R> executeQuery(
        identifier: Int?,
        sql: String,
        mapper: (SqlCursor) -> QueryResult<R>,
        parameters: Int,
        binders: (SqlPreparedStatement.() -> Unit)?,
    ): QueryResult<R> {
        // identifier is not used, so no statement is cached. The library's driver keeps compiled
        // statements by it.
        val binder = Binder().apply { binders?.invoke(this) }
        val cursor = db.rawQueryWithFactory({ _, masterQuery, editTable, query ->
            binder.applyTo(query)
            SQLiteCursor(masterQuery, editTable, query)
        }, sql, null, "")
        return cursor.use { QueryResult.Value(mapper(AndroidCursor(it)).value) }
    }

    override fun execute(
        identifier: Int?,
        sql: String,
        parameters: Int,
        binders: (SqlPreparedStatement.() -> Unit)?,
    ): QueryResult<Long> {
        val binder = Binder().apply { binders?.invoke(this) }
        return db.compileStatement(sql).use { statement ->
            binder.applyTo(statement)
            QueryResult.Value(statement.executeUpdateDelete().toLong())
        }
    }

    private inner class SqliteTransaction(override val enclosingTransaction: Transacter.Transaction?) : Transacter.Transaction() {
        override fun endTransaction(successful: Boolean): QueryResult<Unit> {
            if (successful) db.setTransactionSuccessful()
            db.endTransaction()
            transactions.set(enclosingTransaction)
            return QueryResult.Unit
        }
    }

    /**
     * Every call here begins an SQLite transaction, even a nested one. The library's driver begins
     * and ends one only for the outermost transaction.
     */
    override fun newTransaction(): QueryResult<Transacter.Transaction> {
        val transaction = SqliteTransaction(transactions.get())
        transactions.set(transaction)
        db.beginTransactionNonExclusive()
        return QueryResult.Value(transaction)
    }

    override fun currentTransaction(): Transacter.Transaction? = transactions.get()

    override fun addListener(vararg queryKeys: String, listener: Query.Listener) {
        synchronized(listeners) { queryKeys.forEach { listeners.getOrPut(it) { LinkedHashSet() }.add(listener) } }
    }

    override fun removeListener(vararg queryKeys: String, listener: Query.Listener) {
        synchronized(listeners) { queryKeys.forEach { listeners[it]?.remove(listener) } }
    }

    override fun notifyListeners(vararg queryKeys: String) {
        val toNotify = LinkedHashSet<Query.Listener>()
        synchronized(listeners) { queryKeys.forEach { listeners[it]?.let(toNotify::addAll) } }
        toNotify.forEach { it.queryResultsChanged() }
    }

    override fun close() {
        helper.close()
    }
}
