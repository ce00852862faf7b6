package app.explore3

import android.app.Activity
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.view.KeyEvent
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import androidx.core.graphics.drawable.DrawableCompat
import app.sentry.AppContextHolder
import com.luck.picture.lib.engine.ImageEngine
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.security.MessageDigest
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Device, context and system helpers shared by the screens and widgets. */
object DeviceUtils {

    /** The image engine handed to PictureSelector when a gallery is opened. */
    @JvmField
    val lock: ImageEngine = GlideEngine

    @JvmField
    val imageEngine: ImageEngine = GlideEngine

    /** Install channel, read by the request headers; filled in on first use. */
    @JvmField
    var market: String? = null

    @JvmField
    var channel: String? = null

    private var cachedDeviceName: String? = null

    @JvmField
    var torchOn: Boolean = false

    @JvmField
    var cameraManager: CameraManager? = null

    /** Set once the MIUI prompt has been handled. */
    @JvmField
    var isMiui: Boolean = false

    @JvmField
    var mediaPlayer: MediaPlayer? = null

    @JvmStatic
    val deviceProduct: String
        get() = Build.BRAND.lowercase(Locale.getDefault())

    @JvmStatic
    fun getCachedDeviceName(): String? = cachedDeviceName

    @JvmStatic
    fun setCachedDeviceName(name: String?) {
        cachedDeviceName = name
    }

    @JvmStatic
    fun setMiuiChecked(checked: Boolean) {
        isMiui = checked
    }

    /** Disposes disposable when owner's lifecycle reaches ON_DESTROY (at once if it already has). */
    @JvmStatic
    fun bindToActivityLifecycle(disposable: Disposable, owner: LifecycleOwner) = disposable.bindToLifecycle(owner.lifecycle)

    /** Disposes disposable when lifecycle reaches ON_DESTROY (at once if it already has). */
    @JvmStatic
    fun bindToLifecycle(disposable: Disposable, lifecycle: Lifecycle) = disposable.bindToLifecycle(lifecycle)

