/*
 * Updates one FolderWidgetData row in a Room transaction through the DAO's update adapter, which
 * it gets from a getter, and returns Unit. When a parent span exists, the work is wrapped in a
 * Sentry child span that is marked OK only on success.
 */
package app.widget.dao;

import app.widget.data.FolderWidgetData;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class FolderWidgetUpdateCallable implements Callable<Unit> {
    public final FolderWidgetData entity;

    public final FolderWidgetDaoImpl dao;

    public FolderWidgetUpdateCallable(FolderWidgetDaoImpl folderWidgetDaoImpl, FolderWidgetData folderWidgetData) {
        this.dao = folderWidgetDaoImpl;
        this.entity = folderWidgetData;
    }

    @Override
    public Unit call() {
        ISpan span = Sentry.getSpan();
        ISpan span2 = null;
        if (span != null) {
            span2 = span.startChild("db.sql.room", "io.belvinor.android.box.db.dao.FolderWidgetDao");
        }
        this.dao.get__db().beginTransaction();
        try {
            this.dao.getUpdateAdapter().handle(this.entity);
            // A commit is requested only after handle has succeeded.
            this.dao.get__db().setTransactionSuccessful();
            if (span2 != null) {
                span2.setStatus(SpanStatus.OK);
            }
            return Unit.INSTANCE;
        } finally {
            // endTransaction commits when success was marked and rolls back otherwise. The span is
            // finished either way.
            this.dao.get__db().endTransaction();
            if (span2 != null) {
                span2.finish();
            }
        }
    }
}
