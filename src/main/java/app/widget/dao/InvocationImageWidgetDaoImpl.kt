/*
 * Persists and loads InvocationImageDbData rows with blocking RoomDatabase calls, each wrapped in
 * a Sentry child span when a current span exists. insert, delete and update share one sequence:
 * check that no suspending transaction is open, begin a transaction, run the matching adapter, and
 * mark success and the span OK. Both are ended in finally, so an adapter call that throws is
 * rolled back. loadById maps at most one row by id into the five-field entity, or returns null.
 */
package app.widget.dao

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.widget.data.InvocationImageDbData
import io.sentry.Sentry
import io.sentry.SpanStatus

class InvocationImageWidgetDaoImpl(
    val __db: RoomDatabase,
) : InvocationImageWidgetDao {
    val insertionAdapter: EntityInsertAdapter = EntityInsertAdapter(__db, 20)

    val deletionAdapter: WidgetEntityUpdateAdapter = WidgetEntityUpdateAdapter(__db, 3)

    val updateAdapter: WidgetEntityUpdateAdapter = WidgetEntityUpdateAdapter(__db, 4)

    init {
        // The shared statement is built but never kept.
        SharedStatement(__db, 13)
    }

    /**
     * Returns the row id from insertAndReturnId; nothing is committed unless the adapter call
     * returns normally.
     */
    override fun insert(localWidget: InvocationImageDbData): Long {
        val span = Sentry.getSpan()?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.InvocationImageWidgetDao")
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            val _result = insertionAdapter.insertAndReturnId(localWidget)
            __db.setTransactionSuccessful()
            span?.setStatus(SpanStatus.OK)
            return _result
        } finally {
            __db.endTransaction()
            span?.finish()
        }
    }

    /**
     * Runs the whole vararg array through handleMultiple inside a single transaction and returns
     * its Int result.
     */
    override fun delete(vararg widgets: InvocationImageDbData): Int {
        val span = Sentry.getSpan()?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.InvocationImageWidgetDao")
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            val _result = deletionAdapter.handleMultiple(widgets)
            __db.setTransactionSuccessful()
            span?.setStatus(SpanStatus.OK)
            return _result
        } finally {
            __db.endTransaction()
            span?.finish()
        }
    }

    /**
     * Works like delete but through updateAdapter. One failing entity rolls back the updates to
     * every other entity in the call.
     */
    override fun update(vararg widgets: InvocationImageDbData): Int {
        val span = Sentry.getSpan()?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.InvocationImageWidgetDao")
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            val _result = updateAdapter.handleMultiple(widgets)
            __db.setTransactionSuccessful()
            span?.setStatus(SpanStatus.OK)
            return _result
        } finally {
            __db.endTransaction()
            span?.finish()
        }
    }

    override fun loadById(id: Int): InvocationImageDbData? {
        val span = Sentry.getSpan()?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.InvocationImageWidgetDao")
        // One bind slot for the id; the Int id is widened to Long for bindLong.
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM InvocationImageDbData where id = ?", 1)
        _statement.bindLong(1, id.toLong())
        __db.assertNotSuspendingTransaction()
        val _cursor = query(__db, _statement, false, null)
        try {
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _columnIndexOfFamily: Int = getColumnIndexOrThrow(_cursor, "family")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            // Throws if selectedStyle is absent from the result, rather than reading a wrong
            // column.
            val _columnIndexOfSelectedStyle: Int = getColumnIndexOrThrow(_cursor, "selectedStyle")
            val _result: InvocationImageDbData?
            if (_cursor.moveToFirst()) {
                val _tmpId: Int
                _tmpId = _cursor.getInt(_columnIndexOfId)
                // family, type and name are non-null Strings, so a NULL stored in any of them
                // throws NullPointerException at its assignment.
                val _tmpFamily: String
                _tmpFamily = _cursor.getString(_columnIndexOfFamily)
                val _tmpType: String
                _tmpType = _cursor.getString(_columnIndexOfType)
                val _tmpName: String
                _tmpName = _cursor.getString(_columnIndexOfName)
                val _tmpSelectedStyle: Int
                _tmpSelectedStyle = _cursor.getInt(_columnIndexOfSelectedStyle)
                // Arguments follow the constructor order: id, family, type, name, selectedStyle.
                _result = InvocationImageDbData(_tmpId,_tmpFamily,_tmpType,_tmpName,_tmpSelectedStyle)
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            span?.finish()
            _statement.release()
        }
    }
}
