/*
 * Runs a prepared Room query against the database held by RoomDaoHolder and turns each result row
 * into an HttpCapture, returning them in cursor order. When Sentry has an active span, the read is
 * timed as a child span. Column positions are looked up by name once, then every row is mapped
 * through the same indexes. The cursor is closed and the span finished whether mapping succeeds or
 * throws. The query itself is released only when this object is finalized, not after call().
 */
package app.http.room;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.belvinor.android.sdk.watcher.http.domain.HttpCapture;
import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class HttpCaptureQuery implements Callable {
    public final RoomDaoHolder dao;
    /**
     * Prepared statement whose SQL and bound arguments decide which captures come back; this
     * object owns it until finalize.
     */
    public final RoomSQLiteQuery query;

    public HttpCaptureQuery(RoomDaoHolder roomDaoHolder, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = roomDaoHolder;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override // java.util.concurrent.Callable
    public List<HttpCapture> call() throws Exception {
        ISpan span;
        // Sentry.getSpan gives null when no span is active, and in that case the query runs
        // without tracing.
        ISpan span3 = Sentry.getSpan();
        if (span3 != null) {
            span = span3.startChild("db.sql.room", "io.belvinor.android.sdk.watcher.http.room.HttpDao");
        } else {
            span = null;
        }
        // Opens the cursor with no cancellation signal; the false flag tells Room not to copy the
        // result into memory first.
        Cursor cursor = DBUtil.query(dao.database, this.query, false, null);
        ArrayList arrayList2;
        try {
            // getColumnIndexOrThrow throws when a name is absent, so a result missing any of these
            // 18 columns fails before a single row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "requestTime");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "host");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "method");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "requestHeader");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "responseHeader");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "requestContentType");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "responseContentType");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "statusCode");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "message");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "requestContentLength");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "responseContentLength");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "responseBody");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "requestBody");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "error");
            // Sized to the row count, so an empty result gives an empty list, never null.
            arrayList2 = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                HttpCapture httpCapture = new HttpCapture();
                // Each text column is checked with isNull so that a SQL NULL becomes a Java null.
                httpCapture.setId(cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow));
                // Numeric columns (requestTime, statusCode, duration and both content lengths) are
                // read straight into primitives with no null check.
                httpCapture.setRequestTime(cursor.getLong(columnIndexOrThrow2));
                httpCapture.setUrl(cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3));
                httpCapture.setHost(cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4));
                httpCapture.setPath(cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5));
                httpCapture.setMethod(cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6));
                httpCapture.setRequestHeader(cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7));
                httpCapture.setResponseHeader(cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8));
                httpCapture.setRequestContentType(cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9));
                httpCapture.setResponseContentType(cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10));
                httpCapture.setStatusCode(cursor.getInt(columnIndexOrThrow11));
                httpCapture.setMessage(cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12));
                httpCapture.setDuration(cursor.getLong(columnIndexOrThrow13));
                httpCapture.setRequestContentLength(cursor.getLong(columnIndexOrThrow14));
                httpCapture.setResponseContentLength(cursor.getLong(columnIndexOrThrow15));
                httpCapture.setResponseBody(cursor.isNull(columnIndexOrThrow16) ? null : cursor.getString(columnIndexOrThrow16));
                httpCapture.setRequestBody(cursor.isNull(columnIndexOrThrow17) ? null : cursor.getString(columnIndexOrThrow17));
                httpCapture.setError(cursor.isNull(columnIndexOrThrow18) ? null : cursor.getString(columnIndexOrThrow18));
                arrayList2.add(httpCapture);
            }
        } finally {
            // Cleanup runs even when a lookup or setter throws, and the exception then leaves
            // call() after the cursor is closed.
            cursor.close();
            if (span != null) {
                span.finish();
            }
        }
        return arrayList2;
    }
}
