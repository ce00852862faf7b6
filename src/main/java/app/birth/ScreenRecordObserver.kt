/*
 * Watches a content URI for changes on a dedicated background thread: start2 creates and starts
 * that thread, wraps its looper in a handler for the observer, and registers it; stop unregisters
 * and ends the thread. stop must follow start2, since both lateinit fields are only set there.
 */
package app.birth

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.DeadSystemException
import android.os.Handler
import android.os.HandlerThread

public class ScreenRecordObserver(
    val context: Context,
    val queryUri: Uri,
    val track: (Any?) -> Any?
) {

    lateinit var handlerThread: HandlerThread

    lateinit var contentObserver: UriChangeObserver

    fun start2() {
        handlerThread = HandlerThread("ScreenRecord_Observer")
        handlerThread.start()
        val handler = Handler(handlerThread.looper)
        contentObserver = UriChangeObserver(handler, this)
        try {
            val contentResolver: ContentResolver = context.contentResolver
            contentResolver.registerContentObserver(
                queryUri,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q,
                contentObserver
            )
        } catch (e: Exception) {
            if (!(e is DeadSystemException)) {
                throw e
            }
            return
        }
    }

    fun stop() {
        context.contentResolver.unregisterContentObserver(contentObserver)
        handlerThread.quitSafely()
    }


}
