/*
 * Runs one prepared Room query when called and maps its first row into CountDownWidgetDbData, or
 * returns null when there are no rows. The cursor is closed and the Sentry child span is finished
 * in finally on every exit. The bound statement is released only in finalize, so the same callable
 * can be called more than once.
 */
package app.widget.dao

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.explore3.JsonConverter
import app.types.IntegerListType
import app.widget.data.CountDownWidgetDbData
import io.sentry.Sentry
import java.lang.reflect.Type
import java.util.concurrent.Callable

class CountDownWidgetCallable(val dao: CountDownWidgetDaoImpl,
                              val statement: RoomSQLiteQuery) : Callable<CountDownWidgetDbData?> {

  override fun call(): CountDownWidgetDbData? {
    val span = Sentry.getSpan()
    val childSpan = span?.startChild(
        "db.sql.room",
        "io.belvinor.android.box.db.dao.CountDownWidgetDao")
    val _cursor: Cursor = query(this.dao.__db, this.statement, false, null)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfIds: Int = getColumnIndexOrThrow(_cursor, "data")
      val _cursorIndexOfWidgetTheme: Int = getColumnIndexOrThrow(_cursor, "theme")
      val _result: CountDownWidgetDbData?
      if (_cursor.moveToFirst()) {
        val _tmpId: Int = _cursor.getInt(_cursorIndexOfId)
        val _tmp: String? = _cursor.getString(_cursorIndexOfIds)
        var _tmpIds: List<Int>? = null
        if (_tmp != null) {
          val type: Type = IntegerListType().type
          _tmpIds = JsonConverter.fromJsonType(_tmp, type) as List<Int>?
        }
        // A NULL data column and a null parse result both become an empty list, so the id list
        // handed to the constructor is never null.
        if (_tmpIds == null) {
          _tmpIds = ArrayList()
        }
        val _tmpWidgetTheme: Int = _cursor.getInt(_cursorIndexOfWidgetTheme)
        _result = CountDownWidgetDbData(_tmpId, _tmpIds, _tmpWidgetTheme)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      childSpan?.finish()
    }
  }

  fun finalize() {
    this.statement.release()
  }
}
