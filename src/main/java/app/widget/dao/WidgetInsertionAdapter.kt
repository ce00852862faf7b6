/*
 * Binds Room entities of many widget, log and HTTP capture types to SQL insert statements through
 * a single EntityInsertionAdapter, with the constructor's tableIndex choosing the table. Room gets
 * the SQL from createQuery, compiles it and reuses the statement, calling bind for each entity
 * before the insert runs. For every index, createQuery and bind must therefore agree on the table,
 * the column order and the number of placeholders. Indexes 0 to 18 map to fixed entity classes,
 * and any other value falls through to the http_capture table. The caller must pass an entity of
 * the class that matches the index, since bind casts without checking.
 */
package app.widget.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import io.belvinor.android.sdk.watcher.http.domain.HttpCapture

import app.explore3.JsonConverter
import io.belvinor.android.box.db.entity.toWidgetBackgroundAppearanceJson
import io.belvinor.android.box.db.entity.toWidgetForegroundAppearanceJson
import app.upload3.UploadLog
import io.belvinor.android.box.db.converter.StringListConverter
import app.widget.data.PaintingWidgetDbData
import app.widget.data.PhotoWidgetData
import app.widget.data.SentenceWidgetDbData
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
import app.widget.data.WidgetSlotDbData
import app.widget.data.WidgetEditState
import app.widget.data.WordWidgetDbData

/**
 * Insertion adapter shared by several entity tables; [tableIndex] selects the table
 * and its column bindings.
 */