    /** Walks the ContextWrapper chain down to the activity, or returns the context itself when there is none. */
    @JvmStatic
    fun unwrap(context: Context?): Context? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return current ?: context
    }

    /**
     * A request bound to [context]: its results come on the main thread, and it is disposed when
     * the lifecycle owner behind the context (an activity) is destroyed. A context with no owner
     * only moves the results to the main thread.
     */
    @JvmStatic
    fun <T> composeWithContext(source: Observable<T>, context: Context): Observable<T> {
        val onMain = source.observeOn(Schedulers.from(ContextCompat.getMainExecutor(context)))
        val owner = unwrap(context) as? LifecycleOwner ?: return onMain
        val destroyed = Observable.create<Unit> { emitter ->
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) emitter.onNext(Unit)
            }
            // Lifecycle observers are added and removed on the main thread only.
            val main = ContextCompat.getMainExecutor(context)
            main.execute {
                if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) emitter.onNext(Unit)
                else owner.lifecycle.addObserver(observer)
            }
            emitter.setCancellable { main.execute { owner.lifecycle.removeObserver(observer) } }
        }
        return onMain.takeUntil(destroyed)
    }

    @JvmStatic
    fun getActivity(context: Context?): Activity? = unwrap(context) as? Activity

    @JvmStatic
    fun activity(context: Context?): Activity = getActivity(context) as Activity

    @JvmStatic
    fun compatActivity(context: Context?): AppCompatActivity = getActivity(context) as AppCompatActivity

    @JvmStatic
    fun finishActivity(context: Context?) {
        val activity = getActivity(context) ?: return
        if (!activity.isFinishing) activity.finish()
    }

    /** Where the system offers no page for a feature, opens the app's own settings page instead. */
    @JvmStatic
    fun launchFallback(context: Context) = ActivityLauncher.openAppSettings(context)

    @JvmStatic
    fun isKeyboardShown(activity: Activity): Boolean {
        val root = activity.window.decorView
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        // A keyboard takes more than a quarter of the screen height.
        return root.height - visible.bottom > root.height / 4
    }

    /** android.os.SystemProperties.get through reflection; null when unset or unreadable. */
    @JvmStatic
    fun getSystemProperty(key: String): String? {
        return try {
            val clazz = Class.forName("android.os.SystemProperties")
            val value = clazz.getMethod("get", String::class.java).invoke(null, key) as String?
            value?.takeIf { it.isNotEmpty() }
        } catch (e: Throwable) {
            null
        }
    }

    @JvmStatic
    fun isMiuiUi(): Boolean = !getSystemProperty("ro.miui.ui.version.name").isNullOrEmpty()

    @JvmStatic
    fun isHyperOS(): Boolean = !getSystemProperty("ro.mi.os.version.name").isNullOrEmpty()

    @JvmStatic
    fun isOppoDevice(): Boolean = Build.MANUFACTURER.equals("oppo", ignoreCase = true) ||
            Build.BRAND.equals("oppo", ignoreCase = true)

    @JvmStatic
    fun isHonor(): Boolean = Build.BRAND.equals("honor", ignoreCase = true)

    @JvmStatic
    fun isVivo(): Boolean = Build.MANUFACTURER.equals("vivo", ignoreCase = true) ||
            Build.BRAND.equals("vivo", ignoreCase = true)

    @JvmStatic
    fun getDeviceName(): String = Build.MANUFACTURER.lowercase(Locale.getDefault())

    @JvmStatic
    fun getMarketName(): String = getSystemProperty("ro.product.marketname") ?: Build.MODEL

    @JvmStatic
    fun getSocModel(): String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Build.SOC_MODEL else Build.HARDWARE

    @JvmStatic
    fun readSocName(): String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Build.SOC_MODEL.takeIf { it.isNotEmpty() && it != Build.UNKNOWN } else null

    /** The "Hardware" line of /proc/cpuinfo. */
    @JvmStatic
    fun readHardwareName(): String? = readCpuInfoField("Hardware")

    @JvmStatic
    fun readCpuName(): String = readCpuInfoField("Hardware") ?: readCpuInfoField("model name") ?: ""

    @JvmStatic
    fun getCpuHardware(): String = Build.HARDWARE

    private fun readCpuInfoField(name: String): String? {
        return try {
            File("/proc/cpuinfo").readLines()
                .firstOrNull { it.substringBefore(':').trim().equals(name, ignoreCase = true) }
                ?.substringAfter(':')?.trim()?.takeIf { it.isNotEmpty() }
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun readInt(path: String): Int = File(path).readText().trim().toInt()

    @JvmStatic
    fun getCountryCode(): String = Locale.getDefault().country

    @JvmStatic
    fun getSimCountryCode(): String {
        val manager = AppContextHolder.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        return manager?.simCountryIso.orEmpty()
    }

    @JvmStatic
    fun getSimOperatorName(context: Context): String {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        return manager?.simOperatorName.orEmpty()
    }

    @JvmStatic
    fun isMobileDataEnabled(context: Context): Boolean {
        return try {
            val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            manager.isDataEnabled
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun isWifiOrCellularConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    }

    @JvmStatic
    fun getTodayStartMillis(): Long {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /** The given time cut down to the start of its day. */
    @JvmStatic
    fun getDateOfDay(millis: Long): Date {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.time
    }

    /** [start of this year, now] in milliseconds. */
    @JvmStatic
    fun getThisYearRange(): LongArray {
        val calendar = Calendar.getInstance()
        val now = calendar.timeInMillis
        calendar.set(calendar.get(Calendar.YEAR), Calendar.JANUARY, 1, 0, 0, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return longArrayOf(calendar.timeInMillis, now)
    }

    private fun traffic(networkType: Int, start: Long, end: Long): Long {
        return try {
            val manager = AppContextHolder.context.getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager
            val bucket = manager.querySummaryForDevice(networkType, null, start, end)
            bucket.rxBytes + bucket.txBytes
        } catch (e: Exception) {
            0L
        }
    }

    @JvmStatic
    fun getMobileTraffic(start: Long, end: Long): Long = traffic(ConnectivityManager.TYPE_MOBILE, start, end)

    @JvmStatic
    fun getWifiTraffic(start: Long, end: Long): Long = traffic(ConnectivityManager.TYPE_WIFI, start, end)

    @JvmStatic
    fun getTodayTrafficTotal(): Long {
        val start = getTodayStartMillis()
        val end = System.currentTimeMillis()
        return getMobileTraffic(start, end) + getWifiTraffic(start, end)
    }

    @JvmStatic
    fun tintDrawable(drawable: Drawable?, color: Int): Drawable? {
        if (drawable == null) return null
        val wrapped = DrawableCompat.wrap(drawable.mutate())
        DrawableCompat.setTint(wrapped, color)
        return wrapped
    }

    @JvmStatic
    fun tint(drawable: Drawable?, color: Int): Drawable? = tintDrawable(drawable, color)

    @JvmStatic
    fun createRoundedDrawable(colorRes: Int, strokeColorRes: Int, radius: Float, strokeWidth: Float, flags: Int): Drawable =
        ImageHelper.createRoundedDrawable(colorRes, strokeColorRes, radius, strokeWidth, flags)

    /** Clips the view to a rounded outline of the given radius in pixels. */
    @JvmStatic
    fun setRoundedCorners(view: View, radius: Float) {
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                outline.setRoundRect(0, 0, v.width, v.height, radius)
            }
        }
        view.clipToOutline = true
    }

    @JvmStatic
    fun hsvToArgb(hue: Float, saturation: Float, value: Float): Int =
        Color.HSVToColor(floatArrayOf(hue, saturation, value))

    private fun dispatchMediaKey(context: Context, keyCode: Int) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val time = SystemClock.uptimeMillis()
        audioManager.dispatchMediaKeyEvent(KeyEvent(time, time, KeyEvent.ACTION_DOWN, keyCode, 0))
        audioManager.dispatchMediaKeyEvent(KeyEvent(time, time, KeyEvent.ACTION_UP, keyCode, 0))
    }

    @JvmStatic
    fun togglePlayPause(context: Context) = dispatchMediaKey(context, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)

    @JvmStatic
    fun skipToNext(context: Context) = dispatchMediaKey(context, KeyEvent.KEYCODE_MEDIA_NEXT)

    @JvmStatic
    fun skipToPrevious(context: Context) = dispatchMediaKey(context, KeyEvent.KEYCODE_MEDIA_PREVIOUS)

    private fun hex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }

    @JvmStatic
    fun hashBytes(bytes: ByteArray): String = hex(MessageDigest.getInstance("MD5").digest(bytes))

    /** Lower-case hex MD5 of the file's content. */
    @JvmStatic
    fun md5OfFile(file: File): String {
        val digest = MessageDigest.getInstance("MD5")
        FileInputStream(file).use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        return hex(digest.digest())
    }

    @JvmStatic
    fun md5(file: File): String = md5OfFile(file)

    @JvmStatic
    fun copyStreamToFile(input: InputStream, file: File) {
        file.parentFile?.mkdirs()
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
    }

    @JvmStatic
    fun <T, R> mapFlow(source: StateFlow<T>, mapper: (T) -> R): MappedFlow<T, R> = MappedFlow(source, mapper)

    @JvmStatic
    fun <T, R> mapState(source: StateFlow<T>, mapper: (T) -> R): StateFlow<R> = MappedFlow(source, mapper)

    @JvmStatic
    fun <A, B, R> combineState(scope: CoroutineScope, first: StateFlow<A>, second: StateFlow<B>, transform: (A, B) -> R): StateFlow<R> =
        combine(first, second, transform).stateIn(scope, SharingStarted.Eagerly, transform(first.value, second.value))
}
