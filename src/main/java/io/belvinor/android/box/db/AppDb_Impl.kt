/*
 * Implements the AppDb Room database: it hands out one DAO per widget table, empties every table,
 * names the tables for change tracking, builds the SQLite open helper and lists the schema's
 * automatic upgrade steps. Each DAO is created lazily from this instance on the first call to its
 * getter and is then reused, so every caller of one getter shares a single object bound to this
 * database. Opening goes through createOpenHelper. Its RoomOpenHelper works with
 * AppDbSchemaDelegate, which reaches back through the companion's accessors to store the opened
 * database, run the callbacks and start the invalidation tracker. The same 49 table names appear,
 * in the same order, in clearAllTables and in createInvalidationTracker.
 */
package io.belvinor.android.box.db

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.db.migration.AppDbSchemaDelegate
import app.db.migration.WidgetDbMigration
import app.widget.dao.AliveWidgetDao
import app.widget.dao.AliveWidgetDaoImpl
import app.widget.dao.AlvaDexDao
import app.widget.dao.AlvaDexDaoImpl
import app.widget.dao.BatteryWidgetDao
import app.widget.dao.BatteryWidgetDaoImpl
import app.widget.dao.BirthWidgetDao
import app.widget.dao.BirthWidgetDaoImpl
import app.widget.dao.BluetoothAnimationDao
import app.widget.dao.BluetoothAnimationDaoImpl
import app.widget.dao.CalendarWidgetDao
import app.widget.dao.CalendarWidgetDaoImpl
import app.widget.dao.CircleFolderWidgetDao
import app.widget.dao.CircleFolderWidgetDaoImpl
import app.widget.dao.CountDownEventDao
import app.widget.dao.CountDownEventDaoImpl
import app.widget.dao.CountDownWidgetDaoImpl
import app.widget.dao.DailyMoodWidgetDao
import app.widget.dao.DaoProvider
import app.widget.dao.DesktopWidgetDaoImpl
import app.widget.dao.DigitalClockWidgetDao
import app.widget.dao.DigitalClockWidgetDaoImpl
import app.widget.dao.DistanceWidgetDao
import app.widget.dao.DistanceWidgetDaoImpl
import app.widget.dao.DrinkCacheSource
import app.widget.dao.DrinkWidgetDaoImpl
import app.widget.dao.EnglishSentenceWidgetDaoImpl
import app.widget.dao.FileIdentifierDao
import app.widget.dao.FileIdentifierDaoImpl
import app.widget.dao.FilmMusicWidgetDao
import app.widget.dao.FilmMusicWidgetDaoImpl
import app.widget.dao.FolderWidgetDao
import app.widget.dao.FolderWidgetDaoImpl
import app.widget.dao.GenshinWidgetDao
import app.widget.dao.GenshinWidgetDaoImpl
import app.widget.dao.InvocationImageWidgetDao
import app.widget.dao.InvocationImageWidgetDaoImpl
import app.widget.dao.InvocationTempleDaoImpl
import app.widget.dao.InvocationTextWidgetDao
import app.widget.dao.InvocationTextWidgetDaoImpl
import app.widget.dao.IpodMusicWidgetDaoImpl
import app.widget.dao.LocalWidgetDaoImpl
import app.widget.dao.MbtiWidgetDao
import app.widget.dao.MbtiWidgetDaoImpl
import app.widget.dao.MoodDao
import app.widget.dao.MoonWidgetDaoImpl
import app.widget.dao.NormalWidgetDao
import app.widget.dao.NormalWidgetDaoImpl
import app.widget.dao.NotificationDao
import app.widget.dao.NotificationDaoImpl
import app.widget.dao.NucleicAcidDao
import app.widget.dao.NucleicAcidDaoImpl
import app.widget.dao.PaintingWidgetDao
import app.widget.dao.PaintingWidgetDaoImpl
import app.widget.dao.PhotoWidgetDao
import app.widget.dao.PhotoWidgetDaoImpl
import app.widget.dao.RenleVelWidgetDao
import app.widget.dao.RenleVelWidgetDaoImpl
import app.widget.dao.SentenceDataSource
import app.widget.dao.SentenceWidgetDaoImpl
import app.widget.dao.ShareMusicWidgetDao
import app.widget.dao.ShareMusicWidgetDaoImpl
import app.widget.dao.ShortcutToolDao
import app.widget.dao.ShortcutToolDaoImpl
import app.widget.dao.StandbyPresentDao
import app.widget.dao.StandbyPresentDaoImpl
import app.widget.dao.SubsidyWidgetDao
import app.widget.dao.SubsidyWidgetDaoImpl
import app.widget.dao.SystemInfoOSWidgetDao
import app.widget.dao.SystemInfoOSWidgetDaoImpl
import app.widget.dao.SystemInfoWidgetDao
import app.widget.dao.SystemInfoWidgetDaoImpl
import app.widget.dao.TimeWidgetDao
import app.widget.dao.TimeWidgetDaoApi
import app.widget.dao.TrendWidgetDao
import app.widget.dao.TrendWidgetDaoImpl
import app.widget.dao.WatermarkPhotoWidgetDao
import app.widget.dao.WatermarkPhotoWidgetDaoImpl
import app.widget.dao.WealthGodImageWidgetDao
import app.widget.dao.WealthGodImageWidgetDaoImpl
import app.widget.dao.WeatherWidgetDao
import app.widget.dao.WeatherWidgetDaoImpl
import app.widget.dao.WidgetAppearanceDao
import app.widget.dao.WidgetAppearanceDaoImpl
import app.widget.dao.WidgetDaoBase
import app.widget.dao.WidgetItemRecordDao
import app.widget.dao.WidgetSlotDao
import app.widget.dao.WidgetSlotDaoImpl
import app.widget.dao.WidgetStyleDaoImpl
import app.widget.dao.WordWidgetDao
import app.widget.dao.WordWidgetDaoApi
import app.widget.dao.ZalbeNiaDao
import app.widget.dao.ZalbeNiaDaoImpl

