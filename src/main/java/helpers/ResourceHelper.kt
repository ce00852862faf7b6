package helpers

import org.greenrobot.eventbus.EventBus
import io.belvinor.android.box.data.User
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import android.view.View
import io.belvinor.android.box.R
import markread.ReadItem

/**
 * Resource lookups (colours, drawables, dimensions) and the debug log. A log call takes a tag
 * (null for the default) and a function that gives the message; the function is always called,
 * and what it returns is logged.
 */
object ResourceHelper {
    private const val TAG = "Box"

    private fun print(priority: Int, tag: String?, error: Throwable?, message: Function0<*>) {
        val text = message.invoke().toString()
        Log.println(priority, tag ?: TAG, if (error == null) text else text + '\n' + Log.getStackTraceString(error))
    }

    /** Levels as the callers pass them: 1 error, 2 warning, 3 info, others debug. */
    private fun priority(level: Int): Int = when (level) {
        1 -> Log.ERROR
        2 -> Log.WARN
        3 -> Log.INFO
        else -> Log.DEBUG
    }

    @JvmStatic
    fun runDebugLog(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun runOnMain(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun debugLog(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun withCallback(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun launch(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun report(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun runTask(tag: String?, message: Function0<*>) = print(Log.DEBUG, tag, null, message)

    @JvmStatic
    fun log(level: Int, error: Throwable?, message: Function0<*>) = print(priority(level), null, error, message)

    @JvmStatic
    fun runAsync(level: Int, error: Throwable?, message: Function0<*>) = print(priority(level), null, error, message)

    @JvmStatic
    fun log(message: Function0<*>) = print(Log.DEBUG, null, null, message)

    @JvmStatic
    fun reportAnalytics(message: Function0<*>) = print(Log.DEBUG, null, null, message)

    @JvmStatic
    fun logEvent(message: Function0<*>) = print(Log.DEBUG, null, null, message)

    @JvmStatic
    fun getColorCompat(context: Context, id: Int): Int = ContextCompat.getColor(context, id)

    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable = ContextCompat.getDrawable(context, id)!!

    /** The read state kept on the view, made on first use. */
    @JvmStatic
    fun readItem(view: View): ReadItem =
        view.getTag(R.id.mark_read_item) as? ReadItem ?: ReadItem(view).also { view.setTag(R.id.mark_read_item, it) }

    /** The popup's picture did not load: its title says so, and a tap on it loads it again. */
    @JvmStatic
    fun showLoadError(binding: app.viewbinding.PlayerLayoutBinding, retry: () -> Any?, context: Context, noSource: Boolean) {
        binding.titleView.text = context.getString(if (noSource) R.string.popup_image_missing else R.string.popup_image_load_failed)
        binding.titleView.setOnClickListener { retry() }
    }

    /** The signed-in user kept in memory (null until one signs in or is restored). */
    @JvmStatic
    val cachedUser: User?
        get() = resource.ResourceHelper.user

    @JvmStatic
    fun register(message: Function0<*>) = print(Log.DEBUG, null, null, message)

    /** Registers the subscriber with the event bus (once). */
    @JvmStatic
    fun registerPage(subscriber: Any) {
        val bus = EventBus.getDefault()
        if (!bus.isRegistered(subscriber)) bus.register(subscriber)
    }

    @JvmStatic
    fun unregisterPage(subscriber: Any) {
        val bus = EventBus.getDefault()
        if (bus.isRegistered(subscriber)) bus.unregister(subscriber)
    }
}
