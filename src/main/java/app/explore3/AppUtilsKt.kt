/*
 * Top-level helpers shared across the app: reusable number and date formats, process and ROM
 * detection, network and permission checks, view and RemoteViews shortcuts, JSON conversion,
 * generated and blurred bitmaps, and activity launching. The only shared state is the set of
 * top-level format objects, which every caller reuses. Several helpers build on each other:
 * isMainProcess compares against getCurrentProcessName, getRomDisplayName maps getRomName's
 * result, and isConnectedToNetwork delegates to isNetworkAvailable. launchActivity routes its
 * intent through addNewTaskFlagIfNeeded and then the startActivity wrapper at the end.
 */
@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.explore3

import analytics.events.WidgetTrackable

import android.app.Activity
import android.app.ActivityManager
import android.app.AppOpsManager
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.text.format.DateUtils
import android.view.View
import android.widget.RemoteViews
import android.widget.TextView

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import app.language.ui.LocaleUtils
import app.sentry.AppContextHolder
import app.sentry.SentryLogger
import app.settings.ClickHandler
import app.userprofile.PressScaleTouchListener

import com.google.gson.Gson
import com.safedk.android.utils.Logger

import app.blur.StringListConverter

import device.MemoryInfoKind

import dimens.DimenUtils

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

import json.JsonUtils

import kotlin.reflect.KClass

import org.json.JSONObject

import app.widget.content.PageType

import resources.ResourceHelper

import standby.BillingUtils


/**
 * Optional single decimal, so 3.0 formats as "3" and 2.46 as "2.5".
 */
val ONE_DECIMAL_FORMAT = DecimalFormat("0.#")

/**
 * Up to two optional decimals, so 1.5 formats as "1.5" and 1.234 as "1.23".
 */
val TWO_DECIMAL_FORMAT = DecimalFormat("0.##")

private val THREE_DECIMAL_FORMAT = DecimalFormat("0.###")

/**
 * This and the date formats below take Locale.getDefault() once, when the file's top-level values
 * are initialized, so a later locale change does not alter them.
 */
val DATE_TIME_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

val CHINESE_DATE_FORMAT = SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5", Locale.getDefault())

val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

val MONTH_FORMAT = SimpleDateFormat("MM", Locale.getDefault())

val YEAR_FORMAT = SimpleDateFormat("yyyy", Locale.getDefault())

val DAY_FORMAT = SimpleDateFormat("dd", Locale.getDefault())

val DATE_FORMAT_WITH_SPACE = SimpleDateFormat("yyyy-MM-dd ", Locale.getDefault())

val CHINESE_SPACED_DATE_FORMAT = SimpleDateFormat("yyyy \u5e74 MM \u6708 dd \u65e5", Locale.getDefault())

val MONTH_DAY_FORMAT = SimpleDateFormat("MM/dd", Locale.getDefault())

/**
 * Returns the name of the process this code runs in, or "" when it cannot be found on older
 * releases.
 */
fun Context.getCurrentProcessName(): String {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // From Android P the platform call is used directly, and the !! throws if it returns null.
        return Application.getProcessName()!!
    }
    try {
        val activityManager = ContextCompat.getSystemService(this, ActivityManager::class.java)
        val runningAppProcesses = activityManager?.runningAppProcesses.orEmpty()
        // Before P, the running-process list is scanned for this process's pid; no match, or any
        // exception, yields "".
        val info = runningAppProcesses.firstOrNull { it.pid == Process.myPid() }
        return info?.processName ?: ""
    } catch (e: Exception) {
    }
    return ""
}

/**
 * The new-task flag is added only when the unwrapped context is not an Activity, so the decision
 * follows DeviceUtils.unwrap rather than the context as passed.
 */
