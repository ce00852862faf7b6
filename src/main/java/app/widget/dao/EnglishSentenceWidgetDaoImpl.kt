/*
 * Provides blocking insert, update, delete and lookup by id for English sentence widget rows. Each
 * write first asserts that no suspending transaction is active, then wraps one adapter call in
 * beginTransaction, setTransactionSuccessful and endTransaction. The Sentry span for a write is
 * marked OK only after the adapter call returns, and it is finished in every case. findById builds
 * a pooled statement, reads at most one row into EnglishSentenceWidgetDbData, and releases the
 * statement, cursor and span in a finally block. The adapters are created once in init from the
 * same database.
 */
package app.widget.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.widget.data.EnglishSentenceWidgetDbData
import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class EnglishSentenceWidgetDaoImpl(
  database: RoomDatabase,
) : EnglishSentenceWidgetDao {
  @JvmField
  public val __db: RoomDatabase

  @JvmField
  public val __insertAdapterOfEnglishSentenceWidgetDbData: EntityInsertAdapter

  @JvmField
  public val __updateAdapterOfEnglishSentenceWidgetDbData: WidgetEntityDeletionOrUpdateAdapter

  @JvmField
  public val __deleteAdapterOfEnglishSentenceWidgetDbData: WidgetEntityDeletionOrUpdateAdapter

  init {
    this.__db = database
    this.__insertAdapterOfEnglishSentenceWidgetDbData = EntityInsertAdapter(database, 14)
    this.__updateAdapterOfEnglishSentenceWidgetDbData = WidgetEntityDeletionOrUpdateAdapter(database, 25)
    this.__deleteAdapterOfEnglishSentenceWidgetDbData = WidgetEntityDeletionOrUpdateAdapter(database, 24)
    // constructed only; the statement is not kept
    SharedStatement(database, 9)
  }

  /**
   * Returns the row id produced by insertAndReturnId for the single widget.
   */
  public override fun insert(localWidget: EnglishSentenceWidgetDbData): Long {
    val _spanRecord: ISpan? = Sentry.getSpan()?.startChild("db.sql.room", 
        "io.belvinor.android.box.db.dao.EnglishSentenceWidgetDao")
    val _result: Long
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      _result = __insertAdapterOfEnglishSentenceWidgetDbData.insertAndReturnId(localWidget)
      // If the adapter throws, this line is skipped, so endTransaction rolls the write back and
      // the span's status is left unset.
      __db.setTransactionSuccessful()
      _spanRecord?.setStatus(SpanStatus.OK)
    } finally {
      __db.endTransaction()
      _spanRecord?.finish()
    }
    return _result
  }

  /**
   * Returns the count from handleMultiple for all passed widgets, which are written in one
   * transaction so they succeed or fail together.
   */
  public override fun update(vararg widgets: EnglishSentenceWidgetDbData): Int {
    val _spanRecord: ISpan? = Sentry.getSpan()?.startChild("db.sql.room", 
        "io.belvinor.android.box.db.dao.EnglishSentenceWidgetDao")
    val _result: Int
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      _result = __updateAdapterOfEnglishSentenceWidgetDbData.handleMultiple(widgets)
      __db.setTransactionSuccessful()
      _spanRecord?.setStatus(SpanStatus.OK)
    } finally {
      __db.endTransaction()
      _spanRecord?.finish()
    }
    return _result
  }

  /**
   * Uses the delete adapter with the same transaction and span handling as update, and returns its
   * count.
   */
  public override fun delete(vararg widgets: EnglishSentenceWidgetDbData): Int {
    val _spanRecord: ISpan? = Sentry.getSpan()?.startChild("db.sql.room", 
        "io.belvinor.android.box.db.dao.EnglishSentenceWidgetDao")
    val _result: Int
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      _result = __deleteAdapterOfEnglishSentenceWidgetDbData.handleMultiple(widgets)
      __db.setTransactionSuccessful()
      _spanRecord?.setStatus(SpanStatus.OK)
    } finally {
      __db.endTransaction()
      _spanRecord?.finish()
    }
    return _result
  }

  /**
   * Follows the same single-row lookup as the digital clock DAO, but against
   * EnglishSentenceWidgetDbData; a missing id returns null.
   */
  public override fun findById(id: Int): EnglishSentenceWidgetDbData? {
    val _spanRecord: ISpan? = Sentry.getSpan()
        ?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.EnglishSentenceWidgetDao")
    val _sql: String = "SELECT * FROM EnglishSentenceWidgetDbData where id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfTheme: Int = getColumnIndexOrThrow(_cursor, "theme")
      val _result: EnglishSentenceWidgetDbData?
      if (_cursor.moveToFirst()) {
        val _tmpId: Int
        _tmpId = _cursor.getInt(_cursorIndexOfId)
        val _tmpTheme: Int
        _tmpTheme = _cursor.getInt(_cursorIndexOfTheme)
        _result = EnglishSentenceWidgetDbData(_tmpId,_tmpTheme)
      } else {
        _result = null
      }
      return _result
    } finally {
      // Runs after both a normal return and an exception, so the statement is always returned to
      // its pool.
      _cursor.close()
      _spanRecord?.finish()
      _statement.release()
    }
  }
}
