/*
 * Gives blocking Room access to IpodMusicWidgetData rows: a lookup by id, plus insert, delete and
 * update, each traced as a child of the current Sentry span when one is active. The lookup reads
 * five plain columns and decodes clickActionType from a nullable integer into ClickActionType. It
 * throws rather than build an object without that value. Each write wraps one adapter call in a
 * transaction that commits, and marks the span OK, only on normal return. During init the class
 * hands itself to its insert and update adapters, so field order matters.
 */
package app.widget.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import io.belvinor.android.box.db.converter.StringListConverter
import app.widget.data.ClickActionType
import app.widget.data.IpodMusicWidgetData
import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus

@Suppress("NAME_SHADOWING", "LocalVariableName")
public class IpodMusicWidgetDaoImpl(
    __db: RoomDatabase,
) : DaoProvider {
    @JvmField
    val __db: RoomDatabase

    /**
     * Declared above init, so it is already assigned when this is handed to the adapters there.
     */
    val __converters: StringListConverter = StringListConverter

    private val __insertAdapterOfIpodMusicWidgetData:
 EntityInsertAdapter

    private val __deleteAdapterOfIpodMusicWidgetData:
 WidgetEntityUpdateAdapter

    private val __updateAdapterOfIpodMusicWidgetData:
 WidgetEntityUpdateAdapter

    init {
        this.__db = __db
        // this escapes before init finishes: __db and __converters are set, but the delete and
        // update adapter fields are still unassigned here.
        this.__insertAdapterOfIpodMusicWidgetData =
            EntityInsertAdapter(__db, this, 23)
        this.__deleteAdapterOfIpodMusicWidgetData =
            WidgetEntityUpdateAdapter(__db, 9)
        this.__updateAdapterOfIpodMusicWidgetData =
            WidgetEntityUpdateAdapter(__db, this, 10)
        // the shared statement is created but not kept
        SharedStatement(__db, 16)
    }

    /**
     * Declared without override, so it is reached through IpodMusicWidgetDaoImpl rather than
     * DaoProvider; returns null when no row has this id.
     */
    public fun getById(id: Int): IpodMusicWidgetData? {
        val _span: ISpan? = Sentry.getSpan()
        val _scope: ISpan? = _span?.startChild("db.sql.room",
                "io.belvinor.android.box.db.dao.DaoProvider")
        val _sql: String = "SELECT * FROM IpodMusicWidgetData where id = ?"
        val _statement: RoomSQLiteQuery = acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, id.toLong())
        __db.assertNotSuspendingTransaction()
        val _stmt: Cursor = query(__db, _statement, false, null)
        try  {
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfFamily: Int = getColumnIndexOrThrow(_stmt, "family")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfPattern: Int = getColumnIndexOrThrow(_stmt, "pattern")
            // All six columns are required; a missing one throws IllegalArgumentException here.
            val _columnIndexOfClickActionType: Int = getColumnIndexOrThrow(_stmt,
                    "clickActionType")
            val _result: IpodMusicWidgetData?
            if (_stmt.moveToFirst()) {
                val _tmpId: Int
                _tmpId = _stmt.getInt(_columnIndexOfId)
                val _tmpFamily: String
                _tmpFamily = _stmt.getString(_columnIndexOfFamily)
                val _tmpType: String
                _tmpType = _stmt.getString(_columnIndexOfType)
                val _tmpName: String
                _tmpName = _stmt.getString(_columnIndexOfName)
                val _tmpPattern: String
                _tmpPattern = _stmt.getString(_columnIndexOfPattern)
                // isNull is checked first because getInt alone cannot tell a NULL apart from a
                // stored number.
                val _tmp: Int?
                if (_stmt.isNull(_columnIndexOfClickActionType)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getInt(_columnIndexOfClickActionType)
                }
                // the column stores the enum ordinal
                val _tmpClickActionType: ClickActionType? =
                    if (_tmp != null) ClickActionType.values()[_tmp] else null
                // A NULL column is the case that reaches this throw. A stored 1 becomes
                // values()[1], the second constant, while a value past the last ordinal throws
                // ArrayIndexOutOfBoundsException one step earlier.
                if (_tmpClickActionType == null) {
                    throw IllegalStateException("Expected NON-NULL 'io.belvinor.android.box.db.entity.MusicWidgetClickActionType', but it was NULL.")
                }
                // The decoded enum is the sixth positional argument; the five before it come
                // straight from the cursor.
                _result = IpodMusicWidgetData(_tmpId,_tmpFamily,_tmpType,_tmpName,_tmpPattern,_tmpClickActionType)
            } else {
                _result = null
            }
            return _result
        } finally {
            // The cursor, span and pooled statement are all closed here even when the enum check
            // above throws.
            _stmt.close()
            _scope?.finish()
            _statement.release()
        }
    }

    public override fun insert(localWidget: IpodMusicWidgetData): Long {
        val _span: ISpan? = Sentry.getSpan()
        val _scope: ISpan? = _span?.startChild("db.sql.room",
                "io.belvinor.android.box.db.dao.DaoProvider")
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // A throw from the adapter skips setTransactionSuccessful, so endTransaction rolls
            // back and the span ends without OK.
            val _result: Long = __insertAdapterOfIpodMusicWidgetData.insertAndReturnId(localWidget)
            __db.setTransactionSuccessful()
            _scope?.setStatus(SpanStatus.OK)
            return _result
        } finally {
            __db.endTransaction()
            _scope?.finish()
        }
    }

    public override fun delete(vararg widgets: IpodMusicWidgetData): Int {
        val _span: ISpan? = Sentry.getSpan()
        val _scope: ISpan? = _span?.startChild("db.sql.room",
                "io.belvinor.android.box.db.dao.DaoProvider")
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            var _total: Int = 0
            // One call handles every widget, so all the deletions share a single commit or
            // rollback.
            _total += __deleteAdapterOfIpodMusicWidgetData.handleMultiple(widgets)
            __db.setTransactionSuccessful()
            _scope?.setStatus(SpanStatus.OK)
            return _total
        } finally {
            __db.endTransaction()
            _scope?.finish()
        }
    }

    public override fun update(vararg widgets: IpodMusicWidgetData): Int {
        val _span: ISpan? = Sentry.getSpan()
        val _scope: ISpan? = _span?.startChild("db.sql.room",
                "io.belvinor.android.box.db.dao.DaoProvider")
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            var _total: Int = 0
            // This is the update adapter that was built with this; its count is returned as is,
            // since _total starts at 0.
            _total += __updateAdapterOfIpodMusicWidgetData.handleMultiple(widgets)
            __db.setTransactionSuccessful()
            _scope?.setStatus(SpanStatus.OK)
            return _total
        } finally {
            __db.endTransaction()
            _scope?.finish()
        }
    }
}
