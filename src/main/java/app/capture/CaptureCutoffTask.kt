package app.capture

import app.http.room.RoomDaoHolder
import httproom.RxHttpCaptureTable
import io.reactivex.functions.Action

/**
 * Drops the watcher's captured requests made at or before [cutoff] (ms), in one transaction,
 * through the table DAO's http_capture delete statement.
 */
class CaptureCutoffTask(private val table: RxHttpCaptureTable, private val cutoff: Long) : Action {
    override fun run() {
        val holder = table.dao as RoomDaoHolder
        val database = holder.database
        database.assertNotSuspendingTransaction()
        val statement = holder.deleteAdapter.acquire()
        statement.bindLong(1, cutoff)
        try {
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            holder.deleteAdapter.release(statement)
        }
    }
}
