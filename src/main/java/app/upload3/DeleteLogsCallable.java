/*
 * Deletes UploadLog rows by a cutoff timestamp inside one Room transaction, reusing the DAO's
 * shared delete statement and timing the work as a Sentry child span when a span is active.
 */
package app.upload3;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteLogsCallable implements Callable<Unit> {

    public final UploadLogDao_Impl dao;

    public final long ts;

    public DeleteLogsCallable(UploadLogDao_Impl dao, long ts) {
        this.dao = dao;
        this.ts = ts;
    }

    @Override
    public Unit call() throws Exception {
        UploadLogDao_Impl impl = this.dao;
        SharedSQLiteStatement statement = impl.deleteStatement;
        RoomDatabase database = impl.database;
        ISpan span = Sentry.getSpan();
        ISpan childSpan = null;
        if(span != null) {
            childSpan = span.startChild("db.sql.room", "io.belvinor.android.log.upload.UploadLogDao");
        }

        // The shared statement is acquired here and handed back in the finally block, so it is
        // released even if the delete throws.
        SupportSQLiteStatement acquiredStatement = statement.acquire();
        // Binds the cutoff to the statement's first placeholder.
        acquiredStatement.bindLong(1, this.ts);
        database.beginTransaction();
        try {
            acquiredStatement.executeUpdateDelete();
            database.setTransactionSuccessful();
            if(childSpan != null) {
                childSpan.setStatus(SpanStatus.OK);
            }

            return Unit.INSTANCE;
        } finally {
            // If setTransactionSuccessful was never reached, ending the transaction rolls the
            // delete back.
            database.endTransaction();
            if(childSpan != null) {
                childSpan.finish();
            }

            statement.release(acquiredStatement);
        }
    }
}
