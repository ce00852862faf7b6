/*
 * Defines the countdown-event DAO contract. Room-style annotations declare insert, delete and
 * update. findByIds is a default method that runs one single-row SELECT per id against the
 * database of CountDownEventDaoImpl, which it reaches by casting the receiver. Each lookup gets
 * its own Sentry child span, its own pooled statement and its own cursor, and the rows that are
 * found are gathered in the order of the ids.
 */
package app.widget.dao

import android.database.Cursor
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.RoomSQLiteQuery
import androidx.room.Update
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.widget.data.CountDownEventDbData
import io.sentry.ISpan
import io.sentry.Sentry

interface CountDownEventDao {

    /**
     * The result follows the order of ids, and an id that appears twice is returned twice. For
     * example, ids [3, 7, 3] where 7 has no row give [row 3, row 3]. An empty array gives an empty
     * list.
     */
    fun findByIds(ids: IntArray): ArrayList<CountDownEventDbData> {
        val r = arrayListOf<CountDownEventDbData>()
        for (i in ids) {
            // Each id is looked up directly on the Room implementation; missing ids are skipped
            val dao = this as CountDownEventDaoImpl
            // A child span is only created while a Sentry span is active; otherwise this is null
            // and every later span call is skipped.
            val spanRoomQuery: ISpan? = Sentry.getSpan()
                ?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.CountDownEventDao")
            var _found: CountDownEventDbData? = null
            val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(
                query = "SELECT * FROM CountDownEventDbData where id = ?",
                argumentCount = 1
            )
            _statement.bindLong(
                index = 1,
                value = (i).toLong()
            )
            val _db = dao.__db
            // This must not be called from inside a suspending transaction, because the cursor
            // read below blocks the thread.
            _db.assertNotSuspendingTransaction()
            val _cursor: Cursor = query(
                db = _db,
                sqLiteQuery = _statement,
                maybeCopy = false,
                signal = null
            )
            try {
                // Columns are looked up by name because the query uses SELECT *; a missing column
                // throws IllegalArgumentException.
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfEventName: Int = getColumnIndexOrThrow(_cursor, "eventName")
                val _cursorIndexOfEventDate: Int = getColumnIndexOrThrow(_cursor, "eventDate")
                val _cursorIndexOfRepeatMode: Int = getColumnIndexOrThrow(_cursor, "repeatMode")
                val _cursorIndexOfCountMode: Int = getColumnIndexOrThrow(_cursor, "countMode")
                // Only the first row is mapped, and when there is no row _found stays null.
                if (_cursor.moveToFirst()) {
                    _found = CountDownEventDbData(
                        id = _cursor.getInt(_cursorIndexOfId),
                        eventName = _cursor.getString(_cursorIndexOfEventName),
                        eventDate = _cursor.getString(_cursorIndexOfEventDate),
                        repeatMode = _cursor.getString(_cursorIndexOfRepeatMode),
                        countMode = _cursor.getString(_cursorIndexOfCountMode)
                    )
                }
            } finally {
                // The cursor is closed, the span finished and the statement returned to the pool
                // even when mapping throws.
                _cursor.close()
                spanRoomQuery?.finish()
                _statement.release()
            }
            // Ids that have no row add nothing to the result.
            _found?.let { r.add(it) }
        }
        return r
    }

    @Insert
    fun insert(localWidget: CountDownEventDbData): Long

    @Delete
    fun delete(vararg widgets: CountDownEventDbData): Int

    /**
     * Like delete, this returns the number of rows affected across all the given entities.
     */
    @Update
    fun update(vararg widgets: CountDownEventDbData): Int
}
