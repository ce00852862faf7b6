/*
 * Stores, updates, deletes and observes photo widget rows through Room. Each write runs inside one
 * transaction with a Sentry child span that is marked OK only on success. deleteById runs a shared
 * prepared statement, which it borrows before its transaction and returns afterwards.
 * getPhotoWidget maps the first row of a bound SELECT and turns the stored imagePaths text into a
 * list through StringListConverter. observeWidget hands the same SELECT to a LiveData that Room
 * runs again whenever the PhotoWidgetData table changes.
 */
package app.widget.dao

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import io.belvinor.android.box.db.converter.StringListConverter
import app.widget.data.PhotoWidgetData
import io.sentry.Sentry
import io.sentry.SpanStatus

class PhotoWidgetDaoImpl(db: RoomDatabase) : PhotoWidgetDao {
    @JvmField val __db: RoomDatabase = db
    /**
     * This adapter is built with this DAO as well as the database.
     */
    @JvmField val __insertionAdapterOfPhotoWidgetData: WidgetInsertionAdapter = WidgetInsertionAdapter(db, this, 1)
    /**
     * The delete field and the update field share one adapter class. Only the update adapter also
     * gets this DAO, and the two differ in their constructor number.
     */
    @JvmField val __deleteAdapterOfPhotoWidgetData: WidgetEntityUpdateAdapter = WidgetEntityUpdateAdapter(db, 25)
    @JvmField val __updateAdapterOfPhotoWidgetData: WidgetEntityUpdateAdapter = WidgetEntityUpdateAdapter(db, this, 26)
    /**
     * deleteById reuses this one statement object through acquire and release, so it is not
     * compiled on every call.
     */
    @JvmField val __preparedStmtOfDeleteById: SharedStatement = SharedStatement(db, 26)

    override fun observeWidget(id: Int): LiveData<PhotoWidgetData?> {
        val _sql: String = "SELECT * FROM PhotoWidgetData where id = ?"
        // This pooled query is not released here. It is handed to PhotoWidgetQuery, which uses it
        // each time the LiveData computes.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, id.toLong())
        // Only the PhotoWidgetData table is watched, and false means the query does not run inside
        // a transaction. The LiveData computes when it gains an active observer and again after
        // each change to that table. A later update or delete therefore emits again, and it emits
        // null once the row is gone.
        return this.__db.invalidationTracker.createLiveData(arrayOf("PhotoWidgetData"), false, PhotoWidgetQuery(this, _statement))
    }

    override fun insert(localWidget: PhotoWidgetData): Long {
        val sentryTracer = Sentry.getSpan()
        val _span = sentryTracer?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.PhotoWidgetDao")
        var _result: Long
        this.__db.assertNotSuspendingTransaction()
        this.__db.beginTransaction()
        try {
            // The adapter returns the row id. An exception skips setTransactionSuccessful, and
            // endTransaction rolls the insert back.
            _result = this.__insertionAdapterOfPhotoWidgetData.insertAndReturnId(localWidget)
            this.__db.setTransactionSuccessful()
            _span?.setStatus(SpanStatus.OK)
        } finally {
            this.__db.endTransaction()
            _span?.finish()
        }
        return _result
    }

    override fun update(vararg widgets: PhotoWidgetData): Int {
        val sentryTracer = Sentry.getSpan()
        val _span = sentryTracer?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.PhotoWidgetDao")
        var _result: Int
        this.__db.assertNotSuspendingTransaction()
        this.__db.beginTransaction()
        try {
            // All the given widgets are updated in one transaction, so one failure undoes the
            // rest.
            _result = this.__updateAdapterOfPhotoWidgetData.handleMultiple(widgets)
            this.__db.setTransactionSuccessful()
            _span?.setStatus(SpanStatus.OK)
        } finally {
            this.__db.endTransaction()
            _span?.finish()
        }
        return _result
    }

    override fun delete(vararg widgets: PhotoWidgetData): Int {
        val sentryTracer = Sentry.getSpan()
        val _span = sentryTracer?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.PhotoWidgetDao")
        var _result: Int
        this.__db.assertNotSuspendingTransaction()
        this.__db.beginTransaction()
        try {
            // The delete adapter's count covers the whole vararg array inside one transaction.
            _result = this.__deleteAdapterOfPhotoWidgetData.handleMultiple(widgets)
            this.__db.setTransactionSuccessful()
            _span?.setStatus(SpanStatus.OK)
        } finally {
            this.__db.endTransaction()
            _span?.finish()
        }
        return _result
    }

