/*
 * Runs a prepared Room query and maps at most one row to TimeWidgetData, as a Callable, tracing
 * the read in a Sentry child span when a parent span is active. It reads through the DAO's __db
 * field. The query is released only in finalize, not after each call, so repeated calls reuse it
 * and it returns to Room's pool once the object is garbage-collected. Each call opens and closes
 * its own cursor.
 */
package app.widget.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.widget.data.TimeWidgetData;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.concurrent.Callable;

public final class TimeWidgetQuery implements Callable<TimeWidgetData> {
    public final TimeWidgetDao database;

    public final RoomSQLiteQuery query;

    public TimeWidgetQuery(TimeWidgetDao database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public final void finalize() {
        query.release();
    }

    @Override
    public TimeWidgetData call() {
        final ISpan span = Sentry.getSpan();
        ISpan span1 = null;
        if (span != null) {
            span1 = span.startChild("db.sql.room", "io.belvinor.android.box.db.dao.TimeWidgetDao");
        }
        // Reads without copying the cursor and with no cancellation signal.
        final Cursor _cursor = DBUtil.query(database.__db, query, false, null);
        try {
            // Any of the six columns missing throws here, before the row check.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "family");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
            final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
            final TimeWidgetData _result;
            // Example: a first row with id 3 and style 2 becomes a TimeWidgetData with id 3 and
            // style 2; an empty result gives null.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpFamily;
                // Text columns pass through as read, so SQL NULL becomes a Java null.
                _tmpFamily = _cursor.getString(_cursorIndexOfFamily);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final int _tmpStyle;
                _tmpStyle = _cursor.getInt(_cursorIndexOfStyle);
                final int _tmpTextColor;
                _tmpTextColor = _cursor.getInt(_cursorIndexOfTextColor);
                _result = new TimeWidgetData(_tmpId, _tmpFamily, _tmpType, _tmpName, _tmpStyle, _tmpTextColor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor and span close after every call; the query remains for the next.
            _cursor.close();
            if (span1 != null) span1.finish();
        }
    }
}
