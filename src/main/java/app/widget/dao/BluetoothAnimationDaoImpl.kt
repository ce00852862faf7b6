/*
 * Stores and reads BluetoothAnimationDbData rows through Room as blocking calls. insert, delete
 * and update each open a transaction, pass the entities to one of the three adapters built at
 * construction, request a commit, and end the transaction in finally, so an exception rolls the
 * work back. findByAddress and getAll run pooled SELECT statements and rebuild entities column by
 * column, turning the two integer flag columns into Booleans. The write methods and findByAddress
 * open a child of the current Sentry span, when one exists, and finish it before returning; getAll
 * does no tracing.
 */
package app.widget.dao

import androidx.room.util.getColumnIndexOrThrow

import androidx.room.util.query

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.widget.data.BluetoothAnimationDbData
import io.sentry.ISpan
import io.sentry.SpanStatus

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "KotlinRedundantDiagnosticSuppress")
class BluetoothAnimationDaoImpl(database: RoomDatabase): BluetoothAnimationDao {
  /**
   * Every method uses this one instance for transactions, the suspending-transaction check and
   * queries, and the three adapters are built on it too.
   */
  val database: RoomDatabase = database
  // The second argument selects which entity the shared adapter class handles
  val insertionAdapter: EntityInsertAdapter = EntityInsertAdapter(database, 3)

  val deletionAdapter: WidgetEntityDeletionOrUpdateAdapter =
      WidgetEntityDeletionOrUpdateAdapter(database, 5)

  val updateAdapter: WidgetEntityDeletionOrUpdateAdapter =
      WidgetEntityDeletionOrUpdateAdapter(database, 6)

