package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.explore3.AppPrefs
import io.belvinor.android.box.data.CountDownEvent

/**
 * Each instance carries one schema step, chosen by version, while from and to only tell Room which
 * version jump the instance is registered for. The same when block therefore serves many Migration
 * objects, each built with a different version value, and nothing ties a step's SQL to the from
 * and to numbers passed alongside it.
 */
class WidgetDatabaseMigration(
    from: Int,
    to: Int,
    val version: Int
) : Migration(from, to) {

    /**
     * This constructor always builds the 5 to 6 migration and gives it version 0x13, which is 19,
     * so it runs the step that creates the count-down event table and fills it.
     */
    constructor(helper: WidgetRepository) : this(5, 6, 0x13)

    /**
     * Runs only the single branch whose key equals version. Any value outside 0 to 23, negative
     * ones included, falls through to the UploadLog column addition at the end.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        when (version) {
            // Existing rows receive 10 for the new column, because SQLite fills an added NOT NULL
            // column from its DEFAULT.
            0 -> database.execSQL("ALTER TABLE `BluetoothAnimationDbData` ADD COLUMN dismissDelay INT NOT NULL DEFAULT 10")
            // IF NOT EXISTS lets this step run against a database that already has the table
            // without failing.
            1 -> database.execSQL("CREATE TABLE IF NOT EXISTS `NotificationDBData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `notifyId` TEXT NOT NULL , `packageName` TEXT NOT NULL  , `title` TEXT NOT NULL , `content` TEXT NOT NULL , `smallIcon` BLOB DEFAULT NULL , `largeIcon` BLOB DEFAULT NULL,`date` INTEGER NOT NULL )")
            2 -> {
                // Rebuilds the table by copy, create, drop and rename. The backup is created
                // without IF NOT EXISTS, so a leftover backup table makes this first statement
                // throw.
                database.execSQL("CREATE TABLE `BluetoothAnimationDbData_backup`  (`address` TEXT PRIMARY KEY NOT NULL , `deviceName` TEXT NOT NULL  , `videoPath` TEXT NOT NULL  , `customDeviceName` TEXT NOT NULL, `isEnhancedModeEnable` INTEGER NOT NULL, `windowType` TEXT NOT NULL,`imagePath` TEXT NOT NULL,`audioPath` TEXT NOT NULL,`musicApp` TEXT NOT NULL,`theme` TEXT NOT NULL,dismissDelay INT NOT NULL DEFAULT 10 )")
                // Only the listed columns are carried over. Any other column of the old table is
                // not present in the rebuilt one.
                database.execSQL(" INSERT INTO `BluetoothAnimationDbData_backup` (address,deviceName,videoPath,customDeviceName,isEnhancedModeEnable,windowType,imagePath,audioPath,musicApp,theme,dismissDelay) SELECT address,deviceName,videoPath,customDeviceName,isEnhancedModeEnable,windowType,imagePath,audioPath,musicApp,theme,dismissDelay  FROM `BluetoothAnimationDbData` ")
                database.execSQL(" DROP TABLE `BluetoothAnimationDbData` ")
                // The rename must come after the drop, because until then the target name is still
                // taken.
                database.execSQL(" ALTER  TABLE `BluetoothAnimationDbData_backup`  RENAME to `BluetoothAnimationDbData`")
            }

            // Existing rows get 1 for popupEnable.
            3 -> database.execSQL("ALTER TABLE `BluetoothAnimationDbData` ADD COLUMN popupEnable INTEGER NOT NULL DEFAULT 1")
            4 -> {
                database.execSQL("CREATE TABLE IF NOT EXISTS `InvocationTextDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `family` TEXT NOT NULL , `type` TEXT NOT NULL  , `name` TEXT NOT NULL , `text` TEXT NOT NULL)")
                database.execSQL("CREATE TABLE IF NOT EXISTS `InvocationImageDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `family` TEXT NOT NULL , `type` TEXT NOT NULL  , `name` TEXT NOT NULL , `selectedStyle` INTEGER NOT NULL)")
            }

            5 -> database.execSQL("CREATE TABLE IF NOT EXISTS `TimeWidgetData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `family` TEXT NOT NULL , `type` TEXT NOT NULL  , `name` TEXT NOT NULL , `style` INTEGER NOT NULL ,`textColor` INTEGER NOT NULL )")
            6 -> database.execSQL("ALTER TABLE `FolderWidgetData` ADD COLUMN folderName TEXT DEFAULT NULL")
            7 -> database.execSQL("ALTER TABLE `MyLocalWidget` ADD COLUMN name TEXT DEFAULT NULL")
            8 -> database.execSQL("ALTER TABLE `FilmMusicWidgetData` ADD COLUMN clickActionType INTEGER NOT NULL DEFAULT 0 ")
            9 -> {
                // selectedStyle defaults to 0 here because the copy on the next line does not
                // supply it.
                database.execSQL("CREATE TABLE IF NOT EXISTS `ShortcutToolDBData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `family` TEXT NOT NULL , `type` TEXT NOT NULL  , `name` TEXT NOT NULL , `time` INTEGER NOT NULL ,`timeToReport` INTEGER NOT NULL , `interval` INTEGER NOT NULL, `selectedStyle` INTEGER NOT NULL DEFAULT 0)")
                // Rows keep their id values, so references to those ids stay valid after the move.
                database.execSQL(" INSERT INTO `ShortcutToolDBData` (id,family,type,name,time,timeToReport,interval) SELECT id,family,type,name,time,timeToReport,interval  FROM `NucleicAcidDBData` ")
                // This update has no WHERE clause, so every row of the table is set to the same
                // type and name, including rows that existed before this step.
                database.execSQL("UPDATE `ShortcutToolDBData` SET type='shortcut-tool', name='快捷工具'")
                database.execSQL("UPDATE `DesktopWidget` SET type='shortcut-tool' WHERE type='nucleic-acid-2' OR type='nucleic-acid'")
                database.execSQL("UPDATE `MyLocalWidget` SET type='shortcut-tool',name='快捷工具' WHERE type='nucleic-acid-2' OR type='nucleic-acid'")
                // Empties the source table but keeps it in place.
                database.execSQL("DELETE FROM `NucleicAcidDBData`")
            }

            // widgetStyleId has INTEGER affinity (see step 22), so SQLite converts the text '-1'
            // to a number before comparing. Rows still holding the -1 default from step 22
            // therefore match.
            10 -> database.execSQL("UPDATE `MyLocalWidget` SET type='shortcut-tool',name='快捷工具' WHERE type='shortcut' AND widgetStyleId='-1'")
            11 -> database.execSQL("CREATE TABLE IF NOT EXISTS `FilmMusicWidgetData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `family` TEXT NOT NULL , `type` TEXT NOT NULL  , `name` TEXT NOT NULL , `pattern` TEXT NOT NULL DEFAULT 'square')")
            // Existing rows start with 0 for the new column.
            12 -> database.execSQL("ALTER TABLE `ZalbeNiaDbData` ADD COLUMN nextResetTimeInMilliseconds INTEGER NOT NULL DEFAULT 0")
            13 -> {
                database.execSQL("ALTER TABLE `MyLocalWidget` ADD COLUMN pattern TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE `PhotoWidgetData` ADD COLUMN pattern TEXT DEFAULT NULL")
            }

            14 -> {
                database.execSQL("ALTER TABLE `GenshinWidgetDbData` ADD COLUMN fromInternational INTEGER NOT NULL DEFAULT 0")
                // The empty-string default satisfies NOT NULL for rows that already exist.
                database.execSQL("ALTER TABLE `GenshinWidgetDbData` ADD COLUMN tipText TEXT NOT NULL DEFAULT ''")
            }
            15-> {
                database.execSQL("ALTER TABLE `NormalWidgetDBData` ADD COLUMN extraField TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE `NormalWidgetDBData` ADD COLUMN pattern TEXT DEFAULT NULL")
            }
            16 -> {
                database.execSQL("ALTER TABLE `BatteryWidgetDbData` ADD COLUMN style INTEGER NOT NULL DEFAULT 0")
            }
            17-> {
                // Same copy, drop and rename rebuild as step 2. It adds uid and region, and those
                // columns get '' on copied rows because the insert below omits them.
                database.execSQL("CREATE TABLE `GenshinWidgetDbData_backup` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL , `name` TEXT NOT NULL ,`family`TEXT NOT NULL , `cookie` TEXT NOT NULL , `allaRia` TEXT NOT NULL, `fromInternational` INTEGER NOT NULL, `tipText` TEXT NOT NULL, `uid` TEXT NOT NULL DEFAULT '', `region` TEXT NOT NULL DEFAULT '') ")
                database.execSQL(" INSERT INTO `GenshinWidgetDbData_backup` (id,family,type,name,cookie,allaRia,fromInternational,tipText) SELECT id,family,type,name,cookie,allaRia,fromInternational,tipText  FROM `GenshinWidgetDbData` ")
                database.execSQL(" DROP TABLE `GenshinWidgetDbData` ")
                database.execSQL(" ALTER  TABLE `GenshinWidgetDbData_backup`  RENAME to `GenshinWidgetDbData`")
            }

            // There is no IF NOT EXISTS, so running this step when the index already exists
            // throws.
            18 -> database.execSQL("CREATE INDEX index_DesktopWidget_type_family ON DesktopWidget(type, family)")
            19 -> {
                database.execSQL("ALTER TABLE `CountDownWidgetDbData` ADD COLUMN data TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE `CountDownWidgetDbData` ADD COLUMN theme INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE `CountDownWidgetDbData` ADD COLUMN fontColor INTEGER NOT NULL DEFAULT 4287070333")
                // countMode defaults to 'mode_negative', so any insert that leaves it out gets
                // that mode.
                database.execSQL("CREATE TABLE IF NOT EXISTS `CountDownEventDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventName` TEXT NOT NULL , `eventDate` TEXT NOT NULL  , `repeatMode` TEXT NOT NULL DEFAULT '', `countMode` TEXT NOT NULL DEFAULT 'mode_negative')")
                // 预置数据三条
                var currentEvents = AppPrefs.countDownEvents.ifEmpty { null }
                // ifEmpty turns an empty saved list into null. With nothing saved, the two preset
                // rows are inserted. Otherwise each saved event is copied over instead, and the
                // presets are skipped. The final preset insert with mode_positive runs in both
                // cases, so it always gets the highest id.
                if (currentEvents == null) {
                    database.execSQL("INSERT INTO `CountDownEventDbData` (eventName,eventDate,repeatMode) VALUES ('距离周末','2022-02-19','每周重复');")
                    database.execSQL("INSERT INTO `CountDownEventDbData` (eventName,eventDate,repeatMode) VALUES ('今年剩余','2023-01-01','每年重复');")
                }
                currentEvents?.forEach {
                    // Doubling each single quote keeps the name a valid SQL string literal. For
                    // example, Tom's becomes Tom''s, which SQLite stores as Tom's.
                    val eventName = it.eventName.replace("'", "''")
                    database.execSQL(
                        StringBuilder().apply {
                            // countMode is not listed, so every copied event gets the default
                            // mode.
                            append("INSERT INTO `CountDownEventDbData` (eventName,eventDate,repeatMode) VALUES ('")
                            append(eventName)
                            append("','")
                            append(it.eventDate)
                            append("','")
                            append(it.repeatMode)
                            append("');")
                        }.toString()
                    )
                }
                // 第三条预置数据放到最后
                database.execSQL("INSERT INTO `CountDownEventDbData` (eventName,eventDate,countMode) VALUES ('在一起已经','2021-08-12','mode_positive');")
            }
            20 -> database.execSQL("CREATE TABLE IF NOT EXISTS `NucleicAcidDBData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `family` TEXT NOT NULL , `type` TEXT NOT NULL  , `name` TEXT NOT NULL , `time` INTEGER NOT NULL ,`timeToReport` INTEGER NOT NULL , `interval` INTEGER NOT NULL)")
            21-> database.execSQL("ALTER TABLE `GenshinWidgetDbData` ADD COLUMN lastRecord TEXT NOT NULL DEFAULT ''")
            22-> {
                // fontColor has no NOT NULL, so rows may hold null there.
                database.execSQL("CREATE TABLE IF NOT EXISTS `WidgetStyleDBData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `widgetDataId` INTEGER NOT NULL  DEFAULT 0 , `widgetType` TEXT NOT NULL ,background INTEGER NOT NULL DEFAULT 0, fontColor INTEGER )")
                // Existing rows get -1, the value that step 10 later matches.
                database.execSQL("ALTER TABLE `MyLocalWidget` ADD COLUMN widgetStyleId INTEGER NOT NULL DEFAULT -1 ")
            }
            23->database.execSQL("CREATE TABLE IF NOT EXISTS `WatermarkPhotoDBData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `family` TEXT NOT NULL , `type` TEXT NOT NULL  ,`name` TEXT NOT NULL  , `imagePath` TEXT NOT NULL , `iconImagePath` TEXT NOT NULL)")
            else -> {
                // The column is nullable with no default, so existing rows read back null.
                database.execSQL("ALTER TABLE UploadLog ADD COLUMN extras TEXT")
            }
        }
    }
}
