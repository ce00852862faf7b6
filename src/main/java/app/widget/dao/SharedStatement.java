/*
 * Supplies Room's reusable prepared statements for many tables from one class, choosing the SQL
 * text by a fixed variant number. SharedSQLiteStatement asks createQuery for the text, compiles it
 * and hands the compiled statement out through acquire and release, so each instance stays bound
 * to one SQL string for its life. Most variants delete one row by id and need one bound argument;
 * a few bind more or none.
 */
package app.widget.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SharedStatement extends SharedSQLiteStatement {
    /**
     * Picks the SQL: 0 to 28 name specific statements, and any other value falls to the default.
     */
    public final int variant;

    public SharedStatement(RoomDatabase database, int variant) {
        // The compiled statement is prepared against this database.
        super(database);
        this.variant = variant;
    }

    @Override
    public String createQuery() {
        // The chosen string fixes how many arguments the caller must bind, e.g. one for variant 0,
        // three for variant 20 and none for variant 23.
        switch (variant) {
            case 0:
                return "DELETE FROM AliveWidgetDbData WHERE id = ?";
            case 1:
                return "DELETE FROM BatteryWidgetDbData WHERE id = ?";
            case 2:
                return "DELETE FROM CalendarWidgetDbData WHERE id = ?";
            case 3:
                return "DELETE FROM CountDownEventDbData WHERE id = ?";
            case 4:
                return "DELETE FROM CountDownWidgetDbData WHERE id = ?";
            case 5:
                // Keyed by appWidgetId, not id, unlike its neighbours.
                return "DELETE FROM DesktopWidget WHERE appWidgetId = ?";
            case 6:
                return "DELETE FROM DistanceWidgetDbData WHERE id = ?";
            case 7:
                return "DELETE FROM RenleVelWidgetDbData WHERE id = ?";
            case 8:
                return "DELETE FROM DrinkWidgetDbData WHERE id = ?";
            case 9:
                return "DELETE FROM EnglishSentenceWidgetDbData WHERE id = ?";
            case 10:
                return "DELETE FROM FilmMusicWidgetData WHERE id = ?";
            case 11:
                return "DELETE FROM GenshinWidgetDbData WHERE id = ?";
            case 12:
                return "DELETE FROM AlvaDexData WHERE id = ?";
            case 13:
                return "DELETE FROM InvocationImageDbData WHERE id = ?";
            case 14:
                return "DELETE FROM InvocationTempleDbData WHERE id = ?";
            case 15:
                return "DELETE FROM InvocationTextDbData WHERE id = ?";
            case 16:
                return "DELETE FROM IpodMusicWidgetData WHERE id = ?";
            case 17:
                return "DELETE FROM MBTIWidgetDbData WHERE id = ?";
            case 18:
                return "DELETE FROM MoonWidgetDbData WHERE id = ?";
            case 19:
                return "DELETE FROM MyLocalWidget WHERE id = ?";
            case 20:
                // Arguments bind in the order name, type, widgetDataId.
                return "UPDATE MyLocalWidget SET name = ? WHERE type = ? AND widgetDataId = ?";
            case 21:
                // Two arguments, type then family, and every matching row goes.
                return "DELETE FROM MyLocalWidget where type = ? and family = ?";
            case 22:
                return "DELETE FROM NormalWidgetDBData WHERE id = ?";
            case 23:
                // Clears the whole table and binds nothing.
                return "DELETE FROM NotificationDBData";
            case 24:
                return "DELETE FROM NucleicAcidDBData WHERE id = ?";
            case 25:
                return "DELETE FROM PaintingWidgetDbData WHERE id = ?";
            case 26:
                return "DELETE FROM PhotoWidgetData WHERE id = ?";
            case 27:
                return "DELETE FROM SentenceWidgetDbData WHERE id = ?";
            case 28:
                return "DELETE FROM ShareMusicWidgetDbData WHERE id = ?";
            default:
                // Reached by 29 and by every other value outside 0 to 28, negatives included.
                return "DELETE FROM ShortcutToolDBData WHERE id = ?";
        }
    }
}
