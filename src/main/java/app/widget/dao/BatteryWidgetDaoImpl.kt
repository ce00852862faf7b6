/*
 * Stores and reads battery widget rows through Room. insert, update and delete each run one
 * adapter call inside a single transaction, and getWidget maps the first row of a bound SELECT.
 * Every method first asserts that it is outside a suspending transaction, so all calls here are
 * blocking. Each method opens a child Sentry span only when a span is already current, and the
 * write methods mark that span OK only after the transaction is marked successful.
 */
package app.widget.dao

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.widget.data.BatteryWidgetDbData
import io.sentry.Sentry
import io.sentry.SpanStatus

class BatteryWidgetDaoImpl(db: RoomDatabase) : BatteryWidgetDao {
    val __db: RoomDatabase = db
    val __insertAdapterOfBatteryWidgetDbData: EntityInsertAdapter = EntityInsertAdapter(db, 1)
    /**
     * The update and delete fields share one adapter class and differ only in the constructor
     * number.
     */
    val __updateAdapterOfBatteryWidgetDbData: WidgetEntityDeletionOrUpdateAdapter = WidgetEntityDeletionOrUpdateAdapter(db, 3)
    val __deleteAdapterOfBatteryWidgetDbData: WidgetEntityDeletionOrUpdateAdapter = WidgetEntityDeletionOrUpdateAdapter(db, 2)

    init {
        // The shared statement is created but never kept.
        SharedStatement(db, 1)
    }

    override fun insert(localWidget: BatteryWidgetDbData): Long {
        // This is null when no span is bound to the current scope; _span then stays null and every
        // span call below is skipped.
        val sentryTracer = Sentry.getSpan()
        val _span = sentryTracer?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.BatteryWidgetDao")
        val _result: Long
        // Room throws here when this thread is running a suspending transaction, which a blocking
        // call cannot join.
        this.__db.assertNotSuspendingTransaction()
        this.__db.beginTransaction()
        try {
            // The adapter returns the row id. If it throws, setTransactionSuccessful is skipped
            // and endTransaction rolls the insert back.
            _result = this.__insertAdapterOfBatteryWidgetDbData.insertAndReturnId(localWidget)
            this.__db.setTransactionSuccessful()
            _span?.setStatus(SpanStatus.OK)
        } finally {
            // This runs on success and on failure, so the transaction is never left open and the
            // span always finishes, with no status on the failure path.
            this.__db.endTransaction()
            _span?.finish()
        }
        return _result
    }

    override fun delete(vararg widgets: BatteryWidgetDbData): Int {
        val sentryTracer = Sentry.getSpan()
        val _span = sentryTracer?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.BatteryWidgetDao")
        val _result: Int
        this.__db.assertNotSuspendingTransaction()
        this.__db.beginTransaction()
        try {
            // The whole vararg array is handled in one transaction, so a failure on any widget
            // undoes the rows already removed.
            _result = this.__deleteAdapterOfBatteryWidgetDbData.handleMultiple(widgets)
            this.__db.setTransactionSuccessful()
            _span?.setStatus(SpanStatus.OK)
        } finally {
            this.__db.endTransaction()
            _span?.finish()
        }
        return _result
    }

    override fun update(vararg widgets: BatteryWidgetDbData): Int {
        val sentryTracer = Sentry.getSpan()
        val _span = sentryTracer?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.BatteryWidgetDao")
        val _result: Int
        this.__db.assertNotSuspendingTransaction()
        this.__db.beginTransaction()
        try {
            // As in delete, one transaction covers all the given widgets, and the count comes from
            // the update adapter.
            _result = this.__updateAdapterOfBatteryWidgetDbData.handleMultiple(widgets)
            this.__db.setTransactionSuccessful()
            _span?.setStatus(SpanStatus.OK)
        } finally {
            this.__db.endTransaction()
            _span?.finish()
        }
        return _result
    }

    override fun getWidget(id: Int): BatteryWidgetDbData? {
        val sentryTracer = Sentry.getSpan()
        val _span = sentryTracer?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.BatteryWidgetDao")
        val _sql = "SELECT * FROM BatteryWidgetDbData where id = ?"
        // Borrows a pooled query with one bind slot. It is returned to the pool as the last step
        // of the finally block.
        val _statement = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex = 1
        // For example, getWidget(7) binds 7 as a long to the only placeholder.
        _statement.bindLong(_argIndex, id.toLong())
        this.__db.assertNotSuspendingTransaction()
        // The read runs without a transaction. false skips copying the cursor, and null passes no
        // cancellation signal.
        val _cursor = query(this.__db, _statement, false, null)
        try {
            // Indexes are found by name, so table column order does not matter; a missing column
            // throws before any row is read.
            val _columnIndexOfId = getColumnIndexOrThrow(_cursor, "id")
            val _columnIndexOfSelectedTheme = getColumnIndexOrThrow(_cursor, "selectedTheme")
            val _columnIndexOfStyle = getColumnIndexOrThrow(_cursor, "style")
            val _result: BatteryWidgetDbData?
            if (_cursor.moveToFirst()) {
                val _tmpId: Int
                _tmpId = _cursor.getInt(_columnIndexOfId)
                val _tmpSelectedTheme: Int
                _tmpSelectedTheme = _cursor.getInt(_columnIndexOfSelectedTheme)
                val _tmpStyle: Int
                _tmpStyle = _cursor.getInt(_columnIndexOfStyle)
                _result = BatteryWidgetDbData(_tmpId, _tmpSelectedTheme, _tmpStyle)
            } else {
                _result = null
            }
            return _result
        } finally {
            // The cursor is closed before the statement is released, so the pooled query is not
            // reused while its results are still open.
            _cursor.close()
            _span?.finish()
            _statement.release()
        }
    }
}
