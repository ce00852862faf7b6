/*
 * Keeps a table of file digests with their upload messages. insert writes a row through the insert
 * adapter inside a transaction, using a Sentry child span when one is current. findUploadMsg looks
 * up a row by md5 with no transaction and no span, and reads only the first match.
 */
package app.widget.dao

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.widget.data.FileIdentifierDbData
import io.sentry.Sentry
import io.sentry.SpanStatus

class FileIdentifierDaoImpl(db: RoomDatabase) : FileIdentifierDao {
    val __db: RoomDatabase = db
    val __insertAdapterOfFileIdentifierDbData: EntityInsertAdapter = EntityInsertAdapter(db, 15)

    override fun insert(localWidget: FileIdentifierDbData): Long {
        val sentryTracer = Sentry.getSpan()
        val _span = sentryTracer?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.FileIdentifierDao")
        val _result: Long
        this.__db.assertNotSuspendingTransaction()
        this.__db.beginTransaction()
        try {
            // The adapter returns the row id. If it throws, the transaction ends without success
            // and the insert is rolled back.
            _result = this.__insertAdapterOfFileIdentifierDbData.insertAndReturnId(localWidget)
            this.__db.setTransactionSuccessful()
            _span?.setStatus(SpanStatus.OK)
        } finally {
            this.__db.endTransaction()
            _span?.finish()
        }
        return _result
    }

    /**
     * The row stored for this file digest, or null when the file has not been uploaded before.
     */
    fun findUploadMsg(md5: String): FileIdentifierDbData? {
        // Borrows a pooled query with one slot, which is returned in the finally block after the
        // cursor closes.
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM FileIdentifierDbData WHERE md5 = ?", 1)
        // The digest is bound as text and compared with =, so only an equal stored string matches.
        _statement.bindString(1, md5)
        this.__db.assertNotSuspendingTransaction()
        val _cursor = query(this.__db, _statement, false, null)
        try {
            // With no match the result is null, and with several matches only the first row is
            // read.
            return if (_cursor.moveToFirst()) {
                // Column indexes are looked up on every call, and a missing md5 or uploadMsg
                // column throws.
                FileIdentifierDbData(
                    _cursor.getString(getColumnIndexOrThrow(_cursor, "md5")),
                    _cursor.getString(getColumnIndexOrThrow(_cursor, "uploadMsg")),
                )
            } else {
                null
            }
        } finally {
            _cursor.close()
            _statement.release()
        }
    }
}
