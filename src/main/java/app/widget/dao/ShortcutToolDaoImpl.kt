/*
 * Reads and writes ShortcutToolDbData rows through a Room database, using one insert adapter, two
 * delete-or-update adapters and a hand-written lookup by id. Each write method opens a Sentry
 * child span when a span is active. It runs its adapter inside a database transaction and marks
 * the span OK only after the transaction is flagged successful. It then ends the transaction and
 * finishes the span in a finally block. findById binds the id into a pooled query and maps the
 * first cursor row into a ShortcutToolDbData, then closes the cursor, finishes the span and
 * releases the statement.
 */
package app.widget.dao

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.widget.data.ShortcutToolDbData
import io.sentry.Sentry
import io.sentry.SpanStatus

class ShortcutToolDaoImpl(
    @JvmField val database: RoomDatabase
) : ShortcutToolDao {
    @JvmField val insertAdapter = WidgetInsertionAdapter(database, 3)
    /**
     * The delete and update adapters are the same class, told apart only by the number passed as
     * the second argument.
     */
    @JvmField val deleteAdapter = ShortcutToolDeleteOrUpdateAdapter(database, 0)
    @JvmField val updateAdapter = ShortcutToolDeleteOrUpdateAdapter(database, 1)

    init {
        // The shared statement is created but never kept.
        SharedStatement(database, 29)
    }


    override fun insert(localWidget: ShortcutToolDbData): Long {
        val _span =
            Sentry.getSpan()?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.ShortcutToolDBDao")
        // This check runs before beginTransaction, so a call made from inside a suspending Room
        // transaction is rejected without a transaction ever being opened here.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            val _result = insertAdapter.insertAndReturnId(localWidget)
            // This step comes before the return so that endTransaction in the finally block
            // commits. If the adapter throws, it is skipped and endTransaction rolls the work
            // back.
            database.setTransactionSuccessful()
            // The status is set only on the success path; after an exception the span is still
            // finished, but without OK.
            _span?.status = SpanStatus.OK
            return _result
        } finally {
            database.endTransaction()
            _span?.finish()
        }
    }

    override fun delete(vararg widgets: ShortcutToolDbData): Int {
        val _span =
            Sentry.getSpan()?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.ShortcutToolDBDao")
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            // The whole vararg array goes to the adapter in one call, so every row is handled
            // inside this single transaction. A call with no widgets still opens and commits an
            // empty transaction.
            val _tmpResult = deleteAdapter.handleMultiple(widgets)
            database.setTransactionSuccessful()
            _span?.status = SpanStatus.OK
            return _tmpResult
        } finally {
            database.endTransaction()
            _span?.finish()
        }
    }

    override fun update(vararg widgets: ShortcutToolDbData): Int {
        val _span =
            Sentry.getSpan()?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.ShortcutToolDBDao")
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            val _tmpResult = updateAdapter.handleMultiple(widgets)
            database.setTransactionSuccessful()
            _span?.status = SpanStatus.OK
            return _tmpResult
        } finally {
            database.endTransaction()
            _span?.finish()
        }
    }

    /**
     * The row of a placed widget. The shortcut-tool rows are keyed by the app widget id
     * (BaseShortcutToolWidget.queryWidgetData, WidgetSettingViewModel), so this is [findById].
     */
    fun findByAppWidgetId(appWidgetId: Int): ShortcutToolDbData? = findById(appWidgetId)

    override fun findById(id: Int): ShortcutToolDbData? {
        val _span =
            Sentry.getSpan()?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.ShortcutToolDBDao")
        // The statement is taken from Room's pool with room for one argument. It must be released
        // in the finally block so the pool can reuse it.
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM ShortcutToolDBData where id = ?", 1)
        val _argIndex = 1
        // Argument positions start at 1, and the Int id is widened to Long for binding, so id 7
        // binds as 7L.
        _statement.bindLong(_argIndex, id.toLong())
        database.assertNotSuspendingTransaction()
        val _cursor = query(database, _statement, false, null)
        try {
            // Each column index is looked up by name once, before any row is read. A missing
            // column throws instead of reading the wrong position.
            val _cursorIndexOfId =
                getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfFamily =
                getColumnIndexOrThrow(_cursor, "family")
            val _cursorIndexOfType =
                getColumnIndexOrThrow(_cursor, "type")
            val _cursorIndexOfName =
                getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfSelectedStyle =
                getColumnIndexOrThrow(_cursor, "selectedStyle")
            val _cursorIndexOfTime =
                getColumnIndexOrThrow(_cursor, "time")
            val _cursorIndexOfTimeToReport =
                getColumnIndexOrThrow(_cursor, "timeToReport")
            val _cursorIndexOfInterval =
                getColumnIndexOrThrow(_cursor, "interval")
            val _result: ShortcutToolDbData?
            if ((_cursor.moveToFirst())) {
                val _tmpId: Int
                _tmpId = _cursor.getInt(_cursorIndexOfId)
                val _tmpFamily: String
                _tmpFamily = _cursor.getString(_cursorIndexOfFamily)
                val _tmpType: String
                _tmpType = _cursor.getString(_cursorIndexOfType)
                val _tmpName: String
                _tmpName = _cursor.getString(_cursorIndexOfName)
                val _tmpSelectedStyle: Int
                _tmpSelectedStyle = _cursor.getInt(_cursorIndexOfSelectedStyle)
                val _tmpTime: Long
                _tmpTime = _cursor.getLong(_cursorIndexOfTime)
                val _tmpTimeToReport: Int
                _tmpTimeToReport = _cursor.getInt(_cursorIndexOfTimeToReport)
                val _tmpInterval: Int
                _tmpInterval = _cursor.getInt(_cursorIndexOfInterval)
                _result = ShortcutToolDbData(
                    _tmpId,
                    _tmpFamily,
                    _tmpType,
                    _tmpName,
                    _tmpSelectedStyle,
                    _tmpTime,
                    _tmpTimeToReport,
                    _tmpInterval
                )
            } else {
                _result = null
            }
            return _result
        } finally {
            // The span finishes even when mapping throws, and the cursor is closed before its
            // statement goes back to the pool.
            _cursor.close()
            _span?.finish()
            _statement.release()
        }
    }
}
