/*
 * Supplies Room with one delete or update statement per widget table and fills that statement's
 * placeholders from an entity. The integer kind chosen at construction selects both the SQL text
 * in createQuery and the matching branch in bind, so each kind must keep the same table, column
 * order and placeholder count in both methods. Room's adapter base class compiles the query once,
 * calls bind for each entity passed to it and executes the statement. Deletes bind only the key,
 * while updates bind every listed column and then the key again for the WHERE clause.
 */
package app.widget.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import io.belvinor.android.box.db.converter.StringListConverter
import app.explore3.JsonConverter
import app.widget.data.AliveWidgetDbData
import app.widget.data.BatteryWidgetDbData
import app.widget.data.BirthWidgetDbData
import app.widget.data.BluetoothAnimationDbData
import app.widget.data.CalendarWidgetDbData
import app.widget.data.CircleFolderWidgetData
import app.widget.data.ClickActionType
import app.widget.data.CountDownEventDbData
import app.widget.data.CountDownWidgetDbData
import app.widget.data.DailyMoodWidgetDbData
import app.widget.data.CountWidgetData
import app.widget.data.DigitalClockWidgetDbData
import app.widget.data.DistanceWidgetDbData
import app.widget.data.RenleVelWidgetDbData
import app.widget.data.DrinkWidgetDbData
import app.widget.data.EnglishSentenceWidgetDbData
import app.widget.data.FilmMusicWidgetData
import app.widget.data.FolderWidgetData
import app.widget.data.GenshinWidgetDbData

/**
 * Delete and update adapters for the widget entities; [kind] selects the
 * table, the statement and how the entity is bound.
 */
