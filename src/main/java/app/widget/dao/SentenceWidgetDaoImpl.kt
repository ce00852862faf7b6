/*
 * Reads, inserts, updates and deletes SentenceWidgetDbData rows through one RoomDatabase, opening
 * a Sentry child span for each call when a parent span is active. The constructor builds one
 * insertion adapter and two WidgetEntityUpdateAdapter instances on the same database. findById
 * runs its own bound query, while the write methods hand rows to those adapters inside a
 * transaction. Every method first asserts that it is not inside a suspending transaction, so
 * callers must not use these blocking calls there.
 */
package app.widget.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.widget.data.SentenceWidgetDbData
import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus

/**
 * The given database is stored in __db and shared by the query in findById and by all three
 * adapters.
 */
public class SentenceWidgetDaoImpl(
  `__db`: RoomDatabase,
) : SentenceDataSource {
  public val __db: RoomDatabase

  public val __insertionAdapterOfSentenceWidgetDbData: WidgetInsertionAdapter

  public val __deletionAdapterOfSentenceWidgetDbData: WidgetEntityUpdateAdapter

  public val __updateAdapterOfSentenceWidgetDbData: WidgetEntityUpdateAdapter

  /**
   * The adapters are built once here and reused by every later write call.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfSentenceWidgetDbData = WidgetInsertionAdapter(__db, 2)
    this.__deletionAdapterOfSentenceWidgetDbData = WidgetEntityUpdateAdapter(__db, 27)
    this.__updateAdapterOfSentenceWidgetDbData = WidgetEntityUpdateAdapter(__db, 28)
    SharedStatement(__db, 27)
  }

  /**
   * Returns the widget whose id matches, or null when the query yields no row; only the first row
   * is read if several come back.
   */
  public override fun findById(id: Int): SentenceWidgetDbData? {
    val sentrySpan = Sentry.getSpan()
    val parentSpan = sentrySpan
    var sentrySpan_Child_0 : ISpan? = null
    if (parentSpan != null) {
        sentrySpan_Child_0 = parentSpan.startChild("db.sql.room", "io.belvinor.android.box.db.dao.SentenceDataSource")
    }
    val _sql: String = "SELECT * FROM SentenceWidgetDbData where id = ?"
    // One bind argument is declared, and bind indices start at 1, so the id goes into slot 1.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Columns are found by name and getColumnIndexOrThrow throws if one is absent, so a renamed
      // column fails loudly instead of reading the wrong slot.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfTheme: Int = getColumnIndexOrThrow(_cursor, "theme")
      val _result: SentenceWidgetDbData?
      if (_cursor.moveToFirst()) {
        val _tmpId: Int
        _tmpId = _cursor.getInt(_cursorIndexOfId)
        val _tmpTheme: Int
        _tmpTheme = _cursor.getInt(_cursorIndexOfTheme)
        _result = SentenceWidgetDbData(_tmpId, _tmpTheme)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      if (sentrySpan_Child_0 != null) {
        sentrySpan_Child_0.finish()
      }
      _statement.release()
    }
  }

  /**
   * Deletes the given widgets in one transaction and returns the count that handleMultiple
   * reports; an empty vararg still opens and commits an empty transaction.
   */
  public override fun delete(vararg widgets: SentenceWidgetDbData): Int {
    val sentrySpan = Sentry.getSpan()
    val parentSpan = sentrySpan
    var sentrySpan_Child_0 : ISpan? = null
    if (parentSpan != null) {
        sentrySpan_Child_0 = parentSpan.startChild("db.sql.room", "io.belvinor.android.box.db.dao.SentenceDataSource")
    }
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Int = __deletionAdapterOfSentenceWidgetDbData.handleMultiple(widgets)
      // The commit happens only because success is marked before endTransaction; if handleMultiple
      // throws, this is skipped, endTransaction rolls the batch back, and the span finishes
      // without an OK status.
      __db.setTransactionSuccessful()
      if (sentrySpan_Child_0 != null) {
        sentrySpan_Child_0.setStatus(SpanStatus.OK)
      }
      return _result
    } finally {
      __db.endTransaction()
      if (sentrySpan_Child_0 != null) {
        sentrySpan_Child_0.finish()
      }
    }
  }

  /**
   * Inserts a single widget in its own transaction and returns the id produced by
   * insertAndReturnId.
   */
  public override fun insert(localWidget: SentenceWidgetDbData): Long {
    val sentrySpan = Sentry.getSpan()
    val parentSpan = sentrySpan
    var sentrySpan_Child_0 : ISpan? = null
    if (parentSpan != null) {
        sentrySpan_Child_0 = parentSpan.startChild("db.sql.room", "io.belvinor.android.box.db.dao.SentenceDataSource")
    }
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Long = __insertionAdapterOfSentenceWidgetDbData.insertAndReturnId(localWidget)
      __db.setTransactionSuccessful()
      if (sentrySpan_Child_0 != null) {
        sentrySpan_Child_0.setStatus(SpanStatus.OK)
      }
      return _result
    } finally {
      __db.endTransaction()
      if (sentrySpan_Child_0 != null) {
        sentrySpan_Child_0.finish()
      }
    }
  }

  /**
   * Follows the same transaction and span steps as delete, but passes the rows to the update
   * adapter, which has the same type as the deletion adapter and differs only in its constructor
   * argument.
   */
  public override fun update(vararg widgets: SentenceWidgetDbData): Int {
    val sentrySpan = Sentry.getSpan()
    val parentSpan = sentrySpan
    var sentrySpan_Child_0 : ISpan? = null
    if (parentSpan != null) {
        sentrySpan_Child_0 = parentSpan.startChild("db.sql.room", "io.belvinor.android.box.db.dao.SentenceDataSource")
    }
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Int = __updateAdapterOfSentenceWidgetDbData.handleMultiple(widgets)
      __db.setTransactionSuccessful()
      if (sentrySpan_Child_0 != null) {
        sentrySpan_Child_0.setStatus(SpanStatus.OK)
      }
      return _result
    } finally {
      __db.endTransaction()
      if (sentrySpan_Child_0 != null) {
        sentrySpan_Child_0.finish()
      }
    }
  }
}
