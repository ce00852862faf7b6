/*
 * Builds the single Room database the app uses to store its widgets and exposes it through one
 * shared repository. The companion object creates that repository lazily from
 * AppContextHolder.context, and every static helper and alias reads the same instance. The insert
 * methods each write a widget's data row first, then a style row in some cases, then a
 * MyLocalWidget row that points back to the earlier rows by their generated ids. That order is
 * required, because each later row needs the ids of the rows written before it.
 */
package app.db.migration

import app.widget.dao.NormalWidgetDao
import android.app.Application
import androidx.room.Room
import androidx.room.RoomDatabase
import app.db.migration2.MbtiWidgetStyleMigration
import app.db.migration2.WidgetAppearanceMigration
import app.explore3.DeviceUtils
import app.widget.dao.CalendarWidgetDao
import app.widget.data.WidgetStyle
import app.widget.data.ClickActionType
import app.widget.dao.IpodMusicWidgetDaoImpl
import app.widget.data.CountWidgetData
import app.widget.data.IpodMusicWidgetData
import app.widget.data.FilmMusicWidgetData
import app.widget.data.GenshinWidgetDbData
import app.widget.data.MyLocalWidget
import app.widget.data.NormalWidgetDbData
import app.widget.data.TimeWidgetData
import app.widget.data.WidgetEditState
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.db.AppDb
import app.sentry.AppContextHolder
import app.widget9.WidgetManager
import java.io.File
import app.widget.data.NotificationDbData

