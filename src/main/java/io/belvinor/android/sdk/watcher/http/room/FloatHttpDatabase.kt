/*
 * Declares a Room database holding HttpCapture rows at schema version 2, and hands out a single
 * RxHttpCaptureTable built around its DAO.
 */
package io.belvinor.android.sdk.watcher.http.room

import androidx.room.Database
import androidx.room.RoomDatabase
import app.http.room.HttpCaptureDao
import httproom.RxHttpCaptureTable
import io.belvinor.android.sdk.watcher.http.domain.HttpCapture

@Database(
  entities = [HttpCapture::class],
  version = 2,
  exportSchema = false
)
internal abstract class FloatHttpDatabase : RoomDatabase() {

  companion object {
    @JvmField
    var instance: FloatHttpDatabase? = null
  }

  /**
   * Builds the wrapper from this database's DAO on the first call only. Later calls return the
   * existing wrapper, even from another database object, because the check is on the wrapper's own
   * static field.
   */
  fun getCaptureTable(): RxHttpCaptureTable {
    val dao = httpCaptureDao()
    // The table wrapper is created once and shared
    if (RxHttpCaptureTable.instance == null) {
      RxHttpCaptureTable.instance = RxHttpCaptureTable(dao)
    }
    return RxHttpCaptureTable.instance as RxHttpCaptureTable
  }

  abstract fun httpCaptureDao(): HttpCaptureDao
}