  /**
   * Returns the id that insertionAdapter.insertAndReturnId reports. The span is marked OK only
   * after the adapter returns, so a failed insert still finishes its span, but with no status set.
   */
  public override fun insert(localWidget: BluetoothAnimationDbData): Long {
    val _span: ISpan? = io.sentry.Sentry.getSpan()
    val _tmpTraceSpan: ISpan? = _span?.startChild("db.sql.room",
        "io.belvinor.android.box.db.dao.BluetoothAnimationDao")
    // Room throws here if the call comes from inside a suspending (coroutine) transaction, because
    // this blocking call must not run inside one.
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
      val _result: Long = insertionAdapter.insertAndReturnId(localWidget)
      // This must come after the adapter call. If the adapter throws, the line is skipped and
      // endTransaction rolls back.
      database.setTransactionSuccessful()
      _tmpTraceSpan?.setStatus(SpanStatus.OK)
      return _result
    } finally {
      // Runs on both success and failure: it commits only if setTransactionSuccessful was reached
      // and rolls back otherwise. The span ends afterwards either way.
      database.endTransaction()
      _tmpTraceSpan?.finish()
    }
  }

  /**
   * Deletes all given entities in one transaction and returns the count from
   * deletionAdapter.handleMultiple. A failure part-way rolls back the deletions already made.
   */
  public override fun delete(vararg widgets: BluetoothAnimationDbData): Int {
    val _span: ISpan? = io.sentry.Sentry.getSpan()
    val _tmpTraceSpan: ISpan? = _span?.startChild("db.sql.room",
        "io.belvinor.android.box.db.dao.BluetoothAnimationDao")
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
   * Works like delete but goes through updateAdapter; the Int returned is that adapter's total for
   * the whole batch.
   */
  public override fun update(vararg widgets: BluetoothAnimationDbData): Int {
    val _span: ISpan? = io.sentry.Sentry.getSpan()
    val _tmpTraceSpan: ISpan? = _span?.startChild("db.sql.room",
        "io.belvinor.android.box.db.dao.BluetoothAnimationDao")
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
   * Returns the row whose address equals the argument, or null. If several rows match, only the
   * first one the cursor yields is returned.
   */
  public override fun findByAddress(address: String): BluetoothAnimationDbData? {
    val _span: ISpan? = io.sentry.Sentry.getSpan()
    val _tmpTraceSpan: ISpan? = _span?.startChild("db.sql.room",
        "io.belvinor.android.box.db.dao.BluetoothAnimationDao")
    // Takes a statement with one bind slot from Room's pool. It must go back through release,
    // which the finally block does.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM BluetoothAnimationDbData where address = ?", 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, address)
    database.assertNotSuspendingTransaction()
    // Runs without copying the cursor and without a cancellation signal. The cursor stays open
    // until the finally block.
    val _cursor: Cursor = androidx.room.util.query(database, _statement, false, null)
    try {
      // Columns are resolved by name once, before any row is read. getColumnIndexOrThrow throws on
      // a missing column rather than returning -1 and reading the wrong data.
      val _cursorIndexOfAddress: Int =
          androidx.room.util.getColumnIndexOrThrow(_cursor, "address")
      val _cursorIndexOfDeviceName: Int =
          androidx.room.util.getColumnIndexOrThrow(_cursor, "deviceName")
      val _cursorIndexOfVideoPath: Int =
          androidx.room.util.getColumnIndexOrThrow(_cursor, "videoPath")
      val _cursorIndexOfCustomDeviceName: Int =
          androidx.room.util.getColumnIndexOrThrow(_cursor, "customDeviceName")
      val _cursorIndexOfIsEnhancedModeEnable: Int =
          androidx.room.util.getColumnIndexOrThrow(_cursor, "isEnhancedModeEnable")
      val _cursorIndexOfWindowType: Int =
          androidx.room.util.getColumnIndexOrThrow(_cursor, "windowType")
      val _cursorIndexOfImagePath: Int =
          androidx.room.util.getColumnIndexOrThrow(_cursor, "imagePath")
      val _cursorIndexOfAudioPath: Int =
          androidx.room.util.getColumnIndexOrThrow(_cursor, "audioPath")
      val _cursorIndexOfMusicApp: Int =
          androidx.room.util.getColumnIndexOrThrow(_cursor, "musicApp")
      val _cursorIndexOfTheme: Int = androidx.room.util.getColumnIndexOrThrow(_cursor,
          "theme")
      val _cursorIndexOfDismissDelay: Int =
          androidx.room.util.getColumnIndexOrThrow(_cursor, "dismissDelay")
      val _cursorIndexOfPopupEnable: Int =
          androidx.room.util.getColumnIndexOrThrow(_cursor, "popupEnable")
      val _result: BluetoothAnimationDbData?
      if (_cursor.moveToFirst()) {
        val _tmpAddress: String
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
        val _tmpDeviceName: String?
        _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName)
        val _tmpVideoPath: String
        _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath)
        val _tmpCustomDeviceName: String?
        _tmpCustomDeviceName = _cursor.getString(_cursorIndexOfCustomDeviceName)
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIsEnhancedModeEnable)
        val _tmpIsEnhancedModeEnable: Boolean
        // The flag is stored as an integer: 1 or 5 becomes true, and 0 becomes false.
        _tmpIsEnhancedModeEnable = _tmp != 0
        val _tmpWindowType: String?
        _tmpWindowType = _cursor.getString(_cursorIndexOfWindowType)
        val _tmpImagePath: String?
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath)
        val _tmpAudioPath: String?
        _tmpAudioPath = _cursor.getString(_cursorIndexOfAudioPath)
        val _tmpMusicApp: String?
        _tmpMusicApp = _cursor.getString(_cursorIndexOfMusicApp)
        val _tmpTheme: String?
        _tmpTheme = _cursor.getString(_cursorIndexOfTheme)
        val _tmpDismissDelay: Int
        _tmpDismissDelay = _cursor.getInt(_cursorIndexOfDismissDelay)
        val _tmpPopupEnable: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfPopupEnable)
        _tmpPopupEnable = _tmp_1 != 0
        // The arguments are positional, in this order: address, deviceName, videoPath,
        // customDeviceName, isEnhancedModeEnable, windowType, imagePath, audioPath, musicApp,
        // theme, dismissDelay, popupEnable.
        _result = BluetoothAnimationDbData(_tmpAddress,_tmpDeviceName,_tmpVideoPath,_tmpCustomDeviceName,_tmpIsEnhancedModeEnable,_tmpWindowType,_tmpImagePath,_tmpAudioPath,_tmpMusicApp,_tmpTheme,_tmpDismissDelay,_tmpPopupEnable)
      } else {
        _result = null
      }
      return _result
    } finally {
      // Cleanup runs even if a read threw. The cursor closes, then the span ends (this method
      // never sets an OK status), then the statement goes back to the pool.
      _cursor.close()
      _tmpTraceSpan?.finish()
      _statement.release()
    }
  }

  /**
   * Every stored row, in table order; the columns are read as in findByAddress.
   */
  public override fun getAll(): List<BluetoothAnimationDbData> {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM BluetoothAnimationDbData", 0)
    database.assertNotSuspendingTransaction()
    val _cursor: Cursor = androidx.room.util.query(database, _statement, false, null)
    try {
      // Pre-sized to the row count. For an empty table the loop never runs and an empty list is
      // returned.
      val _result = ArrayList<BluetoothAnimationDbData>(_cursor.count)
      // The cursor starts before the first row, so moveToNext visits each row once, including the
      // first.
      while (_cursor.moveToNext()) {
        _result.add(BluetoothAnimationDbData(
            _cursor.getString(getColumnIndexOrThrow(_cursor, "address")),
            _cursor.getString(getColumnIndexOrThrow(_cursor, "deviceName")),
            _cursor.getString(getColumnIndexOrThrow(_cursor, "videoPath")),
            _cursor.getString(getColumnIndexOrThrow(_cursor, "customDeviceName")),
            _cursor.getInt(getColumnIndexOrThrow(_cursor, "isEnhancedModeEnable")) != 0,
            _cursor.getString(getColumnIndexOrThrow(_cursor, "windowType")),
            _cursor.getString(getColumnIndexOrThrow(_cursor, "imagePath")),
            _cursor.getString(getColumnIndexOrThrow(_cursor, "audioPath")),
            _cursor.getString(getColumnIndexOrThrow(_cursor, "musicApp")),
            _cursor.getString(getColumnIndexOrThrow(_cursor, "theme")),
            _cursor.getInt(getColumnIndexOrThrow(_cursor, "dismissDelay")),
            _cursor.getInt(getColumnIndexOrThrow(_cursor, "popupEnable")) != 0))
      }
      return _result
    } finally {
      // There is no span in this method, so cleanup is just closing the cursor and returning the
      // statement to the pool.
      _cursor.close()
      _statement.release()
    }
  }
}
