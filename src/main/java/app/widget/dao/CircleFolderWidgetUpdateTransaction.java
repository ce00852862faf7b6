/*
 * Runs one Room update of a CircleFolderWidgetData entity inside a database transaction and
 * returns Unit. When a Sentry span is active, a child span tagged db.sql.room wraps the work. The
 * call reaches directly into the DAO's __db and update adapter fields rather than going through
 * DAO methods.
 */
package app.widget.dao;

import app.widget.data.CircleFolderWidgetData;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CircleFolderWidgetUpdateTransaction implements Callable<Unit> {
    public final CircleFolderWidgetData entity;

    public final CircleFolderWidgetDaoImpl dao;

    public CircleFolderWidgetUpdateTransaction(CircleFolderWidgetDaoImpl circleFolderWidgetDaoImpl, CircleFolderWidgetData circleFolderWidgetData) {
        this.dao = circleFolderWidgetDaoImpl;
        this.entity = circleFolderWidgetData;
    }

    @Override
    public Unit call() {
        ISpan span = Sentry.getSpan();
        ISpan span2 = null;
        // With no active parent span, no child span is created, and every later span call is
        // guarded by this null.
        if (span != null) {
            span2 = span.startChild("db.sql.room", "io.belvinor.android.box.db.dao.CircleFolderWidgetDao");
        }
        this.dao.__db.beginTransaction();
        try {
            this.dao.__updateAdapterOfCircleFolderWidgetData.handle(this.entity);
            // Marking success before endTransaction makes the transaction commit. If handle
            // throws, this line is skipped and endTransaction rolls the update back.
            this.dao.__db.setTransactionSuccessful();
            if (span2 != null) {
                span2.setStatus(SpanStatus.OK);
            }
            return Unit.INSTANCE;
        } finally {
            // Runs on both success and failure, so the transaction is always ended and the span
            // finished. On an exception the span status stays unset.
            this.dao.__db.endTransaction();
            if (span2 != null) {
                span2.finish();
            }
        }
    }
}
