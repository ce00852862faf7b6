/*
 * Inserts a whole list of UploadLog rows in one Room transaction, so either all rows land or, if
 * an insert throws, none do; a Sentry child span covers the work when a span is active.
 */
package app.upload3;

import androidx.room.RoomDatabase;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertLogsCallable implements Callable<Unit> {

    public final UploadLogDao_Impl dao;

    public final List logs;

    public InsertLogsCallable(UploadLogDao_Impl dao, List logs) {
        this.dao = dao;
        this.logs = logs;
    }

    @Override
    public Unit call() throws Exception {
        UploadLogDao_Impl impl = this.dao;
        RoomDatabase database = impl.database;
        ISpan span = Sentry.getSpan();
        ISpan childSpan = null;
        if(span != null) {
            childSpan = span.startChild("db.sql.room", "io.belvinor.android.log.upload.UploadLogDao");
        }

        database.beginTransaction();
        try {
            impl.insertionAdapter.insert(this.logs);
            database.setTransactionSuccessful();
            // The span is marked OK only after the commit flag is set, so a failed insert leaves
            // its status unset.
            if(childSpan != null) {
                childSpan.setStatus(SpanStatus.OK);
            }

            return Unit.INSTANCE;
        } finally {
            // Ends the transaction and then finishes the span, whether or not the insert
            // succeeded.
            database.endTransaction();
            if(childSpan != null) {
                childSpan.finish();
            }
        }
    }
}
