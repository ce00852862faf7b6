/*
 * Runs a prepared UploadLog SELECT and maps every cursor row to an UploadLog, keeping cursor
 * order. This callable owns the query object: it is released, together with the cursor and any
 * Sentry child span, once reading ends or fails.
 */
package app.upload3;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class QueryLogsCallable implements Callable<List<UploadLog>> {

    public final UploadLogDao_Impl dao;

    public final RoomSQLiteQuery query;

    public QueryLogsCallable(UploadLogDao_Impl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public List<UploadLog> call() throws Exception {
        ISpan span = Sentry.getSpan();
        ISpan childSpan = null;
        if(span != null) {
            childSpan = span.startChild("db.sql.room", "io.belvinor.android.log.upload.UploadLogDao");
        }

        RoomDatabase database = this.dao.database;
        RoomSQLiteQuery statement = this.query;
        // Passing false skips copying the cursor into memory first, and the null means no
        // cancellation signal is attached at this level.
        Cursor cursor = DBUtil.query(database, statement, false, null);
        ArrayList<UploadLog> logs;
        try {
            // Each column lookup throws if the name is absent, so a schema mismatch fails before
            // any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int errorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "error");
            int levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "level");
            int tagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
            int tsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ts");
            int extrasIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extras");
            // Sized from the row count so the list need not grow while it fills.
            logs = new ArrayList<>(cursor.getCount());
            while(cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                // Nullable text columns map SQL NULL to Java null, while id and ts are read
                // directly as longs.
                String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                String error = cursor.isNull(errorIndex) ? null : cursor.getString(errorIndex);
                String level = cursor.isNull(levelIndex) ? null : cursor.getString(levelIndex);
                String tag = cursor.isNull(tagIndex) ? null : cursor.getString(tagIndex);
                long ts = cursor.getLong(tsIndex);
                String extras = cursor.isNull(extrasIndex) ? null : cursor.getString(extrasIndex);
                logs.add(new UploadLog(id, content, error, level, tag, ts, extras));
            }
        } finally {
            cursor.close();
            if(childSpan != null) {
                childSpan.finish();
            }

            // Returns the pooled query only after the cursor has been closed.
            statement.release();
        }

        return logs;
    }
}
