/*
 * Stores and reads TrendWidgetDbData rows keyed by an integer id through Room. Each write runs a
 * single adapter call inside a transaction: insert through WidgetInsertionAdapter, delete and
 * update through two ShortcutToolDeleteOrUpdateAdapter instances. Each write is traced as a child
 * of the current Sentry span when one exists. findById returns the first matching row, read as an
 * Int id plus two String columns, or null. Construction also builds a SharedStatement2 on the same
 * database.
 */
package app.widget.dao

import androidx.room.util.getColumnIndexOrThrow

import androidx.room.util.query

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.widget.data.TrendWidgetDbData
import io.sentry.ISpan
import io.sentry.SpanStatus

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "KotlinRedundantDiagnosticSuppress")
class TrendWidgetDaoImpl(database: RoomDatabase): TrendWidgetDao {
  val database: RoomDatabase = database
  // The second argument selects which entity the shared adapter class handles
  val insertionAdapter: WidgetInsertionAdapter = WidgetInsertionAdapter(database, 10)

  val deletionAdapter: ShortcutToolDeleteOrUpdateAdapter =
      ShortcutToolDeleteOrUpdateAdapter(database, 13)

  val updateAdapter: ShortcutToolDeleteOrUpdateAdapter =
      ShortcutToolDeleteOrUpdateAdapter(database, 14)

  init {
    SharedStatement2(database, 5)
  }

  /**
   * Requests the commit only after insertAndReturnId succeeds, then returns its id. The span gets
   * an OK status only on that path but is finished on every path.
   */
  public override fun insert(localWidget: TrendWidgetDbData): Long {
    val _span: ISpan? = io.sentry.Sentry.getSpan()
    val _tmpTraceSpan: ISpan? = _span?.startChild("db.sql.room",
        "io.belvinor.android.box.db.dao.TrendWidgetDao")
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
   * Deletes the batch in one transaction, so either every deletion the adapter performs is
   * committed or all are rolled back. Returns the adapter's total.
   */
  public override fun delete(vararg widgets: TrendWidgetDbData): Int {
    val _span: ISpan? = io.sentry.Sentry.getSpan()
    val _tmpTraceSpan: ISpan? = _span?.startChild("db.sql.room",
        "io.belvinor.android.box.db.dao.TrendWidgetDao")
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
   * Updates the batch atomically through updateAdapter and returns its total. endTransaction in
   * finally decides between commit and rollback.
   */
  public override fun update(vararg widgets: TrendWidgetDbData): Int {
    val _span: ISpan? = io.sentry.Sentry.getSpan()
    val _tmpTraceSpan: ISpan? = _span?.startChild("db.sql.room",
        "io.belvinor.android.box.db.dao.TrendWidgetDao")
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
   * Looks up one row by id. The result is null when the SELECT returns no rows.
   */
  public override fun findById(id: Int): TrendWidgetDbData? {
    val _span: ISpan? = io.sentry.Sentry.getSpan()
    val _tmpTraceSpan: ISpan? = _span?.startChild("db.sql.room",
        "io.belvinor.android.box.db.dao.TrendWidgetDao")
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM TrendWidgetDbData where id = ?", 1)
    var _argIndex: Int = 1
    // Binds the Int id widened to Long into the single placeholder; an id of 42 binds as 42L.
    _statement.bindLong(_argIndex, id.toLong())
    database.assertNotSuspendingTransaction()
    val _cursor: Cursor = androidx.room.util.query(database, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfStyle: Int = androidx.room.util.getColumnIndexOrThrow(_cursor,
          "style")
      val _cursorIndexOfDataSource: Int = androidx.room.util.getColumnIndexOrThrow(_cursor,
          "dataSource")
      val _result: TrendWidgetDbData?
      if (_cursor.moveToFirst()) {
        val _tmpId: Int
        _tmpId = _cursor.getInt(_cursorIndexOfId)
        // style and dataSource are held as non-null String, unlike the nullable String columns
        // elsewhere in this package.
        val _tmpStyle: String
        _tmpStyle = _cursor.getString(_cursorIndexOfStyle)
        val _tmpDataSource: String
        _tmpDataSource = _cursor.getString(_cursorIndexOfDataSource)
        // The arguments are positional: id, style, dataSource.
        _result = TrendWidgetDbData(_tmpId,_tmpStyle,_tmpDataSource)
      } else {
        _result = null
      }
      return _result
    } finally {
      // Cleanup runs whether or not reading threw: close the cursor, finish the span without
      // setting a status, and release the statement to the pool.
      _cursor.close()
      _tmpTraceSpan?.finish()
      _statement.release()
    }
  }
}
