@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.explore3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.core.app.NotificationManagerCompat
import java.text.DecimalFormat
import kotlin.reflect.KClass

/** Clicks closer than this to the last handled one are dropped. */
private const val SAFE_CLICK_INTERVAL_MS = 500L

/** Sets a click listener that ignores repeated clicks within half a second, so a double tap acts once. */
fun View.setClickListenerSafe(action: (View) -> Any?) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= SAFE_CLICK_INTERVAL_MS) {
            lastClick = now
            action(view)
        }
    }
}

/** Starts the activity class with the bundle's extras, in a new task when the context is no activity. */
fun Context.startTargetActivity(cls: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(this, cls)
    if (DeviceUtils.unwrap(this) !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    if (bundle != null) {
        intent.putExtras(bundle)
    }
    startActivity(intent)
}

fun Context.startTargetActivity(cls: KClass<*>, bundle: Bundle? = null) = startTargetActivity(cls.java, bundle)

@JvmName("startTargetActivityFor")
fun startTargetActivity(context: Context, cls: KClass<*>, bundle: Bundle? = null) = context.startTargetActivity(cls.java, bundle)

inline fun <reified T : Activity> Context.startTargetActivity(bundle: Bundle? = null) = startTargetActivity(T::class.java, bundle)

/** Adds FLAG_ACTIVITY_NEW_TASK when the context is no activity, as starting from it requires. */
fun addNewTaskFlag(context: Context, intent: Intent) {
    if (DeviceUtils.unwrap(context) !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}

fun areNotificationsEnabled2(context: Context): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

fun isHonorDevice(): Boolean = Build.BRAND.equals("honor", ignoreCase = true)

/** At most one decimal, 1.25f gives "1.2" and 2f gives "2". */
fun formatOneDecimalFloat(value: Float): String = DecimalFormat("0.#").format(value)

/** At most two decimals, 1.239f gives "1.24" and 2f gives "2". */
fun formatTwoDecimalsFloat(value: Float): String = DecimalFormat("0.##").format(value)

/** True for a path or url naming a gif; callers lower-case it first, the check is case-sensitive. */
fun String.isGifUrl(): Boolean = endsWith(".gif")
