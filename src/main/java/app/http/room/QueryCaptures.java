/*
 * Runs one Room SQL query and turns every row of its result into an HttpCapture, returned as a
 * list in cursor order. The DAO holder supplies the database, and the prepared query is passed in
 * with it through the constructor. call() can then run on any executor that accepts a Callable.
 * When Sentry has a current span, the work is timed under a child span that is finished after the
 * cursor closes, whether the mapping succeeds or throws. The query object is released only in
 * finalize, so call() never releases it itself.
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

public final class QueryCaptures implements Callable<List<? extends HttpCapture>> {
    /**
     * Supplies the connection the query runs against; only its database field is read here.
     */
    public final RoomDaoHolder dao;
    /**
     * Prepared query with its bound arguments, held until finalize releases it.
     */
    public final RoomSQLiteQuery query;

    public QueryCaptures(RoomDaoHolder dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * Called by the garbage collector, not by this code, so the query stays held for as long as
     * this object is reachable.
     */
    public final void finalize() {
        this.query.release();
    }

    @Override // java.util.concurrent.Callable
    public List<HttpCapture> call() throws Exception {
        ISpan sentry_span;
        // Sentry.getSpan() returns null when no span is active; then no child span is made and the
        // finish step in the finally block is skipped.
        ISpan spanOrNull = Sentry.getSpan();
        if (spanOrNull != null) {
            sentry_span = spanOrNull.startChild("db.sql.room", "io.belvinor.android.sdk.watcher.http.room.HttpDao");
        } else {
            sentry_span = null;
        }
        // false asks Room not to copy the cursor into memory, and null passes no cancellation
        // signal.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Indexes are looked up by name once, before the loop. Each lookup throws if the
            // result lacks that column, so a query that selects fewer columns fails before any row
            // is read.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int _cursorIndexOfRequestTime = CursorUtil.getColumnIndexOrThrow(cursor, "requestTime");
            int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(cursor, "host");
            int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            int _cursorIndexOfMethod = CursorUtil.getColumnIndexOrThrow(cursor, "method");
            int _cursorIndexOfRequestHeader = CursorUtil.getColumnIndexOrThrow(cursor, "requestHeader");
            int _cursorIndexOfResponseHeader = CursorUtil.getColumnIndexOrThrow(cursor, "responseHeader");
            int _cursorIndexOfRequestContentType = CursorUtil.getColumnIndexOrThrow(cursor, "requestContentType");
            int _cursorIndexOfResponseContentType = CursorUtil.getColumnIndexOrThrow(cursor, "responseContentType");
            int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(cursor, "statusCode");
            int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(cursor, "message");
            int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int _cursorIndexOfRequestContentLength = CursorUtil.getColumnIndexOrThrow(cursor, "requestContentLength");
            int _cursorIndexOfResponseContentLength = CursorUtil.getColumnIndexOrThrow(cursor, "responseContentLength");
            int _cursorIndexOfResponseBody = CursorUtil.getColumnIndexOrThrow(cursor, "responseBody");
            int _cursorIndexOfRequestBody = CursorUtil.getColumnIndexOrThrow(cursor, "requestBody");
            int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(cursor, "error");
            // Sized to the row count so the list does not have to grow; an empty result returns an
            // empty list, not null.
            List<HttpCapture> _result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String _tmpId;
                String _tmpUrl;
                String _tmpHost;
                String _tmpPath;
                String _tmpMethod;
                String _tmpRequestHeader;
                String _tmpResponseHeader;
                String _tmpRequestContentType;
                String _tmpResponseContentType;
                String _tmpMessage;
                String _tmpResponseBody;
                String _tmpRequestBody;
                String _tmpError;
                HttpCapture _item = new HttpCapture();
                // Each text column is checked for SQL NULL first, so a NULL stays null on the
                // item.
                if (cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = cursor.getString(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                // The numeric columns (requestTime, statusCode, duration and both content lengths)
                // are read with no NULL check, so a NULL there becomes whatever the cursor
                // converts it to.
                _item.setRequestTime(cursor.getLong(_cursorIndexOfRequestTime));
                if (cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = cursor.getString(_cursorIndexOfUrl);
                }
                _item.setUrl(_tmpUrl);
                if (cursor.isNull(_cursorIndexOfHost)) {
                    _tmpHost = null;
                } else {
                    _tmpHost = cursor.getString(_cursorIndexOfHost);
                }
                _item.setHost(_tmpHost);
                if (cursor.isNull(_cursorIndexOfPath)) {
                    _tmpPath = null;
                } else {
                    _tmpPath = cursor.getString(_cursorIndexOfPath);
                }
                _item.setPath(_tmpPath);
                if (cursor.isNull(_cursorIndexOfMethod)) {
                    _tmpMethod = null;
                } else {
                    _tmpMethod = cursor.getString(_cursorIndexOfMethod);
                }
                _item.setMethod(_tmpMethod);
                if (cursor.isNull(_cursorIndexOfRequestHeader)) {
                    _tmpRequestHeader = null;
                } else {
                    _tmpRequestHeader = cursor.getString(_cursorIndexOfRequestHeader);
                }
                _item.setRequestHeader(_tmpRequestHeader);
                if (cursor.isNull(_cursorIndexOfResponseHeader)) {
                    _tmpResponseHeader = null;
                } else {
                    _tmpResponseHeader = cursor.getString(_cursorIndexOfResponseHeader);
                }
                _item.setResponseHeader(_tmpResponseHeader);
                if (cursor.isNull(_cursorIndexOfRequestContentType)) {
                    _tmpRequestContentType = null;
                } else {
                    _tmpRequestContentType = cursor.getString(_cursorIndexOfRequestContentType);
                }
                _item.setRequestContentType(_tmpRequestContentType);
                if (cursor.isNull(_cursorIndexOfResponseContentType)) {
                    _tmpResponseContentType = null;
                } else {
                    _tmpResponseContentType = cursor.getString(_cursorIndexOfResponseContentType);
                }
                _item.setResponseContentType(_tmpResponseContentType);
                _item.setStatusCode(cursor.getInt(_cursorIndexOfStatusCode));
                if (cursor.isNull(_cursorIndexOfMessage)) {
                    _tmpMessage = null;
                } else {
                    _tmpMessage = cursor.getString(_cursorIndexOfMessage);
                }
                _item.setMessage(_tmpMessage);
                _item.setDuration(cursor.getLong(_cursorIndexOfDuration));
                _item.setRequestContentLength(cursor.getLong(_cursorIndexOfRequestContentLength));
                _item.setResponseContentLength(cursor.getLong(_cursorIndexOfResponseContentLength));
                if (cursor.isNull(_cursorIndexOfResponseBody)) {
                    _tmpResponseBody = null;
                } else {
                    _tmpResponseBody = cursor.getString(_cursorIndexOfResponseBody);
                }
                _item.setResponseBody(_tmpResponseBody);
                if (cursor.isNull(_cursorIndexOfRequestBody)) {
                    _tmpRequestBody = null;
                } else {
                    _tmpRequestBody = cursor.getString(_cursorIndexOfRequestBody);
                }
                _item.setRequestBody(_tmpRequestBody);
                if (cursor.isNull(_cursorIndexOfError)) {
                    _tmpError = null;
                } else {
                    _tmpError = cursor.getString(_cursorIndexOfError);
                }
                _item.setError(_tmpError);
                // An item is added only after all eighteen columns are set. If a read throws
                // midway, the exception leaves call() and the partly filled list is dropped.
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on return and on any exception; the cursor is closed before the span finishes,
            // so its cleanup is inside the timed span.
            cursor.close();
            if (sentry_span != null) {
                sentry_span.finish();
            }
        }
    }
}
