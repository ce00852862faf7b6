/*
 * Reads and writes CountDownWidgetDbData rows through Room. The three write methods share one
 * shape: open a Sentry child span if a span is active, begin a transaction, hand the rows to an
 * adapter field, mark the transaction successful, then end the transaction and finish the span in
 * finally, so an exception rolls the write back. The single read binds a widget id into a pooled
 * query and maps the first matching row, turning its JSON data column into a list of ints.
 */
package app.widget.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.explore3.JsonConverter
import app.types.IntegerListType
import app.widget.data.CountDownWidgetDbData
import io.sentry.Sentry
import io.sentry.SpanStatus
import java.lang.reflect.Type

class CountDownWidgetDaoImpl(val __db: RoomDatabase) : CountDownWidgetDao {

  val __insertAdapterOfCountDownWidgetDbData: EntityInsertAdapter =
      EntityInsertAdapter(__db, this, 7)

  val __deleteAdapterOfCountDownWidgetDbData: WidgetEntityDeletionOrUpdateAdapter =
      WidgetEntityDeletionOrUpdateAdapter(__db, 12)

  val __updateAdapterOfCountDownWidgetDbData: WidgetEntityDeletionOrUpdateAdapter =
      WidgetEntityDeletionOrUpdateAdapter(__db, this, 13)

  init {
    SharedStatement(__db, 4)
  }

  override fun delete(vararg widgets: CountDownWidgetDbData): Int {
    val span = Sentry.getSpan()
    val childSpan = span?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.CountDownWidgetDao")
    // Room rejects the call here when the current thread is inside one of its suspending
    // (coroutine) transactions, and the check runs before any transaction is opened.
    this.__db.assertNotSuspendingTransaction()
    this.__db.beginTransaction()
    try {
      // The whole vararg array goes to handleMultiple inside one transaction, so a throw part way
      // through rolls back every row already handled; the Int it returns is passed through
      // unchanged.
      val result = this.__deleteAdapterOfCountDownWidgetDbData.handleMultiple(widgets)
      this.__db.setTransactionSuccessful()
      childSpan?.setStatus(SpanStatus.OK)
      return result
    } finally {
      this.__db.endTransaction()
      childSpan?.finish()
    }
  }

  override fun insert(localWidget: CountDownWidgetDbData): Long {
    val span = Sentry.getSpan()
    val childSpan = span?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.CountDownWidgetDao")
    this.__db.assertNotSuspendingTransaction()
    this.__db.beginTransaction()
    try {
      val result = this.__insertAdapterOfCountDownWidgetDbData.insertAndReturnId(localWidget)
      this.__db.setTransactionSuccessful()
      childSpan?.setStatus(SpanStatus.OK)
      return result
    } finally {
      this.__db.endTransaction()
      childSpan?.finish()
    }
  }

  override fun update(vararg widgets: CountDownWidgetDbData): Int {
    val span = Sentry.getSpan()
    val childSpan = span?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.CountDownWidgetDao")
    this.__db.assertNotSuspendingTransaction()
    this.__db.beginTransaction()
    try {
      // Same transaction and span shape as delete, but through the update adapter, so all given
      // rows are updated together or not at all.
      val result = this.__updateAdapterOfCountDownWidgetDbData.handleMultiple(widgets)
      this.__db.setTransactionSuccessful()
      childSpan?.setStatus(SpanStatus.OK)
      return result
    } finally {
      this.__db.endTransaction()
      childSpan?.finish()
    }
  }

  override fun getCountDownWidget(widgetId: Int): CountDownWidgetDbData? {
    val span = Sentry.getSpan()
    val childSpan = span?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.CountDownWidgetDao")
    // Acquires a pooled query with one argument slot, and bindLong uses the 1-based index. The
    // finally block releases the statement after the cursor is closed.
    val _statement = RoomSQLiteQuery.acquire("SELECT * FROM CountDownWidgetDbData where id = ?", 1)
    _statement.bindLong(1, widgetId.toLong())
    this.__db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(this.__db, _statement, false, null)
    try {
      val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfIds = getColumnIndexOrThrow(_cursor, "data")
      val _cursorIndexOfWidgetTheme = getColumnIndexOrThrow(_cursor, "theme")
      val _result: CountDownWidgetDbData?
      if (_cursor.moveToFirst()) {
        // Only the first row is mapped, and an empty result takes the else branch and returns
        // null.
        val _tmpId = _cursor.getInt(_cursorIndexOfId)
        val _tmp: String? = _cursor.getString(_cursorIndexOfIds)
        var _tmpIds: List<Int>? = null
        if (_tmp != null) {
          val type: Type = IntegerListType().type
          _tmpIds = JsonConverter.fromJsonType(_tmp, type) as List<Int>?
        }
        // A row whose data column is NULL yields CountDownWidgetDbData(id, empty list, theme)
        // rather than a null list.
        if (_tmpIds == null)
          _tmpIds = ArrayList()
        val _tmpWidgetTheme = _cursor.getInt(_cursorIndexOfWidgetTheme)
        _result = CountDownWidgetDbData(_tmpId, _tmpIds, _tmpWidgetTheme)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      childSpan?.finish()
      _statement.release()
    }
  }
}
