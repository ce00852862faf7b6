/*
 * Redraws the stand-by clock widgets each minute and whenever the clock is set. On a time tick or
 * time change it formats the current time, makes sure the shared font manager exists, loads the
 * clock typeface once, and hands the text and typeface to an update coroutine. The widget manager
 * comes from the attached service. enable() reports whether any of the listed stand-by widget
 * types has been added.
 */
package app.widget11

import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import app.explore3.FontManager
import app.sentry.AppContextHolder
import app.widget.lifecycle.ServiceLifecycleHandler
import app.widget9.WidgetManager
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class StandByClockWidget : ServiceLifecycleHandler {

    @JvmField
    var appWidgetManager: AppWidgetManager? = null

    /**
     * The supervisor job keeps one failed update from cancelling the scope, so later ticks can
     * still launch on the IO dispatcher.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    val standByNames = listOf(
        "standByRainbowCat", "standBySakuragi", "standByBrownCat", "standByHeart", "standby_rainbow",
        "standByKabi", "standByKeyBoardCat", "standByRain", "standByWave", "standByWhiteCat",
        "standByShadowCat", "standByDog", "standByChristmasCat", "standByChristmasTree", "standByDinosaur",
        "standByYoda", "standByUmbrella", "standByBeansBattery", "standByBatteryEmoji"
    )

    override fun attachService(service: Service) {
        appWidgetManager = AppWidgetManager.getInstance(service)
    }

    override fun detachService(service: Service) {}

    override fun enable() = standByNames.find { WidgetManager.isWidgetTypeAdded(it) } != null

    override fun handleIntent(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_TIME_TICK, Intent.ACTION_TIME_CHANGED -> {
                val appContext = AppContextHolder.context
                // HH is the 24-hour field in the default time zone, so 9:05 pm becomes "21:05".
                val newTime = SimpleDateFormat("HH:mm").format(Date())
                if (newTime != "") {
                    // Lazily creates the shared font holder and loads the clock typeface
                    val application = AppContextHolder.context
                    // Double-checked locking: the outer test avoids taking the lock once the
                    // instance exists, and the inner test stops two threads from both creating it.
                    if (FontManager.instance == null) {
                        synchronized(FontManager::class.java) {
                            if (FontManager.instance == null) {
                                FontManager.instance = FontManager(application)
                            }
                        }
                    }
                    val typeface: Typeface? = try {
                        val fontManager = FontManager.instance
                            ?: throw NullPointerException("NullPoint Exception, Please call createInstance FONT_MANAGER!")
                        // The typeface is cached on the shared font manager, so the asset is read
                        // only on the first tick that gets this far.
                        if (fontManager.typeface == null) {
                            fontManager.typeface = Typeface.createFromAsset(fontManager.assetManager, "fonts/DatCub-Bold.ttf")
                        }
                        fontManager.typeface
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                        null
                    }
                    val textBinder = WidgetTextBitmapBinder(newTime, appContext, typeface)
                    runCatching {
                        // Runs the widget update off the main thread
                        scope.launch {
                            WidgetUpdateCoroutine2(this@StandByClockWidget, appContext, appContext, textBinder).update()
                        }
                    }
                }
            }
        }
    }

}
