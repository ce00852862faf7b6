/*
 * Second set of Room shared statements, choosing the SQL by variant like SharedStatement but for
 * other tables, plus two cutoff-based purges.
 */
package app.widget.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SharedStatement2 extends SharedSQLiteStatement {
    /**
     * 0 to 11 are specific; any other value, including negatives, gets the http_capture purge.
     */
    public final int variant;

    public SharedStatement2(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public String createQuery() {
        switch (variant) {
            case 0:
                return "DELETE FROM ZalbeNiaDbData WHERE id = ?";
            case 1:
                return "DELETE FROM StandbyPresentData WHERE id = ?";
            case 2:
                return "DELETE FROM SystemInfoOSWidgetDbData WHERE id = ?";
            case 3:
                return "DELETE FROM SystemInfoWidgetDbData WHERE id = ?";
            case 4:
                return "DELETE FROM TimeWidgetData WHERE id = ?";
            case 5:
                return "DELETE FROM TrendWidgetDbData WHERE id = ?";
            case 6:
                return "DELETE FROM WatermarkPhotoDBData WHERE id = ?";
            case 7:
                return "DELETE FROM WealthGodImageDbData WHERE id = ?";
            case 8:
                return "DELETE FROM WeatherWidgetData WHERE id = ?";
            case 9:
                return "DELETE FROM WidgetSlotDbData WHERE id = ?";
            case 10:
                return "DELETE FROM WordWidgetDbData WHERE id = ?";
            case 11:
                // Removes log rows whose ts is strictly before the bound value.
                return "DELETE FROM UploadLog WHERE ts < ?";
            default:
                // Inclusive cutoff: with 1000 bound, a row at requestTime 1000 is deleted and one
                // at 1001 is kept.
                return "delete from http_capture where requestTime <= ?";
        }
    }
}
