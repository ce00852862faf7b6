/*
 * Keeps the system-info home-screen widgets in step with connectivity. On each network gain or
 * loss it reads whether the Wi-Fi radio is enabled and whether mobile data is enabled, then pushes
 * both flags into every widget variant. A CallbackDispatcher is created lazily on the first
 * refresh and kept in networkHelper. Each of its update calls receives a lambda that edits the
 * RemoteViews it is given. Capability changes are only logged.
 */
package app.widget.action

import android.app.Application
import android.content.Context
import android.widget.RemoteViews
import app.widget11.SystemInfoWidgetProvider
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.util.Log
import app.callback2.CallbackDispatcher
import app.explore3.DeviceUtils
import app.sentry.AppContextHolder
import app.util2.ResourceHelper
import ads.reward.BoolLogSupplier

class WifiNetworkCallback : ConnectivityManager.NetworkCallback() {
    val logTag = "NetworkCallbackImpl"
    fun refreshWidgets() {
        val context = AppContextHolder.context
        // The dispatcher is created once and then reused. The cast requires
        // AppContextHolder.context to be the Application object itself; any other Context type
        // throws ClassCastException here.
        if (networkHelper == null) {
            networkHelper = CallbackDispatcher(context as Application)
        }
        val wifiManager = context.applicationContext.getSystemService(
            Context.WIFI_SERVICE
        )
        // WIFI_STATE_ENABLED reflects only that the radio is on. The enabling, disabling, disabled
        // and unknown states all give false, and being connected to a Wi-Fi network is not
        // required.
        val enableWifi = (wifiManager as WifiManager).wifiState == WifiManager.WIFI_STATE_ENABLED
        // Both flags are read once here, so every lambda in both blocks applies the same snapshot
        // even if the state changes while the updates run.
        val enableMobileData: Boolean = DeviceUtils.isMobileDataEnabled(context)
        // Copying the mutable property into a local lets Kotlin smart-cast it after the null
        // check; the property itself could not be smart-cast.
        var networkHelper = this.networkHelper
        // Both blocks update the same seven system-info widget variants. This one sets the Wi-Fi
        // views and the next the mobile-data views.
        if (networkHelper != null) {
            // The dispatcher's target must be a Context, or this cast throws before any widget is
            // updated.
            val widgetContext = networkHelper.target as Context
            ((((networkHelper)) as CallbackDispatcher).updateSmallWidget(
                widgetContext,
                { views -> SystemInfoWidgetProvider.setWifiViewVisibility(views as RemoteViews, enableWifi) }
            ))
            (((networkHelper)).updateLightMediumWidget(
                widgetContext,
                { views -> SystemInfoWidgetProvider.setWifiViewVisibility(views as RemoteViews, enableWifi) }
            ))
            (((networkHelper)).updateDarkMediumWidget(
                widgetContext,
                { views -> SystemInfoWidgetProvider.setWifiViewVisibility(views as RemoteViews, enableWifi) }
            ))
            (((networkHelper)).updateLargeWidget(
                widgetContext,
                { views -> SystemInfoWidgetProvider.setWifiViewVisibility(views as RemoteViews, enableWifi) }
            ))
            (((networkHelper)).updateLargeDarkWidget(
                widgetContext,
                { views -> SystemInfoWidgetProvider.setWifiViewVisibility(views as RemoteViews, enableWifi) }
            ))
            (((networkHelper)).updateMiuiLargeWidget(
                widgetContext,
                { views -> SystemInfoWidgetProvider.setWifiViewVisibility(views as RemoteViews, enableWifi) }
            ))
            (((networkHelper)).updateMiuiLargeDarkWidget(
                widgetContext,
                { views -> SystemInfoWidgetProvider.setWifiViewVisibility(views as RemoteViews, enableWifi) }
            ))
        }
        // Re-read from the property so that the mobile-data block runs under its own null check.
        networkHelper = this.networkHelper
        if (networkHelper != null) {
            // Logs the mobile-data flag through BoolLogSupplier before the mobile-data views are
            // updated.
            ResourceHelper.logWithTag(null, BoolLogSupplier(enableMobileData, 10))
            val widgetContext = networkHelper.target as Context
            ((((networkHelper)).updateSmallWidget(
                widgetContext,
                { views -> SystemInfoWidgetProvider.setMobileDataViewVisibility(views as RemoteViews, enableMobileData) }
            )))
            (((networkHelper)).updateLightMediumWidget(
                widgetContext,
                { views -> SystemInfoWidgetProvider.setMobileDataViewVisibility(views as RemoteViews, enableMobileData) }
            ))
            (((networkHelper)).updateDarkMediumWidget(
                widgetContext,
                { views -> SystemInfoWidgetProvider.setMobileDataViewVisibility(views as RemoteViews, enableMobileData) }
            ))
            (((networkHelper)).updateLargeWidget(
                widgetContext,
                { views -> SystemInfoWidgetProvider.setMobileDataViewVisibility(views as RemoteViews, enableMobileData) }
            ))
            (((networkHelper)).updateLargeDarkWidget(
                widgetContext,
                { views -> SystemInfoWidgetProvider.setMobileDataViewVisibility(views as RemoteViews, enableMobileData) }
            ))
            (((networkHelper)).updateMiuiLargeWidget(
                widgetContext,
                { views -> SystemInfoWidgetProvider.setMobileDataViewVisibility(views as RemoteViews, enableMobileData) }
            ))
            (((networkHelper)).updateMiuiLargeDarkWidget(
                widgetContext,
                { views -> SystemInfoWidgetProvider.setMobileDataViewVisibility(views as RemoteViews, enableMobileData) }
            ))
        }
    }

    /**
     * Runs when a network becomes usable and refreshes all widgets.
     */
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        Log.i(logTag, "网络已链接")
        refreshWidgets()
    }

    /**
     * Only logs. No refresh happens here, so a capability change reaches the widgets only at the
     * next onAvailable or onLost.
     */
    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        Log.i(logTag, "onCapabilitiesChanged")
    }

    /**
     * Runs when a network is lost and refreshes all widgets, so they show the radio states after
     * the loss.
     */
    override fun onLost(network: Network) {
        super.onLost(network)
        Log.i(logTag, "网络已断开")
        refreshWidgets()
    }

    /**
     * Stays null until the first refreshWidgets call creates the dispatcher.
     */
    var networkHelper: CallbackDispatcher? = null

}
