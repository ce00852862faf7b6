package app.db.migration

import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.db.SupportSQLiteDatabase
import io.belvinor.android.box.db.AppDb_Impl

/**
 * Room delegate bound to one AppDb_Impl instance, which it uses only to read its callback list and
 * to hand over the opened connection. The 56 passed to RoomOpenHelper.Delegate is the schema
 * version this delegate describes. An installed database reporting a different version goes
 * through migration, or destructive recreation, before onValidateSchema runs. Raising it without
 * changing both the CREATE statements and the expected TableInfo blocks makes validation fail on
 * upgraded installs.
 */
internal class AppDbSchemaDelegate(val database: AppDb_Impl) : RoomOpenHelper.Delegate(56) {
    /**
     * Runs every CREATE statement in sequence on the given connection. Each uses IF NOT EXISTS, so
     * running again on a database that already holds a table leaves that table and its rows
     * untouched, even if its columns differ. That kind of drift is caught later by
     * onValidateSchema, not here. The master table and its identity row are written last, after
     * all the entity tables exist.
     */
    public override fun createAllTables(db: SupportSQLiteDatabase) {
        // Id is an AUTOINCREMENT rowid alias, so SQLite keeps a counter in sqlite_sequence and
        // never hands a deleted id out again. Inserting with id 0 or NULL lets SQLite choose.
        // widgetDataId and widgetStyleId are plain NOT NULL integers with no foreign key, so
        // nothing stops them from pointing at rows that no longer exist. Only name and pattern
        // accept NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MyLocalWidget` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `family` TEXT NOT NULL, `type` TEXT NOT NULL, `widgetDataId` INTEGER NOT NULL, `widgetStyleId` INTEGER NOT NULL, `name` TEXT, `pattern` TEXT)")
        // Rows hold appWidgetId next to type, family and widgetDataId. No UNIQUE constraint on
        // appWidgetId appears here, so two rows can carry the same value. Callers that expect a
        // single row per appWidgetId have to enforce that themselves.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DesktopWidget` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `appWidgetId` INTEGER NOT NULL, `type` TEXT NOT NULL, `family` TEXT NOT NULL, `widgetDataId` INTEGER NOT NULL)")
        // Composite non-unique index with type as its leading column. In SQLite it can serve a
        // filter on type alone or on type plus family, but not on family alone. Dropping the table
        // also drops this index. The expected TableInfo for DesktopWidget lists the same name,
        // columns and ASC order, so renaming either side breaks validation.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_DesktopWidget_type_family` ON `DesktopWidget` (`type`, `family`)")
        // Every column except pattern is NOT NULL. imagePaths and audioPath are single TEXT
        // columns, so any list of paths has to be packed into one string by whatever writes the
        // row. Inserting a row without a value for a NOT NULL column such as velroZaTitle fails
        // with a constraint error, because no column has a DEFAULT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PhotoWidgetData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `family` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `pattern` TEXT, `imagePaths` TEXT NOT NULL, `audioPath` TEXT NOT NULL, `velroZaSubtitle` TEXT NOT NULL, `velroZaTitle` TEXT NOT NULL)")
        // Same leading family, type, name and pattern layout as several other widget tables. Here
        // both pattern and extraField are nullable TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NormalWidgetDBData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `family` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `pattern` TEXT, `extraField` TEXT)")
        // Thirteen columns, with every one of them NOT NULL, including pattern, which is nullable
        // in some other tables. Timestamps and codes are stored as INTEGER, and data is one TEXT
        // blob. A row has to supply all twelve non-id values or the insert fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WeatherWidgetData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `family` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `updateTimeInMillis` INTEGER NOT NULL, `data` TEXT NOT NULL, `yesterdayWeatherCode` INTEGER NOT NULL, `yesterdayWeatherDay` INTEGER NOT NULL, `todayWeatherCode` INTEGER NOT NULL, `todayWeatherDay` INTEGER NOT NULL, `isCentigrade` INTEGER NOT NULL, `isDarkTheme` INTEGER NOT NULL, `pattern` TEXT NOT NULL)")
        // style and textColor are stored as INTEGER NOT NULL. A value such as a packed color int
        // fits, because SQLite INTEGER holds up to 64 bits.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TimeWidgetData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `family` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `style` INTEGER NOT NULL, `textColor` INTEGER NOT NULL)")
        // Carries a cookie, uid, region and lastRecord as NOT NULL TEXT, plus fromInternational as
        // INTEGER. Nothing here encrypts the cookie column, so it sits in the database file as
        // written by the caller.
        db.execSQL("CREATE TABLE IF NOT EXISTS `GenshinWidgetDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `family` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `cookie` TEXT NOT NULL, `allaRia` TEXT NOT NULL, `fromInternational` INTEGER NOT NULL, `tipText` TEXT NOT NULL, `uid` TEXT NOT NULL, `region` TEXT NOT NULL, `lastRecord` TEXT NOT NULL)")
        // No family, type or name columns here, unlike the tables above. Only an id, a TEXT data
        // payload and an INTEGER theme are kept.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CountDownWidgetDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data` TEXT NOT NULL, `theme` INTEGER NOT NULL)")
        // Event rows stand on their own. No column links them to a CountDownWidgetDbData row, so
        // any grouping of events with widgets has to be kept in the TEXT data of that table or
        // elsewhere.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CountDownEventDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventName` TEXT NOT NULL, `eventDate` TEXT NOT NULL, `repeatMode` TEXT NOT NULL, `countMode` TEXT NOT NULL)")
        // pattern is NOT NULL here, unlike in PhotoWidgetData and NormalWidgetDBData.
        // clickActionType is an INTEGER code.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FilmMusicWidgetData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `family` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `pattern` TEXT NOT NULL, `clickActionType` INTEGER NOT NULL)")
        // time, timeToReport and interval are all INTEGER NOT NULL. The same three columns also
        // appear in ShortcutToolDBData.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NucleicAcidDBData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `family` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `time` INTEGER NOT NULL, `timeToReport` INTEGER NOT NULL, `interval` INTEGER NOT NULL)")
        // Holds widgetDataId and widgetType as a plain pair with no uniqueness. Several style rows
        // can therefore exist for one widget. fontColor is the only nullable column, so a missing
        // color is stored as NULL rather than as a sentinel.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WidgetStyleDBData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `widgetDataId` INTEGER NOT NULL, `widgetType` TEXT NOT NULL, `background` INTEGER NOT NULL, `fontColor` INTEGER)")
        // Both imagePath and iconImagePath are required TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WatermarkPhotoDBData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `family` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `imagePath` TEXT NOT NULL, `iconImagePath` TEXT NOT NULL)")
        // Keyed by the md5 TEXT column rather than by a generated id. A second insert with an
        // equal md5 string collides with the primary key. Whether that replaces the row, is
        // ignored or throws depends on the conflict strategy the caller uses.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FileIdentifierDbData` (`md5` TEXT NOT NULL, `uploadMsg` TEXT NOT NULL, PRIMARY KEY(`md5`))")
        // selectedStyle and selectedTheme are required INTEGER columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BirthWidgetDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `family` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `selectedStyle` INTEGER NOT NULL, `selectedTheme` INTEGER NOT NULL)")
        // Same four leading columns as the other widget tables, plus a required imagePaths TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AlvaDexData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `family` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `imagePaths` TEXT NOT NULL)")
        // Keyed by the address TEXT column, so there is one row per distinct address string and no
        // generated id. All twelve columns are NOT NULL. A partly configured entry therefore needs
        // empty strings or zeros rather than NULLs.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BluetoothAnimationDbData` (`address` TEXT NOT NULL, `deviceName` TEXT NOT NULL, `videoPath` TEXT NOT NULL, `customDeviceName` TEXT NOT NULL, `isEnhancedModeEnable` INTEGER NOT NULL, `windowType` TEXT NOT NULL, `imagePath` TEXT NOT NULL, `audioPath` TEXT NOT NULL, `musicApp` TEXT NOT NULL, `theme` TEXT NOT NULL, `dismissDelay` INTEGER NOT NULL, `popupEnable` INTEGER NOT NULL, PRIMARY KEY(`address`))")
        // smallIcon and largeIcon are nullable BLOBs, so image bytes live inline in the row. date
        // is a required INTEGER. notifyId is TEXT with no uniqueness, so the same notifyId can
        // repeat across rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationDBData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `notifyId` TEXT NOT NULL, `packageName` TEXT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `smallIcon` BLOB, `largeIcon` BLOB, `date` INTEGER NOT NULL)")
        // Required text column alongside the usual family, type and name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `InvocationTextDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `family` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `text` TEXT NOT NULL)")
        // Same shape as InvocationTempleDbData, SystemInfoWidgetDbData and WealthGodImageDbData:
        // an id, family, type, name and a required selectedStyle INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `InvocationImageDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `family` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `selectedStyle` INTEGER NOT NULL)")
        // countLevel and radiusLevel are INTEGERs, and shortcuts is one required TEXT value for
        // the whole folder.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FolderWidgetData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `countLevel` INTEGER NOT NULL, `radiusLevel` INTEGER NOT NULL, `shortcuts` TEXT NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `InvocationTempleDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `family` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `selectedStyle` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `SystemInfoWidgetDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `family` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `selectedStyle` INTEGER NOT NULL)")
        // Combines selectedStyle with the same time, timeToReport and interval trio used by
        // NucleicAcidDBData.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ShortcutToolDBData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `family` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `selectedStyle` INTEGER NOT NULL, `time` INTEGER NOT NULL, `timeToReport` INTEGER NOT NULL, `interval` INTEGER NOT NULL)")
        // Column for column the same as FilmMusicWidgetData, including the NOT NULL pattern. Only
        // the table name differs.
        db.execSQL("CREATE TABLE IF NOT EXISTS `IpodMusicWidgetData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `family` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `pattern` TEXT NOT NULL, `clickActionType` INTEGER NOT NULL)")
        // Eleven NOT NULL columns. repeatMode is an INTEGER here, while CountDownEventDbData
        // stores its repeatMode as TEXT. Values cannot be copied between the two tables without
        // conversion.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ZalbeNiaDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `family` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `selectedStyle` INTEGER NOT NULL, `repeatMode` INTEGER NOT NULL, `title` TEXT NOT NULL, `target` INTEGER NOT NULL, `signedDays` INTEGER NOT NULL, `signedTimeInMilliseconds` INTEGER NOT NULL, `nextResetTimeInMilliseconds` INTEGER NOT NULL)")
        // target, signed and signedTimeInMilliseconds are all required INTEGERs, next to
        // selectedStyle and selectedTheme.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DrinkWidgetDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `family` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `selectedStyle` INTEGER NOT NULL, `selectedTheme` INTEGER NOT NULL, `target` INTEGER NOT NULL, `signed` INTEGER NOT NULL, `signedTimeInMilliseconds` INTEGER NOT NULL)")
        // Composite primary key on (widgetType, widgetDataId), so each widget type and data id
        // pair has at most one appearance row. The same widgetDataId may still appear under
        // different widgetType values. background and foreground are TEXT, while WidgetStyleDBData
        // stores background as INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WidgetAppearance` (`widgetType` TEXT NOT NULL, `widgetDataId` INTEGER NOT NULL, `background` TEXT NOT NULL, `foreground` TEXT NOT NULL, `widgetName` TEXT, PRIMARY KEY(`widgetType`, `widgetDataId`))")
        // lng, lat and distance are nullable REAL columns, so a row can exist before any position
        // is known. user and customNickname are required TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DistanceWidgetDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lng` REAL, `lat` REAL, `theme` INTEGER NOT NULL, `distance` REAL, `user` TEXT NOT NULL, `customNickname` TEXT NOT NULL)")
        // `nextRecoverAt` is the only nullable column in RenleVelWidgetDbData.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RenleVelWidgetDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `count` INTEGER NOT NULL, `maxCount` INTEGER NOT NULL, `nextRecoverAt` INTEGER)")
        // Required selectedTheme and style INTEGER columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BatteryWidgetDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `selectedTheme` INTEGER NOT NULL, `style` INTEGER NOT NULL)")
        // Apart from id, every column is nullable TEXT, including createdAt. An insert with only
        // an id succeeds.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ShareMusicWidgetDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `song` TEXT, `artist` TEXT, `cover` TEXT, `shareRef` TEXT, `user` TEXT, `createdAt` TEXT, `code` TEXT)")
        // Subsidy, sentence, English sentence, word, alive and digital clock tables share this
        // exact two-column shape: an autoincrement id and a required theme INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SubsidyWidgetDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `theme` INTEGER NOT NULL)")
        // weekMoods is a single nullable TEXT, so any per-day data for a week is packed into one
        // string.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DailyMoodWidgetDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `theme` INTEGER NOT NULL, `weekMoods` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `SentenceWidgetDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `theme` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `EnglishSentenceWidgetDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `theme` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `WordWidgetDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `theme` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `AliveWidgetDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `theme` INTEGER NOT NULL)")
        // theme and style are both required INTEGERs.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CalendarWidgetDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `theme` INTEGER NOT NULL, `style` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `WealthGodImageDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `family` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `selectedStyle` INTEGER NOT NULL)")
        // result is required TEXT and style a required INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MBTIWidgetDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `result` TEXT NOT NULL, `style` INTEGER NOT NULL)")
        // Only a required showCalendar INTEGER next to the id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MoonWidgetDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `showCalendar` INTEGER NOT NULL)")
        // id is INTEGER PRIMARY KEY without AUTOINCREMENT. SQLite still treats it as a rowid
        // alias, but it may reuse the highest id after that row is deleted, and callers may supply
        // fixed ids directly. widgetDataId and widgetType are required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `StandbyPresentData` (`id` INTEGER NOT NULL, `widgetDataId` INTEGER NOT NULL, `widgetType` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // shortcuts is one required TEXT value. animatable is an INTEGER, and centerImagePath and
        // folderName are required TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CircleFolderWidgetData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `style` INTEGER NOT NULL, `shortcuts` TEXT NOT NULL, `animatable` INTEGER NOT NULL, `centerImagePath` TEXT NOT NULL, `folderName` TEXT NOT NULL)")
        // Has family, type and pattern but, unlike most widget tables, no name column. selectedOS
        // is required TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SystemInfoOSWidgetDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `family` TEXT NOT NULL, `type` TEXT NOT NULL, `pattern` TEXT NOT NULL, `selectedOS` TEXT NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `DigitalClockWidgetDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `theme` INTEGER NOT NULL)")
        // style is TEXT here, while most other tables store style as INTEGER. Validation expects
        // TEXT for this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PaintingWidgetDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `style` TEXT NOT NULL)")
        // Both style and dataSource are required TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TrendWidgetDbData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `style` TEXT NOT NULL, `dataSource` TEXT NOT NULL)")
        // Keyed by a TEXT id, so ids come from the caller and are never generated. dismissedTime
        // is the only nullable column, which lets a slot that was never dismissed store NULL
        // instead of a timestamp.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WidgetSlotDbData` (`id` TEXT NOT NULL, `showing` INTEGER NOT NULL, `lastShowTime` INTEGER NOT NULL, `dismissedTime` INTEGER, `link` TEXT NOT NULL, `imageLink` TEXT NOT NULL, `displayedWidgetId` INTEGER NOT NULL, `date` TEXT NOT NULL, `recommendWidgetType` TEXT NOT NULL, `recommendWidgetFamily` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Room's bookkeeping table. It is created here, but dropAllTables never lists it, so it
        // survives a destructive migration.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE against a fixed primary key keeps one identity row, overwriting any
        // earlier hash. Room compares this stored hash with the one it expects when opening the
        // database. Altering any CREATE statement without the matching hash makes that comparison
        // fail.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '12fe2e7e2b929d9f6b36deb5ae69dd98')")
    }

