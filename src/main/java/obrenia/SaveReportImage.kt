/*
 * Captures a rendered summary card as a PNG, writes it on an IO thread and registers the file with
 * the media library. A loading dialog stays up throughout, and a toast reports success or failure.
 */
package obrenia

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import androidx.core.view.drawToBitmap
import app.sentry.AppContextHolder
import app.explore3.DialogFactory
import app.explore3.ImageHelper
import app.ui.helpers2.DialogHelper
import io.belvinor.android.box.ui.obrenia.ObreNiaCardView
import resources.ResourceHelper
import toast.ToastUtils
import tracking.EventTracker
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File

/** 把年度总结卡片保存为图片并通知媒体库 */
suspend fun saveAnnualReport(context: Context, cardView: ObreNiaCardView) {
    // The save attempt is tracked before any work, so it is counted even when saving fails.
    EventTracker.track(2, "save_annual_report") {}
    val dialog = DialogFactory.showLoadingDialog(context, 7, null)
    try {
        val bitmap = cardView.drawToBitmap()
        val saveTask = Observable.fromCallable {
            File(ImageHelper.saveBitmap(bitmap, ImageHelper.createOutputFile("png", false), 100))
        }.subscribeOn(Schedulers.io())
        // A null result throws at the !!, which the catch below turns into the failure toast like
        // any other error.
        val file = DialogHelper.awaitResult(saveTask, 1)!!
        // From Q upward the scan request is sent as a broadcast. Older versions call
        // MediaScannerConnection directly with the absolute path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val intent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
                .setData(Uri.fromFile(file))
            AppContextHolder.context.sendBroadcast(intent)
        } else {
            MediaScannerConnection.scanFile(AppContextHolder.context, arrayOf(file.absolutePath), null, null)
        }
        ToastUtils.show(context.getString(2131887769, file.parent))
        ResourceHelper.log(null) { "annual report saved: ${file.absolutePath}" }
    } catch (e: Throwable) {
        ToastUtils.show(2131887768)
        ResourceHelper.logError(1, e) { "save annual report failed" }
    } finally {
        // Runs on success and failure alike, so the loading dialog is always dismissed.
        DialogFactory.dismissDialog(dialog)
    }
}
