/*
 * Inserts one CircleFolderWidgetData through the DAO's insertion adapter inside a transaction and
 * returns the new row id, traced as a Sentry child span when a parent span exists.
 */
package app.widget.dao;

import androidx.room.RoomDatabase;

import app.widget.data.CircleFolderWidgetData;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class CircleFolderWidgetInsertTask implements Callable<Long> {
  public final CircleFolderWidgetDaoImpl holder;

  public final CircleFolderWidgetData data;

  public CircleFolderWidgetInsertTask(final CircleFolderWidgetDaoImpl holder,
      final CircleFolderWidgetData data) {
    this.holder = holder;
    this.data = data;
  }


  @Override
  public final Long call() {
    RoomDatabase roomDatabase = holder.__db;
    ISpan span = Sentry.getSpan();
    ISpan initChild = null;
    if (span != null) {
      initChild = span.startChild("db.sql.room", "io.belvinor.android.box.db.dao"
          + ".CircleFolderWidgetDao");
    }
    // If setTransactionSuccessful is never reached, for example because the insert throws,
    // endTransaction in finally rolls the insert back.
    roomDatabase.beginTransaction();
    try {
      long j = holder.__insertionAdapterOfCircleFolderWidgetData.insertAndReturnId(data);
      roomDatabase.setTransactionSuccessful();
      if (initChild != null) {
        // The status is set only on success; a failed insert finishes the span with no status.
        initChild.setStatus(SpanStatus.OK);
      }
      return j;
    } finally {
      roomDatabase.endTransaction();
      if (initChild != null) {
        initChild.finish();
      }
    }
  }
}
