/*
 * Supplies Room with a schema step whose SQL is chosen by the separate version argument, not by
 * the from and to numbers passed to Migration. Each call to migrate runs one branch: versions 0
 * through 28 each create one or two widget tables, or add columns to PhotoWidgetData, and then
 * return. Any other value falls through to the two Bluetooth tables at the end. Room checks the
 * resulting schema against its entities, so each statement must match the column names, types,
 * nullability and keys those entities declare.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * 数据库版本迁移管理
 *
 * version 决定本次迁移执行的建表或改表语句
 */
class WidgetDbMigration(from: Int, to: Int, @JvmField val version: Int)  : Migration(from, to) {

    /**
     * The branch depends only on version. For example, WidgetDbMigration(5, 6, 4) creates
     * ZalbeNiaDbData while moving the database from 5 to 6. An exception thrown by execSQL
     * propagates out of this method, so the upgrade does not complete.
     */
    override fun migrate(database: SupportSQLiteDatabase) {

        // Every numbered branch ends in return. This stops it from falling through to the
        // Bluetooth statements at the bottom, which run only when no branch matched.
        if (version == 0) {
            //文件夹小组件数据
            database.execSQL("CREATE TABLE IF NOT EXISTS `FolderWidgetData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `family` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `countLevel` INTEGER NOT NULL, `radiusLevel` INTEGER NOT NULL, `shortcuts` TEXT NOT NULL)")
            return
        }


        // IF NOT EXISTS leaves an existing table alone, so running this branch again is a no-op
        // rather than an error. It also means an older table with different columns is kept as it
        // is.
        if (version == 1) {
            //灵感之殿
            database.execSQL("CREATE TABLE IF NOT EXISTS `InvocationTempleDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `family` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `selectedStyle` INTEGER NOT NULL)")
            return
        }

        if (version == 2) {
            //系统信息
            database.execSQL("CREATE TABLE IF NOT EXISTS `SystemInfoWidgetDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `family` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `selectedStyle` INTEGER NOT NULL)")
            return
        }

        // Here pattern is TEXT and clickActionType is INTEGER. Both are NOT NULL, so the matching
        // entity fields must be non-null.
        if (version == 3) {
            //Ipod音乐
            database.execSQL("CREATE TABLE IF NOT EXISTS `IpodMusicWidgetData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `family` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `pattern` TEXT NOT NULL, `clickActionType` INTEGER NOT NULL)")
            return
        }

        // signedTimeInMilliseconds is an INTEGER column. SQLite stores integers in up to 8 bytes,
        // so epoch-millisecond values fit.
        if (version == 4) {
            //签到小组件
            database.execSQL("CREATE TABLE IF NOT EXISTS `ZalbeNiaDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `family` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `selectedStyle` INTEGER NOT NULL, `repeatMode` INTEGER NOT NULL, `title` TEXT NOT NULL, `target` INTEGER NOT NULL, `signedDays` INTEGER NOT NULL, `signedTimeInMilliseconds` INTEGER NOT NULL)")
            return
        }

        if (version == 5) {
            //喝水小组件
            database.execSQL("CREATE TABLE IF NOT EXISTS `DrinkWidgetDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `family` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `selectedStyle` INTEGER NOT NULL, `selectedTheme` INTEGER NOT NULL, `target` INTEGER NOT NULL, `signed` INTEGER NOT NULL, `signedTimeInMilliseconds` INTEGER NOT NULL)")
            return
        }

        // This branch creates two tables in one call. lng, lat, distance and nextRecoverAt have no
        // NOT NULL, so they accept null; every other column rejects it.
        if (version == 6) {
            //距离小组件
            database.execSQL("CREATE TABLE IF NOT EXISTS `DistanceWidgetDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lng` REAL, `lat` REAL, `theme` INTEGER NOT NULL, `distance` REAL, `user` TEXT NOT NULL, `customNickname` TEXT NOT NULL)")
            //漂流瓶小组件
            database.execSQL("CREATE TABLE IF NOT EXISTS `RenleVelWidgetDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `count` INTEGER NOT NULL, `maxCount` INTEGER NOT NULL, `nextRecoverAt` INTEGER)")
            return
        }

        if (version == 7) {
            //电池小组件
            database.execSQL("CREATE TABLE IF NOT EXISTS `BatteryWidgetDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `selectedTheme` INTEGER NOT NULL)")
            return
        }

        // Apart from id, every column in ShareMusicWidgetDbData is nullable, so a row can be
        // stored with any of song, artist, cover and the rest missing.
        if (version == 8) {
            //分享音乐小组件
            database.execSQL("CREATE TABLE IF NOT EXISTS `ShareMusicWidgetDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `song` TEXT, `artist` TEXT, `cover` TEXT, `shareRef` TEXT, `user` TEXT, `createdAt` TEXT, `code` TEXT)")
            return
        }

        if (version == 9) {
            //领取补贴小组件
            database.execSQL("CREATE TABLE IF NOT EXISTS `SubsidyWidgetDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `theme` INTEGER NOT NULL)")
            return
        }

        if (version == 10) {
            //每日心情小组件
            database.execSQL("CREATE TABLE IF NOT EXISTS `DailyMoodWidgetDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `theme` INTEGER NOT NULL, `weekMoods` TEXT)")
            return
        }

        if (version == 11) {
            //句子小组件
            database.execSQL("CREATE TABLE IF NOT EXISTS `SentenceWidgetDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `theme` INTEGER NOT NULL)")
            return
        }

        // Versions 12 and 13 issue the same EnglishSentenceWidgetDbData statement.
        if (version == 12) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `EnglishSentenceWidgetDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `theme` INTEGER NOT NULL)")
            return
        }

        // Because of IF NOT EXISTS, version 13 yields EnglishSentenceWidgetDbData whether or not
        // version 12 ran earlier, and it adds WordWidgetDbData alongside it.
        if (version == 13) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `EnglishSentenceWidgetDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `theme` INTEGER NOT NULL)")
            //单词小组件
            database.execSQL("CREATE TABLE IF NOT EXISTS `WordWidgetDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `theme` INTEGER NOT NULL)")
            return
        }
        if (version == 14) {
            //记得你小组件
            database.execSQL("CREATE TABLE IF NOT EXISTS `AliveWidgetDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `theme` INTEGER NOT NULL)")
            return
        }
        if (version == 15) {
            //日历小组件
            database.execSQL("CREATE TABLE IF NOT EXISTS `CalendarWidgetDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `theme` INTEGER NOT NULL, `style` INTEGER NOT NULL)")
            return
        }

        if (version == 16) {
            //财神小组件
            database.execSQL("CREATE TABLE IF NOT EXISTS `WealthGodImageDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `family` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `selectedStyle` INTEGER NOT NULL)")
            return
        }

        if (version == 17) {
            //MBTI小组件
            database.execSQL("CREATE TABLE IF NOT EXISTS `MBTIWidgetDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `result` TEXT NOT NULL)")
            return
        }

        if (version == 18) {
            //Moon小组件
            database.execSQL("CREATE TABLE IF NOT EXISTS `MoonWidgetDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `showCalendar` INTEGER NOT NULL)")
            return
        }

        // StandbyPresentData declares its key without AUTOINCREMENT, and the column is NOT NULL.
        // The caller's id therefore identifies the row, and inserting an id that already exists
        // breaks the primary key.
        if (version == 19) {
            //待机模式 正在展示的组件
            database.execSQL("CREATE TABLE IF NOT EXISTS `StandbyPresentData` (`id` INTEGER NOT NULL, `widgetDataId` INTEGER NOT NULL, `widgetType` TEXT NOT NULL, PRIMARY KEY(`id`))")
            //添加圈圈文件夹小组件数据
            database.execSQL("CREATE TABLE IF NOT EXISTS `CircleFolderWidgetData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `style` INTEGER NOT NULL, `shortcuts` TEXT NOT NULL, `animatable` INTEGER NOT NULL, `centerImagePath` TEXT NOT NULL, `folderName` TEXT NOT NULL)")
            return
        }

        if (version == 20) {
            //系统信息OS
            database.execSQL("CREATE TABLE IF NOT EXISTS `SystemInfoOSWidgetDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `family` TEXT NOT NULL, `type` TEXT NOT NULL, `pattern` TEXT NOT NULL, `selectedOS` TEXT NOT NULL)")
            return
        }

        if (version == 21) {
            //数字时钟小组件
            database.execSQL("CREATE TABLE IF NOT EXISTS `DigitalClockWidgetDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `theme` INTEGER NOT NULL)")
            return
        }

        if (version == 22) {
            //绘画小组件
            database.execSQL("CREATE TABLE IF NOT EXISTS `PaintingWidgetDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `style` TEXT NOT NULL)")
            return
        }


        if (version == 23) {
            //今日热榜小组件
            database.execSQL("CREATE TABLE IF NOT EXISTS `TrendWidgetDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `style` TEXT NOT NULL, `dataSource` TEXT NOT NULL)")
            return
        }

        // WidgetSlotDbData is keyed by a TEXT id rather than a generated integer. dismissedTime is
        // the only nullable column. The concatenated literals join into one statement; each piece
        // ends with a comma and a space so the joined SQL stays valid.
        if (version == 24) {
            //小组件推荐
            database.execSQL("CREATE TABLE IF NOT EXISTS `WidgetSlotDbData` (`id` TEXT NOT NULL, `showing` INTEGER NOT NULL, `lastShowTime` INTEGER NOT NULL, `dismissedTime` INTEGER, `link` TEXT NOT NULL, `imageLink` TEXT NOT NULL, " +
                    "`displayedWidgetId` INTEGER NOT NULL, `date` TEXT NOT NULL, " +
                    "`recommendWidgetType` TEXT NOT NULL, `recommendWidgetFamily` TEXT NOT NULL, PRIMARY KEY(`id`))")
            return
        }

        // 相册音频播放
        if (version == 25) {
            // ALTER TABLE requires PhotoWidgetData to exist already. ADD COLUMN has no IF NOT
            // EXISTS form, so running this branch twice fails on the duplicate column. SQLite adds
            // a NOT NULL column only when a non-null default is given, and DEFAULT '' fills that
            // column in the rows already stored.
            database.execSQL("ALTER TABLE `PhotoWidgetData` ADD COLUMN audioPath TEXT NOT NULL DEFAULT ''")
            // The three statements run in order. If one throws, the columns after it are not added
            // by this call.
            database.execSQL("ALTER TABLE `PhotoWidgetData` ADD COLUMN velroZaSubtitle TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE `PhotoWidgetData` ADD COLUMN velroZaTitle TEXT NOT NULL DEFAULT ''")
            return
        }

        // md5 is the TEXT primary key, so the table holds at most one uploadMsg per md5 value.
        if (version == 26) {
            // 图床
            database.execSQL("CREATE TABLE IF NOT EXISTS `FileIdentifierDbData` (`md5` TEXT PRIMARY KEY NOT NULL , `uploadMsg` TEXT NOT NULL )")
            return
        }
        // BirthWidgetDbData follows the same family, type and name layout as the earlier widget
        // tables, with both selectedStyle and selectedTheme stored as NOT NULL integers.
        if (version == 27) {
            //生日小组件
            database.execSQL("CREATE TABLE IF NOT EXISTS `BirthWidgetDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `family` TEXT NOT NULL , `type` TEXT NOT NULL  ,`name` TEXT NOT NULL  , `selectedStyle` INTEGER NOT NULL , `selectedTheme` INTEGER NOT NULL)")
            return
        }
        // imagePaths is a single TEXT NOT NULL column, so any list of paths has to be stored
        // inside one string value.
        if (version == 28) {
            //GIF图片
            database.execSQL("CREATE TABLE IF NOT EXISTS `AlvaDexData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `family` TEXT NOT NULL , `type` TEXT NOT NULL  , `name` TEXT NOT NULL , 'imagePaths' TEXT NOT NULL )")
            // Any version below 0 or above 28, such as -1 or 29, skips every branch above and
            // reaches the two Bluetooth statements below. BluetoothAnimationDbData is keyed by
            // address, so it holds one row per device address.
            return
        }

        /*
        其余版本 ： 增加蓝牙设备相关的表
         */
        //小组件表格
        database.execSQL("CREATE TABLE IF NOT EXISTS `BluetoothDeviceWidgetData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `family` TEXT NOT NULL , `type` TEXT NOT NULL  ,`name` TEXT NOT NULL  , `isConnected` INTEGER NOT NULL, `bluetoothBatteryLevel` INTEGER NOT NULL)")
        //自定义动画表格
        database.execSQL("CREATE TABLE IF NOT EXISTS `BluetoothAnimationDbData` (`address` TEXT PRIMARY KEY NOT NULL , `deviceName` TEXT NOT NULL  , `videoPath` TEXT NOT NULL  , `customDeviceName` TEXT NOT NULL, `isEnhancedModeEnable` INTEGER NOT NULL, `windowType` TEXT NOT NULL,`imagePath` TEXT NOT NULL,`audioPath` TEXT NOT NULL,`enable` INTEGER NOT NULL,`musicApp` TEXT NOT NULL,`theme` TEXT NOT NULL  )")
    }
}
