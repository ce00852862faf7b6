/*
 * Deletes one standby-present row by id as a Callable, so the caller chooses the executor,
 * wrapping the delete in a transaction and, when Sentry has an active span, in a child span.
 */
package app.widget.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

public final class StandbyPresentDeleteTask implements Callable<Unit> {
    public final StandbyPresentDaoImpl dao;

    public final int id;

    public StandbyPresentDeleteTask(StandbyPresentDaoImpl dao, int id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public Unit call() {
        // Returning Unit.INSTANCE lets Kotlin callers treat it as a Unit task.
        call_2();
        return Unit.INSTANCE;
    }

    public void call_2() {
        final SharedSQLiteStatement stmt = dao.get__preparedStmtOfDelete();
        final RoomDatabase database = dao.get__db();
        final ISpan span = Sentry.getSpan();

        // Traced only when a parent span exists; otherwise each span call is skipped.
        ISpan span1 = null;
        if (span != null) {
            span1 = span.startChild("db.sql.room", "io.belvinor.android.box.db.dao.StandbyPresentDao");
        }
        final SupportSQLiteStatement _stmt = stmt.acquire();
        int _argIndex = 1;
        // The id is bound before the transaction opens.
        _stmt.bindLong(_argIndex, id);
        try {
            database.beginTransaction();
            try {
                // If the delete throws, setTransactionSuccessful is skipped, so endTransaction
                // rolls back and the span finishes without an OK status.
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
                if (span1 != null) span1.setStatus(SpanStatus.OK);
            } finally {
                database.endTransaction();
                if (span1 != null) span1.finish();
            }
        } finally {
            // Hands the shared statement back for reuse, even after a failure.
            stmt.release(_stmt);
        }
    }
}
