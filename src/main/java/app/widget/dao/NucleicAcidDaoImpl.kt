/*
 * Stores and reads NucleicAcidDBData rows through a Room database, and wraps each call in a Sentry
 * child span when a parent span exists. Each write goes through an adapter built once in the
 * constructor and runs inside its own database transaction, so all rows of one vararg delete or
 * update commit together or not at all. The lookup binds the id into a pooled RoomSQLiteQuery and
 * maps the first cursor row to NucleicAcidDBData. It returns null when no row matches. Every
 * method blocks the calling thread.
 */
package app.widget.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.widget.data.NucleicAcidDBData
import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus

class NucleicAcidDaoImpl(
	__db: RoomDatabase,
) : NucleicAcidDao {
	/**
	 * Transactions are begun and ended directly on this database, and every adapter is built
	 * against it.
	 */
	val __db: RoomDatabase
	/**
	 * insertAndReturnId on this adapter supplies the value that insert returns.
	 */
	val __insertAdapterOfNucleicAcidDBData: EntityInsertAdapter
	/**
	 * Delete and update use two separate WidgetEntityUpdateAdapter objects that differ only in the
	 * number each is built with, so swapping them swaps the operations.
	 */
	val __deleteAdapterOfNucleicAcidDBData: WidgetEntityUpdateAdapter
	val __updateAdapterOfNucleicAcidDBData: WidgetEntityUpdateAdapter

	init {
		this.__db = __db
		this.__insertAdapterOfNucleicAcidDBData = EntityInsertAdapter(__db, 29)
		this.__deleteAdapterOfNucleicAcidDBData = WidgetEntityUpdateAdapter(__db, 21)
		this.__updateAdapterOfNucleicAcidDBData = WidgetEntityUpdateAdapter(__db, 22)
		// Built but not kept; no method here uses it.
		SharedStatement(__db, 24)
	}

	/**
	 * If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
	 * insert back. The span is still finished in finally but never marked OK.
	 */
	public override fun insert(localWidget: NucleicAcidDBData): Long {
		val _span: ISpan? = Sentry.getSpan()
		val _sqliteSpan: ISpan? = _span?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.NucleicAcidDBDao")
		// The check runs before beginTransaction, so a call made inside a suspending transaction
		// fails before any transaction is opened.
		__db.assertNotSuspendingTransaction()
		__db.beginTransaction()
		try {
			val _result: Long = __insertAdapterOfNucleicAcidDBData.insertAndReturnId(localWidget)
			__db.setTransactionSuccessful()
			_sqliteSpan?.setStatus(SpanStatus.OK)
			return _result
		} finally {
			__db.endTransaction()
			_sqliteSpan?.finish()
		}
	}

	public override fun delete(vararg widgets: NucleicAcidDBData): Int {
		val _span: ISpan? = Sentry.getSpan()
		val _sqliteSpan: ISpan? = _span?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.NucleicAcidDBDao")
		__db.assertNotSuspendingTransaction()
		__db.beginTransaction()
		try {
			// _result starts at 0 and takes the single count from handleMultiple, which is the
			// number returned to the caller.
			var _result: Int = 0
			_result += __deleteAdapterOfNucleicAcidDBData.handleMultiple(widgets)
			__db.setTransactionSuccessful()
			_sqliteSpan?.setStatus(SpanStatus.OK)
			return _result
		} finally {
			__db.endTransaction()
			_sqliteSpan?.finish()
		}
	}

	public override fun update(vararg widgets: NucleicAcidDBData): Int {
		val _span: ISpan? = Sentry.getSpan()
		val _sqliteSpan: ISpan? = _span?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.NucleicAcidDBDao")
		__db.assertNotSuspendingTransaction()
		__db.beginTransaction()
		try {
			var _result: Int = 0
			// The update count comes from handleMultiple the same way the delete count does;
			// setTransactionSuccessful runs only after it returns.
			_result += __updateAdapterOfNucleicAcidDBData.handleMultiple(widgets)
			__db.setTransactionSuccessful()
			_sqliteSpan?.setStatus(SpanStatus.OK)
			return _result
		} finally {
			__db.endTransaction()
			_sqliteSpan?.finish()
		}
	}

	/**
	 * Example: id 7 is bound as 7L to the single placeholder. If no row has that id, moveToFirst
	 * returns false and the method returns null.
	 */
	public override fun loadNucleicAcid(id: Int): NucleicAcidDBData? {
		val _span: ISpan? = Sentry.getSpan()
		val _sqliteSpan: ISpan? = _span?.startChild("db.sql.room", "io.belvinor.android.box.db.dao.NucleicAcidDBDao")
		val _sql: String = "SELECT * FROM NucleicAcidDBData where id = ?"
		val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
		val _argIndex: Int = 1
		_statement.bindLong(_argIndex, id.toLong())
		__db.assertNotSuspendingTransaction()
		val _cursor: Cursor = query(__db, _statement, false, null)
		try {
			// Columns are found by name, so the order of SELECT * does not matter. A missing
			// column throws here, before any row is read.
			val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
			val _columnIndexOfFamily: Int = getColumnIndexOrThrow(_cursor, "family")
			val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
			val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
			val _columnIndexOfTime: Int = getColumnIndexOrThrow(_cursor, "time")
			val _columnIndexOfTimeToReport: Int = getColumnIndexOrThrow(_cursor, "timeToReport")
			val _columnIndexOfInterval: Int = getColumnIndexOrThrow(_cursor, "interval")
			val _result: NucleicAcidDBData?
			if (_cursor.moveToFirst()) {
				val _tmpId: Int
				_tmpId = _cursor.getInt(_columnIndexOfId)
				val _tmpFamily: String
				_tmpFamily = _cursor.getString(_columnIndexOfFamily)
				val _tmpType: String
				_tmpType = _cursor.getString(_columnIndexOfType)
				val _tmpName: String
				_tmpName = _cursor.getString(_columnIndexOfName)
				val _tmpTime: Long
				_tmpTime = _cursor.getLong(_columnIndexOfTime)
				val _tmpTimeToReport: Int
				_tmpTimeToReport = _cursor.getInt(_columnIndexOfTimeToReport)
				val _tmpInterval: Int
				_tmpInterval = _cursor.getInt(_columnIndexOfInterval)
				// The arguments follow NucleicAcidDBData's parameter order: id, family, type,
				// name, time, timeToReport, interval.
				_result = NucleicAcidDBData(_tmpId,_tmpFamily,_tmpType,_tmpName,_tmpTime,_tmpTimeToReport,_tmpInterval)
			} else {
				_result = null
			}
			return _result
		} finally {
			// The cursor is closed, the span finished and the statement returned to the pool on
			// both success and exception. This span never gets a status.
			_cursor.close()
			_sqliteSpan?.finish()
			_statement.release()
		}
	}
}
