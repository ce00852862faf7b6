/*
 * Reads and writes NormalWidgetDbData rows for NormalWidgetDao through a RoomDatabase. Each call
 * opens a Sentry child span only when a span is active, checks that it is not inside a suspending
 * transaction, and finishes its span and releases its resources in finally. Insert, delete and
 * update of whole entities go through adapters built in init, and deleteById runs a shared
 * prepared statement. Each of these writes gets its own transaction. The two lookups read a cursor
 * and build a NormalWidgetDbData from the first row through its constructor.
 */
package app.widget.dao

import android.database.Cursor

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

import app.widget.data.NormalWidgetDbData

import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus

/**
 * The constructor's database is kept in __db and also passed to each adapter and to the shared
 * delete statement in init.
 */
@Suppress("UNCHECKED_CAST")
internal class NormalWidgetDaoImpl(
  __db: RoomDatabase
) : NormalWidgetDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfNormalWidgetDBData: EntityInsertAdapter

  private val __deleteAdapterOfNormalWidgetDBData: WidgetEntityUpdateAdapter

  private val __updateAdapterOfNormalWidgetDBData: WidgetEntityUpdateAdapter

  /**
   * Only deleteById acquires and releases this statement.
   */
  private val __preparedStmtOfDeleteById: SharedStatement
  init {
    this.__db = __db
    // The shared adapter and statement classes pick their SQL by the given index.
    this.__insertAdapterOfNormalWidgetDBData = EntityInsertAdapter(__db, 27)
    this.__deleteAdapterOfNormalWidgetDBData = WidgetEntityUpdateAdapter(__db, 17)
    this.__updateAdapterOfNormalWidgetDBData = WidgetEntityUpdateAdapter(__db, 18)
    this.__preparedStmtOfDeleteById = SharedStatement(__db, 22)
  }

  /**
   * Looks up one row by id and returns null when the cursor is empty.
   */
  public override fun findById(id: Int): NormalWidgetDbData? {
    val _sentry_tracer: ISpan? = Sentry.getSpan()
    val _sentry_span: ISpan? = if (_sentry_tracer !== null) _sentry_tracer.startChild("db.sql.room",
        "io.belvinor.android.box.db.dao.NormalWidgetDao") else null
    val _sql: String = "SELECT * FROM NormalWidgetDBData where id = ?"
    // Takes a pooled query with one bind slot. The Int id is widened to Long for bindLong.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Columns are located by name, and each lookup throws if its column is missing from the
      // result.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfFamily: Int = getColumnIndexOrThrow(_cursor, "family")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfPattern: Int = getColumnIndexOrThrow(_cursor, "pattern")
      val _cursorIndexOfExtraField: Int = getColumnIndexOrThrow(_cursor, "extraField")
      val _result: NormalWidgetDbData?
      if (_cursor.moveToFirst()) {
        // The object is built through its constructor, so every column is read before it exists.
        // name is read without a null check, while pattern and extraField turn SQL NULL into null.
        _result = NormalWidgetDbData(
            id = _cursor.getInt(_cursorIndexOfId),
            family = _cursor.getString(_cursorIndexOfFamily),
            type = _cursor.getString(_cursorIndexOfType),
            name = _cursor.getString(_cursorIndexOfName),
            pattern = if (_cursor.isNull(_cursorIndexOfPattern)) {
              null
            } else {
              _cursor.getString(_cursorIndexOfPattern)
            },
            extraField = if (_cursor.isNull(_cursorIndexOfExtraField)) {
              null
            } else {
              _cursor.getString(_cursorIndexOfExtraField)
            },
        )
      } else {
        _result = null
      }
      return _result
    } finally {
      // Closes the cursor, finishes the span, then returns the query to the pool, whether the
      // mapping succeeded or threw.
      _cursor.close()
      _sentry_span?.finish()
      _statement.release()
    }
  }

  /**
   * The first row of this type and family, or null when none exists.
   */
  public override fun findByType(type: String, family: String): NormalWidgetDbData? {
    val _sentry_tracer: ISpan? = Sentry.getSpan()
    val _sentry_span: ISpan? = if (_sentry_tracer !== null) _sentry_tracer.startChild("db.sql.room",
        "io.belvinor.android.box.db.dao.NormalWidgetDao") else null
    val _sql: String = "SELECT * FROM NormalWidgetDBData where type = ? and family = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    // Slot 1 takes type and slot 2 takes family, matching the placeholder order in _sql.
    _statement.bindString(1, type)
    _statement.bindString(2, family)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfFamily: Int = getColumnIndexOrThrow(_cursor, "family")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfPattern: Int = getColumnIndexOrThrow(_cursor, "pattern")
      val _cursorIndexOfExtraField: Int = getColumnIndexOrThrow(_cursor, "extraField")
      // The if expression is the returned value. The finally block still runs after it is
      // computed, so the cursor and query are cleaned up on both the found and the null path.
      return if (_cursor.moveToFirst()) {
        NormalWidgetDbData(
            id = _cursor.getInt(_cursorIndexOfId),
            family = _cursor.getString(_cursorIndexOfFamily),
            type = _cursor.getString(_cursorIndexOfType),
            name = _cursor.getString(_cursorIndexOfName),
            pattern = if (_cursor.isNull(_cursorIndexOfPattern)) null else _cursor.getString(_cursorIndexOfPattern),
            extraField = if (_cursor.isNull(_cursorIndexOfExtraField)) null else _cursor.getString(_cursorIndexOfExtraField),
        )
      } else {
        null
      }
    } finally {
      _cursor.close()
      _sentry_span?.finish()
      _statement.release()
    }
  }

  /**
   * Deletes the given entities in one transaction. If handleMultiple throws,
   * setTransactionSuccessful is skipped and endTransaction rolls the work back.
   */
  public override fun delete(vararg widgets: NormalWidgetDbData): Int {
    val _sentry_tracer: ISpan? = Sentry.getSpan()
    val _sentry_span: ISpan? = if (_sentry_tracer !== null) _sentry_tracer.startChild("db.sql.room",
        "io.belvinor.android.box.db.dao.NormalWidgetDao") else null
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Int = __deleteAdapterOfNormalWidgetDBData.handleMultiple(widgets)
      __db.setTransactionSuccessful()
      _sentry_span?.setStatus(SpanStatus.OK)
      return _result
    } finally {
      __db.endTransaction()
      _sentry_span?.finish()
    }
  }

  /**
   * Inserts one entity in its own transaction and returns the Long from insertAndReturnId. A
   * failure ends the transaction without commit.
   */
  public override fun insert(localWidget: NormalWidgetDbData): Long {
    val _sentry_tracer: ISpan? = Sentry.getSpan()
    val _sentry_span: ISpan? = if (_sentry_tracer !== null) _sentry_tracer.startChild("db.sql.room",
        "io.belvinor.android.box.db.dao.NormalWidgetDao") else null
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Long = __insertAdapterOfNormalWidgetDBData.insertAndReturnId(localWidget)
      __db.setTransactionSuccessful()
      _sentry_span?.setStatus(SpanStatus.OK)
      return _result
    } finally {
      __db.endTransaction()
      _sentry_span?.finish()
    }
  }

  /**
   * Uses the same steps as delete but through the update adapter, and returns that adapter's Int
   * result.
   */
  public override fun update(vararg widgets: NormalWidgetDbData): Int {
    val _sentry_tracer: ISpan? = Sentry.getSpan()
    val _sentry_span: ISpan? = if (_sentry_tracer !== null) _sentry_tracer.startChild("db.sql.room",
        "io.belvinor.android.box.db.dao.NormalWidgetDao") else null
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Int = __updateAdapterOfNormalWidgetDBData.handleMultiple(widgets)
      __db.setTransactionSuccessful()
      _sentry_span?.setStatus(SpanStatus.OK)
      return _result
    } finally {
      __db.endTransaction()
      _sentry_span?.finish()
    }
  }

  /**
   * Binds id into the shared statement, runs it in a transaction and returns executeUpdateDelete's
   * count: 1 when one row was affected, 0 when none matched.
   */
  public override fun deleteById(id: Int): Int {
    val _sentry_tracer: ISpan? = Sentry.getSpan()
    val _sentry_span: ISpan? = if (_sentry_tracer !== null) _sentry_tracer.startChild("db.sql.room",
        "io.belvinor.android.box.db.dao.NormalWidgetDao") else null
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, id.toLong())
    // The outer try releases the shared statement even if beginTransaction throws. The inner
    // finally ends the transaction and the span first.
    try {
      __db.beginTransaction()
      try {
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        _sentry_span?.setStatus(SpanStatus.OK)
        return _result
      } finally {
        __db.endTransaction()
        _sentry_span?.finish()
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt)
    }
  }
}
