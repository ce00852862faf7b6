/*
 * Runs a prepared Room query on the local-widget DAO's database and turns each result row into a
 * MyLocalWidget through its setters. Column positions are looked up by name once and then reused
 * for every row as the cursor advances. A Sentry child span wraps the read when a parent span
 * exists. Whether mapping succeeds or throws, the cursor is closed and the span finished in
 * finally. The query object is kept between calls and released only in finalize.
 */
package app.widget.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.widget.data.MyLocalWidget;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps every row of the bound query into a MyLocalWidget. No rows gives an empty list,
 * never null.
 */
@SuppressWarnings("unchecked")
public final class MyLocalWidgetListQuery implements Callable<List<MyLocalWidget>> {
  /**
   * Call does not release it, so each run reuses the same bound arguments until finalize.
   */
  public final RoomSQLiteQuery query;

  public final LocalWidgetDaoImpl dao;

  public MyLocalWidgetListQuery(final LocalWidgetDaoImpl dao, final RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public final void finalize() {
    query.release();
  }

  @Override
  public final List<MyLocalWidget> call() {
    ISpan span = Sentry.getSpan();
    ISpan initChild = null;
    if (span != null) {
      initChild = span.startChild("db.sql.room", "io.belvinor.android.box.db.dao" +
          ".MyLocalWidgetDao");
    }
    // No cancellation signal is passed, so the read cannot be cancelled partway through.
    Cursor query = DBUtil.query(dao.database, this.query, false, null);
    try {
      // A missing column throws IllegalArgumentException here, before any row is mapped.
      int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
      int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "family");
      int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "type");
      int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "widgetDataId");
      int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "widgetStyleId");
      int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "name");
      int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "pattern");
      // getCount pre-sizes the list. For zero rows the loop body never runs.
      ArrayList arrayList = new ArrayList(query.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one and the
      // loop ends after the last row.
      while (query.moveToNext()) {
        MyLocalWidget imageWidgetSettings = new MyLocalWidget();
        imageWidgetSettings.setId(query.getInt(columnIndexOrThrow));
        imageWidgetSettings.setFamily(query.getString(columnIndexOrThrow2));
        imageWidgetSettings.setType(query.getString(columnIndexOrThrow3));
        imageWidgetSettings.setWidgetDataId(query.getInt(columnIndexOrThrow4));
        imageWidgetSettings.setWidgetStyleId(query.getInt(columnIndexOrThrow5));
        // name and pattern are checked for NULL; a NULL one is left unset (null).
        if (!query.isNull(columnIndexOrThrow6)) {
          imageWidgetSettings.setName(query.getString(columnIndexOrThrow6));
        }
        if (!query.isNull(columnIndexOrThrow7)) {
          imageWidgetSettings.setPattern(query.getString(columnIndexOrThrow7));
        }
        arrayList.add(imageWidgetSettings);
      }
      return arrayList;
    } finally {
      query.close();
      if (initChild != null) {
        initChild.finish();
      }
    }
  }
}
