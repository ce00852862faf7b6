package network

import android.content.Context
import com.blankj.utilcode.util.NetworkUtils

/**
 * The address the system-info widget's drive and server styles show (CommonSystemInfo2x2Widget
 * styles 4 and 5, views `ip` and `port`). getIp is this device's IPv4 address, read the way the
 * system-info page's network box reads it (WidgetConstants.getDetailText, AndroidUtilCode's
 * NetworkUtils); "" when the device has none. getPort: the tree runs no server of its own and
 * states no port, so the port those styles show is the setting `systeminfo.port` (a system
 * property; empty, so the port line stays blank, when unset).
 */
object ServerAddressUtils {
    @JvmStatic
    fun getIp(context: Context): String = NetworkUtils.getIPAddress(true)

    @JvmStatic
    fun getPort(context: Context): String = System.getProperty("systeminfo.port", "")
}
