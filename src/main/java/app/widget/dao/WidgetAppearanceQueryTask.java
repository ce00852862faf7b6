/*
 * Turns the first row of a prepared query into a WidgetAppearance, or returns null when the query
 * returns no row. widgetType and widgetDataId are read directly, the background and foreground
 * strings go through WidgetAppearanceParserKt, and widgetName may be null. The query is released
 * in the finally block after the cursor is closed, so one task serves one call. The work is traced
 * under the current Sentry span when one exists.
 */
package app.widget.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.widget.data.WidgetAppearance;

import io.belvinor.android.box.db.entity.WidgetAppearanceParserKt;
import io.belvinor.android.box.db.entity.WidgetBackgroundAppearance;
import io.belvinor.android.box.db.entity.WidgetForegroundAppearance;
import io.sentry.Sentry;

import java.util.concurrent.Callable;

/**
 * Typed as Callable<WidgetAppearance>, so callers get the result without a cast.
 */
public final class WidgetAppearanceQueryTask implements Callable<WidgetAppearance> {
    public final WidgetAppearanceDaoImpl repository;

    public final RoomSQLiteQuery query;

    public WidgetAppearanceQueryTask(WidgetAppearanceDaoImpl repository, RoomSQLiteQuery query) {
        this.repository = repository;
        this.query = query;
    }

    @Override
    public WidgetAppearance call() {
        var _currentChild = Sentry.getSpan();
        var _child = _currentChild == null ? null : _currentChild.startChild("db.sql.room", "io.belvinor.android.box.db.dao.WidgetAppearanceDao");
        final var _db = repository.getDatabase();
        final var _sql = query;
        // The cursor is not copied and no cancellation signal is passed. The finally block closes
        // the cursor on every path.
        final var _cursor = DBUtil.query(_db, _sql, false, null);
        try {
            final var _cursorIndexOfWidgetType = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetType");
            final var _cursorIndexOfWidgetDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetDataId");
            // All five column indexes are resolved before the row is read. A result lacking any of
            // these columns throws at once, and the finally block still closes the cursor and
            // releases the query.
            final var _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
            final var _cursorIndexOfForeground = CursorUtil.getColumnIndexOrThrow(_cursor, "foreground");
            final var _cursorIndexOfWidgetName = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetName");
            final WidgetAppearance _result;
            if (_cursor.moveToFirst()) {
                final String _tmpWidgetType;
                _tmpWidgetType = _cursor.getString(_cursorIndexOfWidgetType);
                final int _tmpWidgetDataId;
                _tmpWidgetDataId = _cursor.getInt(_cursorIndexOfWidgetDataId);
                final WidgetBackgroundAppearance _tmpBackground;
                final String _tmpPication_WidgetAppearanceParserKt_toBackgroundAppearance;
                _tmpPication_WidgetAppearanceParserKt_toBackgroundAppearance = _cursor.getString(_cursorIndexOfBackground);
                // background and foreground are stored as strings and turned into appearance
                // objects by WidgetAppearanceParserKt. Any change to the stored format must also be
                // made there.
                _tmpBackground = WidgetAppearanceParserKt.parseBackgroundAppearance(_tmpPication_WidgetAppearanceParserKt_toBackgroundAppearance);
                final WidgetForegroundAppearance _tmpForeground;
                final String _tmpPication_WidgetAppearanceParserKt_toForegroundAppearance;
                _tmpPication_WidgetAppearanceParserKt_toForegroundAppearance = _cursor.getString(_cursorIndexOfForeground);
                _tmpForeground = WidgetAppearanceParserKt.parseForegroundAppearance(_tmpPication_WidgetAppearanceParserKt_toForegroundAppearance);
                final String _tmpWidgetName;
                // widgetName is the only column checked for SQL NULL here, giving a null name
                // rather than reading the column as a string.
                if (_cursor.isNull(_cursorIndexOfWidgetName)) {
                    _tmpWidgetName = null;
                } else {
                    _tmpWidgetName = _cursor.getString(_cursorIndexOfWidgetName);
                }
                _result = new WidgetAppearance(_tmpWidgetType,_tmpWidgetDataId,_tmpBackground,_tmpForeground,_tmpWidgetName);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            if (_child != null) {
                _child.finish();
            }
            // Release comes last, after the span is finished, and the query must not be run again
            // after this.
            _sql.release();
        }
    }
}
