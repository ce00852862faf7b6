/*
 * Reads at most one folder widget row and turns it into FolderWidgetData, decoding the shortcuts
 * column from JSON with JsonConverter. call() opens a Sentry child span under any current span and
 * runs the query against dao.__db. It maps the first row, if there is one. Its finally block then
 * closes the cursor, finishes the span and releases the query.
 */
package app.widget.dao

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.explore3.JsonConverter
import app.widget.data.FolderWidgetData
import io.belvinor.android.box.db.entity.FolderWidgetShortcutData
import io.sentry.ISpan
import io.sentry.Sentry
import java.util.LinkedList
import java.util.concurrent.Callable

class FolderWidgetQueryCallable(
  val dao: FolderWidgetDaoImpl,
  val query: RoomSQLiteQuery,
) : Callable<FolderWidgetData?> {
  override fun call(): FolderWidgetData? {
    val _parentSpan: ISpan? = Sentry.getSpan()
    // With no current span, _span is null and the later ?. calls skip tracing.
    val _span: ISpan? = _parentSpan?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.FolderWidgetDao")
    val _cursor: Cursor = query(dao.__db, query, false, null)
    try {
      // Column indices are looked up by name before any row is read, so a missing column throws
      // even when the result is empty.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfCountLevel: Int = getColumnIndexOrThrow(_cursor, "countLevel")
      val _cursorIndexOfRadiusLevel: Int = getColumnIndexOrThrow(_cursor, "radiusLevel")
      val _cursorIndexOfShortcuts: Int = getColumnIndexOrThrow(_cursor, "shortcuts")
      val _result: FolderWidgetData?
      if (_cursor.moveToFirst()) {
        val _tmpId: Int
        _tmpId = _cursor.getInt(_cursorIndexOfId)
        val _tmpCountLevel: Int
        _tmpCountLevel = _cursor.getInt(_cursorIndexOfCountLevel)
        val _tmpRadiusLevel: Int
        _tmpRadiusLevel = _cursor.getInt(_cursorIndexOfRadiusLevel)
        val _tmpShortcuts: LinkedList<FolderWidgetShortcutData>
        val _tmp: String
        _tmp = _cursor.getString(_cursorIndexOfShortcuts)
        _tmpShortcuts = JsonConverter.fromJsonList(FolderWidgetShortcutData::class.java, _tmp) as LinkedList<FolderWidgetShortcutData>
        // The constructor takes the shortcuts first, then id, countLevel and radiusLevel.
        _result = FolderWidgetData(_tmpShortcuts,_tmpId,_tmpCountLevel,_tmpRadiusLevel)
      } else {
        _result = null
      }
      return _result
    } finally {
      // This cleanup runs both after the return and when reading a column throws.
      _cursor.close()
      _span?.finish()
      query.release()
    }
  }
}
