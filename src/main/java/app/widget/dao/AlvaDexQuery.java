/*
 * Runs a prepared Room query on the AlvaDex DAO's database and maps the first result row, if there
 * is one, into an AlvaDexData. The imagePaths column becomes a string list through
 * StringListConverter. Each call looks up the column positions by name and builds at most one
 * object. Its finally block closes the cursor and finishes any Sentry child span it opened. The
 * query object is kept by this instance and released only in finalize.
 */
package app.widget.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.belvinor.android.box.db.converter.StringListConverter;
import app.widget.data.AlvaDexData;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads at most one AlvaDexData row for the bound query. An empty result returns null.
 */
@SuppressWarnings("unchecked")
public final class AlvaDexQuery implements Callable<AlvaDexData> {
  /**
   * The bound statement is not released by call, so it stays usable until finalize runs.
   */
  public final RoomSQLiteQuery query;

  public final AlvaDexDaoImpl dao;

  public AlvaDexQuery(final AlvaDexDaoImpl dao2, final RoomSQLiteQuery roomSQLiteQuery) {
    this.dao = dao2;
    this.query = roomSQLiteQuery;
  }

  @Override
  public final void finalize() {
    // This runs when the garbage collector finalizes the object, not at the end of call.
    this.query.release();
  }

  @Override
  public final AlvaDexData call() {
    ISpan span = Sentry.getSpan();
    ISpan initChild = null;
    if (span != null) {
      // A child span is opened only when a Sentry span is active; otherwise initChild stays null
      // and the finally block skips finish.
      initChild = span.startChild("db.sql.room", "io.belvinor.android.box.db.dao.AlvaDexDao");
    }
    Cursor query = DBUtil.query(dao.get__db(), this.query, false, null);
    try {
      // Each lookup throws IllegalArgumentException if the column is missing from the result,
      // before any row is read.
      int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
      int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "family");
      int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "type");
      int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "name");
      int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "imagePaths");
      AlvaDexData alvaDexData = null;
      // moveToFirst is false on an empty cursor, which leaves the result null, and any rows after
      // the first are ignored.
      if (query.moveToFirst()) {
        int i = query.getInt(columnIndexOrThrow);
        String string = query.getString(columnIndexOrThrow2);
        String string2 = query.getString(columnIndexOrThrow3);
        String string3 = query.getString(columnIndexOrThrow4);
        List<String> fromJsonList =
            StringListConverter.fromString(
                query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
        if (fromJsonList != null) {
          alvaDexData =
              new AlvaDexData(i, string, string2, string3, fromJsonList);
        } else {
          // A null list from the converter aborts the read here instead of building an object with
          // a null list; finally still closes the cursor.
          throw new IllegalStateException(
              "Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.");
        }
      }
      return alvaDexData;
    } finally {
      query.close();
      if (initChild != null) {
        initChild.finish();
      }
    }
  }
}