    override fun deleteById(id: Int): Int {
        val sentryTracer = Sentry.getSpan()
        val _span = sentryTracer?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.PhotoWidgetDao")
        var _result: Int
        this.__db.assertNotSuspendingTransaction()
        // The statement is borrowed and bound before the transaction starts. The outer finally
        // returns it even when beginTransaction or the update throws, so the shared statement is
        // never left checked out.
        val _stmt: SupportSQLiteStatement = this.__preparedStmtOfDeleteById.acquire()
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        try {
            this.__db.beginTransaction()
            try {
                // The result is the number of rows the statement changed, which is 0 when no row
                // matches the bound id.
                _result = _stmt.executeUpdateDelete()
                this.__db.setTransactionSuccessful()
                _span?.setStatus(SpanStatus.OK)
            } finally {
                this.__db.endTransaction()
                // The span closes in the inner finally, before the outer finally releases the
                // shared statement.
                _span?.finish()
            }
        } finally {
            this.__preparedStmtOfDeleteById.release(_stmt)
        }
        return _result
    }

    override fun getPhotoWidget(id: Int): PhotoWidgetData? {
        val sentryTracer = Sentry.getSpan()
        val _span = sentryTracer?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.PhotoWidgetDao")
        val _sql: String = "SELECT * FROM PhotoWidgetData where id = ?"
        // This pooled query is released last, after the cursor closes and the span finishes.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, id.toLong())
        this.__db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(this.__db, _statement, false, null)
        try {
            // All nine columns are resolved before any value is read, and a missing one throws
            // IllegalArgumentException.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _columnIndexOfFamily: Int = getColumnIndexOrThrow(_cursor, "family")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _columnIndexOfPattern: Int = getColumnIndexOrThrow(_cursor, "pattern")
            val _columnIndexOfImagePaths: Int = getColumnIndexOrThrow(_cursor, "imagePaths")
            val _columnIndexOfAudioPath: Int = getColumnIndexOrThrow(_cursor, "audioPath")
            val _columnIndexOfVelroZaSubtitle: Int = getColumnIndexOrThrow(_cursor, "velroZaSubtitle")
            val _columnIndexOfVelroZaTitle: Int = getColumnIndexOrThrow(_cursor, "velroZaTitle")
            val _result: PhotoWidgetData?
            if (_cursor.moveToFirst()) {
                val _tmpId: Int
                _tmpId = _cursor.getInt(_columnIndexOfId)
                val _tmpFamily: String
                _tmpFamily = _cursor.getString(_columnIndexOfFamily)
                val _tmpType: String
                _tmpType = _cursor.getString(_columnIndexOfType)
                val _tmpName: String
                _tmpName = _cursor.getString(_columnIndexOfName)
                val _tmpPattern: String?
                if (_cursor.isNull(_columnIndexOfPattern)) {
                    _tmpPattern = null
                } else {
                    _tmpPattern = _cursor.getString(_columnIndexOfPattern)
                }
                val _tmpImagePaths: List<String>
                val _tmp: String?
                if (_cursor.isNull(_columnIndexOfImagePaths)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_columnIndexOfImagePaths)
                }
                val _tmpConverted: List<String>? = StringListConverter.fromString(_tmp)
                // The widget needs a non-null list, so a null from the converter aborts the read
                // with IllegalStateException.
                if (_tmpConverted == null) {
                    throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
                }
                _tmpImagePaths = _tmpConverted
                val _tmpAudioPath: String
                // audioPath and both velroZa columns are declared non-null, so a NULL in any of
                // them fails at the assignment.
                _tmpAudioPath = _cursor.getString(_columnIndexOfAudioPath)
                val _tmpVelroZaSubtitle: String
                _tmpVelroZaSubtitle = _cursor.getString(_columnIndexOfVelroZaSubtitle)
                val _tmpVelroZaTitle: String
                _tmpVelroZaTitle = _cursor.getString(_columnIndexOfVelroZaTitle)
                // The constructor takes its arguments by position, in the same order as the column
                // reads above.
                _result = PhotoWidgetData(_tmpId, _tmpFamily, _tmpType, _tmpName, _tmpPattern, _tmpImagePaths, _tmpAudioPath, _tmpVelroZaSubtitle, _tmpVelroZaTitle)
            } else {
                _result = null
            }
            return _result
        } finally {
            // The cursor closes before the statement returns to the pool.
            _cursor.close()
            _span?.finish()
            _statement.release()
        }
    }
}
