/*
 * Runs a prepared Room query and maps at most one row to SubsidyWidgetDbData, as a Callable for
 * the caller's executor. The read is traced in a Sentry child span only when a parent span is
 * active. The cursor is closed, the span finished and the query released once the read ends,
 * whatever the outcome.
 */
package app.widget.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.widget.data.SubsidyWidgetDbData;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.concurrent.Callable;

public final class SubsidyWidgetQuery implements Callable<SubsidyWidgetDbData> {
    public final SubsidyWidgetDaoImpl database;

    public final RoomSQLiteQuery query;

    public SubsidyWidgetQuery(SubsidyWidgetDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public SubsidyWidgetDbData call() {
        final ISpan span = Sentry.getSpan();
        ISpan span1 = null;
        if (span != null) {
            span1 = span.startChild("db.sql.room", "io.belvinor.android.box.db.dao.SubsidyWidgetDao");
        }
        final RoomDatabase roomDatabase = database.get__db();
        final Cursor _cursor = DBUtil.query(roomDatabase, query, false, null);
        try {
            // Throws if the result lacks either column, before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
            final SubsidyWidgetDbData _result;
            // Only the first row is used; an empty result gives null.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpTheme;
                _tmpTheme = _cursor.getInt(_cursorIndexOfTheme);
                _result = new SubsidyWidgetDbData(_tmpId, _tmpTheme);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs even when reading throws, so the cursor and span do not leak.
            _cursor.close();
            if (span1 != null) span1.finish();
            query.release();
        }
    }
}
