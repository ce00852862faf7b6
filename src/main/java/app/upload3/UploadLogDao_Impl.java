/*
 * Implements the UploadLog DAO by wrapping each operation in a Callable and passing it to
 * CoroutinesRoom.execute with the caller's continuation. Writes pass true as the transaction flag,
 * and the callables read this object's database, insertion adapter and delete statement fields
 * directly.
 */
package app.upload3;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.widget.dao.SharedStatement2;
import app.widget.dao.WidgetInsertionAdapter;

import io.belvinor.android.log.upload.UploadLogDatabase;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class UploadLogDao_Impl implements UploadLogDao {
    public final RoomDatabase database;
    public final SharedStatement2 deleteStatement;
    public final WidgetInsertionAdapter insertionAdapter;

    public UploadLogDao_Impl(UploadLogDatabase database) {
        this.database = database;
        this.insertionAdapter = new WidgetInsertionAdapter(database, 18);
        this.deleteStatement = new SharedStatement2(database, 11);
    }

    @Override
    public Object insert(List<UploadLog> list, Continuation continuation2) {
        InsertLogsCallable callable = new InsertLogsCallable(this, list);
        return CoroutinesRoom.execute(this.database, true, callable, continuation2);
    }

    @Override
    public Object insert(UploadLog value, Continuation continuation2) {
        InsertLogCallable callable = new InsertLogCallable(this, value);
        return CoroutinesRoom.execute(this.database, true, callable, continuation2);
    }

    @Override
    public Object query(int limit, Continuation continuation2) {
        // Acquires a pooled query with one bind argument; QueryLogsCallable releases it after the
        // cursor is read.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM UploadLog ORDER BY ts ASC LIMIT ?", 1);
        statement.bindLong(1, limit);
        QueryLogsCallable callable = new QueryLogsCallable(this, statement);
        // Reads run outside a transaction and carry a cancellation signal, so cancelling the
        // coroutine can abort the query; with limit 50, at most the 50 oldest rows come back.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), callable, continuation2);
    }

    @Override
    public Object delete(long ts, Continuation continuation2) {
        DeleteLogsCallable callable = new DeleteLogsCallable(this, ts);
        return CoroutinesRoom.execute(this.database, true, callable, continuation2);
    }
}
