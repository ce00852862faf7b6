/*
 * Runs a prepared Room query and maps the first result row to a CountDownEventDbData, or returns
 * null when the query yields no rows. A Sentry child span times the read when a parent span
 * exists. The statement lives as long as this object and is released only in finalize, so call can
 * run more than once with the same statement.
 */
package app.widget.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.widget.data.CountDownEventDbData;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.concurrent.Callable;

public final class CountDownEventQuery implements Callable<CountDownEventDbData> {
    public final RoomSQLiteQuery statement;

    public final CountDownEventDaoImpl dao;

    public CountDownEventQuery(CountDownEventDaoImpl countDownEventDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = countDownEventDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public CountDownEventDbData call() {
        CountDownEventDbData countDownEventDbData;
        ISpan span = Sentry.getSpan();
        ISpan span2 = null;
        if (span != null) {
            span2 = span.startChild("db.sql.room", "io.belvinor.android.box.db.dao.CountDownEventDao");
        }
        // No cancellation signal is passed, so the query runs to completion once started.
        Cursor query = DBUtil.query(this.dao.get__db(), this.statement, false, null);
        try {
            // Column indexes are looked up by name, so a result that lacks any of these five
            // columns throws before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "eventName");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "eventDate");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "repeatMode");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "countMode");
            // Only the first row is mapped and any further rows are ignored. The four string
            // columns are read as they are, so a NULL column gives a null field.
            if (query.moveToFirst()) {
                countDownEventDbData = new CountDownEventDbData(query.getInt(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5));
            } else {
                countDownEventDbData = null;
            }
            return countDownEventDbData;
        } finally {
            // The cursor is closed and the span finished whether mapping succeeds or throws. The
            // statement itself is left open.
            query.close();
            if (span2 != null) {
                span2.finish();
            }
        }
    }
}
