/*
 * Gives blocking Room access to MBTIWidgetDbData rows through one RoomDatabase: lookup by id,
 * insert, delete and update. Every method runs under a child of the current Sentry span if one
 * exists and finishes it in finally. The lookup maps id, result and style from the first matching
 * row, or returns null. Each write runs its single adapter call in a transaction and marks the
 * span OK only on normal return.
 */
package app.widget.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.widget.data.MBTIWidgetDbData
import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus

@Suppress("NAME_SHADOWING", "LocalVariableName")
public class MbtiWidgetDaoImpl(
    __db: RoomDatabase,
) : MbtiWidgetDao {
    private val __db: RoomDatabase

    /**
     * Write helpers are built once in init; delete and update share a type and differ only by
     * their int argument.
     */
    private val __insertAdapterOfMBTIWidgetDbData: EntityInsertAdapter

    private val __deleteAdapterOfMBTIWidgetDbData:
 WidgetEntityUpdateAdapter

    private val __updateAdapterOfMBTIWidgetDbData:
 WidgetEntityUpdateAdapter

    init {
        this.__db = __db
        this.__insertAdapterOfMBTIWidgetDbData =
            EntityInsertAdapter(__db, 24)
        this.__deleteAdapterOfMBTIWidgetDbData =
            WidgetEntityUpdateAdapter(__db, 11)
        this.__updateAdapterOfMBTIWidgetDbData =
            WidgetEntityUpdateAdapter(__db, 12)
        // the shared statement is created but not kept
        SharedStatement(__db, 17)
    }

    public override fun getById(id: Int): MBTIWidgetDbData? {
        val _span: ISpan? = Sentry.getSpan()
        // With no active span, _scope is null and every _scope?. call below does nothing, so the
        // methods still work without tracing.
        val _scope: ISpan? = _span?.startChild("db.sql.room",
                "io.belvinor.android.box.db.dao.MBTIWidgetDao")
        val _sql: String = "SELECT * FROM MBTIWidgetDbData where id = ?"
        // A pooled statement with one bind slot, bound at index 1 below; release in finally
        // returns it to the pool.
        val _statement: RoomSQLiteQuery = acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, id.toLong())
        __db.assertNotSuspendingTransaction()
        val _stmt: Cursor = query(__db, _statement, false, null)
        try  {
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            // Columns are looked up by name, so their order in SELECT * does not matter; a missing
            // column throws IllegalArgumentException.
            val _columnIndexOfResult: Int = getColumnIndexOrThrow(_stmt, "result")
            val _columnIndexOfStyle: Int = getColumnIndexOrThrow(_stmt, "style")
            val _result: MBTIWidgetDbData?
            if (_stmt.moveToFirst()) {
                val _tmpId: Int
                _tmpId = _stmt.getInt(_columnIndexOfId)
                // result is a non-null String, so a NULL stored there fails Kotlin's null check
                // with a NullPointerException.
                val _tmpResult: String
                _tmpResult = _stmt.getString(_columnIndexOfResult)
                val _tmpStyle: Int
                _tmpStyle = _stmt.getInt(_columnIndexOfStyle)
                // id and style are both Int, so swapping them would still compile.
                _result = MBTIWidgetDbData(_tmpId,_tmpResult,_tmpStyle)
            } else {
                _result = null
            }
            return _result
        } finally {
            // Cleanup order is cursor, span, then pooled statement; the span never gets a status
            // in this read.
            _stmt.close()
            _scope?.finish()
            _statement.release()
        }
    }

    public override fun insert(localWidget: MBTIWidgetDbData): Long {
        val _span: ISpan? = Sentry.getSpan()
        val _scope: ISpan? = _span?.startChild("db.sql.room",
                "io.belvinor.android.box.db.dao.MBTIWidgetDao")
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // A throw here skips setTransactionSuccessful, so endTransaction rolls the insert back
            // and the span finishes with no status.
            val _result: Long = __insertAdapterOfMBTIWidgetDbData.insertAndReturnId(localWidget)
            __db.setTransactionSuccessful()
            _scope?.setStatus(SpanStatus.OK)
            return _result
        } finally {
            __db.endTransaction()
            _scope?.finish()
        }
    }

    public override fun delete(vararg widgets: MBTIWidgetDbData): Int {
        val _span: ISpan? = Sentry.getSpan()
        val _scope: ISpan? = _span?.startChild("db.sql.room",
                "io.belvinor.android.box.db.dao.MBTIWidgetDao")
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            var _total: Int = 0
            // All widgets are removed in one transaction; an empty vararg still begins and commits
            // one.
            _total += __deleteAdapterOfMBTIWidgetDbData.handleMultiple(widgets)
            __db.setTransactionSuccessful()
            _scope?.setStatus(SpanStatus.OK)
            return _total
        } finally {
            __db.endTransaction()
            _scope?.finish()
        }
    }

    public override fun update(vararg widgets: MBTIWidgetDbData): Int {
        val _span: ISpan? = Sentry.getSpan()
        val _scope: ISpan? = _span?.startChild("db.sql.room",
                "io.belvinor.android.box.db.dao.MBTIWidgetDao")
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            var _total: Int = 0
            // _total starts at 0 and is added to once, so update returns exactly the
            // handleMultiple count.
            _total += __updateAdapterOfMBTIWidgetDbData.handleMultiple(widgets)
            __db.setTransactionSuccessful()
            _scope?.setStatus(SpanStatus.OK)
            return _total
        } finally {
            __db.endTransaction()
            _scope?.finish()
        }
    }
}