    /**
     * Drops the same entity tables that createAllTables builds, in the same order. IF EXISTS makes
     * a missing table harmless. No foreign keys are declared, so the drop order does not matter.
     * Indexes go with their tables, and room_master_table is left alone. Callbacks are notified
     * only after the last drop.
     */
    public override fun dropAllTables(db: SupportSQLiteDatabase) {
        // First of the drops. Each one removes the table, its rows and any index on it, which
        // covers the DesktopWidget index.
        db.execSQL("DROP TABLE IF EXISTS `MyLocalWidget`")
        db.execSQL("DROP TABLE IF EXISTS `DesktopWidget`")
        db.execSQL("DROP TABLE IF EXISTS `PhotoWidgetData`")
        db.execSQL("DROP TABLE IF EXISTS `NormalWidgetDBData`")
        db.execSQL("DROP TABLE IF EXISTS `WeatherWidgetData`")
        db.execSQL("DROP TABLE IF EXISTS `TimeWidgetData`")
        db.execSQL("DROP TABLE IF EXISTS `GenshinWidgetDbData`")
        db.execSQL("DROP TABLE IF EXISTS `CountDownWidgetDbData`")
        db.execSQL("DROP TABLE IF EXISTS `CountDownEventDbData`")
        db.execSQL("DROP TABLE IF EXISTS `FilmMusicWidgetData`")
        db.execSQL("DROP TABLE IF EXISTS `NucleicAcidDBData`")
        db.execSQL("DROP TABLE IF EXISTS `WidgetStyleDBData`")
        db.execSQL("DROP TABLE IF EXISTS `WatermarkPhotoDBData`")
        db.execSQL("DROP TABLE IF EXISTS `FileIdentifierDbData`")
        db.execSQL("DROP TABLE IF EXISTS `BirthWidgetDbData`")
        db.execSQL("DROP TABLE IF EXISTS `AlvaDexData`")
        db.execSQL("DROP TABLE IF EXISTS `BluetoothAnimationDbData`")
        db.execSQL("DROP TABLE IF EXISTS `NotificationDBData`")
        db.execSQL("DROP TABLE IF EXISTS `InvocationTextDbData`")
        db.execSQL("DROP TABLE IF EXISTS `InvocationImageDbData`")
        db.execSQL("DROP TABLE IF EXISTS `FolderWidgetData`")
        db.execSQL("DROP TABLE IF EXISTS `InvocationTempleDbData`")
        db.execSQL("DROP TABLE IF EXISTS `SystemInfoWidgetDbData`")
        db.execSQL("DROP TABLE IF EXISTS `ShortcutToolDBData`")
        db.execSQL("DROP TABLE IF EXISTS `IpodMusicWidgetData`")
        db.execSQL("DROP TABLE IF EXISTS `ZalbeNiaDbData`")
        db.execSQL("DROP TABLE IF EXISTS `DrinkWidgetDbData`")
        db.execSQL("DROP TABLE IF EXISTS `WidgetAppearance`")
        db.execSQL("DROP TABLE IF EXISTS `DistanceWidgetDbData`")
        db.execSQL("DROP TABLE IF EXISTS `RenleVelWidgetDbData`")
        db.execSQL("DROP TABLE IF EXISTS `BatteryWidgetDbData`")
        db.execSQL("DROP TABLE IF EXISTS `ShareMusicWidgetDbData`")
        db.execSQL("DROP TABLE IF EXISTS `SubsidyWidgetDbData`")
        db.execSQL("DROP TABLE IF EXISTS `DailyMoodWidgetDbData`")
        db.execSQL("DROP TABLE IF EXISTS `SentenceWidgetDbData`")
        db.execSQL("DROP TABLE IF EXISTS `EnglishSentenceWidgetDbData`")
        db.execSQL("DROP TABLE IF EXISTS `WordWidgetDbData`")
        db.execSQL("DROP TABLE IF EXISTS `AliveWidgetDbData`")
        db.execSQL("DROP TABLE IF EXISTS `CalendarWidgetDbData`")
        db.execSQL("DROP TABLE IF EXISTS `WealthGodImageDbData`")
        db.execSQL("DROP TABLE IF EXISTS `MBTIWidgetDbData`")
        db.execSQL("DROP TABLE IF EXISTS `MoonWidgetDbData`")
        db.execSQL("DROP TABLE IF EXISTS `StandbyPresentData`")
        db.execSQL("DROP TABLE IF EXISTS `CircleFolderWidgetData`")
        db.execSQL("DROP TABLE IF EXISTS `SystemInfoOSWidgetDbData`")
        db.execSQL("DROP TABLE IF EXISTS `DigitalClockWidgetDbData`")
        db.execSQL("DROP TABLE IF EXISTS `PaintingWidgetDbData`")
        db.execSQL("DROP TABLE IF EXISTS `TrendWidgetDbData`")
        // Last drop in the list. A table added to createAllTables also needs a drop here, or it
        // survives destructive migration with stale rows and an old shape.
        db.execSQL("DROP TABLE IF EXISTS `WidgetSlotDbData`")
        // The callback list comes from AppDb_Impl and may be null when no callbacks were
        // registered. The null check skips notification entirely in that case.
        val callbacks: List<RoomDatabase.Callback>? = AppDb_Impl.getCallbacks(database)
        if (callbacks != null) {
            for (callback in callbacks) {
                // Every callback is told, in list order, that destructive migration happened,
                // after all tables are already gone and before they are recreated. An exception in
                // one callback stops the loop, so later callbacks are not notified.
                callback.onDestructiveMigration(db)
            }
        }
    }

    /**
     * Runs after the tables exist on a brand-new database, and only forwards the event. Callbacks
     * run in list order. A null list means nothing is called.
     */
    public override fun onCreate(db: SupportSQLiteDatabase) {
        val callbacks: List<RoomDatabase.Callback>? = AppDb_Impl.getCallbacks(database)
        if (callbacks != null) {
            for (callback in callbacks) {
                callback.onCreate(db)
            }
        }
    }

    /**
     * Called on every open, not only the first. The order matters: AppDb_Impl receives the
     * connection, then invalidation tracking is set up on it, then callbacks run, so any callback
     * that queries through the database sees a fully wired instance.
     */
    public override fun onOpen(db: SupportSQLiteDatabase) {
        // Hand the opened database to AppDb_Impl before invalidation tracking starts.
        AppDb_Impl.setDatabase(database, db)
        // Invalidation tracking is initialised on the same connection just handed over. Running it
        // before that hand-off would tie tracking to a database AppDb_Impl does not yet hold.
        AppDb_Impl.initInvalidationTracker(database, db)
        // User callbacks come last so their onOpen sees tracking already active. The null case is
        // skipped, as in the other hooks.
        val callbacks: List<RoomDatabase.Callback>? = AppDb_Impl.getCallbacks(database)
        if (callbacks != null) {
            for (callback in callbacks) {
                callback.onOpen(db)
            }
        }
    }

