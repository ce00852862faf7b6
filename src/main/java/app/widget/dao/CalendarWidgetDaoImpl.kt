/*
 * Stores and reads CalendarWidgetDbData rows keyed by an integer id through Room. insert, delete
 * and update each wrap one adapter call in a transaction and a child of the current Sentry span.
 * The transaction commits only when the adapter returns normally. findById binds the id into a
 * pooled SELECT, reads the integer columns id, theme and style into an entity, and returns null
 * when no row matches. Construction also builds a SharedStatement on the same database.
 */
package app.widget.dao

import androidx.room.util.getColumnIndexOrThrow

import androidx.room.util.query

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.widget.data.CalendarWidgetDbData
import io.sentry.ISpan
import io.sentry.SpanStatus

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "KotlinRedundantDiagnosticSuppress")
class CalendarWidgetDaoImpl(database: RoomDatabase): CalendarWidgetDao {
  val database: RoomDatabase = database
  // The second argument selects which entity the shared adapter class handles
  val insertionAdapter: EntityInsertAdapter = EntityInsertAdapter(database, 4)

  val deletionAdapter: WidgetEntityDeletionOrUpdateAdapter =
      WidgetEntityDeletionOrUpdateAdapter(database, 7)

  val updateAdapter: WidgetEntityDeletionOrUpdateAdapter =
      WidgetEntityDeletionOrUpdateAdapter(database, 8)

  init {
    SharedStatement(database, 2)
  }

  /**
   * The commit is requested only after insertAndReturnId returns. That call's id is passed back
   * unchanged, and any exception rolls the insert back in finally.
   */
  public override fun insert(localWidget: CalendarWidgetDbData): Long {
    val _span: ISpan? = io.sentry.Sentry.getSpan()
    val _tmpTraceSpan: ISpan? = _span?.startChild("db.sql.room",
        "io.belvinor.android.box.db.dao.CalendarWidgetDao")
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
      val _result: Long = insertionAdapter.insertAndReturnId(localWidget)
      database.setTransactionSuccessful()
      _tmpTraceSpan?.setStatus(SpanStatus.OK)
      return _result
    } finally {
      database.endTransaction()
      _tmpTraceSpan?.finish()
    }
  }

  /**
   * Every entity passed goes through deletionAdapter inside one transaction. If the adapter throws
   * part-way, none of the deletions remain.
   */
  public override fun delete(vararg widgets: CalendarWidgetDbData): Int {
    val _span: ISpan? = io.sentry.Sentry.getSpan()
    val _tmpTraceSpan: ISpan? = _span?.startChild("db.sql.room",
        "io.belvinor.android.box.db.dao.CalendarWidgetDao")
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
      val _total: Int = deletionAdapter.handleMultiple(widgets)
      database.setTransactionSuccessful()
      _tmpTraceSpan?.setStatus(SpanStatus.OK)
      return _total
    } finally {
      database.endTransaction()
      _tmpTraceSpan?.finish()
    }
  }

  /**
   * Same shape as delete but through updateAdapter. Returns that adapter's count, and a thrown
   * exception rolls back every update in the batch.
   */
  public override fun update(vararg widgets: CalendarWidgetDbData): Int {
    val _span: ISpan? = io.sentry.Sentry.getSpan()
    val _tmpTraceSpan: ISpan? = _span?.startChild("db.sql.room",
        "io.belvinor.android.box.db.dao.CalendarWidgetDao")
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
      val _total: Int = updateAdapter.handleMultiple(widgets)
      database.setTransactionSuccessful()
      _tmpTraceSpan?.setStatus(SpanStatus.OK)
      return _total
    } finally {
      database.endTransaction()
      _tmpTraceSpan?.finish()
    }
  }

  /**
   * Returns the row with this id, or null if there is none.
   */
  public override fun findById(id: Int): CalendarWidgetDbData? {
    val _span: ISpan? = io.sentry.Sentry.getSpan()
    val _tmpTraceSpan: ISpan? = _span?.startChild("db.sql.room",
        "io.belvinor.android.box.db.dao.CalendarWidgetDao")
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM CalendarWidgetDbData where id = ?", 1)
    var _argIndex: Int = 1
    // The Int id is widened to Long for SQLite's integer binding, so id 7 binds as 7L in slot 1.
    _statement.bindLong(_argIndex, id.toLong())
    database.assertNotSuspendingTransaction()
    val _cursor: Cursor = androidx.room.util.query(database, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfTheme: Int = androidx.room.util.getColumnIndexOrThrow(_cursor,
          "theme")
      val _cursorIndexOfStyle: Int = androidx.room.util.getColumnIndexOrThrow(_cursor,
          "style")
      val _result: CalendarWidgetDbData?
      if (_cursor.moveToFirst()) {
        val _tmpId: Int
        _tmpId = _cursor.getInt(_cursorIndexOfId)
        val _tmpTheme: Int
        _tmpTheme = _cursor.getInt(_cursorIndexOfTheme)
        val _tmpStyle: Int
        _tmpStyle = _cursor.getInt(_cursorIndexOfStyle)
        // Positional arguments in the order id, theme, style, all read as Int.
        _result = CalendarWidgetDbData(_tmpId,_tmpTheme,_tmpStyle)
      } else {
        _result = null
      }
      return _result
    } finally {
      // Runs even if a read threw. It closes the cursor, ends the span without an OK status, and
      // returns the pooled statement.
      _cursor.close()
      _tmpTraceSpan?.finish()
      _statement.release()
    }
  }
}
