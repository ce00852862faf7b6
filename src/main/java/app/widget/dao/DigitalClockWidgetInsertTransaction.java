/*
 * Inserts one DigitalClockWidgetDbData within a Room transaction and returns the new row id boxed
 * as a Long. A Sentry child span records the operation when a parent span exists. The class works
 * directly on the DAO's __db field and its insert adapter.
 */
package app.widget.dao;

import app.widget.data.DigitalClockWidgetDbData;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

public final class DigitalClockWidgetInsertTransaction implements Callable<Long> {
    public final DigitalClockWidgetDbData entity;

    public final DigitalClockWidgetDaoImpl dao;

    public DigitalClockWidgetInsertTransaction(DigitalClockWidgetDaoImpl digitalClockWidgetDaoImpl, DigitalClockWidgetDbData digitalClockWidgetDbData) {
        this.dao = digitalClockWidgetDaoImpl;
        this.entity = digitalClockWidgetDbData;
    }

    @Override
    public Long call() {
        ISpan span = Sentry.getSpan();
        ISpan span2 = null;
        if (span != null) {
            span2 = span.startChild("db.sql.room", "io.belvinor.android.box.db.dao.DigitalClockWidgetDao");
        }
        this.dao.__db.beginTransaction();
        try {
            // insertAndReturnId yields the row id of the new row. The value is captured before the
            // commit, but it is returned only after the finally block has ended the transaction.
            long insertAndReturnId = this.dao.__insertAdapterOfDigitalClockWidgetDbData.insertAndReturnId(this.entity);
            // If the insert throws, this line is skipped, so endTransaction rolls back and the
            // exception reaches the caller.
            this.dao.__db.setTransactionSuccessful();
            if (span2 != null) {
                span2.setStatus(SpanStatus.OK);
            }
            return Long.valueOf(insertAndReturnId);
        } finally {
            this.dao.__db.endTransaction();
            if (span2 != null) {
                span2.finish();
            }
        }
    }
}
