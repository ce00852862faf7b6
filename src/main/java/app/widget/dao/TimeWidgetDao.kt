/*
 * Reads and writes TimeWidgetData rows on a RoomDatabase, using a hand-mapped SELECT for lookups
 * and three adapters for insert, delete and update. Every method wraps its work in a Sentry child
 * span named "db.sql.room" under whatever span is current. Every method also asserts that it is
 * not inside a suspending transaction, because all of these calls are synchronous. Each write runs
 * inside begin/setTransactionSuccessful/endTransaction, so if the adapter throws, the transaction
 * is ended without being marked successful. The two adapters of the same type differ only in the
 * number passed at construction.
 */
package app.widget.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.widget.data.TimeWidgetData
import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus

public class TimeWidgetDao(
    @JvmField val __db: RoomDatabase
) : TimeWidgetDaoApi {
  /**
   * Built once in init and reused by every call; the delete and update fields share a type but are
   * separate instances.
   */
  @JvmField val __insertionAdapterOfTimeWidgetData: WidgetInsertionAdapter
  @JvmField val __deletionAdapterOfTimeWidgetData: ShortcutToolDeleteOrUpdateAdapter

  @JvmField val __updateAdapterOfTimeWidgetData: ShortcutToolDeleteOrUpdateAdapter

  init {
    this.__insertionAdapterOfTimeWidgetData = WidgetInsertionAdapter(__db, 9)
    this.__deletionAdapterOfTimeWidgetData = ShortcutToolDeleteOrUpdateAdapter(__db, 11)
    this.__updateAdapterOfTimeWidgetData = ShortcutToolDeleteOrUpdateAdapter(__db, 12)
    // The shared statement is created but never kept or used.
    SharedStatement2(__db, 4)
  }

  /**
   * Returns null when no row has this id, and reads only the first row when there are several. The
   * cursor, span and pooled statement are all released in finally, even when mapping throws.
   */
  public fun findById(id: Int): TimeWidgetData? {
    // getSpan is null when no Sentry transaction is active, and every later ?. call is then
    // skipped, so no tracing happens.
    var _tracingSpan: ISpan? = Sentry.getSpan()
    var _tmpResult: TimeWidgetData? = null
    _tracingSpan = _tracingSpan?.startChild("db.sql.room",
        "io.belvinor.android.box.db.dao.TimeWidgetDao")
    val _sql: String = "SELECT * FROM TimeWidgetData where id = ?"
    // A pooled RoomSQLiteQuery sized for one argument; it must be released after use, which the
    // finally block does.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    // SQLite bind indexes start at 1, not 0.
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id.toLong())
    __db.assertNotSuspendingTransaction()
    // The cursor is used directly rather than copied, and with no cancellation signal the query
    // cannot be cancelled.
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter. A missing
      // column throws here, before any row is read.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfFamily: Int = getColumnIndexOrThrow(_cursor, "family")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfStyle: Int = getColumnIndexOrThrow(_cursor, "style")
      val _cursorIndexOfTextColor: Int = getColumnIndexOrThrow(_cursor, "textColor")
      if (_cursor.moveToFirst()) {
        val _tmpId: Int
        _tmpId = _cursor.getInt(_cursorIndexOfId)
        val _tmpFamily: String
        _tmpFamily = _cursor.getString(_cursorIndexOfFamily)
        val _tmpType: String
        _tmpType = _cursor.getString(_cursorIndexOfType)
        val _tmpName: String
        _tmpName = _cursor.getString(_cursorIndexOfName)
        val _tmpStyle: Int
        _tmpStyle = _cursor.getInt(_cursorIndexOfStyle)
        val _tmpTextColor: Int
        _tmpTextColor = _cursor.getInt(_cursorIndexOfTextColor)
        _tmpResult = TimeWidgetData(_tmpId,_tmpFamily,_tmpType,_tmpName,_tmpStyle,_tmpTextColor)
      } else {
        _tmpResult = null
      }
    } finally {
      _cursor.close()
      _tracingSpan?.finish()
      _statement.release()
    }
    return _tmpResult
  }

  /**
   * Returns the row id given by the adapter. If the insert throws, setTransactionSuccessful is
   * skipped and the exception propagates, so the 0 default is never returned.
   */
  public override fun insert(localWidget: TimeWidgetData): Long {
    var _tracingSpan: ISpan? = Sentry.getSpan()
    var _tmpResult: Long = 0L
    _tracingSpan = _tracingSpan?.startChild("db.sql.room",
        "io.belvinor.android.box.db.dao.TimeWidgetDao")
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      _tmpResult = __insertionAdapterOfTimeWidgetData.insertAndReturnId(localWidget)
      __db.setTransactionSuccessful()
      // The span is marked OK only after a successful write; a failed call still finishes the
      // span, but without a status.
      _tracingSpan?.setStatus(SpanStatus.OK)
    } finally {
      __db.endTransaction()
      _tracingSpan?.finish()
    }
    return _tmpResult
  }

  /**
   * Returns the count that handleMultiple reports for all the given rows together, deleted in one
   * transaction, so a failure partway leaves none of them deleted.
   */
  public override fun delete(vararg widgets: TimeWidgetData): Int {
    var _tracingSpan: ISpan? = Sentry.getSpan()
    var _tmpResult: Int = 0
    _tracingSpan = _tracingSpan?.startChild("db.sql.room",
        "io.belvinor.android.box.db.dao.TimeWidgetDao")
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      _tmpResult = __deletionAdapterOfTimeWidgetData.handleMultiple(widgets)
      __db.setTransactionSuccessful()
      _tracingSpan?.setStatus(SpanStatus.OK)
    } finally {
      __db.endTransaction()
      _tracingSpan?.finish()
    }
    return _tmpResult
  }

  /**
   * Uses the same single-transaction pattern as delete, but with the update adapter, and returns
   * the count reported by handleMultiple.
   */
  public override fun update(vararg widgets: TimeWidgetData): Int {
    var _tracingSpan: ISpan? = Sentry.getSpan()
    var _tmpResult: Int = 0
    _tracingSpan = _tracingSpan?.startChild("db.sql.room",
        "io.belvinor.android.box.db.dao.TimeWidgetDao")
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      _tmpResult = __updateAdapterOfTimeWidgetData.handleMultiple(widgets)
      __db.setTransactionSuccessful()
      _tracingSpan?.setStatus(SpanStatus.OK)
    } finally {
      __db.endTransaction()
      _tracingSpan?.finish()
    }
    return _tmpResult
  }
}
