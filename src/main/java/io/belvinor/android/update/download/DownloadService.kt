/*
 * A started service that downloads an APK from the URL extra into the file extra, then opens the
 * package installer on success. It stops itself after success, after an error, or at once when
 * either extra is missing. In the missing-extra case it first reports an ActivityInfo2 error with
 * code 6.
 */
package io.belvinor.android.update.download

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.content.FileProvider
import failure.ActivityInfo2
import state.IslandViewState
import updater.ApkDownloader
import java.io.File

class DownloadService : Service() {

  override fun onCreate() {
    super.onCreate()
    IslandViewState.fail()
  }

  final override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    // A null intent yields nulls for both values, so it takes the error branch.
    val apkFile = intent?.getSerializableExtra("extra_apk_file") as? File
    val apkUrl = intent?.getStringExtra("extra_download_url")
    if (apkFile != null && !apkUrl.isNullOrEmpty()) {
      ApkDownloader.download(
          apkFile = apkFile,
          apkUrl = apkUrl,
          progressListener = {
          },
          onSuccess = { apk ->
            // The downloaded APK goes to the package installer through the update's own provider.
            val uri = FileProvider.getUriForFile(this, "$packageName.update.fileprovider", apk)
            startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION))
            stopSelf()
          },
          onError = {
            stopSelf()
          }
      )
    } else {
      ApkDownloader.dispatchError(ActivityInfo2(6, null))
      // Stops only if no newer start request has arrived. The download callbacks call stopSelf()
      // with no start ID, which stops the service regardless.
      stopSelf(startId)
    }
    // Returns whatever restart mode the base Service picks.
    return super.onStartCommand(intent, flags, startId)
  }

  final override fun onBind(intent: Intent?): IBinder? = null
}
