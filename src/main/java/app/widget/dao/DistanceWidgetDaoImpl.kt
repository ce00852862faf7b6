/*
 * Reads and writes DistanceWidgetDbData rows through a RoomDatabase as the DistanceWidgetDao
 * implementation. The constructor builds one insert adapter and two delete/update adapters over
 * the same database, and every later write reuses them. Each write opens a blocking Room
 * transaction, passes the rows to its adapter and commits. findById and getAll run a SELECT and
 * turn each cursor row into a DistanceWidgetDbData, decoding the user column from JSON, then close
 * the cursor and release the statement. When a Sentry span is active on the current scope, each
 * method wraps its work in a child span with the operation db.sql.room.
 */
package app.widget.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.explore3.JsonConverter
import app.widget.data.DistanceWidgetDbData
import io.belvinor.android.box.data.User
import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus

@Suppress("UNCHECKED_CAST")
public class DistanceWidgetDaoImpl(
  __db: RoomDatabase,
) : DistanceWidgetDao {
  /**
   * The database used by the adapters and by every query and transaction below; init sets it once
   * from the constructor argument.
   */
  public val __db: RoomDatabase

  public val __insertionAdapterOfDistanceWidgetDbData: EntityInsertAdapter

  public val __deleteAdapterOfDistanceWidgetDbData: WidgetEntityDeletionOrUpdateAdapter

  public val __updateAdapterOfDistanceWidgetDbData: WidgetEntityDeletionOrUpdateAdapter
  /**
   * The adapters are created once per instance and reused by every insert, delete and update call.
   * All of them are bound to the same database that the reads use.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfDistanceWidgetDbData = EntityInsertAdapter(__db, this, 11)
    this.__deleteAdapterOfDistanceWidgetDbData = WidgetEntityDeletionOrUpdateAdapter(__db, 18)
    this.__updateAdapterOfDistanceWidgetDbData = WidgetEntityDeletionOrUpdateAdapter(__db, this, 19)
    SharedStatement(__db, 6)
  }

  public override fun insert(localWidget: DistanceWidgetDbData): Long {
    // Sentry.getSpan returns the span active on the current scope, or null. With null, _childSpan
    // stays null, every span call below is skipped and the write runs untraced.
    val _span: ISpan? = Sentry.getSpan()
    val _childSpan: ISpan? = _span?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.DistanceWidgetDao")
    // Room throws here if this blocking call is made inside a suspending transaction, because the
    // begin/end pair below is the blocking form.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // If the adapter throws, setTransactionSuccessful is never reached. endTransaction in
      // finally then rolls the insert back, and the span finishes without an OK status.
      val _result: Long = __insertionAdapterOfDistanceWidgetDbData.insertAndReturnId(localWidget)
      __db.setTransactionSuccessful()
      _childSpan?.setStatus(SpanStatus.OK)
      return _result
    } finally {
      // Runs on both paths: it commits when the transaction was marked successful and rolls back
      // otherwise. The span is finished only after the transaction has ended.
      __db.endTransaction()
      _childSpan?.finish()
    }
  }

  /**
   * Deletes all the given rows inside one transaction, so either all of the adapter's work commits
   * or none of it does. The returned count is 0 plus the result of handleMultiple. A call with no
   * arguments still opens and commits a transaction.
   */
  public override fun delete(vararg widgets: DistanceWidgetDbData): Int {
    val _span: ISpan? = Sentry.getSpan()
    val _childSpan: ISpan? = _span?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.DistanceWidgetDao")
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      var _result: Int = 0
      _result += __deleteAdapterOfDistanceWidgetDbData.handleMultiple(widgets)
      __db.setTransactionSuccessful()
      _childSpan?.setStatus(SpanStatus.OK)
      return _result
    } finally {
      __db.endTransaction()
      _childSpan?.finish()
    }
  }

  /**
   * Follows the same rule as delete: all the given rows are updated together in one transaction or
   * not at all, and the adapter's count is returned.
   */
  public override fun update(vararg widgets: DistanceWidgetDbData): Int {
    val _span: ISpan? = Sentry.getSpan()
    val _childSpan: ISpan? = _span?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.DistanceWidgetDao")
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      var _result: Int = 0
      _result += __updateAdapterOfDistanceWidgetDbData.handleMultiple(widgets)
      __db.setTransactionSuccessful()
      _childSpan?.setStatus(SpanStatus.OK)
      return _result
    } finally {
      __db.endTransaction()
      _childSpan?.finish()
    }
  }

  public override fun findById(id: Int): DistanceWidgetDbData? {
    val _span: ISpan? = Sentry.getSpan()
    val _childSpan: ISpan? = _span?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.DistanceWidgetDao")
    // The statement comes from Room's pool, sized for one bind argument. It is released in finally
    // so the pool can reuse it.
    val _statement: RoomSQLiteQuery = acquire("SELECT * FROM DistanceWidgetDbData where id = ?", 1)
    var _argIndex: Int = 1
    // SQLite bind positions start at 1. The Int id is widened to Long for bindLong, so id 7 binds
    // as 7L.
    _statement.bindLong(_argIndex, id.toLong())
    __db.assertNotSuspendingTransaction()
    // Runs the query without result sorting and with no cancellation signal. The cursor it returns
    // is closed in finally.
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // SELECT * gives no fixed column order, so each index is looked up by name. A missing column
      // throws IllegalArgumentException before any row is read.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _columnIndexOfLng: Int = getColumnIndexOrThrow(_cursor, "lng")
      val _columnIndexOfLat: Int = getColumnIndexOrThrow(_cursor, "lat")
      val _columnIndexOfTheme: Int = getColumnIndexOrThrow(_cursor, "theme")
      val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_cursor, "distance")
      val _columnIndexOfUser: Int = getColumnIndexOrThrow(_cursor, "user")
      val _columnIndexOfCustomNickname: Int = getColumnIndexOrThrow(_cursor, "customNickname")
      // Only the first row is read. If no row matches the id, moveToFirst returns false and the
      // method returns null.
      val _result: DistanceWidgetDbData?
      if (_cursor.moveToFirst()) {
        val _tmpId: Int
        _tmpId = _cursor.getInt(_columnIndexOfId)
        // Each nullable REAL column is checked with isNull first, so a SQL NULL becomes null
        // rather than a number from getDouble. lat and distance follow the same rule.
        val _tmpLng: Double?
        if (_cursor.isNull(_columnIndexOfLng)) {
          _tmpLng = null
        } else {
          _tmpLng = _cursor.getDouble(_columnIndexOfLng)
        }
        val _tmpLat: Double?
        if (_cursor.isNull(_columnIndexOfLat)) {
          _tmpLat = null
        } else {
          _tmpLat = _cursor.getDouble(_columnIndexOfLat)
        }
        val _tmpTheme: Int
        _tmpTheme = _cursor.getInt(_columnIndexOfTheme)
        val _tmpDistance: Double?
        if (_cursor.isNull(_columnIndexOfDistance)) {
          _tmpDistance = null
        } else {
          _tmpDistance = _cursor.getDouble(_columnIndexOfDistance)
        }
        val _tmp = _cursor.getString(_columnIndexOfUser)
        // The user column holds JSON text that JsonConverter decodes. If the result is not a User,
        // including a null result, the cast throws and the whole lookup fails.
        val _tmpUser: User = JsonConverter.fromJson(User::class.java, _tmp) as User
        val _tmpCustomNickname = _cursor.getString(_columnIndexOfCustomNickname)
        _result = DistanceWidgetDbData(_tmpId, _tmpLng, _tmpLat, _tmpTheme, _tmpDistance, _tmpUser, _tmpCustomNickname)
      } else {
        _result = null
      }
      return _result
    } finally {
      // Cleanup runs in this order: close the cursor, finish the span, then return the statement
      // to Room's pool. Read spans never receive an OK status.
      _cursor.close()
      _childSpan?.finish()
      _statement.release()
    }
  }

  public override fun getAll(): ArrayList<DistanceWidgetDbData> {
    val _span: ISpan? = Sentry.getSpan()
    val _childSpan: ISpan? = _span?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.DistanceWidgetDao")
    // The columns are aliased in a fixed order, so the indices below are constants instead of name
    // lookups. Adding or moving a column in this SELECT means renumbering them, for example
    // customNickname is index 6.
    val _statement: RoomSQLiteQuery = acquire("SELECT `DistanceWidgetDbData`.`id` AS `id`, `DistanceWidgetDbData`.`lng` AS `lng`, `DistanceWidgetDbData`.`lat` AS `lat`, `DistanceWidgetDbData`.`theme` AS `theme`, `DistanceWidgetDbData`.`distance` AS `distance`, `DistanceWidgetDbData`.`user` AS `user`, `DistanceWidgetDbData`.`customNickname` AS `customNickname` FROM DistanceWidgetDbData", 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _columnIndexOfId: Int = 0
      val _columnIndexOfLng: Int = 1
      val _columnIndexOfLat: Int = 2
      val _columnIndexOfTheme: Int = 3
      val _columnIndexOfDistance: Int = 4
      val _columnIndexOfUser: Int = 5
      val _columnIndexOfCustomNickname: Int = 6
      // The list is presized to the cursor's row count. An empty table gives an empty list, not
      // null.
      val _result: ArrayList<DistanceWidgetDbData> = ArrayList<DistanceWidgetDbData>(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item: DistanceWidgetDbData
        val _tmpId: Int
        _tmpId = _cursor.getInt(_columnIndexOfId)
        val _tmpLng: Double?
        if (_cursor.isNull(_columnIndexOfLng)) {
          _tmpLng = null
        } else {
          _tmpLng = _cursor.getDouble(_columnIndexOfLng)
        }
        val _tmpLat: Double?
        if (_cursor.isNull(_columnIndexOfLat)) {
          _tmpLat = null
        } else {
          _tmpLat = _cursor.getDouble(_columnIndexOfLat)
        }
        val _tmpTheme: Int
        _tmpTheme = _cursor.getInt(_columnIndexOfTheme)
        val _tmpDistance: Double?
        if (_cursor.isNull(_columnIndexOfDistance)) {
          _tmpDistance = null
        } else {
          _tmpDistance = _cursor.getDouble(_columnIndexOfDistance)
        }
        val _tmp = _cursor.getString(_columnIndexOfUser)
        // Uses the same JSON decode and cast as findById, so a single undecodable user value makes
        // the whole getAll call throw.
        val _tmpUser: User = JsonConverter.fromJson(User::class.java, _tmp) as User
        val _tmpCustomNickname = _cursor.getString(_columnIndexOfCustomNickname)
        _item = DistanceWidgetDbData(_tmpId, _tmpLng, _tmpLat, _tmpTheme, _tmpDistance, _tmpUser, _tmpCustomNickname)
        _result.add(_item)
      }
      return _result
    } finally {
      // Uses the same cleanup order as findById. The statement goes back to the pool only after
      // the cursor is closed.
      _cursor.close()
      _childSpan?.finish()
      _statement.release()
    }
  }
}
