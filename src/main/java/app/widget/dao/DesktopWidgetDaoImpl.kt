/*
 * Stores and reads DesktopWidget rows, mapped to CountWidgetData, through Room. Each method opens
 * a Sentry child span only when a span is already active and finishes it in finally. Write methods
 * also mark the span OK, but only after the transaction is marked successful, so a failure leaves
 * the status unset. Reads acquire a pooled query, bind their arguments and release it after
 * closing the cursor. Writes go through adapter fields or the shared delete statement inside a
 * transaction, and insertAndRefresh wraps insert and a full reload in one transaction so the list
 * in DimenUtils stays in step with the table.
 */
package app.widget.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.utils.DimenUtils
import app.widget.data.CountWidgetData
import io.sentry.Sentry
import io.sentry.SpanStatus

class DesktopWidgetDaoImpl(val __db: RoomDatabase) : WidgetConfigRepository {

  val __insertAdapterOfCountWidgetData: EntityInsertAdapter =
      EntityInsertAdapter(__db, 9)

  val __deleteAdapterOfCountWidgetData: WidgetEntityDeletionOrUpdateAdapter =
      WidgetEntityDeletionOrUpdateAdapter(__db, 15)

  val __updateAdapterOfCountWidgetData: WidgetEntityDeletionOrUpdateAdapter =
      WidgetEntityDeletionOrUpdateAdapter(__db, 16)

  /**
   * One reusable compiled statement, which deleteById acquires and releases on each call after
   * binding its first argument to the row id.
   */
  val deleteByIdStatement: SharedStatement = SharedStatement(__db, 5)

