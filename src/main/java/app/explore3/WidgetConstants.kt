package app.explore3

import android.app.ActivityManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Environment
import android.os.StatFs
import app.sentry.AppContextHolder
import com.blankj.utilcode.util.NetworkUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Values the system-info widgets show: battery, memory, storage and today's date texts. */
object WidgetConstants {

    /** An app widget id that names no widget. */
    const val DEFAULT_VALUE = 0

    private const val GB = 1024f * 1024f * 1024f

    private val context: Context
        get() = AppContextHolder.context

    /** The mutability flag widget PendingIntents must carry, FLAG_IMMUTABLE. */
    @JvmStatic
    fun getRequestFlag(): Int = PendingIntent.FLAG_IMMUTABLE

    /** Battery charge in percent, 0 to 100. */
    @JvmStatic
    fun getBatteryLevel(): Int {
        val manager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        return manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    }

    @JvmStatic
    fun currentBatteryLevel(): Int = getBatteryLevel()

    @JvmStatic
    fun batteryLevel(): Int = getBatteryLevel()

    /** Battery temperature as "36.5℃", read from the sticky battery broadcast. */
    @JvmStatic
    val diskTemp: String
        get() {
            val intent: Intent? = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            val tenths = intent?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) ?: 0
            return "${tenths / 10f}\u2103"
        }

    /** Total memory in GB, available memory in GB and used memory in percent. */
    @JvmStatic
    fun getMemoryInfo(): Triple<Float, Float, Float> {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val info = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(info)
        val total = info.totalMem.toFloat()
        val available = info.availMem.toFloat()
        val usedPercent = if (total > 0f) (total - available) * 100f / total else 0f
        return Triple(total / GB, available / GB, usedPercent)
    }

    @JvmStatic
    val memPercent: Int
        get() = getMemoryInfo().third.toInt()

    @JvmStatic
    fun getUsagePercent(): Int = memPercent

    /**
     * This device's IP address for the system-info network box: IPv4 when [useIPv4], else IPv6;
     * "" when it has none. The poller (pollSystemStatus) reads the network type the same
     * AndroidUtilCode way (NetworkUtils).
     */
    @JvmStatic
    fun getDetailText(useIPv4: Boolean): String = NetworkUtils.getIPAddress(useIPv4)

    /** Total internal storage in GB and the used part in percent. */
    @JvmStatic
    fun getCapacityInfo(): Pair<Float, Float> {
        val stat = StatFs(Environment.getDataDirectory().path)
        val total = stat.totalBytes.toFloat()
        val free = stat.availableBytes.toFloat()
        val usedPercent = if (total > 0f) (total - free) * 100f / total else 0f
        return Pair(total / GB, usedPercent)
    }

    private fun locale(context: Context): Locale = context.resources.configuration.locales[0] ?: Locale.getDefault()

    /** Today's weekday in the context's language, for example "Monday". */
    @JvmStatic
    fun getDayOfWeek(context: Context): String = SimpleDateFormat("EEEE", locale(context)).format(Date())

    @JvmStatic
    fun getDayOfWeekLabel(context: Context): String = getDayOfWeek(context)

    @JvmStatic
    fun weekdayName(context: Context): String = getDayOfWeek(context)

    /** Today's date as "MM/dd". */
    @JvmStatic
    fun getDateText(context: Context): String = SimpleDateFormat("MM/dd", locale(context)).format(Date())

    /** Today's date as "yyyy/MM/dd". */
    @JvmStatic
    fun getDateWithYear(context: Context): String = SimpleDateFormat("yyyy/MM/dd", locale(context)).format(Date())
}
