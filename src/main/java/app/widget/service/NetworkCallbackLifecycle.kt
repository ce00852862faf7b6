package app.widget.service

import android.app.Service
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import app.widget.action.WifiNetworkCallback
import app.widget.lifecycle.ServiceLifecycle
import app.sentry.AppContextHolder

class NetworkCallbackLifecycle : ServiceLifecycle {
    private var networkCallback: WifiNetworkCallback? = null

    override fun onServiceCreate(service: Service) {
        // Any failure is swallowed so service creation still completes; a null ConnectivityManager
        // skips registration.
        runCatching {
            val connectivityManager = AppContextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val callback = WifiNetworkCallback()
            // An empty NetworkRequest.Builder asks for callbacks about networks with default
            // capabilities.
            connectivityManager?.registerNetworkCallback(NetworkRequest.Builder().build(), callback)
            if (connectivityManager != null) networkCallback = callback
        }
    }

    override fun onServiceDestroy(service: Service) {
        networkCallback?.let { callback ->
            runCatching {
                (AppContextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
                    ?.unregisterNetworkCallback(callback)
            }
        }
        networkCallback = null
    }
}
