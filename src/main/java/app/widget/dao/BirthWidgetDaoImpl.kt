/*
 * Stores and reads birth widget rows through Room. insert and update each run their adapter inside
 * one transaction, and getBirthWidget maps the first row of a bound SELECT into a
 * BirthWidgetDbData. There is no delete path here. Every method asserts that it is outside a
 * suspending transaction, and each one opens a child Sentry span only when a span is already
 * current.
 */
package app.widget.dao

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.widget.data.BirthWidgetDbData
import io.sentry.Sentry
import io.sentry.SpanStatus

class BirthWidgetDaoImpl(db: RoomDatabase) : BirthWidgetDao {
    val __db: RoomDatabase = db
    val __insertAdapterOfBirthWidgetDbData: EntityInsertAdapter = EntityInsertAdapter(db, 2)
    val __updateAdapterOfBirthWidgetDbData: WidgetEntityDeletionOrUpdateAdapter = WidgetEntityDeletionOrUpdateAdapter(db, 4)

    override fun insert(localWidget: BirthWidgetDbData): Long {
        val sentryTracer = Sentry.getSpan()
        val _span = sentryTracer?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.BirthWidgetDao")
        val _result: Long
        this.__db.assertNotSuspendingTransaction()
        this.__db.beginTransaction()
        try {
            // The adapter returns the row id. An exception skips setTransactionSuccessful, so the
            // insert is rolled back.
            _result = this.__insertAdapterOfBirthWidgetDbData.insertAndReturnId(localWidget)
            this.__db.setTransactionSuccessful()
            _span?.setStatus(SpanStatus.OK)
        } finally {
            // The finally block runs on both paths, so the transaction always ends and the span
            // always finishes.
            this.__db.endTransaction()
            _span?.finish()
        }
        return _result
    }

    override fun update(vararg widgets: BirthWidgetDbData): Int {
        val sentryTracer = Sentry.getSpan()
        val _span = sentryTracer?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.BirthWidgetDao")
        val _result: Int
        this.__db.assertNotSuspendingTransaction()
        this.__db.beginTransaction()
        try {
            // All the given widgets are written in one transaction, so a failure on one undoes the
            // others.
            _result = this.__updateAdapterOfBirthWidgetDbData.handleMultiple(widgets)
            this.__db.setTransactionSuccessful()
            _span?.setStatus(SpanStatus.OK)
        } finally {
            this.__db.endTransaction()
            _span?.finish()
        }
        return _result
    }

    override fun getBirthWidget(id: Int): BirthWidgetDbData? {
        val sentryTracer = Sentry.getSpan()
        val _span = sentryTracer?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.BirthWidgetDao")
        val _sql = "SELECT * FROM BirthWidgetDbData where id = ?"
        // This is a pooled query with one slot, released last in the finally block after the
        // cursor closes.
        val _statement = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex = 1
        // For example, getBirthWidget(3) binds 3 as a long to the single placeholder.
        _statement.bindLong(_argIndex, id.toLong())
        this.__db.assertNotSuspendingTransaction()
        val _cursor = query(this.__db, _statement, false, null)
        try {
            // All six columns are resolved by name before reading, and a missing one throws
            // IllegalArgumentException.
            val _columnIndexOfId = getColumnIndexOrThrow(_cursor, "id")
            val _columnIndexOfFamily = getColumnIndexOrThrow(_cursor, "family")
            val _columnIndexOfType = getColumnIndexOrThrow(_cursor, "type")
            val _columnIndexOfName = getColumnIndexOrThrow(_cursor, "name")
            val _columnIndexOfSelectedStyle = getColumnIndexOrThrow(_cursor, "selectedStyle")
            val _columnIndexOfSelectedTheme = getColumnIndexOrThrow(_cursor, "selectedTheme")
            val _result: BirthWidgetDbData?
            if (_cursor.moveToFirst()) {
                val _tmpId: Int
                _tmpId = _cursor.getInt(_columnIndexOfId)
                val _tmpFamily: String
                // family, type and name are declared non-null, so a NULL in any of them fails at
                // the assignment instead of giving null.
                _tmpFamily = _cursor.getString(_columnIndexOfFamily)
                val _tmpType: String
                _tmpType = _cursor.getString(_columnIndexOfType)
                val _tmpName: String
                _tmpName = _cursor.getString(_columnIndexOfName)
                val _tmpSelectedStyle: Int
                _tmpSelectedStyle = _cursor.getInt(_columnIndexOfSelectedStyle)
                val _tmpSelectedTheme: Int
                _tmpSelectedTheme = _cursor.getInt(_columnIndexOfSelectedTheme)
                _result = BirthWidgetDbData(_tmpId, _tmpFamily, _tmpType, _tmpName, _tmpSelectedStyle, _tmpSelectedTheme)
            } else {
                _result = null
            }
            return _result
        } finally {
            // The cursor closes before the pooled statement goes back, and the span finishes
            // between the two.
            _cursor.close()
            _span?.finish()
            _statement.release()
        }
    }
}