fun Intent.addNewTaskFlagIfNeeded(context: Context) {
    // Starting an activity from a non-activity context requires a new task
    if (DeviceUtils.unwrap(context) !is Activity) {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}

fun View.addPressFeedback() {
    setOnTouchListener(PressScaleTouchListener(1, StringListConverter(18), this))
}

fun Context.isNotificationEnabled(): Boolean {
    return NotificationManagerCompat.from(this).areNotificationsEnabled()
}

/** Splits a byte count into a value and its unit, "MB" below one gigabyte and "GB" otherwise. */
fun splitMemorySize(bytes: Long): Pair<Float, String> {
    // Divides by 1024^3, so 536870912 bytes gives 0.5, which is below 1 and is returned as 512.0
    // "MB"; 0 bytes gives 0.0 "MB".
    val gigabytes = bytes / 1.0737418E9f
    if (gigabytes < 1.0f) {
        return Pair(gigabytes * 1024.0f, "MB")
    }
    return Pair(gigabytes, "GB")
}

fun View.resolveResource(value: Int): Int {
    return ResourceHelper.resolve(context, value)
}

/**
 * Reports true only when the usage-stats op check for this uid and package returns 0; a failed
 * cast or any thrown error gives false.
 */
fun Context.hasUsageStatsPermission(): Boolean {
    return runCatching {
        val appOpsManager = getSystemService("appops") as AppOpsManager
        appOpsManager.checkOpNoThrow("android:get_usage_stats", Process.myUid(), packageName) == 0
    }.getOrDefault(false)
}

/** The string under [key], or null when the key is missing or holds JSON null. */
fun JSONObject.getStringOrNull(key: String): String? = if (has(key) && !isNull(key)) getString(key) else null

fun String.isGif(): Boolean {
    // The match is case-sensitive (ignoreCase is false), so "a.GIF" returns false; a "#gif" suffix
    // also counts.
    return endsWith(".gif", false) || endsWith("#gif", false)
}

/** Stack blur of the RGB channels, keeping alpha; null when the bitmap has no config or the radius is below 1. */
fun Bitmap.stackBlur(radius: Int): Bitmap? {
    // Blurs a mutable copy, leaving the receiver unchanged; when radius is below 1 the copy is
    // made and then discarded.
    if (config != null) {
        val bitmapConfig = config!!
        val blurred = copy(bitmapConfig, true)
        if (radius >= 1) {
            val width = blurred.width
            val height = blurred.height
            val size = width * height
            val pixels = IntArray(size)
            blurred.getPixels(pixels, 0, width, 0, 0, width, height)
            val maxX = width - 1
            val maxY = height - 1
            val diameter = radius + radius
            // Kernel width: radius 2 gives diameter 4 and div 5 stack slots.
            val div = diameter + 1
            val reds = IntArray(size)
            val greens = IntArray(size)
            val blues = IntArray(size)
            val offsets = IntArray(Math.max(width, height))
            // halfSum is radius + 1, and divSum is the total of the triangular weights; radius 2
            // gives weights 1,2,3,2,1, which sum to 9 = 3*3.
            val halfSum = (diameter + 2) shr 1
            val divSum = halfSum * halfSum
            // The largest weighted sum is 255 * divSum, so every index into the table stays below
            // divSum * 256.
            val tableSize = divSum * 256
            // Lookup table replacing the division of a weighted sum by divSum
            val divideTable = IntArray(tableSize)
            for (k in 0 until tableSize) {
                divideTable[k] = k / divSum
            }
            // Ring buffer holding the RGB of the div pixels currently inside the kernel.
            val stack = Array(div) { IntArray(3) }
            val weightBase = radius + 1
            // index and rowOffset both point at the start of the current row during the horizontal
            // pass.
            var index = 0
            var rowOffset = 0
            // Horizontal pass into the separate channel arrays
            for (y in 0 until height) {
                var redSum = 0
                var greenSum = 0
                var blueSum = 0
                // The "out" sums hold the channels of the left half and centre (k <= 0), and the
                // "in" sums hold the right half (k > 0); their difference drives the sliding
                // update.
                var redOut = 0
                var greenOut = 0
                var blueOut = 0
                var redIn = 0
                var greenIn = 0
                var blueIn = 0
                for (k in -radius..radius) {
                    // Positions past either edge are clamped, so edge pixels are repeated to fill
                    // the kernel.
                    val pixel = pixels[Math.min(maxX, Math.max(k, 0)) + index]
                    val entry = stack[k + radius]
                    entry[0] = (pixel and 0xff0000) shr 16
                    entry[1] = (pixel and 0xff00) shr 8
                    entry[2] = pixel and 0xff
                    val weight = weightBase - Math.abs(k)
                    redSum += entry[0] * weight
                    greenSum += entry[1] * weight
                    blueSum += entry[2] * weight
                    if (k > 0) {
                        redIn += entry[0]
                        greenIn += entry[1]
                        blueIn += entry[2]
                    } else {
                        redOut += entry[0]
                        greenOut += entry[1]
                        blueOut += entry[2]
                    }
                }
                var stackPointer = radius
                for (x in 0 until width) {
                    // The current sum divided by divSum via the table gives the blurred value for
                    // this pixel.
                    reds[index] = divideTable[redSum]
                    greens[index] = divideTable[greenSum]
                    blues[index] = divideTable[blueSum]
                    // Sliding one step: drop the left half from the sum, remove the oldest slot
                    // from "out", refill that slot with the pixel entering on the right, add it to
                    // "in", then add "in" to the sum.
                    redSum -= redOut
                    greenSum -= greenOut
                    blueSum -= blueOut
                    val start = stack[(stackPointer - radius + div) % div]
                    redOut -= start[0]
                    greenOut -= start[1]
                    blueOut -= start[2]
                    if (y == 0) {
                        // The clamped right-hand column for each x is the same for every row, so
                        // it is computed on the first row and reused.
                        offsets[x] = Math.min(x + radius + 1, maxX)
                    }
                    val pixel = pixels[rowOffset + offsets[x]]
                    start[0] = (pixel and 0xff0000) shr 16
                    start[1] = (pixel and 0xff00) shr 8
                    start[2] = pixel and 0xff
                    redIn += start[0]
                    greenIn += start[1]
                    blueIn += start[2]
                    redSum += redIn
                    greenSum += greenIn
                    blueSum += blueIn
                    // Advancing the pointer makes the next slot the new centre, whose values move
                    // from the "in" sums to the "out" sums.
                    stackPointer = (stackPointer + 1) % div
                    val current = stack[stackPointer % div]
                    redOut += current[0]
                    greenOut += current[1]
                    blueOut += current[2]
                    redIn -= current[0]
                    greenIn -= current[1]
                    blueIn -= current[2]
                    index++
                }
                rowOffset += width
            }
            // Vertical pass writing back into the pixels
            for (x in 0 until width) {
                // The vertical pass runs the same sliding scheme over the per-channel arrays from
                // the horizontal pass, one column at a time.
                var k = -radius
                var rowStart = k * width
                var redSum = 0
                var greenSum = 0
                var blueSum = 0
                var redOut = 0
                var greenOut = 0
                var blueOut = 0
                var redIn = 0
                var greenIn = 0
                var blueIn = 0
                while (k <= radius) {
                    // rowStart starts at -radius * width; max(0, ...) clamps rows above the top to
                    // the first row.
                    val source = Math.max(0, rowStart) + x
                    val entry = stack[k + radius]
                    entry[0] = reds[source]
                    entry[1] = greens[source]
                    entry[2] = blues[source]
                    val weight = weightBase - Math.abs(k)
                    redSum += reds[source] * weight
                    greenSum += greens[source] * weight
                    blueSum += blues[source] * weight
                    if (k > 0) {
                        redIn += entry[0]
                        greenIn += entry[1]
                        blueIn += entry[2]
                    } else {
                        redOut += entry[0]
                        greenOut += entry[1]
                        blueOut += entry[2]
                    }
                    // rowStart stops advancing once k reaches the last row index, so a short image
                    // keeps reading its last row instead of running past the arrays.
                    if (k < maxY) {
                        rowStart += width
                    }
                    k++
                }
                var stackPointer = radius
                var target = x
                for (y in 0 until height) {
                    // Clears the RGB bits and keeps the original alpha byte, then writes the
                    // blurred channels.
                    pixels[target] = pixels[target] and 0xffffff.inv() or (divideTable[redSum] shl 16) or
                            (divideTable[greenSum] shl 8) or divideTable[blueSum]
                    redSum -= redOut
                    greenSum -= greenOut
                    blueSum -= blueOut
                    val start = stack[(stackPointer - radius + div) % div]
                    redOut -= start[0]
                    greenOut -= start[1]
                    blueOut -= start[2]
                    if (x == 0) {
                        // Offsets now hold the clamped row start of the pixel entering at the
                        // bottom, filled on the first column and reused for the others.
                        offsets[y] = Math.min(y + weightBase, maxY) * width
                    }
                    val source = offsets[y] + x
                    start[0] = reds[source]
                    start[1] = greens[source]
                    start[2] = blues[source]
                    redIn += start[0]
                    greenIn += start[1]
                    blueIn += start[2]
                    redSum += redIn
                    greenSum += greenIn
                    blueSum += blueIn
                    stackPointer = (stackPointer + 1) % div
                    val current = stack[stackPointer]
                    redOut += current[0]
                    greenOut += current[1]
                    blueOut += current[2]
                    redIn -= current[0]
                    greenIn -= current[1]
                    blueIn -= current[2]
                    target += width
                }
            }
            blurred.setPixels(pixels, 0, width, 0, 0, width, height)
            return blurred
        }
    }
    return null
}

fun String.localizeDurationUnits(): String {
    // In a Chinese locale the string is returned unchanged; otherwise three fixed substrings are
    // replaced with English unit words, each with a leading space.
    if (LocaleUtils.isChineseLocale()) {
        return this
    }
    return replace("\u5929", " Day").replace("\u5c0f\u65f6", " Hour")
            .replace("\u5206\u949f", " Minutes")
}


/**
 * Chooses between two shared formats: the spaced pattern for a Chinese locale, and "yyyy-MM-dd "
 * with a trailing space otherwise.
 */
fun getDisplayDateFormat(): SimpleDateFormat {
    if (LocaleUtils.isChineseLocale()) {
        return CHINESE_SPACED_DATE_FORMAT
    }
    return DATE_FORMAT_WITH_SPACE
}

fun formatFloorTwoDecimals(value: Double): String {
    // A new format is made on each call; FLOOR rounds toward negative infinity, so 1.239 gives
    // "1.23" and -1.231 gives "-1.24".
    val decimalFormat = DecimalFormat("0.00")
    decimalFormat.roundingMode = RoundingMode.FLOOR
    return decimalFormat.format(value)
}

/**
 * Only the first app task is changed, and any failure is swallowed by runCatching.
 */
fun Context.setExcludeFromRecents(exclude: Boolean) {
    runCatching {
        val activityManager = getSystemService("activity") as? ActivityManager
        if (activityManager != null) {
            val appTasks = activityManager.appTasks
            if (appTasks != null && appTasks.isNotEmpty()) {
                appTasks[0]?.setExcludeFromRecents(exclude)
            }
        }
    }
}

fun Context.launchActivity(target: KClass<*>, bundle: Bundle?) {
    runCatching {
        val unwrapped = DeviceUtils.unwrap(this)
        val trackable = unwrapped as? WidgetTrackable
        // The page is taken from the unwrapped context only when it is a WidgetTrackable, and
        // PAGE_NAME_UNSPECIFIED is treated as no page (null).
        val page = trackable?.getWidgetInfoProvider()?.takeIf { it != PageType.PAGE_NAME_UNSPECIFIED }
        // This task is handed to ResourceHelper before the intent is built, so it runs even if
        // starting the activity later fails.
        ResourceHelper.execute(null, BillingUtils(target, bundle, page, trackable, 16))
        val intent = Intent(this, target.java)
        intent.addNewTaskFlagIfNeeded(this)
        intent.putExtra("ref", page?.name)
        intent.putExtra("ref_type", trackable?.getRefType())
        // The caller's bundle is added after "ref" and "ref_type", so keys with the same names in
        // it overwrite those two extras.
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, intent)
    }.exceptionOrNull()?.let { SentryLogger.logException(it) }
}

