/*
 * Binds widget entities to fixed SQL statements that delete or update one row by its id. The query
 * number picks both the SQL text in createQuery and the binding branch in bind, so the two when
 * blocks must stay paired. Each branch fills exactly the ? placeholders of the statement with the
 * same number. Delete statements take only the id. Update statements set every listed column and
 * then bind the id again for the WHERE clause. The entity arrives as Any and is cast to the class
 * for its query number, so passing another class throws ClassCastException before anything is
 * bound.
 */
package app.widget.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.widget.data.ClickActionType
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
import app.widget.data.PaintingWidgetDbData
import app.widget.data.PhotoWidgetData
import app.widget.data.SentenceWidgetDbData
import app.widget.data.ShareMusicWidgetDbData
import io.belvinor.android.box.db.converter.StringListConverter

// `query` picks the table and whether the adapter deletes or updates a row.
class WidgetEntityUpdateAdapter(
  database: RoomDatabase,
  val query: Int,
) : EntityDeletionOrUpdateAdapter<Any>(database) {

  /**
   * The dao argument is accepted and dropped; only the database and the query number reach the
   * primary constructor.
   */
  constructor(database: RoomDatabase, dao: Any?, query: Int) : this(database, query)

  /**
   * Query 0 is an update; from 1 to 28, odd numbers delete and even numbers update the table named
   * by the number just before them, e.g. 3 deletes from InvocationImageDbData and 4 updates it.
   * Any other value, including 29 or a negative number, falls to else and deletes from
   * ShareMusicWidgetDbData. UPDATE OR ABORT makes a constraint violation abort the statement and
   * report an error instead of changing the row.
   */
  override fun createQuery(): String = when (query) {
    0 -> "UPDATE OR ABORT `GenshinWidgetDbData` SET `id` = ?,`family` = ?,`type` = ?,`name` = ?,`cookie` = ?,`allaRia` = ?,`fromInternational` = ?,`tipText` = ?,`uid` = ?,`region` = ?,`lastRecord` = ? WHERE `id` = ?"
    1 -> "DELETE FROM `AlvaDexData` WHERE `id` = ?"
    2 -> "UPDATE OR ABORT `AlvaDexData` SET `id` = ?,`family` = ?,`type` = ?,`name` = ?,`imagePaths` = ? WHERE `id` = ?"
    3 -> "DELETE FROM `InvocationImageDbData` WHERE `id` = ?"
    4 -> "UPDATE OR ABORT `InvocationImageDbData` SET `id` = ?,`family` = ?,`type` = ?,`name` = ?,`selectedStyle` = ? WHERE `id` = ?"
    5 -> "DELETE FROM `InvocationTempleDbData` WHERE `id` = ?"
    6 -> "UPDATE OR ABORT `InvocationTempleDbData` SET `id` = ?,`family` = ?,`type` = ?,`name` = ?,`selectedStyle` = ? WHERE `id` = ?"
    7 -> "DELETE FROM `InvocationTextDbData` WHERE `id` = ?"
    8 -> "UPDATE OR ABORT `InvocationTextDbData` SET `id` = ?,`family` = ?,`type` = ?,`name` = ?,`text` = ? WHERE `id` = ?"
    9 -> "DELETE FROM `IpodMusicWidgetData` WHERE `id` = ?"
    10 -> "UPDATE OR ABORT `IpodMusicWidgetData` SET `id` = ?,`family` = ?,`type` = ?,`name` = ?,`pattern` = ?,`clickActionType` = ? WHERE `id` = ?"
    11 -> "DELETE FROM `MBTIWidgetDbData` WHERE `id` = ?"
    12 -> "UPDATE OR ABORT `MBTIWidgetDbData` SET `id` = ?,`result` = ?,`style` = ? WHERE `id` = ?"
    13 -> "DELETE FROM `MoonWidgetDbData` WHERE `id` = ?"
    14 -> "UPDATE OR ABORT `MoonWidgetDbData` SET `id` = ?,`showCalendar` = ? WHERE `id` = ?"
    15 -> "DELETE FROM `MyLocalWidget` WHERE `id` = ?"
    16 -> "UPDATE OR ABORT `MyLocalWidget` SET `id` = ?,`family` = ?,`type` = ?,`widgetDataId` = ?,`widgetStyleId` = ?,`name` = ?,`pattern` = ? WHERE `id` = ?"
    17 -> "DELETE FROM `NormalWidgetDBData` WHERE `id` = ?"
    18 -> "UPDATE OR ABORT `NormalWidgetDBData` SET `id` = ?,`family` = ?,`type` = ?,`name` = ?,`pattern` = ?,`extraField` = ? WHERE `id` = ?"
    19 -> "DELETE FROM `NotificationDBData` WHERE `id` = ?"
    20 -> "UPDATE OR ABORT `NotificationDBData` SET `id` = ?,`notifyId` = ?,`packageName` = ?,`title` = ?,`content` = ?,`smallIcon` = ?,`largeIcon` = ?,`date` = ? WHERE `id` = ?"
    21 -> "DELETE FROM `NucleicAcidDBData` WHERE `id` = ?"
    22 -> "UPDATE OR ABORT `NucleicAcidDBData` SET `id` = ?,`family` = ?,`type` = ?,`name` = ?,`time` = ?,`timeToReport` = ?,`interval` = ? WHERE `id` = ?"
    23 -> "DELETE FROM `PaintingWidgetDbData` WHERE `id` = ?"
    24 -> "UPDATE OR ABORT `PaintingWidgetDbData` SET `id` = ?,`style` = ? WHERE `id` = ?"
    25 -> "DELETE FROM `PhotoWidgetData` WHERE `id` = ?"
    26 -> "UPDATE OR ABORT `PhotoWidgetData` SET `id` = ?,`family` = ?,`type` = ?,`name` = ?,`pattern` = ?,`imagePaths` = ?,`audioPath` = ?,`velroZaSubtitle` = ?,`velroZaTitle` = ? WHERE `id` = ?"
    27 -> "DELETE FROM `SentenceWidgetDbData` WHERE `id` = ?"
    28 -> "UPDATE OR ABORT `SentenceWidgetDbData` SET `id` = ?,`theme` = ? WHERE `id` = ?"
    else -> "DELETE FROM `ShareMusicWidgetDbData` WHERE `id` = ?"
  }

  /**
   * SQLite placeholders are numbered from 1, and each index here must match the position of its ?
   * in createQuery's string for the same query number; inserting a column there shifts every later
   * index here.
   */
  override fun bind(statement: SupportSQLiteStatement, entity: Any) {
    when (query) {
      // Query 0 sets eleven columns and then matches the id, so the id is bound at index 1 and
      // again at index 12.
      0 -> {
        val item: GenshinWidgetDbData = entity as GenshinWidgetDbData
        statement.bindLong(1, item.id.toLong())
        statement.bindString(2, item.family)
        statement.bindString(3, item.type)
        statement.bindString(4, item.name)
        statement.bindString(5, item.cookie)
        statement.bindString(6, item.allaRia)
        // Booleans are stored as integers: true binds 1 and false binds 0, the same mapping used
        // for showCalendar at query 14.
        val _tmp: Int = if (item.fromInternational) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        statement.bindString(8, item.tipText)
        statement.bindString(9, item.uid)
        statement.bindString(10, item.region)
        statement.bindString(11, item.lastRecord)
        statement.bindLong(12, item.id.toLong())
      }
      // Delete branches bind only index 1, the id in WHERE `id` = ?; no other field of the entity
      // is read.
      1 -> {
        val item: AlvaDexData = entity as AlvaDexData
        statement.bindLong(1, item.id.toLong())
      }
      2 -> {
        val item: AlvaDexData = entity as AlvaDexData
        statement.bindLong(1, item.id.toLong())
        statement.bindString(2, item.family)
        statement.bindString(3, item.type)
        statement.bindString(4, item.name)
        // The image path list is flattened into one string by StringListConverter; a null result
        // stores SQL NULL instead.
        val _tmp: String? = StringListConverter.fromList(item.imagePaths)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmp)
        }
        // Binding the same id as the new value and as the WHERE key leaves the id unchanged, so
        // the update rewrites only the other columns of the row it matched.
        statement.bindLong(6, item.id.toLong())
      }
      3 -> {
        val item: InvocationImageDbData = entity as InvocationImageDbData
        statement.bindLong(1, item.id.toLong())
      }
      4 -> {
        val item: InvocationImageDbData = entity as InvocationImageDbData
        statement.bindLong(1, item.id.toLong())
        statement.bindString(2, item.family)
        statement.bindString(3, item.type)
        statement.bindString(4, item.name)
        // selectedStyle is an Int widened to Long for bindLong; query 6 binds it the same way.
        statement.bindLong(5, item.selectedStyle.toLong())
        statement.bindLong(6, item.id.toLong())
      }
      5 -> {
        val item: InvocationTempleDbData = entity as InvocationTempleDbData
        statement.bindLong(1, item.id.toLong())
      }
      6 -> {
        val item: InvocationTempleDbData = entity as InvocationTempleDbData
        statement.bindLong(1, item.id.toLong())
        statement.bindString(2, item.family)
        statement.bindString(3, item.type)
        statement.bindString(4, item.name)
        statement.bindLong(5, item.selectedStyle.toLong())
        statement.bindLong(6, item.id.toLong())
      }
      7 -> {
        val item: InvocationTextDbData = entity as InvocationTextDbData
        statement.bindLong(1, item.id.toLong())
      }
      8 -> {
        val item: InvocationTextDbData = entity as InvocationTextDbData
        statement.bindLong(1, item.id.toLong())
        statement.bindString(2, item.family)
        statement.bindString(3, item.type)
        statement.bindString(4, item.name)
        // text goes to index 5, between name and the WHERE id at index 6.
        statement.bindString(5, item.text)
        statement.bindLong(6, item.id.toLong())
      }
      9 -> {
        val item: IpodMusicWidgetData = entity as IpodMusicWidgetData
        statement.bindLong(1, item.id.toLong())
      }
      10 -> {
        val item: IpodMusicWidgetData = entity as IpodMusicWidgetData
        statement.bindLong(1, item.id.toLong())
        statement.bindString(2, item.family)
        statement.bindString(3, item.type)
        statement.bindString(4, item.name)
        statement.bindString(5, item.pattern)
        val _tmp: ClickActionType? = item.clickActionType
        // The enum is stored by its ordinal, e.g. the third constant binds 2, so reordering
        // ClickActionType's constants would change what stored numbers mean; a null action leaves
        // the column NULL.
        val _tmp_1: Int? = _tmp?.ordinal
        if (_tmp_1 == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp_1.toLong())
        }
        statement.bindLong(7, item.id.toLong())
      }
      11 -> {
        val item: MBTIWidgetDbData = entity as MBTIWidgetDbData
        statement.bindLong(1, item.id.toLong())
      }
      // Query 12 sets only result and style besides the id, giving four placeholders: id, result,
      // style, id.
      12 -> {
        val item: MBTIWidgetDbData = entity as MBTIWidgetDbData
        statement.bindLong(1, item.id.toLong())
        statement.bindString(2, item.result)
        statement.bindLong(3, item.style.toLong())
        statement.bindLong(4, item.id.toLong())
      }
      13 -> {
        val item: MoonWidgetDbData = entity as MoonWidgetDbData
        statement.bindLong(1, item.id.toLong())
      }
      14 -> {
        val item: MoonWidgetDbData = entity as MoonWidgetDbData
        statement.bindLong(1, item.id.toLong())
        val _tmp: Int = if (item.showCalendar) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        statement.bindLong(3, item.id.toLong())
      }
      15 -> {
        val item: MyLocalWidget = entity as MyLocalWidget
        statement.bindLong(1, item.id.toLong())
      }
      16 -> {
        val item: MyLocalWidget = entity as MyLocalWidget
        statement.bindLong(1, item.id.toLong())
        statement.bindString(2, item.family)
        statement.bindString(3, item.type)
        // widgetDataId and widgetStyleId are Ints widened to Long, while name and pattern below
        // may be null and then store NULL.
        statement.bindLong(4, item.widgetDataId.toLong())
        statement.bindLong(5, item.widgetStyleId.toLong())
        val _tmp: String? = item.name
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmp)
        }
        val _tmp_1: String? = item.pattern
        if (_tmp_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmp_1)
        }
        statement.bindLong(8, item.id.toLong())
      }
      17 -> {
        val item: NormalWidgetDbData = entity as NormalWidgetDbData
        statement.bindLong(1, item.id.toLong())
      }
      18 -> {
        val item: NormalWidgetDbData = entity as NormalWidgetDbData
        statement.bindLong(1, item.id.toLong())
        statement.bindString(2, item.family)
        statement.bindString(3, item.type)
        statement.bindString(4, item.name)
        // pattern and extraField are nullable, so each gets a NULL branch; the WHERE id lands at
        // index 7.
        val _tmp: String? = item.pattern
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmp)
        }
        val _tmp_1: String? = item.extraField
        if (_tmp_1 == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmp_1)
        }
        statement.bindLong(7, item.id.toLong())
      }
      19 -> {
        val item: NotificationDbData = entity as NotificationDbData
        statement.bindLong(1, item.id.toLong())
      }
      20 -> {
        val item: NotificationDbData = entity as NotificationDbData
        statement.bindLong(1, item.id.toLong())
        statement.bindString(2, item.notifyId)
        statement.bindString(3, item.packageName)
        statement.bindString(4, item.title)
        statement.bindString(5, item.content)
        // Icons are raw bytes bound as BLOBs; either one may be null, which stores NULL.
        val _tmp: ByteArray? = item.smallIcon
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindBlob(6, _tmp)
        }
        val _tmp_1: ByteArray? = item.largeIcon
        if (_tmp_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindBlob(7, _tmp_1)
        }
        // date is already a Long and binds without conversion, as time does at query 22.
        statement.bindLong(8, item.date)
        statement.bindLong(9, item.id.toLong())
      }
      21 -> {
        val item: NucleicAcidDBData = entity as NucleicAcidDBData
        statement.bindLong(1, item.id.toLong())
      }
      22 -> {
        val item: NucleicAcidDBData = entity as NucleicAcidDBData
        statement.bindLong(1, item.id.toLong())
        statement.bindString(2, item.family)
        statement.bindString(3, item.type)
        statement.bindString(4, item.name)
        statement.bindLong(5, item.time)
        // timeToReport and interval are Ints widened to Long; the WHERE id follows at index 8.
        statement.bindLong(6, item.timeToReport.toLong())
        statement.bindLong(7, item.interval.toLong())
        statement.bindLong(8, item.id.toLong())
      }
      23 -> {
        val item: PaintingWidgetDbData = entity as PaintingWidgetDbData
        statement.bindLong(1, item.id.toLong())
      }
      24 -> {
        val item: PaintingWidgetDbData = entity as PaintingWidgetDbData
        statement.bindLong(1, item.id.toLong())
        // style here is a String bound with bindString, unlike style at query 12, which is an Int
        // bound with bindLong.
        statement.bindString(2, item.style)
        statement.bindLong(3, item.id.toLong())
      }
      25 -> {
        val item: PhotoWidgetData = entity as PhotoWidgetData
        statement.bindLong(1, item.id.toLong())
      }
      26 -> {
        val item: PhotoWidgetData = entity as PhotoWidgetData
        statement.bindLong(1, item.id.toLong())
        statement.bindString(2, item.family)
        statement.bindString(3, item.type)
        statement.bindString(4, item.name)
        val _tmp: String? = item.pattern
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmp)
        }
        val _tmp_1: String? = StringListConverter.fromList(item.imagePaths)
        if (_tmp_1 == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmp_1)
        }
        // audioPath, velroZaSubtitle and velroZaTitle are bound with bindString, unlike
        // pattern and imagePaths, so they have no NULL branch.
        statement.bindString(7, item.audioPath)
        statement.bindString(8, item.velroZaSubtitle)
        statement.bindString(9, item.velroZaTitle)
        // The WHERE id is the tenth placeholder, after nine SET columns.
        statement.bindLong(10, item.id.toLong())
      }
      27 -> {
        val item: SentenceWidgetDbData = entity as SentenceWidgetDbData
        statement.bindLong(1, item.id.toLong())
      }
      28 -> {
        val item: SentenceWidgetDbData = entity as SentenceWidgetDbData
        statement.bindLong(1, item.id.toLong())
        // theme is an Int; the three placeholders are id, theme and id again.
        statement.bindLong(2, item.theme.toLong())
        statement.bindLong(3, item.id.toLong())
      }
      else -> {
        // This branch pairs with the else in createQuery: any unmatched query number casts the
        // entity to ShareMusicWidgetDbData and binds its id for the delete.
        val item: ShareMusicWidgetDbData = entity as ShareMusicWidgetDbData
        statement.bindLong(1, item.id.toLong())
      }
    }
  }
}
