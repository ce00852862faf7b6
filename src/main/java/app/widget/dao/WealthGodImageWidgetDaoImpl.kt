/*
 * Stores and reads WealthGodImageDbData rows keyed by an integer id through Room. insert, delete
 * and update each put exactly one adapter call between beginTransaction and endTransaction, so a
 * thrown exception rolls that call's work back. insert uses a WidgetInsertionAdapter; delete and
 * update use two ShortcutToolDeleteOrUpdateAdapter instances. Each write is traced as a child of
 * the current Sentry span. findById reads five columns (id, family, type, name and selectedStyle)
 * from the first matching row, or returns null. Construction also builds a SharedStatement2 on the
 * same database.
 */
package app.widget.dao

import androidx.room.util.getColumnIndexOrThrow

import androidx.room.util.query

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.widget.data.WealthGodImageDbData
import io.sentry.ISpan
import io.sentry.SpanStatus

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "KotlinRedundantDiagnosticSuppress")
class WealthGodImageWidgetDaoImpl(database: RoomDatabase): WealthGodImageWidgetDao {
  val database: RoomDatabase = database
  // The second argument selects which entity the shared adapter class handles
  val insertionAdapter: WidgetInsertionAdapter = WidgetInsertionAdapter(database, 12)

  val deletionAdapter: ShortcutToolDeleteOrUpdateAdapter =
      ShortcutToolDeleteOrUpdateAdapter(database, 17)

  val updateAdapter: ShortcutToolDeleteOrUpdateAdapter =
      ShortcutToolDeleteOrUpdateAdapter(database, 18)

  init {
    SharedStatement2(database, 7)
  }

  /**
   * The returned id comes straight from insertAndReturnId. Nothing is committed unless that call
   * returns, because setTransactionSuccessful is only reached afterwards.
   */
  public override fun insert(localWidget: WealthGodImageDbData): Long {
    val _span: ISpan? = io.sentry.Sentry.getSpan()
    val _tmpTraceSpan: ISpan? = _span?.startChild("db.sql.room",
        "io.belvinor.android.box.db.dao.WealthGodImageWidgetDao")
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
   * One transaction covers the whole batch, so if the adapter fails on any entity, all of them
   * stay in place. Returns the adapter's total.
   */
  public override fun delete(vararg widgets: WealthGodImageDbData): Int {
    val _span: ISpan? = io.sentry.Sentry.getSpan()
    val _tmpTraceSpan: ISpan? = _span?.startChild("db.sql.room",
        "io.belvinor.android.box.db.dao.WealthGodImageWidgetDao")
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
   * Same transaction pattern as delete, via updateAdapter. A failure part-way through the batch
   * undoes the updates already applied.
   */
  public override fun update(vararg widgets: WealthGodImageDbData): Int {
    val _span: ISpan? = io.sentry.Sentry.getSpan()
    val _tmpTraceSpan: ISpan? = _span?.startChild("db.sql.room",
        "io.belvinor.android.box.db.dao.WealthGodImageWidgetDao")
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
   * Returns the row with the given id, or null when the SELECT finds nothing.
   */
  public override fun findById(id: Int): WealthGodImageDbData? {
    val _span: ISpan? = io.sentry.Sentry.getSpan()
    val _tmpTraceSpan: ISpan? = _span?.startChild("db.sql.room",
        "io.belvinor.android.box.db.dao.WealthGodImageWidgetDao")
    // A pooled statement with one bind slot. The finally block hands it back with release.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM WealthGodImageDbData where id = ?", 1)
    var _argIndex: Int = 1
    // Slot 1 takes the id widened to Long; for example, id 3 becomes 3L.
    _statement.bindLong(_argIndex, id.toLong())
    database.assertNotSuspendingTransaction()
    val _cursor: Cursor = androidx.room.util.query(database, _statement, false, null)
    try {
      // Each column index is resolved once by name; a missing column throws here before any row is
      // read.
      val _cursorIndexOfId: Int = androidx.room.util.getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfFamily: Int = androidx.room.util.getColumnIndexOrThrow(_cursor,
          "family")
      val _cursorIndexOfType: Int = androidx.room.util.getColumnIndexOrThrow(_cursor,
          "type")
      val _cursorIndexOfName: Int = androidx.room.util.getColumnIndexOrThrow(_cursor,
          "name")
      val _cursorIndexOfSelectedStyle: Int = androidx.room.util.getColumnIndexOrThrow(_cursor,
          "selectedStyle")
      val _result: WealthGodImageDbData?
      if (_cursor.moveToFirst()) {
        val _tmpId: Int
        _tmpId = _cursor.getInt(_cursorIndexOfId)
        val _tmpFamily: String
        _tmpFamily = _cursor.getString(_cursorIndexOfFamily)
        val _tmpType: String
        _tmpType = _cursor.getString(_cursorIndexOfType)
        val _tmpName: String
        _tmpName = _cursor.getString(_cursorIndexOfName)
        val _tmpSelectedStyle: Int
        _tmpSelectedStyle = _cursor.getInt(_cursorIndexOfSelectedStyle)
        // The arguments are passed by position in the order id, family, type, name, selectedStyle.
        // Family, type and name are read as non-null Strings; id and selectedStyle as Int.
        _result = WealthGodImageDbData(_tmpId,_tmpFamily,_tmpType,_tmpName,_tmpSelectedStyle)
      } else {
        _result = null
      }
      return _result
    } finally {
      // Runs on every exit: closes the cursor, finishes the span without an OK status, and
      // releases the statement.
      _cursor.close()
      _tmpTraceSpan?.finish()
      _statement.release()
    }
  }
}
