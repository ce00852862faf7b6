/*
 * Room migration from schema 51 to 52 adding a non-null integer style column, which is 0 for
 * existing rows.
 */
package app.db.migration2

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MbtiWidgetStyleMigration : Migration(51, 52) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE `MBTIWidgetDbData` ADD COLUMN style INTEGER NOT NULL DEFAULT 0");
    }

}
