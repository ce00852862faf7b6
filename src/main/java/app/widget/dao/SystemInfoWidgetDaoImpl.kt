/*
 * Persists SystemInfoWidgetDbData rows, which hold an id, family, type, name and an integer
 * selectedStyle, through a RoomDatabase. insert, delete and update each wrap a single adapter call
 * in a transaction that commits only if the call returns, timed by a Sentry child span when a
 * parent span exists. findById runs a pooled one-argument SELECT, maps the first matching row or
 * returns null, and releases the cursor, span and statement in finally whatever happens.
 */
package app.widget.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.widget.data.SystemInfoWidgetDbData
import io.sentry.Sentry
import io.sentry.SpanStatus

class SystemInfoWidgetDaoImpl(__db: RoomDatabase) : SystemInfoWidgetDao {
    val db: RoomDatabase

    val insertionAdapter: WidgetInsertionAdapter

    val deletionAdapter: ShortcutToolDeleteOrUpdateAdapter

    val updateAdapter: ShortcutToolDeleteOrUpdateAdapter

    /**
     * Each field is set once here. delete and update hold distinct
     * ShortcutToolDeleteOrUpdateAdapter instances, which differ only in the number passed to their
     * constructors.
     */
    init {
        this.db = __db
        this.insertionAdapter = WidgetInsertionAdapter(__db, 8)
        this.deletionAdapter = ShortcutToolDeleteOrUpdateAdapter(__db, 9)
        this.updateAdapter = ShortcutToolDeleteOrUpdateAdapter(__db, 10)
        // Created, but the instance is not kept
        SharedStatement2(__db, 3)
    }

    public override fun insert(localWidget: SystemInfoWidgetDbData): Long {
        // Sentry.getSpan gives null when no span is active. In that case every span call below is
        // skipped, and the write is unaffected.
        val parentSpan = Sentry.getSpan()
        val span = parentSpan?.startChild("db.sql.room",
                "io.belvinor.android.box.db.dao.SystemInfoWidgetDao")
        val _db = db
        // Room's check against blocking database access from a coroutine context inherited from a
        // suspending transaction. It throws before beginTransaction.
        _db.assertNotSuspendingTransaction()
        _db.beginTransaction()
        return try {
            val _result = insertionAdapter.insertAndReturnId(localWidget)
            // Reached only when insertAndReturnId returns. If it throws, endTransaction rolls back
            // and the exception reaches the caller.
            _db.setTransactionSuccessful()
            span?.setStatus(SpanStatus.OK)
            _result
        } finally {
            // Ending the transaction before finishing the span keeps the commit or rollback inside
            // the timed span.
            _db.endTransaction()
            span?.finish()
        }
    }

    public override fun delete(vararg widgets: SystemInfoWidgetDbData): Int {
        val parentSpan = Sentry.getSpan()
        val span = parentSpan?.startChild("db.sql.room",
                "io.belvinor.android.box.db.dao.SystemInfoWidgetDao")
        val _db = db
        _db.assertNotSuspendingTransaction()
        _db.beginTransaction()
        return try {
            // One handleMultiple call covers every widget passed, all in one transaction. Its
            // return value is handed back unchanged.
            val _total = deletionAdapter.handleMultiple(widgets)
            _db.setTransactionSuccessful()
            span?.setStatus(SpanStatus.OK)
            _total
        } finally {
            _db.endTransaction()
            span?.finish()
        }
    }

    public override fun update(vararg widgets: SystemInfoWidgetDbData): Int {
        val parentSpan = Sentry.getSpan()
        val span = parentSpan?.startChild("db.sql.room",
                "io.belvinor.android.box.db.dao.SystemInfoWidgetDao")
        val _db = db
        _db.assertNotSuspendingTransaction()
        _db.beginTransaction()
        return try {
            // Same rule as delete: the update through updateAdapter commits only if handleMultiple
            // returns.
            val _total = updateAdapter.handleMultiple(widgets)
            _db.setTransactionSuccessful()
            span?.setStatus(SpanStatus.OK)
            _total
        } finally {
            _db.endTransaction()
            span?.finish()
        }
    }

    override fun findById(id: Int): SystemInfoWidgetDbData? {
        val parentSpan = Sentry.getSpan()
        val span = parentSpan?.startChild("db.sql.room",
                "io.belvinor.android.box.db.dao.SystemInfoWidgetDao")
        val _sql: String = "SELECT * FROM SystemInfoWidgetDbData where id = ?"
        // A pooled statement with one bind slot. It is released in finally and must not be touched
        // after release.
        val _statement: RoomSQLiteQuery = acquire(_sql, 1)
        var _argIndex: Int = 1
        // Index 1 is the first placeholder, and the id widens to Long exactly.
        _statement.bindLong(_argIndex, id.toLong())
        val __db = db
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            // Columns are looked up by name, so their order in the table does not matter, and a
            // missing one throws. Cleanup still runs.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfFamily: Int = getColumnIndexOrThrow(_cursor, "family")
            val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfSelectedStyle: Int = getColumnIndexOrThrow(_cursor, "selectedStyle")
            val _result: SystemInfoWidgetDbData?
            if (_cursor.moveToFirst()) {
                // Only the first row is mapped; when there is none, null is returned. NULL text in
                // family, type or name fails on assignment to the non-null String locals.
                val _tmpId: Int
                _tmpId = _cursor.getInt(_cursorIndexOfId)
                val _tmpFamily: String
                _tmpFamily = _cursor.getString(_cursorIndexOfFamily)
                val _tmpType: String
                _tmpType = _cursor.getString(_cursorIndexOfType)
                val _tmpName: String
                _tmpName = _cursor.getString(_cursorIndexOfName)
                val _tmpSelectedStyle: Int
                // selectedStyle is read with getInt, unlike the other SystemInfo DAO, whose
                // selectedOS column is read as a String.
                _tmpSelectedStyle = _cursor.getInt(_cursorIndexOfSelectedStyle)
                _result = SystemInfoWidgetDbData(
            _tmpId,_tmpFamily,_tmpType,_tmpName,_tmpSelectedStyle)
            } else {
                _result = null
            }
            return _result
        } finally {
            // Cleanup order is cursor, span, then statement release. The span never gets an OK
            // status in this method.
            _cursor.close()
            span?.finish()
            _statement.release()
        }
    }
}