fun Context.createTriColorBitmap(firstColor: Int, secondColor: Int, thirdColor: Int): Bitmap {
    // Draws a 50dp square with a background color resource and three overlapping circles, each
    // with a radius of half the shorter side.
    val bitmap = Bitmap.createBitmap(DimenUtils.dpToPx(this, 50), DimenUtils.dpToPx(this, 50),
            Bitmap.Config.ARGB_4444)
    bitmap.eraseColor(getColor(2131100117))
    val minSide = Math.min(bitmap.width, bitmap.height)
    val paint = Paint()
    paint.isAntiAlias = true
    val canvas = Canvas(bitmap)
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
    paint.color = firstColor
    val circleRadius = (minSide / 2).toFloat()
    // The first two circles are centred on the top-left and top-right corners, so only a quarter
    // of each shows.
    canvas.drawCircle(0.0f, 0.0f, circleRadius, paint)
    paint.color = secondColor
    canvas.drawCircle(bitmap.width.toFloat(), 0.0f, circleRadius, paint)
    paint.color = thirdColor
    // The third centre lies below the bitmap; at 100px its centre is at (50, 133.3) with radius
    // 50, so only its top 16.7px are visible.
    canvas.drawCircle(bitmap.width.toFloat() / 2, bitmap.height.toFloat() / 3 * 4, circleRadius, paint)
    return bitmap
}

