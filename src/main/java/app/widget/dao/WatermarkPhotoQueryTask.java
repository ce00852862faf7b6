/*
 * Reads the first row of a prepared query into a WatermarkPhotoDBData built from six columns (id,
 * family, type, name, imagePath and iconImagePath), or returns null when the query yields nothing.
 * The task keeps its query open across calls and releases it only in finalize, so it can be called
 * repeatedly. Each call opens a child of the current Sentry span if one exists, and closes both
 * the cursor and the span on every exit path.
 */
package app.widget.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.widget.data.WatermarkPhotoDBData;

import io.sentry.Sentry;

import java.util.concurrent.Callable;

public final class WatermarkPhotoQueryTask implements Callable {
    public final WatermarkPhotoWidgetDaoImpl repository;

    public final RoomSQLiteQuery query;

    public WatermarkPhotoQueryTask(WatermarkPhotoWidgetDaoImpl repository, RoomSQLiteQuery query) {
        this.repository = repository;
        this.query = query;
    }

    // The query may run repeatedly, so it is released only when this task is collected.
    @Override
    public final void finalize() {
        query.release();
    }

    @Override
    public WatermarkPhotoDBData call() {
        var _currentChild = Sentry.getSpan();
        var _child = _currentChild == null ? null : _currentChild.startChild("db.sql.room", "io.belvinor.android.box.db.dao.WatermarkPhotoWidgetDao");
        // The database comes from the repository's getDatabase. The cursor is not copied and no
        // cancellation signal is used.
        final var _cursor = DBUtil.query(repository.getDatabase(), query, false, null);
        try {
            // Each lookup throws if its column is absent from the result, and this happens before
            // any row is read.
            final var _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final var _cursorIndexOfFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "family");
            final var _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final var _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final var _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
            final var _cursorIndexOfIconImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "iconImagePath");
            final WatermarkPhotoDBData _result;
            // Only the first row is used; any further rows are ignored.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpFamily;
                _tmpFamily = _cursor.getString(_cursorIndexOfFamily);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpImagePath;
                _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
                final String _tmpIconImagePath;
                _tmpIconImagePath = _cursor.getString(_cursorIndexOfIconImagePath);
                _result = new WatermarkPhotoDBData(_tmpId,_tmpFamily,_tmpType,_tmpName,_tmpImagePath,_tmpIconImagePath);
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