/**
 * Marks the class for Compose's stability inference; none of the database work below depends on
 * it. The class overrides AppDb's abstract DAO getters and RoomDatabase's setup hooks.
 */
@StabilityInferred(parameters = 0)
internal class AppDb_Impl : AppDb() {
    /**
     * Every DAO field has this shape: a Kotlin lazy that builds the DAO with this database on the
     * first read of .value and caches it. The default lazy is synchronized, so concurrent first
     * calls still produce one instance. Field names don't match their contents: _playlistDao holds
     * the LocalWidgetDaoImpl served by myLocalWidgetDao(). Trace a DAO through its getter, not its
     * field name.
     */
    private val _playlistDao = lazy { LocalWidgetDaoImpl(this) }

    private val _mediaDao = lazy { DesktopWidgetDaoImpl(this) }

    private val _tokenDao = lazy { PhotoWidgetDaoImpl(this) }

    private val _attachmentDao = lazy { NormalWidgetDaoImpl(this) }

    private val _markDao = lazy { WeatherWidgetDaoImpl(this) }

    /**
     * Built from TimeWidgetDao rather than an Impl class. timeWidgetDao() returns it typed as
     * TimeWidgetDaoApi, so TimeWidgetDao has to be a subtype of that type for this to compile.
     */
    private val _feedDao = lazy { TimeWidgetDao(this) }

    private val _statDao = lazy { GenshinWidgetDaoImpl(this) }

    private val _albumDao = lazy { CountDownWidgetDaoImpl(this) }

    private val _cacheDao = lazy { CountDownEventDaoImpl(this) }

    private val _recordDao = lazy { FilmMusicWidgetDaoImpl(this) }

