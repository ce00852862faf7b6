/*
 * Declares the app's Room database of widget tables: the entities list fixes the schema at version
 * 56, and Room generates the body of every abstract dao accessor. The class is abstract, so
 * instances come from Room's database builder, and all dao access goes through them. The concrete
 * members between desktopWidgetDao and photoWidgetDao, plus noticeDao, hold no state. Each one
 * forwards to a single abstract accessor, so several names can reach the same dao. Changing any
 * entity means raising the version and adding a migration path.
 */
package io.belvinor.android.box.db

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import io.belvinor.android.box.db.converter.StringListConverter
import app.widget.dao.AliveWidgetDao
import app.widget.dao.AlvaDexDao
import app.widget.dao.BatteryWidgetDao
import app.widget.dao.BirthWidgetDao
import app.widget.dao.BluetoothAnimationDao
import app.widget.dao.CalendarWidgetDao
import app.widget.dao.CircleFolderWidgetDao
import app.widget.dao.CountDownEventDao
import app.widget.dao.CountDownWidgetDaoImpl
import app.widget.dao.DailyMoodWidgetDao
import app.widget.dao.DaoProvider
import app.widget.dao.DesktopWidgetDaoImpl
import app.widget.dao.DigitalClockWidgetDao
import app.widget.dao.DistanceWidgetDao
import app.widget.dao.DrinkCacheSource
import app.widget.dao.EnglishSentenceWidgetDaoImpl
import app.widget.dao.FileIdentifierDao
import app.widget.dao.FileIdentifierDaoImpl
import app.widget.dao.FilmMusicWidgetDao
import app.widget.dao.FolderWidgetDao
import app.widget.dao.GenshinWidgetDao
import app.widget.dao.InvocationImageWidgetDao
import app.widget.dao.InvocationTextWidgetDao
import app.widget.dao.LocalWidgetDaoImpl
import app.widget.dao.MbtiWidgetDao
import app.widget.dao.MoonWidgetDaoImpl
import app.widget.dao.NormalWidgetDao
import app.widget.dao.NotificationDao
import app.widget.dao.NucleicAcidDao
import app.widget.dao.PaintingWidgetDao
import app.widget.dao.PhotoWidgetDao
import app.widget.dao.RenleVelWidgetDao
import app.widget.dao.SentenceDataSource
import app.widget.dao.ShareMusicWidgetDao
import app.widget.dao.ShortcutToolDao
import app.widget.dao.StandbyPresentDao
import app.widget.dao.SubsidyWidgetDao
import app.widget.dao.SystemInfoOSWidgetDao
import app.widget.dao.SystemInfoWidgetDao
import app.widget.dao.TimeWidgetDaoApi
import app.widget.dao.TrendWidgetDao
import app.widget.dao.WatermarkPhotoWidgetDao
import app.widget.dao.WealthGodImageWidgetDao
import app.widget.dao.WeatherWidgetDao
import app.widget.dao.WidgetAppearanceDao
import app.widget.dao.WidgetDaoBase
import app.widget.dao.WidgetItemRecordDao
import app.widget.dao.WidgetStyleDaoImpl
import app.widget.dao.WidgetSlotDao
import app.widget.dao.WordWidgetDaoApi
import app.widget.dao.ZalbeNiaDao