class WidgetRepository(
    application: Application
) {

    companion object {
        /**
         * Created on first access and then reused, so AppContextHolder.context must already be set
         * by that point. The constructor takes an Application, so that context has to have that
         * type.
         */
        val instanceLazy: WidgetRepository by lazy { WidgetRepository(AppContextHolder.context) }

        @JvmStatic
        fun getInstance(): WidgetRepository = instanceLazy

        @JvmStatic
        fun get(): WidgetRepository = instanceLazy

        /** The iPod music row with this id, or null when there is none. */
        @JvmStatic
        fun getIpodMusicById(id: Int): IpodMusicWidgetData? =
            (instanceLazy.db.ipodMusicWidgetDao() as IpodMusicWidgetDaoImpl).getById(id)

        /** The desktop widget record of this app widget id, or null when there is none. */
        @JvmStatic
        fun getWidgetByAppWidgetId(appWidgetId: Int): CountWidgetData? =
            instanceLazy.db.desktopWidgetDao().getWidgetByAppWidgetId(appWidgetId)

        /** The island's stored notifications (the last 200 that NotificationSaveJob kept), as the table holds them. */
        @JvmStatic
        fun getNotificationList(): List<NotificationDbData> =
            instanceLazy.db.notificationDao().getAll()

        @get:JvmName("instanceValue")
        val instance: WidgetRepository get() = instanceLazy

        /**
         * Another alias that returns the same lazily created repository.
         */
        val instances: WidgetRepository get() = instanceLazy
    }

    /**
     * allowMainThreadQueries lets the synchronous dao calls in this class run on the main thread.
     * enableMultiInstanceInvalidation keeps observers in other instances that open the same file
     * up to date, and TRUNCATE sets SQLite's rollback journal mode instead of write-ahead logging.
     */
    val db: AppDb = Room.databaseBuilder(application, AppDb::class.java, "widget_box.db")
        .allowMainThreadQueries()
        .enableMultiInstanceInvalidation()
        .addMigrations(
            WidgetDatabaseMigration(from = 1, to = 2, version = 5),
            WidgetDatabaseMigration(from = 2, to = 3, version = 11),
            WidgetDatabaseMigration(from = 3, to = 4, version = 14),
            WidgetDatabaseMigration(from = 4, to = 5, version = 17),
            WidgetDatabaseMigration(this),
            WidgetDatabaseMigration(from = 6, to = 7, version = 20),
            WidgetDatabaseMigration(from = 7, to = 8, version = 21),
            WidgetDatabaseMigration(from = 8, to = 9, version = 22),
            WidgetDatabaseMigration(from = 9, to = 10, version = 23),
            WidgetDbMigration(from = 10, to = 11, version = 25),
            WidgetDbMigration(from = 11, to = 12, version = 26),
            WidgetDbMigration(from = 12, to = 13, version = 27),
            WidgetDbMigration(from = 13, to = 14, version = 28),
            WidgetDbMigration(from = 14, to = 15, version = 29),
            WidgetDatabaseMigration(from = 15, to = 16, version = 0),
            WidgetDatabaseMigration(from = 16, to = 17, version = 1),
            WidgetDatabaseMigration(from = 17, to = 18, version = 2),
            WidgetDatabaseMigration(from = 18, to = 19, version = 3),
            WidgetDatabaseMigration(from = 19, to = 20, version = 4),
            WidgetDatabaseMigration(from = 22, to = 23, version = 6),
            WidgetDatabaseMigration(from = 23, to = 24, version = 7),
            WidgetDatabaseMigration(from = 25, to = 26, version = 8),
            WidgetDatabaseMigration(from = 26, to = 27, version = 9),
            WidgetDatabaseMigration(from = 27, to = 28, version = 10),
            WidgetDatabaseMigration(from = 31, to = 32, version = 12),
            WidgetAppearanceMigration,
            WidgetDatabaseMigration(from = 39, to = 40, version = 13),
            WidgetDatabaseMigration(from = 40, to = 41, version = 15),
            WidgetDatabaseMigration(from = 48, to = 49, version = 16),
            MbtiWidgetStyleMigration,
            WidgetDatabaseMigration(from = 52, to = 53, version = 18)
        )
        .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
        .build()

    /**
     * This getter and the next three are alternative names that all return the same db object.
     */
    val database: AppDb
        get() = db

    val container: AppDb
        get() = db

    val widgetDb: AppDb
        get() = db

    val appDb: AppDb
        get() = db

    /**
     * Fetches the dao from db on each read rather than caching it in a field.
     */
    val calendarWidgetDao: CalendarWidgetDao
        get() = db.calendarWidgetDao()

    /** This repository (callers that read instanceLazy as a lazy holder take its value through get()). */
    @JvmName("self")
    fun get(): WidgetRepository = this

    /** The dao of the plain widget rows (system info and the other kinds stored as NormalWidgetDbData). */
    fun widgetDao(): NormalWidgetDao = db.normalWidgetDao()

    /** The painting widget's stored row with this id, or null when there is none (Painting2x2Widget). */
    fun getPaintingWidgets(id: Int): app.widget.data.PaintingWidgetDbData? = db.paintingWidgetDao().findById(id)

    /**
     * Looks up the row keyed by the digest that DeviceUtils.md5 computes for the file, and returns
     * null when no row matches.
     */
    fun findUploadMsg(file: File): String? {
        val pair = db.fileIdentifierDao().findUploadMsg(DeviceUtils.md5(file))
        return pair?.uploadMsg
    }

    /**
     * Stores the message under the same digest key that findUploadMsg reads, so a later lookup for
     * this file finds it.
     */
    fun saveUploadMsg(file: File, uploadMsg: String) {
        db.fileIdentifierDao().insert(DeviceUtils.md5(file), uploadMsg)
    }

    /**
     * Records a placed desktop widget, reusing CountWidgetData fields: count holds the
     * appWidgetId, name holds the family and position holds way.
     */
    fun recordWidget(widgetType: String, widgetFamily: String, appWidgetId: Int, way: Int, log: Boolean) {
        val widget = WidgetManager.findWidget(widgetType, widgetFamily, false)
        // A row is written when the matched widget reports needInsertToDb or when log is true.
        // With log true and no matching widget, the row is still inserted, and the safe call on
        // the update step below then skips the refresh.
        if (widget?.needInsertToDb() == true || log) {
            val dbData = CountWidgetData().also {
                it.count = appWidgetId
                it.type = widgetType
                it.name = widgetFamily
                it.position = way
            }
            db.desktopWidgetDao().insertAndRefresh(dbData)
            widget?.requestUpdateForCommon(appWidgetId)
        }
    }

    /**
     * Inserts a FilmMusicWidgetData row and converts its Long row id to Int. That id becomes the
     * MyLocalWidget's widgetDataId, and it is also the value returned. No style row is written, so
     * widgetStyleId is left at whatever MyLocalWidget sets by default.
     */
    fun insertWidgetForClick(widgetData: ExploreItemData<*>, pattern: String, clickActionType: ClickActionType): Int {
        val id = db.filmMusicWidgetDao().insert(FilmMusicWidgetData().also {
            it.name = widgetData.name
            it.type = widgetData.widgetType
            it.family = widgetData.widgetFamily
            it.pattern = pattern
            it.clickActionType = clickActionType
        }).toInt()
        db.myLocalWidgetDao().insert(MyLocalWidget().also {
            it.widgetDataId = id
            it.family = widgetData.widgetFamily
            it.type = widgetData.widgetType
        })
        return id
    }

    /**
     * Writes three linked rows: the Genshin data row, then a WidgetEditState whose dataId is that
     * row's id, then a MyLocalWidget holding both ids. The label is the widget type and the colour
     * may be null.
     */
    fun insertWidgetWithBackground(widgetData: ExploreItemData<*>, background: WidgetStyle, colorRes: Int?): Int {
        val id = db.genshinWidgetDao().insert(GenshinWidgetDbData().also {
            it.name = widgetData.name
            it.type = widgetData.widgetType
            it.family = widgetData.widgetFamily
        }).toInt()

        val styleId = db.widgetStyleDao().insert(WidgetEditState().also {
            it.dataId = id
            it.style = background
            it.label = widgetData.widgetType
            it.colorRes = colorRes
        })

        db.myLocalWidgetDao().insert(MyLocalWidget().also {
            it.widgetDataId = id
            it.type = widgetData.widgetType
            it.family = widgetData.widgetFamily
            it.widgetStyleId = styleId.toInt()
        })

        return id
    }

    ///////////////////////////////////////////////////////////////////////////
    // 向数据库中插入一条新创建的数据
    ///////////////////////////////////////////////////////////////////////////
    fun insertWidgetWithDefaultBackground(widgetData: ExploreItemData<*>, background: WidgetStyle = WidgetStyle.NOT_SET): Int {
        return insertWidgetWithStyle(widgetData, background, null, null)
    }

    /**
     * Follows the same three-row sequence for NormalWidgetDbData, and stores pattern on both the
     * data row and the MyLocalWidget row.
     */
    fun insertWidgetWithStyle(widgetData: ExploreItemData<*>, background: WidgetStyle, colorRes: Int?, pattern: String?): Int {
        val id = db.normalWidgetDao().insert(NormalWidgetDbData().also {
            it.name = widgetData.name
            it.type = widgetData.widgetType
            it.family = widgetData.widgetFamily
            it.pattern = pattern
            // Only the "electric-fan-adjustable" type gets an extraField value at creation; every
            // other type leaves it at its default.
            if (widgetData.widgetType == "electric-fan-adjustable") {
                it.extraField = "2"
            }
        }).toInt()
        val styleId = db.widgetStyleDao().insert(WidgetEditState().also {
            it.dataId = id
            it.style = background
            it.label = widgetData.widgetType
            it.colorRes = colorRes
        })
        db.myLocalWidgetDao().insert(MyLocalWidget().also {
            it.widgetDataId = id
            it.type = widgetData.widgetType
            it.family = widgetData.widgetFamily
            it.widgetStyleId = styleId.toInt()
            it.pattern = pattern
        })
        return id
    }

    /**
     * Stores style and textColor as plain Ints on the TimeWidgetData row itself. No
     * WidgetEditState row is written, so the MyLocalWidget gets only the data id, type and family.
     */
    fun insertWidgetWithSize(widgetData: ExploreItemData<*>, style: Int, textColor: Int): Int {
        val id = db.timeWidgetDao().insert(TimeWidgetData().also {
            it.name = widgetData.name
            it.type = widgetData.widgetType
            it.family = widgetData.widgetFamily
            it.style = style
            it.textColor = textColor
        }).toInt()

        db.myLocalWidgetDao().insert(MyLocalWidget().also {
            it.widgetDataId = id
            it.type = widgetData.widgetType
            it.family = widgetData.widgetFamily
        })
        return id
    }
}
