package common

import android.content.Context
import android.webkit.CookieManager
import android.webkit.ValueCallback

/**
 * The web cookie store of the app's pages (ClearCacheAction's "clear all"): [clearCookies] removes
 * every cookie the app's web views keep and writes the empty store to disk; [callback], when
 * given, learns whether any cookie was removed.
 */
object AppBackupController {
    @JvmStatic
    fun clearCookies(context: Context, callback: ValueCallback<Boolean>?) {
        val cookies = CookieManager.getInstance()
        cookies.removeAllCookies(callback)
        cookies.flush()
    }
}