fun Context.isNetworkAvailable(): Boolean {
    try {
        val connectivityManager = ContextCompat.getSystemService(this, ConnectivityManager::class.java)
        if (connectivityManager != null) {
            // true only when the active network's capabilities report one of three transport
            // types; no active network or no capabilities gives false.
            val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            return networkCapabilities?.let {
                it.hasTransport(1) || it.hasTransport(0) || it.hasTransport(3)
            } == true
        }
        return false
    } catch (e: Exception) {
        // Any exception while checking is reported as connected.
        return true
    }
}

fun Application.isMainProcess(): Boolean {
    // Compares the manifest process name with the running one; if the running name resolves to "",
    // this returns false.
    return applicationInfo.processName == getCurrentProcessName()
}

fun isHonor(): Boolean {
    // Exact, case-sensitive comparison with the brand string.
    return MemoryInfoKind.getBrand() == "honor"
}

fun isWifiOrCellularConnected(context: Context): Boolean {
    // Unlike isNetworkAvailable, this checks only two transport types and catches no exceptions.
    val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
    val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
    if (networkCapabilities != null) {
        return networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(0)
    }
    return false
}

/** [isWifiOrCellularConnected] for this context. */
@JvmName("isWifiOrCellularConnectedOn")
fun Context.isWifiOrCellularConnected(): Boolean = isWifiOrCellularConnected(this)