    private val _labelDao = lazy { NucleicAcidDaoImpl(this) }

    private val _extraDao = lazy { WidgetStyleDaoImpl(this) }

    private val _logDao = lazy { WatermarkPhotoWidgetDaoImpl(this) }

    private val _settingDao = lazy { FileIdentifierDaoImpl(this) }

    private val _draftDao = lazy { BirthWidgetDaoImpl(this) }

    private val _historyDao = lazy { AlvaDexDaoImpl(this) }

    private val _noticeDao = lazy { BluetoothAnimationDaoImpl(this) }

    private val _commentDao = lazy { NotificationDaoImpl(this) }

    private val _messageDao = lazy { InvocationTextWidgetDaoImpl(this) }

    private val _pictureDao = lazy { InvocationImageWidgetDaoImpl(this) }

    private val _subscribeDao = lazy { FolderWidgetDaoImpl(this) }

    /**
     * Served by invocationTempleDao() typed only as WidgetDaoBase, so callers see just that type's
     * members and not the Impl's.
     */
    private val _remoteKeyDao = lazy { InvocationTempleDaoImpl(this) }

    private val _configDao = lazy { SystemInfoWidgetDaoImpl(this) }

    private val _collectionDao = lazy { ShortcutToolDaoImpl(this) }

    /**
     * Served by ipodMusicWidgetDao() typed as DaoProvider.
     */
    private val _topicDao = lazy { IpodMusicWidgetDaoImpl(this) }

    private val _groupDao = lazy { ZalbeNiaDaoImpl(this) }

    /**
     * Served by drinkWidgetDao() typed as DrinkCacheSource.
     */
    private val _blockDao = lazy { DrinkWidgetDaoImpl(this) }

    private val _roleDao = lazy { WidgetAppearanceDaoImpl(this) }

    private val _followDao = lazy { DistanceWidgetDaoImpl(this) }

    private val _likeDao = lazy { RenleVelWidgetDaoImpl(this) }

    private val _tagDao = lazy { BatteryWidgetDaoImpl(this) }

    private val _taskDao = lazy { ShareMusicWidgetDaoImpl(this) }

    private val _eventDao = lazy { SubsidyWidgetDaoImpl(this) }

    /**
     * Holds a MoodDao, which dailyMoodWidgetDao() returns as DailyMoodWidgetDao.
     */
    private val _postDao = lazy { MoodDao(this) }

    /**
     * Served by sentenceWidgetDao() typed as SentenceDataSource.
     */
    private val _sourceDao = lazy { SentenceWidgetDaoImpl(this) }

    private val _reportDao = lazy { EnglishSentenceWidgetDaoImpl(this) }

    /**
     * Built from WordWidgetDao and returned by wordWidgetDao() as WordWidgetDaoApi.
     */
    private val _metaDao = lazy { WordWidgetDao(this) }

    private val _userDao = lazy { AliveWidgetDaoImpl(this) }

    private val _favoriteDao = lazy { CalendarWidgetDaoImpl(this) }

    private val _fileDao = lazy { WealthGodImageWidgetDaoImpl(this) }

    private val _voteDao = lazy { MbtiWidgetDaoImpl(this) }

    private val _accountDao = lazy { MoonWidgetDaoImpl(this) }

    private val _bookmarkDao = lazy { StandbyPresentDaoImpl(this) }

    private val _searchDao = lazy { CircleFolderWidgetDaoImpl(this) }

    private val _deviceDao = lazy { SystemInfoOSWidgetDaoImpl(this) }

    private val _readDao = lazy { DigitalClockWidgetDaoImpl(this) }

    private val _sessionDao = lazy { PaintingWidgetDaoImpl(this) }

    private val _profileDao = lazy { TrendWidgetDaoImpl(this) }

    private val _themeDao = lazy { WidgetSlotDaoImpl(this) }

