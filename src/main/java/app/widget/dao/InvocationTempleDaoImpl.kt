/*
 * Reads and writes InvocationTempleDbData rows through Room. Insert, delete and update pass their
 * records to adapters created once in init, and each call runs inside its own blocking
 * transaction. findById binds an id into a SELECT and maps the first row into a new record. Every
 * method opens a child Sentry span under the current one and finishes it in finally, so failed
 * calls are traced too.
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
import app.widget.data.InvocationTempleDbData

class InvocationTempleDaoImpl(db: RoomDatabase) : WidgetDaoBase {
    val database = db
    val insertAdapter: EntityInsertAdapter
    val deleteAdapter: WidgetEntityUpdateAdapter
    val updateAdapter: WidgetEntityUpdateAdapter

    init {
        insertAdapter = EntityInsertAdapter(db, 21)
        deleteAdapter = WidgetEntityUpdateAdapter(db, 5)
        updateAdapter = WidgetEntityUpdateAdapter(db, 6)
        SharedStatement(db, 14)
    }

    override fun insert(localWidget: InvocationTempleDbData): Long {
        // Sentry.getSpan() yields null when nothing is being traced on the current scope. _span is
        // then null as well, every safe call on it below is skipped, and the database work runs
        // unchanged.
        val _spanRoot = Sentry.getSpan()
        val _span = _spanRoot?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.InvocationTempleDao")
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            val _result = insertAdapter.insertAndReturnId(localWidget)
            // Only this call lets endTransaction commit. If insertAndReturnId throws, this line is
            // skipped, endTransaction rolls the insert back, and the span is finished with no OK
            // status.
            database.setTransactionSuccessful()
            _span?.status = SpanStatus.OK
            return _result
        } finally {
            database.endTransaction()
            _span?.finish()
        }
    }

    /**
     * All given records go through one transaction, so a throw part way undoes every earlier
     * deletion in the call.
     */
    override fun delete(vararg widgets: InvocationTempleDbData): Int {
        val _spanRoot = Sentry.getSpan()
        val _span = _spanRoot?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.InvocationTempleDao")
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

    override fun update(vararg widgets: InvocationTempleDbData): Int {
        val _spanRoot = Sentry.getSpan()
        val _span = _spanRoot?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.InvocationTempleDao")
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

    override fun findById(id: Int): InvocationTempleDbData? {
        val _spanRoot = Sentry.getSpan()
        val _span = _spanRoot?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.InvocationTempleDao")
        // The pooled statement taken here has one argument slot. It goes back to the pool only
        // through release in the finally block.
        var _statement: RoomSQLiteQuery = acquire("SELECT * FROM InvocationTempleDbData where id = ?", 1)
        var _argIndex = 1
        _statement.bindLong(_argIndex, id.toLong())
        database.assertNotSuspendingTransaction()
        var _cursor: Cursor = query(database, _statement, false, null)
        try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfFamily: Int = getColumnIndexOrThrow(_cursor, "family")
            val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfSelectedStyle: Int = getColumnIndexOrThrow(_cursor, "selectedStyle")
            val _result: InvocationTempleDbData?
            if(_cursor.moveToFirst()) {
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
                _result = InvocationTempleDbData(_tmpId,_tmpFamily,_tmpType,_tmpName,_tmpSelectedStyle)
            } else {
                _result = null
            }
            return _result
        } finally {
            // The cursor is closed before the statement is released, and the span finishes even
            // when mapping throws.
            _cursor.close()
            _span?.finish()
            _statement.release()
        }
    }
}
