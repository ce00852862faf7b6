/*
 * Reads and writes FilmMusicWidgetData rows through a RoomDatabase, timing each public method with
 * a Sentry child span when a parent span is active. insert, delete and update each pass their
 * argument to one adapter inside one transaction, which commits only if that adapter call returns.
 * findById runs a pooled one-argument SELECT, maps at most one row column by column into the data
 * class, and then closes the cursor, finishes the span and releases the statement whether mapping
 * succeeds or throws.
 */
package app.widget.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.widget.data.ClickActionType
import app.widget.data.FilmMusicWidgetData
import io.belvinor.android.box.db.converter.StringListConverter
import io.sentry.Sentry
import io.sentry.SpanStatus

class FilmMusicWidgetDaoImpl(__db: RoomDatabase) : FilmMusicWidgetDao {
    val db: RoomDatabase

    val converter: StringListConverter

    val insertionAdapter: EntityInsertAdapter

    val deletionAdapter: WidgetEntityDeletionOrUpdateAdapter

    val updateAdapter: WidgetEntityDeletionOrUpdateAdapter

    init {
        this.db = __db
        this.converter = StringListConverter
        this.insertionAdapter = EntityInsertAdapter(__db, this, 16)
        this.deletionAdapter = WidgetEntityDeletionOrUpdateAdapter(__db, 26)
        this.updateAdapter = WidgetEntityDeletionOrUpdateAdapter(__db, this, 27)
        // Created, but the instance is not kept
        SharedStatement(__db, 10)
    }
    
    /**
     * Insert an object in the database.
     * 
     * @param localWidget The object to be inserted into the database
     * @return The SQLite row id
     */
    public override fun insert(localWidget: FilmMusicWidgetData): Long {
        // Sentry.getSpan returns the active span or null. With no active span, span stays null and
        // the safe calls below skip all tracing, so the insert runs the same either way.
        val parentSpan = Sentry.getSpan()
        val span = parentSpan?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.FilmMusicWidgetDao")
        val _db = db
        // Room's guard against blocking database access from a coroutine context inherited from a
        // suspending transaction; it throws before any transaction is opened here.
        _db.assertNotSuspendingTransaction()
        _db.beginTransaction()
        return try {
            val _result = insertionAdapter.insertAndReturnId(localWidget)
            // Marked successful only after the adapter returns. If insertAndReturnId throws, this
            // line is skipped, endTransaction rolls back, and the exception propagates to the
            // caller.
            _db.setTransactionSuccessful()
            span?.setStatus(SpanStatus.OK)
            _result
        } finally {
            // endTransaction runs before span.finish, so the span's duration includes the commit
            // or rollback. After an exception the span finishes with no status set, not OK.
            _db.endTransaction()
            span?.finish()
        }
    }
    
    /**
     * Delete an array of objects from the database.
     * 
     * @param widgets The objects to be deleted
     * @return A sum of deleted rows
     */
    public override fun delete(vararg widgets: FilmMusicWidgetData): Int {
        val parentSpan = Sentry.getSpan()
        val span = parentSpan?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.FilmMusicWidgetDao")
        val _db = db
        _db.assertNotSuspendingTransaction()
        _db.beginTransaction()
        return try {
            // The whole vararg array goes to a single handleMultiple call inside one transaction,
            // so its work on all widgets commits together or not at all. The adapter's result is
            // returned unchanged.
            val _total = deletionAdapter.handleMultiple(widgets)
            _db.setTransactionSuccessful()
            span?.setStatus(SpanStatus.OK)
            _total
        } finally {
            _db.endTransaction()
            span?.finish()
        }
    }
    
    /**
     * Update an array of objects from the database.
     * 
     * @param widgets The objects to be updated
     * @return The number of objects updated
     */
    public override fun update(vararg widgets: FilmMusicWidgetData): Int {
        val parentSpan = Sentry.getSpan()
        val span = parentSpan?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.FilmMusicWidgetDao")
        val _db = db
        _db.assertNotSuspendingTransaction()
        _db.beginTransaction()
        return try {
            // Same commit-on-return rule as delete, but through updateAdapter; an exception from
            // handleMultiple rolls back changes to every widget in the call.
            val _total = updateAdapter.handleMultiple(widgets)
            _db.setTransactionSuccessful()
            span?.setStatus(SpanStatus.OK)
            _total
        } finally {
            _db.endTransaction()
            span?.finish()
        }
    }

    override fun findById(id: Int): FilmMusicWidgetData? {
        val parentSpan = Sentry.getSpan()
        val span = parentSpan?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.FilmMusicWidgetDao")
        val _sql: String = "SELECT * FROM FilmMusicWidgetData where id = ?"
        // acquire gives a pooled statement with one bind slot. It is released in finally and must
        // not be used after that.
        val _statement: RoomSQLiteQuery = acquire(_sql, 1)
        var _argIndex: Int = 1
        // Bind indexes start at 1. The Int id widens to Long without loss, so any id, negative
        // ones included, is bound as given.
        _statement.bindLong(_argIndex, id.toLong())
        val __db = db
        __db.assertNotSuspendingTransaction()
        // The query runs outside any transaction, with maySort false and no cancellation signal.
        // From here on, the try/finally guarantees the cursor is closed.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            // Columns are looked up by name, so their order in the table does not matter. A
            // missing column throws here, before any row is read.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfFamily: Int = getColumnIndexOrThrow(_cursor, "family")
            val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfPattern: Int = getColumnIndexOrThrow(_cursor, "pattern")
            val _cursorIndexOfClickActionType: Int = getColumnIndexOrThrow(_cursor, "clickActionType")
            val _result: FilmMusicWidgetData?
            if (_cursor.moveToFirst()) {
                // Only the first row is used. An empty result takes the else branch, and null is
                // returned.
                val _tmpId: Int
                _tmpId = _cursor.getInt(_cursorIndexOfId)
                val _tmpFamily: String
                // These locals are declared non-null String, so a NULL in family, type, name or
                // pattern fails on assignment instead of producing null.
                _tmpFamily = _cursor.getString(_cursorIndexOfFamily)
                val _tmpType: String
                _tmpType = _cursor.getString(_cursorIndexOfType)
                val _tmpName: String
                _tmpName = _cursor.getString(_cursorIndexOfName)
                val _tmpPattern: String
                _tmpPattern = _cursor.getString(_cursorIndexOfPattern)
                val _tmpClickActionType: ClickActionType
                val _tmp: Int?
                if (_cursor.isNull(_cursorIndexOfClickActionType)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfClickActionType)
                }
                // The column holds the enum's ordinal
                val _tmp_1: ClickActionType? = if (_tmp == null) null else ClickActionType.values()[_tmp]
                // A NULL clickActionType column raises IllegalStateException instead of returning
                // a widget. A stored value such as 2 maps to the enum's third constant; a value
                // outside values() has already thrown ArrayIndexOutOfBoundsException on the line
                // above.
                if (_tmp_1 == null) {
                    throw IllegalStateException("Expected NON-NULL 'io.belvinor.android.box.db.entity.MusicWidgetClickActionType', but it was NULL.")
                } else {
                    _tmpClickActionType = _tmp_1
                }
                _result = FilmMusicWidgetData(
            _tmpId,_tmpFamily,_tmpType,_tmpName,_tmpPattern,_tmpClickActionType)
            } else {
                _result = null
            }
            return _result
        } finally {
            // Cleanup runs in this order: the cursor is closed, the span is finished, then the
            // statement returns to the pool. No status is set on this span, so even a successful
            // lookup finishes without OK.
            _cursor.close()
            span?.finish()
            _statement.release()
        }
    }
}
