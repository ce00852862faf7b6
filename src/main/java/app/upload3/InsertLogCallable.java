/*
 * Inserts one UploadLog through the DAO's insertion adapter inside a Room transaction, recording
 * the work as a Sentry child span when a parent span is active.
 */
package app.upload3;

import androidx.room.RoomDatabase;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertLogCallable implements Callable<Unit> {

    public final UploadLogDao_Impl dao;

    public final UploadLog log;

    public InsertLogCallable(UploadLogDao_Impl dao, UploadLog log) {
        this.dao = dao;
        this.log = log;
    }

    @Override
    public Unit call() throws Exception {
        UploadLogDao_Impl impl = this.dao;
        RoomDatabase database = impl.database;
        ISpan span = Sentry.getSpan();
        ISpan childSpan = null;
        // Without an active span no child is created, and every later span call is skipped.
        if(span != null) {
            childSpan = span.startChild("db.sql.room", "io.belvinor.android.log.upload.UploadLogDao");
        }

        database.beginTransaction();
        try {
            impl.insertionAdapter.insert(this.log);
            database.setTransactionSuccessful();
            if(childSpan != null) {
                childSpan.setStatus(SpanStatus.OK);
            }

            return Unit.INSTANCE;
        } finally {
            // Runs even when the insert throws; the transaction commits only if
            // setTransactionSuccessful was reached, otherwise it rolls back.
            database.endTransaction();
            if(childSpan != null) {
                childSpan.finish();
            }
        }
    }
}