class WidgetInsertionAdapter(
  database: RoomDatabase,
  val tableIndex: Int
) : EntityInsertionAdapter<Any>(database) {

  /**
   * Secondary constructor that takes an extra owner argument and discards it, so the adapter
   * behaves exactly as if it were built with only the database and tableIndex.
   */
  constructor(database: RoomDatabase, owner: Any?, tableIndex: Int) : this(database, tableIndex)

  /**
   * Returns the insert SQL for tableIndex. The conflict clause differs per table. OR REPLACE
   * deletes any row that clashes on a unique or primary key and inserts the new one. OR ABORT and
   * plain INSERT fail the statement with a constraint error and leave the existing row untouched.
   */
  public override fun createQuery(): String {
    return when (tableIndex) {
      // nullif(?, 0) turns a bound id of 0 into NULL, so when the column is an INTEGER PRIMARY
      // KEY, SQLite picks the key for an entity whose id is 0. A nonzero id is written as given.
      // Example: id 0 inserts a new row, while id 7 under OR REPLACE overwrites row 7.
      0 -> "INSERT OR REPLACE INTO `PaintingWidgetDbData` (`id`,`style`) VALUES (nullif(?, 0),?)"
      1 -> "INSERT OR ABORT INTO `PhotoWidgetData` (`id`,`family`,`type`,`name`,`pattern`,`imagePaths`,`audioPath`,`velroZaSubtitle`,`velroZaTitle`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"
      2 -> "INSERT OR REPLACE INTO `SentenceWidgetDbData` (`id`,`theme`) VALUES (nullif(?, 0),?)"
      3 -> "INSERT OR ABORT INTO `ShortcutToolDBData` (`id`,`family`,`type`,`name`,`selectedStyle`,`time`,`timeToReport`,`interval`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"
      4 -> "INSERT OR ABORT INTO `ZalbeNiaDbData` (`id`,`family`,`type`,`name`,`selectedStyle`,`repeatMode`,`title`,`target`,`signedDays`,`signedTimeInMilliseconds`,`nextResetTimeInMilliseconds`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"
      // There is no nullif here, so the id is bound as given and an id of 0 is stored as 0. A
      // second insert with the same key fails because plain INSERT aborts on conflict.
      5 -> "INSERT INTO `StandbyPresentData` (`id`,`widgetDataId`,`widgetType`) VALUES (?,?,?)"
      6 -> "INSERT OR ABORT INTO `SubsidyWidgetDbData` (`id`,`theme`) VALUES (nullif(?, 0),?)"
      7 -> "INSERT OR REPLACE INTO `SystemInfoOSWidgetDbData` (`id`,`family`,`type`,`pattern`,`selectedOS`) VALUES (nullif(?, 0),?,?,?,?)"
      8 -> "INSERT OR ABORT INTO `SystemInfoWidgetDbData` (`id`,`family`,`type`,`name`,`selectedStyle`) VALUES (nullif(?, 0),?,?,?,?)"
      9 -> "INSERT OR ABORT INTO `TimeWidgetData` (`id`,`family`,`type`,`name`,`style`,`textColor`) VALUES (nullif(?, 0),?,?,?,?,?)"
      10 -> "INSERT OR REPLACE INTO `TrendWidgetDbData` (`id`,`style`,`dataSource`) VALUES (nullif(?, 0),?,?)"
      11 -> "INSERT OR ABORT INTO `WatermarkPhotoDBData` (`id`,`family`,`type`,`name`,`imagePath`,`iconImagePath`) VALUES (nullif(?, 0),?,?,?,?,?)"
      12 -> "INSERT OR ABORT INTO `WealthGodImageDbData` (`id`,`family`,`type`,`name`,`selectedStyle`) VALUES (nullif(?, 0),?,?,?,?)"
      13 -> "INSERT OR ABORT INTO `WeatherWidgetData` (`id`,`family`,`type`,`name`,`updateTimeInMillis`,`data`,`yesterdayWeatherCode`,`yesterdayWeatherDay`,`todayWeatherCode`,`todayWeatherDay`,`isCentigrade`,`isDarkTheme`,`pattern`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"
      // There is no id column and no nullif. All five values come from the entity, and OR REPLACE
      // resolves any key clash by overwriting the stored row.
      14 -> "INSERT OR REPLACE INTO `WidgetAppearance` (`widgetType`,`widgetDataId`,`background`,`foreground`,`widgetName`) VALUES (?,?,?,?,?)"
      // The id placeholder here is bound from a string (see case 15 in bind), so no nullif is
      // applied and the caller always supplies the key.
      15 -> "INSERT OR REPLACE INTO `WidgetSlotDbData` (`id`,`showing`,`lastShowTime`,`dismissedTime`,`link`,`imageLink`,`displayedWidgetId`,`date`,`recommendWidgetType`,`recommendWidgetFamily`) VALUES (?,?,?,?,?,?,?,?,?,?)"
      16 -> "INSERT OR ABORT INTO `WidgetStyleDBData` (`id`,`widgetDataId`,`widgetType`,`background`,`fontColor`) VALUES (nullif(?, 0),?,?,?,?)"
      17 -> "INSERT OR REPLACE INTO `WordWidgetDbData` (`id`,`theme`) VALUES (nullif(?, 0),?)"
      18 -> "INSERT OR ABORT INTO `UploadLog` (`id`,`content`,`error`,`level`,`tag`,`ts`,`extras`) VALUES (nullif(?, 0),?,?,?,?,?,?)"
      else -> "INSERT OR REPLACE INTO `http_capture` (`id`,`requestTime`,`url`,`host`,`path`,`method`,`requestHeader`,`responseHeader`,`requestContentType`,`responseContentType`,`statusCode`,`message`,`duration`,`requestContentLength`,`responseContentLength`,`responseBody`,`requestBody`,`error`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }
  }

  /**
   * Copies one entity's fields into the compiled statement using 1-based positions, which must
   * line up with the placeholders of the matching createQuery branch. Nullable values are bound
   * with bindNull instead of a string or number, and booleans become 1 or 0. Int fields are
   * widened with toLong because the statement only takes longs. The branches are not in index
   * order, but each index appears once, and a value outside 0 to 18 reaches the HttpCapture
   * branch.
   */
  public override fun bind(statement: SupportSQLiteStatement, entity: Any) {
    when (tableIndex) {
      0 -> {
        // The unchecked cast throws ClassCastException when the entity is not of the class this
        // index expects. In that case nothing is bound for the branch.
        val paintingData = entity as PaintingWidgetDbData
        statement.bindLong(1, paintingData.id.toLong())
        statement.bindString(2, paintingData.style)
      }
      1 -> {
        val photoWidgetData = entity as PhotoWidgetData
        statement.bindLong(1, photoWidgetData.id.toLong())
        statement.bindString(2, photoWidgetData.family)
        statement.bindString(3, photoWidgetData.type)
        statement.bindString(4, photoWidgetData.name)
        val pattern = photoWidgetData.pattern
        // Position 5 accepts NULL when pattern is absent. Positions 7 to 9 are bound with
        // bindString directly and expect non-null values.
        if (pattern == null) statement.bindNull(5) else statement.bindString(5, pattern)
        // imagePaths is serialized into a single string by StringListConverter. When the converter
        // yields null, the column gets NULL.
        val nonNull = StringListConverter.fromList(photoWidgetData.imagePaths)
        if (nonNull == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, nonNull)
        }
        statement.bindString(7, photoWidgetData.audioPath)
        statement.bindString(8, photoWidgetData.velroZaSubtitle)
        statement.bindString(9, photoWidgetData.velroZaTitle)
      }
      3 -> {
        val shortcutTool = entity as ShortcutToolDbData
        statement.bindLong(1, shortcutTool.id.toLong())
        statement.bindString(2, shortcutTool.family)
        statement.bindString(3, shortcutTool.type)
        statement.bindString(4, shortcutTool.name)
        statement.bindLong(5, shortcutTool.selectedStyle.toLong())
        statement.bindLong(6, shortcutTool.time.toLong())
        statement.bindLong(7, shortcutTool.timeToReport.toLong())
        statement.bindLong(8, shortcutTool.interval.toLong())
      }
      // Slot rows bind a string id directly, matching the query branch that has no nullif.
      15 -> {
        val slot = entity as WidgetSlotDbData
        statement.bindString(1, slot.id)
        // showing is stored as an integer flag: true becomes 1 and false becomes 0.
        statement.bindLong(2, if (slot.showing) 1L else 0L)
        statement.bindLong(3, slot.lastShowTime.toLong())
        val dismiss = slot.dismissedTime
        // A null dismissedTime is written as NULL, so the column keeps NULL rather than 0 when no
        // dismissal time is set.
        if (dismiss == null) statement.bindNull(4) else statement.bindLong(4, dismiss.toLong())
        statement.bindString(5, slot.link)
        statement.bindString(6, slot.imageLink)
        statement.bindLong(7, slot.displayedWidgetId.toLong())
        // The date list is flattened to one string by StringListConverter, the same conversion
        // used for photo image paths, and a null result is stored as NULL.
        val dates = StringListConverter.fromList(slot.date)
        if (dates == null) statement.bindNull(8) else statement.bindString(8, dates)
        statement.bindString(9, slot.recommendWidgetType)
        statement.bindString(10, slot.recommendWidgetFamily)
      }
      4 -> {
        val zalbeNiaData = entity as ZalbeNiaDbData
        statement.bindLong(1, zalbeNiaData.id.toLong())
        statement.bindString(2, zalbeNiaData.family)
        statement.bindString(3, zalbeNiaData.type)
        statement.bindString(4, zalbeNiaData.name)
        statement.bindLong(5, zalbeNiaData.selectedStyle.toLong())
        statement.bindLong(6, zalbeNiaData.repeatMode.toLong())
        statement.bindString(7, zalbeNiaData.title)
        statement.bindLong(8, zalbeNiaData.target.toLong())
        statement.bindLong(9, zalbeNiaData.signedDays.toLong())
        // These two fields are bound without toLong, so they are already Long values in the
        // entity.
        statement.bindLong(10, zalbeNiaData.signedTimeInMilliseconds)
        statement.bindLong(11, zalbeNiaData.nextResetTimeInMilliseconds)
      }
      16 -> {
        // WidgetEditState fills the WidgetStyleDBData columns by position. widgetId goes to id
        // (subject to nullif), dataId to widgetDataId, label to widgetType, the style ordinal to
        // background and colorRes to fontColor.
        val widgetStyleData = entity as WidgetEditState
        statement.bindLong(1, widgetStyleData.widgetId.toLong())
        statement.bindLong(2, widgetStyleData.dataId.toLong())
        statement.bindString(3, widgetStyleData.label)
        val backgroundOrdinal = widgetStyleData.style?.ordinal
        // A null style binds NULL. Otherwise its ordinal is stored, so the column holds a position
        // number rather than a name; for example, the third constant is stored as 2.
        if (backgroundOrdinal == null) statement.bindNull(4) else statement.bindLong(4, backgroundOrdinal.toLong())
        val fontColor = widgetStyleData.colorRes
        if (fontColor == null) statement.bindNull(5) else statement.bindLong(5, fontColor.toLong())
      }
      13 -> {
        val weatherData = entity as WeatherWidgetData
        statement.bindLong(1, weatherData.id.toLong())
        statement.bindString(2, weatherData.family)
        statement.bindString(3, weatherData.type)
        statement.bindString(4, weatherData.name)
        statement.bindLong(5, weatherData.updateTimeInMillis)
        statement.bindString(6, weatherData.data)
        statement.bindLong(7, weatherData.yesterdayWeatherCode.toLong())
        statement.bindLong(8, weatherData.yesterdayWeatherDay.toLong())
        statement.bindLong(9, weatherData.todayWeatherCode.toLong())
        statement.bindLong(10, weatherData.todayWeatherDay.toLong())
        // Both flags are stored as 1 or 0, in positions 11 and 12.
        statement.bindLong(11, if (weatherData.isCentigrade) 1L else 0L)
        statement.bindLong(12, if (weatherData.isDarkTheme) 1L else 0L)
        statement.bindString(13, weatherData.pattern)
      }
      8 -> {
        val systemInfo = entity as SystemInfoWidgetDbData
        statement.bindLong(1, systemInfo.id.toLong())
        statement.bindString(2, systemInfo.family)
        statement.bindString(3, systemInfo.type)
        statement.bindString(4, systemInfo.name)
        statement.bindLong(5, systemInfo.selectedStyle.toLong())
      }
      7 -> {
        val osData = entity as SystemInfoOSWidgetDbData
        statement.bindLong(1, osData.id.toLong())
        statement.bindString(2, osData.family)
        statement.bindString(3, osData.type)
        statement.bindString(4, osData.pattern)
        statement.bindString(5, osData.selectedOS)
      }
      14 -> {
        val appearance = entity as WidgetAppearance
        statement.bindString(1, appearance.widgetType)
        statement.bindLong(2, appearance.widgetDataId.toLong())
        // background and foreground are stored as JSON text produced by the two conversion
        // functions, so these columns hold strings rather than structured values.
        statement.bindString(3, toWidgetBackgroundAppearanceJson(appearance.background))
        statement.bindString(4, toWidgetForegroundAppearanceJson(appearance.foreground))
        val name = appearance.widgetName
        if (name == null) statement.bindNull(5) else statement.bindString(5, name)
      }
      5 -> {
        val standbyPresent = entity as StandbyPresentData
        statement.bindLong(1, standbyPresent.id.toLong())
        statement.bindLong(2, standbyPresent.widgetDataId.toLong())
        statement.bindString(3, standbyPresent.widgetType)
      }
      11 -> {
        val watermarkData = entity as WatermarkPhotoDBData
        statement.bindLong(1, watermarkData.id.toLong())
        statement.bindString(2, watermarkData.family)
        statement.bindString(3, watermarkData.type)
        statement.bindString(4, watermarkData.name)
        statement.bindString(5, watermarkData.imagePath)
        statement.bindString(6, watermarkData.iconImagePath)
      }
      // Word, sentence and subsidy rows share the same shape: an id subject to nullif and an
      // integer theme widened to a long.
      17 -> {
        val wordData = entity as WordWidgetDbData
        statement.bindLong(1, wordData.id.toLong())
        statement.bindLong(2, wordData.theme.toLong())
      }
      2 -> {
        val sentenceData = entity as SentenceWidgetDbData
        statement.bindLong(1, sentenceData.id.toLong())
        statement.bindLong(2, sentenceData.theme.toLong())
      }
      6 -> {
        val subsidyData = entity as SubsidyWidgetDbData
        statement.bindLong(1, subsidyData.id.toLong())
        statement.bindLong(2, subsidyData.theme.toLong())
      }
      9 -> {
        val timeData = entity as TimeWidgetData
        statement.bindLong(1, timeData.id.toLong())
        statement.bindString(2, timeData.family)
        statement.bindString(3, timeData.type)
        statement.bindString(4, timeData.name)
        statement.bindLong(5, timeData.style.toLong())
        statement.bindLong(6, timeData.textColor.toLong())
      }
      10 -> {
        val trendData = entity as TrendWidgetDbData
        statement.bindLong(1, trendData.id.toLong())
        statement.bindString(2, trendData.style)
        statement.bindString(3, trendData.dataSource)
      }
      12 -> {
        val wealthData = entity as WealthGodImageDbData
        statement.bindLong(1, wealthData.id.toLong())
        statement.bindString(2, wealthData.family)
        statement.bindString(3, wealthData.type)
        statement.bindString(4, wealthData.name)
        statement.bindLong(5, wealthData.selectedStyle.toLong())
      }
      18 -> {
        val uploadLog = entity as UploadLog
        statement.bindLong(1, uploadLog.id.toLong())
        val content = uploadLog.content
        if (content == null) statement.bindNull(2) else statement.bindString(2, content)
        val error = uploadLog.error
        if (error == null) statement.bindNull(3) else statement.bindString(3, error)
        val level = uploadLog.level
        if (level == null) statement.bindNull(4) else statement.bindString(4, level)
        val tag = uploadLog.tag
        if (tag == null) statement.bindNull(5) else statement.bindString(5, tag)
        // ts is widened to a long. Every other UploadLog column except the id is nullable and
        // binds NULL when absent.
        statement.bindLong(6, uploadLog.ts.toLong())
        val extras = uploadLog.extras
        if (extras == null) statement.bindNull(7) else statement.bindString(7, extras)
      }
      else -> {
        // Default branch for every tableIndex not matched above, so an adapter built with an
        // unexpected index still targets http_capture and expects an HttpCapture entity.
        val httpCapture = entity as HttpCapture
        val id = httpCapture.id
        // The capture id is a nullable string with no nullif in the query, so it is bound as-is
        // and a null id is inserted as NULL.
        if (id == null) statement.bindNull(1) else statement.bindString(1, id)
        statement.bindLong(2, httpCapture.requestTime)
        val url = httpCapture.url
        if (url == null) statement.bindNull(3) else statement.bindString(3, url)
        val host = httpCapture.host
        if (host == null) statement.bindNull(4) else statement.bindString(4, host)
        val path = httpCapture.path
        if (path == null) statement.bindNull(5) else statement.bindString(5, path)
        val method = httpCapture.method
        if (method == null) statement.bindNull(6) else statement.bindString(6, method)
        val reqHeader = httpCapture.requestHeader
        if (reqHeader == null) statement.bindNull(7) else statement.bindString(7, reqHeader)
        val respHeader = httpCapture.responseHeader
        if (respHeader == null) statement.bindNull(8) else statement.bindString(8, respHeader)
        val reqType = httpCapture.requestContentType
        if (reqType == null) statement.bindNull(9) else statement.bindString(9, reqType)
        val respType = httpCapture.responseContentType
        if (respType == null) statement.bindNull(10) else statement.bindString(10, respType)
        // statusCode is widened to a long. requestTime, duration and the two content lengths are
        // bound directly as longs with no null handling, so they are always written as numbers.
        statement.bindLong(11, httpCapture.statusCode.toLong())
        val message = httpCapture.message
        if (message == null) statement.bindNull(12) else statement.bindString(12, message)
        statement.bindLong(13, httpCapture.duration)
        statement.bindLong(14, httpCapture.requestContentLength)
        statement.bindLong(15, httpCapture.responseContentLength)
        val respBody = httpCapture.responseBody
        if (respBody == null) statement.bindNull(16) else statement.bindString(16, respBody)
        val reqBody = httpCapture.requestBody
        if (reqBody == null) statement.bindNull(17) else statement.bindString(17, reqBody)
        val error = httpCapture.error
        if (error == null) statement.bindNull(18) else statement.bindString(18, error)
      }
    }
  }
}
