/*
 * Runs a prepared Room query and maps at most one row to SystemInfoOSWidgetDbData, as a Callable,
 * tracing the read in a Sentry child span when a parent span is active. The query is released only
 * in finalize, not after each call, so one instance can be called repeatedly against the same
 * query and the pooled query returns once the object is garbage-collected. Each call opens and
 * closes its own cursor.
 */
package app.widget.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.widget.data.SystemInfoOSWidgetDbData;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.concurrent.Callable;

public final class SystemInfoOSWidgetQuery implements Callable<SystemInfoOSWidgetDbData> {
    public final SystemInfoOSWidgetDaoImpl database;

    public final RoomSQLiteQuery query;

    public SystemInfoOSWidgetQuery(SystemInfoOSWidgetDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public final void finalize() {
        query.release();
    }

    @Override
    public SystemInfoOSWidgetDbData call() {
        final ISpan span = Sentry.getSpan();
        ISpan span1 = null;
        if (span != null) {
            span1 = span.startChild("db.sql.room", "io.belvinor.android.box.db.dao.SystemInfoOSWidgetDao");
        }
        // Reads through the DAO's database, without copying the cursor and with no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(database.getDb(), query, false, null);
        try {
            // Any missing column throws here, before the row check.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "family");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "pattern");
            final int _cursorIndexOfSelectedOS = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedOS");
            final SystemInfoOSWidgetDbData _result;
            // Only the first row matters; an empty result gives null.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpFamily;
                // String columns are passed through as read, so SQL NULL arrives as a Java null.
                _tmpFamily = _cursor.getString(_cursorIndexOfFamily);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                final String _tmpPattern;
                _tmpPattern = _cursor.getString(_cursorIndexOfPattern);
                final String _tmpSelectedOS;
                _tmpSelectedOS = _cursor.getString(_cursorIndexOfSelectedOS);
                _result = new SystemInfoOSWidgetDbData(_tmpId, _tmpFamily, _tmpType, _tmpPattern, _tmpSelectedOS);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor and span close after every call while the query stays alive for the next.
            _cursor.close();
            if (span1 != null) span1.finish();
        }
    }
}
