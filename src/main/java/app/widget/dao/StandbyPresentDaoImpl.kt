/*
 * Reads and writes StandbyPresentData rows through a mix of suspending calls, one blocking lookup
 * and one observable Flow. Each suspending write runs through CoroutinesRoom.execute with the
 * transaction flag set, and also opens and commits its own transaction around the work. A row is
 * deleted either as an entity through an adapter or by id through a shared prepared statement, and
 * update is an upsert. Each read binds a single argument into a pooled RoomSQLiteQuery, maps the
 * first cursor row to StandbyPresentData and returns null on no match.
 */
package app.widget.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.widget.data.StandbyPresentData
import io.sentry.ISpan
import kotlinx.coroutines.flow.Flow
import io.sentry.Sentry
import java.util.concurrent.Callable

class StandbyPresentDaoImpl(
	__db: RoomDatabase,
) : StandbyPresentDao {
	val __db: RoomDatabase
	val __deleteAdapterOfStandbyPresentData: ShortcutToolDeleteOrUpdateAdapter
	/**
	 * This one statement is reused across calls, so every acquire must be paired with a release.
	 */
	val __preparedStmtOfDelete: SharedStatement2
	/**
	 * The upsert is composed of an insertion adapter and an update adapter built with the same
	 * number. Room tries the insert first and falls back to the update when it hits a
	 * unique-constraint conflict.
	 */
	val __upsertionAdapterOfStandbyPresentData: EntityUpsertionAdapter<Any>

	init {
		this.__db = __db
		this.__deleteAdapterOfStandbyPresentData = ShortcutToolDeleteOrUpdateAdapter(__db, 4)
		this.__preparedStmtOfDelete = SharedStatement2(__db, 1)
		this.__upsertionAdapterOfStandbyPresentData = EntityUpsertionAdapter<Any>(WidgetInsertionAdapter(__db, 5), ShortcutToolDeleteOrUpdateAdapter(__db, 5))
	}

	public override suspend fun delete(data: StandbyPresentData) {
		// Passing true runs the callable in a transaction context. The inner begin/end still
		// decides whether the delete commits.
		CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
			public override fun call() {
				__db.beginTransaction()
				try {
					__deleteAdapterOfStandbyPresentData.handle(data)
					__db.setTransactionSuccessful()
				} finally {
					__db.endTransaction()
				}
			}
		})
	}

	/**
	 * Example: query(3) binds 3L. Passing the cancellation signal lets Room stop a running query
	 * when the coroutine is cancelled.
	 */
	public override suspend fun query(id: Int): StandbyPresentData? {
		val _sql: String = "SELECT * FROM StandbyPresentData where id = ?"
		val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
		val _argIndex: Int = 1
		_statement.bindLong(_argIndex, id.toLong())
		val _cancellationSignal: CancellationSignal? = createCancellationSignal()
		return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<StandbyPresentData?> {
			public override fun call(): StandbyPresentData? {
				val _cursor: Cursor = query(__db, _statement, false, _cancellationSignal)
				try {
					val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
					val _columnIndexOfWidgetDataId: Int = getColumnIndexOrThrow(_cursor, "widgetDataId")
					val _columnIndexOfWidgetType: Int = getColumnIndexOrThrow(_cursor, "widgetType")
					val _result: StandbyPresentData?
					if (_cursor.moveToFirst()) {
						val _tmpId: Int
						_tmpId = _cursor.getInt(_columnIndexOfId)
						val _tmpWidgetDataId: Int
						_tmpWidgetDataId = _cursor.getInt(_columnIndexOfWidgetDataId)
						val _tmpWidgetType: String
						_tmpWidgetType = _cursor.getString(_columnIndexOfWidgetType)
						_result = StandbyPresentData(_tmpId,_tmpWidgetDataId,_tmpWidgetType)
					} else {
						_result = null
					}
					return _result
				} finally {
					_cursor.close()
					// The statement is released once the callable finishes, so each call needs a
					// freshly acquired one.
					_statement.release()
				}
			}
		})
	}

	/**
	 * Despite the name, this inserts the row when inserting succeeds and updates it only on a key
	 * conflict.
	 */
	public override suspend fun update(data: StandbyPresentData) {
		CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
			public override fun call() {
				__db.beginTransaction()
				try {
					__upsertionAdapterOfStandbyPresentData.upsert(data)
					__db.setTransactionSuccessful()
				} finally {
					__db.endTransaction()
				}
			}
		})
	}

	public override suspend fun delete(id: Int) {
		CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
			public override fun call() {
				// The statement is acquired and bound before the transaction starts. It is
				// released in the outer finally even if beginTransaction or the delete throws.
				val _stmt = __preparedStmtOfDelete.acquire()
				val _argIndex: Int = 1
				_stmt.bindLong(_argIndex, id.toLong())
				try {
					__db.beginTransaction()
					try {
						// The number of deleted rows is not returned; deleting an id that has no
						// row completes without error.
						_stmt.executeUpdateDelete()
						__db.setTransactionSuccessful()
					} finally {
						__db.endTransaction()
					}
				} finally {
					__preparedStmtOfDelete.release(_stmt)
				}
			}
		})
	}

	/**
	 * Runs on the calling thread with widgetType bound as text. When several rows share a type,
	 * only the first row the cursor returns is used.
	 */
	public override fun query(widgetType: String): StandbyPresentData? {
		val _span: ISpan? = Sentry.getSpan()
		val _sqliteSpan: ISpan? = _span?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.StandbyPresentDao")
		val _sql: String = "SELECT * FROM StandbyPresentData where widgetType = ?"
		val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
		val _argIndex: Int = 1
		_statement.bindString(_argIndex, widgetType)
		__db.assertNotSuspendingTransaction()
		val _cursor: Cursor = query(__db, _statement, false, null)
		try {
			val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
			val _columnIndexOfWidgetDataId: Int = getColumnIndexOrThrow(_cursor, "widgetDataId")
			val _columnIndexOfWidgetType: Int = getColumnIndexOrThrow(_cursor, "widgetType")
			val _result: StandbyPresentData?
			if (_cursor.moveToFirst()) {
				val _tmpId: Int
				_tmpId = _cursor.getInt(_columnIndexOfId)
				val _tmpWidgetDataId: Int
				_tmpWidgetDataId = _cursor.getInt(_columnIndexOfWidgetDataId)
				val _tmpWidgetType: String
				_tmpWidgetType = _cursor.getString(_columnIndexOfWidgetType)
				_result = StandbyPresentData(_tmpId,_tmpWidgetDataId,_tmpWidgetType)
			} else {
				_result = null
			}
			return _result
		} finally {
			_cursor.close()
			// The span is finished without a status, whether or not a row was found.
			_sqliteSpan?.finish()
			_statement.release()
		}
	}

	/**
	 * Emits the row for id, or null, and emits again whenever Room reports a change to the
	 * StandbyPresentData table.
	 */
	public override fun presentFlow(id: Int): Flow<StandbyPresentData?> {
		val _sql: String = "SELECT * FROM StandbyPresentData where id = ?"
		val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
		_statement.bindLong(1, id.toLong())
		// The query task keeps the statement for every re-run and releases it when collected.
		return CoroutinesRoom.createFlow(__db, false, arrayOf("StandbyPresentData"), StandbyPresentQueryTask(this, _statement) as Callable<StandbyPresentData?>)
	}
}
