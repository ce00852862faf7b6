/*
 * Pins home-screen shortcuts for a batch of theme icon items, one item at a time, tied to an
 * activity's lifecycle. installShortcuts stores the batch and its callback, then pins the first
 * item, and each later ON_RESUME of the activity pins the next. pendingJobs and counter are shared
 * state guarded by locking on pendingJobs. The pinning work runs on an IO coroutine scope, and
 * onFinish is posted to the main thread once the last item has been handled.
 */
package io.belvinor.android.box.util.shortcut

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.util.Base64
import androidx.annotation.RequiresApi
import androidx.annotation.WorkerThread
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.sentry.AppContextHolder
import com.bumptech.glide.Glide
import app.util2.ResourceHelper
import app.explore3.ImageUtils
import image.loadBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rom.RomUtils
import app.theme2.ThemeInstallIconItem
import java.util.UUID

@RequiresApi(25)
class ShortcutIconCreator(lifecycleOwner: FragmentActivity,
                          val context: Context) : LifecycleObserver {

    val pendingJobs = arrayListOf<ThemeInstallIconItem>()
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Index of the next item in pendingJobs to pin; it is reset to 0 whenever a batch ends or a
     * new one starts.
     */
    var counter = 0
    var iconCache: () -> Unit = {}
    var onFinish: () -> Any? = {}

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        ResourceHelper.logWithTag(tag = null) { "shortcut creator resumed" }
        if (pendingJobs.isEmpty()) return
        // Each resume pins the next pending shortcut
        scope.launch {
            val (item, last) = synchronized(pendingJobs) {
                // If counter is past the end of the list, for example after the list was cleared,
                // the coroutine ends without pinning anything.
                val next = pendingJobs.getOrNull(counter) ?: return@launch
                counter++
                // After the last item is taken, the list and counter reset so a new batch starts at
                // index 0.
                val isLast = counter >= pendingJobs.size
                if (isLast) {
                    pendingJobs.clear()
                    counter = 0
                }
                // With 3 items, successive resumes take indexes 0, 1 and 2; on the third, counter
                // becomes 3, which is >= 3, so the batch is cleared and last is true.
                next to isLast
            }
            createShortcut(context, item)
            if (last) {
                // onFinish runs only after createShortcut has returned for the final item.
                launch(Dispatchers.Main) { onFinish() }
            }
        }
    }

    /** Queues [apps] as a new batch and pins the first now; each later resume pins the next, [onFinish] runs after the last. */
    fun installShortcuts(apps: List<*>, onFinish: () -> Any?) {
        this.onFinish = onFinish
        synchronized(pendingJobs) {
            pendingJobs.clear()
            counter = 0
            pendingJobs.addAll(apps.filterIsInstance<ThemeInstallIconItem>())
        }
        // An empty batch calls onFinish right away on the caller's thread; otherwise onResume is
        // called directly to pin the first item without waiting for a resume.
        if (pendingJobs.isEmpty()) onFinish() else onResume()
    }

    @WorkerThread
    suspend fun createShortcut(context: Context, item: ThemeInstallIconItem) {
        // Items with no package, or whose package has no launch intent, are skipped silently but
        // still count as taken from the batch.
        val packageName = item.application?.appPackage ?: return
        val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName) ?: return

        // Without an image url the icon comes as base64 data
        val icon = if (item.imageFilePath.isEmpty()) Base64.decode(item.base64Image, Base64.DEFAULT)
                else ImageUtils.imageSource(4, item.imageFilePath, 0.2f)

        val request = Glide.with(AppContextHolder.instance.getContext())
                .asBitmap()
                .load(icon!!)
        val bitmap = request.loadBitmap()
                .run { ImageUtils.processBitmap(this, 800) }

        val shortTitle = item.name
        ResourceHelper.logWithTag(tag = null) { "create shortcut for $shortTitle" }
        val wrappedIcon = IconCompat.createWithBitmap(bitmap)
        // A random id makes each pin a distinct shortcut, even when the same app is pinned again.
        val shortCut = ShortcutInfoCompat.Builder(context, UUID.randomUUID().toString())
                .setShortLabel(shortTitle)
                .setLongLabel(shortTitle)
                .also {
                    if (!RomUtils.isRestrictedRom()) {
                        it.setActivity(ComponentName(context, IconNUllActivity::class.java))
                    }
                }
                .setIcon(wrappedIcon)
                .setIntent(launchIntent)
                .build()

        // The launcher fires this PendingIntent's sender only after the user confirms the pin;
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and above.
        val callbackIntent = ShortcutManagerCompat.createShortcutResultIntent(context, shortCut)
        val successCallback = PendingIntent.getBroadcast(context, 0, callbackIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        ShortcutManagerCompat.requestPinShortcut(context, shortCut,
                successCallback.intentSender)
    }
}
