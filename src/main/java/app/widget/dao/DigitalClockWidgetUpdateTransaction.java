/*
 * Performs one Room update of a DigitalClockWidgetDbData in a transaction on the DAO's database
 * and returns Unit. When a parent span is present, the work is wrapped in a Sentry child span.
 */
package app.widget.dao;

import app.widget.data.DigitalClockWidgetDbData;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DigitalClockWidgetUpdateTransaction implements Callable<Unit> {
    public final DigitalClockWidgetDbData entity;

    public final DigitalClockWidgetDaoImpl dao;

    public DigitalClockWidgetUpdateTransaction(DigitalClockWidgetDaoImpl digitalClockWidgetDaoImpl, DigitalClockWidgetDbData digitalClockWidgetDbData) {
        this.dao = digitalClockWidgetDaoImpl;
        this.entity = digitalClockWidgetDbData;
    }

    @Override
    public Unit call() {
        ISpan span = Sentry.getSpan();
        ISpan span2 = null;
        if (span != null) {
            span2 = span.startChild("db.sql.room", "io.belvinor.android.box.db.dao.DigitalClockWidgetDao");
        }
        this.dao.__db.beginTransaction();
        try {
            // handle matches the row by primary key, and its count of updated rows is discarded
            // here.
            this.dao.__updateAdapterOfDigitalClockWidgetDbData.handle(this.entity);
            // Marks the transaction for commit, and it is reached only when handle returns
            // normally.
            this.dao.__db.setTransactionSuccessful();
            if (span2 != null) {
                span2.setStatus(SpanStatus.OK);
            }
            return Unit.INSTANCE;
        } finally {
            // Ends the transaction and closes the span on every path. On an exception the span
            // status stays unset.
            this.dao.__db.endTransaction();
            if (span2 != null) {
                span2.finish();
            }
        }
    }
}