import app.widget.data.AliveWidgetDbData
import app.widget.data.BatteryWidgetDbData
import app.widget.data.BirthWidgetDbData
import app.widget.data.BluetoothAnimationDbData
import app.widget.data.CalendarWidgetDbData
import app.widget.data.CircleFolderWidgetData
import app.widget.data.CountDownEventDbData
import app.widget.data.CountDownWidgetDbData
import app.widget.data.CountWidgetData
import app.widget.data.DailyMoodWidgetDbData
import app.widget.data.DigitalClockWidgetDbData
import app.widget.data.DistanceWidgetDbData
import app.widget.data.DrinkWidgetDbData
import app.widget.data.RenleVelWidgetDbData
import app.widget.data.EnglishSentenceWidgetDbData
import app.widget.data.FileIdentifierDbData
import app.widget.data.FilmMusicWidgetData
import app.widget.data.FolderWidgetData
import app.widget.data.GenshinWidgetDbData
import app.widget.data.AlvaDexData
import app.widget.data.ImageWidgetSettings
import app.widget.data.InvocationImageDbData
import app.widget.data.InvocationTempleDbData
import app.widget.data.InvocationTextDbData
import app.widget.data.IpodMusicWidgetData
import app.widget.data.MBTIWidgetDbData
import app.widget.data.MoonWidgetDbData
import app.widget.data.NormalWidgetDbData
import app.widget.data.NucleicAcidDBData
import app.widget.data.PaintingWidgetDbData
import app.widget.data.PhotoWidgetData
import app.widget.data.SentenceWidgetDbData
import app.widget.data.ShareMusicWidgetDbData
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
import app.widget.data.WidgetAppearance
import app.widget.data.WidgetEditState
import app.widget.data.WidgetEntry
import app.widget.data.WidgetSlotDbData
import app.widget.data.WordWidgetDbData

/**
 * Room opens an older database file only if every one-step upgrade up to 56 has a migration. The
 * auto migrations listed here cover steps such as 44 to 45 through 47 to 48, but not 48 to 49. A
 * version 44 file therefore climbs automatically to 48 and then needs a Migration or fallback
 * given to the builder. Auto migrations compare the exported schema files of both versions, which
 * is why exportSchema is true; turning it off or deleting an old schema file breaks them.
 */
@Database(
    entities = [
        ImageWidgetSettings::class,
        CountWidgetData::class,
        PhotoWidgetData::class,
        NormalWidgetDbData::class,
        WeatherWidgetData::class,
        TimeWidgetData::class,
        GenshinWidgetDbData::class,
        CountDownWidgetDbData::class,
        CountDownEventDbData::class,
        FilmMusicWidgetData::class,
        NucleicAcidDBData::class,
        WidgetEditState::class,
        WatermarkPhotoDBData::class,
        FileIdentifierDbData::class,
        BirthWidgetDbData::class,
        AlvaDexData::class,
        BluetoothAnimationDbData::class,
        WidgetEntry::class,
        InvocationTextDbData::class,
        InvocationImageDbData::class,
        FolderWidgetData::class,
        InvocationTempleDbData::class,
        SystemInfoWidgetDbData::class,
        ShortcutToolDbData::class,
        IpodMusicWidgetData::class,
        ZalbeNiaDbData::class,
        DrinkWidgetDbData::class,
        WidgetAppearance::class,
        DistanceWidgetDbData::class,
        RenleVelWidgetDbData::class,
        BatteryWidgetDbData::class,
        ShareMusicWidgetDbData::class,
        SubsidyWidgetDbData::class,
        DailyMoodWidgetDbData::class,
        SentenceWidgetDbData::class,
        EnglishSentenceWidgetDbData::class,
        WordWidgetDbData::class,
        AliveWidgetDbData::class,
        CalendarWidgetDbData::class,
        WealthGodImageDbData::class,
        MBTIWidgetDbData::class,
        MoonWidgetDbData::class,
        StandbyPresentData::class,
        CircleFolderWidgetData::class,
        SystemInfoOSWidgetDbData::class,
        DigitalClockWidgetDbData::class,
        PaintingWidgetDbData::class,
        TrendWidgetDbData::class,
        WidgetSlotDbData::class,
    ],
    version = 56,
    exportSchema = true,
    autoMigrations = [
        AutoMigration(from = 20, to = 21),
        AutoMigration(from = 21, to = 22),
        AutoMigration(from = 24, to = 25),
        AutoMigration(from = 28, to = 29),
        AutoMigration(from = 29, to = 30),
        AutoMigration(from = 30, to = 31),
        AutoMigration(from = 33, to = 34),
        AutoMigration(from = 34, to = 35),
        AutoMigration(from = 35, to = 36),
        AutoMigration(from = 36, to = 37),
        AutoMigration(from = 37, to = 38),
        AutoMigration(from = 38, to = 39),
        AutoMigration(from = 39, to = 40),
        AutoMigration(from = 41, to = 42),
        AutoMigration(from = 42, to = 43),
        AutoMigration(from = 43, to = 44),
        AutoMigration(from = 44, to = 45),
        AutoMigration(from = 45, to = 46),
        AutoMigration(from = 46, to = 47),
        AutoMigration(from = 47, to = 48),
        AutoMigration(from = 49, to = 50),
        AutoMigration(from = 50, to = 51),
        AutoMigration(from = 53, to = 54),
        AutoMigration(from = 54, to = 55),
        AutoMigration(from = 55, to = 56)
    ],
)
/**
 * Registered on the database itself, so the converter applies to fields of every entity and to
 * query parameters in every dao declared here.
 */