    /**
     * Returns the concrete CountDownWidgetDaoImpl rather than an interface, so callers can reach
     * members of the Impl itself. desktopWidgetDao, englishSentenceWidgetDao, fileIdentifierDao,
     * moonWidgetDao, myLocalWidgetDao and widgetStyleDao do the same. Every getter reads its
     * lazy's value, so the first call builds the DAO and later calls return that same object.
     */
    override fun countDownWidgetDao(): CountDownWidgetDaoImpl = _albumDao.value

    override fun notificationDao(): NotificationDao = _commentDao.value

    override fun aliveWidgetDao(): AliveWidgetDao = _userDao.value

    override fun batteryWidgetDao(): BatteryWidgetDao = _tagDao.value

    override fun birthWidgetDao(): BirthWidgetDao = _draftDao.value

    override fun calendarWidgetDao(): CalendarWidgetDao = _favoriteDao.value

    override fun bluetoothAnimationDao(): BluetoothAnimationDao = _noticeDao.value

    override fun circleFolderWidgetDao(): CircleFolderWidgetDao = _searchDao.value

    override fun countDownEventDao(): CountDownEventDao = _cacheDao.value

    override fun dailyMoodWidgetDao(): DailyMoodWidgetDao = _postDao.value

    override fun desktopWidgetDao(): DesktopWidgetDaoImpl = _mediaDao.value

    override fun digitalClockWidgetDao(): DigitalClockWidgetDao = _readDao.value

    override fun renleVelWidgetDao(): RenleVelWidgetDao = _likeDao.value

    override fun distanceWidgetDao(): DistanceWidgetDao = _followDao.value

    override fun drinkWidgetDao(): DrinkCacheSource = _blockDao.value

    override fun englishSentenceWidgetDao(): EnglishSentenceWidgetDaoImpl = _reportDao.value

    override fun filmMusicWidgetDao(): FilmMusicWidgetDao = _recordDao.value

    override fun fileIdentifierDao(): FileIdentifierDaoImpl = _settingDao.value

    override fun folderWidgetDao(): FolderWidgetDao = _subscribeDao.value

    override fun invocationTempleDao(): WidgetDaoBase = _remoteKeyDao.value

    override fun alvaDexDao(): AlvaDexDao = _historyDao.value

    override fun genshinWidgetDao(): GenshinWidgetDao = _statDao.value

    override fun ipodMusicWidgetDao(): DaoProvider = _topicDao.value

    override fun invocationImageDao(): InvocationImageWidgetDao = _pictureDao.value

    override fun mbtiWidgetDao(): MbtiWidgetDao = _voteDao.value

    override fun invocationTextDao(): InvocationTextWidgetDao = _messageDao.value

    override fun moonWidgetDao(): MoonWidgetDaoImpl = _accountDao.value

    override fun normalWidgetDao(): NormalWidgetDao = _attachmentDao.value

    override fun myLocalWidgetDao(): LocalWidgetDaoImpl = _playlistDao.value

    override fun nucleicAcidDao(): NucleicAcidDao = _labelDao.value

    override fun paintingWidgetDao(): PaintingWidgetDao = _sessionDao.value

    override fun trendWidgetDao(): TrendWidgetDao = _profileDao.value

    override fun shortcutToolDao(): ShortcutToolDao = _collectionDao.value

    override fun photoWidgetDao(): PhotoWidgetDao = _tokenDao.value

    override fun sentenceWidgetDao(): SentenceDataSource = _sourceDao.value

    override fun shareMusicWidgetDao(): ShareMusicWidgetDao = _taskDao.value

    override fun zalbeNiaDao(): ZalbeNiaDao = _groupDao.value

    override fun standbyPresentDao(): StandbyPresentDao = _bookmarkDao.value

    override fun systemInfoOSWidgetDao(): SystemInfoOSWidgetDao = _deviceDao.value

    override fun subsidyWidgetDao(): SubsidyWidgetDao = _eventDao.value

