@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.explore3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import kotlin.reflect.KClass

/** Clicks closer than this to the last handled one are dropped. */
private const val SAFE_CLICK_INTERVAL_MS = 500L

/** Sets a click listener that ignores repeated clicks within half a second, so a double tap acts once. */
fun View.setClickListenerSafe(action: (View) -> Unit) {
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
fun Context.startTargetActivity(target: Class<*>, bundle: Bundle?) {
    val intent = Intent(this, target)
    if (DeviceUtils.unwrap(this) !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    if (bundle != null) {
        intent.putExtras(bundle)
    }
    startActivity(intent)
}

fun Context.startTargetActivity(target: KClass<*>, bundle: Bundle?) = startTargetActivity(target.java, bundle)

@JvmName("startTargetActivityFor")
fun startTargetActivity(context: Context, target: KClass<*>, bundle: Bundle?) = context.startTargetActivity(target.java, bundle)

inline fun <reified T : Activity> Context.startTargetActivity(bundle: Bundle? = null) = startTargetActivity(T::class.java, bundle)
