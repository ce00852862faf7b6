/*
 * Persists RenleVelWidgetDbData rows, each holding an id, a count, a maxCount and an optional
 * nextRecoverAt value, through a RoomDatabase. The constructor builds the write adapters once.
 * insert, delete and update each wrap a single adapter call in a blocking transaction, which
 * commits only when that call returns. getAll and findById read rows through a pooled statement
 * and map them field by field. Both then close the cursor and release the statement in finally.
 * When a Sentry span is active, each method runs inside a child span with the operation
 * db.sql.room.
 */
package app.widget.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.widget.data.RenleVelWidgetDbData
import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus

/**
 * Room DAO for RenleVelWidgetDbData, with a bulk read and a lookup by id in addition to the
 * writes.
 */
@Suppress("UNCHECKED_CAST")
public class RenleVelWidgetDaoImpl(
  __db: RoomDatabase,
) : RenleVelWidgetDao {
  public val __db: RoomDatabase

  public val __insertionAdapterOfRenleVelWidgetDbData: EntityInsertAdapter

  public val __deleteAdapterOfRenleVelWidgetDbData: WidgetEntityDeletionOrUpdateAdapter

  public val __updateAdapterOfRenleVelWidgetDbData: WidgetEntityDeletionOrUpdateAdapter
  init {
    this.__db = __db
    // The adapters are built once on the same database and reused for every write this instance
    // makes.
    this.__insertionAdapterOfRenleVelWidgetDbData = EntityInsertAdapter(__db, 12)
    this.__deleteAdapterOfRenleVelWidgetDbData = WidgetEntityDeletionOrUpdateAdapter(__db, 20)
    this.__updateAdapterOfRenleVelWidgetDbData = WidgetEntityDeletionOrUpdateAdapter(__db, 21)
    SharedStatement(__db, 7)
  }

  public override fun insert(localWidget: RenleVelWidgetDbData): Long {
    val _span: ISpan? = Sentry.getSpan()
    val _childSpan: ISpan? = _span?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.RenleVelWidgetDao")
    // Room throws here if the call is made inside a suspending transaction, because the
    // transaction calls below are the blocking form.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // If the adapter throws, the transaction is never marked successful. endTransaction then
      // rolls it back, and the span ends without an OK status.
      val _result: Long = __insertionAdapterOfRenleVelWidgetDbData.insertAndReturnId(localWidget)
      __db.setTransactionSuccessful()
      _childSpan?.setStatus(SpanStatus.OK)
      return _result
    } finally {
      __db.endTransaction()
      _childSpan?.finish()
    }
  }

  /**
   * One transaction covers every given row, so a failure part way rolls back all of the deletions.
   * The result is 0 plus the adapter's handleMultiple count.
   */
  public override fun delete(vararg widgets: RenleVelWidgetDbData): Int {
    val _span: ISpan? = Sentry.getSpan()
    val _childSpan: ISpan? = _span?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.RenleVelWidgetDao")
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      var _result: Int = 0
      _result += __deleteAdapterOfRenleVelWidgetDbData.handleMultiple(widgets)
      __db.setTransactionSuccessful()
      _childSpan?.setStatus(SpanStatus.OK)
      return _result
    } finally {
      __db.endTransaction()
      _childSpan?.finish()
    }
  }

  /**
   * Updates every given row in a single transaction, with the same all-or-nothing rule and count
   * as delete.
   */
  public override fun update(vararg widgets: RenleVelWidgetDbData): Int {
    val _span: ISpan? = Sentry.getSpan()
    val _childSpan: ISpan? = _span?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.RenleVelWidgetDao")
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      var _result: Int = 0
      _result += __updateAdapterOfRenleVelWidgetDbData.handleMultiple(widgets)
      __db.setTransactionSuccessful()
      _childSpan?.setStatus(SpanStatus.OK)
      return _result
    } finally {
      __db.endTransaction()
      _childSpan?.finish()
    }
  }

  public override fun getAll(): ArrayList<RenleVelWidgetDbData> {
    val _span: ISpan? = Sentry.getSpan()
    val _childSpan: ISpan? = _span?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.RenleVelWidgetDao")
    // Explicit aliases fix the column order, so the indices below are the constants 0 to 3.
    // Changing this SELECT means renumbering them, for example nextRecoverAt is index 3.
    val _statement: RoomSQLiteQuery = acquire("SELECT `RenleVelWidgetDbData`.`id` AS `id`, `RenleVelWidgetDbData`.`count` AS `count`, `RenleVelWidgetDbData`.`maxCount` AS `maxCount`, `RenleVelWidgetDbData`.`nextRecoverAt` AS `nextRecoverAt` FROM RenleVelWidgetDbData", 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _columnIndexOfId: Int = 0
      val _columnIndexOfCount: Int = 1
      val _columnIndexOfMaxCount: Int = 2
      val _columnIndexOfNextRecoverAt: Int = 3
      // The list is presized to the row count. An empty table yields an empty list, never null.
      val _result: ArrayList<RenleVelWidgetDbData> = ArrayList<RenleVelWidgetDbData>(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item: RenleVelWidgetDbData
        val _tmpId: Int
        _tmpId = _cursor.getInt(_columnIndexOfId)
        val _tmpCount: Int
        _tmpCount = _cursor.getInt(_columnIndexOfCount)
        val _tmpMaxCount: Int
        _tmpMaxCount = _cursor.getInt(_columnIndexOfMaxCount)
        // nextRecoverAt is the only nullable column here. It is checked with isNull first, so a
        // SQL NULL maps to null rather than a number from getLong, while count and maxCount are
        // read directly.
        val _tmpNextRecoverAt: Long?
        if (_cursor.isNull(_columnIndexOfNextRecoverAt)) {
          _tmpNextRecoverAt = null
        } else {
          _tmpNextRecoverAt = _cursor.getLong(_columnIndexOfNextRecoverAt)
        }
        _item = RenleVelWidgetDbData(_tmpId, _tmpCount, _tmpMaxCount, _tmpNextRecoverAt)
        _result.add(_item)
      }
      return _result
    } finally {
      // Closes the cursor, finishes the span and then returns the statement to Room's pool. The
      // read span never gets an OK status.
      _cursor.close()
      _childSpan?.finish()
      _statement.release()
    }
  }

  public override fun findById(id: Int): RenleVelWidgetDbData? {
    val _span: ISpan? = Sentry.getSpan()
    val _childSpan: ISpan? = _span?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.RenleVelWidgetDao")
    // A pooled statement with one bind slot. The id is bound at position 1 as a Long, so id 3
    // binds as 3L.
    val _statement: RoomSQLiteQuery = acquire("SELECT * FROM RenleVelWidgetDbData where id = ?", 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // SELECT * gives no guaranteed column order, so each index is found by name. A missing
      // column throws before any row is read.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _columnIndexOfCount: Int = getColumnIndexOrThrow(_cursor, "count")
      val _columnIndexOfMaxCount: Int = getColumnIndexOrThrow(_cursor, "maxCount")
      val _columnIndexOfNextRecoverAt: Int = getColumnIndexOrThrow(_cursor, "nextRecoverAt")
      // Only the first matching row is mapped. If there is no row for the id, the result is null.
      val _result: RenleVelWidgetDbData?
      if (_cursor.moveToFirst()) {
        val _tmpId: Int
        _tmpId = _cursor.getInt(_columnIndexOfId)
        val _tmpCount: Int
        _tmpCount = _cursor.getInt(_columnIndexOfCount)
        val _tmpMaxCount: Int
        _tmpMaxCount = _cursor.getInt(_columnIndexOfMaxCount)
        val _tmpNextRecoverAt: Long?
        if (_cursor.isNull(_columnIndexOfNextRecoverAt)) {
          _tmpNextRecoverAt = null
        } else {
          _tmpNextRecoverAt = _cursor.getLong(_columnIndexOfNextRecoverAt)
        }
        _result = RenleVelWidgetDbData(_tmpId, _tmpCount, _tmpMaxCount, _tmpNextRecoverAt)
      } else {
        _result = null
      }
      return _result
    } finally {
      // Uses the same cleanup order as getAll. The statement is released only after its cursor is
      // closed.
      _cursor.close()
      _childSpan?.finish()
      _statement.release()
    }
  }
}
