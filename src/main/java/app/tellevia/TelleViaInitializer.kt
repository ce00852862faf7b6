/*
 * Sets up the HTTP watcher, but only in debuggable builds. It stores the app context and a Handler
 * in CharGenerator, enables ConfigKeys, builds the Room database, and registers the NetworkPage
 * interceptor. It then clears capture records older than 30 minutes on the io scheduler and queues
 * a shortcut view. Finally it broadcasts "intent_notify_cell" and sets started.
 */
package app.tellevia

import android.app.Application
import android.content.Intent
import android.os.Handler
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.room.Room
import app.callback2.AppUtils
import app.callback2.getFloatHttpDatabase
import app.capture.CaptureCutoffTask
import app.http.interceptor.ConfigKeys
import app.http.ui.NetworkPage
import app.logging.CharGenerator
import app.plugin.InterceptorRegistry
import toolkit.ScreenMetrics
import io.belvinor.android.box.R
import io.belvinor.android.sdk.watcher.core.view.FloatShortcutView
import io.belvinor.android.sdk.watcher.http.room.FloatHttpDatabase
import java.util.concurrent.TimeUnit
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

object TelleViaInitializer {

    /**
     * This becomes true only after a full run; it stays false in non-debuggable builds.
     */
    @JvmField
    var started: Boolean = false

    @JvmStatic
    fun start(app: Application) {
        // Reading: the http watcher (float window, capture db) is the debug build's tool, as withDebug's capture.
        if (!ScreenMetrics.isDebuggable()) {
            return
        }

        CharGenerator.ctx = app.applicationContext
        // A no-argument Handler binds to the calling thread's Looper, so start must be called on a
        // thread that has one.
        CharGenerator.backgroundHandler = Handler()
        val keys = InterceptorRegistry.interceptors

        ConfigKeys.enabled = true
        val http = ConfigKeys.secondaryKey.value as NetworkPage
        http.context = CharGenerator.ctx
        // If the schema version changes and no migration is given, Room drops and recreates the
        // tables, and captured records are lost.
        FloatHttpDatabase.instance = Room.databaseBuilder(
            CharGenerator.ctx.applicationContext,
            FloatHttpDatabase::class.java,
            "if_watcher_http.db"
        )
            .fallbackToDestructiveMigration()
            .build()
        // This check keeps repeated start calls from registering the same interceptor twice.
        if (keys.contains(http).not()) {
            keys.add(http)
        }
        // The cutoff is the current time minus 1,800,000 ms. The database is built above, before
        // this task reads its capture table.
        val task = Completable.fromAction(CaptureCutoffTask(AppUtils.getFloatHttpDatabase().getCaptureTable(), System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(30)))
        // This runs as fire-and-forget on the io scheduler; start does not wait for it.
        task.subscribeOn(Schedulers.io()).subscribe()

        val view = FloatShortcutView(app, null, 0)
        // The layout is inflated with the FloatShortcutView as its root.
        View.inflate(app, R.layout.layout_shortcut, view)
        val shortcuts = InterceptorRegistry.pending
        if (shortcuts.contains(view).not()) {
            shortcuts.add(view)
        }
        LocalBroadcastManager.getInstance(CharGenerator.ctx).sendBroadcast(Intent("intent_notify_cell"))
        started = true

    }

}
