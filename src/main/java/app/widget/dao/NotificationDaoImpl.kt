/*
 * Reads and writes NotificationDbData rows for NotificationDao through a RoomDatabase. Insert,
 * delete and update pass whole entities to adapters built in init, each in its own transaction.
 * getAll loads the whole table into a new ArrayList using fixed column positions. Every method
 * opens a Sentry child span only when a span is active and finishes it in finally.
 */
package app.widget.dao

import android.database.Cursor

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import app.widget.data.NotificationDbData

import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus

/**
 * The constructor's database is kept in __db and given to each adapter and the shared statement in
 * init.
 */
@Suppress("UNCHECKED_CAST")
internal class NotificationDaoImpl(
  __db: RoomDatabase
) : NotificationDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfNotificationDBData: EntityInsertAdapter

  private val __deleteAdapterOfNotificationDBData: WidgetEntityUpdateAdapter

  private val __updateAdapterOfNotificationDBData: WidgetEntityUpdateAdapter

  private val __preparedStmtOfDeleteAll: SharedStatement
  init {
    this.__db = __db
    // The shared adapter and statement classes pick their SQL by the given index.
    this.__insertAdapterOfNotificationDBData = EntityInsertAdapter(__db, 28)
    this.__deleteAdapterOfNotificationDBData = WidgetEntityUpdateAdapter(__db, 19)
    this.__updateAdapterOfNotificationDBData = WidgetEntityUpdateAdapter(__db, 20)
    this.__preparedStmtOfDeleteAll = SharedStatement(__db, 23)
  }

  /**
   * Deletes the given entities in one transaction. If the adapter throws, setTransactionSuccessful
   * is skipped and the delete is rolled back.
   */
  public override fun delete(vararg data: NotificationDbData): Int {
    val _sentry_tracer: ISpan? = Sentry.getSpan()
    val _sentry_span: ISpan? = if (_sentry_tracer !== null) _sentry_tracer.startChild("db.sql.room",
        "io.belvinor.android.box.db.dao.NotificationDao") else null
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Int = __deleteAdapterOfNotificationDBData.handleMultiple(data)
      __db.setTransactionSuccessful()
      _sentry_span?.setStatus(SpanStatus.OK)
      return _result
    } finally {
      __db.endTransaction()
      _sentry_span?.finish()
    }
  }

  /**
   * Inserts one row in its own transaction and returns the Long that insertAndReturnId reports.
   */
  public override fun insert(data: NotificationDbData): Long {
    val _sentry_tracer: ISpan? = Sentry.getSpan()
    val _sentry_span: ISpan? = if (_sentry_tracer !== null) _sentry_tracer.startChild("db.sql.room",
        "io.belvinor.android.box.db.dao.NotificationDao") else null
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Long = __insertAdapterOfNotificationDBData.insertAndReturnId(data)
      __db.setTransactionSuccessful()
      _sentry_span?.setStatus(SpanStatus.OK)
      return _result
    } finally {
      __db.endTransaction()
      _sentry_span?.finish()
    }
  }

  /**
   * Uses the same steps as delete but through the update adapter, and returns the Int from its
   * handleMultiple.
   */
  public override fun update(vararg data: NotificationDbData): Int {
    val _sentry_tracer: ISpan? = Sentry.getSpan()
    val _sentry_span: ISpan? = if (_sentry_tracer !== null) _sentry_tracer.startChild("db.sql.room",
        "io.belvinor.android.box.db.dao.NotificationDao") else null
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Int = __updateAdapterOfNotificationDBData.handleMultiple(data)
      __db.setTransactionSuccessful()
      _sentry_span?.setStatus(SpanStatus.OK)
      return _result
    } finally {
      __db.endTransaction()
      _sentry_span?.finish()
    }
  }

  /**
   * Returns every row in the order SQLite yields them. An empty table gives an empty list, not
   * null.
   */
  public override fun getAll(): ArrayList<NotificationDbData> {
    val _sentry_tracer: ISpan? = Sentry.getSpan()
    val _sentry_span: ISpan? = if (_sentry_tracer !== null) _sentry_tracer.startChild("db.sql.room",
        "io.belvinor.android.box.db.dao.NotificationDao") else null
    // Every column is named in the SELECT, so positions are fixed: 0 id, 1 notifyId, 2
    // packageName, 3 title, 4 content, 5 smallIcon, 6 largeIcon, 7 date. The reads below depend on
    // this order.
    val _sql: String =
        "SELECT `NotificationDBData`.`id` AS `id`, `NotificationDBData`.`notifyId` AS `notifyId`, `NotificationDBData`.`packageName` AS `packageName`, `NotificationDBData`.`title` AS `title`, `NotificationDBData`.`content` AS `content`, `NotificationDBData`.`smallIcon` AS `smallIcon`, `NotificationDBData`.`largeIcon` AS `largeIcon`, `NotificationDBData`.`date` AS `date` FROM NotificationDBData"
    // There are no placeholders, so the pooled query is taken with zero bind slots.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Capacity is preset to the row count. With 40 rows, the list never grows while it is being
      // filled.
      val _result: ArrayList<NotificationDbData> = ArrayList(_cursor.getCount())
      // The cursor starts before the first row, so moveToNext visits each row once and none on an
      // empty table.
      while (_cursor.moveToNext()) {
        val _item: NotificationDbData
        _item = NotificationDbData()
        val _tmpId: Int
        _tmpId = _cursor.getInt(0)
        _item.id = _tmpId
        val _tmpNotifyId: String
        _tmpNotifyId = _cursor.getString(1)
        _item.notifyId = _tmpNotifyId
        val _tmpPackageName: String
        _tmpPackageName = _cursor.getString(2)
        _item.packageName = _tmpPackageName
        val _tmpTitle: String
        _tmpTitle = _cursor.getString(3)
        _item.title = _tmpTitle
        val _tmpContent: String
        _tmpContent = _cursor.getString(4)
        _item.content = _tmpContent
        val _tmpSmallIcon: ByteArray?
        if (_cursor.isNull(5)) {
          _tmpSmallIcon = null
        } else {
          _tmpSmallIcon = _cursor.getBlob(5)
        }
        _item.smallIcon = _tmpSmallIcon
        val _tmpLargeIcon: ByteArray?
        if (_cursor.isNull(6)) {
          _tmpLargeIcon = null
        } else {
          _tmpLargeIcon = _cursor.getBlob(6)
        }
        _item.largeIcon = _tmpLargeIcon
        val _tmpDate: Long
        _tmpDate = _cursor.getLong(7)
        _item.date = _tmpDate
        _result.add(_item)
      }
      return _result
    } finally {
      // Closes the cursor, finishes the span and releases the pooled query, even if a read above
      // threw.
      _cursor.close()
      _sentry_span?.finish()
      _statement.release()
    }
  }
}
