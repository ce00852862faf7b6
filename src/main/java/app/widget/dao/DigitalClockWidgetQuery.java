/*
 * Reads the first row of a prepared query as a DigitalClockWidgetDbData built from its integer id
 * and theme columns, or returns null when nothing matches. A Sentry child span times the read when
 * a parent span is active. The statement is released at the end of each call.
 */
package app.widget.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.widget.data.DigitalClockWidgetDbData;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.concurrent.Callable;

public final class DigitalClockWidgetQuery implements Callable<DigitalClockWidgetDbData> {
    public final RoomSQLiteQuery statement;

    public final DigitalClockWidgetDaoImpl dao;

    public DigitalClockWidgetQuery(DigitalClockWidgetDaoImpl digitalClockWidgetDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = digitalClockWidgetDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public DigitalClockWidgetDbData call() {
        DigitalClockWidgetDbData digitalClockWidgetDbData;
        ISpan span = Sentry.getSpan();
        ISpan span2 = null;
        if (span != null) {
            span2 = span.startChild("db.sql.room", "io.belvinor.android.box.db.dao.DigitalClockWidgetDao");
        }
        // The cursor comes straight from the statement, with no cancellation signal.
        Cursor query = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // Both columns are located by name, so if either is absent from the result, this
            // throws before anything is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "theme");
            if (query.moveToFirst()) {
                digitalClockWidgetDbData = new DigitalClockWidgetDbData(query.getInt(columnIndexOrThrow), query.getInt(columnIndexOrThrow2));
            } else {
                digitalClockWidgetDbData = null;
            }
            return digitalClockWidgetDbData;
        } finally {
            query.close();
            if (span2 != null) {
                span2.finish();
            }
            // The statement is released after the cursor is closed, on every exit path, so this
            // callable serves a single run.
            this.statement.release();
        }
    }
}
