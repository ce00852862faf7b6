/*
 * Inserts, updates and reads SubsidyWidgetDbData rows. Each write is a suspending call run through
 * CoroutinesRoom.execute inside a transaction. Reads come in a suspending form and a blocking
 * form. Both reads bind the id into a pooled RoomSQLiteQuery and hand it to SubsidyWidgetQuery, so
 * the row mapping and statement release are shared between them.
 */
package app.widget.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.widget.data.SubsidyWidgetDbData
import java.util.concurrent.Callable

class SubsidyWidgetDaoImpl(
	__db: RoomDatabase,
) : SubsidyWidgetDao {
	val __db: RoomDatabase
	val __insertAdapterOfSubsidyWidgetDbData: WidgetInsertionAdapter
	/**
	 * update uses this adapter only through handle, inside its own transaction.
	 */
	val __deleteOrUpdateAdapterOfSubsidyWidgetDbData: ShortcutToolDeleteOrUpdateAdapter

	init {
		this.__db = __db
		this.__insertAdapterOfSubsidyWidgetDbData = WidgetInsertionAdapter(__db, 6)
		this.__deleteOrUpdateAdapterOfSubsidyWidgetDbData = ShortcutToolDeleteOrUpdateAdapter(__db, 6)
	}

	public override suspend fun insert(data: SubsidyWidgetDbData): Unit = CoroutinesRoom.execute(__db,
			true, object : Callable<Unit> {
		public override fun call() {
			__db.beginTransaction()
			try {
				// The plain insert returns nothing, so the new row id is not available to callers.
				__insertAdapterOfSubsidyWidgetDbData.insert(data)
				__db.setTransactionSuccessful()
			} finally {
				__db.endTransaction()
			}
		}
	})

	public override suspend fun update(data: SubsidyWidgetDbData) {
		CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
			public override fun call() {
				__db.beginTransaction()
				try {
					__deleteOrUpdateAdapterOfSubsidyWidgetDbData.handle(data)
					__db.setTransactionSuccessful()
				} finally {
					__db.endTransaction()
				}
			}
		})
	}

	public override suspend fun query(id: Int): SubsidyWidgetDbData? {
		val _sql: String = "SELECT * FROM subsidywidgetdbdata where id = ?"
		val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
		val _argIndex: Int = 1
		_statement.bindLong(_argIndex, id.toLong())
		val _cancellationSignal: CancellationSignal? = createCancellationSignal()
		// The transaction flag is false for this read, and the cancellation signal lets Room
		// abandon the query if the coroutine is cancelled.
		return CoroutinesRoom.execute(__db, false, _cancellationSignal, SubsidyWidgetQuery(this, _statement))
	}

	/** The row of [id] read on the calling thread, outside a suspending transaction; null when there is none. */
	public override fun querySync(id: Int): SubsidyWidgetDbData? {
		val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM subsidywidgetdbdata where id = ?", 1)
		_statement.bindLong(1, id.toLong())
		// The check runs after binding but before the query, so a misuse throws while the
		// statement is still unreleased.
		__db.assertNotSuspendingTransaction()
		// The callable that the suspending query hands to CoroutinesRoom is run directly here on
		// the current thread.
		return SubsidyWidgetQuery(this, _statement).call()
	}
}
