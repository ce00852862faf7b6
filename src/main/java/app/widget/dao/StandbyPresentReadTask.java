/*
 * Reads the first row of a prepared query into a StandbyPresentData, or gives null when there is
 * none, as StandbyPresentQueryTask does. Unlike that task, it releases the query in its finally
 * block, so each instance serves a single call. Tracing uses a child of the current Sentry span
 * when one exists.
 */
package app.widget.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.widget.data.StandbyPresentData;

import io.sentry.Sentry;

import java.util.concurrent.Callable;

public final class StandbyPresentReadTask implements Callable {
    public final StandbyPresentDaoImpl repository;

    public final RoomSQLiteQuery query;

    public StandbyPresentReadTask(StandbyPresentDaoImpl repository, RoomSQLiteQuery query) {
        this.repository = repository;
        this.query = query;
    }

    @Override
    public StandbyPresentData call() {
        var _currentChild = Sentry.getSpan();
        var _child = _currentChild == null ? null : _currentChild.startChild("db.sql.room", "io.belvinor.android.box.db.dao.StandbyPresentDao");
        final var _db = repository.get__db();
        final var _sql = query;
        final var _cursor = DBUtil.query(_db, _sql, false, null);
        try {
            // getColumnIndexOrThrow throws when the result lacks id, widgetDataId or widgetType.
            // The finally block still closes the cursor and releases the query.
            final var _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final var _cursorIndexOfWidgetDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetDataId");
            final var _cursorIndexOfWidgetType = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetType");
            final StandbyPresentData _result;
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpWidgetDataId;
                _tmpWidgetDataId = _cursor.getInt(_cursorIndexOfWidgetDataId);
                final String _tmpWidgetType;
                _tmpWidgetType = _cursor.getString(_cursorIndexOfWidgetType);
                _result = new StandbyPresentData(_tmpId,_tmpWidgetDataId,_tmpWidgetType);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            if (_child != null) {
                _child.finish();
            }
            // Released after the cursor is closed and the span is finished, so the query must not
            // be used after this call returns.
            _sql.release();
        }
    }
}
