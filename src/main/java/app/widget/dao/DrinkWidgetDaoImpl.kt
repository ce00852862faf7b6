/*
 * Stores and reads DrinkWidgetDbData rows in a RoomDatabase as the DrinkCacheSource
 * implementation. The constructor builds the insert, delete and update adapters once, and the
 * write methods reuse them. Each write runs inside its own blocking transaction, which commits
 * only if the adapter call returns. findById is the only read: it binds the id, maps the first
 * matching row into a DrinkWidgetDbData, and returns null when nothing matches. Every method
 * records a Sentry child span under the active span, if there is one, and finishes it in a finally
 * block.
 */
package app.widget.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.widget.data.DrinkWidgetDbData
import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus

@Suppress("UNCHECKED_CAST")
public class DrinkWidgetDaoImpl(
  __db: RoomDatabase,
) : DrinkCacheSource {
  public val __db: RoomDatabase

  public val __insertionAdapterOfDrinkWidgetDbData: EntityInsertAdapter

  public val __deleteAdapterOfDrinkWidgetDbData: WidgetEntityDeletionOrUpdateAdapter

  public val __updateAdapterOfDrinkWidgetDbData: WidgetEntityDeletionOrUpdateAdapter
  init {
    this.__db = __db
    // Each adapter is created once here on the same database and reused for every insert, delete
    // and update call.
    this.__insertionAdapterOfDrinkWidgetDbData = EntityInsertAdapter(__db, 13)
    this.__deleteAdapterOfDrinkWidgetDbData = WidgetEntityDeletionOrUpdateAdapter(__db, 22)
    this.__updateAdapterOfDrinkWidgetDbData = WidgetEntityDeletionOrUpdateAdapter(__db, 23)
    SharedStatement(__db, 8)
  }

  public override fun insert(localWidget: DrinkWidgetDbData): Long {
    val _span: ISpan? = Sentry.getSpan()
    val _childSpan: ISpan? = _span?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.DrinkWidgetDao")
    // Throws if called inside a suspending Room transaction, because the begin/end pair below is
    // the blocking form.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // An exception here skips setTransactionSuccessful, so endTransaction rolls the insert back
      // and the span is finished without an OK status.
      var _result: Long = __insertionAdapterOfDrinkWidgetDbData.insertAndReturnId(localWidget)
      __db.setTransactionSuccessful()
      _childSpan?.setStatus(SpanStatus.OK)
      return _result
    } finally {
      __db.endTransaction()
      _childSpan?.finish()
    }
  }

  /**
   * All the rows go through one adapter call in one transaction, so a failure rolls back every
   * deletion. The returned Int is 0 plus the result of handleMultiple.
   */
  public override fun delete(vararg widgets: DrinkWidgetDbData): Int {
    val _span: ISpan? = Sentry.getSpan()
    val _childSpan: ISpan? = _span?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.DrinkWidgetDao")
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      var _result: Int = 0
      _result += __deleteAdapterOfDrinkWidgetDbData.handleMultiple(widgets)
      __db.setTransactionSuccessful()
      _childSpan?.setStatus(SpanStatus.OK)
      return _result
    } finally {
      __db.endTransaction()
      _childSpan?.finish()
    }
  }

  /**
   * Follows the same transaction rule as delete: all the given rows are updated together or not at
   * all.
   */
  public override fun update(vararg widgets: DrinkWidgetDbData): Int {
    val _span: ISpan? = Sentry.getSpan()
    val _childSpan: ISpan? = _span?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.DrinkWidgetDao")
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      var _result: Int = 0
      _result += __updateAdapterOfDrinkWidgetDbData.handleMultiple(widgets)
      __db.setTransactionSuccessful()
      _childSpan?.setStatus(SpanStatus.OK)
      return _result
    } finally {
      __db.endTransaction()
      _childSpan?.finish()
    }
  }

  public override fun findById(id: Int): DrinkWidgetDbData? {
    val _span: ISpan? = Sentry.getSpan()
    val _childSpan: ISpan? = _span?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.DrinkWidgetDao")
    // A pooled statement with one bind slot. The id goes into position 1 as a Long, so id 4 binds
    // as 4L.
    val _statement: RoomSQLiteQuery = acquire("SELECT * FROM DrinkWidgetDbData where id = ?", 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // SELECT * fixes no column order, so every index is looked up by name. A missing column
      // throws before the row is read.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _columnIndexOfFamily: Int = getColumnIndexOrThrow(_cursor, "family")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _columnIndexOfSelectedStyle: Int = getColumnIndexOrThrow(_cursor, "selectedStyle")
      val _columnIndexOfSelectedTheme: Int = getColumnIndexOrThrow(_cursor, "selectedTheme")
      val _columnIndexOfTarget: Int = getColumnIndexOrThrow(_cursor, "target")
      val _columnIndexOfSigned: Int = getColumnIndexOrThrow(_cursor, "signed")
      val _columnIndexOfSignedTimeInMilliseconds: Int = getColumnIndexOrThrow(_cursor,
          "signedTimeInMilliseconds")
      // Only the first row is used. An id with no row gives null.
      val _result: DrinkWidgetDbData?
      if (_cursor.moveToFirst()) {
        val _tmpId: Int
        _tmpId = _cursor.getInt(_columnIndexOfId)
        // No column here is checked with isNull, so the strings, the Ints and the Long are all
        // taken straight from the cursor.
        val _tmpFamily = _cursor.getString(_columnIndexOfFamily)
        val _tmpType = _cursor.getString(_columnIndexOfType)
        val _tmpName = _cursor.getString(_columnIndexOfName)
        val _tmpSelectedStyle: Int
        _tmpSelectedStyle = _cursor.getInt(_columnIndexOfSelectedStyle)
        val _tmpSelectedTheme: Int
        _tmpSelectedTheme = _cursor.getInt(_columnIndexOfSelectedTheme)
        val _tmpTarget: Int
        _tmpTarget = _cursor.getInt(_columnIndexOfTarget)
        val _tmpSigned: Int
        _tmpSigned = _cursor.getInt(_columnIndexOfSigned)
        val _tmpSignedTimeInMilliseconds: Long
        _tmpSignedTimeInMilliseconds = _cursor.getLong(_columnIndexOfSignedTimeInMilliseconds)
        _result = DrinkWidgetDbData(_tmpId, _tmpFamily, _tmpType, _tmpName, _tmpSelectedStyle,
            _tmpSelectedTheme, _tmpTarget, _tmpSigned, _tmpSignedTimeInMilliseconds)
      } else {
        _result = null
      }
      return _result
    } finally {
      // The statement is released last, after the cursor that reads from it is closed and the span
      // is finished.
      _cursor.close()
      _childSpan?.finish()
      _statement.release()
    }
  }
}
