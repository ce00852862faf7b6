/*
 * Gives blocking access to AliveWidgetDbData rows through one RoomDatabase: a lookup by id, plus
 * insert, delete and update. Each method opens a child of the current Sentry span when one exists
 * and finishes it in a finally block. The lookup binds the id into a pooled query and maps the
 * first row's id and theme columns, or returns null. Each write runs in its own transaction, which
 * commits only if the adapter call returns; only then is the span marked OK.
 */
package app.widget.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.widget.data.AliveWidgetDbData
import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus

@Suppress("NAME_SHADOWING", "LocalVariableName")
public class AliveWidgetDaoImpl(
    __db: RoomDatabase,
) : AliveWidgetDao {
    private val __db: RoomDatabase

    /**
     * Write helpers are built once in init and reused by every call; the delete and update helpers
     * share one type and get different int arguments.
     */
    private val __insertAdapterOfAliveWidgetDbData: EntityInsertAdapter

    private val __deleteAdapterOfAliveWidgetDbData:
 WidgetEntityDeletionOrUpdateAdapter

    private val __updateAdapterOfAliveWidgetDbData:
 WidgetEntityDeletionOrUpdateAdapter

    init {
        this.__db = __db
        this.__insertAdapterOfAliveWidgetDbData =
            EntityInsertAdapter(__db, 0)
        this.__deleteAdapterOfAliveWidgetDbData =
            WidgetEntityDeletionOrUpdateAdapter(__db, 0)
        this.__updateAdapterOfAliveWidgetDbData =
            WidgetEntityDeletionOrUpdateAdapter(__db, 1)
        // the shared statement is created but not kept
        SharedStatement(__db, 0)
    }

    public override fun getById(id: Int): AliveWidgetDbData? {
        val _span: ISpan? = Sentry.getSpan()
        // _scope is null when no span is active, so every later _scope?. call is skipped; all four
        // methods use the same operation name and description.
        val _scope: ISpan? = _span?.startChild("db.sql.room",
                "io.belvinor.android.box.db.dao.AliveWidgetDao")
        val _sql: String = "SELECT * FROM AliveWidgetDbData where id = ?"
        // The pooled statement holds one bind slot and must go back through release in the finally
        // block; binding starts at index 1, so id 7 reaches the single ? as 7L.
        val _statement: RoomSQLiteQuery = acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, id.toLong())
        __db.assertNotSuspendingTransaction()
        val _stmt: Cursor = query(__db, _statement, false, null)
        try  {
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfTheme: Int = getColumnIndexOrThrow(_stmt, "theme")
            // An empty cursor makes moveToFirst false and the result null; if several rows match,
            // only the first is mapped.
            val _result: AliveWidgetDbData?
            if (_stmt.moveToFirst()) {
                val _tmpId: Int
                _tmpId = _stmt.getInt(_columnIndexOfId)
                val _tmpTheme: Int
                _tmpTheme = _stmt.getInt(_columnIndexOfTheme)
                _result = AliveWidgetDbData(_tmpId,_tmpTheme)
            } else {
                _result = null
            }
            return _result
        } finally {
            // Runs on return and on exceptions: the cursor is closed, the span finished with no
            // status set, and the pooled statement released.
            _stmt.close()
            _scope?.finish()
            _statement.release()
        }
    }

    public override fun insert(localWidget: AliveWidgetDbData): Long {
        val _span: ISpan? = Sentry.getSpan()
        val _scope: ISpan? = _span?.startChild("db.sql.room",
                "io.belvinor.android.box.db.dao.AliveWidgetDao")
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // If the adapter throws, setTransactionSuccessful is skipped, so endTransaction below
            // rolls the insert back and the span finishes without OK.
            val _result: Long = __insertAdapterOfAliveWidgetDbData.insertAndReturnId(localWidget)
            __db.setTransactionSuccessful()
            _scope?.setStatus(SpanStatus.OK)
            return _result
        } finally {
            __db.endTransaction()
            _scope?.finish()
        }
    }

    public override fun delete(vararg widgets: AliveWidgetDbData): Int {
        val _span: ISpan? = Sentry.getSpan()
        val _scope: ISpan? = _span?.startChild("db.sql.room",
                "io.belvinor.android.box.db.dao.AliveWidgetDao")
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // _total starts at 0 and takes a single handleMultiple result, so the return is that
            // count; an empty vararg still opens and commits a transaction.
            var _total: Int = 0
            _total += __deleteAdapterOfAliveWidgetDbData.handleMultiple(widgets)
            __db.setTransactionSuccessful()
            _scope?.setStatus(SpanStatus.OK)
            return _total
        } finally {
            __db.endTransaction()
            _scope?.finish()
        }
    }

    public override fun update(vararg widgets: AliveWidgetDbData): Int {
        val _span: ISpan? = Sentry.getSpan()
        val _scope: ISpan? = _span?.startChild("db.sql.room",
                "io.belvinor.android.box.db.dao.AliveWidgetDao")
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            var _total: Int = 0
            // Same shape as delete: any exception from the adapter rolls back the work for every
            // widget in the call together.
            _total += __updateAdapterOfAliveWidgetDbData.handleMultiple(widgets)
            __db.setTransactionSuccessful()
            _scope?.setStatus(SpanStatus.OK)
            return _total
        } finally {
            __db.endTransaction()
            _scope?.finish()
        }
    }
}
