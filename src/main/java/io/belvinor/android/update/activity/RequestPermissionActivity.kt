/*
 * Sends the user to the system screen that lets this app install unknown apps. When the user
 * returns and permission is granted, it hands the APK file from its own intent extra to the
 * package installer. If the settings screen cannot be opened, it shows a dialog instead. Every
 * path ends by finishing the activity, and the class needs API 26.
 */
package io.belvinor.android.update.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.safedk.android.utils.Logger
import io.belvinor.android.box.R
import io.belvinor.android.update.download.DownloadService
import java.io.File

@RequiresApi(Build.VERSION_CODES.O)
class RequestPermissionActivity : AppCompatActivity() {

  companion object {

    /**
     * Tags the settings round trip so that onActivityResult can tell its result apart from any
     * others.
     */
    private const val requestCode = 233
    const val noFlags = 0

    /**
     * Logs the call first. It silently skips a null intent; any other intent is forwarded
     * unchanged with the caller's request code.
     */
    fun ComponentActivity.startActivityForResultWrapped(intent: Intent?, requestCode: Int) {
      Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V")
      if (intent == null) {
        return
      }
      startActivityForResult(intent, requestCode)
    }
  }

  /**
   * Read from the launching intent, and false when the extra is absent.
   */
  private val isForceUpdate: Boolean
    get() = intent.getBooleanExtra("key_is_force_update", false)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
    intent.data = Uri.parse("package:$packageName")
    try {
      startActivityForResultWrapped(intent, requestCode)
    } catch (e: ActivityNotFoundException) {
      val okText = getString(R.string.update_go)
      // Both the button and the dismiss listener call finish, so the activity closes however the
      // dialog goes away.
      AlertDialog.Builder(this)
          .setMessage("\u6253\u5f00\u300c\u5b89\u88c5\u5916\u90e8\u6765\u6e90\u5e94\u7528\u300d\u6743\u9650\u9875\u5931\u8d25\uff0c\u8bf7\u524d\u5f80\u5e94\u7528\u5546\u5e97\u66f4\u65b0")
          .setPositiveButton(okText) { _, _ ->
            finish()
          }
          .setOnDismissListener {
            finish()
          }
          .show()
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    isForceUpdate
    // The installer is launched only when all three checks hold. A matching request code with a
    // non-OK result, or with permission still denied, falls through to finish.
    if (requestCode == RequestPermissionActivity.requestCode
        && resultCode == RESULT_OK
        && packageManager.canRequestPackageInstalls()) {
      // The safe cast gives null when the extra is missing or is not a File; then nothing is
      // installed.
      val apk = intent.getSerializableExtra("key_apk_file") as? File
      if (apk != null) {
        // Stops the download service before launching the installer.
        stopService(Intent(this, DownloadService::class.java))
        // The APK goes to the package installer through the update's own provider.
        val uri = FileProvider.getUriForFile(this, "$packageName.update.fileprovider", apk)
        // NEW_TASK starts the installer in its own task. The read-grant flag lets it open the
        // content URI from the provider.
        startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION))
      }
    }
    // Reached on every outcome, so the activity never outlives the settings round trip.
    finish()
  }
}
