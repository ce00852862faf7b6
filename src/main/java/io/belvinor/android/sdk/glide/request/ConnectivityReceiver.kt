/*
 * Refreshes the monitor's isConnected on each broadcast and notifies its listener only when the
 * value changes, so repeated broadcasts with the same state stay silent.
 */
package io.belvinor.android.sdk.glide.request

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.glide.NetworkMonitor as ConnectivityMonitorImpl

internal class ConnectivityReceiver(
    private val monitor: ConnectivityMonitorImpl
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // This read comes before the overwrite, so the comparison below sees the old state.
        val wasConnected = monitor.isConnected
        monitor.isConnected = ConnectivityMonitorImpl.isNetworkConnected(context)

        if (wasConnected != monitor.isConnected) {
            monitor.listener.onConnectivityChanged(monitor.isConnected)
        }
    }
}
