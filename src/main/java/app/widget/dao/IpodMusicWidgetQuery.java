/*
 * Maps the first row of a prepared query to an IpodMusicWidgetData, turning the stored
 * clickActionType integer back into a ClickActionType. It returns null when the query has no rows.
 * A Sentry child span covers the read when a parent span is active. The statement outlives each
 * call and is released only when the object is finalized, so call can run repeatedly.
 */
package app.widget.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.widget.data.ClickActionType;
import app.widget.data.IpodMusicWidgetData;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.concurrent.Callable;

public final class IpodMusicWidgetQuery implements Callable<IpodMusicWidgetData> {
    public final RoomSQLiteQuery statement;

    public final IpodMusicWidgetDaoImpl dao;

    public IpodMusicWidgetQuery(IpodMusicWidgetDaoImpl ipodMusicWidgetDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = ipodMusicWidgetDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public IpodMusicWidgetData call() {
        IpodMusicWidgetData ipodMusicWidgetData;
        Integer valueOf;
        ISpan span = Sentry.getSpan();
        ISpan span2 = null;
        if (span != null) {
            span2 = span.startChild("db.sql.room", "io.belvinor.android.box.db.dao.IpodMusicWidgetDao");
        }
        Cursor query = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // All six columns are found by name first, so a missing column throws before any row
            // is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "family");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "type");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "pattern");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "clickActionType");
            if (query.moveToFirst()) {
                int i = query.getInt(columnIndexOrThrow);
                String string = query.getString(columnIndexOrThrow2);
                String string2 = query.getString(columnIndexOrThrow3);
                String string3 = query.getString(columnIndexOrThrow4);
                String string4 = query.getString(columnIndexOrThrow5);
                // A NULL clickActionType column becomes a null Integer rather than 0, so it is not
                // mistaken for the first enum constant.
                if (query.isNull(columnIndexOrThrow6)) {
                    valueOf = null;
                } else {
                    valueOf = Integer.valueOf(query.getInt(columnIndexOrThrow6));
                }
                Integer num = valueOf;
                // the stored value is the ordinal of the click action type
                ClickActionType clickActionType = num == null ? null : ClickActionType.values()[num.intValue()];
                // A null action type ends in an IllegalStateException instead of an object. A
                // stored integer outside the enum's range fails earlier, at the values() index.
                // For example, with three constants a stored 2 maps to the last one, while a
                // stored 3 throws ArrayIndexOutOfBoundsException.
                if (clickActionType != null) {
                    ipodMusicWidgetData = new IpodMusicWidgetData(i, string, string2, string3, string4, clickActionType);
                } else {
                    throw new IllegalStateException("Expected NON-NULL 'io.belvinor.android.box.db.entity.MusicWidgetClickActionType', but it was NULL.");
                }
            } else {
                ipodMusicWidgetData = null;
            }
            return ipodMusicWidgetData;
        } finally {
            // The cursor is closed and the span finished on every exit, including the exception
            // path. The statement stays open.
            query.close();
            if (span2 != null) {
                span2.finish();
            }
        }
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }
}
