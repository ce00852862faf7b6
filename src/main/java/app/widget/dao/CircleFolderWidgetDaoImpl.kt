/*
 * Implements the circle-folder widget data access on a RoomDatabase by handing each operation to a
 * task object that receives this DAO plus either the entity or an already bound statement. The
 * suspending methods run through CoroutinesRoom.execute: insert and update inside a transaction,
 * and query outside one with a cancellation signal. querySync builds the same SELECT and calls the
 * query task directly on the caller's thread. The two adapters are created once per DAO and kept
 * in public fields.
 */
package app.widget.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.widget.data.CircleFolderWidgetData

class CircleFolderWidgetDaoImpl(
    @JvmField val __db: RoomDatabase,
) : CircleFolderWidgetDao {

    @JvmField val __insertionAdapterOfCircleFolderWidgetData = EntityInsertAdapter(__db, this, 5)

    @JvmField val __updateAdapterOfCircleFolderWidgetData =
        WidgetEntityDeletionOrUpdateAdapter(__db, this, 9)


    override suspend fun insert(localWidget: CircleFolderWidgetData): Long {
        // Runs the insert task inside a Room transaction through the coroutine API, so the caller
        // suspends instead of blocking its thread; answers the new row's id.
        return CoroutinesRoom.execute(
            db = __db,
            inTransaction = true,
            callable = CircleFolderWidgetInsertTask(this, localWidget),
        )
    }

    override suspend fun query(id: Int): CircleFolderWidgetData? {
        // The single placeholder is bound to the id as a long, so an id of 42 becomes the bound
        // value 42L.
        val _sql: String = "SELECT * FROM CircleFolderWidgetData where id = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(
            query = _sql,
            argumentCount = 1
        )
        var _argIndex: Int = 1
        _statement.bindLong(
            index = _argIndex,
            value = (id).toLong()
        )
        // The read runs outside a transaction, and the cancellation signal lets Room abort the
        // SQLite query if the calling coroutine is cancelled.
        return CoroutinesRoom.execute(
            db = __db,
            inTransaction = false,
            cancellationSignal = createCancellationSignal(),
            callable = CircleFolderWidgetQuery(this, _statement),
        )
    }

    /** [query] on the calling thread: the statement is bound and read at once. */
    override fun querySync(id: Int): CircleFolderWidgetData? {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM CircleFolderWidgetData where id = ?", 1)
        _statement.bindLong(1, id.toLong())
        // This throws if the blocking read is attempted from inside a suspending Room transaction
        // on this thread.
        __db.assertNotSuspendingTransaction()
        return CircleFolderWidgetQuery(this, _statement).call()
    }

    /**
     * The update task runs inside a transaction, so its changes are committed together or not at
     * all; nothing is returned to the caller.
     */
    override suspend fun update(localWidget: CircleFolderWidgetData) {
        CoroutinesRoom.execute(
            db = __db,
            inTransaction = true,
            callable = CircleFolderWidgetUpdateTransaction(this, localWidget),
        )
    }
}
