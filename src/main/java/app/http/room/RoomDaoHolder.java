/*
 * Writes HttpCapture rows into the Room database it is built with, and exposes that database to
 * query callables such as QueryCaptures through its database field. Both adapters are created once
 * in the constructor and reused for every call.
 */
package app.http.room;

import androidx.room.RoomDatabase;

import app.widget.dao.SharedStatement2;
import app.widget.dao.WidgetInsertionAdapter;

import io.belvinor.android.sdk.watcher.http.domain.HttpCapture;
import io.belvinor.android.sdk.watcher.http.room.FloatHttpDatabase_Impl;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

public final class RoomDaoHolder implements HttpCaptureDao {
    public final WidgetInsertionAdapter insertAdapter;
    public final FloatHttpDatabase_Impl database;
    public final SharedStatement2 deleteAdapter;

    public RoomDaoHolder(FloatHttpDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new WidgetInsertionAdapter(database, 19);
        this.deleteAdapter = new SharedStatement2(database, 12);
    }

    @Override // app.http.room.HttpCaptureDao
    public void insert(HttpCapture... httpCaptures) {
        ISpan sentry_span;
        ISpan spanOrNull = Sentry.getSpan();
        if (spanOrNull != null) {
            sentry_span = spanOrNull.startChild("db.sql.room", "io.belvinor.android.sdk.watcher.http.room.HttpDao");
        } else {
            sentry_span = null;
        }
        RoomDatabase roomDatabase = this.database;
        // Room rejects this blocking call while a suspending transaction is open. All given
        // captures are written in one transaction, so if one insert throws, none are kept, because
        // endTransaction rolls back when setTransactionSuccessful was not reached.
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.insertAdapter.insert(httpCaptures);
            roomDatabase.setTransactionSuccessful();
            // The span is marked OK only after success; after a throw it is finished with no
            // status set.
            if (sentry_span != null) {
                sentry_span.setStatus(SpanStatus.OK);
            }
        } finally {
            roomDatabase.endTransaction();
            if (sentry_span != null) {
                sentry_span.finish();
            }
        }
    }
}
