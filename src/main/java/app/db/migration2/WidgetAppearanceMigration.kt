/*
 * Moves widget appearance data out of the folder and countdown widget tables into a new
 * WidgetAppearance table keyed by widget type and data id, for schema 32 to 33. Each source table
 * is first copied into WidgetAppearance. It is then rebuilt without the moved columns: a _new
 * table is created, the kept columns are copied, the old table is dropped and the new one renamed.
 * The copies must run before the rebuilds, because the rebuilds discard the type, folderName and
 * fontColor columns that the copies read.
 */
package app.db.migration2

import androidx.core.text.execMultipleLineSql
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.explore3.JsonConverter
import io.belvinor.android.box.db.entity.WidgetBackgroundAppearance
import io.belvinor.android.box.db.entity.WidgetForegroundAppearance

object WidgetAppearanceMigration : Migration(32, 33) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            """
CREATE TABLE IF NOT EXISTS `WidgetAppearance` (
    `widgetType` TEXT NOT NULL,
    `widgetDataId` INTEGER NOT NULL,
    `background` TEXT NOT NULL,
    `foreground` TEXT NOT NULL,
    `widgetName` TEXT,
    PRIMARY KEY(`widgetType`, `widgetDataId`)
)""".trimIndent()
        )
        // Serialized once and bound into both inserts, so every migrated widget starts with the
        // same default background.
        val background = JsonConverter.toJson(WidgetBackgroundAppearance.Default)
        // Folder widgets keep their folderName as widgetName and get the default foreground.
        db.execSQL(
            """
INSERT INTO `WidgetAppearance` (widgetType, widgetDataId, background, foreground, widgetName) 
SELECT type as widgetType, id as widgetDataId, ? as background, ? as foreground, folderName as widgetName
FROM `FolderWidgetData`;
""".trimIndent(),
            arrayOf(
                background,
                JsonConverter.toJson(WidgetForegroundAppearance.Default)
            )
        )


        // The table is rebuilt rather than altered; ids are copied unchanged so the
        // WidgetAppearance rows still point at their widgets.
        db.execMultipleLineSql(
            """
CREATE TABLE `FolderWidgetData_new` (
    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
    countLevel INTEGER NOT NULL,
    radiusLevel INTEGER NOT NULL,
    shortcuts TEXT NOT NULL
);""".trimIndent(),
            """INSERT INTO `FolderWidgetData_new` (id, countLevel, radiusLevel, shortcuts)
SELECT id, countLevel, radiusLevel, shortcuts
FROM `FolderWidgetData`;""",
            "DROP TABLE `FolderWidgetData`;",
            "ALTER TABLE `FolderWidgetData_new`  \nRENAME to `FolderWidgetData`;")

        // The countdown foreground JSON is built in SQL from fontColor, e.g. fontColor 5 gives
        // {"color": 5,"type": "common"}, and widgetName is bound to null.
        db.execSQL(
            """
INSERT INTO `WidgetAppearance` (widgetType, widgetDataId, background, foreground, widgetName)
SELECT type as widgetType, id as widgetDataId, ? as background, '{"color": ' || fontColor || ',"type": "common"}' as foreground, ? as widgetName
FROM `CountDownWidgetDbData`;
""".trimIndent(),
            arrayOf<Any?>(
                background,
                null,
            )
        )
        db.execMultipleLineSql(
            """
CREATE TABLE `CountDownWidgetDbData_new` (
    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
    data TEXT NOT NULL,
    theme INTEGER NOT NULL
);""".trimIndent(),
            """INSERT INTO `CountDownWidgetDbData_new` (id, data, theme)
SELECT id, data, theme
FROM `CountDownWidgetDbData`;""",
            "DROP TABLE `CountDownWidgetDbData`;",
            """ALTER TABLE `CountDownWidgetDbData_new`
RENAME to `CountDownWidgetDbData`;"""
        )
    }
}
