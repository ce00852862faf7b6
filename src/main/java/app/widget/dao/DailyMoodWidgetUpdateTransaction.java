/*
 * Applies one Room update of a DailyMoodWidgetDbData inside a transaction on the MoodDao's
 * database and returns Unit. A Sentry child span times the work when a parent span can be found.
 */
package app.widget.dao;

import app.widget.data.DailyMoodWidgetDbData;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DailyMoodWidgetUpdateTransaction implements Callable<Unit> {
    public final DailyMoodWidgetDbData entity;

    public final MoodDao dao;

    public DailyMoodWidgetUpdateTransaction(MoodDao moodDao, DailyMoodWidgetDbData dailyMoodWidgetDbData) {
        this.dao = moodDao;
        this.entity = dailyMoodWidgetDbData;
    }

    @Override
    public Unit call() {
        ISpan span = Sentry.getSpan();
        ISpan span2 = null;
        if (span != null) {
            span2 = span.startChild("db.sql.room", "io.belvinor.android.box.db.dao.DailyMoodWidgetDao");
        }
        this.dao.__db.beginTransaction();
        try {
            this.dao.__updateAdapterOfDailyMoodWidgetDbData.handle(this.entity);
            // This line is reached only when handle does not throw. Without it, endTransaction
            // would roll the update back.
            this.dao.__db.setTransactionSuccessful();
            if (span2 != null) {
                span2.setStatus(SpanStatus.OK);
            }
            return Unit.INSTANCE;
        } finally {
            // Always ends the transaction, committing or rolling back, and then finishes the span.
            this.dao.__db.endTransaction();
            if (span2 != null) {
                span2.finish();
            }
        }
    }
}
