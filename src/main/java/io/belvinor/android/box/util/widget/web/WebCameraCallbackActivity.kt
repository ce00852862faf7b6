/*
 * Relays a camera capture back to a WebView file chooser through the static filePathCallback.
 * onCreate asks for camera permission through DialogHelper with an ActionDispatcher. When a result
 * arrives, the callback gets either cameraImageUri or an empty array, and the activity finishes.
 * cameraImageUri has to be set before the result comes back, and onDestroy clears the shared
 * callback.
 */
package io.belvinor.android.box.util.widget.web

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.webkit.ValueCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.EnvironmentCompat
import app.subsidy.widget.ActionDispatcher
import app.ui.helpers2.DialogHelper
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WebCameraCallbackActivity : AppCompatActivity() {
    val isAndroidQOrLater: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    var cameraImageUri: Uri? = null

    /**
     * Builds a File in the app-specific external Pictures directory, named by the local time to
     * the second with no extension, so two calls in the same second give the same name. The file
     * itself is not created. It returns null when that directory is unavailable or its storage
     * state is not mounted.
     */
    fun createImageFile(): File? {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
            .format(Date())
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: return null
        if (!storageDir.exists()) {
            storageDir.mkdir()
        }
        val image = File(storageDir, timeStamp)
        if (Environment.MEDIA_MOUNTED == EnvironmentCompat.getStorageState(image)) {
            return image
        }
        return null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With no pending capture URI, the callback is not answered and the activity stays open.
        val uri = cameraImageUri ?: return
        // The captured image is delivered only for an OK result
        val resultUri = if (resultCode == RESULT_OK) {
            uri
        } else {
            null
        }
        // A cancelled or failed capture still answers the callback, with an empty array, so the
        // chooser gets a reply either way.
        resultUri?.let { filePathCallback?.onReceiveValue(arrayOf(it)) } ?: filePathCallback?.onReceiveValue(
            arrayOf()
        )
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DialogHelper.requestCameraPermission(this, ActionDispatcher(this, 21))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback is static, so clearing it keeps the reference from outliving this activity.
        filePathCallback = null
    }

    companion object {
        /**
         * Exposed as a plain static field so Java callers can set it directly.
         */
        @JvmField
        var filePathCallback: ValueCallback<Array<Uri>>? = null
    }
}
