/*
 * Maps WordWidgetDbData rows, which have only an id and a theme, to and from a RoomDatabase. It
 * follows the same pattern as the other widget DAO: a synchronous SELECT by id, plus insert,
 * delete and update adapters built in init. Each call opens a Sentry child span under the current
 * span and finishes it in finally. Writes commit only if the adapter returns without throwing,
 * because setTransactionSuccessful comes after the adapter call and before endTransaction.
 */
package app.widget.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.widget.data.WordWidgetDbData
import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus

public class WordWidgetDao(
    @JvmField val __db: RoomDatabase
) : WordWidgetDaoApi {
  @JvmField val __insertionAdapterOfWordWidgetDbData: WidgetInsertionAdapter

  @JvmField val __deletionAdapterOfWordWidgetDbData: ShortcutToolDeleteOrUpdateAdapter

  @JvmField val __updateAdapterOfWordWidgetDbData: ShortcutToolDeleteOrUpdateAdapter

  init {
    // Each adapter is created once per DAO with its own numeric argument, and is shared by every
    // later call.
    this.__insertionAdapterOfWordWidgetDbData = WidgetInsertionAdapter(__db, 17)
    this.__deletionAdapterOfWordWidgetDbData = ShortcutToolDeleteOrUpdateAdapter(__db, 25)
    this.__updateAdapterOfWordWidgetDbData = ShortcutToolDeleteOrUpdateAdapter(__db, 26)
    // The shared statement is created but never kept or used.
    SharedStatement2(__db, 10)
  }

  /**
   * Returns null for an unknown id. The statement is released and the cursor closed in finally, so
   * a throwing getColumnIndexOrThrow leaks neither of them.
   */
  public override fun findById(id: Int): WordWidgetDbData? {
    var _tracingSpan: ISpan? = Sentry.getSpan()
    var _tmpResult: WordWidgetDbData? = null
    _tracingSpan = _tracingSpan?.startChild("db.sql.room",
        "io.belvinor.android.box.db.dao.WordWidgetDao")
    val _sql: String = "SELECT * FROM WordWidgetDbData where id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    // The single placeholder is bound at index 1 with the id widened to Long.
    _statement.bindLong(_argIndex, id.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Both columns are resolved by name before moveToFirst, so a schema without "theme" fails
      // even when the table is empty.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfTheme: Int = getColumnIndexOrThrow(_cursor, "theme")
      if (_cursor.moveToFirst()) {
        val _tmpId: Int
        _tmpId = _cursor.getInt(_cursorIndexOfId)
        val _tmpTheme: Int
        _tmpTheme = _cursor.getInt(_cursorIndexOfTheme)
        _tmpResult = WordWidgetDbData(_tmpId,_tmpTheme)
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
   * The transaction makes the adapter's insert commit only on success, and the returned id comes
   * straight from insertAndReturnId.
   */
  public override fun insert(localWidget: WordWidgetDbData): Long {
    var _tracingSpan: ISpan? = Sentry.getSpan()
    var _tmpResult: Long = 0L
    _tracingSpan = _tracingSpan?.startChild("db.sql.room",
        "io.belvinor.android.box.db.dao.WordWidgetDao")
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      _tmpResult = __insertionAdapterOfWordWidgetDbData.insertAndReturnId(localWidget)
      __db.setTransactionSuccessful()
      // Setting OK only here means that spans from failed writes finish with no status.
      _tracingSpan?.setStatus(SpanStatus.OK)
    } finally {
      __db.endTransaction()
      _tracingSpan?.finish()
    }
    return _tmpResult
  }

  /**
   * Every row passed in is handled in one transaction; the Int is whatever count handleMultiple
   * returns.
   */
  public override fun delete(vararg widgets: WordWidgetDbData): Int {
    var _tracingSpan: ISpan? = Sentry.getSpan()
    var _tmpResult: Int = 0
    _tracingSpan = _tracingSpan?.startChild("db.sql.room",
        "io.belvinor.android.box.db.dao.WordWidgetDao")
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      _tmpResult = __deletionAdapterOfWordWidgetDbData.handleMultiple(widgets)
      __db.setTransactionSuccessful()
      _tracingSpan?.setStatus(SpanStatus.OK)
    } finally {
      __db.endTransaction()
      _tracingSpan?.finish()
    }
    return _tmpResult
  }

  /**
   * Same transaction and span handling as delete, with the update adapter; the returned count is
   * passed through unchanged.
   */
  public override fun update(vararg widgets: WordWidgetDbData): Int {
    var _tracingSpan: ISpan? = Sentry.getSpan()
    var _tmpResult: Int = 0
    _tracingSpan = _tracingSpan?.startChild("db.sql.room",
        "io.belvinor.android.box.db.dao.WordWidgetDao")
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      _tmpResult = __updateAdapterOfWordWidgetDbData.handleMultiple(widgets)
      __db.setTransactionSuccessful()
      _tracingSpan?.setStatus(SpanStatus.OK)
    } finally {
      __db.endTransaction()
      _tracingSpan?.finish()
    }
    return _tmpResult
  }
}
