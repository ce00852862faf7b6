/*
 * Stores and loads MoonWidgetDbData rows through Room. Writes go through adapters built in init,
 * with one transaction per call. findById turns the id and showCalendar columns of the first
 * matching row into a record. Each call is wrapped in a child Sentry span that is finished whether
 * or not the work succeeds.
 */
package app.widget.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import io.sentry.Sentry
import io.sentry.SpanStatus
import app.widget.data.MoonWidgetDbData

class MoonWidgetDaoImpl(db: RoomDatabase) : MoonWidgetDao {
    val database = db
    val insertAdapter: EntityInsertAdapter
    val deleteAdapter: WidgetEntityUpdateAdapter
    val updateAdapter: WidgetEntityUpdateAdapter

    init {
        insertAdapter = EntityInsertAdapter(db, 25)
        deleteAdapter = WidgetEntityUpdateAdapter(db, 13)
        updateAdapter = WidgetEntityUpdateAdapter(db, 14)
        SharedStatement(db, 18)
    }

    override fun insert(localWidget: MoonWidgetDbData): Long {
        val _spanRoot = Sentry.getSpan()
        val _span = _spanRoot?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.MoonWidgetDao")
        // Room rejects the blocking beginTransaction below while a suspending transaction is open,
        // so this check has to come first.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            val _result = insertAdapter.insertAndReturnId(localWidget)
            database.setTransactionSuccessful()
            _span?.status = SpanStatus.OK
            return _result
        } finally {
            database.endTransaction()
            _span?.finish()
        }
    }

    override fun delete(vararg widgets: MoonWidgetDbData): Int {
        val _spanRoot = Sentry.getSpan()
        val _span = _spanRoot?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.MoonWidgetDao")
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            val _result = deleteAdapter.handleMultiple(widgets)
            database.setTransactionSuccessful()
            _span?.status = SpanStatus.OK
            return _result
        } finally {
            database.endTransaction()
            _span?.finish()
        }
    }

    /**
     * Runs the same transaction and span steps as delete but through updateAdapter, so an update
     * of several records commits or rolls back as a whole.
     */
    override fun update(vararg widgets: MoonWidgetDbData): Int {
        val _spanRoot = Sentry.getSpan()
        val _span = _spanRoot?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.MoonWidgetDao")
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            val _result = updateAdapter.handleMultiple(widgets)
            database.setTransactionSuccessful()
            _span?.status = SpanStatus.OK
            return _result
        } finally {
            database.endTransaction()
            _span?.finish()
        }
    }

    override fun findById(id: Int): MoonWidgetDbData? {
        val _spanRoot = Sentry.getSpan()
        val _span = _spanRoot?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.MoonWidgetDao")
        var _statement: RoomSQLiteQuery = acquire("SELECT * FROM MoonWidgetDbData where id = ?", 1)
        var _argIndex = 1
        // The single ? is argument 1 in SQLite's 1-based numbering, and the Int id is widened to
        // Long for bindLong.
        _statement.bindLong(_argIndex, id.toLong())
        database.assertNotSuspendingTransaction()
        var _cursor: Cursor = query(database, _statement, false, null)
        try {
            // Column positions come from names, not from the SELECT * order. A missing column
            // throws before the row is read.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfShowCalendar: Int = getColumnIndexOrThrow(_cursor, "showCalendar")
            val _result: MoonWidgetDbData?
            if(_cursor.moveToFirst()) {
                val _tmpId: Int
                _tmpId = _cursor.getInt(_cursorIndexOfId)
                val _tmpShowCalendar: Boolean
                val _tmp: Int
                _tmp = _cursor.getInt(_cursorIndexOfShowCalendar)
                // SQLite has no boolean type, so showCalendar is read as an integer and any
                // nonzero value counts as true: 1 or 2 gives true, and 0 gives false.
                _tmpShowCalendar = _tmp != 0
                _result = MoonWidgetDbData(_tmpId,_tmpShowCalendar)
            } else {
                _result = null
            }
            return _result
        } finally {
            // Cleanup runs even when mapping throws: the cursor is closed, the span is finished,
            // and then the pooled statement from acquire is released.
            _cursor.close()
            _span?.finish()
            _statement.release()
        }
    }
}
