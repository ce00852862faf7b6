package logging

import android.util.Log

/**
 * Info-level log whose message a function builds; a null tag logs under the default tag.
 */
object LogRich {
    private const val TAG = "Box"

    @JvmStatic
    fun i(tag: String?, message: () -> Any?) {
        Log.i(tag ?: TAG, message().toString())
    }
}
