package app.widget.action

import android.content.Context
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

/**
 * Repaints the Wi-Fi and mobile-data toggle widgets when a network appears or is lost. It keeps no
 * network state of its own and reads the current state on every refresh.
 */
class WifiNetworkCallback : ConnectivityManager.NetworkCallback() {
    val logTag = "NetworkCallbackImpl"
    fun refreshWidgets() {
        val context = AppContextHolder.context
        // The dispatcher is created on the first refresh and reused afterwards, so the callback
        // can be built without a context.
        if (networkHelper == null) {
            networkHelper = CallbackDispatcher(context)
        }
        val wifiManager = context.applicationContext.getSystemService(
            Context.WIFI_SERVICE
        )
        // Only WIFI_STATE_ENABLED counts as on. The enabling, disabling and unknown states all
        // show as off.
        val enableWifi = (wifiManager as WifiManager).wifiState == WifiManager.WIFI_STATE_ENABLED
        val enableMobileData: Boolean = DeviceUtils.isMobileDataEnabled(context)
        // A local copy is needed because a mutable property can't be smart-cast to non-null across
        // these calls.
        var networkHelper = this.networkHelper
        // Both blocks update the same seven widget variants. This one passes the Wi-Fi flag and
        // the next passes the mobile-data flag. Across the two blocks each constant from 0 to 13
        // is passed exactly once.
        if (networkHelper != null) {
            val widgetContext = networkHelper.context as Context
            ((((networkHelper)) as CallbackDispatcher).updateWidget(
                widgetContext,
                hardwireForFlowCollector(networkHelper, enableWifi, 12)
            ))
            (((networkHelper)).updateWidgetMedium(
                widgetContext,
                hardwireForFlowCollector(
                    networkHelper,
                    enableWifi,
                    13
                )
            ))
            (((networkHelper)).updateWidgetMediumDark(
                widgetContext,
                hardwireForFlowCollector(
                    networkHelper,
                    enableWifi,
                    0
                )
            ))
            (((networkHelper)).updateWidgetLarge(
                widgetContext,
                hardwireForFlowCollector(
                    networkHelper,
                    enableWifi,
                    1
                )
            ))
            (((networkHelper)).updateWidgetLargeDark(
                widgetContext,
                hardwireForFlowCollector(
                    networkHelper,
                    enableWifi,
                    2
                )
            ))
            (((networkHelper)).updateWidgetLargeMiui(
                widgetContext,
                hardwireForFlowCollector(
                    networkHelper,
                    enableWifi,
                    3
                )
            ))
            (((networkHelper)).updateWidgetLargeMiuiDark(
                widgetContext,
                hardwireForFlowCollector(
                    networkHelper,
                    enableWifi,
                    4
                )
            ))
        }
        // Nothing in this method clears the property, so once it has been created above both
        // blocks run.
        networkHelper = this.networkHelper
        if (networkHelper != null) {
            // Only the mobile-data pass writes this log entry.
            ResourceHelper.logWithTag(null, BoolLogSupplier(enableMobileData, 10))
            val widgetContext = networkHelper.context as Context
            ((((networkHelper)).updateWidget(
                widgetContext,
                hardwireForFlowCollector(networkHelper, enableMobileData, 5)
            )))
            (((networkHelper)).updateWidgetMedium(
                widgetContext,
                hardwireForFlowCollector(networkHelper, enableMobileData, 6)
            ))
            (((networkHelper)).updateWidgetMediumDark(
                widgetContext,
                hardwireForFlowCollector(networkHelper, enableMobileData, 7)
            ))
            (((networkHelper)).updateWidgetLarge(
                widgetContext,
                hardwireForFlowCollector(networkHelper, enableMobileData, 8)
            ))
            (((networkHelper)).updateWidgetLargeDark(
                widgetContext,
                hardwireForFlowCollector(networkHelper, enableMobileData, 9)
            ))
            (((networkHelper)).updateWidgetLargeMiui(
                widgetContext,
                hardwireForFlowCollector(networkHelper, enableMobileData, 10)
            ))
            (((networkHelper)).updateWidgetLargeMiuiDark(
                widgetContext,
                hardwireForFlowCollector(
                    networkHelper,
                    enableMobileData,
                    11
                )
            ))
        }
    }

    /**
     * Both onAvailable and onLost trigger a full refresh of every widget variant.
     */
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        Log.i(logTag, "网络已链接")
        refreshWidgets()
    }

    /**
     * A capability change is only logged. Widgets refresh only on onAvailable and onLost.
     */
    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        Log.i(logTag, "onCapabilitiesChanged")
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        Log.i(logTag, "网络已断开")
        refreshWidgets()
    }

    /**
     * This may be assigned before the first refresh. refreshWidgets creates a dispatcher only
     * while this is null.
     */
    var networkHelper: CallbackDispatcher? = null

}
