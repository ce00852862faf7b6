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
	val __deleteOrUpdateAdapterOfSubsidyWidgetDbData: WidgetDeletionOrUpdateAdapter

	init {
		this.__db = __db
		this.__insertAdapterOfSubsidyWidgetDbData = WidgetInsertionAdapter(__db, 6)
		this.__deleteOrUpdateAdapterOfSubsidyWidgetDbData = WidgetDeletionOrUpdateAdapter(__db, 6)
	}

	/**
	 * Insert inside a transaction on the database's write executor; a conflicting key behaves as
	 * the adapter's statement decides.
	 */
	public override suspend fun insert(data: SubsidyWidgetDbData): Unit = CoroutinesRoom.execute(__db,
			true, object : Callable<Unit> {
		public override fun call() {
			__db.beginTransaction()
			try {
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
					// This adapter is used here only for update, despite its combined name.
					__deleteOrUpdateAdapterOfSubsidyWidgetDbData.handle(data)
					__db.setTransactionSuccessful()
				} finally {
					__db.endTransaction()
				}
			}
		})
	}

	public override suspend fun query(id: Int): SubsidyWidgetDbData? {
		// SQLite table names ignore case, so the lowercase name matches the entity's table.
		val _sql: String = "SELECT * FROM subsidywidgetdbdata where id = ?"
		val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
		val _argIndex: Int = 1
		_statement.bindLong(_argIndex, id.toLong())
		val _cancellationSignal: CancellationSignal? = createCancellationSignal()
		// Cancelling the coroutine cancels the signal and stops the query.
		return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<SubsidyWidgetDbData?> {
			public override fun call(): SubsidyWidgetDbData? {
				val _cursor: Cursor = query(__db, _statement, false, null)
				try {
					val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
					val _columnIndexOfFamily: Int = getColumnIndexOrThrow(_cursor, "family")
					val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
					val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
					val _columnIndexOfTheme: Int = getColumnIndexOrThrow(_cursor, "theme")
					val _columnIndexOfColor: Int = getColumnIndexOrThrow(_cursor, "color")
					val _columnIndexOfPageColor: Int = getColumnIndexOrThrow(_cursor, "pageColor")
					val _columnIndexOfQueryDate: Int = getColumnIndexOrThrow(_cursor, "queryDate")
					val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
					val _result: SubsidyWidgetDbData?
					if (_cursor.moveToFirst()) {
						val _tmpId: Int
						_tmpId = _cursor.getInt(_columnIndexOfId)
						val _tmpFamily: String
						_tmpFamily = _cursor.getString(_columnIndexOfFamily)
						val _tmpType: String
						_tmpType = _cursor.getString(_columnIndexOfType)
						val _tmpName: String
						_tmpName = _cursor.getString(_columnIndexOfName)
						val _tmpTheme: Int
						_tmpTheme = _cursor.getInt(_columnIndexOfTheme)
						val _tmpColor: Int
						_tmpColor = _cursor.getInt(_columnIndexOfColor)
						val _tmpPageColor: Int
						_tmpPageColor = _cursor.getInt(_columnIndexOfPageColor)
						val _tmpQueryDate: String?
						if (_cursor.isNull(_columnIndexOfQueryDate)) {
							_tmpQueryDate = null
						} else {
							_tmpQueryDate = _cursor.getString(_columnIndexOfQueryDate)
						}
						val _tmpTitle: String
						_tmpTitle = _cursor.getString(_columnIndexOfTitle)
						_result = SubsidyWidgetDbData(_tmpId,_tmpFamily,_tmpType,_tmpName,_tmpTheme,_tmpColor,_tmpPageColor,_tmpQueryDate,_tmpTitle)
					} else {
						_result = null
					}
					return _result
				} finally {
					_cursor.close()
					// Released here because the statement is used only inside the callback, which
					// may run on another thread.
					_statement.release()
				}
			}
		})
	}
}
