/*
 * Persists WidgetEditState objects in the WidgetStyleDBData table through Room and reads them back
 * by id, or by widget data id and type. Writes go through adapters built in init, each call in its
 * own blocking transaction inside a child Sentry span. Both readers use the same mapping: columns
 * are located by name, the stored background integer becomes a WidgetStyle by its position in
 * values(), and fontColor stays nullable. A row is mapped onto a fresh WidgetEditState by
 * assigning its fields after construction.
 */
package app.widget.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import io.sentry.Sentry
import io.sentry.SpanStatus
import io.belvinor.android.box.db.converter.StringListConverter
import app.widget.data.WidgetEditState
import app.widget.data.WidgetStyle

class WidgetStyleDaoImpl(db: RoomDatabase) : WidgetItemRecordDao {
    val database = db
    val insertAdapter: WidgetInsertionAdapter
    val deleteAdapter: ShortcutToolDeleteOrUpdateAdapter
    val updateAdapter: ShortcutToolDeleteOrUpdateAdapter
    val converter = StringListConverter

    init {
        // The insert and update adapters receive this DAO as well as the database, while the
        // delete adapter receives only the database.
        insertAdapter = WidgetInsertionAdapter(db, this, 16)
        deleteAdapter = ShortcutToolDeleteOrUpdateAdapter(db, 23)
        updateAdapter = ShortcutToolDeleteOrUpdateAdapter(db, this, 24)
    }

