/*
 * Reads and inserts WidgetAppearance rows through Room's coroutine entry point, so both methods
 * suspend instead of blocking the caller. The lookup binds its two filters into a pooled query and
 * hands it, with a cancellation signal, to a task run outside a transaction. The insert runs its
 * task inside one.
 */
package app.widget.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.widget.data.WidgetAppearance

class WidgetAppearanceDaoImpl(
  val database: RoomDatabase,
) : WidgetAppearanceDao {

  val insertionAdapter: WidgetInsertionAdapter = WidgetInsertionAdapter(database, this, 14)

  override suspend fun query(widgetType: String, widgetDataId: Int): WidgetAppearance? {
    val _sql: String
    _sql = "SELECT * FROM WidgetAppearance WHERE ? = widgetType AND ? = widgetDataId"
    val _statement = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex = 1
    _statement.bindString(_argIndex, widgetType)
    _argIndex = 2
    _statement.bindLong(_argIndex, widgetDataId.toLong())
    val _cancellationSignal = createCancellationSignal()
    return CoroutinesRoom.execute(database, false, _cancellationSignal, WidgetAppearanceQueryTask(this, _statement))
  }

  override suspend fun insert(appearance: WidgetAppearance): Long =
    CoroutinesRoom.execute(database, true, WidgetAppearanceInsertTask(this, appearance)) as Long
}
