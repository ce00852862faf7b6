/*
 * Stores and loads PaintingWidgetDbData rows, each an id and a style string, through a
 * RoomDatabase. insert, delete and update each give their argument to one adapter inside a
 * transaction that commits only when that call returns, timed by a Sentry child span if a parent
 * span exists. findById binds the id into a pooled query and maps the first row, if there is one.
 * It always closes the cursor, finishes the span and releases the statement.
 */
package app.widget.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.widget.data.PaintingWidgetDbData
import io.sentry.Sentry
import io.sentry.SpanStatus

class PaintingWidgetDaoImpl(__db: RoomDatabase) : PaintingWidgetDao {
    val db: RoomDatabase
    val insertionAdapter: WidgetInsertionAdapter
    val deletionAdapter: WidgetEntityUpdateAdapter
    val updateAdapter: WidgetEntityUpdateAdapter

    init {
        this.db = __db
        this.insertionAdapter = WidgetInsertionAdapter(__db, 0)
        // deletionAdapter and updateAdapter share the type WidgetEntityUpdateAdapter and differ
        // only in the number passed to their constructors. These fields alone decide which
        // instance delete and update use.
        this.deletionAdapter = WidgetEntityUpdateAdapter(__db, 23)
        this.updateAdapter = WidgetEntityUpdateAdapter(__db, 24)
        // Created, but the instance is not kept
        SharedStatement(__db, 25)
    }
    
    /**
     * Insert an object in the database.
     * 
     * @param localWidget The object to be inserted into the database
     * @return The SQLite row id
     */
    public override fun insert(localWidget: PaintingWidgetDbData): Long {
        // With no active Sentry span, span is null and every span call below is skipped, without
        // any effect on the write.
        val parentSpan = Sentry.getSpan()
        val span = parentSpan?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.PaintingWidgetDao")
        val _db = db
        _db.assertNotSuspendingTransaction()
        _db.beginTransaction()
        return try {
            val _result = insertionAdapter.insertAndReturnId(localWidget)
            // Reached only if insertAndReturnId returned. If it throws, this line is skipped,
            // endTransaction rolls back, and the span finishes without a status.
            _db.setTransactionSuccessful()
            span?.setStatus(SpanStatus.OK)
            _result
        } finally {
            // The transaction ends before the span finishes, so the span also times the commit or
            // rollback.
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
    public override fun delete(vararg widgets: PaintingWidgetDbData): Int {
        val parentSpan = Sentry.getSpan()
        val span = parentSpan?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.PaintingWidgetDao")
        val _db = db
        _db.assertNotSuspendingTransaction()
        _db.beginTransaction()
        return try {
            // All widgets go to a single handleMultiple call and share one transaction. The value
            // it returns is passed straight back to the caller.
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
    public override fun update(vararg widgets: PaintingWidgetDbData): Int {
        val parentSpan = Sentry.getSpan()
        val span = parentSpan?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.PaintingWidgetDao")
        val _db = db
        _db.assertNotSuspendingTransaction()
        _db.beginTransaction()
        return try {
            // Same commit-on-return rule as delete, using updateAdapter; if handleMultiple throws,
            // nothing from this call is committed.
            val _total = updateAdapter.handleMultiple(widgets)
            _db.setTransactionSuccessful()
            span?.setStatus(SpanStatus.OK)
            _total
        } finally {
            _db.endTransaction()
            span?.finish()
        }
    }
    public override fun findById(id: Int): PaintingWidgetDbData? {
        val parentSpan = Sentry.getSpan()
        val span = parentSpan?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.PaintingWidgetDao")
        val _sql: String = "SELECT * FROM PaintingWidgetDbData where id = ?"
        // A pooled statement with one argument slot. It goes back to the pool in finally and must
        // not be reused after that.
        val _statement: RoomSQLiteQuery = acquire(_sql, 1)
        var _argIndex: Int = 1
        // The index starts at 1, and the id widens to Long without loss.
        _statement.bindLong(_argIndex, id.toLong())
        val __db = db
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            // A missing id or style column makes getColumnIndexOrThrow throw. The finally block
            // still closes the cursor and releases the statement.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfStyle: Int = getColumnIndexOrThrow(_cursor, "style")
            val _result: PaintingWidgetDbData?
            if (_cursor.moveToFirst()) {
                // Only the first row is read; if no row matches, _result is null. A NULL style
                // fails when it is assigned to the non-null String.
                val _tmpId: Int
                _tmpId = _cursor.getInt(_cursorIndexOfId)
                val _tmpStyle: String
                _tmpStyle = _cursor.getString(_cursorIndexOfStyle)
                _result = PaintingWidgetDbData(_tmpId, _tmpStyle)
            } else {
                _result = null
            }
            return _result
        } finally {
            // Closed in finally, so a mapping failure still frees the cursor. The span gets no
            // status, and the statement returns to the pool last.
            _cursor.close()
            span?.finish()
            _statement.release()
        }
    }
}
