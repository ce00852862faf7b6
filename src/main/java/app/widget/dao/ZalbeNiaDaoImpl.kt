/*
 * Provides a blocking insert, delete, update and lookup for ZalbeNiaDbData rows, each traced by a
 * Sentry child span when a parent span exists. Each write uses an adapter created in the
 * constructor and runs inside one database transaction per call, so every row of a vararg delete
 * or update commits together. Insert returns the new row id, while delete and update return the
 * affected-row count. The lookup maps eleven named columns of the first matching row into
 * ZalbeNiaDbData and returns null when nothing matches.
 */
package app.widget.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.widget.data.ZalbeNiaDbData
import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus

class ZalbeNiaDaoImpl(
	__db: RoomDatabase,
) : ZalbeNiaDao {
	val __db: RoomDatabase
	val __insertAdapterOfLocalWidget: WidgetInsertionAdapter
	/**
	 * Delete and update are separate ShortcutToolDeleteOrUpdateAdapter objects that differ only in
	 * the number each is built with, so swapping the fields swaps the operations.
	 */
	val __deleteAdapterOfLocalWidget: ShortcutToolDeleteOrUpdateAdapter
	val __updateAdapterOfLocalWidget: ShortcutToolDeleteOrUpdateAdapter

	init {
		this.__db = __db
		this.__insertAdapterOfLocalWidget = WidgetInsertionAdapter(__db, 4)
		this.__deleteAdapterOfLocalWidget = ShortcutToolDeleteOrUpdateAdapter(__db, 2)
		this.__updateAdapterOfLocalWidget = ShortcutToolDeleteOrUpdateAdapter(__db, 3)
		// Built but not kept; no method here uses it.
		SharedStatement2(__db, 0)
	}

	/**
	 * The row id comes from insertAndReturnId. If the insert throws, the transaction rolls back
	 * and the span finishes without an OK status.
	 */
	public override fun insert(localWidget: ZalbeNiaDbData): Long {
		val _span: ISpan? = Sentry.getSpan()
		val _sqliteSpan: ISpan? = _span?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.ZalbeNiaDao")
		// The check runs before beginTransaction, so a call from inside a suspending transaction
		// fails with no transaction open.
		__db.assertNotSuspendingTransaction()
		__db.beginTransaction()
		try {
			val _result: Long = __insertAdapterOfLocalWidget.insertAndReturnId(localWidget)
			__db.setTransactionSuccessful()
			_sqliteSpan?.setStatus(SpanStatus.OK)
			return _result
		} finally {
			__db.endTransaction()
			_sqliteSpan?.finish()
		}
	}

	public override fun delete(vararg widgets: ZalbeNiaDbData): Int {
		val _span: ISpan? = Sentry.getSpan()
		val _sqliteSpan: ISpan? = _span?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.ZalbeNiaDao")
		__db.assertNotSuspendingTransaction()
		__db.beginTransaction()
		try {
			// The count starts at 0 and receives the single total from handleMultiple for all
			// given rows.
			var _result: Int = 0
			_result += __deleteAdapterOfLocalWidget.handleMultiple(widgets)
			__db.setTransactionSuccessful()
			_sqliteSpan?.setStatus(SpanStatus.OK)
			return _result
		} finally {
			__db.endTransaction()
			_sqliteSpan?.finish()
		}
	}

	public override fun update(vararg widgets: ZalbeNiaDbData): Int {
		val _span: ISpan? = Sentry.getSpan()
		val _sqliteSpan: ISpan? = _span?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.ZalbeNiaDao")
		__db.assertNotSuspendingTransaction()
		__db.beginTransaction()
		try {
			var _result: Int = 0
			// The update count is summed the same way as the delete count; the span is marked OK
			// only after the commit flag is set.
			_result += __updateAdapterOfLocalWidget.handleMultiple(widgets)
			__db.setTransactionSuccessful()
			_sqliteSpan?.setStatus(SpanStatus.OK)
			return _result
		} finally {
			__db.endTransaction()
			_sqliteSpan?.finish()
		}
	}

	/**
	 * Example: loadZalbeNia(5) binds 5L to the placeholder. With no row whose id is 5, moveToFirst
	 * fails and null is returned.
	 */
	public override fun loadZalbeNia(id: Int): ZalbeNiaDbData? {
		val _span: ISpan? = Sentry.getSpan()
		val _sqliteSpan: ISpan? = _span?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.ZalbeNiaDao")
		val _sql: String = "SELECT * FROM ZalbeNiaDbData where id = ?"
		val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
		val _argIndex: Int = 1
		_statement.bindLong(_argIndex, id.toLong())
		__db.assertNotSuspendingTransaction()
		val _cursor: Cursor = query(__db, _statement, false, null)
		try {
			// Indexes are looked up by column name, so the order of the columns in SELECT * does
			// not matter. A missing column throws before any value is read.
			val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
			val _columnIndexOfFamily: Int = getColumnIndexOrThrow(_cursor, "family")
			val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
			val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
			val _columnIndexOfSelectedStyle: Int = getColumnIndexOrThrow(_cursor, "selectedStyle")
			val _columnIndexOfRepeatMode: Int = getColumnIndexOrThrow(_cursor, "repeatMode")
			val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
			val _columnIndexOfTarget: Int = getColumnIndexOrThrow(_cursor, "target")
			val _columnIndexOfSignedDays: Int = getColumnIndexOrThrow(_cursor, "signedDays")
			val _columnIndexOfSignedTimeInMilliseconds: Int = getColumnIndexOrThrow(_cursor, "signedTimeInMilliseconds")
			val _columnIndexOfNextResetTimeInMilliseconds: Int = getColumnIndexOrThrow(_cursor, "nextResetTimeInMilliseconds")
			val _result: ZalbeNiaDbData?
			if (_cursor.moveToFirst()) {
				val _tmpId: Int
				_tmpId = _cursor.getInt(_columnIndexOfId)
				val _tmpFamily: String
				_tmpFamily = _cursor.getString(_columnIndexOfFamily)
				val _tmpType: String
				_tmpType = _cursor.getString(_columnIndexOfType)
				val _tmpName: String
				_tmpName = _cursor.getString(_columnIndexOfName)
				val _tmpSelectedStyle: Int
				_tmpSelectedStyle = _cursor.getInt(_columnIndexOfSelectedStyle)
				val _tmpRepeatMode: Int
				_tmpRepeatMode = _cursor.getInt(_columnIndexOfRepeatMode)
				val _tmpTitle: String
				_tmpTitle = _cursor.getString(_columnIndexOfTitle)
				val _tmpTarget: Int
				_tmpTarget = _cursor.getInt(_columnIndexOfTarget)
				val _tmpSignedDays: Int
				_tmpSignedDays = _cursor.getInt(_columnIndexOfSignedDays)
				// Millisecond values are read with getLong because an Int holds only about 24.8
				// days of milliseconds (2,147,483,647 ms).
				val _tmpSignedTimeInMilliseconds: Long
				_tmpSignedTimeInMilliseconds = _cursor.getLong(_columnIndexOfSignedTimeInMilliseconds)
				val _tmpNextResetTimeInMilliseconds: Long
				_tmpNextResetTimeInMilliseconds = _cursor.getLong(_columnIndexOfNextResetTimeInMilliseconds)
				// The arguments follow ZalbeNiaDbData's parameter order, so adding or reordering a
				// column must change this call too.
				_result = ZalbeNiaDbData(_tmpId,_tmpFamily,_tmpType,_tmpName,_tmpSelectedStyle,_tmpRepeatMode,_tmpTitle,_tmpTarget,_tmpSignedDays,_tmpSignedTimeInMilliseconds,_tmpNextResetTimeInMilliseconds)
			} else {
				_result = null
			}
			return _result
		} finally {
			// The cursor is closed, the span finished and the statement released whether mapping
			// succeeds or throws.
			_cursor.close()
			_sqliteSpan?.finish()
			_statement.release()
		}
	}
}
