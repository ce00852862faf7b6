package app.common

import android.util.Log

/**
 * The debug log as the music-session updaters call it (MediaMetadataReporter, ZenteNixMusicUpdater): a tag (null for the
 * default) and a function that gives the message; the function is called and what it returns is logged, as the
 * ResourceHelper log bags do.
 */
object CoroutineHelper {
    private const val TAG = "Box"

    private fun print(tag: String?, message: Function0<*>) {
        Log.println(Log.DEBUG, tag ?: TAG, message.invoke().toString())
    }

    @JvmStatic
    fun post(message: Function0<*>) = print(null, message)

    @JvmStatic
    fun launch(tag: String?, message: Function0<*>) = print(tag, message)
}
