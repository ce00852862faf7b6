/*
 * Reads and writes MyLocalWidget rows through a RoomDatabase, and wraps each call in a Sentry
 * child span when a span is already active. Whole entities are inserted, deleted and updated
 * through adapter objects built once in init. updateName binds values into a shared statement, and
 * deleteByType compiles its own statement on each call. Each write runs in its own transaction, so
 * an exception rolls it back. The two lookups bind type plus one more key into a pooled
 * RoomSQLiteQuery and map only the first matching row into a new MyLocalWidget.
 */
package app.widget.dao

import android.database.Cursor

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

import app.widget.data.MyLocalWidget

import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus

/**
 * Implements ConfigDaoBase. The constructor's database is stored privately in __db for the methods
 * below and also exposed as database.
 */
@Suppress("UNCHECKED_CAST")
class LocalWidgetDaoImpl(
  __db: RoomDatabase
) : ConfigDaoBase {
  /**
   * init passes this same instance to every adapter and shared statement.
   */
  private val __db: RoomDatabase

  /** The database, for the list queries that run against it outside this class. */
  @JvmField
  val database: RoomDatabase = __db

  /**
   * Used by insert. It is built once and reused by every call.
   */
  private val __insertAdapterOfMyLocalWidget: EntityInsertAdapter

  private val __deleteAdapterOfMyLocalWidget: WidgetEntityUpdateAdapter

  private val __updateAdapterOfMyLocalWidget: WidgetEntityUpdateAdapter

  private val __preparedStmtOfDelete: SharedStatement

  /**
   * updateName takes it with acquire and gives it back with release.
   */
  private val __preparedStmtOfUpdateName: SharedStatement

  private val __preparedStmtOfClear: SharedStatement
  init {
    this.__db = __db
    // The shared adapter and statement classes pick their SQL by the given index.
    this.__insertAdapterOfMyLocalWidget = EntityInsertAdapter(__db, 26)
    this.__deleteAdapterOfMyLocalWidget = WidgetEntityUpdateAdapter(__db, 15)
    this.__updateAdapterOfMyLocalWidget = WidgetEntityUpdateAdapter(__db, 16)
    this.__preparedStmtOfDelete = SharedStatement(__db, 19)
    this.__preparedStmtOfUpdateName = SharedStatement(__db, 20)
    this.__preparedStmtOfClear = SharedStatement(__db, 21)
  }

  /**
   * Deletes the given entities in one transaction and returns the Int reported by the delete
   * adapter's handleMultiple. An empty vararg still opens and commits a transaction.
   */
  public override fun delete(vararg widgets: MyLocalWidget): Int {
    // Sentry.getSpan returns the active span or null. When it is null, no child span is created
    // and every later ?. call on _sentry_span is skipped.
    val _sentry_tracer: ISpan? = Sentry.getSpan()
    val _sentry_span: ISpan? = if (_sentry_tracer !== null) _sentry_tracer.startChild("db.sql.room",
        "io.belvinor.android.box.db.dao.MyLocalWidgetDao") else null
    // Room throws here if the calling thread is inside a suspending transaction, where this
    // blocking path must not run.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Int = __deleteAdapterOfMyLocalWidget.handleMultiple(widgets)
      // endTransaction in finally commits only if this line was reached. If the adapter throws,
      // the delete is rolled back.
      __db.setTransactionSuccessful()
      // OK is set only on the success path. When an exception escapes, finally finishes the span
      // without a status.
      _sentry_span?.setStatus(SpanStatus.OK)
      return _result
    } finally {
      __db.endTransaction()
      _sentry_span?.finish()
    }
  }

  /**
   * Inserts one entity in its own transaction and returns the Long that insertAndReturnId reports.
   */
  public override fun insert(localWidget: MyLocalWidget): Long {
    val _sentry_tracer: ISpan? = Sentry.getSpan()
    val _sentry_span: ISpan? = if (_sentry_tracer !== null) _sentry_tracer.startChild("db.sql.room",
        "io.belvinor.android.box.db.dao.MyLocalWidgetDao") else null
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Long = __insertAdapterOfMyLocalWidget.insertAndReturnId(localWidget)
      __db.setTransactionSuccessful()
      _sentry_span?.setStatus(SpanStatus.OK)
      return _result
    } finally {
      __db.endTransaction()
      _sentry_span?.finish()
    }
  }

  /**
   * Uses the same transaction and span steps as delete, but through the update adapter. The Int
   * result is whatever that adapter's handleMultiple returns.
   */
  public override fun update(vararg widgets: MyLocalWidget): Int {
    val _sentry_tracer: ISpan? = Sentry.getSpan()
    val _sentry_span: ISpan? = if (_sentry_tracer !== null) _sentry_tracer.startChild("db.sql.room",
        "io.belvinor.android.box.db.dao.MyLocalWidgetDao") else null
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Int = __updateAdapterOfMyLocalWidget.handleMultiple(widgets)
      __db.setTransactionSuccessful()
      _sentry_span?.setStatus(SpanStatus.OK)
      return _result
    } finally {
      __db.endTransaction()
      _sentry_span?.finish()
    }
  }

  /**
   * Returns the row whose type and widgetDataId match, or null. If several rows match, only the
   * first row the cursor yields is used.
   */
  public fun findByTypeAndDataId(dataId: Int, widgetType: String): MyLocalWidget? {
    val _sentry_tracer: ISpan? = Sentry.getSpan()
    val _sentry_span: ISpan? = if (_sentry_tracer !== null) _sentry_tracer.startChild("db.sql.room",
        "io.belvinor.android.box.db.dao.MyLocalWidgetDao") else null
    val _sql: String =
        "SELECT * FROM MyLocalWidget where type = ? and widgetDataId = ?"
    // Takes a pooled query object with two bind slots. It must go back to the pool through
    // release, which happens last in finally.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    // Slot 1 takes type and slot 2 takes widgetDataId, following the placeholder order in _sql.
    // This is the reverse of the parameter order.
    _statement.bindString(_argIndex, widgetType)
    _argIndex = 2
    _statement.bindLong(_argIndex, dataId.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Columns are found by name, so the mapping does not depend on the column order of SELECT *.
      // Each lookup throws if its column is absent.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfFamily: Int = getColumnIndexOrThrow(_cursor, "family")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfWidgetDataId: Int = getColumnIndexOrThrow(_cursor, "widgetDataId")
      val _cursorIndexOfWidgetStyleId: Int = getColumnIndexOrThrow(_cursor, "widgetStyleId")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfPattern: Int = getColumnIndexOrThrow(_cursor, "pattern")
      val _result: MyLocalWidget?
      if (_cursor.moveToFirst()) {
        _result = MyLocalWidget().apply {
          id = _cursor.getInt(_cursorIndexOfId)
          family = _cursor.getString(_cursorIndexOfFamily)
          type = _cursor.getString(_cursorIndexOfType)
          widgetDataId = _cursor.getInt(_cursorIndexOfWidgetDataId)
          widgetStyleId = _cursor.getInt(_cursorIndexOfWidgetStyleId)
          // Only name and pattern are checked for SQL NULL. The other text columns go straight to
          // getString.
          name = if (_cursor.isNull(_cursorIndexOfName)) {
            null
          } else {
            _cursor.getString(_cursorIndexOfName)
          }
          pattern = if (_cursor.isNull(_cursorIndexOfPattern)) {
            null
          } else {
            _cursor.getString(_cursorIndexOfPattern)
          }
        }
      } else {
        _result = null
      }
      return _result
    } finally {
      // Cleanup runs in this order: close the cursor, finish the span, then release the query back
      // to the pool.
      _cursor.close()
      _sentry_span?.finish()
      _statement.release()
    }
  }

  /**
   * Works like findByTypeAndDataId but is keyed on type and family, both bound as strings. Slot 1
   * is type and slot 2 is family.
   */
  public fun findByTypeAndFamily(widgetType: String, family: String): MyLocalWidget? {
    val _sentry_tracer: ISpan? = Sentry.getSpan()
    val _sentry_span: ISpan? = if (_sentry_tracer !== null) _sentry_tracer.startChild("db.sql.room",
        "io.belvinor.android.box.db.dao.MyLocalWidgetDao") else null
    val _sql: String =
        "SELECT * FROM MyLocalWidget where type = ? and family = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, widgetType)
    _argIndex = 2
    _statement.bindString(_argIndex, family)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfFamily: Int = getColumnIndexOrThrow(_cursor, "family")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfWidgetDataId: Int = getColumnIndexOrThrow(_cursor, "widgetDataId")
      val _cursorIndexOfWidgetStyleId: Int = getColumnIndexOrThrow(_cursor, "widgetStyleId")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfPattern: Int = getColumnIndexOrThrow(_cursor, "pattern")
      val _result: MyLocalWidget?
      if (_cursor.moveToFirst()) {
        _result = MyLocalWidget().apply {
          id = _cursor.getInt(_cursorIndexOfId)
          // this.family is required here. Inside apply, a plain family would resolve to the
          // method's parameter, not the entity property.
          this.family = _cursor.getString(_cursorIndexOfFamily)
          type = _cursor.getString(_cursorIndexOfType)
          widgetDataId = _cursor.getInt(_cursorIndexOfWidgetDataId)
          widgetStyleId = _cursor.getInt(_cursorIndexOfWidgetStyleId)
          name = if (_cursor.isNull(_cursorIndexOfName)) {
            null
          } else {
            _cursor.getString(_cursorIndexOfName)
          }
          pattern = if (_cursor.isNull(_cursorIndexOfPattern)) {
            null
          } else {
            _cursor.getString(_cursorIndexOfPattern)
          }
        }
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _sentry_span?.finish()
      _statement.release()
    }
  }

  /** Deletes every row of this type and family; returns how many went. */
  public fun deleteByType(widgetType: String, family: String): Int {
    val _sentry_tracer: ISpan? = Sentry.getSpan()
    val _sentry_span: ISpan? = if (_sentry_tracer !== null) _sentry_tracer.startChild("db.sql.room",
        "io.belvinor.android.box.db.dao.MyLocalWidgetDao") else null
    __db.assertNotSuspendingTransaction()
    // The statement is compiled fresh on each call rather than taken from a shared one, so finally
    // closes it instead of releasing it.
    val _stmt: SupportSQLiteStatement = __db.compileStatement("DELETE FROM MyLocalWidget where type = ? and family = ?")
    _stmt.bindString(1, widgetType)
    _stmt.bindString(2, family)
    __db.beginTransaction()
    try {
      // executeUpdateDelete returns the number of rows affected. Three matching rows return 3. No
      // match returns 0, and the transaction still commits.
      val _result: Int = _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
      _sentry_span?.setStatus(SpanStatus.OK)
      return _result
    } finally {
      __db.endTransaction()
      _sentry_span?.finish()
      _stmt.close()
    }
  }

  /**
   * Binds name, widgetType and widgetDataId into slots 1 to 3 of the shared statement and returns
   * the affected-row count from executeUpdateDelete. The slot order differs from the parameter
   * order.
   */
  public fun updateName(
    widgetDataId: Int,
    widgetType: String,
    name: String?,
  ): Int {
    val _sentry_tracer: ISpan? = Sentry.getSpan()
    val _sentry_span: ISpan? = if (_sentry_tracer !== null) _sentry_tracer.startChild("db.sql.room",
        "io.belvinor.android.box.db.dao.MyLocalWidgetDao") else null
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateName.acquire()
    var _argIndex: Int = 1
    // A null name is bound as SQL NULL, because bindString takes only a non-null String.
    if (name == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, name)
    }
    _argIndex = 2
    _stmt.bindString(_argIndex, widgetType)
    _argIndex = 3
    _stmt.bindLong(_argIndex, widgetDataId.toLong())
    // This outer try makes sure the statement is released even if beginTransaction itself throws.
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
      __preparedStmtOfUpdateName.release(_stmt)
    }
  }
}