    override fun systemInfoWidgetDao(): SystemInfoWidgetDao = _configDao.value

    override fun timeWidgetDao(): TimeWidgetDaoApi = _feedDao.value

    override fun widgetAppearanceDao(): WidgetAppearanceDao = _roleDao.value

    override fun wealthGodImageDao(): WealthGodImageWidgetDao = _fileDao.value

    override fun watermarkPhotoDao(): WatermarkPhotoWidgetDao = _logDao.value

    override fun weatherWidgetDao(): WeatherWidgetDao = _markDao.value

    override fun widgetSlotDao(): WidgetSlotDao = _themeDao.value

    override fun widgetStyleDao(): WidgetStyleDaoImpl = _extraDao.value

    override fun wordWidgetDao(): WordWidgetDaoApi = _metaDao.value

    /**
     * Deletes every row of all 49 tables in one transaction and then compacts the file.
     * assertNotMainThread throws on the main thread unless the builder allowed main-thread
     * queries, because the deletes and VACUUM block while they run.
     */
    override fun clearAllTables() {
        super.assertNotMainThread()
        // The database is fetched before the try block so that the finally block can use it for
        // the checkpoint and VACUUM. If opening fails here, the exception leaves before any
        // transaction starts.
        val _db = super.openHelper.writableDatabase
        try {
            // The transaction is started through RoomDatabase, not on _db directly, so Room's
            // transaction handling also covers its invalidation tracker. Observers then learn of
            // the deletes once the transaction ends.
            super.beginTransaction()
            // A DELETE with no WHERE clause removes all rows but keeps each table, its indexes and
            // the schema version. If any statement throws, setTransactionSuccessful is skipped and
            // endTransaction rolls back the deletes already done, which leaves every table as it
            // was.
            _db.execSQL("DELETE FROM `MyLocalWidget`")
            _db.execSQL("DELETE FROM `DesktopWidget`")
            _db.execSQL("DELETE FROM `PhotoWidgetData`")
            _db.execSQL("DELETE FROM `NormalWidgetDBData`")
            _db.execSQL("DELETE FROM `WeatherWidgetData`")
            _db.execSQL("DELETE FROM `TimeWidgetData`")
            _db.execSQL("DELETE FROM `GenshinWidgetDbData`")
            _db.execSQL("DELETE FROM `CountDownWidgetDbData`")
            _db.execSQL("DELETE FROM `CountDownEventDbData`")
            _db.execSQL("DELETE FROM `FilmMusicWidgetData`")
            _db.execSQL("DELETE FROM `NucleicAcidDBData`")
            _db.execSQL("DELETE FROM `WidgetStyleDBData`")
            _db.execSQL("DELETE FROM `WatermarkPhotoDBData`")
            _db.execSQL("DELETE FROM `FileIdentifierDbData`")
            _db.execSQL("DELETE FROM `BirthWidgetDbData`")
            _db.execSQL("DELETE FROM `AlvaDexData`")
            _db.execSQL("DELETE FROM `BluetoothAnimationDbData`")
            _db.execSQL("DELETE FROM `NotificationDBData`")
            _db.execSQL("DELETE FROM `InvocationTextDbData`")
            _db.execSQL("DELETE FROM `InvocationImageDbData`")
            _db.execSQL("DELETE FROM `FolderWidgetData`")
            _db.execSQL("DELETE FROM `InvocationTempleDbData`")
            _db.execSQL("DELETE FROM `SystemInfoWidgetDbData`")
            _db.execSQL("DELETE FROM `ShortcutToolDBData`")
            _db.execSQL("DELETE FROM `IpodMusicWidgetData`")
            _db.execSQL("DELETE FROM `ZalbeNiaDbData`")
            _db.execSQL("DELETE FROM `DrinkWidgetDbData`")
            _db.execSQL("DELETE FROM `WidgetAppearance`")
            _db.execSQL("DELETE FROM `DistanceWidgetDbData`")
            _db.execSQL("DELETE FROM `RenleVelWidgetDbData`")
            _db.execSQL("DELETE FROM `BatteryWidgetDbData`")
            _db.execSQL("DELETE FROM `ShareMusicWidgetDbData`")
            _db.execSQL("DELETE FROM `SubsidyWidgetDbData`")
            _db.execSQL("DELETE FROM `DailyMoodWidgetDbData`")
            _db.execSQL("DELETE FROM `SentenceWidgetDbData`")
            _db.execSQL("DELETE FROM `EnglishSentenceWidgetDbData`")
            _db.execSQL("DELETE FROM `WordWidgetDbData`")
            _db.execSQL("DELETE FROM `AliveWidgetDbData`")
            _db.execSQL("DELETE FROM `CalendarWidgetDbData`")
            _db.execSQL("DELETE FROM `WealthGodImageDbData`")
            _db.execSQL("DELETE FROM `MBTIWidgetDbData`")
            _db.execSQL("DELETE FROM `MoonWidgetDbData`")
            _db.execSQL("DELETE FROM `StandbyPresentData`")
            _db.execSQL("DELETE FROM `CircleFolderWidgetData`")
            _db.execSQL("DELETE FROM `SystemInfoOSWidgetDbData`")
            _db.execSQL("DELETE FROM `DigitalClockWidgetDbData`")
            _db.execSQL("DELETE FROM `PaintingWidgetDbData`")
            _db.execSQL("DELETE FROM `TrendWidgetDbData`")
            _db.execSQL("DELETE FROM `WidgetSlotDbData`")
            // Reached only when all 49 deletes succeed. Without this call, endTransaction would
            // roll back every delete.
            super.setTransactionSuccessful()
        } finally {
            // Runs on both the success and the failure path, ending the transaction by commit or
            // rollback before the file maintenance below.
            super.endTransaction()
            // A FULL WAL checkpoint copies committed changes from the write-ahead log back into
            // the main database file. The returned cursor is closed at once because only the side
            // effect matters. This also runs after a rollback.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite refuses to VACUUM inside a transaction. If clearAllTables is called from
            // inside an outer transaction, endTransaction above only closes the nested level and
            // inTransaction stays true. The file is then left uncompacted, and the deletes depend
            // on how the outer transaction ends.
            if (!_db.inTransaction()) {
                // VACUUM rebuilds the database file and releases the pages freed by the deletes,
                // so the file shrinks on disk.
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Tells the InvalidationTracker which tables to watch, so observable queries re-run after
     * writes to them. The first empty map means there are no shadow tables and the second means
     * there are no views. The tracker knows only the tables named here, which are the same 49 as
     * in clearAllTables.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, HashMap<String, String>(0),
            HashMap<String, Set<String>>(0),
            "MyLocalWidget",
            "DesktopWidget",
            "PhotoWidgetData",
            "NormalWidgetDBData",
            "WeatherWidgetData",
            "TimeWidgetData",
            "GenshinWidgetDbData",
            "CountDownWidgetDbData",
            "CountDownEventDbData",
            "FilmMusicWidgetData",
            "NucleicAcidDBData",
            "WidgetStyleDBData",
            "WatermarkPhotoDBData",
            "FileIdentifierDbData",
            "BirthWidgetDbData",
            "AlvaDexData",
            "BluetoothAnimationDbData",
            "NotificationDBData",
            "InvocationTextDbData",
            "InvocationImageDbData",
            "FolderWidgetData",
            "InvocationTempleDbData",
            "SystemInfoWidgetDbData",
            "ShortcutToolDBData",
            "IpodMusicWidgetData",
            "ZalbeNiaDbData",
            "DrinkWidgetDbData",
            "WidgetAppearance",
            "DistanceWidgetDbData",
            "RenleVelWidgetDbData",
            "BatteryWidgetDbData",
            "ShareMusicWidgetDbData",
            "SubsidyWidgetDbData",
            "DailyMoodWidgetDbData",
            "SentenceWidgetDbData",
            "EnglishSentenceWidgetDbData",
            "WordWidgetDbData",
            "AliveWidgetDbData",
            "CalendarWidgetDbData",
            "WealthGodImageDbData",
            "MBTIWidgetDbData",
            "MoonWidgetDbData",
            "StandbyPresentData",
            "CircleFolderWidgetData",
            "SystemInfoOSWidgetDbData",
            "DigitalClockWidgetDbData",
            "PaintingWidgetDbData",
            "TrendWidgetDbData",
            "WidgetSlotDbData")

    /**
     * Builds the SQLite helper that Room opens the file with. RoomOpenHelper is the callback and
     * forwards create, upgrade and open to AppDbSchemaDelegate. On open it compares the identity
     * hash stored in the file with the third argument, or with the fourth, the legacy form. It
     * throws if the schema changed without a version bump.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback = RoomOpenHelper(config, AppDbSchemaDelegate(this), "12fe2e7e2b929d9f6b36deb5ae69dd98", "31bc6cd049b2e94f341237a49d02bedd")
        // config.name becomes the file name. A null name, as an in-memory builder supplies, makes
        // the helper open an in-memory database.
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        // The factory taken from the configuration (the framework one unless the builder set
        // another) creates the helper. The file is not opened until something asks for a readable
        // or writable database.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    /**
     * Lists 25 single-version steps, each a WidgetDbMigration from one version to the next. The
     * third argument counts up from 0 in list order. Room chains these with any migrations given
     * to the builder to find a path from the file's version to 56. Example: a file at 53 takes
     * 53→54, 54→55 and 55→56. A file at 42 runs 42→43 through 47→48 and then needs 48→49, which
     * this list doesn't have. That step must come from the builder; otherwise the open fails, or
     * the data is dropped if destructive fallback is enabled.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations = mutableListOf<Migration>()
        _autoMigrations.add(WidgetDbMigration(20, 21, 0))
        _autoMigrations.add(WidgetDbMigration(21, 22, 1))
        // No step here goes from 22 to 24. Other gaps of the same kind lie at 25–28, 31–33, 40–41,
        // 48–49 and 51–53, and they are bridged only by builder-supplied migrations.
        _autoMigrations.add(WidgetDbMigration(24, 25, 2))
        _autoMigrations.add(WidgetDbMigration(28, 29, 3))
        _autoMigrations.add(WidgetDbMigration(29, 30, 4))
        _autoMigrations.add(WidgetDbMigration(30, 31, 5))
        _autoMigrations.add(WidgetDbMigration(33, 34, 6))
        _autoMigrations.add(WidgetDbMigration(34, 35, 7))
        _autoMigrations.add(WidgetDbMigration(35, 36, 8))
        _autoMigrations.add(WidgetDbMigration(36, 37, 9))
        _autoMigrations.add(WidgetDbMigration(37, 38, 10))
        _autoMigrations.add(WidgetDbMigration(38, 39, 11))
        _autoMigrations.add(WidgetDbMigration(39, 40, 12))
        _autoMigrations.add(WidgetDbMigration(41, 42, 13))
        _autoMigrations.add(WidgetDbMigration(42, 43, 14))
        _autoMigrations.add(WidgetDbMigration(43, 44, 15))
        _autoMigrations.add(WidgetDbMigration(44, 45, 16))
        _autoMigrations.add(WidgetDbMigration(45, 46, 17))
        _autoMigrations.add(WidgetDbMigration(46, 47, 18))
        _autoMigrations.add(WidgetDbMigration(47, 48, 19))
        _autoMigrations.add(WidgetDbMigration(49, 50, 20))
        _autoMigrations.add(WidgetDbMigration(50, 51, 21))
        _autoMigrations.add(WidgetDbMigration(53, 54, 22))
        _autoMigrations.add(WidgetDbMigration(54, 55, 23))
        // The last step ends at 56, the value cachedVersion holds. Raising the schema version
        // needs a further step here or a builder migration.
        _autoMigrations.add(WidgetDbMigration(55, 56, 24))
        return _autoMigrations
    }

    /**
     * An empty set means none of the steps above needs an AutoMigrationSpec, so the builder
     * doesn't have to supply any spec instances.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * Maps each DAO class to the provided type-converter classes it needs; Room checks the
     * converters given to the builder against this map. Every list is empty, so no converter
     * instances are required. The 49 keys are the classes exactly as written here, a mix of
     * interfaces and Impl classes, and they follow the DAO order used elsewhere in this class.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(LocalWidgetDaoImpl::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(DesktopWidgetDaoImpl::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(PhotoWidgetDao::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(NormalWidgetDao::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(WeatherWidgetDao::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(TimeWidgetDaoApi::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(GenshinWidgetDao::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(CountDownWidgetDaoImpl::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(CountDownEventDao::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(FilmMusicWidgetDao::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(NucleicAcidDao::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(WidgetItemRecordDao::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(WatermarkPhotoWidgetDao::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(FileIdentifierDao::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(BirthWidgetDao::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(AlvaDexDao::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(BluetoothAnimationDao::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(NotificationDao::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(InvocationTextWidgetDao::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(InvocationImageWidgetDao::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(FolderWidgetDao::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(WidgetDaoBase::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(SystemInfoWidgetDao::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(ShortcutToolDao::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(DaoProvider::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(ZalbeNiaDao::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(DrinkCacheSource::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(WidgetAppearanceDao::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(DistanceWidgetDao::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(RenleVelWidgetDao::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(BatteryWidgetDao::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(ShareMusicWidgetDao::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(SubsidyWidgetDao::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(DailyMoodWidgetDao::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(SentenceDataSource::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(EnglishSentenceWidgetDaoImpl::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(WordWidgetDaoApi::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(AliveWidgetDao::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(CalendarWidgetDao::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(WealthGodImageWidgetDao::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(MbtiWidgetDao::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(MoonWidgetDaoImpl::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(StandbyPresentDao::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(CircleFolderWidgetDao::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(SystemInfoOSWidgetDao::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(DigitalClockWidgetDao::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(PaintingWidgetDao::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(TrendWidgetDao::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(WidgetSlotDao::class.java, emptyList<Class<*>>())
        return _typeConvertersMap
    }

    // Accessors for AppDbSchemaDelegate, which sits outside this class but needs RoomDatabase's
    // protected callback list, database field and invalidation set-up.
    companion object {
        /** The schema version (AppDbSchemaDelegate's 56); the DAO factories read it before building a DAO. */
        @JvmField
        val cachedVersion: Int = 56

        /**
         * Exposes RoomDatabase's protected callback list so the delegate can invoke each
         * callback's create and open hooks. As the return type allows, the list may be null, so
         * callers must check for null before iterating.
         */
        fun getCallbacks(db: AppDb_Impl): List<androidx.room.RoomDatabase.Callback>? = db.mCallbacks

        /**
         * Stores the opened database in RoomDatabase's mDatabase field, which stays unset until
         * this runs.
         */
        fun setDatabase(db: AppDb_Impl, database: androidx.sqlite.db.SupportSQLiteDatabase) {
            // Plain assignment with no check, so a second call replaces the stored database.
            db.mDatabase = database
        }

        /**
         * Hands the opened database to the invalidation tracker so it can set up change tracking
         * on it. Until this runs, the tracker has no database to watch for writes.
         */
        fun initInvalidationTracker(db: AppDb_Impl, database: androidx.sqlite.db.SupportSQLiteDatabase) {
            db.internalInitInvalidationTracker(database)
        }
    }
}
