/*
 * Implements the countdown-event DAO directly on a RoomDatabase. Every blocking method first
 * asserts that it is not running inside a suspending transaction and opens a Sentry child span
 * when a parent span exists. Reads go through a cursor that is closed in a finally block. Writes
 * go through an adapter between beginTransaction, setTransactionSuccessful and endTransaction. The
 * adapters and the shared statement are built once from __db, and findByIds in the interface also
 * reads __db.
 */
package app.widget.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import app.widget.data.CountDownEventDbData
import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus

class CountDownEventDaoImpl(
    val __db: RoomDatabase,
) : CountDownEventDao {

    val __insertionAdapterOfCountDownEventDbData = EntityInsertAdapter(__db, 6)

    val __deleteAdapterOfCountDownEventDbData =
        WidgetEntityDeletionOrUpdateAdapter(__db, 10)

    val __updateAdapterOfCountDownEventDbData =
        WidgetEntityDeletionOrUpdateAdapter(__db, 11)

    private val __preparedStmtOfDelete = SharedStatement(__db, 3)

    /**
     * Reads every row. Each column is aliased explicitly, so positions 0 to 4 line up with the
     * fields mapped below, and the list is presized to the cursor's row count.
     */
    public fun getAllEvents(): ArrayList<CountDownEventDbData> {
        val spanRoomQuery: ISpan? = Sentry.getSpan()
            ?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.CountDownEventDao")
        val _sql = "SELECT `CountDownEventDbData`.`id` AS `id`, `CountDownEventDbData`.`eventName` AS `eventName`, `CountDownEventDbData`.`eventDate` AS `eventDate`, `CountDownEventDbData`.`repeatMode` AS `repeatMode`, `CountDownEventDbData`.`countMode` AS `countMode` FROM CountDownEventDbData"
        val _statement = RoomSQLiteQuery.acquire(
            query = _sql,
            argumentCount = 0
        )
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(
            db = __db,
            sqLiteQuery = _statement,
            maybeCopy = false,
            signal = null
        )
        try {
            val _result: ArrayList<CountDownEventDbData> =
                ArrayList<CountDownEventDbData>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: CountDownEventDbData
                val _tmpId: Int
                // These are positional reads, so they depend on the SELECT order: id, eventName,
                // eventDate, repeatMode, countMode.
                _tmpId = _cursor.getInt(0)
                val _tmpEventName: String
                _tmpEventName = _cursor.getString(1)
                val _tmpEventDate: String
                _tmpEventDate = _cursor.getString(2)
                val _tmpRepeatMode: String
                _tmpRepeatMode = _cursor.getString(3)
                val _tmpCountMode: String
                _tmpCountMode = _cursor.getString(4)
                _item = CountDownEventDbData(
                    id = _tmpId,
                    eventName = _tmpEventName,
                    eventDate = _tmpEventDate,
                    repeatMode = _tmpRepeatMode,
                    countMode = _tmpCountMode
                )
                _result.add(_item)
            }
            // Returning from inside try still runs the finally block, which releases the cursor,
            // span and statement.
            return _result
        } finally {
            _cursor.close()
            spanRoomQuery?.finish()
            _statement.release()
        }
    }

    /**
     * Returns the id of the new row. If the insert throws, setTransactionSuccessful is never
     * reached, so endTransaction rolls back and the span keeps no OK status.
     */
    override fun insert(localWidget: CountDownEventDbData): Long {
        val spanRoomQuery: ISpan? = Sentry.getSpan()
            ?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.CountDownEventDao")
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        return try {
            // The insert adapter writes the entity inside the open transaction and yields its row
            // id.
            val _result = __insertionAdapterOfCountDownEventDbData.insertAndReturnId(localWidget)
            __db.setTransactionSuccessful()
            spanRoomQuery?.setStatus(SpanStatus.OK)
            _result
        } finally {
            __db.endTransaction()
            spanRoomQuery?.finish()
        }
    }

    /**
     * Returns the total that the delete adapter reports for all the given entities. Every entity
     * is handled in one transaction, so a failure on any of them rolls back the whole batch.
     */
    override fun delete(vararg widgets: CountDownEventDbData): Int {
        val spanRoomQuery: ISpan? = Sentry.getSpan()
            ?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.CountDownEventDao")
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        return try {
            val _total = __deleteAdapterOfCountDownEventDbData.handleMultiple(widgets)
            __db.setTransactionSuccessful()
            spanRoomQuery?.setStatus(SpanStatus.OK)
            _total
        } finally {
            __db.endTransaction()
            spanRoomQuery?.finish()
        }
    }

    /**
     * This works like delete but uses the update adapter: one transaction per call, and it returns
     * the adapter's summed count.
     */
    public override fun update(vararg widgets: CountDownEventDbData): Int {
        val spanRoomQuery: ISpan? = Sentry.getSpan()
            ?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.CountDownEventDao")
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        return try {
            val _total = __updateAdapterOfCountDownEventDbData.handleMultiple(widgets)
            __db.setTransactionSuccessful()
            spanRoomQuery?.setStatus(SpanStatus.OK)
            _total
        } finally {
            __db.endTransaction()
            spanRoomQuery?.finish()
        }
    }
}