    /**
     * Room calls this before running migrations. It removes FTS sync triggers so that table
     * changes made by migrations do not fire them.
     */
    public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
    }

    /**
     * Runs after migrations and validation. The body is empty, so no work happens at this step.
     */
    public override fun onPostMigrate(db: SupportSQLiteDatabase) {
    }

    /**
     * Builds an expected TableInfo for each table in turn and compares it with what TableInfo.read
     * finds in the live database. The first mismatch returns invalid with an Expected/Found
     * message, and later tables are not checked at all. Room rejects the database when the result
     * is invalid, so any drift between the CREATE statements and these blocks surfaces here.
     */
    public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The capacity of 7 matches the seven columns put below. It only sizes the map, since
        // equality depends on the entries, not on capacity.
        val _columnsMyLocalWidget: HashMap<String, TableInfo.Column> = HashMap(7)
        // Arguments are name, declared type, notNull, primary key position and default. Position 1
        // marks id as the single key column, and position 0 marks every non-key column.
        _columnsMyLocalWidget.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsMyLocalWidget.put("family", TableInfo.Column("family", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsMyLocalWidget.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsMyLocalWidget.put("widgetDataId", TableInfo.Column("widgetDataId", "INTEGER",
                true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyLocalWidget.put("widgetStyleId", TableInfo.Column("widgetStyleId", "INTEGER",
                true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // notNull is false for name, matching the column declared without NOT NULL. Flipping
        // either side alone makes this table fail validation.
        _columnsMyLocalWidget.put("name", TableInfo.Column("name", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsMyLocalWidget.put("pattern", TableInfo.Column("pattern", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        // Empty sets because no table here declares foreign keys. A real foreign key added to the
        // live table would appear in the read result and break equality.
        val _foreignKeysMyLocalWidget: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesMyLocalWidget: HashSet<TableInfo.Index> = HashSet(0)
        // The expected description for MyLocalWidget. Equality covers table name, columns, foreign
        // keys and indices.
        val _infoMyLocalWidget: TableInfo = TableInfo("MyLocalWidget", _columnsMyLocalWidget,
                _foreignKeysMyLocalWidget, _indicesMyLocalWidget)
        val _existingMyLocalWidget: TableInfo = read(db, "MyLocalWidget")
        // On a mismatch, the method returns immediately. For example, a live pattern column
        // declared NOT NULL would differ in notNull and stop validation at this first table.
        if (!_infoMyLocalWidget.equals(_existingMyLocalWidget)) {
            // The message names the table and entity class and prints both descriptions, so the
            // failing difference can be read directly from Room's error.
            return RoomOpenHelper.ValidationResult(false,
                    ("MyLocalWidget(io.belvinor.android.box.db.entity.MyLocalWidget).\n"
                            + " Expected:\n" + _infoMyLocalWidget + "\n"
                            + " Found:\n" + _existingMyLocalWidget))
        }
        // Five columns, matching the DesktopWidget CREATE statement column for column.
        val _columnsDesktopWidget: HashMap<String, TableInfo.Column> = HashMap(5)
        _columnsDesktopWidget.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsDesktopWidget.put("appWidgetId", TableInfo.Column("appWidgetId", "INTEGER", true,
                0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDesktopWidget.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsDesktopWidget.put("family", TableInfo.Column("family", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsDesktopWidget.put("widgetDataId", TableInfo.Column("widgetDataId", "INTEGER",
                true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDesktopWidget: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesDesktopWidget: HashSet<TableInfo.Index> = HashSet(1)
        // Non-unique index on type then family, both ascending. It has to match the CREATE INDEX
        // statement by name, column order and uniqueness, because indices take part in equality.
        _indicesDesktopWidget.add(TableInfo.Index("index_DesktopWidget_type_family", false,
                listOf("type", "family"), listOf("ASC", "ASC")))
        val _infoDesktopWidget: TableInfo = TableInfo("DesktopWidget", _columnsDesktopWidget,
                _foreignKeysDesktopWidget, _indicesDesktopWidget)
        val _existingDesktopWidget: TableInfo = read(db, "DesktopWidget")
        if (!_infoDesktopWidget.equals(_existingDesktopWidget)) {
            return RoomOpenHelper.ValidationResult(false,
                    ("DesktopWidget(io.belvinor.android.box.db.entity.DesktopWidget).\n"
                            + " Expected:\n" + _infoDesktopWidget + "\n"
                            + " Found:\n" + _existingDesktopWidget))
        }
        // Nine columns, with only pattern nullable.
        val _columnsPhotoWidgetData: HashMap<String, TableInfo.Column> = HashMap(9)
        _columnsPhotoWidgetData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsPhotoWidgetData.put("family", TableInfo.Column("family", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsPhotoWidgetData.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsPhotoWidgetData.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        // pattern is expected nullable here. The same column is expected NOT NULL in the weather,
        // film music and OS tables, so a shared change has to be made table by table.
        _columnsPhotoWidgetData.put("pattern", TableInfo.Column("pattern", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsPhotoWidgetData.put("imagePaths", TableInfo.Column("imagePaths", "TEXT", true, 0,
                null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhotoWidgetData.put("audioPath", TableInfo.Column("audioPath", "TEXT", true, 0,
                null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhotoWidgetData.put("velroZaSubtitle", TableInfo.Column("velroZaSubtitle",
                "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhotoWidgetData.put("velroZaTitle", TableInfo.Column("velroZaTitle", "TEXT",
                true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPhotoWidgetData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesPhotoWidgetData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoPhotoWidgetData: TableInfo = TableInfo("PhotoWidgetData",
                _columnsPhotoWidgetData, _foreignKeysPhotoWidgetData, _indicesPhotoWidgetData)
        val _existingPhotoWidgetData: TableInfo = read(db, "PhotoWidgetData")
        if (!_infoPhotoWidgetData.equals(_existingPhotoWidgetData)) {
            return RoomOpenHelper.ValidationResult(false,
                    ("PhotoWidgetData(io.belvinor.android.box.db.entity.PhotoWidgetData).\n"
                            + " Expected:\n" + _infoPhotoWidgetData + "\n"
                            + " Found:\n" + _existingPhotoWidgetData))
        }
        // Expects nullable pattern and extraField, with the rest NOT NULL.
        val _columnsNormalWidgetDBData: HashMap<String, TableInfo.Column> = HashMap(6)
        _columnsNormalWidgetDBData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsNormalWidgetDBData.put("family", TableInfo.Column("family", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsNormalWidgetDBData.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsNormalWidgetDBData.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsNormalWidgetDBData.put("pattern", TableInfo.Column("pattern", "TEXT", false, 0,
                null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNormalWidgetDBData.put("extraField", TableInfo.Column("extraField", "TEXT", false,
                0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNormalWidgetDBData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesNormalWidgetDBData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoNormalWidgetDBData: TableInfo = TableInfo("NormalWidgetDBData",
                _columnsNormalWidgetDBData, _foreignKeysNormalWidgetDBData,
                _indicesNormalWidgetDBData)
        val _existingNormalWidgetDBData: TableInfo = read(db, "NormalWidgetDBData")
        if (!_infoNormalWidgetDBData.equals(_existingNormalWidgetDBData)) {
            return RoomOpenHelper.ValidationResult(false,
                    ("NormalWidgetDBData(io.belvinor.android.box.db.entity.NormalWidgetDBData).\n"
                            + " Expected:\n" + _infoNormalWidgetDBData + "\n"
                            + " Found:\n" + _existingNormalWidgetDBData))
        }
        // Thirteen columns, each expected NOT NULL.
        val _columnsWeatherWidgetData: HashMap<String, TableInfo.Column> = HashMap(13)
        _columnsWeatherWidgetData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsWeatherWidgetData.put("family", TableInfo.Column("family", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsWeatherWidgetData.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsWeatherWidgetData.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsWeatherWidgetData.put("updateTimeInMillis",
                TableInfo.Column("updateTimeInMillis", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsWeatherWidgetData.put("data", TableInfo.Column("data", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsWeatherWidgetData.put("yesterdayWeatherCode",
                TableInfo.Column("yesterdayWeatherCode", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsWeatherWidgetData.put("yesterdayWeatherDay",
                TableInfo.Column("yesterdayWeatherDay", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsWeatherWidgetData.put("todayWeatherCode",
                TableInfo.Column("todayWeatherCode", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsWeatherWidgetData.put("todayWeatherDay",
                TableInfo.Column("todayWeatherDay", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsWeatherWidgetData.put("isCentigrade", TableInfo.Column("isCentigrade", "INTEGER",
                true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWeatherWidgetData.put("isDarkTheme", TableInfo.Column("isDarkTheme", "INTEGER",
                true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // notNull is true for pattern in this table, matching its NOT NULL declaration.
        _columnsWeatherWidgetData.put("pattern", TableInfo.Column("pattern", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWeatherWidgetData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesWeatherWidgetData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoWeatherWidgetData: TableInfo = TableInfo("WeatherWidgetData",
                _columnsWeatherWidgetData, _foreignKeysWeatherWidgetData, _indicesWeatherWidgetData)
        val _existingWeatherWidgetData: TableInfo = read(db, "WeatherWidgetData")
        if (!_infoWeatherWidgetData.equals(_existingWeatherWidgetData)) {
            return RoomOpenHelper.ValidationResult(false,
                    ("WeatherWidgetData(io.belvinor.android.box.db.entity.WeatherWidgetData).\n"
                            + " Expected:\n" + _infoWeatherWidgetData + "\n"
                            + " Found:\n" + _existingWeatherWidgetData))
        }
        // Expects style and textColor as required INTEGERs.
        val _columnsTimeWidgetData: HashMap<String, TableInfo.Column> = HashMap(6)
        _columnsTimeWidgetData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsTimeWidgetData.put("family", TableInfo.Column("family", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsTimeWidgetData.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsTimeWidgetData.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsTimeWidgetData.put("style", TableInfo.Column("style", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsTimeWidgetData.put("textColor", TableInfo.Column("textColor", "INTEGER", true, 0,
                null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTimeWidgetData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesTimeWidgetData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoTimeWidgetData: TableInfo = TableInfo("TimeWidgetData", _columnsTimeWidgetData,
                _foreignKeysTimeWidgetData, _indicesTimeWidgetData)
        val _existingTimeWidgetData: TableInfo = read(db, "TimeWidgetData")
        if (!_infoTimeWidgetData.equals(_existingTimeWidgetData)) {
            return RoomOpenHelper.ValidationResult(false,
                    ("TimeWidgetData(io.belvinor.android.box.db.entity.TimeWidgetData).\n"
                            + " Expected:\n" + _infoTimeWidgetData + "\n"
                            + " Found:\n" + _existingTimeWidgetData))
        }
        // Eleven required columns, including the cookie and uid TEXT columns.
        val _columnsGenshinWidgetDbData: HashMap<String, TableInfo.Column> = HashMap(11)
        _columnsGenshinWidgetDbData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsGenshinWidgetDbData.put("family", TableInfo.Column("family", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsGenshinWidgetDbData.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsGenshinWidgetDbData.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsGenshinWidgetDbData.put("cookie", TableInfo.Column("cookie", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsGenshinWidgetDbData.put("allaRia",
                TableInfo.Column("allaRia", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsGenshinWidgetDbData.put("fromInternational",
                TableInfo.Column("fromInternational", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsGenshinWidgetDbData.put("tipText", TableInfo.Column("tipText", "TEXT", true, 0,
                null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGenshinWidgetDbData.put("uid", TableInfo.Column("uid", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsGenshinWidgetDbData.put("region", TableInfo.Column("region", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsGenshinWidgetDbData.put("lastRecord",
                TableInfo.Column("lastRecord", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysGenshinWidgetDbData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesGenshinWidgetDbData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoGenshinWidgetDbData: TableInfo = TableInfo("GenshinWidgetDbData",
                _columnsGenshinWidgetDbData, _foreignKeysGenshinWidgetDbData,
                _indicesGenshinWidgetDbData)
        val _existingGenshinWidgetDbData: TableInfo = read(db, "GenshinWidgetDbData")
        if (!_infoGenshinWidgetDbData.equals(_existingGenshinWidgetDbData)) {
            return RoomOpenHelper.ValidationResult(false,
                    ("GenshinWidgetDbData(io.belvinor.android.box.db.entity.GenshinWidgetDbData).\n"
                            + " Expected:\n" + _infoGenshinWidgetDbData + "\n"
                            + " Found:\n" + _existingGenshinWidgetDbData))
        }
        // Only three columns are expected: id, data and theme.
        val _columnsCountDownWidgetDbData: HashMap<String, TableInfo.Column> = HashMap(3)
        _columnsCountDownWidgetDbData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsCountDownWidgetDbData.put("data", TableInfo.Column("data", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsCountDownWidgetDbData.put("theme", TableInfo.Column("theme", "INTEGER", true, 0,
                null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCountDownWidgetDbData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesCountDownWidgetDbData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoCountDownWidgetDbData: TableInfo = TableInfo("CountDownWidgetDbData",
                _columnsCountDownWidgetDbData, _foreignKeysCountDownWidgetDbData,
                _indicesCountDownWidgetDbData)
        val _existingCountDownWidgetDbData: TableInfo = read(db, "CountDownWidgetDbData")
        if (!_infoCountDownWidgetDbData.equals(_existingCountDownWidgetDbData)) {
            return RoomOpenHelper.ValidationResult(false,
                    ("CountDownWidgetDbData(io.belvinor.android.box.db.entity.CountDownWidgetDbData).\n"
                            + " Expected:\n" + _infoCountDownWidgetDbData + "\n"
                            + " Found:\n" + _existingCountDownWidgetDbData))
        }
        // Five columns, and repeatMode and countMode are both expected as TEXT.
        val _columnsCountDownEventDbData: HashMap<String, TableInfo.Column> = HashMap(5)
        _columnsCountDownEventDbData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsCountDownEventDbData.put("eventName",
                TableInfo.Column("eventName", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsCountDownEventDbData.put("eventDate",
                TableInfo.Column("eventDate", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsCountDownEventDbData.put("repeatMode",
                TableInfo.Column("repeatMode", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsCountDownEventDbData.put("countMode", TableInfo.Column("countMode", "TEXT", true, 0,
                null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCountDownEventDbData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesCountDownEventDbData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoCountDownEventDbData: TableInfo = TableInfo("CountDownEventDbData",
                _columnsCountDownEventDbData, _foreignKeysCountDownEventDbData,
                _indicesCountDownEventDbData)
        val _existingCountDownEventDbData: TableInfo = read(db, "CountDownEventDbData")
        if (!_infoCountDownEventDbData.equals(_existingCountDownEventDbData)) {
            return RoomOpenHelper.ValidationResult(false,
                    ("CountDownEventDbData(io.belvinor.android.box.db.entity.CountDownEventDbData).\n"
                            + " Expected:\n" + _infoCountDownEventDbData + "\n"
                            + " Found:\n" + _existingCountDownEventDbData))
        }
        // Six columns with a required pattern, mirrored exactly by the block for
        // IpodMusicWidgetData.
        val _columnsFilmMusicWidgetData: HashMap<String, TableInfo.Column> = HashMap(6)
        _columnsFilmMusicWidgetData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsFilmMusicWidgetData.put("family", TableInfo.Column("family", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsFilmMusicWidgetData.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsFilmMusicWidgetData.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsFilmMusicWidgetData.put("pattern", TableInfo.Column("pattern", "TEXT", true, 0,
                null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFilmMusicWidgetData.put("clickActionType",
                TableInfo.Column("clickActionType", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFilmMusicWidgetData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesFilmMusicWidgetData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoFilmMusicWidgetData: TableInfo = TableInfo("FilmMusicWidgetData",
                _columnsFilmMusicWidgetData, _foreignKeysFilmMusicWidgetData,
                _indicesFilmMusicWidgetData)
        val _existingFilmMusicWidgetData: TableInfo = read(db, "FilmMusicWidgetData")
        if (!_infoFilmMusicWidgetData.equals(_existingFilmMusicWidgetData)) {
            return RoomOpenHelper.ValidationResult(false,
                    ("FilmMusicWidgetData(io.belvinor.android.box.db.entity.FilmMusicWidgetData).\n"
                            + " Expected:\n" + _infoFilmMusicWidgetData + "\n"
                            + " Found:\n" + _existingFilmMusicWidgetData))
        }
        // Seven required columns, with time, timeToReport and interval as INTEGER.
        val _columnsNucleicAcidDBData: HashMap<String, TableInfo.Column> = HashMap(7)
        _columnsNucleicAcidDBData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsNucleicAcidDBData.put("family", TableInfo.Column("family", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsNucleicAcidDBData.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsNucleicAcidDBData.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsNucleicAcidDBData.put("time", TableInfo.Column("time", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsNucleicAcidDBData.put("timeToReport",
                TableInfo.Column("timeToReport", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsNucleicAcidDBData.put("interval", TableInfo.Column("interval", "INTEGER", true, 0,
                null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNucleicAcidDBData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesNucleicAcidDBData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoNucleicAcidDBData: TableInfo = TableInfo("NucleicAcidDBData",
                _columnsNucleicAcidDBData, _foreignKeysNucleicAcidDBData,
                _indicesNucleicAcidDBData)
        val _existingNucleicAcidDBData: TableInfo = read(db, "NucleicAcidDBData")
        if (!_infoNucleicAcidDBData.equals(_existingNucleicAcidDBData)) {
            return RoomOpenHelper.ValidationResult(false,
                    ("NucleicAcidDBData(io.belvinor.android.box.db.entity.NucleicAcidDBData).\n"
                            + " Expected:\n" + _infoNucleicAcidDBData + "\n"
                            + " Found:\n" + _existingNucleicAcidDBData))
        }
        // Five columns, with fontColor the only one not required.
        val _columnsWidgetStyleDBData: HashMap<String, TableInfo.Column> = HashMap(5)
        _columnsWidgetStyleDBData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsWidgetStyleDBData.put("widgetDataId",
                TableInfo.Column("widgetDataId", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsWidgetStyleDBData.put("widgetType",
                TableInfo.Column("widgetType", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsWidgetStyleDBData.put("background",
                TableInfo.Column("background", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        // fontColor is expected nullable INTEGER, matching the CREATE statement that omits NOT
        // NULL.
        _columnsWidgetStyleDBData.put("fontColor",
                TableInfo.Column("fontColor", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWidgetStyleDBData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesWidgetStyleDBData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoWidgetStyleDBData: TableInfo = TableInfo("WidgetStyleDBData",
                _columnsWidgetStyleDBData, _foreignKeysWidgetStyleDBData,
                _indicesWidgetStyleDBData)
        val _existingWidgetStyleDBData: TableInfo = read(db, "WidgetStyleDBData")
        if (!_infoWidgetStyleDBData.equals(_existingWidgetStyleDBData)) {
            return RoomOpenHelper.ValidationResult(false,
                    ("WidgetStyleDBData(io.belvinor.android.box.db.entity.WidgetStyleDBData).\n"
                            + " Expected:\n" + _infoWidgetStyleDBData + "\n"
                            + " Found:\n" + _existingWidgetStyleDBData))
        }
        // Six required columns, including both image path columns.
        val _columnsWatermarkPhotoDBData: HashMap<String, TableInfo.Column> = HashMap(6)
        _columnsWatermarkPhotoDBData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsWatermarkPhotoDBData.put("family", TableInfo.Column("family", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsWatermarkPhotoDBData.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsWatermarkPhotoDBData.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsWatermarkPhotoDBData.put("imagePath",
                TableInfo.Column("imagePath", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsWatermarkPhotoDBData.put("iconImagePath",
                TableInfo.Column("iconImagePath", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWatermarkPhotoDBData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesWatermarkPhotoDBData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoWatermarkPhotoDBData: TableInfo = TableInfo("WatermarkPhotoDBData",
                _columnsWatermarkPhotoDBData, _foreignKeysWatermarkPhotoDBData,
                _indicesWatermarkPhotoDBData)
        val _existingWatermarkPhotoDBData: TableInfo = read(db, "WatermarkPhotoDBData")
        if (!_infoWatermarkPhotoDBData.equals(_existingWatermarkPhotoDBData)) {
            return RoomOpenHelper.ValidationResult(false,
                    ("WatermarkPhotoDBData(io.belvinor.android.box.db.entity.WatermarkPhotoDBData).\n"
                            + " Expected:\n" + _infoWatermarkPhotoDBData + "\n"
                            + " Found:\n" + _existingWatermarkPhotoDBData))
        }
        // Two columns. md5 has primary key position 1 and type TEXT, so a live table keyed on a
        // generated id instead would not match.
        val _columnsFileIdentifierDbData: HashMap<String, TableInfo.Column> = HashMap(2)
        _columnsFileIdentifierDbData.put("md5", TableInfo.Column("md5", "TEXT", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsFileIdentifierDbData.put("uploadMsg",
                TableInfo.Column("uploadMsg", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFileIdentifierDbData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesFileIdentifierDbData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoFileIdentifierDbData: TableInfo = TableInfo("FileIdentifierDbData",
                _columnsFileIdentifierDbData, _foreignKeysFileIdentifierDbData,
                _indicesFileIdentifierDbData)
        val _existingFileIdentifierDbData: TableInfo = read(db, "FileIdentifierDbData")
        if (!_infoFileIdentifierDbData.equals(_existingFileIdentifierDbData)) {
            return RoomOpenHelper.ValidationResult(false,
                    ("FileIdentifierDbData(io.belvinor.android.box.db.entity.FileIdentifierDbData).\n"
                            + " Expected:\n" + _infoFileIdentifierDbData + "\n"
                            + " Found:\n" + _existingFileIdentifierDbData))
        }
        // Six required columns, with selectedStyle and selectedTheme as INTEGER.
        val _columnsBirthWidgetDbData: HashMap<String, TableInfo.Column> = HashMap(6)
        _columnsBirthWidgetDbData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsBirthWidgetDbData.put("family", TableInfo.Column("family", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsBirthWidgetDbData.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsBirthWidgetDbData.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsBirthWidgetDbData.put("selectedStyle",
                TableInfo.Column("selectedStyle", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsBirthWidgetDbData.put("selectedTheme",
                TableInfo.Column("selectedTheme", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBirthWidgetDbData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesBirthWidgetDbData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoBirthWidgetDbData: TableInfo = TableInfo("BirthWidgetDbData",
                _columnsBirthWidgetDbData, _foreignKeysBirthWidgetDbData,
                _indicesBirthWidgetDbData)
        val _existingBirthWidgetDbData: TableInfo = read(db, "BirthWidgetDbData")
        if (!_infoBirthWidgetDbData.equals(_existingBirthWidgetDbData)) {
            return RoomOpenHelper.ValidationResult(false,
                    ("BirthWidgetDbData(io.belvinor.android.box.db.entity.BirthWidgetDbData).\n"
                            + " Expected:\n" + _infoBirthWidgetDbData + "\n"
                            + " Found:\n" + _existingBirthWidgetDbData))
        }
        // Five required columns, ending in imagePaths TEXT.
        val _columnsAlvaDexData: HashMap<String, TableInfo.Column> = HashMap(5)
        _columnsAlvaDexData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsAlvaDexData.put("family", TableInfo.Column("family", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsAlvaDexData.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsAlvaDexData.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsAlvaDexData.put("imagePaths",
                TableInfo.Column("imagePaths", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAlvaDexData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesAlvaDexData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoAlvaDexData: TableInfo = TableInfo("AlvaDexData", _columnsAlvaDexData,
                _foreignKeysAlvaDexData, _indicesAlvaDexData)
        val _existingAlvaDexData: TableInfo = read(db, "AlvaDexData")
        if (!_infoAlvaDexData.equals(_existingAlvaDexData)) {
            return RoomOpenHelper.ValidationResult(false,
                    ("AlvaDexData(io.belvinor.android.box.db.entity.AlvaDexData).\n"
                            + " Expected:\n" + _infoAlvaDexData + "\n"
                            + " Found:\n" + _existingAlvaDexData))
        }
        // Twelve columns. address, TEXT at position 1, is the key. All are expected NOT NULL.
        val _columnsBluetoothAnimationDbData: HashMap<String, TableInfo.Column> = HashMap(12)
        _columnsBluetoothAnimationDbData.put("address",
                TableInfo.Column("address", "TEXT", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsBluetoothAnimationDbData.put("deviceName",
                TableInfo.Column("deviceName", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsBluetoothAnimationDbData.put("videoPath",
                TableInfo.Column("videoPath", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsBluetoothAnimationDbData.put("customDeviceName",
                TableInfo.Column("customDeviceName", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsBluetoothAnimationDbData.put("isEnhancedModeEnable",
                TableInfo.Column("isEnhancedModeEnable", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsBluetoothAnimationDbData.put("windowType",
                TableInfo.Column("windowType", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsBluetoothAnimationDbData.put("imagePath",
                TableInfo.Column("imagePath", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsBluetoothAnimationDbData.put("audioPath",
                TableInfo.Column("audioPath", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsBluetoothAnimationDbData.put("musicApp",
                TableInfo.Column("musicApp", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsBluetoothAnimationDbData.put("theme", TableInfo.Column("theme", "TEXT", true, 0,
                null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBluetoothAnimationDbData.put("dismissDelay",
                TableInfo.Column("dismissDelay", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsBluetoothAnimationDbData.put("popupEnable",
                TableInfo.Column("popupEnable", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBluetoothAnimationDbData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesBluetoothAnimationDbData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoBluetoothAnimationDbData: TableInfo = TableInfo("BluetoothAnimationDbData",
                _columnsBluetoothAnimationDbData, _foreignKeysBluetoothAnimationDbData,
                _indicesBluetoothAnimationDbData)
        val _existingBluetoothAnimationDbData: TableInfo = read(db, "BluetoothAnimationDbData")
        if (!_infoBluetoothAnimationDbData.equals(_existingBluetoothAnimationDbData)) {
            return RoomOpenHelper.ValidationResult(false,
                    ("BluetoothAnimationDbData(io.belvinor.android.box.db.entity.BluetoothAnimationDbData).\n"
                            + " Expected:\n" + _infoBluetoothAnimationDbData + "\n"
                            + " Found:\n" + _existingBluetoothAnimationDbData))
        }
        // Eight columns, with the two icon BLOBs the only nullable ones.
        val _columnsNotificationDBData: HashMap<String, TableInfo.Column> = HashMap(8)
        _columnsNotificationDBData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationDBData.put("notifyId", TableInfo.Column("notifyId", "TEXT", true, 0,
                null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationDBData.put("packageName",
                TableInfo.Column("packageName", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationDBData.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationDBData.put("content", TableInfo.Column("content", "TEXT", true, 0,
                null, TableInfo.CREATED_FROM_ENTITY))
        // BLOB affinity for smallIcon. A live column declared with a different type would compare
        // unequal here.
        _columnsNotificationDBData.put("smallIcon",
                TableInfo.Column("smallIcon", "BLOB", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationDBData.put("largeIcon",
                TableInfo.Column("largeIcon", "BLOB", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationDBData.put("date", TableInfo.Column("date", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNotificationDBData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesNotificationDBData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoNotificationDBData: TableInfo = TableInfo("NotificationDBData",
                _columnsNotificationDBData, _foreignKeysNotificationDBData,
                _indicesNotificationDBData)
        val _existingNotificationDBData: TableInfo = read(db, "NotificationDBData")
        if (!_infoNotificationDBData.equals(_existingNotificationDBData)) {
            return RoomOpenHelper.ValidationResult(false,
                    ("NotificationDBData(io.belvinor.android.box.db.entity.NotificationDBData).\n"
                            + " Expected:\n" + _infoNotificationDBData + "\n"
                            + " Found:\n" + _existingNotificationDBData))
        }
        // Five required columns ending in text.
        val _columnsInvocationTextDbData: HashMap<String, TableInfo.Column> = HashMap(5)
        _columnsInvocationTextDbData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsInvocationTextDbData.put("family",
                TableInfo.Column("family", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsInvocationTextDbData.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsInvocationTextDbData.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsInvocationTextDbData.put("text", TableInfo.Column("text", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysInvocationTextDbData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesInvocationTextDbData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoInvocationTextDbData: TableInfo = TableInfo("InvocationTextDbData",
                _columnsInvocationTextDbData, _foreignKeysInvocationTextDbData,
                _indicesInvocationTextDbData)
        val _existingInvocationTextDbData: TableInfo = read(db, "InvocationTextDbData")
        if (!_infoInvocationTextDbData.equals(_existingInvocationTextDbData)) {
            return RoomOpenHelper.ValidationResult(false,
                    ("InvocationTextDbData(io.belvinor.android.box.db.entity.InvocationTextDbData).\n"
                            + " Expected:\n" + _infoInvocationTextDbData + "\n"
                            + " Found:\n" + _existingInvocationTextDbData))
        }
        // Five required columns, with selectedStyle INTEGER.
        val _columnsInvocationImageDbData: HashMap<String, TableInfo.Column> = HashMap(5)
        _columnsInvocationImageDbData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsInvocationImageDbData.put("family",
                TableInfo.Column("family", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsInvocationImageDbData.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsInvocationImageDbData.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsInvocationImageDbData.put("selectedStyle",
                TableInfo.Column("selectedStyle", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysInvocationImageDbData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesInvocationImageDbData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoInvocationImageDbData: TableInfo = TableInfo("InvocationImageDbData",
                _columnsInvocationImageDbData, _foreignKeysInvocationImageDbData,
                _indicesInvocationImageDbData)
        val _existingInvocationImageDbData: TableInfo = read(db, "InvocationImageDbData")
        if (!_infoInvocationImageDbData.equals(_existingInvocationImageDbData)) {
            return RoomOpenHelper.ValidationResult(false,
                    ("InvocationImageDbData(io.belvinor.android.box.db.entity.InvocationImageDbData).\n"
                            + " Expected:\n" + _infoInvocationImageDbData + "\n"
                            + " Found:\n" + _existingInvocationImageDbData))
        }
        // Four columns, with no family, type or name.
        val _columnsFolderWidgetData: HashMap<String, TableInfo.Column> = HashMap(4)
        _columnsFolderWidgetData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsFolderWidgetData.put("countLevel",
                TableInfo.Column("countLevel", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsFolderWidgetData.put("radiusLevel",
                TableInfo.Column("radiusLevel", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsFolderWidgetData.put("shortcuts",
                TableInfo.Column("shortcuts", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFolderWidgetData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesFolderWidgetData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoFolderWidgetData: TableInfo = TableInfo("FolderWidgetData",
                _columnsFolderWidgetData, _foreignKeysFolderWidgetData, _indicesFolderWidgetData)
        val _existingFolderWidgetData: TableInfo = read(db, "FolderWidgetData")
        if (!_infoFolderWidgetData.equals(_existingFolderWidgetData)) {
            return RoomOpenHelper.ValidationResult(false,
                    ("FolderWidgetData(io.belvinor.android.box.db.entity.FolderWidgetData).\n"
                            + " Expected:\n" + _infoFolderWidgetData + "\n"
                            + " Found:\n" + _existingFolderWidgetData))
        }
        // Same expected shape as InvocationImageDbData.
        val _columnsInvocationTempleDbData: HashMap<String, TableInfo.Column> = HashMap(5)
        _columnsInvocationTempleDbData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsInvocationTempleDbData.put("family",
                TableInfo.Column("family", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsInvocationTempleDbData.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsInvocationTempleDbData.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsInvocationTempleDbData.put("selectedStyle",
                TableInfo.Column("selectedStyle", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysInvocationTempleDbData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesInvocationTempleDbData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoInvocationTempleDbData: TableInfo = TableInfo("InvocationTempleDbData",
                _columnsInvocationTempleDbData, _foreignKeysInvocationTempleDbData,
                _indicesInvocationTempleDbData)
        val _existingInvocationTempleDbData: TableInfo = read(db, "InvocationTempleDbData")
        if (!_infoInvocationTempleDbData.equals(_existingInvocationTempleDbData)) {
            return RoomOpenHelper.ValidationResult(false,
                    ("InvocationTempleDbData(io.belvinor.android.box.db.entity.InvocationTempleDbData).\n"
                            + " Expected:\n" + _infoInvocationTempleDbData + "\n"
                            + " Found:\n" + _existingInvocationTempleDbData))
        }
        // Same expected shape again, with a required selectedStyle INTEGER.
        val _columnsSystemInfoWidgetDbData: HashMap<String, TableInfo.Column> = HashMap(5)
        _columnsSystemInfoWidgetDbData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsSystemInfoWidgetDbData.put("family",
                TableInfo.Column("family", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsSystemInfoWidgetDbData.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsSystemInfoWidgetDbData.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsSystemInfoWidgetDbData.put("selectedStyle",
                TableInfo.Column("selectedStyle", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSystemInfoWidgetDbData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesSystemInfoWidgetDbData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoSystemInfoWidgetDbData: TableInfo = TableInfo("SystemInfoWidgetDbData",
                _columnsSystemInfoWidgetDbData, _foreignKeysSystemInfoWidgetDbData,
                _indicesSystemInfoWidgetDbData)
        val _existingSystemInfoWidgetDbData: TableInfo = read(db, "SystemInfoWidgetDbData")
        if (!_infoSystemInfoWidgetDbData.equals(_existingSystemInfoWidgetDbData)) {
            return RoomOpenHelper.ValidationResult(false,
                    ("SystemInfoWidgetDbData(io.belvinor.android.box.db.entity.SystemInfoWidgetDbData).\n"
                            + " Expected:\n" + _infoSystemInfoWidgetDbData + "\n"
                            + " Found:\n" + _existingSystemInfoWidgetDbData))
        }
        // Eight required columns, combining selectedStyle with time, timeToReport and interval.
        val _columnsShortcutToolDBData: HashMap<String, TableInfo.Column> = HashMap(8)
        _columnsShortcutToolDBData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsShortcutToolDBData.put("family",
                TableInfo.Column("family", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsShortcutToolDBData.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsShortcutToolDBData.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsShortcutToolDBData.put("selectedStyle",
                TableInfo.Column("selectedStyle", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsShortcutToolDBData.put("time", TableInfo.Column("time", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsShortcutToolDBData.put("timeToReport",
                TableInfo.Column("timeToReport", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsShortcutToolDBData.put("interval",
                TableInfo.Column("interval", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysShortcutToolDBData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesShortcutToolDBData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoShortcutToolDBData: TableInfo = TableInfo("ShortcutToolDBData",
                _columnsShortcutToolDBData, _foreignKeysShortcutToolDBData,
                _indicesShortcutToolDBData)
        val _existingShortcutToolDBData: TableInfo = read(db, "ShortcutToolDBData")
        if (!_infoShortcutToolDBData.equals(_existingShortcutToolDBData)) {
            return RoomOpenHelper.ValidationResult(false,
                    ("ShortcutToolDBData(io.belvinor.android.box.db.entity.ShortcutToolDBData).\n"
                            + " Expected:\n" + _infoShortcutToolDBData + "\n"
                            + " Found:\n" + _existingShortcutToolDBData))
        }
        // Six required columns, identical to the FilmMusicWidgetData block apart from the table
        // and class names.
        val _columnsIpodMusicWidgetData: HashMap<String, TableInfo.Column> = HashMap(6)
        _columnsIpodMusicWidgetData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsIpodMusicWidgetData.put("family",
                TableInfo.Column("family", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsIpodMusicWidgetData.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsIpodMusicWidgetData.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsIpodMusicWidgetData.put("pattern",
                TableInfo.Column("pattern", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsIpodMusicWidgetData.put("clickActionType",
                TableInfo.Column("clickActionType", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysIpodMusicWidgetData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesIpodMusicWidgetData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoIpodMusicWidgetData: TableInfo = TableInfo("IpodMusicWidgetData",
                _columnsIpodMusicWidgetData, _foreignKeysIpodMusicWidgetData,
                _indicesIpodMusicWidgetData)
        val _existingIpodMusicWidgetData: TableInfo = read(db, "IpodMusicWidgetData")
        if (!_infoIpodMusicWidgetData.equals(_existingIpodMusicWidgetData)) {
            return RoomOpenHelper.ValidationResult(false,
                    ("IpodMusicWidgetData(io.belvinor.android.box.db.entity.IpodMusicWidgetData).\n"
                            + " Expected:\n" + _infoIpodMusicWidgetData + "\n"
                            + " Found:\n" + _existingIpodMusicWidgetData))
        }
        // Eleven required columns. repeatMode is INTEGER here.
        val _columnsZalbeNiaDbData: HashMap<String, TableInfo.Column> = HashMap(11)
        _columnsZalbeNiaDbData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsZalbeNiaDbData.put("family", TableInfo.Column("family", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsZalbeNiaDbData.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsZalbeNiaDbData.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsZalbeNiaDbData.put("selectedStyle",
                TableInfo.Column("selectedStyle", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsZalbeNiaDbData.put("repeatMode",
                TableInfo.Column("repeatMode", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsZalbeNiaDbData.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsZalbeNiaDbData.put("target", TableInfo.Column("target", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsZalbeNiaDbData.put("signedDays",
                TableInfo.Column("signedDays", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsZalbeNiaDbData.put("signedTimeInMilliseconds",
                TableInfo.Column("signedTimeInMilliseconds", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsZalbeNiaDbData.put("nextResetTimeInMilliseconds",
                TableInfo.Column("nextResetTimeInMilliseconds", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysZalbeNiaDbData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesZalbeNiaDbData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoZalbeNiaDbData: TableInfo = TableInfo("ZalbeNiaDbData",
                _columnsZalbeNiaDbData, _foreignKeysZalbeNiaDbData, _indicesZalbeNiaDbData)
        val _existingZalbeNiaDbData: TableInfo = read(db, "ZalbeNiaDbData")
        if (!_infoZalbeNiaDbData.equals(_existingZalbeNiaDbData)) {
            return RoomOpenHelper.ValidationResult(false,
                    ("ZalbeNiaDbData(io.belvinor.android.box.db.entity.ZalbeNiaDbData).\n"
                            + " Expected:\n" + _infoZalbeNiaDbData + "\n"
                            + " Found:\n" + _existingZalbeNiaDbData))
        }
        // Nine required columns, including target, signed and signedTimeInMilliseconds.
        val _columnsDrinkWidgetDbData: HashMap<String, TableInfo.Column> = HashMap(9)
        _columnsDrinkWidgetDbData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsDrinkWidgetDbData.put("family", TableInfo.Column("family", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsDrinkWidgetDbData.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsDrinkWidgetDbData.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsDrinkWidgetDbData.put("selectedStyle",
                TableInfo.Column("selectedStyle", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsDrinkWidgetDbData.put("selectedTheme",
                TableInfo.Column("selectedTheme", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsDrinkWidgetDbData.put("target",
                TableInfo.Column("target", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsDrinkWidgetDbData.put("signed",
                TableInfo.Column("signed", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsDrinkWidgetDbData.put("signedTimeInMilliseconds",
                TableInfo.Column("signedTimeInMilliseconds", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDrinkWidgetDbData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesDrinkWidgetDbData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoDrinkWidgetDbData: TableInfo = TableInfo("DrinkWidgetDbData",
                _columnsDrinkWidgetDbData, _foreignKeysDrinkWidgetDbData,
                _indicesDrinkWidgetDbData)
        val _existingDrinkWidgetDbData: TableInfo = read(db, "DrinkWidgetDbData")
        if (!_infoDrinkWidgetDbData.equals(_existingDrinkWidgetDbData)) {
            return RoomOpenHelper.ValidationResult(false,
                    ("DrinkWidgetDbData(io.belvinor.android.box.db.entity.DrinkWidgetDbData).\n"
                            + " Expected:\n" + _infoDrinkWidgetDbData + "\n"
                            + " Found:\n" + _existingDrinkWidgetDbData))
        }
        // Five columns, and the key spans two of them.
        val _columnsWidgetAppearance: HashMap<String, TableInfo.Column> = HashMap(5)
        _columnsWidgetAppearance.put("widgetType",
                TableInfo.Column("widgetType", "TEXT", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
        // Position 2 makes widgetDataId the second column of the composite key after widgetType at
        // 1. Swapping the positions would fail against PRIMARY KEY(`widgetType`, `widgetDataId`).
        _columnsWidgetAppearance.put("widgetDataId",
                TableInfo.Column("widgetDataId", "INTEGER", true, 2, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsWidgetAppearance.put("background",
                TableInfo.Column("background", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsWidgetAppearance.put("foreground",
                TableInfo.Column("foreground", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsWidgetAppearance.put("widgetName",
                TableInfo.Column("widgetName", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWidgetAppearance: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesWidgetAppearance: HashSet<TableInfo.Index> = HashSet(0)
        val _infoWidgetAppearance: TableInfo = TableInfo("WidgetAppearance",
                _columnsWidgetAppearance, _foreignKeysWidgetAppearance, _indicesWidgetAppearance)
        val _existingWidgetAppearance: TableInfo = read(db, "WidgetAppearance")
        if (!_infoWidgetAppearance.equals(_existingWidgetAppearance)) {
            return RoomOpenHelper.ValidationResult(false,
                    ("WidgetAppearance(io.belvinor.android.box.db.entity.WidgetAppearance).\n"
                            + " Expected:\n" + _infoWidgetAppearance + "\n"
                            + " Found:\n" + _existingWidgetAppearance))
        }
        // Seven columns. lng, lat and distance are REAL and nullable.
        val _columnsDistanceWidgetDbData: HashMap<String, TableInfo.Column> = HashMap(7)
        _columnsDistanceWidgetDbData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsDistanceWidgetDbData.put("lng", TableInfo.Column("lng", "REAL", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsDistanceWidgetDbData.put("lat", TableInfo.Column("lat", "REAL", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsDistanceWidgetDbData.put("theme", TableInfo.Column("theme", "INTEGER", true, 0,
                null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDistanceWidgetDbData.put("distance", TableInfo.Column("distance", "REAL", false, 0,
                null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDistanceWidgetDbData.put("user", TableInfo.Column("user", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsDistanceWidgetDbData.put("customNickname",
                TableInfo.Column("customNickname", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDistanceWidgetDbData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesDistanceWidgetDbData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoDistanceWidgetDbData: TableInfo = TableInfo("DistanceWidgetDbData",
                _columnsDistanceWidgetDbData, _foreignKeysDistanceWidgetDbData,
                _indicesDistanceWidgetDbData)
        val _existingDistanceWidgetDbData: TableInfo = read(db, "DistanceWidgetDbData")
        if (!_infoDistanceWidgetDbData.equals(_existingDistanceWidgetDbData)) {
            return RoomOpenHelper.ValidationResult(false,
                    ("DistanceWidgetDbData(io.belvinor.android.box.db.entity.DistanceWidgetDbData).\n"
                            + " Expected:\n" + _infoDistanceWidgetDbData + "\n"
                            + " Found:\n" + _existingDistanceWidgetDbData))
        }
        // Four columns. count and maxCount are required, and nextRecoverAt is the nullable one.
        val _columnsRenleVelWidgetDbData: HashMap<String, TableInfo.Column> = HashMap(4)
        _columnsRenleVelWidgetDbData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsRenleVelWidgetDbData.put("count",
                TableInfo.Column("count", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsRenleVelWidgetDbData.put("maxCount",
                TableInfo.Column("maxCount", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsRenleVelWidgetDbData.put("nextRecoverAt",
                TableInfo.Column("nextRecoverAt", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRenleVelWidgetDbData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesRenleVelWidgetDbData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoRenleVelWidgetDbData: TableInfo = TableInfo("RenleVelWidgetDbData",
                _columnsRenleVelWidgetDbData, _foreignKeysRenleVelWidgetDbData,
                _indicesRenleVelWidgetDbData)
        val _existingRenleVelWidgetDbData: TableInfo = read(db, "RenleVelWidgetDbData")
        if (!_infoRenleVelWidgetDbData.equals(_existingRenleVelWidgetDbData)) {
            return RoomOpenHelper.ValidationResult(false,
                    ("RenleVelWidgetDbData(io.belvinor.android.box.db.entity.RenleVelWidgetDbData).\n"
                            + " Expected:\n" + _infoRenleVelWidgetDbData + "\n"
                            + " Found:\n" + _existingRenleVelWidgetDbData))
        }
        // Three required columns.
        val _columnsBatteryWidgetDbData: HashMap<String, TableInfo.Column> = HashMap(3)
        _columnsBatteryWidgetDbData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsBatteryWidgetDbData.put("selectedTheme",
                TableInfo.Column("selectedTheme", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsBatteryWidgetDbData.put("style", TableInfo.Column("style", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBatteryWidgetDbData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesBatteryWidgetDbData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoBatteryWidgetDbData: TableInfo = TableInfo("BatteryWidgetDbData",
                _columnsBatteryWidgetDbData, _foreignKeysBatteryWidgetDbData,
                _indicesBatteryWidgetDbData)
        val _existingBatteryWidgetDbData: TableInfo = read(db, "BatteryWidgetDbData")
        if (!_infoBatteryWidgetDbData.equals(_existingBatteryWidgetDbData)) {
            return RoomOpenHelper.ValidationResult(false,
                    ("BatteryWidgetDbData(io.belvinor.android.box.db.entity.BatteryWidgetDbData).\n"
                            + " Expected:\n" + _infoBatteryWidgetDbData + "\n"
                            + " Found:\n" + _existingBatteryWidgetDbData))
        }
        // Eight columns, each expected nullable except the id key.
        val _columnsShareMusicWidgetDbData: HashMap<String, TableInfo.Column> = HashMap(8)
        _columnsShareMusicWidgetDbData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsShareMusicWidgetDbData.put("song", TableInfo.Column("song", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsShareMusicWidgetDbData.put("artist",
                TableInfo.Column("artist", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsShareMusicWidgetDbData.put("cover", TableInfo.Column("cover", "TEXT", false, 0,
                null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShareMusicWidgetDbData.put("shareRef",
                TableInfo.Column("shareRef", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsShareMusicWidgetDbData.put("user", TableInfo.Column("user", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsShareMusicWidgetDbData.put("createdAt",
                TableInfo.Column("createdAt", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsShareMusicWidgetDbData.put("code", TableInfo.Column("code", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysShareMusicWidgetDbData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesShareMusicWidgetDbData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoShareMusicWidgetDbData: TableInfo = TableInfo("ShareMusicWidgetDbData",
                _columnsShareMusicWidgetDbData, _foreignKeysShareMusicWidgetDbData,
                _indicesShareMusicWidgetDbData)
        val _existingShareMusicWidgetDbData: TableInfo = read(db, "ShareMusicWidgetDbData")
        if (!_infoShareMusicWidgetDbData.equals(_existingShareMusicWidgetDbData)) {
            return RoomOpenHelper.ValidationResult(false,
                    ("ShareMusicWidgetDbData(io.belvinor.android.box.db.entity.ShareMusicWidgetDbData).\n"
                            + " Expected:\n" + _infoShareMusicWidgetDbData + "\n"
                            + " Found:\n" + _existingShareMusicWidgetDbData))
        }
        // Two columns: id and a required theme INTEGER.
        val _columnsSubsidyWidgetDbData: HashMap<String, TableInfo.Column> = HashMap(2)
        _columnsSubsidyWidgetDbData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsSubsidyWidgetDbData.put("theme", TableInfo.Column("theme", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSubsidyWidgetDbData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesSubsidyWidgetDbData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoSubsidyWidgetDbData: TableInfo = TableInfo("SubsidyWidgetDbData",
                _columnsSubsidyWidgetDbData, _foreignKeysSubsidyWidgetDbData,
                _indicesSubsidyWidgetDbData)
        val _existingSubsidyWidgetDbData: TableInfo = read(db, "SubsidyWidgetDbData")
        if (!_infoSubsidyWidgetDbData.equals(_existingSubsidyWidgetDbData)) {
            return RoomOpenHelper.ValidationResult(false,
                    ("SubsidyWidgetDbData(io.belvinor.android.box.db.entity.SubsidyWidgetDbData).\n"
                            + " Expected:\n" + _infoSubsidyWidgetDbData + "\n"
                            + " Found:\n" + _existingSubsidyWidgetDbData))
        }
        // Three columns, with weekMoods nullable TEXT.
        val _columnsDailyMoodWidgetDbData: HashMap<String, TableInfo.Column> = HashMap(3)
        _columnsDailyMoodWidgetDbData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsDailyMoodWidgetDbData.put("theme", TableInfo.Column("theme", "INTEGER", true, 0,
                null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDailyMoodWidgetDbData.put("weekMoods", TableInfo.Column("weekMoods", "TEXT", false,
                0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDailyMoodWidgetDbData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesDailyMoodWidgetDbData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoDailyMoodWidgetDbData: TableInfo = TableInfo("DailyMoodWidgetDbData",
                _columnsDailyMoodWidgetDbData, _foreignKeysDailyMoodWidgetDbData,
                _indicesDailyMoodWidgetDbData)
        val _existingDailyMoodWidgetDbData: TableInfo = read(db, "DailyMoodWidgetDbData")
        if (!_infoDailyMoodWidgetDbData.equals(_existingDailyMoodWidgetDbData)) {
            return RoomOpenHelper.ValidationResult(false,
                    ("DailyMoodWidgetDbData(io.belvinor.android.box.db.entity.DailyMoodWidgetDbData).\n"
                            + " Expected:\n" + _infoDailyMoodWidgetDbData + "\n"
                            + " Found:\n" + _existingDailyMoodWidgetDbData))
        }
        // Two columns, identical in shape to the other theme-only tables.
        val _columnsSentenceWidgetDbData: HashMap<String, TableInfo.Column> = HashMap(2)
        _columnsSentenceWidgetDbData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsSentenceWidgetDbData.put("theme", TableInfo.Column("theme", "INTEGER", true, 0,
                null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSentenceWidgetDbData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesSentenceWidgetDbData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoSentenceWidgetDbData: TableInfo = TableInfo("SentenceWidgetDbData",
                _columnsSentenceWidgetDbData, _foreignKeysSentenceWidgetDbData,
                _indicesSentenceWidgetDbData)
        val _existingSentenceWidgetDbData: TableInfo = read(db, "SentenceWidgetDbData")
        if (!_infoSentenceWidgetDbData.equals(_existingSentenceWidgetDbData)) {
            return RoomOpenHelper.ValidationResult(false,
                    ("SentenceWidgetDbData(io.belvinor.android.box.db.entity.SentenceWidgetDbData).\n"
                            + " Expected:\n" + _infoSentenceWidgetDbData + "\n"
                            + " Found:\n" + _existingSentenceWidgetDbData))
        }
        // Same two expected columns as SentenceWidgetDbData.
        val _columnsEnglishSentenceWidgetDbData: HashMap<String, TableInfo.Column> = HashMap(2)
        _columnsEnglishSentenceWidgetDbData.put("id", TableInfo.Column("id", "INTEGER", true, 1,
                null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEnglishSentenceWidgetDbData.put("theme", TableInfo.Column("theme", "INTEGER", true,
                0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEnglishSentenceWidgetDbData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesEnglishSentenceWidgetDbData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoEnglishSentenceWidgetDbData: TableInfo =
                TableInfo("EnglishSentenceWidgetDbData", _columnsEnglishSentenceWidgetDbData,
                        _foreignKeysEnglishSentenceWidgetDbData, _indicesEnglishSentenceWidgetDbData)
        val _existingEnglishSentenceWidgetDbData: TableInfo = read(db, "EnglishSentenceWidgetDbData")
        if (!_infoEnglishSentenceWidgetDbData.equals(_existingEnglishSentenceWidgetDbData)) {
            return RoomOpenHelper.ValidationResult(false,
                    ("EnglishSentenceWidgetDbData(io.belvinor.android.box.db.entity.EnglishSentenceWidgetDbData).\n"
                            + " Expected:\n" + _infoEnglishSentenceWidgetDbData + "\n"
                            + " Found:\n" + _existingEnglishSentenceWidgetDbData))
        }
        // Same two expected columns again.
        val _columnsWordWidgetDbData: HashMap<String, TableInfo.Column> = HashMap(2)
        _columnsWordWidgetDbData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsWordWidgetDbData.put("theme", TableInfo.Column("theme", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWordWidgetDbData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesWordWidgetDbData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoWordWidgetDbData: TableInfo = TableInfo("WordWidgetDbData",
                _columnsWordWidgetDbData, _foreignKeysWordWidgetDbData, _indicesWordWidgetDbData)
        val _existingWordWidgetDbData: TableInfo = read(db, "WordWidgetDbData")
        if (!_infoWordWidgetDbData.equals(_existingWordWidgetDbData)) {
            return RoomOpenHelper.ValidationResult(false,
                    ("WordWidgetDbData(io.belvinor.android.box.db.entity.WordWidgetDbData).\n"
                            + " Expected:\n" + _infoWordWidgetDbData + "\n"
                            + " Found:\n" + _existingWordWidgetDbData))
        }
        // Same two expected columns again.
        val _columnsAliveWidgetDbData: HashMap<String, TableInfo.Column> = HashMap(2)
        _columnsAliveWidgetDbData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsAliveWidgetDbData.put("theme", TableInfo.Column("theme", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAliveWidgetDbData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesAliveWidgetDbData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoAliveWidgetDbData: TableInfo = TableInfo("AliveWidgetDbData",
                _columnsAliveWidgetDbData, _foreignKeysAliveWidgetDbData, _indicesAliveWidgetDbData)
        val _existingAliveWidgetDbData: TableInfo = read(db, "AliveWidgetDbData")
        if (!_infoAliveWidgetDbData.equals(_existingAliveWidgetDbData)) {
            return RoomOpenHelper.ValidationResult(false,
                    ("AliveWidgetDbData(io.belvinor.android.box.db.entity.AliveWidgetDbData).\n"
                            + " Expected:\n" + _infoAliveWidgetDbData + "\n"
                            + " Found:\n" + _existingAliveWidgetDbData))
        }
        // Three columns: id, theme and style, all INTEGER and required.
        val _columnsCalendarWidgetDbData: HashMap<String, TableInfo.Column> = HashMap(3)
        _columnsCalendarWidgetDbData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsCalendarWidgetDbData.put("theme", TableInfo.Column("theme", "INTEGER", true, 0,
                null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCalendarWidgetDbData.put("style", TableInfo.Column("style", "INTEGER", true, 0,
                null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCalendarWidgetDbData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesCalendarWidgetDbData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoCalendarWidgetDbData: TableInfo = TableInfo("CalendarWidgetDbData",
                _columnsCalendarWidgetDbData, _foreignKeysCalendarWidgetDbData,
                _indicesCalendarWidgetDbData)
        val _existingCalendarWidgetDbData: TableInfo = read(db, "CalendarWidgetDbData")
        if (!_infoCalendarWidgetDbData.equals(_existingCalendarWidgetDbData)) {
            return RoomOpenHelper.ValidationResult(false,
                    ("CalendarWidgetDbData(io.belvinor.android.box.db.entity.CalendarWidgetDbData).\n"
                            + " Expected:\n" + _infoCalendarWidgetDbData + "\n"
                            + " Found:\n" + _existingCalendarWidgetDbData))
        }
        // Five required columns with selectedStyle.
        val _columnsWealthGodImageDbData: HashMap<String, TableInfo.Column> = HashMap(5)
        _columnsWealthGodImageDbData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsWealthGodImageDbData.put("family", TableInfo.Column("family", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsWealthGodImageDbData.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsWealthGodImageDbData.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsWealthGodImageDbData.put("selectedStyle",
                TableInfo.Column("selectedStyle", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWealthGodImageDbData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesWealthGodImageDbData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoWealthGodImageDbData: TableInfo = TableInfo("WealthGodImageDbData",
                _columnsWealthGodImageDbData, _foreignKeysWealthGodImageDbData,
                _indicesWealthGodImageDbData)
        val _existingWealthGodImageDbData: TableInfo = read(db, "WealthGodImageDbData")
        if (!_infoWealthGodImageDbData.equals(_existingWealthGodImageDbData)) {
            return RoomOpenHelper.ValidationResult(false,
                    ("WealthGodImageDbData(io.belvinor.android.box.db.entity.WealthGodImageDbData).\n"
                            + " Expected:\n" + _infoWealthGodImageDbData + "\n"
                            + " Found:\n" + _existingWealthGodImageDbData))
        }
        // Three columns: required result TEXT and style INTEGER.
        val _columnsMBTIWidgetDbData: HashMap<String, TableInfo.Column> = HashMap(3)
        _columnsMBTIWidgetDbData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsMBTIWidgetDbData.put("result", TableInfo.Column("result", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsMBTIWidgetDbData.put("style", TableInfo.Column("style", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMBTIWidgetDbData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesMBTIWidgetDbData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoMBTIWidgetDbData: TableInfo = TableInfo("MBTIWidgetDbData",
                _columnsMBTIWidgetDbData, _foreignKeysMBTIWidgetDbData, _indicesMBTIWidgetDbData)
        val _existingMBTIWidgetDbData: TableInfo = read(db, "MBTIWidgetDbData")
        if (!_infoMBTIWidgetDbData.equals(_existingMBTIWidgetDbData)) {
            return RoomOpenHelper.ValidationResult(false,
                    ("MBTIWidgetDbData(io.belvinor.android.box.db.entity.MBTIWidgetDbData).\n"
                            + " Expected:\n" + _infoMBTIWidgetDbData + "\n"
                            + " Found:\n" + _existingMBTIWidgetDbData))
        }
        // Two columns: id and a required showCalendar INTEGER.
        val _columnsMoonWidgetDbData: HashMap<String, TableInfo.Column> = HashMap(2)
        _columnsMoonWidgetDbData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsMoonWidgetDbData.put("showCalendar", TableInfo.Column("showCalendar", "INTEGER",
                true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMoonWidgetDbData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesMoonWidgetDbData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoMoonWidgetDbData: TableInfo = TableInfo("MoonWidgetDbData",
                _columnsMoonWidgetDbData, _foreignKeysMoonWidgetDbData, _indicesMoonWidgetDbData)
        val _existingMoonWidgetDbData: TableInfo = read(db, "MoonWidgetDbData")
        if (!_infoMoonWidgetDbData.equals(_existingMoonWidgetDbData)) {
            return RoomOpenHelper.ValidationResult(false,
                    ("MoonWidgetDbData(io.belvinor.android.box.db.entity.MoonWidgetDbData).\n"
                            + " Expected:\n" + _infoMoonWidgetDbData + "\n"
                            + " Found:\n" + _existingMoonWidgetDbData))
        }
        // Three columns. id is position 1 as in the AUTOINCREMENT tables, because the keyword
        // itself is not part of the comparison.
        val _columnsStandbyPresentData: HashMap<String, TableInfo.Column> = HashMap(3)
        _columnsStandbyPresentData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsStandbyPresentData.put("widgetDataId",
                TableInfo.Column("widgetDataId", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsStandbyPresentData.put("widgetType",
                TableInfo.Column("widgetType", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStandbyPresentData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesStandbyPresentData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoStandbyPresentData: TableInfo = TableInfo("StandbyPresentData",
                _columnsStandbyPresentData, _foreignKeysStandbyPresentData,
                _indicesStandbyPresentData)
        val _existingStandbyPresentData: TableInfo = read(db, "StandbyPresentData")
        if (!_infoStandbyPresentData.equals(_existingStandbyPresentData)) {
            return RoomOpenHelper.ValidationResult(false,
                    ("StandbyPresentData(io.belvinor.android.box.db.entity.StandbyPresentData).\n"
                            + " Expected:\n" + _infoStandbyPresentData + "\n"
                            + " Found:\n" + _existingStandbyPresentData))
        }
        // Six required columns: style, shortcuts, animatable, centerImagePath and folderName
        // beside the id.
        val _columnsCircleFolderWidgetData: HashMap<String, TableInfo.Column> = HashMap(6)
        _columnsCircleFolderWidgetData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsCircleFolderWidgetData.put("style",
                TableInfo.Column("style", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsCircleFolderWidgetData.put("shortcuts",
                TableInfo.Column("shortcuts", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsCircleFolderWidgetData.put("animatable",
                TableInfo.Column("animatable", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsCircleFolderWidgetData.put("centerImagePath",
                TableInfo.Column("centerImagePath", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsCircleFolderWidgetData.put("folderName",
                TableInfo.Column("folderName", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCircleFolderWidgetData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesCircleFolderWidgetData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoCircleFolderWidgetData: TableInfo = TableInfo("CircleFolderWidgetData",
                _columnsCircleFolderWidgetData, _foreignKeysCircleFolderWidgetData,
                _indicesCircleFolderWidgetData)
        val _existingCircleFolderWidgetData: TableInfo = read(db, "CircleFolderWidgetData")
        if (!_infoCircleFolderWidgetData.equals(_existingCircleFolderWidgetData)) {
            return RoomOpenHelper.ValidationResult(false,
                    ("CircleFolderWidgetData(io.belvinor.android.box.db.entity.CircleFolderWidgetData).\n"
                            + " Expected:\n" + _infoCircleFolderWidgetData + "\n"
                            + " Found:\n" + _existingCircleFolderWidgetData))
        }
        // Five required columns, with no name column.
        val _columnsSystemInfoOSWidgetDbData: HashMap<String, TableInfo.Column> = HashMap(5)
        _columnsSystemInfoOSWidgetDbData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsSystemInfoOSWidgetDbData.put("family",
                TableInfo.Column("family", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsSystemInfoOSWidgetDbData.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsSystemInfoOSWidgetDbData.put("pattern",
                TableInfo.Column("pattern", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsSystemInfoOSWidgetDbData.put("selectedOS",
                TableInfo.Column("selectedOS", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSystemInfoOSWidgetDbData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesSystemInfoOSWidgetDbData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoSystemInfoOSWidgetDbData: TableInfo = TableInfo("SystemInfoOSWidgetDbData",
                _columnsSystemInfoOSWidgetDbData, _foreignKeysSystemInfoOSWidgetDbData,
                _indicesSystemInfoOSWidgetDbData)
        val _existingSystemInfoOSWidgetDbData: TableInfo = read(db, "SystemInfoOSWidgetDbData")
        if (!_infoSystemInfoOSWidgetDbData.equals(_existingSystemInfoOSWidgetDbData)) {
            return RoomOpenHelper.ValidationResult(false,
                    ("SystemInfoOSWidgetDbData(io.belvinor.android.box.db.entity.SystemInfoOSWidgetDbData).\n"
                            + " Expected:\n" + _infoSystemInfoOSWidgetDbData + "\n"
                            + " Found:\n" + _existingSystemInfoOSWidgetDbData))
        }
        // Two columns: id and a required theme INTEGER.
        val _columnsDigitalClockWidgetDbData: HashMap<String, TableInfo.Column> = HashMap(2)
        _columnsDigitalClockWidgetDbData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsDigitalClockWidgetDbData.put("theme", TableInfo.Column("theme", "INTEGER", true, 0,
                null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDigitalClockWidgetDbData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesDigitalClockWidgetDbData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoDigitalClockWidgetDbData: TableInfo = TableInfo("DigitalClockWidgetDbData",
                _columnsDigitalClockWidgetDbData, _foreignKeysDigitalClockWidgetDbData,
                _indicesDigitalClockWidgetDbData)
        val _existingDigitalClockWidgetDbData: TableInfo = read(db, "DigitalClockWidgetDbData")
        if (!_infoDigitalClockWidgetDbData.equals(_existingDigitalClockWidgetDbData)) {
            return RoomOpenHelper.ValidationResult(false,
                    ("DigitalClockWidgetDbData(io.belvinor.android.box.db.entity.DigitalClockWidgetDbData).\n"
                            + " Expected:\n" + _infoDigitalClockWidgetDbData + "\n"
                            + " Found:\n" + _existingDigitalClockWidgetDbData))
        }
        // Two columns, with style expected as TEXT.
        val _columnsPaintingWidgetDbData: HashMap<String, TableInfo.Column> = HashMap(2)
        _columnsPaintingWidgetDbData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsPaintingWidgetDbData.put("style",
                TableInfo.Column("style", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPaintingWidgetDbData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesPaintingWidgetDbData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoPaintingWidgetDbData: TableInfo = TableInfo("PaintingWidgetDbData",
                _columnsPaintingWidgetDbData, _foreignKeysPaintingWidgetDbData,
                _indicesPaintingWidgetDbData)
        val _existingPaintingWidgetDbData: TableInfo = read(db, "PaintingWidgetDbData")
        if (!_infoPaintingWidgetDbData.equals(_existingPaintingWidgetDbData)) {
            return RoomOpenHelper.ValidationResult(false,
                    ("PaintingWidgetDbData(io.belvinor.android.box.db.entity.PaintingWidgetDbData).\n"
                            + " Expected:\n" + _infoPaintingWidgetDbData + "\n"
                            + " Found:\n" + _existingPaintingWidgetDbData))
        }
        // Three required columns: id plus style and dataSource as TEXT.
        val _columnsTrendWidgetDbData: HashMap<String, TableInfo.Column> = HashMap(3)
        _columnsTrendWidgetDbData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsTrendWidgetDbData.put("style", TableInfo.Column("style", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsTrendWidgetDbData.put("dataSource",
                TableInfo.Column("dataSource", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTrendWidgetDbData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesTrendWidgetDbData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoTrendWidgetDbData: TableInfo = TableInfo("TrendWidgetDbData",
                _columnsTrendWidgetDbData, _foreignKeysTrendWidgetDbData, _indicesTrendWidgetDbData)
        val _existingTrendWidgetDbData: TableInfo = read(db, "TrendWidgetDbData")
        if (!_infoTrendWidgetDbData.equals(_existingTrendWidgetDbData)) {
            return RoomOpenHelper.ValidationResult(false,
                    ("TrendWidgetDbData(io.belvinor.android.box.db.entity.TrendWidgetDbData).\n"
                            + " Expected:\n" + _infoTrendWidgetDbData + "\n"
                            + " Found:\n" + _existingTrendWidgetDbData))
        }
        // Ten columns. The key id has TEXT affinity, not INTEGER.
        val _columnsWidgetSlotDbData: HashMap<String, TableInfo.Column> = HashMap(10)
        _columnsWidgetSlotDbData.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsWidgetSlotDbData.put("showing",
                TableInfo.Column("showing", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsWidgetSlotDbData.put("lastShowTime",
                TableInfo.Column("lastShowTime", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        // dismissedTime is expected nullable, the only such column in this table.
        _columnsWidgetSlotDbData.put("dismissedTime",
                TableInfo.Column("dismissedTime", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsWidgetSlotDbData.put("link", TableInfo.Column("link", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsWidgetSlotDbData.put("imageLink",
                TableInfo.Column("imageLink", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsWidgetSlotDbData.put("displayedWidgetId",
                TableInfo.Column("displayedWidgetId", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsWidgetSlotDbData.put("date", TableInfo.Column("date", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsWidgetSlotDbData.put("recommendWidgetType",
                TableInfo.Column("recommendWidgetType", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        _columnsWidgetSlotDbData.put("recommendWidgetFamily",
                TableInfo.Column("recommendWidgetFamily", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWidgetSlotDbData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesWidgetSlotDbData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoWidgetSlotDbData: TableInfo = TableInfo("WidgetSlotDbData",
                _columnsWidgetSlotDbData, _foreignKeysWidgetSlotDbData, _indicesWidgetSlotDbData)
        val _existingWidgetSlotDbData: TableInfo = read(db, "WidgetSlotDbData")
        if (!_infoWidgetSlotDbData.equals(_existingWidgetSlotDbData)) {
            return RoomOpenHelper.ValidationResult(false,
                    ("WidgetSlotDbData(io.belvinor.android.box.db.entity.WidgetSlotDbData).\n"
                            + " Expected:\n" + _infoWidgetSlotDbData + "\n"
                            + " Found:\n" + _existingWidgetSlotDbData))
        }
        // Reached only when every table above matched. A valid result carries no message.
        return RoomOpenHelper.ValidationResult(true, null)
    }
}
