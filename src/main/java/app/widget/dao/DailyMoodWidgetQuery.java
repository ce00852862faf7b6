/*
 * Executes a prepared lookup and turns the first row into a DailyMoodWidgetDbData, decoding the
 * weekMoods text column into a list of strings through StringListConverter. It returns null when
 * there is no row. A Sentry child span covers the query when a parent span is active. This
 * callable releases its statement at the end of call, so each instance serves one run.
 */
package app.widget.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.belvinor.android.box.db.converter.StringListConverter;
import app.widget.data.DailyMoodWidgetDbData;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.List;
import java.util.concurrent.Callable;

public final class DailyMoodWidgetQuery implements Callable<DailyMoodWidgetDbData> {
    public final RoomSQLiteQuery statement;

    public final MoodDao dao;

    public DailyMoodWidgetQuery(MoodDao moodDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = moodDao;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public DailyMoodWidgetDbData call() {
        DailyMoodWidgetDbData dailyMoodWidgetDbData;
        ISpan span = Sentry.getSpan();
        ISpan span2 = null;
        if (span != null) {
            span2 = span.startChild("db.sql.room", "io.belvinor.android.box.db.dao.DailyMoodWidgetDao");
        }
        Cursor query = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // Looking up all three columns by name makes a missing column throw before any row is
            // read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "theme");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "weekMoods");
            // Only the first row is mapped, and id and theme are both read as ints.
            if (query.moveToFirst()) {
                int i = query.getInt(columnIndexOrThrow);
                int i2 = query.getInt(columnIndexOrThrow2);
                // a NULL column is handed to the converter as null
                List<String> fromJsonList = StringListConverter.fromString(!query.isNull(columnIndexOrThrow3) ? query.getString(columnIndexOrThrow3) : null);
                dailyMoodWidgetDbData = new DailyMoodWidgetDbData(i, i2, fromJsonList);
            } else {
                dailyMoodWidgetDbData = null;
            }
            return dailyMoodWidgetDbData;
        } finally {
            query.close();
            if (span2 != null) {
                span2.finish();
            }
            // The statement is released last, after the cursor built from it has been closed. This
            // happens both on a normal return and on an exception.
            this.statement.release();
        }
    }
}
