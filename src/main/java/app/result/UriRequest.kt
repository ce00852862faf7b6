package app.result

import android.content.Context
import android.net.Uri

/**
 * A request to open [uri] from [context], with extra params keyed by name that a handler may read
 * or append to the uri.
 */
class UriRequest(val context: Context, val uri: Uri) {

    val params = HashMap<String, Any>()

    /** Stores [value] under [key], replacing an earlier value of that key. */
    fun addParam(value: Any, key: String) {
        params[key] = value
    }
}
