/*
 * Tracks network connectivity for Glide and notifies listener only when the connected state flips.
 * onStart records the current state and registers a broadcast receiver for connectivity changes.
 * Each broadcast then re-queries the state and compares it with the stored value. onStop and
 * onDestroy unregister the receiver, and isRegistered turns repeated starts or stops into no-ops.
 */
package app.glide

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.bumptech.glide.manager.ConnectivityMonitor
import com.bumptech.glide.manager.ConnectivityMonitor.ConnectivityListener
import com.bumptech.glide.util.Preconditions

class NetworkMonitor(
    private val context: Context, val listener: ConnectivityListener
) : ConnectivityMonitor {
    private var isRegistered = false
    var isConnected = false

    private val connectivityReceiver = object : BroadcastReceiver() {
        override fun onReceive(receiverContext: Context?, intent: Intent?) {
            // Compares against the state stored by onStart or by the previous broadcast: false
            // followed by true reports true, while true followed by true stays silent.
            val wasConnected = isConnected
            val connected = isNetworkConnected(context)
            isConnected = connected
            if (wasConnected != connected) {
                listener.onConnectivityChanged(connected)
            }
        }
    }

    override fun onStart() {
        if (isRegistered) {
            return
        }
        // This snapshot is the baseline, so the first broadcast notifies only if the state has
        // changed since start.
        this.isConnected = isNetworkConnected(context)
        try {
            context.registerReceiver(
                connectivityReceiver,
                IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // isRegistered stays false here, so a later onStart tries again.
            return
        }
        // Marked registered only once registration succeeded, so a later stop unregisters only
        // a receiver that was registered.
        isRegistered = true
    }

    override fun onStop() {
        if (!isRegistered) return
        context.unregisterReceiver(connectivityReceiver)
        isRegistered = false
    }

    /**
     * Behaves the same as onStop, so destroying after a stop does nothing.
     */
    override fun onDestroy() {
        if (!isRegistered) return
        context.unregisterReceiver(connectivityReceiver)
        isRegistered = false
    }

    companion object {
        @JvmStatic
        fun isNetworkConnected(context: Context): Boolean {
            val connectivityManager: ConnectivityManager = Preconditions.checkNotNull(
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            )
            val networkInfo = try {
                connectivityManager.activeNetworkInfo
            } catch (e: Throwable) {
                // If the query throws, the network is assumed to be connected.
                return true
            }
            // No active network counts as disconnected.
            return networkInfo != null && networkInfo.isConnected
        }
    }
}
