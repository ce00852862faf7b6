/*
 * Runs FolderWidgetData insert, lookup and update as suspend calls through CoroutinesRoom.execute.
 * The writes pass true, so they run in Room's transaction context, and they also begin and end
 * their own transaction. The lookup passes false plus a cancellation signal and leaves cursor
 * mapping to FolderWidgetQueryCallable.
 */
package app.widget.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as queryCursor
import app.widget.data.FolderWidgetData
import java.util.concurrent.Callable

class FolderWidgetDaoImpl(
    val __db: RoomDatabase,
) : FolderWidgetDao {
    val insertionAdapter: EntityInsertAdapter = EntityInsertAdapter(__db, this, 17)

    val updateAdapter: WidgetEntityDeletionOrUpdateAdapter = WidgetEntityDeletionOrUpdateAdapter(__db, this, 28)

    override suspend fun insert(widget: FolderWidgetData): Long {
        return CoroutinesRoom.execute(__db, true, Callable<Long> {
            __db.beginTransaction()
            try {
                val rowId = insertionAdapter.insertAndReturnId(widget)
                __db.setTransactionSuccessful()
                rowId
            } finally {
                __db.endTransaction()
            }
        })
    }

    override suspend fun query(id: Int): FolderWidgetData? {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM FolderWidgetData where id = ?", 1)
        statement.bindLong(1, id.toLong())
        val signal = createCancellationSignal()
        // The signal lets cancelling the calling coroutine cancel the running query. The id is
        // bound before the call, so the callable receives a statement ready to run.
        return CoroutinesRoom.execute(__db, false, signal, FolderWidgetQueryCallable(this, statement))
    }

    override suspend fun update(widget: FolderWidgetData) {
        CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                // Any count from the adapter is dropped; the caller learns only that no exception
                // was thrown.
                updateAdapter.handle(widget)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }
}
