/*
 * Stores and loads ShareMusicWidgetDbData rows through a RoomDatabase: one-row lookup by id, a
 * full-table listing, and inserts, updates and deletes through adapters built in the constructor.
 * The insertion and update adapters receive this DAO itself as well as the database, while
 * deletion uses a WidgetEntityUpdateAdapter. Reads copy each cursor row into the entity column by
 * column, mapping SQL NULL to null and turning the user text into a User with JsonConverter. Each
 * call opens a Sentry child span only when a parent span exists, and writes commit only if their
 * adapter returns normally.
 */
package app.widget.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.explore3.JsonConverter
import app.widget.data.ShareMusicWidgetDbData
import io.belvinor.android.box.data.User
import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus

public class ShareMusicWidgetDaoImpl(
  `__db`: RoomDatabase,
) : ShareMusicWidgetDao {
  public val __db: RoomDatabase

  public val __insertionAdapterOfShareMusicWidgetDbData: ShareMusicWidgetInsertionAdapter

  public val __deletionAdapterOfShareMusicWidgetDbData: WidgetEntityUpdateAdapter

  public val __updateAdapterOfShareMusicWidgetDbData: ShareMusicWidgetUpdateAdapter

  /**
   * The adapters are created once here and reused by every write call on this DAO.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfShareMusicWidgetDbData = ShareMusicWidgetInsertionAdapter(__db, this)
    this.__deletionAdapterOfShareMusicWidgetDbData = WidgetEntityUpdateAdapter(__db, 29)
    this.__updateAdapterOfShareMusicWidgetDbData = ShareMusicWidgetUpdateAdapter(__db, this)
    SharedStatement(__db, 28)
  }

  /**
   * Returns the widget with the given id, or null when no row comes back; only the first row is
   * read. Columns are located by name here, so their table order does not matter, unlike in
   * getAll.
   */
  public override fun findById(id: Int): ShareMusicWidgetDbData? {
    val sentrySpan = Sentry.getSpan()
    val parentSpan = sentrySpan
    var sentrySpan_Child_0 : ISpan? = null
    if (parentSpan != null) {
        sentrySpan_Child_0 = parentSpan.startChild("db.sql.room", "io.belvinor.android.box.db.dao.ShareMusicWidgetDao")
    }
    val _sql: String = "SELECT * FROM ShareMusicWidgetDbData where id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id.toLong())
    __db.assertNotSuspendingTransaction()
    // The false flag asks for no copied cursor and the null gives no cancellation signal, so the
    // read runs to completion on the calling thread.
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfSong: Int = getColumnIndexOrThrow(_cursor, "song")
      val _cursorIndexOfArtist: Int = getColumnIndexOrThrow(_cursor, "artist")
      val _cursorIndexOfCover: Int = getColumnIndexOrThrow(_cursor, "cover")
      val _cursorIndexOfShareRef: Int = getColumnIndexOrThrow(_cursor, "shareRef")
      val _cursorIndexOfUser: Int = getColumnIndexOrThrow(_cursor, "user")
      val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
      val _cursorIndexOfCode: Int = getColumnIndexOrThrow(_cursor, "code")
      val _result: ShareMusicWidgetDbData?
      if (_cursor.moveToFirst()) {
        val _tmpId: Int
        _tmpId = _cursor.getInt(_cursorIndexOfId)
        // Each text column is tested with isNull before reading, so a SQL NULL becomes a Kotlin
        // null for that field.
        val _tmpSong: String?
        if (_cursor.isNull(_cursorIndexOfSong)) {
          _tmpSong = null
        } else {
          _tmpSong = _cursor.getString(_cursorIndexOfSong)
        }
        val _tmpArtist: String?
        if (_cursor.isNull(_cursorIndexOfArtist)) {
          _tmpArtist = null
        } else {
          _tmpArtist = _cursor.getString(_cursorIndexOfArtist)
        }
        val _tmpCover: String?
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover)
        }
        val _tmpShareRef: String?
        if (_cursor.isNull(_cursorIndexOfShareRef)) {
          _tmpShareRef = null
        } else {
          _tmpShareRef = _cursor.getString(_cursorIndexOfShareRef)
        }
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUser)
        }
        // The raw user text, null included, goes to JsonConverter.fromJson; the cast to User?
        // throws ClassCastException if any other type comes back.
        val _tmpUser: User?
        _tmpUser = JsonConverter.fromJson(User::class.java, _tmp) as User?
        val _tmpCreatedAt: String?
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt)
        }
        val _tmpCode: String?
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode)
        }
        // Arguments must follow the constructor order of ShareMusicWidgetDbData: id, song, artist,
        // cover, shareRef, user, createdAt, code.
        _result = ShareMusicWidgetDbData(_tmpId, _tmpSong, _tmpArtist, _tmpCover, _tmpShareRef,
            _tmpUser, _tmpCreatedAt, _tmpCode)
      } else {
        _result = null
      }
      return _result
    } finally {
      // The cursor is closed before the pooled statement is released; the span is finished on both
      // the normal and the exception path.
      _cursor.close()
      if (sentrySpan_Child_0 != null) {
        sentrySpan_Child_0.finish()
      }
      _statement.release()
    }
  }

  /**
   * Deletes the given widgets in one transaction and returns the count reported by handleMultiple;
   * an empty vararg still opens and commits an empty transaction.
   */
  public override fun delete(vararg widgets: ShareMusicWidgetDbData): Int {
    val sentrySpan = Sentry.getSpan()
    val parentSpan = sentrySpan
    var sentrySpan_Child_0 : ISpan? = null
    if (parentSpan != null) {
        sentrySpan_Child_0 = parentSpan.startChild("db.sql.room", "io.belvinor.android.box.db.dao.ShareMusicWidgetDao")
    }
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Int = __deletionAdapterOfShareMusicWidgetDbData.handleMultiple(widgets)
      // Marking success before endTransaction is what commits; if handleMultiple throws, this is
      // skipped, the batch rolls back, and the span ends without an OK status.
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
   * Inserts one widget in its own transaction and returns the id produced by insertAndReturnId.
   */
  public override fun insert(localWidget: ShareMusicWidgetDbData): Long {
    val sentrySpan = Sentry.getSpan()
    val parentSpan = sentrySpan
    var sentrySpan_Child_0 : ISpan? = null
    if (parentSpan != null) {
        sentrySpan_Child_0 = parentSpan.startChild("db.sql.room", "io.belvinor.android.box.db.dao.ShareMusicWidgetDao")
    }
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Long = __insertionAdapterOfShareMusicWidgetDbData.insertAndReturnId(localWidget)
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
   * Follows the same transaction and span steps as delete, but routes rows through the update
   * adapter built with this DAO.
   */
  public override fun update(vararg widgets: ShareMusicWidgetDbData): Int {
    val sentrySpan = Sentry.getSpan()
    val parentSpan = sentrySpan
    var sentrySpan_Child_0 : ISpan? = null
    if (parentSpan != null) {
        sentrySpan_Child_0 = parentSpan.startChild("db.sql.room", "io.belvinor.android.box.db.dao.ShareMusicWidgetDao")
    }
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Int = __updateAdapterOfShareMusicWidgetDbData.handleMultiple(widgets)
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
   * Lists every stored widget with no filter or ORDER BY, so rows arrive in whatever order SQLite
   * returns; an empty table gives an empty list.
   */
  public override fun getAll(): ArrayList<ShareMusicWidgetDbData> {
    val sentrySpan = Sentry.getSpan()
    val parentSpan = sentrySpan
    var sentrySpan_Child_0 : ISpan? = null
    if (parentSpan != null) {
        sentrySpan_Child_0 = parentSpan.startChild("db.sql.room", "io.belvinor.android.box.db.dao.ShareMusicWidgetDao")
    }
    // Each column is aliased to its own name in a fixed order because the loop reads by position:
    // 0 id, 1 song, 2 artist, 3 cover, 4 shareRef, 5 user, 6 createdAt, 7 code. Reordering this
    // list without changing the indices would mix up the fields.
    val _sql: String =
        "SELECT `ShareMusicWidgetDbData`.`id` AS `id`, `ShareMusicWidgetDbData`.`song` AS `song`, `ShareMusicWidgetDbData`.`artist` AS `artist`, `ShareMusicWidgetDbData`.`cover` AS `cover`, `ShareMusicWidgetDbData`.`shareRef` AS `shareRef`, `ShareMusicWidgetDbData`.`user` AS `user`, `ShareMusicWidgetDbData`.`createdAt` AS `createdAt`, `ShareMusicWidgetDbData`.`code` AS `code` FROM ShareMusicWidgetDbData"
    // No placeholders appear in the query, so zero bind arguments are declared.
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // The list is sized from getCount up front; for a table of 3 rows the initial capacity is 3.
      val _result: ArrayList<ShareMusicWidgetDbData> = ArrayList<ShareMusicWidgetDbData>(_cursor.getCount())
      // The cursor starts before the first row, so each pass reads exactly one row and the loop
      // stops after the last.
      while (_cursor.moveToNext()) {
        val _item: ShareMusicWidgetDbData
        val _tmpId: Int
        _tmpId = _cursor.getInt(0)
        val _tmpSong: String?
        if (_cursor.isNull(1)) {
          _tmpSong = null
        } else {
          _tmpSong = _cursor.getString(1)
        }
        val _tmpArtist: String?
        if (_cursor.isNull(2)) {
          _tmpArtist = null
        } else {
          _tmpArtist = _cursor.getString(2)
        }
        val _tmpCover: String?
        if (_cursor.isNull(3)) {
          _tmpCover = null
        } else {
          _tmpCover = _cursor.getString(3)
        }
        val _tmpShareRef: String?
        if (_cursor.isNull(4)) {
          _tmpShareRef = null
        } else {
          _tmpShareRef = _cursor.getString(4)
        }
        val _tmp: String?
        if (_cursor.isNull(5)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(5)
        }
        // As in findById, the user text at position 5 is turned into a User, and a non-User result
        // throws on the cast.
        val _tmpUser: User?
        _tmpUser = JsonConverter.fromJson(User::class.java, _tmp) as User?
        val _tmpCreatedAt: String?
        if (_cursor.isNull(6)) {
          _tmpCreatedAt = null
        } else {
          _tmpCreatedAt = _cursor.getString(6)
        }
        val _tmpCode: String?
        if (_cursor.isNull(7)) {
          _tmpCode = null
        } else {
          _tmpCode = _cursor.getString(7)
        }
        _item = ShareMusicWidgetDbData(_tmpId, _tmpSong, _tmpArtist, _tmpCover, _tmpShareRef,
            _tmpUser, _tmpCreatedAt, _tmpCode)
        _result.add(_item)
      }
      return _result
    } finally {
      // The cleanup runs even if a row fails to map, and the list built so far is then discarded.
      _cursor.close()
      if (sentrySpan_Child_0 != null) {
        sentrySpan_Child_0.finish()
      }
      _statement.release()
    }
  }
}
