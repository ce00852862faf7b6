/*
 * Stores and loads GenshinWidgetDbData rows through blocking RoomDatabase calls, each traced by a
 * Sentry child span when a current span exists. Every write method follows the same order: assert
 * no suspending transaction is open, begin a transaction, call its adapter, and mark the
 * transaction successful and the span OK. It then ends the transaction and finishes the span in
 * finally. loadById selects by id and builds the entity from eleven named columns, converting the
 * stored integer flag to a Boolean.
 */
package app.widget.dao

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.widget.data.GenshinWidgetDbData
import io.sentry.Sentry
import io.sentry.SpanStatus

class GenshinWidgetDaoImpl(
    val __db: RoomDatabase,
) : GenshinWidgetDao {
    val insertionAdapter: EntityInsertAdapter = EntityInsertAdapter(__db, 18)

    val deletionAdapter: WidgetEntityDeletionOrUpdateAdapter = WidgetEntityDeletionOrUpdateAdapter(__db, 29)

    val updateAdapter: WidgetEntityUpdateAdapter = WidgetEntityUpdateAdapter(__db, 0)

    init {
        // The shared statement is built but never kept.
        SharedStatement(__db, 11)
    }

    override fun insert(localWidget: GenshinWidgetDbData): Long {
        // When getSpan returns null, no child span is made and every later span?. call is skipped.
        val span = Sentry.getSpan()?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.GenshinWidgetDao")
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // An exception here skips setTransactionSuccessful, so endTransaction rolls back and
            // the span ends without an OK status.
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
     * All given entities are deleted in one transaction, so a failure on any of them commits none.
     * The returned Int is whatever handleMultiple reports for the whole array.
     */
    override fun delete(vararg widgets: GenshinWidgetDbData): Int {
        val span = Sentry.getSpan()?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.GenshinWidgetDao")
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
     * Same transaction pattern as delete, with updateAdapter handling the array.
     */
    override fun update(vararg widgets: GenshinWidgetDbData): Int {
        val span = Sentry.getSpan()?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.GenshinWidgetDao")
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

    override fun loadById(id: Int): GenshinWidgetDbData? {
        val span = Sentry.getSpan()?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.GenshinWidgetDao")
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM GenshinWidgetDbData where id = ?", 1)
        _statement.bindLong(1, id.toLong())
        __db.assertNotSuspendingTransaction()
        // No cancellation signal is given, so this blocking query cannot be interrupted. The
        // cursor is used directly rather than copied.
        val _cursor = query(__db, _statement, false, null)
        try {
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _columnIndexOfFamily: Int = getColumnIndexOrThrow(_cursor, "family")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _columnIndexOfCookie: Int = getColumnIndexOrThrow(_cursor, "cookie")
            val _columnIndexOfAllaRia: Int = getColumnIndexOrThrow(_cursor, "allaRia")
            val _columnIndexOfFromInternational: Int = getColumnIndexOrThrow(_cursor, "fromInternational")
            val _columnIndexOfTipText: Int = getColumnIndexOrThrow(_cursor, "tipText")
            val _columnIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
            val _columnIndexOfRegion: Int = getColumnIndexOrThrow(_cursor, "region")
            val _columnIndexOfLastRecord: Int = getColumnIndexOrThrow(_cursor, "lastRecord")
            val _result: GenshinWidgetDbData?
            if (_cursor.moveToFirst()) {
                val _tmpId: Int
                _tmpId = _cursor.getInt(_columnIndexOfId)
                // The String columns are assigned to non-null locals, so a NULL stored in any of
                // them fails with NullPointerException at the assignment.
                val _tmpFamily: String
                _tmpFamily = _cursor.getString(_columnIndexOfFamily)
                val _tmpType: String
                _tmpType = _cursor.getString(_columnIndexOfType)
                val _tmpName: String
                _tmpName = _cursor.getString(_columnIndexOfName)
                val _tmpCookie: String
                _tmpCookie = _cursor.getString(_columnIndexOfCookie)
                val _tmpAllaRia: String
                _tmpAllaRia = _cursor.getString(_columnIndexOfAllaRia)
                val _tmpFromInternational: Boolean
                // Stored as an integer flag: 0 maps to false, and any other value, such as 1 or
                // -1, maps to true.
                _tmpFromInternational = _cursor.getInt(_columnIndexOfFromInternational) != 0
                val _tmpTipText: String
                _tmpTipText = _cursor.getString(_columnIndexOfTipText)
                val _tmpUid: String
                _tmpUid = _cursor.getString(_columnIndexOfUid)
                val _tmpRegion: String
                _tmpRegion = _cursor.getString(_columnIndexOfRegion)
                val _tmpLastRecord: String
                _tmpLastRecord = _cursor.getString(_columnIndexOfLastRecord)
                // Positional arguments must follow the constructor order, id through lastRecord,
                // as in the column lookups above.
                _result = GenshinWidgetDbData(_tmpId,_tmpFamily,_tmpType,_tmpName,_tmpCookie,_tmpAllaRia,_tmpFromInternational,_tmpTipText,_tmpUid,_tmpRegion,_tmpLastRecord)
            } else {
                _result = null
            }
            return _result
        } finally {
            // The cursor is closed and the statement returned to the pool even when mapping
            // throws. The read span is finished but never marked OK.
            _cursor.close()
            span?.finish()
            _statement.release()
        }
    }
}
