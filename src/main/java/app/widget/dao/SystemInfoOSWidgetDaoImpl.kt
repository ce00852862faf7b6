/*
 * Persists SystemInfoOSWidgetDbData rows, which hold an id, family, type, pattern and selectedOS,
 * through a RoomDatabase. Each write method opens a transaction, makes one adapter call and
 * commits only if that call returns, under a Sentry child span when a parent span is active.
 * findById binds the id into a pooled query, builds the data object from the first row or returns
 * null, and then cleans up the cursor, span and statement in its finally block.
 */
package app.widget.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.widget.data.SystemInfoOSWidgetDbData
import io.sentry.Sentry
import io.sentry.SpanStatus

class SystemInfoOSWidgetDaoImpl(__db: RoomDatabase) : SystemInfoOSWidgetDao {
    val db: RoomDatabase

    val insertionAdapter: WidgetInsertionAdapter

    val deletionAdapter: ShortcutToolDeleteOrUpdateAdapter

    val updateAdapter: ShortcutToolDeleteOrUpdateAdapter

    /**
     * The fields are assigned once here. delete and update use two separate
     * ShortcutToolDeleteOrUpdateAdapter instances, which differ only in the number passed to their
     * constructors.
     */
    init {
        this.db = __db
        this.insertionAdapter = WidgetInsertionAdapter(__db, 7)
        this.deletionAdapter = ShortcutToolDeleteOrUpdateAdapter(__db, 7)
        this.updateAdapter = ShortcutToolDeleteOrUpdateAdapter(__db, 8)
        // Created, but the instance is not kept
        SharedStatement2(__db, 2)
    }

    public override fun insert(localWidget: SystemInfoOSWidgetDbData): Long {
        // Without an active parent span, span is null, and the safe calls skip tracing without
        // changing what the method does.
        val parentSpan = Sentry.getSpan()
        val span = parentSpan?.startChild("db.sql.room",
                "io.belvinor.android.box.db.dao.SystemInfoOSWidgetDao")
        val _db = db
        // Throws if this blocking call comes from a coroutine context inherited from a suspending
        // Room transaction; it runs before the transaction is opened.
        _db.assertNotSuspendingTransaction()
        _db.beginTransaction()
        return try {
            val _result = insertionAdapter.insertAndReturnId(localWidget)
            // Runs only after the adapter returns, so a throw leaves the transaction unmarked and
            // endTransaction rolls it back.
            _db.setTransactionSuccessful()
            span?.setStatus(SpanStatus.OK)
            _result
        } finally {
            // The transaction ends before the span finishes. On failure the span closes with no
            // status set.
            _db.endTransaction()
            span?.finish()
        }
    }

    public override fun delete(vararg widgets: SystemInfoOSWidgetDbData): Int {
        val parentSpan = Sentry.getSpan()
        val span = parentSpan?.startChild("db.sql.room",
                "io.belvinor.android.box.db.dao.SystemInfoOSWidgetDao")
        val _db = db
        _db.assertNotSuspendingTransaction()
        _db.beginTransaction()
        return try {
            // The whole vararg array is handled by one handleMultiple call in one transaction, so
            // it commits in full or not at all; its result is returned unchanged.
            val _total = deletionAdapter.handleMultiple(widgets)
            _db.setTransactionSuccessful()
            span?.setStatus(SpanStatus.OK)
            _total
        } finally {
            _db.endTransaction()
            span?.finish()
        }
    }

    public override fun update(vararg widgets: SystemInfoOSWidgetDbData): Int {
        val parentSpan = Sentry.getSpan()
        val span = parentSpan?.startChild("db.sql.room",
                "io.belvinor.android.box.db.dao.SystemInfoOSWidgetDao")
        val _db = db
        _db.assertNotSuspendingTransaction()
        _db.beginTransaction()
        return try {
            // Same pattern as delete, through updateAdapter: the transaction is committed only
            // when handleMultiple returns.
            val _total = updateAdapter.handleMultiple(widgets)
            _db.setTransactionSuccessful()
            span?.setStatus(SpanStatus.OK)
            _total
        } finally {
            _db.endTransaction()
            span?.finish()
        }
    }

    override fun findById(id: Int): SystemInfoOSWidgetDbData? {
        val parentSpan = Sentry.getSpan()
        val span = parentSpan?.startChild("db.sql.room",
                "io.belvinor.android.box.db.dao.SystemInfoOSWidgetDao")
        val _sql: String = "SELECT * FROM SystemInfoOSWidgetDbData where id = ?"
        // Takes a pooled statement sized for one bind argument. It is released in finally and must
        // not be used afterwards.
        val _statement: RoomSQLiteQuery = acquire(_sql, 1)
        var _argIndex: Int = 1
        // Bind positions start at 1, and the Int id widens to Long without loss.
        _statement.bindLong(_argIndex, id.toLong())
        val __db = db
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            // Columns are resolved by name, and any missing column throws before a row is read.
            // The finally block still runs.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfFamily: Int = getColumnIndexOrThrow(_cursor, "family")
            val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
            val _cursorIndexOfPattern: Int = getColumnIndexOrThrow(_cursor, "pattern")
            val _cursorIndexOfSelectedOS: Int = getColumnIndexOrThrow(_cursor, "selectedOS")
            val _result: SystemInfoOSWidgetDbData?
            if (_cursor.moveToFirst()) {
                // Only the first row counts, and an empty result yields null. Every text column
                // here is assigned to a non-null String, so a NULL in any of them fails at
                // assignment.
                val _tmpId: Int
                _tmpId = _cursor.getInt(_cursorIndexOfId)
                val _tmpFamily: String
                _tmpFamily = _cursor.getString(_cursorIndexOfFamily)
                val _tmpType: String
                _tmpType = _cursor.getString(_cursorIndexOfType)
                val _tmpPattern: String
                _tmpPattern = _cursor.getString(_cursorIndexOfPattern)
                val _tmpSelectedOS: String
                _tmpSelectedOS = _cursor.getString(_cursorIndexOfSelectedOS)
                _result = SystemInfoOSWidgetDbData(
            _tmpId,_tmpFamily,_tmpType,_tmpPattern,_tmpSelectedOS)
            } else {
                _result = null
            }
            return _result
        } finally {
            // Cursor first, then span, then the statement goes back to the pool. No status is set
            // on the span, even on success.
            _cursor.close()
            span?.finish()
            _statement.release()
        }
    }
}
