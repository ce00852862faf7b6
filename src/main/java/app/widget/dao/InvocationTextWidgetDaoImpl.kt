/*
 * Reads and writes InvocationTextDbData rows with blocking Room calls, each traced as a child span
 * of the current Sentry span when there is one. getById binds the id into a pooled one-argument
 * query, finds its five columns by name, and builds an object from the first row or returns null.
 * insert, delete and update each wrap one adapter call in a transaction. The transaction commits
 * and the span is marked OK only when that call returns normally; the transaction and span are
 * closed in finally either way.
 */
package app.widget.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.widget.data.InvocationTextDbData
import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus

@Suppress("NAME_SHADOWING", "LocalVariableName")
public class InvocationTextWidgetDaoImpl(
    __db: RoomDatabase,
) : InvocationTextWidgetDao {
    private val __db: RoomDatabase

    /**
     * Helpers reused across calls; the delete and update helpers are the same type, told apart
     * only by the int each is built with.
     */
    private val __insertAdapterOfInvocationTextDbData:
 EntityInsertAdapter

    private val __deleteAdapterOfInvocationTextDbData:
 WidgetEntityUpdateAdapter

    private val __updateAdapterOfInvocationTextDbData:
 WidgetEntityUpdateAdapter

    init {
        this.__db = __db
        this.__insertAdapterOfInvocationTextDbData =
            EntityInsertAdapter(__db, 22)
        this.__deleteAdapterOfInvocationTextDbData =
            WidgetEntityUpdateAdapter(__db, 7)
        this.__updateAdapterOfInvocationTextDbData =
            WidgetEntityUpdateAdapter(__db, 8)
        // the shared statement is created but not kept
        SharedStatement(__db, 15)
    }

    public override fun getById(id: Int):
            InvocationTextDbData? {
        val _span: ISpan? = Sentry.getSpan()
        val _scope: ISpan? = _span?.startChild("db.sql.room",
                "io.belvinor.android.box.db.dao.InvocationTextWidgetDao")
        val _sql: String = "SELECT * FROM InvocationTextDbData where id = ?"
        val _statement: RoomSQLiteQuery = acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, id.toLong())
        // Fails when a suspending transaction is in progress, so this blocking read never runs
        // inside one.
        __db.assertNotSuspendingTransaction()
        val _stmt: Cursor = query(__db, _statement, false, null)
        try  {
            // Columns are found by name, so the column order of SELECT * does not matter; a
            // missing column throws IllegalArgumentException before any row is read.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfFamily: Int = getColumnIndexOrThrow(_stmt, "family")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
            val _result: InvocationTextDbData?
            if (_stmt.moveToFirst()) {
                val _tmpId: Int
                _tmpId = _stmt.getInt(_columnIndexOfId)
                // The four text columns go into non-null String locals, so a NULL stored in any of
                // them fails Kotlin's null check with a NullPointerException instead of producing
                // null.
                val _tmpFamily: String
                _tmpFamily = _stmt.getString(_columnIndexOfFamily)
                val _tmpType: String
                _tmpType = _stmt.getString(_columnIndexOfType)
                val _tmpName: String
                _tmpName = _stmt.getString(_columnIndexOfName)
                val _tmpText: String
                _tmpText = _stmt.getString(_columnIndexOfText)
                // Arguments are positional: swapping two of the four Strings would still compile
                // but would put values in the wrong properties.
                _result = InvocationTextDbData(_tmpId,_tmpFamily,_tmpType,_tmpName,_tmpText)
            } else {
                _result = null
            }
            return _result
        } finally {
            // Cleanup runs whether the row was found, missing, or a column lookup threw.
            _stmt.close()
            _scope?.finish()
            _statement.release()
        }
    }

    public override fun insert(localWidget: InvocationTextDbData): Long {
        val _span: ISpan? = Sentry.getSpan()
        val _scope: ISpan? = _span?.startChild("db.sql.room",
                "io.belvinor.android.box.db.dao.InvocationTextWidgetDao")
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // The Long from the adapter is passed back unchanged; a throw skips
            // setTransactionSuccessful, so the insert is rolled back.
            val _result: Long = __insertAdapterOfInvocationTextDbData.insertAndReturnId(localWidget)
            __db.setTransactionSuccessful()
            _scope?.setStatus(SpanStatus.OK)
            return _result
        } finally {
            __db.endTransaction()
            _scope?.finish()
        }
    }

    public override fun delete(vararg widgets: InvocationTextDbData): Int {
        val _span: ISpan? = Sentry.getSpan()
        val _scope: ISpan? = _span?.startChild("db.sql.room",
                "io.belvinor.android.box.db.dao.InvocationTextWidgetDao")
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            var _total: Int = 0
            // One handleMultiple call covers every widget, and the shared transaction means they
            // are removed together or not at all.
            _total += __deleteAdapterOfInvocationTextDbData.handleMultiple(widgets)
            __db.setTransactionSuccessful()
            _scope?.setStatus(SpanStatus.OK)
            return _total
        } finally {
            __db.endTransaction()
            _scope?.finish()
        }
    }

    public override fun update(vararg widgets: InvocationTextDbData): Int {
        val _span: ISpan? = Sentry.getSpan()
        val _scope: ISpan? = _span?.startChild("db.sql.room",
                "io.belvinor.android.box.db.dao.InvocationTextWidgetDao")
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            var _total: Int = 0
            // The count from handleMultiple is the whole result, since _total starts at 0 and is
            // added to once.
            _total += __updateAdapterOfInvocationTextDbData.handleMultiple(widgets)
            __db.setTransactionSuccessful()
            _scope?.setStatus(SpanStatus.OK)
            return _total
        } finally {
            __db.endTransaction()
            _scope?.finish()
        }
    }
}
