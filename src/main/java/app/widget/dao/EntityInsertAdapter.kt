/*
 * Turns one widget or app record into a single-row SQLite insert, picking the table by the integer
 * entityKind given at construction. Room's insertion helper takes the SQL text from createQuery,
 * compiles it, and calls bind with each entity before running the insert, so both methods must
 * agree on the same kind. Each statement's "?" placeholders are numbered from 1 in column order,
 * and bind fills every one of them for its kind. Nested objects and lists are stored as text
 * through the JSON and list converters.
 */
package app.widget.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.explore3.JsonConverter
import app.widget.data.AliveWidgetDbData
import app.widget.data.BatteryWidgetDbData
import app.widget.data.BirthWidgetDbData
import app.widget.data.BluetoothAnimationDbData
import app.widget.data.CalendarWidgetDbData
import app.widget.data.CircleFolderWidgetData
import app.widget.data.CountDownEventDbData
import app.widget.data.CountDownWidgetDbData
import app.widget.data.DailyMoodWidgetDbData
import app.widget.data.CountWidgetData
import app.widget.data.DigitalClockWidgetDbData
import app.widget.data.DistanceWidgetDbData
import app.widget.data.RenleVelWidgetDbData
import app.widget.data.DrinkWidgetDbData
import app.widget.data.EnglishSentenceWidgetDbData
import app.widget.data.FileIdentifierDbData
import app.widget.data.FilmMusicWidgetData
import app.widget.data.FolderWidgetData
import app.widget.data.GenshinWidgetDbData
import app.widget.data.AlvaDexData
import app.widget.data.InvocationImageDbData
import app.widget.data.InvocationTempleDbData
import app.widget.data.InvocationTextDbData
import app.widget.data.IpodMusicWidgetData
import app.widget.data.MBTIWidgetDbData
import app.widget.data.MoonWidgetDbData
import app.widget.data.MyLocalWidget
import app.widget.data.NormalWidgetDbData
import app.widget.data.NotificationDbData
import app.widget.data.NucleicAcidDBData
import io.belvinor.android.box.db.converter.StringListConverter
import io.belvinor.android.box.data.User

/**
 * The adapter handles one kind for its whole life, because entityKind is fixed when it is built.
 * Any entity passed to an insert must be of the class that bind casts to for that kind; any other
 * class fails the cast with a ClassCastException before anything is written.
 */
