/*
 * Inserts one FolderWidgetData through the DAO's insertion adapter inside a Room transaction and
 * returns the new row id as a Long. The database and the adapter are reached through the DAO's
 * getters. A Sentry child span records the operation when a parent span exists.
 */
package app.widget.dao;

import app.widget.data.FolderWidgetData;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

public final class FolderWidgetInsertCallable implements Callable<Long> {
    public final FolderWidgetData entity;

    public final FolderWidgetDaoImpl dao;

    public FolderWidgetInsertCallable(FolderWidgetDaoImpl folderWidgetDaoImpl, FolderWidgetData folderWidgetData) {
        this.dao = folderWidgetDaoImpl;
        this.entity = folderWidgetData;
    }

    @Override
    public Long call() {
        ISpan span = Sentry.getSpan();
        ISpan span2 = null;
        if (span != null) {
            span2 = span.startChild("db.sql.room", "io.belvinor.android.box.db.dao.FolderWidgetDao");
        }
        this.dao.get__db().beginTransaction();
        try {
            long insertAndReturnId = this.dao.getInsertionAdapter().insertAndReturnId(this.entity);
            // Reached only if the insert returns. Otherwise endTransaction in the finally block
            // rolls the insert back, and the exception propagates to the caller.
            this.dao.get__db().setTransactionSuccessful();
            if (span2 != null) {
                span2.setStatus(SpanStatus.OK);
            }
            return Long.valueOf(insertAndReturnId);
        } finally {
            this.dao.get__db().endTransaction();
            if (span2 != null) {
                span2.finish();
            }
        }
    }
}
