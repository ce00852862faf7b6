/*
 * Tracks the battery level from battery-changed broadcasts and redraws the matching home-screen
 * widgets when the whole-number percentage changes. The constructor's type picks the widget
 * family: 0 serves the small "bluetooth" widgets, and any other value serves the small
 * "electric-fan-sys-info" widgets. Both paths compute the percentage the same way and skip work
 * when the value is unchanged. They then look up the placed widgets through the widget DAO. The
 * host service asks enable() whether the handler is needed and passes each intent to handleIntent.
 */
package app.widget11

import app.explore.ui.WidgetActions
import android.app.Service
import android.content.Context
import android.content.Intent
import android.appwidget.AppWidgetManager
import android.widget.RemoteViews
import common.CoroutineUtils
import app.widget.dao.DesktopWidgetDaoImpl
import app.db.migration.WidgetRepository
import io.belvinor.android.box.R
import io.belvinor.android.box.widget.bluetooth.CommonBluetooth2x2Widget
import app.widget.lifecycle.ServiceLifecycleHandler
import app.widget9.WidgetManager

class BatteryWidgetReceiver(val type: Int) : ServiceLifecycleHandler {

    /**
     * Last percentage drawn, shared by both branches. It starts at 0, so a first broadcast that
     * reports 0% triggers no redraw.
     */
    var batteryPercent: Int = 0

    /**
     * Intents with any other action are ignored in both branches.
     */
    override fun handleIntent(context: Context, intent: Intent) {
        when (type) {
            0 -> if (intent.action == Intent.ACTION_BATTERY_CHANGED) {
                // Example: level 45 and scale 50 give 45 * 100 / 50 = 90. The fallbacks of 0 and
                // 100 apply only when the intent carries no extras at all; Bundle.getInt returns 0
                // for a missing key rather than null.
                val currentBatteryPercent =
                    (intent.extras?.getInt("level") ?: 0) * 100 / (intent.extras?.getInt("scale")
                        ?: 100)
                if (batteryPercent != currentBatteryPercent) {
                    batteryPercent = currentBatteryPercent
                    // Any failure in the lookup, including the DAO cast, is swallowed, so that
                    // broadcast updates nothing.
                    runCatching {
                        (WidgetRepository.getInstance().database.desktopWidgetDao() as DesktopWidgetDaoImpl)
                            .getWidgetsByTypeAndFamily("bluetooth", "small")
                    }.onSuccess {
                        if (it.isNotEmpty()) {
                            val appWidgetIds =
                                it.map { bluetoothWidgetProviderInfo -> bluetoothWidgetProviderInfo.count }
                            appWidgetIds.forEach { appWidgetId ->
                                val remoteView = RemoteViews(
                                    context.packageName, R.layout.widget_layout_common_bluetooth
                                )
                                // The renderer fills a fresh RemoteViews for each id. A partial
                                // update then merges only those view changes into the widget
                                // already on screen.
                                CommonBluetooth2x2Widget(context).renderRequest(
                                    remoteView, appWidgetId
                                )
                                AppWidgetManager.getInstance(context)
                                    .partiallyUpdateAppWidget(appWidgetId, remoteView)
                            }
                        }
                    }
                }
            }
            else -> if (intent.action == Intent.ACTION_BATTERY_CHANGED) {
                val currentBatteryPercent =
                    (intent.extras?.getInt("level") ?: 0) * 100 / (intent.extras?.getInt("scale")
                        ?: 100)

                if (batteryPercent != currentBatteryPercent) {
                    batteryPercent = currentBatteryPercent
                    // The action object is built before the lookup and is only invoked when at
                    // least one widget id is found.
                    val update = WidgetActions(this, context, currentBatteryPercent)
                    runCatching {
                        (WidgetRepository.getInstance().database.desktopWidgetDao() as DesktopWidgetDaoImpl)
                            .getWidgetsByTypeAndFamily("electric-fan-sys-info", "small")
                    }.onSuccess {
                        if (it.isNotEmpty()) {
                            val appWidgetIds =
                                it.map { bluetoothWidgetProviderInfo -> bluetoothWidgetProviderInfo.count }
                            update(appWidgetIds)
                        }
                    }
                }
            }
        }
    }

    /**
     * Attach and detach are no-ops because the handler keeps no reference to the service.
     */
    override fun attachService(service: Service) {
    }

    override fun detachService(service: Service) {
    }

    /**
     * Uses the same type split as handleIntent, so a family's handler reports itself enabled only
     * while a widget of that family is added.
     */
    override fun enable(): Boolean {
        return when (type) {
            0 -> {
                WidgetManager.isWidgetTypeAdded("bluetooth")
            }
            else -> {
                WidgetManager.isWidgetTypeAdded("electric-fan-sys-info")
            }
        }

    }


}