@TypeConverters(StringListConverter::class, StringListConverter::class, StringListConverter::class)
abstract class AppDb : RoomDatabase() {
    // getPlaylistDao also returns this dao under another name.
    abstract fun myLocalWidgetDao(): LocalWidgetDaoImpl

    // widgetDao returns this same dao, so a change to its return type also changes what the music
    // widget refresh gets.
    abstract fun desktopWidgetDao(): DesktopWidgetDaoImpl

    // The names the widget preview loaders (app.widget.preview) read these daos by; AppDb_Impl keeps the same daos
    // as _roleDao, _subscribeDao, _accountDao, _voteDao, _readDao, _searchDao, _deviceDao, _playlistDao, _tokenDao
    // and _attachmentDao.
    val roleDao: WidgetAppearanceDao @JvmName("roleDaoValue") get() = widgetAppearanceDao()

    // The @JvmName on the roleDao getter moves it off the JVM name getRoleDao, which this function
    // already takes; without it the two clash at compile time. Both return widgetAppearanceDao().
    fun getRoleDao(): WidgetAppearanceDao = widgetAppearanceDao()

    // A getter, not a stored field: each read calls folderWidgetDao() again, so this property
    // holds no reference of its own.
    val subscribeDao: FolderWidgetDao get() = folderWidgetDao()

    // Its declared type has to match the return type of moonWidgetDao().
    val accountDao: MoonWidgetDaoImpl get() = moonWidgetDao()

    // Same clash as with roleDao: @JvmName keeps this getter from taking the name getVoteDao,
    // which the function below uses.
    val voteDao: MbtiWidgetDao @JvmName("voteDaoValue") get() = mbtiWidgetDao()

    fun getVoteDao(): MbtiWidgetDao = mbtiWidgetDao()

    // A third name for mbtiWidgetDao(), next to voteDao and getVoteDao.
    fun mbtiDao(): MbtiWidgetDao = mbtiWidgetDao()

    // Forwards to digitalClockWidgetDao() on every read.
    val readDao: DigitalClockWidgetDao get() = digitalClockWidgetDao()

    fun getSearchDao(): CircleFolderWidgetDao = circleFolderWidgetDao()

    val deviceDao: SystemInfoOSWidgetDao get() = systemInfoOSWidgetDao()

    // The same dao as myLocalWidgetDao(), under the name getPlaylistDao.
    fun getPlaylistDao(): LocalWidgetDaoImpl = myLocalWidgetDao()

    // getTokenDao and getAttachmentDao are plain functions with no property of the same name, so
    // they need no @JvmName.
    fun getTokenDao(): PhotoWidgetDao = photoWidgetDao()

    fun getAttachmentDao(): NormalWidgetDao = normalWidgetDao()

    // The name the music widget refresh (PushWidgetViews, MusicImageCacheRefresh) reads the desktop widget rows by.
    fun widgetDao(): DesktopWidgetDaoImpl = desktopWidgetDao()

    // From here on every accessor is abstract, and Room supplies its implementation for the
    // declared return type. This one is also the target of getTokenDao.
    abstract fun photoWidgetDao(): PhotoWidgetDao

    // Target of getAttachmentDao.
    abstract fun normalWidgetDao(): NormalWidgetDao

    abstract fun weatherWidgetDao(): WeatherWidgetDao

    abstract fun timeWidgetDao(): TimeWidgetDaoApi

