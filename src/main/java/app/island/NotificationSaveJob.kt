/*
 * Saves one posted notification as a database row and then trims the table. Both icons are
 * compressed to JPEG bytes and the row is inserted. The PendingIntent is then kept in
 * ZenteNixConfig.cache under the returned row id, and after a 200 ms pause the oldest rows by
 * getAll order are deleted until at most 200 remain.
 */
package app.island

import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import app.ui.helpers2.DialogHelper
import app.db.migration.WidgetRepository
import app.widget.data.NotificationDbData
import io.belvinor.android.box.data.NotificationData
import io.belvinor.android.box.service.NotificationMusicListenerService
import kotlinx.coroutines.delay
import java.io.ByteArrayOutputStream

class NotificationSaveJob(
    private val notification: NotificationData,
    private val service: NotificationMusicListenerService
) {
    suspend fun run() {
        val baos = ByteArrayOutputStream()
        notification.largeIcon?.loadDrawable(service)?.let { drawable ->
            drawable.toBitmap().compress(Bitmap.CompressFormat.JPEG, 100, baos)
        }
        // With no large icon, or a null drawable, the stream stays empty and an empty array is
        // stored, not null.
        val byteArray = baos.toByteArray()

        val baos1 = ByteArrayOutputStream()
        // Failures here are caught, so smallIcon becomes null on an error but an empty array when
        // there is simply no icon.
        val smallByteArray = runCatching {
            notification.smallIcon?.loadDrawable(service)?.let { drawable ->
                drawable.toBitmap().compress(Bitmap.CompressFormat.JPEG, 100, baos1)
            }
            baos1.toByteArray()
        }.getOrNull()

        val dbHelper = WidgetRepository.getInstance().db
        val dao = dbHelper.notificationDao()

        val widgetEntry = NotificationDbData()
        widgetEntry.apply {
            title = notification.title
            content = notification.content
            notifyId = notification.id
            packageName = notification.packageName
            smallIcon = smallByteArray
            largeIcon = byteArray
            date = System.currentTimeMillis()
        }
        val notificationId = dao.insert(widgetEntry)

        // 按记录 id 存储 PendingIntent
        notification.pendingIntent?.let {
            // The intent is not part of the row, so it can be found again only through this row
            // id.
            ZenteNixConfig.cache[notificationId] = it
        }

        delay(200)

        // 清理多余通知（只保留200条）
        val db = WidgetRepository.getInstance().db
        runCatching {
            val allNotis = db.notificationDao().getAll()
            // Example: with 203 rows, toDelete starts at 3, and the first three rows in getAll's
            // order are deleted.
            if (allNotis.size > 200) {
                var toDelete = allNotis.size - 200
                allNotis.forEach { noti ->
                    if (toDelete > 0) {
                        db.notificationDao().delete(noti)
                        toDelete--
                    }
                }
            }
        }
    }
}
