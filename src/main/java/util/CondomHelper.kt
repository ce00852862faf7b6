package util

import android.content.Context
import android.util.Log
import com.rennotix.condom.CondomContext

/**
 * Wraps a context in Condom's guarded context before it is handed to an outside SDK, so the SDK
 * runs in the sandbox (the start-up code wraps Sentry, the tracking SDKs and the log uploader).
 */
object CondomHelper {
  @JvmStatic
  fun wrapWithCondom(context: Context, tag: String, debug: Boolean): CondomContext {
    // The tag names the SDK in the debug line only.
    if (debug) Log.d("Condom", "wrap context for $tag")
    return CondomContext(context)
  }
}
