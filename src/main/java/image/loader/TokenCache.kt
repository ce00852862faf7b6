package image.loader

import android.content.Context
import android.content.SharedPreferences
import http.TokenSource
import java.io.File

/**
 * The auth tokens of one api client: kept in memory by header name and persisted in the client's
 * own shared preferences, from which they are loaded when the cache is made.
 */
class TokenCache(context: Context, cfg: TokenSource) {
    val tokenHeader: String = cfg.accessKey
    val refreshHeader: String = cfg.refreshKey
    private val prefsName = "http_token_" + cfg.clientKey
    val prefs: SharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    /** The file the preferences are written to. */
    val file = File(File(context.applicationInfo.dataDir, "shared_prefs"), "$prefsName.xml")

    val tokenMap: MutableMap<String, String> = mutableMapOf<String, String>().apply {
        prefs.getString(tokenHeader, null)?.let { put(tokenHeader, it) }
        prefs.getString(refreshHeader, null)?.let { put(refreshHeader, it) }
    }
}
