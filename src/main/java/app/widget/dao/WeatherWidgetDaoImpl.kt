/*
 * Persists WeatherWidgetData through Room. insert, delete and update each wrap one adapter call in
 * a transaction, and findById maps a single row by id. Every call opens a Sentry child span when a
 * parent span is active and finishes it whether or not the database work succeeds. Writes commit
 * only when the adapter call returns normally; otherwise endTransaction rolls them back.
 */
package app.widget.dao

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.widget.data.WeatherWidgetData
import io.sentry.Sentry
import io.sentry.SpanStatus

class WeatherWidgetDaoImpl(
  val database: RoomDatabase,
) : WeatherWidgetDao {

  /**
   * Built once and reused across calls. The integer argument is the only difference between the
   * deletion and update adapters.
   */
  val insertionAdapter: WidgetInsertionAdapter = WidgetInsertionAdapter(database, 13)

  val deletionAdapter: ShortcutToolDeleteOrUpdateAdapter = ShortcutToolDeleteOrUpdateAdapter(database, 19)

  val updateAdapter: ShortcutToolDeleteOrUpdateAdapter = ShortcutToolDeleteOrUpdateAdapter(database, 20)

  init {
    // The shared statement is created but not kept.
    SharedStatement2(database, 8)
  }

  override fun insert(localWidget: WeatherWidgetData): Long {
    val _result: Long
    // The span is null when Sentry has no active span, and then every ?. call on it is skipped.
    // The status becomes OK only after the insert succeeds.
    val _spanRoomInsert = Sentry.getSpan()?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.WeatherWidgetDao")
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
      try {
        // If this throws, setTransactionSuccessful is skipped and endTransaction rolls back the
        // insert.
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

  override fun delete(vararg widgets: WeatherWidgetData): Int {
    val _result: Int
    val _spanRoomDelete = Sentry.getSpan()?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.WeatherWidgetDao")
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
      try {
        // All given rows are handled in one transaction, so if the adapter throws, none of the
        // deletions are kept.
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

  override fun update(vararg widgets: WeatherWidgetData): Int {
    val _result: Int
    val _spanRoomUpdate = Sentry.getSpan()?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.WeatherWidgetDao")
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
      try {
        // The update batch follows the same all-or-nothing rule as delete.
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

  override fun findById(id: Int): WeatherWidgetData? {
    val _sql: String
    _sql = "SELECT * FROM WeatherWidgetData where id = ?"
    val _spanRoomQuery = Sentry.getSpan()?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.WeatherWidgetDao")
    // A pooled one-argument query; the id is bound at index 1, the first placeholder.
    val _statement = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex = 1
    _statement.bindLong(_argIndex, id.toLong())
    database.assertNotSuspendingTransaction()
    val _cursor = query(database, _statement, false, null)
    try {
      // Each column index is resolved by name, and getColumnIndexOrThrow throws if the table lacks
      // one of these thirteen columns.
      val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfFamily = getColumnIndexOrThrow(_cursor, "family")
      val _cursorIndexOfType = getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name")
      // The update time is read with getLong, while the weather code and day columns use getInt.
      val _cursorIndexOfUpdateTimeInMillis = getColumnIndexOrThrow(_cursor, "updateTimeInMillis")
      val _cursorIndexOfData = getColumnIndexOrThrow(_cursor, "data")
      val _cursorIndexOfYesterdayWeatherCode = getColumnIndexOrThrow(_cursor, "yesterdayWeatherCode")
      val _cursorIndexOfYesterdayWeatherDay = getColumnIndexOrThrow(_cursor, "yesterdayWeatherDay")
      val _cursorIndexOfTodayWeatherCode = getColumnIndexOrThrow(_cursor, "todayWeatherCode")
      val _cursorIndexOfTodayWeatherDay = getColumnIndexOrThrow(_cursor, "todayWeatherDay")
      // Both flags are stored as integers and read back as true for any nonzero value: 1 becomes
      // true and 0 becomes false.
      val _cursorIndexOfIsCentigrade = getColumnIndexOrThrow(_cursor, "isCentigrade")
      val _cursorIndexOfIsDarkTheme = getColumnIndexOrThrow(_cursor, "isDarkTheme")
      val _cursorIndexOfPattern = getColumnIndexOrThrow(_cursor, "pattern")
      var _result: WeatherWidgetData?
      if (_cursor.moveToFirst()) {
        _result = WeatherWidgetData(_cursor.getInt(_cursorIndexOfId),
            _cursor.getString(_cursorIndexOfFamily),
            _cursor.getString(_cursorIndexOfType),
            _cursor.getString(_cursorIndexOfName),
            _cursor.getLong(_cursorIndexOfUpdateTimeInMillis),
            _cursor.getString(_cursorIndexOfData),
            _cursor.getInt(_cursorIndexOfYesterdayWeatherCode),
            _cursor.getInt(_cursorIndexOfYesterdayWeatherDay),
            _cursor.getInt(_cursorIndexOfTodayWeatherCode),
            _cursor.getInt(_cursorIndexOfTodayWeatherDay),
            _cursor.getInt(_cursorIndexOfIsCentigrade) != 0,
            _cursor.getInt(_cursorIndexOfIsDarkTheme) != 0,
            _cursor.getString(_cursorIndexOfPattern))
      } else {
        _result = null
      }
      return _result
    } finally {
      // Cleanup runs on every path, including a throw from getColumnIndexOrThrow.
      _cursor.close()
      _spanRoomQuery?.finish()
      _statement.release()
    }
  }
}