  fun getAllWidgets(): ArrayList<CountWidgetData> {
    val span = Sentry.getSpan()
    val childSpan = span?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.DesktopWidgetDao")
    // The columns are listed explicitly so the reads below can use fixed positions 0 to 4 in this
    // order instead of looking indexes up by name. Reordering this list breaks that mapping.
    val _statement = RoomSQLiteQuery.acquire("SELECT `DesktopWidget`.`id` AS `id`, `DesktopWidget`.`appWidgetId` AS `appWidgetId`, `DesktopWidget`.`type` AS `type`, `DesktopWidget`.`family` AS `family`, `DesktopWidget`.`widgetDataId` AS `widgetDataId` FROM DesktopWidget", 0)
    this.__db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(this.__db, _statement, false, null)
    try {
      // The list is presized to the row count, so an empty table gives an empty list, never null.
      val _result = ArrayList<CountWidgetData>(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item = CountWidgetData()
        // appWidgetId goes into count, family into name and widgetDataId into position. All four
        // read methods in this class use this same mapping, so a change must be made in all of
        // them.
        _item.id = _cursor.getInt(0)
        _item.count = _cursor.getInt(1)
        val str1 = _cursor.getString(2)
        _item.type = str1
        val str = _cursor.getString(3)
        _item.name = str
        _item.position = _cursor.getInt(4)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      childSpan?.finish()
      _statement.release()
    }
  }

  /**
   * Wraps insert and the reload of every row in one outer transaction. insert opens its own
   * transaction nested inside this one, and Android commits nested work only when the outermost
   * transaction ends successfully, so a failure in getAllWidgets also undoes the insert.
   */
  fun insertAndRefresh(widget: CountWidgetData): Long {
    val span = Sentry.getSpan()
    val childSpan = span?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.DesktopWidgetDao")
    // Unlike the other methods, this one does not call assertNotSuspendingTransaction before
    // beginTransaction; that check first runs inside insert.
    this.__db.beginTransaction()
    try {
      // The row id comes from insert. The reload below runs on the same connection while the
      // transaction is still open, so the cached list already holds the new row.
      val result = insert(widget)
      // Refresh the cached widget list after inserting
      DimenUtils.desktopWidgets =
          getAllWidgets()
      this.__db.setTransactionSuccessful()
      childSpan?.setStatus(SpanStatus.OK)
      return result
    } finally {
      this.__db.endTransaction()
      childSpan?.finish()
    }
  }

  /**
   * Looks up rows by appWidgetId and maps only the first match, or returns null when there is
   * none. Column indexes are resolved by name, so the column order of SELECT * does not matter
   * here.
   */
  fun getWidgetByAppWidgetId(appId: Int): CountWidgetData? {
    val span = Sentry.getSpan()
    val childSpan = span?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.DesktopWidgetDao")
    val _statement = RoomSQLiteQuery.acquire("SELECT * FROM DesktopWidget where appWidgetId = ?", 1)
    _statement.bindLong(1, appId.toLong())
    this.__db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(this.__db, _statement, false, null)
    try {
      val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfAppWidgetId = getColumnIndexOrThrow(_cursor, "appWidgetId")
      val _cursorIndexOfWidgetType = getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfWidgetTheme = getColumnIndexOrThrow(_cursor, "family")
      val _cursorIndexOfWidgetDbInfoId = getColumnIndexOrThrow(_cursor, "widgetDataId")
      val _result: CountWidgetData?
      if (_cursor.moveToFirst()) {
        val _item = CountWidgetData()
        _item.id = _cursor.getInt(_cursorIndexOfId)
        _item.count = _cursor.getInt(_cursorIndexOfAppWidgetId)
        val str1 = _cursor.getString(_cursorIndexOfWidgetType)
        _item.type = str1
        val str = _cursor.getString(_cursorIndexOfWidgetTheme)
        _item.name = str
        _item.position = _cursor.getInt(_cursorIndexOfWidgetDbInfoId)
        _result = _item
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

  /**
   * The first placed widget showing this widget data row, or null when none does.
   */
  fun findByWidgetDataId(widgetDataId: Int): CountWidgetData? {
    // The early return on an empty cursor still runs the finally block, so on both exits the
    // cursor is closed, the span finished and the statement released.
    val span = Sentry.getSpan()
    val childSpan = span?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.DesktopWidgetDao")
    val _statement = RoomSQLiteQuery.acquire("SELECT * FROM DesktopWidget where widgetDataId = ?", 1)
    _statement.bindLong(1, widgetDataId.toLong())
    this.__db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(this.__db, _statement, false, null)
    try {
      val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfAppWidgetId = getColumnIndexOrThrow(_cursor, "appWidgetId")
      val _cursorIndexOfWidgetType = getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfWidgetTheme = getColumnIndexOrThrow(_cursor, "family")
      val _cursorIndexOfWidgetDbInfoId = getColumnIndexOrThrow(_cursor, "widgetDataId")
      if (!_cursor.moveToFirst()) {
        return null
      }
      val _item = CountWidgetData()
      _item.id = _cursor.getInt(_cursorIndexOfId)
      _item.count = _cursor.getInt(_cursorIndexOfAppWidgetId)
      _item.type = _cursor.getString(_cursorIndexOfWidgetType)
      _item.name = _cursor.getString(_cursorIndexOfWidgetTheme)
      _item.position = _cursor.getInt(_cursorIndexOfWidgetDbInfoId)
      return _item
    } finally {
      _cursor.close()
      childSpan?.finish()
      _statement.release()
    }
  }

  /**
   * Both filters are exact string matches bound as arguments 1 and 2, and an empty result gives an
   * empty list.
   */
  fun getWidgetsByTypeAndFamily(type: String, family: String): ArrayList<CountWidgetData> {
    val span = Sentry.getSpan()
    val childSpan = span?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.DesktopWidgetDao")
    val _statement = RoomSQLiteQuery.acquire("SELECT * FROM DesktopWidget where type = ? and family = ?", 2)
    _statement.bindString(1, type)
    _statement.bindString(2, family)
    this.__db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(this.__db, _statement, false, null)
    try {
      val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfAppWidgetId = getColumnIndexOrThrow(_cursor, "appWidgetId")
      val _cursorIndexOfWidgetType = getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfWidgetTheme = getColumnIndexOrThrow(_cursor, "family")
      val _cursorIndexOfWidgetDbInfoId = getColumnIndexOrThrow(_cursor, "widgetDataId")
      val _result = ArrayList<CountWidgetData>(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item = CountWidgetData()
        _item.id = _cursor.getInt(_cursorIndexOfId)
        _item.count = _cursor.getInt(_cursorIndexOfAppWidgetId)
        val str1 = _cursor.getString(_cursorIndexOfWidgetType)
        _item.type = str1
        val str = _cursor.getString(_cursorIndexOfWidgetTheme)
        _item.name = str
        _item.position = _cursor.getInt(_cursorIndexOfWidgetDbInfoId)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      childSpan?.finish()
      _statement.release()
    }
  }

  /**
   * The adapter handles the whole array inside one transaction, so a throw rolls every row back
   * and nothing is returned.
   */
  override fun delete(vararg widgets: CountWidgetData): Int {
    val span = Sentry.getSpan()
    val childSpan = span?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.DesktopWidgetDao")
    this.__db.assertNotSuspendingTransaction()
    this.__db.beginTransaction()
    try {
      val result = this.__deleteAdapterOfCountWidgetData.handleMultiple(widgets)
      this.__db.setTransactionSuccessful()
      childSpan?.setStatus(SpanStatus.OK)
      return result
    } finally {
      this.__db.endTransaction()
      childSpan?.finish()
    }
  }

  /**
   * Returns whatever row id insertAndReturnId gives. When called from insertAndRefresh, this
   * transaction is nested in the outer one, and its commit waits for that.
   */
  override fun insert(localWidget: CountWidgetData): Long {
    val span = Sentry.getSpan()
    val childSpan = span?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.DesktopWidgetDao")
    this.__db.assertNotSuspendingTransaction()
    this.__db.beginTransaction()
    try {
      val result = this.__insertAdapterOfCountWidgetData.insertAndReturnId(localWidget)
      this.__db.setTransactionSuccessful()
      childSpan?.setStatus(SpanStatus.OK)
      return result
    } finally {
      this.__db.endTransaction()
      childSpan?.finish()
    }
  }

  override fun update(vararg widgets: CountWidgetData): Int {
    val span = Sentry.getSpan()
    val childSpan = span?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.DesktopWidgetDao")
    this.__db.assertNotSuspendingTransaction()
    this.__db.beginTransaction()
    try {
      val result = this.__updateAdapterOfCountWidgetData.handleMultiple(widgets)
      this.__db.setTransactionSuccessful()
      childSpan?.setStatus(SpanStatus.OK)
      return result
    } finally {
      this.__db.endTransaction()
      childSpan?.finish()
    }
  }

  /**
   * Runs the shared delete statement bound to id and returns the row count from
   * executeUpdateDelete, which is 0 when no row has that id.
   */
  fun deleteById(id: Int): Int {
    val span = Sentry.getSpan()
    val childSpan = span?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.DesktopWidgetDao")
    this.__db.assertNotSuspendingTransaction()
    // Once acquired and bound, the statement is returned to deleteByIdStatement in the outer
    // finally, so it is released even when beginTransaction or the update throws.
    val _stmt: SupportSQLiteStatement = this.deleteByIdStatement.acquire()
    _stmt.bindLong(1, id.toLong())
    try {
      this.__db.beginTransaction()
      try {
        val result = _stmt.executeUpdateDelete()
        this.__db.setTransactionSuccessful()
        childSpan?.setStatus(SpanStatus.OK)
        return result
      } finally {
        this.__db.endTransaction()
        childSpan?.finish()
      }
    } finally {
      this.deleteByIdStatement.release(_stmt)
    }
  }
}