class WidgetEntityDeletionOrUpdateAdapter(database: RoomDatabase, @JvmField val kind: Int) :
    EntityDeletionOrUpdateAdapter<Any>(database) {

  constructor(database: RoomDatabase, owner: Any?, kind: Int) : this(database, kind)

  /**
   * Kinds 0 to 28 each have their own statement, and any other value, such as 29 or -1, falls to
   * the else branch and yields the GenshinWidgetDbData delete. Many tables have a delete followed
   * by an update at the next kind. Some have only an update (4, 9, 14, 17, 28), so a kind number
   * cannot be worked out from a table's position in the list.
   */
  public override fun createQuery(): String = when (kind) {
      0  -> "DELETE FROM `AliveWidgetDbData` WHERE `id` = ?"
      // UPDATE OR ABORT makes SQLite abort only this statement when a constraint fails, such as a
      // new id colliding with another row. It undoes the statement's own changes and leaves
      // earlier statements in the transaction in place.
      1  -> "UPDATE OR ABORT `AliveWidgetDbData` SET `id` = ?,`theme` = ? WHERE `id` = ?"
      2  -> "DELETE FROM `BatteryWidgetDbData` WHERE `id` = ?"
      3  -> "UPDATE OR ABORT `BatteryWidgetDbData` SET `id` = ?,`selectedTheme` = ?,`style` = ? WHERE `id` = ?"
      4  -> "UPDATE OR ABORT `BirthWidgetDbData` SET `id` = ?,`family` = ?,`type` = ?,`name` = ?,`selectedStyle` = ?,`selectedTheme` = ? WHERE `id` = ?"
      // This table is keyed by the text column address instead of an integer id, so both its
      // delete and its update bind a string for the key.
      5  -> "DELETE FROM `BluetoothAnimationDbData` WHERE `address` = ?"
      6  -> "UPDATE OR ABORT `BluetoothAnimationDbData` SET `address` = ?,`deviceName` = ?,`videoPath` = ?,`customDeviceName` = ?,`isEnhancedModeEnable` = ?,`windowType` = ?,`imagePath` = ?,`audioPath` = ?,`musicApp` = ?,`theme` = ?,`dismissDelay` = ?,`popupEnable` = ? WHERE `address` = ?"
      7  -> "DELETE FROM `CalendarWidgetDbData` WHERE `id` = ?"
      8  -> "UPDATE OR ABORT `CalendarWidgetDbData` SET `id` = ?,`theme` = ?,`style` = ? WHERE `id` = ?"
      9  -> "UPDATE OR ABORT `CircleFolderWidgetData` SET `id` = ?,`style` = ?,`shortcuts` = ?,`animatable` = ?,`centerImagePath` = ?,`folderName` = ? WHERE `id` = ?"
      10 -> "DELETE FROM `CountDownEventDbData` WHERE `id` = ?"
      11 -> "UPDATE OR ABORT `CountDownEventDbData` SET `id` = ?,`eventName` = ?,`eventDate` = ?,`repeatMode` = ?,`countMode` = ? WHERE `id` = ?"
      12 -> "DELETE FROM `CountDownWidgetDbData` WHERE `id` = ?"
      13 -> "UPDATE OR ABORT `CountDownWidgetDbData` SET `id` = ?,`data` = ?,`theme` = ? WHERE `id` = ?"
      14 -> "UPDATE OR ABORT `DailyMoodWidgetDbData` SET `id` = ?,`theme` = ?,`weekMoods` = ? WHERE `id` = ?"
      15 -> "DELETE FROM `DesktopWidget` WHERE `id` = ?"
      16 -> "UPDATE OR ABORT `DesktopWidget` SET `id` = ?,`appWidgetId` = ?,`type` = ?,`family` = ?,`widgetDataId` = ? WHERE `id` = ?"
      17 -> "UPDATE OR ABORT `DigitalClockWidgetDbData` SET `id` = ?,`theme` = ? WHERE `id` = ?"
      18 -> "DELETE FROM `DistanceWidgetDbData` WHERE `id` = ?"
      19 -> "UPDATE OR ABORT `DistanceWidgetDbData` SET `id` = ?,`lng` = ?,`lat` = ?,`theme` = ?,`distance` = ?,`user` = ?,`customNickname` = ? WHERE `id` = ?"
      20 -> "DELETE FROM `RenleVelWidgetDbData` WHERE `id` = ?"
      21 -> "UPDATE OR ABORT `RenleVelWidgetDbData` SET `id` = ?,`count` = ?,`maxCount` = ?,`nextRecoverAt` = ? WHERE `id` = ?"
      22 -> "DELETE FROM `DrinkWidgetDbData` WHERE `id` = ?"
      23 -> "UPDATE OR ABORT `DrinkWidgetDbData` SET `id` = ?,`family` = ?,`type` = ?,`name` = ?,`selectedStyle` = ?,`selectedTheme` = ?,`target` = ?,`signed` = ?,`signedTimeInMilliseconds` = ? WHERE `id` = ?"
      24 -> "DELETE FROM `EnglishSentenceWidgetDbData` WHERE `id` = ?"
      25 -> "UPDATE OR ABORT `EnglishSentenceWidgetDbData` SET `id` = ?,`theme` = ? WHERE `id` = ?"
      26 -> "DELETE FROM `FilmMusicWidgetData` WHERE `id` = ?"
      27 -> "UPDATE OR ABORT `FilmMusicWidgetData` SET `id` = ?,`family` = ?,`type` = ?,`name` = ?,`pattern` = ?,`clickActionType` = ? WHERE `id` = ?"
      28 -> "UPDATE OR ABORT `FolderWidgetData` SET `id` = ?,`countLevel` = ?,`radiusLevel` = ?,`shortcuts` = ? WHERE `id` = ?"
      else -> "DELETE FROM `GenshinWidgetDbData` WHERE `id` = ?"
  }

  /**
   * Placeholder indexes are 1-based and follow the order of the ? marks in the createQuery text
   * for the same kind. A branch that shifts an index writes values into the wrong columns. Each
   * cast throws ClassCastException if the entity handed to Room does not match the kind.
   */
  public override fun bind(statement: SupportSQLiteStatement, entity: Any) {
    when (kind) {
      0 -> {
        val _tmpEntity = entity as AliveWidgetDbData
        statement.bindLong(1, _tmpEntity.id.toLong())
      }
      1 -> {
        val _tmpEntity = entity as AliveWidgetDbData
        statement.bindLong(1, _tmpEntity.id.toLong())
        statement.bindLong(2, _tmpEntity.theme.toLong())
        // The id is bound twice, at index 1 for the SET list and at index 3 for the WHERE clause,
        // both from the same field. For an entity with id 7 the row with id 7 is matched and its
        // id stays 7.
        statement.bindLong(3, _tmpEntity.id.toLong())
      }
      2 -> {
        val _tmpEntity = entity as BatteryWidgetDbData
        statement.bindLong(1, _tmpEntity.id.toLong())
      }
      3 -> {
        val _tmpEntity = entity as BatteryWidgetDbData
        statement.bindLong(1, _tmpEntity.id.toLong())
        statement.bindLong(2, _tmpEntity.selectedTheme.toLong())
        statement.bindLong(3, _tmpEntity.style.toLong())
        statement.bindLong(4, _tmpEntity.id.toLong())
      }
      4 -> {
        val _tmpEntity = entity as BirthWidgetDbData
        statement.bindLong(1, _tmpEntity.id.toLong())
        statement.bindString(2, _tmpEntity.family)
        statement.bindString(3, _tmpEntity.type)
        statement.bindString(4, _tmpEntity.name)
        statement.bindLong(5, _tmpEntity.selectedStyle.toLong())
        statement.bindLong(6, _tmpEntity.selectedTheme.toLong())
        statement.bindLong(7, _tmpEntity.id.toLong())
      }
      5 -> {
        val _tmpEntity = entity as BluetoothAnimationDbData
        statement.bindString(1, _tmpEntity.address)
      }
      6 -> {
        val _tmpEntity = entity as BluetoothAnimationDbData
        statement.bindString(1, _tmpEntity.address)
        statement.bindString(2, _tmpEntity.deviceName)
        statement.bindString(3, _tmpEntity.videoPath)
        statement.bindString(4, _tmpEntity.customDeviceName)
        // SQLite has no boolean type, so the flag is stored as an integer: true binds 1 and false
        // binds 0.
        val _tmp: Int = if (_tmpEntity.isEnhancedModeEnable) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        statement.bindString(6, _tmpEntity.windowType)
        statement.bindString(7, _tmpEntity.imagePath)
        statement.bindString(8, _tmpEntity.audioPath)
        statement.bindString(9, _tmpEntity.musicApp)
        statement.bindString(10, _tmpEntity.theme)
        statement.bindLong(11, _tmpEntity.dismissDelay.toLong())
        val _tmp_1: Int = if (_tmpEntity.popupEnable) 1 else 0
        statement.bindLong(12, _tmp_1.toLong())
        // The key goes last for the WHERE clause, at placeholder 13 here because twelve SET
        // columns come before it.
        statement.bindString(13, _tmpEntity.address)
      }
      7 -> {
        val _tmpEntity = entity as CalendarWidgetDbData
        statement.bindLong(1, _tmpEntity.id.toLong())
      }
      8 -> {
        val _tmpEntity = entity as CalendarWidgetDbData
        statement.bindLong(1, _tmpEntity.id.toLong())
        statement.bindLong(2, _tmpEntity.theme.toLong())
        statement.bindLong(3, _tmpEntity.style.toLong())
        statement.bindLong(4, _tmpEntity.id.toLong())
      }
      9 -> {
        val _tmpEntity = entity as CircleFolderWidgetData
        statement.bindLong(1, _tmpEntity.id.toLong())
        statement.bindLong(2, _tmpEntity.style.toLong())
        // The shortcuts value is turned into one JSON string by JsonConverter and stored in a
        // single text column.
        val _tmpShortcutsOnResponse: String =
            JsonConverter.toJson(_tmpEntity.shortcuts)
        statement.bindString(3, _tmpShortcutsOnResponse)
        val _tmp_2: Int = if (_tmpEntity.animatable) 1 else 0
        statement.bindLong(4, _tmp_2.toLong())
        statement.bindString(5, _tmpEntity.centerImagePath)
        statement.bindString(6, _tmpEntity.folderName)
        statement.bindLong(7, _tmpEntity.id.toLong())
      }
      10 -> {
        val _tmpEntity = entity as CountDownEventDbData
        statement.bindLong(1, _tmpEntity.id.toLong())
      }
      11 -> {
        val _tmpEntity = entity as CountDownEventDbData
        statement.bindLong(1, _tmpEntity.id.toLong())
        statement.bindString(2, _tmpEntity.eventName)
        statement.bindString(3, _tmpEntity.eventDate)
        statement.bindString(4, _tmpEntity.repeatMode)
        statement.bindString(5, _tmpEntity.countMode)
        statement.bindLong(6, _tmpEntity.id.toLong())
      }
      12 -> {
        val _tmpEntity = entity as CountDownWidgetDbData
        statement.bindLong(1, _tmpEntity.id.toLong())
      }
      13 -> {
        val _tmpEntity = entity as CountDownWidgetDbData
        statement.bindLong(1, _tmpEntity.id.toLong())
        // data is written as a JSON string in one column, bound between the id and the theme to
        // match the SET order.
        val _tmpDataOnResponse: String =
            JsonConverter.toJson(_tmpEntity.data)
        statement.bindString(2, _tmpDataOnResponse)
        statement.bindLong(3, _tmpEntity.theme.toLong())
        statement.bindLong(4, _tmpEntity.id.toLong())
      }
      14 -> {
        val _tmpEntity = entity as DailyMoodWidgetDbData
        statement.bindLong(1, _tmpEntity.id.toLong())
        statement.bindLong(2, _tmpEntity.theme.toLong())
        val _tmpWeekMoodsOnResponse: String? =
            StringListConverter.fromList(_tmpEntity.weekMoods)
        // StringListConverter.fromList may return null, and that case is written as SQL NULL
        // instead of a string, so the row's weekMoods becomes NULL.
        if (_tmpWeekMoodsOnResponse == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpWeekMoodsOnResponse)
        }
        statement.bindLong(4, _tmpEntity.id.toLong())
      }
      15 -> {
        val _tmpEntity = entity as CountWidgetData
        statement.bindLong(1, _tmpEntity.id.toLong())
      }
      16 -> {
        val _tmpEntity = entity as CountWidgetData
        statement.bindLong(1, _tmpEntity.id.toLong())
        statement.bindLong(2, _tmpEntity.count.toLong())
        statement.bindString(3, _tmpEntity.type)
        statement.bindString(4, _tmpEntity.name)
        statement.bindLong(5, _tmpEntity.position.toLong())
        statement.bindLong(6, _tmpEntity.id.toLong())
      }
      17 -> {
        val _tmpEntity = entity as DigitalClockWidgetDbData
        statement.bindLong(1, _tmpEntity.id.toLong())
        statement.bindLong(2, _tmpEntity.theme.toLong())
        statement.bindLong(3, _tmpEntity.id.toLong())
      }
      18 -> {
        val _tmpEntity = entity as DistanceWidgetDbData
        statement.bindLong(1, _tmpEntity.id.toLong())
      }
      19 -> {
        val _tmpEntity = entity as DistanceWidgetDbData
        statement.bindLong(1, _tmpEntity.id.toLong())
        // lng, lat and distance are nullable, and each becomes SQL NULL when absent rather than
        // 0.0. A missing location therefore stays distinguishable from a coordinate of exactly 0.
        val _tmpLng: Double? = _tmpEntity.lng
        if (_tmpLng == null) {
          statement.bindNull(2)
        } else {
          statement.bindDouble(2, _tmpLng)
        }
        val _tmpLat: Double? = _tmpEntity.lat
        if (_tmpLat == null) {
          statement.bindNull(3)
        } else {
          statement.bindDouble(3, _tmpLat)
        }
        statement.bindLong(4, _tmpEntity.theme.toLong())
        val _tmpDistance: Double? = _tmpEntity.distance
        if (_tmpDistance == null) {
          statement.bindNull(5)
        } else {
          statement.bindDouble(5, _tmpDistance)
        }
        // user is stored as a JSON string produced by JsonConverter, bound at index 6 between
        // distance and customNickname.
        val _tmpUserOnResponse: String =
            JsonConverter.toJson(_tmpEntity.user)
        statement.bindString(6, _tmpUserOnResponse)
        statement.bindString(7, _tmpEntity.customNickname)
        statement.bindLong(8, _tmpEntity.id.toLong())
      }
      20 -> {
        val _tmpEntity = entity as RenleVelWidgetDbData
        statement.bindLong(1, _tmpEntity.id.toLong())
      }
      21 -> {
        val _tmpEntity = entity as RenleVelWidgetDbData
        statement.bindLong(1, _tmpEntity.id.toLong())
        statement.bindLong(2, _tmpEntity.count.toLong())
        statement.bindLong(3, _tmpEntity.maxCount.toLong())
        // nextRecoverAt is a nullable Long, so it is either bound as-is or written as NULL when
        // absent, with no toLong() conversion.
        val _tmpNextRecoverAt: Long? = _tmpEntity.nextRecoverAt
        if (_tmpNextRecoverAt == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpNextRecoverAt)
        }
        statement.bindLong(5, _tmpEntity.id.toLong())
      }
      22 -> {
        val _tmpEntity = entity as DrinkWidgetDbData
        statement.bindLong(1, _tmpEntity.id.toLong())
      }
      23 -> {
        val _tmpEntity = entity as DrinkWidgetDbData
        statement.bindLong(1, _tmpEntity.id.toLong())
        statement.bindString(2, _tmpEntity.family)
        statement.bindString(3, _tmpEntity.type)
        statement.bindString(4, _tmpEntity.name)
        statement.bindLong(5, _tmpEntity.selectedStyle.toLong())
        statement.bindLong(6, _tmpEntity.selectedTheme.toLong())
        statement.bindLong(7, _tmpEntity.target.toLong())
        statement.bindLong(8, _tmpEntity.signed.toLong())
        // signedTimeInMilliseconds is already a Long and is bound without conversion, unlike the
        // Int fields around it that go through toLong().
        statement.bindLong(9, _tmpEntity.signedTimeInMilliseconds)
        statement.bindLong(10, _tmpEntity.id.toLong())
      }
      24 -> {
        val _tmpEntity = entity as EnglishSentenceWidgetDbData
        statement.bindLong(1, _tmpEntity.id.toLong())
      }
      25 -> {
        val _tmpEntity = entity as EnglishSentenceWidgetDbData
        statement.bindLong(1, _tmpEntity.id.toLong())
        statement.bindLong(2, _tmpEntity.theme.toLong())
        statement.bindLong(3, _tmpEntity.id.toLong())
      }
      26 -> {
        val _tmpEntity = entity as FilmMusicWidgetData
        statement.bindLong(1, _tmpEntity.id.toLong())
      }
      27 -> {
        val _tmpEntity = entity as FilmMusicWidgetData
        statement.bindLong(1, _tmpEntity.id.toLong())
        statement.bindString(2, _tmpEntity.family)
        statement.bindString(3, _tmpEntity.type)
        statement.bindString(4, _tmpEntity.name)
        statement.bindString(5, _tmpEntity.pattern)
        // The enum is stored by its ordinal, so the constant at position 2 in ClickActionType is
        // written as 2 and a null value is written as NULL. Reordering or inserting constants
        // changes which constant an already stored number refers to.
        val _tmpClickActionType: ClickActionType? = _tmpEntity.clickActionType
        val _tmp_1: Int? = _tmpClickActionType?.ordinal
        if (_tmp_1 == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp_1.toLong())
        }
        statement.bindLong(7, _tmpEntity.id.toLong())
      }
      28 -> {
        val _tmpEntity = entity as FolderWidgetData
        statement.bindLong(1, _tmpEntity.id.toLong())
        statement.bindLong(2, _tmpEntity.countLevel.toLong())
        statement.bindLong(3, _tmpEntity.radiusLevel.toLong())
        // shortcuts is serialized to JSON as in kind 9, but here it sits at index 4 after the two
        // level columns.
        val _tmpShortcutsOnResponse: String =
            JsonConverter.toJson(_tmpEntity.shortcuts)
        statement.bindString(4, _tmpShortcutsOnResponse)
        statement.bindLong(5, _tmpEntity.id.toLong())
      }
      else -> {
        // This branch is reached for every kind without a case above, which matches createQuery's
        // else branch. It binds the id of a GenshinWidgetDbData for the delete.
        val _tmpEntity = entity as GenshinWidgetDbData
        statement.bindLong(1, _tmpEntity.id.toLong())
      }
    }
  }
}
