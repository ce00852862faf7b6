/*
 * Stores and reads WatermarkPhotoDBData rows through a Room database, and traces each call as a
 * child of the current Sentry span when one exists. Writes go through three adapters built in the
 * constructor, one per operation. Each write runs inside its own transaction, which commits only
 * if the adapter call returns without throwing. Reads bind the id into a pooled query, map the
 * first matching row onto the data class by column name, and then close the cursor, finish the
 * span and release the statement in finally.
 */
package app.widget.dao

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.widget.data.WatermarkPhotoDBData
import io.sentry.Sentry
import io.sentry.SpanStatus

class WatermarkPhotoWidgetDaoImpl(
  val database: RoomDatabase,
) : WatermarkPhotoWidgetDao {

  /**
   * Created once per DAO instance and reused by every insert call.
   */
  val insertionAdapter: WidgetInsertionAdapter = WidgetInsertionAdapter(database, 11)

  /**
   * The deletion and update adapters share one type and differ only in the integer passed at
   * construction.
   */
  val deletionAdapter: ShortcutToolDeleteOrUpdateAdapter = ShortcutToolDeleteOrUpdateAdapter(database, 15)

  val updateAdapter: ShortcutToolDeleteOrUpdateAdapter = ShortcutToolDeleteOrUpdateAdapter(database, 16)

  init {
    // The shared statement is created but not kept.
    SharedStatement2(database, 6)
  }

  override fun insert(localWidget: WatermarkPhotoDBData): Long {
    val _result: Long
    // Sentry.getSpan() is null when no span is active, and the safe calls then skip all tracing.
    // The span is finished in the outer finally, so it closes even when the insert throws, but its
    // status is set to OK only on success.
    val _spanRoomInsert = Sentry.getSpan()?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.WatermarkPhotoWidgetDao")
    // Throws before any transaction starts if the caller is inside a suspending Room transaction.
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
      try {
        // setTransactionSuccessful is reached only if this call returns, so a failing insert is
        // rolled back by endTransaction and the exception propagates with no id returned.
        _result = insertionAdapter.insertAndReturnId(localWidget)
        database.setTransactionSuccessful()
        _spanRoomInsert?.status = SpanStatus.OK
      } finally {
        database.endTransaction()
      }
    } finally {
      _spanRoomInsert?.finish()
    }
    return _result
  }

  override fun delete(vararg widgets: WatermarkPhotoDBData): Int {
    val _result: Int
    val _spanRoomDelete = Sentry.getSpan()?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.WatermarkPhotoWidgetDao")
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
      try {
        // The whole vararg batch is handled in one transaction, so a failure partway rolls back
        // the rows already removed. Calling with no widgets still opens and commits a transaction.
        _result = deletionAdapter.handleMultiple(widgets)
        database.setTransactionSuccessful()
        _spanRoomDelete?.status = SpanStatus.OK
      } finally {
        database.endTransaction()
      }
    } finally {
      _spanRoomDelete?.finish()
    }
    return _result
  }

  override fun update(vararg widgets: WatermarkPhotoDBData): Int {
    val _result: Int
    val _spanRoomUpdate = Sentry.getSpan()?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.WatermarkPhotoWidgetDao")
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
      try {
        // Like delete, every given widget is updated under one transaction, and the adapter's Int
        // is returned only after a commit.
        _result = updateAdapter.handleMultiple(widgets)
        database.setTransactionSuccessful()
        _spanRoomUpdate?.status = SpanStatus.OK
      } finally {
        database.endTransaction()
      }
    } finally {
      _spanRoomUpdate?.finish()
    }
    return _result
  }

  override fun findById(id: Int): WatermarkPhotoDBData? {
    val _sql: String
    _sql = "SELECT * FROM WatermarkPhotoDBData where id = ?"
    val _spanRoomQuery = Sentry.getSpan()?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.WatermarkPhotoWidgetDao")
    // Takes a query object from Room's pool sized for one bind argument, and the finally block
    // returns it to the pool.
    val _statement = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex = 1
    _statement.bindLong(_argIndex, id.toLong())
    database.assertNotSuspendingTransaction()
    // With maybeCopy false and no cancellation signal, the cursor is read directly and the query
    // cannot be cancelled.
    val _cursor = query(database, _statement, false, null)
    try {
      // Column positions are looked up by name, so the mapping does not depend on table column
      // order, and a missing column throws before any row is read.
      val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfFamily = getColumnIndexOrThrow(_cursor, "family")
      val _cursorIndexOfType = getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfImagePath = getColumnIndexOrThrow(_cursor, "imagePath")
      val _cursorIndexOfIconImagePath = getColumnIndexOrThrow(_cursor, "iconImagePath")
      var _result: WatermarkPhotoDBData?
      if (_cursor.moveToFirst()) {
        _result = WatermarkPhotoDBData(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfFamily),
            _cursor.getString(_cursorIndexOfType),
            _cursor.getString(_cursorIndexOfName),
            _cursor.getString(_cursorIndexOfImagePath),
            _cursor.getString(_cursorIndexOfIconImagePath))
      } else {
        _result = null
      }
      return _result
    } finally {
      // Runs even when the mapping throws, and closes the cursor before the statement goes back to
      // the pool.
      _cursor.close()
      _spanRoomQuery?.finish()
      _statement.release()
    }
  }

  /**
   * Runs the same SQL and row mapping as findById, so both return equal results for the same id.
   */
  override fun findWidgetById(id: Int): WatermarkPhotoDBData? {
    val _sql: String
    _sql = "SELECT * FROM WatermarkPhotoDBData where id = ?"
    val _spanRoomQuery = Sentry.getSpan()?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.WatermarkPhotoWidgetDao")
    val _statement = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex = 1
    _statement.bindLong(_argIndex, id.toLong())
    database.assertNotSuspendingTransaction()
    val _cursor = query(database, _statement, false, null)
    try {
      val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfFamily = getColumnIndexOrThrow(_cursor, "family")
      val _cursorIndexOfType = getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfImagePath = getColumnIndexOrThrow(_cursor, "imagePath")
      val _cursorIndexOfIconImagePath = getColumnIndexOrThrow(_cursor, "iconImagePath")
      var _result: WatermarkPhotoDBData?
      if (_cursor.moveToFirst()) {
        _result = WatermarkPhotoDBData(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfFamily),
            _cursor.getString(_cursorIndexOfType),
            _cursor.getString(_cursorIndexOfName),
            _cursor.getString(_cursorIndexOfImagePath),
            _cursor.getString(_cursorIndexOfIconImagePath))
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _spanRoomQuery?.finish()
      _statement.release()
    }
  }
}