/** Whether this context's active network can reach the internet (see [isNetworkAvailable]). */
val Context.isConnectedToNetwork: Boolean
    get() = isNetworkAvailable()

fun Activity.finishSafely() {
    runCatching {
        // finish is skipped when the activity is already finishing, and any thrown error is
        // swallowed.
        if (!isFinishing) {
            finish()
        }
    }
}

fun formatTwoDecimals(value: Float): String {
    return TWO_DECIMAL_FORMAT.format(value)
}

fun formatOneDecimal(value: Float): String {
    return ONE_DECIMAL_FORMAT.format(value)
}

fun View.setOnClick(listener: (View) -> Unit) {
    setOnClickListener(ClickHandler(7, this, listener))
}

/**
 * Checks run in a fixed order and the first match wins, so HyperOS is reported before MIUI and
 * Harmony before the Huawei brand check.
 */
fun getRomName(): String {
    if (DeviceUtils.isHyperOS()) {
        return "HyperOS"
    }
    if (MemoryInfoKind.isMiui()) {
        return "MIUI"
    }
    if (MemoryInfoKind.isFlyme) {
        return "Flyme"
    }
    var isHarmony = false
    try {
        val buildEx = Class.forName("com.huawei.system.BuildEx")
        // getOsBrand is called through reflection with the Class object as receiver; any
        // Throwable, such as the class being absent, leaves isHarmony false.
        val osBrand = buildEx.getMethod("getOsBrand").invoke(buildEx)
        isHarmony = "harmony".equals(osBrand?.toString(), ignoreCase = true)
    } catch (e: Throwable) {
    }
    if (isHarmony) {
        return "Harmony"
    }
    if (MemoryInfoKind.isHuawei()) {
        // Within Huawei devices, a brand of "honor" reports MagicOS, and everything else reports
        // EMUI.
        if (isHonor()) {
            return "MagicOS"
        }
        return "EMUI"
    }
    // An Oppo device skips this block and reports "ColorOS". Otherwise vivo gives "OriginOS", a
    // ColorOS brand gives "RealmeOS" for realme and "ColorOS" for the rest, and other devices give
    // "OneUI" for samsung or "Android " plus the release.
    if (!MemoryInfoKind.isOppo()) {
        if (MemoryInfoKind.isVivo()) {
            return "OriginOS"
        }
        if (!MemoryInfoKind.isColorOsBrand()) {
            if (Build.MANUFACTURER.lowercase(Locale.getDefault()) == "samsung") {
                return "OneUI"
            }
            return "Android " + Build.VERSION.RELEASE
        }
        if (MemoryInfoKind.getBrand() == "realme") {
            return "RealmeOS"
        }
    }
    return "ColorOS"
}