    /**
     * Returns whatever insertAndReturnId yields for the record. If the adapter throws, nothing is
     * returned: the exception propagates after endTransaction has rolled back.
     */
    override fun insert(widgetStyle: WidgetEditState): Long {
        val _spanRoot = Sentry.getSpan()
        val _span = _spanRoot?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.WidgetStyleDao")
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            val _result = insertAdapter.insertAndReturnId(widgetStyle)
            database.setTransactionSuccessful()
            _span?.status = SpanStatus.OK
            return _result
        } finally {
            database.endTransaction()
            _span?.finish()
        }
    }

    /**
     * All given styles are handled in one transaction, so calling delete with none still opens and
     * commits an empty one.
     */
    override fun delete(vararg styles: WidgetEditState): Int {
        val _spanRoot = Sentry.getSpan()
        val _span = _spanRoot?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.WidgetStyleDao")
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            val _result = deleteAdapter.handleMultiple(styles)
            database.setTransactionSuccessful()
            _span?.status = SpanStatus.OK
            return _result
        } finally {
            database.endTransaction()
            _span?.finish()
        }
    }

    override fun update(vararg styles: WidgetEditState): Int {
        val _spanRoot = Sentry.getSpan()
        val _span = _spanRoot?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.WidgetStyleDao")
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            val _result = updateAdapter.handleMultiple(styles)
            database.setTransactionSuccessful()
            _span?.status = SpanStatus.OK
            return _result
        } finally {
            database.endTransaction()
            _span?.finish()
        }
    }

    /**
     * Unlike the writers, this lookup is not an override. It reads without an explicit transaction
     * and returns null when no row has the id.
     */
    fun findById(id: Int): WidgetEditState? {
        val _spanRoot = Sentry.getSpan()
        val _span = _spanRoot?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.WidgetStyleDao")
        var _statement: RoomSQLiteQuery = acquire("SELECT * FROM WidgetStyleDBData where id = ?", 1)
        var _argIndex = 1
        _statement.bindLong(_argIndex, id.toLong())
        database.assertNotSuspendingTransaction()
        var _cursor: Cursor = query(database, _statement, false, null)
        try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfWidgetDataId: Int = getColumnIndexOrThrow(_cursor, "widgetDataId")
            val _cursorIndexOfWidgetType: Int = getColumnIndexOrThrow(_cursor, "widgetType")
            val _cursorIndexOfBackground: Int = getColumnIndexOrThrow(_cursor, "background")
            val _cursorIndexOfFontColor: Int = getColumnIndexOrThrow(_cursor, "fontColor")
            val _result: WidgetEditState?
            if(_cursor.moveToFirst()) {
                // The result is built empty and filled field by field: id goes to widgetId,
                // widgetDataId to dataId, and widgetType to label.
                _result = WidgetEditState()
                _result.widgetId = _cursor.getInt(_cursorIndexOfId)
                _result.dataId = _cursor.getInt(_cursorIndexOfWidgetDataId)
                _result.label = _cursor.getString(_cursorIndexOfWidgetType)
                val _tmpBackground: Int?
                if(_cursor.isNull(_cursorIndexOfBackground)) {
                    _tmpBackground = null
                } else {
                    _tmpBackground = _cursor.getInt(_cursorIndexOfBackground)
                }
                val _tmpBackgroundStyle: WidgetStyle?
                if(_tmpBackground == null) {
                    _tmpBackgroundStyle = null
                } else {
                    // background stores a WidgetStyle ordinal: 0 gives the first constant and 1
                    // the second. A value outside 0 until values().size throws
                    // ArrayIndexOutOfBoundsException here, before the null check is reached.
                    _tmpBackgroundStyle = WidgetStyle.values()[_tmpBackground]
                }
                // A NULL background cannot become a style, so the read fails with
                // IllegalStateException instead of returning a record without one.
                if(_tmpBackgroundStyle == null) {
                    throw IllegalStateException("Expected NON-NULL 'io.belvinor.android.box.db.entity.WidgetBackgroundStyle', but it was NULL.")
                } else {
                    _result.style = _tmpBackgroundStyle
                }
                // fontColor is optional: NULL is kept as null, and any stored integer is copied
                // into colorRes.
                if(_cursor.isNull(_cursorIndexOfFontColor)) {
                    _result.colorRes = null
                } else {
                    _result.colorRes = _cursor.getInt(_cursorIndexOfFontColor)
                }
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            _span?.finish()
            _statement.release()
        }
    }

    /**
     * Filters on both widgetDataId and widgetType. With no ORDER BY, if several rows match, only
     * the first one the cursor yields is mapped; no match gives null.
     */
    fun findByWidgetAndType(widgetDataId: Int, type: String): WidgetEditState? {
        val _spanRoot = Sentry.getSpan()
        val _span = _spanRoot?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.WidgetStyleDao")
        var _statement: RoomSQLiteQuery = acquire("SELECT * FROM WidgetStyleDBData where widgetDataId = ? and widgetType = ?",
                2)
        var _argIndex = 1
        _statement.bindLong(_argIndex, widgetDataId.toLong())
        _argIndex = 2
        // Argument 2 is the type string, so the binds must follow the order of the ? markers in
        // the query.
        _statement.bindString(_argIndex, type)
        database.assertNotSuspendingTransaction()
        var _cursor: Cursor = query(database, _statement, false, null)
        try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfWidgetDataId: Int = getColumnIndexOrThrow(_cursor, "widgetDataId")
            val _cursorIndexOfWidgetType: Int = getColumnIndexOrThrow(_cursor, "widgetType")
            val _cursorIndexOfBackground: Int = getColumnIndexOrThrow(_cursor, "background")
            val _cursorIndexOfFontColor: Int = getColumnIndexOrThrow(_cursor, "fontColor")
            val _result: WidgetEditState?
            if(_cursor.moveToFirst()) {
                _result = WidgetEditState()
                _result.widgetId = _cursor.getInt(_cursorIndexOfId)
                _result.dataId = _cursor.getInt(_cursorIndexOfWidgetDataId)
                _result.label = _cursor.getString(_cursorIndexOfWidgetType)
                val _tmpBackground: Int?
                if(_cursor.isNull(_cursorIndexOfBackground)) {
                    _tmpBackground = null
                } else {
                    _tmpBackground = _cursor.getInt(_cursorIndexOfBackground)
                }
                val _tmpBackgroundStyle: WidgetStyle?
                if(_tmpBackground == null) {
                    _tmpBackgroundStyle = null
                } else {
                    // Uses the same ordinal mapping and range rule as findById.
                    _tmpBackgroundStyle = WidgetStyle.values()[_tmpBackground]
                }
                if(_tmpBackgroundStyle == null) {
                    throw IllegalStateException("Expected NON-NULL 'io.belvinor.android.box.db.entity.WidgetBackgroundStyle', but it was NULL.")
                } else {
                    _result.style = _tmpBackgroundStyle
                }
                if(_cursor.isNull(_cursorIndexOfFontColor)) {
                    _result.colorRes = null
                } else {
                    _result.colorRes = _cursor.getInt(_cursorIndexOfFontColor)
                }
            } else {
                _result = null
            }
            return _result
        } finally {
            // This block runs whether the mapping returns or throws, so on the
            // IllegalStateException path the cursor is still closed, the span finished and the
            // pooled statement released.
            _cursor.close()
            _span?.finish()
            _statement.release()
        }
    }
}