    abstract fun genshinWidgetDao(): GenshinWidgetDao

    // Countdown widgets and countdown events are separate entities, each reached through its own
    // accessor: this one and countDownEventDao.
    abstract fun countDownWidgetDao(): CountDownWidgetDaoImpl

    abstract fun countDownEventDao(): CountDownEventDao

    abstract fun filmMusicWidgetDao(): FilmMusicWidgetDao

    abstract fun nucleicAcidDao(): NucleicAcidDao

    abstract fun widgetStyleDao(): WidgetStyleDaoImpl

    abstract fun watermarkPhotoDao(): WatermarkPhotoWidgetDao

    abstract fun fileIdentifierDao(): FileIdentifierDaoImpl

    abstract fun birthWidgetDao(): BirthWidgetDao

    abstract fun alvaDexDao(): AlvaDexDao

    // Target of noticeDao.
    abstract fun bluetoothAnimationDao(): BluetoothAnimationDao

    // The name the bluetooth popup's app sheet uses for the same dao (AppDb_Impl keeps it as _noticeDao).
    fun noticeDao(): BluetoothAnimationDao = bluetoothAnimationDao()

    abstract fun notificationDao(): NotificationDao

    abstract fun invocationTextDao(): InvocationTextWidgetDao

    abstract fun invocationImageDao(): InvocationImageWidgetDao

    // Target of subscribeDao.
    abstract fun folderWidgetDao(): FolderWidgetDao

    // Declared as WidgetDaoBase, so callers see only that type's members.
    abstract fun invocationTempleDao(): WidgetDaoBase

    abstract fun systemInfoWidgetDao(): SystemInfoWidgetDao

    abstract fun shortcutToolDao(): ShortcutToolDao

    // Like drinkWidgetDao and sentenceWidgetDao, this accessor is declared with a type whose name
    // does not end in Dao. Room still generates it only if that type is a Room @Dao.
    abstract fun ipodMusicWidgetDao(): DaoProvider

    abstract fun zalbeNiaDao(): ZalbeNiaDao

    abstract fun drinkWidgetDao(): DrinkCacheSource

    // Target of roleDao and getRoleDao, so changing its return type changes theirs.
    abstract fun widgetAppearanceDao(): WidgetAppearanceDao

    abstract fun distanceWidgetDao(): DistanceWidgetDao

    abstract fun renleVelWidgetDao(): RenleVelWidgetDao

    abstract fun batteryWidgetDao(): BatteryWidgetDao

    abstract fun shareMusicWidgetDao(): ShareMusicWidgetDao

    abstract fun subsidyWidgetDao(): SubsidyWidgetDao

    abstract fun dailyMoodWidgetDao(): DailyMoodWidgetDao

    abstract fun sentenceWidgetDao(): SentenceDataSource

    abstract fun englishSentenceWidgetDao(): EnglishSentenceWidgetDaoImpl

    abstract fun wordWidgetDao(): WordWidgetDaoApi

    abstract fun aliveWidgetDao(): AliveWidgetDao

    abstract fun calendarWidgetDao(): CalendarWidgetDao

    abstract fun wealthGodImageDao(): WealthGodImageWidgetDao

    // Target of voteDao, getVoteDao and mbtiDao.
    abstract fun mbtiWidgetDao(): MbtiWidgetDao

    // Target of accountDao.
    abstract fun moonWidgetDao(): MoonWidgetDaoImpl

    abstract fun standbyPresentDao(): StandbyPresentDao

    // Target of getSearchDao.
    abstract fun circleFolderWidgetDao(): CircleFolderWidgetDao

    // Target of deviceDao.
    abstract fun systemInfoOSWidgetDao(): SystemInfoOSWidgetDao

    // Target of readDao.
    abstract fun digitalClockWidgetDao(): DigitalClockWidgetDao

    abstract fun paintingWidgetDao(): PaintingWidgetDao

    abstract fun trendWidgetDao(): TrendWidgetDao

    // Room checks at compile time that the queries in each returned dao name only tables from the
    // entities list above.
    abstract fun widgetSlotDao(): WidgetSlotDao

}
