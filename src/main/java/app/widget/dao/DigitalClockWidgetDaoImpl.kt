/*
 * Reads and writes digital clock widget rows through Room. Insert and update are suspend functions
 * that hand transaction objects, built with this instance, to CoroutinesRoom.execute. Reading by
 * id has a suspend form (query) and a blocking form (findById), and both use the same SELECT. The
 * database and the adapters are set once in init and exposed as fields, so helper objects that
 * receive this instance can reach them, as CircleFolderWidgetQuery does with __db.
 */
package app.widget.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import app.widget.data.DigitalClockWidgetDbData
import io.sentry.ISpan
import io.sentry.Sentry

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DigitalClockWidgetDaoImpl(
  database: RoomDatabase,
) : DigitalClockWidgetDao {
  @JvmField
  public val __db: RoomDatabase

  @JvmField
  public val __insertAdapterOfDigitalClockWidgetDbData: EntityInsertAdapter

  @JvmField
  public val __updateAdapterOfDigitalClockWidgetDbData: WidgetEntityDeletionOrUpdateAdapter

  init {
    this.__db = database
    this.__insertAdapterOfDigitalClockWidgetDbData = EntityInsertAdapter(database, 10)
    this.__updateAdapterOfDigitalClockWidgetDbData = WidgetEntityDeletionOrUpdateAdapter(database, 17)
  }

  /**
   * The true argument asks CoroutinesRoom to run the callable inside a transaction; the Long
   * returned is whatever DigitalClockWidgetInsertTransaction yields.
   */
  public override suspend fun insert(widget: DigitalClockWidgetDbData): Long = CoroutinesRoom.execute(__db,
      true, DigitalClockWidgetInsertTransaction(this, widget))

  public override suspend fun update(widget: DigitalClockWidgetDbData) {
    CoroutinesRoom.execute(__db, true, DigitalClockWidgetUpdateTransaction(this, widget))
  }

  public override suspend fun query(id: Int): DigitalClockWidgetDbData? {
    val _sql: String = "SELECT * FROM DigitalClockWidgetDbData where id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // SQLite parameters are one-based, so the single placeholder is bound at index 1; for example,
    // id 5 is bound as 5L.
    _statement.bindLong(_argIndex, id.toLong())
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // The false argument means no transaction is opened for this read. The cancellation signal
    // lets a cancelled coroutine abort the query. The statement is not released here because it is
    // passed to DigitalClockWidgetQuery.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        DigitalClockWidgetQuery(this, _statement))
  }

  public override fun findById(id: Int): DigitalClockWidgetDbData? {
    val _spanRecord: ISpan? = Sentry.getSpan()
        ?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.DigitalClockWidgetDao")
    val _sql: String = "SELECT * FROM DigitalClockWidgetDbData where id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id.toLong())
    // This throws if the calling thread is inside a suspending transaction, so the blocking read
    // cannot run inside a coroutine transaction.
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfTheme: Int = getColumnIndexOrThrow(_cursor, "theme")
      val _result: DigitalClockWidgetDbData?
      if (_cursor.moveToFirst()) {
        val _tmpId: Int
        _tmpId = _cursor.getInt(_cursorIndexOfId)
        val _tmpTheme: Int
        _tmpTheme = _cursor.getInt(_cursorIndexOfTheme)
        _result = DigitalClockWidgetDbData(_tmpId,_tmpTheme)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _spanRecord?.finish()
      _statement.release()
    }
  }
}
