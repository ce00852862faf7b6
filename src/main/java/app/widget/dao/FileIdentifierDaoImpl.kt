package app.widget.dao

import androidx.room.RoomDatabase
import app.widget.data.FileIdentifierDbData
import io.sentry.Sentry
import io.sentry.SpanStatus

/**
 * DAO for FileIdentifierDbData; the only operation is a single-row insert inside its own
 * transaction.
 */
class FileIdentifierDaoImpl(db: RoomDatabase) : FileIdentifierDao {
    val __db: RoomDatabase = db
    val __insertAdapterOfFileIdentifierDbData: DaoInsertionAdapter = DaoInsertionAdapter(db, 15)

    /**
     * Returns the row id produced by the insertion adapter. If the insert throws, the transaction
     * is ended without success, so nothing is committed.
     */
    override fun insert(localWidget: FileIdentifierDbData): Long {
        val sentryTracer = Sentry.getSpan()
        val _span = sentryTracer?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.FileIdentifierDao")
        val _result: Long
        this.__db.assertNotSuspendingTransaction()
        this.__db.beginTransaction()
        try {
            _result = this.__insertAdapterOfFileIdentifierDbData.insertAndReturnId(localWidget)
            this.__db.setTransactionSuccessful()
            _span?.setStatus(SpanStatus.OK)
        } finally {
            this.__db.endTransaction()
            _span?.finish()
        }
        return _result
    }
}
