/*
 * Prepares Room delete and update statements for many widget tables from one class, chosen by the
 * kind value fixed at construction. Room takes the SQL from createQuery and then calls bind for
 * each entity, so both methods switch on the same kind. Each bind branch must fill exactly the
 * placeholders of its matching query, in order. Delete kinds bind only the key at index 1; update
 * kinds bind every SET column and then the key again for WHERE. The caller must pass an entity of
 * the class that the chosen kind casts to.
 */
package app.widget.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import io.belvinor.android.box.db.converter.StringListConverter
import app.widget.data.ShortcutToolDbData
import app.widget.data.ZalbeNiaDbData
import app.widget.data.StandbyPresentData
import app.widget.data.SubsidyWidgetDbData
import app.widget.data.SystemInfoOSWidgetDbData
import app.widget.data.SystemInfoWidgetDbData
import app.widget.data.TimeWidgetData
import app.widget.data.TrendWidgetDbData
import app.widget.data.WatermarkPhotoDBData
import app.widget.data.WealthGodImageDbData
import app.widget.data.WeatherWidgetData
import app.widget.data.WidgetSlotDbData
import app.widget.data.WidgetEditState
import app.widget.data.WordWidgetDbData

class ShortcutToolDeleteOrUpdateAdapter : EntityDeletionOrUpdateAdapter<Any> {
    /**
     * Placeholders are numbered from 1. Kinds 0, 2, 4, and the odd kinds 7 through 25 are deletes;
     * kinds 1, 3, 5, 6, the even kinds 8 through 24, and any other value are updates. Each
     * branch's `entity as` line also smart-casts entity for the lines after it, and a wrong class
     * throws ClassCastException before anything is bound.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            0 -> {
                entity as ShortcutToolDbData
                // Delete queries have a single placeholder, the key, so nothing else is bound.
                statement.bindLong(1, entity.id.toLong())
            }

            1 -> {
                entity as ShortcutToolDbData
                statement.bindLong(1, entity.id.toLong())
                statement.bindString(2, entity.family)
                statement.bindString(3, entity.type)
                statement.bindString(4, entity.name)
                statement.bindLong(5, entity.selectedStyle.toLong())
                statement.bindLong(6, entity.time)
                statement.bindLong(7, entity.timeToReport.toLong())
                statement.bindLong(8, entity.interval.toLong())
                // The WHERE key always comes one index past the last SET column: here 8 columns
                // put it at 9, and kind 3 below has 11 columns, so its key is at 12.
                statement.bindLong(9, entity.id.toLong())
            }

            2 -> {
                entity as ZalbeNiaDbData
                statement.bindLong(1, entity.id.toLong())
            }

            3 -> {
                entity as ZalbeNiaDbData
                statement.bindLong(1, entity.id.toLong())
                statement.bindString(2, entity.family)
                statement.bindString(3, entity.type)
                statement.bindString(4, entity.name)
                statement.bindLong(5, entity.selectedStyle.toLong())
                statement.bindLong(6, entity.repeatMode.toLong())
                statement.bindString(7, entity.title)
                statement.bindLong(8, entity.target.toLong())
                statement.bindLong(9, entity.signedDays.toLong())
                statement.bindLong(10, entity.signedTimeInMilliseconds)
                statement.bindLong(11, entity.nextResetTimeInMilliseconds)
                statement.bindLong(12, entity.id.toLong())
            }

            4 -> {
                entity as StandbyPresentData
                statement.bindLong(1, entity.id.toLong())
            }

            // The query for this kind is a plain UPDATE, whose SQLite default conflict policy is
            // ABORT, so it behaves like the UPDATE OR ABORT kinds.
            5 -> {
                entity as StandbyPresentData
                statement.bindLong(1, entity.id.toLong())
                statement.bindLong(2, entity.widgetDataId.toLong())
                statement.bindString(3, entity.widgetType)
                statement.bindLong(4, entity.id.toLong())
            }

            6 -> {
                // Kind 6 has no delete kind before it; it is the SubsidyWidgetDbData update, and
                // from kind 7 on the deletes fall on odd numbers.
                entity as SubsidyWidgetDbData
                statement.bindLong(1, entity.id.toLong())
                statement.bindLong(2, entity.theme.toLong())
                statement.bindLong(3, entity.id.toLong())
            }

            7 -> {
                entity as SystemInfoOSWidgetDbData
                statement.bindLong(1, entity.id.toLong())
            }

            8 -> {
                entity as SystemInfoOSWidgetDbData
                statement.bindLong(1, entity.id.toLong())
                statement.bindString(2, entity.family)
                statement.bindString(3, entity.type)
                statement.bindString(4, entity.pattern)
                statement.bindString(5, entity.selectedOS)
                statement.bindLong(6, entity.id.toLong())
            }

            9 -> {
                entity as SystemInfoWidgetDbData
                statement.bindLong(1, entity.id.toLong())
            }

            10 -> {
                entity as SystemInfoWidgetDbData
                statement.bindLong(1, entity.id.toLong())
                statement.bindString(2, entity.family)
                statement.bindString(3, entity.type)
                statement.bindString(4, entity.name)
                statement.bindLong(5, entity.selectedStyle.toLong())
                statement.bindLong(6, entity.id.toLong())
            }

            11 -> {
                entity as TimeWidgetData
                statement.bindLong(1, entity.id.toLong())
            }

            12 -> {
                entity as TimeWidgetData
                statement.bindLong(1, entity.id.toLong())
                statement.bindString(2, entity.family)
                statement.bindString(3, entity.type)
                statement.bindString(4, entity.name)
                statement.bindLong(5, entity.style.toLong())
                statement.bindLong(6, entity.textColor.toLong())
                statement.bindLong(7, entity.id.toLong())
            }

            13 -> {
                entity as TrendWidgetDbData
                statement.bindLong(1, entity.id.toLong())
            }

            14 -> {
                entity as TrendWidgetDbData
                statement.bindLong(1, entity.id.toLong())
                statement.bindString(2, entity.style)
                statement.bindString(3, entity.dataSource)
                statement.bindLong(4, entity.id.toLong())
            }

            15 -> {
                entity as WatermarkPhotoDBData
                statement.bindLong(1, entity.id.toLong())
            }

            16 -> {
                entity as WatermarkPhotoDBData
                statement.bindLong(1, entity.id.toLong())
                statement.bindString(2, entity.family)
                statement.bindString(3, entity.type)
                statement.bindString(4, entity.name)
                statement.bindString(5, entity.imagePath)
                statement.bindString(6, entity.iconImagePath)
                statement.bindLong(7, entity.id.toLong())
            }

            17 -> {
                entity as WealthGodImageDbData
                statement.bindLong(1, entity.id.toLong())
            }

            18 -> {
                entity as WealthGodImageDbData
                statement.bindLong(1, entity.id.toLong())
                statement.bindString(2, entity.family)
                statement.bindString(3, entity.type)
                statement.bindString(4, entity.name)
                statement.bindLong(5, entity.selectedStyle.toLong())
                statement.bindLong(6, entity.id.toLong())
            }

            19 -> {
                entity as WeatherWidgetData
                statement.bindLong(1, entity.id.toLong())
            }

            20 -> {
                entity as WeatherWidgetData
                statement.bindLong(1, entity.id.toLong())
                statement.bindString(2, entity.family)
                statement.bindString(3, entity.type)
                statement.bindString(4, entity.name)
                // Long fields bind directly, while Int fields go through toLong because bindLong
                // takes only Long.
                statement.bindLong(5, entity.updateTimeInMillis)
                statement.bindString(6, entity.data)
                statement.bindLong(7, entity.yesterdayWeatherCode.toLong())
                statement.bindLong(8, entity.yesterdayWeatherDay.toLong())
                statement.bindLong(9, entity.todayWeatherCode.toLong())
                statement.bindLong(10, entity.todayWeatherDay.toLong())
                // SQLite has no boolean type, so isCentigrade and isDarkTheme are stored as the
                // integers 1 for true and 0 for false.
                statement.bindLong(11, if (entity.isCentigrade) 1L else 0L)
                statement.bindLong(12, if (entity.isDarkTheme) 1L else 0L)
                statement.bindString(13, entity.pattern)
                // This branch binds 14 placeholders: 13 SET columns, then the key.
                statement.bindLong(14, entity.id.toLong())
            }

            21 -> {
                entity as WidgetSlotDbData
                // WidgetSlotDbData is keyed by a string id, so both of its branches bind the key
                // as text rather than as a long.
                statement.bindString(1, entity.id)
            }

            22 -> {
                entity as WidgetSlotDbData
                statement.bindString(1, entity.id)
                statement.bindLong(2, if (entity.showing) 1L else 0L)
                statement.bindLong(3, entity.lastShowTime)
                // A null dismissedTime is written as SQL NULL, not as a sentinel number.
                if (entity.dismissedTime == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, entity.dismissedTime)
                }
                statement.bindString(5, entity.link)
                statement.bindString(6, entity.imageLink)
                statement.bindLong(7, entity.displayedWidgetId.toLong())
                // StringListConverter flattens the date list into one string; if it returns null,
                // the column gets NULL.
                val date = StringListConverter.fromList(entity.date)
                if (date == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, date)
                }
                statement.bindString(9, entity.recommendWidgetType)
                statement.bindString(10, entity.recommendWidgetFamily)
                statement.bindString(11, entity.id)
            }

            23 -> {
                entity as WidgetEditState
                // WidgetEditState values fill the WidgetStyleDBData statements by position:
                // widgetId goes to the id column and the key, and dataId goes to widgetDataId.
                statement.bindLong(1, entity.widgetId.toLong())
            }

            24 -> {
                entity as WidgetEditState
                statement.bindLong(1, entity.widgetId.toLong())
                statement.bindLong(2, entity.dataId.toLong())
                // label lands in the widgetType column because the query's column order, not the
                // property names, decides where each value goes.
                statement.bindString(3, entity.label)
                // style is saved by its enum ordinal, so reordering that enum's constants would
                // change the meaning of rows already stored; a null style writes NULL.
                if (entity.style == null) statement.bindNull(4) else statement.bindLong(
                    4,
                    entity.style.ordinal.toLong()
                )
                // The else branch runs only after colorRes has tested non-null, so the !! below
                // meets a value.
                if (entity.colorRes == null) statement.bindNull(5) else statement.bindLong(
                    5,
                    entity.colorRes!!.toLong()
                )
                statement.bindLong(6, entity.widgetId.toLong())
            }

            25 -> {
                entity as WordWidgetDbData
                statement.bindLong(1, entity.id.toLong())
            }

            else -> {
                // Any kind outside 0 through 25, negatives included, lands in this
                // WordWidgetDbData update, which matches the else query in createQuery.
                entity as WordWidgetDbData
                statement.bindLong(1, entity.id.toLong())
                statement.bindLong(2, entity.theme.toLong())
                statement.bindLong(3, entity.id.toLong())
            }
        }
    }

    /**
     * This method must stay in step with bind. The count and order of ? marks for each kind are
     * what bind fills. Changing one side without the other binds values to the wrong columns or
     * leaves a placeholder unset.
     */
    override fun createQuery(): String = when (kind) {
        0 -> "DELETE FROM `ShortcutToolDBData` WHERE `id` = ?"
        1 -> "UPDATE OR ABORT `ShortcutToolDBData` SET `id` = ?,`family` = ?,`type` = ?,`name` = ?,`selectedStyle` = ?,`time` = ?,`timeToReport` = ?,`interval` = ? WHERE `id` = ?"
        2 -> "DELETE FROM `ZalbeNiaDbData` WHERE `id` = ?"
        3 -> "UPDATE OR ABORT `ZalbeNiaDbData` SET `id` = ?,`family` = ?,`type` = ?,`name` = ?,`selectedStyle` = ?,`repeatMode` = ?,`title` = ?,`target` = ?,`signedDays` = ?,`signedTimeInMilliseconds` = ?,`nextResetTimeInMilliseconds` = ? WHERE `id` = ?"
        4 -> "DELETE FROM `StandbyPresentData` WHERE `id` = ?"
        5 -> "UPDATE `StandbyPresentData` SET `id` = ?,`widgetDataId` = ?,`widgetType` = ? WHERE `id` = ?"
        6 -> "UPDATE OR ABORT `SubsidyWidgetDbData` SET `id` = ?,`theme` = ? WHERE `id` = ?"
        7 -> "DELETE FROM `SystemInfoOSWidgetDbData` WHERE `id` = ?"
        8 -> "UPDATE OR ABORT `SystemInfoOSWidgetDbData` SET `id` = ?,`family` = ?,`type` = ?,`pattern` = ?,`selectedOS` = ? WHERE `id` = ?"
        9 -> "DELETE FROM `SystemInfoWidgetDbData` WHERE `id` = ?"
        10 -> "UPDATE OR ABORT `SystemInfoWidgetDbData` SET `id` = ?,`family` = ?,`type` = ?,`name` = ?,`selectedStyle` = ? WHERE `id` = ?"
        11 -> "DELETE FROM `TimeWidgetData` WHERE `id` = ?"
        12 -> "UPDATE OR ABORT `TimeWidgetData` SET `id` = ?,`family` = ?,`type` = ?,`name` = ?,`style` = ?,`textColor` = ? WHERE `id` = ?"
        13 -> "DELETE FROM `TrendWidgetDbData` WHERE `id` = ?"
        14 -> "UPDATE OR ABORT `TrendWidgetDbData` SET `id` = ?,`style` = ?,`dataSource` = ? WHERE `id` = ?"
        15 -> "DELETE FROM `WatermarkPhotoDBData` WHERE `id` = ?"
        16 -> "UPDATE OR ABORT `WatermarkPhotoDBData` SET `id` = ?,`family` = ?,`type` = ?,`name` = ?,`imagePath` = ?,`iconImagePath` = ? WHERE `id` = ?"
        17 -> "DELETE FROM `WealthGodImageDbData` WHERE `id` = ?"
        18 -> "UPDATE OR ABORT `WealthGodImageDbData` SET `id` = ?,`family` = ?,`type` = ?,`name` = ?,`selectedStyle` = ? WHERE `id` = ?"
        19 -> "DELETE FROM `WeatherWidgetData` WHERE `id` = ?"
        20 -> "UPDATE OR ABORT `WeatherWidgetData` SET `id` = ?,`family` = ?,`type` = ?,`name` = ?,`updateTimeInMillis` = ?,`data` = ?,`yesterdayWeatherCode` = ?,`yesterdayWeatherDay` = ?,`todayWeatherCode` = ?,`todayWeatherDay` = ?,`isCentigrade` = ?,`isDarkTheme` = ?,`pattern` = ? WHERE `id` = ?"
        21 -> "DELETE FROM `WidgetSlotDbData` WHERE `id` = ?"
        22 -> "UPDATE OR ABORT `WidgetSlotDbData` SET `id` = ?,`showing` = ?,`lastShowTime` = ?,`dismissedTime` = ?,`link` = ?,`imageLink` = ?,`displayedWidgetId` = ?,`date` = ?,`recommendWidgetType` = ?,`recommendWidgetFamily` = ? WHERE `id` = ?"
        // Kinds 23 and 24 target the WidgetStyleDBData table, while bind casts the entity to
        // WidgetEditState.
        23 -> "DELETE FROM `WidgetStyleDBData` WHERE `id` = ?"
        24 -> "UPDATE OR ABORT `WidgetStyleDBData` SET `id` = ?,`widgetDataId` = ?,`widgetType` = ?,`background` = ?,`fontColor` = ? WHERE `id` = ?"
        25 -> "DELETE FROM `WordWidgetDbData` WHERE `id` = ?"
        else -> "UPDATE OR ABORT `WordWidgetDbData` SET `id` = ?,`theme` = ? WHERE `id` = ?"
    }

    // Selects the entity table and whether the statement deletes or updates it.
    val kind: Int

    /**
     * kind cannot change after construction, so one adapter serves a single table and operation; a
     * different statement needs another instance.
     */
    constructor(database: RoomDatabase, kind: Int) : super(database) {
        this.kind = kind
    }

    constructor(database: RoomDatabase, owner: Any?, kind: Int) : super(database) {
        this.kind = kind
    }
}
