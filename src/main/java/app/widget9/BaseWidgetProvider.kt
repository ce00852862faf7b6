/*
 * Connects Android app widget broadcasts to one BaseWidget, found among WidgetManager's registered
 * widgets by the subclass's widgetClass. getWidget caches the first match in the widget field, so
 * later callbacks reuse it. Option changes and updates ask the widget to re-render. Enabling
 * records a flag in AppPrefs. onReceive first passes every broadcast to WidgetTaskRunner, then
 * maps a fixed set of actions to requestUpdate or requestRender. All callbacks are final, so
 * subclasses only supply widgetClass.
 */
package app.widget9

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.explore3.AppPrefs
import app.resources.ResourceHelper
import app.theme2.WidgetTaskRunner
import kotlin.reflect.KClass
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseWidgetProvider : AppWidgetProvider() {
    /**
     * Cached result of getWidget. While it is null, each call searches the registry again.
     */
    @JvmField
    var widget: BaseWidget<*>? = null

    fun getWidget(): BaseWidget<*>? {
        if (widget == null) {
            val widgetClass = widgetClass
            // The first registered instance of widgetClass wins when several match.
            widget = WidgetManager.registeredWidgets.firstOrNull {
                widgetClass.isInstance(it)
            } as? BaseWidget<*>
        }
        return widget
    }

    abstract val widgetClass: KClass<out BaseWidget<*>>

    final override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        // Re-renders only the one widget id whose options changed.
        getWidget()?.requestRender(intArrayOf(appWidgetId))
    }

    final override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
    }

    final override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        getWidget()?.onWidgetDisabled()
    }

    final override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        val current = getWidget()
        // When the widget reports isMiui, only the MIUI key is written and the common key stays
        // untouched.
        if (current != null && current.isMiui()) {
            AppPrefs.putPref("key_miui_widget_is_added", true)
            return
        }
        AppPrefs.putPref("key_common_widget_is_added", true)
    }

    final override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // The task runner sees every broadcast before the action dispatch below. It runs inside
        // runSafely with a null argument.
        ResourceHelper.runSafely(null) {
            WidgetTaskRunner.handleReceive(this@BaseWidgetProvider, context, intent, false)
        }
        when (intent.action) {
            // update events
            "android.net.wifi.WIFI_STATE_CHANGED",
            "android.intent.action.BATTERY_CHANGED",
            "android.bluetooth.adapter.action.STATE_CHANGED",
            "android.location.PROVIDERS_CHANGED",
            "android.net.conn.CONNECTIVITY_CHANGE",
            "io.belvinor.android.box.widget.UPDATE",
            "io.belvinor.android.box.widget.ACTION_WIDGET_HITOKOTO_SENTENCE_UPDATE",
            "android.intent.action.SIM_STATE_CHANGED",
            "miui.appwidget.action.APPWIDGET_UPDATE" -> {
                // Each of these system or app broadcasts asks for a data update rather than a
                // plain re-render.
                getWidget()?.requestUpdate()
            }
            // re-render event
            "io.belvinor.android.box.widget.RENDER" -> {
                // A null id array is passed here, unlike onUpdate, which passes the ids it
                // receives.
                getWidget()?.requestRender(null)
            }
            // date or time changed
            Intent.ACTION_DATE_CHANGED, Intent.ACTION_TIME_CHANGED -> MainScope().launch {
                // The update runs in a new main-scope coroutine after 500 ms, so onReceive returns
                // without waiting.
                delay(500)
                getWidget()?.requestUpdate()
            }
            else -> return
        }
    }

    final override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray?
    ) {
        // The ids are rendered first, then an update is requested.
        getWidget()?.requestRender(appWidgetIds)
        getWidget()?.requestUpdate()
    }

    companion object {
        const val DEFAULT_WIDGET_TYPE = 0
    }
}
