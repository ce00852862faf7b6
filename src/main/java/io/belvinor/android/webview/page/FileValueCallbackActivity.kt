package io.belvinor.android.webview.page

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import com.safedk.android.utils.Logger

/**
 * Opens a document picker and hands its result to the pending WebView file chooser callback.
 */
class FileValueCallbackActivity : AppCompatActivity() {

    /**
     * One callback is shared by the whole process, so only one file chooser can be pending at a
     * time.
     */
    companion object {
        @JvmField
        var filePathCallback: ValueCallback<Array<Uri>>? = null

        @JvmStatic
        fun ComponentActivity.startActivityForResultSafely(intent: Intent?, requestCode: Int) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V")
            // A missing intent does nothing, and onCreate then leaves the activity open with no
            // result.
            intent ?: return
            startActivityForResult(intent, requestCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        val contentResolver = applicationContext.contentResolver
        intent?.data?.let {
            // Keeps the granted access to the picked document beyond this activity's lifetime.
            contentResolver.takePersistableUriPermission(
                it,
                (intent?.flags ?: 0) and
                    (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            )
        }

        // parseResult gives null on cancel, which still tells the WebView the chooser is finished.
        filePathCallback?.onReceiveValue(
            WebChromeClient.FileChooserParams.parseResult(resultCode, intent)
        )
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity keeps waiting for the picker that is already open.
        if (savedInstanceState != null) return
        intent.getParcelableExtra<Intent>("data")?.let {
            try {
                // Forces the document picker so that the persistable permission above can be
                // granted.
                it.action = Intent.ACTION_OPEN_DOCUMENT
                // The request code is only echoed back, so any non-negative 16-bit int works.
                startActivityForResultSafely(it, it.hashCode() and 0xFFFF)
            } catch (e: Exception) {
                filePathCallback?.onReceiveValue(null)
                finish()
            }
        } ?: run {
            filePathCallback?.onReceiveValue(null)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the callback so that a later chooser cannot receive a stale one.
        if (!isChangingConfigurations) filePathCallback = null
    }
}
