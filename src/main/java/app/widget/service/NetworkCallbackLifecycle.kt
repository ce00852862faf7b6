package app.widget.service

import android.app.Service
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import app.widget.action.NetworkStateCallback
import app.widget.lifecycle.ServiceLifecycle
import state.AppState

class NetworkCallbackLifecycle : ServiceLifecycle {
    override fun onServiceCreate(service: Service) {
        // Any failure is swallowed so service creation still completes; a null ConnectivityManager
        // skips registration.
        runCatching {
            val connectivityManager = AppState.host.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val callback = NetworkStateCallback()
            // An empty NetworkRequest.Builder asks for callbacks about networks with default
            // capabilities.
            connectivityManager?.registerNetworkCallback(NetworkRequest.Builder().build(), callback)
        }
    }

    override fun onServiceDestroy(service: Service) {
    }
}
