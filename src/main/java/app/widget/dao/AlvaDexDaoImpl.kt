/*
 * Reads and writes AlvaDexData rows through a RoomDatabase with blocking calls, each wrapped in a
 * Sentry child span when a current span exists. insert, delete and update each open a transaction
 * and pass the entity or vararg array to one of the adapter fields. They mark success only if the
 * adapter returns, then close the transaction and span in finally. loadById runs a one-parameter
 * SELECT by id, maps the first row column by column, and passes the imagePaths text through
 * StringListConverter to get the list the entity needs.
 */
package app.widget.dao

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import io.belvinor.android.box.db.converter.StringListConverter
import app.widget.data.AlvaDexData
import io.sentry.Sentry
import io.sentry.SpanStatus

/**
 * Blocking Room DAO for AlvaDexData; the image path list is stored as one text column and
 * converted on read.
 */
class AlvaDexDaoImpl(
    val __db: RoomDatabase,
) : AlvaDexDao {
    val insertionAdapter: EntityInsertAdapter = EntityInsertAdapter(__db, this, 19)

    val deletionAdapter: WidgetEntityUpdateAdapter = WidgetEntityUpdateAdapter(__db, 1)

    val updateAdapter: WidgetEntityUpdateAdapter = WidgetEntityUpdateAdapter(__db, this, 2)

    init {
        // The shared statement is built but never kept.
        SharedStatement(__db, 12)
    }

    /**
     * Returns the row id that insertAndReturnId reports. If the adapter throws,
     * setTransactionSuccessful is skipped, so endTransaction rolls the insert back and the span
     * finishes without an OK status.
     */
    override fun insert(localWidget: AlvaDexData): Long {
        val span = Sentry.getSpan()?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.AlvaDexDao")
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
     * Passes the whole array to handleMultiple in one transaction and returns its Int. A failure
     * on any entity commits none of the deletes.
     */
    override fun delete(vararg widgets: AlvaDexData): Int {
        val span = Sentry.getSpan()?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.AlvaDexDao")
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

    override fun update(vararg widgets: AlvaDexData): Int {
        val span = Sentry.getSpan()?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.AlvaDexDao")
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

    override fun loadById(id: Int): AlvaDexData? {
        val span = Sentry.getSpan()?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.AlvaDexDao")
        // Acquires a pooled statement with one bind slot, which must go back to the pool through
        // release in the finally block.
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM AlvaDexData where id = ?", 1)
        _statement.bindLong(1, id.toLong())
        __db.assertNotSuspendingTransaction()
        val _cursor = query(__db, _statement, false, null)
        try {
            // Throws if a named column is missing from the result set.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _columnIndexOfFamily: Int = getColumnIndexOrThrow(_cursor, "family")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _columnIndexOfImagePaths: Int = getColumnIndexOrThrow(_cursor, "imagePaths")
            val _result: AlvaDexData?
            if (_cursor.moveToFirst()) {
                val _tmpId: Int
                _tmpId = _cursor.getInt(_columnIndexOfId)
                val _tmpFamily: String
                _tmpFamily = _cursor.getString(_columnIndexOfFamily)
                val _tmpType: String
                _tmpType = _cursor.getString(_columnIndexOfType)
                val _tmpName: String
                _tmpName = _cursor.getString(_columnIndexOfName)
                val _tmp: String?
                if (_cursor.isNull(_columnIndexOfImagePaths)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_columnIndexOfImagePaths)
                }
                val _tmpImagePaths = StringListConverter.fromString(_tmp)
                // If the converter yields null for the stored text, loading fails with
                // IllegalStateException instead of building an entity with a null list.
                checkNotNull(_tmpImagePaths) { "Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL." }
                _result = AlvaDexData(_tmpId,_tmpFamily,_tmpType,_tmpName,_tmpImagePaths)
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
