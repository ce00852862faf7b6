/*
 * Keeps WidgetSlotDbData rows in Room. The single-row insert and the vararg delete and update each
 * run one adapter call in its own transaction, and getAll reads the whole table into a list. Every
 * call starts a Sentry child span if a span is active, finishes it in finally, and marks it OK
 * only after the work succeeds. getAll selects its columns explicitly and reads them by fixed
 * position, turning the integer flag into a boolean, keeping a null dismissedTime as null and
 * converting the stored date text into a list of strings.
 */
package app.widget.dao

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import io.belvinor.android.box.db.converter.StringListConverter
import app.widget.data.WidgetSlotDbData
import io.sentry.Sentry
import io.sentry.SpanStatus

class WidgetSlotDaoImpl(
  val database: RoomDatabase,
) : WidgetSlotDao {

  val insertionAdapter: WidgetInsertionAdapter = WidgetInsertionAdapter(database, this, 15)

  val deletionAdapter: ShortcutToolDeleteOrUpdateAdapter = ShortcutToolDeleteOrUpdateAdapter(database, 21)

  val updateAdapter: ShortcutToolDeleteOrUpdateAdapter = ShortcutToolDeleteOrUpdateAdapter(database, this, 22)

  init {
    // The shared statement is created but not kept.
    SharedStatement2(database, 9)
  }

  override fun insert(localWidget: WidgetSlotDbData): Long {
    val _result: Long
    // When Sentry has no active span this is null, and tracing is skipped.
    val _spanRoomInsert = Sentry.getSpan()?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.WidgetSlotDao")
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
      try {
        // A throw here skips setTransactionSuccessful, so endTransaction rolls back the insert.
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

  override fun delete(vararg widgets: WidgetSlotDbData): Int {
    val _result: Int
    val _spanRoomDelete = Sentry.getSpan()?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.WidgetSlotDao")
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
      try {
        // The whole batch commits together or not at all.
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

  override fun update(vararg widgets: WidgetSlotDbData): Int {
    val _result: Int
    val _spanRoomUpdate = Sentry.getSpan()?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.WidgetSlotDao")
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
      try {
        // Same transaction rule as delete: an adapter failure undoes every update in the batch.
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

  override fun getAll(): ArrayList<WidgetSlotDbData> {
    val _sql: String
    // The column list is explicit and aliased, so the cursor positions 0 to 9 used below follow
    // this order. Adding, removing or reordering a column here means changing every index in the
    // loop.
    _sql = "SELECT `WidgetSlotDbData`.`id` AS `id`, `WidgetSlotDbData`.`showing` AS `showing`, `WidgetSlotDbData`.`lastShowTime` AS `lastShowTime`, `WidgetSlotDbData`.`dismissedTime` AS `dismissedTime`, `WidgetSlotDbData`.`link` AS `link`, `WidgetSlotDbData`.`imageLink` AS `imageLink`, `WidgetSlotDbData`.`displayedWidgetId` AS `displayedWidgetId`, `WidgetSlotDbData`.`date` AS `date`, `WidgetSlotDbData`.`recommendWidgetType` AS `recommendWidgetType`, `WidgetSlotDbData`.`recommendWidgetFamily` AS `recommendWidgetFamily` FROM WidgetSlotDbData"
    val _spanRoomQuery = Sentry.getSpan()?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.WidgetSlotDao")
    // No bind arguments, since the query has no placeholders.
    val _statement = RoomSQLiteQuery.acquire(_sql, 0)
    database.assertNotSuspendingTransaction()
    val _cursor = query(database, _statement, false, null)
    try {
      // Presized to the row count; an empty table yields an empty list, not null.
      val _result: ArrayList<WidgetSlotDbData> = ArrayList<WidgetSlotDbData>(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item: WidgetSlotDbData
        val _tmpId: String
        _tmpId = _cursor.getString(0)
        val _tmpShowing: Boolean
        // Nonzero integers map to true and 0 maps to false.
        _tmpShowing = _cursor.getInt(1) != 0
        val _tmpLastShowTime: Long
        _tmpLastShowTime = _cursor.getLong(2)
        val _tmpDismissedTime: Long?
        if (_cursor.isNull(3)) {
          _tmpDismissedTime = null
        } else {
          _tmpDismissedTime = _cursor.getLong(3)
        }
        val _tmpLink: String
        _tmpLink = _cursor.getString(4)
        val _tmpImageLink: String?
        _tmpImageLink = _cursor.getString(5)
        val _tmpDisplayedWidgetId: Int
        _tmpDisplayedWidgetId = _cursor.getInt(6)
        val _tmpDate: List<String>?
        val _tmp: String?
        _tmp = if (_cursor.isNull(7)) {
          null
        } else {
          _cursor.getString(7)
        }
        _tmpDate = StringListConverter.fromString(_tmp)
        // A null result from the converter aborts the whole read with IllegalStateException, so
        // one such row makes getAll throw instead of returning a partial list.
        if (_tmpDate == null) {
          throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
        }
        val _tmpRecommendWidgetType: String
        _tmpRecommendWidgetType = _cursor.getString(8)
        val _tmpRecommendWidgetFamily: String
        _tmpRecommendWidgetFamily = _cursor.getString(9)
        // Positional arguments must follow WidgetSlotDbData's constructor order.
        _item =
            WidgetSlotDbData(_tmpId,_tmpShowing,_tmpLastShowTime,_tmpDismissedTime,_tmpLink,_tmpImageLink,_tmpDisplayedWidgetId,_tmpDate,_tmpRecommendWidgetType,_tmpRecommendWidgetFamily)
        _result.add(_item)
      }
      return _result
    } finally {
      // Runs whether the loop finishes or throws, so the cursor, span and pooled statement are
      // always released.
      _cursor.close()
      _spanRoomQuery?.finish()
      _statement.release()
    }
  }
}
