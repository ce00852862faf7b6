/*
 * Implements the daily-mood widget DAO on a RoomDatabase in two styles. insert, getAllWidgets and
 * getWidgetById block the caller, each wrapped in a Sentry child span. query and update suspend
 * through CoroutinesRoom.execute and hand the work to task objects that receive this DAO. Both
 * read paths decode the weekMoods column through StringListConverter, passing SQL NULL to it as
 * null. The adapters are created once per instance and exposed as @JvmField fields.
 */
package app.widget.dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import io.belvinor.android.box.db.converter.StringListConverter
import app.widget.data.DailyMoodWidgetDbData
import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus

class MoodDao(
    @JvmField val __db: RoomDatabase,
) : DailyMoodWidgetDao {

    @JvmField val __insertionAdapterOfDailyMoodWidgetDbData = EntityInsertAdapter(__db, this, 8)

    @JvmField val __updateAdapterOfDailyMoodWidgetDbData =
        WidgetEntityDeletionOrUpdateAdapter(__db, this, 14)

    /**
     * Runs in its own transaction: the row id comes back only after setTransactionSuccessful, and
     * on any exception endTransaction rolls back before the span is finished.
     */
    override fun insert(data: DailyMoodWidgetDbData ): Long {
        val spanRoomQuery: ISpan? = Sentry.getSpan()
            ?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.DailyMoodWidgetDao")
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        return try {
            val _result = __insertionAdapterOfDailyMoodWidgetDbData.insertAndReturnId(data)
            __db.setTransactionSuccessful()
            spanRoomQuery?.setStatus(SpanStatus.OK)
            _result
        } finally {
            __db.endTransaction()
            spanRoomQuery?.finish()
        }
    }

    /**
     * This is the suspending counterpart of getWidgetById: the same SELECT and the same binding,
     * but mapped by the query task and with no Sentry span.
     */
    override suspend fun query(id: Int): DailyMoodWidgetDbData? {
        val _sql: String = "SELECT * FROM DailyMoodWidgetDbData where id = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(
            query = _sql,
            argumentCount = 1
        )
        var _argIndex: Int = 1
        _statement.bindLong(
            index = _argIndex,
            value = (id).toLong()
        )
        // Runs outside a transaction with a cancellation signal, so cancelling the coroutine can
        // interrupt the read.
        return CoroutinesRoom.execute(
            db = __db,
            inTransaction = false,
            cancellationSignal = createCancellationSignal(),
            callable = DailyMoodWidgetQuery(this, _statement),
        )
    }

    /**
     * The update task runs inside a transaction, and whatever the execute call returns is
     * discarded.
     */
    override suspend fun update(data: DailyMoodWidgetDbData ) {
        CoroutinesRoom.execute(
            db = __db,
            inTransaction = true,
            callable = DailyMoodWidgetUpdateTransaction(this, data),
        )
    }

    /**
     * Returns every widget row. The columns are aliased in a fixed order, so the mapping below
     * reads them by position.
     */
    public fun getAllWidgets(): ArrayList<DailyMoodWidgetDbData> {
        val spanRoomQuery: ISpan? = Sentry.getSpan()
            ?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.DailyMoodWidgetDao")
        val _sql =
                "SELECT `DailyMoodWidgetDbData`.`id` AS `id`, `DailyMoodWidgetDbData`.`theme` AS `theme`, `DailyMoodWidgetDbData`.`weekMoods` AS `weekMoods` FROM DailyMoodWidgetDbData"
        val _statement = RoomSQLiteQuery.acquire(
            query = _sql,
            argumentCount = 0
        )
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(
            db = __db,
            sqLiteQuery = _statement,
            maybeCopy = false,
            signal = null
        )
        try {
            val _result: ArrayList<DailyMoodWidgetDbData> =
                ArrayList<DailyMoodWidgetDbData>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: DailyMoodWidgetDbData
                val _tmpId: Int
                // Position 0 holds id, position 1 holds theme and position 2 holds weekMoods,
                // matching the SELECT list.
                _tmpId = _cursor.getInt(0)
                val _tmpTheme: Int
                _tmpTheme = _cursor.getInt(1)
                val _tmpWeekMoods: List<String>?
                val _tmp: String?
                if (_cursor.isNull(2)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(2)
                }
                // The stored text of the row is turned into the widget's list of mood strings
                // here.
                _tmpWeekMoods = StringListConverter.fromString(_tmp)
                _item = DailyMoodWidgetDbData(
                    id = _tmpId,
                    theme = _tmpTheme,
                    weekMoods = _tmpWeekMoods,
                )
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            spanRoomQuery?.finish()
            _statement.release()
        }
    }

    /**
     * Blocking single-row lookup. Because it uses SELECT *, column positions are resolved by name,
     * and a missing column throws IllegalArgumentException.
     */
    public fun getWidgetById(id: Int): DailyMoodWidgetDbData? {
        val spanRoomQuery: ISpan? = Sentry.getSpan()
            ?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.DailyMoodWidgetDao")
        val _sql: String = "SELECT * FROM DailyMoodWidgetDbData where id = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(
            query = _sql,
            argumentCount = 1
        )
        var _argIndex: Int = 1
        _statement.bindLong(
            index = _argIndex,
            value = (id).toLong()
        )
        // This may not run inside a suspending transaction, because the cursor read blocks the
        // calling thread.
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(
            db = __db,
            sqLiteQuery = _statement,
            maybeCopy = false,
            signal = null
        )
        try {
            val _cursorIndexOfId: Int =
                getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfTheme: Int =
                getColumnIndexOrThrow(_cursor, "theme")
            val _cursorIndexOfWeekMoods: Int =
                getColumnIndexOrThrow(_cursor, "weekMoods")
            val _result: DailyMoodWidgetDbData?
            if (_cursor.moveToFirst()) {
                val _tmpId: Int
                _tmpId = _cursor.getInt(_cursorIndexOfId)
                val _tmpTheme: Int
                _tmpTheme = _cursor.getInt(_cursorIndexOfTheme)
                val _tmpWeekMoods: List<String>?
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfWeekMoods)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfWeekMoods)
                }
                _tmpWeekMoods = StringListConverter.fromString(_tmp)
                _result = DailyMoodWidgetDbData(
                    id = _tmpId,
                    theme = _tmpTheme,
                    weekMoods = _tmpWeekMoods,
                )
            } else {
                _result = null
            }
            return _result
        } finally {
            // The cleanup runs whether the method returns or throws, so the pooled statement is
            // always released.
            _cursor.close()
            spanRoomQuery?.finish()
            _statement.release()
        }
    }
}