class EntityInsertAdapter(
  database: RoomDatabase,
  val entityKind: Int,
) : EntityInsertionAdapter<Any>(database) {

  // The extra argument is accepted but not used.
  constructor(database: RoomDatabase, dao: Any?, entityKind: Int) : this(database, entityKind)

  /**
   * The kind picks both the table and the conflict rule. Kinds 0 to 28 each have their own
   * statement, and every other value, including negative numbers or 29 and above, falls to the
   * NucleicAcidDBData insert in the final branch. Changing a column list here means changing the
   * matching branch of bind, placeholder for placeholder.
   */
  override fun createQuery(): String = when (entityKind) {
    0 -> "INSERT OR REPLACE INTO `AliveWidgetDbData` (`id`,`theme`) VALUES (nullif(?, 0),?)"
    // OR ABORT makes a key or constraint clash fail this statement and raise an error instead of
    // overwriting, so the caller sees duplicate ids as failures.
    1 -> "INSERT OR ABORT INTO `BatteryWidgetDbData` (`id`,`selectedTheme`,`style`) VALUES (nullif(?, 0),?,?)"
    2 -> "INSERT OR ABORT INTO `BirthWidgetDbData` (`id`,`family`,`type`,`name`,`selectedStyle`,`selectedTheme`) VALUES (nullif(?, 0),?,?,?,?,?)"
    // This table has no numeric id, so no nullif is used. The key value is bound as given, and OR
    // REPLACE overwrites an earlier row that has the same key.
    3 -> "INSERT OR REPLACE INTO `BluetoothAnimationDbData` (`address`,`deviceName`,`videoPath`,`customDeviceName`,`isEnhancedModeEnable`,`windowType`,`imagePath`,`audioPath`,`musicApp`,`theme`,`dismissDelay`,`popupEnable`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
    4 -> "INSERT OR REPLACE INTO `CalendarWidgetDbData` (`id`,`theme`,`style`) VALUES (nullif(?, 0),?,?)"
    5 -> "INSERT OR ABORT INTO `CircleFolderWidgetData` (`id`,`style`,`shortcuts`,`animatable`,`centerImagePath`,`folderName`) VALUES (nullif(?, 0),?,?,?,?,?)"
    6 -> "INSERT OR ABORT INTO `CountDownEventDbData` (`id`,`eventName`,`eventDate`,`repeatMode`,`countMode`) VALUES (nullif(?, 0),?,?,?,?)"
    7 -> "INSERT OR ABORT INTO `CountDownWidgetDbData` (`id`,`data`,`theme`) VALUES (nullif(?, 0),?,?)"
    8 -> "INSERT OR ABORT INTO `DailyMoodWidgetDbData` (`id`,`theme`,`weekMoods`) VALUES (nullif(?, 0),?,?)"
    9 -> "INSERT OR ABORT INTO `DesktopWidget` (`id`,`appWidgetId`,`type`,`family`,`widgetDataId`) VALUES (nullif(?, 0),?,?,?,?)"
    10 -> "INSERT OR ABORT INTO `DigitalClockWidgetDbData` (`id`,`theme`) VALUES (nullif(?, 0),?)"
    11 -> "INSERT OR ABORT INTO `DistanceWidgetDbData` (`id`,`lng`,`lat`,`theme`,`distance`,`user`,`customNickname`) VALUES (nullif(?, 0),?,?,?,?,?,?)"
    12 -> "INSERT OR REPLACE INTO `RenleVelWidgetDbData` (`id`,`count`,`maxCount`,`nextRecoverAt`) VALUES (nullif(?, 0),?,?,?)"
    13 -> "INSERT OR ABORT INTO `DrinkWidgetDbData` (`id`,`family`,`type`,`name`,`selectedStyle`,`selectedTheme`,`target`,`signed`,`signedTimeInMilliseconds`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"
    14 -> "INSERT OR REPLACE INTO `EnglishSentenceWidgetDbData` (`id`,`theme`) VALUES (nullif(?, 0),?)"
    // Both values are bound as text with no id column. A second insert that clashes on the table's
    // key replaces the earlier row rather than failing.
    15 -> "INSERT OR REPLACE INTO `FileIdentifierDbData` (`md5`,`uploadMsg`) VALUES (?,?)"
    16 -> "INSERT OR ABORT INTO `FilmMusicWidgetData` (`id`,`family`,`type`,`name`,`pattern`,`clickActionType`) VALUES (nullif(?, 0),?,?,?,?,?)"
    17 -> "INSERT OR ABORT INTO `FolderWidgetData` (`id`,`countLevel`,`radiusLevel`,`shortcuts`) VALUES (nullif(?, 0),?,?,?)"
    18 -> "INSERT OR ABORT INTO `GenshinWidgetDbData` (`id`,`family`,`type`,`name`,`cookie`,`allaRia`,`fromInternational`,`tipText`,`uid`,`region`,`lastRecord`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"
    19 -> "INSERT OR ABORT INTO `AlvaDexData` (`id`,`family`,`type`,`name`,`imagePaths`) VALUES (nullif(?, 0),?,?,?,?)"
    20 -> "INSERT OR ABORT INTO `InvocationImageDbData` (`id`,`family`,`type`,`name`,`selectedStyle`) VALUES (nullif(?, 0),?,?,?,?)"
    21 -> "INSERT OR ABORT INTO `InvocationTempleDbData` (`id`,`family`,`type`,`name`,`selectedStyle`) VALUES (nullif(?, 0),?,?,?,?)"
    22 -> "INSERT OR ABORT INTO `InvocationTextDbData` (`id`,`family`,`type`,`name`,`text`) VALUES (nullif(?, 0),?,?,?,?)"
    23 -> "INSERT OR ABORT INTO `IpodMusicWidgetData` (`id`,`family`,`type`,`name`,`pattern`,`clickActionType`) VALUES (nullif(?, 0),?,?,?,?,?)"
    24 -> "INSERT OR REPLACE INTO `MBTIWidgetDbData` (`id`,`result`,`style`) VALUES (nullif(?, 0),?,?)"
    25 -> "INSERT OR REPLACE INTO `MoonWidgetDbData` (`id`,`showCalendar`) VALUES (nullif(?, 0),?)"
    26 -> "INSERT OR ABORT INTO `MyLocalWidget` (`id`,`family`,`type`,`widgetDataId`,`widgetStyleId`,`name`,`pattern`) VALUES (nullif(?, 0),?,?,?,?,?,?)"
    27 -> "INSERT OR ABORT INTO `NormalWidgetDBData` (`id`,`family`,`type`,`name`,`pattern`,`extraField`) VALUES (nullif(?, 0),?,?,?,?,?)"
    28 -> "INSERT OR ABORT INTO `NotificationDBData` (`id`,`notifyId`,`packageName`,`title`,`content`,`smallIcon`,`largeIcon`,`date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"
    else -> "INSERT OR ABORT INTO `NucleicAcidDBData` (`id`,`family`,`type`,`name`,`time`,`timeToReport`,`interval`) VALUES (nullif(?, 0),?,?,?,?,?,?)"
  }

  /**
   * Placeholders are filled by 1-based position, so index n must match the nth column named in the
   * statement from createQuery for the same kind. Every branch sets every placeholder on each
   * call.
   */
  override fun bind(statement: SupportSQLiteStatement, entity: Any) {
    when (entityKind) {
      0 -> {
        // The cast ties the untyped entity to the class this kind expects. It throws for any other
        // class, so a mismatched entity never reaches the bound values.
        val typedEntity = entity as AliveWidgetDbData
        // Numeric fields are widened with toLong because SQLite integers are bound as 64-bit
        // values. An id of 0 reaches nullif in the SQL and becomes NULL there.
        statement.bindLong(1, typedEntity.id.toLong())
        statement.bindLong(2, typedEntity.theme.toLong())
      }
      1 -> {
        val typedEntity = entity as BatteryWidgetDbData
        statement.bindLong(1, typedEntity.id.toLong())
        statement.bindLong(2, typedEntity.selectedTheme.toLong())
        statement.bindLong(3, typedEntity.style.toLong())
      }
      2 -> {
        val typedEntity = entity as BirthWidgetDbData
        statement.bindLong(1, typedEntity.id.toLong())
        statement.bindString(2, typedEntity.family)
        statement.bindString(3, typedEntity.type)
        statement.bindString(4, typedEntity.name)
        statement.bindLong(5, typedEntity.selectedStyle.toLong())
        statement.bindLong(6, typedEntity.selectedTheme.toLong())
      }
      3 -> {
        val typedEntity = entity as BluetoothAnimationDbData
        statement.bindString(1, typedEntity.address)
        statement.bindString(2, typedEntity.deviceName)
        statement.bindString(3, typedEntity.videoPath)
        statement.bindString(4, typedEntity.customDeviceName)
        // Booleans have no SQLite type of their own, so true is stored as 1 and false as 0.
        // Reading them back has to use the same mapping.
        statement.bindLong(5, if (typedEntity.isEnhancedModeEnable) 1L else 0L)
        statement.bindString(6, typedEntity.windowType)
        statement.bindString(7, typedEntity.imagePath)
        statement.bindString(8, typedEntity.audioPath)
        statement.bindString(9, typedEntity.musicApp)
        statement.bindString(10, typedEntity.theme)
        // dismissDelay is widened and stored as a plain integer, with no unit conversion applied
        // here.
        statement.bindLong(11, typedEntity.dismissDelay.toLong())
        statement.bindLong(12, if (typedEntity.popupEnable) 1L else 0L)
      }
      4 -> {
        val typedEntity = entity as CalendarWidgetDbData
        statement.bindLong(1, typedEntity.id.toLong())
        statement.bindLong(2, typedEntity.theme.toLong())
        statement.bindLong(3, typedEntity.style.toLong())
      }
      5 -> {
        val typedEntity = entity as CircleFolderWidgetData
        statement.bindLong(1, typedEntity.id.toLong())
        statement.bindLong(2, typedEntity.style.toLong())
        // The shortcuts value goes through JsonConverter.toJson and is stored as one text column.
        // Reading it back must parse the same JSON shape.
        statement.bindString(3, JsonConverter.toJson(typedEntity.shortcuts))
        statement.bindLong(4, if (typedEntity.animatable) 1L else 0L)
        statement.bindString(5, typedEntity.centerImagePath)
        statement.bindString(6, typedEntity.folderName)
      }
      6 -> {
        val typedEntity = entity as CountDownEventDbData
        statement.bindLong(1, typedEntity.id.toLong())
        statement.bindString(2, typedEntity.eventName)
        statement.bindString(3, typedEntity.eventDate)
        statement.bindString(4, typedEntity.repeatMode)
        statement.bindString(5, typedEntity.countMode)
      }
      7 -> {
        val typedEntity = entity as CountDownWidgetDbData
        statement.bindLong(1, typedEntity.id.toLong())
        statement.bindString(2, JsonConverter.toJson(typedEntity.data))
        statement.bindLong(3, typedEntity.theme.toLong())
      }
      8 -> {
        val typedEntity = entity as DailyMoodWidgetDbData
        statement.bindLong(1, typedEntity.id.toLong())
        statement.bindLong(2, typedEntity.theme.toLong())
        // StringListConverter.fromList can yield null, and the code checks for this. In that case
        // the column gets SQL NULL instead of a string, so weekMoods may be stored as NULL even
        // though the other columns are always set.
        val _tmp = StringListConverter.fromList(typedEntity.weekMoods)
        if (_tmp == null) statement.bindNull(3) else statement.bindString(3, _tmp)
      }
      9 -> {
        val typedEntity = entity as CountWidgetData
        statement.bindLong(1, typedEntity.id.toLong())
        statement.bindLong(2, typedEntity.count.toLong())
        statement.bindString(3, typedEntity.type)
        statement.bindString(4, typedEntity.name)
        statement.bindLong(5, typedEntity.position.toLong())
      }
      10 -> {
        val typedEntity = entity as DigitalClockWidgetDbData
        statement.bindLong(1, typedEntity.id.toLong())
        statement.bindLong(2, typedEntity.theme.toLong())
      }
      11 -> {
        val typedEntity = entity as DistanceWidgetDbData
        statement.bindLong(1, typedEntity.id.toLong())
        val _tmpLng = typedEntity.lng
        // lng, lat and distance are nullable doubles. A missing value becomes SQL NULL rather than
        // 0.0, so "no location" stays distinct from a coordinate of zero.
        if (_tmpLng == null) statement.bindNull(2) else statement.bindDouble(2, _tmpLng)
        val _tmpLat = typedEntity.lat
        if (_tmpLat == null) statement.bindNull(3) else statement.bindDouble(3, _tmpLat)
        statement.bindLong(4, typedEntity.theme.toLong())
        val _tmpDistance = typedEntity.distance
        if (_tmpDistance == null) statement.bindNull(5) else statement.bindDouble(5, _tmpDistance)
        val _tmpUser: User = typedEntity.user
        // The whole User object is stored as a JSON string in the user column, not spread over
        // separate columns.
        statement.bindString(6, JsonConverter.toJson(_tmpUser))
        statement.bindString(7, typedEntity.customNickname)
      }
      12 -> {
        val typedEntity = entity as RenleVelWidgetDbData
        statement.bindLong(1, typedEntity.id.toLong())
        statement.bindLong(2, typedEntity.count.toLong())
        statement.bindLong(3, typedEntity.maxCount.toLong())
        val _tmpNextRecoverAt = typedEntity.nextRecoverAt
        // nextRecoverAt may be absent, in which case column 4 is NULL. Otherwise it is bound
        // directly as a long, with no conversion.
        if (_tmpNextRecoverAt == null) statement.bindNull(4) else statement.bindLong(4, _tmpNextRecoverAt)
      }
      13 -> {
        val typedEntity = entity as DrinkWidgetDbData
        statement.bindLong(1, typedEntity.id.toLong())
        statement.bindString(2, typedEntity.family)
        statement.bindString(3, typedEntity.type)
        statement.bindString(4, typedEntity.name)
        statement.bindLong(5, typedEntity.selectedStyle.toLong())
        statement.bindLong(6, typedEntity.selectedTheme.toLong())
        statement.bindLong(7, typedEntity.target.toLong())
        statement.bindLong(8, typedEntity.signed.toLong())
        // signedTimeInMilliseconds is already a long and is bound as is. signed is widened from
        // its own numeric type.
        statement.bindLong(9, typedEntity.signedTimeInMilliseconds)
      }
      14 -> {
        val typedEntity = entity as EnglishSentenceWidgetDbData
        statement.bindLong(1, typedEntity.id.toLong())
        statement.bindLong(2, typedEntity.theme.toLong())
      }
      15 -> {
        val typedEntity = entity as FileIdentifierDbData
        statement.bindString(1, typedEntity.md5)
        statement.bindString(2, typedEntity.uploadMsg)
      }
      16 -> {
        val typedEntity = entity as FilmMusicWidgetData
        statement.bindLong(1, typedEntity.id.toLong())
        statement.bindString(2, typedEntity.family)
        statement.bindString(3, typedEntity.type)
        statement.bindString(4, typedEntity.name)
        statement.bindString(5, typedEntity.pattern)
        // The enum is stored by ordinal, so ordinal 2 is written as 2. Reordering or inserting
        // enum constants changes what rows already on disk mean. A null clickActionType is stored
        // as NULL.
        val _tmpClickActionType = typedEntity.clickActionType?.ordinal
        if (_tmpClickActionType == null) statement.bindNull(6) else statement.bindLong(6, _tmpClickActionType.toLong())
      }
      17 -> {
        val typedEntity = entity as FolderWidgetData
        statement.bindLong(1, typedEntity.id.toLong())
        statement.bindLong(2, typedEntity.countLevel.toLong())
        statement.bindLong(3, typedEntity.radiusLevel.toLong())
        statement.bindString(4, JsonConverter.toJson(typedEntity.shortcuts))
      }
      18 -> {
        val typedEntity = entity as GenshinWidgetDbData
        statement.bindLong(1, typedEntity.id.toLong())
        statement.bindString(2, typedEntity.family)
        statement.bindString(3, typedEntity.type)
        statement.bindString(4, typedEntity.name)
        statement.bindString(5, typedEntity.cookie)
        statement.bindString(6, typedEntity.allaRia)
        // fromInternational is stored as 1 or 0, like the other booleans in this adapter.
        statement.bindLong(7, if (typedEntity.fromInternational) 1L else 0L)
        statement.bindString(8, typedEntity.tipText)
        statement.bindString(9, typedEntity.uid)
        statement.bindString(10, typedEntity.region)
        statement.bindString(11, typedEntity.lastRecord)
      }
      19 -> {
        val typedEntity = entity as AlvaDexData
        statement.bindLong(1, typedEntity.id.toLong())
        statement.bindString(2, typedEntity.family)
        statement.bindString(3, typedEntity.type)
        statement.bindString(4, typedEntity.name)
        val _tmp = StringListConverter.fromList(typedEntity.imagePaths)
        if (_tmp == null) statement.bindNull(5) else statement.bindString(5, _tmp)
      }
      20 -> {
        val typedEntity = entity as InvocationImageDbData
        statement.bindLong(1, typedEntity.id.toLong())
        statement.bindString(2, typedEntity.family)
        statement.bindString(3, typedEntity.type)
        statement.bindString(4, typedEntity.name)
        statement.bindLong(5, typedEntity.selectedStyle.toLong())
      }
      21 -> {
        val typedEntity = entity as InvocationTempleDbData
        statement.bindLong(1, typedEntity.id.toLong())
        statement.bindString(2, typedEntity.family)
        statement.bindString(3, typedEntity.type)
        statement.bindString(4, typedEntity.name)
        statement.bindLong(5, typedEntity.selectedStyle.toLong())
      }
      22 -> {
        val typedEntity = entity as InvocationTextDbData
        statement.bindLong(1, typedEntity.id.toLong())
        statement.bindString(2, typedEntity.family)
        statement.bindString(3, typedEntity.type)
        statement.bindString(4, typedEntity.name)
        statement.bindString(5, typedEntity.text)
      }
      23 -> {
        val typedEntity = entity as IpodMusicWidgetData
        statement.bindLong(1, typedEntity.id.toLong())
        statement.bindString(2, typedEntity.family)
        statement.bindString(3, typedEntity.type)
        statement.bindString(4, typedEntity.name)
        statement.bindString(5, typedEntity.pattern)
        // This uses the same ordinal-or-NULL encoding as the film music branch, so both tables
        // depend on the enum keeping its constant order.
        val _tmpClickActionType = typedEntity.clickActionType?.ordinal
        if (_tmpClickActionType == null) statement.bindNull(6) else statement.bindLong(6, _tmpClickActionType.toLong())
      }
      24 -> {
        val typedEntity = entity as MBTIWidgetDbData
        statement.bindLong(1, typedEntity.id.toLong())
        statement.bindString(2, typedEntity.result)
        statement.bindLong(3, typedEntity.style.toLong())
      }
      25 -> {
        val typedEntity = entity as MoonWidgetDbData
        statement.bindLong(1, typedEntity.id.toLong())
        statement.bindLong(2, if (typedEntity.showCalendar) 1L else 0L)
      }
      26 -> {
        val typedEntity = entity as MyLocalWidget
        statement.bindLong(1, typedEntity.id.toLong())
        statement.bindString(2, typedEntity.family)
        statement.bindString(3, typedEntity.type)
        statement.bindLong(4, typedEntity.widgetDataId.toLong())
        statement.bindLong(5, typedEntity.widgetStyleId.toLong())
        val _tmpName = typedEntity.name
        // name and pattern are nullable for this entity and become SQL NULL when missing. The two
        // id fields before them are always bound as integers.
        if (_tmpName == null) statement.bindNull(6) else statement.bindString(6, _tmpName)
        val _tmpPattern = typedEntity.pattern
        if (_tmpPattern == null) statement.bindNull(7) else statement.bindString(7, _tmpPattern)
      }
      27 -> {
        val typedEntity = entity as NormalWidgetDbData
        statement.bindLong(1, typedEntity.id.toLong())
        statement.bindString(2, typedEntity.family)
        statement.bindString(3, typedEntity.type)
        statement.bindString(4, typedEntity.name)
        val _tmpPattern = typedEntity.pattern
        // pattern and extraField are each checked on their own, so either can be NULL while the
        // other holds text.
        if (_tmpPattern == null) statement.bindNull(5) else statement.bindString(5, _tmpPattern)
        val _tmpExtraField = typedEntity.extraField
        if (_tmpExtraField == null) statement.bindNull(6) else statement.bindString(6, _tmpExtraField)
      }
      28 -> {
        val typedEntity = entity as NotificationDbData
        statement.bindLong(1, typedEntity.id.toLong())
        statement.bindString(2, typedEntity.notifyId)
        statement.bindString(3, typedEntity.packageName)
        statement.bindString(4, typedEntity.title)
        statement.bindString(5, typedEntity.content)
        val _tmpSmallIcon = typedEntity.smallIcon
        // Icons are stored as raw byte blobs. A missing small or large icon becomes NULL rather
        // than an empty blob.
        if (_tmpSmallIcon == null) statement.bindNull(6) else statement.bindBlob(6, _tmpSmallIcon)
        val _tmpLargeIcon = typedEntity.largeIcon
        if (_tmpLargeIcon == null) statement.bindNull(7) else statement.bindBlob(7, _tmpLargeIcon)
        statement.bindLong(8, typedEntity.date)
      }
      else -> {
        // This branch runs for every kind not listed above, matching the fallback statement in
        // createQuery. The entity must therefore be NucleicAcidDBData whenever the kind is outside
        // 0 to 28.
        val typedEntity = entity as NucleicAcidDBData
        statement.bindLong(1, typedEntity.id.toLong())
        statement.bindString(2, typedEntity.family)
        statement.bindString(3, typedEntity.type)
        statement.bindString(4, typedEntity.name)
        // time is bound directly as a long, while timeToReport and interval are widened from their
        // own numeric types first.
        statement.bindLong(5, typedEntity.time)
        statement.bindLong(6, typedEntity.timeToReport.toLong())
        statement.bindLong(7, typedEntity.interval.toLong())
      }
    }
  }
}
