/*
 * Reads the first row of a prepared query into a StandbyPresentData built from the id,
 * widgetDataId and widgetType columns, or gives null when the query returns no row. The task owns
 * the query and keeps it open across calls, so the same task can be run again. Tracing attaches to
 * the current Sentry span only if one is set.
 */
package app.widget.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.widget.data.StandbyPresentData;

import io.sentry.Sentry;

import java.util.concurrent.Callable;

public final class StandbyPresentQueryTask implements Callable {
    public final StandbyPresentDaoImpl repository;

    public final RoomSQLiteQuery query;

    public StandbyPresentQueryTask(StandbyPresentDaoImpl repository, RoomSQLiteQuery query) {
        this.repository = repository;
        this.query = query;
    }

    // The query may run repeatedly, so it is released only when this task is collected.
    @Override
    public final void finalize() {
        query.release();
    }

    @Override
    public StandbyPresentData call() {
        var _currentChild = Sentry.getSpan();
        var _child = _currentChild == null ? null : _currentChild.startChild("db.sql.room", "io.belvinor.android.box.db.dao.StandbyPresentDao");
        // The cursor is not copied and no cancellation signal is passed. The finally block closes
        // the cursor on every path, including a missing-column exception.
        final var _cursor = DBUtil.query(repository.get__db(), query, false, null);
        try {
            final var _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final var _cursorIndexOfWidgetDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetDataId");
            final var _cursorIndexOfWidgetType = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetType");
            final StandbyPresentData _result;
            // Only the first row is read; any further rows are ignored.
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
        }
    }
}