/**
 * Both RemoteViews helpers record a call by method name on the view with that id, and the call
 * happens when the RemoteViews is applied.
 */
fun RemoteViews.setColorFilter(viewId: Int, color: Int) {
    setInt(viewId, "setColorFilter", color)
}

fun RemoteViews.setBackgroundResource(viewId: Int, resId: Int) {
    setInt(viewId, "setBackgroundResource", resId)
}

fun TextView.setTextIfChanged(text: String?) {
    // setText is called only when the shown string differs, so a null argument against a non-null
    // current text still clears it.
    takeIf { it.text?.toString() != text }?.setText(text)
}

fun String.copyToClipboard() {
    // Uses the context from AppContextHolder rather than a caller's context, and stores the text
    // under the label "text".
    val clipboardManager = AppContextHolder.getContext().getSystemService("clipboard") as ClipboardManager
    clipboardManager.setPrimaryClip(ClipData.newPlainText("text", this))
}

fun getRomDisplayName(): String {
    // MIUI and HyperOS map to the same display name; any "Android <release>" result from
    // getRomName falls to the else branch and becomes plain "Android".
    return when (getRomName()) {
        "Harmony" -> "HarmonyOS"
        "MagicOS" -> "MagicOS"
        "ColorOS" -> "ColorOS"
        "HyperOS" -> "Xiaomi HyperOS (ZH)"
        "RealmeOS" -> "RealmeOS"
        "EMUI" -> "EMUI"
        "MIUI" -> "Xiaomi HyperOS (ZH)"
        "Flyme" -> "FLYME"
        "OneUI" -> "OneUI"
        "Pixel" -> "PixelOS"
        "OriginOS" -> "OriginOS"
        else -> "Android"
    }
}

fun Any.toJSONObject(): JSONObject {
    // A JSONObject is returned as the same instance; anything else goes through Gson, and the
    // JSONObject constructor throws if the JSON produced is not an object.
    return this as? JSONObject ?: JSONObject(Gson().toJson(this))
}

/**
 * Throws JSONException when the string is not a valid JSON object.
 */
fun String.parseJSONObject(): JSONObject {
    return JSONObject(this)
}

fun formatPercent(value: Int): String {
    // Zero and positive values get a percent sign, and any negative value gives a fixed
    // placeholder string.
    if (value > -1) {
        return "$value%"
    }
    return "\u672a\u77e5"
}

fun formatMinutesSeconds(millis: Long): String {
    // 125000 ms gives 2 minutes and 5 seconds, so "2:05"; minutes are not capped, so 3725000 ms
    // gives "62:05".
    val seconds = millis % DateUtils.MINUTE_IN_MILLIS / DateUtils.SECOND_IN_MILLIS
    return "${millis / DateUtils.MINUTE_IN_MILLIS}:" + (if (seconds > 9L) seconds.toString() else "0$seconds")
}

fun JSONObject.wrapWithKey(key: String): String {
    // The object is converted through JsonUtils into a generic value, then serialized as the only
    // entry of a one-key map.
    val value = JsonUtils.getConverter().fromJson(Any::class.java, toString())
    return JsonUtils.toJson(mapOf(key to value))
}

fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context, intent: Intent?) {
    // Logs a fixed debug line first; a null intent then returns without starting anything.
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
    if (intent == null) {
        return
    }
    context.startActivity(intent)
}

/**
 * [value] wrapped under [key] as a JSON body ({"key": value}); UserViewModel.requestProfileUpdate
 * sends the uploaded avatar so. Reading from that call site.
 */
fun wrapJsonValue(value: JSONObject, key: String): String? = JSONObject().put(key, value).toString()
