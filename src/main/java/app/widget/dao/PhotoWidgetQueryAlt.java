/*
 * Maps the first row of a prepared Room query on the photo-widget DAO's database into a
 * PhotoWidgetData, or returns null when the result is empty. Nine columns are read. imagePaths is
 * decoded to a string list by StringListConverter, and that list must not be null. Every call ends
 * by closing the cursor and finishing the optional Sentry child span in finally. The bound query
 * is released only in finalize.
 */
package app.widget.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.belvinor.android.box.db.converter.StringListConverter;
import app.widget.data.PhotoWidgetData;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class PhotoWidgetQueryAlt implements Callable<PhotoWidgetData> {
  /**
   * Call leaves it unreleased, so the same bound statement can run again until finalize.
   */
  public final RoomSQLiteQuery query;

  public final PhotoWidgetDaoImpl dao;

  public PhotoWidgetQueryAlt(final PhotoWidgetDaoImpl dao2, final RoomSQLiteQuery roomSQLiteQuery) {
    this.dao = dao2;
    this.query = roomSQLiteQuery;
  }

  @Override
  public final void finalize() {
    this.query.release();
  }

  @Override
  public final PhotoWidgetData call() {
    ISpan span = Sentry.getSpan();
    ISpan initChild = null;
    if (span != null) {
      // Without an active Sentry span no child is created, and the finally block then has nothing
      // to finish.
      initChild = span.startChild("db.sql.room", "io.belvinor.android.box.db.dao.PhotoWidgetDao");
    }
    Cursor query = DBUtil.query(dao.__db, this.query, false, null);
    try {
      // A missing column makes its lookup throw IllegalArgumentException, so no partial object is
      // built.
      int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
      int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "family");
      int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "type");
      int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "name");
      int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "pattern");
      int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "imagePaths");
      int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "audioPath");
      int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "velroZaSubtitle");
      int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "velroZaTitle");
      PhotoWidgetData photoWidgetData = null;
      // Rows after the first are never read. With no rows, null is returned.
      if (query.moveToFirst()) {
        int i = query.getInt(columnIndexOrThrow);
        String string = query.getString(columnIndexOrThrow2);
        String string2 = query.getString(columnIndexOrThrow3);
        String string3 = query.getString(columnIndexOrThrow4);
        // A NULL pattern becomes null; the other text columns go straight to getString.
        String string4 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
        List<String> fromJsonList =
            StringListConverter.fromString(
                query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
        if (fromJsonList != null) {
          photoWidgetData = new PhotoWidgetData(i, string, string2, string3,
              string4, fromJsonList, query.getString(columnIndexOrThrow7),
              query.getString(columnIndexOrThrow8), query.getString(columnIndexOrThrow9));
        } else {
          // Thrown when the converter returns null for imagePaths, after which finally closes the
          // cursor and ends the span.
          throw new IllegalStateException(
              "Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.");
        }
      }
      return photoWidgetData;
    } finally {
      query.close();
      if (initChild != null) {
        initChild.finish();
      }
    }
  }
}
